/*
 * Extensions that detach Realm objects into unmanaged copies, delete an object together with the
 * objects and lists it links to, and run work against the default Realm on the IO dispatcher.
 * Deletion walks the model's fields by reflection and recurses into each linked object or list
 * before deleting it, then deletes the root last. Every delete goes through
 * executeTransactionSafely, which reuses a transaction already open on that Realm. The coroutine
 * helpers open the default instance with use, so it is closed when the block returns or throws.
 */
package app.extensions2

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Unmanaged objects are returned unchanged, because copyFromRealm accepts only managed objects.
 */
fun <T : RealmModel> T.copyFromRealmIfManaged(realm: Realm): T {
    return if (RealmObject.isManaged(this)) {
        this.copyFromRealm2(realm)
    } else {
        this
    }
}

fun <T : RealmModel> T.copyFromDefaultRealm(): T {
    // The copy is detached, so it stays usable after use closes this instance.
    return Realm.getDefaultInstance().use {
        this.copyFromRealm2(it)
    }
}

fun <T : RealmModel> T.copyFromRealm2(realm: Realm): T {
    return realm.copyFromRealm(this)
}

fun <T : RealmModel> List<T>.copyListFromDefaultRealm(): List<T> {
    return Realm.getDefaultInstance().use {
        this.copyListFromRealm(it)
    }
}

fun <T : RealmModel> List<T>.copyListFromRealm(realm: Realm): List<T> {
    return realm.copyFromRealm(this)
}

fun RealmModel.deleteWithRelations(realm: Realm, typeFilter: ((Class<out RealmModel>) -> Boolean)?) {
    // Linked objects are deleted first, while this object's fields can still be read.
    this.deleteLinkedObjects(realm, typeFilter)
    realm.executeTransactionSafely {
        this.deleteFromRealmObject(realm)
    }
}

private fun RealmModel.deleteFromRealmObject(realm: Realm) {
    RealmObject.deleteFromRealm(this)
}

fun RealmModel.deleteLinkedObjects(realm: Realm, typeFilter: ((Class<out RealmModel>) -> Boolean)?) {
    // Only fields declared on this object's model class are scanned, not inherited ones; a managed
    // object is its model's generated proxy, which keeps the values behind its realmGet$ accessors.
    // A null typeFilter keeps every model and list field.
    val realmFields = (if (this is RealmObjectProxy) this::class.java.superclass else this::class.java)
        .declaredFields
        .mapNotNull {
            val clazz = it.type
            when {
                RealmModel::class.java.isAssignableFrom(clazz) || RealmList::class.java.isAssignableFrom(clazz) -> {
                    // For a list field the filter receives the RealmList class rather than its
                    // element type, so returning false for it skips the whole list.
                    if (typeFilter != null && !typeFilter(clazz as Class<out RealmModel>)) {
                        return@mapNotNull null
                    }
                    it
                }

                else -> return@mapNotNull null
            }
        }
    if (realmFields.isEmpty()) {
        return
    }
    realmFields.forEach {
        // The original accessibility flag is saved here and restored after the read.
        val isRestored = it.isAccessible
        it.isAccessible = true
        // A field the proxy has no accessor for is not stored, and is read as null.
        val fieldValue = if (this is RealmObjectProxy) {
            this::class.java.methods.firstOrNull { m -> m.name == "realmGet\$${it.name}" }?.invoke(this)
        } else it.get(this)
        it.isAccessible = isRestored
        when (fieldValue) {
            is RealmModel -> {
                // Depth first: the linked object's own links are removed before the object itself
                // is.
                fieldValue.deleteLinkedObjects(realm, typeFilter)
                realm.executeTransactionSafely {
                    deleteLinkedObject(fieldValue, realm)
                }
            }

            is RealmList<*> -> {
                fieldValue.forEach {
                    if (it is RealmModel) {
                        it.deleteLinkedObjects(realm, typeFilter)
                    }
                }
                // Each element is cleared of its own links before the list's objects are deleted
                // in one step.
                realm.executeTransactionSafely {
                    deleteLinkedList(fieldValue, realm)
                }
            }
        }
    }
}

private fun deleteLinkedObject(realmModel: Any, realm: Realm) {
    RealmObject.deleteFromRealm(realmModel as RealmModel)
}

private fun deleteLinkedList(realmList: Any, realm: Realm) {
    (realmList as RealmList<*>).deleteAllFromRealm()
}

fun Realm.executeTransactionSafely(transaction: Realm.Transaction) {
    // Inside an open transaction the work runs inline, because beginning a second transaction on
    // the same Realm is not allowed.
    if (this.isInTransaction) {
        transaction.execute(this)
    } else {
        this.executeTransaction(transaction)
    }
}

suspend fun <T> executeRealmTransaction(
    block: suspend (Realm) -> T
): T {
    return withContext(Dispatchers.IO) {
        Realm.getDefaultInstance().use {
            it.transact(block)
        }
    }
}

suspend fun <T> realmNoInline(
    context: CoroutineContext = Dispatchers.IO,
    block: suspend (Realm) -> T
) =
    withContext(context) {
        Realm.getDefaultInstance().use {
            block(it)
        }
    }

suspend fun <T> Realm.transact(
    block: suspend (Realm) -> T
): T {
    return withContext(Dispatchers.IO) {
        // The transaction is committed only after block returns a result.
        this@transact.beginTransaction()
        val result = block(this@transact)
        this@transact.commitTransaction()
        result
    }
}
