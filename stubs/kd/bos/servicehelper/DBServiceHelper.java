// Stand-in for the Kingdee platform.
package kd.bos.servicehelper;

import java.util.concurrent.atomic.AtomicLong;

public class DBServiceHelper {
	private static final AtomicLong ID = new AtomicLong();

	/**
	 * Ids count up from 1 within the JVM, unlike the platform's globally unique ids.
	 */
	public static long genGlobalLongId() {
		return ID.incrementAndGet();
	}
}
