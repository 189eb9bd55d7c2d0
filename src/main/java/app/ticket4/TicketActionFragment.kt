package app.ticket4

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.json.ApiClient
import app.dialog.showConfirmation
import app.base2.BaseActivity
import app.dialog.showErrorMessage
import app.dialog.showSuccessMessage
import app.ui.binding2.TicketActionBottomSheetBinding
import app.ui.binding2.TicketActionItemBinding
import app.model4.Resource
import app.model4.TaskTimelineData
import app.ui.sheet.BottomSheetBaseFragment
import app.viewmodel2.AppViewModelFactory
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.db.helper.RealmHelper
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.CheckIn
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.TicketMap
import id.mit.ineom.m.android.WorkingPermitDetailActivity
import id.mit.ineom.m.android.WorkingPermitFormActivity
import id.mit.ineom.m.android.model.MobileBackupPower
import id.mit.ineom.m.android.model.RelatedSiteModel
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.mobile.android.util.OfflineTicket
import mytask.TicketActionBottomSheet
import org.json.JSONArray

/**
 * The ticket's action sheet that MyTaskFragment2 opens from a row's menu button: the ticket's number and status over
 * its actions (follow up, cancel the follow-up, detail, timeline, map, copy, related sites; an asset ticket kept
 * offline also submits). Written from its callers; the sheet shown is mytask.TicketActionBottomSheet, whose listeners
 * and handlers act through the accessors of FACTORY. Its row spacing is also used by the action button lists
 * (NestedExpandableAdapter, TicketActionsFragment).
 */
open class TicketActionFragment : BottomSheetBaseFragment<TicketActionBottomSheetBinding>() {

    private lateinit var ticket: Ticket
    private var workscope: String? = null
    private var mode = "show"
    /** The tickets a follow-up takes (ticket_ids); none added: the sheet's ticket. */
    private val followUpTicketIds = JSONArray()
    /** Set by the follow-up's add dialogs: sent with the follow-up as photo_check_passed. */
    private var photoCheckPassed: Boolean? = null
    private val viewModel by viewModels<MyTaskViewModel> { AppViewModelFactory(RealmHelper(context)) }

    companion object FACTORY {
        /** mode "show" offers the ticket's own follow-up; "hide" (a multi-site ticket) leaves it to the related sites. */
        fun create(ticket: Ticket, workscope: String?, mode: String): TicketActionFragment =
            TicketActionBottomSheet().apply {
                arguments = bundleOf("ticket" to ticket, "workscope" to workscope, "mode" to mode)
            }

        /* The sheet's members as TicketActionBottomSheet's listeners and handlers reach them. */
        fun getTicket(sheet: TicketActionFragment): Ticket = sheet.ticket

        fun getFollowUpTicketIds(sheet: TicketActionFragment): JSONArray = sheet.followUpTicketIds

        fun setPhotoCheckPassed(sheet: TicketActionFragment, passed: Boolean) {
            sheet.photoCheckPassed = passed
        }

        fun getActivityContext(sheet: TicketActionFragment): Context = sheet.requireContext()

        fun getActionHost(sheet: TicketActionFragment): BaseActivity = sheet.requireActivity() as BaseActivity

        fun showErrorText(sheet: TicketActionFragment, text: String) {
            sheet.requireContext().showErrorMessage(text)
        }

        /** The picked mobile backup power takes the ticket (update_mbpuser.json), as OfflineModeUtils' MBP dialog does. */
        fun applyPowerBackup(sheet: TicketActionFragment, power: MobileBackupPower) {
            sheet.postTicketAction("update_mbpuser.json", StringResourceIds.text_ticket_successfully_followed_up) {
                power.mbpId?.let { put("mbp_id", it) }
                put("ticket_id", sheet.ticket.id)
            }
        }

        /** Cancels the ticket with the note (cancel_ticket.json, as the issue report's default resolution). */
        fun cancelTicketAction(sheet: TicketActionFragment, ticketId: String?, note: String) {
            sheet.postTicketAction("cancel_ticket.json", StringResourceIds.text_ticket_successfully_cancel_followed_up) {
                put("ticket_id", ticketId)
                put("note", note)
            }
        }

        /** The tickets changed: the list that opened the sheet loads again. */
        fun updateTicketList(sheet: TicketActionFragment, tickets: ArrayList<Ticket>, append: Boolean) {
            sheet.refreshHostList()
        }
    }

