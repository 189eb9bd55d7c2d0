/*
 * Lists menu groups, each as a title row above a nested grid of its menuItems served by an
 * AppMenuAdapter built on every bind. The group at position 0 uses a horizontal row. Later groups
 * use a SpannedGridLayoutManager with item.width columns, whose item sizes come from the nested
 * adapter's view types. Groups without items are hidden and given zero-size layout params, so they
 * take no space. A settings icon can appear on a group that has items and either sits at position
 * 0 or follows an empty group, and a stored preference limits it to a single showing.
 */
package app.ui5

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.model4.Application2
import app.model4.MenuGroupModel
import app.ui.binding2.AppsMenuGroupBinding
import app.viewmodel2.SizeInfo

import api.json.PrefsHelper

import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.discuss.android.nice.SpannedGridLayoutManager

class MenuGroupAdapter(
    private val menuGroupList: ArrayList<MenuGroupModel>,
    private val context: Context,
    private val appHeight: Int,
    private val longClickListener: (View, Application2, Int) -> Unit,
    private val onSettingClicked: () -> Unit,
) : RecyclerView.Adapter<MenuGroupAdapter.MenuGroupViewHolder>() {
    /**
     * Passed into each nested adapter during onBindViewHolder, so a listener set later reaches
     * only groups bound after that.
     */
    private var listener: AppMenuAdapter.DataListener? = null
    /**
     * Uses the system display density rather than the context's. Example: at density 2, 16 dp
     * gives 32.0 px.
     */
    private fun dpToPx(dp: Int): Float {
        return (dp * Resources.getSystem().displayMetrics.density)
    }

    override fun onBindViewHolder(holder: MenuGroupViewHolder, position: Int) {
        val item = menuGroupList[position]

        holder.binding.tvLabel.text = item.menuGroupLabel

        // Example: item counts [0, 3, 2] make position 1 qualify because its previous group is
        // empty, while position 2 does not. Counts [4, 0, 5] make positions 0 and 2 qualify.
        val isFirstShown = (
                position == 0 &&
                        item.menuItems.size > 0
                ) ||
                (
                        position > 0 &&
                                item.menuItems.size > 0 &&
                                menuGroupList[position - 1].menuItems.size < 1
                        )

        if (isFirstShown) {
            // The settings icon is shown only once; the preference remembers that it was shown
            if (!PrefsHelper.getBoolean(context, "apps.setting.icon.shown", false)) {
                // The flag is written before the icon is shown, so any later bind, even of this
                // same position, hides the icon again.
                PrefsHelper.putBoolean2(context, "apps.setting.icon.shown", true)
                holder.binding.iconGrid.visibility = View.VISIBLE
                holder.binding.iconGrid.setImageResource(DrawableResources.ic_ineom_glyph_setting)
            } else {
                holder.binding.iconGrid.visibility = View.GONE
            }
        } else {
            holder.binding.iconGrid.visibility = View.GONE
        }

        // Only the first group sits flush at the top; every other title gets 16 dp of top padding
        // to separate it from the grid above.
        if (position == 0) {
            holder.binding.containerTitle.setPadding(
                0,
                0,
                0,
                0,
            )
        } else {
            holder.binding.containerTitle.setPadding(
                0,
                dpToPx(16).toInt(),
                0,
                0,
            )
        }

        // Set on every bind, apart from the icon's visibility, so a tap on the container calls
        // onSettingClicked even when the icon is hidden.
        holder.binding.iconContainer.setOnClickListener {
            onSettingClicked()
        }

        if (item.menuItems.size > 0) {
            holder.binding.root.visibility = View.VISIBLE
            // Full-width wrap-content params are restored here because the empty-group branch
            // below replaces them with 0x0. Without this, a holder whose group gains items would
            // stay collapsed.
            holder.binding.root.layoutParams =
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val layoutManager = SpannedGridLayoutManager(
                context,
                SpannedGridLayoutManager.Orientation.VERTICAL,
                item.width,
            )
            val horizontalLayoutManager = LinearLayoutManager(context)
            horizontalLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

            // Adapter
            val menuGroupMenuAdapter = AppMenuAdapter(
                item.menuItems,
                context,
                position == 0,
            ) { view, app, _ ->
                longClickListener(view, app, position)
            }

            // Set before the adapter is attached to a RecyclerView, since stable ids can't be
            // switched on once an adapter has observers.
            menuGroupMenuAdapter.setHasStableIds(true)

            listener?.let {
                menuGroupMenuAdapter.setDataListener(it)
            }

            // Example: appHeight 60 at density 2 gives 120 + 44 = 164 px per item cell.
            val itemSize = dpToPx(appHeight) + dpToPx(22)
            // Nested view types 2, 4 and 5 get a height of itemSize * 2, types 1 and 3 get
            // itemSize, and any other type gets SizeInfo(1, 1) with no explicit height. The lookup
            // only matters for groups after position 0, which use this layout manager.
            layoutManager.spanSizeLookup = (
                SpannedGridLayoutManager.SpanSizeLookup { i ->
                    when {
                        menuGroupMenuAdapter.getItemViewType(i) == 1 -> {
                            SizeInfo(
                                1,
                                1,
                                itemSize,
                            )
                        }

                        menuGroupMenuAdapter.getItemViewType(i) == 2 -> {
                            SizeInfo(
                                2,
                                2,
                                itemSize * 2,
                            )
                        }

                        menuGroupMenuAdapter.getItemViewType(i) == 3 -> {
                            SizeInfo(
                                2,
                                1,
                                itemSize,
                            )
                        }

                        menuGroupMenuAdapter.getItemViewType(i) == 4 -> {
                            SizeInfo(
                                3,
                                2,
                                itemSize * 2,
                            )
                        }

                        menuGroupMenuAdapter.getItemViewType(i) == 5 -> {
                            SizeInfo(
                                4,
                                2,
                                itemSize * 2,
                            )
                        }

                        else -> {
                            SizeInfo(
                                1,
                                1,
                            )
                        }
                    }
                }
            )

            // Menu Grid
            if (holder.binding.rvGridMenu.itemDecorationCount < 1) {
                holder.binding.rvGridMenu.addItemDecoration(SpaceItemDecoration(10))
            }
            // Setting changeDuration to 0 stops change animations from cross-fading items when the
            // nested list is updated.
            holder.binding.rvGridMenu.itemAnimator?.changeDuration = 0L
            holder.binding.rvGridMenu.layoutManager =
                if (position == 0) horizontalLayoutManager else layoutManager
            holder.binding.rvGridMenu.adapter = menuGroupMenuAdapter

            val gridLayoutParams = holder.binding.rvGridMenu.layoutParams
            // The height is a small padding plus itemSize per row of item.height. Example with
            // itemSize 164 at density 2: a height of 1 gives 20 + 164 = 184 px, and a height of 2
            // gives 16 + 328 = 344 px.
            gridLayoutParams.height = (
                    if (item.height == 1) {
                        dpToPx(10)
                    } else {
                        dpToPx(8)
                    }
                    ).toInt() + (itemSize * item.height).toInt()
            holder.binding.rvGridMenu.layoutParams = gridLayoutParams
        } else {
            holder.binding.root.visibility = View.GONE
            // Zero-size params together with GONE keep an empty group from taking any room in the
            // list.
            holder.binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuGroupViewHolder {
        val binding = AppsMenuGroupBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false,
        )
        return MenuGroupViewHolder(binding)
    }

    fun setOnItemClickListener(listener: AppMenuAdapter.DataListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return menuGroupList.size
    }

    /**
     * The id comes from menuGroupId, so two groups with the same menuGroupId would share one id.
     */
    override fun getItemId(position: Int): Long {
        return menuGroupList[position].menuGroupId.toLong()
    }

    /**
     * Each position gets its own view type, so holders are never shared between positions through
     * the recycled view pool.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class MenuGroupViewHolder(val binding: AppsMenuGroupBinding) : RecyclerView.ViewHolder(
        binding.root,
    )

    /**
     * Adds space pixels, not dp, on the left and right of every item and nothing above or below.
     * With 10, neighbouring items end up 20 px apart.
     */
    class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(space, 0, space, 0)
        }
    }
}
