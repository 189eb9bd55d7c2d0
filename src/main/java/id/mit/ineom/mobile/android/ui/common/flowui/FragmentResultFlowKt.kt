/*
 * Creates a result flow whose commit step shows a `DialogFragment` under an optional tag.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

fun <T> createFragmentResultFlow(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    tag: String?,
    fragmentFactory: (() -> DialogFragment)
): FragmentResultFlow<T> =
    FragmentResultFlow(
        fragmentManager = fragmentManager,
        lifecycleOwner = lifecycleOwner,
        fragmentCommit = { fm, fragment ->
            commitFragment(tag, fm, fragment)
        },
        fragmentFactory = fragmentFactory
    )

/**
 * The cast holds for fragments made by `createFragmentResultFlow`, because its factory returns
 * `DialogFragment`. `show` adds the dialog to `fm` under `tag`, which may be null.
 */
private fun commitFragment(
    tag: String?,
    fm: FragmentManager,
    fragment: Fragment
) {
    (fragment as DialogFragment)
        .show(
            fm,
            tag
        )
}
