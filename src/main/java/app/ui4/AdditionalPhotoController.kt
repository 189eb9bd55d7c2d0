/*
 * Manages the extra photos attached to one Physical record: it wires a FlexboxTagAdapter's clicks
 * to dialogs, camera capture, image download and server deletion, and it holds companion helpers
 * for storage paths, file names, lookups and the JSON upload and delete calls. A new photo starts
 * as a labelled PhotoModel from a NoteInputDialog. It then passes through the caller-supplied
 * physicalForNewPhoto factory and goes to the launcher with a file path built from the asset id,
 * label and timestamp. The callback properties and launcher must be assigned before the adapter's
 * buttons are used, or capture, save and removal quietly stop at a null check. uploadPhotos chains
 * uploadPhoto so that photos are sent one at a time and the chain stops at the first failure.
 */
package app.ui4

import android.content.Context
import android.util.Base64
import android.widget.Toast
import app.dialog.showConfirmationMessage
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import api.json.ApiClient
import api.json.ResponseParser
import app.bottomsheet.NoteInputDialog
import app.callbacks3.ViewContextCallbacks
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.VellaRio
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.PhotoModel
import id.mit.ineom.m.android.model.Physical
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.CancellableRequest
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.PhotoCaptureHelper
import id.mit.ineom.mobile.android.util.StorageDirs
import logging.ErrorLogger
import app.repository2.ImageDownloader
import app.ui4.FlexboxTagAdapter.PhotoItem
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds the activity and fragment manager used for every dialog, toast and launch, plus a cached
 * add-photo dialog; all server and path work goes through the companion helpers.
 */
