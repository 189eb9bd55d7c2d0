/*
 * Wraps one element in a read-only list of one item; a null element throws NullPointerException.
 */
package id.mit.ineom.m.android;

import java.util.List;

public final class SingletonLists {
    public static List singletonList(Object element) {
        return ImmutableLists.unmodifiableListOf(new Object[]{element});
    }
}
