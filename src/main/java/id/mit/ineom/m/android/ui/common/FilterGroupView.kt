/*
 * Shows a main filter entry with a count of active groups next to a horizontal list of filter
 * groups, each drawn as a row by a nested ListAdapter. Assigning filterGroupItems recounts active
 * groups and submits the list to the adapter, and clicks on the main entry or on a group go to
 * listeners set from outside. Colors and icons live in one FilterGroupConfiguration that setters
 * copy and, once the adapter exists, hand to it. Construction order matters: the layout is
 * inflated before child views are looked up, and the adapter is created last in init.
 */
package id.mit.ineom.m.android.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.res3.ColorResources
import app.res3.DrawableIds
import app.res3.LayoutIds
import app.res3.StyleableAttrs
import app.res3.ViewIds
import app.result.ListItem
import app.ui.binding.FlowuiFilterItemBinding

class FilterGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** -----------------------------------------------------------------------
     * Fields
     * ----------------------------------------------------------------------*/
    private lateinit var filterGroupAdapter: FilterGroupAdapter
    /**
     * Holds the last count text shown in the indicator, kept in step by setFilterActiveCount.
     */
    private var activeFilterCount: String? = null

    /** -----------------------------------------------------------------------
     * Click listener
     * ----------------------------------------------------------------------*/
    private var mainFilterOnClickListener: (() -> Unit)? = null

    /**
     * Resolved once to color ints at construction; primaryColor becomes the default active color
     * and greyColor the default label color.
     */
    private val primaryColor = ContextCompat.getColor(context, ColorResources.component_color_primary_700)

    private val greyColor = ContextCompat.getColor(context, ColorRes.flowui_color_grey_500)

    /**
     * Both icons load the same drawable; the !! below throws during construction if either lookup
     * returns null.
     */
    private val mainIcon = ContextCompat.getDrawable(context, DrawableIds.flowui_ic_filter_config)

    private val groupIcon = ContextCompat.getDrawable(context, DrawableIds.flowui_ic_filter_config)

    /**
     * Replaced rather than mutated: each setter stores a copy with one field changed.
     */
    private var filterConfiguration = FilterGroupConfiguration(
        mainIcon = mainIcon!!,
        groupIcon = groupIcon!!,
        labelColor = greyColor,
        activeColor = primaryColor
    )

    /** -----------------------------------------------------------------------
     * Filter group properties
     * ----------------------------------------------------------------------*/
    var filterGroupItems: List<FilterGroup> = emptyList()
        set(value) {
            field = value
            // Needs the adapter from setupRecycler, so assignment is only valid once init has
            // finished; every assignment recounts active groups before submitting the list.
            refreshFilters()
        }

    /**
     * Set the active color of the active filter
     *
     */
    var filterActiveColor: Int = filterConfiguration.activeColor
        set(value) {
            field = value
            // While init is still running the adapter does not exist yet, so only the stored
            // config changes and setupRecycler later builds the adapter from it.
            val newConfig = filterConfiguration.copy(activeColor = value).also { filterConfiguration = it }
            if (::filterGroupAdapter.isInitialized) applyFilterConfiguration(newConfig)
        }

    /**
     * Set the displayed filter label
     *  default label == ""
     *
     */
    var displayedFilterLabel: String = ""
        set(value) {
            field = value
            // Property initializers do not call this setter, so filterLabel, declared below, is
            // already set by the time outside code assigns a label.
            filterLabel.setText(value)
        }

    init {
        // Must run before the findViewById fields below, which Kotlin initializes in declaration
        // order; placed after them, those lookups would find nothing and throw.
        View.inflate(context, LayoutIds.layout_filter_group, this)
    }

    private val mainFilterView: View = findViewById(ViewIds.main_filter)
    private val filterLabel: TextView = mainFilterView.findViewById(ViewIds.filter_label)
    private val filterIndicator: CardView = mainFilterView.findViewById(ViewIds.filter_indicator)
    private val filterIndicatorText: TextView = mainFilterView.findViewById(ViewIds.filter_indicator_text)
    private val filterIconStart: ImageView = mainFilterView.findViewById(ViewIds.filter_icon_start)
    private val filterIconEnd: ImageView = mainFilterView.findViewById(ViewIds.filter_icon_end)
    private val mainContainer: View = mainFilterView.findViewById(ViewIds.main_container)
    /**
     * Looked up on the whole view rather than inside mainFilterView, like divider below.
     */
    private val filterConfigRecycler: RecyclerView = findViewById(ViewIds.filter_config_recycler)
    private val divider: View = findViewById(ViewIds.divider)

    /**
     * Customize the group items indicator start icon
     *
     * A null value is ignored
     *
     */
    var startIconDrawable: Drawable? = groupIcon
        set(value) {
            field = value
            value?.let {
            // A non-null drawable replaces mainIcon, the drawable each adapter row sets on its
            // start icon; groupIcon is left unchanged.
            val newConfig = filterConfiguration.copy(mainIcon = it).also { c -> filterConfiguration = c }
            if (::filterGroupAdapter.isInitialized) applyFilterConfiguration(newConfig)
            }

    }

    init {
        // styleable attrs
        if (attrs != null) {
            // Runs before setupRecycler below, so attribute values only update
            // filterConfiguration, which the adapter is then built from; the default active color
            // is primaryColor.
            context.obtainStyledAttributes(attrs, StyleableAttrs.FilterGroupView).apply {
                val color = getColor(StyleableAttrs.FilterGroupView_activeFilterLabelTextColor, filterConfiguration.activeColor)
                this@FilterGroupView.filterActiveColor = color
                startIconDrawable = getDrawable(StyleableAttrs.SearchBarView_endIconDrawable)
            }.also {
                // The TypedArray has to be recycled once its values are read.
                it.recycle()
            }
        }

        // handle click on main view
        mainContainer.setOnClickListener {
            onMainFilterClicked()
        }

        // initiate recycler view
        setupRecycler()
    }

    private fun onGroupFilterItemClicked(filterGroup: FilterGroup) {
        groupFilterOnClickListener?.invoke(filterGroup)
    }

    private fun refreshFilters() {
        // The count comes from filterGroupItems before the list reaches the adapter, which diffs
        // it against the previous list off the main thread.
        setFilterActiveCount(getActiveFilter().toString())
        filterGroupAdapter.submitList(filterGroupItems)
    }

    private fun applyFilterConfiguration(newFilterConfiguration: FilterGroupConfiguration) {
        // The adapter only stores the new configuration without notifying, so rows already on
        // screen keep their old colors and icon until they are bound again.
        filterLabel.setTextColor(newFilterConfiguration.activeColor)
        filterGroupAdapter.setFilterConfiguration(newFilterConfiguration)
    }

    private fun getActiveFilter(): Int {
        var count = 0
        // Counts groups whose listItem is non-null and non-empty; for example groups holding two
        // items, null and an empty list give 1.
        filterGroupItems.forEach { group -> if (!group.listItem.isNullOrEmpty()) count += 1 }
        return count
    }

    private fun setFilterActiveCount(value: String) {
        activeFilterCount = value
        filterIndicatorText.setText(value)
    }

    private fun onMainFilterClicked() {
        mainFilterOnClickListener?.invoke()
    }

    private fun setupRecycler() {
        filterGroupAdapter = FilterGroupAdapter(
            filterConfiguration = filterConfiguration,
            onFilterItemSelected = this::onGroupFilterItemClicked
        )
        filterConfigRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = filterGroupAdapter
        }
    }

    /**
     * Set visibility of main filter
     *
     * The divider is always hidden
     *
     */
    fun setMainFilterVisible(isVisible: Boolean) {
        // GONE also frees the space the main entry took in the ConstraintLayout; the divider is
        // hidden whatever the argument.
        mainFilterView.visibility = if (isVisible) View.VISIBLE else View.GONE
        divider.visibility = View.GONE
    }

    fun setMainFilterOnClickListener(listener: (() -> Unit)?) {
        mainFilterOnClickListener = listener
    }

    /**
     * Add listener for filter group items
     *
     */
    private var groupFilterOnClickListener: ((FilterGroup) -> Unit)? = null

    fun setGroupFilterOnClickListener(listener: ((FilterGroup) -> Unit)?) {
        groupFilterOnClickListener = listener
    }

    /**
     * singleItemChosenStrategy 0 keeps the count indicator and the group label even when one item
     * is chosen; any other value hides the indicator in that case and shows the item's name
     * instead.
     */
    data class FilterGroup(
        val id: Int,
        val label: String,
        val tag: String,
        val listItem: List<ListItem>?,
        val singleItemChosenStrategy: Int
    ) {
        companion object
    }

    /**
     * Drawables and colors used for the group filter items and the main filter label
     *
     */
    data class FilterGroupConfiguration(
        val mainIcon: Drawable,
        val groupIcon: Drawable,
        val labelColor: Int,
        val activeColor: Int
    )

    /**
     * Renders FilterGroup rows; the configuration is a var so the owning view can swap it after
     * creation.
     */
    internal class FilterGroupAdapter(
        private var filterConfiguration: FilterGroupConfiguration,
        private val onFilterItemSelected: (FilterGroup) -> Unit
    ) : ListAdapter<FilterGroup, FilterGroupAdapter.FilterGroupViewHolder>(FilterGroupAdapter.FilterGroupDiffCallback) {

        object FilterGroupDiffCallback : DiffUtil.ItemCallback<FilterGroup>() {
            override fun areItemsTheSame(oldItem: FilterGroup, newItem: FilterGroup): Boolean {
                // Same id means the same row, so a changed group is treated as an update rather
                // than a removal and insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: FilterGroup, newItem: FilterGroup): Boolean {
                // Data-class equality, so any field change, including a listItem list with
                // different elements, makes the row rebind.
                return oldItem == newItem
            }
        }

        fun setFilterConfiguration(v: FilterGroupConfiguration) {
            filterConfiguration = v
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterGroupAdapter.FilterGroupViewHolder {
            val binding = FlowuiFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FilterGroupViewHolder(binding)
        }

        override fun onBindViewHolder(holder: FilterGroupViewHolder, position: Int) {
            val item = getItem(position)
            val binding = holder.binding

            binding.filterLabel.text = getFilterLabel(item)
            // ViewHolders are reused, so every bind sets icon visibility explicitly instead of
            // relying on layout defaults.
            binding.filterIconStart.isVisible = false
            binding.filterIconEnd.isVisible = true

            val filterLabel = binding.filterLabel
            val filterIconStart = binding.filterIconStart
            val filterIconEnd = binding.filterIconEnd

            /** Filter label color*/
            filterLabel.setTextColor(filterConfiguration.labelColor)

            /** Initially, the mainIcon and groupIcon are set to the same drawable*/
            filterIconStart.setImageDrawable(filterConfiguration.mainIcon)

            binding.mainContainer.setOnClickListener {
                onFilterItemSelected.invoke(item)
            }

            /** Size of filter group items */
            val listItemSize = item.listItem?.size

            // Holds a color resource id, not a color int; it is resolved against the row's context
            // at the end of the bind.
            var indicatorColor = ColorResources.textBodyGrey

            // Example: two items give a visible indicator reading 2; one item shows the indicator
            // only with strategy 0; null or empty hides it and keeps the grey color.
            if (listItemSize != null && listItemSize != 0) {
                indicatorColor = ColorResources.component_color_primary_700
                binding.filterIndicator.isVisible = listItemSize > 1 || item.singleItemChosenStrategy == 0
                binding.filterIndicatorText.text = "${item.listItem?.size ?: 0}"
                // Selected state must be reset in the else branch too, since a reused holder may
                // still be selected from an earlier row.
                binding.root.isSelected = true

            } else {
                binding.filterIndicator.isVisible = false
                binding.root.isSelected = false
            }

            // Overrides the labelColor set above, so label and end-icon tint end up primary when
            // items exist and grey otherwise.
            filterLabel.setTextColor(ContextCompat.getColor(binding.root.context, indicatorColor))
            filterIconEnd.setColorFilter(ContextCompat.getColor(binding.root.context, indicatorColor))
        }

        private fun getFilterLabel(item: FilterGroup): String {
            // Returns the only item's itemName when the strategy is non-zero and exactly one item
            // exists; every other case, including a null listItem, falls back to label.
            item.takeIf { it.singleItemChosenStrategy != 0 } ?.listItem?.takeIf { it.isNotEmpty() && it.size == 1 }
                ?.let { list ->
                    return list.single().itemName
                }
            return item.label
        }

        class FilterGroupViewHolder(val binding: FlowuiFilterItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
