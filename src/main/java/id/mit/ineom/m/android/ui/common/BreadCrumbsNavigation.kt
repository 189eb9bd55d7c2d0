/*
 * Shows a horizontal, non-animated list of breadcrumb items inside a RecyclerView and relays taps
 * on them to one listener. Styling comes from XML attributes read in init and is handed to a
 * BreadCrumbsAdapter that is created last. After that, each property assignment pushes its change
 * into the adapter and asks it to refresh. On a tap the view records the tapped position, asks the
 * adapter to refresh its selection, then notifies the listener; setBreadCrumbsData makes the last
 * item the active one and scrolls to it.
 */
package id.mit.ineom.m.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uikit.R

/**
 *  Navigasi Breadcumbs diatas RecyclerView
 */
class BreadCrumbsNavigation @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    data class BreadCrumbsItem(
        val id: Int,
        val name: String,
        val code: String,
        val icon: Int?,
        val tag: Any?
    )

    /**
     * Null until initAdapter runs at the end of init, so setters that fire earlier in init only
     * store their field, and the adapter later receives those stored values through its
     * constructor.
     */
    private var breadCrumbAdapter: BreadCrumbsAdapter? = null
    private var breadCrumbsItemListener: ((BreadCrumbsItem) -> Unit)? = null

    private val whiteLabelColor: Int = ContextCompat.getColor(context, android.R.color.white)
    private val whiteBackgroundColor: Int = ContextCompat.getColor(context, android.R.color.white)
    private val textBodyColor: Int = ContextCompat.getColor(context, R.color.textBody)
    private val primary700Color: Int = ContextCompat.getColor(context, R.color.component_color_primary_700)
    private val cardGrayBackgroundColor: Int = ContextCompat.getColor(context, R.color.cardGrayBackgroundEnabled)
    private val primary100Color: Int = ContextCompat.getColor(context, R.color.component_color_primary_100)

    /**
     * Index of the active crumb; -1 until data is set or an item is tapped.
     */
    var currentActivePosition: Int = -1

    var usingTextBackground: Boolean = false
        set(value) {
            field = value
            updateUsingTextBackground()
        }

    var navigationEnabled: Boolean = false
        set(value) {
            field = value
            updateNavigationEnabled()
        }

    val selectedItem: BreadCrumbsItem?
        get() = breadCrumbAdapter?.getSelectedItem()

    /**
     * usingTextBackground is still false when this initializer runs, so the starting value is
     * textBodyColor; init overrides it when attrs are given.
     */
    var activeLabelColor: Int = if (usingTextBackground) primary700Color else textBodyColor
        set(value) {
            field = value
            updateActiveLabelColor()
        }

    var defaultLabelColor: Int = if (usingTextBackground) whiteBackgroundColor else whiteLabelColor
        set(value) {
            field = value
            updateDefaultLabelColor()
        }

    var activeBackgroundColor: Int = primary100Color
        set(value) {
            field = value
            updateActiveBackgroundColor(value)
        }

    /**
     * Not read from XML attributes; it stays cardGrayBackgroundColor unless assigned in code.
     */
    var breadCrumbsBackgroundColor: Int = cardGrayBackgroundColor
        set(value) {
            field = value
            updateBreadCrumbsBackgroundColor()
        }

    var recyclerViewLayoutManager: RecyclerView.LayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        set(value) {
            field = value
            breadCrumbsRecycler.layoutManager = value
        }

    private val breadCrumbsRecycler: RecyclerView =
        View.inflate(context, R.layout.layout_bread_crumbs_navigation, this)
            .findViewById(R.id.bread_crumbs_recycler)


    init {

        // Clearing the item animator means rebinding after a selection change is not animated.
        breadCrumbsRecycler.itemAnimator = null

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BreadCrumbsNavigation)
            // Defaults to true when inflated from XML without this attribute, while a view built
            // in code without attrs keeps false.
            navigationEnabled =
                typedArray.getBoolean(R.styleable.BreadCrumbsNavigation_navigationEnabled, true)
            usingTextBackground =
                typedArray.getBoolean(R.styleable.BreadCrumbsNavigation_useBackground, false)

            // Read after usingTextBackground so the fallback matches it: with a text background
            // the default is primary700Color, otherwise textBodyColor.
            activeLabelColor = typedArray.getColor(
                R.styleable.BreadCrumbsNavigation_breadCrumbsActiveColor,
                if (!usingTextBackground) textBodyColor else primary700Color
            )

            // When the attribute is absent, the fallback is the primary100Color initializer.
            activeBackgroundColor = typedArray.getColor(
                R.styleable.BreadCrumbsNavigation_breadCrumbsActiveBackgroundColor, primary100Color
            )

            typedArray.recycle()
        }

        initAdapter()
    }

    private fun initAdapter() {
        breadCrumbAdapter = BreadCrumbsAdapter(
            this,
            navigationEnabled,
            usingTextBackground,
            activeLabelColor,
            defaultLabelColor,
            activeBackgroundColor,
            breadCrumbsBackgroundColor
        ) { item, position ->
            currentActivePosition = position
            // Runs after the new active position is recorded, and before the listener is told
            // which item was tapped.
            breadCrumbAdapter?.refreshSelection()
            breadCrumbsItemListener?.invoke(item)
        }

        // The recycler uses recyclerViewLayoutManager; assigning that property later replaces it.
        breadCrumbsRecycler.layoutManager =
            recyclerViewLayoutManager

        breadCrumbsRecycler.adapter = breadCrumbAdapter
    }

    private fun updateBreadCrumbsData(breadCrumbsNewData: List<BreadCrumbsItem>) {
        breadCrumbAdapter?.submitItems(breadCrumbsNewData)
    }

    private fun updateActiveBackgroundColor(color: Int) {
        breadCrumbAdapter?.setActiveColorBackground(color)
        refreshAdapter()
    }

    private fun updateActiveLabelColor() {
        breadCrumbAdapter?.setActiveColorText(activeLabelColor)
        refreshAdapter()
    }

    private fun updateBreadCrumbsBackgroundColor() {
        breadCrumbAdapter?.setDeactiveColorBackground(breadCrumbsBackgroundColor)
        refreshAdapter()
    }

    private fun updateDefaultLabelColor() {
        breadCrumbAdapter?.setDeactiveColorText(defaultLabelColor)
        refreshAdapter()
    }

    private fun updateNavigationEnabled() {
        breadCrumbAdapter?.setIsNavigationEnabled(navigationEnabled)
        refreshAdapter()
    }

    private fun updateUsingTextBackground() {
        breadCrumbAdapter?.setIsUsingBackgroundText(usingTextBackground)
        refreshAdapter()
    }

    /**
     * Each update helper calls this after forwarding its value, so every single property change
     * ends in one refresh call.
     */
    private fun refreshAdapter() {
        breadCrumbAdapter?.refresh()
    }

    /**
     * Example: with three items the active position becomes 2 and the list scrolls to index 2; an
     * empty list sets the position back to -1.
     */
    fun setBreadCrumbsData(data: List<BreadCrumbsItem>) {
        currentActivePosition = data.size - 1
        updateBreadCrumbsData(data)
        breadCrumbsRecycler.scrollToPosition(data.size - 1)
    }

    /**
     * Delegation function untuk handle callback dari klik item RecyclerView
     */
    fun setOnBreadCrumbsItemSelected(action: (BreadCrumbsItem) -> Unit) {
        // Only one listener is kept; a later call replaces the earlier one.
        breadCrumbsItemListener = action
    }

}
