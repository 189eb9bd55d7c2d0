/*
 * Shows a bottom sheet that pairs a source asset with a selected target asset, shows the near and
 * far photo of each, and on confirm records the mapping in Realm. Both assets come from the
 * activity-scoped CyreTorViewModel, through two LiveData observers and an event flow. Each update
 * re-binds the text fields and reloads thumbnails from files under photoPath. When the view model
 * reports loading, the selected asset's near and far photos are fetched from the server one after
 * the other and saved as JPEGs in that directory. PhotoDownloadHandler counts successful downloads
 * in downloadAttempts to move from the near photo to the far one.
 */
package daltanex.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.cyretor.CyreTorViewModel
import app.ui.binding2.BottomSheetAssetMappingDialogBinding
import app.ui.sheet2.HeaderFooterBottomSheet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.CyreTor
import id.mit.ineom.m.android.PhotoGallery
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.StorageDirs
import io.realm.Realm
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import api.json.ApiClient
import org.json.JSONArray
import org.json.JSONObject

class NearFarPhotoDialog : HeaderFooterBottomSheet<BottomSheetAssetMappingDialogBinding>() {

    /**
     * Created on first use from the fragment's context, so it must not be touched before the
     * dialog is attached; onConfirmClick is its only user here.
     */
    private val realm: Realm by lazy { RealmHelper(requireContext()).getRealm() }
    /**
     * The host context is cast directly, so any activity without the CyreTor type throws
     * ClassCastException when loading, ticket or flag data is first requested.
     */
    private val cyreTor: CyreTor by lazy { requireContext() as CyreTor }
    /**
     * Shared with the host activity, so asset selections and camera navigation outlive this sheet.
     */
    private val viewModel: CyreTorViewModel by activityViewModels()

    /**
     * Both assets are lateinit: any click handler, loadPhotos or bindAssetInfo running before the
     * view model has delivered them throws UninitializedPropertyAccessException.
     */
    private lateinit var assetSource: Asset
    private lateinit var selectedAsset: Asset
    private lateinit var photoPath: String
    private var requestIndex = 0
    /**
     * Counts successful downloads in the current near-then-far sequence: 1 after the near photo,
     * back to 0 after the far one.
     */
    private var downloadAttempts = 0


