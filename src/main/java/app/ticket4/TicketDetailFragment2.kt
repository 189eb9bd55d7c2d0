/*
 * A bottom sheet showing one ticket's header and its detail rows. The header has the assignee, the
 * number, a colour and icon chosen by ticket type, and a status chip coloured by status. Detail
 * rows come from the list passed in the arguments when present. Otherwise they are fetched through
 * MyTaskViewModel, whose taskDetail updates switch between the shimmer placeholder and the list.
 * details is the single list handed to TicketDetailAdapter, rebuilt by loadDetails and filled
 * either by adoption or by appending fetched rows.
 */
package app.ticket4

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import api.json.ApiClient
import app.discuss.applyBoxColor
import app.discuss.resolveColorForFragment
import app.model4.GeneralExpandableListChild
import app.model4.Resource
import app.res.ColorRes
import app.res3.ColorResources
import app.ui.binding2.TicketDetailDialogBinding
import app.ui.sheet.BottomSheetBaseFragment
import app.viewmodel2.AppViewModelFactory
import app.ui5.TicketDetailAdapter
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.mobile.android.util.DeviceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

@Suppress("UNCHECKED_CAST")
class TicketDetailFragment2 : BottomSheetBaseFragment<TicketDetailDialogBinding>() {
    private var ticket: Ticket? = null
    private var listener: ((ArrayList<GeneralExpandableListChild>) -> Unit)? = null
    private var workscope: String? = ""
    /**
     * Null means no rows were supplied, which makes loadDetails fetch them from the server
     * instead.
     */
    private var initialDetails: ArrayList<GeneralExpandableListChild>? = null
    private var details: ArrayList<GeneralExpandableListChild> = ArrayList()
    /**
     * Set in onAttach and used for request params and the layout manager, so it must not be read
     * before attach.
     */
    private lateinit var mContext: Context

    /**
     * Created lazily on first access in loadDetails, after attach, so context is non-null when
     * RealmHelper is built.
     */
    private val viewModel: MyTaskViewModel by viewModels {
        AppViewModelFactory(RealmHelper(context))
    }

