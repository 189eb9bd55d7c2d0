/*
 * Bottom sheet that lets the user pick any of three ticket sections (basic text, fetched detail
 * fields and fetched timeline entries) and share or copy them as plain text. onCreate reads the
 * ticket from its arguments and builds one checkbox item per tab title, using the title's index as
 * the item id. onViewCreated starts both view-model fetches and wires the list adapter so checkbox
 * changes are mirrored into checkItems. The fetch observers append their results into detailItems
 * and timelines. Share and copy filter the selected items, map their ids back to titles and
 * concatenate each section's text.
 */
package app.ticket4

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.DialogShareContentBinding
import api.json.ApiClient
import app.discuss.shareText
import app.discuss.toTitleCase
import id.mit.ineom.m.android.StringRes
import id.mit.ineom.m.android.db.helper.RealmHelper
import app.base2.BaseActivity as LegacyBaseActivity
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.m.android.model.TicketTimeline
import id.mit.ineom.mobile.android.util.UiUtils
import app.model4.GeneralExpandableListChild
import app.model4.GeneralItemList as GeneralItem
import app.model4.Resource
import app.ui.sheet.BottomSheetBaseFragment
import app.ui5.CardListAdapter
import app.viewmodel2.AppViewModelFactory

class TicketDetailFragment: BottomSheetBaseFragment<DialogShareContentBinding>() {

    /**
     * Read from the "ticket" argument in onCreate; when it is null the Basic section yields null
     * and both fetches are sent a null type and id.
     */
    private var ticket: Ticket? = null


    companion object TicketDetailFragmentFactory {

        /**
         * Stores the ticket as a Parcelable under "ticket", the key that onCreate reads back.
         */
        fun newInstance(ticket: Ticket?): TicketDetailFragment {
            val fragment = TicketDetailFragment()
            val args = Bundle()
            args.putParcelable("ticket", ticket)
            fragment.arguments = args
            return fragment
        }
    }


    private val viewModel by viewModels<MyTaskViewModel> { createViewModelFactory() }
    /**
     * Order matters: each checkbox item's id is its index in this array, and copy and share look
     * titles up again by parsing that id.
     */
    private val tabTitles = arrayOf("Basic", "Detail", "Timeline")

