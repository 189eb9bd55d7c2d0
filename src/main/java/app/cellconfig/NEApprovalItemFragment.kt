package app.cellconfig

import adapter.ApprovalDetailAdapter
import adapter.EquipmentAdapter
import adapter.RejectionCategoryAdapter
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentNeReviewItemBinding
import app.bottomsheet.ApprovalNoteDialog
import dialog.EditAssetDialog
import dialog.RejectAllDialog
import id.mit.ineom.m.android.AssetReview
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList
import id.mit.ineom.m.android.model.assetreview.ApprovalItemDetail
import id.mit.ineom.m.android.ui.common.utils.viewBinding
import id.mit.ineom.mobile.android.util.KeyboardUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listener.ApprovalActivityListener
import listener.ApprovalItemListener
import menu.OptionMenuPopup
import org.json.JSONObject
import popup.PopupOptionHeaderBinding
import tooltip.Tooltip
import viewmodel.ApprovalItemViewModel
import viewmodel.ApprovalListViewModel
import app.collections.p_2
import design.R as DesignR

class NEApprovalItemFragment : Fragment(), ApprovalItemListener {
    private var approvalInterface: ApprovalActivityListener? = null
    private var itemAdapter: EquipmentAdapter? = null
    private var listAdapter: EquipmentAdapter? = null
    private val binding by viewBinding { FragmentNeReviewItemBinding.inflate(layoutInflater) }
    private val approvalItem: ApprovalAssetList? by lazy {
        requireArguments().getParcelable(KEY_ARGUMENTS_APPROVAL_ITEMS)
    }
    private val baseDir: String? by lazy { requireArguments().getString(KEY_ARGUMENTS_BASE_DIR) }
    private val approvalType: String? by lazy { requireArguments().getString(KEY_ARGUMENTS_APPROVAL_TYPE) }
    private val equipmentList: List<ApprovalAssetList>? by lazy { approvalItem?.equipmentList }
    private val group: String? by lazy { arguments?.getString(KEY_ARGUMENTS_GROUP) }
    private val listViewModel: ApprovalListViewModel by activityViewModels()
    private val itemViewModel: ApprovalItemViewModel by activityViewModels()
    private lateinit var tooltipDialog: Tooltip
    private lateinit var optionMenu: List<OptionMenuPopup.Item>
    private lateinit var nEOptionMenu: List<OptionMenuPopup.Item>


    private fun baseDirOrEmpty(): String {
        return baseDir ?: ""
    }

    /**
     * The main item counts as "REJECT" when any of its equipment codes is exactly "REJECT"
     * (case-sensitive), otherwise "APPROVE". For example, codes [APPROVE, REJECT, null] give
     * REJECT. An empty list, an unmatched group or an unmatched mainInfo all give APPROVE.
     */
    private fun getApprovalActionCode(): String {
        val listStatus = listViewModel.approvalItems[listViewModel.selectedGroup.value]?.find {
            it.mainInfo == itemViewModel.selectedAsset?.mainInfo
        }?.equipmentList?.map { it.approvalActionCode } ?: emptyList()

        return if (!listStatus.contains("REJECT")) "APPROVE" else "REJECT"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ApprovalActivityListener and be an AssetReview, or
        // attaching throws ClassCastException. The group may be null here because it is read
        // through arguments?.
        approvalInterface = context as ApprovalActivityListener
        (activity as AssetReview).registerApprovalItemListener(group, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Init option menu

        val optionApprove = OptionMenuPopup.Item(
            requireContext().getString(R.string.approve),
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_ineom_glyph_check_circle
            ),
            ContextCompat.getColor(
                requireActivity(),
                DesignR.color.ineom_color_base_green3
            ),
            "APPROVE"
        )

        // showOptionMenu trims this list from the tail by position and then indexes it with the
        // popup's click position. So the order Approve, Reject, No action must stay, with
        // "DEFAULT" last and Reject second to last.
        val optionReject = OptionMenuPopup.Item(
            requireContext().getString(R.string.reject),
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_ineom_glyph_circle_cancel
            ),
            ContextCompat.getColor(
                requireActivity(),
                DesignR.color.ineom_color_base_red4
            ),
            "REJECT"
        )

