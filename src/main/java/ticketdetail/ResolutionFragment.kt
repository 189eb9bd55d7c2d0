/*
 * Binds three resolution category chip pickers for a ticket, where the second picker's choices are
 * filtered by the first selection and the third's by the first two. User changes are sent to the
 * view model as EditField actions, and the ticket's stored categories are shown back as selected
 * chips. setupContent, onEditModeChanged and onTicketBound all read resolutionBaseBinding, which
 * createBinding assigns, so they must run after it.
 */
package ticketdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding3.ResolutionCategoriesBinding
import app.ui.binding3.ResolutionFormBinding
import id.mit.cts.data.ResolutionCategory
import id.mit.cts.ui.view.SelectionChipItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ticket2.Ticket2
import ticket.query.SelectionFilter
import ticket.query.SelectionOperator
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction.EditField
import app.dialog.ExpandableBinder

abstract class ResolutionFragment : BaseTicketDetailFragment3<ResolutionFormBinding>() {

    /**
     * Lateinit, so reading it before createBinding has run throws.
     */
    private lateinit var resolutionBaseBinding: ResolutionCategoriesBinding

    // id kategori yang kosong tersimpan sebagai teks "null"
    private fun buildCategory(list: List<SelectionChipItem>): ResolutionCategory? {
        // Only the first chip counts, and an empty selection yields null, which clears that
        // category.
        val item = list.firstOrNull() ?: return null
        // For example, id "null" becomes 0 and "42" becomes 42; any other id must parse as an Int.
        val idInt = if (item.id == "null") "0".toInt() else item.id.toInt()
        return ResolutionCategory(idInt, item.code, item.name)
    }
    /**
     * Narrows category 2 to entries whose refId1 equals category 1's first selected id, or null
     * when nothing is selected.
     */
    private fun buildFirstFilter(rb: ResolutionCategoriesBinding): List<SelectionFilter> {
        val f1 = SelectionFilter(
            property = "refId1",
            operator = SelectionOperator.EQUAL
        ).apply {
            stringValue = rb.resolutionCategory1.value.firstOrNull()?.id
        }
        return listOf(f1)
    }
    /**
     * Category 3 must match both refId1 from category 1 and refId2 from category 2.
     */
    private fun buildCombinedFilter(rb: ResolutionCategoriesBinding): List<SelectionFilter> {
        val f1 = SelectionFilter(
            property = "refId1",
            operator = SelectionOperator.EQUAL
        ).apply {
            stringValue = rb.resolutionCategory1.value.firstOrNull()?.id
        }
        val f2 = SelectionFilter(
            property = "refId2",
            operator = SelectionOperator.EQUAL
        ).apply {
            stringValue = rb.resolutionCategory2.value.firstOrNull()?.id
        }
        return listOf(f1, f2)
    }

    override fun setupContent() {
        val rb = resolutionBaseBinding
        val h = binding.resolutionCategoryHeader
        val e = binding.resolutionCategoryExpandable
        val i = binding.resolutionCategoryIndicator
        ExpandableBinder.bind(h, e, i, false)
        binding.subtitleResolutionCategory.setSummaryText(e)

        // These are lambdas, so each use reads the current upstream selection rather than the one
        // present at setup.
        rb.resolutionCategory2.selectionFilter = { buildFirstFilter(rb) }
        rb.resolutionCategory3.selectionFilter = { buildCombinedFilter(rb) }

        // setiap perubahan pilihan diteruskan ke view model sebagai EditField
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and relaunched on return,
            // so each picker has one collector at a time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                rb.resolutionCategory1.apply {
                    val handler = viewModel.actionHandler
                    launch {
                        // The picker's name is captured once per launch and becomes the
                        // EditField's field name.
                        val fieldName = name
                        // collectLatest cancels handling of an older value when a newer selection
                        // arrives.
                        changeEvent.collectLatest { value ->
                            handler(EditField(fieldName) { resolutionCategory1 = buildCategory(value) })
                        }
                    }
                }
                rb.resolutionCategory2.apply {
                    val handler = viewModel.actionHandler
                    launch {
                        val fieldName = name
                        changeEvent.collectLatest { value ->
                            handler(EditField(fieldName) { resolutionCategory2 = buildCategory(value) })
                        }
                    }
                }
                rb.resolutionCategory3.apply {
                    val handler = viewModel.actionHandler
                    launch {
                        val fieldName = name
                        changeEvent.collectLatest { value ->
                            handler(EditField(fieldName) { resolutionCategory3 = buildCategory(value) })
                        }
                    }
                }
            }
        }
    }

    /**
     * All three pickers always share one edit mode.
     */
    override fun onEditModeChanged(editMode: Boolean) {
        val rb = resolutionBaseBinding
        rb.resolutionCategory1.editMode = editMode
        rb.resolutionCategory2.editMode = editMode
        rb.resolutionCategory3.editMode = editMode
    }


    /**
     * A null category gives an empty list, so that picker shows no chip; ids go out as strings,
     * which buildCategory parses back.
     */
    override fun onTicketBound(ticket: Ticket2) {
        val rb = resolutionBaseBinding
        rb.resolutionCategory1.setVisibleChipSelectionList(listOfNotNull(
            ticket.resolutionCategory1
                ?.let { SelectionChipItem(it.id.toString(), it.code, it.name, isSelected = true) }
        ))
        rb.resolutionCategory2.setVisibleChipSelectionList(listOfNotNull(
            ticket.resolutionCategory2
                ?.let { SelectionChipItem(it.id.toString(), it.code, it.name, isSelected = true) }
        ))
        rb.resolutionCategory3.setVisibleChipSelectionList(listOfNotNull(
            ticket.resolutionCategory3
                ?.let { SelectionChipItem(it.id.toString(), it.code, it.name, isSelected = true) }
        ))
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ResolutionFormBinding {
        val main = ResolutionFormBinding.inflate(inflater, container, false)
        // Both bindings wrap the same root views, so the category pickers live inside the form
        // layout; this assignment must happen here before any other override uses it.
        resolutionBaseBinding = ResolutionCategoriesBinding.bind(main.root)
        return main
    }
}
