package ticketdetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.ExpandableBinder
import app.ticket2.MutableTicket
import app.ticket2.Ticket2
import app.ui.binding3.FragmentAlarmIncidentEventBinding
import id.mit.cts.data.AlarmCategory
import id.mit.cts.data.NetworkCategory
import id.mit.cts.ui.view.ActoPicklistSelectionFormView
import id.mit.cts.ui.view.SelectionChipItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ticket.query.SelectionFilter
import ticket.query.SelectionOperator

/**
 * Alarm page of the event and incident tickets: the three alarm category levels and the three
 * network category levels, each level's choices filtered by the levels above it (as the service
 * ticket's AlarmFragmentServiceFragment does for its service and alarm categories).
 */
class AlarmFragment : BaseTicketDetailFragment3<FragmentAlarmIncidentEventBinding>() {

    companion object {
        fun create() = AlarmFragment()

        /** refId1..refIdN of the levels above: the chip ids of their first selections. */
        private fun parentFilters(parents: List<ActoPicklistSelectionFormView>): List<SelectionFilter> =
            parents.mapIndexed { i, form ->
                SelectionFilter(property = "refId${i + 1}", operator = SelectionOperator.EQUAL).apply {
                    stringValue = form.value.firstOrNull()?.id
                }
            }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAlarmIncidentEventBinding =
        FragmentAlarmIncidentEventBinding.inflate(inflater, container, false)

    private val alarmForms get() = with(binding) { listOf(formAlarmCategory1, formAlarmCategory2, formAlarmCategory3) }

    private val networkForms get() = with(binding) { listOf(formNetworkCategory1, formNetworkCategory2, formNetworkCategory3) }

    /** One pre-selected chip (id and code both the category code), or none. */
    private fun chipOf(code: String?, name: String?) =
        listOfNotNull(code?.let { SelectionChipItem(id = it, code = it, name = name ?: it, isSelected = true) })

    override fun onTicketBound(ticket: Ticket2) {
        val alarms = listOf(ticket.alarmCategory1, ticket.alarmCategory2, ticket.alarmCategory3)
        alarmForms.forEachIndexed { i, form -> form.setVisibleChipSelectionList(chipOf(alarms[i]?.code, alarms[i]?.name)) }
        val networks = listOf(ticket.networkCategory1, ticket.networkCategory2, ticket.networkCategory3)
        networkForms.forEachIndexed { i, form -> form.setVisibleChipSelectionList(chipOf(networks[i]?.code, networks[i]?.name)) }
    }

    override fun onEditModeChanged(isEditMode: Boolean) {
        (alarmForms + networkForms).forEach { it.editMode = isEditMode }
    }

    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    override fun setupContent() {
        val binding = binding
        ExpandableBinder.bind(binding.containerAlarmCategoryHeader, binding.expandableAlarmCategory, binding.expandableIndicatorAlarmCategory)
        binding.textSubtitleAlarmCategory.setSummaryText(binding.expandableAlarmCategory)
        ExpandableBinder.bind(binding.containerNetworkCategoryHeader, binding.expandableNetworkCategory, binding.expandableIndicatorNetworkCategory)
        binding.textSubtitleNetworkCategory.setSummaryText(binding.expandableNetworkCategory)

        val alarms = alarmForms
        val networks = networkForms
        for (level in 1..2) {
            alarms[level].selectionFilter = { parentFilters(alarms.take(level)) }
            networks[level].selectionFilter = { parentFilters(networks.take(level)) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                alarms.forEachIndexed { i, form ->
                    forwardEdits(form) { chip ->
                        val category = AlarmCategory(code = chip.code, name = chip.name)
                        when (i) {
                            0 -> alarmCategory1 = category
                            1 -> alarmCategory2 = category
                            else -> alarmCategory3 = category
                        }
                    }
                }
                networks.forEachIndexed { i, form ->
                    forwardEdits(form) { chip ->
                        val category = NetworkCategory(code = chip.code, name = chip.name)
                        when (i) {
                            0 -> networkCategory1 = category
                            1 -> networkCategory2 = category
                            else -> networkCategory3 = category
                        }
                    }
                }
            }
        }
    }

    /** Each change of form becomes an EditField; an empty selection changes nothing. */
    private fun CoroutineScope.forwardEdits(
        form: ActoPicklistSelectionFormView,
        apply: MutableTicket.(SelectionChipItem) -> Unit
    ) {
        val handler = viewModel.actionHandler
        launch {
            val name = form.name ?: ""
            form.changeEvent.collectLatest { value ->
                handler(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                    value.firstOrNull()?.let { apply(it) }
                })
            }
        }
    }
}
