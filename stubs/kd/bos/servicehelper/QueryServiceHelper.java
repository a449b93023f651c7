// Stand-in for the host platform's query service. The host's database stands in as rows held in
// memory per entity, each a map from field name to value; addRow stores one.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    private static final Map<String, List<Map<String, Object>>> ROWS = new HashMap<>();

    public static synchronized void addRow(String entityName, Map<String, Object> row) {
        ROWS.computeIfAbsent(entityName, name -> new ArrayList<>()).add(new HashMap<>(row));
    }

    /**
     * Keeps the rows that meet every filter, sorts them by orderBy ("field desc" or "field asc")
     * and answers each with exactly the comma-separated select fields.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized DynamicObjectCollection query(String entityName, String selectFields,
        QFilter[] filters, String orderBy) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : ROWS.getOrDefault(entityName, new ArrayList<>())) {
            boolean meets = true;
            for (QFilter filter : filters) {
                meets &= filter.test(row);
            }
            if (meets) {
                found.add(row);
            }
        }
        String[] order = orderBy.trim().split("\\s+");
        Comparator<Map<String, Object>> comparator = Comparator.comparing(row -> (Comparable) row.get(order[0]),
            Comparator.nullsFirst(Comparator.naturalOrder()));
        found.sort(order.length > 1 && "desc".equalsIgnoreCase(order[1]) ? comparator.reversed() : comparator);
        DynamicObjectCollection result = new DynamicObjectCollection();
        for (Map<String, Object> row : found) {
            Map<String, Object> values = new LinkedHashMap<>();
            for (String field : selectFields.split(",")) {
                values.put(field.trim(), row.get(field.trim()));
            }
            result.add(new DynamicObject(values));
        }
        return result;
    }
}
