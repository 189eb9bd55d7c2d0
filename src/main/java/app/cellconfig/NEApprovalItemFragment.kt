/*
 * Shows one asset under approval and its equipment list, and lets the user approve, reject or edit
 * each equipment or the whole group. Arguments give the asset, base directory, approval type and
 * group. onViewCreated puts the asset into the shared edit view-model, draws the header, list and
 * detail panel, then starts the flow collectors. Menu choices and note sheets change the equipment
 * objects in place and post actions through the shared list view-model. Its result flows then
 * redraw rows, copy posted codes and histories back, and recompute the main item's code from its
 * equipment.
 */
package app.cellconfig

import app.ui4.ApprovalItemAdapter
import app.ui4.ApprovalAssetAdapter
import app.ui4.StringListAdapter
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
import app.ui.binding2.NeReviewItemBinding
import app.bottomsheet.ApprovalNoteDialog
import app.bottomsheet.EditApprovalItemDialog
import app.bottomsheet.GroupApprovalNoteDialog
import id.mit.ineom.m.android.AssetReview
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList
import id.mit.ineom.m.android.model.assetreview.ApprovalItemDetail
import id.mit.ineom.m.android.ui.common.utils.viewBinding
import extensions.hideKeyboardForFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.callbacks3.ApprovalActionListener
import app.callbacks3.ApprovalListView
import app.res3.NEOptionMenu
import org.json.JSONException
import org.json.JSONObject
import app.ui.binding.LayoutTooltipMenuOptionBinding
import app.tooltip.TooltipDialog
import approval.data.EditAssetApprovalViewModel
import approval.data.AssetReviewViewModel
import app.approval.ApprovalResultResponse
import app.result.Result
import id.mit.ineom.android.obj.Triple
import id.mit.ineom.m.android.R as DesignR

/**
 * Its host activity has to implement ApprovalActionListener and be an AssetReview, since onAttach
 * casts to both. Both view models are scoped to the activity, so sibling group fragments share the
 * same selected group, grouped items and selected asset.
 */
class NEApprovalItemFragment : Fragment(), ApprovalListView {
    /**
     * Set in onAttach from the host context; used to cancel the approval bar when a row's checkbox
     * changes.
     */
    private var approvalInterface: ApprovalActionListener? = null
    /**
     * Both adapter fields point at the same adapter once setupRecycler runs; they stay null while
     * the asset has no equipment list.
     */
    private var itemAdapter: ApprovalAssetAdapter? = null
    private var listAdapter: ApprovalAssetAdapter? = null
    private val binding by viewBinding { NeReviewItemBinding.inflate(layoutInflater) }
    /**
     * Read lazily from the arguments bundle; requireArguments throws if the fragment was made
     * without arguments, so newInstance is the way to build it.
     */
    private val approvalItem: ApprovalAssetList? by lazy {
        requireArguments().getParcelable(KEY_ARGUMENTS_APPROVAL_ITEMS)
    }
    private val baseDir: String? by lazy { requireArguments().getString(KEY_ARGUMENTS_BASE_DIR) }
    private val approvalType: String? by lazy { requireArguments().getString(KEY_ARGUMENTS_APPROVAL_TYPE) }
    /**
     * The equipment rows shown in the list; menu choices and note results write codes, notes and
     * categories straight onto these objects.
     */
    private val equipmentList: List<ApprovalAssetList>? by lazy { approvalItem?.equipmentList }
    /**
     * The group this fragment was registered under; reviewState events are handled only while it
     * equals the selected group.
     */
    private val group: String? by lazy { arguments?.getString(KEY_ARGUMENTS_GROUP) }
    private val listViewModel: AssetReviewViewModel by activityViewModels()
    private val itemViewModel: EditAssetApprovalViewModel by activityViewModels()
    /**
     * Holds the last tooltip shown; listeners dismiss it before acting, guarded because it is
     * lateinit and unset until the first menu opens.
     */
    private lateinit var tooltipDialog: TooltipDialog
    /**
     * Order is Approve, Reject, No action; showOptionMenu trims from the end and indexes clicks
     * back into this list, so the order must stay.
     */
    private lateinit var optionMenu: List<NEOptionMenu.TooltipOption>
    /**
     * The group-wide menu: index 0 approves all, index 1 rejects all.
     */
    private lateinit var nEOptionMenu: List<NEOptionMenu.TooltipOption>


