/*
 * Hosts a horizontally scrolling tab strip in which the inflated layout's RecyclerView gets a
 * SimpleTabAdapter. The adapter's tab-selected callbacks are forwarded to one registered
 * OnTabItemClickListener. Construction inflates the binding and wires the adapter, after which the
 * public methods change tabs, selection and background through that binding and adapter.
 */
package id.mit.ineom.m.android.nice.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CustomTabLayoutBinding
import id.mit.ineom.m.android.StyleableIds
import tabs.adapter.SimpleTabAdapter

class SimpleTabLayout (
    context: Context?, attrs: AttributeSet?
): LinearLayout(context, attrs) {

    /**
     * Empty when it is handed to the adapter during setup.
     */
    private val menuItems: ArrayList<TabMenuItem> = arrayListOf()
    /**
     * Only one listener is held, and both setters overwrite it; while it is null, tab selections
     * are dropped.
     */
    private var tabItemClickListener: OnTabItemClickListener? = null
    private lateinit var binding: CustomTabLayoutBinding
    /**
     * Assigned only in setupTabMenu, which runs only when the constructor gets a non-null context;
     * otherwise setActiveIndicator and setMenu throw on access.
     */
    private lateinit var tabMenuItemAdapter: SimpleTabAdapter

    init {
        initialize(context, attrs, 0, 0)
    }

    private fun setupTabMenu(rvMenuTab: RecyclerView, context: Context) {
        // A horizontal orientation lays the tabs out in a single row that scrolls sideways.
        val mLayoutManager = LinearLayoutManager(context).apply {
            setOrientation(RecyclerView.HORIZONTAL)
        }
        val tabAdapter = SimpleTabAdapter(menuItems, context, mLayoutManager)

        tabMenuItemAdapter = tabAdapter

        rvMenuTab.layoutManager = mLayoutManager
        rvMenuTab.adapter = tabMenuItemAdapter
        tabMenuItemAdapter.setOnTabSelectedListener { position ->

            dispatchTabItemClick(position)
        }
    }

    private fun dispatchTabItemClick(position: Int) {
        tabItemClickListener?.onTabItemClick(position)
    }

    private fun initialize(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Passing true attaches the inflated views as children of this LinearLayout.
        binding = CustomTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        context?.let { ctx -> setupTabMenu(binding.tabMenu, ctx) }
        context?.obtainStyledAttributes(attrs, StyleableIds.IneomTabLayout, defStyleAttr, 0)?.recycle()
    }

    /**
     * Marks the tab as selected in the adapter, then scrolls the strip so that position is
     * visible.
     */
    fun setActiveIndicator(position: Int) {
        tabMenuItemAdapter.selectTab(position)
        binding.tabMenu.scrollToPosition(position)
    }

    /**
     * The argument is a color resource id, not an ARGB value; from API 23 it resolves with no
     * theme, and earlier through the deprecated overload.
     */
    fun setBackground(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            binding.tabLayout.setBackgroundColor(context.resources.getColor(color, null))
        } else {
            @Suppress("DEPRECATION")
            binding.tabLayout.setBackgroundColor(context.resources.getColor(color))
        }
    }

    fun setMenu(argTabMenuItem: ArrayList<TabMenuItem>) {
        tabMenuItemAdapter.replaceTabs(argTabMenuItem)
    }

    fun interface OnTabItemClickListener {
        fun onTabItemClick(index: Int)
    }

    fun setOnTabItemClickListener(tabItemClickListener: OnTabItemClickListener) {
        this.tabItemClickListener = tabItemClickListener
    }

    /**
     * Same effect as setOnTabItemClickListener, so whichever setter is called last wins.
     */
    fun setTabLayoutItemSelectedListener(listener: OnTabItemClickListener) {
        tabItemClickListener = listener
    }

    data class TabMenuItem(
        val label: String,
        val indicatorColor: Int,
        val icon: Drawable,
        var menuActive: Boolean
    )
}
