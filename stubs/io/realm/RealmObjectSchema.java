// Stand-in for Realm's io.realm.RealmObjectSchema: one class of the store as a migration sees it, by name;
// each change reshapes the in-memory table and its rows.
package io.realm;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import io.realm.internal.OsObjectSchemaInfo.Prop;
import io.realm.internal.Table;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final BaseRealm realm;
    final Table table;

    RealmObjectSchema(BaseRealm realm, Table table) {
        this.realm = realm;
        this.table = table;
    }

    public String getClassName() { return table.getClassName(); }

    private Prop prop(String field) { return table.getSchemaInfo().property(table.getColumnKey(field)); }

    private static RealmFieldType typeOf(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class) return RealmFieldType.INTEGER;
        if (type == boolean.class || type == Boolean.class) return RealmFieldType.BOOLEAN;
        if (type == String.class) return RealmFieldType.STRING;
        if (type == Date.class) return RealmFieldType.DATE;
        if (type == float.class || type == Float.class) return RealmFieldType.FLOAT;
        if (type == double.class || type == Double.class) return RealmFieldType.DOUBLE;
        if (type == byte[].class) return RealmFieldType.BINARY;
        throw new IllegalArgumentException("Realm doesn't support this field type: " + type);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        List<FieldAttribute> a = Arrays.asList(attributes);
        boolean pk = a.contains(FieldAttribute.PRIMARY_KEY);
        if (pk && hasPrimaryKey()) throw new IllegalStateException("A primary key is already defined for " + getClassName());
        table.addColumn(new Prop(fieldName, typeOf(fieldType), pk, fieldType.isPrimitive() || a.contains(FieldAttribute.REQUIRED), null));
        if (a.contains(FieldAttribute.INDEXED)) table.addSearchIndex(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        table.addColumn(new Prop(fieldName, RealmFieldType.OBJECT, false, false, objectSchema.getClassName()));
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        table.addColumn(new Prop(fieldName, RealmFieldType.LIST, false, false, objectSchema.getClassName()));
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) { table.removeColumn(fieldName); return this; }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        Prop p = prop(currentFieldName);
        table.changeColumn(currentFieldName, new Prop(newFieldName, p.type, p.primaryKey, p.required, p.linkedClassName));
        return this;
    }

    public boolean hasField(String fieldName) { return table.getSchemaInfo().has(fieldName); }
    public RealmFieldType getFieldType(String fieldName) { return prop(fieldName).type; }
    public boolean hasPrimaryKey() { return table.getSchemaInfo().primaryKeyIndex() >= 0; }
    public boolean isPrimaryKey(String fieldName) { return prop(fieldName).primaryKey; }
    public boolean isRequired(String fieldName) { return prop(fieldName).required; }
    public boolean isNullable(String fieldName) { return !isRequired(fieldName); }
    public boolean hasIndex(String fieldName) { return table.hasSearchIndex(fieldName); }
    public RealmObjectSchema addIndex(String fieldName) { table.addSearchIndex(fieldName); return this; }
    public RealmObjectSchema removeIndex(String fieldName) { table.removeSearchIndex(fieldName); return this; }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        if (hasPrimaryKey()) throw new IllegalStateException("A primary key is already defined for " + getClassName());
        Prop p = prop(fieldName);
        table.changeColumn(fieldName, new Prop(p.name, p.type, true, p.required, p.linkedClassName));
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (!hasPrimaryKey()) throw new IllegalStateException(getClassName() + " doesn't have a primary key.");
        Prop p = table.getSchemaInfo().property(table.getSchemaInfo().primaryKeyIndex());
        table.changeColumn(p.name, new Prop(p.name, p.type, false, p.required, p.linkedClassName));
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        Prop p = prop(fieldName);
        table.changeColumn(fieldName, new Prop(p.name, p.type, p.primaryKey, required, p.linkedClassName));
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) { return setRequired(fieldName, !nullable); }

    /** Runs the function over every object of the class. */
    public RealmObjectSchema transform(Function function) {
        for (long key : table.keys()) if (table.isValid(key)) function.apply(new DynamicRealmObject(realm, table.getUncheckedRow(key)));
        return this;
    }
}