class AdditionalPhotoController(
    context: AppCompatActivity,
    fm: FragmentManager
) {

    private val activity: AppCompatActivity = context
    private val fragmentManager: FragmentManager = fm

    /**
     * Called by handleNewPhoto with the new photo and the current physical; returning null, or
     * leaving this unset, cancels capture with a logged message and a toast.
     */
    var physicalForNewPhoto: ((PhotoModel, Physical) -> Physical?)? = null
    /**
     * Invoked after a download finishes, with the matching PhotoModel, the physical and the saved
     * path; when set, a missing model makes onPhotoDownloaded throw.
     */
    var onPhotoSaved: ((PhotoModel, Physical, String) -> Unit)? = null
    /**
     * Invoked only after the server confirms deletion; the controller itself changes neither the
     * physical's photo list nor the adapter.
     */
    var onPhotoRemoved: ((PhotoModel, Physical) -> Unit)? = null
    /**
     * launchPhotoFile uses a safe call on this, so while it is null a capture request does nothing
     * at all.
     */
    var launcher: ActivityResultLauncher<PhotoCaptureHelper.ImageCaptureContract.ImageCaptureInput<AdditionalPhotoController.TakePhotoDataInput>>? = null

    private val pendingTasks = mutableMapOf<String, CancellableRequest>()

    /**
     * Created on the first showAddPhotoDialog call and reused afterwards, so the label is set only
     * once.
     */
    private var addPhotoDialog: NoteInputDialog? = null

    /**
     * Carried through the capture contract so that the result handler knows which photo and which
     * physical the file belongs to.
     */
    data class TakePhotoDataInput(val photoData: PhotoModel, val physical: Physical)

    companion object AdditionalPhotoHelper {

        /**
         * Example: with base dir "/d/assets" and assetId "A7" this returns
         * "/d/assets/additional_photos/A7"; a null physical or null assetId gives
         * "/d/assets/additional_photos".
         */
        fun getAdditionalPhotosDir(context: Context, physical: Physical?): String {
            val baseDir = StorageDirs.getDefaultAssetDir(context)
            val assetId = physical?.assetId
            val suffix = if (physical != null && assetId != null) {
                "/" + assetId
            } else {
                ""
            }
            return baseDir + "/additional_photos" + suffix
        }

        /**
         * Builds "additional_photo", then "--assetId" if known, then "--label" if non-blank, then
         * "--" plus a local-time yyyyMMdd_HHmmss stamp and ".jpeg"; names are unique only to the
         * second.
         */
        fun buildPhotoFileName(photoData: PhotoModel, physical: Physical?): String {
            val assetId = physical?.assetId
            val suffix = if (physical != null && assetId != null) {
                "--" + assetId
            } else {
                ""
            }

            var label = ""
            val photoLabel = photoData.label
            if (photoLabel != null) {
                val blank = photoLabel.isBlank()

                if (blank) {
                    label = ""
                } else {
                    // Every character outside the allowed set becomes '_', e.g. "Front door #2"
                    // becomes "Front_door__2", so the label cannot add path separators.
                    val sanitized = photoLabel.replace(Regex("[^a-zA-Z0-9-_\\.]"), "_")
                    label = "--" + sanitized
                }
            }

            val date = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            return "additional_photo" + suffix + label + "--" + date + ".jpeg"
        }

        /**
         * Returns null when the list is null or has no match; with duplicate localIds the first
         * one wins.
         */
        fun findPhotoByLocalId(physical: Physical, photoId: String): PhotoModel? {
            val photos = physical.additionalPhotos
            val result = photos?.firstOrNull { it.localId == photoId }
            return result
        }

        @JvmStatic
        fun hasAdditionalPhotos(physical: Physical): Boolean {
            // When valid is "1" the answer comes only from the logic-script check, and the photo
            // paths below are ignored.
            if ("1" == physical.valid) {
                return physical.isAdditionalPhotoVisibleByLogicScript()
            }

            val photos = physical.additionalPhotos
            // Otherwise true as soon as any photo has a non-blank remote or local path; a null or
            // empty list, or all-blank paths, gives false.
            if (photos != null && photos.isNotEmpty()) {
                for (p in photos) {
                    val remote = p.remotePath
                    if (remote != null && !remote.isBlank()) {
                        return true
                    }
                    val local = p.localPath
                    if (local != null && !local.isBlank()) {
                        return true
                    }
                }
            }

            return false
        }

        /**
         * Sends the survey id and a key to the delete endpoint: the serverId if present, else the
         * raw label, which may itself be null.
         */
        fun deletePhoto(
            context: Context,
            photoData: PhotoModel,
            physical: Physical,
            onSuccess: (() -> Unit)?,
            onFailure: ((statusCode: Int, responseBody: String?, error: Throwable?) -> Unit)?
        ) {
            val params = ApiClient.buildCommonParams(context)
            params.put("siteoperatorassetsurvey_id", physical.surveyId)
            val serverId = photoData.serverId
            val key = if (serverId != null) {
                serverId
            } else {
                photoData.label
            }
            params.put("key", key)

            ApiClient.getRequest("delete_additional_photo.json", params,
                object : LoadingResponseHandler(context as? ViewContextCallbacks) {

                    override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                        super.onSuccess(statusCode, headers, responseBody)
                        val body = responseBody?.decodeToString()
                        val json = ResponseParser.parseResponseWithHandler(context, body)

                        // A 2xx reply still counts as failure unless the parser reports success
                        // and result.success is true; that case reports code -1 with no body or
                        // error.
                        if (!ResponseParser.isSuccess(json) ||
                            !(json!!.getJSONObject("result").getBoolean("success"))
                        ) {
                            onFailure?.invoke(-1, null, null)
                            return
                        }

                        onSuccess?.invoke()
                    }

                    // Transport and HTTP failures pass through the real status code, the decoded
                    // body and the throwable.
                    override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        val body = responseBody?.decodeToString()
                        onFailure?.invoke(statusCode, body, error)
                    }
                }
            )
        }

        /**
         * Photos without a local file finish as success without a request; otherwise the file is
         * sent inline as Base64 under the same key rule as deletePhoto, except that a label key
         * has spaces turned into underscores ("Front door" becomes "Front_door").
         */
        fun uploadPhoto(
            context: Context,
            photoData: PhotoModel,
            physical: Physical,
            onSuccess: (() -> Unit)?,
            onFailure: ((statusCode: Int, responseBody: String?, error: Throwable?) -> Unit)?
        ) {
            val localPath = photoData.localPath

            val pictureData: String?
            val pictureName: String?

            if (localPath == null || localPath.isBlank()) {
                pictureData = null
                pictureName = null
            } else {
                // The whole file is read into memory. A missing or unreadable file goes to
                // onFailure before any request.
                val bytes = try {
                    File(localPath).readBytes()
                } catch (e: IOException) {
                    onFailure?.invoke(-1, null, e)
                    return
                }
                // NO_WRAP keeps the Base64 on one line for the request parameter; the picture name
                // is the part after the last '/', e.g. "/d/x/a.jpeg" gives "a.jpeg".
                pictureData = Base64.encodeToString(bytes, Base64.NO_WRAP)
                pictureName = localPath.substringAfterLast("/")
            }

            // An empty file encodes to an empty string and is also treated as nothing to upload.
            if (pictureData == null || pictureData.isBlank()) {
                onSuccess?.invoke()
                return
            }

            val params = ApiClient.buildCommonParams(context)
            params.put("siteoperatorassetsurvey_id", physical.surveyId)
            val serverId = photoData.serverId
            val key = if (serverId != null) {
                serverId
            } else {
                val label = photoData.label
                if (label != null) {
                    label.replace(" ", "_")
                } else {
                    null
                }
            }
            params.put("key", key)
            // The label is sent unchanged here, even when the key was derived from it with
            // underscores.
            params.put("label", photoData.label)
            params.put("picture_name", pictureName)
            params.put("picture_data", pictureData)

            ApiClient.getRequest("save_additional_photos.json", params,
                object : LoadingResponseHandler(null) {

                    override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                        super.onSuccess(statusCode, headers, responseBody)
                        val body = responseBody?.decodeToString()
                        val json = ResponseParser.parseResponseWithHandler(context, body)

                        if (!ResponseParser.isSuccess(json) ||
                            !(json!!.getJSONObject("result").getBoolean("success"))
                        ) {
                            onFailure?.invoke(-1, null, null)
                            return
                        }

                        onSuccess?.invoke()
                    }

                    override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        val body = responseBody?.decodeToString()
                        onFailure?.invoke(statusCode, body, error)
                    }
                }
            )
        }

        /**
         * For three photos the chain runs uploadNext(0), then 1, then 2, and uploadNext(3) calls
         * onSuccess. A failure calls onFailure once and stops the chain, so later photos are not
         * sent and onSuccess never fires.
         */
        @JvmStatic
        fun uploadPhotos(
            context: Context,
            photoDataList: List<PhotoModel>?,
            physical: Physical,
            onSuccess: (() -> Unit)?,
            onFailure: ((statusCode: Int, responseBody: String?, error: Throwable?) -> Unit)?
        ) {
            if (photoDataList == null || photoDataList.isEmpty()) {
                onSuccess?.invoke()
                return
            }

            // uploads the photos one after another
            fun uploadNext(index: Int) {
                if (index >= photoDataList.size) {
                    onSuccess?.invoke()
                    return
                }

                val current = photoDataList[index]
                // The next upload starts only from this photo's success callback, so requests
                // never overlap.
                uploadPhoto(context, current, physical,
                    onSuccess = { uploadNext(index + 1) },
                    onFailure = onFailure
                )
            }

            uploadNext(0)
        }
    }

    /**
     * Uses the fm argument rather than the stored manager; each confirmed input yields a fresh
     * PhotoModel carrying only the typed label.
     */
    fun showAddPhotoDialog(fm: FragmentManager, onAddPhoto: ((PhotoModel) -> Unit)?) {
        var dialog = addPhotoDialog
        if (dialog == null) {
            dialog = NoteInputDialog()
            addPhotoDialog = dialog
            dialog.setLabel(activity.getString(StringResourceIds.text_add_additional_photo))
        }

        // The listener is replaced on every call, so only the latest onAddPhoto receives the
        // result from the reused dialog.
        dialog.setListener(object : NoteInputDialog.Listener {
            override fun onNoteInput(label: String, inputTextFinal: String?) {
                val photoData = PhotoModel(label = label)
                onAddPhoto?.invoke(photoData)
            }
        })

        dialog.show(fm, "dialog_add_additional_photo")
    }

    private fun launchPhotoFile(photoData: PhotoModel, physical: Physical) {
        val photosDir = AdditionalPhotoHelper.getAdditionalPhotosDir(activity, physical)
        val fileName = AdditionalPhotoHelper.buildPhotoFileName(photoData, physical)
        // The same physical decides both the folder and the asset part of the file name.
        val localPath = photosDir + "/" + fileName

        launcher?.launch(
            PhotoCaptureHelper.ImageCaptureContract.ImageCaptureInput(
                localPath,
                TakePhotoDataInput(photoData, physical)
            )
        )
    }

    private fun launchPhotoById(id: String, physical: Physical) {
        // If the id matches no photo, nothing is launched and only a log entry records it.
        val photoData = AdditionalPhotoHelper.findPhotoByLocalId(physical, id)
        if (photoData != null) {
            launchPhotoFile(photoData, physical)
            return
        }

        ErrorLogger.logMessage("Can't find photo data with local ID of '" + id + "'")
    }

    /**
     * Each handler captures this physical, so the adapter must be bound again when the record
     * changes.
     */
    fun bindAdapter(adapter: FlexboxTagAdapter, physical: Physical) {
        adapter.setOnStateButtonClick { position, item ->
            onPhotoActionClicked(this, physical, adapter, position, item)
        }

        adapter.setOnAddPhotoClick {
            onAddPhotoClicked(this, physical, adapter)
        }

        adapter.setOnPhotoItemClick { item, position ->
            onPhotoActionSelected(this, adapter, physical, item, position)
        }

        adapter.setOnPhotoOpenClick { item ->
            onPhotoOpenClicked(this, physical, item)
        }

        adapter.setOnDeletePhotoClick { item ->
            onPhotoDeleteClicked(this, physical, item)
        }

        val photos = physical.additionalPhotos
        // A null photo list leaves whatever list the adapter already held; later lookups match
        // each item's id against PhotoModel.localId.
        if (photos != null) {
            val items = photos.map { p ->
                PhotoItem.Factory.fromPhotoModel(p)
            }
            adapter.submitList(items)
        }
    }

    private fun handleNewPhoto(physical: Physical, controller: AdditionalPhotoController, adapter: FlexboxTagAdapter, newPhoto: PhotoModel) {
        val assetId = physical.assetId
        // Example: assetId "A7" and label "Front door" give "A7__Front door"; a null assetId is
        // concatenated as "null" by Kotlin string templates.
        newPhoto.serverId = assetId + "__" + newPhoto.label

        val factory = controller.physicalForNewPhoto
        var newPhysical: Physical? = null

        if (factory != null) {
            // Capture is launched against the physical returned by the factory, not the one that
            // was passed in.
            newPhysical = factory(newPhoto, physical)
        }

        if (newPhysical != null) {
            controller.launchPhotoFile(newPhoto, newPhysical)
        } else {
            val msg = "Can't create new physical data after add additional photo"
            ErrorLogger.logMessage(msg)
            Toast.makeText(controller.activity, msg, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onPhotoDeleteClicked(controller: AdditionalPhotoController, physical: Physical, item: PhotoItem) {
        controller.showRemoveConfirmation(item, physical)
    }

    private fun onPhotoOpenClicked(controller: AdditionalPhotoController, physical: Physical, item: PhotoItem) {
        controller.launchPhotoById(item.id, physical)
    }

    /**
     * The adapter's second lambda argument arrives here as action. The value 2 opens the viewer
     * only when a non-blank local path exists and otherwise does nothing, while any other value
     * shows the photo action dialog.
     */
    private fun onPhotoActionSelected(controller: AdditionalPhotoController, adapter: FlexboxTagAdapter, physical: Physical, photoData: PhotoItem, action: Int) {
        if (action == 2) {
            val path = photoData.localPath
            if (path != null && !path.isBlank()) {
                openPhotoImage(photoData, adapter, controller)
            }
            return
        }

        PhotoCaptureHelper.showPhotoActionDialog(controller.activity) { act ->
            onPhotoMenuAction(controller, photoData, physical, adapter, act)
        }
    }

    private fun onAddPhotoClicked(controller: AdditionalPhotoController, physical: Physical, adapter: FlexboxTagAdapter) {
        controller.showAddPhotoDialog(controller.fragmentManager) { newPhoto ->
            handleNewPhoto(physical, controller, adapter, newPhoto)
        }
    }

    private fun onPhotoActionClicked(controller: AdditionalPhotoController, physical: Physical, adapter: FlexboxTagAdapter, state: Int, item: PhotoItem) {
        // Only states 1 and 4 start a download; any other state is ignored.
        if (state == 1 || state == 4) {
            if (!DeviceUtils.isNetworkAvailable(controller.activity)) {
                val context = controller.activity
                // A VellaRio activity shows the notice through its own showAlertDialog, and other
                // activities get a plain AlertDialog with an OK button.
                when (context) {
                    is VellaRio -> {
                        val title = context.getString(StringResourceIds.alert_title_information)
                        val message = context.getString(StringResourceIds.text_no_internet)
                        context.showAlertDialog(title, message)
                    }
                    else -> {
                        AlertDialog.Builder(context)
                            .setTitle(context.getString(StringResourceIds.alert_title_information))
                            .setMessage(context.getString(StringResourceIds.text_no_internet))
                            .setPositiveButton(StringResourceIds.alert_button_ok) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                }
                return
            }

            val photosDir = AdditionalPhotoHelper.getAdditionalPhotosDir(controller.activity, physical)

            ImageDownloader.requestImage(
                controller.activity,
                item.remotePath,
                photosDir,
                onSuccess = { photoPath -> onPhotoDownloaded(adapter, item, controller, physical, photoPath) },
                onFailure = { errorCode, bodyResponse, throwable -> markPhotoFailed(adapter, item, errorCode, bodyResponse, throwable) }
            )

            // The state is set to 2 after requestImage returns, while the callbacks below later
            // set the local path or call retryPhoto.
            adapter.updateState(item.id, 2)
        }
    }

    private fun onPhotoMenuAction(controller: AdditionalPhotoController, photoData: PhotoItem, physical: Physical, adapter: FlexboxTagAdapter, action: Int) {
        // Menu value 10 opens the viewer and 11 starts a new capture for the same photo; other
        // values are ignored.
        when (action) {
            10 -> openPhotoImage(photoData, adapter, controller)
            11 -> controller.launchPhotoById(photoData.id, physical)
        }
    }

    private fun onPhotoDownloaded(adapter: FlexboxTagAdapter, item: PhotoItem, controller: AdditionalPhotoController, physical: Physical, photoPath: String) {
        // The adapter gets the new path first, so the item updates even when no onPhotoSaved
        // callback is set.
        adapter.updateLocalPath(item.id, photoPath)
        if (controller.onPhotoSaved != null) {
            val callback = controller.onPhotoSaved
            val photoData = AdditionalPhotoHelper.findPhotoByLocalId(physical, item.id)
            val needCallback = photoData != null

            if (needCallback) {
                callback?.invoke(photoData!!, physical, photoPath)
                return
            }

            val message = "Can't find photo data with local ID of '" + item.id + "'"
            // Thrown only when a save callback exists but the item id matches no PhotoModel in
            // this physical.
            throw IllegalStateException(message)
        }
    }

    private fun markPhotoFailed(adapter: FlexboxTagAdapter, item: PhotoItem, errorCode: Int, bodyResponse: String?, throwable: Throwable?) {
        // Hands the item back to the adapter's retry handling, using only its id.
        adapter.retryPhoto(item.id)
    }

    private fun showRemoveConfirmation(photoData: PhotoItem, physical: Physical) {
        // Example: label Front becomes ' "Front"', with a leading space and quotes, as the message
        // format argument.
        val label = " \"" + photoData.label + "\""

        activity.showConfirmationMessage(
            {
                setTitle(activity.getString(StringResourceIds.text_photo_removal))
                setMessage(activity.getString(StringResourceIds.text_are_you_sure_want_to_remove_photo, label))
            },
            {
                // Runs only after the user confirms in the dialog.
                removePhoto(photoData, physical, activity, this)
            }
        )
    }

    private fun openPhotoImage(photoData: PhotoItem, adapter: FlexboxTagAdapter, controller: AdditionalPhotoController) {
        var localPath = photoData.localPath

        // treat a blank local path as missing
        if (localPath != null && localPath.isBlank()) {
            localPath = null
        }

        // open viewer for the image or show message with error
        if (localPath != null) {
            // The viewer gets a one-element list holding just this photo's path.
            PhotoCaptureHelper.openImageViewer(controller.activity, controller.fragmentManager, listOf(localPath))
        } else {
            val context = controller.activity
            val message = context.getString(StringResourceIds.text_image_is_unavailable)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Deletes the record only on the server, and nothing on the device here; a lookup miss is
     * logged and no request is made.
     */
    private fun removePhoto(photoData: PhotoItem, physical: Physical, activity: AppCompatActivity, controller: AdditionalPhotoController) {
        val photoId = photoData.id
        val findData = AdditionalPhotoHelper.findPhotoByLocalId(physical, photoId)

        if (findData == null) {
            val message = "Can't find photo data with local ID of '" + photoId + "'"
            ErrorLogger.logMessage(message)
            return
        }

        // On failure, a server-side rejection passes a null error to logError, and the user sees a
        // short deletion-failed toast.
        AdditionalPhotoHelper.deletePhoto(
            controller.activity,
            findData,
            physical,
            onSuccess = {
                controller.onPhotoRemoved?.invoke(findData, physical)
            },
            onFailure = { code, body, error ->
                ErrorLogger.logError(error)
                Toast.makeText(
                    controller.activity,
                    StringResourceIds.activity_physical_check_additional_photo_deletion_failed,
                    Toast.LENGTH_SHORT
                ).show()
            }
        )
    }
}
