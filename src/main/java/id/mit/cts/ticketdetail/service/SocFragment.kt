/*
 * Shows a SOC incident ticket as read-only or editable form fields in three expandable sections,
 * and sends the user's edits back to a shared view model. `onTicketBound` copies ticket values
 * into the fields and chip lists, formatting timestamps with a lazily built "yyyy-MM-dd HH:mm:ss"
 * formatter in the default locale. `onEditModeChanged` switches the listed fields between viewing
 * and editing. `setupContent` wires the section headers, then starts one collector per editable
 * field while the view is at least STARTED. Each collector wraps a change in an `EditField` action
 * holding the field's name and a lambda that writes the new value onto the ticket.
 */
package id.mit.cts.ticketdetail.service

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.formatDuration
import app.ui.binding3.SocIncidentFormBinding
import app.dialog.ExpandableBinder
import id.mit.cts.ui.view.SelectionChipItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import app.ticket2.SiteOperatorArea
import app.ticket2.Ticket2 as Ticket
import ticketdetail.BaseTicketDetailFragment3
import ticketdetail.SharedTicketDetailViewModel
import ticketdetail.setSummaryText

class SocFragment : BaseTicketDetailFragment3<SocIncidentFormBinding>() {
    /**
     * Built on first use and reused for every timestamp shown in `onTicketBound`; parsing edited
     * text uses `BaseTicketDetailFragment3.formatDate()` instead, so display and parsing go
     * through separate formatters.
     */
    private val dateFormat by lazy { createDateFormat() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): SocIncidentFormBinding {
        // Passing false inflates the layout without attaching it to container, leaving the
        // returned root for the caller to place.
        return SocIncidentFormBinding.inflate(layoutInflater, container, false)
    }

