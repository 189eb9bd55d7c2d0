/*
 * Binds DashboardGroupData items into one of three card layouts and reports card clicks as an id
 * and title through OnItemClickListener. getItemViewType picks the layout for each item, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then calls the bind of
 * whichever holder class it receives. The nested and card holders take their icon from
 * dashboardGroupCode through resolveGroupIcon, while the simple holder loads its image from the
 * item data.
 */
package app.ui5

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.discuss.loadImage
import app.model4.DashboardGroupData
import app.ui.binding2.DashboardGroupGridBinding
import app.ui.binding2.DashboardGroupItemBinding
import app.ui.binding2.ItemDashboardGroupNoDetailBinding

import id.mit.ineom.m.android.DrawableResources

class GroupItemAdapter(
    private val groupItem: ArrayList<DashboardGroupData>,
    private val adapterViewType: String?,
    private val mContext: Context,
) : RecyclerView.Adapter<GroupItemAdapter.BaseItemViewHolder<*>>() {
    companion object

    /**
     * Read when a card is clicked rather than at bind time, so setting it after binding still
     * reaches already-bound cards. While it is null, clicks do nothing.
     */
    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<*> {
        // View type 2 has no branch of its own and lands in else, giving the card layout without
        // details. Any type other than 1 or 3 does the same.
        val holder = when (viewType) {
            1 -> {
                val binding = DashboardGroupItemBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false,
                )
                NestedListViewHolder(binding)
            }

            3 -> {
                val simpleBinding = DashboardGroupGridBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false,
                )
                SimpleItemViewHolder(simpleBinding)
            }

            else -> {
                val cardBinding = ItemDashboardGroupNoDetailBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false,
                )
                CardItemViewHolder(cardBinding)
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder<*>, position: Int) {
        // The list is held by reference, so position must index the current groupItem; changes to
        // the list need a notify call first.
        val data = groupItem[position]

        when (holder) {
            is NestedListViewHolder -> {
                holder.bind(data, position)
            }

            is CardItemViewHolder -> {
                holder.bind(data, position)
            }

            is SimpleItemViewHolder -> {
                holder.bind(data, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return groupItem.size
    }

    /**
     * Example: an item with one prop gives 1 whatever the adapter type. With empty or null props,
     * an adapter type of "default" gives 2 because case is ignored, and null or any other type
     * gives 3.
     */
    override fun getItemViewType(position: Int): Int {
        val data = groupItem[position]
        val isAdapterTypeDefault: Boolean =
            adapterViewType.equals("DEFAULT", true)
        val isDataNested = !data.dashboardGroupProps.isNullOrEmpty()

        return if (isDataNested) {
            1
        } else {
            if (isAdapterTypeDefault) {
                2
            } else {
                3
            }
        }
    }

    /**
     * Any code not listed, including an empty one, falls back to the live MSI drawable.
     */
    private fun resolveGroupIcon(groupCode: String): Drawable? {
        return when (groupCode) {
            "SYANTIC_LIVE_MSI" -> {
                ContextCompat.getDrawable(mContext, DrawableResources.ic_nice_colored_syantic_live_msi)
            }

            "SYANTIC_EXECUTIVE_SUMMARY" -> {
                ContextCompat.getDrawable(mContext, DrawableResources.ic_nice_colored_syantic_problem_management)
            }

            "SYANTIC_KPI" -> {
                ContextCompat.getDrawable(mContext, DrawableResources.ic_nice_colored_syantic_kpi_statistic)
            }

            "SYANTIC_INCIDENT_STATISTIC" -> {
                ContextCompat.getDrawable(mContext, DrawableResources.ic_nice_colored_syantic_incident_management)
            }

            else -> {
                ContextCompat.getDrawable(mContext, DrawableResources.ic_nice_colored_syantic_live_msi)
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Common base class for the three holders. onBindViewHolder tells them apart with is checks,
     * so a new holder class needs its own branch there or it will bind nothing.
     */
    abstract class BaseItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class NestedListViewHolder(private val binding: DashboardGroupItemBinding) :
        BaseItemViewHolder<DashboardGroupData>(binding.root) {
        fun bind(data: DashboardGroupData, itemPosition: Int) {
            binding.dashboardGroupName.text = data.dashboardGroupTitle

            // The props list is hidden when the item has no props, so a recycled holder does not
            // show an empty area.
            binding.propsRecycler.visibility = if (
                data.dashboardGroupProps.isNullOrEmpty()
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // A null group code passes null to setImageDrawable, which clears any icon left over
            // from an earlier bind.
            binding.icon.setImageDrawable(data.dashboardGroupCode?.let {
                resolveGroupIcon(it)
            })

            // id and title are read from the item captured at bind. If either is null, the click
            // is dropped instead of being reported.
            binding.cardView.setOnClickListener {
                val id = data.dashboardGroupId
                val title = data.dashboardGroupTitle

                if (id != null && title != null) {
                    listener?.onItemClick(id, title)
                }
            }

            // Each bind gives the props list a fresh vertical LinearLayoutManager and a fresh
            // GroupAdapter. Null props leave the list with no adapter.
            binding.propsRecycler.layoutManager = LinearLayoutManager(this@GroupItemAdapter.mContext)
            binding.propsRecycler.adapter = data.dashboardGroupProps?.let {
                GroupAdapter(
                    it,
                    this@GroupItemAdapter.mContext,
                )
            }
        }
    }

    inner class CardItemViewHolder(private val binding: ItemDashboardGroupNoDetailBinding) :
        BaseItemViewHolder<DashboardGroupData>(binding.root) {
        /**
         * Same title, icon and click handling as the nested holder, but with no props list.
         */
        fun bind(data: DashboardGroupData, itemPosition: Int) {
            binding.dashboardGroupName.text = data.dashboardGroupTitle
            binding.icon.setImageDrawable(data.dashboardGroupCode?.let {
                resolveGroupIcon(it)
            })

            binding.cardView.setOnClickListener {
                val id = data.dashboardGroupId
                val title = data.dashboardGroupTitle

                if (id != null && title != null) {
                    listener?.onItemClick(id, title)
                }
            }
        }
    }

    inner class SimpleItemViewHolder(private val binding: DashboardGroupGridBinding) :
        BaseItemViewHolder<DashboardGroupData>(binding.root) {
        fun bind(data: DashboardGroupData, itemPosition: Int) {
            binding.title.text = data.dashboardGroupTitle
            binding.subtitle.text = data.dashboardGroupSubtitle

            // The image comes from data.dashboardGroupIcons rather than from resolveGroupIcon, so this layout
            // ignores the group code.
            binding.icon.loadImage(this@GroupItemAdapter.mContext, data.dashboardGroupIcons)

            // The click target here is rootCard rather than cardView, with the same null rule for
            // id and title.
            binding.rootCard.setOnClickListener {
                val id = data.dashboardGroupId
                val title = data.dashboardGroupTitle

                if (id != null && title != null) {
                    listener?.onItemClick(id, title)
                }
            }
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(dashboardGroupId: String, dashboardGroupName: String)
    }
}
