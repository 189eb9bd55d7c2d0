/*
 * Shows one approval group's assets in a list where the user can search, multi-select, open an
 * item, edit it, or approve and reject it from a popup menu. The list data comes from the
 * activity-scoped AssetReviewViewModel: each selectedGroup emission replaces assetList with that
 * group's items, and every render builds a new ApprovalAssetAdapter. A menu choice either sends
 * ProceedApprovalItem straight away or opens ApprovalNoteDialog, whose fragment result updates the
 * item and then sends the action. Review results arrive on reviewState: a success updates the
 * item's action code and approval history, and success=false asks for confirmation before
 * resending with force=true. The three flow collectors run only while the view is RESUMED.
 */
package app.cellconfig

import app.ui4.ApprovalAssetAdapter
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.ApprovalNoteDialog
import app.bottomsheet.EditApprovalItemDialog
import app.callbacks3.ApprovalActionListener
import app.callbacks3.ApprovalListView
import app.callbacks3.CheckChangeListener
import app.callbacks3.FragmentChangeListener
import app.callbacks3.TicketPhotoUploader
import app.ui.binding2.ApprovalItemBinding2
import app.dialog.showConfirmationFragment
import id.mit.ineom.m.android.AssetReview
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList
import id.mit.ineom.m.android.model.assetreview.ApprovalItemDetail
import id.mit.ineom.m.android.model.assetreview.ApprovalItemEditedValue
import id.mit.ineom.android.obj.Triple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.res3.NEOptionMenu
import app.res3.NEOptionMenu.TooltipOption
import org.json.JSONException
import org.json.JSONObject
import app.res.ColorRes
import app.approval.ApprovalResultResponse
import app.result.Result
import app.tooltip.TooltipDialog
import app.ui.binding.LayoutTooltipMenuOptionBinding
import approval.data.AssetReviewViewModel
import approval.data.EditAssetApprovalViewModel

/**
 * The host activity must implement TicketPhotoUploader and ApprovalActionListener and must also be
 * an AssetReview, because onAttach casts the context and the activity to each of these types.
 */
class ApprovalReviewItemFragment: Fragment(), FragmentChangeListener, CheckChangeListener, ApprovalListView {

    /**
     * Holds a value only between onCreateView and onDestroyView, so currentBinding throws outside
     * that window.
     */
    private var binding: ApprovalItemBinding2? = null
    private val currentBinding: ApprovalItemBinding2
        get() = binding!!

    private var adapter: ApprovalAssetAdapter? = null
    /**
     * Supplies the upload path, which renderList passes to the adapter as the group type.
     */
    private var groupHost: TicketPhotoUploader? = null
    private var listener: ApprovalActionListener? = null
    /**
     * Reassigned on every showItemMenu call, so the menu callback checks isInitialized before it
     * dismisses the dialog.
     */
    private lateinit var tooltipDialog: TooltipDialog
    /**
     * The order APPROVE, REJECT, DEFAULT matters: a menu click reports an index into this list,
     * and showItemMenu only ever drops entries from the end.
     */
    private lateinit var optionMenu: List<TooltipOption>

    /**
     * Uses the same key that newInstance writes, and is read once on first use.
     */
    private val groupName: String? by lazy {
        arguments?.getString("extra.approval.group")
    }

    /**
     * Null until the first group emission. Its items are changed in place (selected,
     * approvalActionCode, note, assetEditedValue, assetDetail), and the positions passed to the
     * note dialog index into it.
     */
    private var assetList: List<ApprovalAssetList>? = null

    /**
     * Both view models are scoped to the activity, so every group fragment and dialog in that
     * activity shares one instance of each.
     */
    private val viewModel by activityViewModels<EditAssetApprovalViewModel>()
    private val sharedViewModel by activityViewModels<AssetReviewViewModel>()

    fun getGroupType(): String? {
        return groupHost?.getUploadPath()
    }

