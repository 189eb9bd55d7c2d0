/*
 * Shows a ticket's SLA/OLA work-info history as two lists: a checkpoint timeline and a per-step
 * detail list. onViewCreated installs both adapters and starts collecting work-info pages from the
 * shared view model. Each successful page is turned into rows by the two abstract builders that
 * subclasses supply, and both adapters are then replaced wholesale. setState, onLoading, onSuccess
 * and onError share one rule: once the timeline adapter holds rows, a later load or failure keeps
 * that content on screen, using the swipe-refresh spinner and a toast instead of the full-screen
 * loading or error view.
 */
package ticketdetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.indonesianFormat as localizeMonthNames
import app.page.PageState
import app.page.collectResultLatest
import app.res2.StringResources
import app.ticket2.MeetStatus
import app.ticket2.Ticket2
import app.ticket2.WorkInfo2
import app.ui.binding3.SlaCheckpointItemBinding
import app.ui.binding3.SlaOlaTimelineBinding
import app.ui.binding3.SlaTimelineItemBinding
import id.mit.cts.data.ApiResult
import id.mit.cts.data.WorkInfoPage
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

abstract class AbstractSlaOlaTimelineFragment : BaseTicketFragment2<SlaOlaTimelineBinding, WorkInfoPage>() {
    /**
     * Subclasses map the raw work-info list to checkpoint rows; the number of rows returned here
     * decides whether later loads and errors keep the content visible.
     */
    abstract fun createCheckPoints(workInfoList: List<WorkInfo2>): List<WorkInfoSlaTimeline>
    /**
     * Builds the detail rows; onSuccess calls it only with a non-empty list, together with the
     * ticket currently held by the shared view model.
     */
    abstract fun createDetailItems(workInfoList: List<WorkInfo2>, ticket: Ticket2): List<WorkInfoSlaDetail>

