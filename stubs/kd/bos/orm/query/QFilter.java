// Stand-in for the host platform's query filter: one condition that QueryServiceHelper applies to
// each stored row. "=" is the only comparison the plug-in uses; as in SQL, null equals nothing.
package kd.bos.orm.query;

import java.util.Map;

public class QFilter {

    private final String property;
    private final String compare;
    private final Object value;

    public QFilter(String property, String compare, Object value) {
        this.property = property;
        this.compare = compare;
        this.value = value;
    }

    public boolean test(Map<String, Object> row) {
        return "=".equals(compare) && value != null && value.equals(row.get(property));
    }
}
