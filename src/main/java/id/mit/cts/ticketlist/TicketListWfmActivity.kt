/*
 * Shows a ticket list for one ticket type and sends each chosen ticket to the action the user
 * picks. The ticket type comes from the intent's TicketTypeContext extra. Picking a ticket arrives
 * as a fragment result, which opens an action bottom sheet; that sheet's own result then opens a
 * detail activity, a timeline sheet or one of several update sheets. After the detail screen
 * returns, and after a takeover, redispatch or status change finishes, an empty
 * "refresh_request_key" fragment result is posted so the list can reload.
 */
package id.mit.cts.ticketlist

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.common.BottomSheetLauncher
import app.common.UnitAction as UnitCallback
import app.common.createCheckSheet
import app.common.createCompletionSheet
import app.common.createDefaultSheet
import app.common.createNotificationSheet
import app.common.createTakeoverSheet
import app.common.createTicketSheet
import app.ui.binding3.TicketListBinding
import app.ticket.detail.TicketDetailFragment
import app.res3.DrawableIds
import id.mit.cts.data.TicketTypeContext
import id.mit.cts.data.typeDisplayName
import id.mit.cts.ticketdetail.event.EventTicketDetailActivity
import id.mit.cts.ticketdetail.incident.IncidentTicketDetailActivity
import id.mit.cts.ticketdetail.problem.ProblemTicketDetailActivity
import id.mit.cts.ticketdetail.service.ServiceTicketDetailActivity
import app.page.ThemedBindingActivity
import app.sheet.AlertOption
import app.res2.StringResources
import app.ticket2.CmtType
import app.ticket2.EmtType
import app.ticket2.ImtType
import app.ticket2.PmtType
import app.ticket2.SmtType
import app.ticket2.Ticket2
import app.ticket2.ticketSubtypeLabel as toLabel
import ticketmenu.TicketWfmBottomSheetDialogFragment
import ticketmenu.TicketWfmBottomSheetDialogFragment.TicketAction
import ticket.update.ConfirmActionListener
import viewmodels.TicketListViewModelFactory

class TicketListWfmActivity : ThemedBindingActivity<TicketListBinding>(), ConfirmActionListener {

    /**
     * Built lazily by the factory from this activity and the ticket type context, so it needs the
     * intent extra in place when it is first touched.
     */
    private val viewModel: SharedTicketListViewModel by viewModels {
        TicketListViewModelFactory(
            this,
            getTicketData(),
            this,
        )
    }

    /**
     * Read lazily because intent extras can't be read while fields are set up. A missing extra
     * throws on first access, and onCreate forces that access through the view model.
     */
    private val ticketTypeContext: TicketTypeContext by lazy {
        intent.extras?.getParcelable(EXTRA_TYPE_CONTEXT)
            ?: throw IllegalStateException("TicketTypeContext argument is a must")
    }

    /**
     * Feeds both the view model factory and the toolbar title.
     */
    override fun getTicketData(): TicketTypeContext = ticketTypeContext

    override fun createBinding(): TicketListBinding = TicketListBinding.inflate(layoutInflater)

    /**
     * Registered as a field so it exists before the activity starts. The result code and data are
     * ignored, so any return from a detail screen refreshes the list.
     */
    private val ticketDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { refreshTicketList() }

    companion object {
        const val EXTRA_TYPE_CONTEXT = "extra_type_context"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Touch the lazy view model so it is created here
        viewModel

        setupTheme("appbar_status_bar")

        with(binding.toolbar) {
            imageBack.setOnClickListener {
                onBackPressed()
            }

            // Shows the type's display name, for example the name of the incident list when the
            // context is the incident type.
            textTitle.text = getTicketData().typeDisplayName(this@TicketListWfmActivity)

        }

        // Runs when a ticket is picked in the list. A missing payload, or one that is not a
        // Ticket2, is dropped, and no menu opens.
        supportFragmentManager.setFragmentResultListener(
            "select_item_request_key",
            this,
        ) { _, result ->
            val item = result.getParcelable<Parcelable>("select_item_result_key") as? Ticket2
            if (item != null) {
                // Set again on every pick before the sheet is shown. A new listener for the same
                // key replaces the old one, so the closure always acts on the ticket picked last.
                supportFragmentManager.setFragmentResultListener(
                    "request_key_wfm",
                    this,
                ) { requestKey, bundle ->
                    when (requestKey) {
                        "request_key_wfm" -> {
                            // A missing result string fails the non-null check, and a string that
                            // matches no TicketAction name makes valueOf throw.
                            val result = TicketAction.valueOf(
                                bundle.getString("result_key_wfm")!!,
                            )
                            when (result) {
                                TicketAction.DETAIL -> openTicketDetail(item)
                                TicketAction.TIMELINE -> openTimeline(item)
                                TicketAction.REDISPATCH -> showRedispatchDialog(item)
                                TicketAction.TAKE_OVER -> showTakeOverDialog(item)
                                TicketAction.CHANGE_TICKET_STATUS -> showChangeStatusDialog(item)
                                TicketAction.ADD_WORK_INFO -> showAddWorkInfoDialog(item)
                                TicketAction.RESOLUTION -> showResolutionDialog(item)
                            }
                        }
                    }
                }
                TicketWfmBottomSheetDialogFragment.newInstance(item)
                    .show(supportFragmentManager, null)
            }
        }
    }

