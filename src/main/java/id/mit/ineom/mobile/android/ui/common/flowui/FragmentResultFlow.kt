/*
 * Shows a selector fragment and turns its fragment results into callbacks on a collector. `launch`
 * commits the fragment, then listens on three request keys. A submit result is unpacked and passed
 * to `onItemSelected`, a cancel result calls `onCancel`, and a purge result clears any stored
 * results for all three keys. Listeners are tied to `lifecycleOwner`, so results arrive only while
 * it is at least started.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

open class FragmentResultFlow<T>(
    private val fragmentManager: FragmentManager,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentCommit: (FragmentManager, Fragment) -> Unit,
    private val fragmentFactory: () -> Fragment
) : ResultLauncher<T> {

    companion object {
        const val REQUEST_KEY_SUBMIT = "request_key_submit_selection"
        const val REQUEST_KEY_CANCEL = "request_key_cancel_selection"
        const val REQUEST_KEY_PURGE = "request_key_purge"
        const val RESULT_KEY_SELECTOR = "result_key_selector"
    }


    /**
     * `FragmentManager` keeps one listener per request key. Each call therefore replaces the
     * listeners and collector set by an earlier launch.
     */
    override fun launch(collector: SelectorResultCollector<T>) {
        fragmentCommit(
            fragmentManager,
            fragmentFactory()
        )
        fragmentManager.setFragmentResultListener(
            REQUEST_KEY_SUBMIT,
            lifecycleOwner
        ) { key, bundle ->
            onSubmitResult(collector, key, bundle)
        }
        fragmentManager.setFragmentResultListener(
            REQUEST_KEY_CANCEL,
            lifecycleOwner
        ) { key, bundle ->
            onCancelResult(collector, key, bundle)
        }

        fragmentManager.setFragmentResultListener(
            REQUEST_KEY_PURGE,
            lifecycleOwner
        ) { key, bundle ->
            onPurgeResult(fragmentManager, key, bundle)
        }
    }

    private fun FragmentResultFlow<T>.onSubmitResult(
        collector: SelectorResultCollector<T>,
        key: String,
        bundle: Bundle
    ) {
        // A bundle without `RESULT_KEY_SELECTOR` throws instead of reaching the collector. The
        // cast to `T` is unchecked.
        val result = bundle[RESULT_KEY_SELECTOR]
            ?: throw IllegalArgumentException("Launcher result cannot be null")
        with(collector) {
            onItemSelected(result as T)
        }
    }

    private fun FragmentResultFlow<T>.onCancelResult(
        collector: SelectorResultCollector<T>,
        key: String,
        bundle: Bundle
    ) {
        // Neither the key nor the bundle is read here. Any cancel result reaches the collector the
        // same way.
        collector.onCancel()
    }

    private fun FragmentResultFlow<T>.onPurgeResult(
        fragmentManager: FragmentManager,
        key: String,
        bundle: Bundle
    ) {
        // Clearing all three keys drops results that were stored while no listener was active. A
        // later launch will then not receive them.
        fragmentManager.clearFragmentResult(REQUEST_KEY_SUBMIT)
        fragmentManager.clearFragmentResult(REQUEST_KEY_CANCEL)
        fragmentManager.clearFragmentResult(REQUEST_KEY_PURGE)
    }
}