    private fun createDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    }

    /**
     * Fills every displayed field from one ticket; a nullable timestamp guarded by `also` is only
     * written when present, so a null there leaves the field's current text as it was.
     */
    override fun onTicketBound(ticket: Ticket) = with(binding) {
        formServiceImpactDetail.setValue(ticket.serviceImpact)

        // A single incident type becomes one chip whose name, id and code are the same string; a
        // null type gives an empty chip list.
        formIncidentType.setVisibleChipSelectionList(listOfNotNull(ticket.incidentType?.let { incidentType ->
            SelectionChipItem(name = incidentType, id = incidentType, code = incidentType)
        }))

        ticket.startTime?.also { scheduleDate ->
            formStartTime.setValue(dateFormat.format(scheduleDate))
        }

        // Unlike the start, demarcation, FTR and closing times, a null cleared time is passed
        // through, so the field is set to null rather than skipped.
        formClearTime.setValue(ticket.clearedTime?.let { dateFormat.format(it) })
        // The same duration text is recomputed in the cleared-time collector whenever that time is
        // edited.
        formDuration.setValue(ticket.formatDuration())

        // `createdDate` is formatted with no null guard, unlike the other timestamps.
        formCreatedTime.setValue(dateFormat.format(ticket.createdDate))
        ticket.demarcation.time?.also { demarcationTime ->
            formDemarcationTime.setValue(dateFormat.format(demarcationTime))
        }

        ticket.ftr.time?.also { ftrTime ->
            formFtrTime.setValue(dateFormat.format(ftrTime))
        }

        ticket.closing.time?.also { closeTime ->
            formClosedTime.setValue(dateFormat.format(closeTime))
        }

        // Null entries are dropped, so regions ["A", null, "B"] give two chips, A and B.
        formAffectedRegions.setVisibleChipSelectionList(ticket.affectedRegions.mapNotNull { region ->
            region?.let { region2 ->
                SelectionChipItem(name = region2, id = region2, code = region2)
            }
        })

        // The chip's name, id and code all come from the site's `getId()`; a ticket without a site
        // shows no chip.
        formSiteId.setVisibleChipSelectionList(listOfNotNull(ticket.site?.let { maintenanceWindow ->
            SelectionChipItem(name = maintenanceWindow.getId(), id = maintenanceWindow.getId(), code = maintenanceWindow.getId())
        }))

        formAffectedSites.setVisibleChipSelectionList(ticket.affectedSites.mapNotNull { site ->
            site?.let { site2 ->
                SelectionChipItem(name = site2, id = site2, code = site2)
            }
        })

        formNeDown.setValue(ticket.neDown)
        // Only the first node name is shown, and an empty list shows null; the collector writes
        // back a list of at most one element.
        formImpactedNodes.setValue(ticket.nodeName.firstOrNull())

        formVendorName.setValue(ticket.vendorName)
        formVendorTicketNumber.setValue(ticket.vendorTicketNumber)

        formTransmission.setValue(ticket.transmission)
        formSuspectProblem.setValue(ticket.suspectProblem)
        formRootCause.setValue(ticket.rootCause)
        formDemarcationAnalysis.setValue(ticket.demarcationAnalysis)
    }

    /**
     * Applies one flag to each listed field so that all of them enter or leave editing together.
     */
    override fun onEditModeChanged(isEditMode: Boolean) = with(binding) {
        formServiceImpactDetail.editMode = isEditMode
        formIncidentType.editMode = isEditMode

        formStartTime.editMode = isEditMode
        formCreatedTime.editMode = isEditMode
        formDemarcationTime.editMode = isEditMode
        formFtrTime.editMode = isEditMode
        formClearTime.editMode = isEditMode
        formClosedTime.editMode = isEditMode
        formDuration.editMode = isEditMode

        formAffectedRegions.editMode = isEditMode
        formSiteId.editMode = isEditMode
        formAffectedSites.editMode = isEditMode

        formImpactedNodes.editMode = isEditMode

        formVendorName.editMode = isEditMode
        formVendorTicketNumber.editMode = isEditMode

        formTransmission.editMode = isEditMode

        formSuspectProblem.editMode = isEditMode
        formRootCause.editMode = isEditMode
        formDemarcationAnalysis.editMode = isEditMode
    }

    /**
     * The lint check on `repeatOnLifecycle` placement is suppressed; the collectors run in the
     * view lifecycle scope, so they stop with the view and restart each time it reaches STARTED
     * again.
     */
    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    override fun setupContent(): Unit = with(binding) {
        // Each section binds its header, expandable body and indicator, and its subtitle takes
        // summary text from that same body.
        ExpandableBinder.bind(containerIncidentDetailHeader, expandableIncidentDetail, expandableIndicatorIncidentDetail)
        textSubtitleIncidentDetail.setSummaryText(expandableIncidentDetail)

        ExpandableBinder.bind(containerAffectedAreaHeader, expandableAffectedArea, expandableIndicatorAffectedArea)
        textSubtitleAffectedArea.setSummaryText(expandableAffectedArea)

        ExpandableBinder.bind(containerOtherHeader, expandableOther, expandableIndicatorOther)
        textSubtitleOther.setSummaryText(expandableOther)

        viewLifecycleOwner.lifecycleScope.launch {
            // Every form field forwards its edits to the shared view model while the fragment is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The handler is read from the view model each time the STARTED block runs, and
                // the field's name is captured before collecting so every action names its field.
                val serviceImpactHandler = viewModel.actionHandler
                launch {
                    val view = formServiceImpactDetail
                    val name = view.name

                    // `collectLatest` cancels the block for an older value if a newer one arrives
                    // while it is still suspended, so only the latest edit is guaranteed to be
                    // sent.
                    view.changeEvent.collectLatest { value ->
                        serviceImpactHandler
                            .invoke(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                // The change value is untyped; a non-String other than null would
                                // make this cast throw.
                                serviceImpact = value as String?
                            })
                    }
                }

                val incidentTypeHandler = viewModel.actionHandler
                launch {
                    val view = formIncidentType
                    val name = view.name

                    view.changeEvent.collectLatest { value ->
                        incidentTypeHandler
                            .invoke(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                // Only the first selected chip counts, and an empty selection
                                // leaves `incidentType` unchanged rather than clearing it.
                                val item = (value as List<SelectionChipItem>).firstOrNull()
                                item?.let { item2 ->
                                    incidentType = item2.code
                                }
                            })
                    }
                }

                val affectedRegionsHandler = viewModel.actionHandler
                launch {
                    val view = formAffectedRegions
                    val name = view.name

                    view.changeEvent.collectLatest { value ->
                        affectedRegionsHandler
                            .invoke(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                // Every selected chip is kept by name, so clearing all chips sets
                                // an empty list.
                                affectedRegions = (value as List<SelectionChipItem>).map { item ->
                                    item.name
                                }
                            })
                    }
                }

                val affectedSitesHandler = viewModel.actionHandler
                launch {
                    val view = formAffectedSites
                    val name = view.name

                    view.changeEvent.collectLatest { value ->
                        affectedSitesHandler
                            .invoke(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                // Same mapping as regions: chip names in selection order, empty
                                // selection gives an empty list.
                                affectedSites = (value as List<SelectionChipItem>).map { item ->
                                    item.name
                                }
                            })
                    }
                }

                val impactedNodesHandler = viewModel.actionHandler
                launch {
                    val view = formImpactedNodes
                    val name = view.name

                    view.changeEvent.collectLatest { value ->
                        impactedNodesHandler
                            .invoke(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                // Text "X" becomes ["X"] and null becomes an empty list, matching
                                // the single node shown in `onTicketBound`.
                                nodeName = (value as String?)?.let { value2 ->
                                    listOf(value2)
                                } ?: emptyList()
                            })
                    }
                }

                val transmissionHandler = viewModel.actionHandler
                launch {
                    val view = formTransmission
                    val name = view.name

                    view.changeEvent.collectLatest { value ->
                        transmissionHandler
                            .invoke(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                // Free-text fields from here on copy the string or null straight
                                // onto the ticket.
                                transmission = value as String?
                            })
                    }
                }

                val rootCauseHandler = viewModel.actionHandler
                launch {
                    val view = formRootCause
                    val name = view.name

                    view.changeEvent.collectLatest { value ->
                        rootCauseHandler
                            .invoke(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                rootCause = value as String?
                            })
                    }
                }

                val suspectProblemHandler = viewModel.actionHandler
                launch {
                    val view = formSuspectProblem
                    val name = view.name

                    view.changeEvent.collectLatest { value ->
                        suspectProblemHandler
                            .invoke(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                suspectProblem = value as String?
                            })
                    }
                }

                val demarcationAnalysisHandler = viewModel.actionHandler
                launch {
                    val view = formDemarcationAnalysis
                    val name = view.name

                    view.changeEvent.collectLatest { value ->
                        demarcationAnalysisHandler
                            .invoke(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                demarcationAnalysis = value as String?
                            })
                    }
                }

                val vendorNameHandler = viewModel.actionHandler
                launch {
                    val view = formVendorName
                    val name = view.name

                    view.changeEvent.collectLatest { value ->
                        vendorNameHandler
                            .invoke(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                vendorName = value as String?
                            })
                    }
                }

                val vendorTicketNumberHandler = viewModel.actionHandler
                launch {
                    val view = formVendorTicketNumber
                    val name = view.name

                    view.changeEvent.collectLatest { value ->
                        vendorTicketNumberHandler
                            .invoke(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                vendorTicketNumber = value as String?
                            })
                    }
                }

                val startTimeHandler = viewModel.actionHandler
                launch {
                    val view = formStartTime
                    val name = view.name

                    // Parsing uses the base formatter with a `ParsePosition`, which returns null
                    // on a mismatch instead of throwing.
                    view.changeEvent.collectLatest { value ->
                        startTimeHandler
                            .invoke(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                // Text that does not parse yet, e.g. while typing, gives null.
                                startTime = (value as String?)?.let { value2 ->
                                    BaseTicketDetailFragment3.formatDate().parse(value2, ParsePosition(0))
                                }
                            })
                    }
                }

                val siteIdHandler = viewModel.actionHandler
                launch {
                    val view = formSiteId
                    val name = view.name

                    view.changeEvent.collectLatest { value ->
                        siteIdHandler
                            .invoke(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                // The site comes from the first chip's tag, and only when that tag
                                // is a `SiteOperatorArea`.
                                val area = (value as List<SelectionChipItem>).firstOrNull()?.let { item ->
                                    item.tag as? SiteOperatorArea
                                }
                                // With no matching chip or tag, `site` keeps its previous value.
                                area?.let { area2 ->
                                    site = area2.site
                                }
                            })
                    }
                }

                val clearTimeHandler = viewModel.actionHandler
                launch {
                    val view = formClearTime
                    val name = view.name

                    view.changeEvent.collectLatest { value ->
                        clearTimeHandler
                            .invoke(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                // The single-argument parse throws `ParseException` on text that
                                // does not match, unlike the start-time parse that yields null.
                                clearedTime = (value as String?)?.let { value2 ->
                                    BaseTicketDetailFragment3.formatDate().parse(value2)
                                }
                                // Recomputes the duration from the just-updated ticket and shows
                                // it at once, so the duration field follows the cleared time
                                // without a full rebind.
                                formDuration.setValue(this.formatDuration())
                            })
                    }
                }
            }
        }
    }

    /**
     * Builds the fragment with no arguments; all content arrives later through `onTicketBound`.
     */
    companion object Factory {
        fun create(): SocFragment {
            return SocFragment()
        }
    }
}
