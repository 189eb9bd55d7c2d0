// Stand-in for Realm's io.realm.internal.OsSchemaInfo: the object schemas of all model classes of a Realm.
package io.realm.internal;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> byName = new LinkedHashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> infos) {
        for (OsObjectSchemaInfo info : infos) byName.put(info.getClassName(), info);
    }

    public Collection<OsObjectSchemaInfo> all() { return byName.values(); }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo info = byName.get(className);
        if (info == null) throw new IllegalStateException("Class '" + className + "' is not part of the schema");
        return info;
    }

    public OsObjectSchemaInfo b(String className) { return getObjectSchemaInfo(className); }
}
