/*
 * Lists discussion messages, each showing the sender's name and a message body rendered from HTML.
 * Tapping a row reports that message's data id to the listener set through setListener.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discuss.toSpannedHtml
import app.model4.DiscussData
import app.ui.binding2.ItemFloatingMessageBinding

class DiscussionAdapter(private val data : ArrayList<DiscussData>) :
    RecyclerView.Adapter<DiscussionAdapter.DiscussionViewHolder>() {

    private var context: Context? = null

    // Define the interface for callback
    interface OnDiscussionSelectedListener {
        fun onDiscussionSelected(discussContentId: String)
    }

    private var listener: OnDiscussionSelectedListener? = null

    // Method to set the listener
    fun setListener(listener: OnDiscussionSelectedListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: DiscussionViewHolder, position: Int) {
        val discussion = data[position]
        holder.binding.apply {
            // displayedValue is treated as HTML markup, so its tags become styling rather than
            // visible text.
            contentMessage.text = discussion.displayedValue.toSpannedHtml()
            messageSender.text = discussion.fullName
            // The click handler is replaced on each bind, so it reports the id of the item now
            // shown at this position.
            container.setOnClickListener {
                listener?.onDiscussionSelected(discussion.dataId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): DiscussionViewHolder {
        context = parent.context
        return DiscussionViewHolder(
            ItemFloatingMessageBinding.inflate(
                LayoutInflater.from(parent.context),parent,false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class DiscussionViewHolder(val binding: ItemFloatingMessageBinding)
        : RecyclerView.ViewHolder(binding.root)
}
