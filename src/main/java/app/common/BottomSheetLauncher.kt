/*
 * Builds a bottom sheet once through a factory and shows it on demand with the stored
 * FragmentManager. When a request key is given, fragment results under that key are read at
 * resultKey, cast to T and passed to onResult while lifecycleOwner is active.
 */
package app.common

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetLauncher<T : Any>(
    requestKey: String?,
    resultKey: String?,
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    onResult: (T) -> Unit,
    fragmentFactory: () -> BottomSheetDialogFragment
) {
    private val bottomSheet: BottomSheetDialogFragment
    private val fragmentManager: FragmentManager

    /**
     * The sheet is built once here, so every call to show reuses the same instance.
     */
    init {
        // Store the FragmentManager reference
        this.fragmentManager = fragmentManager

        // Initialize the bottom sheet
        bottomSheet = fragmentFactory()

        // Set up the result listener
        requestKey?.let {
            fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner)
            { _, result ->
                @Suppress("UNCHECKED_CAST")
                onResult(result[resultKey] as T)
            }
        }
    }

    fun show(tag: String? = null) {
        bottomSheet.show(fragmentManager, tag)
    }
}
