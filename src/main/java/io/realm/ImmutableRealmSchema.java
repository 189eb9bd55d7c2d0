/*
 * Presents a read-only view of the schema. Lookups build ImmutableRealmObjectSchema instances from
 * the shared Realm's tables and the column info held by the base class. create, remove and rename
 * always throw UnsupportedOperationException, and the message points callers to
 * DynamicRealm.getSchema() for a schema they can change. getAll visits every model class known to
 * the configuration's mediator and resolves each one through get.
 */
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A {@link RealmSchema} that rejects every modification.
 */
class ImmutableRealmSchema extends RealmSchema {

    ImmutableRealmSchema(BaseRealm realm, ColumnIndices schemaInfo) {
        super(realm, schemaInfo);
    }

    @Override
    public RealmObjectSchema create(String className) {
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    @Override
    public RealmObjectSchema get(String className) {
        // Rejects null or empty names before they reach the table-name conversion.
        checkNotEmpty(className, "Null or empty class names are not allowed");
        String internalTableName = Table.getTableNameForClass(className);
        // A class with no backing table yields null rather than an exception, so callers must
        // check the result.
        if (!realm.getSharedRealm().hasTable(internalTableName)) {
            return null;
        }

        Table table = realm.getSharedRealm().getTable(internalTableName);
        return new ImmutableRealmObjectSchema(realm, this, table, getColumnInfo(className));
    }

    @Override
    public Set<RealmObjectSchema> getAll() {
        RealmProxyMediator mediator = realm.getConfiguration().getSchemaMediator();
        Set<Class<? extends RealmModel>> realmClasses = mediator.getModelClasses();
        // LinkedHashSet keeps the mediator's class order and is pre-sized to the class count. Each
        // element comes from get, so a model class whose table is absent adds null to the set.
        Set<RealmObjectSchema> objectSchemas = new LinkedHashSet<>(realmClasses.size());
        for (Class<? extends RealmModel> clazz : realmClasses) {
            objectSchemas.add(get(mediator.getSimpleClassName(clazz)));
        }
        return objectSchemas;
    }

    @Override
    public void remove(String className) {
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    @Override
    public RealmObjectSchema rename(String oldClassName, String newClassName) {
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }
}
