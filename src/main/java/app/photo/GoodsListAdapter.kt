/*
 * Shows a list of Goods in which the Realm-backed rows come first and the rows of nonValidGoods
 * follow, so adapter positions continue from the Realm items into that list. Row clicks, addition
 * toggles, selectItemAt and refreshData all go through onGoodsSelected. There a predicate listener
 * and the click listener can veto the selection before selectedIndex changes, and goods with id 0
 * are resolved to their matching nonValidGoods entry. Binding reads the flags additionEnabled and
 * stockOpname, which callers set, and draws a group header once per run of rows that share an
 * neId.
 */
package app.photo

import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.RealmAdapters.SelectableRealmAdapter
import app.adapter.RealmAdapters.SelectableRealmAdapter.SelectableViewHolder
import app.callbacks3.ItemFilterListener
import app.res.ColorRes
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.db.Goods
import id.mit.ineom.android.obj.IntPair
import id.mit.ineom.mobile.android.util.DeviceUtils
import io.realm.OrderedRealmCollection

/**
 * clickListener is required: the !! throws during construction when it is null, while data and
 * nonValidGoodsList may be null.
 */
class GoodsListAdapter(
    data: OrderedRealmCollection<Goods>?,
    nonValidGoodsList: List<Goods>?,
    isListEnabled: Boolean,
    clickListener: ItemFilterListener<Goods>?,
    additionAction: GoodsActionListener?
) : SelectableRealmAdapter<Goods, GoodsListAdapter.GoodsViewHolder>(
    data,
    isListEnabled,
    clickListener!!
) {
    /**
     * Entries shown after the Realm items; adapter position baseItemCount + i maps to index i
     * here.
     */
    private var nonValidGoods: List<Goods>
    private val additionAction: GoodsActionListener?
    private var additionEnabled = false
    /**
     * When true, getItemViewType returns 0 for every row, whatever the delivery orders are.
     */
    private var stockOpname = false

    init {
        nonValidGoods = nonValidGoodsList ?: ArrayList()
        this.setHasStableIds(false)
        this.additionAction = additionAction
    }

    /**
     * Count of Realm items only; it is the offset at which nonValidGoods begins.
     */
    private val baseItemCount: Int
        get() = super.getItemCount()

    /**
     * Reports the full item count, Realm items plus nonValidGoods, not a number of selected rows.
     */
    override val selectedCount: Int
        get() = itemCount

    override fun getItemLayoutId(viewType: Int): Int {
        return LayoutIds.layout_goods_list_item_greyed_out
    }

    override fun getLayoutIdForType(viewType: Int): Int {
        return LayoutIds.layout_goods_list_item
    }

    override fun createViewHolder(itemView: View, viewType: Int): GoodsViewHolder {
        return GoodsViewHolder(itemView)
    }

    /**
     * The listener is notified first, then selection runs with the item's index inside
     * nonValidGoods (not its adapter position; -1 when absent). A null additionAction or a null
     * item throws.
     */
    fun addGoods(it: Goods?) {
        additionAction!!.onToggled(it)
        onGoodsSelected(nonValidGoods.indexOf(it!!), it)
    }

    fun clearNonValidGoods() {
        nonValidGoods = ArrayList()
        super.updateData(null)
    }

    // Positions past the realm data index into the non-valid goods list
    fun getGoodsAt(index: Int): Goods? {
        // With 5 Realm items, index 6 returns nonValidGoods[1], while index 4 still comes from
        // Realm.
        return if (index >= baseItemCount) {
            nonValidGoods[index - baseItemCount]
        } else {
            super.getItem(index)
        }
    }

    public override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = this.getGoodsAt(position)!!
        holder.goodsNameText.text = "${position + 1}. ${item.name}"
        // The selected row gets a grey fill only while selection is enabled. Other rows get the
        // theme's selectableItemBackground, so a recycled holder loses an earlier grey fill.
        if (selectedIndex == position && isSelectionEnabled) {
            holder.baseContainer.background = ContextCompat.getDrawable(context, ColorRes.grey_200)
        } else {
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            val backgroundRes = outValue.resourceId
            holder.baseContainer.setBackgroundResource(backgroundRes)
        }
        if (item.isCompleted) {
            holder.statusText.setText(StringResourceIds.text_completed)
            holder.statusText.setTextColor(ContextCompat.getColor(context, ColorRes.service_available))
        } else {
            holder.statusText.setText(StringResourceIds.text_incompleted)
            holder.statusText.setTextColor(ContextCompat.getColor(context, ColorRes.service_not_available))
        }
        if (item.isSubmitted) {
            holder.submissionIndicator.background =
                ContextCompat.getDrawable(context, DrawableResources.notification_item_circle_with_border_valid)
        } else {
            holder.submissionIndicator.background =
                ContextCompat.getDrawable(context, DrawableResources.notification_item_circle_with_border_not_valid)
        }
        // The click captures position at bind time and selects the row as it was when bound.
        holder.baseContainer.setOnClickListener {
            this@GoodsListAdapter.handleItemClick(
                position,
                it
            )
        }
        // The icon is a 30dp square centred vertically; its start margin is 0 for rows without an
        // neId and 16dp for grouped rows.
        val params = RelativeLayout.LayoutParams(
            DeviceUtils.dpToPx(context, 30),
            DeviceUtils.dpToPx(context, 30)
        );
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        if (item.neId == null || item.neId == "-") {
            holder.groupContainer.visibility = View.GONE
            params.marginStart = 0;
        } else {
            holder.groupContainer.visibility = View.VISIBLE
            holder.neNameText.text = "${item.neId} - ${item.neName}"
            // Only the first row of a run shows the header: with neIds A, A, B, rows 0 and 2 show
            // it and row 1 hides it. Only the immediately preceding row is compared.
            if (position != 0) {
                val prevItem = this.getGoodsAt(position - 1)
                if (prevItem != null && item.neId == prevItem.neId) {
                    holder.groupContainer.visibility = View.GONE
                }
            }
            params.marginStart = DeviceUtils.dpToPx(context, 16);
        }
        holder.iconIndicator.layoutParams = params;
        // additionAction must be set once addition is enabled; the icon shows remove for goods it
        // reports as selected and add otherwise.
        if (additionEnabled) {
            holder.additionButton.visibility = View.VISIBLE
            if (additionAction!!.isSelected(item)) {
                holder.additionButton.setImageResource(DrawableResources.ic_remove_black)
            } else {
                holder.additionButton.setImageResource(DrawableResources.ic_add_black)
            }
            holder.additionButton.setOnClickListener {
                this@GoodsListAdapter.addGoods(item)
            }
        } else {
            holder.additionButton.visibility = View.GONE
        }
    }

    private fun handleItemClick(position: Int, view: View) {
        onGoodsSelected(position, getGoodsAt(position))
    }

    /**
     * A null predicate or click listener skips that check, and selection also needs
     * isSelectionEnabled. Goods with id 0 go to selectMatchingGoods; all others set selectedIndex
     * to position directly. A null item that reaches this branch throws.
     */
    private fun onGoodsSelected(position: Int, it: Goods?) {
        if (predicateListener != null) {
            val args = IntPair(1, position)
            val predicate = predicateListener!!
            if (!(predicate.test(args, it))) {
                return
            }
        }
        if (clickListener != null && isSelectionEnabled && clickListener!!.accept(position, it)) {
            if (it!!.id == 0) {
                selectMatchingGoods(it)
            } else {
                selectedIndex = position
            }
        }
    }

    /**
     * Realm rows plus nonValidGoods; for example 5 + 2 gives 7.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + nonValidGoods.size
    }

    /**
     * Returns 0 in stock-opname mode or when the first delivery order is verified. Returns 1 when
     * the goods or their delivery orders are null, the list is empty, or the first order is not
     * verified.
     */
    override fun getItemViewType(position: Int): Int {
        val goods = getGoodsAt(position)
        if (stockOpname) {
            return 0
        }
        val deliveryOrders = goods?.deliveryOrders ?: return 1
        return if (deliveryOrders.size != 0 && deliveryOrders.first()?.isVerified == true) {
            0
        } else {
            1
        }
    }

    fun setAdditionEnabled(addition: Boolean) {
        this.additionEnabled = addition
    }

    interface GoodsActionListener {
        fun onToggled(goods: Goods?)

        fun isSelected(goods: Goods?): Boolean
    }

    fun selectItemAt(pos: Int) {
        // Positions at or past itemCount are ignored.
        if (pos > itemCount - 1) {
            return
        }
        this.onGoodsSelected(pos, this.getGoodsAt(pos))
    }

    /**
     * The first nonValidGoods entry with the same goodsTaskId wins, and its adapter position becomes
     * selectedIndex. With no match, selectedIndex is left unchanged.
     */
    fun selectMatchingGoods(item: Goods) {
        // Only goods with id 0 are matched; any other item leaves selectedIndex untouched.
        if (item.id == 0) {
            for ((i, goods) in nonValidGoods.withIndex()) {
                if (goods.goodsTaskId == item.goodsTaskId) {
                    selectedIndex = baseItemCount + i
                    break;
                }
            }
        }
    }

    fun setStockOpname(stockOpname: Boolean) {
        this.stockOpname = stockOpname
    }

    /**
     * Null becomes an empty list. A full notify is used because every position after the Realm
     * items may change.
     */
    fun setNonValidGoods(data: List<Goods>?) {
        if (data == null) {
            nonValidGoods = ArrayList<Goods>()
        } else {
            nonValidGoods = data
        }
        notifyDataSetChanged()
    }

    /**
     * Selection runs again through onGoodsSelected, so the predicate and click listener are asked
     * again. With a negative index, row 0 is chosen.
     */
    override fun refreshData() {
        if (selectedIndex >= 0) {
            this.selectItemAt(this.selectedIndex)
        } else {
            this.selectItemAt(0)
        }
    }

    /**
     * Each child view is looked up once per holder, so every later bind reuses it.
     */
    class GoodsViewHolder(itemView: View) : SelectableViewHolder(itemView) {
        val statusText: TextView
        val goodsNameText: TextView
        val submissionIndicator: View
        val baseContainer: View
        val neNameText: TextView
        val iconIndicator: View
        val groupContainer: View
        val additionButton: ImageButton

        init {
            statusText = itemView.findViewById(ViewIds.text_task_completion_status_summary)
            goodsNameText = itemView.findViewById(ViewIds.text_goods_name)
            submissionIndicator = itemView.findViewById(ViewIds.container_submission_indicator)
            baseContainer = itemView.findViewById(ViewIds.container_base)
            neNameText = itemView.findViewById(ViewIds.text_ne_name)
            iconIndicator = itemView.findViewById(ViewIds.container_icon_indicator)
            groupContainer = itemView.findViewById(ViewIds.container_group)
            additionButton = itemView.findViewById(ViewIds.addition_button)
        }
    }
}
