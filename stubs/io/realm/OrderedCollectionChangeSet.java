// Stand-in for Realm's io.realm.OrderedCollectionChangeSet: the rows a change touched. The in-memory
// store does not track them, so every change reports the results as changed as a whole, with no
// row indexes.
package io.realm;

public interface OrderedCollectionChangeSet {
    default int[] getChanges() { return new int[0]; }

    default int[] getInsertions() { return new int[0]; }
}
