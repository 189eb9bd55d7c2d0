// Stand-in for Realm's io.realm.FieldAttribute: what a migration asks of a field it adds.
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