    /**
     * A null base directory becomes an empty string for the list adapter, which takes a non-null
     * path.
     */
    private fun baseDirOrEmpty(): String {
        return baseDir ?: ""
    }

    /**
     * Looks up the grouped item whose mainInfo matches the selected asset and collects its
     * equipment codes. Any exact "REJECT" makes the whole item REJECT, so codes [APPROVE, REJECT]
     * give REJECT. An empty or missing list gives APPROVE. The match is case-sensitive, so
     * "reject" would not count.
     */
    private fun getApprovalActionCode(): String {
        val listStatus = listViewModel.groupedItems[listViewModel.selectedGroup.value]?.find {
            it.mainInfo == itemViewModel.getSelectedAsset()?.mainInfo
        }?.equipmentList?.map { it.approvalActionCode } ?: emptyList()

        return if (!listStatus.contains("REJECT")) "APPROVE" else "REJECT"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement ApprovalActionListener; the
        // same holds for the AssetReview cast on the next line.
        approvalInterface = context as ApprovalActionListener
        (activity as AssetReview).attachGroupFragment(group, this)
    }

    /**
     * Builds both tooltip menus here because the strings, drawables and colors need a context, and
     * the lists must exist before any row's menu button can be tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Init option menu

        val optionApprove = NEOptionMenu.TooltipOption(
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

        // The action code strings set on these options are what the click listeners compare
        // against and post, so they must match the codes used elsewhere.
        val optionReject = NEOptionMenu.TooltipOption(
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

        val optionNoAction = NEOptionMenu.TooltipOption(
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
        // Index positions here line up with the positions NEOptionMenu reports for the trimmed
        // menus built from this list.
        optionMenu = listOf(optionApprove, optionReject, optionNoAction)

        val optionAllApprove = NEOptionMenu.TooltipOption(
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

        val optionsAllReject = NEOptionMenu.TooltipOption(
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

        // Approve-all and reject-all reuse the same APPROVE and REJECT codes as the single-item
        // menu.
        nEOptionMenu = listOf(optionAllApprove, optionsAllReject)
    }

    /**
     * Only an explicit true rebuilds the header texts and the equipment list. false or null
     * refreshes just the detail panel from itemViewModel.getSelectedAsset().
     */
    private fun setupView(needToReInitRecycle: Boolean? = true) {
        // Only the first call from onViewCreated rebuilds the list; approvalResults events call
        // this with false so the adapter and scroll state survive.
        if (needToReInitRecycle == true) {
            val dataSelected = approvalItem
            dataSelected?.let {
                binding.parentView.mainInfo.text = it.mainInfo
                binding.parentView.subtitle.text = it.subInfo
                setupRecycler(equipmentList)
            }
        }
        binding.parentView.containerActionClose.visibility = View.GONE
        binding.parentView.iconContainer.visibility = View.VISIBLE

        // Shown only when isReadOnly is exactly false; a null selected asset or a null flag hides
        // the check-all button.
        binding.parentView.containerActionCheckAll.visibility =
            if (itemViewModel.getSelectedAsset()?.isReadOnly == false) View.VISIBLE else View.GONE

        binding.parentView.checkbox.visibility = View.VISIBLE
        // Flips multi-select based on the list view-model's current selectionMode.
        binding.parentView.checkbox.setOnClickListener {
            setMultiSelect(!listViewModel.selectionMode)
        }

        // The clicked view is the anchor for the group menu; nothing happens if the asset argument
        // is null.
        binding.parentView.containerActionCheckAll.setOnClickListener {
            val dataSelected = approvalItem
            dataSelected?.let { item ->
                showAllOptionMenu(it, item)
            }
        }


        val rLApprovalNote = binding.parentView
        rLApprovalNote.detailRecycler.visibility = View.GONE
        rLApprovalNote.detailLabel.visibility = View.GONE
        rLApprovalNote.advancedDetailContainer.visibility = View.VISIBLE
        rLApprovalNote.noteLabel.setOnClickListener {
            rLApprovalNote.containerExpandable.toggle()
        }
        // These three sections show only when the selected asset's code equals REJECT, ignoring
        // case; a null code hides them.
        rLApprovalNote.rejectNoteContainer.visibility =
            if (itemViewModel.getSelectedAsset()?.approvalActionCode.equals("REJECT", true)) View.VISIBLE else View.GONE
        rLApprovalNote.rejectionCategoryContainer.visibility =
            if (itemViewModel.getSelectedAsset()?.approvalActionCode.equals("REJECT", true)) View.VISIBLE else View.GONE
        rLApprovalNote.rejectionCategoryExpandableContent.visibility =
            if (itemViewModel.getSelectedAsset()?.approvalActionCode.equals("REJECT", true)) View.VISIBLE else View.GONE
        val rejectionCategory = rLApprovalNote.categoryRejectionRecycler
        // No rejection categories leaves the recycler without an adapter, so it draws nothing.
        rejectionCategory.adapter =
            itemViewModel.getSelectedAsset()?.rejectionCategory?.let { rejectionCategories ->
                StringListAdapter(rejectionCategories)
            }
        rejectionCategory.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rLApprovalNote.note.text = itemViewModel.getSelectedAsset()?.note

        // Assets details fields
        val config = itemViewModel.getSelectedAsset()?.config?.let { JSONObject(it) }

        // A null config leaves the edit button as the layout set it. A config without
        // "editable_general" shows the button. Only an explicit false hides it.
        config?.let {
            val editableGeneral = if (it.has("editable_general")) {
                it.getBoolean("editable_general")
            } else {
                true
            }
            rLApprovalNote.editButton.visibility = if (editableGeneral) View.VISIBLE else View.GONE
        }

        // renders textfield
        val rvTextFields = rLApprovalNote.generalInfoRecycler
        // Only details of type "text" go into the general info list; a missing asset or detail
        // list gives an empty adapter.
        val textFields = itemViewModel.getSelectedAsset()?.assetDetail?.filter { it.type == "text" } ?: emptyList()
        rvTextFields.adapter = ApprovalItemAdapter(textFields)
        rvTextFields.layoutManager = LinearLayoutManager(requireContext())

        // render send user
        val sendUser = itemViewModel.getSelectedAsset()?.assetDetail?.filter { approvalHistory ->
            approvalHistory.type == "group"
        }?.find {
            // The history group is found by a key containing "approval_history"; with none, the
            // history section is hidden below.
            it.key.toString().contains("approval_history")
        }
        sendUser?.let {
            val userList = it.afterListValue ?: emptyList()
            val rvHistory = rLApprovalNote.historyRecycler
            rvHistory.adapter = ApprovalItemAdapter(userList)
            rvHistory.layoutManager = LinearLayoutManager(requireContext())
        }
        rLApprovalNote.historyContainer.visibility = if (sendUser != null) View.VISIBLE else View.GONE

        // render picture
        val rvImageField = rLApprovalNote.pictureRecycler
        val adapter =
            ApprovalItemAdapter(itemViewModel.getSelectedAsset()?.assetDetail?.filter { it.type == "picture" } ?: emptyList())

        // Picture rows get the base directory only when one was passed; without it the adapter
        // keeps its own default.
        baseDir?.let {
            adapter.setDirectory(it)
        }
        rvImageField.adapter = adapter
        rvImageField.layoutManager = LinearLayoutManager(requireContext())

        val rvProblem = rLApprovalNote.propsRecycler
        // Takes the first detail of type "group" whatever its key, and shows its after-values as
        // the property list.
        rvProblem.adapter =
            itemViewModel.getSelectedAsset()?.assetDetail?.firstOrNull { assetDetail ->
                assetDetail.type == "group"
            }?.afterListValue?.let { ApprovalItemAdapter(it) }
        rvProblem.layoutManager =
            LinearLayoutManager(requireContext())

        // render evidence
        val evidenceData = itemViewModel.getSelectedAsset()?.assetDetail?.filter { assetDetail ->
            assetDetail.type == "group"
        }?.find { assetDetail ->
            assetDetail.key.toString().contains("evidance_data")
        }
        // The evidence section shows only when a group detail's key contains "evidance_data",
        // spelled as here.
        rLApprovalNote.evidenceContainer.visibility = if (evidenceData != null) View.VISIBLE else View.GONE
        val rvEvidenceData = rLApprovalNote.evidencePictureRecycler
        val imageEvidenceDataValue =
            evidenceData?.afterListValue?.let {
                ApprovalItemAdapter(it)
            }
        baseDir?.let {
            imageEvidenceDataValue?.setDirectory(it)
        }
        rvEvidenceData.adapter = imageEvidenceDataValue
        rvEvidenceData.layoutManager = LinearLayoutManager(requireContext())

        // Each expander toggles its content and then sets the chevron from the new state: expanded
        // gives 0 degrees, collapsed gives 180.
        rLApprovalNote.evidencePictureExpandable.setOnClickListener {
            rLApprovalNote.evidencePictureExpandableContent.toggle()
            rLApprovalNote.evidencePictureChevron.rotation = if (rLApprovalNote.evidencePictureExpandableContent.isExpanded) 0f else 180f
        }

        rLApprovalNote.generalInfoExpandable.setOnClickListener {
            rLApprovalNote.generalInfoExpandableContent.toggle()
            rLApprovalNote.generalInfoChevron.rotation = if (rLApprovalNote.generalInfoExpandableContent.isExpanded) 0f else 180f
        }

        rLApprovalNote.historyExpandable.setOnClickListener {
            rLApprovalNote.historyExpandableContent.toggle()
            rLApprovalNote.historyChevron.rotation = if (rLApprovalNote.historyExpandableContent.isExpanded) 0f else 180f
        }

        rLApprovalNote.pictureExpandable.setOnClickListener {
            rLApprovalNote.pictureExpandableContent.toggle()
            rLApprovalNote.pictureChevron.rotation = if (rLApprovalNote.pictureExpandableContent.isExpanded) 0f else 180f
        }
        // Unlike the other sections, this one's click listener sits on the chevron itself.
        rLApprovalNote.assetPropsChevron.setOnClickListener {
            rLApprovalNote.assetPropsExpandableContent.toggle()
            rLApprovalNote.assetPropsChevron.rotation =
                if (rLApprovalNote.assetPropsExpandableContent.isExpanded) 0f else 180f
        }
    }

