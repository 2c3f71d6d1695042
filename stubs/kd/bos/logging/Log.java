// Stand-in for the Kingdee platform.
package kd.bos.logging;

public class Log {
	public void info(String message) {
		System.err.println(message);
	}
}
