package id.mit.ineom.m.android

import app.insight.RetryLoadStateAdapter
import androidx.recyclerview.widget.ConcatAdapter
import j2.g_2
import j2.v_2

class RecyclerAdapterStateCollector internal constructor(
    private val adapter: ConcatAdapter,
    private val firstAdapter: RetryLoadStateAdapter,
    private val secondAdapter: RetryLoadStateAdapter,
    private val activity: CommandCenterActivity
) {
    /**
     * Branch order sets priority, and only the first match binds. Reordering the checks changes
     * which state gets shown.
     */
    suspend fun handleLoadStates(states: g_2) {
        // For v_2.b_2, e() is checked before b(), and both are checked before d().
        if (states.e() is v_2.b_2) {
            LoadStateObserver.bindLoading(
                adapter,
                firstAdapter,
                secondAdapter,
                activity,
                states.e(),
                true
            )
        } else if (states.b() is v_2.b_2) {
            LoadStateObserver.bindLoading(
                adapter,
                firstAdapter,
                secondAdapter,
                activity,
                states.b(),
                true
            )
        } else if (states.d() is v_2.b_2) {
            // From here on, secondAdapter is passed before firstAdapter, the reverse of the two
            // bindLoading calls above.
            LoadStateObserver.bindLoadState(
                adapter,
                secondAdapter,
                firstAdapter,
                activity,
                states.d(),
                false
            )
        } else if (states.e() is v_2.c_2) {
            LoadStateObserver.bindIdle(adapter, secondAdapter, firstAdapter, activity, true)
        } else if (states.b() is v_2.c_2) {
            LoadStateObserver.bindIdle(adapter, secondAdapter, firstAdapter, activity, true)
        } else if (states.e().a()) {
            LoadStateObserver.bindIdle(adapter, secondAdapter, firstAdapter, activity, true)
        } else {
            // Among v_2.a_2 states the order is e(), d(), b(), unlike the b()-before-d() order
            // above. If none match, nothing is bound.
            if (states.e() is v_2.a_2) {
                LoadStateObserver.bindLoadState(
                    adapter,
                    secondAdapter,
                    firstAdapter,
                    activity,
                    states.e(),
                    false
                )
            } else if (states.d() is v_2.a_2) {
                LoadStateObserver.bindLoadState(
                    adapter,
                    secondAdapter,
                    firstAdapter,
                    activity,
                    states.d(),
                    false
                )
            } else if (states.b() is v_2.a_2) {
                LoadStateObserver.bindLoadState(
                    adapter,
                    secondAdapter,
                    firstAdapter,
                    activity,
                    states.b(),
                    false
                )
            }
        }
        // Runs after every branch, even when nothing matched, so the ConcatAdapter always rebinds
        // all items.
        adapter.notifyDataSetChanged()
    }
}
