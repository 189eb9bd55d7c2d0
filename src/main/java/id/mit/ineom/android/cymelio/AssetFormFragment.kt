/*
 * Drives an editable asset form screen inside a parent fragment: it shows an asset's location,
 * general info, photos, typed properties and notes, and pushes each user edit into
 * AssetFormViewModel. AssetDetailViewModel is scoped to the parent fragment and supplies the
 * activity type, form type and HQ camera mode. observeData starts one coroutine per view-model
 * flow, and those coroutines call bindForm, setLoading, bindAssetHierarchy and initForm. Camera,
 * scanner and permission results come back through activity-result launchers, which read the
 * pending photo or scan code from the view model to pick the target field. Saving runs a chain of
 * confirmation dialogs, then validation, then a view-model save or create flow, and can end with a
 * mark-as-done step that navigates back.
 */
package id.mit.ineom.android.cymelio

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.camera.barcode.BarcodeType
import app.camera.scanner.CameraLaunchConfig
import cameraintent.CameraIntentRequest
import selector.BaseItemSelectorBottomSheet
import app.camera5.CameraLauncher
import app.camera5.CameraRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.result.DefaultListItem
import app.result.ListItem
import app.result.Result
import app.result.ParcelableListItem
import id.mit.ineom.mobile.android.ui.common.flowui.DefaultSelectorConfig
import selector.SingleItemSelectorBottomSheet
import app.discuss.dpToPx
import app.dialog.showConfirmationMessage
import app.dialog.showErrorMessage
import ticket.FieldMode
import app.asset.FormContext
import app.binding.AssetFormBinding
import app.binding.AssetPropertiesTextBinding
import app.binding.NumberAssetPropertiesItemBinding
import app.binding.SelectionAssetPropertiesItemBinding
import id.mit.ineom.m.android.cymelio.model.AssetHierarchyFormType
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.cymelio.ActivityPicturesFlowCollector
import id.mit.ineom.m.android.cymelio.FormEnabledFlowCollector
import id.mit.ineom.m.android.cymelio.HqCaptureModeFlowCollector
import id.mit.ineom.m.android.cymelio.PropsListFlowCollector
import app.asset2.AssetFlagCategory
import app.asset2.AssetLocationNode
import app.asset2.AssetOwner
import app.asset2.AssetPosition
import app.asset2.AssetProperty
import app.asset2.EvaluatedAssetProperties
import app.asset2.NumberAssetProperties
import app.asset2.SelectionAssetProperties
import app.asset2.TextAssetProperties
import id.mit.ineom.mobile.android.ui.common.flowui.DateTimePickerController
import id.mit.ineom.android.ui.common.flowui.form.ChoiceValues
import id.mit.ineom.android.ui.common.flowui.form.DateValue
import id.mit.ineom.android.ui.common.flowui.form.EdittextFlowFormView
import id.mit.ineom.android.ui.common.flowui.form.FlowFormView
import id.mit.ineom.android.ui.common.flowui.form.MultiSelectionValue
import id.mit.ineom.android.ui.common.flowui.form.MultipleSelectionFormView
import id.mit.ineom.android.ui.common.flowui.form.NumberEditTextFlowFormView
import id.mit.ineom.android.ui.common.flowui.form.NumberValue
import id.mit.ineom.android.ui.common.flowui.form.SingleSelectionFormView
import id.mit.ineom.android.ui.common.flowui.form.TextValue
import id.mit.ineom.android.ui.common.flowui.form.setupBottomSheetSelector
import id.mit.ineom.android.ui.common.flowui.form.setIcon
import id.mit.ineom.android.ui.common.flowui.form.bindSelectorLauncher
import id.mit.ineom.m.android.ui.common.utils.viewBindingDelegate
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.mapping.toHierarchyRails
import net.cachapa.expandablelayout.ExpandableLayout
import app.partselection.AssetFlagSelectionDialog
import app.partselection.AssetStatusSelectionDialog
import app.partselection.CompanyOwnerSelectionDialog
import app.partselection.AssetHierarchyGroupSelectionDialog
import app.partselection.InstallationPositionSelectionDialog
import app.partselection.GroupSelectionDialog
import app.partselection.OwnershipStatusSelectionDialog
import selector.PartSelectorDialog
import app.extensions3.toDate
import app.resources2.CommonResIds
import app.res3.StringIds as FlowUiStrings
import app.res3.DrawableIds
import app.res3.listenForDismiss
import cymelio.R
import androidx.core.view.isVisible
import app.extensions3.handleError
import app.asset2.AssetStatus
import app.asset2.Part
import androidx.fragment.app.Fragment
import id.mit.ineom.android.ui.common.flowui.form.ChainedFormView
import id.mit.ineom.android.ui.common.flowui.form.TextFormValue
import id.mit.ineom.android.ui.common.flowui.form.valueChangesFlow

/**
 * Reads activityType, formType and asset state from two view models. The form view model belongs
 * to the parent fragment, so this fragment must be hosted as a child fragment;
 * requireParentFragment throws otherwise.
 */
class AssetFormFragment : BaseAssetHierarchyFragment() {

