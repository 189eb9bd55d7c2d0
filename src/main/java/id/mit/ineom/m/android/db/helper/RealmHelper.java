/*
 * Holds one Realm handle plus a Context; getRealm replaces the handle via Realm.L0() when it is
 * null or closed, so the helper stays usable after close(), and getNextId reads through it.
 */
package id.mit.ineom.m.android.db.helper;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmModel;

@Deprecated
public class RealmHelper {
    private Realm realm;
    private final Context context;

    public  RealmHelper(Context context) {
        this.context = context;
        if (this.realm == null) {
            this.realm = Realm.L0();
        }
    }

    public void close() {
        if (this.realm != null && !this.realm.isClosed()) {
            this.realm.close();
            this.realm = null;
        }
    }

    public Context getContext() {
        return this.context;
    }

    public <T extends RealmModel> int getNextId(Class<T> entity, String idField) {
        int nextId = 1;

        Number id = getRealm().h1(entity).Y(idField);

        // A null lookup means a first id of 1; otherwise a returned 41 gives 42.
        if (id != null) {
            nextId = id.intValue() + 1;
        }

        return nextId;
    }

    public Realm getRealm() {
        if (this.realm == null || this.realm.isClosed()) {
            this.realm = Realm.L0();
        }

        return this.realm;
    }
}
