/*
 * Declares photo operations for delivery orders, each returned as a Flow of Result: a status
 * check, listing by one or several order ids, lookup of a single photo by id, and upload.
 */
package app.repository2

import app.result.Result
import id.mit.ineom.m.android.db.DeliveryOrder
import id.mit.ineom.m.android.db.PhotoModel
import kotlinx.coroutines.flow.Flow

interface PhotoRepository {
  fun checkPhotoStatus(): Flow<Result<Boolean>>
  fun getPhotos(doId: Int): Flow<Result<List<PhotoModel>>>
  fun getPhotosByDeliveryOrders(doIdList: List<Int>): Flow<Result<List<Pair<DeliveryOrder, PhotoModel>>>>
  fun getPhoto(photoId: String): Flow<Result<PhotoModel>>
  fun uploadPhoto(photo: PhotoModel, doId: Int): Flow<Result<Boolean>>
}
