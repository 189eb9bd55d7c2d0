/*
 * Backs an animated expandable list of task groups and their task children, switching between a
 * normal mode and a favorite-editing mode through the expanded flag. In normal mode each child
 * shows a capped counter and opens a task screen on click. In edit mode it shows a star that flips
 * the child's isFavorite in place. addFavoritesGroup collects every favorite child into a new
 * Favorite group at index 0, saves their ids and leaves edit mode, while enableEditMode removes
 * the group at index 0, so the two calls are meant to alternate with addFavoritesGroup first. The
 * Favorite group holds the same child objects as the other groups, so a star toggled in edit mode
 * is seen by the next addFavoritesGroup.
 */
package app.ui5

import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.discuss.setGone
import app.discuss.isDarkMode
import app.discuss.sendAppLog
import app.discuss.setVisible
import app.model4.MyTaskChild
import app.model4.MyTaskGroup
import app.ui.binding2.ItemTodoGroupBinding
import app.ui.binding2.TodoChildBinding
import com.bumptech.glide.Glide
import api.json.PrefsHelper
import id.mit.ineom.android.obj.DebouncedClickListener
import id.mit.ineom.discuss.android.nice.MyTaskActivity
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.MyTask
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ui.AnimatedExpandableListView
import com.bumptech.glide.load.engine.DiskCacheStrategy

class TodoAdapter(private val context: Context, val groups: ArrayList<MyTaskGroup>) : AnimatedExpandableListView.AnimatedAdapter() {

    /**
     * True while in edit mode. enableEditMode sets it, addFavoritesGroup resets it, and only
     * getRealChildView reads it.
     */
    private var expanded = false

    /**
     * Shallow copy of groups taken when edit mode starts: the list is new, but its group objects
     * are shared.
     */
    private var groupsBackup = arrayListOf<MyTaskGroup>()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return 0
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(LayoutIds.item_todo_group, parent, false)

        val binding = ItemTodoGroupBinding.bind(view)

