/*
 * Holds the screen state for the extra photos of one delivery order. The location, the order and
 * the photo list come from repository and location flows and are posted to LiveData that starts as
 * Loading. Each operation runs inside a keyed job from jobManager. Methods that take a doId fall
 * back to defaultDoId, which is set through doId, and return early when both are null. Deleting is
 * a soft delete that saves the photo again through addPhoto, and the list hides deleted photos.
 * Downloading walks the observed photo list one photo at a time, saves each fetched image through
 * addPhoto and shows progress in a shared dialog.
 */
package app.viewmodel

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.location.Location
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialog.showErrorActivityMessage
import downloader.PhotoDownloader
import exception.AppException
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.DeliveryOrder
import id.mit.ineom.m.android.db.PhotoModel
import id.mit.ineom.mobile.android.util.UiUtils
import io.realm.Realm
import io.realm.RealmObject
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.maintenance.JobManager
import app.maintenance.LocationProviderImpl
import app.maintenance.LocationSource
import app.repository2.DeliveryOrderApi
import app.repository2.WhDoPhotoRepository
import app.result.Result
import app.result.dataOrNull

/**
 * activity is used only to build the location provider the first time it is needed.
 */
class AdditionalDoPhotoViewModel(
    activity: Activity,
    private val coroutineScope: CoroutineScope,
    private val jobManager: JobManager,
    private val whDoRepository: DeliveryOrderApi,
    private val whDoPhotoRepository: WhDoPhotoRepository
) : Any() {
    /**
     * Each stream starts as Loading and is updated with postValue, so the collectors below can
     * post from any thread.
     */
    private val photoListLiveData = MutableLiveData<Result<List<PhotoModel>>>(Result.Loading)
    private val deliveryOrderLiveData = MutableLiveData<Result<DeliveryOrder?>>(Result.Loading)
    private val locationLiveData = MutableLiveData<Result<Location>>(Result.Loading)

    /**
     * Built the first time useCase or useCaseHandle is read, and it reuses this view model's
     * coroutineScope and jobManager.
     */
    private val useCaseLazy: Lazy<LocationProviderImpl> = lazy { createUseCase(activity, this@AdditionalDoPhotoViewModel) }
    /**
     * A LinkedHashMap, so entries iterate in insertion order; it is created the first time urlMap
     * is read.
     */
    private val urlMapLazy: Lazy<MutableMap<String, String>> = lazy { createUrlMap() }

    private var defaultDoId: Int? = null

    private val useCase: LocationProviderImpl
        get() = useCaseLazy.value

    val useCaseHandle: LocationSource
        get() = useCase

    private var progressDialog: ProgressDialog? = null

    /**
     * Kotlin evaluates default arguments at each call, so setting doId changes the id used by
     * every later call that omits it.
     */
    var doId: Int?
        get() = defaultDoId
        set(value) { defaultDoId = value }

    var selectedPhoto: PhotoModel? = null
        set(value) { field = value }

    val photoListData: LiveData<Result<List<PhotoModel>>>
        get() = photoListLiveData

    val deliveryOrderData: LiveData<Result<DeliveryOrder?>>
        get() = deliveryOrderLiveData

    val locationData: LiveData<Result<Location>>
        get() = locationLiveData

    val urlMap: MutableMap<String, String>
        get() = urlMapLazy.value

    fun markPhotoAsDeleted(
        photoId: String,
        doId: Int? = defaultDoId,
        callback: ((Result<Boolean>) -> Unit)? = null,
    ) {
        // An explicit doId wins, then defaultDoId; with neither, the call does nothing and the
        // callback is never invoked.
        val resolvedDoId = doId ?: defaultDoId ?: return

        jobManager.getJob("markPhotoAsDeleted_$photoId") {
            whDoPhotoRepository.getDoPhotoById(photoId).collect { photo ->
                val model = photo.dataOrNull() ?: return@collect

                // Soft delete: the flag is stored through addPhoto as unsynced, collectPhotoList
                // filters such photos out, and removeAllPhotoMarkedAsDeleted asks the repository
                // to remove them.
                model.setDeleted(true)
                addPhoto(
                    newPhoto = model,
                    doId = resolvedDoId,
                    isSynced = false,
                    afterSet = callback,
                )
            }
        }
    }

    fun removeAllPhotoMarkedAsDeleted(callback: ((Result<Boolean>) -> Unit)?) {
        jobManager.getJob("removeAllPhotoMarkedAsDeleted") {
            whDoPhotoRepository.removeDoPhotosMarkedAsDeleted().collect { result ->
                callback?.invoke(result)
            }
        }
    }

    fun addPhoto(
        newPhoto: PhotoModel,
        doId: Int? = defaultDoId,
        isSynced: Boolean = false,
        afterSet: ((Result<Boolean>) -> Unit)? = null,
    ) {
        val resolvedDoId = doId ?: defaultDoId ?: return

        jobManager.getJob("addPhoto_${newPhoto.getLocalId()}") {
            // Work on an unmanaged copy while the photo is still attached to Realm
            val model = if (RealmObject.isManaged(newPhoto)) {
                // Managed Realm objects can only be changed inside a write transaction, so the
                // setters below need this copy; the lookup runs on the IO dispatcher, and use
                // closes the Realm instance afterwards.
                withContext(Dispatchers.IO) {
                    Realm.getDefaultInstance().use { realm ->
                        realm.copyFromRealm(newPhoto)
                    }
                }
            } else {
                newPhoto
            }

            // A null or blank local id is replaced with one built from the resolved doId;
            // otherwise the existing id is kept.
            model.setLocalId(
                if (newPhoto.getLocalId().isNullOrBlank()) {
                    PhotoModel.createLocalId(resolvedDoId)
                } else {
                    newPhoto.getLocalId()
                }
            )
            model.setSynced(isSynced)

            // Every state emitted by the repository is forwarded unchanged to afterSet, so callers
            // must handle each Result kind themselves.
            whDoPhotoRepository.setDoPhoto(model, resolvedDoId).collect { state ->
                afterSet?.invoke(state)
            }
        }
    }

    fun collectCurrentLocation() {
        jobManager.getJob("collectCurrentLocation") {
            // Reset to Loading so observers see a new request; null locations from the provider
            // are skipped and leave the last posted value in place.
            locationLiveData.postValue(Result.Loading)
            useCase.requestCurrentLocation().collect { state ->
                state ?: return@collect

                locationLiveData.postValue(Result.Success(state))
            }
        }
    }

    fun reload() {
        loadData()
    }

    /**
     * The location is requested even when doId is null, but the order and the photo list load only
     * for a non-null id; reload relies on the default to pass defaultDoId.
     */
    fun loadData(doId: Int? = defaultDoId) {
        collectCurrentLocation()
        collectDeliveryOrder(doId)
        collectPhotoList(doId)
    }

    fun collectDeliveryOrder(doId: Int?) {
        doId ?: return

        jobManager.getJob("collectDeliveryOrderData") {
            whDoRepository.getDeliveryOrder(doId).collect { state ->
                deliveryOrderLiveData.postValue(state)
            }
        }
    }

    fun collectPhotoList(doId: Int? = defaultDoId) {
        doId ?: return

        jobManager.getJob("collectPhotoDataList") {
            whDoPhotoRepository.getDoPhotoList(doId).collect { state ->
                // Photos marked as deleted are hidden from the list
                photoListLiveData.postValue(
                    if (state is Result.Success) {
                        // For example, a Success list of three photos with one deleted is posted
                        // as a Success list of two, while Loading and Failure states pass through
                        // unchanged.
                        Result.Success(state.data.filterNot { it.isDeleted() })
                    } else {
                        state
                    }
                )
            }
        }
    }

    fun downloadCollectedPhotos(
        activity: FragmentActivity,
        callback: ((Boolean?) -> Unit)?,
    ) {
        jobManager.getJob("downloadImgOfCollectedPhotoList") {
            // The observer is bound to the activity's lifecycle and runs for each list emission,
            // so every new list starts the download chain again from index 0.
            photoListData.observe(activity) { state ->
                handlePhotoList(state, activity, callback)
            }
        }
    }

    private fun handlePhotoList(
        state: Result<List<PhotoModel>>,
        activity: FragmentActivity,
        callback: ((Boolean?) -> Unit)?,
    ) {
        // Any dialog left from an earlier emission is closed first; a state other than Success
        // only closes it and invokes no callback.
        progressDialog?.dismiss()
        progressDialog = null

        if (state is Result.Success) {
            val photoList = state.data

            // callback receives null when no photo is missing, true once the whole chain finishes
            // and false on the first photo that fails.
            if (!hasMissingPhotos(photoList)) {
                callback?.invoke(null)
            } else {
                progressDialog = UiUtils.createProgressDialogWithTheme(
                    activity,
                    activity.getString(StringResourceIds.text_downloading_delivery_photo),
                    true,
                )

                progressDialog?.show()
                // The maximum is the full list size, which counts photos that need no download,
                // because the chain visits every index.
                progressDialog?.setMax(photoList.size)
                downloadPhotoAt(photoList, 0, activity, callback)
            }
        }
    }

    // Downloads the photos one after another, starting at the given index
    private fun downloadPhotoAt(
        photoList: List<PhotoModel>,
        index: Int,
        activity: FragmentActivity,
        callback: ((Boolean?) -> Unit)?,
    ) {
        // Each download reports to handleDownloaded, which calls back here with index + 1, so
        // photos are fetched strictly one after another.
        val afterDownload: ((Result<PhotoModel?>) -> Unit) = { state ->
            handleDownloaded(state, photoList, index, activity, callback)
        }

        // Example: for three photos, indices 0, 1 and 2 are downloaded, then index 3 equals the
        // size, which closes the dialog and reports true.
        if (index < photoList.size) {
            downloadPhotoFromServer(activity, photoList[index], afterDownload = afterDownload)
        } else {
            progressDialog?.dismiss()
            progressDialog = null
            callback?.invoke(true)
        }
    }

    private fun handleDownloaded(
        state: Result<PhotoModel?>,
        photoList: List<PhotoModel>,
        index: Int,
        activity: FragmentActivity,
        callback: ((Boolean?) -> Unit)?,
    ) {
        if (state is Result.Success) {
            // data is null when the photo already had its local file, so this key then ends in
            // null.
            val localId = state.data?.getLocalId()

            // The dialog is updated on the Main dispatcher because this callback can arrive from a
            // background flow; the progress is the number of photos handled so far.
            jobManager.launchJob("downloadImgOfCollectedPhotoList_updateProgress_$localId", Dispatchers.Main) {
                progressDialog?.setProgress(index + 1)
            }

            downloadPhotoAt(photoList, index + 1, activity, callback)
        } else {
            // A failure ends the chain, so no later photo in the list is attempted.
            activity.showErrorActivityMessage(
                activity.getString(StringResourceIds.text_error_occurs_when_downloading_delivery_photo),
            )
            callback?.invoke(false)
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    fun downloadPhotoFromServer(
        context: Context,
        photoModel: PhotoModel,
        doId: Int? = defaultDoId,
        afterDownload: ((Result<PhotoModel?>) -> Unit)? = null,
    ) {
        val resolvedDoId = doId ?: defaultDoId ?: return

        jobManager.getJob("downloadPhotoImgFromServer_${photoModel.getLocalId()}") {
            val remotePath = photoModel.getRemotePath()

            // Only download when no local image file is present
            if (remotePath.isNullOrBlank() || !File(remotePath).exists()) {
                PhotoDownloader.download(context, photoModel, overwrite = false).collect { path ->
                    if (path.isNullOrBlank() || RealmObject.isManaged(photoModel)) {
                        Log.w(
                            "WH_ADDITIONAL_PHOTO_USE_CASE",
                            "downloadPhotoImgFromServer() -- Can't download image from photo with ID of '${photoModel.getLocalId()}'",
                        )
                        afterDownload?.invoke(Result.Failure(AppException("Can't download image from photo with ID of '${photoModel.getLocalId()}'")))
                    } else {
                        // The copy takes the downloaded path and is stored as synced through
                        // addPhoto.
                        val downloadedPhoto = photoModel.copy()
                        downloadedPhoto.setRemotePath(path)
                        addPhoto(
                            newPhoto = downloadedPhoto,
                            doId = resolvedDoId,
                            isSynced = true,
                            afterSet = if (afterDownload != null) {
                                { state ->
                                    if (state is Result.Success) {
                                        // Success(true) yields the saved copy, while
                                        // Success(false) and any other state except Loading become
                                        // a Failure; Loading states are ignored.
                                        afterDownload.invoke(
                                            if (state.data) {
                                                Result.Success(downloadedPhoto)
                                            } else {
                                                Result.Failure(AppException("Photo with ID of '${downloadedPhoto.getLocalId()}' isn't saved"))
                                            }
                                        )
                                    } else if (state !is Result.Loading) {
                                        afterDownload.invoke(
                                            Result.Failure(AppException("Photo with ID of '${downloadedPhoto.getLocalId()}' isn't saved"))
                                        )
                                    }
                                }
                            } else {
                                null
                            }
                        )
                    }
                }
            } else {
                // An existing local file counts as success with null data, so the chain moves on
                // without downloading.
                afterDownload?.invoke(Result.Success(null))
            }
        }
    }

    // True when a photo points at a local image file that does not exist
    private fun hasMissingPhotos(photoList: List<PhotoModel>): Boolean {
        // Photos with a null or blank path are skipped and never count as missing; for example, a
        // blank path plus a path to a file that doesn't exist gives true, while a blank path alone
        // gives false.
        photoList.forEach { photo ->
            val remotePath = photo.getRemotePath()?.takeIf { it.isNotBlank() } ?: return@forEach

            if (!File(remotePath).exists()) {
                return true
            }
        }

        return false
    }

    companion object {
        /**
         * Reads coroutineScope and jobManager from the view model, which are already set by the
         * time the lazy value is first read.
         */
        private fun createUseCase(
            activity: Activity,
            vm: AdditionalDoPhotoViewModel
        ): LocationProviderImpl = LocationProviderImpl(activity, vm.coroutineScope, vm.jobManager)
        private fun createUrlMap(): MutableMap<String, String> = LinkedHashMap()
    }
}
