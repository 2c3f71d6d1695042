/*
 * Implements the bill validation service by passing each call straight to MasterfileHelper and
 * returning its Long-keyed map of string lists unchanged.
 */
package kd.scmc.upm.mservice;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.scmc.upm.business.masterfile.MasterfileHelper;
import kd.scmc.upm.mservice.api.UpmBillValidateService;

public class UpmBillValidateServiceImpl implements UpmBillValidateService {
	@Override
	public Map<Long, List<String>> validBills(String formid, String operate, List<Long> billids) {
		return MasterfileHelper.validByBillOperate(formid, operate, billids);
	}

	/**
	 * This variant takes one loaded DynamicObject instead of a list of ids.
	 */
	@Override
	public Map<Long, List<String>> validSingleBill(String formid, String operate, DynamicObject bill) {
		return MasterfileHelper.validSingleByBillOperate(formid, operate, bill);
	}
}
