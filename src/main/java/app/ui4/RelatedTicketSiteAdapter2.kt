/*
 * Keeps an editable list of donor–acceptor site pairs, each shown as a bold site code followed by
 * the site name, with a delete button per row. The adapter owns the list: addItem appends and
 * notifies, and the delete button removes in place. getDonorSites and getAcceptorSites read the
 * pairs back in display order. addItem does not check for duplicates; containsPair answers whether
 * a given code pair is already present.
 */
package app.ui4

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RelocationRouteBinding
import id.mit.ineom.m.android.model.RelatedTicketSite

class RelatedTicketSiteAdapter2 :
    RecyclerView.Adapter<RelatedTicketSiteAdapter2.RelatedTicketSiteViewHolder>() {

    /**
     * In each pair, first is the donor and second is the acceptor.
     */
    private val items = mutableListOf<Pair<RelatedTicketSite, RelatedTicketSite>>()

    inner class RelatedTicketSiteViewHolder(val binding: RelocationRouteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Pair<RelatedTicketSite, RelatedTicketSite>) {

            binding.edtDonor.text = SpannedString(SpannableStringBuilder().apply {

                bold {
                    append(item.first.siteCode)
                }
                append(" - ")
                append(item.first.siteName)

            })


            binding.edtAcceptor.text = SpannedString(SpannableStringBuilder().apply {

                bold {
                    append(item.second.siteCode)
                }

                append(" - ")
                append(item.second.siteName)

            })



            binding.imgBtnDelete.setOnClickListener {
                // Read at click time so the removal hits the row's current index. NO_POSITION
                // means the holder is no longer tied to an item, and the click is ignored.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                items.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RelatedTicketSiteViewHolder {
        val binding = RelocationRouteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Clears the background drawable and centers the text vertically, once per created holder
        // rather than on each bind.
        binding.edtDonor.setBackgroundResource(0)
        binding.edtDonor.gravity = Gravity.CENTER_VERTICAL
        binding.edtAcceptor.setBackgroundResource(0)
        binding.edtAcceptor.gravity = Gravity.CENTER_VERTICAL
        return RelatedTicketSiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RelatedTicketSiteViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun addItem(item: Pair<RelatedTicketSite, RelatedTicketSite>): Boolean {
        val added = items.add(item)
        // New items always land at the last index; for example, the third add notifies position 2.
        notifyItemInserted(items.size - 1)
        return added
    }


    fun getAcceptorSites(): List<RelatedTicketSite> {
        return items.map {
            it.second
        }
    }

    fun getDonorSites(): List<RelatedTicketSite> {
        return items.map {
            it.first
        }
    }


    fun containsPair(codeDonor: String, codeAcceptor: String): Boolean {
        return items.any { it.first.siteCode == codeDonor && it.second.siteCode == codeAcceptor }
    }
}
