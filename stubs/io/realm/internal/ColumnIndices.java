// Stand-in for Realm's io.realm.internal.ColumnIndices: the column infos of a Realm's model classes. Here a
// RealmSchema reads them through its mediator, so this carries no member of its own.
package io.realm.internal;

public final class ColumnIndices {
}