    /**
     * A null list yields a null adapter, so the recycler goes blank and both adapter fields become
     * null.
     */
    private fun setupRecycler(renderedData: List<ApprovalAssetList>?) {
        val rv = binding.reviewItemRecycler
        val layoutManager = LinearLayoutManager(requireActivity())

        itemAdapter = renderedData?.let {
            ApprovalAssetAdapter(
                renderedData,
                baseDirOrEmpty(),
                openNeListener = { item ->
                    listViewModel.actions(AssetReviewViewModel.Action.SwitchToOpenNE(item))
                },
                editListener = { item, position ->
                    showEditAssetDialog(position, item)
                },
                multiSelectListener = { item, position, isChecked ->
                    listViewModel.groupedItems[listViewModel.selectedGroup.value]?.find {
                        // The checkbox change is written onto the grouped item's equipment at the
                        // row's position, not onto equipmentList. That row is redrawn, the list
                        // view-model's selection is updated, and the approval bar is cancelled.
                        it.mainInfo == itemViewModel.getSelectedAsset()?.mainInfo
                    }?.equipmentList?.let { equipments ->
                        equipments[position].selected = isChecked
                        rv.adapter?.notifyItemChanged(position)
                        listViewModel.updateSelection(item, isChecked)
                        approvalInterface?.onApprovalCancel()
                    }
                },
                listener = { optionView, item ->
                    showOptionMenu(optionView, item)
                }
            )
        }
        listAdapter = itemAdapter
        rv.adapter = itemAdapter
        rv.layoutManager = layoutManager
        // Forces a full redraw even when the same recycler already held an adapter.
        itemAdapter?.notifyDataSetChanged()
    }

