/*
 * Creates masterfiles or moves them between statuses using an action's source and target status,
 * and applies the actions bound to a bill form operation to each bill's masterfile. handleAction
 * does the core work: it checks every request and writes them in one batch only when all of them
 * pass. The bill methods reach it through handleByActions, first with isValid true to check and
 * then with false to save.
 */
package kd.scmc.upm.business.masterfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DBServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 按动作新增、处理主档
 */
public class MasterfileHelper {
	/**
	 * 按动作新增(按编码)或处理(按id)主档，isValid或有错时不保存
	 */
	public static Map<String, Object> handleAction(String masterfileEntity, Long actionId,
			List<Map<String, Object>> masterfileOpes, boolean isNew, boolean isValid) {
		// An unknown actionId returns no row, so next() throws NoSuchElementException.
		Row action = query("upm_action", "srcstatus,tarstatus", new QFilter("id", "=", actionId)).iterator().next();
		String key = isNew ? "number" : "id";
		QFilter entityFilter = new QFilter("entity", "=", masterfileEntity);
		Set<Object> found = new HashSet<>(); // 已有的编码或源状态的主档id
		// New masterfiles are matched by number against every existing number of the entity.
		// Handled masterfiles are matched by id against those in the action's source status.
		for (Row row : isNew ? query("upm_masterfile", key, entityFilter)
				: query("upm_masterfile", key, entityFilter, new QFilter("status", "=", action.get("srcstatus")))) {
			found.add(row.get(key));
		}
		List<String> errors = new ArrayList<>();
		List<Object> ids = new ArrayList<>();
		List<Object[]> values = new ArrayList<>();
		for (Map<String, Object> ope : masterfileOpes) {
			Object value = ope.get(key);
			// Adding or removing the value also catches repeats within the list. Numbers [X,X]
			// fail on the second X, and ids [5,5] with 5 in source status pass once and then fail.
			if (isNew ? value == null || "".equals(value) || !found.add(value) : !found.remove(value)) {
				errors.add(String.format(ResManager.loadKDString("主档%s为空、重复或不在动作的源状态", "MasterfileHelper_0",
						"scmc-upm-business"), value));
				continue;
			}
			Object id = isNew ? DBServiceHelper.genGlobalLongId() : value;
			ids.add(id);
			// The array order follows the placeholders of the matching SQL statement below.
			values.add(isNew ? new Object[]{action.get("tarstatus"), id, masterfileEntity, value}
					: new Object[]{action.get("tarstatus"), id});
		}
		Map<String, Object> result = new HashMap<>();
		result.put("success", errors.isEmpty());
		result.put("errors", errors);
		// One error blocks the whole batch, and "ids" is set only when rows were written.
		if (errors.isEmpty() && !isValid) {
			DB.executeBatch(DBRoute.of("scm"), isNew
					? "INSERT INTO T_UPM_MASTERFILE(FSTATUS,FID,FENTITY,FNUMBER) VALUES (?,?,?,?)"
					: "UPDATE T_UPM_MASTERFILE SET FSTATUS=? WHERE FID=?", values);
			result.put("ids", ids);
		}
		return result;
	}

	/**
	 * 按单据操作绑定的动作校验单据的主档，返回未通过的单据
	 */
	public static Map<Long, List<String>> validSingleByBillOperate(String formid, String operate, DynamicObject bill) {
		List<String> errors = handleByActions(formid, operate, bill.get("masterfile"), true);
		return errors.isEmpty() ? new HashMap<>() : Collections.singletonMap((Long) bill.getPkValue(), errors);
	}

	/**
	 * A bill id with no row in formid produces no entry, so it counts as passing.
	 */
	public static Map<Long, List<String>> validByBillOperate(String formid, String operate, List<Long> billids) {
		Map<Long, List<String>> result = new HashMap<>();
		for (Row row : query(formid, "id,masterfile", new QFilter("id", "in", billids))) {
			List<String> errors = handleByActions(formid, operate, row.get("masterfile"), true);
			if (!errors.isEmpty()) {
				result.put(row.getLong("id"), errors);
			}
		}
		return result;
	}

	/**
	 * 对单据的主档执行单据操作绑定的动作，有错时都不执行
	 */
	public static void handleByBillOperate(String formid, String operate, List<Long> billIds) {
		Map<Long, List<String>> errors = validByBillOperate(formid, operate, billIds);
		if (!errors.isEmpty()) {
			throw new KDBizException(errors.toString());
		}
		// Each bill is checked on its own, so two bills that share a masterfile both pass. Running
		// the first then moves the masterfile out of source status, and the second throws after
		// that change is already written.
		for (Row row : query(formid, "masterfile", new QFilter("id", "in", billIds))) {
			List<String> failed = handleByActions(formid, operate, row.get("masterfile"), false);
			if (!failed.isEmpty()) {
				throw new KDBizException(failed.toString());
			}
		}
	}

	/**
	 * With isValid true, every bound action is checked against the current status, not the status
	 * an earlier action would leave. With false, the actions run and save one after another.
	 */
	private static List<String> handleByActions(String formid, String operate, Object masterfileId, boolean isValid) {
		List<String> errors = new ArrayList<>();
		for (Row action : query("upm_action", "id", new QFilter("formid", "=", formid),
				new QFilter("operate", "=", operate))) {
			errors.addAll((List<String>) handleAction("upm_masterfile", action.getLong("id"),
					Collections.singletonList(Collections.singletonMap("id", masterfileId)), false, isValid)
					.get("errors"));
		}
		return errors;
	}

	private static Iterable<Row> query(String entityName, String selectFields, QFilter... filters) {
		List<Row> rows = new ArrayList<>();
		// The rows are copied out because leaving the try block closes the DataSet.
		try (DataSet dataSet = QueryServiceHelper.queryDataSet(entityName, entityName, selectFields, filters, null)) {
			dataSet.forEach(rows::add);
		}
		return rows;
	}
}
