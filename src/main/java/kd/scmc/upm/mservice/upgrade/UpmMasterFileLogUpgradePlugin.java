/*
 * Copies each execution log's master file link into the T_UPM_WB_EXELOGFILE table before the
 * upgrade SQL runs. It first loads the log ids already in that table and then queries
 * upm_wb_exelog for the remaining logs. It builds one row per log and inserts them in one batch on
 * the scm route. The result reports success whether or not any rows were inserted.
 */
package kd.scmc.upm.mservice.upgrade;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.utils.ObjectUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.orm.query.QFilter;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.servicehelper.DBServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 将执行日志与主数据的关联关系升级到关联表
 */
public class UpmMasterFileLogUpgradePlugin implements IUpgradeService {

    @Override
    public UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
        UpgradeResult result = new UpgradeResult();
        result.setSuccess(true);
        // Loading the already linked ids first keeps a rerun from adding a second link row for the
        // same log.
        Set<Long> upgradedLogIds = this.listUpgradedLogIds();
        DataSet upmExecuteLogs = queryUpmExecuteLog(upgradedLogIds);
        List<Object[]> values = new ArrayList<>(16);
        for (Row log : upmExecuteLogs) {
            Object[] value = new Object[3];
            // Each row gets a new global id as its primary key. The log id goes to FID and the
            // masterfile value to FBASEDATAID, matching the column order of insertSql.
            value[0] = DBServiceHelper.genGlobalLongId();
            value[1] = log.getLong("id");
            value[2] = log.getLong("masterfile");
            values.add(value);
        }
        // When there is nothing left to link, the batch insert is skipped and the success result
        // is returned as is.
        if (ObjectUtils.isEmpty(values)) {
            return result;
        }
        String insertSql = "INSERT INTO T_UPM_WB_EXELOGFILE(FPKID,FID,FBASEDATAID) VALUES (?,?,?)";
        DB.executeBatch(DBRoute.of("scm"), insertSql, values);
        return result;
    }

    /**
     * 查询未升级的日志数据
     *
     * @param upgradedLogIds 已升级的日志id
     * @return 日志数据：{id,masterfile}
     */
    private DataSet queryUpmExecuteLog(Set<Long> upgradedLogIds) {
        // Only id and masterfile are read, and the not in filter drops logs whose ids are already
        // in the link table.
        return QueryServiceHelper.queryDataSet("queryMasterFile", "upm_wb_exelog", "id,masterfile",
                new QFilter[]{new QFilter("id", "not in", upgradedLogIds)}, null);
    }

    /**
     * 查询已升级的数据，
     */
    private Set<Long> listUpgradedLogIds() {
        Set<Long> result = new HashSet<>(16);
        // Each FID read from the link table is the id of an execution log that is already linked.
        DataSet rows = DB.queryDataSet("listMasterFilesId", DBRoute.of("scm"), "select fid from T_UPM_WB_EXELOGFILE");
        for (Row row : rows) {
            result.add(row.getLong("fid"));
        }
        return result;
    }

}
