/*
 * Shows, in a bottom sheet, the approval timeline of one related activity, read from a flow that
 * the view model gets from its data source. newInstance stores the arguments, onCreate reads them
 * back, and onViewCreated sets up the title and the refresh action before calling loadTimeline.
 * loadTimeline collects the flow while the fragment is at least STARTED and switches between the
 * loading, error, empty and list views. Each list it receives goes to TimelineAdapter, whose view
 * holders share one date format and show or hide their optional rows depending on which fields are
 * null. Pressing refresh cancels the running collection and starts a new one.
 */
package app.cydelin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.maintenance.DependencyProvider
import app.res.ColorRes
import app.result.Result
import app.ui.binding2.WarehouseTimelineBinding
import app.ui.binding2.WarehouseTimelineItemBinding
import app.ui.sheet2.BindingBottomSheet
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.android.features.corrective_maintenance.arch.data.model.RelatedActivityTimeline
import id.mit.ineom.android.features.corrective_maintenance.arch.data.model.WarehouseApprovalStatus
import id.mit.ineom.m.android.model.Role
import id.mit.ineom.m.android.model.User
import id.mit.ineom.m.android.model.UserContact
import id.mit.ineom.mobile.android.util.toDisplayText
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RelatedActivityTimelineBottomSheet : BindingBottomSheet<WarehouseTimelineBinding>() {

    /**
     * Delegates.notNull throws if this is read before onCreate has set it from the arguments.
     */
    private var relatedActivityId: Int by Delegates.notNull()
    private lateinit var activityName: String
    private var destinationSite: String? = null
    /**
     * The factory builds the view model with the source from DependencyProvider, and the view
     * model is scoped to this fragment.
     */
    private val viewModel: RelatedActivityTimelineViewModel by viewModels { ViewModelFactory() }

    /**
     * Holds the current collection so that a refresh can cancel it before starting another, which
     * leaves only one collector writing to the views.
     */
    private var loadJob: Job? = null

    override fun createContentBinding(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): WarehouseTimelineBinding = WarehouseTimelineBinding.inflate(inflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        relatedActivityId = requireArguments().getInt("extra_related_activity_id")
        // A missing name argument fails fast here, in onCreate, rather than later when the title
        // is built.
        activityName = requireArguments().getString("extra_activity_name")
            ?: throw IllegalStateException("Activity name is required")
        // Null when the argument is absent or was stored as null; the title handles both cases.
        destinationSite = requireArguments().getString("extra_destination_site")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().apply {
            // For example, "Pump" with site "Site A" gives "Pump (Site A)", while a null or empty
            // site gives "Pump " with a trailing space.
            textTitle.text = buildString {
                append(activityName)
                append(" ")
                if (!destinationSite.isNullOrEmpty()) {
                    append("(")
                    append(destinationSite)
                    append(")")
                }
            }

            buttonConfirm.isVisible = false

            // The sheet's confirm button is hidden, and textAction is reused as a refresh action
            // in the primary colour.
            with(textAction) {
                isVisible = true
                text = getString(StringResourceIds.text_action_refresh)
                setTextColor(ContextCompat.getColor(requireContext(), ColorResources.colorPrimary))

                // The method reference fits View.OnClickListener because onRetryClick takes the
                // clicked View.
                setOnClickListener(::onRetryClick)
            }
        }
        requireBinding2().recyclerView.adapter = adapter

        loadTimeline()
    }

    private fun loadTimeline() {
        loadJob?.cancel()
        // Launched in the view lifecycle's scope, so it ends when the view is destroyed.
        // flowWithLifecycle uses the fragment's lifecycle, stopping collection below STARTED and
        // re-collecting the upstream flow when the fragment starts again.
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // Each call asks the data source for a new flow, so a refresh queries the source again
            // rather than replaying an old result.
            viewModel.loadRelatedActivities(relatedActivityId)
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    requireBinding2().apply {
                        when (state) {
                            // Refresh is disabled while loading so that a second reload cannot be
                            // started from the button until this state ends.
                            Result.Loading -> {
                                containerError.isVisible = false
                                containerEmpty.isVisible = false
                                containerLoading.isVisible = true
                                recyclerView.isVisible = false

                                requireBinding().textAction.isEnabled = false
                            }

                            is Result.Failure -> {
                                // Failure re-enables refresh, which is the only retry path shown
                                // here.
                                containerError.isVisible = true
                                containerEmpty.isVisible = false
                                containerLoading.isVisible = false
                                recyclerView.isVisible = false

                                requireBinding().textAction.isEnabled = true
                            }

                            is Result.Success -> {
                                containerError.isVisible = false
                                // For an empty list, only containerEmpty shows; for a non-empty
                                // list, only recyclerView shows, so exactly one of the two is
                                // visible.
                                containerEmpty.isVisible = state.data.isEmpty()
                                containerLoading.isVisible = false
                                recyclerView.isVisible = state.data.isNotEmpty()

                                // ListAdapter diffs this list against the previous one using
                                // DIFF_CALLBACK before updating rows.
                                adapter.submitList(state.data)

                                requireBinding().textAction.isEnabled = true
                            }
                        }
                    }
                }
        }
    }

    private fun onRetryClick(v: View) {
        loadTimeline()
    }

    private val adapter: TimelineAdapter by lazy { TimelineAdapter() }

    private class TimelineAdapter :
        ListAdapter<RelatedActivityTimeline, TimelineViewHolder>(DIFF_CALLBACK) {

        /**
         * One formatter per adapter, passed to every holder; it uses the default locale and the
         * pattern "yyyy-MM-dd HH:mm:ss".
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): TimelineViewHolder {
            val view = WarehouseTimelineItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return TimelineViewHolder(view, dateFormat)
        }

        override fun onBindViewHolder(
            holder: TimelineViewHolder,
            position: Int,
        ) {
            val item = getItem(position)
            holder.bind(item)
        }

        companion object {
            /**
             * Used by ListAdapter to match old and new rows whenever submitList receives a new
             * list.
             */
            private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RelatedActivityTimeline>() {
                override fun areItemsTheSame(
                    oldItem: RelatedActivityTimeline,
                    newItem: RelatedActivityTimeline,
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: RelatedActivityTimeline,
                    newItem: RelatedActivityTimeline,
                ): Boolean = oldItem.id == newItem.id
            }
        }
    }

    private class TimelineViewHolder(
        private val binding: WarehouseTimelineItemBinding,
        private val dateFormat: DateFormat,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RelatedActivityTimeline) {
            binding.apply {
                titleText.text = item.approval.name.toDisplayText()
                dateText.text = dateFormat.format(item.approval.date)

                // Used as an expression, this when must cover every WarehouseApprovalStatus, so
                // adding a status fails to compile until it is given a colour here.
                val colorRes = when (item.approval.status) {
                    WarehouseApprovalStatus.WAITING_FOR_RESPONSE -> {
                        ColorRes.grey_600
                    }

                    WarehouseApprovalStatus.APPROVED -> {
                        ColorRes.service_available
                    }

                    WarehouseApprovalStatus.REJECTED -> {
                        ColorRes.service_not_available
                    }
                }
                // The label is the enum's toString, which is the constant name, such as APPROVED,
                // unless the enum overrides it.
                statusText.text = item.approval.status.toString()
                statusText.backgroundTintList = ContextCompat.getColorStateList(
                    statusText.context,
                    colorRes,
                )

                // Show user
                val userName = item.user?.userName
                // Every optional row is set to visible or hidden on each bind because holders are
                // recycled; without the else branches, a row from an earlier item would stay
                // shown.
                if (userName != null) {
                    userText.isVisible = true
                    userText.text = userName
                } else {
                    userText.isVisible = false
                }
                val role: Role? = item.user?.activeRole
                // The role row shows only when both activeRole and its name are non-null.
                if (role?.name != null) {
                    userRoleText.isVisible = true
                    userRoleText.text = role.name
                } else {
                    userRoleText.isVisible = false
                }

                // Show DO number and contact information
                if (item.doNumber != null) {
                    // The DO number group follows item.doNumber alone, independent of the user
                    // fields.
                    doNumberGroup.isVisible = true
                    doNumberText.text = item.doNumber
                } else {
                    doNumberGroup.isVisible = false
                }
                val userContact: UserContact? = item.user?.contact
                if (userContact != null) {
                    contactInformationGroup.isVisible = true
                    // Email {"a@b"} and phones {"1", "2"} give "- a@b\n- 1\n- 2\n", with a
                    // trailing newline. A contact with neither field gives empty text while the
                    // group stays visible.
                    val contactText = buildString {
                        if (userContact.email != null) {
                            append("- ")
                            append(userContact.email)
                            append("\n")
                        }
                        userContact.phoneNumber?.forEach {
                            append("- ")
                            append(it)
                            append("\n")
                        }
                    }
                    contactInformationText.text = contactText
                } else {
                    contactInformationGroup.isVisible = false
                }

                // Show DO creator
                val doCreator: User? = item.userCreator
                if (doCreator != null) {
                    doCreatorGroup.isVisible = true
                    // The creator group depends only on userCreator, not on item.user.
                    doCreatorText.text = doCreator.userName
                } else {
                    doCreatorGroup.isVisible = false
                }

                // A null note is shown as "-" inside the note string resource.
                noteText.text = root.context.getString(
                    StringResourceIds.text_wh_timeline_note,
                    item.approval.note ?: "-",
                )
            }
        }
    }

    private class ViewModelFactory : ViewModelProvider.Factory {
        /**
         * Returns a RelatedActivityTimelineViewModel for any requested class, cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RelatedActivityTimelineViewModel(
            dataSource = DependencyProvider.getSyncQueue(),
        ) as T
    }

    companion object {

        /**
         * The arguments are stored under the keys below. onCreate reads them with the same literal
         * strings, so renaming a key means changing both places.
         */
        fun newInstance(relatedActivityId: Int, activityName: String, destinationSite: String?): RelatedActivityTimelineBottomSheet {
            return RelatedActivityTimelineBottomSheet().apply {
                // Store the request data in arguments
                arguments = bundleOf(
                    EXTRA_RELATED_ACTIVITY_ID to relatedActivityId,
                    EXTRA_ACTIVITY_NAME to activityName,
                    EXTRA_DESTINATION_SITE to destinationSite,
                )
            }
        }

        private const val EXTRA_RELATED_ACTIVITY_ID = "extra_related_activity_id"
        private const val EXTRA_ACTIVITY_NAME = "extra_activity_name"
        private const val EXTRA_DESTINATION_SITE = "extra_destination_site"
    }
}
