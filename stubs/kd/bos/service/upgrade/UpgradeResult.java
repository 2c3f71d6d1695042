// Stand-in for the Kingdee platform.
package kd.bos.service.upgrade;

public class UpgradeResult {
	private boolean success;

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
