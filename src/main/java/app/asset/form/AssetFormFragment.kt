/*
 * Turns a stored asset record into one marked for install. It copies the record from Realm by id,
 * asks the server for a barcode, then for the part catalog, and fills the part fields and dynamic
 * property views from the reply. The user picks an owner company, may generate a serial number,
 * and takes near and far photos through a camera fragment that scales, watermarks and saves each
 * shot. Submit checks the required inputs, writes them into the record inside a Realm transaction
 * and then calls the host activity's onEmpty. warehouseAsset and globalDynamicPropsHelper are set
 * only when the catalog reply arrives, so submit depends on that reply having come in.
 */
package app.asset.form

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import api.json.ApiClient
import api.json.PrefsHelper
import api.json.ResponseParser
import app.ui.ImageCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.otaliastudios.cameraview.controls.Engine
import cz.msebera.android.httpclient.Header
import app.ui.binding2.FragmentRevalidateFormBinding
import app.callbacks3.ViewContextCallbacks
import app.callbacks3.OnEmptyListener as PartManagerCallback
import id.mit.enggano.android.picker.camera.CameraConfig
import id.mit.enggano.android.picker.camera.OcrCameraFragment
import id.mit.ineom.m.android.IdRes
import id.mit.ineom.m.android.db.AddAssetConfig
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.AssetOfflineData
import id.mit.ineom.m.android.db.AssetPhoto
import id.mit.ineom.m.android.db.DynamicProps
import id.mit.ineom.m.android.db.Site
import id.mit.ineom.m.android.db.TicketGlobalProperties
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.Company
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.GsonProvider
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.CompanyListLoader
import id.mit.ineom.mobile.android.util.ComponentEvaluator
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.DynamicPropsView
import id.mit.ineom.mobile.android.util.EvaluatorJsonFormatter
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.FragmentTransactions
import id.mit.ineom.mobile.android.util.SearchableListDialog
import id.mit.ineom.mobile.android.util.StorageDirs
import id.mit.ineom.mobile.android.util.UiUtils
import id.mit.ineom.mobile.android.util.WatermarkUtils2
import io.realm.Realm
import io.realm.RealmList
import org.json.JSONException
import app.extensions2.registerTicketAdapters
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Inputs come in through the arguments Bundle and are read once in onCreate. Photo paths, the
 * owner choice and the parsed catalog live in fields that the submit handler reads at the end.
 */
class AssetFormFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(assetDbId: String, evaluatorVar: String, partId: String, ticket: Ticket, currentLocation: Location, cgi: String, site: Site, config: AddAssetConfig): AssetFormFragment {
            val arguments = Bundle()
            arguments.putString(ARG_ASSET_DB_ID, assetDbId)
            arguments.putString(ARG_EVALUATOR_VAR, evaluatorVar)
            arguments.putString(ARG_PART_ID, partId)
            arguments.putParcelable(ARG_TICKET, ticket)
            arguments.putParcelable(ARG_CURRENT_LOCATION, currentLocation)
            arguments.putString(ARG_CELL_LOC, cgi)
            arguments.putParcelable(ARG_SITE, site)
            arguments.putParcelable(ARG_ASSET_CONFIG, config)

