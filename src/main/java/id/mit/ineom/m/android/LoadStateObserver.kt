package id.mit.ineom.m.android

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import app.insight.RetryLoadStateAdapter

/**
 * Binds a paging load state to the command center list: the state adapter [shown] goes at the end
 * of [adapter] with the state, [removed] is taken out; the shimmer and the action bar follow.
 */
internal object LoadStateObserver {

    /** While loading, the shimmer and the action bar follow the state only until content was shown (null tag). */
    fun bindLoading(
        adapter: ConcatAdapter,
        removed: RetryLoadStateAdapter,
        shown: RetryLoadStateAdapter,
        activity: CommandCenterActivity,
        state: LoadState,
        isLoading: Boolean
    ) {
        adapter.removeAdapter(removed)
        shown.loadState = state
        adapter.addAdapter(shown)
        if (activity.binding.shimmerFilterAction.root.tag == null) {
            activity.binding.shimmerFilterAction.root.isVisible = isLoading
        }
        if (activity.binding.actionBarContainer.tag == null) {
            activity.binding.actionBarContainer.isVisible = !isLoading
        }
    }

    fun bindLoadState(
        adapter: ConcatAdapter,
        removed: RetryLoadStateAdapter,
        shown: RetryLoadStateAdapter,
        activity: CommandCenterActivity,
        state: LoadState,
        hasData: Boolean
    ) {
        adapter.removeAdapter(removed)
        shown.loadState = state
        adapter.addAdapter(shown)
        activity.binding.shimmerFilterAction.root.isVisible = !hasData
        activity.binding.actionBarContainer.isVisible = hasData
    }

    /** Content shown: both state adapters go, and the tags mark that content has been shown. */
    fun bindIdle(
        adapter: ConcatAdapter,
        first: RetryLoadStateAdapter,
        second: RetryLoadStateAdapter,
        activity: CommandCenterActivity,
        hasData: Boolean
    ) {
        adapter.removeAdapter(first)
        adapter.removeAdapter(second)
        activity.binding.shimmerFilterAction.root.isVisible = !hasData
        activity.binding.actionBarContainer.isVisible = hasData
        activity.binding.shimmerFilterAction.root.tag = ""
        activity.binding.actionBarContainer.tag = ""
    }
}