    companion object Factory {
        /**
         * A null isNeedApprovalAction is stored as false, so null and false both hide the approval
         * action in the adapter.
         */
        fun newInstance(
            group: String,
            approvalType: String,
            isNeedApprovalAction: Boolean?  = true,
            data: List<ApprovalAssetList>,
        ): ApprovalReviewItemFragment {
            val bundle = Bundle()
            val fragment = ApprovalReviewItemFragment()
            bundle.putParcelableArrayList("extra.approval.item", ArrayList(data))
            bundle.putString("extra.approval.group", group)
            bundle.putBoolean("extra.approval.need.approval.action", isNeedApprovalAction == true)
            bundle.putString("extra.approval.type", approvalType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // These casts throw ClassCastException if the activity lacks either interface, which fails
        // the attach.
        groupHost = context as TicketPhotoUploader
        listener = context as ApprovalActionListener
        (activity as AssetReview).attachGroupFragment(groupName, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance. showItemMenu copies this list and then trims it from
        // the end.
        optionMenu = listOf(
            TooltipOption(
                actionTitle = requireContext().getString(StringResourceIds.approve),
                actionIcon = ContextCompat.getDrawable(requireActivity(), DrawableResources.ic_ineom_glyph_check_circle),
                color = ContextCompat.getColor(requireActivity(), ColorRes.ineom_color_base_green3),
                actionCode = "APPROVE"
            ),
            TooltipOption(
                actionTitle = requireContext().getString(StringResourceIds.reject),
                actionIcon = ContextCompat.getDrawable(requireActivity(), DrawableResources.ic_ineom_glyph_circle_cancel),
                color = ContextCompat.getColor(requireActivity(), ColorRes.ineom_color_base_red4),
                actionCode = "REJECT",
            ),
            TooltipOption(
                actionTitle = requireContext().getString(StringResourceIds.text_no_action),
                actionIcon = ContextCompat.getDrawable(requireActivity(), DrawableResources.ic_remove_circle_black),
                color = ContextCompat.getColor(requireActivity(), ColorRes.ineom_color_base_grey3),
                actionCode = "DEFAULT",
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without the container. The fragment framework attaches the returned root.
        binding = ApprovalItemBinding2.inflate(layoutInflater)
        return currentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone. Any later access through currentBinding
        // would throw.
        binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // repeatOnLifecycle cancels the three collectors when the view drops below RESUMED and
        // starts them again on each resume.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeExternalItemSelection()
                observeCategoryEdits()
                observeReviewState()
            }
        }
    }

    /**
     * Declared as a CoroutineScope extension so that launch creates a child of the
     * repeatOnLifecycle block, letting the three collectors run side by side.
     */
    private suspend fun CoroutineScope.observeExternalItemSelection() {
        launch {
            // A group missing from groupedItems sets assetList to null and leaves the last
            // rendered list on screen.
            sharedViewModel.selectedGroup.collectLatest { group ->
                assetList = sharedViewModel.groupedItems[group]
                assetList?.let { items -> showApprovalItems(items) }
            }
        }
    }

    private suspend fun CoroutineScope.observeCategoryEdits() {
        launch {
            viewModel.editedValueFlow.collectLatest { editedValue: ApprovalItemEditedValue ->
                val item = assetList?.firstOrNull { item -> item.surveyId == editedValue.surveyId }
                val index = assetList?.indexOf(item)
                if (index != null && index != -1) {
                    assetList?.get(index)?.let { listItem ->
                        listItem.assetEditedValue = editedValue
                        assetList?.let { items -> showApprovalItems(items) }
                    }
                }
            }
        }
    }

    private suspend fun CoroutineScope.observeReviewState() {
        launch {
            sharedViewModel.reviewState.collectLatest { singleUseResult ->
                if (groupName != sharedViewModel.selectedGroup.value) return@collectLatest
                val result: Result<Triple<ApprovalAssetList, String, ApprovalResultResponse>>? = singleUseResult.take()
                when (result) {
                    null -> {}
                    is Result.Loading -> {}
                    is Result.Failure -> {
                        // When the throwable or its message is null, the text reads "because of
                        // null".
                        Toast.makeText(requireContext(), "Error Occurred because of ${result.throwable?.message}", Toast.LENGTH_SHORT).show()
                    }
                    is Result.Success -> {
                        // Read through a cast: Kotlin 2.1 left out the cast on the value class's
                        // generic data before reading Triple's fields (VerifyError).
                        @Suppress("UNCHECKED_CAST")
                        val data = result.data as Triple<ApprovalAssetList, String, ApprovalResultResponse>
                        // The item is located by barcodeNumber, and data.second becomes its
                        // approvalActionCode. Any exception during the update and history append
                        // is printed and then dropped.
                        if (data.third.success) {
                            val item = assetList?.firstOrNull { item -> item.barcodeNumber == data.first.barcodeNumber }
                            val index = assetList?.indexOf(item)
                            if (index != null && index != -1) {
                                try {
                                    assetList?.get(index)?.approvalActionCode = "${data.second}"
                                    assetList?.let { items -> showApprovalItems(items) }

                                    // append the approval history to existing approval action
                                    data.third.detail?.let { approvalHistory ->
                                        appendApprovalHistory(index, approvalHistory)
                                    }

                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        } else {
                            // The server refused the action, so its message is shown. Confirming
                            // resends the same item and code with force=true through
                            // proceedConfirm, and cancelling does nothing.
                            showConfirmationFragment(
                                builder = {
                                    title = getString(StringResourceIds.alert_button_confirm)
                                    message = data.third.message
                                },
                                onConfirm = { proceedConfirm(data) },
                                onCancel = { }
                            )
                        }
                    }
                }
            }
        }
    }

    // Takes the result's data: taking the generic value class Result.Success, it compiled
    // (Kotlin 2.1) to bytecode the JVM rejects (VerifyError).
    private fun proceedConfirm(data: Triple<ApprovalAssetList, String, ApprovalResultResponse>) {
        sharedViewModel.actions(
            AssetReviewViewModel.Action.ProceedApprovalItem(
                item = data.first,
                actionCode = data.second,
                force = true
            )
        )
    }

    private fun setupViews() {
        with(currentBinding) {
            // Sets the search listener's delay to 200.
            searchBarView.setSearchDelay(200)
            // Before any group emission assetList is null, so the first render shows an empty
            // list.
            renderList(assetList ?: emptyList())
            observeSearch()
        }
    }

    private fun observeSearch() {
        currentBinding.searchBarView.setOnSearchListener {
            onSearchText(it)
        }
    }

    /**
     * An empty query renders the full assetList again instead of a filtered copy.
     */
    private fun onSearchText(searchText: String) {
        val isSearching = searchText.isNotEmpty()
        filterList(isSearching, searchText)
    }

    /**
     * Each call replaces the RecyclerView's adapter and layout manager instead of updating the old
     * ones. Copying the selection mode from sharedViewModel keeps multi-select on across searches
     * and refreshes.
     */
    private fun renderList(renderedData: List<ApprovalAssetList>) {
        with(currentBinding) {
            recyclerView.apply {
                val lm = LinearLayoutManager(requireActivity())
                val groupType = getGroupType()

                adapter = ApprovalAssetAdapter(
                    renderedData,
                    groupType,
                    requireArguments().getBoolean("extra.approval.need.approval.action"),
                    openNeListener = { item -> onItemClick(item) },
                    editListener = { item, pos -> openEditor(pos, item) },
                    multiSelectListener = { item, position, isChecked -> onItemSelected(renderedData, this, item, adapterPosition = position, checked = isChecked) },
                    listener = { view, item -> onItemMenuRequested(view, item) }
                ).also { apt ->
                    this@ApprovalReviewItemFragment.adapter = apt
                    apt.setSelectionMode(sharedViewModel.selectionMode)
                }

                layoutManager = lm
            }
        }
    }

    private fun onItemClick(item: ApprovalAssetList) {
        sharedViewModel.actions(AssetReviewViewModel.Action.SwitchToOpenNE(item))
    }

    private fun openEditor(position: Int, editedAsset: ApprovalAssetList) {
        // Clears the edit state in the shared view model before a new editor dialog opens.
        viewModel.resetEdits()
        val dialog = EditApprovalItemDialog.newInstance(position, editedAsset)
        dialog.show(childFragmentManager, dialog.tag)
    }

    private fun onItemSelected(
        list: List<ApprovalAssetList>,
        recyclerView: RecyclerView,
        item: ApprovalAssetList,
        adapterPosition: Int,
        checked: Boolean
    ) {
        // Looks up the first item whose mainInfo equals the clicked one and sets its selected
        // flag. It then refreshes only that row, updates the shared selection and notifies the
        // host through onApprovalCancel.
        val index = list.indexOf(list.find { item.mainInfo == it.mainInfo })
        list[index].selected = checked
        recyclerView.adapter?.notifyItemChanged(adapterPosition)
        sharedViewModel.updateSelection(item, checked)
        listener?.onApprovalCancel()
    }

    override fun onCheckChanged(position: Int, checked: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onFragmentChange(key: String, obj: Any?, needToRefresh: Boolean?) {
        TODO("Not yet implemented")
    }

    /**
     * The menu reports an index into optionMenu. The menu always shows a prefix of that list, so
     * index 0 is APPROVE and index 1 is REJECT.
     */
    private fun onItemMenuRequested(menuView: View, item: ApprovalAssetList)  {
        showItemMenu(
            view = menuView,
            item = item,
            afterSelectItem = {
                if (::tooltipDialog.isInitialized) tooltipDialog.dismiss()
                val index = assetList?.indexOf(assetList?.find { listEl -> listEl.barcodeNumber == item.barcodeNumber })
                if (index != null && index != -1) {
                    assetList?.get(index)?.let { listItem ->
                        val approvalActionCode = optionMenu[it].actionCode
                        // Categories are looked up only for APPROVE. An approval with no
                        // categories clears the note and sends the action without a dialog.
                        val categories = if (approvalActionCode == "APPROVE") viewModel.getCategory()?.data else null
                        if (approvalActionCode == "APPROVE" && categories.isNullOrEmpty()) {
                            item.note = null
                            sharedViewModel.actions(AssetReviewViewModel.Action.ProceedApprovalItem(item, approvalActionCode, false))
                        } else {
                            // Both REJECT and an APPROVE that has categories open the note dialog.
                            // For example, REJECT passes type "multiple_choice" and page type
                            // "page.type.rejection.note".
                            submitApproval(
                                listItem,
                                index,
                                if (approvalActionCode.equals("REJECT", ignoreCase = true)) "multiple_choice" else "${viewModel.getCategory()?.type}",
                                approvalActionCode.equals("REJECT", ignoreCase = true),
                                page_type = (if (approvalActionCode.equals("REJECT", ignoreCase = true)) "page.type.rejection.note" else "page.type.approval.note"),
                                payloadType = "${viewModel.getCategory()?.payloadType}"
                            )
                        }
                    }
                }
            }
        )
    }

    private fun filterList(isFiltered: Boolean, search: String) {
        // Matches the query without regard to case against the string forms of mainInfo and
        // subInfo.
        val filteredList = if (!isFiltered) assetList else assetList?.filter {
            "${it.mainInfo}".contains(search, ignoreCase = true)
                    || "${it.subInfo}".contains(search, ignoreCase = true)
        }
        // A null assetList renders nothing, so the list on screen stays as it was.
        filteredList?.let { renderList(it) }
    }

    private fun submitApproval(
        asset: ApprovalAssetList,
        position: Int,
        type: String?,
        isRejection: Boolean,
        page_type: String?,
        payloadType: String?
    ) {
        // Clears the categories chosen earlier so the dialog starts with none selected.
        viewModel.clearSelectedCategories()
        val dialog =
            if (!isRejection)
                ApprovalNoteDialog.newInstance(asset, type, page_type, payloadType, false)
            else
                ApprovalNoteDialog.newInstance(asset, null, null, null, false)
        val fragmentManager = childFragmentManager
        // The listener is registered on childFragmentManager with this fragment as its lifecycle
        // owner. Registering again under the same key replaces the old listener, so the latest
        // position and isRejection are the ones used.
        fragmentManager.setFragmentResultListener("result.key.approval.note", this) { requestKey: String, results: Bundle ->
            onApprovalNoteResult(position, isRejection, requestKey, results)
        }
        dialog.show(fragmentManager, dialog.tag)
    }

    private fun onApprovalNoteResult(position: Int, isRejection: Boolean, requestKey: String, result: Bundle) {
        // From API 33 the typed getParcelable overload is used. Older versions fall back to the
        // untyped call.
        val approvalAssetList: ApprovalAssetList? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.getParcelable("result.key.item", ApprovalAssetList::class.java)
        else result.getParcelable<ApprovalAssetList>("result.key.item")
        // position is the assetList index captured when the menu opened. The local item takes the
        // note, code and category, while the action itself sends the item returned by the dialog.
        val item = assetList?.get(position)
        if (item != null) {
            approvalAssetList?.let { data ->
                item.note = data.note
                item.approvalActionCode = if (isRejection) "REJECT" else "APPROVE"
                item.rejectionCategory = data.rejectionCategory
                sharedViewModel.actions(AssetReviewViewModel.Action.ProceedApprovalItem(data, if (isRejection) "REJECT" else "APPROVE", false))
            }
        }
    }

    private fun showItemMenu(view: View, item: ApprovalAssetList, afterSelectItem: ((it: Int) -> Unit)? = null) {
        // A null, empty or unparsable config gives a null config, which is handled like a missing
        // config.
        val config = if (item.config!=null && item.config!!.isNotEmpty()) {
            try { JSONObject(item.config!!) } catch (e: JSONException) { null }
        } else null
        val xy = IntArray(2)
        view.getLocationInWindow(xy)
        // lower offset when the anchor sits far down the window
        val adjustment = if (xy[1] >= 1200) 0 else 1
        tooltipDialog = NEOptionMenu(requireActivity()).apply {
            setAnchorView(view)
            // DEFAULT is always removed. A config with "rejectable": false also removes REJECT,
            // leaving only APPROVE. Otherwise the menu shows APPROVE and REJECT.
            val options = ArrayList<TooltipOption>().also {
                if (config != null) {
                    it.addAll(optionMenu)
                    it.removeLast()
                    // A config without a "rejectable" key, or a malformed config, keeps REJECT as
                    // without a config.
                    if (!config.optBoolean("rejectable", true))
                        it.removeLast()
                }
                else {
                    it.addAll(optionMenu)
                    it.removeLast()
                }
            }

            setActions(options)
            setBinding(LayoutTooltipMenuOptionBinding.inflate(LayoutInflater.from(this@ApprovalReviewItemFragment.context)))
            setItemClickListener(object: NEOptionMenu.OnItemClickListener {
                // The id is forwarded to afterSelectItem, which uses it to index optionMenu.
                override fun onItemSelected(id: Int) {
                    afterSelectItem?.let { it(id) }
                }
            })

        }.build(adjustment).show()
    }

    override fun showApprovalItems(approvalItem:List<ApprovalAssetList>) {
        renderList(approvalItem)
    }

    /**
     * The mode is stored in sharedViewModel so that later renders pick it up. Switching mode
     * clears every selected flag in assetList and redraws the whole adapter.
     */
    override fun setMultiSelect(isMultiSelect: Boolean) {
        sharedViewModel.selectionMode = isMultiSelect
        adapter?.setSelectionMode(isMultiSelect)
        assetList?.forEach { item -> item.selected = false }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Copies the item's details, removes the first "group" detail whose key contains
     * "approval_history", and appends the new history at the end. For example, [info,
     * approval_history] becomes [info, new]. A null assetDetail becomes [new].
     */
    private fun appendApprovalHistory(position: Int, approvalHistory: ApprovalItemDetail) {
        val approvalHistories: ArrayList<ApprovalItemDetail> = ArrayList<ApprovalItemDetail>()

        assetList?.get(position)?.assetDetail?.let { details ->
            val filteredDetails = details.filter { detail -> detail.type == "group" }
            val ahDetail = filteredDetails.find { detail -> "${detail.key}".contains("approval_history") }
            approvalHistories.addAll(details)
            if (ahDetail != null) approvalHistories.remove(ahDetail)
        }
        approvalHistories.add(approvalHistory)
        assetList?.get(position)?.assetDetail = approvalHistories
    }
}
