// Stand-in for Realm's io.realm.RealmSchema: the tables and column infos of a Realm's model classes.
package io.realm;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import io.realm.internal.ColumnIndices;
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
    /** The Realm a migration's schema hands its objects to (a DynamicRealm). */
    BaseRealm realm;

    RealmSchema(OsSharedRealm sharedRealm, RealmProxyMediator mediator, OsSchemaInfo schemaInfo) {
        this.sharedRealm = sharedRealm;
        this.mediator = mediator;
        this.schemaInfo = schemaInfo;
    }

    /** The schema of a Realm instance, its column infos read through the instance's mediator. */
    RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        this(realm.getSharedRealm(), realm.getConfiguration().getSchemaMediator(), realm.getSharedRealm().schemaInfo());
        this.realm = realm;
    }

    static void checkNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException(message);
    }

    /** The column info of the model class with the given class name. */
    ColumnInfo getColumnInfo(String className) {
        return getColumnInfo(getModelClass(className));
    }

    public synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        // Columns as the tables hold them, which after a migration may differ in order from the expected schemas.
        return columnInfos.computeIfAbsent(clazz, c -> mediator.createColumnInfo(c, sharedRealm.schemaInfo()));
    }

    public synchronized Table getTable(Class<? extends RealmModel> clazz) {
        return tables.computeIfAbsent(clazz, c ->
                sharedRealm.getTable(Table.getTableNameForClass(mediator.getExpectedObjectSchemaInfo(c).getClassName())));
    }

    /** The model class whose table has the given class name. */
    public synchronized Class<? extends RealmModel> getModelClass(String className) {
        for (Class<? extends RealmModel> c : mediator.getModelClasses()) {
            if (mediator.getExpectedObjectSchemaInfo(c).getClassName().equals(className)) return c;
        }
        throw new IllegalArgumentException("Class '" + className + "' is not part of the schema");
    }

    public boolean contains(String className) {
        return sharedRealm.hasTable(Table.getTableNameForClass(className));
    }

    // The dynamic schema of a migration, by class name.

    public RealmObjectSchema get(String className) {
        return contains(className) ? new RealmObjectSchema(realm, sharedRealm.getTable(Table.getTableNameForClass(className))) : null;
    }

    public Set<RealmObjectSchema> getAll() {
        Set<RealmObjectSchema> all = new LinkedHashSet<>();
        for (Table t : sharedRealm.tables()) all.add(new RealmObjectSchema(realm, t));
        return all;
    }

    public RealmObjectSchema create(String className) { return new RealmObjectSchema(realm, sharedRealm.createTable(className)); }
    public RealmObjectSchema rename(String oldClassName, String newClassName) { return new RealmObjectSchema(realm, sharedRealm.renameTable(oldClassName, newClassName)); }
    public void remove(String className) { sharedRealm.removeTable(className); }

    @SuppressWarnings("unchecked")
    public ColumnInfo i(Class<?> clazz) { return getColumnInfo((Class<? extends RealmModel>) clazz); }
}
