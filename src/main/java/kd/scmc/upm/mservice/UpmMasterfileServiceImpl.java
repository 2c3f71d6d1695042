/*
 * Implements the master file service as a thin layer over MasterfileHelper. Each method forwards
 * its arguments unchanged and returns the helper's result, so behaviour lives in
 * MasterfileHelper.handleAction and handleByBillOperate.
 */
package kd.scmc.upm.mservice;

import java.util.List;
import java.util.Map;

import kd.scmc.upm.business.masterfile.MasterfileHelper;
import kd.scmc.upm.mservice.api.UpmMasterfileService;

public class UpmMasterfileServiceImpl implements UpmMasterfileService {
	/**
	 * Only the two booleans tell the four handle methods apart. The first is true in create and
	 * createValid, and the second is true only in createValid and handleValid.
	 */
	@Override
	public Map<String, Object> create(String masterfileEntity, Long actionId,
			List<Map<String, Object>> masterfileOpes) {
		return MasterfileHelper.handleAction(masterfileEntity, actionId, masterfileOpes, true,
				false);
	}

	@Override
	public Map<String, Object> handleAction(String masterfileEntity, Long actionId,
			List<Map<String, Object>> masterfileOpes) {
		return MasterfileHelper.handleAction(masterfileEntity, actionId, masterfileOpes, false,
				false);
	}

	/**
	 * Same call as create except that the second boolean is true.
	 */
	@Override
	public Map<String, Object> createValid(String masterfileEntity, Long actionId,
			List<Map<String, Object>> masterfileOpes) {
		return MasterfileHelper.handleAction(masterfileEntity, actionId, masterfileOpes, true, true);
	}

	@Override
	public Map<String, Object> handleValid(String masterfileEntity, Long actionId,
			List<Map<String, Object>> masterfileOpes) {
		return MasterfileHelper.handleAction(masterfileEntity, actionId, masterfileOpes, false, true);
	}

	/**
	 * Makes the same helper call as the distributed-transaction step, but runs directly and
	 * returns nothing.
	 */
	@Override
	public void handleByBillOperate(String formid, String operate, List<Long> billIds) {
		MasterfileHelper.handleByBillOperate(formid, operate, billIds);
	}
}
