/*
 * Binds Realm objects as query arguments: b() on each argument supplies one key, and the keys go
 * to the query together with the condition and the key-path mapping.
 */
package io.realm;

import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;

/**
 * Provides a Realm query argument binding for Realm Objects.
 */

public class QueryArgumentBinder implements io.realm.internal.n {
    public void a(TableQuery query, OsKeyPathMapping mapping, String condition, o0_2... args) {
        long[] objKeys = new long[args.length];
        try {
            for (int i = 0; i < args.length; i++) {
                objKeys[i] = args[i].b();
            }
        } catch (IllegalStateException e) {
            throw new IllegalArgumentException("Unmanaged Realm objects are not valid query arguments", e);
        }
        query.M(mapping, condition, objKeys);
    }
}