    override fun createContentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BottomSheetAssetMappingDialogBinding =
        BottomSheetAssetMappingDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved before the observers are registered, because every thumbnail load, gallery list
        // and saved file builds its path by appending a file name to this value.
        photoPath = StorageDirs.getAssetDir(requireContext(), "/NearFarPhoto/")
        observeReceiveFlow()
        observeViewModel()
        bindTitle()
    }

    private fun bindTitle() {
        requireHeaderBinding().apply {
            textTitle.text = "Asset Mapping"
            textAction.text = getString(StringResourceIds.text_action_asset_mapping)
            textAction.visibility = View.VISIBLE
            textInfo.visibility = View.GONE
        }
    }

    override fun onSecondaryClick() {
        viewModel.openAssetListSearchDialog()
        dismiss()
    }

    private fun observeViewModel() {
        viewModel.assetSource.observe(viewLifecycleOwner) { asset ->
            assetSource = asset
        }

        // setupPhotoButtons reads assetSource.isPhotoCompleted, so the source asset must already
        // have been delivered when a selected asset arrives; a null asset fails at the !! below.
        viewModel.selectedNeAsset.observe(viewLifecycleOwner) { asset ->
            selectedAsset = asset

            // Runs on every emission, so the four photo click listeners are replaced each time
            // with ones reading the current fields.
            setupPhotoButtons()
            showAssetDetails(asset!!)

            // While the view model reports loading, the photos are fetched from the server, which
            // needs a non-null near file name. Otherwise only local files are shown.
            if (viewModel.isLoading) {
                downloadPhoto(asset.assetPhoto.near!!)
            } else {
                loadPhotos()
            }
        }
    }

    /**
     * Collection runs in the view's lifecycle scope, so it stops when the view is destroyed.
     * collectLatest cancels an unfinished handler when a newer event arrives.
     */
    private fun observeReceiveFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is CyreTorViewModel.CyreTorEvent.OnImageSendFirst -> {
                        assetSource = event.asset
                        loadPhotos()
                    }

                    is CyreTorViewModel.CyreTorEvent.OnImageSendSecond -> {
                        assetSource = event.asset
                        loadPhotos()

                        showDismissButton()
                        requireBinding().confirmButton.text =
                            getString(StringResourceIds.text_action_submit_bottom_sheet)
                    }

                    else -> {}
                }

            }
        }
    }

    /**
     * The confirm label reflects whether the source asset's photos are complete, matching the
     * branch onConfirmClick takes.
     */
    private fun setupPhotoButtons() {
        requireBinding().confirmButton.text =
            if (assetSource.isPhotoCompleted) getString(StringResourceIds.text_action_submit_bottom_sheet)
            else getString(StringResourceIds.text_take_photo)

        // One Intent is shared by all four listeners; each click overwrites the same four extras
        // before starting PhotoGallery, so nothing from an earlier click remains.
        val photoGallery = Intent(requireContext(), PhotoGallery::class.java)

        requireBinding3().apply {
            // Each listener lists the tapped photo first and the other photo of the same asset
            // second, with position 0, so the gallery opens on the tapped image. Tapping the
            // target's far thumbnail gives [far, near]; with no assetPhoto the list is "[]".
            containerImageNear.setOnClickListener {
                val jsonArray = JSONArray()

                if (selectedAsset.assetPhoto != null) {
                    if (selectedAsset.assetPhoto.near != null) {
                        val photo = JSONObject()
                        photo.put("photos", photoPath + selectedAsset.assetPhoto.near)
                        jsonArray.put(photo)
                    }

                    if (selectedAsset.assetPhoto.far != null) {
                        val photo = JSONObject()
                        photo.put("photos", photoPath + selectedAsset.assetPhoto.far)
                        jsonArray.put(photo)
                    }
                }

                photoGallery.putExtra("id", "SitePhoto")
                photoGallery.putExtra("type", "SitePhoto")
                photoGallery.putExtra("position", 0)
                photoGallery.putExtra("list", jsonArray.toString())
                startActivity(photoGallery)
            }


            containerImageFar.setOnClickListener {
                val jsonArray = JSONArray()

                if (selectedAsset.assetPhoto != null) {
                    if (selectedAsset.assetPhoto.far != null) {
                        val photo = JSONObject()
                        photo.put("photos", photoPath + selectedAsset.assetPhoto.far)
                        jsonArray.put(photo)
                    }

                    if (selectedAsset.assetPhoto.near != null) {
                        val photo = JSONObject()
                        photo.put("photos", photoPath + selectedAsset.assetPhoto.near)
                        jsonArray.put(photo)
                    }
                }

                photoGallery.putExtra("id", "SitePhoto")
                photoGallery.putExtra("type", "SitePhoto")
                photoGallery.putExtra("position", 0)
                photoGallery.putExtra("list", jsonArray.toString())
                startActivity(photoGallery)
            }


            containerImageNearSource.setOnClickListener {
                val jsonArray = JSONArray()

                if (assetSource.assetPhoto != null) {
                    if (assetSource.assetPhoto.near != null) {
                        val photo = JSONObject()
                        photo.put("photos", photoPath + assetSource.assetPhoto.near)
                        jsonArray.put(photo)
                    }

                    if (assetSource.assetPhoto.far != null) {
                        val photo = JSONObject()
                        photo.put("photos", photoPath + assetSource.assetPhoto.far)
                        jsonArray.put(photo)
                    }
                }

                photoGallery.putExtra("id", "SitePhoto")
                photoGallery.putExtra("type", "SitePhoto")
                photoGallery.putExtra("position", 0)
                photoGallery.putExtra("list", jsonArray.toString())
                startActivity(photoGallery)
            }


            containerImageFarSource.setOnClickListener {
                val jsonArray = JSONArray()

                if (assetSource.assetPhoto != null) {
                    if (assetSource.assetPhoto.far != null) {
                        val photo = JSONObject()
                        photo.put("photos", photoPath + assetSource.assetPhoto.far)
                        jsonArray.put(photo)
                    }

                    if (assetSource.assetPhoto.near != null) {
                        val photo = JSONObject()
                        photo.put("photos", photoPath + assetSource.assetPhoto.near)
                        jsonArray.put(photo)
                    }
                }

                photoGallery.putExtra("id", "SitePhoto")
                photoGallery.putExtra("type", "SitePhoto")
                photoGallery.putExtra("position", 0)
                photoGallery.putExtra("list", jsonArray.toString())
                startActivity(photoGallery)
            }
        }
    }

    /**
     * Two modes: with the source photos incomplete, the tap opens the camera for the source asset;
     * otherwise it saves the mapping and closes.
     */
    override fun onConfirmClick() {
        if (!assetSource.isPhotoCompleted) {
            requestIndex = 0
            viewModel.navigateToCamera(assetSource)
        } else {
            realm.v0 { realmTr ->
                realmTr.a1(selectedAsset)
                // The new id is the current time in milliseconds as a string. It is assigned after
                // the a1 call and before W, whose result becomes the source asset's mappingTo.
                selectedAsset.id = System.currentTimeMillis().toString()
                assetSource.mappingTo = realmTr.W(selectedAsset)
                // Runs inside the same v0 block, so the flag change belongs to the same Realm
                // operation as the mapping.
                updateAssetFlag(assetSource, true)
            }

            // The source asset is handed back to the view model only after the Realm block has
            // returned.
            viewModel.onSelectedNe(assetSource)
            dismiss()
        }
    }

    private fun showAssetDetails(asset: Asset) {
        bindAssetInfo(asset)
        requireBinding3().containerMappingNe.visibility = View.VISIBLE
    }

    /**
     * Source fields always come from the assetSource field, not the parameter; only the target
     * rows use the asset passed in, and they show neName where the source shows name.
     */
    private fun bindAssetInfo(asset: Asset) {
        requireBinding3().apply {
            textNeIdSource.text = assetSource.neId2
            editTextNeNameSource.text = assetSource.name
            editTextNeBarcodeSource.text = assetSource.assetBarcode

            textNeId.text = asset.neId2
            editTextNeName.text = asset.neName
            editTextLocation.text = asset.allLocation
            editTextNeBarcode.text = asset.assetBarcode
        }
    }

    /**
     * Picks the flag to set on the asset. With isMapping true and no targetFlag, an existing flag
     * other than "NONE" is kept and the method returns early. Otherwise the first entry of the
     * CyreTor flag list is used, falling back to the ticket subtype. With isMapping false, any
     * matching case resets the flag to "NONE".
     */
    private fun updateAssetFlag(
        asset: Asset,
        isMapping: Boolean,
        targetFlag: String? = null
    ) {

        val initialState = "NONE"

        val currentFlag = if (targetFlag == null && isMapping) {
            if (asset.flag == null || asset.flag == "NONE") {
                val flags = cyreTor.getAssetFlagList(asset)
                if (flags.isNotEmpty()) flags[0] else null
            } else {
                return // already has a flag
            }
        } else {
            targetFlag
        }

        // A resolved flag takes priority over the ticket subtype. For example, isMapping false
        // with targetFlag "X" sets "NONE" and returns here.
        if (currentFlag != null) {
            asset.flag = if (isMapping) currentFlag else initialState
            return
        }

        // Reached only when no flag was resolved. Example: flag "NONE", empty flag list and
        // subtype "6-REPLACE" give "TO_REPLACE". A subtype not listed leaves asset.flag unchanged.
        when (cyreTor.getTicket().subType) {
            "3-DISMANTLE",
            "15-DISMANTLETENANT" -> asset.flag = if (isMapping) "TO_DISMANTLE" else initialState

            "8-INSTALLATION" -> asset.flag = if (isMapping) "TO_INSTALL" else initialState
            "14-TROUBLESHOOT" -> asset.flag = if (isMapping) "TO_TROUBLESHOOT" else initialState
            "19-ASSETTRADEIN" -> asset.flag = if (isMapping) "TO_TRADEIN" else initialState
            "6-REPLACE" -> asset.flag = if (isMapping) "TO_REPLACE" else initialState
            "11-ASSETTAKE" -> asset.flag = if (isMapping) "TO_TAKE" else initialState
            "10-ASSETSTORE" -> asset.flag = if (isMapping) "TO_STORE" else initialState
            "12-ASSETLOST" -> asset.flag = if (isMapping) "AS_LOST" else initialState
            "17-DISPOSAL" -> asset.flag = if (isMapping) "TO_DISPOSE" else initialState
        }
    }

    /**
     * Shows the source take-photo container and makes a tap on it open the camera for the source
     * asset; loadPhotos installs the same listener when the source has a far photo.
     */
    private fun showDismissButton() {
        requireBinding3().containerTakePhotoSource.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                requestIndex = 0

                viewModel.navigateToCamera(assetSource)
            }
        }
    }

    /**
     * Returns the expanded height unchanged as the peek height, so the collapsed state is as tall
     * as the expanded one.
     */
    override fun computePeekHeight(expandedHeight: Int): Int = expandedHeight

    private fun loadPhotos() {
        requireBinding3().apply {
            // Memory and disk caches are both off, so a photo saved again under the same file name
            // is read fresh from disk. The 56dp size is used for both width and height.
            val imageOption = RequestOptions().apply {
                skipMemoryCache(true)
                override(DeviceUtils.dpToPx(context, 56))
                diskCacheStrategy(DiskCacheStrategy.NONE)
            }

            if (selectedAsset.assetPhoto != null) {
                if (selectedAsset.assetPhoto.near != null) {
                    val imageNear = photoPath + selectedAsset.assetPhoto.near
                    // When a name is set but its file does not exist yet, neither visibility
                    // changes and the slot keeps whatever it showed before. Only a null name shows
                    // the message row.
                    if (FileUtils.fileExists(imageNear)) {
                        containerImageNearMessage.visibility = View.GONE
                        containerImageNear.visibility = View.VISIBLE
                        Glide.with(requireContext())
                            .setDefaultRequestOptions(imageOption)
                            .load(
                                DeviceUtils.getFileUri(
                                    context, File(imageNear)
                                )
                            )
                            .into(this.imageNear)
                    }
                } else {
                    containerImageNearMessage.visibility = View.VISIBLE
                    containerImageNear.visibility = View.GONE
                }
                if (selectedAsset.assetPhoto.far != null) {
                    val imageFar = photoPath + selectedAsset.assetPhoto.far
                    if (FileUtils.fileExists(imageFar)) {
                        containerImageFarMessage.visibility = View.GONE
                        containerImageFar.visibility = View.VISIBLE
                        Glide.with(requireContext())
                            .setDefaultRequestOptions(imageOption)
                            .load(DeviceUtils.getFileUri(
                                    context, File(imageFar)
                                )
                            )
                            .into(this.imageFar)

                    }
                } else {
                    containerImageFarMessage.visibility = View.VISIBLE
                    containerImageFar.visibility = View.GONE
                }
            }


            if (assetSource.assetPhoto != null) {
                if (assetSource.assetPhoto.near != null) {
                    val imageNear = photoPath + assetSource.assetPhoto.near
                    if (FileUtils.fileExists(imageNear)) {
                        containerImageNearMessageSource.visibility = View.GONE
                        containerImageNearSource.visibility = View.VISIBLE
                        Glide.with(requireContext())
                            .setDefaultRequestOptions(imageOption)
                            .load(DeviceUtils.getFileUri(
                                    context,
                                    File(imageNear)
                                )
                            )
                            .into(imageNearSource)
                    }
                } else {
                    containerImageNearMessageSource.visibility = View.VISIBLE
                    containerImageNearSource.visibility = View.GONE

                    // Only the source's near slot also sets a message text; the other slots just
                    // toggle visibility.
                    textImageNearMessage.text = "Near photo is missing"
                }

                if (assetSource.assetPhoto.far != null) {
                    val imageFar = photoPath + assetSource.assetPhoto.far
                    if (FileUtils.fileExists(imageFar)) {
                        containerImageFarMessageSource.visibility = View.GONE
                        containerImageFarSource.visibility = View.VISIBLE
                        Glide.with(requireContext())
                            .setDefaultRequestOptions(imageOption)
                            .load(DeviceUtils.getFileUri(
                                    context,
                                    File(imageFar)
                                )
                            )
                            .into(imageFarSource)
                    }

                    // The take-photo container is shown whenever the source has a far photo name,
                    // even if that file is missing.
                    containerTakePhotoSource.apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            requestIndex = 0

                            viewModel.navigateToCamera(assetSource)
                        }
                    }
                } else {
                    containerImageFarMessageSource.visibility = View.VISIBLE
                    containerImageFarSource.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A loading indicator is shown before the request; PhotoDownloadHandler hides it on both
     * success and failure.
     */
    private fun downloadPhoto(photoFileName: String) {
        cyreTor.showLoading("Downloading Photo . . .")

        val params = ApiClient.buildCommonParams(context)
        params.put("filename", photoFileName)
        params.put("type", "siteoperatorassetsurveyview")


        // The handler keeps the requested file name and this dialog so the response can be saved
        // under that name and the sequence continued.
        ApiClient.getRequest("get_image.json", params, PhotoDownloadHandler(photoFileName, this))
    }

    private fun downloadImage(imageByte: ByteArray, fileName: String) {
        // Glide decodes the raw bytes into a Bitmap off the main thread and is bound to this
        // fragment's lifecycle, so the save can run after the download callback has already
        // returned.
        Glide.with(this)
            .asBitmap()
            .load(imageByte)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmap(resource, fileName)
                }

                // The bitmap is not kept past saving, so there is nothing to release when the load
                // is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 50 and writes it to photoPath plus the given name,
     * then reloads the thumbnails. Any exception is only printed, so a failed save leaves the view
     * unchanged.
     */
    fun saveBitmap(bitmap: Bitmap, name: String) {
        try {
            // mkdir creates only one level, so this needs the photoPath directory to exist
            // already.
            val dir = "${photoPath}siteoperatorassetsurvey_picture/"
            val dirFile = File(dir)
            if (!dirFile.exists()) dirFile.mkdir()

            val pathFileName = photoPath + name
            val file = File(pathFileName)

            // Deleting or creating the file first is not required by the write below:
            // FileOutputStream creates the file or truncates an existing one.
            if (file.exists()) file.delete()
            else file.createNewFile()

            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos)
            val bitmapData = baos.toByteArray()
            FileOutputStream(pathFileName).use { fileOutputStream ->
                fileOutputStream.write(bitmapData)
                loadPhotos()
            }
            loadPhotos()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // The first download is the near photo; after saving it the far photo is requested.
    private fun applyDownloadedPhoto(index: Int, data: ByteArray, fileName: String) {
        // The index is the incremented downloadAttempts. The far request starts right after the
        // near decode is queued, without waiting for the save, and far!! throws if no far name
        // exists.
        if (index == 1) {
            downloadImage(data, fileName)
            downloadPhoto(selectedAsset.assetPhoto.far!!)
            return
        }
        // Resetting after the second photo makes the next download sequence start again at index
        // 1.
        downloadAttempts = 0
        downloadImage(data, fileName)
    }

    /**
     * A nested class, not an inner one, so it reaches the dialog only through the reference it is
     * given; being nested lets it use the dialog's private members.
     */
    private class PhotoDownloadHandler(
        private val photoFileName: String,
        private val dialog: NearFarPhotoDialog
    ) : LoadingResponseHandler(null) {

        override fun onStart() {
            super.onStart()
            Log.d("DOWNLOAD_PHOTO", "Request download for $photoFileName...")
        }

        override fun onSuccess(statusCode: Int, headers: Array<Header?>?, responseBody: ByteArray) {
            super.onSuccess(statusCode, headers, responseBody)
            // The loading indicator is hidden before the attached check, so it is cleared even if
            // the dialog has already been dismissed.
            dialog.cyreTor.hideLoading()
            // Stops here once the fragment is detached or its view is gone, since the calls below
            // need a context and the bindings.
            if (!dialog.isAdded || dialog.view == null) return
            // Skips empty bodies and the 2-byte body "{}". Any body of 3 or more bytes, or another
            // 2-byte body, is treated as image data. A skipped body ends the near-then-far
            // sequence.
            if (responseBody.isNotEmpty() && !(responseBody.size < 3 && String(responseBody) == "{}")) {
                StorageDirs.getAssetDir(dialog.requireContext(), "/NearFarPhoto")
                // Pre-increment: the first success passes 1, so the near photo's arrival triggers
                // the far request; the second passes 2.
                dialog.applyDownloadedPhoto(++dialog.downloadAttempts, responseBody, photoFileName)
                // Runs before the async decode and save finish, so it shows files already on disk;
                // saveBitmap reloads again once the new file is written.
                dialog.loadPhotos()
            }
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<Header?>?,
            responseBody: ByteArray?,
            error: Throwable?
        ) {
            // downloadAttempts is left unchanged on failure, so a failed near download requests no
            // far photo.
            dialog.cyreTor.hideLoading()
            super.onFailure(statusCode, headers, responseBody, error)
        }
    }
}
