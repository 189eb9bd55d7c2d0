package id.mit.ineom.mobile.android.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.ui.ImageCallback
import crypto.AesCipher
import app.ui.binding2.PictureChooserBinding
import id.mit.enggano.android.picker.camera.CameraConfig
import id.mit.enggano.android.picker.camera.OcrCameraFragment
import id.mit.enggano.android.player.image_viewer.ImageViewerDialogFragment
import id.mit.ineom.m.android.db.MaintenanceForm
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.CGISite
import com.otaliastudios.cameraview.controls.Engine
import maintenance.ResMgmtUtil
import app.maps.MapHelper
import api.json.PrefsHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref

/**
 * Reusable photo capture, save, watermark, and EXIF helpers.
 */
object PhotoCaptureHelper {

    // -------------------------------------------------------------------------
    // buildSiteInfoLines
    // -------------------------------------------------------------------------

    /**
     * Builds the two watermark text blocks (labels and values)
     * displayed as the photo info overlay.
     */
    @JvmStatic
    fun buildSiteInfoLines(
        context: Context,
        maintenanceFormId: Int,
        cgiStr: String?,
        coveringSite: CGISite?,
        latitude: Double,
        longitude: Double,
        siteCode: String?,
        ticketNumber: String?,
        siteCoordinate: Location?,
        maxSiteDistance: Double?,
        isCheckInByApproval: Boolean,
        isInSiteTrackingEnabled: Boolean,
        isCheckInSimulated: Boolean
    ): List<String> {
        val infos = ArrayList<String>()
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val today = calendar.time
        // ZZZ prints the numeric zone offset, e.g. +0700.
        val dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZ", Locale.getDefault()).format(today)
        // Up to five fractional digits with the locale's decimal separator, e.g. -6.2000001 is
        // shown as -6.2, or -6,2 in a comma-decimal locale.
        val format = NumberFormat.getNumberInstance(Locale.getDefault()) as DecimalFormat
        format.applyPattern("#.#####")
        val currentLocation = Location("current").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
        val coveringSiteInfo: String = if (coveringSite != null) {
            val coveringSiteLoc = Location("").apply {
                this.latitude = coveringSite.siteLatitude
                this.longitude = coveringSite.siteLongitude
            }
            // Distance in meters from the covering site to the current position.
            val distance = coveringSiteLoc.distanceTo(currentLocation).toDouble()
            val cSiteCode = coveringSite.siteCode ?: "-"
            val cSiteOperator = coveringSite.siteOperatorName ?: "-"
            "$cSiteCode $cSiteOperator" + " (" + MapHelper.formatDistance(distance) + ")"
        } else {
            "-"
        }

        // Distance to site field
        var siteDistInfo: String? = null
        if (siteCoordinate != null) {
            // The value reads as the distance to the site, then " / max" when a limit is given,
            // then the check-in status text when it is not blank.
            val maxSiteInfo: String =
                if (maxSiteDistance != null) " / ${MapHelper.formatDistance(maxSiteDistance)}" else ""
            siteDistInfo = MapHelper.formatDistance(
                currentLocation.distanceTo(siteCoordinate).toDouble()
            ) + maxSiteInfo
            val statusText = ResMgmtUtil.getCheckInStatusText(
                context, isCheckInByApproval, isInSiteTrackingEnabled, isCheckInSimulated
            )
            if (statusText != null && !statusText.isBlank()) {
                siteDistInfo = "$siteDistInfo $statusText"
            }
        }

        val realm = RealmHelper(context).getRealm()
        val form = realm.h1(MaintenanceForm::class.java).w("id", maintenanceFormId).D()
        // A stored literal "null" string counts as missing.
        val companyName =
            if (form?.companyName != null && form.companyName != "null") form.companyName else "-"
        val qCgi = if (cgiStr != null && !cgiStr.isBlank()) cgiStr else "-"
        // Explicit arguments win over the form's values; only null falls back, so a blank argument
        // stays blank, unlike the CGI, which also falls back when blank.
        val qSiteCode = siteCode ?: (form?.siteCode ?: "-")
        val qTicketNo = ticketNumber ?: (form?.ticketNumber ?: "-")
        // Values are interpolated before trimIndent, so a value containing a newline shifts every
        // following line against its label.
        val footerStr = """
                $qSiteCode
                $coveringSiteInfo
                ${siteDistInfo ?: "-"}
                $qTicketNo
                $companyName
                $dateTime
                ${format.format(latitude)}/${format.format(longitude)}/$qCgi
                """.trimIndent()
        // Seven labels matching the seven footer lines by position; adding or reordering a field
        // must change both.
        infos.add("Site ID\nCovered By\nDistance to Site\nTT Number\nMitra\nPic. Taken\nLat/Lon/CGI")
        infos.add(footerStr)
        return infos
    }