    private val checkItems = ArrayList<GeneralItem>()
    /**
     * Only ever appended to, by handleDetailResult; buildDetailText reads it when copy or share is
     * pressed.
     */
    private var detailItems = ArrayList<GeneralExpandableListChild>()
    private var timelines = ArrayList<TicketTimeline>()
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): DialogShareContentBinding {
        return DialogShareContentBinding.inflate(inflater, container, false)
    }

    override fun computePeekHeight(expanded: Int): Int {
        // Returns -1 for every expanded height; how that value is used is up to
        // BottomSheetBaseFragment.
        return -1

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ticket = arguments?.getParcelable("ticket")
        // For example, "Timeline" at index 2 becomes a checkbox item with id "2".
        tabTitles.forEachIndexed { index, title ->
            checkItems.add(
                GeneralItem(
                    id = index.toString(),
                    title = title,
                    type = "CHECKBOX"
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps outside the sheet do not cancel it.
        dialog?.setCanceledOnTouchOutside(false)
        // Both fetches start here, but their lists are read only when share or copy is pressed, so
        // the sheet is usable while they load.
        loadDetails()
        loadTimelines()
        // The item-click callback does nothing; selection changes arrive through the checked
        // listener below.
        val adapter = CardListAdapter(context = requireContext(), itemList = checkItems) { _, _ -> }
        adapter.setOnCheckedListener { item: GeneralItem, pos ->
            updateSelection(item, pos)
        }
        binding.header.setOnDismissListener(::onDismissClicked)
        binding.contentRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        binding.shareButton.setOnClickListener(::onShareClicked)
        binding.copyButton.setOnClickListener(::onCopyClicked)
    }

    private fun updateSelection(item: GeneralItem, pos: Int) {
        // Copies the flag by position into checkItems, the list that onActionClicked filters.
        checkItems[pos].isSelected = item.isSelected
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    private fun onShareClicked(view: View) {
        onActionClicked(1)
    }

    private fun onCopyClicked(view: View) {
        onActionClicked(2)
    }

    // Action 1 shares the selected sections, any other action copies them to the clipboard.
    private fun onActionClicked(action: Int) {
        val selected = checkItems.filter { it.isSelected }
        // These ids are index strings such as "0" and "2", not titles; the callees parse them to
        // index into tabTitles.
        val selectedTitles = selected.map { it.id }
        when (action) {
            // The share button passes 1 and the copy button passes 2.
            1 -> shareSelected(selectedTitles)
            else -> copyToClipboard(selectedTitles)
        }
    }

    // Copy formatted content of the
    // selected title(s) to the clipboard.
    private fun copyToClipboard(selectedTitles: List<String>) {
        var content = ""
        // Sections are joined in checkItems order, and a separator follows every non-blank section
        // except the first; selecting Basic and Detail yields the Basic text, then the Detail
        // text, then one separator.
        selectedTitles.forEachIndexed { index, tabTitle ->
            val temp: String? = getContentByType(tabTitles[tabTitle.toInt()])
            if (temp != null) {
                content += temp
                if (index != 0 && temp.trim().isNotEmpty())
                    content += "-----------------------------------------\n"
            }
        }

        // Blank content, from no selection or only empty sections, shows a hint instead of
        // copying.
        if (content.trim().isNotEmpty()) {
            // Retrieve the clipboard manager
            val clipboardManager =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("My Task Content", content)
            // Set the data to the clipboard
            clipboardManager.setPrimaryClip(clipData)

            UiUtils.showToastRes(requireContext(), StringRes.alarm_list_alert_copied_to_clipboard)

            // close
            dialog?.dismiss()

        } else {

            UiUtils.showToastRes(requireContext(), StringRes.alarm_list_alert_select_one_more_copy)
        }


    }

    // Shares the formatted content
    // of the selected title(s).
    private fun shareSelected(selectedTitles: List<String>) {

        var content = ""
        // Unlike copy, no separator is added between sections, so only the timeline's own
        // per-entry separators appear.
        selectedTitles.forEach { tabTitle ->
            val temp = getContentByType(tabTitles[tabTitle.toInt()])
            if (temp != null) {

                    content += temp

            }
        }

        if (content.trim().isNotEmpty()) {

            requireContext().shareText(content)

            dialog?.dismiss()

        } else {
            // Shows the same hint string that copyToClipboard uses when nothing could be shared.
            UiUtils.showToastRes(requireContext(), StringRes.alarm_list_alert_select_one_more_copy)

        }

    }


    /**
     * Basic comes from the ticket's copyContext and may be null, Detail and Timeline are empty
     * until their data arrives, and any other title gives an empty string.
     */
    private fun getContentByType(type: String?): String? {
        var content: String? = ""
        when (type) {
            "Basic" -> content = ticket?.copyContext
            "Detail" -> content = buildDetailText()
            "Timeline" -> content = buildTimelineText()
            else -> {
                content = ""

            }
        }
        return content
    }

    private fun buildDetailText(): String {
        var content  = ""
        val size = detailItems.size
        for (i in 0 until size) {
            // Rows whose value is null, empty or whitespace are skipped; a null label prints as
            // "null" in the template.
            if (detailItems[i].value?.trim()?.isBlank() == false) {
                content += "${detailItems[i].label?.toTitleCase()}: ${detailItems[i].value}\n"
            }
        }
        return content
    }

    private fun buildTimelineText(): String {
        var content  = ""
        val total = timelines.size
        for (j in 0 until total) {
            // Each timeline entry contributes four labelled lines followed by its own separator
            // line.
            content += "Date: ${timelines[j].udpateDate}\n"
            content += "Duration: ${timelines[j].duration}\n"
            content += "Status: ${timelines[j].title}\n"
            content += "Note: ${timelines[j].note}\n"
            content += "-----------------------------------------\n"
        }
        return content
    }

    private fun loadDetails() {
        viewModel.fetchTaskDetail(ApiClient.getDefaultRequestParams(requireContext()),
            ticket?.type, ticket?.id)
        // Bound to the view lifecycle; LiveData delivers its latest value once observation starts,
        // so a result posted before this line still arrives.
        viewModel.taskDetail.observe(viewLifecycleOwner) {
            handleDetailResult(it)
        }
    }

    private fun loadTimelines() {
        viewModel.fetchTaskTimeline(ApiClient.getDefaultRequestParams(requireContext()),
            ticket?.type, ticket?.id)
        viewModel.timelines.observe(viewLifecycleOwner) {
            handleTimelineResult(it)
        }
    }

    private fun handleTimelineResult(it: Resource<ArrayList<TicketTimeline>>) {
        when (it.status) {
            // Unlike detail loading, no wait message is shown while timelines load.
            Resource.Status.LOADING -> {

            }
            Resource.Status.SUCCESS -> {
                (context as LegacyBaseActivity).showEmptyState()
                it.data?.let { data -> timelines.addAll(data) }
            }
            Resource.Status.ERROR -> {
                (context as LegacyBaseActivity).showEmptyState()
            }
            Resource.Status.IDLE -> {}
        }
    }

    private fun handleDetailResult(it: Resource<ArrayList<GeneralExpandableListChild>>) {
        when (it.status) {
            // Only detail loading shows a please-wait message; SUCCESS and ERROR both call
            // showEmptyState.
            Resource.Status.LOADING -> {
                (context as LegacyBaseActivity).showMessage(getString(StringRes.text_please_wait))
            }
            Resource.Status.SUCCESS -> {
                (context as LegacyBaseActivity).showEmptyState()
                // A SUCCESS with null data adds nothing, leaving the Detail section empty.
                it.data?.let { data -> detailItems.addAll(data) }
            }
            Resource.Status.ERROR -> {
                (context as LegacyBaseActivity).showEmptyState()
            }
            Resource.Status.IDLE -> {}
        }
    }


    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // Runs lazily, when the viewModels delegate is first accessed in loadDetails, using the
        // fragment's current context.
        val realmHelper = RealmHelper(context)
        return AppViewModelFactory(realmHelper)
    }

}
