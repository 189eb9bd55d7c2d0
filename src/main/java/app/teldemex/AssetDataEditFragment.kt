package app.teldemex

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import api.json.ApiClient
import app.res.ColorRes
import app.result.Result
import approval.data.EditAssetApprovalViewModel
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.arch.PartBrowserActivity
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.m.android.fragment.cymelio.CymelioFragments
import id.mit.ineom.m.android.fragment.cymelio.PartBrowserFragment
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList
import id.mit.ineom.m.android.model.assetreview.CommonKeyValue
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment
import app.ui.binding2.DialogEditReviewItemBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AssetDataEditFragment : Fragment() {

    private val binding by viewBindingFragment(::inflateBinding)

    private fun inflateBinding(layoutInflater: LayoutInflater): DialogEditReviewItemBinding {
        return DialogEditReviewItemBinding.inflate(layoutInflater)
    }

    /**
     * Shared with the host activity, so edits made here are kept in the activity-scoped approval
     * state.
     */
    private val viewModel: EditAssetApprovalViewModel by activityViewModels()
    private var detailAsset: ApprovalAssetList? = null
    companion object Factory {
        private const val BUNDLE_KEY_SELECTED_ASSET = "bundle.key.selected.asset"
        private const val TYPE_POSITION = "siteoperatorassetsurvey_assetposition"
        private const val TYPE_SERIALNUMBER = "siteoperatorassetsurvey_sn"
        private const val TYPE_OWNER = "siteoperatorassetsurvey_owner"
        private const val TYPE_PART_NAME = "part_name"
        private const val TYPE_PART_ID = "part_id"
        private const val TYPE_TEXT = "text"
        private const val ASSETPHYSICALGROUP_ID = "assetphysicalgroup_id"

        /**
         * The selected asset travels as a parcelable argument so it is available again when the
         * fragment is recreated.
         */
        fun newInstance(detailAsset: ApprovalAssetList) = AssetDataEditFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BUNDLE_KEY_SELECTED_ASSET, detailAsset)
            }
        }
    }

    // Before value of the field, falling back to its after value.
    private fun getBeforeValue(key: String?): String? {
        val original = viewModel.approvalData.assetDetail?.find { detailAsset ->
            detailAsset.key == key
        }
        return listOf(original?.beforeValueString, original?.afterValueString).firstNotNullOfOrNull { it }
    }

    private fun getFieldValueState(key: String?): Pair<Boolean, String> {
        val original = viewModel.approvalData.assetDetail?.find { detailAsset ->
            detailAsset.key == key
        }
        val modified =
            viewModel.approvalData.assetEditedValue?.editedValue?.find { detailAsset ->
                detailAsset.key == key
            }
        // An edit already made wins over the stored values; without one the before value is used,
        // then the after value, then "-". For example, no edit, before null and after "A" gives
        // (false, "A"), and nothing at all gives (false, "-"). The first element tells callers
        // whether the field counts as edited.
        val patchState: String? = if (modified != null) modified.value else listOf(
            original?.beforeValueString,
            original?.afterValueString
        ).firstNotNullOfOrNull { it } ?: "-"
        return Pair(modified != null, patchState.toString())
    }

    /**
     * The position list comes from the view model's install status options. Its stored value and
     * expanded state are applied before the adapter is attached.
     */
    private fun setupPositionDropdown() {
        val positionField = binding.editTextInstallationPosition
        val adapter = ArrayAdapter(
            requireContext(),
            LayoutIds.spinner_layout_cluster_dropdown_item,
            viewModel.getInstallStatusOptions()
        )

        updateField(
            TYPE_POSITION,
            getFieldValueState(TYPE_POSITION).second,
            getFieldValueState(TYPE_POSITION).first
        )

        positionField.setAdapter(adapter)
        positionField.setOnClickListener { showPositionDropdown(positionField, it) }
        positionField.setOnItemClickListener { parent, view, position, id ->
            onPositionSelected(parent, view, position, id)
        }
    }

    private fun showPositionDropdown(view: AutoCompleteTextView, clickedView: View) {
        view.apply {
            showDropDown()
        }
    }

    /**
     * AutoCompleteTextView writes the chosen item into the text before it calls the item click
     * listener, so the text read here is the selected option.
     */
    private fun onPositionSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        setFieldEditable(TYPE_POSITION, true)
        viewModel.onEditApplied(
            EditAssetApprovalViewModel.Action.EditValue(
                viewModel.editedValues.value,
                CommonKeyValue(TYPE_POSITION, binding.editTextInstallationPosition.text.toString()),
                true,
                TYPE_POSITION
            )
        )
    }

    private fun setupEditListeners() {
        binding.serialNumberEditCheckbox.setOnCheckedChangeListener { compound, checked ->
            onSerialNumberToggled(compound, checked)
        }
        binding.partEditCheckbox.setOnCheckedChangeListener { compound, checked ->
            onPartToggled(compound, checked)
        }
        binding.ownerEditCheckbox.setOnCheckedChangeListener { compound, checked ->
            onOwnerToggled(compound, checked)
        }
        binding.installationPositionEditCheckbox.setOnCheckedChangeListener { compound, checked ->
            onPositionToggled(compound, checked)
        }
        binding.editTextSerialNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every text change sends a serial number edit marked as active, whatever the checkbox
            // state is.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onEditApplied(
                    EditAssetApprovalViewModel.Action.EditValue(
                        viewModel.editedValues.value,
                        CommonKeyValue(TYPE_SERIALNUMBER, binding.editTextSerialNumber.text.toString()),
                        true,
                        TYPE_SERIALNUMBER
                    )
                )
            }

        })
    }

    private fun onSerialNumberToggled(compoundButton: CompoundButton, isChecked: Boolean) {
        viewModel.getActionHandler().invoke(
            EditAssetApprovalViewModel.Action.EditValue(
                viewModel.editedValues.value,
                CommonKeyValue(TYPE_SERIALNUMBER, binding.editTextSerialNumber.text.toString()),
                isChecked,
                TYPE_SERIALNUMBER
            )
        )
        with(binding.editTextSerialNumberBefore) {
            setBeforeField(
                this,
                isChecked,
                binding.warningTextSerialNumber,
                getBeforeValue(TYPE_SERIALNUMBER)
            )
        }

        with(binding.serialNumberEditLabel) {
            this.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }

    private fun onPartToggled(compoundButton: CompoundButton, isChecked: Boolean) {
        viewModel.getActionHandler().invoke(
            EditAssetApprovalViewModel.Action.EditValue(
                viewModel.editedValues.value,
                CommonKeyValue(TYPE_PART_NAME, binding.editTextPart.text.toString()),
                isChecked,
                TYPE_PART_NAME
            )
        )
        // Toggling the part clears the part id, sent with an empty value. A real id is only sent
        // from onPartPicked.
        viewModel.getActionHandler().invoke(
            EditAssetApprovalViewModel.Action.EditValue(
                viewModel.editedValues.value,
                CommonKeyValue(TYPE_PART_ID, ""),
                isChecked,
                TYPE_PART_ID
            )
        )
        with(binding.partEditLabel) {
            this.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        with(binding.editTextPartBefore) {
            setBeforeField(
                this,
                isChecked,
                binding.warningTextPart,
                getBeforeValue(TYPE_PART_NAME)
            )
        }
    }

    private fun onOwnerToggled(compoundButton: CompoundButton, isChecked: Boolean) {
        viewModel.getActionHandler().invoke(
            EditAssetApprovalViewModel.Action.EditValue(
                viewModel.editedValues.value,
                CommonKeyValue(TYPE_OWNER, binding.editTextOwner.text.toString()),
                isChecked,
                TYPE_OWNER
            )
        )
        with(binding.ownerEditLabel) {
            this.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        with(binding.editTextOwnerBefore) {
            setBeforeField(
                this,
                isChecked,
                binding.warningTextOwner,
                getBeforeValue(TYPE_OWNER)
            )
        }
    }

    private fun onPositionToggled(compoundButton: CompoundButton, isChecked: Boolean) {
        viewModel.getActionHandler().invoke(
            EditAssetApprovalViewModel.Action.EditValue(
                viewModel.editedValues.value,
                CommonKeyValue(TYPE_POSITION, binding.editTextInstallationPosition.text.toString()),
                isChecked,
                TYPE_POSITION
            )
        )
        with(binding.installationPositionEditLabel) {
            this.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        with(binding.editTextInstallationPositionBefore) {
            setBeforeField(
                this,
                isChecked,
                binding.warningTextInstallationPosition,
                getBeforeValue(TYPE_POSITION)
            )
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created.
     */
    private val partPickerLauncher =
        PartBrowserFragment.registerPartResult(this) { part -> onPartPicked(part) }

    /**
     * Opens the part browser filtered to the asset's physical group. The picked part comes back
     * through partPickerLauncher.
     */
    private fun onPartFieldClicked(view: View) {
        val params = CymelioFragments.partBrowserParams(
            adapterPosition = "-1",
            categoryCode = "18-ASSETVALIDATION",
            item = mutableMapOf(ASSETPHYSICALGROUP_ID to "${detailAsset?.assetPhysicalGroupId}"),
            listFields = arrayOf("${detailAsset?.assetPhysicalGroupId}"),
            isRelatedPart = true
        )
        PartBrowserActivity.start(requireContext(), partPickerLauncher, params)
    }

    /**
     * Name and id are sent as two separate edits, then the field is expanded and shows the picked
     * name.
     */
    private fun onPartPicked(part: Part) {
        viewModel.onEditApplied(
            EditAssetApprovalViewModel.Action.EditValue(
                viewModel.editedValues.value,
                CommonKeyValue(TYPE_PART_NAME, part.name),
                true,
                TYPE_PART_NAME
            )
        )
        viewModel.onEditApplied(
            EditAssetApprovalViewModel.Action.EditValue(
                viewModel.editedValues.value,
                CommonKeyValue(TYPE_PART_ID, part.id.toString()),
                true,
                TYPE_PART_ID
            )
        )
        updateField(TYPE_PART_NAME, part.name, true)
    }

    /**
     * Styles the field and updates its checkbox first, then writes the value and shows or hides
     * the edit label. Only when expanded does it send the current text as an edit.
     */
    private fun updateField(type: String?, value: String, expanded: Boolean) {
        setFieldEditable(type, expanded)
        when (type) {
            TYPE_OWNER -> {
                binding.editTextOwner.setText(value)
                binding.ownerEditLabel.apply {
                    this.visibility = if (expanded) View.VISIBLE else View.GONE
                }
                if (expanded) {
                    viewModel.getActionHandler().invoke(
                        EditAssetApprovalViewModel.Action.EditValue(
                            viewModel.editedValues.value,
                            CommonKeyValue(
                                TYPE_OWNER,
                                binding.editTextOwner.text.toString()
                            ),
                            expanded, TYPE_OWNER
                        )
                    )
                }
            }

            TYPE_SERIALNUMBER -> {
                binding.editTextSerialNumber.setText(value)
                binding.serialNumberEditLabel.apply {
                    this.visibility = if (expanded) View.VISIBLE else View.GONE
                }
                if (expanded) {
                    EditAssetApprovalViewModel.Action.EditValue(
                        viewModel.editedValues.value,
                        CommonKeyValue(
                            TYPE_SERIALNUMBER,
                            binding.editTextSerialNumber.text.toString()),
                        expanded, TYPE_SERIALNUMBER
                    )
                }
            }

            TYPE_PART_NAME -> {
                binding.editTextPart.setText(value)
                binding.partEditLabel.apply {
                    this.visibility = if (expanded) View.VISIBLE else View.GONE
                }
                if (expanded) {
                    viewModel.getActionHandler().invoke(
                        EditAssetApprovalViewModel.Action.EditValue(
                            viewModel.editedValues.value,
                            CommonKeyValue(
                                TYPE_PART_NAME,
                                binding.editTextPart.text.toString()),
                            true, TYPE_PART_NAME
                        )
                    )
                    // The part id keeps its stored or edited value here, since only the name comes
                    // from the value argument.
                    viewModel.getActionHandler().invoke(
                        EditAssetApprovalViewModel.Action.EditValue(
                            viewModel.editedValues.value,
                            CommonKeyValue(
                                TYPE_PART_ID,
                                getFieldValueState(TYPE_PART_ID).second
                            ),
                            true, TYPE_PART_ID
                        )
                    )
                }
            }
            TYPE_POSITION -> {
                binding.editTextInstallationPosition.setText(value)
                binding.installationPositionEditLabel.apply {
                    this.visibility = if (expanded) View.VISIBLE else View.GONE
                }
                if (expanded) {
                    viewModel.getActionHandler().invoke(
                        EditAssetApprovalViewModel.Action.EditValue(
                            viewModel.editedValues.value,
                            CommonKeyValue(
                                TYPE_POSITION,
                                binding.editTextInstallationPosition.text.toString()
                            ),
                            true,
                            TYPE_POSITION
                        )
                    )
                }
            }
        }
    }

    private fun populateTextFields() {

        // Only detail rows of type "text" are applied, and keys outside the four handled types are
        // ignored by updateField.
        viewModel.approvalData.assetDetail?.filter { it.type == TYPE_TEXT }
            ?.forEach { detailAsset ->
                updateField(
                    detailAsset.key, getFieldValueState(detailAsset.key).second,
                    getFieldValueState(detailAsset.key).first
                )
            }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun styleEditText(
        editText: EditText,
        drawOriginal: Boolean,
        warningText: TextView?,
        expanded: Boolean = true,
        labelText: TextView? = null,
        isDropDown: Boolean? = false
    ) {
        if (drawOriginal) {
            // The cursor is moved to the end of any existing text. Empty text is skipped.
            if (!editText.text.isNullOrEmpty()) {
                editText.setSelection(editText.length())
            }

            labelText?.apply {
                setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), ColorRes.ineom_color_base_darkgrey5
                    )
                )
            }
            editText.apply {
                isEnabled = expanded
                // Drop-down fields are not focusable in touch mode. A tap then reaches the click
                // listener that opens the list instead of first taking focus and raising the
                // keyboard.
                isFocusableInTouchMode = isDropDown == false
            }

            warningText?.visibility =
                if (editText.text.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // drawOriginal is always true inside this branch, so only empty text picks the error
            // background.
            editText.background = ContextCompat.getDrawable(
                requireActivity(),
                if (editText.text.isNullOrEmpty() && drawOriginal) DrawableResources.bg_edittext_with_error else DrawableResources.bg_edittext

            )
            editText.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                if (editText.text.isNullOrEmpty()) resources.getDrawable(
                    DrawableResources.drawable_right_warning,
                    null
                ) else null,
                null
            )

            // For drop-down fields this replaces the warning icon set just above: a chevron when
            // expanded, and no end drawable when collapsed.
            if (isDropDown == true) editText.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                if (expanded) resources.getDrawable(
                    DrawableResources.drawable_right_chevron_down,
                    null
                ) else null,
                null
            )
            // A new watcher is added on every call, keeping the warning icon and background in
            // step with whether the text is empty.
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    warningText?.visibility =
                        if (editText.text.isNullOrEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        if (editText.text.isNullOrEmpty()) resources.getDrawable(
                            DrawableResources.drawable_right_warning,
                            null
                        ) else null,
                        null
                    )
                    editText.background = ContextCompat.getDrawable(
                        requireActivity(),
                        if (editText.text.isNullOrEmpty() && drawOriginal) DrawableResources.bg_edittext_with_error else DrawableResources.bg_edittext
                    )

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        } else {
            if (!expanded) {
                warningText?.visibility =
                    View.GONE
                // A collapsed field loses its warning and chevron and cannot take focus.
                editText.setCompoundDrawables(null, null, null, null)
                editText.apply {
                    isFocusable = false
                    isEnabled = false
                }
                editText.background =
                    ContextCompat.getDrawable(requireActivity(), DrawableResources.bg_edittext)

                labelText?.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            ColorRes.ineom_color_base_grey4
                        )
                    )
                }
            } else {
                labelText?.visibility = View.VISIBLE
                warningText?.visibility = View.GONE
            }
        }


    }

    /**
     * Setting a checkbox here fires its change listener once listeners are attached, and only when
     * the state actually changes. So a programmatic expand or collapse also sends the matching
     * EditValue through the toggle handler.
     */
    private fun setFieldEditable(type: String?, expanded: Boolean) {
        when (type) {
            TYPE_OWNER -> {
                styleEditText(
                    binding.editTextOwner,
                    true,
                    binding.warningTextOwner,
                    expanded,
                    isDropDown = true
                )
                binding.ownerEditCheckbox.isChecked = expanded
                with(binding.editTextOwnerBefore) {
                    setBeforeField(
                        this,
                        expanded,
                        binding.warningTextOwner,
                        getBeforeValue(type)
                    )
                }
            }

            TYPE_SERIALNUMBER -> {
                styleEditText(
                    binding.editTextSerialNumber,
                    true,
                    binding.warningTextSerialNumber,
                    expanded, isDropDown = false
                )
                binding.serialNumberEditCheckbox.isChecked = expanded
                with(binding.editTextSerialNumberBefore) {
                    setBeforeField(
                        this,
                        expanded,
                        binding.warningTextSerialNumber,
                        getBeforeValue(type)
                    )
                }
            }

            TYPE_PART_NAME -> {
                styleEditText(
                    binding.editTextPart,
                    true,
                    binding.warningTextPart,
                    expanded, isDropDown = true
                )
                binding.partEditCheckbox.isChecked = expanded

                with(binding.editTextPartBefore) {
                    setBeforeField(
                        this,
                        expanded,
                        binding.warningTextPart,
                        getBeforeValue(type)
                    )
                }
            }

            TYPE_POSITION -> {
                styleEditText(
                    binding.editTextInstallationPosition,
                    true,
                    binding.warningTextInstallationPosition,
                    expanded, isDropDown = true
                )
                binding.installationPositionEditCheckbox.isChecked = expanded

                with(binding.editTextInstallationPositionBefore) {
                    setBeforeField(
                        this,
                        expanded,
                        binding.warningTextInstallationPosition,
                        getBeforeValue(type)
                    )
                }
            }
        }
    }

    /**
     * The before view is always styled with expanded false, so it stays disabled and read-only. It
     * shares the warning view with the edited field, so whichever of the two is styled last
     * decides whether the warning shows.
     */
    private fun setBeforeField(
        asset: EditText,
        expanded: Boolean,
        warningText: TextView?,
        value: String?
    ) {
        asset.apply {
            visibility = if (expanded) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        with(asset) {
            setText(value)
            styleEditText(this, true, warningText, false, isDropDown = false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be created through newInstance. Without the parcelable argument this
        // throws.
        detailAsset = requireArguments().getParcelable<ApprovalAssetList>(BUNDLE_KEY_SELECTED_ASSET)!!
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle owner is used so that collection is bound to the view, not to the
        // fragment instance.
        val context = this.viewLifecycleOwner

        context.lifecycleScope.launch {
            // Both collectors restart each time the view reaches STARTED, so the vendor list is
            // requested again after every restart. Collection stops when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.loadVendorList(requireContext(), ApiClient.buildCommonParams(requireContext()))
                        .collectLatest { result ->
                            when (result) {
                                // The owner field shows a status text until the vendor list
                                // arrives. Its stored value is only written on success.
                                Result.Loading -> binding.editTextOwner.setText("Loading")
                                is Result.Success -> {
                                    val adapter = ArrayAdapter(
                                        requireContext(),
                                        LayoutIds.spinner_layout_cluster_dropdown_item, result.data.map { i -> i.itemName })

                                    // The owner value and expanded state are applied only after
                                    // vendors load, so an owner change that arrives while loading
                                    // is overwritten here.
                                    updateField(
                                        TYPE_OWNER,
                                        getFieldValueState(TYPE_OWNER).second,
                                        getFieldValueState(TYPE_OWNER).first
                                    )
                                    binding.editTextOwner.apply {
                                        setAdapter(
                                            adapter
                                        )
                                    }
                                    binding.editTextOwner.setOnClickListener {
                                        onOwnerDropdownClicked()
                                    }
                                    binding.editTextOwner.setOnItemClickListener { _, _, _, _ ->
                                        onOwnerItemSelected()
                                    }
                                }

                                is Result.Failure -> {
                                    binding.editTextOwner.setText("Error")
                                }
                            }
                        }
                }
                launch {
                    // Each item pairs a field key with its expanded flag. On collapse the shown
                    // value is first reset to the stored or edited value, then the field is
                    // restyled.
                    viewModel.itemChangeFlow.collectLatest { item ->
                        if(!item.second) updateField(item.first, getFieldValueState(item.first).second, false)
                        setFieldEditable(item.first, item.second)
                    }
                }
            }
        }

        binding.editTextPart.setOnClickListener {
            onPartFieldClicked(
                it
            )
        }

        // Fields are filled before setupEditListeners, so the initial setText calls and checkbox
        // states set here do not fire the toggle handlers or the serial number watcher.
        populateTextFields()

        setupEditListeners()

        // Position is filled after the listeners are attached. If setting its checkbox changes its
        // state, onPositionToggled fires and sends an EditValue as well.
        setupPositionDropdown()
    }

    private fun onOwnerDropdownClicked() {
        // Focus in touch mode is allowed only after the user opens the owner list.
        binding.editTextOwner.setFocusableInTouchMode(true)
        binding.editTextOwner.showDropDown()
    }

    /**
     * As with position, the field text already holds the chosen vendor name when this runs.
     */
    private fun onOwnerItemSelected() {
        setFieldEditable(TYPE_OWNER, true)
        viewModel.onEditApplied(
            EditAssetApprovalViewModel.Action.EditValue(
                viewModel.editedValues.value,
                CommonKeyValue(TYPE_OWNER, binding.editTextOwner.text.toString()),
                true,
                TYPE_OWNER
            )
        )
    }


}
