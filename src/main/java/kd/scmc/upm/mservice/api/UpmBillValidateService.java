/*
 * Contract for validating bills of a form and operation, given either ids or one loaded
 * DynamicObject.
 */
package kd.scmc.upm.mservice.api;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public interface UpmBillValidateService {
	Map<Long, List<String>> validBills(String formid, String operate, List<Long> billids);

	Map<Long, List<String>> validSingleBill(String formid, String operate, DynamicObject bill);
}
