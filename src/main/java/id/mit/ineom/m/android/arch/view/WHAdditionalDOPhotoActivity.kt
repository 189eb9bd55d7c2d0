/*
 * An activity that shows the additional photos of one delivery order in a four-column grid and
 * lets the user view, capture, add, edit and delete them; its companion holds static helpers that
 * take the activity and view model as arguments. The view model's workspace supplies
 * deliveryOrderData and photoListData, which collectData observes while the activity is resumed to
 * fill the header and the grid. User actions go through the companion helpers to workspace calls
 * such as addPhoto and markPhotoAsDeleted, and a successful call runs reload so the list comes
 * back through photoListData. A capture stores the chosen photo and its target path in the
 * workspace first, launches the camera with request code 203, and onActivityResult reads both back
 * to build a watermarked photo and add it. The DO id, ticket and temporary path are written to the
 * instance state bundle and read back when the activity is recreated.
 */
package id.mit.ineom.m.android.arch.view

import app.photo.PhotoAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding2.PhotoListBinding
import app.dialog.AlertOption
import app.dialog.AlertType
import app.dialog.showConfirmation
import app.dialog.showDialog
import app.dialog.showErrorMessage
import app.extensions2.handleResult
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.DeliveryOrder
import id.mit.ineom.m.android.db.PhotoModel
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.PhotoCaptureHelper
import id.mit.ineom.mobile.android.util.StorageDirs
import id.mit.ineom.mobile.android.util.getIfPresent
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import app.maintenance.LocationSource
import phone.PhoneDialer
import app.result.Result
import app.result.dataOrNull
import app.ui3.BindingActivity
import app.viewmodel.AdditionalDoPhotoViewModel
import app.viewmodel.WhTaskWorkspaceViewModel
import app.warehouse.AdditionalDOPhotoFragment
import app.warehouse.WinonaDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The binding type is PhotoListBinding, built in createBinding, which also wires the adapter's
 * click, long-click and remove handlers to this activity's methods.
 */
class WHAdditionalDOPhotoActivity : BindingActivity<PhotoListBinding>(), PhotoAdapter.PhotoAdapterListener {

    /**
     * Filled only from savedInstanceState under "extra_do_id"; the DO id used for captures and
     * dialogs is read from photoViewModel.workspace.doId.
     */
    private var doId: Int? = null
    private var photoAdapter: PhotoAdapter? = null
    private var photoListBinding: PhotoListBinding? = null
    private val minPhotoCount: Int = 1
    private val maxPhotoCount: Int = 20
    /**
     * Saved under "tempPath" in onSaveInstanceState and restored in onCreate, so it survives
     * activity recreation.
     */
    private var tempPhotoPath: String? = null

