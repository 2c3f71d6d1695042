/*
 * Runs as a distributed-transaction step that reads the form id, operation and bill ids from the
 * CommonParam and passes them to MasterfileHelper.handleByBillOperate.
 */
package kd.scmc.upm.mservice;

import java.util.List;

import kd.bos.kdtx.common.CommonParam;
import kd.bos.kdtx.common.invoke.DtxResponse;
import kd.bos.kdtx.sdk.ext.provider.BaseECService;
import kd.scmc.upm.business.masterfile.MasterfileHelper;

public class UpmBillOperateServiceImpl extends BaseECService {
	@Override
	protected DtxResponse doExecute(Object param, Object lastReturn) throws Exception {
		CommonParam commonParam = (CommonParam) param;
		String formid = commonParam.getString("formid");
		String operate = commonParam.getString("operate");
		// The cast is unchecked, so the caller must put a List of Long under billIds.
		List<Long> billIds = (List<Long>) commonParam.get("billIds");
		MasterfileHelper.handleByBillOperate(formid, operate, billIds);
		return null;
	}
}
