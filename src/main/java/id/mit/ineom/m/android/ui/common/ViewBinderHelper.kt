package id.mit.ineom.m.android.ui.common

/**
 * Keeps each swipe row's layout under the id of the item it shows, so a row can be closed by that
 * id (the approval list closes a row once its action is done).
 */
class ViewBinderHelper {
    private val layouts = HashMap<String, SwipeRevealLayout>()

    /** A recycled layout drops the id of the item it showed before. */
    fun bind(layout: SwipeRevealLayout, id: String) {
        layouts.values.removeAll { it === layout }
        layouts[id] = layout
    }

    fun close(id: String) {
        layouts[id]?.close(true)
    }
}
