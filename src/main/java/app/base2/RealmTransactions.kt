package app.base2

import io.realm.Realm

// Runs the block inside the already open transaction, or opens a new one.
fun Realm.runTransaction(transaction: (Realm) -> Unit) {
    // Realm does not allow nested transactions, so an open one is reused.
    if (isInTransaction)
        transaction(this)
    else
        executeTransaction {
            transaction(it)
        }
}
