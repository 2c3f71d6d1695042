/*
 * Runs as a distributed-transaction step for one master-data action. It reads the action id, the
 * execution log id and the parameter rows from the CommonParam, and makes sure the request context
 * has a user. It then hands everything to MasterRelationHelper.execAction.
 */
package kd.scmc.upm.mservice;

import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.kdtx.common.CommonParam;
import kd.bos.kdtx.common.invoke.DtxResponse;
import kd.bos.kdtx.sdk.ext.provider.BaseECService;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.scmc.upm.business.MasterRelationHelper;

public class UpmMasterAcitionServiceImpl extends BaseECService {
	private static final Log log = LogFactory.getLog(UpmMasterAcitionServiceImpl.class);

	@Override
	protected DtxResponse doExecute(Object param, Object lastReturn) throws Exception {
		CommonParam commonParam = (CommonParam) param;
		long actionId = commonParam.getLong("actionId");
		long exeLogId = commonParam.getLong("exeLogId");
		List<Object[]> paramsList = (List<Object[]>) commonParam.get("params");

		log.info("UpmMasterAcitionServiceImpl接口参数类型： actionId =" + actionId + ", exeLogId = " + exeLogId);

		// When the current request has no user id, the fixed id "1" is set first, so the action
		// runs with a user in context.
		RequestContext requestContext = RequestContext.get();
		if (requestContext.getUserId() == null) {
			requestContext.setUserId("1");
		}

		MasterRelationHelper.execAction(paramsList, actionId, exeLogId);
		return null;
	}
}
