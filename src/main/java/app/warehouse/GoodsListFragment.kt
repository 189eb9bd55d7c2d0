/*
 * Shows the goods of the host activity's current delivery order in a RecyclerView and forwards row
 * taps to the order list fragment. onStart builds the adapter from one of three sources: a sorted
 * Realm query for stocktaking tickets, the goods of the order as stored in Realm, or the in-memory
 * order's goods when Realm has no order with that id. It then fills the header and picks the list
 * or the empty message. The host must implement DeliveryOrderView, and setDoListCallback must be
 * called before onStart, because building the adapter and handling clicks both go through that
 * DoListFragment. The selected row index is shared by the click listener, scrollToPosition and the
 * selection methods.
 */
package app.warehouse

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base2.runTransaction
import app.callbacks3.DeliveryOrderView
import app.callbacks3.ItemFilterListener
import app.photo.GoodsListAdapter
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.WHTask
import id.mit.ineom.m.android.db.DeliveryOrder
import id.mit.ineom.m.android.db.Goods
import io.realm.RealmResults
import io.realm.Sort
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Lists the goods of the activity's current delivery order. The selected row index is kept in
 * position, saved under "extra_pos" and reselected in onResume while the host shows that row's goods.
 */
class GoodsListFragment : Fragment(), WHTask.PagedListCallback<Goods> {
	private lateinit var textDONumber: TextView
	private lateinit var textDODate: TextView
	private lateinit var imageClose: ImageView
	private lateinit var recyclerView: RecyclerView
	private lateinit var containerMessage: View
	private var adapter: GoodsListAdapter? = null
	private var activityCallback: DeliveryOrderView? = null
	private var selectionCallback: WHTask.WarehouseFragment? = null
	/**
	 * Last selected row index. It is null until a row is tapped, scrolled to, or restored from
	 * saved state.
	 */
	private var position: Int? = null
	/**
	 * Set only for stocktaking orders that have goods. When non-null, it takes priority as the
	 * adapter's data source.
	 */
	private var goodsResults: RealmResults<Goods>? = null
	
	private var doListCallback: DoListFragment? = null
	
	override fun attachFragment(callback: WHTask.WarehouseFragment) {
		this.selectionCallback = callback
	}
	
	private fun selectSavedPosition() {
		// A saved index of zero or below falls back to the first row, so -1 selects row 0.
		if (position!! > 0) {
			selectPosition((position!!)!!)
		} else {
			selectPosition(0)
		}
	}
	
	/**
	 * Marks the row as selected, scrolls to it and redraws. It then tells the order list which
	 * goods to show; a row with no goods clears the host's goods view instead.
	 */
	private fun selectPosition(position: Int) {
		adapter!!.selectedIndex = position
		scrollToPosition(position)
		recyclerView.scrollToPosition(position)
		adapter!!.refreshData()
		val goodsItem = adapter!!.getGoodsAt(position)
		if (goodsItem != null) {
			doListCallback!!.selectGoodsById(goodsItem.id)
		} else {
			selectionCallback!!.showGoods(null)
		}
	}
	
	/**
	 * Recomputes whether rows can be added, hands the non-valid order's goods to the adapter, then
	 * redraws every row.
	 */
	fun refresh() {
		if (adapter != null) {
			// Goods may only be added to the editable, changed non-valid order (id -1)
			val canAddGoods = doListCallback!!.selectedDeliveryOrder.id==-1 && activityCallback?.isEditable==true && activityCallback?.hasChanges()==true
			adapter!!.setAdditionEnabled(canAddGoods)
		}
		// The adapter only receives non-valid goods when the order list's selected order has id -1
		// and a goods list.
		if(doListCallback!=null){
			if(doListCallback!!.selectedDeliveryOrder!=null && doListCallback!!.selectedDeliveryOrder.id==-1){
				if(doListCallback!=null){
					if(doListCallback!!.selectedDeliveryOrder!=null){
						if(doListCallback!!.selectedDeliveryOrder.goods!=null){
							adapter?.setNonValidGoods(doListCallback!!.selectedDeliveryOrder.goods)
						}
					}
				}
			}
		}
		
		adapter?.notifyDataSetChanged()
	}
	
	override fun setRefreshing(refresh: Boolean) {}
	
	fun scrollToPosition(position: Int) {
		this.position = position
		recyclerView.scrollToPosition(position)
	}
	
	fun setDoListCallback(doListCallback: DoListFragment) {
		this.doListCallback = doListCallback
	}
	
