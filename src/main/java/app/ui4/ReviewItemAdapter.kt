/*
 * Binds AssetReviewItem rows in one of two styles, chosen for the whole list by the viewType
 * string passed in. Expandable rows show a checkbox and a nested AssetDetailAdapter that stays
 * hidden until the header is tapped. Simple rows show mainInfo and report header taps with the
 * whole item. Both kinds report checkbox taps as the item id converted to Int, plus the new
 * checked state. Listeners are read when a click happens, so they can be set after binding.
 */
package app.ui4

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.ui.binding2.ReviewItemBinding
import id.mit.ineom.m.android.model.assetreview.AssetDetail
import id.mit.ineom.m.android.model.assetreview.AssetReviewItem

class ReviewItemAdapter(private val viewType: String, private val items: List<AssetReviewItem>, val baseDir: String?)
    : RecyclerView.Adapter<ReviewItemAdapter.AssetReviewHolder<*>>() {

    var itemClickListener: ItemClickListener? = null
        private set
    var checkListener: CheckChangeListener? = null
        private set
    /**
     * Read in ExpandableHolder.bind; rows bound while it is true get a -20 top margin, and rows
     * already on screen keep their margin.
     */
    var expanded:Boolean = false

    companion object {
        private const val EXPANDABLE_VIEW: Int = 1
        private const val SIMPLE_VIEW:Int = 2
    }

    override fun onBindViewHolder(holder: AssetReviewHolder<*>, position: Int) {
        // Each holder is marked non-recyclable, so per-view state such as the expanded container
        // or a changed margin is never carried over to another row.
        holder.setIsRecyclable(false)
        val item = items[position]

        when(holder) {
            is SimpleHolder -> holder.bind(item, position)
            is ExpandableHolder -> holder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetReviewHolder<*> {
        val holder: AssetReviewHolder<*>

        // Both branches inflate the same ReviewItemBinding layout; only the holder class differs.
        if(viewType == EXPANDABLE_VIEW) {
            val binding = ReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ExpandableHolder(binding, parent.context)
        } else {
            val binding = ReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = SimpleHolder(binding, parent.context)
        }

        return holder
    }

    fun setOnCheckChangeListener(listener: CheckChangeListener) {
        checkListener = listener
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun getItemViewType(position: Int): Int {
        // Ignores position: "view.type.list" makes every row expandable, and any other string
        // makes every row simple.
        return if(viewType == "view.type.list") {
            EXPANDABLE_VIEW
        } else {
            SIMPLE_VIEW
        }
    }

    inner class ExpandableHolder(
        private val binding:ReviewItemBinding,
        private val context:Context
    ) : AssetReviewHolder<AssetReviewItem>(binding.root) {

        fun bind(item:AssetReviewItem, itemPosition:Int) {
            binding.title.text= item.title
            binding.subtitle.text = item.subtitle
            binding.checkbox.visibility = View.VISIBLE
            binding.mainInfo.visibility = View.GONE
            // A null isSelected counts as unchecked.
            binding.checkbox.isChecked = (item.isSelected == true)
            binding.iconContainer.setCardBackgroundColor(Color.parseColor("#334580E6"))
            binding.icon.imageTintList = ColorStateList.valueOf(context.resources.getColor(ColorRes.ineom_color_base_cobalt4))
            binding.detailRecycler.visibility = View.GONE
            binding.detailRecycler.apply {
                // A null details list becomes an empty one; a new nested adapter is built on every
                // bind.
                adapter = AssetDetailAdapter(item.details?:ArrayList<AssetDetail>(), baseDir)
                layoutManager = LinearLayoutManager(this@ExpandableHolder.context)
            }

            // The first tap reveals the detail list and toggles the container. Later taps only
            // toggle expansion, and the list stays visible.
            binding.mainContainer.setOnClickListener {
                binding.detailRecycler.visibility = View.VISIBLE
                binding.containerExpandable.setExpanded(!binding.containerExpandable.isExpanded)
            }

            binding.checkbox.setOnClickListener {
                // Items with a null id never notify the listener.
                item.id?.let { id ->
                    this@ReviewItemAdapter.checkListener?.onCheckChanged(id.toInt(), binding.checkbox.isChecked)
                }
            }

            if(expanded) {
                applyNegativeMargin()
            }
        }

        private fun applyNegativeMargin() {
            // The cast requires mainContainer to sit in a LinearLayout; any other parent's params
            // throw ClassCastException.
            val params = binding.mainContainer.layoutParams as LinearLayout.LayoutParams
            // Values are pixels: a -20 top margin pulls the header up over the row above, and the
            // other sides are 0.
            params.setMargins(0, -20, 0, 0)
            binding.mainContainer.apply {
                layoutParams = params
                requestLayout()
            }
        }
    }

    inner class SimpleHolder(
        private val binding:ReviewItemBinding,
        private val context:Context
    ) : AssetReviewHolder<AssetReviewItem>(binding.root) {

        fun bind(item:AssetReviewItem, itemPosition:Int) {
            binding.title.text= item.title
            binding.subtitle.text = item.subtitle
            binding.mainInfo.text = item.mainInfo
            binding.checkbox.isChecked = (item.isSelected == true)

            binding.mainContainer.setOnClickListener {
                // Simple rows hand the listener the whole item rather than its position.
                itemClickListener?.onItemClick(item)
            }

            binding.checkbox.setOnClickListener {
                item.id?.let { id ->
                    checkListener?.onCheckChanged(id.toInt(), binding.checkbox.isChecked)
                }
            }
        }
    }

    abstract class AssetReviewHolder<T>(view:View) : RecyclerView.ViewHolder(view)

    fun interface ItemClickListener {
        fun onItemClick(data: AssetReviewItem)
    }

    fun interface CheckChangeListener {
        fun onCheckChanged(id:Int, flag:Boolean)
    }
}
