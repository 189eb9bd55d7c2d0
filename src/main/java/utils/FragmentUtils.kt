package utils

import androidx.fragment.app.Fragment

/**
 * Declared nowhere in the tree; written from its caller (DiscussListFragment, from a worker thread):
 * runs [block] on the main thread while the fragment is still added to its activity.
 */
fun Fragment.runIfAttached(block: () -> Unit) {
    val host = activity ?: return
    host.runOnUiThread { if (isAdded) block() }
}
