/*
 * Shows a list of pending tickets in a RecyclerView, filling one PendingTicketBinding row per
 * PendingTicketModel. Callers hand over a whole list through setItems, which replaces the current
 * one and redraws every row. Each holder writes the ticket fields into its views and picks a
 * status box colour from the upper-cased status name. It also attaches a click listener that
 * passes the bound ticket to the onItemClicked callback given to the constructor.
 */
package app.assethistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res3.ColorResources
import app.ui.binding2.PendingTicketBinding
import id.mit.ineom.android.obj.DebouncedClickListener
import id.mit.ineom.m.android.model.PendingTicketModel
import java.util.Locale

class PendingTicketAdapter(
    private val context: Context,
    private val onItemClicked: (PendingTicketModel) -> Unit
) : RecyclerView.Adapter<PendingTicketAdapter.TicketViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private var items: List<PendingTicketModel> = emptyList()

    fun setItems(value: List<PendingTicketModel>) {
        items = value
        // Every row is rebound because the old and new lists are never compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        val binding = PendingTicketBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TicketViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    inner class TicketViewHolder(
        private val binding: PendingTicketBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PendingTicketModel) {
            // The more button is hidden on every bind, so a recycled row never shows it.
            binding.btnMore.visibility = View.GONE
            binding.tvTicketId.text = item.ticketNumber
            binding.tvTaskName.text = item.ticketSubTypeName
            binding.tvTaskSite.text = item.ticketRefNumber ?: "-"
            binding.tvDate.text = item.ticketCreated
            binding.tvAssetSn.text = item.sn
            // Upper-casing lets the status match the literals below whatever its case, so "in
            // progress" becomes "IN PROGRESS".
            var status = item.ticketStatusName?.uppercase(Locale.getDefault())
            binding.boxedText1.setInfoText(status)


            // A null status or any name not listed falls to the else branch and uses tagColor5.
            // Several statuses share a colour, such as "OPEN", "PENDING" and "IDLE", which all use
            // chart9.
            val color = when (status) {
                "NEW" -> ContextCompat.getColor(context, ColorResources.tagColor6)
                "OPEN" -> ContextCompat.getColor(context, ColorResources.chart9)
                "ASSIGNED" -> ContextCompat.getColor(context, ColorResources.tagColor1)
                "IN PROGRESS" -> ContextCompat.getColor(context, ColorResources.tagColor2)
                "PENDING" -> ContextCompat.getColor(context, ColorResources.chart9)
                "RESOLVED" -> ContextCompat.getColor(context, ColorResources.chart6)
                "SUBMITTED" -> ContextCompat.getColor(context, ColorResources.chart6)
                "CANCELLED" -> ContextCompat.getColor(context, ColorResources.tagColor3)
                "REJECTED" -> ContextCompat.getColor(context, ColorResources.tagColor3)
                "ESCALATED" -> ContextCompat.getColor(context, ColorResources.tagColor2)
                "SUSPENDED" -> ContextCompat.getColor(context, ColorResources.tagColor4)
                "IDLE" -> ContextCompat.getColor(context, ColorResources.chart9)
                else -> ContextCompat.getColor(context, ColorResources.tagColor5)
            }

            binding.boxedText1.setBoxColor(color)

            // A new listener is set on each bind, so a recycled row reports the ticket it now
            // shows.
            binding.myTaskContainer.setOnClickListener(
                TicketClickListener(this@PendingTicketAdapter, item)
            )

        }
        /**
         * When onDebouncedClick is called, it passes the captured ticket to the adapter's
         * onItemClicked callback.
         */
        inner class TicketClickListener(
            private val adapter: PendingTicketAdapter,
            private val item: PendingTicketModel
        ) : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                adapter.onItemClicked(item)
            }
        }
    }
}
