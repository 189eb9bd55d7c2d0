// Stand-in for Realm's io.realm.ImmutableRealmObjectSchema: the schema of one class as a typed Realm sees it,
// which can be read but not changed.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

class ImmutableRealmObjectSchema extends RealmObjectSchema {
    private static final String MESSAGE = "This 'RealmObjectSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.";

    private final RealmSchema schema;
    private final ColumnInfo columnInfo;

    ImmutableRealmObjectSchema(BaseRealm realm, RealmSchema schema, Table table, ColumnInfo columnInfo) {
        super(realm, table);
        this.schema = schema;
        this.columnInfo = columnInfo;
    }

    @Override public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) { throw new UnsupportedOperationException(MESSAGE); }
    @Override public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) { throw new UnsupportedOperationException(MESSAGE); }
    @Override public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) { throw new UnsupportedOperationException(MESSAGE); }
    @Override public RealmObjectSchema removeField(String fieldName) { throw new UnsupportedOperationException(MESSAGE); }
    @Override public RealmObjectSchema renameField(String currentFieldName, String newFieldName) { throw new UnsupportedOperationException(MESSAGE); }
    @Override public RealmObjectSchema addIndex(String fieldName) { throw new UnsupportedOperationException(MESSAGE); }
    @Override public RealmObjectSchema removeIndex(String fieldName) { throw new UnsupportedOperationException(MESSAGE); }
    @Override public RealmObjectSchema addPrimaryKey(String fieldName) { throw new UnsupportedOperationException(MESSAGE); }
    @Override public RealmObjectSchema removePrimaryKey() { throw new UnsupportedOperationException(MESSAGE); }
    @Override public RealmObjectSchema setRequired(String fieldName, boolean required) { throw new UnsupportedOperationException(MESSAGE); }
    @Override public RealmObjectSchema setNullable(String fieldName, boolean nullable) { throw new UnsupportedOperationException(MESSAGE); }
    @Override public RealmObjectSchema transform(Function function) { throw new UnsupportedOperationException(MESSAGE); }
}