    /**
     * Pending edits are cleared first so the dialog does not start with changes left from a
     * previous item.
     */
    private fun showEditAssetDialog(position: Int, editedAsset: ApprovalAssetList) {
        itemViewModel.resetEdits()

        val editDialog = EditApprovalItemDialog.newInstance(position, editedAsset)
        editDialog.show(childFragmentManager, editDialog.tag)
    }

    private fun showAllOptionMenu(
        view: View,
        item: ApprovalAssetList
    ) {
        // getLocationInWindow fills [x, y]; only y picks the menu placement. For example, y = 1300
        // gives 0 and y = 800 gives 1.
        val location = IntArray(2)
        view.getLocationInWindow(location)

        val optionMenuPopup = NEOptionMenu(requireActivity())
        optionMenuPopup.setAnchorView(view)
        optionMenuPopup.setActions(nEOptionMenu)

        // the menu placement depends on how low the anchor sits in the window
        val menuPosition = if (location[1] >= 1200) 0 else 1

        optionMenuPopup.setBinding(LayoutTooltipMenuOptionBinding.inflate(LayoutInflater.from(context)))

        optionMenuPopup.setItemClickListener(object : NEOptionMenu.OnItemClickListener {
            override fun onItemSelected(position: Int) {
                // The listener can run after an earlier tooltip was replaced, so it dismisses
                // whichever one is stored now.
                if (::tooltipDialog.isInitialized) {
                    tooltipDialog.dismiss()
                }
                // This line runs for both choices, before the branch below.
                approvalItem?.approvalActionCode = "APPROVE"
                //approve all asset
                if (nEOptionMenu[position].actionCode.equals("APPROVE", true)) {
                    // Each equipment gets APPROVE locally and is posted one by one. The first item
                    // of the selected group is then posted as APPROVE, and the list is redrawn at
                    // once without waiting for the posts.
                    equipmentList?.forEach {
                        it.approvalActionCode = "APPROVE"
                        updateApprovalItem(it, "APPROVE")
                    }
                    updateMainApprovalItem("APPROVE")
                    itemAdapter?.notifyDataSetChanged()
                    return
                }

                // Reject all opens the group note sheet with the whole equipment list; this
                // listener changes nothing else in that case.
                equipmentList?.let {
                    val rejectAsset = GroupApprovalNoteDialog.create(it)
                    rejectAsset.show(childFragmentManager, rejectAsset.tag)
                }
            }
        })
        tooltipDialog = optionMenuPopup.build(menuPosition).show()
    }

