// Stand-in for the Kingdee platform.
package kd.bos.algo;

import java.util.ArrayList;

public class DataSet extends ArrayList<Row> implements AutoCloseable {
	public void close() {
		clear();
	}
}
