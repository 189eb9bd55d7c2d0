/*
 * Defines one item type's adapter delegate: matches claims a position, and the delegate then
 * creates and binds the view holder for that position.
 */
package app.ticket

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ItemAdapterContract {

    fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder)

    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun matches(items: List<Any>, position: Int): Boolean
}
