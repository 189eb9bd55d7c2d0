/*
 * Generic boolean test over an IntPair of results and a value of type T.
 */
package app.callbacks3;

import id.mit.ineom.android.obj.IntPair;

public interface PredicateListener<T> {
    boolean test(IntPair permissionResults, T permission);
}
