package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.json.ApiClient
import app.model4.DataSourceFilter
import app.model4.Insight
import app.model4.Resource
import app.ui5.DashboardAdapter
import app.viewmodel2.AppViewModelFactory
import app.viewmodel2.AppsDashboardViewModel
import id.mit.ineom.m.android.db.helper.RealmHelper

/**
 * One dashboard group page of GeneralAppsDashboard's pager: the group's insight summaries as
 * DashboardAdapter rows. Declared nowhere in the tree; written from its callers (the pager's
 * newInstance and setOnDashboardListener, DashboardAdapter's ShareListener).
 */
class DashboardFragment : Fragment() {

    enum class ShareType { SHARE }

    private var onDashboardListener: (() -> Unit)? = null

    /** Called once the page's dashboard is shown; the host then hides its header space. */
    fun setOnDashboardListener(listener: () -> Unit) {
        onDashboardListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }
    }

    /**
     * The group's summaries are shown once the data sources each one names have been loaded into
     * it (AppsDashboardViewModel.loadDataSourcesForInsights), one DashboardAdapter row per summary.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val insights = requireArguments().getParcelableArrayList<Insight>(KEY_SUMMARY_LIST) ?: ArrayList()
        val viewModel = ViewModelProvider(this, AppViewModelFactory(RealmHelper(requireContext())))[AppsDashboardViewModel::class.java]
        viewModel.insightListLiveData.observe(viewLifecycleOwner) { state ->
            val summaries = state.data?.firstOrNull()?.summaryData
            if (state.status == Resource.Status.SUCCESS && summaries != null) {
                (view as RecyclerView).adapter = DashboardAdapter(summaries).apply {
                    setPageType("DASHBOARD_PAGE")
                    setAppId(requireArguments().getInt(KEY_APPS_PACKAGE_ID))
                }
            }
        }
        val params = ApiClient.getDefaultRequestParams(requireContext())
        params.put("app_id", insights.firstOrNull()?.appId)
        viewModel.loadDataSourcesForInsights(insights, params)
        onDashboardListener?.invoke()
    }

    companion object {
        private const val KEY_POSITION = "key.position"
        private const val KEY_GROUP_NAME = "key.group_name"
        private const val KEY_SUMMARY_LIST = "key.summary_list"
        private const val KEY_FILTER_LIST = "key.filter_list"
        private const val KEY_APPS_PACKAGE_ID = "key.apps_package_id"

        fun newInstance(
            position: Int,
            groupName: String,
            summaryList: ArrayList<Insight>,
            filterList: ArrayList<DataSourceFilter>,
            appsPackageId: Int
        ): DashboardFragment = DashboardFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_POSITION, position)
                putString(KEY_GROUP_NAME, groupName)
                putParcelableArrayList(KEY_SUMMARY_LIST, summaryList)
                putParcelableArrayList(KEY_FILTER_LIST, filterList)
                putInt(KEY_APPS_PACKAGE_ID, appsPackageId)
            }
        }
    }
}
