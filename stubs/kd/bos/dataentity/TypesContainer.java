// Stand-in for the Kingdee platform.
package kd.bos.dataentity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.BeanUtils;
import org.springframework.util.ClassUtils;

public class TypesContainer {
	private static final Map<String, Object> INSTANCES = new ConcurrentHashMap<>();

	public static Object getOrRegisterSingletonInstance(String className) {
		return INSTANCES.computeIfAbsent(className,
				name -> BeanUtils.instantiateClass(ClassUtils.resolveClassName(name, null)));
	}
}