    /**
     * Factory method
     */
    companion object {
        /**
         * The form type is stored under "extra_form_type" as a Parcelable, so
         * AssetHierarchyFormType must be Parcelable for this bundle to be written.
         */
        fun newInstance(formType: AssetHierarchyFormType): AssetFormFragment {
            return AssetFormFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_form_type", formType)
                }
            }
        }
    }

    /**
     * Created in onCreate rather than with the view, so the same adapter and its submitted list
     * outlive view recreation; initForm attaches it to each new propsRecycler.
     */
    internal lateinit var nPropsAdapter: PropsAdapter

    /**
     * Returns null until onCreate has run, which lets other code check for the adapter without
     * triggering an UninitializedPropertyAccessException.
     */
    internal fun getPropsAdapter(): PropsAdapter? = if (::nPropsAdapter.isInitialized) nPropsAdapter else null

    /**
     * Scoped to the parent fragment, so this fragment and its parent share the same
     * AssetDetailViewModel instance and its activityType, formType and HQ camera state.
     */
    internal val formViewModel: AssetDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * The factory is built on first access and reads formViewModel. A null formType makes
     * requireNotNull throw here. Ticket properties are passed only for TicketTarget; for any other
     * activity type the factory receives null.
     */
    internal val assetViewModel: AssetFormViewModel by viewModels {
        AssetFormViewModel.provideFactory(
            requireContext().cacheDir.absolutePath,
            formViewModel.activityType,
            requireNotNull(formViewModel.formType),
            if (formViewModel.activityType is AssetNavigationTarget.TicketTarget) assetTicket.properties else null
        )
    }

    /**
     * Lazy so that childFragmentManager is read only when the update-time field is wired in
     * initForm, after the fragment is attached.
     */
    private val pickerLauncher by lazy {
        DateTimePickerController(childFragmentManager, this)
    }

    private val viewBinding by viewBindingDelegate { AssetFormBinding.inflate(it) }

    /**
     * The chosen photo is routed by the code stored in selectedPhotoCode before the camera was
     * opened. "activity_near_photo" becomes the near activity photo; every other code is stored as
     * the far activity photo. The URI must use the file scheme, because toFile accepts only file
     * URIs.
     */
    private val cameraPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data?.data
            // A cancelled capture returns no data URI, and in that case the picker and image views
            // are left unchanged.
            if (data != null) {
                val code = assetViewModel.selectedPhotoCode.value
                val fileName = data.toFile().name
                if (code == "activity_near_photo") {
                    assetViewModel.setActivityNearPhoto(fileName)
                } else {
                    assetViewModel.setActivityFarPhoto(fileName)
                }
                // Hides the placeholder picker and shows the image view before loading, so the
                // image appears in the slot the picker held. Clearing the drawable first keeps the
                // previous picture from showing while Glide loads.
                getPhotoPicker(code).visibility = View.GONE
                getPhotoImage(code).visibility = View.VISIBLE
                getPhotoImage(code).setImageDrawable(null)
                Glide.with(requireContext()).load(data).into(getPhotoImage(code))
            }
        }

    /**
     * The scanner returns its text under the "scan_result" extra. scanCode, set by the icon click
     * in bindForm, decides whether the text becomes the barcode or the serial number.
     */
    private val barcodeScanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val scanResult = result.data?.getStringExtra("scan_result")
            // A missing extra, such as from a cancelled scan, leaves both the view model and the
            // field unchanged.
            if (scanResult != null) {
                val code = assetViewModel.scanCode.value
                if (code == "scan_barcode") {
                    assetViewModel.updateBarcode(scanResult)
                } else {
                    assetViewModel.updateSerialNumber(scanResult)
                }
                // Writes the scanned text into the matching field as well as the view model.
                // getEditTextForCode throws for any code other than the two scan codes.
                getEditTextForCode(code).setFormValue(TextValue.of(scanResult))
            }
        }

    /**
     * The HQ mode is read again from the current formContext when permission is granted, rather
     * than taken from the click that asked for it.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Opens the camera only once permission is granted, so startCameraCrop does not
                // have to check the permission itself.
                startCameraCrop(assetViewModel.formContext.value.hqCaptureMode)
            } else {
                showPermissionError()
            }
        }

    /**
     * Mirrors cameraPermissionLauncher, but a grant leads to the barcode scanner instead of the
     * photo camera.
     */
    private val scanPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startBarcodeScanner()
            } else {
                showPermissionError()
            }
        }

    /**
     * Lifecycle
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    /**
     * initGlobalVar runs before observeData, so the ticket's global variable is already in the
     * view model when the first formContext or asset emission is bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGlobalVar()
        observeData()
    }

    /**
     * The adapter callback goes to bindPropertyField, which wires each property row to the view
     * model according to its property type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nPropsAdapter = PropsAdapter { flowFormView, assetProperties, position ->
            bindPropertyField(flowFormView, assetProperties, position)
        }
    }

    /**
     * The next view needs its own wiring, so initialization is requested again for it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The selection jobs run in the fragment's lifecycleScope, so they would survive the view.
        // Cancelling and clearing them here drops the bindings that point at views from the old
        // hierarchy.
        propsSelectionJobs.values.forEach { it.cancel() }
        propsSelectionJobs.clear()
        assetViewModel.setInitializing(true)
    }

    /**
     * Only a ticket target carries a global variable, which is stored as its string form. Site
     * targets and a null activity type leave the view model unchanged.
     */
    private fun initGlobalVar() {
        when (val activityType = currentActivityType) {
            is AssetNavigationTarget.SiteTarget -> {}
            is AssetNavigationTarget.TicketTarget -> assetViewModel.setGlobalVar(activityType.ticket.globalVar.toString())
            null -> {}
        }
    }

    /**
     * Navigation
     */
    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Writes need_refresh=true into the previous back-stack entry's SavedStateHandle, so the
     * screen underneath can read it when it resumes. Each successful create, mark-as-done and
     * cancel path calls this before navigateBack.
     */
    private fun setNeedRefreshResult() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("need_refresh", true)
    }

    /**
     * Toolbar control
     */
    private var toolbarJob: Job? = null

    private fun setToolbar(formContext: FormContext) {
        // Each bindForm call replaces the previous collector. It rebuilds the toolbar for this
        // formContext every time the parent's HQ capture mode emits.
        toolbarJob?.cancel()
        toolbarJob = viewLifecycleOwner.lifecycleScope.launch {
            formViewModel.hqCameraModeState.collectLatest {
                SetToolbarJob(this@AssetFormFragment, formContext, it)
            }
        }
    }

    /**
     * Init form
     */
    internal fun bindForm(formContext: FormContext, freezeSubmit: Boolean = false) {
        // Runs on every formContext emission, so every visibility, editMode and listener below is
        // rewritten from scratch and reflects only the latest context.
        val handler = Handler(Looper.getMainLooper())

        setToolbar(formContext)
        viewBinding.apply {
            // INVISIBLE keeps the submit bar's space while hiding it. freezeSubmit forces the bar
            // to show even when editMode is false.
            actionSubmitContainer.visibility =
                if (!formContext.editMode && !freezeSubmit) View.INVISIBLE else View.VISIBLE
            // Leave room for the submit bar while editing
            handler.postDelayed({
                // The margin is applied 200 ms later on the main looper. 72 dp leaves room for the
                // submit bar in edit mode, and the margin returns to 0 otherwise.
                setBottomMargin(
                    mainContainer,
                    if (formContext.editMode) dpToPx(72, requireContext()) else 0
                )
            }, 200)

            siteOperatorEditText.editMode = false
            siteOperatorOriginEditText.editMode = false
            siteLocationEditText.editMode = false
            locationDetailEditText.editMode = false
            parentNodeEditText.editMode = false
            descriptionEditText.editMode = true
            // In create forms, barcode editing depends only on the GPN checkbox. In other forms it
            // also needs edit mode and a barcode field mode other than PREVIEW. Example: edit mode
            // on, mode PREVIEW, checkbox checked gives false.
            barcodeEditText.editMode =
                if (formViewModel.formType is AssetHierarchyFormType.FormTypeCreate) {
                    checkboxGpnBarcode.isChecked
                } else {
                    formContext.editMode && assetViewModel.getBarcodeMode() != FieldMode.PREVIEW && checkboxGpnBarcode.isChecked
                }

            assetFlagEditText.visibility =
                if (assetViewModel.isWithChild()) View.VISIBLE else View.GONE

            // Detail forms take each field's editability from its FieldMode: a field is editable
            // only when the form is in edit mode and its mode is not PREVIEW. Create forms keep
            // the defaults set above and always show the GPN checkbox.
            if (formViewModel.formType !is AssetHierarchyFormType.FormTypeCreate) {
                descriptionEditText.editMode = formContext.editMode
                neGroupEditText.visibility =
                    if (formContext.editMode && assetViewModel.getNeGroupMode() != FieldMode.PREVIEW) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                hierarchyGroupEditText.editMode = formContext.editMode && formViewModel.formType is AssetHierarchyFormType.FormTypeCreate
                serialNumberEditText.editMode = formContext.editMode && assetViewModel.getSerialNumberMode() != FieldMode.PREVIEW
                checkboxGpnBarcode.visibility =
                    if (formContext.editMode && assetViewModel.getBarcodeMode() != FieldMode.PREVIEW) View.VISIBLE else View.GONE
                partNameEditText.editMode = formContext.editMode && assetViewModel.getPartMode() != FieldMode.PREVIEW
                neIdEditText.editMode = formContext.editMode && assetViewModel.getNeGroupMode() != FieldMode.PREVIEW
                ownershipStatusEditText.editMode = formContext.editMode && assetViewModel.getOwnershipMode() != FieldMode.PREVIEW
                companyEditText.editMode = formContext.editMode && assetViewModel.getOwnershipMode() != FieldMode.PREVIEW
                statusEditText.editMode = formContext.editMode && assetViewModel.getStatusMode() != FieldMode.PREVIEW
                poNumberEditText.editMode = formContext.editMode && assetViewModel.getPoNumberMode() != FieldMode.PREVIEW
                installationStatusEditText.editMode = formContext.editMode && assetViewModel.getInstallationStatusMode() != FieldMode.PREVIEW
                // Only HIDE hides the properties section. PREVIEW still shows it, and each row
                // then decides its own read-only state from EvaluatedAssetProperties.
                assetPropertiesGroup.visibility =
                    if (assetViewModel.getAssetPropertiesMode() != FieldMode.HIDE) View.VISIBLE else View.GONE
                neNameEditText.editMode = formContext.editMode && assetViewModel.getNeNameMode() != FieldMode.PREVIEW
                noteEditText.editMode = formContext.editMode && assetViewModel.getNoteMode() != FieldMode.PREVIEW
                updateTimeEditText.editMode = formContext.editMode
                assetFlagEditText.editMode = assetViewModel.isWithChild() && formContext.editMode
            } else {
                checkboxGpnBarcode.visibility = View.VISIBLE
            }

            // Setup photo click listeners
            setupPhotoClick(formContext.editMode, nearImage, "near_photo")
            setupPhotoClick(formContext.editMode, farImage, "far_photo")
            // The two activity photos pass forceViewMode=false, so they open the camera screen in
            // edit mode. The asset photos above keep the default and always open a preview.
            setupPhotoClick(formContext.editMode, nearActivityImage, "activity_near_photo", false)
            setupPhotoClick(formContext.editMode, farActivityImage, "activity_far_photo", false)

            // Each picker stores its photo code before asking for the camera, because
            // cameraPhotoLauncher reads selectedPhotoCode to decide where the result goes.
            if (formContext.editMode) {
                activityNearPhotoPicker.setOnClickListener {
                    assetViewModel.setSelectedPhotoCode("activity_near_photo")
                    requestCameraForPhoto(formContext.hqCaptureMode)
                }
                activityFarPhotoPicker.setOnClickListener {
                    assetViewModel.setSelectedPhotoCode("activity_far_photo")
                    requestCameraForPhoto(formContext.hqCaptureMode)
                }
                // The outer containers get the same camera action only when the matching activity
                // picker is visible at bind time; otherwise they keep whatever listener they had
                // before.
                if (activityNearPhotoPicker.visibility == View.VISIBLE)
                    nearPhotoPickerContainer.setOnClickListener {
                        assetViewModel.setSelectedPhotoCode("activity_near_photo")
                        requestCameraForPhoto(formContext.hqCaptureMode)
                    }
                if (activityFarPhotoPicker.visibility == View.VISIBLE)
                    farPhotoPickerContainer.setOnClickListener {
                        assetViewModel.setSelectedPhotoCode("activity_far_photo")
                        requestCameraForPhoto(formContext.hqCaptureMode)
                    }
            } else {
                // Outside edit mode all four photo-picking listeners are cleared, so tapping a
                // picker does nothing.
                activityNearPhotoPicker.setOnClickListener(null)
                activityFarPhotoPicker.setOnClickListener(null)
                nearPhotoPickerContainer.setOnClickListener(null)
                farPhotoPickerContainer.setOnClickListener(null)
            }

            // Setup edit texts
            barcodeEditText.setIcon {
                setDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.flowui_ic_scan))
                setOnClick {
                    // Both the form and the field must be editable, because the icon stays visible
                    // and clickable in view mode too.
                    if (formContext.editMode && barcodeEditText.editMode) {
                        assetViewModel.setScanCode("scan_barcode")
                        requestCameraForScan()
                    }
                }
            }
            serialNumberEditText.setIcon {
                setDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.flowui_ic_scan))
                setOnClick {
                    if (formContext.editMode && serialNumberEditText.editMode) {
                        assetViewModel.setScanCode("scan_serial_number")
                        requestCameraForScan()
                    }
                }
            }
        }
    }

    /**
     * Assumes mainContainer sits in a ConstraintLayout; any other parent's LayoutParams would make
     * the cast throw ClassCastException. The left, top and right margins are reset to 0.
     */
    private fun setBottomMargin(mainContainer: View, bottomMargin: Int) {
        val params = mainContainer.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, 0, 0, bottomMargin)
        mainContainer.layoutParams = params
    }

    /**
     * The content groups and the loading placeholders always get opposite visibilities, so exactly
     * one of the two sets shows for each section.
     */
    private fun setLoading(isLoading: Boolean) {
        val loadingVisibility = if (isLoading) View.VISIBLE else View.GONE
        val normalVisibility = if (!isLoading) View.VISIBLE else View.GONE
        viewBinding.apply {
            arrayOf(
                mainLocationForm,
                mainGeneralInfoGroup,
                mainPhotoGroup,
                assetPropertiesMainGroup,
                mainNoteGroup,
                locationChevronIcon,
                generalChevronIcon,
                assetPropertiesChevronIcon,
                photoChevronIcon,
                notesChevronIcon
            )
                .forEach {
                    it.visibility = normalVisibility
                }

            arrayOf(
                containerLoadingLocationInformation.root,
                containerLoadingGeneralInfo.root,
                containerLoadingPhoto.root,
                containerLoadingAssetProperties.root,
                containerNoteLoading.root
            ).forEach { it.visibility = loadingVisibility }
        }
    }

    /**
     * One-time wiring of hints, selectors, watchers and buttons, triggered when isInitializing
     * emits true. It sets isInitializing to false at the end, so the wiring does not run again
     * for the same view.
     */
    private fun initForm() {
        // Called from the isInitializing collector. The fields below get their listeners here
        // exactly once per view, while bindForm only changes their modes and visibility.
        viewBinding.apply {
            partNameEditText.editText.hint = getString(R.string.cymelio_part_selection_hint)
            serialNumberEditText.editText.hint = getString(R.string.cymelio_serial_number_edit_hint)
            barcodeEditText.editText.hint = getString(R.string.cymelio_barcode_number_edit_hint)
            neGroupEditText.editText.hint = getString(R.string.cymelio_ne_group_selection_hint)
            neNameEditText.editText.hint = getString(R.string.cymelio_ne_name_edit_hint)
            poNumberEditText.editText.hint = getString(R.string.cymelio_po_number_edit_hint)

            // The amount items are the strings "1" to "100" built in setupAmountField, so toInt
            // always succeeds for them.
            setupAmountField(amountEditText) {
                val amount = it.itemName.toInt()
                assetViewModel.updateAmount(amount)
                // More than one unit cannot share a barcode. Example: choosing 3 clears the
                // barcode field, locks it and hides the GPN checkbox, while choosing 1 lets the
                // checkbox show again.
                if (amount > 1) {
                    barcodeEditText.setFormValue(TextValue.of(null))
                    barcodeEditText.editMode = false
                    checkboxGpnBarcode.visibility = View.GONE
                } else {
                    // For ticket targets, the checkbox shows unless the barcode is in PREVIEW mode
                    // on a non-create form. Site targets and a null activity type always hide it.
                    val showCheckbox = when (formViewModel.activityType) {
                        is AssetNavigationTarget.SiteTarget -> false
                        is AssetNavigationTarget.TicketTarget -> !(assetViewModel.getBarcodeMode() == FieldMode.PREVIEW &&
                                formViewModel.formType !is AssetHierarchyFormType.FormTypeCreate)
                        null -> false
                    }
                    checkboxGpnBarcode.visibility = if (showCheckbox) View.VISIBLE else View.GONE
                }
            }

            // itemAnimator is null, so changed rows are redrawn without animation.
            propsRecycler.apply {
                adapter = nPropsAdapter
                itemAnimator = null
                layoutManager = LinearLayoutManager(requireContext())
            }

            setupExpandableSection(locationInformationGroup, locationChevronIcon, locationExpandableContainer)
            setupExpandableSection(generalInformationGroup, generalChevronIcon, generalInfoExpandableContainer)
            setupExpandableSection(photoGroup, photoChevronIcon, photoExpandableContainer)
            setupExpandableSection(assetPropertiesGroup, assetPropertiesChevronIcon, assetPropertiesExpandableContainer)
            setupExpandableSection(notesGroup, notesChevronIcon, notesExpandableContainer)

            setupAssetFlagField(assetFlagEditText)
            // The site id comes from the site target or from the ticket's site. A missing site id
            // is sent as -1, and a null activity type throws. The chosen item's itemId must parse
            // as an Int.
            setupNeGroupField(neGroupEditText) {
                val siteId = when (val activityType = formViewModel.activityType) {
                    is AssetNavigationTarget.SiteTarget -> activityType.site?.id
                    is AssetNavigationTarget.TicketTarget -> assetTicket.site.id
                    null -> throw IllegalStateException()
                }
                assetViewModel.loadNeGroup(it.itemId.toInt(), siteId ?: -1)
                assetViewModel.updateNeGroup(it.itemId)
            }
            setupHierarchyGroupField(hierarchyGroupEditText)
            setupCompanyField(companyEditText)
            setupOwnershipField(ownershipStatusEditText)
            setupPartField(partNameEditText)
            setupStatusField(statusEditText)
            setupInstallationStatusField(installationStatusEditText)

            barcodeEditText.setTextChangedListener(afterTextChanged = { editable ->
                assetViewModel.updateBarcode(editable.toString())
            })
            serialNumberEditText.setTextChangedListener(afterTextChanged = { editable ->
                assetViewModel.updateSerialNumber(editable.toString())
            })
            neNameEditText.setTextChangedListener(afterTextChanged = { editable ->
                assetViewModel.updateNeName(editable.toString())
            })
            poNumberEditText.setTextChangedListener(afterTextChanged = { editable ->
                assetViewModel.updatePoNumber(editable.toString())
            })
            noteEditText.setTextChangedListener(afterTextChanged = { editable ->
                assetViewModel.updateNote(editable.toString())
            })

            // Create asks once for confirmation, then checks the update time and creates. Detail
            // goes straight to the update-time check and then to the save dialog. A null form type
            // throws.
            saveState.setOnClickListener {
                when (formViewModel.formType) {
                    is AssetHierarchyFormType.FormTypeCreate -> showConfirmationMessage(
                        builder = {
                            message = getString(R.string.cymelio_save_asset_confirmation)
                        },
                        onConfirm = {
                            confirmUpdateTimeBeforeCreate()
                        }
                    )

                    is AssetHierarchyFormType.FormTypeDetail -> confirmUpdateTimeBeforeSave()
                    null -> throw IllegalArgumentException()
                }
            }

            // A flag is required only for ticket targets whose asset has children. A null activity
            // type throws IllegalStateException.
            assetFlagEditText.isRequired =
                when (formViewModel.activityType) {
                    is AssetNavigationTarget.SiteTarget -> false
                    is AssetNavigationTarget.TicketTarget -> assetViewModel.isWithChild()
                    null -> throw IllegalStateException("Actitivty type cannot be recognized")
                }

            resetState.setOnClickListener { showResetMessage() }

            amountEditText.visibility =
                if (formViewModel.formType is AssetHierarchyFormType.FormTypeCreate) View.VISIBLE else View.GONE
            nearPhotoContainer.visibility =
                if (formViewModel.formType is AssetHierarchyFormType.FormTypeDetail) View.VISIBLE else View.GONE
            farPhotoContainer.visibility =
                if (formViewModel.formType is AssetHierarchyFormType.FormTypeDetail) View.VISIBLE else View.GONE
            activityNearContainer.visibility =
                if (formViewModel.activityType is AssetNavigationTarget.TicketTarget) View.VISIBLE else View.GONE
            activityFarContainer.visibility =
                if (formViewModel.activityType is AssetNavigationTarget.TicketTarget) View.VISIBLE else View.GONE

            // Ticking the checkbox makes the barcode field editable and unticking it locks the
            // field. Either way the field is no longer read-only.
            checkboxGpnBarcode.setOnCheckedChangeListener { _, isChecked ->
                barcodeEditText.editMode = isChecked
                barcodeEditText.isReadOnly = false
            }

            // The format includes seconds, and parsing follows the device locale.
            // bindAssetHierarchy reuses this dateFormat when it fills the field.
            updateTimeEditText.apply {
                dateOnly = false
                dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
            }
            updateTimeEditText.pickerLauncher = pickerLauncher
            // A cleared date (null) is ignored, so the view model keeps its last update time.
            updateTimeEditText.addValueChangeListener { value ->
                if (value != null) {
                    assetViewModel.updateUpdatedTime(value.value)
                }
            }
            // Unlike the update time, a null description is passed on, so clearing the field
            // clears the view-model value.
            descriptionEditText.addValueChangeListener { value ->
                assetViewModel.updateDescription(value?.value)
            }
        }
        // Clearing the flag ends the one-time wiring. onDestroyView sets it back to true so the
        // next view gets wired again.
        assetViewModel.setInitializing(false)
    }

    /**
     * Fills every field from one AssetLocationNode each time currentAsset emits a non-null asset.
     * Labels and parent paths come from the form type: create forms use the navigation rail, and
     * detail forms use the node's own hierarchy.
     */
    internal fun bindAssetHierarchy(
        assetHierarchy: AssetLocationNode
    ) = viewBinding.run {
        // The origin-site field shows only when the asset has history and that history's site id
        // differs from the current activity site. With no history, its visibility is left as it
        // was.
        assetHierarchy.history?.let {
            siteOperatorOriginEditText.visibility =
                if (formViewModel.activityType?.getActivitySite()?.id != it.site.id) View.VISIBLE else View.GONE
        }
        // A null serial number shows as "-", but a null barcode is passed through as empty.
        barcodeEditText.setFormValue(TextValue.of(assetHierarchy.barcodeNumber))
        serialNumberEditText.setFormValue(TextValue.of(assetHierarchy.serialNumber ?: "-"))
        partNameEditText.setFormValue(ChoiceValues.of(assetHierarchy.part))

        hierarchyGroupEditText.setFormValue(MultiSelectionValue.createFrom(assetHierarchy.children))

        // The flag category id is used both as item id and code, and "-" stands in when it is
        // null. The same value is pushed into the view model so that its flag state matches the
        // field.
        if (assetHierarchy.flagCategoryName != null) {
            val flagCategory = ChoiceValues.of(
                AssetFlagCategory(
                    assetHierarchy.flagCategory ?: "-",
                    assetHierarchy.flagCategory ?: "-",
                    assetHierarchy.flagCategoryName ?: "-"
                )
            )
            assetFlagEditText.setFormValue(flagCategory)
            // Because the setupAssetFlagField listener skips items whose id equals the current
            // asset's flagCategory, a value set from the asset itself does not call onFlagChanged.
            assetViewModel.updateFlagCategory(flagCategory?.item as AssetFlagCategory)
        }
        assetHierarchy.position?.let {
            installationStatusEditText.setFormValue(
                ChoiceValues.of(
                    AssetPosition(
                        it.id,
                        it.code,
                        it.name
                    )
                )
            )
        }

        // The asset must carry a neId; requireNotNull throws IllegalArgumentException otherwise.
        // The neId serves as both item id and display name, and the code falls back to "-".
        neIdEditText.setFormValue(
            ChoiceValues.of(
                DefaultListItem(
                    requireNotNull(assetHierarchy.neId).neId,
                    requireNotNull(assetHierarchy.neId).neIdCode ?: "-",
                    requireNotNull(assetHierarchy.neId).neId
                )
            )
        )

        // Asset timestamps are parsed by toDate and formatted with the field's own dateFormat.
        // With no timestamp, the field stays empty and shows a tap-to-pick hint.
        assetHierarchy.updatedTime?.let {
            updateTimeEditText.setFormValue(
                DateValue.of(
                    it.toDate(),
                    updateTimeEditText.dateFormat
                )
            )
        } ?: run {
            updateTimeEditText.editText.hint = getString(R.string.cymelio_label_tap_to_pick_date)
        }

        neNameEditText.setFormValue(TextValue.of(assetHierarchy.neName))

        // A missing PO number shows as empty on create forms, so the user can type one, and as "-"
        // on detail forms.
        poNumberEditText.setFormValue(
            TextValue.of(
                assetHierarchy.poNumber
                    ?: (if (formViewModel.formType is AssetHierarchyFormType.FormTypeCreate) null else "-")
            )
        )
        noteEditText.setFormValue(TextValue.of(assetHierarchy.note))
        descriptionEditText.setFormValue(TextValue.of(assetHierarchy.description))
        // Ownership status shows only when the company needs it, as decided by
        // isOwnershipStatusRequired. With no company, the field shows a tap-to-select hint and the
        // ownership visibility is left as it was.
        assetHierarchy.company?.let {
            ownershipStatusEditText.visibility =
                if (assetViewModel.isOwnershipStatusRequired(it)) View.VISIBLE else View.GONE
            companyEditText.setFormValue(ChoiceValues.of(it))
        } ?: run {
            companyEditText.editText.hint = getString(R.string.cymelio_label_tap_to_select_hint)
        }

        assetHierarchy.ownership?.let {
            ownershipStatusEditText.setFormValue(
                ChoiceValues.of(
                    it
                )
            )
        } ?: run {
            ownershipStatusEditText.editText.hint = getString(R.string.cymelio_label_tap_to_select_hint)
        }

        // New assets start with no status, so only a hint is shown. Detail forms show the asset's
        // current status.
        if (formViewModel.formType is AssetHierarchyFormType.FormTypeCreate) {
            statusEditText.editText.hint = getString(R.string.cymelio_label_tap_to_select_hint)
        } else {
            statusEditText.setFormValue(ChoiceValues.of(assetHierarchy.status))
        }

        when (val activityType = formViewModel.activityType) {
            is AssetNavigationTarget.SiteTarget -> {
                siteOperatorEditText.setFormValue(TextValue.of(activityType.site?.name))
            }

            is AssetNavigationTarget.TicketTarget -> {
                val ticket = assetTicket
                siteOperatorEditText.setFormValue(TextValue.of(ticket.site.name))
            }

            else -> {}
        }

        siteOperatorOriginEditText.setFormValue(TextValue.of(assetHierarchy.history?.site?.code + " - " + assetHierarchy.history?.site?.name))

        // Example: a create rail of Site, Building and Room gives "Site > Building Room" joined as
        // "Site > Building > Room". Detail forms join the node hierarchy the same way, and an
        // empty result shows "-".
        parentNodeEditText.setFormValue(TextValue.of(formViewModel.formType.let {
            when (it) {
                is AssetHierarchyFormType.FormTypeCreate -> {
                    it.rail.joinToString(" > ") { rail -> rail.name }
                }

                is AssetHierarchyFormType.FormTypeDetail -> {
                    assetHierarchy.hierarchy.joinNames(" > ").ifEmpty { "-" }
                }

                null -> throw IllegalArgumentException()
            }
        }))

        siteLocationEditText.setFormValue(TextValue.of(formViewModel.formType.let {
            when (it) {
                is AssetHierarchyFormType.FormTypeCreate -> {
                    // On create forms the rail must hold at least one LocationHierarchyRail, since
                    // last() throws NoSuchElementException otherwise. Detail forms use lastOrNull
                    // and fall back to "-".
                    it.rail.filterIsInstance<HierarchyRail.LocationHierarchyRail>().last().name
                }

                is AssetHierarchyFormType.FormTypeDetail -> {
                    val rails = assetHierarchy.hierarchy.toHierarchyRails()
                    if (rails.isNotEmpty()) {
                        rails.filterIsInstance<HierarchyRail.LocationHierarchyRail>().lastOrNull()?.name ?: "-"
                    } else {
                        "-"
                    }
                }

                null -> throw IllegalArgumentException()
            }
        }))

        // Every asset bind resets the amount to 1, regardless of what was chosen before.
        amountEditText.setFormValue(ChoiceValues.of(DefaultListItem("1", "1", "1")))

        // requireActivityType is exhausted over the two target types. For tickets, the hints
        // depend on whether the asset has children; for sites, both fields show "-".
        when (requireActivityType) {
            is AssetNavigationTarget.SiteTarget -> {
                hierarchyGroupEditText.editText.hint = "-"
                installationStatusEditText.editText.hint = "-"
            }

            is AssetNavigationTarget.TicketTarget -> {
                hierarchyGroupEditText.editText.hint = (if (formViewModel.isAssetHaveChildren().value) getString(R.string.cymelio_label_tap_to_select_hint) else "-")
                installationStatusEditText.editText.hint = (if (formViewModel.isAssetHaveChildren().value) getString(R.string.cymelio_label_tap_to_select_hint) else "-")
            }
        }
    }

    /**
     * Photo handling
     */
    private fun startCameraCrop(hqMode: Boolean) {
        // Without HQ mode the capture is limited to a 1200×1600 portrait resolution; in HQ mode no
        // resolution is set. The result comes back through cameraPhotoLauncher.
        val activity = requireActivity()
        val builder = CameraIntentRequest.Builder(activity)
            .configureCamera(200, assetViewModel.getFormTypeParam(), cameraPhotoLauncher)
        if (!hqMode) {
            builder.setResolution(CameraRequest.ResolutionOption.PortraitResolution.H1200xW1600)
        }
        CameraLauncher.launch(builder.build())
    }

    private fun startBarcodeScanner() {
        val activity = requireActivity()
        // Only QR, Codabar and Data Matrix codes are accepted. The scanned text comes back through
        // barcodeScanLauncher.
        CameraLauncher.launch(
            CameraLaunchConfig.Builder(activity)
                .useResultScanner(200, barcodeScanLauncher)
                .setBarcodeTypes(listOf(BarcodeType.QR_CODE, BarcodeType.CODABAR, BarcodeType.DATA_MATRIX))
                .build()
        )
    }

    /**
     * Form submission
     */
    private fun showResetMessage() {
        // Resetting is left entirely to the view model's resetForm after confirmation; the fields
        // refresh only through the flows the view model emits.
        showConfirmationMessage(
            builder = {
                title = getString(CommonResIds.common_confirmation)
                message = getString(R.string.cymelio_reset_form)
            },
            onConfirm = { assetViewModel.resetForm() },
        )
    }

    private fun confirmUpdateTimeBeforeSave() {
        // When the update time is stale, the user must confirm before continuing. Cancelling
        // scrolls back to the top of the form so the update-time field can be seen.
        if (assetViewModel.isTimeUpdateNeeded.value) {
            showConfirmationMessage(
                builder = {
                    title = getString(FlowUiStrings.text_confirmation)
                    message = getString(R.string.cymelio_confirmation_time_update)
                },
                onConfirm = { showConfirmDialog() },
                onCancel = { viewBinding.mainContainer.scrollTo(0, 0) }
            )
        } else {
            showConfirmDialog()
        }
    }

    private fun confirmUpdateTimeBeforeCreate() {
        if (assetViewModel.isTimeUpdateNeeded.value) {
            showConfirmationMessage(
                builder = {
                    title = getString(CommonResIds.common_confirm)
                    message = getString(R.string.cymelio_confirmation_time_update)
                },
                onConfirm = { submitCreate() },
                onCancel = { viewBinding.mainContainer.scrollTo(0, 0) }
            )
        } else {
            submitCreate()
        }
    }

    private fun submitCreate() {
        // Every field key in getFieldModes must pass isFieldValid. Only a Success result refreshes
        // the previous screen and closes this one; loading and failure results keep the form open.
        checkRequiredFields { hasNullField ->
            if (!hasNullField) {
                viewLifecycleOwner.lifecycleScope.launch {
                    assetViewModel.createAsset().collectLatest { result ->
                        if (result is Result.Success) {
                            setNeedRefreshResult()
                            navigateBack()
                        }
                    }
                }
            } else {
                showErrorMessage(builder = {
                    title = getString(CommonResIds.common_error)
                    message = getString(R.string.cymelio_error_while_submit_edit)
                })
            }
        }
    }

    private fun saveAsset(needCopyPhotoToChildren: Boolean) {
        checkRequiredFields { hasNullField ->
            if (!hasNullField) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // A successful save does not close the form. It goes on to the mark-as-done
                    // dialog, which decides whether to navigate back.
                    assetViewModel.saveAsset(needCopyPhotoToChildren).collectLatest { result ->
                        if (result is Result.Success) {
                            checkMarkAsDone()
                        }
                    }
                }
            } else {
                showErrorMessage(builder = {
                    title = getString(CommonResIds.common_error)
                    message = getString(R.string.cymelio_error_while_submit_edit)
                })
            }
        }
    }

    /**
     * The callback gets true when at least one field fails isFieldValid. With an empty field-mode
     * map, no check runs and it gets false, so the submission goes ahead.
     */
    private fun checkRequiredFields(hasNullField: (Boolean) -> Unit) {
        val fieldModes = assetViewModel.getFieldModes()
        val validations = fieldModes.map { assetViewModel.isFieldValid(it.key) }
        hasNullField(validations.contains(false))
    }

    /**
     * Data binding and observation
     */
    private fun observeData() {
        // The nav result "result_key_action" defaults to a pair of empty strings. A missing
        // back-stack entry gives a null flow, and then no action results are observed.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        val actionResult = savedStateHandle?.getStateFlow("result_key_action", Pair("", ""))
        // All collectors are children of one coroutine in the view's lifecycleScope, so they stop
        // together when the view is destroyed and restart in onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                assetViewModel.formContext.collect { bindForm(it) }
            }
            launch {
                assetViewModel.loadingState.collect { setLoading(it) }
            }
            launch {
                assetViewModel.currentAsset.collect { asset ->
                    if (asset != null) bindAssetHierarchy(asset)
                }
            }
            launch { NearPhotoLauncher() }
            launch { FarPhotoLauncher() }
            launch { FormEnabledFlowCollector(this@AssetFormFragment) }
            launch { HqCaptureModeFlowCollector(this@AssetFormFragment) }
            launch {
                // The empty pair marks "no pending action". StateFlow gives its current value to
                // each new collector, so the pair is reset after handling to keep the same action
                // from being processed twice.
                actionResult?.collect { (action, value) ->
                    if (action.isNotEmpty()) {
                        assetViewModel.onActionResult(action, value)
                        savedStateHandle?.set("result_key_action", Pair("", ""))
                    }
                }
            }
            launch { ObservePicturesJob(this@AssetFormFragment) }
            launch { ActivityPicturesFlowCollector(this@AssetFormFragment) }
            launch { PropsListFlowCollector(this@AssetFormFragment) }
            launch {
                // Handled with collect, so a following part or ownership selection waits until
                // changeNProps has finished collecting the current fetch flow.
                assetViewModel.partSelection.collect { (partId, ownershipStatusId) ->
                    changeNProps(partId, ownershipStatusId)
                }
            }
            launch {
                // Only a true value starts the wiring, so the false that initForm sets does not
                // call it again.
                assetViewModel.isInitializing.collect { if (it) initForm() }
            }
            launch {
                assetViewModel.photoPreviewRequest.collect { openPhotoPreview(it) }
            }
            launch {
                assetViewModel.markAsDoneRequest.collect { checkMarkAsDone() }
            }
        }
    }

    /**
     * Leaves this fragment for a camera destination keyed by the photo's form identifier, unlike
     * the activity-result camera used by the pickers.
     */
    private fun navigateToCamera(formIdentifier: String) {
        val direction = AssetNavigationTarget.toCamera(formIdentifier)
        findNavController().navigate(direction)
    }

    /**
     * getPhotoPath returns a local file path. A null path shows an image error instead of the
     * preview dialog.
     */
    private fun openPhotoPreview(formIdentifier: String) {
        val photoPath = assetViewModel.getPhotoPath(formIdentifier)
        if (photoPath != null) {
            val photoUri = Uri.fromFile(File(photoPath))
            AssetPhotoDialogFragment.newInstance(photoUri).let {
                it.show(
                    childFragmentManager,
                    it.tag
                )
            }
        } else {
            showErrorMessage(builder = {
                title = getString(FlowUiStrings.text_error)
                message = getString(FlowUiStrings.image_error)
            })
        }
    }

    /**
     * Only the two scan codes set by the icon clicks in bindForm are accepted; any other code
     * throws IllegalStateException.
     */
    private fun getEditTextForCode(code: String): EdittextFlowFormView {
        return when (code) {
            "scan_barcode" -> viewBinding.barcodeEditText
            "scan_serial_number" -> viewBinding.serialNumberEditText
            else -> throw IllegalStateException("Code doesn't registered as ")
        }
    }

    /**
     * Permission handling
     */
    private fun showPermissionError() {
        showErrorMessage(builder = {
            title = getString(CommonResIds.common_error)
            message = getString(R.string.cymelio_permission_camera_not_granted)
        })
    }

    /**
     * State management
     */
    private fun checkMarkAsDone() {
        // Only detail forms of assets with children count as parents; create forms and a null form
        // type do not.
        val isParent = when (val formType = formViewModel.formType) {
            is AssetHierarchyFormType.FormTypeCreate -> false
            is AssetHierarchyFormType.FormTypeDetail -> formType.isAssetHaveChildren
            null -> false
        }
        // The child-marking dialog appears only for a parent that still has unfinished children.
        showMarkAsDoneDialog(isParent && assetViewModel.hasUnfinishedChildren())
    }

    /**
     * With forceChild, confirming marks the asset and its children, while cancelling asks again
     * whether to mark only this asset. Without it, cancelling just refreshes and closes.
     */
    private fun showMarkAsDoneDialog(forceChild: Boolean) {
        showConfirmationMessage(
            builder = {
                title = getString(CommonResIds.common_confirmation)
                message = getString(
                    if (forceChild) {
                        R.string.cymelio_mark_asset_child
                    } else {
                        R.string.cymelio_mark_asset_as_done_confirmation
                    }
                )
                confirmButtonText =
                    getString(if (forceChild) R.string.cymelio_confirm_button_mark_all else CommonResIds.common_confirm)
                cancelButtonText =
                    getString(if (forceChild) R.string.cymelio_confirm_button_cancel_need_confirm_copy_photo else CommonResIds.common_cancel)
            },
            onConfirm = {
                if (!assetViewModel.isAlreadyDone()) {
                    // An asset that is already done is not marked again. The screen closes without
                    // setting need_refresh.
                    markAssetAsDone(forceChild)
                } else {
                    navigateBack()
                }
            },
            onCancel = {
                if (forceChild) {
                    // A second chance after declining to mark the children: confirming marks only
                    // this asset, and cancelling refreshes the previous screen and closes without
                    // marking.
                    showConfirmationMessage(
                        builder = {
                            title = getString(R.string.cymelio_final_confirmation)
                            message = getString(R.string.cymelio_mark_asset_as_done_confirmation)
                        },
                        onConfirm = { markAssetAsDone(false) },
                        onCancel = {
                            setNeedRefreshResult()
                            navigateBack()
                        }
                    )
                } else {
                    setNeedRefreshResult()
                    navigateBack()
                }
            }
        )
    }

    private fun showConfirmDialog() {
        val isAssetWithChild = assetViewModel.isChecked()
        // For an asset with children, confirming saves with photos copied to the children, and
        // cancelling offers a save without copying. Otherwise, confirming saves with the view
        // model's shouldCopyPhotoToChildren decision, and cancelling does nothing.
        showConfirmationMessage(
            builder = {
                title = getString(CommonResIds.common_confirmation)
                message = getString(
                    if (isAssetWithChild) {
                        R.string.cymelio_copy_photo_to_children_asset
                    } else {
                        R.string.cymelio_save_asset_confirmation
                    }
                )
                confirmButtonText =
                    getString(if (isAssetWithChild) R.string.cymelio_confirm_button_need_confirm_copy_photo else CommonResIds.common_confirm)
                cancelButtonText =
                    getString(if (isAssetWithChild) R.string.cymelio_confirm_button_cancel_need_confirm_copy_photo else CommonResIds.common_cancel)
            },
            onConfirm = {
                saveAsset(if (isAssetWithChild) true else assetViewModel.shouldCopyPhotoToChildren())
            },
            onCancel = {
                if (isAssetWithChild) {
                    showConfirmationMessage(
                        builder = {
                            title = getString(R.string.cymelio_final_confirmation)
                            message = getString(R.string.cymelio_save_asset_confirmation)
                        },
                        onConfirm = { saveAsset(false) }
                    )
                }
            }
        )
    }

    /**
     * The ticket id comes from assetTicket. Only Success refreshes and navigates back; other
     * results leave the screen as it is.
     */
    private fun markAssetAsDone(isAssetWithChild: Boolean = false) {
        viewLifecycleOwner.lifecycleScope.launch {
            assetViewModel.markAsDone(
                assetTicket.id,
                1,
                isAssetWithChild
            ).collectLatest { result ->
                if (result is Result.Success) {
                    setNeedRefreshResult()
                    navigateBack()
                }
            }
        }
    }

    /**
     * Property handling
     */
    private fun bindPropertyField(
        formView: FlowFormView,
        assetProps: AssetProperty,
        position: Int
    ) {
        // Number and text rows report every text change as a raw string. Selection rows get a
        // bottom-sheet selector and a state binding through handlePropsSelection.
        when (assetProps) {
            is NumberAssetProperties -> {
                (formView as NumberEditTextFlowFormView).setTextChangedListener(afterTextChanged = { editable ->
                    assetViewModel.updateProperty(position, editable.toString())
                })
            }

            is SelectionAssetProperties -> {
                val view = formView as SingleSelectionFormView
                var title = assetProps.label
                var items: List<String> = assetProps.list
                val unit = assetProps.unit
                // Example: label "Voltage", unit "V" and list ["220", "380"] give the title
                // "Voltage (V)" and the items "220 V" and "380 V". bindPropsState removes the " V"
                // suffix again before storing the value.
                if (unit != null) {
                    title = "$title ($unit)"
                    items = items.map { "$it $unit" }
                }
                handlePropsSelection(position, assetProps, view, title, items)
            }

            is TextAssetProperties -> {
                (formView as EdittextFlowFormView).setTextChangedListener(afterTextChanged = { editable ->
                    assetViewModel.updateProperty(position, editable.toString())
                })
            }
        }
    }

    /**
     * Keyed by row view, so a recycled row view holds at most one live binding. onDestroyView
     * cancels and clears all of them.
     */
    private val propsSelectionJobs = mutableMapOf<SingleSelectionFormView, Job>()

    private fun handlePropsSelection(
        position: Int,
        assetProps: SelectionAssetProperties,
        view: SingleSelectionFormView,
        title: String,
        listItem: List<String>
    ) {
        // The selector shows the unit-suffixed items, and each one uses the same string as id,
        // code and name.
        view.setupBottomSheetSelector(this, assetProps.label) {
            SingleItemSelectorBottomSheet.newInstance(
                DefaultSelectorConfig(
                BaseItemSelectorBottomSheet.SelectorConfig(title, getString(R.string.cymelio_dialog_search_subtitle_general)),
                listItem.map { ParcelableListItem(it, it, it) }
                )
            )
        }

        // Bound to the fragment's lifecycleScope, not the view's. The state binding starts on each
        // resume and is cancelled on pause. A rebind of the same row view replaces its binding.
        propsSelectionJobs.remove(view)?.cancel()
        propsSelectionJobs[view] = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                view.bindPropsState(assetProps, this@AssetFormFragment, position)
            }
        }
    }

    /**
     * "-1" marks no part chosen: the properties section is hidden and nothing is fetched.
     * ownershipStatusId must parse as an Int when present.
     */
    private suspend fun changeNProps(partId: String, ownershipStatusId: String? = null) {
        if (partId == "-1") {
            viewBinding.assetPropertiesGroup.visibility = View.GONE
            return
        }
        // The loading bar and the recycler swap visibility for each result. On failure the
        // previous rows stay visible next to the error, and only a success replaces the current
        // properties.
        assetViewModel.fetchPropertyValues(partId, ownershipStatusId?.toInt()).collectLatest { result ->
            when (result) {
                is Result.Failure -> {
                    viewBinding.loadingBar.visibility = View.GONE
                    viewBinding.propsRecycler.visibility = View.VISIBLE
                    showErrorMessage(builder = {
                        title = getString(CommonResIds.common_error)
                        message = getString(R.string.cymelio_error_while_get_asset_properties)
                    })
                }

                Result.Loading -> {
                    viewBinding.loadingBar.visibility = View.VISIBLE
                    viewBinding.propsRecycler.visibility = View.INVISIBLE
                }

                is Result.Success -> {
                    viewBinding.assetPropertiesGroup.visibility =
                        if (assetViewModel.getAssetPropertiesMode() != FieldMode.HIDE) View.VISIBLE else View.GONE
                    viewBinding.loadingBar.visibility = View.GONE
                    viewBinding.propsRecycler.visibility = View.VISIBLE
                    assetViewModel.changeCurrentProps(result.data)
                }
            }
        }
    }

    /**
     * Field setup functions
     */
    private fun setupAmountField(view: SingleSelectionFormView, onAmountChanged: (ListItem) -> Unit) {
        // Offers the amounts 1 to 100, with id, code and name all equal to the number's string.
        view.setupBottomSheetSelector(this, getString(R.string.cymelio_label_amount)) {
            SingleItemSelectorBottomSheet.newInstance(
                DefaultSelectorConfig(
                BaseItemSelectorBottomSheet.SelectorConfig(view.title, getString(R.string.cymelio_dialog_search_subtitle_general)),
                (1..100).toList().map {
                    val amount = it.toString()
                    ParcelableListItem(amount, amount, amount)
                }
                )
            )
        }

        // Only a non-null selected item reaches onAmountChanged; clearing the field is ignored.
        view.addValueChangeListener { value -> value?.item?.let(onAmountChanged) }
    }

    private fun setupNeGroupField(view: SingleSelectionFormView, onNeGroupChanged: (ListItem) -> Unit) {
        // The selected group item goes to the caller's callback, which loads the group for the
        // current site.
        view.setupBottomSheetSelector(this, "NE_GROUP") {
            GroupSelectionDialog.newInstance(
                BaseItemSelectorBottomSheet.SelectorConfig(
                    getString(R.string.cymelio_label_ne_group),
                    getString(R.string.cymelio_dialog_search_subtitle_general)
                )
            )
        }
        view.addValueChangeListener { value -> value?.item?.let(onNeGroupChanged) }
    }

    /**
     * The dialog needs a loaded asset; checkNotNull throws IllegalStateException with "Asset id
     * cannot be null" when currentAsset is null. A missing source is sent as "-".
     */
    private fun setupAssetFlagField(view: SingleSelectionFormView) {
        view.setupBottomSheetSelector(this, "ASSET_FLAG") {
            val config = BaseItemSelectorBottomSheet.SelectorConfig(
                getString(R.string.cymelio_label_asset_flag),
                getString(R.string.cymelio_dialog_search_subtitle_general)
            )
            val ticketId = assetTicket.id
            val assetId = checkNotNull(assetViewModel.currentAsset.value) { "Asset id cannot be null" }.id
            val source = assetViewModel.currentAsset.value?.source ?: "-"
            AssetFlagSelectionDialog.newInstance(config, ticketId, assetId, source)
        }

        view.addValueChangeListener { value ->
            val flag = value?.item
            if (flag != null) {
                // Choosing the asset's current flag, or the "-" placeholder, changes nothing. Only
                // a different, real flag updates the view model and calls onFlagChanged.
                if (flag.itemId != assetViewModel.currentAsset.value?.flagCategory && flag.itemId != "-") {
                    assetViewModel.updateFlagCategory(flag as AssetFlagCategory)
                    assetViewModel.onFlagChanged()
                }
            }
        }
    }

    private fun setupStatusField(view: SingleSelectionFormView) {
        view.setupBottomSheetSelector(this, "ASSET_STATUS") {
            AssetStatusSelectionDialog.createWith(
                BaseItemSelectorBottomSheet.SelectorConfig(
                    getString(R.string.cymelio_label_status),
                    getString(R.string.cymelio_dialog_search_subtitle_general)
                )
            )
        }
        // Collection runs in the fragment's lifecycleScope, so it lasts until the fragment is
        // destroyed rather than only as long as the view.
        lifecycleScope.launch {
            view.bindLauncherState(this@AssetFormFragment)
        }
    }

    /**
     * The selected item is cast to AssetOwner, so the company dialog must return items of that
     * type.
     */
    private fun setupCompanyField(view: SingleSelectionFormView) {
        view.setupBottomSheetSelector(this, "COMPANY_OWNER") {
            CompanyOwnerSelectionDialog.create(
                BaseItemSelectorBottomSheet.SelectorConfig(
                    getString(R.string.cymelio_label_company),
                    getString(R.string.cymelio_dialog_search_subtitle_general)
                )
            )
        }
        view.addValueChangeListener { value ->
            value?.item?.let {
                assetViewModel.updateOwner(it as AssetOwner)
            }
        }
    }

    /**
     * Ownership changes reach the view model through bindOwnershipState rather than a value-change
     * listener.
     */
    private fun setupOwnershipField(view: SingleSelectionFormView) {
        view.setupBottomSheetSelector(this, "OWNERSHIP_STATUS") {
            OwnershipStatusSelectionDialog.create(
                BaseItemSelectorBottomSheet.SelectorConfig(
                    getString(R.string.cymelio_ownership_status),
                    getString(R.string.cymelio_dialog_search_subtitle_general)
                )
            )
        }
        lifecycleScope.launch {
            view.bindOwnershipState(this@AssetFormFragment)
        }
    }

    /**
     * Installation positions are stored as the asset class through bindInstallationState.
     */
    private fun setupInstallationStatusField(view: SingleSelectionFormView) {
        view.setupBottomSheetSelector(this, "ASSET_STATUS") {
            InstallationPositionSelectionDialog.create(
                BaseItemSelectorBottomSheet.SelectorConfig(
                    getString(R.string.cymelio_label_installation_status),
                    getString(R.string.cymelio_dialog_search_subtitle_general)
                )
            )
        }
        lifecycleScope.launch {
            view.bindInstallationState(this@AssetFormFragment)
        }
    }

    /**
     * Multi-selection uses bindSelectorLauncher instead of the single-selection helper. Only a
     * non-null value list is passed to the view model.
     */
    private fun setupHierarchyGroupField(view: MultipleSelectionFormView) {
        view.bindSelectorLauncher(this, "HIERARCHY_GROUP") {
            AssetHierarchyGroupSelectionDialog.newInstance(
                BaseItemSelectorBottomSheet.SelectorConfig(
                    getString(R.string.cymelio_label_hierarchy_group),
                    getString(R.string.cymelio_dialog_search_subtitle_general)
                )
            )
        }
        view.addValueChangeListener { value ->
            value?.value?.let {
                assetViewModel.updateChecklistHierarchyGroup(it)
            }
        }
    }

    /**
     * The part dialog receives the ticket id from assetTicket. Chosen parts reach the view model
     * through bindPartState.
     */
    private fun setupPartField(view: SingleSelectionFormView) {
        view.setupBottomSheetSelector(this, "Part Selection") {
            PartSelectorDialog.newInstance(
                BaseItemSelectorBottomSheet.SelectorConfig(
                    getString(R.string.cymelio_part_selection_dialog),
                    getString(R.string.cymelio_dialog_search_subtitle_general)
                ),
                assetTicket.id
            )
        }
        lifecycleScope.launch {
            view.bindPartState(this@AssetFormFragment)
        }
    }

    /**
     * Field state: each selection is pushed into the view model; a new part or ownership status
     * also asks for the part's properties again (partSelection).
     */
    private suspend fun SingleSelectionFormView.bindPropsState(assetProps: SelectionAssetProperties, fragment: Fragment, position: Int) =
        valueChangesFlow.collect { value -> value?.item?.let { assetViewModel.updateProperty(position, assetProps.unit?.let { unit -> it.itemName.removeSuffix(" $unit") } ?: it.itemName) } }

    /**
     * A chosen status is cast to AssetStatus and stored through updateLocation.
     */
    private suspend fun SingleSelectionFormView.bindLauncherState(fragment: Fragment) =
        valueChangesFlow.collect { value -> value?.item?.let { assetViewModel.updateLocation(it as AssetStatus) } }

    private suspend fun SingleSelectionFormView.bindInstallationState(fragment: Fragment) =
        valueChangesFlow.collect { value -> value?.item?.let { assetViewModel.updateAssetClass(it as AssetPosition) } }

    private suspend fun SingleSelectionFormView.bindOwnershipState(fragment: Fragment) =
        valueChangesFlow.collect { value -> value?.item?.let { assetViewModel.updateAssetOwner(it as AssetOwner) } }

    private suspend fun SingleSelectionFormView.bindPartState(fragment: Fragment) =
        valueChangesFlow.collect { value -> value?.item?.let { assetViewModel.updatePart(it as Part) } }

    /**
     * The photo code is stored before acting, because both the camera result and the preview look
     * it up. forceViewMode, which defaults to true, makes a tap always preview even in edit mode.
     */
    private fun setupPhotoClick(
        isEditMode: Boolean,
        photoImage: ImageView,
        formIdentifier: String,
        forceViewMode: Boolean = true
    ) {
        photoImage.setOnClickListener {
            assetViewModel.setSelectedPhotoCode(formIdentifier)
            if (isEditMode && !forceViewMode) {
                navigateToCamera(formIdentifier)
            } else {
                openPhotoPreview(formIdentifier)
            }
        }
    }

    /**
     * The chevron is set from the current state first, so it starts out correct. Each tap toggles
     * the layout, sets its visibility to match, and flips the chevron by 180 degrees.
     */
    private fun setupExpandableSection(
        expandableHeader: View,
        chevronIcon: ImageView,
        expandableLayout: ExpandableLayout
    ) {
        chevronIcon.rotationX = if (expandableLayout.isExpanded) 180F else 0F
        expandableHeader.setOnClickListener {
            expandableLayout.isExpanded = !expandableLayout.isExpanded
            expandableLayout.visibility = if (expandableLayout.isExpanded) View.VISIBLE else View.GONE
            chevronIcon.rotationX = if (expandableLayout.isExpanded) 180F else 0F
        }
    }

    /**
     * Checks the permission before launching. A denied permission goes through
     * cameraPermissionLauncher, which opens the camera after a grant or shows an error.
     */
    private fun requestCameraForPhoto(hqMode: Boolean) {
        val isGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        if (isGranted) {
            startCameraCrop(hqMode)
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Same permission flow as requestCameraForPhoto, but a grant opens the barcode scanner.
     */
    private fun requestCameraForScan() {
        val isGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        if (isGranted) {
            startBarcodeScanner()
        } else {
            scanPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Both the memory and disk caches are skipped, so Glide reads the file each time, and a photo
     * rewritten at the same URI shows its new content.
     */
    private fun loadImage(fileUri: Uri, targetView: ImageView) {
        val options = RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(requireContext()).applyDefaultRequestOptions(options).load(fileUri).into(targetView)
    }

    /**
     * On success, the photo map entry for this identifier is set to true, and the image replaces
     * the picker. Loading and failure only change the picker's label and icon, so the picker stays
     * visible.
     */
    internal fun updatePhotoState(formIdentifier: String, result: Result<Uri>) {
        when (result) {
            is Result.Success -> {
                getPhotoPicker(formIdentifier).visibility = View.GONE
                getPhotoImage(formIdentifier).visibility = View.VISIBLE
                loadImage(result.data, getPhotoImage(formIdentifier))
                assetViewModel.getPhotoMap()[formIdentifier] = true
            }

            is Result.Loading -> {
                getPhotoLabel(formIdentifier).text = getString(R.string.cymelio_label_loading)
            }

            is Result.Failure -> {
                getPhotoIcon(formIdentifier).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.flowui_ic_fill_no_image_1
                    )
                )
                getPhotoLabel(formIdentifier).text = getString(R.string.cymelio_label_no_photo)
            }
        }
    }

    /**
     * Unknown identifiers fall back to the near-photo views. The same fallback applies in the
     * image, picker and label lookups below.
     */
    private fun getPhotoIcon(formIdentifier: String): ImageView {
        val view = when (formIdentifier) {
            "far_photo" -> viewBinding.farImageIcon
            "activity_far_photo" -> viewBinding.activityFarPhotoIcon
            "near_photo" -> viewBinding.nearImageIcon
            "activity_near_photo" -> viewBinding.activityNearPhotoIcon
            else -> viewBinding.nearImageIcon
        }
        return view
    }

    private fun getPhotoImage(formIdentifier: String): ImageView {
        val view = when (formIdentifier) {
            "far_photo" -> viewBinding.farImage
            "activity_far_photo" -> viewBinding.farActivityImage
            "near_photo" -> viewBinding.nearImage
            "activity_near_photo" -> viewBinding.nearActivityImage
            else -> viewBinding.nearImage
        }
        return view
    }

    private fun getPhotoPicker(formIdentifier: String): ViewGroup {
        val view = when (formIdentifier) {
            "far_photo" -> viewBinding.farImagePicker
            "activity_far_photo" -> viewBinding.activityFarPhotoPicker
            "near_photo" -> viewBinding.nearImagePicker
            "activity_near_photo" -> viewBinding.activityNearPhotoPicker
            else -> viewBinding.nearImagePicker
        }
        return view
    }

    private fun getPhotoLabel(formIdentifier: String): TextView {
        val view = when (formIdentifier) {
            "far_photo" -> viewBinding.farImageLabel
            "activity_far_photo" -> viewBinding.activityFarPhotoLabel
            "near_photo" -> viewBinding.nearImageLabel
            "activity_near_photo" -> viewBinding.activityNearPhotoLabel
            else -> viewBinding.nearImageLabel
        }
        return view
    }

    /**
     * Renders properties as number, text or selection rows chosen by the AssetProperty subtype.
     * Each row reports its form view, property and adapter position through onValueSelected.
     */
    class PropsAdapter(
        private val onValueSelected: (FlowFormView, AssetProperty, Int) -> Unit
    ) :
        ListAdapter<EvaluatedAssetProperties, RecyclerView.ViewHolder>(
            PropDiffCallback()
        ) {
        /**
         * Each view type builds its own holder around a layout binding, and every holder forwards
         * its row events to the adapter's onValueSelected.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                VIEW_TYPE_NUMBER -> NumberPropViewHolder(
                    NumberAssetPropertiesItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ) { textFormView, properties, position ->
                    onValueSelected(textFormView, properties, position)
                }

                VIEW_TYPE_EDIT_TEXT -> EditTextPropViewHolder(
                    binding = AssetPropertiesTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onValueProceed = { textFormView, properties, position ->
                        onValueSelected(textFormView, properties, position)
                    }
                )

                VIEW_TYPE_SELECTION -> SelectionPropViewHolder(
                    binding = SelectionAssetPropertiesItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onValueProceed = { textFormView, properties, position ->
                        onValueSelected(textFormView, properties, position)
                    }
                )

                else -> throw IllegalArgumentException("View type not recognized")
            }
        }

        /**
         * The view type is chosen from the subtype of the property, not from any field on the row.
         */
        override fun getItemViewType(position: Int): Int {
            return when (getItem(position).assetProperties) {
                is NumberAssetProperties -> VIEW_TYPE_NUMBER
                is SelectionAssetProperties -> VIEW_TYPE_SELECTION
                is TextAssetProperties -> VIEW_TYPE_EDIT_TEXT
            }
        }

        /**
         * Each holder type binds only the item at its own position. A holder of any other type is
         * ignored.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is NumberPropViewHolder -> holder.bind(getItem(position))
                is SelectionPropViewHolder -> holder.bind(getItem(position))
                is EditTextPropViewHolder -> holder.bind(getItem(position))
            }
        }

        companion object {
            private const val VIEW_TYPE_SELECTION = 1
            private const val VIEW_TYPE_EDIT_TEXT = 2
            private const val VIEW_TYPE_NUMBER = 3
        }

        /**
         * Items count as the same only when they are fully equal, so a changed value is treated as
         * a new item. Contents are compared only on visibility, read-only and required flags.
         */
        class PropDiffCallback : DiffUtil.ItemCallback<EvaluatedAssetProperties>() {
            override fun areItemsTheSame(
                oldItem: EvaluatedAssetProperties,
                newItem: EvaluatedAssetProperties
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: EvaluatedAssetProperties,
                newItem: EvaluatedAssetProperties
            ): Boolean {
                return oldItem.isVisible == newItem.isVisible && oldItem.isReadOnly == newItem.isReadOnly && oldItem.isRequired == newItem.isRequired
            }
        }

        /**
         * boundProps is null while bind writes the initial value, so filling the field does not
         * report an edit. Only later changes reach onValueProceed with the current adapter
         * position.
         */
        class NumberPropViewHolder(
            private val binding: NumberAssetPropertiesItemBinding,
            private val onValueProceed: (FlowFormView, AssetProperty, Int) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {
            private var boundProps: AssetProperty? = null

            init {
                binding.numberEditText.addValueChangeListener { _ ->
                    boundProps?.let { onValueProceed(binding.numberEditText, it, absoluteAdapterPosition) }
                }
            }

            /**
             * The name and title read "label (unit)", or the label alone without a unit. A null
             * value is shown as 0.
             */
            fun bind(evaluatedAssetProperties: EvaluatedAssetProperties) {
                val assetProps = evaluatedAssetProperties.assetProperties
                binding.numberEditText.apply {
                    (assetProps.label + (assetProps.unit?.let { " ($it)" } ?: "")).let {
                        name = it
                        title = it
                    }
                    editMode = !evaluatedAssetProperties.isReadOnly
                    // Clearing boundProps before setFormValue makes the init listener skip the
                    // value written by bind; reassigning it afterwards re-enables reporting for
                    // user edits.
                    boundProps = null
                    setFormValue(NumberValue.of(assetProps.value ?: "0"))
                    boundProps = assetProps
                }
            }
        }

        class EditTextPropViewHolder(
            private val binding: AssetPropertiesTextBinding,
            private val onValueProceed: (FlowFormView, AssetProperty, Int) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Uses the same guard as the number row: value changes are reported only after bind
             * has finished filling the field.
             */
            private var boundProps: AssetProperty? = null

            init {
                binding.formView.addValueChangeListener { _ ->
                    boundProps?.let { onValueProceed(binding.formView, it, absoluteAdapterPosition) }
                }
            }

            fun bind(evaluatedAssetProperties: EvaluatedAssetProperties) {
                val assetProps = evaluatedAssetProperties.assetProperties
                binding.formView.apply {
                    if (assetProps.unit != null) {
                        assetProps.unit
                    }
                    name = assetProps.label
                    title = assetProps.label
                    editMode = !evaluatedAssetProperties.isReadOnly
                    // A missing text value shows as "-". Because boundProps is null while it is
                    // written, this placeholder is not reported as an edit.
                    boundProps = null
                    setFormValue(TextValue.of(assetProps.value ?: "-"))
                    boundProps = assetProps
                }
            }
        }

        /**
         * Unlike the other rows, this holder reports to onValueProceed on every bind, so the
         * fragment rewires the selector and its state job each time the row is bound.
         */
        class SelectionPropViewHolder(
            private val binding: SelectionAssetPropertiesItemBinding,
            private val onValueProceed: (FlowFormView, AssetProperty, Int) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(evaluatedAssetProperties: EvaluatedAssetProperties) {
                val assetProps = evaluatedAssetProperties.assetProperties
                binding.selectionEditText.apply {
                    editText.hint = context.getString(R.string.cymelio_label_tap_to_select_hint)
                    name = assetProps.label
                    // A null value leaves the field as it was. An empty value keeps an empty id
                    // and code but shows "-".
                    assetProps.value?.let {
                        setFormValue(
                            ChoiceValues.of(
                                DefaultListItem(
                                    it,
                                    it,
                                    it.ifEmpty { "-" }
                                )
                            )
                        )
                    }
                    val title = assetProps.label
                    editMode = !evaluatedAssetProperties.isReadOnly
                    this.title = title
                    // Passes this row's view and property to handlePropsSelection, which drops any
                    // earlier job keyed by the same view before starting a new one.
                    onValueProceed(
                        this@apply, assetProps, absoluteAdapterPosition
                    )
                }
            }
        }
    }


    /**
     * Forwards only non-null selected items to the callback; a cleared choice is ignored.
     */
    class ItemSelectionListener<F : TextFormValue<out V>, V>(
        private val onItemSelected: (ListItem) -> Unit
    ) : ChainedFormView.ValueChangeListener<ChoiceValues, ListItem> {
        override fun onValueChanged(value: ChoiceValues?) {
            value?.item?.let { onItemSelected(it) }
        }
    }

    /**
     * Same behaviour as ItemSelectionListener: the callback runs only when the new ChoiceValues
     * holds an item.
     */
    class ItemSelectionListenerAlt<F : TextFormValue<out V>, V>(
        private val onItemSelected: (ListItem) -> Unit
    ) : ChainedFormView.ValueChangeListener<ChoiceValues, ListItem> {

        override fun onValueChanged(value: ChoiceValues?) {
            value?.item?.let { onItemSelected(it) }
        }
    }
}
