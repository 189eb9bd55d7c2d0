// Stand-in for Realm's io.realm.DynamicRealm: the Realm handed to a migration.
package io.realm;

import io.realm.internal.OsSharedRealm;

public class DynamicRealm extends BaseRealm {
    DynamicRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm, RealmSchema schema) {
        super(configuration, sharedRealm, schema);
    }
}
