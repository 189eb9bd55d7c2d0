/*
 * Routes RecyclerView work to registered item delegates. For each position, the first delegate
 * whose matches accepts it sets the view type, which is that delegate's index in registration
 * order. That index later picks the delegate that creates the holder.
 */
package app.ticket

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DelegateManager<T : Any> {
    private val delegates: MutableList<ItemAdapterContract> = mutableListOf()

    fun addDelegate(delegate: ItemAdapterContract) {
        delegates.add(delegate)
    }

    fun findDelegateIndex(items: List<T>, position: Int): Int {
        for ((i, adapter) in delegates.withIndex()) {
            if (adapter.matches(items, position)) {
                return i
            }
        }
        // Reached only when no delegate matched; error throws IllegalStateException.
        error("Adapter Delegate for specified type at index: $position not found")
    }

    fun onBindViewHolder(items: List<T>, position: Int, viewHolder: RecyclerView.ViewHolder) {
        delegates[findDelegateIndex(items, position)].onBindViewHolder(items, position, viewHolder)
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType must be an index returned by findDelegateIndex; any other value throws
        // IndexOutOfBoundsException.
        return delegates[viewType].onCreateViewHolder(parent)
    }
}
