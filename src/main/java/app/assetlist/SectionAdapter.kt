/*
 * Renders a vertical list of filter sections, each a Result that is loading, failed or holds a
 * group whose own items are a nested Result. getItemViewType picks one of two holder kinds from
 * the group id, and onCreateViewHolder inflates the matching binding. The shared bind in
 * SectionViewHolder then sets the title, view-all link, shimmer, message and an inner RecyclerView
 * whose adapter and layout manager each subclass supplies. Item taps reach onItemSelection with
 * the section's group id added, and the view-all link hands the whole group to onViewAll;
 * SectionDiffCallback keys successful sections by group id.
 */
package app.assetlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.flexbox.FlexboxLayoutManager
import app.asset.ItemListResultHolder
import app.asset.SelectionItemGroup
import app.asset.Trimmable
import app.binding.FilterGroupChipBinding
import app.binding.FilterGroupLinearTextBinding
import app.discuss.dpToPx
import app.result.Checkable
import app.result.Result
import app.result.dataOrNull

/**
 * A generic Section Adapter.
 * For [T] implementation's class wise, [SelectionItemGroup], [Trimmable] and [ItemListResultHolder] interfaces is required.
 * */
internal class SectionAdapter<T>(
    private val onItemSelection: (String, Checkable, Boolean) -> Unit,
    private val onViewAll: (filterGroup: T) -> Unit
) : ListAdapter<Result<T>, SectionAdapter.SectionViewHolder<T>>(SectionDiffCallback()) where T : SelectionItemGroup, T : ItemListResultHolder, T : Trimmable {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder<T> {
        // The view type always comes from getItemViewType, and any other value throws, so a new
        // layout constant also needs a branch here.
        return when (viewType) {
            LAYOUT_TYPE_FDL -> LinearSectionHolder(
                FilterGroupLinearTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onItemSelection, onViewAll
            )

            LAYOUT_TYPE_DSL -> FlexSectionHolder(
                FilterGroupChipBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onItemSelection, onViewAll
            )

            else -> throw IllegalArgumentException("No such `viewType` of '$viewType'")
        }
    }

    override fun onBindViewHolder(holder: SectionViewHolder<T>, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }

    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)

        // Whenever dataOrNull gives null, the safe call makes the group id null and the section
        // takes the flex layout, so a section that turns into group "4" once loaded switches to
        // the linear holder type.
        val dataOrNull = data.dataOrNull()

        // Group "4" is shown as a linear list, every other group as a flex layout.
        return when (dataOrNull?.groupId) {
            "4" -> LAYOUT_TYPE_FDL
            else -> LAYOUT_TYPE_DSL
        }
    }

    /**
     * Holds the one bind routine for both layouts; subclasses only map their binding's views onto
     * the abstract properties and supply the inner adapter and layout manager. binding is declared
     * open so each subclass can narrow it to its concrete binding type.
     */
    internal abstract class SectionViewHolder<T>(
        protected open val binding: ViewBinding,
        protected val onItemSelection: (String, Checkable, Boolean) -> Unit,
        private val onViewAll: (filterGroup: T) -> Unit
    ) : RecyclerView.ViewHolder(
        binding.root
    ) where T : SelectionItemGroup, T : ItemListResultHolder, T : Trimmable {

        internal abstract val loadingView: View
        internal abstract val viewAllView: TextView
        internal abstract val messageView: TextView
        internal abstract val listView: RecyclerView
        internal abstract val titleView: TextView

        internal abstract fun createLayoutManager(context: Context): RecyclerView.LayoutManager

        internal abstract fun createAdapter(data: T): ListAdapter<Checkable, *>

        internal fun bind(dataResult: Result<T>) {
            // Margin and visibility are reset at the start of every bind because holders are
            // recycled, and an earlier empty section may have hidden the root and zeroed its
            // margin; the current layout params are copied and given a 16 dp bottom margin.
            binding.root.layoutParams = RecyclerView.LayoutParams(binding.root.layoutParams).apply {
                setMargins(0, 0, 0, 16.dpToPx(binding.root.context))
            }
            binding.root.visibility = View.VISIBLE

            // The view-all link is hidden and its listener cleared first, so a recycled holder
            // never keeps the previous group's click target.
            viewAllView.apply {
                visibility = View.GONE
                setOnClickListener(null)
            }

            when (dataResult) {
                is Result.Success<T> -> {
                    val data = dataResult.data

                    titleView.apply{
                        visibility = View.VISIBLE
                    }

                    viewAllView.apply {
                        // Only a group with isTrimmed set shows the link, and the click passes
                        // that whole group to onViewAll.
                        if (data.isTrimmed) {
                            visibility = View.VISIBLE

                            setOnClickListener {
                                onViewAll(data)
                            }
                        }
                    }

                    titleView.text = data.groupName

                    // A new inner adapter and layout manager are made on every bind, so the nested
                    // list never shows items left over from the group this holder showed before.
                    val sectionFilterAdapter = createAdapter(data)

                    listView.apply {
                        layoutManager = createLayoutManager(context)
                        adapter = sectionFilterAdapter
                    }

                    when (val itemListResult = data.itemListResult) {
                        is Result.Success<List<Checkable>> -> {
                            val baseItems = itemListResult.data

                            sectionFilterAdapter.submitList(baseItems)

                            // An empty item list hides the whole section and drops its bottom
                            // margin to zero, so it leaves no 16 dp gap in the outer list.
                            binding.root.visibility =
                                if (baseItems.isNotEmpty()) View.VISIBLE else View.GONE

                            if (baseItems.isEmpty()) {
                                binding.root.layoutParams =
                                    RecyclerView.LayoutParams(binding.root.layoutParams).apply {
                                        setMargins(0, 0, 0, 0)
                                    }
                            }

                            listView.visibility =
                                if (baseItems.isNotEmpty()) View.VISIBLE else View.GONE
                            loadingView.visibility = View.GONE
                            messageView.visibility = View.GONE
                        }

                        is Result.Loading -> {
                            // While only the items are loading, the title and view-all state set
                            // above stay, and the shimmer takes the list's place.
                            listView.visibility = View.GONE
                            loadingView.visibility = View.VISIBLE
                            messageView.visibility = View.GONE
                        }

                        is Result.Failure -> {
                            listView.visibility = View.GONE
                            loadingView.visibility = View.GONE
                            messageView.visibility = View.VISIBLE
                            // A failure with no throwable or no message sets null text, which
                            // TextView shows as empty.
                            messageView.text = itemListResult.throwable?.message
                        }
                    }
                }

                is Result.Loading -> {
                    // When the whole section is loading or failed there is no group, so the title
                    // stays hidden and only the shimmer or the message shows.
                    titleView.apply{
                        visibility = View.GONE
                    }
                    listView.visibility = View.GONE
                    loadingView.visibility = View.VISIBLE
                    messageView.visibility = View.GONE
                }

                is Result.Failure -> {
                    titleView.apply{
                        visibility = View.GONE
                    }
                    listView.visibility = View.GONE
                    loadingView.visibility = View.GONE
                    messageView.visibility = View.VISIBLE
                    messageView.text = dataResult.throwable?.message
                }
            }
        }
    }

    class FlexSectionHolder<T>(
        override val binding: FilterGroupChipBinding,
        onItemSelection: (String, Checkable, Boolean) -> Unit,
        onViewAll: (filterGroup: T) -> Unit
    ) : SectionViewHolder<T>(
        binding, onItemSelection, onViewAll
    ) where T : SelectionItemGroup, T : ItemListResultHolder, T : Trimmable {
        override val viewAllView: TextView get() = binding.viewAllText
        override val messageView: TextView get() = binding.messageText
        override val listView: RecyclerView get() = binding.itemList
        override val loadingView: ShimmerFrameLayout get() = binding.loadingContainer
        override val titleView: TextView get() = binding.titleText

        /**
         * Wraps the chip callback so that every selection carries this section's group id as the
         * first argument of onItemSelection.
         */
        override fun createAdapter(data: T): ListAdapter<Checkable, *> =
            app.assetlist.FilterChipAdapter { selectionItem, selected ->
                onItemSelection.invoke(data.groupId, selectionItem, selected)
            }

        override fun createLayoutManager(context: Context): RecyclerView.LayoutManager =
            FlexboxLayoutManager(context)
    }

    class LinearSectionHolder<T>(
        override val binding: FilterGroupLinearTextBinding,
        onItemSelection: (String, Checkable, Boolean) -> Unit,
        onViewAll: (filterGroup: T) -> Unit
    ) : SectionViewHolder<T>(
        binding, onItemSelection, onViewAll
    ) where T : SelectionItemGroup, T : ItemListResultHolder, T : Trimmable {
        override val viewAllView: TextView get() = binding.viewAllText
        override val messageView: TextView get() = binding.messageText
        override val listView: RecyclerView get() = binding.itemList
        override val loadingView: ShimmerFrameLayout get() = binding.loadingContainer
        override val titleView: TextView get() = binding.titleText

        /**
         * Forwards selections the same way as the flex holder, but items go to a
         * CheckableItemAdapter in a vertical LinearLayoutManager.
         */
        override fun createAdapter(data: T): ListAdapter<Checkable, *> =
            CheckableItemAdapter { checkable, selected ->
                onItemSelection.invoke(data.groupId, checkable, selected)
            }

        override fun createLayoutManager(context: Context): RecyclerView.LayoutManager =
            LinearLayoutManager(context)
    }

    companion object {
        /**
         * These are used only as view type ids; the two values must differ, since
         * onCreateViewHolder tells the holders apart by them alone.
         */
        internal const val LAYOUT_TYPE_DSL = 1
        internal const val LAYOUT_TYPE_FDL = 2
    }

    class SectionDiffCallback<T : SelectionItemGroup> :
        DiffUtil.ItemCallback<Result<T>>() where T : ItemListResultHolder {
        /**
         * Contents compare the whole Result by equality, so any change to the group or to its
         * nested item result causes a rebind.
         */
        override fun areContentsTheSame(oldItem: Result<T>, newItem: Result<T>): Boolean =
            oldItem == newItem

        /**
         * Successful sections are the same item when their group ids match, whatever their items;
         * a loading or failed entry matches only an equal entry. So a section going from Loading
         * to Success counts as a different item, removed and inserted rather than updated in
         * place.
         */
        override fun areItemsTheSame(oldItem: Result<T>, newItem: Result<T>): Boolean {
            return if (oldItem is Result.Success) {
                newItem is Result.Success && oldItem.data.groupId == newItem.data.groupId
            } else {
                oldItem == newItem
            }
        }
    }
}