    /**
     * Reports a failure while content may still be shown: it stops the pull-to-refresh spinner and
     * shows a long toast, and skips the toast when the fragment has no context.
     */
    private fun showLoadError() {
        (binding as SlaOlaTimelineBinding).containerSuccessSwipeRefresh.isRefreshing = false
        context?.let {
            Toast.makeText(
                it,
                getString(StringResources.cts_failed_getting_data),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun reloadData() {
        // Asks the shared view model for a fresh work-info load; this method changes no view state
        // directly.
        viewModel.actionHandler(SharedTicketDetailViewModel.TicketDetailAction.LoadWorkInfo())
    }

    private fun setupAdapters() {
        (binding as SlaOlaTimelineBinding).run {
            // Adapters are created once per view and fetched back by cast in onSuccess, so these
            // exact adapter types must stay installed.
            recyclerviewSlaTimeline.adapter = SlaTimelineCheckPointAdapter()
            recyclerviewSlaDetail.adapter = SlaTimelineDetailAdapter()
            // The empty view's refresh button and the error view's retry button both end in the
            // same reload.
            emptyState.refreshButton.setOnClickListener(::onRetryClicked)
            errorState.retryButton.setOnClickListener(::onRetryClickedFromError)
        }
    }

    private fun onRetryClicked(view: View) {
        reloadData()
    }

    private fun onRetryClickedFromError(view: View) {
        reloadData()
    }

    override fun onLoading() {
        super.onLoading()
        (binding as SlaOlaTimelineBinding).containerSuccessSwipeRefresh.isRefreshing = true
    }

    override fun setState(value: PageState) {
        when (value) {
            PageState.LOADING -> {
                // Existing rows mean this is a refresh, so the list stays visible and the swipe
                // spinner stands in for the loading view; with no rows, as on a first load, only
                // the full loading view shows.
                if (((binding as SlaOlaTimelineBinding).recyclerviewSlaTimeline.adapter?.itemCount ?: 0) > 0) {
                    getContentView().isVisible = true
                    getLoadingView().isVisible = false
                } else {
                    getContentView().isVisible = false
                    getLoadingView().isVisible = true
                }

                getErrorView().isVisible = false
                getEmptyView().isVisible = false
            }

            PageState.ERROR -> {
                // With rows already shown, the failure is reported by toast and the old list
                // stays; with no rows, the full error view replaces the content.
                if (((binding as SlaOlaTimelineBinding).recyclerviewSlaTimeline.adapter?.itemCount ?: 0) > 0) {
                    getContentView().isVisible = true
                    getErrorView().isVisible = false
                    showLoadError()
                } else {
                    getContentView().isVisible = false
                    getErrorView().isVisible = true
                }

                getLoadingView().isVisible = false
                getEmptyView().isVisible = false
            }

            else -> super.setState(value)
        }
    }

    /**
     * The swipe-refresh container is the content view, so hiding the content also hides its
     * refresh spinner.
     */
    override fun getContentView(): View = (binding as SlaOlaTimelineBinding).containerSuccessSwipeRefresh

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SlaOlaTimelineBinding {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        return SlaOlaTimelineBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapters()
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and started again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getWorkInfoPages().collectResultLatest(this@AbstractSlaOlaTimelineFragment, false)
        }
    }

    override fun onSuccess(requestState: ApiResult.Success<WorkInfoPage>) {
        super.onSuccess(requestState)
        (binding as SlaOlaTimelineBinding).containerSuccessSwipeRefresh.isRefreshing = false
        val workInfoList = requestState.value.data
        // An empty page clears both lists before switching to EMPTY, so the timeline count drops
        // to zero and the next loading or error state uses the full-screen views. Otherwise
        // viewModel.ticketFields must hold a Ticket2, because the cast throws on null or any other
        // type.
        if (workInfoList.isEmpty()) {
            ((binding as SlaOlaTimelineBinding).recyclerviewSlaTimeline.adapter as SlaTimelineCheckPointAdapter)
                .submitItems(emptyList())
            ((binding as SlaOlaTimelineBinding).recyclerviewSlaDetail.adapter as SlaTimelineDetailAdapter)
                .submitItems(emptyList())
            setState(PageState.EMPTY)
        } else {
            ((binding as SlaOlaTimelineBinding).recyclerviewSlaTimeline.adapter as SlaTimelineCheckPointAdapter)
                .submitItems(createCheckPoints(workInfoList))
            ((binding as SlaOlaTimelineBinding).recyclerviewSlaDetail.adapter as SlaTimelineDetailAdapter)
                .submitItems(createDetailItems(workInfoList, viewModel.ticketFields.value as Ticket2))
        }
    }

    override fun onError(error: ApiResult<WorkInfoPage>, showEssentialErrorDialogOnly: Boolean) {
        super.onError(error, showEssentialErrorDialogOnly)
        // The toast is shown on every error, whether or not content remains visible.
        showLoadError()
    }

    override fun getLoadingView(): View = (binding as SlaOlaTimelineBinding).loadingContainer

    override fun getEmptyView(): View = (binding as SlaOlaTimelineBinding).emptyState.root

    override fun getErrorView(): View = (binding as SlaOlaTimelineBinding).errorState.root

    private class SlaTimelineCheckPointAdapter :
        RecyclerView.Adapter<SlaTimelineCheckPointAdapter.CheckPointViewHolder>() {
        /**
         * Replaced as a whole by submitItems and never changed in place.
         */
        private var items: List<WorkInfoSlaTimeline> = emptyList()

        /**
         * Both formatters are built once per adapter and reused for every bind; they format with
         * the device's default locale.
         */
        private val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()) }

        private val timeFormat: SimpleDateFormat by lazy { SimpleDateFormat("HH:mm:ss", Locale.getDefault()) }

        class CheckPointViewHolder(private val binding: SlaCheckpointItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * A row's look depends on whether the checkpoint has a work-info entry. With one, the
             * active icon and both connector lines show, and the date and time appear only for
             * RESOLVED status. Without one, the inactive icon shows and both lines are hidden.
             */
            fun bind(
                timeline: WorkInfoSlaTimeline,
                dateFormat: SimpleDateFormat,
                timeFormat: SimpleDateFormat
            ) {
                binding.textName.text = timeline.name

                timeline.workInfo?.let {
                    if (timeline.status == TicketStatus2.RESOLVED) {
                        binding.textTime.isVisible = true
                        binding.textDate.isVisible = true
                    } else {
                        binding.textTime.isVisible = false
                        // isInvisible keeps the date's space in the layout, while the time is
                        // removed from the layout entirely.
                        binding.textDate.isInvisible = true
                    }

                    binding.lineBottom.root.isVisible = true
                    binding.lineTop.root.isVisible = true

                    binding.imageIconStatusNotActive.isVisible = false
                    binding.imageIconStatusActive.isVisible = true

                    // The texts are filled even for non-resolved rows, where they stay hidden.
                    binding.textTime.text = timeFormat.format(it.time)
                    binding.textDate.text = dateFormat.format(it.time).localizeMonthNames()
                } ?: run {
                    binding.textTime.isVisible = false
                    binding.textDate.isInvisible = true
                    binding.lineBottom.root.isVisible = false
                    binding.lineTop.root.isVisible = false
                    binding.imageIconStatusNotActive.isVisible = true
                    binding.imageIconStatusActive.isVisible = false
                }

                // Edge rows drop the connector that would lead past the list: position 0 loses its
                // top line, and with 3 items position 2 (2 >= 3 - 1) loses its bottom line. These
                // checks run last, so they override the visibility set above.
                if (absoluteAdapterPosition == 0) {
                    binding.lineTop.root.isVisible = false
                }

                // When bindingAdapter is null, the bound becomes -1, so the bottom line is hidden
                // for any position.
                if (absoluteAdapterPosition >= (bindingAdapter?.itemCount ?: 0) - 1) {
                    binding.lineBottom.root.isVisible = false
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckPointViewHolder {
            val viewBinding = SlaCheckpointItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CheckPointViewHolder(viewBinding)
        }

        override fun onBindViewHolder(holder: CheckPointViewHolder, position: Int) {
            holder.bind(items[position], dateFormat, timeFormat)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun submitItems(value: List<WorkInfoSlaTimeline>) {
            items = value
            // The whole list is redrawn, with no per-item diff.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size
    }

    private class SlaTimelineDetailAdapter :
        RecyclerView.Adapter<SlaTimelineDetailAdapter.DetailViewHolder>() {
        private var items = emptyList<WorkInfoSlaDetail>()

        class DetailViewHolder(private val binding: SlaTimelineItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            // Name, duration text and actor are shown as given. The status label is the enum
            // constant's toString, and MEET or NOT_MEET shows exactly one of the two icons.
            fun bind(slaDetail: WorkInfoSlaDetail) {
                binding.olaName.text = slaDetail.name
                binding.olaDuration.text = slaDetail.durationDiffString
                binding.olaActor.text = slaDetail.actor

                binding.status.text = slaDetail.status.toString()
                when (slaDetail.status) {
                    MeetStatus.MEET -> {
                        binding.iconStatusMet.isVisible = true
                        binding.iconStatusNotMet.isVisible = false
                    }

                    MeetStatus.NOT_MEET -> {
                        binding.iconStatusMet.isVisible = false
                        binding.iconStatusNotMet.isVisible = true
                    }
                }

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
            val viewBinding = SlaTimelineItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DetailViewHolder(viewBinding)
        }

        override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
            holder.bind(items[position])
        }

        @SuppressLint("NotifyDataSetChanged")
        fun submitItems(value: List<WorkInfoSlaDetail>) {
            items = value
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size
    }
}