    private fun showOptionMenu(view: View, b: ApprovalAssetList) {
        // An empty config counts as none, and a parse failure is caught and also treated as none.
        val config = if (b.config.isNullOrEmpty()) null else {
            try { JSONObject(b.config.toString()) } catch (e: JSONException) { null }
        }
        val location = IntArray(2)
        view.getLocationInWindow(location)

        val optionMenuPopup = NEOptionMenu(requireActivity())
        optionMenuPopup.setAnchorView(view)
        val menuItems = ArrayList<NEOptionMenu.TooltipOption>()
        // With config, "No action" is always dropped, and Reject is dropped too when "rejectable"
        // is false, leaving only Approve. Without config the menu is Approve and Reject; a
        // malformed config counts as none, and one without "rejectable" keeps Reject.
        if (config != null) {
            menuItems.addAll(optionMenu)
            // removeLast here drops No action, the last entry of optionMenu; the second call drops
            // Reject.
            menuItems.removeLast()
            if (!config.optBoolean("rejectable", true)) {
                menuItems.removeLast()
            }
        } else {
            menuItems.addAll(optionMenu)
            menuItems.removeLast()
        }

        // Because the trimmed menu keeps optionMenu's leading entries, a click position indexes
        // optionMenu directly below.
        optionMenuPopup.setActions(menuItems)

        // the menu placement depends on how low the anchor sits in the window
        val menuPosition = if (location[1] >= 1200) 0 else 1

        optionMenuPopup.setBinding(LayoutTooltipMenuOptionBinding.inflate(LayoutInflater.from(context)))

        optionMenuPopup.setItemClickListener(object : NEOptionMenu.OnItemClickListener {
            override fun onItemSelected(position: Int) {
                if (::tooltipDialog.isInitialized) {
                    tooltipDialog.dismiss()
                }
                // Asset-disposal approvals match rows by barcode number, all others by survey id.
                // The row index is then taken from equipmentList, and no match means no action.
                val current = equipmentList?.find { item ->
                    if (approvalType == "assetdisposal") item.barcodeNumber == b.barcodeNumber else item.surveyId == b.surveyId
                }
                val index = current?.let { equipmentList?.indexOf(it) }
                index?.let { ve ->
                    equipmentList?.get(ve)?.let { ta ->
                        val historyPosition = b.assetDetail?.filter { it.type == "group" }?.find {
                            it.key.toString().contains("approval_history")
                        }
                        // A reject of an item with an approval history needs a reject note
                        // first; without history it asks for a note in place. Approve or No action
                        // (which clears an item's note without history) goes through the list
                        // view-model, which posts it.
                        if (historyPosition != null) {
                            // Returns before the post below, so a reject is posted only once the
                            // note sheet sends its result.
                            if (optionMenu[position].actionCode.equals("REJECT", true)) {
                                showRejectNoteDialog(ta, ve)
                                return
                            }
                        } else {
                            if (optionMenu[position].actionCode.equals("REJECT", true)) {
                                showApprovalNoteDialog(ta, ve)
                                return
                            }
                            // The local change is made before the post so the redrawn row shows
                            // the new code right away.
                            b.approvalActionCode = optionMenu[position].actionCode
                            b.note = null
                            notifyItemChanged(ve)
                        }
                        listViewModel.actions(AssetReviewViewModel.Action.ProceedApprovalItem(b, optionMenu[position].actionCode, false))
                    }
                }
            }
        })
        tooltipDialog = optionMenuPopup.build(menuPosition).show()
    }