    /** Puts space pixels between neighbouring items; the first item keeps no leading gap. */
    class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.set(space, 0, 0, 0)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?) =
        TicketActionBottomSheetBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ticket = requireArguments().getParcelable("ticket")!!
        workscope = requireArguments().getString("workscope")
        mode = requireArguments().getString("mode") ?: "show"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().menuRecycler.layoutManager = LinearLayoutManager(requireContext())
        refreshActions()
    }

    private fun refreshActions() {
        val binding = requireBinding()
        binding.ticketNumberText.text = ticket.number
        binding.ticketStatus.infoText = ticket.statusName
        val actions = arrayListOf<Pair<Int, () -> Unit>>()
        if (mode == "show") {
            actions.add(StringResourceIds.text_follow_up to ::showFollowUpModeDialog)
            actions.add(StringResourceIds.text_cancel_follow_up to ::handleTaskType)
        } else {
            actions.add(StringResourceIds.text_title_related_site to {
                setFragmentResult("ticket_action", bundleOf("extra_action" to "OPEN_RELATED"))
            })
        }
        actions.add(StringResourceIds.text_ticket_detail to {
            TicketDetailFragment2.newInstance(ticket, workscope, null).show(parentFragmentManager, null)
        })
        actions.add(StringResourceIds.menu_action_ticket_timeline to ::loadTimeline)
        actions.add(StringResourceIds.title_activity_ticket_map to ::openTicketMap)
        actions.add(StringResourceIds.menu_action_copy_information to ::refresh)
        if (ticket.type == "AM" && RealmHelper(context).realm.where(TicketOfflineData::class.java)
                .equalTo("ticketId", ticket.id?.toIntOrNull() ?: -1).findFirst() != null) {
            actions.add(StringResourceIds.submit to ::submitTicket)
        }
        binding.menuRecycler.adapter = ActionAdapter(actions)
    }

    private class ActionAdapter(private val actions: List<Pair<Int, () -> Unit>>) :
        RecyclerView.Adapter<ActionAdapter.Holder>() {
        class Holder(val binding: TicketActionItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(TicketActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = actions.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.ticketActionText.setText(actions[position].first)
            holder.binding.containerAction.setOnClickListener { actions[position].second() }
        }
    }

    /** Loads the ticket's timeline (get_my_task_timeline.json) and shows it in the timeline sheet. */
    fun loadTimeline() {
        viewModel.timelines.removeObservers(this)
        val stale = viewModel.timelines.value
        viewModel.fetchTaskTimeline(ApiClient.getDefaultRequestParams(requireContext()), ticket.type, ticket.id)
        viewModel.timelines.observe(this) {
            if (it === stale) return@observe
            if (it.status == Resource.Status.ERROR) {
                viewModel.timelines.removeObservers(this)
                requireContext().showErrorMessage(it.message ?: "")
                return@observe
            }
            if (it.status != Resource.Status.SUCCESS) return@observe
            viewModel.timelines.removeObservers(this)
            val timelines = it.data.orEmpty().mapTo(ArrayList()) { t ->
                TaskTimelineData(statusName = t.title, updateDate = t.udpateDate, note = t.note)
            }
            TimelineDialogFragment.newInstance(ticket, timelines, mode).show(parentFragmentManager, null)
        }
    }

    fun openTicketMap() {
        startActivity(Intent(requireContext(), TicketMap::class.java)
            .putExtra("ticket_id", ticket.id)
            .putExtra("ticket_number", ticket.number))
    }

    /** Opens the working-permit form for the ticket (extend = the expired permit's extension). */
    fun fetchConfigAndOpenForm(extend: Boolean, ticketId: Int?, parentTicketId: Int?) {
        startActivity(Intent(requireContext(), WorkingPermitFormActivity::class.java)
            .putExtra("ticket_id", (ticketId ?: ticket.id?.toIntOrNull()))
            .putExtra("parent_ticket_id", parentTicketId)
            .putExtra("extend", extend))
    }

    fun showWorkingPermit() {
        startActivity(Intent(requireContext(), WorkingPermitDetailActivity::class.java)
            .putExtra("ticket_id", ticket.id))
    }

    /** "action_copy_information": the ticket's copy/share sheet (its Basic, Detail and Timeline sections). */
    fun refresh() {
        TicketDetailFragment.newInstance(ticket).show(parentFragmentManager, null)
    }

    fun submitAction() {
        requestFollowUp()
    }

    fun showFollowUpModeDialog() {
        requireContext().showConfirmation(getString(StringResourceIds.text_follow_up), ticket.number ?: "") {
            requestFollowUp()
        }
    }

    /**
     * Submits an asset ticket kept offline: its sub type's task (OfflineTicket.Builder) posts the ticket's flagged
     * assets and photos once the ticket is checked in and out; the sheet's CheckoutResultListener reports the task's
     * answer (a missing check-in or check-out, an error) and, when it is done, asks the list to load again.
     */
    fun submitTicket() {
        val callbacks = TicketActionBottomSheet.CheckoutResultListener(this as TicketActionBottomSheet)
        try {
            OfflineTicket.Builder(requireActivity(), ticket.idAsInt).setTicket(ticket).build()?.synchronize(callbacks)
        } catch (e: RuntimeException) {
            callbacks.onError(e)
        }
    }

    /** Follows the ticket up (ticket_followup.json), as the related-site sheet does for a site's ticket. */
    fun requestFollowUp() {
        postTicketAction("ticket_followup.json", StringResourceIds.text_ticket_successfully_followed_up)
    }

    /** Cancels the ticket's follow-up (cancel_followup.json). */
    fun handleTaskType() {
        postTicketAction("cancel_followup.json", StringResourceIds.text_ticket_successfully_cancel_followed_up)
    }

    private fun postTicketAction(url: String, successMessage: Int, extra: com.loopj.android.http.RequestParams.() -> Unit = {}) {
        val context = requireContext()
        val params = ApiClient.getDefaultRequestParams(context).apply {
            put("taskType", ticket.type)
            put("taskKey", ticket.id)
            put("ticket_ids", if (followUpTicketIds.length() > 0) followUpTicketIds else JSONArray().put(ticket.id))
            photoCheckPassed?.let { put("photo_check_passed", it) }
            extra()
        }
        ApiClient.postRequest(context, url, params, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                context.showSuccessMessage({ message = context.getString(successMessage) })
                refreshHostList()
                dismissAllowingStateLoss()
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                context.showErrorMessage(error?.message ?: "")
            }
        })
    }

    /** The list that opened the sheet (MyTaskFragment2) loads again. */
    private fun refreshHostList() {
        (parentFragment ?: activity?.supportFragmentManager?.fragments?.firstOrNull { it is MyTaskFragment2 })
            ?.let { (it as MyTaskFragment2).search() }
    }

    fun handleRelatedSite(site: RelatedSiteModel) {
        ticket.setSelectedRelatedSite(site)
        refreshActions()
    }

    /** A multi-site ticket checks in at its selected related site. */
    fun selectRelatedSite(site: RelatedSiteModel, isOnline: Boolean) {
        openCheckIn(site.toTicket(), isOnline)
    }

    fun openCheckIn() {
        openCheckIn(ticket, true)
    }

    private fun openCheckIn(target: Ticket, isOnline: Boolean) {
        startActivity(Intent(requireContext(), CheckIn::class.java)
            .putExtra("ticket", target)
            .putExtra("ticket_id", target.id)
            .putExtra("ticket_type", target.type)
            .putExtra("ticket_subtype", target.subType)
            .putExtra("isTicketOnline", isOnline))
    }

    /** Opens the related site's form (its check-in), then lets the caller close its sheets. */
    fun openSiteForm(site: RelatedSiteModel, isOnline: Boolean, onOpened: () -> Unit) {
        selectRelatedSite(site, isOnline)
        onOpened()
    }
}