        binding.apply {

            val groupIconData = groups[groupPosition].iconData
            var groupIconUrl = groups[groupPosition].icon

            // Rotation is set in both branches because convertView may come from a row in the
            // other state.
            if (isExpanded) collapseIndicator.rotation = 180f
            else collapseIndicator.rotation = 0f

            groupMargin.visibility = if (groupPosition == 0) View.GONE else View.VISIBLE

            // setMargins takes pixels, so the first group's container gets a 4 px top margin and
            // every other group gets none.
            if (groupPosition == 0) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 4, 0, 0)
                container.layoutParams = params
            }
            else {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 0, 0, 0)
                container.layoutParams = params
            }

            tvTitle.text = groups[groupPosition].title

            // iconData overrides the plain icon with the first dark-mode or light-mode URL, which
            // is null if that list is null or empty.
            if (groupIconData != null) {
                groupIconUrl = if (isDarkMode(context)) groupIconData.iconDarkModeUrl?.firstOrNull() else groupIconData.iconLightModeUrl?.firstOrNull()
            }

            // The fallback is chosen from the plain icon field, not from the resolved URL. For
            // example, the Favorite group, built with icon "", always gets the star tinted with
            // colorPrimary.
            if (groups[groupPosition].icon.isNullOrEmpty()) {

                Glide
                    .with(context)
                    .load(DrawableResources.ic_outline_star)
                    .into(imageIcon)

                ImageViewCompat.setImageTintList(
                    imageIcon,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            ColorResources.colorPrimary
                        )
                    )
                )
            }
            else {

                // options are built but not applied to the request
                val requestOptions = RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)

                Glide
                    .with(context)
                    .load(groupIconUrl)
                    .into(imageIcon)

                // The tint is removed because a reused view may still carry the primary tint from
                // the star branch.
                ImageViewCompat.setImageTintList(imageIcon, null)
            }
        }

        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    /**
     * Logs the group's appId when present. It then opens MyTask with fixed MBP extras if any
     * property value is "MBP", and otherwise opens MyTaskActivity carrying the child's properties,
     * tabs and label.
     */
    private fun onChildClick(
        group: MyTaskGroup,
        child: MyTaskChild,
        adapter: TodoAdapter,
        view: View
    ) {
        group.appId?.also {
            sendAppLog(context, it)
        }
        // A null property list makes the comparison with true fail, so it falls to the
        // MyTaskActivity branch.
        if (child.properties?.any { it.getValue() == "MBP" } == true) {
            val intent = Intent(context, MyTask::class.java)
            intent.putExtra("ticket_type", "RM")
            intent.putExtra("ticket_workscope", "MBP")
            intent.putExtra("actionbar_title", context.getString(StringResourceIds.text_resourcecenter_mbp))
            intent.putExtra("hide_filter_panel", true)
            context.startActivity(intent)
        }
        else {
            val intent = Intent(context, MyTaskActivity::class.java)
            child.properties?.apply {
                intent.putExtra("properties", this)
            }
            child.tabs?.apply {
                intent.putExtra("tabs", this)
            }
            intent.putExtra("actionbar_title", child.label)
            context.startActivity(intent)
        }
    }

    override fun getRealChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {

        val view = convertView ?: LayoutInflater.from(context).inflate(
            LayoutIds.item_todo_child,
            parent,
            false
        )

        val child = getChild(groupPosition, childPosition)

        val parentGroup = getGroup(groupPosition)

        val childBinding = TodoChildBinding.bind(view)

        childBinding.apply {
            menuTitle.text = child.label

            // In edit mode the star toggle changes the child object and its icon directly, without
            // notifying the adapter, and the row itself is made non-clickable.
            if (expanded) {
                favoriteIndicatorContainer.visibility = View.VISIBLE
                favoriteIndicator.setImageResource(if (child.isFavorite) DrawableResources.ic_ineom_outline_star_white_filled else DrawableResources.ic_ineom_outline_star_white)
                favoriteIndicatorContainer.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View) {
                        child.isFavorite = !child.isFavorite
                        favoriteIndicator.setImageResource(if (child.isFavorite) DrawableResources.ic_ineom_outline_star_white_filled else DrawableResources.ic_ineom_outline_star_white)
                    }
                })
                listCounterContainer.visibility = View.GONE
                root.isClickable = false
            }
            else {
                favoriteIndicatorContainer.visibility = View.GONE
                listCounterContainer.visibility = View.VISIBLE

                val counter = child.count
                // Counts above 999 are capped in the label: 1500 shows "999+" and 42 shows "42". A
                // null count hides the label.
                if (counter != null) {
                    listCounter.setVisible()
                    listCounter.text = if (counter > 999) "999+" else child.count.toString()
                } else {
                    listCounter.setGone()
                }

                root.setOnClickListener {
                    onChildClick(parentGroup, child, this@TodoAdapter, it)
                }
            }
        }

        return view
    }

    override fun getRealChildrenCount(groupPosition: Int): Int {
        return groups[groupPosition].taskChild.size
    }

    fun addFavoritesGroup() {
        expanded = false

        // Child ids are stored as strings for the saved preference set.
        val ids = hashSetOf<String>()

        val favoriteGroup = MyTaskGroup(
            appId = 0,
            title = "Favorite",
            icon = "",
            iconData = null,
            taskChild = arrayListOf()
        )

        for (group in groups) {
            for (child in group.taskChild) {
                if (child.isFavorite) {
                    ids.add(child.id.toString())
                    favoriteGroup.taskChild.add(child)
                }
            }
        }

        PrefsHelper.putStringSet2(context, "favorite.todo.mytask.group", ids)

        // Inserting at index 0 moves every other group down one position.
        groups.add(0, favoriteGroup)

        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): MyTaskChild {
        return groups[groupPosition].taskChild[childPosition]
    }

    override fun getGroup(groupPosition: Int): MyTaskGroup {
        return groups[groupPosition]
    }

    fun enableEditMode() {
        expanded = true
        // The backup is taken before the removal below, so it still includes the group at index 0.
        groupsBackup = ArrayList(groups)

        // Removes whatever sits at index 0, which is where addFavoritesGroup puts the Favorite
        // group. The empty check keeps removeAt from throwing on an empty list.
        if (groups.isNotEmpty()) groups.removeAt(0)

        notifyDataSetChanged()
    }
}
