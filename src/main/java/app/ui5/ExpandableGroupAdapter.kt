/*
 * Lists people as collapsible cards whose body is a nested list of two detail rows built from each
 * person's numbers. The expanded flag lives on each PersonDetail, so it survives view recycling
 * and is reapplied on every bind. The card's click handler flips that flag and updates the
 * indicator and panel directly.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model4.GeneralExpandableListChild
import app.model4.PersonDetail
import app.ui.binding2.ExpandableNestedListBinding

class ExpandableGroupAdapter(
    private val itemList: ArrayList<PersonDetail>
) : RecyclerView.Adapter<ExpandableGroupAdapter.ExpandableGroupViewHolder>() {

    /**
     * Set in onCreateViewHolder, which RecyclerView calls before binding the holder, so bind can
     * read it.
     */
    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandableGroupViewHolder {
        mContext = parent.context
        val binding = ExpandableNestedListBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ExpandableGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExpandableGroupViewHolder, position: Int) {
        val currentItem = itemList[position]
        holder.bind(currentItem)
    }

    override fun getItemCount() = itemList.size

    inner class ExpandableGroupViewHolder(private val binding: ExpandableNestedListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentItem: PersonDetail) {
            with (binding) {
                val detailAdapter: DetailListAdapter
                title.text = currentItem.name
                expandableDetail.setExpanded(currentItem.isExpanded)
                // The indicator is turned 180 degrees while expanded and back to 0 when collapsed.
                collapseIndicator.rotation = if (currentItem.isExpanded) 180f else 0f

                val initialList = arrayOf(
                    GeneralExpandableListChild("", "Nomor HP", currentItem.no_hp),
                    GeneralExpandableListChild("", "Nomor KTP", currentItem.no_ktp)
                )

                with (nestedListDetailRecycler) {
                    // A new nested adapter is built on every bind, so a recycled card always shows
                    // the current person's rows. No setViewTypeCode call follows, so these rows
                    // use the plain detail layout unless their styles name another.
                    detailAdapter = DetailListAdapter(mContext, arrayListOf(*initialList))
                    layoutManager = LinearLayoutManager(context)
                    adapter = detailAdapter
                }

                // The listener is replaced on each bind, so it toggles the item bound last; no
                // notify is sent because the views are updated in place.
                card.setOnClickListener {
                    // Toggle the expanded state
                    currentItem.isExpanded = !currentItem.isExpanded
                    collapseIndicator.rotation = if (currentItem.isExpanded) 180f else 0f
                    expandableDetail.setExpanded(currentItem.isExpanded)
                }
            }
        }
    }
}
