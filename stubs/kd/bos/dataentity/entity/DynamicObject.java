// Stand-in for the Kingdee platform.
package kd.bos.dataentity.entity;

import java.util.HashMap;

public class DynamicObject extends HashMap<String, Object> {
	public Object getPkValue() {
		return get("id");
	}
}
