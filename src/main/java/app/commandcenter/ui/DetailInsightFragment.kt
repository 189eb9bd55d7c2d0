/*
 * Shows the alarm timeline for one insight id, which newInstance stores in the arguments under
 * "key_insight_id". The view model is shared with the activity. onViewCreated sets up the
 * RecyclerView and collects the alarm detail flow, switching the empty-state view between loading,
 * empty with the error message, and content. Each state and each scroll also posts a page status
 * flag to the view model: true while loading or scrolling down, false otherwise. onDestroyView
 * removes the scroll listener.
 */
package app.commandcenter.ui

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alarm.viewmodel.CheckStatusViewModelFactory
import alarm.viewmodel.DetailAlarmListViewModel
import app.insight.AlarmTimelineAdapter
import app.result.Result
import app.ui6.EmptyStateView
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.databinding.FragmentDetailInsightBinding
import id.mit.ineom.m.android.model.commandcenter.AlarmDetailModel
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragmentView
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull

class DetailInsightFragment : Fragment(LayoutIds.fragment_detail_insight) {
    /**
     * activityViewModels gives every fragment in the activity the same instance; the factory
     * lambda is used only when that instance is first created.
     */
    private val viewModel by activityViewModels<DetailAlarmListViewModel> {
        val application = requireContext().applicationContext as Application
        CheckStatusViewModelFactory(application)
    }

    private val binding: FragmentDetailInsightBinding by viewBindingFragmentView(FragmentDetailInsightBinding::bind)
    /** Built on each read, so it wraps the empty layout of the view now shown. */
    private val emptyState: EmptyStateView
        get() = EmptyStateView(binding.viewEmpty)

    /**
     * Throws NullPointerException when the fragment has no arguments, and returns 0 when the key
     * is absent, because that is Bundle.getInt's default.
     */
    fun getInsightId(): Int = arguments!!.getInt("key_insight_id")

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // A downward scroll of dy = 12 posts true; dy = -5 or 0 posts false.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            viewModel.postPageStatus(dy > 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments throw IllegalStateException with a message here, but a bundle without
        // the key still yields 0.
        val insightId = arguments?.getInt("key_insight_id")
            ?: throw IllegalStateException("cannot find insight id for detail alarm")
        val adapter = AlarmTimelineAdapter()
        val recyclerView = binding.rv
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addOnScrollListener(scrollListener)
        }

        // The coroutine is tied to the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull drops null emissions, and flowWithLifecycle collects only while the
            // fragment is at least CREATED.
            val flow = viewModel.getAlarmDetail(siteInsightId = insightId).filterNotNull()
                .flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.CREATED
                )
            flow.collect {
                when (it){
                    is Result.Loading -> {
                        emptyState.showLoadingAt(recyclerView = recyclerView)
                        // The page status stays true while data loads and turns false once either
                        // a success or a failure arrives.
                        viewModel.postPageStatus(true)
                    }
                    is Result.Failure -> {
                        emptyState.showEmptyAt(
                            recyclerView = recyclerView,
                            description = it.throwable?.message
                        )
                        viewModel.postPageStatus(false)
                    }
                    is Result.Success<List<AlarmDetailModel>> -> {
                        emptyState.showContentAt(recyclerView = recyclerView)
                        adapter.setItems(it.data)
                        viewModel.postPageStatus(false)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The listener is removed before super.onDestroyView, while the binding can still reach
        // the list.
        binding.rv.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    companion object {
        fun newInstance(insightId: Int): DetailInsightFragment {
            val args = Bundle().apply {
                putInt("key_insight_id", insightId)
            }
            val detailInsightFragment = DetailInsightFragment()
            detailInsightFragment.arguments = args
            return detailInsightFragment
        }
    }
}
