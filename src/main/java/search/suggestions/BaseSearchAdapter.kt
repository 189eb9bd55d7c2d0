/*
 * Base RecyclerView adapter that keeps a search keyword and forwards binding to onBindSearchHolder
 * only while a keyword is set.
 */
package search.suggestions

import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

abstract class BaseSearchAdapter : Adapter<ViewHolder>() {
    private var keyword: String? = null

    abstract fun onBindSearchHolder(holder: ViewHolder, position: Int, searchKeyword: String)

    fun setKeyword(value: String?) {
        keyword = value
        // Every current row is rebound so it picks up the new keyword.
        notifyItemRangeChanged(0, itemCount)
    }

    final override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        keyword?.let { onBindSearchHolder(holder, position, it) }
    }

}
