/*
 * Maps service names to implementation class names and returns the instance that TypesContainer
 * resolves from that class name. Lookup by name throws a localized KDBizException for unknown
 * names. The Class overload uses the interface's simple name as the key.
 */
package kd.scmc.upm.servicehelper;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.TypesContainer;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;

public class ServiceFactory {
	/**
	 * Keys must equal interface simple names for the Class overload to find them; for example,
	 * UpmMasterfileService.class resolves to UpmMasterfileServiceImpl.
	 */
	private static Map<String, String> serviceMap = new HashMap<>();

	static {
		serviceMap.put("UpmMasterfileService", "kd.scmc.upm.mservice.UpmMasterfileServiceImpl");
		serviceMap.put("UpmBillValidateService", "kd.scmc.upm.mservice.UpmBillValidateServiceImpl");
		serviceMap.put("UpmBillOperateService", "kd.scmc.upm.mservice.UpmBillOperateServiceImpl");
		serviceMap.put("UpmMasterAcitionService", "kd.scmc.upm.mservice.UpmMasterAcitionServiceImpl");
		serviceMap.put("UpmMasterFileLogUpgradePlugin","kd.scmc.upm.mservice.upgrade.UpmMasterFileLogUpgradePlugin");
	}

	/**
	 * 获取服务实例服务
	 */
	public static Object getService(String serviceName) {
		String className = serviceMap.get(serviceName);
		if (className == null) {
			// The message template has one %s, which receives the unknown service name.
			throw new KDBizException(String.format(getServiceFactoryServerImplStr(), serviceName));
		}
		return TypesContainer.getOrRegisterSingletonInstance(className);
	}

	private static String getServiceFactoryServerImplStr() {
		return ResManager.loadKDString("%s对应的服务实现未找到", "ServiceFactory_0", "scmc-upm-mservice");
	}

	/**
	 * 获取接口对应的具体服务实现
	 * 
	 * <pre>
	 * 使用示例：获取{@link kd.scmc.upm.mservice.api.UpmMasterfileService}的实例
	 * 
	 * UpmMasterfileService service = ServiceFactory.getService(UpmMasterfileService.class);
	 * </pre>
	 * 
	 * @param <T>
	 *            接口类型
	 * @param clazz
	 *            接口对应的类
	 * 
	 * @return 接口对应的具体服务实现
	 */
	public static <T> T getService(Class<T> clazz) {
		// The cast is unchecked, so a class that does not implement T only fails with a
		// ClassCastException where the caller uses the result.
		return (T) getService(clazz.getSimpleName());
	}
}