    companion object {
        fun newInstance(ticket: Ticket, workscope: String?, ticketDetail: ArrayList<GeneralExpandableListChild>?) =
            TicketDetailFragment2().apply {
                arguments = Bundle().apply {
                    putParcelable("ticket", ticket)
                    putString("workscope", workscope)
                    putParcelableArrayList("ticket_detail", ticketDetail)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ticket = it.getParcelable("ticket")
            // The ticket's configGroupCode wins. Otherwise the argument is used, falling back to
            // "" when that key is absent or holds null.
            workscope = ticket?.configGroupCode ?: it.getString("workscope", "")
            initialDetails = it.getParcelableArrayList("ticket_detail")
        }
    }

    override fun computePeekHeight(expandedHeight: Int): Int {
        // Ignores expandedHeight: a 2000 px screen always peeks at 1000 px.
        return (DeviceUtils.getScreenHeight() * 0.50f).toInt()
    }

    fun setListener(listener: (ArrayList<GeneralExpandableListChild>) -> Unit) {
        this.listener = listener
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): TicketDetailDialogBinding {
        return TicketDetailDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setSheetState(BottomSheetBehavior.STATE_COLLAPSED)

        // With a null ticket, the header texts and the details load are skipped. The colour, icon
        // and status below still fall to their else branches.
        ticket?.let {
            binding.ticketIdAsignee.text = it.assignee
            binding.ticketNumberText.text = it.number

            loadDetails()
        }

        val colorForm: Int
        val iconForm: Int
        // For example, "RM" gives turquoise with ic_cmaintenance_new, while null or any unlisted
        // type gives red with ic_my_task_new.
        when (ticket?.type) {
            "PM" -> {
                colorForm = resolveColorForFragment(this, ColorRes.ineom_color_base_cobalt3)
                iconForm = DrawableResources.ic_my_task_new
            }

            "WM" -> {
                colorForm = resolveColorForFragment(this, ColorRes.ineom_color_base_green4)
                iconForm = DrawableResources.ic_my_task_new
            }

            "RM" -> {
                colorForm = resolveColorForFragment(this, ColorRes.ineom_color_base_turqoise3)
                iconForm = DrawableResources.ic_cmaintenance_new
            }

            "AM" -> {
                colorForm = resolveColorForFragment(this, ColorRes.ineom_color_base_orange4)
                iconForm = DrawableResources.ic_asset_management_new
            }

            "IM" -> {
                colorForm = resolveColorForFragment(this, ColorRes.ineom_color_base_blue4)
                iconForm = DrawableResources.ic_my_task_new
            }

            else -> {
                colorForm = resolveColorForFragment(this, ColorRes.ineom_color_base_red3)
                iconForm = DrawableResources.ic_my_task_new
            }
        }

        binding.ticketCircle.setCardBackgroundColor(colorForm)
        binding.ticketDetailImage.setImageResource(iconForm)

        // Uppercased so a status such as "In Progress" matches "IN PROGRESS". A null status
        // reaches the else branch (tagColor5) and passes null as the text.
        val statusText = ticket?.status?.uppercase()
        val statusColor = when(statusText) {
            "NEW" -> resolveColorForFragment(this, ColorResources.tagColor6)
            "OPEN","PENDING","IDLE" -> resolveColorForFragment(this, ColorResources.tagColor8)
            "ASSIGNED" -> resolveColorForFragment(this, ColorResources.tagColor1)
            "IN PROGRESS" -> resolveColorForFragment(this, ColorResources.tagColor2)
            "ESCALATED" -> resolveColorForFragment(this, ColorResources.tagColor2)
            "SUSPENDED" -> resolveColorForFragment(this, ColorResources.tagColor4)
            "REJECTED" -> resolveColorForFragment(this, ColorResources.tagColor3)
            "RESOLVED" -> resolveColorForFragment(this, ColorResources.tagColor7)
            "SUBMITTED" -> resolveColorForFragment(this, ColorResources.tagColor7)
            "CANCELLED" -> resolveColorForFragment(this, ColorResources.tagColor3)
            else -> resolveColorForFragment(this, ColorResources.tagColor5)
        }
        with(binding.ticketStatus) {
            setInfoText(statusText)
            applyBoxColor(requireContext(), statusColor)
        }
    }
    private fun loadDetails() {
            // Reset on each call so fetched rows are appended to a fresh list, not to an earlier
            // one.
            details = ArrayList()
        if(initialDetails != null)
        {
            // Adopts the list passed in arguments as the same instance, not a copy, so the adapter
            // works on that list. The reset above swaps in a fresh list and empties no other one.
            details = initialDetails!!
            bindAdapter()
        }
        else {
            val params = ApiClient.buildCommonParams(mContext)
            // The fetch starts before the observer is attached. LiveData hands its current value
            // to a new active observer, so an early result is still delivered.
            viewModel.fetchTaskDetail(params, ticket?.type, ticket?.id)

            // Tied to viewLifecycleOwner, so updates stop when the sheet's view is destroyed.
            viewModel.taskDetail.observe(viewLifecycleOwner) { gen ->
                handleTicketState(gen)
            }
        }

    }

    private fun handleTicketState(e: Resource<*>) {
        when(e.status)
        {
            Resource.Status.LOADING -> showLoading()
            // Errors only reveal the list, which may be empty. No message is shown.
            Resource.Status.ERROR -> showList()
            Resource.Status.SUCCESS -> {
                showList()
                // The cast checks only the ArrayList type, not the element type. The class-level
                // suppression covers this.
                val data = e.data as ArrayList<GeneralExpandableListChild>?
                if(data != null) {
                    // Appends to the list reset in loadDetails, then builds a fresh adapter over
                    // it.
                    details.addAll(data)
                    bindAdapter()
                }
            }
            Resource.Status.IDLE -> {}
        }
    }

    private fun showList() {
        binding.shimmerTicketDetail.root.visibility = View.GONE
        binding.ticketDetailRecycler.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.shimmerTicketDetail.root.visibility = View.VISIBLE
        binding.ticketDetailRecycler.visibility = View.GONE
    }
    private fun bindAdapter() {
        // Skips binding when the fragment is no longer attached. Each call creates a new adapter
        // and layout manager.
        context?.let {
            val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            val adapter = TicketDetailAdapter(requireContext(), details)

            adapter.enableTranslation()

            with(binding.ticketDetailRecycler)
            {
                this.adapter = adapter
                this.layoutManager = layoutManager
            }
        }

    }
}
