// Stand-in for the Kingdee platform.
package kd.bos.db;

import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;

public class DB {
	/**
	 * Every route shares one in-memory H2 database built from upm.sql. The route and algoKey
	 * arguments are ignored, unlike the platform, which picks the database by route.
	 */
	private static final JdbcTemplate JDBC = new JdbcTemplate(new SingleConnectionDataSource(
			"jdbc:h2:mem:upm;INIT=RUNSCRIPT FROM 'classpath:upm.sql'", true));

	public static int[] executeBatch(DBRoute route, String sql, List<Object[]> paramsList) {
		return JDBC.batchUpdate(sql, paramsList);
	}

	public static DataSet queryDataSet(String algoKey, DBRoute route, String sql, Object... params) {
		DataSet rows = new DataSet();
		JDBC.queryForList(sql, params).forEach(values -> rows.add(new Row(values)));
		return rows;
	}
}
