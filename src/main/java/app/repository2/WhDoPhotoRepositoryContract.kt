package app.repository2

import app.result.Result
import id.mit.ineom.m.android.db.DeliveryOrder
import id.mit.ineom.m.android.db.PhotoModel
import kotlinx.coroutines.flow.Flow

/**
 * The device's own store of delivery-order photos (DefaultWhDoPhotoRepository keeps them in Realm,
 * on each order's additional photo list).
 */
interface WhDoPhotoRepository {
    fun removeDoPhotosMarkedAsDeleted(): Flow<Result<Boolean>>
    fun setDoPhoto(photo: PhotoModel, doId: Int): Flow<Result<Boolean>>
    fun getDoPhotoList(doId: Int): Flow<Result<List<PhotoModel>>>
    fun getMultipleDoPhotoListAsPair(doIdList: List<Int>): Flow<Result<List<Pair<DeliveryOrder, PhotoModel>>>>
    fun getDoPhotoById(photoId: String): Flow<Result<PhotoModel?>>
}
