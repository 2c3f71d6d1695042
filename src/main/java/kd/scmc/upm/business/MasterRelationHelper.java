/*
 * Runs a workbench action on masterfiles by id. Only if every masterfile passes does it link each
 * one to the execution log in T_UPM_WB_EXELOGFILE.
 */
package kd.scmc.upm.business;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.DBServiceHelper;
import kd.scmc.upm.business.masterfile.MasterfileHelper;

/**
 * 工作台对主档执行动作，并把主档关联到执行日志
 */
public class MasterRelationHelper {
	public static void execAction(List<Object[]> paramsList, long actionId, long exeLogId) {
		List<Map<String, Object>> opes = new ArrayList<>();
		List<Object[]> values = new ArrayList<>();
		// Only the first element of each params array is read, and it is taken as the masterfile
		// id.
		for (Object[] params : paramsList) {
			opes.add(Collections.singletonMap("id", params[0]));
			values.add(new Object[]{DBServiceHelper.genGlobalLongId(), exeLogId, params[0]});
		}
		Map<String, Object> result = MasterfileHelper.handleAction("upm_masterfile", actionId, opes, false, false);
		// Throwing here skips the link insert, and handleAction has already written nothing when
		// there is an error.
		if (!(Boolean) result.get("success")) {
			throw new KDBizException(result.get("errors").toString());
		}
		DB.executeBatch(DBRoute.of("scm"), "INSERT INTO T_UPM_WB_EXELOGFILE(FPKID,FID,FBASEDATAID) VALUES (?,?,?)",
				values);
	}
}
