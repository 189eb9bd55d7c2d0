// Stand-in for Realm's io.realm.RealmFieldType: the column types the proxies declare.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, OBJECT, LIST, LINKING_OBJECTS
}
