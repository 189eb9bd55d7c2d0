/*
 * Shows a list of dashboard groups, passed in through the arguments bundle by newInstance, in a
 * RecyclerView with pull-to-refresh. The hosting activity must implement DashboardNavigator, which
 * receives refresh requests and group taps as a numeric id and a name. Arguments are read in
 * onCreateView, so the list and view type are in place before onViewCreated builds the adapter.
 */
package id.mit.ineom.discuss.android.nice

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui5.DashboardGroupAdapter
import app.dashboard.callbacks.DashboardNavigator
import app.ui.binding2.FragmentDashboardGroupBinding
import app.model4.DashboardGroup

class DashboardGroupFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var viewBinding: FragmentDashboardGroupBinding
    private var viewType: String? = null
    private val dashboardGroups = ArrayList<DashboardGroup>()
    private var callback: DashboardNavigator? = null
    private lateinit var context: Context

    /**
     * Checks the hosting activity, not the passed context, for DashboardNavigator, and throws
     * IllegalStateException at attach time if it is missing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        if (activity is DashboardNavigator) {
            callback = activity as DashboardNavigator
        } else {
            throw IllegalStateException("Related Activity must implements DashboardActivityCallback")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentDashboardGroupBinding.inflate(inflater)
        // The list is cleared before refilling so that a recreated view does not add the same
        // groups twice. Without arguments it keeps its earlier contents and viewType stays null.
        arguments?.let { bundle ->
            dashboardGroups.clear()
            bundle.getParcelableArrayList<DashboardGroup>(KEY_GROUP_DATA)?.also {
                dashboardGroups.addAll(it)
            }
            viewType = bundle.getString(KEY_GROUP_VIEW_TYPE)
        }
        return viewBinding.root
    }

    override fun onRefresh() {
        callback?.showFragment(this@DashboardGroupFragment)
        // Asks the activity to show this fragment again, then stops the spinner after a fixed 2000
        // ms, whether or not any reload has finished.
        Handler().postDelayed(::hideRefreshing, 2000)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.swipeRefresh.setOnRefreshListener(this)
        setupRecycler()
    }

    private fun hideRefreshing() {
        viewBinding.swipeRefresh.isRefreshing = false
    }

    private fun setupRecycler() {
        val target = viewBinding.dashboardGroupRecycler
        var adapterGroup: DashboardGroupAdapter? = null
        // With no activity attached the adapter stays null, so the recycler gets a layout manager
        // but no adapter.
        activity?.let { activity ->
            Log.d("DASHBOARD_GROUP", "viewType: ${viewType}")
            adapterGroup = DashboardGroupAdapter(
                dashboardGroup = dashboardGroups,
                adapterViewType = viewType,
                mContext = activity
            )
        }
        adapterGroup?.setOnGroupClickListener(::onGroupSelected)
        target.layoutManager = LinearLayoutManager(activity)
        target.adapter = adapterGroup
    }

    private fun onGroupSelected(dashboardGroupId: String, dashboardGroupName: String) {
        callback?.apply {
            // The adapter reports ids as strings; toInt throws NumberFormatException for anything
            // that is not a decimal integer.
            openDashboardGroup(dashboardGroupId.toInt(), dashboardGroupName, false)
        }
    }

    companion object {
        private const val KEY_GROUP_DATA = "dashboard.key.group.data"
        private const val KEY_GROUP_VIEW_TYPE = "dashboard.key.group.viewType"

        /**
         * Packs the list and the optional view type into arguments, which Android keeps across
         * fragment recreation, so the fragment can be rebuilt without constructor parameters.
         */
        fun newInstance(dashboardGroupList: ArrayList<DashboardGroup>, viewType: String?) = DashboardGroupFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(KEY_GROUP_DATA, dashboardGroupList)
                putString(KEY_GROUP_VIEW_TYPE, viewType)
            }
        }
    }
}