    /**
     * Entry point from ApprovalListView; always runs the full refresh.
     */
    override fun showApprovalItems(approvalItem: List<ApprovalAssetList>) {
        refreshApprovalItem(approvalItem, true)
    }

    /**
     * With needToRefresh true, the grouped item is brought into line with its equipment, the first
     * grouped item is posted, and the reject note panel is redrawn. The list adapter takes the new
     * data in every case.
     */
    private fun refreshApprovalItem(approvalItem: List<ApprovalAssetList>, needToRefresh: Boolean?) {
        if (needToRefresh == true) {
            listViewModel.groupedItems[listViewModel.selectedGroup.value]?.find {
                it.mainInfo == itemViewModel.getSelectedAsset()?.mainInfo
            }?.let {
                // For example, equipment codes [APPROVE, REJECT] set the grouped item's code to
                // REJECT, which shows the reject note container below.
                it.approvalActionCode = getApprovalActionCode()
            }

            listViewModel.groupedItems[listViewModel.selectedGroup.value]?.find {
                it.mainInfo == itemViewModel.getSelectedAsset()?.mainInfo
            }?.let {
                // The default rejection note is written whatever the recomputed code is.
                it.note = requireContext().getString(R.string.text_note_default_rejection)
            }

            // Posts the first item of the selected group with its current code, which need not be
            // the item matched above.
            listViewModel.groupedItems[listViewModel.selectedGroup.value]?.let {
                it.firstOrNull()?.let { toApprToSet ->
                    updateApprovalItem(toApprToSet, toApprToSet.approvalActionCode.toString())
                }
            }

            val rLApprovalNote = binding.parentView
            rLApprovalNote.rejectNoteContainer.visibility =
                if (listViewModel.groupedItems[listViewModel.selectedGroup.value]?.find {
                        it.mainInfo == itemViewModel.getSelectedAsset()?.mainInfo
                    }?.approvalActionCode.equals("REJECT", true)) View.VISIBLE else View.GONE
            // The note text shown is the default rejection note just written onto the matched
            // grouped item.
            rLApprovalNote.note.text = listViewModel.groupedItems[listViewModel.selectedGroup.value]?.find {
                it.mainInfo == itemViewModel.getSelectedAsset()?.mainInfo
            }?.note
        }
        listAdapter?.updateData(approvalItem)
    }

