/*
 * Lists expandable records in a RecyclerView using one of three row layouts, chosen by a single
 * adapter-wide layout type string, so every row uses the same holder class and the type should be
 * set before binding. The expand mode decides what a header tap does: bottom_sheet and
 * custom_detail hand the item to the item listener, while any other value toggles the item's
 * isExpand flag and fills a nested property list in place, plus an action row in one layout.
 * Expansion state is stored on the data items rather than the holders, so it is restored on every
 * bind after recycling.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.GeneralExpandableListChild
import app.model4.GeneralExpandableListData
import app.model4.GeneralListAction
import app.ticket4.TicketActionFragment
import app.ui.binding2.GeneralListCardBinding
import app.ui.binding2.NestedListParentBinding
import app.ui.binding2.NestedListParentBinding2
import id.mit.ineom.m.android.LayoutIds.item_general_list_card
import id.mit.ineom.m.android.LayoutIds.item_general_nested_list_parent2

class NestedExpandableAdapter(
    private val context: Context,
    private val nestedData: ArrayList<GeneralExpandableListData>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives header taps in bottom_sheet and custom_detail modes, and every tap in the card
     * layout.
     */
    private var itemListener: OnItemClickListener? = null
    /**
     * Passed to each action list built by the nested parent layout; while it is null, action taps
     * do nothing.
     */
    private var actionListener: ((GeneralListAction) -> Unit)? = null
    private var layoutType: String = ""
    /**
     * Only bottom_sheet and custom_detail are matched by name; any other value behaves as in-place
     * expansion.
     */
    private var expandMode: String = "expandable" // bottom_sheet, custom_detail

    fun setActionListener(listener: (GeneralListAction) -> Unit) {
        actionListener = listener
    }

    fun setExpandMode(type: String) {
        expandMode = type
    }

    fun setItemListener(listener: OnItemClickListener) {
        itemListener = listener
    }

    fun setLayoutType(type: String) {
        layoutType = type
    }

    override fun getItemCount(): Int = nestedData.size

    /**
     * Layout ids double as view type codes; an unmatched type gives 0, which onCreateViewHolder
     * maps to the expandable holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (layoutType) {
            "SIMPLE_CARD" -> item_general_list_card
            "NESTED_LIST_2" -> item_general_nested_list_parent2
            else -> 0
        }
    }

    /**
     * Holders are told apart by class, so each view type must map to exactly one holder class in
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = nestedData[position]
        if (holder is ExpandableViewHolder) {
            holder.bind(currentItem, position)
        } else if (holder is CardViewHolder) {
            holder.bind(currentItem, position)
        } else if (holder is NestedParentViewHolder) {
            holder.bind(currentItem, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            item_general_list_card -> {
                val view = GeneralListCardBinding.inflate(LayoutInflater.from(context), parent, false)
                CardViewHolder(view)
            }
            // This view type pairs with NestedListParentBinding, while the fallback case uses
            // NestedListParentBinding2.
            item_general_nested_list_parent2 -> {
                val view = NestedListParentBinding.inflate(LayoutInflater.from(context), parent, false)
                NestedParentViewHolder(view)
            }
            else -> {
                val view = NestedListParentBinding2.inflate(LayoutInflater.from(context), parent, false)
                ExpandableViewHolder(view)
            }
        }
        return viewHolder
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClick(item: GeneralExpandableListData, position: Int)
    }

    inner class ExpandableViewHolder(
        viewBinding: NestedListParentBinding2
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        private val binding = viewBinding

        fun bind(currentItem: GeneralExpandableListData, position: Int) {
            binding.title.text = currentItem.mainInfo
            binding.caption.text = currentItem.subInfo
            // Restores the expanded state from the item, because a recycled holder may still show
            // the previous item's state.
            binding.expandableDetail.isExpanded = currentItem.isExpand

            // In custom_detail mode the arrow stays at -90 degrees whatever the state; otherwise
            // 180 means expanded and 0 collapsed.
            binding.collapseIndicator.rotation = if (expandMode == "custom_detail") -90f else if (currentItem.isExpand) 180f else 0f
            if (!currentItem.properties.isNullOrEmpty()) {
                binding.collapseIndicator.setVisible()

                // Fill the detail list
                if (expandMode == "bottom_sheet" || expandMode == "custom_detail") {
                    binding.mainContainer.setOnClickListener { itemListener?.onItemClick(currentItem, position) }
                } else {
                    // A local function, so each click closure toggles the item bound at that time;
                    // the detail adapter is built only on opening, and closing leaves the old one
                    // attached while the detail collapses.
                    fun onHeaderClick() {
                        currentItem.isExpand = !currentItem.isExpand
                        if (currentItem.isExpand) {
                            binding.nestedListDetailRecycler.apply {
                                adapter = DetailListAdapter(context, currentItem.properties)
                                layoutManager = LinearLayoutManager(context)
                            }
                        }

                        binding.collapseIndicator.rotation = if (currentItem.isExpand) 180f else 0f
                        binding.expandableDetail.isExpanded = currentItem.isExpand
                        // Opening uses a shorter duration (100) than closing (200).
                        binding.expandableDetail.duration = if (currentItem.isExpand) 100 else 200
                    }

                    // Rebuilds the detail list for items that are already expanded at bind time,
                    // because the recycled holder may still carry another item's adapter.
                    if (currentItem.isExpand) {
                        binding.nestedListDetailRecycler.apply {
                            adapter = DetailListAdapter(context, currentItem.properties)
                            layoutManager = LinearLayoutManager(context)
                        }
                    }
                    binding.mainContainer.setOnClickListener {
                        onHeaderClick()
                    }
                }
            } else {
                // Rows without properties get no arrow and no tap handler, which clears any
                // listener left over from a recycled row.
                binding.collapseIndicator.setGone()
                binding.mainContainer.setOnClickListener(null)
            }
        }
    }

    inner class NestedParentViewHolder(
        viewBinding: NestedListParentBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        private val binding = viewBinding

        fun bind(currentItem: GeneralExpandableListData, position: Int) {
            binding.title.text = currentItem.mainInfo
            binding.caption.text = currentItem.subInfo
            binding.expandableDetail.isExpanded = currentItem.isExpand

            // The arrow values are the reverse of the expandable holder's: 0 means expanded and
            // 180 collapsed, and custom_detail fixes it at 90.
            binding.collapseIndicator.rotation = if (expandMode == "custom_detail") 90f else if (currentItem.isExpand) 0f else 180f
            if (!currentItem.properties.isNullOrEmpty()) {
                binding.collapseIndicator.setVisible()

                // Fill the detail list
                if (expandMode == "bottom_sheet" || expandMode == "custom_detail") {
                    binding.mainContainer.setOnClickListener { itemListener?.onItemClick(currentItem, position) }
                } else {
                    fun setupActionList(actions: ArrayList<GeneralListAction>) {
                        // Actions are laid out in a horizontal row under the header.
                        binding.actionRecycler.apply {
                            adapter = ActionListAdapter(context, actions, { actionListener?.invoke(it) })
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            // The RecyclerView is reused across rebinds, so this guard stops a new
                            // spacing decoration from being stacked each time.
                            if (itemDecorationCount == 0) {
                                addItemDecoration(TicketActionFragment.SpaceItemDecoration(15))
                            }
                        }
                    }

                    fun setupPropertyList(properties: ArrayList<GeneralExpandableListChild>) {
                        binding.nestedListDetailRecycler.apply {
                            adapter = DetailListAdapter(context, properties).also {
                                // Passes NESTED_LIST_2 as the detail adapter's view type code,
                                // matching this layout's type string.
                                it.setViewTypeCode("NESTED_LIST_2")
                            }
                            layoutManager = LinearLayoutManager(context)
                        }
                    }

                    fun onHeaderClick() {
                        currentItem.isExpand = !currentItem.isExpand
                        if (currentItem.isExpand) {
                            // With no actions, the old adapter is removed so that a recycled row
                            // does not show another item's actions.
                            if (!currentItem.action.isNullOrEmpty())
                                setupActionList(currentItem.action)
                            else
                                binding.actionRecycler.adapter = null
                            setupPropertyList(currentItem.properties)
                        }

                        binding.collapseIndicator.rotation = if (currentItem.isExpand) 0f else 180f
                        binding.expandableDetail.isExpanded = currentItem.isExpand
                        binding.expandableDetail.duration = if (currentItem.isExpand) 100 else 200
                    }

                    // Repeats the tap-time fill for items that are already expanded when bound.
                    if (currentItem.isExpand) {
                        if (!currentItem.action.isNullOrEmpty())
                            setupActionList(currentItem.action)
                        else
                            binding.actionRecycler.adapter = null
                        setupPropertyList(currentItem.properties)
                    }
                    binding.mainContainer.setOnClickListener {
                        onHeaderClick()
                    }
                }
            } else {
                binding.collapseIndicator.setGone()
                binding.mainContainer.setOnClickListener(null)
            }
        }
    }

    /**
     * Card rows never expand; every tap goes to the item listener whatever the expand mode.
     */
    inner class CardViewHolder(
        viewBinding: GeneralListCardBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        private val binding = viewBinding

        fun bind(currentItem: GeneralExpandableListData, position: Int) {
            binding.title.text = currentItem.mainInfo
            binding.caption.text = currentItem.subInfo
            binding.mainContainer.setOnClickListener { itemListener?.onItemClick(currentItem, position) }
        }
    }
}
