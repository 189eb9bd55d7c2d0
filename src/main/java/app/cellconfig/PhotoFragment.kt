/*
 * Shows a full-screen dialog for managing a grid of asset photos that come from either a Physical
 * record or an additional photo config. The user adds entries with a label and note, takes or
 * picks an image, deletes or previews entries, and downloads missing images from the server. The
 * host activity is captured in onAttach and the factory arguments are read in onCreate. setupViews
 * then fills the shared photos list, which the adapter, the dialogs and the saver all index by
 * position. Taking or picking a photo sets selectedPosition, imagePath and imageName before
 * saveBitmap reads them to write a watermarked JPEG. Saving copies the list into Realm, passes it
 * to the host and to any PhotoListCallback, and closes the dialog.
 */
package app.cellconfig

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView

import cz.msebera.android.httpclient.Header

import id.mit.enggano.android.picker.camera.CameraConfig
import id.mit.enggano.android.picker.camera.OcrCameraFragment

import id.mit.ineom.m.android.PhotoGallery
import id.mit.ineom.m.android.VellaRio
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.AssetConfigPhoto
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.AssetAdditionalPhotoConfig
import id.mit.ineom.m.android.model.Physical
import id.mit.ineom.m.android.model.form.CommonField
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.FragmentTransactions
import id.mit.ineom.mobile.android.util.StorageDirs
import id.mit.ineom.mobile.android.util.UiUtils
import id.mit.ineom.mobile.android.util.WatermarkUtils2

import cameracontrols.Engine
import cameracontrols.Facing

import io.realm.Realm
import io.realm.RealmList

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import api.json.ApiClient
import api.json.PrefsHelper

import app.assethistory.PhotoSheet
import app.bottomsheet.NotificationDialog
import app.callbacks3.AssetPhysicalView
import app.callbacks3.TriggerHost
import theme.ColorRes
import app.resources3.FormBuilder
import app.ui.ImageCallback
import app.ui.binding2.AssetPhotoConfigBinding
import app.ui.binding2.DialogEditConfigPhotoBinding
import app.ui4.AssetPhotoAdapter
import textformat.toDialogTitle

import files.FileUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The host activity must implement TriggerHost and AssetPhysicalView, which onAttach checks. Label
 * edits, saving and EXIF writing also cast it to VellaRio.
 */
class PhotoFragment : AppCompatDialogFragment() {

    companion object {
        /**
         * Argument keys shared by the two factories and onCreate. A key renamed on one side is
         * silently read as absent.
         */
        private const val EXTRA_PHOTO = "PHOTOS"
        private const val EXTRA_TYPE = "TYPE"
        private const val EXTRA_TICKET_ID = "TICKET_ID"
        private const val EXTRA_TICKET_NUMBER = "TICKET_NUMBER"
        private const val EXTRA_PHYSICAL = "EXTRA_PHYSICAL"

        /**
         * The given type becomes photoType. A non-empty value switches file names to the
         * Panoramic_ form and the watermark to the site-ID layout.
         */
        @JvmStatic
        fun newInstanceForAdditional(
            additionPhoto: AssetAdditionalPhotoConfig,
            type: String?,
            paramTicketId: String,
            paramTicketNumber: String
        ): PhotoFragment {
            val instance = PhotoFragment()
            val args = Bundle()
            args.putString(EXTRA_TYPE, type)
            args.putParcelable(EXTRA_PHOTO, additionPhoto)
            args.putString(EXTRA_TICKET_ID, paramTicketId)
            args.putString(EXTRA_TICKET_NUMBER, paramTicketNumber)
            instance.arguments = args
            return instance
        }

        /**
         * Stores an empty type whatever type is passed, so photoType stays empty and file names
         * and watermarks use the physical's survey barcode.
         */
        @JvmStatic
        fun newInstanceForPhysical(
            physical: Physical,
            type: String?,
            paramTicketId: String,
            paramTicketNumber: String
        ): PhotoFragment {
            val instance = PhotoFragment()
            val args = Bundle()
            args.putString(EXTRA_TYPE, "")
            args.putParcelable(EXTRA_PHYSICAL, physical)
            args.putString(EXTRA_TICKET_ID, paramTicketId)
            args.putString(EXTRA_TICKET_NUMBER, paramTicketNumber)
            instance.arguments = args
            return instance
        }
    }

    private lateinit var viewBinding: AssetPhotoConfigBinding
    /**
     * When set, this is both the source of configPhotos and the object updated on save. It stays
     * null when the fragment is built for an additional config.
     */
    private var physical: Physical? = null
    private var baseCallback: TriggerHost? = null
    private lateinit var vellaRioCallback: AssetPhysicalView

    private lateinit var mContext: Context
    private var photoAdapter: AssetPhotoAdapter? = null
    /**
     * Index into photos used by takePhoto, pickLauncher and saveBitmap. addPhoto and beginEdit set
     * it before any capture starts.
     */
    private var selectedPosition = 0
    /**
     * True from beginEdit until stopCamera or a failed download. While it is true, back leaves
     * camera mode instead of asking to save.
     */
    private var pendingEdit = false
    /**
     * Created lazily by initCamera on the first capture, then paused and resumed for later
     * captures.
     */
    private var cameraFragment: OcrCameraFragment? = null
    private var cameraReady = false
    private var additionalPhotoConfig: AssetAdditionalPhotoConfig? = null
    private var photoListListener: PhotoListCallback? = null
    /**
     * Sent as the "type" parameter of every image download request.
     */
    private val key = "siteoperatorassetsurveyview"
    /**
     * Working list bound to the adapter. Label, note and name changes live here until savePhotos
     * copies them into Realm. Entries may be null, so most reads use safe calls.
     */
    private val photos = ArrayList<AssetConfigPhoto?>()
    /**
     * Target path and file name for the next saved image. takePhoto and pickLauncher assign them,
     * and saveBitmap reads them.
     */
    private var imagePath = ""
    private var imageName = ""
    private var ticketId = ""
    private var ticketNumber = ""
    private var jpgName = ""
    private var photoType = ""

