// Stand-in for Realm's io.realm.RealmMigration: the hook a configuration runs when a stored schema is older.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