    /**
     * Each post runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
     * It must only be called while a view exists, since viewLifecycleOwner throws otherwise. Every
     * emission of the posted flow redraws the whole list.
     */
    private fun updateApprovalItem(item: ApprovalAssetList, actionCode: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            listViewModel.postApprovalAction(item, actionCode).collectLatest {
                itemAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * An empty or missing group posts nothing.
     */
    private fun updateMainApprovalItem(actionCode: String) {
        listViewModel.groupedItems[listViewModel.selectedGroup.value]?.let {
            it.firstOrNull()?.let { toApprToSet ->
                updateApprovalItem(toApprToSet, actionCode)
            }
        }
    }

    /**
     * Rebuilds the equipment's details with any old approval_history group removed and the new
     * history appended at the end. If the grouped item or equipment is not found, nothing is
     * assigned, since the same lookup guards the write.
     */
    private fun updateApprovalHistory(nonNullItemPosition: Int, approvalHistory: ApprovalItemDetail) {
        val details = ArrayList<ApprovalItemDetail>()
        listViewModel.groupedItems[listViewModel.selectedGroup.value]?.find {
            it.mainInfo == itemViewModel.getSelectedAsset()?.mainInfo
        }?.equipmentList?.get(nonNullItemPosition)?.assetDetail?.let { assetDetail ->
            val history = assetDetail.filter { it.type == "group" }.find {
                it.key.toString().contains("approval_history")
            }
            details.addAll(assetDetail)
            history?.let { details.remove(it) }
        }
        details.add(approvalHistory)
        listViewModel.groupedItems[listViewModel.selectedGroup.value]?.find {
            it.mainInfo == itemViewModel.getSelectedAsset()?.mainInfo
        }?.equipmentList?.get(nonNullItemPosition)?.assetDetail = details
    }

    private fun onRejectNoteResult(itemPosition: Int, requestKey: String, resultData: Bundle) {
        // Android 13 (TIRAMISU) and later use the typed getParcelable overload; older versions use
        // the untyped one.
        val result: ApprovalAssetList? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resultData.getParcelable("result.key.item", ApprovalAssetList::class.java)
        } else {
            resultData.getParcelable("result.key.item")
        }

        // Writes the sheet's note, categories and REJECT onto the grouped item's equipment at the
        // stored position. The sheet's item is then posted as REJECT. A null result changes and
        // posts nothing.
        listViewModel.groupedItems[listViewModel.selectedGroup.value]?.find {
            it.mainInfo == itemViewModel.getSelectedAsset()?.mainInfo
        }?.equipmentList?.get(itemPosition)?.let {
            if (result != null) {
                it.note = result.note
                it.approvalActionCode = "REJECT"
                it.rejectionCategory = result.rejectionCategory
                listViewModel.actions(AssetReviewViewModel.Action.ProceedApprovalItem(result, "REJECT", false))
            }
        }
    }

    private fun showRejectNoteDialog(asset: ApprovalAssetList, itemPosition: Int) {
        // Selected categories are cleared so the sheet starts with none picked.
        itemViewModel.clearSelectedCategories()
        val rejectAsset = ApprovalNoteDialog.newInstance(asset, isBatch = false)
        val manager = childFragmentManager
        // FragmentManager keeps one listener per request key, so this replaces any listener set by
        // showApprovalNoteDialog on the same key. The listener is tied to this fragment's
        // lifecycle.
        manager.setFragmentResultListener("result.key.approval.note", this) { s, bundle ->
            onRejectNoteResult(itemPosition, s, bundle)
        }
        rejectAsset.show(manager, rejectAsset.tag)
    }

    /**
     * Same sheet and result key as showRejectNoteDialog, but here the result is applied locally
     * without a post. With isNe true, it is handed to the edit view-model as a partial reject
     * instead.
     */
    private fun showApprovalNoteDialog(
        asset: ApprovalAssetList,
        itemPosition: Int? = null,
        isNe: Boolean? = false,
    ) {
        itemViewModel.clearSelectedCategories()
        val rejectAsset = ApprovalNoteDialog.newInstance(asset, isBatch = false)
        val manager = childFragmentManager
        manager.setFragmentResultListener("result.key.approval.note", this) { s, bundle ->
            var result: ApprovalAssetList?
            result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("result.key.item", ApprovalAssetList::class.java)
            } else {
                bundle.getParcelable("result.key.item")
            }
            result?.also { rejectItem ->
                hideKeyboardForFragment(this, binding.root)
                if (isNe == true) {
                    itemViewModel.getActionHandler().invoke(
                        EditAssetApprovalViewModel.Action.ProceedRejectPartial(
                            true,
                            rejectItem.approvalActionCode.toString(),
                            rejectItem.note.orEmpty(),
                            rejectItem.rejectionCategory
                        )
                    )
                    return@setFragmentResultListener
                }

                // Rows are matched by barcode for asset disposal and by survey id otherwise; no
                // match leaves the list unchanged, since the safe calls skip the writes.
                equipmentList?.find {
                    if (approvalType == "assetdisposal") it.barcodeNumber == asset.barcodeNumber else it.surveyId == asset.surveyId
                }.apply {
                    this?.note = rejectItem.note
                    this?.approvalActionCode = rejectItem.approvalActionCode
                    this?.rejectionCategory = rejectItem.rejectionCategory
                }
                // Without a position, the row's data changes but it is not redrawn until the next
                // full refresh.
                itemPosition?.apply {
                    notifyItemChanged(this)
                }
            }
        }
        rejectAsset.show(manager, rejectAsset.tag)
    }

