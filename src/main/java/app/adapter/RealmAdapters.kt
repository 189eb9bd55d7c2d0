package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.ItemFilterListener
import app.callbacks3.PredicateListener
import io.realm.OrderedRealmCollection
import io.realm.RealmModel
import io.realm.RealmRecyclerViewAdapter

/** Adapters over Realm collections. */
class RealmAdapters {

    /**
     * A Realm list whose rows can be selected: one selected index, a click listener that accepts a row and
     * an optional predicate its subclass asks first. View type 0 takes getLayoutIdForType's layout, the
     * others getItemLayoutId's.
     */
    abstract class SelectableRealmAdapter<T : RealmModel, VH : SelectableRealmAdapter.SelectableViewHolder>(
        data: OrderedRealmCollection<T>?, isListEnabled: Boolean, val clickListener: ItemFilterListener<T>?
    ) : RealmRecyclerViewAdapter<T, VH>(data, true) {
        var predicateListener: PredicateListener<T>? = null
        var isSelectionEnabled = isListEnabled

        /** Redraws the old and the new row so the highlight moves. */
        var selectedIndex = -1
            set(value) {
                val previous = field
                field = value
                if (previous in 0 until itemCount) notifyItemChanged(previous)
                if (value in 0 until itemCount) notifyItemChanged(value)
            }

        open val selectedCount: Int
            get() = if (selectedIndex >= 0) 1 else 0

        abstract fun getItemLayoutId(viewType: Int): Int

        abstract fun getLayoutIdForType(viewType: Int): Int

        abstract fun createViewHolder(itemView: View, viewType: Int): VH

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val layoutRes = if (viewType == 0) getLayoutIdForType(viewType) else getItemLayoutId(viewType)
            return createViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false), viewType)
        }

        open fun refreshData() {
            notifyDataSetChanged()
        }

        open class SelectableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
