/*
 * Gives a fragment a lazily built collector that reports a selector's outcome as fragment results
 * under fixed request keys. A pick is sent with the item under "result_key_selector", and a cancel
 * is sent with an empty bundle. When the fragment's lifecycle is destroyed, a purge result is
 * posted.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

fun <T : Any> Fragment.selectionFormSelector(): Lazy<SelectorResultCollector<T>> {
    val createCollector = {
        object : SelectorResultCollector<T> {

            override fun onItemSelected(selectedItem: T) {
                setFragmentResult(
                    requestKey = "request_key_submit_selection",
                    result = bundleOf(
                        "result_key_selector" to selectedItem,
                    ),
                )
            }

            override fun onCancel() {
                setFragmentResult("request_key_cancel_selection", bundleOf())
            }
        }
    }

    return object : Lazy<SelectorResultCollector<T>>, DefaultLifecycleObserver {
        /**
         * The collector object is created on the first read of value.
         */
        private val collector = lazy(createCollector)

        override val value: SelectorResultCollector<T>
            get() = collector.value

        override fun isInitialized(): Boolean = collector.isInitialized()

        override fun onDestroy(owner: LifecycleOwner) {
            setFragmentResult("request_key_purge", bundleOf())
        }
    }.also { lifecycle.addObserver(it) }
}
