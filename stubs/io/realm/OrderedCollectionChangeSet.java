// Stand-in for Realm's io.realm.OrderedCollectionChangeSet: the rows a change touched. The in-memory
// store does not track them, so every change reports the results as changed as a whole.
package io.realm;

public interface OrderedCollectionChangeSet {
}
