/*
 * Shows a ticket's work-info history as a vertical timeline in a RecyclerView inside a
 * swipe-refresh layout, and switches between content, loading, empty and error views. A subclass
 * supplies the view model, and the boolean argument "extra_is_nossa", read in onCreate, picks
 * which view-model flow is collected and what loadWorkInfo receives. onViewCreated installs the
 * adapter and listeners, then collects the chosen flow for the view's lifetime. onSuccess fills
 * the adapter, and setState keeps rows on screen when a later load runs or fails.
 */
package app.ticket.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.applyStatusStyle
import app.common.applyStatusText
import app.common.indonesianFormat as localizeMonthNames
import app.common.logMessage
import app.dialog.setupExpandable
import app.page.PageState
import app.page.StatePage
import app.page.collectResultLatest
import app.res2.StringResources
import app.ui.binding3.TicketTimelineBinding
import app.ui.binding3.TicketTimelineItemBinding
import app.ticket2.WorkInfo2
import id.mit.cts.data.ApiResult
import id.mit.cts.data.WorkInfoPage
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import ticket.update.TicketTimelineViewModel

/**
 * T must be both a ViewModel and a TicketTimelineViewModel, so the subclass's view model provides
 * loadWorkInfo and both workInfo flows.
 */
abstract class TicketTimelineFragment<T> : StatePage<TicketTimelineBinding, WorkInfoPage>()
        where T : ViewModel, T : TicketTimelineViewModel {

    protected abstract val viewModel: T

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): TicketTimelineBinding {
        return TicketTimelineBinding.inflate(inflater, container, false)
    }

    /**
     * Set once in onCreate and defaulted to false when there are no arguments or the key is
     * absent; requestData, onViewCreated and onSuccess all read it.
     */
    private var isNossa: Boolean = false


    /**
     * Both branches amount to loadWorkInfo(isNossa); the empty-state button, the retry button,
     * swipe-to-refresh and reload all come through here.
     */
    private fun requestData() {
        if (isNossa) {
            viewModel.loadWorkInfo(true)
        } else viewModel.loadWorkInfo(false)

    }

    /**
     * Stops the refresh spinner and shows a long toast; the context check skips the toast while
     * the fragment is detached. Only the ERROR branch of setState calls it, and only when rows are
     * already shown.
     */
    private fun TicketTimelineFragment<*>.showLoadError() {
        binding.successSwipeRefresh.isRefreshing = false
        context?.also { safeContext ->
            Toast.makeText(
                safeContext,
                getString(StringResources.cts_failed_getting_data),
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    /**
     * The swipe layout wraps the list, so hiding it hides the whole timeline.
     */
    override fun getContentView(): View {
        return binding.successSwipeRefresh
    }

    protected fun reload() {
        requestData()
    }

    /**
     * The adapter cast relies on setupListeners having installed a TicketTimelineAdapter before
     * any result arrives.
     */
    override fun onSuccess(requestState: ApiResult.Success<WorkInfoPage>) {
        super.onSuccess(requestState)

        binding.successSwipeRefresh.isRefreshing = false
        val workInfo = requestState.value.data

        // Returning here skips setItems, so the adapter keeps whatever rows it held before.
        if (workInfo.isEmpty()) {
            setState(PageState.EMPTY)
            return
        }

        (binding.recyclerView.adapter as TicketTimelineAdapter).setItems(workInfo, isNossa)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isNossa = arguments?.getBoolean("extra_is_nossa") ?: false
    }

    /**
     * Creates a new adapter each time the view is created and routes the three refresh triggers to
     * requestData.
     */
    private fun TicketTimelineFragment<*>.setupListeners() {
        binding.recyclerView.adapter = TicketTimelineAdapter()
        binding.emptyLayout.refreshButton.setOnClickListener { requestData() }
        binding.errorLayout.retryButton.setOnClickListener { requestData() }
        binding.successSwipeRefresh.setOnRefreshListener { requestData() }
    }

    override fun onLoading() {
        super.onLoading()
        // Shows the pull-to-refresh spinner during every load, including ones started by the
        // buttons.
        binding.successSwipeRefresh.isRefreshing = true
    }

    /**
     * ERROR and LOADING depend on whether rows are already shown, and other states go to
     * StatePage. For example, a failed reload with 5 rows keeps the list visible and shows a
     * toast, while with 0 rows the full error view replaces it.
     */
    override fun setState(value: PageState) {
        when (value) {
            PageState.ERROR -> {
                if ((binding.recyclerView.adapter?.itemCount ?: 0) > 0) {
                    getErrorView().visibility = View.GONE
                    getContentView().visibility = View.VISIBLE
                    showLoadError()
                } else {
                    getErrorView().visibility = View.VISIBLE
                    getContentView().visibility = View.GONE
                }

                getEmptyView().visibility = View.GONE
                getLoadingView().visibility = View.GONE
            }
            PageState.LOADING -> {
                // A null adapter counts as 0 items, so the full loading view is shown instead of
                // the list.
                val isExist = (binding.recyclerView.adapter?.itemCount ?: 0) > 0
                if (isExist) {
                    getContentView().visibility = View.VISIBLE
                    getLoadingView().visibility = View.GONE
                } else {
                    getContentView().visibility = View.GONE
                    getLoadingView().visibility = View.VISIBLE
                }
                getErrorView().visibility = View.GONE
                getEmptyView().visibility = View.GONE
            }
            else -> super.setState(value)
        }
    }

    override fun getLoadingView(): View {
        val vbVal = binding
        val loadingLayout = vbVal.loadingLayout
        return loadingLayout
    }

    override fun getEmptyView(): View {
        val vbVal = binding
        val emptyLayout = vbVal.emptyLayout
        return emptyLayout.root
    }

    override fun getErrorView(): View {
        val vbVal = binding
        val errorLayout = vbVal.errorLayout
        return errorLayout.root
    }

    // Rebinds the list once, on the first resume
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // The flag belongs to the fragment instance, so after the view is recreated the new
        // adapter is not rebound here again.
        if (!adapterRefreshed) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
            adapterRefreshed = true
        }
    }

    private var adapterRefreshed = false

    /**
     * Listeners go first so the adapter exists before collection starts. Collecting in
     * viewLifecycleOwner's scope stops it when the view is destroyed, and only the flow matching
     * isNossa is collected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(this) {
            setupListeners()
            viewLifecycleOwner.lifecycleScope.launch {
                //collect update
                if (isNossa) {
                    launch {
                        viewModel.nossaWorkInfo.collectResultLatest(this@TicketTimelineFragment, true)
                    }
                } else {
                    launch {
                        viewModel.workInfo.collectResultLatest(this@TicketTimelineFragment, true)
                    }
                }
            }
        }
    }

    /**
     * Holds its own copy of the rows plus the isNossa flag that new view holders are built with.
     */
    private class TicketTimelineAdapter : RecyclerView.Adapter<TicketTimelineAdapter.TicketViewHolder>() {

        private var isNossa = false

        private var items = mutableListOf<WorkInfo2>()
        /**
         * Created on first bind and shared by every holder. It formats day, full month name, year
         * and 24-hour time in the device locale before localizeMonthNames rewrites the text.
         */
        private val dateFormat by lazy {
            SimpleDateFormat(
                "dd MMMM yyyy, HH:mm",
                Locale.getDefault()
            )
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(items: List<WorkInfo2>, isNossa: Boolean) {
            this.isNossa = isNossa
            this.items = mutableListOf()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
            holder.bind(items[position], dateFormat)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): TicketViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = TicketTimelineItemBinding.inflate(layoutInflater, parent, false)
            // The flag is fixed per holder at creation rather than read again on each bind.
            return TicketViewHolder(binding, isNossa)
        }

        class TicketViewHolder(
            private val viewBinding: TicketTimelineItemBinding,
            private val isNossa: Boolean
        ) : RecyclerView.ViewHolder(viewBinding.root) {

            @SuppressLint("SetTextI18n")
            fun bind(workInfo: WorkInfo2, dateFormat: SimpleDateFormat) {
                logMessage("UserAssignee", "${workInfo.user}")
                with(viewBinding) {
                    textDate.apply {
                        text =
                            dateFormat.format(workInfo.time).localizeMonthNames()
                    }

                    // The top connector is hidden but keeps its space on the first row, and the
                    // bottom connectors disappear on the last row. With 3 rows, position 0 hides
                    // lineTop and position 2 fails 2 < 2, so both bottom lines are GONE.
                    lineTop.root.apply {
                        visibility =
                            if (absoluteAdapterPosition == 0) View.INVISIBLE else View.VISIBLE
                    }
                    lineBottom.root.apply {
                        // If the holder has no bindingAdapter, the bound is -1, so the bottom line
                        // is hidden.
                        visibility =
                            if (absoluteAdapterPosition < (bindingAdapter?.itemCount ?: 0) - 1) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                    lineBottomExtension.root.visibility =
                        if (absoluteAdapterPosition < (bindingAdapter?.itemCount ?: 0) - 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    textUserAssignee.apply {
                        // Missing parts become empty strings, so a null user still yields a single
                        // space.
                        text =
                            "${workInfo.user?.getName() ?: ""} ${workInfo.user?.getOrganization()?.name ?: ""}"
                        isSelected = true
                    }
                    //----------------------------------- Main Work Info
                    textFieldTicketStatus.applyStatusStyle(workInfo.ticketStatus)
                    textFieldStatus.applyStatusStyle(workInfo.ticketStatus)

                    // Prefers the full name and falls back to the short name, then appends the
                    // organization name.
                    textFieldSysAdministrator.text =
                        "${workInfo.user?.getFullName() ?: workInfo.user?.getName() ?: ""} ${workInfo.user?.getOrganization()?.name ?: ""}"
                    textFieldTelephone.text =
                        workInfo.user?.getPhoneNumber()
                    textFieldState.text =
                        workInfo.state ?: "-"
                    // Falls back to remark only when description is null.
                    textFieldNote.text = workInfo.description ?: workInfo.remark
                    // Collapses on every bind so a recycled holder does not keep an earlier row's
                    // expanded state.
                    expandableLayout.setExpanded(false)
                    containerHeader.setupExpandable(expandableLayout, expandableIndicator)

                    if (isNossa) {
                        expandableLayout.setExpanded(false)
                        expandableLayout.setExpanded(false, false)
                        // Nossa containers are made visible only in nossa mode; otherwise their
                        // visibility is whatever the layout sets.
                        containerNossaStatus.visibility = View.VISIBLE
                        containerNossaUser.visibility = View.VISIBLE

                        // The nossa fields are written only when the row carries nossa data.
                        workInfo.nossa?.also {
                            textFieldNossaUser.text = it.user
                            textFieldNossaStatus.applyStatusText(it.ticketStatus)
                        }
                    }
                }
            }
        }
    }

    companion object {

    }
}
