/*
 * Lists change log entries, each with a title, a release date, an expandable HTML message and a
 * download button that passes the entry to clickListener. The expansion state is stored on each
 * ChangeLog's isExpanded field, so a rebound holder restores it from the item.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discuss.toSpannedHtml
import app.model4.ChangeLog
import app.ui.binding2.ItemChangeLogBinding

class VersionAdapter(
    private val versionList: List<ChangeLog>,
    val clickListener: (ChangeLog) -> Unit
): RecyclerView.Adapter<VersionAdapter.VersionViewHolder>() {
    private lateinit var context: Context

    override fun onBindViewHolder(holder: VersionViewHolder, position: Int) {
        holder.bind(versionList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VersionViewHolder {
        context = parent.context
        val binding = ItemChangeLogBinding.inflate(LayoutInflater.from(context), parent, false)
        return VersionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return versionList.size
    }

    inner class VersionViewHolder(private var binding: ItemChangeLogBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChangeLog, position: Int) {
            binding.title.text = "Version ${item.versionName}"
            binding.caption.text = item.releaseDate
            binding.expandableDetail.setExpanded(item.isExpanded)
            // 180 degrees marks the indicator as expanded, 0 as collapsed.
            binding.collapseIndicator.rotation = if(item.isExpanded) 180f else 0f
            binding.textMessage.text = item.message?.toSpannedHtml()

            // Only entries with a message can be expanded
            if(!item.message.isNullOrEmpty()) {
                binding.mainContainer.setOnClickListener {
                    // The item is changed in place, so the new state survives scrolling away and
                    // back.
                    item.isExpanded = !item.isExpanded
                    binding.collapseIndicator.rotation = if(item.isExpanded) 180f else 0f
                    binding.expandableDetail.setExpanded(item.isExpanded)
                }
            } else {
                // Clearing the listener matters because holders are reused: a holder last bound to
                // an entry with a message would otherwise keep toggling this one.
                binding.mainContainer.setOnClickListener(null)
            }

            binding.btnDownload.setOnClickListener {
                clickListener(item)
            }
        }
    }
}
