// Stand-in for the Kingdee platform.
package kd.bos.dataentity;

import org.springframework.beans.BeanUtils;
import org.springframework.util.ClassUtils;

public class TypesContainer {
	public static Object getOrRegisterSingletonInstance(String className) {
		// Builds a new instance on every call, unlike the platform, which registers one instance
		// per class name and reuses it.
		return BeanUtils.instantiateClass(ClassUtils.resolveClassName(className, null));
	}
}
