/*
 * Creates one masterfile per command-line argument, using the argument as its number with action
 * 1, and prints the result map the service returns for each.
 */
import java.util.Collections;

import kd.scmc.upm.mservice.api.UpmMasterfileService;
import kd.scmc.upm.servicehelper.ServiceFactory;

/**
 * 示例：按每个参数的编码新增主档
 */
public class UpmExample {
	public static void main(String[] args) {
		UpmMasterfileService service = ServiceFactory.getService(UpmMasterfileService.class);
		for (String number : args) {
			System.out.println(number + ": " + service.create("upm_masterfile", 1L,
					Collections.singletonList(Collections.singletonMap("number", number))));
		}
	}
}
