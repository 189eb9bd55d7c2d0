/*
 * Holds a TicketItemBinding so recycler adapters can bind rows through its views.
 */
package app.contract.ui

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.TicketItemBinding

class BindingViewHolder(val binding: TicketItemBinding) : RecyclerView.ViewHolder(binding.root)
