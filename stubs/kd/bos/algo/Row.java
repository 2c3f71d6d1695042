// Stand-in for the Kingdee platform.
package kd.bos.algo;

import java.util.Map;

import org.springframework.util.LinkedCaseInsensitiveMap;

public class Row extends LinkedCaseInsensitiveMap<Object> {
	public Row(Map<String, Object> values) {
		putAll(values);
	}

	public Long getLong(String field) {
		return (Long) get(field);
	}
}
