/*
 * Shows a list of approval groups. Each group is a header row with a title and icon that expands
 * to reveal a nested list of its approval items, backed by its own ApprovalItemAdapter. Expansion
 * state is stored on each ApprovalGroup, so a header click flips the flag and rebinding restores
 * it. rebuildFavorites and collapseAll switch between two modes by changing the shared groups list
 * in place: the first puts a built Favorite group in front and turns favorite mode off, and the
 * second drops index 0 and turns favorite mode on.
 */
package app.ui5

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discuss.isDarkMode
import app.model4.ApprovalGroup
import api.json.PrefsHelper
import app.ui.binding2.ItemTodoGroupBinding
import com.bumptech.glide.Glide
import id.mit.ineom.m.android.ColorRes as AppColors
import id.mit.ineom.m.android.DrawableResources
import androidx.core.content.ContextCompat

class GroupAdapter2(
    val context: Context,
    groupList: ArrayList<ApprovalGroup>
) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    /**
     * This is the caller's list itself, not a copy, so inserts and removals below also change it
     * for the caller.
     */
    private val groups = groupList
    private var collapsed: Boolean = false
    private var savedGroups: ArrayList<ApprovalGroup> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun rebuildFavorites() {
        collapsed = false
        // Ids go into a set, so a duplicate id is stored once, while favList keeps every favorite
        // child in group order. For example, groups A{1 fav, 2} and B{3 fav} give ids {"1","3"}
        // and a Favorite group with children 1 and 3.
        val favStore = HashSet<String>()
        val favList = ApprovalGroup(
            appId = 0,
            title = "Favorite",
            icon = "",
            iconData = null,
            approvalChild = ArrayList(),
        )
        for (i in groups) {
            for (j in i.approvalChild) {
                if (j.isFavorite) {
                    favStore.add(j.id.toString())
                    favList.approvalChild.add(j)
                }
            }
        }

        for (i in groups) {
            i.isFavoriteMode = false
        }

        PrefsHelper.putStringSet2(context, "favorite.todo.approval.group", favStore)
        // The Favorite group is inserted at the front because collapseAll removes index 0.
        groups.add(0, favList)
        notifyDataSetChanged()
    }

    inner class GroupViewHolder(
        private val binding: ItemTodoGroupBinding
    ) : BaseViewHolder<ApprovalGroup>(binding.root) {

        private fun onHeaderClick(item: ApprovalGroup, holder: GroupViewHolder, view: View) {
            // The flag lives on the model, not the holder, so it survives recycling and bind
            // reapplies it.
            item.isExpanded = !item.isExpanded

            holder.binding.collapseIndicator.apply {
                rotation = if (item.isExpanded) 180f else 0f
            }

            holder.binding.expandableDetail.apply {
                setExpanded(item.isExpanded)
            }
        }

        fun bind(item: ApprovalGroup, itemPosition: Int) {
            val iconData = item.iconData
            var icon = item.icon

            binding.collapseIndicator.apply {
                rotation = if (item.isExpanded) 180f else 0f
            }

            binding.expandableDetail.apply {
                setExpanded(item.isExpanded)
                setDuration(0)
            }

            binding.nestedListDetailRecycler.apply {
                // A new item adapter is built on every bind from this group's children, app id and
                // favorite mode, so changes show after the next refresh.
                val subAdapter = ApprovalItemAdapter(context, item.approvalChild).apply {
                    setAppId(item.appId)
                    setShowFavorite(item.isFavoriteMode)
                }

                layoutManager = LinearLayoutManager(context)
                adapter = subAdapter
            }

            val holder = this
            binding.container.setOnClickListener { view ->
                onHeaderClick(item, holder, view)
            }

            // The first row hides the group separator and gets a 4-pixel top margin, because
            // setMargins takes pixels. Every other row shows the separator with no margin. Both
            // branches set new params because holders are reused across positions.
            if (itemPosition == 0) {
                binding.groupMargin.visibility = View.GONE

                val params =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                params.setMargins(0, 4, 0, 0)
                binding.container.layoutParams = params
            } else {
                binding.groupMargin.visibility = View.VISIBLE

                val params =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                params.setMargins(0, 0, 0, 0)
                binding.container.layoutParams = params
            }
            binding.tvTitle.text = item.title

            iconData?.apply {
                icon = if (context.isDarkMode()) {
                    iconDarkModeUrl
                } else {
                    iconLightModeUrl
                }.toString()
            }

            // The branch tests item.icon, not the theme URL chosen above. A non-empty icon loads
            // that URL with the tint cleared, and a recycled holder may still carry the star's
            // tint. An empty icon falls back to the star tinted with the primary color.
            if (item.icon.isNotEmpty()) {
                Glide
                    .with(context)
                    .load(icon)
                    .into(binding.imageIcon)
                ImageViewCompat
                    .setImageTintList(binding.imageIcon, null)
            } else {
                Glide
                    .with(context)
                    .load(DrawableResources.ic_outline_star) // default icon
                    .into(binding.imageIcon)
                ImageViewCompat
                    .setImageTintList(
                        binding.imageIcon,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                AppColors.colorPrimary
                            )
                        )
                    )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemTodoGroupBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = groups[position]
        if (holder is GroupViewHolder) holder.bind(item, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun collapseAll() {
        collapsed = true
        // This takes a shallow snapshot of the list before the first group is dropped.
        savedGroups = ArrayList(groups)
        if (groups.isNotEmpty()) {
            // Whatever sits at index 0 is removed, which is the Favorite group only if
            // rebuildFavorites ran last. The guard avoids an IndexOutOfBoundsException on an empty
            // list.
            groups.removeAt(0)
        }
        for (i in groups)
            i.isFavoriteMode = true
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = groups.size
}