	/**
	 * Fails fast when the host does not implement DeliveryOrderView, since every later callback
	 * goes through it.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is DeliveryOrderView) {
			activityCallback = context
		} else {
			throw IllegalStateException("Activity must implement ${DeliveryOrderView::class.java.simpleName}")
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (savedInstanceState != null) {
			// getInt returns 0 when the key is missing, so a restored bundle always yields a
			// non-null position.
			position = savedInstanceState.getInt("extra_pos")
		}
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(LayoutIds.fragment_goods_list, container, false)
		textDODate = view.findViewById(ViewIds.text_do_dates)
		textDONumber = view.findViewById(ViewIds.text_do_number)
		recyclerView = view.findViewById(ViewIds.recyclerview_goods_list)
		containerMessage = view.findViewById(ViewIds.container_message)
		imageClose = view.findViewById(ViewIds.image_close)
		return view
	}
	
	override fun onResume() {
		super.onResume()
		// Only while the host still shows this row's goods: goods opened from the order list since stay shown.
		if (position != null && adapter!!.getGoodsAt(position!!)?.id == activityCallback!!.goods2?.id) {
			selectSavedPosition()
		}
	}
	
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// When no row has been selected, nothing is written here, yet onCreate still reads 0 from
		// the restored bundle.
		if (position != null) {
			outState.putInt("extra_pos", position!!)
		}
	}
	
	override fun onStart() {
		super.onStart()
		// The host must already have a current order at this point.
		val deliveryOrder = activityCallback!!.currentOrder!!
		
		if(activityCallback!!.ticket.subType == "5-STOCKTAKING" && deliveryOrder.goods.size > 0) {
			// Collects the ids of the order's goods, keeping null slots for null entries, so they
			// can be re-read from Realm.
			val goodsIds = arrayOfNulls<Int>(deliveryOrder.goods.size)
			
			for (i in 0 until deliveryOrder.goods.size) {
				if(deliveryOrder.goods[i] != null) {
					goodsIds[i] = deliveryOrder.goods[i]!!.id
				} else {
					goodsIds[i] = null
				}
			}
			
			// Rows are sorted by goodsId, then goodsTaskId, then name, all ascending.
			val sortField = arrayOf("goodsId", "goodsTaskId", "name")
			val sortOrder = arrayOf(Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING)
			
			// The query result is kept in goodsResults and becomes the adapter's data below.
			activityCallback!!.realm.runTransaction { realm ->
				goodsResults = realm.where(Goods::class.java).`in`("id", goodsIds).sort(sortField, sortOrder).findAll()
			}
		}
		
		val clickListener = object : ItemFilterListener<Goods> {
			// Records the tapped row and passes its position to the order list. A row whose id is
			// 0 is selected by its goodsTaskId; any other row is selected by its goods id.
			override fun accept(position: Int, data: Goods): Boolean {
				this@GoodsListFragment.position = position
				if (this@GoodsListFragment.position != null) {
					val position = this@GoodsListFragment.position!!
					
					doListCallback!!.setGoodsPosition(position)
					if(data.id == 0){
						doListCallback!!.selectGoods(data.goodsTaskId, true)
					}else{
						val goodsItem = adapter!!.getGoodsAt(position)
						doListCallback!!.selectGoodsById(goodsItem!!.id)
					}
				}
				return true
			}
		}
		
		// Looks up the same order in Realm so its stored goods are used in preference to the
		// in-memory copy.
		val localDo = activityCallback!!.realm
			.where(DeliveryOrder::class.java)
			.equalTo("id", deliveryOrder.id)
			.findFirst()
		
		// Data source order: stocktaking query results first, then the in-memory goods if the
		// order is not in Realm, otherwise the stored order's goods.
		adapter = if(goodsResults != null) {
			GoodsListAdapter(goodsResults, null, true, clickListener, doListCallback!!.goodsListCallback)
		} else if (localDo == null) {
			GoodsListAdapter(null, deliveryOrder.goods, true, clickListener, doListCallback!!.goodsListCallback)
		} else {
			GoodsListAdapter(localDo.goods, null, true, clickListener, doListCallback!!.goodsListCallback)
		}
		
		if(activityCallback!!.ticket.subType == "5-STOCKTAKING") {
			adapter!!.setStockOpname(true)
		}
		
		// Non-valid orders show a fixed title instead of a number and hide the date line.
		if(deliveryOrder.isNonValidDO){
			if(activityCallback!!.ticket.subType.equals("5-STOCKTAKING")){
				textDONumber.setText(StringResourceIds.goods_list_stock_opname)
			}else{
				textDONumber.setText(StringResourceIds.goods_list_pending_delivery)
			}
			
			textDODate.visibility = View.GONE
		}else{
			textDONumber.setText(deliveryOrder.doNumber)
			// The date is shown as day/month/year with hours, minutes and seconds in the device
			// locale; a missing date shows n/a.
			textDODate.text = if (deliveryOrder.date != null) {
				SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(deliveryOrder.date)
			} else {
				"n/a"
			}
		}
		
		recyclerView.layoutManager = LinearLayoutManager(activity)
		recyclerView.adapter = adapter
		(recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
		
		imageClose.setOnClickListener { activity?.onBackPressed() }
		if(adapter != null){
			// Same rule as in refresh(), but read from the activity's current order rather than
			// the order list's selection.
			val canAddGoods = activityCallback!!.currentOrder!=null && activityCallback!!.currentOrder!!.id==-1 && activityCallback?.isEditable==true && activityCallback?.hasChanges()==true
			adapter!!.setAdditionEnabled(canAddGoods)
		}
		
		// An empty adapter swaps the list for the message container.
		if (adapter!!.itemCount > 0) {
			showState(0)
		} else {
			showState(1)
		}
	}
	
	/**
	 * State 0 shows the list and 1 shows the message; any other value changes nothing.
	 */
	fun showState(viewState: Int) {
		when (viewState) {
			0 -> {
				recyclerView.visibility = View.VISIBLE
				containerMessage.visibility = View.GONE
			}
			1 -> {
				recyclerView.visibility = View.GONE
				containerMessage.visibility = View.VISIBLE
			}
		}
	}
	
	companion object Factory {
		fun create(): Fragment {
			return GoodsListFragment()
		}
	}
}
