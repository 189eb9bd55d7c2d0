/*
 * Shows a ticket's three-tier problem categorization as chip selection forms and sends the user's
 * selections back through the shared view model. onTicketBound fills each form from the ticket's
 * current categories, and onEditModeChanged switches all three forms between viewing and editing.
 * setupContent binds the header, makes the tier 2 and tier 3 choice lists depend on the current
 * selection one tier up, and starts one collector per form that turns change events into EditField
 * actions. The collectors run only while the view lifecycle is at least STARTED.
 */
package id.mit.cts.ticketdetail.problem

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding3.CategorizationBinding
import id.mit.cts.data.ProblemCategory
import id.mit.cts.ui.view.SelectionChipItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ticket.query.SelectionFilter
import ticket.query.SelectionOperator
import app.ticket2.Ticket2
import ticketdetail.BaseTicketDetailFragment3
import ticketdetail.SharedTicketDetailViewModel
import ticketdetail.setSummaryText
import app.dialog.ExpandableBinder

class CategorizationFragment: BaseTicketDetailFragment3<CategorizationBinding>() {

    companion object {
        fun newInstance(): CategorizationFragment {
            return CategorizationFragment()
        }

        // Tier 2 choices are limited to the selected tier 1 category
        private fun tier1Filter(binding: CategorizationBinding): List<SelectionFilter> {
            // Only the first selected item limits tier 2.
            val selectedItem = binding.problemCategoryForm1.value.firstOrNull()
            // Matches candidates whose refId1 equals the chosen tier 1 id; when tier 1 has no
            // selection, stringValue is left null.
            return listOf(SelectionFilter("refId1", SelectionOperator.EQUAL).apply {
                stringValue = selectedItem?.id
            })
        }

        // Tier 3 choices are limited to the selected tier 2 category
        private fun tier2Filter(binding: CategorizationBinding): List<SelectionFilter> {
            val selectedItem = binding.problemCategoryForm2.value.firstOrNull()
            // Same pattern one tier down: with tier 2 id "7" selected, only candidates whose
            // refId2 equals "7" are kept.
            return listOf(SelectionFilter("refId2", SelectionOperator.EQUAL).apply {
                stringValue = selectedItem?.id
            })
        }
    }

    override fun onTicketBound(ticket: Ticket2) {
        // listOfNotNull turns a missing category into an empty list, so the form receives no chips
        // instead of a null entry.
        binding.problemCategoryForm1.setVisibleChipSelectionList(listOfNotNull(
            ticket.problemCategory1?.let {
                // The numeric id becomes a string here because chip items carry string ids; the
                // edit handlers convert it back with toInt().
                SelectionChipItem(it.id.toString(), it.code, it.name)
            }))

        binding.problemCategoryForm2.setVisibleChipSelectionList(listOfNotNull(
            ticket.problemCategory2?.let {
                SelectionChipItem(it.id.toString(), it.code, it.name)
            }))

        binding.problemCategoryForm3.setVisibleChipSelectionList(listOfNotNull(
            ticket.problemCategory3?.let {
                SelectionChipItem(it.id.toString(), it.code, it.name)
            }))
    }

    override fun onEditModeChanged(isEditMode: Boolean) {
        // All three tiers always share one edit state.
        binding.problemCategoryForm1.editMode = isEditMode
        binding.problemCategoryForm2.editMode = isEditMode
        binding.problemCategoryForm3.editMode = isEditMode
    }

    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    override fun setupContent() {
        binding.apply {
            ExpandableBinder.bind(problemCategoryHeader, problemCategoryExpandable, problemCategoryIndicator)
            problemCategorySubtitle.setSummaryText(problemCategoryExpandable)
            // Passing lambdas means the filter is rebuilt from the tier above's selection each
            // time the form asks for it, not captured once at setup.
            problemCategoryForm2.selectionFilter = {
                tier1Filter(binding)
            }
            problemCategoryForm3.selectionFilter = {
                tier2Filter(binding)
            }

            // Each tier's selection change is sent to the view model as a field edit
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and restarts when it is
                // started again, so no edits are sent while the screen is stopped.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch{
                        problemCategoryForm1.apply {
                            // collectLatest cancels handling of an older change if a newer one
                            // arrives first, so only the latest selection is guaranteed to reach
                            // the view model.
                            changeEvent.collectLatest { items ->
                                viewModel.actionHandler(SharedTicketDetailViewModel.TicketDetailAction.EditField(
                                    fieldName = name,
                                    action = {
                                        items.firstOrNull()?.let {
                                            // Runs against the receiver that EditField supplies;
                                            // only the first chip is used, an empty selection
                                            // assigns nothing, and toInt() throws if the chip id
                                            // is not a valid Int.
                                            this.problemCategory1 = ProblemCategory(id = it.id.toInt(), code = it.code, name = it.name)
                                        }
                                    }
                                ))
                            }
                        }
                    }

                    launch {
                        problemCategoryForm2.apply {
                            changeEvent.collectLatest { items ->
                                viewModel.actionHandler(SharedTicketDetailViewModel.TicketDetailAction.EditField(
                                    fieldName = name,
                                    action = {
                                        items.firstOrNull()?.let {
                                            // Same handling as tier 1, written to
                                            // problemCategory2.
                                            this.problemCategory2 = ProblemCategory(id = it.id.toInt(), code = it.code, name = it.name)
                                        }
                                    }
                                ))
                            }
                        }
                    }

                    launch {
                        problemCategoryForm3.apply {
                            changeEvent.collectLatest { items ->
                                viewModel.actionHandler(SharedTicketDetailViewModel.TicketDetailAction.EditField(
                                    fieldName = name,
                                    action = {
                                        items.firstOrNull()?.let {
                                            // Same handling as tier 1, written to
                                            // problemCategory3.
                                            this.problemCategory3 = ProblemCategory(id = it.id.toInt(), code = it.code, name = it.name)
                                        }
                                    }
                                ))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CategorizationBinding {
        // attachToParent is false because the fragment's view is added to the container by the
        // fragment machinery, not by inflate.
        return CategorizationBinding.inflate(layoutInflater, container, false)
    }
}
