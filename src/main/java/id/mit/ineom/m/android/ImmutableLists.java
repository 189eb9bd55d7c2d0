/*
 * Copies an array into a new list and returns a read-only view of the copy. A null element throws
 * NullPointerException, and an empty array gives an empty list.
 */
package id.mit.ineom.m.android;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImmutableLists {
    public static List unmodifiableListOf(Object[] elements) {
        ArrayList list = new ArrayList(elements.length);
        for (Object element : elements) {
            Objects.requireNonNull(element);
            list.add(element);
        }

        return Collections.unmodifiableList(list);
    }
}
