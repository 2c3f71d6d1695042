// Stand-in for the Kingdee platform.
package kd.bos.service.upgrade;

public interface IUpgradeService {
	UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName);
}