        val optionNoAction = OptionMenuPopup.Item(
            requireContext().getString(R.string.text_no_action),
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_remove_circle_black
            ),
            ContextCompat.getColor(
                requireActivity(),
                DesignR.color.ineom_color_base_grey3
            ),
            "DEFAULT"
        )
        optionMenu = listOf(optionApprove, optionReject, optionNoAction)

        val optionAllApprove = OptionMenuPopup.Item(
            requireContext().getString(R.string.text_approve_all),
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_ineom_glyph_check_circle
            ),
            ContextCompat.getColor(
                requireActivity(),
                DesignR.color.ineom_color_base_green3
            ),
            "APPROVE"
        )

        val optionsAllReject = OptionMenuPopup.Item(
            requireContext().getString(R.string.text_reject_all),
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_ineom_glyph_circle_cancel
            ),
            ContextCompat.getColor(
                requireActivity(),
                DesignR.color.ineom_color_base_red4
            ),
            "REJECT"
        )

        // The click handler in showAllOptionMenu indexes this list by popup position, so item
        // order here is the order of choices shown.
        nEOptionMenu = listOf(optionAllApprove, optionsAllReject)
    }

    /**
     * Only an explicit true rebuilds the header texts and the equipment list. false or null
     * refreshes just the detail panel from itemViewModel.selectedAsset.
     */
    private fun setupView(needToReInitRecycle: Boolean? = true) {
        if (needToReInitRecycle == true) {
            val dataSelected = approvalItem
            dataSelected?.let {
                binding.layoutDetail.mainInfoText.text = it.mainInfo
                binding.layoutDetail.subInfoText.text = it.subInfo
                setupRecycler(equipmentList)
            }
        }
        binding.layoutDetail.containerAction.visibility = View.GONE
        binding.layoutDetail.itemActionContainer.visibility = View.VISIBLE

        // Hidden unless isReadOnly is exactly false, so a null read-only flag also hides bulk
        // actions.
        binding.layoutDetail.containerActionCheckAll.visibility =
            if (itemViewModel.selectedAsset?.isReadOnly == false) View.VISIBLE else View.GONE

        binding.layoutDetail.containerActionSelect.visibility = View.VISIBLE
        binding.layoutDetail.containerActionSelect.setOnClickListener {
            listViewModel.onEvent(ApprovalListViewModel.Event.SelectClicked)
        }

        binding.layoutDetail.containerActionCheckAll.setOnClickListener {
            val dataSelected = approvalItem
            dataSelected?.let { item ->
                showAllOptionMenu(it, item)
            }
        }


        val rLApprovalNote = binding.layoutDetail
        rLApprovalNote.detailRecycler.visibility = View.GONE
        rLApprovalNote.detailLabel.visibility = View.GONE
        rLApprovalNote.advancedDetailContainer.visibility = View.VISIBLE
        rLApprovalNote.noteHeader.setOnClickListener {
            rLApprovalNote.containerNote.toggle()
        }
        // equals on a null code returns false, so a missing action code hides the three rejection
        // sections.
        rLApprovalNote.rejectNoteContainer.visibility =
            if (itemViewModel.selectedAsset?.approvalActionCode.equals("REJECT", true)) View.VISIBLE else View.GONE
        rLApprovalNote.rejectionCategoryContainer.visibility =
            if (itemViewModel.selectedAsset?.approvalActionCode.equals("REJECT", true)) View.VISIBLE else View.GONE
        rLApprovalNote.rejectionCategoryExpandableContent.visibility =
            if (itemViewModel.selectedAsset?.approvalActionCode.equals("REJECT", true)) View.VISIBLE else View.GONE
        val rejectionCategory = rLApprovalNote.categoryRecycler
        rejectionCategory.adapter =
            itemViewModel.selectedAsset?.rejectionCategory?.let { rejectionCategories ->
                RejectionCategoryAdapter(rejectionCategories)
            }
        rejectionCategory.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rLApprovalNote.noteText.text = itemViewModel.selectedAsset?.note

        // Assets details fields
        val config = itemViewModel.selectedAsset?.config?.let { JSONObject(it) }

        // With no config the edit button keeps its current visibility. A config without
        // "editable_general" counts as editable. A malformed config string makes JSONObject throw.
        config?.let {
            val editableGeneral = if (it.has("editable_general")) {
                it.getBoolean("editable_general")
            } else {
                true
            }
            rLApprovalNote.editButton.visibility = if (editableGeneral) View.VISIBLE else View.GONE
        }

        // renders textfield
        val rvTextFields = rLApprovalNote.generalRecycler
        val textFields = itemViewModel.selectedAsset?.assetDetail?.filter { it.type == "text" } ?: emptyList()
        rvTextFields.adapter = ApprovalDetailAdapter(textFields)
        rvTextFields.layoutManager = LinearLayoutManager(requireContext())

        // render send user
        val sendUser = itemViewModel.selectedAsset?.assetDetail?.filter { approvalHistory ->
            approvalHistory.type == "group"
        }?.find {
            it.key.toString().contains("approval_history")
        }
        // The history list comes from the "group" detail whose key contains "approval_history",
        // and the section is hidden when none exists.
        sendUser?.let {
            val userList = it.afterListValue ?: emptyList()
            val rvHistory = rLApprovalNote.historyRecycler
            rvHistory.adapter = ApprovalDetailAdapter(userList)
            rvHistory.layoutManager = LinearLayoutManager(requireContext())
        }
        rLApprovalNote.historyContainer.visibility = if (sendUser != null) View.VISIBLE else View.GONE

        // render picture
        val rvImageField = rLApprovalNote.photoRecycler
        val adapter =
            ApprovalDetailAdapter(itemViewModel.selectedAsset?.assetDetail?.filter { it.type == "picture" } ?: emptyList())

        baseDir?.let {
            adapter.setBaseDir(it)
        }
        rvImageField.adapter = adapter
        rvImageField.layoutManager = LinearLayoutManager(requireContext())

        val rvProblem = rLApprovalNote.problemRecycler
        // This takes the first "group" detail whatever its key, so it can be the same entry as the
        // history or evidence one. With no group detail the adapter is null and the list is empty.
        rvProblem.adapter =
            itemViewModel.selectedAsset?.assetDetail?.firstOrNull { assetDetail ->
                assetDetail.type == "group"
            }?.afterListValue?.let { ApprovalDetailAdapter(it) }
        rvProblem.layoutManager =
            LinearLayoutManager(requireContext())

        // render evidence
        val evidenceData = itemViewModel.selectedAsset?.assetDetail?.filter { assetDetail ->
            assetDetail.type == "group"
        }?.find { assetDetail ->
            assetDetail.key.toString().contains("evidance_data")
        }
        rLApprovalNote.evidenceContainer.visibility = if (evidenceData != null) View.VISIBLE else View.GONE
        val rvEvidenceData = rLApprovalNote.evidenceRecycler
        val imageEvidenceDataValue =
            evidenceData?.afterListValue?.let {
                ApprovalDetailAdapter(it)
            }
        baseDir?.let {
            imageEvidenceDataValue?.setBaseDir(it)
        }
        rvEvidenceData.adapter = imageEvidenceDataValue
        rvEvidenceData.layoutManager = LinearLayoutManager(requireContext())

        rLApprovalNote.evidenceHeader.setOnClickListener {
            rLApprovalNote.evidenceExpandable.toggle()
            rLApprovalNote.photoArrow.rotation = if (rLApprovalNote.photoExpandable.isExpanded) 0f else 180f
        }

        rLApprovalNote.generalHeader.setOnClickListener {
            rLApprovalNote.generalExpandable.toggle()
            rLApprovalNote.generalArrow.rotation = if (rLApprovalNote.generalExpandable.isExpanded) 0f else 180f
        }

        rLApprovalNote.historyHeader.setOnClickListener {
            rLApprovalNote.historyExpandable.toggle()
            rLApprovalNote.historyArrow.rotation = if (rLApprovalNote.historyExpandable.isExpanded) 0f else 180f
        }

        rLApprovalNote.photoHeader.setOnClickListener {
            rLApprovalNote.photoExpandable.toggle()
            rLApprovalNote.photoArrow.rotation = if (rLApprovalNote.photoExpandable.isExpanded) 0f else 180f
        }
        rLApprovalNote.advancedDetailHeader.setOnClickListener {
            rLApprovalNote.advancedDetailExpandable.toggle()
            rLApprovalNote.advancedDetailHeader.rotation =
                if (rLApprovalNote.advancedDetailExpandable.isExpanded) 0f else 180f
        }
    }

    private fun setupRecycler(renderedData: List<ApprovalAssetList>?) {
        val rv = binding.equipmentRecycler
        val layoutManager = LinearLayoutManager(requireActivity())

        // A null list leaves both adapters null, and every later itemAdapter?/listAdapter? call on
        // them does nothing.
        itemAdapter = renderedData?.let {
            EquipmentAdapter(
                renderedData,
                baseDirOrEmpty(),
                onItemClick = { item ->
                    listViewModel.onEvent(ApprovalListViewModel.Event.ItemClicked(item))
                },
                onEditClick = { item, position ->
                    showEditAssetDialog(position, item)
                },
                onCheckedChange = { item, position, isChecked ->
                    listViewModel.approvalItems[listViewModel.selectedGroup.value]?.find {
                        it.mainInfo == itemViewModel.selectedAsset?.mainInfo
                    }?.equipmentList?.let { equipments ->
                        equipments[position].isSelected = isChecked
                        rv.adapter?.notifyItemChanged(position)
                        listViewModel.setEquipmentSelected(item, isChecked)
                        approvalInterface?.onSelectionChanged()
                    }
                },
                onOptionClick = { optionView, item ->
                    showOptionMenu(optionView, item)
                }
            )
        }
        // listAdapter and itemAdapter refer to the same instance, so updates through either redraw
        // one list.
        listAdapter = itemAdapter
        rv.adapter = itemAdapter
        rv.layoutManager = layoutManager
        itemAdapter?.notifyDataSetChanged()
    }

    private fun showEditAssetDialog(position: Int, editedAsset: ApprovalAssetList) {
        itemViewModel.clearEditState()

        val editDialog = EditAssetDialog.newInstance(position, editedAsset)
        editDialog.show(childFragmentManager, editDialog.tag)
    }

    private fun showAllOptionMenu(
        view: View,
        item: ApprovalAssetList
    ) {
        val location = IntArray(2)
        view.getLocationInWindow(location)

        val optionMenuPopup = OptionMenuPopup(requireActivity())
        optionMenuPopup.setAnchor(view)
        optionMenuPopup.setItems(nEOptionMenu)

        // the menu placement depends on how low the anchor sits in the window
        val menuPosition = if (location[1] >= 1200) 0 else 1

        optionMenuPopup.setHeader(PopupOptionHeaderBinding.inflate(LayoutInflater.from(context)))

        optionMenuPopup.setOnItemClickListener(object : OptionMenuPopup.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // tooltipDialog is lateinit and set only once a popup has been shown. The check
                // prevents UninitializedPropertyAccessException on the first click.
                if (::tooltipDialog.isInitialized) {
                    tooltipDialog.dismiss()
                }
                // This sets the main item to "APPROVE" before either branch runs. The reject
                // branch only opens RejectAllDialog with the whole list and changes no codes here.
                approvalItem?.approvalActionCode = "APPROVE"
                //approve all asset
                if (nEOptionMenu[position].actionCode.equals("APPROVE", true)) {
                    // Each equipment is updated on its own, then the main item, and each update
                    // redraws the list as its flow emits.
                    equipmentList?.forEach {
                        it.approvalActionCode = "APPROVE"
                        updateApprovalItem(it, "APPROVE")
                    }
                    updateMainApprovalItem("APPROVE")
                    itemAdapter?.notifyDataSetChanged()
                    return
                }

                equipmentList?.let {
                    val rejectAsset = RejectAllDialog.newInstance(it)
                    rejectAsset.show(childFragmentManager, rejectAsset.tag)
                }
            }
        })
        tooltipDialog = optionMenuPopup.setPosition(menuPosition).show()
    }

    private fun showOptionMenu(view: View, b: ApprovalAssetList) {
        val config = if (b.config.isNullOrEmpty()) null else JSONObject(b.config.toString())
        val location = IntArray(2)
        view.getLocationInWindow(location)

        val optionMenuPopup = OptionMenuPopup(requireActivity())
        optionMenuPopup.setAnchor(view)
        val menuItems = ArrayList<OptionMenuPopup.Item>()
        // With config, "No action" is always dropped, and Reject is dropped too when "rejectable"
        // is false, leaving only Approve. Without config the menu is Approve and Reject.
        // getBoolean throws JSONException if the config has no "rejectable".
        if (config != null) {
            menuItems.addAll(optionMenu)
            menuItems.removeLast()
            if (!config.getBoolean("rejectable")) {
                menuItems.removeLast()
            }
        } else {
            menuItems.addAll(optionMenu)
            menuItems.removeLast()
        }

        optionMenuPopup.setItems(menuItems)

        // the menu placement depends on how low the anchor sits in the window
        val menuPosition = if (location[1] >= 1200) 0 else 1

        optionMenuPopup.setHeader(PopupOptionHeaderBinding.inflate(LayoutInflater.from(context)))

        optionMenuPopup.setOnItemClickListener(object : OptionMenuPopup.OnItemClickListener {
            // position can index optionMenu directly because items were removed only from its
            // tail, so the shown items keep their original indexes.
            override fun onItemClick(position: Int) {
                if (::tooltipDialog.isInitialized) {
                    tooltipDialog.dismiss()
                }
                // Asset-disposal items are matched by barcode number and all other types by survey
                // id. No match means the click does nothing.
                val current = equipmentList?.find { item ->
                    if (approvalType == "assetdisposal") item.barcodeNumber == b.barcodeNumber else item.surveyId == b.surveyId
                }
                val index = current?.let { equipmentList?.indexOf(it) }
                index?.let { ve ->
                    equipmentList?.get(ve)?.let { ta ->
                        val historyPosition = b.assetDetail?.filter { it.type == "group" }?.find {
                            it.key.toString().contains("approval_history")
                        }
                        // Items with an approval history go through the list view-model, and a
                        // reject there needs a reject note first. Items without history are
                        // changed in place, where Approve or No action clears the note and a
                        // reject asks for a note.
                        if (historyPosition != null) {
                            if (optionMenu[position].actionCode.equals("REJECT", true)) {
                                showRejectNoteDialog(ta, ve)
                                return
                            }
                            listViewModel.onEvent(
                                ApprovalListViewModel.Event.ActionChanged(
                                    b,
                                    optionMenu[position].actionCode,
                                    false
                                )
                            )
                        } else {
                            if (optionMenu[position].actionCode.equals("REJECT", true)) {
                                showApprovalNoteDialog(ta, ve)
                                return
                            }
                            b.approvalActionCode = optionMenu[position].actionCode
                            b.note = null
                            notifyItemChanged(ve)
                        }
                    }
                }
            }
        })
        tooltipDialog = optionMenuPopup.setPosition(menuPosition).show()
    }

    override fun onApprovalItemUpdated(approvalItem: List<ApprovalAssetList>) {
        refreshApprovalItem(approvalItem, true)
    }

    /**
     * With needToRefresh true, the main item's code is recomputed from its equipment, its note is
     * reset to the default rejection text whatever the code is, and the main item is sent for
     * update. The adapter data is replaced in every case.
     */
    private fun refreshApprovalItem(approvalItem: List<ApprovalAssetList>, needToRefresh: Boolean?) {
        if (needToRefresh == true) {
            listViewModel.approvalItems[listViewModel.selectedGroup.value]?.find {
                it.mainInfo == itemViewModel.selectedAsset?.mainInfo
            }?.let {
                it.approvalActionCode = getApprovalActionCode()
            }

            listViewModel.approvalItems[listViewModel.selectedGroup.value]?.find {
                it.mainInfo == itemViewModel.selectedAsset?.mainInfo
            }?.let {
                it.note = requireContext().getString(R.string.text_note_default_rejection)
            }

            listViewModel.approvalItems[listViewModel.selectedGroup.value]?.let {
                p_2.q0(it)?.let { toApprToSet ->
                    updateApprovalItem(toApprToSet, toApprToSet.approvalActionCode.toString())
                }
            }

            val rLApprovalNote = binding.layoutDetail
            rLApprovalNote.rejectNoteContainer.visibility =
                if (listViewModel.approvalItems[listViewModel.selectedGroup.value]?.find {
                        it.mainInfo == itemViewModel.selectedAsset?.mainInfo
                    }?.approvalActionCode.equals("REJECT", true)) View.VISIBLE else View.GONE
            rLApprovalNote.noteText.text = listViewModel.approvalItems[listViewModel.selectedGroup.value]?.find {
                it.mainInfo == itemViewModel.selectedAsset?.mainInfo
            }?.note
        }
        listAdapter?.updateData(approvalItem)
    }

    private fun updateApprovalItem(item: ApprovalAssetList, actionCode: String) {
        // The collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        // Calling this without a view throws because viewLifecycleOwner is unavailable.
        viewLifecycleOwner.lifecycleScope.launch {
            listViewModel.updateApprovalItem(item, actionCode).collectLatest {
                itemAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun updateMainApprovalItem(actionCode: String) {
        listViewModel.approvalItems[listViewModel.selectedGroup.value]?.let {
            p_2.q0(it)?.let { toApprToSet ->
                updateApprovalItem(toApprToSet, actionCode)
            }
        }
    }

    /**
     * Any existing "approval_history" group entry is removed and the new one is appended at the
     * end, with the other details kept in order. If the main item is not found, nothing is
     * written. An out-of-range position throws.
     */
    private fun updateApprovalHistory(nonNullItemPosition: Int, approvalHistory: ApprovalItemDetail) {
        val details = ArrayList<ApprovalItemDetail>()
        listViewModel.approvalItems[listViewModel.selectedGroup.value]?.find {
            it.mainInfo == itemViewModel.selectedAsset?.mainInfo
        }?.equipmentList?.get(nonNullItemPosition)?.assetDetail?.let { assetDetail ->
            val history = assetDetail.filter { it.type == "group" }.find {
                it.key.toString().contains("approval_history")
            }
            details.addAll(assetDetail)
            history?.let { details.remove(it) }
        }
        details.add(approvalHistory)
        listViewModel.approvalItems[listViewModel.selectedGroup.value]?.find {
            it.mainInfo == itemViewModel.selectedAsset?.mainInfo
        }?.equipmentList?.get(nonNullItemPosition)?.assetDetail = details
    }

    private fun onRejectNoteResult(i1: Int, requestKey: String, resultData: Bundle) {
        // API 33 added the class-typed getParcelable, and older releases use the untyped call.
        val result: ApprovalAssetList? = if (Build.VERSION.SDK_INT >= 33) {
            resultData.getParcelable("result.key.item", ApprovalAssetList::class.java)
        } else {
            resultData.getParcelable("result.key.item")
        }

        listViewModel.approvalItems[listViewModel.selectedGroup.value]?.find {
            it.mainInfo == itemViewModel.selectedAsset?.mainInfo
        }?.equipmentList?.get(i1)?.let {
            // A missing result, such as a dismissed dialog, leaves the equipment unchanged.
            if (result != null) {
                it.note = result.note
                it.approvalActionCode = "REJECT"
                it.rejectionCategory = result.rejectionCategory
                listViewModel.onEvent(ApprovalListViewModel.Event.ActionChanged(result, "REJECT", false))
            }
        }
    }

    private fun showRejectNoteDialog(asset: ApprovalAssetList, itemPosition: Int) {
        itemViewModel.clearNoteState()
        val rejectAsset = ApprovalNoteDialog.newInstance(asset, isNe = false)
        val manager = childFragmentManager
        // Both note dialogs use the same request key on childFragmentManager. Setting a listener
        // replaces the previous one for that key, so only the latest dialog's handler gets the
        // result.
        manager.setFragmentResultListener("result.key.approval.note", this) { s, bundle ->
            onRejectNoteResult(itemPosition, s, bundle)
        }
        rejectAsset.show(manager, rejectAsset.tag)
    }

    private fun showApprovalNoteDialog(
        asset: ApprovalAssetList,
        itemPosition: Int? = null,
        isNe: Boolean? = false,
    ) {
        itemViewModel.clearNoteState()
        val rejectAsset = ApprovalNoteDialog.newInstance(asset, isNe = false)
        val manager = childFragmentManager
        manager.setFragmentResultListener("result.key.approval.note", this) { s, bundle ->
            var result: ApprovalAssetList?
            result = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("result.key.item", ApprovalAssetList::class.java)
            } else {
                bundle.getParcelable("result.key.item")
            }
            result?.also { rejectItem ->
                KeyboardUtils.hideKeyboard(requireContext(), binding.root)
                // In NE mode the result goes only to itemViewModel, and no equipment is changed
                // here.
                if (isNe == true) {
                    itemViewModel.onEvent(
                        ApprovalItemViewModel.Event.NoteUpdated(
                            true,
                            rejectItem.approvalActionCode.toString(),
                            rejectItem.note.toString(),
                            rejectItem.rejectionCategory
                        )
                    )
                    return@setFragmentResultListener
                }

                // No matching equipment makes every write below a no-op. A null itemPosition skips
                // the redraw.
                equipmentList?.find {
                    if (approvalType == "assetdisposal") it.barcodeNumber == asset.barcodeNumber else it.surveyId == asset.surveyId
                }.apply {
                    this?.note = rejectItem.note
                    this?.approvalActionCode = rejectItem.approvalActionCode
                    this?.rejectionCategory = rejectItem.rejectionCategory
                }
                itemPosition?.apply {
                    notifyItemChanged(this)
                }
            }
        }
        rejectAsset.show(manager, rejectAsset.tag)
    }

    private fun notifyItemChanged(position: Int) {
        itemAdapter?.notifyItemChanged(position)
    }

    private fun observeData() {
        // All five collectors are children of one job tied to the view lifecycle, so they start
        // and stop together.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                itemViewModel.refreshDetail.collectLatest { setupView(it) }
            }
            launch {
                itemViewModel.updatedHistory.collectLatest { (position, history) ->
                    updateApprovalHistory(position, history)
                }
            }
            launch {
                itemViewModel.changedPosition.collectLatest { notifyItemChanged(it) }
            }
            launch {
                listViewModel.updatedItems.collectLatest { refreshApprovalItem(it, false) }
            }
            launch {
                listViewModel.refreshedGroup.collectLatest { refreshedGroup ->
                    if (refreshedGroup == group) {
                        equipmentList?.let { refreshApprovalItem(it, true) }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Switching multi-select either on or off clears every equipment selection of the current main
     * item.
     */
    override fun onMultiSelectChanged(isMultiSelect: Boolean) {
        listAdapter?.setMultiSelect(isMultiSelect)

        listViewModel.approvalItems[listViewModel.selectedGroup.value]?.find {
            it.mainInfo == itemViewModel.selectedAsset?.mainInfo
        }?.let { logInfo ->
            logInfo.equipmentList?.forEach {
                it.isSelected = false
            }
        }
        listAdapter?.notifyDataSetChanged()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // selectedAsset must be set before setupView, which reads it for every detail section, and
        // before the collectors start calling setupView again.
        itemViewModel.selectedAsset = approvalItem
        setupView()
        observeData()
    }

    companion object {
        private const val KEY_ARGUMENTS_APPROVAL_ITEMS = "bundle.key.ne.approval.item"
        private const val KEY_ARGUMENTS_BASE_DIR = "bundle.key.ne.base.dir"
        private const val KEY_ARGUMENTS_APPROVAL_TYPE = "bundle.key.ne.approval.type"
        private const val KEY_ARGUMENTS_GROUP = "bundle.key.group"

        /**
         * baseDir, approvalType and group are read back as nullable, and group is read through
         * arguments?, so a fragment created without these arguments still attaches.
         */
        fun newInstance(
            approvalAssetList: ApprovalAssetList,
            baseDir: String,
            approvalType: String,
            group: String
        ): NEApprovalItemFragment {
            val bundle = Bundle()
            bundle.putParcelable(
                KEY_ARGUMENTS_APPROVAL_ITEMS,
                approvalAssetList
            )
            bundle.putString(
                KEY_ARGUMENTS_BASE_DIR,
                baseDir
            )
            bundle.putString(
                KEY_ARGUMENTS_APPROVAL_TYPE,
                approvalType
            )
            bundle.putString(
                KEY_ARGUMENTS_GROUP,
                group
            )
            val fragment = NEApprovalItemFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
