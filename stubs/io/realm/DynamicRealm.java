// Stand-in for Realm's io.realm.DynamicRealm: the Realm handed to a migration, whose classes and objects are
// reached by name.
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

public class DynamicRealm extends BaseRealm {
    DynamicRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm, RealmSchema schema) {
        super(configuration, sharedRealm, schema);
        schema.realm = this;
    }

    /** Opens the store of the configuration without the module's classes: a new store starts empty. */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return Realm.openDynamic(configuration);
    }

    private Table table(String className) {
        checkIfValid();
        if (!schema.contains(className)) throw new IllegalArgumentException("Class does not exist in the Realm: " + className);
        return sharedRealm.getTable(Table.getTableNameForClass(className));
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(this, table(className), DynamicRealmObject.class, null);
    }

    public void delete(String className) {
        Table t = table(className);
        for (long key : t.keys()) t.moveLastOver(key);
    }

    public DynamicRealmObject createObject(String className) {
        Table t = table(className);
        if (t.getSchemaInfo().primaryKeyIndex() >= 0) throw new io.realm.exceptions.RealmException("'" + className + "' has a primary key, use 'createObject(String, Object)' instead.");
        return new DynamicRealmObject(this, t.getUncheckedRow(OsObject.createRow(t)));
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        Table t = table(className);
        long key = OsObject.createRowWithPrimaryKey(t, t.getSchemaInfo().primaryKeyIndex(), primaryKeyValue);
        return new DynamicRealmObject(this, t.getUncheckedRow(key));
    }
}
