// Stand-in for the Kingdee platform.
package kd.bos.context;

public class RequestContext {
	private static final RequestContext CONTEXT = new RequestContext();
	private String userId;

	/**
	 * Returns one shared instance for the whole JVM, unlike the platform, which keeps a separate
	 * context for each request.
	 */
	public static RequestContext get() {
		return CONTEXT;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
