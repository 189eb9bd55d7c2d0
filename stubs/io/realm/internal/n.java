// Stand-in for Realm's query argument binder interface (called io.realm.internal.n by io.realm.QueryArgumentBinder):
// binds the objects a string predicate names as $0, $1, ... to a TableQuery.
package io.realm.internal;

import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.o0_2;

public interface n {
    void a(TableQuery query, OsKeyPathMapping mapping, String condition, o0_2... args);
}