    /**
     * A no-op while no adapter exists.
     */
    private fun notifyItemChanged(position: Int) {
        itemAdapter?.notifyItemChanged(position)
    }

    private fun observeData() {
        // The view models hold no refreshDetail/updatedHistory/changedPosition/updatedItems/refreshedGroup
        // flows: these collectors read the flows that carry the same events (as this fragment's
        // ObserveAssetCoroutine/ApprovalAssetRefresher/ApprovalAssetCollector/EquipmentListLoader pieces read them). The
        // view models post an action only while its flow is collected.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // An approval result only refreshes the detail panel; the equipment list is left
                // as is.
                itemViewModel.approvalResults.collectLatest { it.take()?.let { setupView(false) } }
            }
            launch {
                // An equipment's posted approval: its code and history are kept and its row redrawn,
                // then the main item is refreshed from its equipment.
                listViewModel.reviewState.collectLatest { event ->
                    val result = event.take()
                    // Other group fragments share this flow, so only the fragment for the selected
                    // group acts, and only on success.
                    if (group != listViewModel.selectedGroup.value || result !is Result.Success) return@collectLatest
                    @Suppress("UNCHECKED_CAST")
                    val data = result.data as Triple<ApprovalAssetList, String, ApprovalResultResponse>
                    // Rows are matched by barcode here whatever the approval type. For example, a
                    // barcode at index 2 with a successful response sets row 2's code and history
                    // and redraws it.
                    val position = equipmentList?.indexOfFirst { it.barcodeNumber == data.first.barcodeNumber } ?: -1
                    if (!data.third.success || position == -1) return@collectLatest
                    equipmentList?.get(position)?.approvalActionCode = data.second
                    data.third.detail?.let { history -> updateApprovalHistory(position, history) }
                    notifyItemChanged(position)
                    // The main item is then recomputed from all its equipment, which may turn it
                    // REJECT.
                    equipmentList?.let { refreshApprovalItem(it, true) }
                }
            }
            launch {
                // Reject all: the note sheet's notes and categories (by barcode) go onto the equipment; the asset is
                // refreshed from them and each equipment's action posted (as EquipmentListCollector/ApprovalAssetCollector
                // do in their form).
                itemViewModel.noteCategoryList.collectLatest { it.take()?.let { notes ->
                    itemViewModel.getActionHandler().invoke(EditAssetApprovalViewModel.Action.ProcessRejectionAll(notes)) } }
            }
            launch {
                // The updated item's equipment replaces the list data, and each equipment is
                // posted with its own code; a null code is passed on as the string "null".
                itemViewModel.approvalUpdates.collectLatest { it.take()?.equipmentList?.let { items ->
                    refreshApprovalItem(items, true)
                    items.forEach { item -> updateApprovalItem(item, item.approvalActionCode.toString()) } } }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated lazily on first access, so the root is created here.
        return binding.root
    }

    override fun setMultiSelect(isMultiSelect: Boolean) {
        // Turning the mode on or off clears every equipment's selected flag on the matching
        // grouped item, then redraws the list.
        listAdapter?.setSelectionMode(isMultiSelect)

        listViewModel.groupedItems[listViewModel.selectedGroup.value]?.find {
            it.mainInfo == itemViewModel.getSelectedAsset()?.mainInfo
        }?.let { logInfo ->
            logInfo.equipmentList?.forEach {
                it.selected = false
            }
        }
        listAdapter?.notifyDataSetChanged()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selected asset must be set before setupView, which reads it throughout. The
        // collectors start last, so their first events find the views set up.
        itemViewModel.setSelectedAsset(approvalItem)
        setupView()
        observeData()
    }

    /**
     * Argument keys for the bundle read by the lazy fields above.
     */
    companion object {
        private const val KEY_ARGUMENTS_APPROVAL_ITEMS = "bundle.key.ne.approval.item"
        private const val KEY_ARGUMENTS_BASE_DIR = "bundle.key.ne.base.dir"
        private const val KEY_ARGUMENTS_APPROVAL_TYPE = "bundle.key.ne.approval.type"
        private const val KEY_ARGUMENTS_GROUP = "bundle.key.group"

        /**
         * Packs the four values under their keys. Group is read with arguments? rather than
         * requireArguments, so it is the one value that stays null instead of throwing if
         * arguments are absent.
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