    private fun openTicketDetail(item: Ticket2) {
        // Only event, incident, problem and service tickets have a detail screen. CMT, unknown and
        // any other types give null, and nothing opens.
        val targetActivity = when (item.subtype.typeInfo) {
            is TicketTypeContext.UnknownTicketType -> null
            CmtType -> null
            EmtType -> EventTicketDetailActivity::class.java
            ImtType -> IncidentTicketDetailActivity::class.java
            PmtType -> ProblemTicketDetailActivity::class.java
            SmtType -> ServiceTicketDetailActivity::class.java
            else -> null
        }
        // The intent is built only when a target exists. It carries the ticket and its localized
        // subtype label as the page title.
        targetActivity?.let {
            Intent(this, targetActivity).apply {
                putExtra("extra_ticket", item)
                putExtra("extra_page_title", item.subtype.toLabel(this@TicketListWfmActivity))
            }
        }?.also {
            ticketDetailLauncher.launch(it)
        }
    }

    private fun openTimeline(item: Ticket2) {
        TicketDetailFragment.newInstance(item).show(supportFragmentManager, null)
    }

    private fun showTakeOverDialog(item: Ticket2) {
        // Only refreshes when the takeover finishes, with no success notice.
        createTakeoverSheet(this, item) {
                refreshTicketList()
            }.show()
    }

    private fun showRedispatchDialog(item: Ticket2) {
        // When the check sheet finishes, shows a success notice with the ticket number and then
        // refreshes the list.
        createCheckSheet(item) {
                val alertDone = AlertOption(
                    title = getString(StringResources.cts_success),
                    dismissOnTouchOutside = true,
                    illustrationImage = DrawableIds.flowui_ic_illustration_successful,
                )
                alertDone.setMessage(getString(StringResources.cts_change_status_success, item.number))
                createNotificationSheet(
                        supportFragmentManager,
                        this,
                        alertDone,
                        UnitCallback,
                    ).show()
                refreshTicketList()
            }.show()
    }

    private fun showChangeStatusDialog(item: Ticket2) {
        // Follows the same order as the redispatch flow: the success notice with the ticket
        // number, then a list refresh.
        createDefaultSheet(item) {
                val alertDone = AlertOption(
                    title = getString(StringResources.cts_success),
                    dismissOnTouchOutside = true,
                    illustrationImage = DrawableIds.flowui_ic_illustration_successful,
                )
                alertDone.setMessage(getString(StringResources.cts_change_status_success, item.number))
                createNotificationSheet(
                        supportFragmentManager,
                        this,
                        alertDone,
                        UnitCallback,
                    ).show()
                refreshTicketList()
            }.show()
    }

    private fun showAddWorkInfoDialog(item: Ticket2) {
        // Shows a success notice but, unlike the status flows, posts no refresh, so the list is
        // not reloaded.
        createTicketSheet(item) {
                val alertDone = AlertOption(
                    title = getString(StringResources.cts_success),
                    dismissOnTouchOutside = true,
                    illustrationImage = DrawableIds.flowui_ic_illustration_successful,
                )
                alertDone.setMessage(getString(StringResources.cts_add_work_info_success, item.number))
                createNotificationSheet(
                        supportFragmentManager,
                        this,
                        alertDone,
                        UnitCallback,
                    ).show()
            }.show()
    }

    private fun showResolutionDialog(item: Ticket2) {
        // Like adding work info, this only shows the success notice and leaves the list as it is.
        createCompletionSheet(item) {
                val alertDone = AlertOption(
                    title = getString(StringResources.cts_success),
                    dismissOnTouchOutside = true,
                    illustrationImage = DrawableIds.flowui_ic_illustration_successful,
                )
                alertDone.setMessage(getString(StringResources.cts_resolution_success, item.number))
                createNotificationSheet(
                        supportFragmentManager,
                        this,
                        alertDone,
                        UnitCallback,
                    ).show()
            }.show()
    }

    /**
     * The empty bundle carries no data, so the request key alone tells the listener to reload.
     */
    private fun refreshTicketList() {
        supportFragmentManager.setFragmentResult(
            "refresh_request_key",
            bundleOf(),
        )
    }
}
