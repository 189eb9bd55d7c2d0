/*
 * Lists the Goods from DeliveryOrderView.goodsList. Each row shows the item's rank within the
 * current delivery order and an editable quantity that is written straight into
 * Goods.finalQuantity. The quantity is capped at initialQuantity. refresh re-reads the list from
 * the callback. Quantity watchers are kept per holder so onViewRecycled can detach them.
 */
package app.ui4

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.DeliveryOrderView
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.db.Goods

class SelectedGoodsAdapter(private val activityCallback: DeliveryOrderView) :
    RecyclerView.Adapter<SelectedGoodsAdapter.GoodsHolder>() {

    private var items:ArrayList<Goods> = ArrayList<Goods>()
    /**
     * Each bind overwrites the holder's entry, so only the most recent watcher is held here for
     * removal.
     */
    private val watchers: HashMap<GoodsHolder, TextWatcher> = HashMap()

    init {
        items = activityCallback.goodsList
    }

    override fun onBindViewHolder(holder: GoodsHolder, position: Int) {
        val goods = items[position]
        // Rank is 1-based; an item missing from that list has indexOf -1 and shows "0".
        activityCallback.sortMode?.currentDo?.goods?.let { goodsList ->
            holder.number.text = (goodsList.indexOf(goods) + 1).toString()
        }

        // A finalQuantity of 0 counts as unset: with initial 5 and final 0 the field shows "5" and
        // final becomes 5.
        if (goods.finalQuantity != 0) {
            holder.quantity.setText(goods.finalQuantity.toString())
        } else {
            holder.quantity.setText(goods.initialQuantity.toString())
            goods.finalQuantity = goods.initialQuantity
        }

        // Attached after setText, so filling the field above does not trigger the watcher.
        val watcher = QuantityWatcher(holder, goods)
        holder.quantity.addTextChangedListener(watcher)
        watchers[holder] = watcher

        holder.itemName.text = "[${goods.goodsInternalId}] ${goods.name}"
    }

    override fun onViewRecycled(holder: GoodsHolder) {
        super.onViewRecycled(holder)
        if(watchers.containsKey(holder)) {
            holder.quantity.removeTextChangedListener(watchers[holder])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            LayoutIds.layout_wh_selected_goods, parent, false)
        return GoodsHolder(view)
    }

    fun getItems(): ArrayList<Goods> {
        return items
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    fun refresh() {
        items = activityCallback.goodsList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    class GoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var number:TextView
        lateinit var quantity:EditText
        lateinit var itemName:TextView

        init {
            number = itemView.findViewById(ViewIds.number)
            quantity = itemView.findViewById(ViewIds.quantity)
            itemName = itemView.findViewById(ViewIds.item_name)
        }
    }

    /**
     * Keeps the holder and Goods from bind so edits go straight into that Goods object.
     */
    class QuantityWatcher(private val holder: GoodsHolder, private val goods: Goods) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // An emptied field is reset to "0" with the cursor after it; that setText calls this
            // method again with "0".
            if(s.isNullOrEmpty()) {
                holder.quantity.setText("0")
                holder.quantity.setSelection(1)
                goods.finalQuantity = 0
            } else {
                // With initial 10, typing "12" sets final to 10 and rewrites the text to "10",
                // which re-enters this method.
                if(s.toString().toInt() <= goods.initialQuantity) {
                    goods.finalQuantity = s.toString().toInt()
                } else {
                    goods.finalQuantity = goods.initialQuantity
                    holder.quantity.setText(goods.finalQuantity.toString())
                }

                // Drop a leading zero from a non-zero quantity
                if(s.toString().toInt() != 0) {
                    // For example, typing 5 after "0" gives "05", so final becomes 5 and the text
                    // is rewritten to "5" with the cursor at 1.
                    val first = s.first()
                    if(first.toString() == "0") {
                        holder.quantity.setText(goods.finalQuantity.toString())
                        holder.quantity.setSelection(1)
                    }
                }
            }
        }
    }
}
