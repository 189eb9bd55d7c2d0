package id.mit.ineom.android.cymelio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal object RepeatOnLifecycleCoroutine {

    /**
     * Repeats the exploration data collection each time the fragment reaches the resumed state.
     */
    suspend fun invokeSuspend(fragment: AssetHierarchyListFragment) {
        // The block is cancelled when the fragment leaves RESUMED and restarts on return.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ExplorationCollectCoroutine.invokeSuspend(fragment, this)
        }
    }
}
