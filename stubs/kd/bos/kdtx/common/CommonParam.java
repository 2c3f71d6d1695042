// Stand-in for the Kingdee platform.
package kd.bos.kdtx.common;

import java.util.HashMap;

public class CommonParam extends HashMap<String, Object> {
	public String getString(String key) {
		return (String) get(key);
	}

	public Long getLong(String key) {
		return (Long) get(key);
	}
}
