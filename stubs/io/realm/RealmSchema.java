// Stand-in for Realm's io.realm.RealmSchema: the tables and column infos of a Realm's model classes.
package io.realm;

import java.util.HashMap;
import java.util.Map;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

public class RealmSchema {
    private final OsSharedRealm sharedRealm;
    private final RealmProxyMediator mediator;
    private final OsSchemaInfo schemaInfo;
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();
    private final Map<Class<?>, Table> tables = new HashMap<>();

    RealmSchema(OsSharedRealm sharedRealm, RealmProxyMediator mediator, OsSchemaInfo schemaInfo) {
        this.sharedRealm = sharedRealm;
        this.mediator = mediator;
        this.schemaInfo = schemaInfo;
    }

    public synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return columnInfos.computeIfAbsent(clazz, c -> mediator.createColumnInfo(c, schemaInfo));
    }

    public synchronized Table getTable(Class<? extends RealmModel> clazz) {
        return tables.computeIfAbsent(clazz, c ->
                sharedRealm.getTable(Table.getTableNameForClass(mediator.getExpectedObjectSchemaInfo(c).getClassName())));
    }

    public boolean contains(String className) {
        return sharedRealm.hasTable(Table.getTableNameForClass(className));
    }

    @SuppressWarnings("unchecked")
    public ColumnInfo i(Class<?> clazz) { return getColumnInfo((Class<? extends RealmModel>) clazz); }
}
