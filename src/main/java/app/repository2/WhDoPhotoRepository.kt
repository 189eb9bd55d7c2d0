/*
 * Stores and reads delivery-order photos in the default Realm database. Each method returns a Flow
 * from resultFlowToReceiver that does its Realm work on the IO dispatcher and then emits one
 * success value. Each method opens its own Realm instance and closes it through use, so results
 * are copied out with copyFromRealm before the instance closes. Photos are linked to an order
 * through its additionalPhotoList: setDoPhoto writes that list, the list getters read it, and
 * removeDoPhotosMarkedAsDeleted deletes flagged photos directly.
 */
package app.repository2

import app.result.Result
import app.result.resultFlowToReceiver
import id.mit.ineom.m.android.db.DeliveryOrder
import id.mit.ineom.m.android.db.PhotoModel
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class DefaultWhDoPhotoRepository : WhDoPhotoRepository {
    override fun removeDoPhotosMarkedAsDeleted() = resultFlowToReceiver<Boolean> {
        withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use {
                it.where(PhotoModel::class.java).equalTo("isDeleted", true).findAll().apply {
                    // Realm allows deletion only inside a write transaction, so the query results
                    // are deleted there.
                    it.executeTransaction {
                        deleteAllFromRealm()
                    }
                }
            }
        }
        // Emits true even when no photo was flagged.
        emitSuccess(true)
    }


    override fun setDoPhoto(photo: PhotoModel, doId: Int) =
        resultFlowToReceiver<Boolean> {
            val result = withContext(Dispatchers.IO) {
                Realm.getDefaultInstance().use { realm ->
                    val deliveryOrder =
                        realm.where(DeliveryOrder::class.java).equalTo("id", doId).findFirst()
                            ?: return@use false

                    realm.executeTransaction { innerRealm ->
                        val newPhoto = innerRealm.copyToRealmOrUpdate(photo)
                        // Builds a fresh list from the current photos and assigns it back, so the
                        // order's link list is replaced in one step.
                        val newPhotoList =
                            deliveryOrder.additionalPhotoList?.let { list -> RealmList(*list.toTypedArray()) }
                                ?: RealmList()
                        // Drop the first photo with the same local id before adding the new one
                        val iterator = newPhotoList.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().getLocalId() == newPhoto.getLocalId()) {
                                iterator.remove()
                                break
                            }
                        }
                        // A re-saved photo ends up last rather than appearing twice: [a, b] plus a
                        // new b gives [a, b'].
                        newPhotoList.add(newPhoto)
                        deliveryOrder.additionalPhotoList = newPhotoList
                    }
                    true
                }

            }
            emitSuccess(result)
        }

    override fun getDoPhotoList(doId: Int) =
        resultFlowToReceiver<List<PhotoModel>> {
            val photos = withContext(Dispatchers.IO) {
                Realm.getDefaultInstance().use { realm ->

                    realm.where(DeliveryOrder::class.java).equalTo("id", doId)
                        .findFirst()?.additionalPhotoList?.sort("localId")?.let {
                            realm.copyFromRealm(it)
                        }
                }
            }
            // A missing order or a null photo list gives an empty list.
            emitSuccess(photos ?: emptyList())
        }

    override fun getMultipleDoPhotoListAsPair(doIdList: List<Int>) =
        resultFlowToReceiver<List<Pair<DeliveryOrder, PhotoModel>>> {
            val delvieryOrders = withContext(Dispatchers.IO) {
                Realm.getDefaultInstance().use { realm ->
                    val result = realm.where(DeliveryOrder::class.java)
                        .`in`("id", doIdList.toTypedArray())
                        .findAll()

                    result?.let { realm.copyFromRealm(it) }
                }
            }
            if (delvieryOrders != null) {
                val photos = mutableListOf<Pair<DeliveryOrder, PhotoModel>>()
                // Flattens each order into one pair per photo: order A with p1 and p2, plus order
                // B with none, gives [(A,p1),(A,p2)].
                delvieryOrders.forEach { order ->
                    val list = order.additionalPhotoList ?: emptyList()
                    for (photo in list) {
                        photos.add(Pair(order, photo))
                    }
                }
                emitSuccess(photos)
            } else {
                emitSuccess(emptyList())
            }
        }

    override fun getDoPhotoById(photoId: String): Flow<Result<PhotoModel?>> =
        resultFlowToReceiver {
            val photo = withContext(Dispatchers.IO) {
                Realm.getDefaultInstance().use { realm ->
                    realm.where(PhotoModel::class.java).equalTo("localId", photoId)
                        .findFirst()?.let {
                            realm.copyFromRealm(it)
                        }
                }
            }
            // Emits null when no photo has that localId.
            emitSuccess(photo)
        }

}
