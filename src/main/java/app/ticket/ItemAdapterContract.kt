package app.ticket

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ItemAdapterContract<T : Any> {

    fun onBindViewHolder(items: List<T?>, position: Int, holder: RecyclerView.ViewHolder?)

    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder?

    fun matches(items: List<T?>, position: Int): Boolean
}
