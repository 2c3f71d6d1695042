// Stand-in for the Kingdee platform.
package kd.bos.orm.query;

import java.util.Collection;
import java.util.Collections;

public class QFilter {
	public final Collection<?> values;
	public final String sql;

	public QFilter(String property, String cp, Object value) {
		values = value instanceof Collection ? (Collection<?>) value : Collections.singleton(value);
		// Builds raw SQL by putting F before the property, so only plain columns work, whereas the
		// platform QFilter resolves ORM property paths.
		sql = " AND F" + property + " " + cp + " (" + String.join(",", Collections.nCopies(values.size(), "?")) + ")";
	}
}