    // -------------------------------------------------------------------------
    // openImageViewer
    // -------------------------------------------------------------------------

    /**
     * Shows the in-app image viewer for a list of image paths.
     */
    @JvmStatic
    fun openImageViewer(
        context: Context,
        fm: FragmentManager,
        allImgPaths: MutableList<String>?
    ): ImageViewerDialogFragment {
        return ResMgmtUtil.showImageViewerForPaths(context, fm, allImgPaths)
    }

    // -------------------------------------------------------------------------
    // registerImageCapture
    // -------------------------------------------------------------------------

    /**
     * Registers [ImageCaptureContract] against the given [activity] and
     * attaches [onResult] as the callback.
     */
    @JvmStatic
    fun <T> registerImageCapture(
        activity: ComponentActivity,
        onResult: (ImageCaptureContract.Output<T>) -> Unit
    ): ActivityResultLauncher<ImageCaptureContract.Input<T>> {
        // registerForActivityResult has to be called before the activity reaches STARTED,
        // typically while it is being created.
        return activity.registerForActivityResult(ImageCaptureContract<T>()) { result ->
            processResult(onResult, result)
        }
    }

    /**
     * Handles the raw result of [ImageCaptureContract] — on failure deletes
     * the file and clears its path, then forwards the result to the caller.
     */
    private fun <T> processResult(
        onResult: (ImageCaptureContract.Output<T>) -> Unit,
        result: ImageCaptureContract.Output<T>
    ) {
        var finalResult: ImageCaptureContract.Output<T> = result
        // On failure, a file still named by the result is deleted and its path cleared before the
        // caller sees it.
        if (!result.isSuccess) {
            val path = result.localPath
            if (path != null && !path.isBlank()) {
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                }
                finalResult = result.copy(localPath = null)
            }
        }
        onResult(finalResult)
    }

    // -------------------------------------------------------------------------
    // writeExifLocation
    // -------------------------------------------------------------------------

    /**
     * Writes the GPS tags, the encrypted GPS coordinates and an optional
     * encrypted CGI string to the image's EXIF `UserComment` tag, and
     * clears the `iNeOMSystemNote` attribute.
     */
    fun writeExifLocation(
        path: String?,
        latitude: Double,
        longitude: Double,
        cgi: String?
    ) {
        // Any failure, including a null path, is only printed; the image then keeps whatever EXIF
        // it had.
        try {
            val originalExif = ExifInterface(path!!)
            var userComment: String
            var lat = latitude
            var lng = longitude
            // A coordinate of exactly 0.0 on either axis is taken as no fix: no GPS tags are
            // written and both encrypted coordinate fields stay empty.
            if (latitude == 0.0 || longitude == 0.0) {
                userComment = ""
                userComment += ","
            } else {
                // Encryption runs on the signed values, before the sign is moved into the Ref tags
                // below.
                val encLatHex = AesCipher.toHex(AesCipher.getInstance().encrypt(lat.toString()))
                val encLngHex = AesCipher.toHex(AesCipher.getInstance().encrypt(lng.toString()))
                userComment = "$encLatHex,$encLngHex"
                if (lat < 0) {
                    originalExif.setAttribute("GPSLatitudeRef", "S")
                    lat *= -1.0
                } else {
                    originalExif.setAttribute("GPSLatitudeRef", "N")
                }
                // Zero longitude never reaches this branch, so the only W case here is a negative
                // value, made positive for the degrees string.
                if (lng > 0) {
                    originalExif.setAttribute("GPSLongitudeRef", "E")
                } else {
                    originalExif.setAttribute("GPSLongitudeRef", "W")
                    lng *= -1.0
                }
                // The tag takes the absolute value as rational degrees,minutes,seconds; the
                // hemisphere comes only from the Ref tags.
                originalExif.setAttribute("GPSLatitude", toExifRational(lat))
                originalExif.setAttribute("GPSLongitude", toExifRational(lng))
            }
            // UserComment always holds three comma-separated fields: encrypted latitude, longitude
            // and CGI. With no fix and no CGI it is ",,"; with a fix and no CGI it ends in a
            // trailing comma.
            if (cgi != null) {
                val encCgiHex = AesCipher.toHex(AesCipher.getInstance().encrypt(cgi))
                userComment += ",$encCgiHex"
            } else {
                userComment += ","
            }
            if (userComment.isNotEmpty()) {
                originalExif.setAttribute("UserComment", userComment)
                originalExif.setAttribute("iNeOMSystemNote", "")
            }
            originalExif.saveAttributes()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun toExifRational(value: Double): String {
        val abs = Math.abs(value)
        val degrees = abs.toInt()
        val minutesFull = (abs - degrees) * 60.0
        val minutes = minutesFull.toInt()
        val secondsMilli = ((minutesFull - minutes) * 60.0 * 1000.0).toLong()
        return "$degrees/1,$minutes/1,$secondsMilli/1000"
    }

    // -------------------------------------------------------------------------
    // createCameraPicker
    // -------------------------------------------------------------------------

    /**
     * Builds the [OcrCameraFragment] for in-app photo capture
     * and registers its [ImageCallback] to store the captured bitmap.
     *
     * [onBitmapReady] receives the saved bitmap and its file path.
     *
     * The returned [OcrCameraFragment] is configured but NOT shown;
     * the caller is responsible for placing it in the FragmentManager.
     */
    fun createCameraPicker(
        context: Context,
        imageFileName: String,
        photoLabel: String,
        cgi: String?,
        latitude: Double,
        longitude: Double,
        watermarkInfo: List<String>,
        structureVersion: String?,
        onBitmapReady: ((bitmap: Bitmap, imagePath: String) -> Unit)?,
        onCameraError: ((error: Exception) -> Unit)?
    ): OcrCameraFragment {
        val link = CameraConfig(context).apply {
            // Matches the 1080 long-side limit applied when saving.
            maxLength = 1080
            isCropEnabled = false
            setSoundEnabled(PrefsHelper.getBoolean(context, "basic.device.camera.sound", true))
            setSnapshotMode(
                PrefsHelper.getBoolean(context, "basic.device.camera.snapshotmode", false))
            cameraEngine = if (PrefsHelper.getBoolean(
                    context,
                    "basic.device.camera.camera2engine",
                    true
                )
            ) {
                Engine.CAMERA2
            } else {
                Engine.CAMERA1
            }
            aspectRatio = if (PrefsHelper.getBoolean(
                    context,
                    "basic.device.camera.widescreen",
                    false
                )
            ) {
                CameraConfig.AspectRatio.WIDESCREEN
            } else {
                CameraConfig.AspectRatio.FULL_IMAGE
            }
            // A null version counts as "v3", so the preview shows unless another version is given.
            isShowPreview = "v3" == (structureVersion ?: "v3")
        }
        val cameraFragment = OcrCameraFragment.newInstance(link)
        val fragRef = cameraFragment
        cameraFragment.setResultListener(object : ImageCallback() {
            override fun onImage(bmp: Bitmap) {
                val result = saveWatermarkedBitmap(
                    bmp, context, imageFileName = imageFileName,
                    photoLabel = photoLabel, latitude = latitude,
                    longitude = longitude, watermarkInfo = watermarkInfo,
                    cgi = cgi, structureVersion = structureVersion,
                    onCameraError = onCameraError
                )
                onBitmapReady?.invoke(result.first, result.second)
            }

            // Camera text messages reach the user as a toast and the caller as an error.
            override fun onText(message: String) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                onCameraError?.invoke(Exception(message))
            }

            // Reads the first two watermark entries, so watermarkInfo must hold at least two here
            // even though saving accepts fewer.
            override fun onSize(cameraWidth: Int, cameraHeight: Int) {
                val measureWatermarkHeight = WatermarkUtils2.measureWatermarkHeight(
                    context, cameraWidth,
                    watermarkInfo[0], watermarkInfo[1]
                )
                fragRef.setControlAreaHeight(measureWatermarkHeight)
            }
        })
        return cameraFragment
    }

    // -------------------------------------------------------------------------
    // createImageCaptureIntent
    // -------------------------------------------------------------------------

    /**
     * Creates the system camera intent for image capture.
     *
     * Returns a [Pair] of the [Intent] and the pre-computed
     * local save path.
     *
     * @param context         Context used to build the file URI
     * @param folder          Folder path (default: asset dir)
     * @param imageFileName   Pre-built file name (default: assim timestamp)
     */
    fun createImageCaptureIntent(
        context: Context,
        folder: String?,
        imageFileName: String?
    ): Pair<Intent, String> {
        val dirName: String = folder ?: StorageDirs.getDefaultAssetDir(context)
        val fileName: String = imageFileName
            ?: (SimpleDateFormat("yyyyMMdd_HHmmss.SSS", Locale.getDefault()).format(Date()) + ".assim")
        val path = "$dirName/$fileName"
        val uri: Uri = DeviceUtils.getUriForFile(context, File(path))
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }
        return intent to path
    }

    // -------------------------------------------------------------------------
    // saveWatermarkedBitmap
    // -------------------------------------------------------------------------

    /**
     * Resizes, optionally watermarks, and saves the captured [bmp] to disk,
     * then writes EXIF location metadata.
     *
     * Returns a [Pair] of the potentially-watermarked [Bitmap] and
     * the path of the saved JPEG file.
     */
    fun saveWatermarkedBitmap(
        bmp: Bitmap,
        context: Context,
        saveFolder: String? = null,
        imageFileName: String,
        photoLabel: String,
        latitude: Double,
        longitude: Double,
        watermarkInfo: List<String>?,
        cgi: String? = null,
        structureVersion: String? = null,
        onCameraError: ((Exception) -> Unit)? = null
    ): Pair<Bitmap, String> {
        val saveFolder2 = saveFolder ?: StorageDirs.getMaintenanceDir(context)
        val path = "$saveFolder2/$imageFileName"
        var resultBitmap = bmp
        try {
            FileUtils.prepareFile(path)

            val MAX_SIZE = 1080
            val width: Int
            val height: Int
            // Scales so the longer side is 1080 and the ratio is kept, e.g. 4000x3000 gives ratio
            // 3.7037 and 1080x810; a square image over the limit takes the else branch and becomes
            // 1080x1080. Images within 1080 on both sides keep their size.
            if (resultBitmap.width > MAX_SIZE || resultBitmap.height > MAX_SIZE) {
                if (resultBitmap.width > resultBitmap.height) {
                    val ratio = resultBitmap.width.toFloat() / MAX_SIZE
                    width = MAX_SIZE
                    height = (resultBitmap.height / ratio).toInt()
                } else {
                    val ratio = resultBitmap.height.toFloat() / MAX_SIZE
                    width = (resultBitmap.width / ratio).toInt()
                    height = MAX_SIZE
                }
            } else {
                width = resultBitmap.width
                height = resultBitmap.height
            }
            resultBitmap = Bitmap.createScaledBitmap(resultBitmap, width, height, true)

            // Any existing file at the path is removed first so the JPEG is written fresh.
            val oldFile = File(path)
            if (oldFile.exists()) {
                oldFile.deleteRecursively()
            }
            val out: OutputStream = FileOutputStream(path)

            // Add site info watermark if available; the layout depends on the structure version
            if (watermarkInfo != null && watermarkInfo.size > 1) {
                if (structureVersion == "v3") {
                    resultBitmap = WatermarkUtils2.addLogoWatermarkWithFooter(context,
                        bitmap = resultBitmap,
                        headerLine1 = watermarkInfo[0],
                        headerLine2 = watermarkInfo[1],
                        footerText = photoLabel
                    )
                } else {
                    resultBitmap = WatermarkUtils2.addLogoFooterWatermark(
                        context.resources,
                        resultBitmap,
                        watermarkInfo[0],
                        watermarkInfo[1],
                        photoLabel, context
                    )
                }
            }
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
            out.flush()
            out.close()

            // EXIF is written only after the stream is closed, because ExifInterface reads and
            // rewrites the finished file.
            writeExifLocation(path, latitude, longitude, cgi)
        } catch (e: IOException) {
            // Only IOException is caught; the returned path may then point at a missing or partial
            // file, and the bitmap is whatever state it had reached.
            e.printStackTrace()
            onCameraError?.invoke(e)
        }
        return resultBitmap to path
    }

    /**
     * Overload that accepts a [Map] watermark instead of a [List]:
     * keys form the left text block, values the right one.
     */
    fun saveWatermarkedBitmapWithInfo(
        bmp: Bitmap,
        context: Context,
        saveFolder: String? = null,
        imageFileName: String,
        photoLabel: String,
        latitude: Double,
        longitude: Double,
        watermarkInfo: Map<String, String>? = null,
        cgi: String? = null,
        structureVersion: String? = null,
        onCameraError: ((Exception) -> Unit)? = null
    ): Pair<Bitmap, String> {
        var watermarkLeftText = ""
        var watermarkRightText = ""
        // Entries are joined by newlines in the map's iteration order, keys on the left and values
        // on the right. An empty or null map still yields two empty strings, which passes the size
        // check and draws an empty watermark.
        val info = watermarkInfo ?: emptyMap()
        for ((label, value) in info.entries) {
            // A separator is added before every entry but the first, so both sides stay aligned
            // even when a label or value is blank.
            if (label != info.keys.first()) watermarkLeftText += "\n"
            if (label != info.keys.first()) watermarkRightText += "\n"
            watermarkLeftText += label
            watermarkRightText += value.toString()
        }
        val list = listOf(watermarkLeftText, watermarkRightText)
        return saveWatermarkedBitmap(
            bmp, context, saveFolder, imageFileName, photoLabel,
            latitude, longitude, list, cgi, structureVersion, onCameraError
        )
    }

    // -------------------------------------------------------------------------
    // Helper: bind dialog action + visibility
    // -------------------------------------------------------------------------

    private fun bindDialogAction(
        onAction: (Int) -> Unit,
        autoDismissDialogAfterAction: Boolean,
        dialogRef: Ref.ObjectRef<AlertDialog?>,
        view: View,
        actionCode: Int
    ) {
        view.setOnClickListener {
            onAction(actionCode)
            if (autoDismissDialogAfterAction) {
                dialogRef.element?.dismiss()
            }
        }
    }

    /**
     * Shows the photo action menu dialog (Preview/New/Browse/Download/Edit/Delete).
     *
     * @param context       Context for inflating the dialog layout
     * @param actionVisibilityMap Map of "visibility_*" keys → VISIBLE/GONE to set on views
     * @param autoDismissDialogAfterAction  Whether to dismiss after each action
     * @param action        Callback invoked with the action code (10-15) when a button is clicked
     */
    fun showPhotoActionDialog(
        context: Context,
        actionVisibilityMap: Map<String, Int>? = null,
        autoDismissDialogAfterAction: Boolean = true,
        action: (Int) -> Unit
    ) {
        val dialogRef: Ref.ObjectRef<AlertDialog?> = Ref.ObjectRef<AlertDialog?>()

        // Inflate the picture chooser view
        val binding = PictureChooserBinding.inflate(LayoutInflater.from(context), null, false)

        // Bind all 6 action containers in a loop
        val actionContainers = listOf(
            binding.containerPhotoPreview to 10,
            binding.containerPhotoNew to 11,
            binding.containerPhotoBrowse to 12,
            binding.containerPhotoDownload to 13,
            binding.containerDeletePhoto to 14,
            binding.containerEditPhoto to 15
        )
        for ((view, actionCode) in actionContainers) {
            bindDialogAction(action, autoDismissDialogAfterAction, dialogRef, view, actionCode)
        }

        // Apply visibility overrides from the map
        if (actionVisibilityMap != null) {
            for ((key, visibility) in actionVisibilityMap) {
                // Unknown keys are ignored; the value is applied as given, e.g. View.GONE.
                when (key) {
                    "visibility_download_image" -> binding.containerPhotoDownload.visibility = visibility
                    "visibility_take_new_image" -> binding.containerPhotoNew.visibility = visibility
                    "visibility_delete_image" -> binding.containerDeletePhoto.visibility = visibility
                    "visibility_preview_image" -> binding.containerPhotoPreview.visibility = visibility
                    "visibility_browse_image" -> binding.containerPhotoBrowse.visibility = visibility
                    "visibility_edit_image" -> binding.containerEditPhoto.visibility = visibility
                }
            }
        }

        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
        // Listeners read the reference at click time, after it is set here, so auto-dismiss
        // reaches this dialog.
        dialogRef.element = dialog
        dialog.show()
    }

    // -------------------------------------------------------------------------
    // ImageCaptureContract — inner class wrapping ActivityResultContract
    // -------------------------------------------------------------------------

    /**
     * Contract for capturing a photo via the default system camera.
     *
     * Takes an [Input] object. Returns an [Output] containing:
     *  - `isSuccess`: true if the capture was successful
     *  - `localPath`: path of the image file (cleared after failure by [registerImageCapture])
     *  - `data`:      the data object of the input (preserved for context)
     */
    class ImageCaptureContract<T> : ActivityResultContract<ImageCaptureContract.Input<T>, ImageCaptureContract.Output<T>>() {

        override fun createIntent(context: Context, input: Input<T>): Intent {
            // The input is kept beside the contract because parseResult receives only the result
            // code; a screen recreated while the camera app is open registers a new instance, which
            // reads it from there. parseResult throws if no createIntent ran in this process
            // before the result arrives.
            pendingInput = input

            val localPath = input.localPath
            val file = File(localPath)

            if (!file.exists()) {
                val fileDir = file.parentFile
                if (fileDir != null) {
                    if (!fileDir.exists()) {
                        // The empty file is created only when its parent folder was missing and
                        // got created here; when the folder already exists nothing is created and
                        // the camera app writes the file itself.
                        if (fileDir.mkdirs()) {
                            file.createNewFile()
                        }
                    }
                }
            }

            val fileUri = DeviceUtils.getUriForFile(context, File(localPath))

            return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                MediaStore.EXTRA_OUTPUT, fileUri
            )
        }

        /**
         * Returning null means the camera activity is always launched.
         */
        override fun getSynchronousResult(
            context: Context, input: Input<T>
        ): SynchronousResult<Output<T>>? {
            return null
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Output<T> {
            @Suppress("UNCHECKED_CAST")
            val input = pendingInput as Input<T>?
                ?: throw IllegalStateException("Null input data when parsing the result of activity")

            val isSuccess = resultCode == Activity.RESULT_OK
            // On cancel or error the path is still returned, so the file the camera was pointed
            // at can be removed by the caller.
            val savedPath = input.localPath

            return Output(
                isSuccess = isSuccess, localPath = savedPath, data = input.data
            )
        }

        /**
         * @property localPath Full path of the image file
         * @property data      The caller's arbitrary object, preserved in the result
         */
        data class Input<T>(
            val localPath: String, val data: T
        )

        /**
         * @property isSuccess true if user completed the capture, false otherwise
         * @property localPath path of the image file; on failure it may be partial or missing
         * @property data      The same object that was passed into [Input]
         */
        data class Output<T>(
            val isSuccess: Boolean, val localPath: String?, val data: T
        )

        companion object {
            private var pendingInput: Input<*>? = null
        }
    }
}
