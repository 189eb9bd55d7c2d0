/*
 * Maps the paging load states onto the two load-state adapters in the ConcatAdapter and then
 * refreshes the whole ConcatAdapter. Loading states are checked first, then error-free idle
 * states, then errors. Only the first match is bound, through LoadStateObserver. The first and
 * second adapters are passed in swapped order depending on which branch runs.
 */
package id.mit.ineom.m.android

import app.insight.RetryLoadStateAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class RecyclerAdapterStateCollector internal constructor(
    private val adapter: ConcatAdapter,
    private val firstAdapter: RetryLoadStateAdapter,
    private val secondAdapter: RetryLoadStateAdapter,
    private val activity: CommandCenterActivity
) {
    /**
     * Any Loading wins over every error. If refresh is Loading and append is Error, only the
     * refresh Loading state is bound.
     */
    suspend fun handleLoadStates(states: CombinedLoadStates) {
        // For LoadState.Loading, e() is checked before b(), and both are checked before d().
        val hasError = states.refresh is LoadState.Error ||
            states.append is LoadState.Error ||
            states.prepend is LoadState.Error
        // Refresh and append Loading pass firstAdapter before secondAdapter with true. The prepend
        // branch below uses bindLoadState instead, with the adapters swapped and false.
        if (states.refresh is LoadState.Loading) {
            LoadStateObserver.bindLoading(
                adapter,
                firstAdapter,
                secondAdapter,
                activity,
                states.refresh,
                true
            )
        } else if (states.append is LoadState.Loading) {
            LoadStateObserver.bindLoading(
                adapter,
                firstAdapter,
                secondAdapter,
                activity,
                states.append,
                true
            )
        } else if (states.prepend is LoadState.Loading) {
            LoadStateObserver.bindLoadState(
                adapter,
                secondAdapter,
                firstAdapter,
                activity,
                states.prepend,
                false
            )
        } else if (!hasError && states.refresh is LoadState.NotLoading) {
            // Needs every one of refresh, append and prepend to be free of errors. If refresh is
            // NotLoading but prepend is Error, the idle branches are skipped and control goes to
            // the error block.
            LoadStateObserver.bindIdle(adapter, secondAdapter, firstAdapter, activity, true)
        } else if (!hasError && states.append is LoadState.NotLoading) {
            LoadStateObserver.bindIdle(adapter, secondAdapter, firstAdapter, activity, true)
        } else if (!hasError && states.refresh.endOfPaginationReached) {
            LoadStateObserver.bindIdle(adapter, secondAdapter, firstAdapter, activity, true)
        } else {
            // Among LoadState.Error states the order is e(), d(), b(), unlike the b()-before-d() order
            // above. If none match, nothing is bound.
            if (states.refresh is LoadState.Error) {
                // Example: refresh NotLoading, prepend NotLoading and append Error. hasError is
                // true, no Loading branch matches and the idle branches are skipped. The first two
                // error checks fail, so the append error is bound.
                LoadStateObserver.bindLoadState(
                    adapter,
                    secondAdapter,
                    firstAdapter,
                    activity,
                    states.refresh,
                    false
                )
            } else if (states.prepend is LoadState.Error) {
                LoadStateObserver.bindLoadState(
                    adapter,
                    secondAdapter,
                    firstAdapter,
                    activity,
                    states.prepend,
                    false
                )
            } else if (states.append is LoadState.Error) {
                LoadStateObserver.bindLoadState(
                    adapter,
                    secondAdapter,
                    firstAdapter,
                    activity,
                    states.append,
                    false
                )
            }
        }
        // Runs after every emission, including one where no branch bound anything, so the
        // ConcatAdapter is redrawn in full each time.
        adapter.notifyDataSetChanged()
    }
}
