/*
 * Base recycler adapter that inflates one TicketItemBinding row per view holder and counts rows
 * from items. Subclasses bind each row in onBindViewHolder.
 */
package app.contract.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.TicketItemBinding

abstract class ListRecyclerAdapter<T> : RecyclerView.Adapter<BindingViewHolder>() {
    open var items: ArrayList<T> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder = BindingViewHolder(
        TicketItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    open fun updateItems(data: ArrayList<T>) {
        // Keeps the caller's list rather than copying it, then redraws every row.
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