            val fragment = AssetFormFragment()
            fragment.arguments = arguments
            return fragment
        }

        // photoMode: 1 = near photo, 2 = far photo
        private class PhotoResult(val photoMode: Int, val fileName: String, val pathName: String)
    }

    private lateinit var realm: Realm
    private lateinit var warehouseAsset: Asset
    /**
     * A copy detached by copyFromRealm; the submit handler edits it and writes it back with
     * insertOrUpdate.
     */
    private var assetFromDb: Asset? = null
    private var assetDbId= ""
    private lateinit var evaluatorVar: String
    private lateinit var partId: String
    private lateinit var ticket: Ticket
    /**
     * Starts as the default company; the owner checkbox and the company dialog replace it.
     */
    private var owner: Company = Company.getDefaultCompany()
    private lateinit var assetEvaluator: ComponentEvaluator<DynamicProps>
    private lateinit var propsList: List<DynamicProps>
    private var currentLocation: Location? = null

    /**
     * JPEG quality on the 0 to 100 scale that Bitmap.compress takes.
     */
    private val imageQuality = 70
    private lateinit var photoSubdirectory: String

    /**
     * The path and name fields are set in the capture callback. A non-null path stops a retake on
     * tap, submit requires both paths, and the names are stored in AssetPhoto.
     */
    private var nearPhotoPath: String? = null
    private var farPhotoPath: String? = null
    private var nearPhotoName: String? = null
    private var farPhotoName: String? = null
    private var cgi: String? = null
    private var site: Site? = null
    private var config: AddAssetConfig? = null

    /**
     * Created lazily and reused while set; dismissCamera sets it back to null.
     */
    private var cameraFragment: OcrCameraFragment? = null

    private lateinit var globalDynamicPropsHelper: DynamicPropsView
    /**
     * Assigned only when the host activity implements the interface, yet submit calls it with no
     * check, so the host has to implement it.
     */
    private lateinit var partManagerCallback: PartManagerCallback
    private lateinit var companySelectionHelper: CompanyListLoader

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: FragmentRevalidateFormBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (activity is PartManagerCallback) {
            partManagerCallback = activity as PartManagerCallback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            assetDbId = "${requireArguments().getString(ARG_ASSET_DB_ID)}"
            evaluatorVar = "${requireArguments().getString(ARG_EVALUATOR_VAR)}"
            partId = "${requireArguments().getString(ARG_PART_ID)}"
            // The ticket is required: the !! throws if it is absent, and CompanyListLoader below
            // is built from it.
            ticket = requireArguments().getParcelable<Ticket>(ARG_TICKET)!!
            assetEvaluator = EvaluatorJsonFormatter(evaluatorVar)
            currentLocation = requireArguments().getParcelable<Location>(ARG_CURRENT_LOCATION)
            cgi = requireArguments().getString(ARG_CELL_LOC)
            site = requireArguments().getParcelable<Site>(ARG_SITE)
            config = requireArguments().getParcelable<AddAssetConfig>(ARG_ASSET_CONFIG)
        }

        // This Realm instance is used by onViewCreated, the submit transaction and the company
        // loader.
        realm = RealmHelper(context).realm
        companySelectionHelper = CompanyListLoader(requireContext(), realm, ticket)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRevalidateFormBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views with the view lifecycle. Any network callback that reaches
        // requireBinding after this throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Photo file names begin with "/", so they are appended straight to this directory path.
        photoSubdirectory = StorageDirs.getAssetDir(requireContext(), "/NearFarPhoto")

        // The record with assetDbId must exist, since findFirst()!! throws otherwise. The copy can
        // be changed freely and is written back inside the submit transaction.
        assetFromDb = realm.copyFromRealm(realm.where(Asset::class.java).equalTo("id", assetDbId).findFirst()!!)

        requireBinding().containerNearPhoto.setOnClickListener {
            // Capture starts only while the slot is empty; once a photo is taken, this screen
            // offers no way to replace it.
            if (nearPhotoPath == null) {
                takePhoto(site, 1)
            }
        }

        requireBinding().containerFarPhoto.setOnClickListener {
            if (farPhotoPath == null) {
                takePhoto(site, 2)
            }
        }

        // A tenant config hides the checkbox and blanks the owner text, so submit stops at the
        // owner check until a company is picked with imageOwnerEdit.
        if (config != null && config!!.isTenant) {
            requireBinding().checkboxOwner.isChecked = false
            requireBinding().checkboxOwner.visibility = View.GONE
            requireBinding().edittextOwner.setText("")
        } else {
            requireBinding().checkboxOwner.isChecked = Company.isOwned(owner)
            requireBinding().checkboxOwner.visibility = View.VISIBLE
            requireBinding().edittextOwner.setText(owner.name)

            // Checking the box resets the owner to the default company; unchecking it opens the
            // company dialog.
            requireBinding().checkboxOwner.setOnClickListener {
                if(requireBinding().checkboxOwner.isChecked) {
                    owner = Company.getDefaultCompany()
                    requireBinding().edittextOwner.setText(owner.name)
                } else {
                    selectCompany()
                }
            }
        }

        requireBinding().imageOwnerEdit.setOnClickListener {
            selectCompany()
        }

        requireBinding().backArrow.setOnClickListener {
            requireActivity().onBackPressed()
        }

        requireBinding().imageGenerateSn.setOnClickListener {
            generateSerialNumber()
        }

        // The checks run in a fixed order and stop at the first failure, showing a message
        // anchored on the view concerned: serial number, owner, near photo, far photo, then
        // dynamic props.
        requireBinding().containerButton.setOnClickListener {
            if (requireBinding().etSerialNumber.text.toString() == "") {
                showError(requireBinding().etSerialNumber, "Please fill serial number field")
                return@setOnClickListener
            }

            if (requireBinding().edittextOwner.text.toString() == "") {
                showError(requireBinding().edittextOwner, "Please fill owner field")
                return@setOnClickListener
            }

            if (nearPhotoPath == null) {
                showError(requireBinding().imageNear, "Please take a near photo")
                return@setOnClickListener
            }

            if (farPhotoPath == null) {
                showError(requireBinding().imageFar, "Please take a far photo")
                return@setOnClickListener
            }

            if (!globalDynamicPropsHelper.isComplete) {
                showError(requireBinding().containerN, "Please complete this form")
                return@setOnClickListener
            }

            // Part identity comes from the catalog reply, entered values come from the views, and
            // the photo names come from the capture callback.
            realm.executeTransaction {
                assetFromDb!!.let {
                    it.name = warehouseAsset.name
                    it.partId = warehouseAsset.partId
                    it.code = warehouseAsset.code
                    it.detail = warehouseAsset.detail
                    it.brandName = warehouseAsset.brandName

                    it.assetBarcode = requireBinding().textBarcode.text.toString()
                    it.assetSerialNumber = requireBinding().etSerialNumber.text.toString()
                    it.teldeMex = requireBinding().edittextNotes.text.toString()
                    it.owner = owner
                    // The helper's current prop list is copied into a new RealmList that replaces
                    // the record's props.
                    it.setDynamicProps(RealmList<DynamicProps>().apply {
                        addAll(globalDynamicPropsHelper.propList)
                    })
                    it.assetPhoto = AssetPhoto().apply {
                        near = nearPhotoName
                        far = farPhotoName
                    }

                    // Marks the record for install; this is the only place in this file that sets
                    // the flag.
                    it.flag = "TO_INSTALL"

                    realm.insertOrUpdate(it)
                }
            }

            // Runs only after the transaction has finished, so the host sees the saved record.
            partManagerCallback.onEmpty()
        }

        // Starts the chain: a barcode reply triggers the catalog request, and the catalog reply
        // fills the form.
        requestAssetBarcode()
    }

    /**
     * The checkbox is re-synced on both select and cancel. For example, unchecking and then
     * cancelling leaves the owner unchanged, so the box is checked again if that owner still
     * counts as owned.
     */
    private fun selectCompany() {
        val callback = object : SearchableListDialog.OnItemSelectedListener<Company> {
            override fun onItemSelected(company: Company) {
                requireBinding().edittextOwner.setText(company.title)
                owner = company
                requireBinding().checkboxOwner.isChecked = Company.isOwned(owner)
            }

            override fun onCancel() {
                requireBinding().checkboxOwner.isChecked = Company.isOwned(owner)
            }
        }

        // The loader itself serves as the searchable dialog.
        val dialog: SearchableListDialog<Company> = companySelectionHelper
        dialog.show(false, callback)
    }

    /**
     * Called only from BarcodeResponseHandler, so the catalog is requested after a barcode reply
     * has been parsed.
     */
    private fun loadPartCatalog() {
        val params = ApiClient.getDefaultRequestParams(context)
        params.put("part_id", partId)
        ApiClient.getRequest("get_part_catalog.json", params, PartCatalogResponseHandler(activity))
    }

    private fun requestAssetBarcode() {
        val params = ApiClient.getDefaultRequestParams(context)
        params.put("part_id", partId)
        ApiClient.getRequest("generate_asset_barcode.json", params, BarcodeResponseHandler(activity))
    }

    /**
     * The handler gets a null activity, so the spinner swap happens in onStart and onFinish here:
     * the progress bar replaces the generate icon while the request runs.
     */
    private fun generateSerialNumber() {
        val params = ApiClient.getDefaultRequestParams(context)
        params.put("part_id", partId)

        ApiClient.getRequest("asset_generate_sn.json", params, object : LoadingResponseHandler(null) {
            override fun onStart() {
                requireBinding().progressbarGenerateSn.visibility = View.VISIBLE
                requireBinding().imageGenerateSn.visibility = View.GONE
            }

            override fun onFinish() {
                requireBinding().progressbarGenerateSn.visibility = View.GONE
                requireBinding().imageGenerateSn.visibility = View.VISIBLE
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                val jsonObject = ResponseParser.parseResponse(this@AssetFormFragment.context, String(responseBody!!))
                if (jsonObject != null) {
                    // A reply without "result" leaves the serial number field unchanged.
                    if (jsonObject.has("result")) {
                        try {
                            val value = jsonObject.getString("result")
                            requireBinding().etSerialNumber.setText(value)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    /**
     * A Snackbar needs an anchor view; with a null view a Toast is shown instead.
     */
    private fun showError(v: View?, message: String) {
        if (v != null) {
            Snackbar.make(v, message, Snackbar.LENGTH_LONG).show()
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    private fun requireBinding(): FragmentRevalidateFormBinding {
        return binding!!
    }

    private fun refreshAssetFields() {
        requireBinding().textPartName.setText(warehouseAsset.name)
        requireBinding().textPartCode.setText(warehouseAsset.code)
        requireBinding().textPartDetail.setText(warehouseAsset.detail)
        requireBinding().textPartBrandName.setText(warehouseAsset.brandName)
    }

    /**
     * The evaluator is refreshed first, then a new DynamicPropsView replaces the previous one. The
     * isComplete and propList values read at submit therefore always come from the latest catalog
     * reply.
     */
    private fun refreshDynamicProps() {
        resetAssetEvaluator()
        globalDynamicPropsHelper = DynamicPropsView(requireContext(), evaluatorVar)
        val containerN = requireBinding().containerN
        globalDynamicPropsHelper.bindProps(containerN, propsList)
    }

    /**
     * Loads the current props into the evaluator and evaluates all of them.
     */
    private fun resetAssetEvaluator() {
        assetEvaluator.setComponents(propsList)
        assetEvaluator.evaluateAll()
    }

    private fun createGsonBuilder(): GsonBuilder {
        // Parsed props use this date pattern, for example 2000-01-31.
        return GsonProvider.createGson("yyyy-MM-dd")
    }

    /**
     * Each option is read from preferences with the default shown. maxLength 1080 matches the 1080
     * px bound that onImage scales to.
     */
    private fun createCameraConfig(): CameraConfig {
        val config = CameraConfig(requireContext())
        config.maxLength = 1080
        config.isCropEnabled = false
        config.setSoundEnabled(PrefsHelper.getBoolean(requireContext(), "basic.device.camera.sound", true))
        config.setSnapshotMode(PrefsHelper.getBoolean(requireContext(), "basic.device.camera.snapshotmode", false))
        config.cameraEngine = if (PrefsHelper.getBoolean(requireContext(), "basic.device.camera.camera2engine", true)) Engine.CAMERA2 else Engine.CAMERA1
        config.aspectRatio = if (PrefsHelper.getBoolean(requireContext(), "basic.device.camera.widescreen", false)) CameraConfig.AspectRatio.WIDESCREEN else CameraConfig.AspectRatio.FULL_IMAGE
        return config
    }

    /**
     * Pauses the camera, leaves full screen, pops the camera transaction and clears the field, so
     * the next capture builds a new camera fragment.
     */
    private fun dismissCamera() {
        cameraFragment!!.pauseCamera()
        if (activity != null && activity?.window != null) {
            // leave full screen mode used while the camera is shown
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        }
        requireActivity().supportFragmentManager.popBackStack()
        cameraFragment = null
    }

    /**
     * Returns two texts line by line: labels first, then values in the same order, and both are
     * passed to the watermark helpers.
     */
    private fun buildWatermarkTexts(site: Site?): Array<String> {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val currentTime = calendar.time

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZ", Locale.getDefault())
        val currentTimeFormattedString = sdf.format(currentTime)

        // The pattern keeps up to five decimals and drops trailing zeros; for example, 1.234567
        // becomes 1.23457 and 2.5 stays 2.5. The decimal separator follows the default locale.
        val formatter = NumberFormat.getNumberInstance(Locale.getDefault()) as DecimalFormat
        formatter.applyPattern("#.#####")

        var line: String

        // With no location, the first two parts show "?" and only the cell value is known.
        var gps = "? / ? / ${cgi}"
        if (currentLocation != null) {
            val latitude = formatter.format(currentLocation!!.latitude)
            val longitude = formatter.format(currentLocation!!.longitude)
            gps = "${latitude}/${longitude}/${cgi}"
        }

        val siteId = if (site != null) site.code else "-"
        // trimIndent removes the shared indentation and the blank first and last lines, leaving
        // four lines that match the four labels below.
        line = """
            $siteId
            ${ticket.number}
            $currentTimeFormattedString
            $gps
            """.trimIndent()

        val lines = "Site ID\nTT Number\nPic. Taken\nLat/Lon/CGI"

        return arrayOf(lines, line)
    }

    /**
     * The camera fragment is replaced into the camera container of the activity's fragment
     * manager.
     */
    private fun showCameraFragment() {
        if (cameraFragment == null) {
            cameraFragment = OcrCameraFragment.newInstance(createCameraConfig())
        }

        FragmentTransactions.replaceFragment(activity?.supportFragmentManager, cameraFragment, IdRes.container_camera, true, false)
    }

    /**
     * Shows the camera and registers the result listener, then switches to full screen, hides the
     * keyboard and resumes the camera. The listener closes the camera on a text result or after an
     * image is handled.
     */
    private fun captureAndSavePhoto(c: PhotoResult, site: Site?) {
        showCameraFragment()

        val lines = buildWatermarkTexts(site)

        cameraFragment?.setResultListener(object : ImageCallback() {
            override fun onText(message: String) {
                super.onText(message)
                dismissCamera()
                Toast.makeText(this@AssetFormFragment.context, message, Toast.LENGTH_SHORT).show()
            }

            override fun onSize(width: Int, height: Int) {
                // Reserves room under the preview equal to the height the watermark footer will
                // take at this width.
                cameraFragment?.setControlAreaHeight(WatermarkUtils2.measureWatermarkHeight(this@AssetFormFragment.context, width, lines[0], lines[1]))
            }

            override fun onImage(bmp: Bitmap) {
                super.onImage(bmp)
                // Prepares the target path before the scaled, watermarked JPEG is written there.
                FileUtils.prepareFile(c.pathName)
                var heightPost = 0
                var widthPost = 0

                // scale down so that the longer side is at most 1080 px
                if (bmp.width <= 1080 && bmp.height <= 1080) {
                    heightPost = bmp.height
                    widthPost = bmp.width
                } else if (bmp.width > bmp.height) {
                    widthPost = 1080
                    val diff = bmp.width.toFloat() / widthPost
                    heightPost = (bmp.height / diff).toInt()
                } else {
                    heightPost = 1080
                    val diff = bmp.height.toFloat() / heightPost
                    widthPost = (bmp.width / diff).toInt()
                }

                val scaledBitmap = Bitmap.createScaledBitmap(bmp, widthPost, heightPost, true)

                try {
                    val fOut: OutputStream = FileOutputStream(c.pathName)

                    // The footer is drawn onto the scaled bitmap, so its size follows the 1080 px
                    // bound.
                    val updatedBitmap = WatermarkUtils2.addLogoFooterWatermark(resources, scaledBitmap, lines[0], lines[1], null, requireContext())
                    updatedBitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, fOut)

                    fOut.flush()
                    fOut.close()

                    // The location tag is written after the stream is closed, so it goes into the
                    // finished file.
                    DeviceUtils.writeLocationTag(c.pathName, currentLocation, cgi)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Snackbar.make(requireBinding().root, e.toString(), Snackbar.LENGTH_LONG).show()
                } finally {
                    // The finally block closes the camera, records the path and name in the slot
                    // chosen by photoMode, and loads the file into that slot's preview.
                    dismissCamera()

                    if (c.photoMode == 1) {
                        nearPhotoPath = c.pathName
                        nearPhotoName = c.fileName
                    } else {
                        farPhotoPath = c.pathName
                        farPhotoName = c.fileName
                    }

                    if (c.photoMode != 0) {
                        if (c.photoMode == 1) {
                            loadPhotoIntoViews(
                                requireBinding().imageNear,
                                requireBinding().imageNearPlaceholder,
                                nearPhotoPath!!
                            )
                        } else {
                            loadPhotoIntoViews(
                                requireBinding().imageFar,
                                requireBinding().imageFarPlaceholder,
                                farPhotoPath!!
                            )
                        }
                    }
                }
            }
        })

        // The camera is shown full screen; dismissCamera reverses these flags.
        if (activity?.window != null) {
            // full screen mode while the camera is shown
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        UiUtils.hideKeyboardFromToken(context, requireBinding().root.applicationWindowToken)
        // The listener is already registered when the camera resumes.
        cameraFragment!!.resumeCamera()
    }

    /**
     * Memory and disk caching are turned off so Glide decodes the file at the path each time.
     * PhotoTargetHandler hides the placeholder once the bitmap arrives.
     */
    private fun loadPhotoIntoViews(imageView: ImageView, placeholder: ImageView, path: String) {
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)

        Glide.with(this)
            .applyDefaultRequestOptions(options)
            .asBitmap()
            .load(path)
            .into(PhotoTargetHandler(imageView, placeholder))
    }

    /**
     * If either permission is missing, the request is made with code 3 and no photo is taken, so
     * the user has to tap the slot again.
     */
    private fun takePhoto(site: Site?, type: Int) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), 3)
        } else {
            var inv = requireBinding().textBarcode.text.toString()
            if (inv == null) {
                inv = partId
            }

            // The name is built from the barcode text, the site code when present and the current
            // millis. For example, barcode B1, site S9 and millis 123 give "/B1_S9_123.assim";
            // with no site the name is "/B1_123.assim".
            val fileName = "/${inv}_${if (site == null) "" else "${site.code}_"}${System.currentTimeMillis()}.assim"
            val pathname = "${photoSubdirectory}${fileName}"

            val photo = PhotoResult(
                    photoMode = type,
                    fileName = fileName,
                    pathName = pathname
            )

            captureAndSavePhoto(photo, site)
        }
    }

    /**
     * Shows the barcode and then requests the catalog. A reply with no "barcode" key throws
     * JSONException, so the catalog is not requested.
     */
    private inner class BarcodeResponseHandler(activity: FragmentActivity?): LoadingResponseHandler(activity as ViewContextCallbacks) {
        override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
            try {
                val jsonObject = ResponseParser.parseResponse(this@AssetFormFragment.context, String(responseBody!!))
                if (jsonObject != null) {
                    val barcode = jsonObject.getString("barcode")
                    requireBinding().textBarcode.setText(barcode)
                    loadPartCatalog()
                }
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * Builds warehouseAsset from "result" and parses its "props" array. A missing key throws
     * JSONException before propsList and the views are set.
     */
    private inner class PartCatalogResponseHandler(activity: FragmentActivity?): LoadingResponseHandler(activity as ViewContextCallbacks) {
        override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
            try {
                val jsonObject = ResponseParser.parseResponse(this@AssetFormFragment.context, String(responseBody!!))
                if (jsonObject != null) {
                    val resultJsonObject = jsonObject.getJSONObject("result")
                    warehouseAsset = Asset()
                    warehouseAsset.partId = resultJsonObject.getString("part_id")
                    warehouseAsset.code = resultJsonObject.getString("part_code")
                    warehouseAsset.name = resultJsonObject.getString("part_name")
                    warehouseAsset.detail = resultJsonObject.getString("part_detail")
                    warehouseAsset.brandName = resultJsonObject.getString("brand_name")

                    val propsArr = resultJsonObject.getJSONArray("props")
                    val parsedProps = ArrayList<DynamicProps>()

                    // The ticket-bound adapters are registered so that each DynamicProps entry is
                    // parsed in the context of this ticket.
                    val tempGson = createGsonBuilder()
                            .registerTicketAdapters(ticket)
                            .registerTypeAdapterFactory(AssetOfflineData.AssetOfflineDataTypeAdapterFactory(ticket))
                            .registerTypeAdapterFactory(TicketOfflineData.TicketOfflineDataTypeAdapterFactory(ticket, false))
                            .registerTypeAdapterFactory(TicketGlobalProperties.ticketGlobalPropertiesTypeAdapterFactory)
                            .create()

                    val proplCount = propsArr.length()
                    for (i in 0 until proplCount) {
                        // Each array element is turned back into JSON text and parsed on its own;
                        // a null result throws through the !!.
                        val tempKit = tempGson.fromJson(propsArr.get(i).toString(), DynamicProps::class.java)!!
                        parsedProps.add(tempKit)
                    }

                    // propsList is set before both refresh calls because both of them read it.
                    propsList = parsedProps.toList()
                    refreshAssetFields()
                    refreshDynamicProps()
                }
            } catch (e: JSONException) {
            }
        }
    }
}

/**
 * These keys link newInstance and onCreate, and both must use the same strings.
 */
private const val ARG_ASSET_DB_ID = "AssetDbId"
private const val ARG_EVALUATOR_VAR = "EvaluatorVar"
private const val ARG_PART_ID = "PartId"
private const val ARG_TICKET = "ticket"
private const val ARG_CURRENT_LOCATION = "CurrentLocation"
private const val ARG_CELL_LOC = "Cgi"
private const val ARG_SITE = "Site"
private const val ARG_ASSET_CONFIG = "Config"
