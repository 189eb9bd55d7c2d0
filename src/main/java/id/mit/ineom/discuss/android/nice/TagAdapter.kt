/*
 * Shows one row per DiscussTagGroup: its label, a nested list of its tags and an overflow menu
 * with a single Edit entry. Events from the nested TagListAdapter are passed upward. Tag clicks go
 * to clickListener with the group position, while leaf actions and the Edit choice go to the
 * optional OnTagActionListener with the group position, tag, child position and code. mContext is
 * captured in onCreateViewHolder, and the popup menu uses it.
 */
package id.mit.ineom.discuss.android.nice

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DiscussTagGroupBinding
import app.ui5.TagListAdapter
import app.model4.DiscussTag
import app.model4.DiscussTagGroup

class TagAdapter(
    private val tagList: ArrayList<DiscussTagGroup>,
    private val clickListener: (DiscussTag, Int) -> Unit
) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    /**
     * Assigned in onCreateViewHolder before any holder exists, so showPopupMenu can read it.
     */
    private lateinit var mContext: Context

    interface OnTagActionListener {
        fun onTagAction(position: Int, tag: DiscussTag?, childPos: Int, code: String?)
    }

    /**
     * Stays null until setListener is called; events are then dropped through the safe calls.
     */
    private var listener: OnTagActionListener? = null

    fun setListener(listener: OnTagActionListener) {
        this.listener = listener
    }

    inner class TagViewHolder(private val binding: DiscussTagGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DiscussTagGroup, position: Int) {
            binding.tvTitle.text = item.label

            val detailList = item.data
            // When a group has null data, only the title is set.
            if (detailList != null) {
                // The group position is captured at bind time; the child's layoutPosition is
                // ignored.
                val leafAdapter = TagListAdapter(detailList) { tag, layoutPosition ->
                    clickListener(tag, position)
                }
                leafAdapter.setCompact(true)

                // Set the listener on the leaf adapter to bridge the event up
                leafAdapter.setTagActionListener(object : TagListAdapter.TagActionListener {
                    override fun onTagAction(tag: DiscussTag, childPos: Int, code: String) {
                        listener?.onTagAction(position, tag, childPos, code)
                    }
                })

                binding.detailRecycler.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = leafAdapter
                }

                binding.icMore.setOnClickListener { view ->
                    showPopupMenu(view, detailList, position)
                }
            }
        }

        private fun showPopupMenu(view: View, detailList: ArrayList<DiscussTag>, position: Int) {
            val popup = PopupMenu(mContext, view,
                Gravity.BOTTOM,
                androidx.appcompat.R.attr.actionOverflowMenuStyle, 0)

            // Item id 100 is the only entry and is matched in the click handler below.
            popup.menu.add(0, 100, 1, "Edit")

            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    100 -> {
                        // Pick the tag with the highest version number
                        val latestTag = detailList.maxByOrNull { it.versionNumber }
                        latestTag?.let {
                            // Trigger Edit flow
                            listener?.onTagAction(position, it, -1, "EDIT")
                        }
                    }
                }
                // Reports every item click as handled.
                true
            }
            popup.show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        mContext = parent.context
        val binding = DiscussTagGroupBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return TagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // The adapter position is passed along as the group index used in every upward event.
        holder.bind(tagList[position], position)
    }

    override fun getItemCount(): Int = tagList.size
}
