/*
 * Wraps a bottom sheet fragment that is built once from the factory when the object is
 * constructed. It can also register a fragment-result listener that hands each result Bundle to
 * onResult. That listener is tied to lifecycleOwner, so FragmentManager delivers results only
 * while the owner is at least started.
 */
package app.common

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ResultSheet<T>(
    requestKey: String?,
    private val fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    onResult: (Bundle) -> Unit,
    fragmentFactory: () -> BottomSheetDialogFragment,
) {
    private val sheet: BottomSheetDialogFragment = fragmentFactory()


    init {
        // With a null key no listener is registered, and onResult is never called.
        if (requestKey != null) {
            fragmentManager.setFragmentResultListener(
                requestKey,
                lifecycleOwner,
            ) { _, bundle ->
                onResult(bundle)
            }
        }
    }

    fun show(tag: String? = null) {
        // Every call shows the same fragment instance.
        sheet.show(fragmentManager, tag)
    }



}
