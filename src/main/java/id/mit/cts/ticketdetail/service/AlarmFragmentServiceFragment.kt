/*
 * Shows and edits a ticket's three-level service category and alarm category picklists, six chip
 * forms in all. onTicketBound fills each form with the ticket's stored category, and
 * onEditModeChanged switches all six forms between editing and viewing together. setupContent
 * wires the two expandable sections and gives the second and third form of each group a filter
 * built from the selections above it. It also starts one collector per form that turns each
 * selection change into an EditField action on the view model's handler. Every filter and
 * collector reads the same binding instance that setupContent captured.
 */
package id.mit.cts.ticketdetail.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding3.AlarmServiceBinding
import id.mit.cts.data.AlarmCategory
import id.mit.cts.data.ServiceCategory
import id.mit.cts.ui.view.SelectionChipItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ticket2.Ticket2
import ticket.query.SelectionFilter
import ticket.query.SelectionOperator
import ticketdetail.BaseTicketDetailFragment3
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import ticketdetail.setSummaryText
import app.dialog.ExpandableBinder

class AlarmFragmentServiceFragment : BaseTicketDetailFragment3<AlarmServiceBinding>() {

    /**
     * Each form receives a list of zero or one chip: listOfNotNull turns a null category into an
     * empty list, so a ticket with serviceCategory2 null shows nothing in that form. The chip's id
     * is filled from the category code, not a separate id, so the filters below that read the chip
     * id end up comparing against codes. For example, code "X" gives a chip with id "X" and a
     * filter value of "X".
     */
    override fun onTicketBound(ticket: Ticket2) {
        binding.serviceCategoryForm1.setVisibleChipSelectionList(
            listOfNotNull(ticket.serviceCategory1?.let { cat ->
                SelectionChipItem(
                    code = cat.code,
                    id = cat.code,
                    name = cat.name,
                    isSelected = true
                )
            })
        )
        binding.serviceCategoryForm2.setVisibleChipSelectionList(
            listOfNotNull(ticket.serviceCategory2?.let { cat ->
                SelectionChipItem(
                    code = cat.code,
                    id = cat.code,
                    name = cat.name,
                    isSelected = true
                )
            })
        )
        binding.serviceCategoryForm3.setVisibleChipSelectionList(
            listOfNotNull(ticket.serviceCategory3?.let { cat ->
                SelectionChipItem(
                    code = cat.code,
                    id = cat.code,
                    name = cat.name,
                    isSelected = true
                )
            })
        )

        // The alarm forms follow the same one-chip pattern as the service forms, reading
        // alarmCategory1 to alarmCategory3.
        binding.alarmCategoryForm1.setVisibleChipSelectionList(
            listOfNotNull(ticket.alarmCategory1?.let { cat ->
                SelectionChipItem(
                    code = cat.code,
                    id = cat.code,
                    name = cat.name,
                    isSelected = true
                )
            })
        )
        binding.alarmCategoryForm2.setVisibleChipSelectionList(
            listOfNotNull(ticket.alarmCategory2?.let { cat ->
                SelectionChipItem(
                    code = cat.code,
                    id = cat.code,
                    name = cat.name,
                    isSelected = true
                )
            })
        )
        binding.alarmCategoryForm3.setVisibleChipSelectionList(
            listOfNotNull(ticket.alarmCategory3?.let { cat ->
                SelectionChipItem(
                    code = cat.code,
                    id = cat.code,
                    name = cat.name,
                    isSelected = true
                )
            })
        )
    }

    /**
     * All six forms get the same flag, so no form can be in edit mode while another is not.
     */
    override fun onEditModeChanged(isEditMode: Boolean) {
        binding.serviceCategoryForm1.editMode = isEditMode
        binding.serviceCategoryForm2.editMode = isEditMode
        binding.serviceCategoryForm3.editMode = isEditMode
        binding.alarmCategoryForm1.editMode = isEditMode
        binding.alarmCategoryForm2.editMode = isEditMode
        binding.alarmCategoryForm3.editMode = isEditMode
    }

