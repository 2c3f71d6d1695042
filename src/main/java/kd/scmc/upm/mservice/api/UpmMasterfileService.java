/*
 * Contract for master file operations. Four methods share one shape, taking an entity name, an
 * action id and a list of operation maps and returning a result map. A void call acts on bills by
 * form, operation and ids.
 */
package kd.scmc.upm.mservice.api;

import java.util.List;
import java.util.Map;

public interface UpmMasterfileService {

	Map<String, Object> create(String masterfileEntity, Long actionId,
			List<Map<String, Object>> masterfileOpes);

	Map<String, Object> handleAction(String masterfileEntity, Long actionId,
			List<Map<String, Object>> masterfileOpes);

	Map<String, Object> createValid(String masterfileEntity, Long actionId,
			List<Map<String, Object>> masterfileOpes);

	Map<String, Object> handleValid(String masterfileEntity, Long actionId,
			List<Map<String, Object>> masterfileOpes);

	void handleByBillOperate(String formid, String operate, List<Long> billids);
}
