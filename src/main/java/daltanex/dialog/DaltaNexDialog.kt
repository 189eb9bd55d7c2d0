/*
 * Shows a bottom sheet in which the user picks a network element from a catalog, then fills in its
 * name, status, location and near and far photos before handing it on. The sheet has two modes. In
 * list mode, search text and view model data fill the catalog list. Once the view model publishes
 * an installation object, the sheet switches to detail mode, filling the shared newAssetNe and
 * showing its form. onConfirmClick checks which mode is visible: in detail mode it validates and
 * passes the asset to the view model, and in list mode it just closes the sheet.
 */
package daltanex.dialog

import app.ui4.CommonFieldAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.json.ApiClient
import api.json.ResponseParser
import app.cyretor.CyreTorViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import app.ui.binding2.BottomSheetNewNeDialogBinding
import app.ui.binding2.CommonSelectionBinding
import app.ui.binding2.GeneratableFieldFormBinding
import app.ui.binding2.LayoutDialogHeaderFooterSearchBinding
import app.resources3.FormBuilder
import textutil.StringFormatter
import form2.FormDialogFragment
import app.state.FormManager
import app.form6.BaseFormField
import app.form6.TextInputField2
import id.mit.ineom.m.android.CyreTor
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.model.NEPhysical
import id.mit.ineom.m.android.model.Physical
import id.mit.ineom.m.android.model.form.CommonField
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.StorageDirs
import id.mit.ineom.mobile.android.util.UiUtils
import java.io.File
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import app.ui.sheet2.HeaderFooterBottomSheet

class DaltaNexDialog : HeaderFooterBottomSheet<BottomSheetNewNeDialogBinding>() {

    val viewModel: CyreTorViewModel by activityViewModels()
    /**
     * Resolved lazily from the fragment's context, so it must not be read before the fragment is
     * attached; a host that is not a CyreTor throws ClassCastException here.
     */
    val cyreTor by lazy { context as CyreTor }

    /**
     * Assigned in setupCatalogView; observeViewModel and the search listener both call setItems on
     * it, so setupCatalogView has to run first.
     */
    lateinit var catalogAdapter: NeGroupAdapter

    /**
     * The asset being built by this sheet. It is replaced by a fresh Asset on each view creation
     * and by the asset carried in image events, so later edits go to whichever object is current.
     */
    lateinit var newAssetNe: Asset

