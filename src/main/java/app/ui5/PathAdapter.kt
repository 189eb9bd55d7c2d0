/*
 * Renders a breadcrumb trail of (Int, String) pairs, one label per entry, with a chevron after
 * every entry except the last. A tap on any label except the last goes to the optional listener
 * with the pair and its position. The last entry ignores taps. onCreateViewHolder stores the
 * context in mContext for the dp conversions in bind.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discuss.dpToPx
import app.discuss.setGone
import app.discuss.setVisible
import app.ui.binding2.CurrentFolderPathItemBinding

class PathAdapter(val itemList: ArrayList<Pair<Int, String>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var mContext: Context
    private var listener: ((Pair<Int, String>, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Pair<Int, String>, Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ChevronViewHolder is ever created, so this check always passes.
        if (holder is ChevronViewHolder) holder.bind(itemList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        return ChevronViewHolder(CurrentFolderPathItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ChevronViewHolder(private val binding: CurrentFolderPathItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(position: Int, item: Pair<Int, String>, view: View) {
            // lastIndex is read when the tap happens, not when the row was bound.
            if (position != itemList.lastIndex) listener?.invoke(item, position)
        }

        fun bind(item: Pair<Int, String>, position: Int) {
            binding.label.text = item.second
            if (position == itemList.lastIndex) {
                // For example, a lone entry (position 0, which is also the last) gets 18dp left
                // and 20dp right padding and no chevron. A middle entry gets 8dp on both sides and
                // a chevron.
                binding.label.setPadding(dpToPx(if (position == 0) 18 else 8, mContext), dpToPx(8, mContext), dpToPx(20, mContext), dpToPx(8, mContext))
                binding.icChevron.setGone()
            } else {
                binding.label.setPadding(dpToPx(if (position == 0) 18 else 8, mContext), dpToPx(8, mContext), dpToPx(8, mContext), dpToPx(8, mContext))
                binding.icChevron.setVisible()
            }
            binding.label.setOnClickListener { onItemClick(position, item, it) }
        }
    }
}
