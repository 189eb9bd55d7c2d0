// Stand-in for Realm's io.realm.internal.objectstore.OsKeyPathMapping: maps the field names a string predicate
// uses to the column names of the in-memory Table (a name without a mapping is the column name itself).
package io.realm.internal.objectstore;

import java.util.HashMap;
import java.util.Map;

public class OsKeyPathMapping {
    private final Map<String, String> columns = new HashMap<>();

    public OsKeyPathMapping() {
    }

    public OsKeyPathMapping(Map<String, String> columns) {
        this.columns.putAll(columns);
    }

    public String columnName(String fieldName) {
        String column = columns.get(fieldName);
        return column != null ? column : fieldName;
    }
}
