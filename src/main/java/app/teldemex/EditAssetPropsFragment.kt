/*
 * Shows an editable list of an asset's dynamic properties, limited to the properties whose keys
 * appear in the asset's "group" detail entry. The fragment reads the asset from its arguments in
 * onCreate, filters the property structure in onViewCreated and hands the result to PropsAdapter
 * along with any values already edited. Selection rows let the user tick a checkbox to enable
 * editing and then pick a value from a drop-down. Each tick or pick goes through the onEdit lambda
 * to dispatchEdit, which routes it to the shared view model. styleEditText sets each field's
 * enabled state, icons, background and warning, and attaches a WarningTextWatcher that keeps the
 * warning in step with later text changes.
 */
package app.teldemex

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.ui.binding2.EditAssetPropsBinding
import app.ui.binding2.ItemInputSelectionBinding
import app.ui.binding2.ItemInputTextBinding
import approval.data.EditAssetApprovalViewModel
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.db.DynamicProps
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList
import id.mit.ineom.m.android.model.assetreview.CommonKeyValue
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment

class EditAssetPropsFragment : Fragment() {

    /**
     * Scoped to the host activity, so this fragment and any other fragment of the same activity
     * share one view model and its editedValues.
     */
    private val viewModel by activityViewModels<EditAssetApprovalViewModel>()
    private val binding by viewBindingFragment(inflate = { EditAssetPropsBinding.inflate(layoutInflater) })
    /**
     * Stays null until onCreate reads it from the arguments, so it is only usable from onCreate
     * onward.
     */
    private var selectedAsset: ApprovalAssetList? = null

