/*
 * Shows a paged list of Ticket2 records, each in a HistoryViewHolder built from a
 * TicketFaultItemBinding. The adapter owns the multi-selection flag, one shared date formatter and
 * the optional isSelected and action callbacks, and hands them all to each holder it creates. On
 * every bind it first pushes the current multi-selection flag into the holder and then calls bind3
 * with the user and the ticket. updateMultiSelection changes the flag and rebinds every row.
 */
package adapter

import app.result.User2
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.TicketFaultItemBinding
import app.ticket2.Ticket2
import app.tickets.HistoryViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

class HistoryListAdapter(
    private val user: User2,
    private var multiSelection: Boolean = false,
    private val isSelected: ((ticket2: Ticket2?, adapterPosition: Int?) -> Boolean)? = null,
    private val action: ((ticket2: Ticket2?, adapterPosition: Int?) -> Unit)? = null
) : PagingDataAdapter<Ticket2, RecyclerView.ViewHolder>(diffCallback) {


    companion object HistoryListCompanion {
        /**
         * Two tickets are the same row when their number matches. Contents are compared with
         * equals, so an edited ticket with an unchanged number is rebound in place rather than
         * removed and reinserted.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Ticket2>() {
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Ticket2, newItem: Ticket2): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Ticket2, newItem: Ticket2): Boolean {
                return oldItem.number == newItem.number
            }
        }
    }

    /**
     * One formatter is shared by every holder this adapter creates, so all rows use the same
     * pattern and the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    @SuppressLint("NotifyDataSetChanged")
    fun updateMultiSelection(selection: Boolean) {
        // Every row is rebound, and each bind hands its holder the new mode.
        multiSelection = selection
        notifyDataSetChanged()
    }

    /**
     * Every position reports type 1, so onCreateViewHolder always takes its HistoryViewHolder
     * branch.
     */
    override fun getItemViewType(position: Int): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Paging returns null for a placeholder position, and such a row is left unbound.
        val ticket = getItem(position)
        val viewHolder: HistoryViewHolder? =
            if (getItemViewType(position) == 1) holder as HistoryViewHolder else null
        if (ticket != null && viewHolder != null) {
            // The flag is set before bind3 so that the bind sees the current mode.
            viewHolder.multiSelection = multiSelection
            viewHolder.bind3(user, ticket)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TicketFaultItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return when (viewType) {
            // multiSelection is passed at creation and set again on each bind, while isSelected and
            // action are shared callbacks.
            1 -> HistoryViewHolder(
                binding,
                dateFormat,
                multiSelection,
                isSelected,
                action
            )

            else -> throw IllegalArgumentException("Cannot identify viewType $viewType")
        }
    }
}
