// Stand-in for the Kingdee platform.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
	public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters,
			String orderBys) {
		// Derives the table as T_ plus the entity name and each column as F plus the field name,
		// so "id,masterfile" becomes "Fid AS id,Fmasterfile AS masterfile". The platform reads
		// entity metadata instead, and orderBys is ignored here while the platform applies it.
		String sql = "SELECT " + selectFields.replaceAll("(\\w+)", "F$1 AS $1") + " FROM T_" + entityName + " WHERE 1=1";
		List<Object> params = new ArrayList<>();
		for (QFilter filter : filters) {
			sql += filter.sql;
			params.addAll(filter.values);
		}
		return DB.queryDataSet(algoKey, DBRoute.of(entityName), sql, params.toArray());
	}
}
