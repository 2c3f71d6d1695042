// Stand-in for the Kingdee platform.
package kd.bos.dataentity.utils;

public class ObjectUtils {
	public static boolean isEmpty(Object value) {
		return org.springframework.util.ObjectUtils.isEmpty(value);
	}
}
