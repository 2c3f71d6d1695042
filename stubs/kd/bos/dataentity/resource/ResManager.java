// Stand-in for the Kingdee platform.
package kd.bos.dataentity.resource;

public class ResManager {
	/**
	 * Returns text untranslated, unlike the platform.
	 */
	public static String loadKDString(String text, String resourceId, String project) {
		return text;
	}
}