    /**
     * Builds one EditValue action from the current editedValues snapshot, the new key/value pair,
     * the isEdit flag and the key again. The action string then picks the path, and any string
     * other than the two checked here is dropped without effect.
     */
    private fun dispatchEdit(key: String, value: String, action: String, isEdit: Boolean) {
        val actionEvent = EditAssetApprovalViewModel.Action.EditValue(
            viewModel.editedValues.value,
            CommonKeyValue(key, value),
            isEdit,
            key
        )
        if (action == "EDIT_STATE") {
            viewModel.getActionHandler().invoke(actionEvent)
        } else if (action == "EDIT_VALUE"){
            viewModel.onEditApplied(actionEvent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in newInstance. requireArguments throws when no
        // bundle was set, and the !! throws when the asset is missing from it.
        selectedAsset = requireArguments().getParcelable("bundle.key.selected.asset")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.dynamicPropsRecycler) {
            val assetPropertyStructure = selectedAsset?.assetPropertyStructure
            // A missing entry of type "group" or a null assetDetail only makes the rest null.
            val assetAfterList =  selectedAsset?.assetDetail?.firstOrNull { it.type == "group" }?.afterListValue
            val assetAfterPropsKey = assetAfterList?.map { it.key }
            // Keeps only the structure entries whose keyName is in the after-list keys, in
            // structure order. For example, keys ["color","size"] against keyNames color, size and
            // weight give rows for color and size.
            val  assetDynamicProps =  assetAfterPropsKey?.let { assetKey -> assetPropertyStructure?.filter { assetKey.contains(it.keyName) }}
            // If any step above produced null, the adapter is set to null and the list shows no
            // rows.
            adapter = assetDynamicProps?.let {
                PropsAdapter(
                    it,
                    selectedAsset?.assetEditedValue?.editedValue,
                    { key, value, action, isEdit ->
                        dispatchEdit(key, value, action, isEdit)
                    }
                )}
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    companion object EditAssetPropsFactory {
        /**
         * Use this instead of the constructor, because onCreate requires the asset in the
         * arguments under this key.
         */
        fun newInstance(detailAsset: ApprovalAssetList): EditAssetPropsFragment {
            val args = Bundle().apply {
                putParcelable("bundle.key.selected.asset", detailAsset)
            }
            return EditAssetPropsFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * editedData holds the values already edited for this asset, and each row reports user changes
     * through onEdit.
     */
    private class PropsAdapter(
        private val data: List<DynamicProps>,
        private val editedData: List<CommonKeyValue>?,
        private val onEdit: (key: String, value: String, action: String, isEdit: Boolean) -> Unit,
    ) : RecyclerView.Adapter<PropsAdapter.BaseViewHolder>() {
        /**
         * View type 1 builds a selection row. Type 2 and any other value build a text row, which
         * only shows the label.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                2 -> {
                    val binding = ItemInputTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    TextViewHolder(binding)
                }

                1 -> {
                    val binding = ItemInputSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    // Only selection rows receive editedData and a callback, so text rows never
                    // report edits.
                    SelectionViewHolder(
                        binding,
                        parent.context,
                        editedData,
                        { key, value, action, isEdit -> dispatchEdit(key, value, action, isEdit) }
                    )
                }
                else -> {
                    val binding = ItemInputTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    TextViewHolder(binding)
                }
            }
        }


        /**
         * Forwards to the lambda the fragment supplied, which ends in the fragment's dispatchEdit.
         */
        private fun dispatchEdit(key: String, value: String, action: String, isEdit: Boolean) {
            onEdit(key, value, action, isEdit)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            holder.bind(data[position], position)
        }

        override fun getItemCount(): Int = data.size

        // 1 = selection item, 2 = text item
        override fun getItemViewType(position: Int): Int {
            // The type is compared after uppercasing, so "selection" and "Selection" both give 1.
            // Unknown types fall back to the text row.
            return when(data[position].type.uppercase()) {
                "SELECTION" -> 1
                "TEXT" -> 2
                else -> 2
            }
        }

        abstract class BaseViewHolder(
            itemView: View,
        ): RecyclerView.ViewHolder(itemView) {
            abstract fun bind(item: DynamicProps, itemPosition: Int)
        }

        class TextViewHolder(private val binding: ItemInputTextBinding): BaseViewHolder(binding.root) {
            @SuppressLint("SetTextI18n")
            override fun bind(item: DynamicProps, itemPosition: Int) {
                binding.title.text = item.label
            }
        }


                /**
                 * Holds the checkbox, the read-only original value, the drop-down and the warning
                 * for one selection property.
                 */
                class SelectionViewHolder(private val binding: ItemInputSelectionBinding,
                                          private val context: Context,
                                          private val editedData: List<CommonKeyValue>?,
                                          private val onEdit: (key: String, value: String, action: String, isEdit: Boolean) -> Unit,
        ) : BaseViewHolder(binding.root) {
            @SuppressLint("SetTextI18n")
            override fun bind(item: DynamicProps, itemPosition: Int) {
                binding.title.text = item.label
                // When the property has no selection list, only the title is set and the rest of
                // the row is left as it was.
                item.selectionParam?.selectionList?.let { selection ->
                    val adapter = ArrayAdapter(context, LayoutIds.spinner_layout_cluster_dropdown_item, selection)
                    // A non-null match means this key already has an edited value, and that drives
                    // the checkbox, visibility and editability below.
                    val itemId = editedData?.find { it.key == item.keyName }
                    val itemValue = item.value
                    with(binding.editCheckbox) {
                        // The listener is removed before setting isChecked, so that setting the
                        // state during rebinding of a recycled row does not fire a previous row's
                        // listener and send a false edit.
                        setOnCheckedChangeListener(null)
                        isChecked = itemId != null
                    }
                    with(binding.editTextBefore) {
                        visibility = if (itemId != null) View.VISIBLE else View.GONE
                        // editTextBefore shows the original value for comparison and is visible
                        // only while the property is marked as edited.
                        setText(itemValue)
                    }
                    PropsAdapter.styleEditText(binding.editTextBefore, true, binding.warningText, isEditable = false, isDropDown = false, context = context)
                    with(binding.editTextSelection) {
                        // The edited value wins over the original. For example, with an edited
                        // "Red" and an original "Blue", the drop-down shows "Red".
                        setText(if (itemId != null) itemId.value else itemValue)
                        setAdapter(adapter)
                        setOnClickListener {
                            // Turning off focus in touch mode makes a tap open the list instead of
                            // the keyboard.
                            isFocusableInTouchMode = false
                            showDropDown()
                        }
                        // The text is read after the drop-down has filled in the picked item, and
                        // it is sent as EDIT_VALUE with isEdit true.
                        setOnItemClickListener { _, _, _, _ ->
                            val currentText = text.toString()
                            onEdit(item.keyName, currentText, "EDIT_VALUE", true)
                        }
                    }
                    with(binding.editCheckbox) {
                        // Attached only after the initial isChecked was set, so binding itself
                        // sends no EDIT_STATE. Each toggle reports the current drop-down text,
                        // makes the drop-down editable or locked to match, and shows or hides the
                        // original value.
                        setOnCheckedChangeListener { _, isChecked ->
                            val currentText = binding.editTextSelection.text.toString()
                            onEdit(item.keyName, currentText, "EDIT_STATE", isChecked)
                            PropsAdapter.styleEditText(binding.editTextSelection, true, binding.warningText,
                                isEditable = isChecked, isDropDown = true, context = context)
                            binding.editTextBefore.visibility = if (isChecked) View.VISIBLE else View.GONE
                        }
                    }
                    binding.editLabel.visibility = if (itemId != null) View.VISIBLE else View.GONE
                    // Initial styling: the drop-down is editable only when the property already
                    // has an edited value.
                    PropsAdapter.styleEditText(binding.editTextSelection,true, binding.warningText, isEditable = itemId != null, isDropDown = true, context = context)
                }
            }
        }

        /**
         * Shared by all rows through the companion, so view holders call it without holding an
         * adapter instance.
         */
        companion object EditTextStyler {
            // Styles an input field according to its required/editable/drop-down state
            fun styleEditText(
                editText: EditText,
                isRequired: Boolean,
                warningText: TextView?,
                isEditable: Boolean = true,
                labelText: TextView? = null,
                isDropDown: Boolean? = false,
                context: Context
            ) {
                // Required fields get enabled state, warning, background and icons based on
                // whether the text is empty. Non-required fields only take one of the two simpler
                // branches below.
                if (isRequired) {
                    if (!editText.text.isNullOrEmpty()) {
                        // Moves the caret to the end of the existing text.
                        editText.setSelection(editText.length())
                    }

                    labelText?.setTextColor(ContextCompat.getColor(context, ColorRes.ineom_color_base_darkgrey5))
                    editText.setEnabled(isEditable)
                    // Drop-downs are not focusable in touch mode, so they do not bring up the
                    // keyboard.
                    editText.isFocusableInTouchMode = isDropDown == false
                    warningText?.visibility = if (editText.text.isNullOrEmpty()) View.VISIBLE else View.GONE

                    // An empty field gets the error background, and a filled one gets the normal
                    // background.
                    editText.background = ContextCompat.getDrawable(
                        context,
                        if (!editText.text.isNullOrEmpty() && isRequired) DrawableResources.bg_edittext else DrawableResources.bg_edittext_with_error
                    )
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        if (editText.text.isNullOrEmpty()) context.resources.getDrawable(
                            DrawableResources.drawable_right_warning,
                            null
                        ) else null,
                        null
                    )
                    // For drop-downs this replaces the right icon set just above: a chevron when
                    // editable and none otherwise, so the warning icon is not shown here.
                    if (isDropDown == true) {
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            if (isEditable) context.resources.getDrawable(
                                DrawableResources.drawable_right_chevron_down,
                                null
                            ) else null,
                            null
                        )
                    }
                    (editText.tag as? WarningTextWatcher)?.let { editText.removeTextChangedListener(it) }
                    // The watcher stored in the tag was removed just above, so repeated styling of
                    // a recycled field keeps exactly one watcher attached. The tag always holds
                    // the current one.
                    val watcher = WarningTextWatcher(warningText, editText, context)
                    editText.addTextChangedListener(watcher)
                    editText.tag = watcher
                } else if (!isEditable) {
                    // Non-required and read-only: the field has no icons, no focus, the normal
                    // background and a greyed label.
                    warningText?.visibility = View.GONE
                    editText.setCompoundDrawables(null, null, null, null)
                    editText.isFocusable = false
                    editText.isEnabled = false
                    editText.background = ContextCompat.getDrawable(context, DrawableResources.bg_edittext)
                    labelText?.setTextColor(ContextCompat.getColor(context, ColorRes.ineom_color_base_grey4))
                } else {
                    // Non-required and editable: only the label is shown and the warning hidden,
                    // and the rest of the field's look is left unchanged.
                    labelText?.visibility = View.VISIBLE
                    warningText?.visibility = View.GONE
                }
            }
            /**
             * Only onTextChanged does work; the other two callbacks are empty.
             */
            class WarningTextWatcher(private val warningText: TextView?,
                                     private val editText: EditText,
                                     private val context: Context): TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                /**
                 * Recomputes on every change from the full current text. It sets the right icon to
                 * the warning or to none, replacing any icon styleEditText set, including the
                 * chevron.
                 */
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    warningText?.visibility = if (editText.text.isNullOrEmpty()) View.VISIBLE else View.GONE

                    val errorIcon = if (editText.text.isNullOrEmpty()) {
                        context.resources.getDrawable(DrawableResources.drawable_right_warning, null)
                    } else null

                    editText.setCompoundDrawablesWithIntrinsicBounds(null, null, errorIcon, null)

                    // Matches the required-branch rule in styleEditText: the normal background
                    // when filled, the error background when empty.
                    val background = ContextCompat.getDrawable(
                        context,
                        if (!editText.text.isNullOrEmpty()) DrawableResources.bg_edittext else DrawableResources.bg_edittext_with_error
                    )
                    editText.background = background
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        }
    }
}
