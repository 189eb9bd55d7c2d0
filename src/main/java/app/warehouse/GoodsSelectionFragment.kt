/*
 * Shows the goods held by the hosting activity's DeliveryOrderView and switches among a selection
 * list, a message panel and a verify panel. onAttach requires the activity to implement that
 * interface, and onCreateView binds the views and wires the buttons. Each button action and
 * onStart ends in refreshViews, which reads counts and flags from the callback to decide what is
 * visible. The list data lives in the callback's goodsList, and the submit button writes the
 * adapter's items back into it.
 */
package app.warehouse

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.DeliveryOrderView
import app.ui4.SelectedGoodsAdapter
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.db.Goods

/*
    This fragment is strictly for managing the goods selection of a DO.
 */
class GoodsSelectionFragment : Fragment() {

    private lateinit var goodsList: RecyclerView
    private lateinit var selectionContainer: LinearLayout
    private lateinit var messageContainer: ConstraintLayout
    private lateinit var verifyContainer: ConstraintLayout

    private lateinit var itemCount: TextView
    private lateinit var totalItemCount: TextView

    /*
        This is the "Select All" button.
        The "Select all" text also selects all goods
        and is only shown once goods are selected.
     */
    private lateinit var selectAllButton: Button
    private lateinit var selectAllEmpty: TextView

    private lateinit var clearAllButton: Button
    private lateinit var submitButton: TextView
    private lateinit var verifyUser: TextView

    private var goodsAdapter: SelectedGoodsAdapter? = null

    /**
     * Set in onAttach and read by nearly every other method, so none of them may run before the
     * fragment is attached.
     */
    private lateinit var activityCallback: DeliveryOrderView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DeliveryOrderView) {
            activityCallback = context
        } else {
            // A host without the interface is rejected here at attach, before any view or listener
            // is created.
            throw IllegalStateException("Activity must implement ${DeliveryOrderView::class.java.simpleName}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(
            LayoutIds.fragment_dialog_wh_goods_selection,
            container,
            false
        )
        goodsList = view.findViewById(ViewIds.goods_list)
        selectionContainer = view.findViewById(ViewIds.container_selection)
        messageContainer = view.findViewById(ViewIds.container_message)
        itemCount = view.findViewById(ViewIds.current_item_count)
        totalItemCount = view.findViewById(ViewIds.total_item_count)
        selectAllButton = view.findViewById(ViewIds.select_all_button)
        selectAllButton.setOnClickListener { selectAll() }
        clearAllButton = view.findViewById(ViewIds.clear_button)
        clearAllButton.setOnClickListener { clearAll() }
        verifyContainer = view.findViewById(ViewIds.container_verify_message)
        verifyUser = view.findViewById(ViewIds.text_verify)
        verifyUser.setOnClickListener { verifyUser() }
        selectAllEmpty = view.findViewById(ViewIds.text_select_all)
        submitButton = view.findViewById(ViewIds.submit_do)
        submitButton.setOnClickListener {
            // The adapter's current items replace the callback's goodsList, and nothing is written
            // while the adapter is null.
            goodsAdapter?.getItems()?.let {
                activityCallback.goodsList = it
            }
        }

        // The adapter receives the same callback, so it reads the same host state that
        // refreshViews reads.
        goodsAdapter = SelectedGoodsAdapter(activityCallback)
        goodsList.adapter = goodsAdapter
        goodsList.layoutManager = LinearLayoutManager(context)

        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start so that the counts and panel visibility reflect changes made to the
        // callback while the fragment was stopped.
        refreshViews()
    }

    fun showGoods(goods: Goods?) {
        refreshViews()
        if (goods != null) {
            // Finds the goods by equality in the callback's list and scrolls the RecyclerView to
            // that index.
            val goodsIdx = activityCallback.goodsList.indexOf(goods)
            goodsList.scrollToPosition(goodsIdx)
        }
    }

    fun selectAll() {
        // Calls the host's showEmpty and then redraws from whatever state that leaves.
        activityCallback.showEmpty()
        refreshViews()
    }

    fun clearAll() {
        activityCallback.dismiss()
        refreshViews()
    }

    fun verifyUser() {
        // Only hides the host's loading state, and no refresh follows.
        activityCallback.hideLoading()
    }

    fun refreshViews() {
        goodsAdapter?.refresh()
        // Null when there is no current order or it has no goods, and the checks below treat that
        // as zero.
        val orderGoodsCount = activityCallback.currentOrder?.goods?.size
        val currentItemCount = activityCallback.goodsList.size
        itemCount.text = currentItemCount.toString()
        val totalOriginalCount = activityCallback.currentOrder?.goods?.size ?: 0
        totalItemCount.text = totalOriginalCount.toString()
        // Once the callback holds at least one item, the select-all text is shown and wired to
        // selectAll.
        if (currentItemCount > 0) {
            selectAllEmpty.visibility = View.VISIBLE
            selectAllEmpty.setOnClickListener {
                selectAll()
            }
        }
        // With no changes, or with changes but zero order goods, only the message panel shows.
        // With changes and goods, the selection panel shows when isEditable is true and the verify
        // panel shows otherwise. For example, hasChanges true, 3 order goods and isEditable false
        // leaves only the verify panel visible.
        if (activityCallback.hasChanges()) {
            if ((orderGoodsCount ?: 0) > 0) {
                if (activityCallback.isEditable) {
                    messageContainer.visibility = View.GONE
                    selectionContainer.visibility = View.VISIBLE
                    verifyContainer.visibility = View.GONE
                } else {
                    messageContainer.visibility = View.GONE
                    selectionContainer.visibility = View.GONE
                    verifyContainer.visibility = View.VISIBLE
                }
            } else {
                messageContainer.visibility = View.VISIBLE
                selectionContainer.visibility = View.GONE
                verifyContainer.visibility = View.GONE
            }
        } else {
            messageContainer.visibility = View.VISIBLE
            verifyContainer.visibility = View.GONE
            selectionContainer.visibility = View.GONE
        }
    }
}