    /**
     * Registered as a field initializer, so registration happens during construction, which the
     * Activity Result API requires to be before the activity reaches STARTED.
     */
    private val photoActionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        onTakePhotoResult(this, activityResult)
    }

    /**
     * Created lazily through DefaultFactory on first access; being a ViewModel, it outlives
     * configuration changes, so workspace state such as selectedPhoto and urlMap is still present
     * when the camera result returns.
     */
    private val photoViewModel: WhTaskWorkspaceViewModel by viewModels {
        WhTaskWorkspaceViewModel.DefaultFactory(this)
    }


    /**
     * Every helper receives its activity, context or view model as a parameter, so it can be
     * called from other screens and from fragments without an instance of this activity.
     */
    companion object Helper {

        /**
         * The dialog text is the exception's toString followed by a blank line and its message, so
         * both the type and the detail are shown.
         */
        private fun showErrorMessage(context: Context, error: Exception) {
            context.showErrorMessage(
                """
                            $error
                            
                            ${error.message}
                        """.trimIndent()
            )
        }

        /**
         * Dispatches the id chosen in the photo action dialog; useCase, ticket, doNumber and
         * locationProvider are only needed by the edit and delete branches, and a null useCase
         * turns those branches into no-ops.
         */
        private fun handleActionSelected(
            onTakeNewImageAction: (Intent, String) -> Unit,
            activity: FragmentActivity,
            photoData: PhotoModel,
            useCase: AdditionalDoPhotoViewModel?,
            ticket: Ticket?,
            doNumber: String?,
            locationProvider: LocationSource?,
            doId: Int?,
            actionId: Int,
        ) {
            // action codes reported by the photo action dialog
            when (actionId) {
                // Opens the viewer with a one-element list holding the remote path; when the photo
                // has no remote path nothing is shown.
                10 -> {
                    photoData.getRemotePath()
                        ?.let { path -> mutableListOf(path) }
                        ?.let { imMap ->
                            PhotoCaptureHelper.openImageViewer(
                                activity,
                                activity.supportFragmentManager,
                                imMap
                            )
                        }
                }

                // Unlike takePhoto, this branch does not start the camera itself: it hands the
                // intent and the target file path to the caller, which decides how to launch it
                // and must keep the path to find the picture later.
                11 -> {
                    val (intent, localPath) =
                        createCaptureIntent(activity, doId, photoData.getLocalId())
                    onTakeNewImageAction(intent, localPath)
                }

                // Deletion needs the view model to mark the photo, so it is skipped silently when
                // useCase is null.
                14 -> {
                    if (useCase != null) {
                        confirmDeletePhoto(activity, useCase, photoData)
                    }
                }

                // Reuses the add/edit dialog with the photo prefilled; the init block runs after
                // the photo model is set, so the edit title and subtitle replace whatever the
                // dialog shows by default.
                15 -> {
                    useCase
                        ?.also {
                            showAddEditPhotoDialog(
                                activity,
                                useCase,
                                photoData,
                                ticket,
                                doNumber,
                                locationProvider
                            ) { dialog ->
                                dialog.setTitle(activity.getString(R.string.text_edit_additional_photo))
                                dialog.setSubtitle(
                                    activity.getString(R.string.text_edit_the_added_photo_detail))
                            }
                        }
                }

                else -> {
                    // Any id not matched above, including ones the dialog may offer for actions
                    // this screen does not handle, only shows a short toast.
                    Toast.makeText(
                        activity, R.string.text_the_action_is_not_available,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        /**
         * Runs markPhotoAsDeleted only after the user confirms; on a true result the list is
         * reloaded and a success toast shown, while false or null shows an error dialog.
         */
        fun confirmDeletePhoto(
            activity: FragmentActivity,
            useCase: AdditionalDoPhotoViewModel,
            photoData: PhotoModel
        ) {
            activity.showConfirmation(
                title = activity.getString(R.string.text_photo_deletion),
                message = activity.getString(
                    R.string.text_are_you_sure_want_to_delete_the_photo,
                    photoData.getLabel()
                )
            ) {
                // The result callback gets the unwrapped value through handleResult, so the branch
                // below only has to tell true from false or null.
                useCase.markPhotoAsDeleted(photoData.getLocalId()) { deletionRes ->
                    deletionRes.handleResult(activity) { photoDeleted ->
                        if (photoDeleted == true) {
                            useCase.reload()
                            Toast.makeText(
                                activity,
                                R.string.text_photo_deletion_success, Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            activity.showErrorMessage(
                                activity.getString(R.string.text_error_occurs_when_deleting_photo)
                            )
                        }
                    }
                }
            }
        }

        /**
         * Returns the capture intent paired with the full path of the file the camera will write;
         * callers keep that path because the result intent is not used to find the picture.
         */
        fun createCaptureIntent(
            context: Context,
            doId: Int?,
            photoDataLocalId: String?
        ): Pair<Intent, String> {
            // Milliseconds are included so two captures in the same second still get different
            // file names.
            val currentTimeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmss.SSS", Locale.getDefault()).format(Date())
            val photoFolder: String =
                StorageDirs.getWarehouseDir(context, "DO Photo")
            // For doId 42 and local id "7" the name is "42_7__" followed by the timestamp and
            // ".assim"; a null local id becomes 0, and a null doId appears as the text "null"
            // through string templating.
            val photoName = "${doId}_${photoDataLocalId ?: 0}__${currentTimeStamp}.assim"
            return PhotoCaptureHelper.createImageCaptureIntent(
                context,
                photoFolder,
                photoName
            )
        }

        /**
         * Decodes the freshly captured file, splits its path into folder and name, and hands the
         * bitmap to the watermark helper along with label, coordinates and site info; returns null
         * when the file cannot be decoded.
         */
        fun saveResizedPhoto(
            context: Context,
            newlyTakenPhotoPath: String,
            photoLabel: String?,
            ticket: Ticket?, doNumber: String?,
            latitude: Double?,
            longitude: Double?
        ): Pair<Bitmap, String>? {
            // BitmapFactory.decodeFile returns null for a missing or undecodable file, which makes
            // the whole function return null and skips saving.
            return BitmapFactory.decodeFile(newlyTakenPhotoPath)?.let { bitmap ->
                var photoFolderPath: String? = null
                var photoName = newlyTakenPhotoPath
                // For "/a/b/c.jpg" the folder becomes "/a/b" and the name "c.jpg"; with no slash
                // the folder stays null and the name is the whole path; with a trailing slash, as
                // in "/a/", the folder is "/a" and the name stays the whole path.
                val lastFolderSeparatorIndex = newlyTakenPhotoPath.lastIndexOf('/')
                if (lastFolderSeparatorIndex > -1) {
                    photoFolderPath = newlyTakenPhotoPath.substring(0, lastFolderSeparatorIndex)
                    if (lastFolderSeparatorIndex < (newlyTakenPhotoPath.length - 1)) {
                        photoName = newlyTakenPhotoPath.substring(lastFolderSeparatorIndex + 1)
                    }
                }

                val siteInfo = PhoneDialer.buildSiteInfo(ticket, doNumber, latitude, longitude)
                // A missing label is written as the literal "<null>" and missing coordinates as
                // 0.0; any exception reported through the callback is shown via showErrorMessage.
                PhotoCaptureHelper.saveWatermarkedBitmapWithInfo(
                    bitmap,
                    context,
                    photoFolderPath,
                    photoName,
                    photoLabel ?: "<null>",
                    latitude ?: 0.0,
                    longitude ?: 0.0,
                    siteInfo
                ) { error -> showErrorMessage(context, error) }
            }
        }

        /**
         * Produces the model for a newly captured photo, or null when saveResizedPhoto returns
         * null, in which case callers add nothing.
         */
        @JvmStatic
        fun buildPhotoModel(
            context: Context,
            photoData: PhotoModel,
            newlyTakenPhotoPath: String,
            ticket: Ticket? = null, doNumber: String? = null,
            latitude: Double? = null,
            longitude: Double? = null
        ): PhotoModel? {
            return saveResizedPhoto(
                context,
                newlyTakenPhotoPath,
                photoData.getLabel(),
                ticket, doNumber,
                latitude,
                longitude
            )
                ?.let { resizedPhotoPair ->
                    val (imgBmp, imgPath) = resizedPhotoPair
                    // The returned bitmap is dropped; the new model keeps the original local id,
                    // label and note, and only its remote path changes to the saved watermarked
                    // file.
                    PhotoModel().also { newPhoto ->
                        newPhoto.setLocalId(photoData.getLocalId())
                        newPhoto.setRemotePath(imgPath)
                        newPhoto.setLabel(photoData.getLabel())
                        newPhoto.setNote(photoData.getNote())
                    }
                }
        }

        /**
         * Shows the action dialog for one photo; the optional map is passed straight to the dialog
         * to control which actions appear, and the chosen id goes to handleActionSelected.
         */
        @JvmStatic
        fun showPhotoActions(
            activity: FragmentActivity,
            useCase: AdditionalDoPhotoViewModel?,
            photoData: PhotoModel,
            doId: Int? = null,
            locationProvider: LocationSource? = null,
            ticket: Ticket? = null, doNumber: String? = null,
            actionVisibilityMap: Map<String, Int>? = null,
            onTakeNewImageAction: (Intent, String) -> Unit
        ) {
            PhotoCaptureHelper.showPhotoActionDialog(
                activity,
                actionVisibilityMap
            ) { actionId ->
                handleActionSelected(
                    onTakeNewImageAction,
                    activity,
                    photoData,
                    useCase,
                    ticket,
                    doNumber,
                    locationProvider,
                    doId,
                    actionId
                )
            }
        }

        /**
         * Opens the add/edit dialog; a null initPhotoValue means adding, which selects the
         * add-cancellation wording, and a non-null one means editing.
         */
        @JvmStatic
        fun showAddEditPhotoDialog(
            activity: FragmentActivity,
            useCase: AdditionalDoPhotoViewModel,
            initPhotoValue: PhotoModel?,
            ticket: Ticket?,
            doNumber: String?,
            locationProvider: LocationSource?,
            initBlock: ((AdditionalDOPhotoFragment) -> Unit)?
        ) {
            // Everything is configured on the fragment before show is called, so the dialog
            // already has its ticket, location source, DO number, request id and listener when it
            // is displayed.
            val fragment = AdditionalDOPhotoFragment()
                .also { dialog ->
                    dialog.setTicket(ticket)
                    dialog.setLocationProvider(locationProvider)
                    dialog.setDoNumber(doNumber)
                    // The request id comes from the view model's doId, so a null doId there gives
                    // the dialog no request id.
                    dialog.photoRequestId = useCase.doId
                    dialog.setListener(object :
                        WinonaDialogFragment.ResultListener<PhotoModel> {
                        override fun onCancelled() {
                            // Only unsaved changes trigger a confirmation; without changes the
                            // dialog closes at once.
                            if (dialog.hasChanges()) {
                                val confirmationDialogOption = AlertOption().apply {
                                    title =
                                        activity.getString(
                                            if (initPhotoValue == null) {
                                                R.string.text_add_photo_cancellation
                                            } else {
                                                R.string.text_edit_photo_cancellation
                                            }
                                        )
                                    message = if (initPhotoValue == null) {
                                        activity.getString(R.string.text_are_you_sure_want_to_cancel_new_photo_addition)
                                    } else {
                                        "${activity.getString(R.string.text_the_changes_you_made_will_be_erased)}. ${
                                            activity.getString(
                                                R.string.text_are_you_sure_want_to_proceed
                                            )
                                        }"
                                    }
                                }
                                // Confirming dismisses the photo dialog; declining leaves it open
                                // with the user's edits intact.
                                activity.showDialog(
                                    option = confirmationDialogOption,
                                    type = AlertType.CONFIRMATION,
                                    onConfirm = { dialog.dismiss() }
                                )
                            } else {
                                dialog.dismiss()
                            }
                        }

                        override fun onResult(
                            result: PhotoModel?,
                            extraData: HashMap<String, String>?
                        ) {
                            // A null result adds nothing; otherwise the photo is saved through
                            // addPhoto and the list reloads only when the add reports true.
                            result?.also { photo ->
                                useCase.addPhoto(photo) { addPhotoRes ->
                                    addPhotoRes.handleResult(activity) { photoAdded ->
                                        if (photoAdded == true) {
                                            useCase.reload()
                                        }
                                    }
                                }
                            }
                        }
                    })

                    initPhotoValue?.also { dialog.setPhotoModel(it) }
                    initBlock?.invoke(dialog)
                    // Not cancelable, so back presses and outside taps do not close it, and every
                    // close goes through onCancelled or a dismiss call in the listener.
                    dialog.isCancelable = false
                }

            // The fixed tag "dialog_add_photo" identifies this dialog in the fragment manager.
            fragment.show(
                activity.supportFragmentManager,
                "dialog_add_photo"
            )
        }

        /**
         * Starts the camera from an activity with request code 203, which onActivityResult
         * matches, and returns the path the picture will be written to.
         */
        fun takePhoto(
            activity: Activity,
            doId: Int?,
            photoDataLocalId: String?
        ): String? {
            val (intent, imgPath) = createCaptureIntent(activity, doId, photoDataLocalId)
            // 203 is the camera capture request code
            activity.startActivityForResult(
                intent,
                203
            )
            return imgPath
        }

        /**
         * Same as takePhoto, but the result is delivered to the fragment's own onActivityResult
         * rather than to this activity's.
         */
        fun takePhotoFromFragment(
            fragment: Fragment,
            doId: Int?,
            photoDataLocalId: String?
        ): String? {
            val context = fragment.requireContext()
            val (intent, imgPath) = createCaptureIntent(context, doId, photoDataLocalId)
            fragment.startActivityForResult(
                intent,
                203
            )
            return imgPath
        }
    }

    /**
     * Removal from the grid goes through the same confirmation as the action dialog's delete.
     */
    private fun onPhotoRemove(photoData: PhotoModel, idx: Int) {
        confirmDeletePhoto(photoData)
    }

    /**
     * A photo with a non-blank remote path is opened in the viewer; an empty slot starts a new
     * capture instead.
     */
    private fun onPhotoClick(photoData: PhotoModel, idx: Int) {
        val imgPath = photoData.getRemotePath()
        if (!imgPath.isNullOrBlank()) {
            PhotoCaptureHelper.openImageViewer(
                this,
                supportFragmentManager,
                mutableListOf(imgPath)
            )
        } else {
            takeNewPhoto(photoData)
        }
    }

    /**
     * Bound to the adapter's long click, so a long press opens the edit dialog with the photo
     * prefilled.
     */
    private fun onPhotoEditClick(photoData: PhotoModel, idx: Int) {
        showPhotoDetailDialog(photoData) { dialog ->
            dialog.setTitle(getString(R.string.text_edit_additional_photo))
            dialog.setSubtitle(getString(R.string.text_edit_the_added_photo_detail))
        }
    }

    private fun confirmDeletePhoto(photoData: PhotoModel) {
        Helper.confirmDeletePhoto(
            this,
            photoViewModel.workspace,
            photoData
        )
    }

    /**
     * The DO number is taken from the current value of deliveryOrderData, so it is null if the
     * order has not loaded yet or the load failed.
     */
    private fun showPhotoDetailDialog(
        initPhotoValue: PhotoModel? = null,
        initBlock: ((AdditionalDOPhotoFragment) -> Unit)? = null
    ) {
        showAddEditPhotoDialog(
            this,
            photoViewModel.workspace,
            initPhotoValue,
            ticket = photoViewModel.ticket,
            doNumber = photoViewModel.workspace.deliveryOrderData.value
                ?.dataOrNull()
                ?.getDONumber(),
            locationProvider = photoViewModel.workspace.useCaseHandle,
            initBlock = initBlock
        )
    }

    /**
     * takePhoto always returns the path from createCaptureIntent, so the block always runs; the
     * photo and its path are stored in the workspace right after the camera launch and before its
     * result can arrive, which is where onActivityResult looks for them.
     */
    private fun takeNewPhoto(photoData: PhotoModel) {
        takePhoto(this, photoViewModel.workspace.doId, photoData.getLocalId())
            ?.apply {
                photoViewModel.workspace.selectedPhoto = photoData
                photoViewModel.workspace.urlMap[photoData.getLocalId()] = this
            }
    }

    /**
     * A false or null flag from downloadCollectedPhotos leaves the list as it is.
     */
    private fun AdditionalDoPhotoViewModel.onRefreshRequested(isRefreshNeeded: Boolean?) {
        if (isRefreshNeeded == true) {
            reload()
        }
    }

    /**
     * Only keys present in the bundle are applied, so missing extras keep the view model's current
     * values.
     */
    private fun readIntentExtras(data: Bundle?) {
        data?.apply {
            getIfPresent("extra_do_id") { bundle, key ->
                photoViewModel.workspace.doId = bundle.getInt(key)
            }

            getIfPresent("extra_ticket") { bundle, key ->
                photoViewModel.ticket = bundle.getParcelable(key)
            }

            // firstLoad doubles as the editable flag: it controls the add menu item and the
            // adapter's editable mode.
            getIfPresent("extra_is_additional_photo_editable") { bundle, key ->
                photoViewModel.firstLoad = bundle.getBoolean(key, true)
            }
        }
    }

    /**
     * Reloads the list only when the add call reports true.
     */
    private fun onAddPhotoResult(
        useCase: AdditionalDoPhotoViewModel,
        addPhotoRes: Result<Boolean>
    ) {
        addPhotoRes.handleResult(this) { photoAdded ->
            if (photoAdded == true) {
                useCase.reload()
            }
        }
    }

    private fun onTakePhotoResult(
        activity: WHAdditionalDOPhotoActivity,
        activityResult: ActivityResult
    ) {
        println()
        activity.tempPhotoPath
            ?.takeIf { FileUtils.exists(it) }
            ?.also { println() }
    }

    /**
     * The observers are attached and removed inside repeatOnLifecycle, so they live only while the
     * activity is resumed and are attached again on each resume without piling up.
     */
    private fun collectData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                photoViewModel.workspace
                    .also { useCase ->
                        launch {
                            useCase.deliveryOrderData
                                .observe(this@WHAdditionalDOPhotoActivity) { result ->
                                    result.handleResult(this@WHAdditionalDOPhotoActivity) { data ->
                                        bindDeliveryOrder(this@WHAdditionalDOPhotoActivity, data)
                                    }
                                }
                        }

                        val photoListObserver = Observer<Result<List<PhotoModel>>> { photoRes ->
                            onPhotoListStateChanged(this@WHAdditionalDOPhotoActivity, photoRes)
                        }
                        useCase.photoListData
                            .observe(this@WHAdditionalDOPhotoActivity, photoListObserver)

                        // awaitCancellation holds the block open until the lifecycle drops below
                        // RESUMED; the finally block then removes both observers before the next
                        // resume registers new ones.
                        try {
                            awaitCancellation()
                        } finally {
                            useCase.deliveryOrderData.removeObservers(this@WHAdditionalDOPhotoActivity)
                            useCase.photoListData.removeObserver(photoListObserver)
                        }
                    }
            }
        }

        // This runs straight after launching the coroutine, not on each resume: one reload, then
        // downloadCollectedPhotos, whose callback reloads again when asked to.
        photoViewModel.workspace
            .let { useCase ->
                useCase.reload()
                useCase.downloadCollectedPhotos(
                    this@WHAdditionalDOPhotoActivity,
                    callback = { isRefreshNeeded -> useCase.onRefreshRequested(isRefreshNeeded) }
                )
            }
    }

    /**
     * A Loading result shows the spinner and hides the message; the grid is visible only for
     * Success, and the message shows for any non-loading state until showPhotoList adjusts it.
     */
    private fun onPhotoListStateChanged(
        activity: WHAdditionalDOPhotoActivity,
        photoRes: Result<List<PhotoModel>>
    ) {
        val isLoading = (photoRes is Result.Loading)
        activity
            .binding
            .loadingIndicator
            .visibility = if (isLoading) View.VISIBLE else View.GONE

        activity
            .binding
            .photosRecycler
            .visibility = if (photoRes is Result.Success<*>) View.VISIBLE else View.GONE

        activity
            .binding
            .photoListMessage
            .visibility = if (!isLoading) View.VISIBLE else View.GONE

        // For a Success with three photos, the grid and message are both visible at first, then
        // showPhotoList hides the message because the list is not empty.
        photoRes
            .handleResult(activity) { data ->
                showPhotoList(activity, data)
            }
    }

    /**
     * Sends the list to the adapter and shows either the grid or the "no item" message; an empty
     * list hides the grid.
     */
    private fun showPhotoList(activity: WHAdditionalDOPhotoActivity, data: List<PhotoModel>) {
        activity.photoAdapter?.submitList(data)
        activity.binding
            .photosRecycler
            .visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE

        activity.binding
            .photoListMessage
            .visibility = if (data.isEmpty()) View.VISIBLE else View.GONE

        if (data.isEmpty()) {
            activity.binding
                .photoListMessage
                .text = activity.getString(R.string.text_no_item_to_display)
        }
    }

    /**
     * A null delivery order leaves both header labels unchanged.
     */
    private fun bindDeliveryOrder(activity: WHAdditionalDOPhotoActivity, data: DeliveryOrder?) {
        data?.also { deliveryOrder ->
            activity
                .binding
                .ticketNumberValue
                .text = deliveryOrder.ticketNumber
            activity
                .binding
                .deliveryOrderValue
                .text = deliveryOrder.getDONumber()
        }
    }

    /**
     * Handles only request code 203; a cancelled capture or one without both a selected photo and
     * a stored path in urlMap adds nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            203 -> {
                if (resultCode != Activity.RESULT_OK) return
                photoViewModel.workspace
                    .also { useCase ->
                        useCase.selectedPhoto
                            ?.let { photoData ->
                                useCase.urlMap[photoData.getLocalId()]
                                    ?.let { imgPath -> photoData to imgPath }
                            }
                            ?.let { (photoData, imgPath) ->
                                val model =
                                    buildPhotoModel(
                                        context = this,
                                        photoData,
                                        newlyTakenPhotoPath = imgPath,
                                        photoViewModel.ticket,
                                            doNumber = photoViewModel.workspace.deliveryOrderData.value
                                                ?.dataOrNull()
                                                ?.getDONumber()
                                    )

                                model?.also { photoToBeAdded ->
                                    useCase.addPhoto(photoToBeAdded) { addPhotoRes ->
                                        onAddPhotoResult(useCase, addPhotoRes)
                                    }
                                }
                            }
                    }
            }
        }
    }

    /**
     * Extras go into the view model before super.onCreate, so doId, ticket and the editable flag
     * are already set when the rest of setup reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.extras?.let { data ->
            readIntentExtras(data)
        }

        super.onCreate(savedInstanceState)

        // Values written by onSaveInstanceState come back here; a key is only present when its
        // value was non-null at save time.
        savedInstanceState
            ?.apply {
                if (containsKey("extra_do_id")) {
                    doId = getInt("extra_do_id")
                }

                if (containsKey("tempPath"))
                    tempPhotoPath = getString("tempPath")
            }

        binding.toolbar.apply {
            title = "Photo Preview"
            setSupportActionBar(this)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }

        // Data collection starts after the toolbar and views are set up, since its observers write
        // into the binding.
        initViews()
        collectData()
    }

    /**
     * The add item is shown only when firstLoad is true, which follows the editable extra.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(
            R.menu.activity_wh_additional_photo,
            menu
        )

        menu.findItem(R.id.menu_add_photo)
            ?.also { addPhotoMenuItem ->
                addPhotoMenuItem.isVisible = photoViewModel.firstLoad
            }

        return true
    }

    /**
     * Home acts like the back button; the add item opens the dialog in add mode and then falls
     * through to the superclass call.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.menu_add_photo -> {
                showPhotoDetailDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Reads the DO id and ticket back from the keys written in onSaveInstanceState.
        savedInstanceState.getIfPresent("extra_do_id") { bundle, key -> bundle.getInt(key) }
            ?.also { taskId ->
                photoViewModel.workspace.doId = doId
                doId = taskId
            }

        savedInstanceState.getIfPresent("extra_ticket") { bundle, key ->
            bundle.getParcelable<Ticket>(key)
        }
            ?.also { oldTicket ->
                photoViewModel.ticket = oldTicket
            }
    }

    /**
     * Null values are not written, which is why the readers check for each key before using it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        photoViewModel
            .also { viewModel ->
                viewModel
                    .workspace
                    .doId
                    ?.also { doId ->
                        outState.putInt("extra_do_id", doId)
                    }

                viewModel
                    .ticket
                    ?.also { ticket ->
                        outState.putParcelable("extra_ticket", ticket)
                    }

                tempPhotoPath?.also { path ->
                    outState.putString("tempPath", path)
                }
            }

        super.onSaveInstanceState(outState)
    }

    fun initViews() {
    }

    /**
     * Builds the view binding and attaches a four-column grid with the photo adapter; the
     * adapter's editable mode is taken from firstLoad at this moment.
     */
    override fun createBinding(): PhotoListBinding {
        val viewBinding = PhotoListBinding.inflate(layoutInflater)
        photoListBinding = viewBinding

        val gridLayoutManager = GridLayoutManager(this, 4)
            .apply { supportsPredictiveItemAnimations() }

        photoAdapter = PhotoAdapter(this).apply {
            editable = photoViewModel.firstLoad
            onPhotoClick = this@WHAdditionalDOPhotoActivity::onPhotoClick
            onPhotoLongClick = this@WHAdditionalDOPhotoActivity::onPhotoEditClick
            onPhotoRemove = this@WHAdditionalDOPhotoActivity::onPhotoRemove
        }

        viewBinding.photosRecycler.apply {
            layoutManager = gridLayoutManager
            adapter = photoAdapter
        }
        return viewBinding
    }
}
