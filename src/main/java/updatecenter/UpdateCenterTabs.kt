/*
 * Connects a TabLayout to a two-page ViewPager2 and gives each tab a custom view with an icon and
 * a title. setup attaches the mediator, which calls bindTab for each page. It then adds the tint
 * listener, selects tab 0 and registers the optional page callback. Finally it turns off swiping,
 * so the only way to change pages is by tapping a tab. The selected tab is tinted red; a tab turns
 * grey when it stops being selected.
 */
package updatecenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.res.ColorRes
import app.res3.DrawableIds
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds

/**
 * Helper class to configure tab layout
 */
object UpdateCenterTabs {
    fun setup(
        context: Context,
        viewpager: ViewPager2,
        tabLayout: TabLayout,
        layoutInflater: LayoutInflater,
        onPageChangeCallback: ViewPager2.OnPageChangeCallback?
    ) {
        TabLayoutMediator(tabLayout, viewpager) { tab, position ->
            bindTab(layoutInflater, tabLayout, tab, position)
        }.attach()
        tabLayout.addOnTabSelectedListener(TabColorListener(context))
        // Tab 0 may already be selected after attach, in which case select() fires onTabReselected
        // instead of onTabSelected. Both apply red, so the first tab is tinted either way. Tab 1
        // keeps the layout's own colors until it has been selected and then unselected.
        tabLayout.getTabAt(0)?.select()
        if (onPageChangeCallback != null) {
            viewpager.registerOnPageChangeCallback(onPageChangeCallback)
        }

        // disable swipe
        viewpager.isUserInputEnabled = false
    }

    /**
     * Only positions 0 (update list) and 1 (global field) are handled; any other position throws.
     * The pager's adapter must therefore supply no more than two pages.
     */
    private fun bindTab(
        inflater: LayoutInflater,
        parent: TabLayout,
        tab: TabLayout.Tab,
        position: Int
    ) {
        val tabView = inflater.inflate(LayoutIds.layout_update_center_entity_edit_tab, parent, false)
        val tabIcon = tabView.findViewById<ImageView>(ViewIds.image_icon)
        val tabTitle = tabView.findViewById<TextView>(ViewIds.text_title)
        when (position) {
            0 -> {
                tabIcon.setImageResource(DrawableIds.flowui_ic_list)
                tabTitle.setText(StringResourceIds.text_update_center_tab_title_update_list)
            }

            1 -> {
                tabIcon.setImageResource(DrawableIds.flowui_ic_3layers)
                tabTitle.setText(StringResourceIds.text_update_center_tab_title_global_field)
            }

            else -> throw IllegalStateException("Fragment with position $position is not recognized")
        }
        tab.setCustomView(tabView)
    }

    /**
     * Tabs without a custom view are left alone, because each callback returns early when
     * customView is null.
     */
    class TabColorListener(private val context: Context) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val view = tab.customView ?: return
            applyTint(view, ColorRes.primary_red_600)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val view = tab.customView ?: return
            applyTint(view, ColorRes.neutral_grey_500)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            val view = tab.customView ?: return
            applyTint(view, ColorRes.primary_red_600)
        }

        /**
         * Takes a color resource id, resolves it through the context, and applies the same color
         * to the icon's color filter and the title text.
         */
        private fun applyTint(root: View, color: Int) {
            val tabIcon = root.findViewById<ImageView>(ViewIds.image_icon)
            val tabTitle = root.findViewById<TextView>(ViewIds.text_title)
            tabIcon.setColorFilter(ContextCompat.getColor(context, color))
            tabTitle.setTextColor(ContextCompat.getColor(context, color))
        }

    }
}
