/*
 * Shows the insight history timeline for a site insight id, read from the arguments under "id" and
 * defaulting to 0. The view model is shared with the activity. loadTimeline collects
 * getHistoryTimeLine(id) in the view's lifecycle scope. It maps each Result to a loading, empty or
 * content state and replaces the adapter's items on success. Because it uses viewLifecycleOwner,
 * loadTimeline and reloadFromArguments can only run while the fragment has a view.
 */
package app.commandcenter.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import alarm.viewmodel.CheckStatusViewModelFactory
import alarm.viewmodel.CommandCenterViewModel
import app.insight.InsightTimelineAdapter
import app.result.Result
import app.ui6.EmptyStateView
import app.ui.binding2.BottomSheetSiteListBinding
import id.mit.ineom.m.android.model.commandcenter.InsightHistoryTimeLineCommandCenterModel
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment
import id.mit.ineom.mobile.android.util.DeviceUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HistoryTimelineFragment : Fragment() {
    private val viewModel: CommandCenterViewModel by activityViewModels<CommandCenterViewModel> {
        val application = requireContext().applicationContext as Application
        CheckStatusViewModelFactory(application)
    }
    /**
     * The adapter belongs to the fragment rather than the view, so it outlives view recreation and
     * is attached to the list again in onViewCreated.
     */
    val adapter = InsightTimelineAdapter()
    private val binding: BottomSheetSiteListBinding by viewBindingFragment((BottomSheetSiteListBinding::inflate))
    /**
     * Created on first use and kept for the fragment's lifetime, wrapping the emptyView of the
     * binding that existed at that moment.
     */
    private val emptyState: EmptyStateView by lazy {
        EmptyStateView(binding.emptyView)
    }

    fun loadTimeline(id: Int) {
        // viewLifecycleOwner throws IllegalStateException when there is no view, and the launched
        // coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val flow = viewModel.getHistoryTimeLine(id)
                .flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.CREATED
                )
            // collectLatest cancels handling of an earlier emission when a newer one arrives.
            flow.collectLatest {
                when (it) {
                    is Result.Loading -> {
                        emptyState.showLoadingAt(recyclerView = binding.siteList)
                    }

                    is Result.Failure -> {
                        // A failure shows the empty state without any message, and only loading is
                        // positioned at the list.
                        emptyState.showEmpty()
                    }

                    is Result.Success<List<InsightHistoryTimeLineCommandCenterModel>> -> {
                        emptyState.showContent()
                        adapter.replaceItems(it.data)
                    }
                }
            }
        }
    }

    fun reloadFromArguments() {
        // Missing arguments and a missing "id" key both fall back to 0.
        loadTimeline(arguments?.getInt("id") ?: 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = binding.root
        // The root is at least 200 dp tall, converted to pixels for this context.
        rootView.minHeight = DeviceUtils.dpToPx(rootView.context, 200)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val siteInsightId = arguments?.getInt("id") ?: 0

        viewModel.getHistoryTimeLine(siteInsightId)

        binding.siteList.adapter = adapter
        binding.siteList.layoutManager = LinearLayoutManager(requireContext())
        binding.siteList.setHasFixedSize(true)

        // Loading starts only after the adapter and layout manager are attached, so the first
        // success renders into a ready list.
        loadTimeline(siteInsightId)
    }

    companion object {
        fun newInstance(siteInsightId: Int): HistoryTimelineFragment {
            val args = Bundle().apply {
                putInt("id", siteInsightId)
            }
            val fragment = HistoryTimelineFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
