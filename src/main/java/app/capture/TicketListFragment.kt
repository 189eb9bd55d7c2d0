/*
 * Shows tickets in an expandable list. onCreateView inflates the layout, creates the
 * TicketExpandableAdapter and attaches it, replaces the group indicator with a transparent
 * drawable, adds a scroll listener and seeds the adapter with an empty list. loadTickets turns a
 * JSONArray into Ticket objects and hands them to the adapter through setTickets, forwarding the
 * isSetData flag. Because adapter is lateinit, setTickets and loadTickets must only be called
 * after onCreateView.
 */
package app.capture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.fragment.app.Fragment
import app.contract.ui.TicketExpandableAdapter
import app.ui.binding2.EtsaRelatedTicketBinding
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.model.Ticket
import org.json.JSONArray
import org.json.JSONException

class TicketListFragment : Fragment() {

    lateinit var adapter: TicketExpandableAdapter

    var position = 0

    fun setTickets(isSetData: Boolean, newData: ArrayList<Ticket>) {
        adapter.setData(newData, isSetData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bind = EtsaRelatedTicketBinding.inflate(inflater)
        adapter = TicketExpandableAdapter(requireActivity()).apply {
            bind.expandableList.setAdapter(this)
        }
        bind.expandableList.apply {
            setGroupIndicator(this@TicketListFragment.context?.getDrawable(DrawableResources.layout_transparent))
            setOnScrollListener(TicketScrollListener())
        }
        // Starts the adapter from an empty list with isSetData true.
        setTickets(true, arrayListOf())

        return bind.root
    }

    fun loadTickets(ticketData: JSONArray, isSetData: Boolean) {
        val tickets = arrayListOf<Ticket>()
        // A JSONException on any element ends the whole load: tickets parsed so far are dropped
        // and the adapter is left unchanged.
        try {
            (0 until ticketData.length()).forEach { i ->
                ticketData.getJSONObject(i).apply jsonObject@{
                    // Each Ticket receives the object's JSON text and then builds its own fields
                    // from it.
                    val temp = Ticket().apply {
                        setJsonTicket(this@jsonObject.toString())
                        buildTicketFromJson()
                    }
                    tickets.add(temp)
                }
            }
            setTickets(isSetData, tickets)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    class TicketScrollListener : AbsListView.OnScrollListener {

        private var scrollState = 0

        private var firstVisibleItem = 0
        private var lastFirstVisibleItem = 0
        private var scrollingUp = true

        override fun onScroll(
            absListView: AbsListView,
            firstView: Int,
            numOfView: Int,
            totalData: Int
        ) {
            // Only the first visible position is recorded here; the direction is worked out when
            // the scroll state changes.
            firstVisibleItem = firstView
        }

        override fun onScrollStateChanged(
            absListView: AbsListView,
            state: Int
        ) {
            scrollState = state
            // Work out the scroll direction whenever the list starts moving.
            if (state > 0) {
                // Any non-idle state counts; e.g. if the last movement began at item 10 and now
                // item 4 is first, 10 > 4 gives scrollingUp true and 4 is kept for the next
                // comparison.
                scrollingUp = lastFirstVisibleItem > firstVisibleItem
                lastFirstVisibleItem = firstVisibleItem
            }
        }
    }
}