    /**
     * Receives the fragment's own photos list when savePhotos runs.
     */
    interface PhotoListCallback {

        fun onPhotosChanged(photoList: ArrayList<AssetConfigPhoto?>)
    }

    fun setPhotoListCallback(listener: PhotoListCallback) {
        photoListListener = listener
    }

    // Stores a photo fetched from the server in the asset directory and refreshes its grid item
    class PhotoDownloadHandler(
        private val fragmentPosition: Int,
        private val fileName: String,
        val fragment: PhotoFragment
    ) : LoadingResponseHandler(null) {

        /**
         * A failed download only clears pendingEdit and leaves the grid item unchanged.
         */
        override fun onFailure(
            statusCode: Int,
            headers: Array<Header?>?,
            responseBody: ByteArray?,
            error: Throwable?
        ) {
            super.onFailure(statusCode, headers, responseBody, error)
            fragment.pendingEdit = false
        }

        override fun onStart() {
            super.onStart()
            Log.d("DOWNLOAD_IMAGE", "Loading from postion-${fragmentPosition} ...")
        }

        /**
         * If the body is non-empty and decodes as an image, it is re-encoded as JPEG at quality
         * 50. An empty body marks the item unavailable. A body that decodes to no bitmap is only
         * logged and the item is left as it was.
         */
        override fun onSuccess(statusCode: Int, headers: Array<Header?>?, responseBody: ByteArray?) {
            super.onSuccess(statusCode, headers, responseBody)

            val decodedBody = String(responseBody!!, Charsets.UTF_8)

            if (responseBody.isNotEmpty() && decodedBody.isNotEmpty()) {
                val bitmap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.size)
                if (bitmap == null) {
                    Log.d("DOWNLOAD_IMAGE", "Bitmap null")
                    return
                }
                // Only the first and last slash-separated parts are used. For "dir/img.jpg" the
                // file goes to <assetDir>/dir/img.jpg, and for "a/b/c.jpg" it goes to
                // <assetDir>/a/c.jpg. A name such as "siteoperatorassetsurvey_picture_v2/x.assim"
                // therefore lands where openGallery and updateWarningText look.
                val splitResult = Regex("/").split(fileName, 0).toTypedArray()
                val saveFileName: String
                if (splitResult.size > 1) {
                    Log.d("DOWNLOAD_IMAGE", "Result > 1")

                    val repository = File(
                        "${StorageDirs.getDefaultAssetDir(fragment.mContext)}/${splitResult[0]}"
                    )
                    // mkdirs creates the subdirectory on the first download and does nothing if it
                    // already exists.
                    repository.mkdirs()
                    saveFileName = splitResult.last()
                    val finalResult = File(repository, saveFileName)
                    // An existing file is deleted and recreated, so a new download always replaces
                    // the old image.
                    if (finalResult.exists()) {
                        finalResult.delete()
                    }
                    try {
                        finalResult.createNewFile()
                        val out = FileOutputStream(finalResult)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
                        out.flush()
                        out.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    Log.d("DOWNLOAD_IMAGE", "Result < 1")
                    // A name without a slash is written directly into the asset directory root.
                    val finalResult = "${StorageDirs.getDefaultAssetDir(fragment.mContext)}/${fileName}"
                    saveFileName = fileName
                    try {
                        FileOutputStream(finalResult).use { out ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // Stores the saved file name on the item at the position captured when the request
                // was made, then rebinds that grid cell.
                fragment.photos[fragmentPosition]?.photoName = saveFileName
                fragment.photoAdapter?.notifyItemChanged(fragmentPosition)
                Log.d("DOWNLOAD_IMAGE", "Bitmap Success")
            } else {
                // An empty response flags the item as unavailable for the adapter to show.
                fragment.photos[fragmentPosition]?.photoUnavailable = true
                fragment.photoAdapter?.notifyItemChanged(fragmentPosition)
                Log.d("DOWNLOAD_IMAGE", "Result null")
            }

        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both interfaces must be implemented by the same context. If not, attaching throws, so
        // mContext and the callbacks are always set once attached.
        if (context is TriggerHost && context is AssetPhysicalView) {
            baseCallback = context
            vellaRioCallback = context
            mContext = context
        } else {
            throw IllegalStateException("Activity must implements BaseActivityCallback and VellaRioListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each value is read only when its key exists. A missing key leaves physical or
        // additionalPhotoConfig null, or the string empty.
        arguments?.let {
            physical = if (it.containsKey(EXTRA_PHYSICAL)) {
                it.getParcelable<Physical>(EXTRA_PHYSICAL)!!
            } else {
                null
            }
            additionalPhotoConfig = if (it.containsKey(EXTRA_PHOTO)) {
                it.getParcelable<AssetAdditionalPhotoConfig>(EXTRA_PHOTO)!!
            } else {
                null
            }
            photoType = if (it.containsKey(EXTRA_TYPE)) {
                it.getString(EXTRA_TYPE)!!
            } else {
                ""
            }
            ticketId = if (it.containsKey(EXTRA_TICKET_ID)) {
                it.getString(EXTRA_TICKET_ID)!!
            } else {
                ""
            }
            ticketNumber = if (it.containsKey(EXTRA_TICKET_NUMBER)) {
                it.getString(EXTRA_TICKET_NUMBER)!!
            } else {
                ""
            }
        }
        // A no-title, device-default light theme, together with the MATCH_PARENT layout in
        // onStart, makes the dialog fill the screen.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }

    /**
     * Rotates the whole bitmap about its origin. createBitmap enlarges the bounds to fit, so a
     * 90-degree turn swaps width and height, and filtering smooths the result. saveBitmap uses it
     * to correct for display rotation.
     */
    fun rotateBitmap(angle: Int, bitmapSrc: Bitmap): Bitmap? {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(bitmapSrc, 0, 0, bitmapSrc.width, bitmapSrc.height, matrix, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Leaves fullscreen off so the list view shows a status bar in colorPrimaryDark.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog?.window?.statusBarColor = resources.getColor(R.color.colorPrimaryDark)
        viewBinding = AssetPhotoConfigBinding.inflate(requireActivity().layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Only the ACTION_UP back event is consumed and routed to handleBack. Returning true keeps
        // the dialog from treating it as a cancel, and all other keys pass through.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    handleBack()
                    return@setOnKeyListener true
                }
                false
            } else {
                false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its size is forced to fill the screen on every
        // start.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Visibility of the empty message and the grid depends on the source object's list, not on the
     * photos list.
     */
    private fun setupViews() {
        reloadPhotos()
        viewBinding.emptyMessageContainer.visibility = if (isPhotoListEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.configPhotoRecycler.visibility = if (isPhotoListEmpty().not()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.backState.setOnClickListener {
            handleBack()
        }
        viewBinding.saveState.setOnClickListener {
            confirmSave("SAVE")
        }
        viewBinding.fabShow.setOnClickListener {
            addPhoto()
        }
        updateWarningText()
    }

    /**
     * Always ends with a slash. Callers append "siteoperatorassetsurvey_picture_v2/<name>" to it.
     */
    private fun getImageDirectory(): String {
        return "${StorageDirs.getDefaultAssetDir(mContext)}/"
    }

    /**
     * The adapter calls this with the item position and stored name. The handler writes the file
     * and updates that same position.
     */
    private fun downloadImage(position: Int, imageName: String) {

        val params = ApiClient.buildCommonParams(mContext)
        params.put("type", key)
        params.put("filename", imageName)
        ApiClient.getRequest("get_image.json", params, PhotoDownloadHandler(position, imageName, this@PhotoFragment))
    }

    /**
     * Replaces the working list with the source list only when the source is non-empty. Otherwise
     * photos keeps its current contents. The adapter is rebuilt either way.
     */
    private fun reloadPhotos() {
        if (isPhotoListEmpty().not()) {
            photos.clear()
            getPhotoList()?.let {
                photos.addAll(it)
            }
        }
        setupRecycler()
    }

    /**
     * The adapter shares the photos list itself, so changing the list and then calling the notify
     * methods is enough to update the grid.
     */
    private fun setupRecycler() {
        viewBinding.configPhotoRecycler.run {
            photoAdapter = AssetPhotoAdapter(
                photos,
                getImageDirectory(),
                physical?.physicalGroup2?.name
            )
            photoAdapter?.setDownloadListener { position, imageName ->
                downloadImage(position, imageName)
            }
            // Maps adapter callbacks: onCapture asks to confirm deletion, onPreview opens the
            // gallery and onDelete opens the edit dialog.
            photoAdapter?.setActionListener(object : AssetPhotoAdapter.PhotoActionListener {
                override fun onCapture(position: Int) {
                    confirmDelete(position)
                }

                override fun onPreview(position: Int) {
                    openGallery(position)
                }

                override fun onDelete(position: Int) {
                    showEditPhotoDialog(position)
                }
            })
            // 16 dp is converted to pixels for the current density. The decoration's 2 matches the
            // GridLayoutManager span count.
            val spacingPx = DeviceUtils.dpToPx(context, 16)
            addItemDecoration(
                PhotoListFragment.GridSpacingDecoration(
                    2,
                    spacingPx,
                    true
                )
            )
            layoutManager = GridLayoutManager(
                mContext,
                2
            )
            adapter = photoAdapter
        }
    }

    /**
     * An additional config takes precedence over the physical's configPhotos.
     */
    private fun getPhotoList(): List<AssetConfigPhoto?>? {
        return if (additionalPhotoConfig != null) {
            additionalPhotoConfig?.photos
        } else {
            physical?.configPhotos
        }
    }

    /**
     * The order here is reversed from getPhotoList: the physical's additional config wins, then
     * the fragment's own. It throws when neither exists, and updateWarningText depends on it.
     */
    private fun getAdditionalConfig(): AssetAdditionalPhotoConfig {
        return (physical?.additionalPhotoConfig ?: additionalPhotoConfig)!!
    }

    private fun addPhoto() {
        // The limit is read only from the physical's additional config and falls back to 0 when
        // either is null.
        if (photos.size >= (physical?.additionalPhotoConfig?.photoLimit ?: 0)) {
            Toast.makeText(context, "Max photo limit reached", Toast.LENGTH_SHORT).show()
        } else {
            // An empty placeholder is appended and selected before the dialog opens. The dialog's
            // buttons fill in its label and note and announce the insertion.
            photos.add(AssetConfigPhoto())
            selectedPosition = photos.lastIndex
            showAddPhotoDialog()
        }
    }

    /**
     * Only the working list changes. Realm keeps the old list until savePhotos runs.
     */
    private fun removePhoto(position: Int) {
        photos.removeAt(position)
        notifyPhotoChanged(position, "DELETE")
    }

    /**
     * Builds a JSON array of {"photos": fullPath} objects, one per entry that has a name, and
     * sends it to PhotoGallery with the tapped position.
     */
    private fun openGallery(position: Int) {
        val intent = Intent(mContext, PhotoGallery::class.java)
        var buf: JSONObject?
        val arr = JSONArray()
        try {
            for (photo in photos) {
                if (photo?.photoName != null) {
                    buf = JSONObject()
                    buf.put(
                        "photos",
                        getImageDirectory() + "siteoperatorassetsurvey_picture_v2" + "/" + photo.photoName
                    )
                    arr.put(buf)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        intent.putExtra("id", "SitePhoto")
        intent.putExtra("type", "SitePhoto")
        intent.putExtra("position", position)
        intent.putExtra("list", arr.toString())
        mContext.startActivity(intent)
    }

    /**
     * Returns true only when every source that is set has a null or empty list. Either source
     * having a photo makes it false.
     */
    private fun isPhotoListEmpty(): Boolean {
        var emptyStatus = true
        if (physical != null) {
            if (physical?.configPhotos != null && physical!!.configPhotos!!.isNotEmpty()) {
                emptyStatus = false
            }
        }
        if (additionalPhotoConfig != null) {
            if (additionalPhotoConfig?.photos != null && additionalPhotoConfig?.photos!!.isNotEmpty()) {
                emptyStatus = false
            }
        }
        return emptyStatus
    }

    /**
     * In camera mode the status bar turns black and the window goes fullscreen with no layout
     * limits. Otherwise both flags are cleared and colorPrimary is restored.
     */
    private fun setStatusBarFlags(flag: Boolean) {
        dialog?.window?.apply {
            if (flag) {
                clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                statusBarColor = resources.getColor(ColorRes.black)
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                statusBarColor = resources.getColor(R.color.colorPrimary)
            }
        }
    }

    /**
     * selectedLabel starts as the current label and changes only through the dropdown. Both
     * buttons save it along with the note, and "Take photo" then starts a capture for the same
     * position.
     */
    private fun showEditPhotoDialog(position: Int) {
        val bindingPhotoLabel = DialogEditConfigPhotoBinding.inflate(layoutInflater, null, false)
        var selectedLabel = photos[position]?.photoLabel ?: ""
        setChipSelected(
            bindingPhotoLabel.photoLabelAutocomplete,
            bindingPhotoLabel.clipTextPhotoLabelContainer,
            bindingPhotoLabel.photoLabelTextClip,
            "${photos[position]?.photoLabel}"
        )
        bindingPhotoLabel.noteEditText.setText("${photos[position]?.photoNote}")
        // The note field ignores focus until tapped, so opening the dialog does not raise the
        // keyboard.
        bindingPhotoLabel.noteEditText.isFocusable = false
        bindingPhotoLabel.noteEditText.setOnClickListener {
            // Puts the cursor one before the end of the note. For example, "abc" gives index 2,
            // and a missing note gives 0.
            val selection = photos[position]?.photoNote?.let { it.length - 1 } ?: 0
            bindingPhotoLabel.noteEditText.isFocusableInTouchMode = true
            bindingPhotoLabel.noteEditText.setSelection(selection)
        }
        // The label list is taken from the physical when one is set, otherwise from the additional
        // config. If it is missing, the exception is caught and no dialog is shown.
        try {
            val photoLabelDefaultList = if (physical != null) {
                physical?.additionalPhotoConfig?.photoLabelDefaultList!!
            } else {
                additionalPhotoConfig?.photoLabelDefaultList!!
            }
            // The entry whose value equals the current label supplies the captureInfo text shown
            // over the camera preview.
            val labelData = photoLabelDefaultList.find {
                it.value == "${photos[position]?.photoLabel}"
            }
            setCaptureInfo("${labelData?.captureInfo}")
            val dialog = AlertDialog.Builder(requireActivity())
                .setTitle("Edit photo".toDialogTitle())
                .setPositiveButton("Take photo") { dialog, which ->
                    updatePhoto(position, selectedLabel, bindingPhotoLabel.noteEditText.text.toString())
                    beginEdit(position)
                }
                .setNegativeButton("Later") { dialog, which ->
                    updatePhoto(position, selectedLabel, bindingPhotoLabel.noteEditText.text.toString())
                    dialog.dismiss()
                }
                .setView(bindingPhotoLabel.root)
                .create()
            // The dropdown opens only for entries whose label is marked changeable.
            bindingPhotoLabel.photoLabelAutocomplete.setOnClickListener {
                if (photos[position]?.isChangeableLabel == true) {
                    bindingPhotoLabel.photoLabelAutocomplete.showDropDown()
                }
            }
            photoLabelDefaultList.let {
                val spinnerAdapter = ArrayAdapter(
                    requireActivity(), R.layout.spinner_layout_cluster_dropdown_item, it
                )
                bindingPhotoLabel.photoLabelAutocomplete.setAdapter(spinnerAdapter)
            }
            // The selected entry's key becomes the label. A label already used elsewhere triggers
            // a toast, but it is still selected.
            bindingPhotoLabel.photoLabelAutocomplete.setOnItemClickListener { _, _, index, _ ->
                val photoLabel = "${photoLabelDefaultList[index].key}"
                val hasSelected = photos.find { it?.photoLabel == photoLabel }
                if (hasSelected != null) {
                    Toast.makeText(context, "Current angle has been selected before", Toast.LENGTH_SHORT).show()
                }
                setChipSelected(
                    bindingPhotoLabel.photoLabelAutocomplete,
                    bindingPhotoLabel.clipTextPhotoLabelContainer,
                    bindingPhotoLabel.photoLabelTextClip,
                    photoLabel
                )
                selectedLabel = photoLabel
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used only for new placeholders. selectedPosition already points at the entry that addPhoto
     * appended.
     */
    private fun showAddPhotoDialog() {
        val bindingPhotoLabel = DialogEditConfigPhotoBinding.inflate(layoutInflater, null, false)
        var selectedLabel = ""
        bindingPhotoLabel.noteEditText.hint = "Photo note"
        bindingPhotoLabel.noteEditText.isFocusable = false
        bindingPhotoLabel.noteEditText.setOnClickListener {
            bindingPhotoLabel.noteEditText.isFocusableInTouchMode = true
        }

        // Labels come from the "result" array of a bundled JSON asset. Gson needs the TypeToken to
        // keep the CommonField element type of the generic list.
        val path = "asset/asset_config_change_photos.json"
        val json = FormBuilder.readAssetText(requireActivity(), path)
        val js = JSONObject(json)
        try {
            val ja = js.getJSONArray("result")
            val type = object : TypeToken<ArrayList<CommonField>>() {}.type
            val photoLabelDefaultList: ArrayList<CommonField> = Gson().fromJson(ja.toString(), type)
            val dialog = AlertDialog.Builder(requireActivity())
                .setTitle("Add photo".toDialogTitle())
                .setPositiveButton("Take photo") { dialog, which ->
                    updatePhoto(
                        selectedPosition,
                        selectedLabel,
                        bindingPhotoLabel.noteEditText.text.toString(),
                        "ADD"
                    )
                    notifyPhotoChanged(selectedPosition, "ADD")
                    beginEdit(selectedPosition)
                }
                .setNegativeButton("Later") { dialog, which ->
                    updatePhoto(
                        selectedPosition,
                        selectedLabel,
                        bindingPhotoLabel.noteEditText.text.toString(),
                        "ADD"
                    )
                    notifyPhotoChanged(selectedPosition, "ADD")
                    dialog.dismiss()
                }
                .setView(bindingPhotoLabel.root)
                .create()
            bindingPhotoLabel.photoLabelAutocomplete.setOnClickListener {
                bindingPhotoLabel.photoLabelAutocomplete.showDropDown()
            }
            photoLabelDefaultList.let {
                val spinnerAdapter = ArrayAdapter(
                    requireActivity(), R.layout.spinner_layout_cluster_dropdown_item, it
                )
                bindingPhotoLabel.photoLabelAutocomplete.setAdapter(spinnerAdapter)
            }
            // The selected entry's value becomes the label. A duplicate is refused: the toast
            // shows, the hint resets, and selectedLabel keeps its previous value.
            bindingPhotoLabel.photoLabelAutocomplete.setOnItemClickListener { _, _, index, _ ->
                val photoLabel: String = photoLabelDefaultList[index].value
                val hasSelected = photos.find { it?.photoLabel == photoLabel }
                if (hasSelected != null) {
                    Toast.makeText(context, "Current angle has been selected before", Toast.LENGTH_SHORT).show()
                    bindingPhotoLabel.photoLabelAutocomplete.hint = "Panoramic Angle"
                } else {
                    setChipSelected(
                        bindingPhotoLabel.photoLabelAutocomplete,
                        bindingPhotoLabel.clipTextPhotoLabelContainer,
                        bindingPhotoLabel.photoLabelTextClip,
                        photoLabel
                    )
                    selectedLabel = photoLabel
                }
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The confirmation dialog goes on the activity's fragment manager. A positive answer removes
     * the entry immediately and a negative one just closes the dialog.
     */
    private fun confirmDelete(position: Int) {
        val notificationDialog = NotificationDialog.newInstance(
            "confirmation_notification", "Confirmation", "Are you sure want to delete this photo"
        )
        notificationDialog.show(requireActivity().supportFragmentManager, notificationDialog.tag)
        notificationDialog.setListener(object : NotificationDialog.ActionListener {
            override fun onPositive(returnVal: Boolean) {
                removePhoto(position)
            }

            override fun onNegative(returnVal: Boolean) {
                notificationDialog.dismiss()
            }
        })
    }

    /**
     * Marks a capture as pending so handleBack cancels it instead of prompting to save.
     */
    private fun beginEdit(position: Int) {
        pendingEdit = true
        selectedPosition = position
        showActionDialog()
    }

    private fun showActionDialog() {
        // The listener is registered before the sheet is shown so its result is received.
        // Registering again for the same key replaces the previous listener.
        childFragmentManager.setFragmentResultListener("request_key_action", this) { requestKey, result ->
            if (requestKey == "request_key_action") {
                val choiceName = result.getString("result_key_action")!!

                // The result string must be an exact Action name. valueOf throws on anything else.
                when (PhotoSheet.Action.valueOf(choiceName)) {
                    PhotoSheet.Action.TAKE_PHOTO -> takePhoto()
                    PhotoSheet.Action.PICK_FILE -> pickFile()
                }
            }
        }
        PhotoSheet().show(childFragmentManager, "pictureAction")
    }

    /**
     * Switches to camera mode first, then fixes the target path.
     */
    private fun takePhoto() {
        setCameraMode(true)
        val newName: String
        // The name is built from the barcode when photoType is empty, or from the label otherwise,
        // plus a yyyyMMdd_HHmmss stamp. For example, barcode B7 gives B7_<stamp>.assim.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        if (photoType == "") {
            newName = "${physical?.surveyBarcode}_$timeStamp.assim"
        } else {
            val label = photos[selectedPosition]?.photoLabel
            newName = "Panoramic_${label}_$timeStamp.assim"
        }
        val newjpg = getImageDirectory() + "siteoperatorassetsurvey_picture_v2" + "/" + newName
        imageName = newName
        imagePath = newjpg

        // The camera fragment is created only once. The second null check covers initCamera
        // failing to produce an instance.
        if (cameraFragment == null) {
            initCamera()
        }

        if (cameraFragment != null) {
            if (requireActivity().window != null) {
                // Puts the activity window into fullscreen for the preview. stopCamera reverses
                // this in the opposite order.
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                requireActivity().window.addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
            UiUtils.hideKeyboardFromView(requireActivity(), viewBinding.appbar)
            // Every capture starts on the back camera, and the preview resumes from a paused
            // state.
            cameraFragment?.setFacing(Facing.BACK)
            cameraFragment?.resumeCamera()
            viewBinding.cameraFragmentContainer.visibility = View.VISIBLE
            viewBinding.messageInstructionContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Switches between the list and the camera. The app bar, scroll content and add button hide
     * while the camera and instruction views show, and the reverse happens when leaving.
     */
    private fun setCameraMode(flag: Boolean) {
        viewBinding.appbar.visibility = if (flag) {
            View.GONE
        } else {
            View.VISIBLE
        }
        viewBinding.scrollContainer.visibility = if (flag) {
            View.GONE
        } else {
            View.VISIBLE
        }
        viewBinding.cameraFragmentContainer.visibility = if (flag) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.messageInstructionContainer.visibility = if (flag) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.fabShow.visibility = if (flag) {
            View.GONE
        } else {
            View.VISIBLE
        }
        setStatusBarFlags(flag)
    }

    /**
     * The camera setup reads three preferences. Sound defaults on, snapshot mode defaults off, and
     * the Camera2 engine is used unless turned off.
     */
    private fun initCamera() {
        val config = CameraConfig(mContext)
        config.maxLength = 1080

        config.isCropEnabled = false
        config.isSoundEnabled =
            PrefsHelper.getBoolean(mContext, "basic.device.camera.sound", true)

        config.setSnapshotMode(
            PrefsHelper.getBoolean(
                mContext,
                "basic.device.camera.snapshotmode",
                false
            )
        )
        if (PrefsHelper.getBoolean(mContext, "basic.device.camera.camera2engine", true)) {
            config.cameraEngine = Engine.CAMERA2
        } else {
            config.cameraEngine = Engine.CAMERA1
        }
        config.aspectRatio =
            CameraConfig.AspectRatio.WIDESCREEN
        // The result listener is attached before the fragment is shown, so the first image always
        // reaches saveBitmap.
        cameraFragment = OcrCameraFragment.newInstance(config)
        if (cameraFragment != null) {
            cameraFragment!!.setResultListener(object : ImageCallback() {
                // The camera is stopped before saving, so the list is visible again when the save
                // toast or error alert appears.
                override fun onImage(bitmap: Bitmap) {
                    super.onImage(bitmap)
                    stopCamera()
                    try {
                        saveBitmap(bitmap)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }

                override fun onText(message: String) {
                    super.onText(message)
                }
            })
        }
        // Places the camera fragment into the container inside this dialog's own child fragment
        // manager.
        FragmentTransactions.showFragmentSafely(
            childFragmentManager,
            cameraFragment,
            R.id.camera_fragment_container,
            false,
            false
        )
    }

    /**
     * Reached only from the image callback, where cameraFragment exists. It pauses the preview,
     * restores the window flags, returns to list mode and clears pendingEdit.
     */
    private fun stopCamera() {
        cameraFragment!!.pauseCamera()
        if (requireActivity().window != null) {
            requireActivity().window.clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        }
        viewBinding.cameraFragmentContainer.visibility = View.GONE
        viewBinding.messageInstructionContainer.visibility = View.GONE
        setCameraMode(false)
        pendingEdit = false
    }

    private fun pickFile() {
        // Opens the system content picker for any openable file type.
        pickLauncher.launch(mRequestFileIntent)
    }

    private val mRequestFileIntent =
        Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val pickLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val newName: String
            // The names are computed before the result is checked, so imagePath and imageName
            // change even when the pick is cancelled.
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            if (photoType == "") {
                newName = "${physical?.surveyBarcode}_$timeStamp.assim"
            } else {
                val label = photos[selectedPosition]?.photoLabel
                newName = "Panoramic_${label}_$timeStamp.assim"
            }

            var filename: String
            // Panoramic jpg names carry no timestamp, unlike the .assim name.
            if (photoType == "") {
                filename = "${physical?.surveyBarcode}_$timeStamp.jpg"
            } else {
                val label = photos[selectedPosition]?.photoLabel
                filename = "Panoramic_${label}.jpg"
            }
            val newjpg = getImageDirectory() + "siteoperatorassetsurvey_picture_v2" + "/" + newName
            imageName = newName
            imagePath = newjpg
            jpgName = filename

            // Only a RESULT_OK result with a data URI is decoded. The URI is resolved to a file
            // path, and any failure there is caught and printed.
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    val uri: Uri? = data.data
                    if (uri != null) {
                        val path: String = FileUtils.getPath(requireActivity(), uri)
                        var bitmap: Bitmap?
                        try {
                            val fileName = File(path)
                            val options = BitmapFactory.Options()
                            bitmap = BitmapFactory.decodeFile(fileName.absolutePath, options)
                            if (bitmap != null) {
                                saveBitmap(bitmap)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    /**
     * The pipeline runs in a fixed order: rotate for the display, scale down, watermark, JPEG at
     * quality 50, write to imagePath, write EXIF, then record the name. The name is recorded only
     * after the file exists.
     */
    private fun saveBitmap(bitmap: Bitmap) {
        try {
            val file = File(imagePath)
            val parentFile = file.parentFile
            // Creates the picture directory on the first save.
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs()
            }
            val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay

            // Each display rotation maps to a correcting angle. 90 and 270 swap, so ROTATION_90
            // turns the image by 270 degrees.
            val degree: Int = when (display.rotation) {
                Surface.ROTATION_0 -> 0
                Surface.ROTATION_90 -> 270
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 90
                else -> 0
            }
            val logo6: Bitmap = rotateBitmap(degree, bitmap)!!

            var widthTarget = 1080
            var heightTarget = 1080

            // Scales down so the longer side is 1080 while keeping the aspect ratio. 4000x3000
            // gives a ratio of about 3.70 and 1080x810, and 1500x2000 gives 810x1080. Images
            // within 1080 keep their size.
            if (logo6.height > 1080 || logo6.width > 1080) {
                if (logo6.width > logo6.height) {
                    val ratio: Float = logo6.width.toFloat() / 1080
                    heightTarget = (logo6.height / ratio).toInt()
                } else {
                    val ratio: Float = logo6.height.toFloat() / 1080
                    widthTarget = (logo6.width / ratio).toInt()
                }
            } else {
                widthTarget = logo6.width
                heightTarget = logo6.height
            }
            Log.d("BITMAP_DIMENSION", "Height: $heightTarget, Width: $widthTarget")
            val resizedBitmap: Bitmap = Bitmap.createScaledBitmap(logo6, widthTarget, heightTarget, true)
            val label = photos[selectedPosition]?.photoLabel
            val note = photos[selectedPosition]?.photoNote
            val barcodeText = "$label \n$note \n${physical?.surveyBarcode}"
            // The host activity must be a VellaRio for the site ID, EXIF writing and Realm
            // access.
            val siteId = (mContext as VellaRio).siteId
            val siteText = "$siteId \n${photos[selectedPosition]?.photoLabel} \n${photos[selectedPosition]?.photoNote}"
            // The header's three lines pair with the three lines of the chosen text: label, note
            // and barcode, or site ID, label and note.
            var header = "Photo degrees\nNote\nBarcode Number"
            if (photoType != "") {
                header = "Site ID\nPhoto degrees\nNote"
            }
            val text = if (photoType == "") barcodeText else siteText
            val mutableBitmap: Bitmap = WatermarkUtils2.addBannerIconWatermark(
                resizedBitmap, header, text,
                25, true, mContext
            )
            val collage: Bitmap = mutableBitmap
            // The image is compressed to memory first and then written to imagePath in one call.
            val bos0 = ByteArrayOutputStream()
            collage.compress(Bitmap.CompressFormat.JPEG, 50, bos0)
            val bitmapdata0 = bos0.toByteArray()
            val fos0 = FileOutputStream(imagePath)
            fos0.write(bitmapdata0)
            fos0.close()
            (mContext as VellaRio).writeExifMetadata(imagePath)
            // After the toast, the photo's name is set inside a Realm transaction, as Realm
            // requires for writes to managed objects. The EDIT notification then rebinds its cell.
            UiUtils.showToastRes(mContext, R.string.activity_physical_check_image_saved_successfully)
            (activity as VellaRio).realm.executeTransaction { realm: Realm? ->
                photos[selectedPosition]?.photoName = imageName
            }
            notifyPhotoChanged(selectedPosition, "EDIT")
        } catch (fileNotFoundException: FileNotFoundException) {
            // FileNotFoundException is a subclass of IOException and is caught first, so a missing
            // path is only logged and no alert is shown.
            fileNotFoundException.printStackTrace()
        } catch (e: IOException) {
            // Any other I/O error is logged and shown to the user in a warning alert.
            Log.d("ERROR_PHOTO", e.message.toString())
            e.printStackTrace()
            val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(mContext)
            dialogBuilder
                .setTitle(R.string.alert_title_warning)
                .setMessage(e.message)
                .setPositiveButton(R.string.alert_button_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Only the positive answer saves and closes. The negative answer leaves the fragment open with
     * unsaved edits.
     */
    private fun confirmSave(flag: String? = null) {
        val notificationDialog = NotificationDialog.newInstance(
            "confirmation_notification", "Confirmation", "Do you want to save current progress before exit?"
        )
        notificationDialog.show(requireActivity().supportFragmentManager, notificationDialog.tag)
        notificationDialog.setListener(object : NotificationDialog.ActionListener {
            override fun onPositive(returnVal: Boolean) {
                cameraReady = flag != null
                savePhotos()
            }

            override fun onNegative(returnVal: Boolean) {}
        })
    }

    /**
     * Each entry is copied into Realm in its own transaction, and only when a physical is set. The
     * copies then replace configPhotos, the host gets action 118, and the listener and dismissal
     * run in both modes.
     */
    private fun savePhotos(flag: String? = null) {
        val realmHelper = RealmHelper(mContext)
        val photoList = RealmList<AssetConfigPhoto>()
        for (photo in photos) {
            (activity as VellaRio).realm.executeTransaction { realm ->
                if (physical != null) {
                    // copyToRealm stores the entry and returns a managed copy, which is what goes
                    // into the new RealmList.
                    photoList.add(realm.copyToRealm(photo!!))
                }
            }
        }
        if (physical != null) {
            // The assignment runs in a transaction on RealmHelper's Realm instance, not the
            // activity's.
            realmHelper.realm.executeTransaction { phyParam: Realm? ->
                physical?.configPhotos = photoList
            }
            // 118 is the action code the host handles for updated photos
            vellaRioCallback.onPhysicalAction(118.toByte(), physical)
        }
        // The listener receives the working list, including entries that were not copied when no
        // physical is set.
        photoListListener?.onPhotosChanged(photos)
        dialog?.dismiss()
    }

    /**
     * During a pending capture, back returns to the list without saving. Otherwise it asks whether
     * to save.
     */
    private fun handleBack() {
        if (pendingEdit) {
            setCameraMode(false)
            pendingEdit = false
        } else {
            confirmSave()
        }
    }

    /**
     * Adapter notifications must follow the list change that caused them. updateWarningText always
     * runs afterwards so the mandatory-photo banner matches the list.
     */
    private fun notifyPhotoChanged(position: Int, operation: String) {
        when (operation) {
            "ADD" -> {
                // Visibility follows the working list size rather than the source object's list.
                viewBinding.emptyIllustration.visibility = if (photos.size > 0) View.GONE else View.VISIBLE
                viewBinding.configPhotoRecycler.visibility = if (photos.size > 0) View.VISIBLE else View.GONE
                photoAdapter?.notifyItemInserted(position)
            }
            "EDIT" -> {
                photoAdapter?.notifyItemChanged(position)
            }
            "DELETE" -> {
                photoAdapter?.notifyItemRemoved(position)
                // Items after the removed one are rebound so that the positions their callbacks
                // report match the shortened list.
                photoAdapter?.notifyItemRangeChanged(position, photos.size)
            }
        }
        updateWarningText()
    }

    /**
     * Label and note are written inside a Realm transaction. Without an operation, the item is
     * rebound. With "ADD", the caller announces the insertion itself.
     */
    private fun updatePhoto(position: Int, savedLabel: String?, savedNote: String?, operation: String? = null) {
        (activity as VellaRio).realm.executeTransaction { realm: Realm? ->
            photos[position]?.photoLabel = savedLabel
            photos[position]?.photoNote = savedNote
        }
        if (operation == null) {
            notifyPhotoChanged(position, "EDIT")
        }
    }

    /**
     * Clears and locks the text input and shows the chosen label in the chip view instead.
     */
    private fun setChipSelected(
        autoComplete: MaterialAutoCompleteTextView,
        chipBody: FrameLayout,
        chipText: TextView,
        editable: String
    ) {
        autoComplete.setText("")
        autoComplete.isFocusable = false
        autoComplete.hint = ""
        autoComplete.setUnderlineColor(resources.getColor(ColorRes.grey_600))
        chipBody.visibility = View.VISIBLE
        chipText.text = editable
    }

    /**
     * Sets the instruction shown over the camera preview for the next capture.
     */
    private fun setCaptureInfo(message: String) {
        viewBinding.messageInstruction.text = message
    }

    /**
     * Counts mandatory entries whose image file exists under the picture directory. The banner
     * shows success only when that count equals photoMandatoryCount exactly.
     */
    private fun updateWarningText() {
        var photoCount = 0
        val addPhotoConfig: AssetAdditionalPhotoConfig = getAdditionalConfig()
        var isWarning = false
        // A file that exists but belongs to a non-mandatory entry does not count.
        for (photo in photos) {
            if (File(getImageDirectory() + "siteoperatorassetsurvey_picture_v2" + "/" + photo?.photoName).exists()) {
                if (photo?.isMandatory == true) photoCount++
            }
        }
        // diff fills the warning message. For example, 3 mandatory with 2 files present gives a
        // diff of 1.
        val diff = (addPhotoConfig.photoMandatoryCount ?: 0) - photoCount
        Log.d(
            "WARNING_ALERT", "Photo count: " + photoCount + " & " +
                    "Mandatory count: " + addPhotoConfig.photoMandatoryCount
        )
        // A null mandatory count always produces the warning state.
        if (addPhotoConfig.photoMandatoryCount == null || addPhotoConfig.photoMandatoryCount != photoCount) {
            viewBinding.alertTitle.text = resources.getString(R.string.text_warning)
            isWarning = true
        } else {
            viewBinding.alertTitle.text = resources.getString(R.string.alert_title_success)
        }
        val color = if (isWarning) ContextCompat.getColor(
            mContext,
            ColorRes.ineom_color_base_orange4
        ) else ContextCompat.getColor(mContext, ColorRes.ineom_color_base_green4)

        val drawable = if (isWarning) ContextCompat.getDrawable(mContext, R.drawable.ic_ineom_glyph_warning_circle) else ContextCompat.getDrawable(mContext, R.drawable.ic_ineom_glyph_check_circle)
        viewBinding.alertIcon.setImageDrawable(drawable)
        viewBinding.alertIcon.imageTintList = ColorStateList.valueOf(color)
        viewBinding.alertTitle.setTextColor(color)
        viewBinding.alertMessage.text = if (isWarning) resources.getString(
            R.string.activity_physical_check_checking_photo_count_alert_warning,
            diff
        ) else resources.getString(R.string.activity_physical_check_checking_photo_count_alert_success)
    }
}
