/*
 * A horizontal tab strip built on a RecyclerView. Construction inflates the layout into this view
 * and attaches a TabAdapter over menuItems with a horizontal LinearLayoutManager. setMenu hands
 * items to that adapter, setActiveIndicator selects and scrolls to a tab, and setBackground colors
 * the inflated tab layout.
 */
package id.mit.ineom.m.android.ui_components

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CustomTabLayoutBinding
import app.ui4.TabAdapter
import id.mit.ineom.m.android.StyleableIds

class IneomTabLayout(
    context: Context?,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private lateinit var binding: CustomTabLayoutBinding

    /**
     * Declared above the init block so it is already initialized when setupRecyclerView passes it
     * to the adapter.
     */
    private var menuItems: MutableList<TabMenuItem> = ArrayList()
    private lateinit var tabMenuItemAdapter: TabAdapter

    init {
        // attachToParent is true, so the inflated layout becomes a child of this LinearLayout.
        binding = CustomTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        val tabMenu = binding.tabMenu
        setupRecyclerView(tabMenu)

        if(context != null) {
            // The TypedArray is recycled right away to return it to the pool.
            val styledAttributes = context.obtainStyledAttributes(attrs, StyleableIds.IneomTabLayout, 0, 0)

            styledAttributes?.recycle()
        }

    }

    fun setMenu(argTabMenuItem: List<TabMenuItem>) {
        tabMenuItemAdapter.addItems(argTabMenuItem)
    }

    /**
     * color is a color resource id, not an ARGB value. API 23+ uses the overload that takes a
     * theme (null here), and older versions use the single-argument form.
     */
    fun setBackground(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.tabLayout.setBackgroundColor(context.resources.getColor(color,null))
        } else {
            binding.tabLayout.setBackgroundColor(context.resources.getColor(color))
        }
    }

    data class TabMenuItem (
        val title: String,
        val icon: Drawable,
        var active: Boolean,
        val color: Int,
    )

    /**
     * The adapter must be assigned before bindAdapterClicks, because that method reads the
     * lateinit tabMenuItemAdapter.
     */
    fun setupRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        tabMenuItemAdapter = TabAdapter(menuItems, context, layoutManager)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = tabMenuItemAdapter
        bindAdapterClicks()
    }

    interface OnTabItemClickListener {
    }
    private fun bindAdapterClicks() {
        tabMenuItemAdapter.setOnTabSelectedListener(object : TabAdapter.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                // Handle item click
                mTabItemClickListener?.let {
                }
            }
        })
    }

    private var mTabItemClickListener: OnTabItemClickListener? = null

    fun setOnTabItemClickListener(tabItemClickListener: OnTabItemClickListener?) {
    }

    /**
     * Scrolling after selecting keeps the newly selected tab visible when the strip is wider than
     * the screen.
     */
    fun setActiveIndicator(position: Int) {
        tabMenuItemAdapter.selectPosition(position)
        binding.tabMenu.scrollToPosition(position)
    }

}
