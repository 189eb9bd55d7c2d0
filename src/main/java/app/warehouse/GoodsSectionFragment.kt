/*
 * Hosts two child panels for a warehouse task's goods: a GoodsInfoFragment detail in segment 1,
 * and in segment 2 either a GoodsCheckFragment list or, for the non-valid order with id -1, a
 * GoodsSelectionFragment. Child fragments are recorded as they attach and are handed the task
 * callback. onGoodsSelected fans a selection out to whichever of them exist. The goods and the
 * hide flag arrive as arguments from newInstance, and the goods is replayed in onStart once the
 * children are in place.
 */
package app.warehouse

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.callbacks3.DeliveryOrderView
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.WHTask
import id.mit.ineom.m.android.db.Goods
import id.mit.ineom.mobile.android.util.FragmentTransactions

class GoodsSectionFragment : Fragment(), WHTask.GoodsActionCallback {
	/**
	 * The last goods passed in or selected; it is replayed to the panels on each start.
	 */
	private var selectedGoods: Goods? = null
	/**
	 * When true, segment 2 is hidden.
	 */
	private var hideSection = false
	private var activityCallback: DeliveryOrderView? = null
	private var taskCallback: WHTask.WarehouseFragment? = null
	private var detailFragment: WHTask.ItemActionCallback<Goods>? = null
	private var listFragment: WHTask.ItemView<Goods>? = null
	private var goodsSectionDetail:GoodsSelectionFragment? = null
	override fun onIdSelected(id: Int) {}
	override fun attachFragment(callback: WHTask.WarehouseFragment) {
		this.taskCallback = callback
	}
	
	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is DeliveryOrderView) {
			activityCallback = context
		} else {
			throw IllegalStateException("Activity must implement ${DeliveryOrderView::class.java.simpleName}")
		}
	}
	
	/**
	 * Every attaching child, including ones the fragment manager restores, is registered here, so
	 * the panel fields are set again after recreation.
	 */
	override fun onAttachFragment(childFragment: Fragment) {
		super.onAttachFragment(childFragment)
		if (childFragment is WHTask.CallbackProvider) {
			// Passes on whatever task callback this fragment holds at attach time, which may still
			// be null.
			childFragment.attachFragment(taskCallback)
		}
		if (childFragment is GoodsInfoFragment) {
			detailFragment = childFragment
		}
		if (childFragment is GoodsCheckFragment) {
			listFragment = childFragment
		}
		if (childFragment is GoodsSelectionFragment) {
			goodsSectionDetail = childFragment
		}
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(LayoutIds.fragment_whtask_goods_section, container, false)
		val rightPanelSegment = view.findViewById<FrameLayout>(ViewIds.container_fragment_right_panel_segment_2)
		// A missing arguments bundle keeps the current flag.
		hideSection = arguments?.getBoolean("hide") ?: hideSection
		if (hideSection) {
			rightPanelSegment.visibility = View.GONE
		}
		// showPanels reads taskCallback, so attachFragment must have been called before the view
		// is created.
		showPanels()
		return view
	}
	
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
	}
	
	override fun onStart() {
		super.onStart()
		if (selectedGoods != null) {
			onGoodsSelected(selectedGoods)
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		if (arguments != null) {
			selectedGoods = arguments!!.getParcelable("goods")
			hideSection = arguments!!.getBoolean("hide")
		}
	}
	
	/**
	 * Until the detail panel is known, nothing is forwarded; the goods is still stored, so onStart
	 * delivers it later.
	 */
	override fun onGoodsSelected(goods: Goods?) {
		selectedGoods = goods
		val detail = detailFragment ?: return
		detail.onGoodsSelected(goods)
		if (listFragment != null) {
			listFragment!!.onGoodsSelected(goods)
		}
		if(goodsSectionDetail != null) {
			goodsSectionDetail!!.showGoods(goods)
		}
		
		// The list is told the selected id, or -1 when the selection is cleared.
		if (goods != null) {
			if (listFragment != null) {
				listFragment!!.onIdSelected(goods.id)
			}
		} else {
			if (listFragment != null) {
				listFragment!!.onIdSelected(-1)
			}
		}
	}
	
	private fun showPanels() {
		// Segment 2 is filled only once; an existing child is kept as it is.
		if (!FragmentTransactions.hasFragment(childFragmentManager, ViewIds.container_fragment_right_panel_segment_2)) {
			val fragment: GoodsCheckFragment
			if (taskCallback!!.currentDo==null) {
				fragment = GoodsCheckFragment.create()
				FragmentTransactions.showFragmentSafely(childFragmentManager, fragment,
					ViewIds.container_fragment_right_panel_segment_2,
					false,
					false)
				listFragment = fragment
				
			} else {
				// An order with id -1 and no goods list leaves segment 2 empty.
				if (taskCallback!!.currentDo.id == -1) {
					// A non-valid order with goods gets the goods selection panel
					if (taskCallback != null && taskCallback!!.currentDo != null && taskCallback!!.currentDo.goods != null) {
						val fragment = GoodsSelectionFragment()
						FragmentTransactions.showFragmentSafely(childFragmentManager, fragment,
							ViewIds.container_fragment_right_panel_segment_2,
							false,
							false)
						
						goodsSectionDetail = fragment
					}
				} else {
					fragment = GoodsCheckFragment.create()
					FragmentTransactions.showFragmentSafely(childFragmentManager, fragment,
						ViewIds.container_fragment_right_panel_segment_2,
						false,
						false)
					listFragment = fragment
				}
			}
			
		}
		
		// Segment 1 is created once. On later calls, the existing detail is updated to the task's
		// selected goods unless it already shows the same id.
		if (!FragmentTransactions.hasFragment(childFragmentManager, ViewIds.container_fragment_right_panel_segment_1)) {
			val goodsInfoFragment = GoodsInfoFragment.newInstance()
			FragmentTransactions.showFragmentSafely(childFragmentManager, goodsInfoFragment,
				ViewIds.container_fragment_right_panel_segment_1,
				false,
				false)
			detailFragment = goodsInfoFragment
		} else {
			val detailFragment = FragmentTransactions
				.findFragmentAs(childFragmentManager, ViewIds.container_fragment_right_panel_segment_1, GoodsInfoFragment::class.java)
			if (detailFragment != null) {
				if (taskCallback != null && taskCallback!!.selectedGoodsItem != null) {
					if (detailFragment.goods.id == taskCallback!!.selectedGoodsItem.id) {
						return
					}
				}
				if (taskCallback != null) {
					val goodsItem = taskCallback!!.selectedGoodsItem
					if (goodsItem != null) {
						detailFragment.onGoodsSelected(goodsItem)
					}
				}
			}
		}
	}
	
	companion object {
		fun create(): GoodsSectionFragment {
			return GoodsSectionFragment()
		}
		
		/**
		 * goods may be null. hideOperation must not be null, because it is unwrapped when stored.
		 */
		fun newInstance(goods: Goods?, hideOperation: Boolean? = false): GoodsSectionFragment {
			val fragment = create()
			val args = Bundle()
			args.putParcelable("goods", goods)
			args.putBoolean("hide", hideOperation!!)
			fragment.arguments = args
			return fragment
		}
	}
}
