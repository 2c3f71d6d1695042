// Stand-in for the Kingdee platform.
package kd.bos.service.upgrade;

public class UpgradeResult {
	public void setSuccess(boolean success) {
	}
}