    /**
     * Stays null if setupDialog cannot find the sheet view, in which case every expandSheet call
     * does nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun createContentBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): BottomSheetNewNeDialogBinding {
        return BottomSheetNewNeDialogBinding.inflate(inflater, container, false)
    }

    override fun computePeekHeight(expandedHeight: Int): Int {
        // The collapsed sheet shows a fraction of the full height; for example, an expanded height
        // of 1700 px gives a peek height of 1000 px.
        return (expandedHeight / 1.7).toInt()
    }

    override fun setupDialog(bottomSheetDialog: BottomSheetDialog) {
        super.setupDialog(bottomSheetDialog)
        // Looks up the standard Material sheet container to obtain its behavior; if it is absent
        // the method returns and the behavior stays unset.
        val sheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        bottomSheetBehavior = BottomSheetBehavior.from(sheet)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the search text so the next showing starts from an empty filter, then tells the
        // host activity that the sheet is gone.
        requireBinding().filterEditText.value = ""
        cyreTor.onNewNeDialogDismissed()
    }

    override fun onConfirmClick() {
        val binding = requireBinding3()
        // The NE container only becomes visible through showNeDetails, so this tells the detail
        // mode apart from the plain catalog list.
        if (binding.containerNe.visibility == View.VISIBLE) {
            if (validateForm()) {
                // After validation passes, the finished asset is stored in the shared view model
                // before the next dialog is opened and this sheet closes.
                viewModel.setLoading(false)
                viewModel.setSelectedNeAsset(newAssetNe)
                viewModel.openSelectAssetGroupDialog()
                dismiss()
            }
        } else {
            dismiss()
        }
    }

    /**
     * Holds the name and the five location choices made in this sheet under a random UUID; the
     * name dialog and the location form read it back to prefill their fields.
     */
    private val nePhysical = NEPhysical(Physical(UUID.randomUUID().toString()))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the catalog view creates catalogAdapter, which the observers
        // registered next rely on.
        setupCatalogView()
        observeViewModel()
    }

    private fun setupCatalogView() {
        // Starts each view with a blank asset, so nothing from an earlier showing of the sheet
        // carries over.
        newAssetNe = Asset()
        requireHeaderBinding().textTitle.text = "NE Catalog"

        requireBinding().let {
            it as LayoutDialogHeaderFooterSearchBinding
            it.searchContainer.visibility = View.VISIBLE
            it.scanBarcodeButton.visibility = View.GONE

            // In list mode the confirm button acts as a close button; showNeDetails relabels it to
            // submit later.
            it.confirmButton.text = getString(R.string.text_bottom_sheet_dismiss)
            requireHeaderBinding().textInfo.visibility = View.GONE

            it.filterEditText.apply {
                // Any focus change on the search box, gained or lost, expands the sheet.
                setOnFocusChangeListener { _, _ -> expandSheet() }
                setOnSearchListener { text ->
                    if (text.isBlank() || text.length < 3) {
                        // Text that is blank or shorter than three characters restores the full
                        // list: "ab" reassigns neCatalogList to a copy of its own value, which
                        // fires its observer and refills the adapter. "abc" instead clears the
                        // list and asks the view model to filter.
                        catalogAdapter.setItems(emptyList())

                        val liveData = viewModel.neCatalogList
                        // Writing a new list object, even an empty one when the value is null, is
                        // what triggers the neCatalogList observer again.
                        liveData.value = liveData.value?.toList() ?: emptyList()
                    } else {
                        catalogAdapter.setItems(emptyList())
                        viewModel.filterNeCatalog(text)
                    }
                }
            }
        }

        // Tapping a catalog item records its group on the asset and asks the view model to check
        // the sequence for the current site, group and catalog code.
        catalogAdapter = NeGroupAdapter {
            newAssetNe.neCatalogGroup = it.neCatalogGroup
            viewModel.checkSequenceNe(cyreTor.getCurrentSite().siteId, it.neCatalogGroup, it.neCatalogCode)
        }

        requireBinding3().apply {
            // Clears the three detail fields, because validateForm treats them as filled only when
            // non-empty.
            editTextNeName.setText("")
            editTextStatus.setText("")
            edittextLocation.setText("")

            rvNeCatalog.apply {
                visibility = View.VISIBLE
                // y0() here is a scrambled call that resolves to nothing; the list needs a layout manager
                layoutManager = LinearLayoutManager(context)
                adapter = catalogAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Scrolling down (dy > 0) while the sheet is not fully expanded expands
                        // it. With no behavior the state reads as null, so expandSheet is called
                        // but does nothing.
                        if (dy > 0 && bottomSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
                            expandSheet()
                        }
                    }
                })
            }

            containerButtonStatus.setOnClickListener { showNeStatusDialog() }
            containerButtonLocation.setOnClickListener { showLocationPicker() }
            // The camera is opened for the current asset; the photos come back through the
            // OnImageSendFirst and OnImageSendSecond events handled below.
            activityVellaRioChildPhotoBtn.setOnClickListener { viewModel.navigateToCamera(newAssetNe) }
        }
    }

    private fun observeViewModel() {
        requireBinding3().let { binding ->
            viewModel.neCatalogList.observe(viewLifecycleOwner) {
                // A full catalog list always returns the sheet to list mode by hiding the detail
                // container.
                binding.containerNe.visibility = View.GONE
                // The coroutine runs in the view lifecycle scope, so it is cancelled if the view
                // is destroyed during the 30 ms wait. The list containers are shown first, and the
                // items are set and the sheet expanded after the delay.
                viewLifecycleOwner.lifecycleScope.launch {
                    binding.containerListNe.visibility = View.VISIBLE
                    binding.messageSearchItemLayout.visibility = View.GONE

                    delay(30)

                    catalogAdapter.setItems(it)
                    binding.rvNeCatalog.visibility = View.VISIBLE
                    expandSheet()
                }
            }

            viewModel.neCatalog.observe(viewLifecycleOwner) {
                // These are the filtered results: an empty list shows the no-result message and
                // hides the list, and a non-empty one does the reverse.
                binding.messageSearchItemLayout.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                binding.rvNeCatalog.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                catalogAdapter.setItems(it)
            }

            viewModel.neInstallation.observe(viewLifecycleOwner) {
                // A null value is ignored. Otherwise the keys ne_id, ne_name and barcode_number
                // are read with getString, which throws JSONException if any of them is missing.
                it?.let {
                    val neId = it.getString("ne_id")
                    val neName = it.getString("ne_name")
                    val barcodeNumber = it.getString("barcode_number")

                    // The asset id is the current time in milliseconds written as a decimal
                    // string.
                    newAssetNe.id = System.currentTimeMillis().toString()
                    newAssetNe.neId2 = neId
                    newAssetNe.assetBarcode = barcodeNumber
                    newAssetNe.neName = neName

                    showNeDetails(newAssetNe)

                    // Hiding the list after showNeDetails leaves only the detail container
                    // visible, which onConfirmClick relies on.
                    binding.rvNeCatalog.visibility = View.GONE
                    binding.containerListNe.visibility = View.GONE
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Both image events are handled the same way: the asset from the event replaces
                // newAssetNe, then the photo previews are redrawn from it.
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is CyreTorViewModel.CyreTorEvent.OnImageSendFirst -> {
                            newAssetNe = event.asset
                            loadNearFarPhotos()
                        }
                        is CyreTorViewModel.CyreTorEvent.OnImageSendSecond -> {
                            newAssetNe = event.asset
                            loadNearFarPhotos()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun showNeDetails(asset: Asset) {
        val headerBinding = requireBinding()
        // Hides the search box and relabels the confirm button, turning the sheet into its detail
        // mode.
        headerBinding.filterEditText.visibility = View.GONE
        headerBinding.confirmButton.text = getString(R.string.submit)

        val binding = requireBinding3()
        binding.containerNe.visibility = View.VISIBLE

        binding.activityVellaRioChildNeId.text = asset.neId2
        binding.textNeCatalogName.text = asset.neName

        loadNearFarPhotos()

        // The name can only be edited through the dialog opened from this container.
        binding.containerNeName.setOnClickListener { showNeNameDialog() }
    }

    private fun showNeNameDialog() {
        GeneratableFieldFormBinding.inflate(layoutInflater, null, false).apply {
            container.visibility = View.GONE
            editText.isEnabled = true
            // The dialog starts from the name held in nePhysical, so reopening it shows the last
            // accepted value.
            editText.setText(nePhysical.neName)
            editText.setHint(R.string.activity_physical_check_ne_name)
            editText.setHelperText(getString(R.string.activity_physical_input_ne_name))

            root.setPadding(DeviceUtils.dpToPx(requireActivity(), 24), 0, DeviceUtils.dpToPx(requireActivity(), 24), 0)

            val dialog = AlertDialog.Builder(requireActivity())
                .setTitle(StringFormatter.format(getString(R.string.activity_physical_check_ne_name)))
                .setView(root)
                .setPositiveButton(R.string.alert_button_ok, null)
                .setNegativeButton(R.string.alert_button_cancel) { d, _ -> d.dismiss() }
                .create()

            // The positive button gets its own listener once the dialog is shown, which replaces
            // AlertDialog's automatic dismiss so that invalid input keeps the dialog open.
            dialog.setOnShowListener {
                editText.requestFocus()
                UiUtils.showKeyboard(requireActivity(), editText)
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    val value = editText.text.toString()
                    // Only names longer than three characters are accepted: "abc" shows the
                    // minimum-length error, while "abcd" is stored in nePhysical, the asset and
                    // the name field.
                    if (value.length > 3) {
                        nePhysical.neName = value
                        newAssetNe.neName = value
                        requireBinding3().editTextNeName.setText(value)
                        dialog.dismiss()
                    } else {
                        editText.error = getString(R.string.activity_physical_input_ne_name_min_4_char)
                    }
                }
            }
            dialog.show()
        }
    }

    private fun showNeStatusDialog() {
        val binding = CommonSelectionBinding.inflate(layoutInflater, null, false)
        val jsonData = FormBuilder.readAssetText(requireActivity(), "asset/physical_check_ne_status.json")
        // Parsing happens before the try block, so invalid JSON in the asset file throws out of
        // this method rather than being caught below.
        val rootObject = JSONObject(jsonData)

        try {
            // A missing result array or a Gson failure is caught below and only printed, so no
            // dialog is shown.
            val optionsArray = rootObject.getJSONArray("result")
            val listType = object : TypeToken<ArrayList<CommonField>>() {}.type
            val gson = Gson()
            val options = gson.fromJson<ArrayList<CommonField>>(optionsArray.toString(), listType)

            val alertDialog = AlertDialog.Builder(requireActivity())
                .setTitle(StringFormatter.format(getString(R.string.activity_physical_check_ne_status)))
                .setView(binding.root)
                .setNegativeButton(R.string.alert_button_cancel) { dialog, _ -> dialog.dismiss() }
                .create()

            binding.selectionRecycler.apply {
                // Choosing an option writes its label into the status field, which validateForm
                // checks, and closes the selection dialog.
                adapter = CommonFieldAdapter(options) { _, item, _ ->
                    requireBinding3().editTextStatus.setText(item.label)
                    alertDialog.dismiss()
                }
                layoutManager = LinearLayoutManager(requireActivity())
            }
            alertDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showLocationPicker() {
        val inputData = FormBuilder.readAssetText(requireContext(), "asset/physical_check_location.json")

        // An empty map is passed as the form's bulk data.
        val bulkDataMap: HashMap<String, String> = HashMap()
        val formDialogFragment = FormDialogFragment.newInstance(getString(R.string.text_location), inputData, bulkDataMap, true)
        formDialogFragment.setPositiveLabel(getString(R.string.alert_button_confirm))
        formDialogFragment.setNegativeLabel(getString(R.string.alert_button_cancel))
        formDialogFragment.setFormCallback(object : FormBuilder.FormListener {
            // Event key 9 carries a TextInputField2 whose typed text needs remote options. The
            // subtitle picks the level, from location1 as 1 to location5 as 5, and any other
            // subtitle gives level 0. A value of another type throws ClassCastException.
            override fun onEvent(key: Byte, value: Any) {
                if (key.toInt() == 9) {
                    val field = value as TextInputField2
                    when (field.subtitle) {
                        "location1" -> submitFieldRequest(field, 1)
                        "location2" -> submitFieldRequest(field, 2)
                        "location3" -> submitFieldRequest(field, 3)
                        "location4" -> submitFieldRequest(field, 4)
                        "location5" -> submitFieldRequest(field, 5)
                        else -> submitFieldRequest(field, 0)
                    }
                }
            }

            override fun onFieldFocused(baseField: BaseFormField) {
            }

            override fun onFieldAdded(field: BaseFormField) {
                // When the form adds a location field, it is prefilled from nePhysical only if
                // both the stored name and the stored id are non-null.
                if (field is TextInputField2) {
                    when (field.subtitle) {
                        "location1" -> {
                            nePhysical.location1?.name?.let { name ->
                                nePhysical.location1?.id?.let { id ->
                                    field.setSelection(id, name)
                                }
                            }
                        }
                        "location2" -> {
                            nePhysical.location2?.name?.let { name ->
                                nePhysical.location2?.id?.let { id ->
                                    field.setSelection(id, name)
                                }
                            }
                        }
                        "location3" -> {
                            nePhysical.location3?.name?.let { name ->
                                nePhysical.location3?.id?.let { id ->
                                    field.setSelection(id, name)
                                }
                            }
                        }
                        "location4" -> {
                            nePhysical.location4?.name?.let { name ->
                                nePhysical.location4?.id?.let { id ->
                                    field.setSelection(id, name)
                                }
                            }
                        }
                        "location5" -> {
                            nePhysical.location5?.name?.let { name ->
                                nePhysical.location5?.id?.let { id ->
                                    field.setSelection(id, name)
                                }
                            }
                        }
                    }
                }
            }

            override fun onFieldChanged(key: String, type: String, value: String, field: BaseFormField) {
            }
        })
        formDialogFragment.setFormListener(object : FormDialogFragment.FormListener {
            override fun onShow2(dialog: DialogInterface) {
            }

            override fun onDismiss2(dialog: DialogInterface) {
            }

            override fun onPositiveClick(dialog: DialogInterface, button: View) {
                // The form closes only if every location passes validation; the location text is
                // then taken from the asset's allLocation.
                val locationData = validateAndSaveLocations(nePhysical, formDialogFragment.formLayout)
                if (locationData) {
                    requireBinding3().edittextLocation.setText(newAssetNe.allLocation)
                    dialog.dismiss()
                }
            }

            override fun onNeutralClick(dialog: DialogInterface, button: View) {
            }

            override fun onNegativeClick(dialog: DialogInterface, button: View) {
                dialog.dismiss()
            }
        })
        formDialogFragment.show(parentFragmentManager, "FormDialogFragment")
    }

    private fun submitFieldRequest(field: TextInputField2, level: Int) {
        // The field supplies the URL and the three parameter names. If any name is null, no
        // request is sent.
        val url = field.autoCompleteUrl
        val searchParamKey = field.searchParam ?: return
        val param = field.idParam ?: return
        val keyId = field.valueParam ?: return

        val fieldParam = ApiClient.getDefaultRequestParams(requireContext())
        // The query sends the typed text under the field's search key, along with the level as
        // type and the current site's type code.
        fieldParam.put(searchParamKey, field.typedText)
        fieldParam.put("type", level)
        fieldParam.put("sitetype_code", cyreTor.getCurrentSite().siteTypeCode)

        // The loading indicator on the field is switched on at the start of the request and off at
        // its end, whatever the outcome.
        ApiClient.getRequest(url, fieldParam, object : LoadingResponseHandler(null) {
            override fun onStart() {
                field.setLoadingVisible(true)
            }

            override fun onFinish() {
                field.setLoadingVisible(false)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                // If the fragment has lost its context the response is dropped. A null body makes
                // the !! throw.
                val response = ResponseParser.parseResponse(context ?: return, String(responseBody!!, Charsets.UTF_8))
                try {
                    val result = response!!.getJSONArray("result")
                    var selectedId: ArrayList<String> = arrayListOf()
                    var selectedValue: ArrayList<String> = arrayListOf()
                    // For each result object, the value under idParam goes into the id list and
                    // the value under valueParam into the display list, kept in the same order. A
                    // missing key throws JSONException, which is caught below, so setOptions is
                    // not called at all.
                    for (i in 0 until result.length()) {
                        val obj = result.getJSONObject(i)
                        obj?.getString(param)?.let {
                            selectedId.add(it)
                        }
                        obj?.getString(keyId)?.let {
                            selectedValue.add(it)
                        }
                    }
                    field.setOptions(selectedId, selectedValue)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun validateAndSaveLocations(physical: NEPhysical, formView: View): Boolean {
        // Get the form fields
        val locationFields = arrayOf(
            FormManager.getInstance().findField(formView, "location1") as TextInputField2,
            FormManager.getInstance().findField(formView, "location2") as TextInputField2,
            FormManager.getInstance().findField(formView, "location3") as TextInputField2,
            FormManager.getInstance().findField(formView, "location4") as TextInputField2,
            FormManager.getInstance().findField(formView, "location5") as TextInputField2
        )

        // Validate all location fields are selected
        var allSelected = true
        // The loop visits every field instead of stopping at the first failure, so each failing
        // field gets its own error while passing ones are cleared.
        for (field in locationFields) {
            if (!field.isFocused) {
                allSelected = false
                field.setError(getString(R.string.activity_physical_check_select_location))
            } else {
                allSelected = allSelected && field.isFocused
                field.setError(null)
            }
        }

        // Save the selected locations to the physical data and the new asset
        if (allSelected) {
            // The five levels are labeled Building, Floor, Room, Corridor and Rack. Each is stored
            // in nePhysical for prefilling and copied into the asset as its display name and a
            // numeric id.
            val location1 = Physical.Location("Building").apply {
                id = locationFields[0].value
                name = locationFields[0].getSelectedDisplay()
            }
            physical.location1 = location1
            newAssetNe.location1 = location1.name
            // toInt throws NumberFormatException if the selected value is not a whole decimal
            // number.
            newAssetNe.setLocation1Id(location1.id.toInt())

            val location2 = Physical.Location("Floor").apply {
                id = locationFields[1].value
                name = locationFields[1].getSelectedDisplay()
            }
            physical.location2 = location2
            newAssetNe.location2 = location2.name
            newAssetNe.setLocation2Id(location2.id.toInt())

            val location3 = Physical.Location("Room").apply {
                id = locationFields[2].value
                name = locationFields[2].getSelectedDisplay()
            }
            physical.location3 = location3
            newAssetNe.location3 = location3.name
            newAssetNe.setLocation3Id(location3.id.toInt())

            val location4 = Physical.Location("Corridor").apply {
                id = locationFields[3].value
                name = locationFields[3].getSelectedDisplay()
            }
            physical.location4 = location4
            newAssetNe.location4 = location4.name
            newAssetNe.setLocation4Id(location4.id.toInt())

            val location5 = Physical.Location("Rack").apply {
                id = locationFields[4].value
                name = locationFields[4].getSelectedDisplay()
            }
            physical.location5 = location5
            newAssetNe.location5 = location5.name
            newAssetNe.setLocation5Id(location5.id.toInt())
        }
        return allSelected
    }

    private fun loadNearFarPhotos() {
        val binding = requireBinding3()
        // Both memory and disk caching are turned off, so each call decodes the file from disk
        // again, at a size of 56 dp.
        val requestOptions = RequestOptions()
            .skipMemoryCache(true)
            .override(DeviceUtils.dpToPixelSize(context, 56))
            .diskCacheStrategy(DiskCacheStrategy.NONE)

        // Nothing changes when the asset has no photo record.
        newAssetNe.assetPhoto?.let { assetPhoto ->
            if (assetPhoto.near != null) {
                val nearPicPath = StorageDirs.getAssetDir(requireContext(), "/NearFarPhoto/${assetPhoto.near}")
                if (FileUtils.exists(nearPicPath)) {
                    binding.containerImageNearMessage.visibility = View.GONE
                    binding.containerImageNear.visibility = View.VISIBLE

                    Glide.with(requireContext())
                        .setDefaultRequestOptions(requestOptions)
                        .load(DeviceUtils.getUriForFile(context, File(nearPicPath)))
                        .into(binding.imageNear)
                }
            } else {
                binding.containerImageNearMessage.visibility = View.VISIBLE
                binding.containerImageNear.visibility = View.GONE
            }

            // The far photo follows the same rules as the near one, using its own containers and
            // image view.
            if (assetPhoto.far != null) {
                val farPicPath = StorageDirs.getAssetDir(requireContext(), "/NearFarPhoto/${assetPhoto.far}")
                if (FileUtils.exists(farPicPath)) {
                    binding.containerImageFarMessage.visibility = View.GONE
                    binding.containerImageFar.visibility = View.VISIBLE

                    Glide.with(requireContext())
                        .setDefaultRequestOptions(requestOptions)
                        .load(DeviceUtils.getUriForFile(context, File(farPicPath)))
                        .into(binding.imageFar)
                }
            } else {
                binding.containerImageFarMessage.visibility = View.VISIBLE
                binding.containerImageFar.visibility = View.GONE
            }
        }
    }

    private fun validateForm(): Boolean {
        val binding = requireBinding3()
        val neName = binding.editTextNeName.text.toString()
        val neStatus = binding.editTextStatus.text.toString()
        val location = binding.edittextLocation.text.toString()

        // All three text fields must be non-empty and the asset's photos complete; otherwise a
        // toast explains which requirement failed and false is returned.
        if (neStatus.isNotEmpty() && location.isNotEmpty() && neName.isNotEmpty()) {
            if (newAssetNe.isPhotoCompleted) {
                return true
            } else {
                showToast("Photo must be taken")
            }
        } else {
            showToast("Form must complete")
        }
        return false
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun expandSheet() {
        // Does nothing when setupDialog did not find the sheet behavior.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
