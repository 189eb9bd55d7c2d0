/*
 * Shows a vertical list of detail groups, where each row holds a title and a nested list of that
 * group's entries. onCreateViewHolder inflates one row binding per holder. onBindViewHolder passes
 * the group at the position to DetailViewHolder.bind, which builds a new DetailAdapter3 for the
 * nested list on every bind and ties the row's expand-all text to that adapter.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model4.GeneralDetailListGroup
import app.ui.binding2.DetailListGroupItemBinding

class DetailAdapter2(val context: Context, private val details: List<GeneralDetailListGroup>) :
    RecyclerView.Adapter<DetailAdapter2.DetailViewHolder>() {

    override fun onBindViewHolder(
        holder: DetailViewHolder,
        position: Int
    ) {
        holder.bind(details[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DetailViewHolder {
        val binding = DetailListGroupItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return DetailViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return details.size
    }

    inner class DetailViewHolder(private val binding: DetailListGroupItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebuilds the nested list from scratch on each call, so a recycled holder never shows the
         * previous group's entries.
         */
        fun bind(item: GeneralDetailListGroup) {
            binding.apply {
                titleText.text = item.name
                // When data is null, this bind clears the nested adapter and the expand-all listener.
                // Only the title is written.
                item.data?.also { data ->
                    val detailAdapter = DetailAdapter3(context, data)
                    detailRecycler.layoutManager = LinearLayoutManager(detailRecycler.context)
                    detailRecycler.adapter = detailAdapter
                    // The listener captures this bind's adapter, so a tap expands only the entries
                    // shown in this row now.
                    expandAllText.setOnClickListener {
                        detailAdapter.setAllExpanded(true)
                    }
                } ?: run {
                    detailRecycler.adapter = null
                    expandAllText.setOnClickListener(null)
                }
            }
        }

    }

}
