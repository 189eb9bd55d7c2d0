/*
 * Bottom sheet that collects ticket filter choices and turns them into a search query. The user
 * fills the subtype, status, start and end time, resolution and site fields. Confirming builds a
 * SelectionFilterList from whichever fields hold a value, passes it as a Filter action to the view
 * model shared with the host activity, and closes the sheet. The same subtype field also answers
 * getTicketData, so the ticket type reported to listeners follows the first chosen subtype.
 */
package ixsavel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.page.PageState
import app.res2.StringResources
import app.sheet.HeaderFooterBottomSheetDialogFragment
import app.ui.binding3.DialogTicketRelationChildFilterBinding
import id.mit.cts.data.TicketTypeContext
import ticket.query.SelectionFilter
import ticket.query.SelectionFilterList
import ticket.query.SelectionOperator
import ticket.update.ConfirmActionListener

class TicketRelationFilterFragment :
    HeaderFooterBottomSheetDialogFragment<DialogTicketRelationChildFilterBinding>(),
    ConfirmActionListener {

    companion object {
        fun create(): TicketRelationFilterFragment {
            return TicketRelationFilterFragment()
        }
    }

    private val viewModel by activityViewModels<TicketSelectionListViewModel>()

    /**
     * Adds one filter per filled field, so an untouched form yields an empty list. Subtype,
     * resolution and site send only the first selected code with EQUAL, while status sends every
     * selected code with IN.
     */
    private fun buildSearchCriteria(): SelectionFilterList {
        val searchFilters = mutableListOf<SelectionFilter>()
        val dateRange = HashMap<String, String>()

        val subtypes = viewBinding.subtype.value
        if (subtypes.isNotEmpty()) {
            SelectionFilter(
                property = "subtypeCode",
                operator = SelectionOperator.EQUAL
            ).apply {
                stringValue = subtypes.map { it.code }.first()
            }.run(searchFilters::add)
        }

        val statuses = viewBinding.status.value
        if (statuses.isNotEmpty()) {
            SelectionFilter(
                property = "statusCode",
                operator = SelectionOperator.IN
            ).apply {
                listValue = statuses.map { it.code }
            }.run(searchFilters::add)
        }

        // Blank times become null and are skipped, so the date map holds only the bounds that were
        // entered; with just a start time it is {start=value} and has no end key.
        viewBinding.startTime.getValue().ifEmpty { null }?.also {
            dateRange["start"] = it
        }

        viewBinding.endTime.getValue().ifEmpty { null }?.also {
            dateRange["end"] = it
        }

        // A single createdDate filter carries both bounds, and it is left out when neither time is
        // set.
        if (dateRange.isNotEmpty()) {
            SelectionFilter(
                property = "createdDate",
                operator = SelectionOperator.DATE_RANGE,
                mapValue = dateRange
            ).run(searchFilters::add)
        }

        val resolutions = viewBinding.resolution.value
        if (resolutions.isNotEmpty()) {
            SelectionFilter(
                property = "resolutionCategory1Code",
                operator = SelectionOperator.EQUAL
            ).apply {
                stringValue = resolutions.map { it.code }.first()
            }.run(searchFilters::add)
        }

        val teams = viewBinding.siteId.value
        if (teams.isNotEmpty()) {
            SelectionFilter(
                property = "siteoperatorCode",
                operator = SelectionOperator.EQUAL,
            ).apply {
                stringValue = teams.map { it.code }.first()
            }.run(searchFilters::add)
        }

        return SelectionFilterList(list = searchFilters)
    }

    private fun setupViews() {

        // Each field is switched into edit mode so it accepts input before the confirm button is
        // wired.
        viewBinding.subtype.editMode = true
        viewBinding.status.editMode = true
        viewBinding.startTime.editMode = true
        viewBinding.endTime.editMode = true
        viewBinding.resolution.editMode = true
        viewBinding.siteId.editMode = true

        binding.buttonConfirm.setOnClickListener(::onApplyClicked)
    }

    private fun onApplyClicked(view: View) {
        viewModel.actionHandler(
            TicketSelectionListViewModel.Action.Filter(buildSearchCriteria())
        )
        // The sheet is dismissed only after the action is sent, so the criteria are read while the
        // views still exist.
        dismiss()
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        parent: ViewGroup?, savedInstanceState: Bundle?
    ): DialogTicketRelationChildFilterBinding {
        return DialogTicketRelationChildFilterBinding.inflate(layoutInflater)
    }

    override fun computeExpandedHeight(expandedHeight: Int): Int {
        // The sheet expands to 82% of the available height, truncated toward zero: 1000 gives 820,
        // and 1001 also gives 820.
        return (expandedHeight * 0.82F).toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding.title.text = resources.getString(StringResources.cts_ticektRelationFilter)
        binding.buttonConfirm.buttonText = resources.getString(StringResources.cts_text_ticket_filter)

        setLoadingState(PageState.IDLE)
        setupViews()
    }

    /**
     * Returns null when no subtype is selected or the first one has no code; otherwise that code
     * is mapped through TicketTypeContext.fromCode.
     */
    override fun getTicketData(): TicketTypeContext? {
        return viewBinding.subtype.value.firstOrNull()?.run {
            code?.run(TicketTypeContext::fromCode)
        }
    }
}