    override fun setupContent() {
        // The filters and collectors below keep using this binding instance
        val binding = binding

        ExpandableBinder.bind(
            binding.serviceCategoryHeader,
            binding.serviceCategoryExpandable,
            binding.serviceCategoryIndicator
        )
        binding.serviceCategorySubtitle.setSummaryText(binding.serviceCategoryExpandable)

        ExpandableBinder.bind(
            binding.alarmCategoryHeader,
            binding.alarmCategoryExpandable,
            binding.alarmCategoryIndicator
        )
        binding.alarmCategorySubtitle.setSummaryText(binding.alarmCategoryExpandable)

        // Each dependent picklist is narrowed by the selections of the forms above it
        binding.serviceCategoryForm2.selectionFilter = {
            buildServiceCategory1Filter(binding)
        }
        // The third level is narrowed by both upper levels. With form 1 on id "A" and form 2
        // empty, the list holds refId1 = "A" and refId2 = null.
        binding.serviceCategoryForm3.selectionFilter = {
            buildServiceCategory1And2Filters(binding)
        }
        // The alarm filters mirror the service ones, reading the alarm forms instead.
        binding.alarmCategoryForm2.selectionFilter = {
            buildAlarmCategory1Filter(binding)
        }
        binding.alarmCategoryForm3.selectionFilter = {
            buildAlarmCategory1And2Filters(binding)
        }

        // repeatOnLifecycle cancels the child collectors when the view drops below STARTED and
        // relaunches them on the next start. Because the scope belongs to viewLifecycleOwner, no
        // collector outlives the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The handler is read again each time the block restarts, and each form gets its
                // own child coroutine so that one collector does not block the others.
                viewModel.actionHandler.let { handler ->
                    launch {
                        // The change flow and the field name are read once per start. The name
                        // labels the EditField action so the handler can tell which field changed.
                        val changeEvent = binding.serviceCategoryForm1.changeEvent
                        val fieldName = binding.serviceCategoryForm1.name
                        // collectLatest cancels the block still running for an older value once a
                        // newer selection arrives, so only the latest change is seen through to
                        // the end.
                        changeEvent.collectLatest { value ->
                            handler(
                                TicketDetailAction.EditField(fieldName) {
                                    // Only the first selected chip is used. When the selection is
                                    // empty, the block assigns nothing, so the field keeps the
                                    // value it already had.
                                    value.firstOrNull()?.also {
                                        // The stored category is rebuilt from the chip's code and
                                        // name. The chip's id and selection flag are not kept.
                                        serviceCategory1 = ServiceCategory(
                                            code = it.code,
                                            name = it.name
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
                viewModel.actionHandler.let { handler ->
                    launch {
                        val changeEvent = binding.serviceCategoryForm2.changeEvent
                        val fieldName = binding.serviceCategoryForm2.name
                        changeEvent.collectLatest { value ->
                            handler(
                                TicketDetailAction.EditField(fieldName) {
                                    // Same conversion as the first service level, writing
                                    // serviceCategory2.
                                    value.firstOrNull()?.also {
                                        serviceCategory2 = ServiceCategory(
                                            code = it.code,
                                            name = it.name
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
                viewModel.actionHandler.let { handler ->
                    launch {
                        val changeEvent = binding.serviceCategoryForm3.changeEvent
                        val fieldName = binding.serviceCategoryForm3.name
                        changeEvent.collectLatest { value ->
                            handler(
                                TicketDetailAction.EditField(fieldName) {
                                    value.firstOrNull()?.also {
                                        // Same conversion as the first service level, writing
                                        // serviceCategory3.
                                        serviceCategory3 = ServiceCategory(
                                            code = it.code,
                                            name = it.name
                                        )
                                    }
                                }
                            )
                        }
                    }
                }

                viewModel.actionHandler.let { handler ->
                    launch {
                        val changeEvent = binding.alarmCategoryForm1.changeEvent
                        val fieldName = binding.alarmCategoryForm1.name
                        changeEvent.collectLatest { value ->
                            handler(
                                TicketDetailAction.EditField(fieldName) {
                                    value.firstOrNull()?.also {
                                        // Alarm selections are stored as AlarmCategory rather than
                                        // ServiceCategory but are otherwise handled like the
                                        // service forms.
                                        alarmCategory1 = AlarmCategory(
                                            code = it.code,
                                            name = it.name
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
                viewModel.actionHandler.let { handler ->
                    launch {
                        val changeEvent = binding.alarmCategoryForm2.changeEvent
                        val fieldName = binding.alarmCategoryForm2.name
                        changeEvent.collectLatest { value ->
                            handler(
                                TicketDetailAction.EditField(fieldName) {
                                    value.firstOrNull()?.also {
                                        // Same conversion as the first alarm level, writing
                                        // alarmCategory2.
                                        alarmCategory2 = AlarmCategory(
                                            code = it.code,
                                            name = it.name
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
                viewModel.actionHandler.let { handler ->
                    launch {
                        val changeEvent = binding.alarmCategoryForm3.changeEvent
                        val fieldName = binding.alarmCategoryForm3.name
                        changeEvent.collectLatest { value ->
                            handler(
                                TicketDetailAction.EditField(fieldName) {
                                    value.firstOrNull()?.also {
                                        // Same conversion as the first alarm level, writing
                                        // alarmCategory3.
                                        alarmCategory3 = AlarmCategory(
                                            code = it.code,
                                            name = it.name
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout without attaching it to container, so the returned root is not yet part
     * of the hierarchy.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AlarmServiceBinding = AlarmServiceBinding.inflate(layoutInflater, container, false)

    companion object {
        // Takes no arguments. The ticket arrives later through onTicketBound, not through the
        // fragment's arguments.
        fun create() = AlarmFragmentServiceFragment()

        // Builds one EQUAL filter on refId1 whose value is the id of form 1's first chip, or null
        // when form 1 is empty.
        private fun buildServiceCategory1Filter(binding: AlarmServiceBinding): List<SelectionFilter> {
            return listOf(
                SelectionFilter(
                    property = "refId1",
                    operator = SelectionOperator.EQUAL
                ).apply {
                    stringValue = binding.serviceCategoryForm1.value.firstOrNull()?.id
                }
            )
        }

        // Builds two EQUAL filters, refId1 from service form 1 and refId2 from service form 2.
        // Each value is the first chip's id or null, evaluated independently.
        private fun buildServiceCategory1And2Filters(binding: AlarmServiceBinding): List<SelectionFilter> {
            return listOf(
                SelectionFilter(
                    property = "refId1",
                    operator = SelectionOperator.EQUAL
                ).apply {
                    stringValue = binding.serviceCategoryForm1.value.firstOrNull()?.id
                },
                SelectionFilter(
                    property = "refId2",
                    operator = SelectionOperator.EQUAL
                ).apply {
                    stringValue = binding.serviceCategoryForm2.value.firstOrNull()?.id
                }
            )
        }

        // Builds the alarm counterpart of the single-level filter: refId1 equals the id of alarm
        // form 1's first chip, or null.
        private fun buildAlarmCategory1Filter(binding: AlarmServiceBinding): List<SelectionFilter> {
            return listOf(
                SelectionFilter(
                    property = "refId1",
                    operator = SelectionOperator.EQUAL
                ).apply {
                    stringValue = binding.alarmCategoryForm1.value.firstOrNull()?.id
                }
            )
        }

        // Builds the alarm counterpart of the two-level filter: refId1 comes from alarm form 1 and
        // refId2 from alarm form 2, and either value may be null on its own.
        private fun buildAlarmCategory1And2Filters(binding: AlarmServiceBinding): List<SelectionFilter> {
            return listOf(
                SelectionFilter(
                    property = "refId1",
                    operator = SelectionOperator.EQUAL
                ).apply {
                    stringValue = binding.alarmCategoryForm1.value.firstOrNull()?.id
                },
                SelectionFilter(
                    property = "refId2",
                    operator = SelectionOperator.EQUAL
                ).apply {
                    stringValue = binding.alarmCategoryForm2.value.firstOrNull()?.id
                }
            )
        }
    }
}
