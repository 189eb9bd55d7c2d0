package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import app.model4.DataSourceFilter
import app.model4.Insight

/**
 * One dashboard group page of GeneralAppsDashboard's pager: the group's insight summaries, one row
 * per summary title. Declared nowhere in the tree; written from its callers (the pager's
 * newInstance and setOnDashboardListener, DashboardAdapter's ShareListener, whose rows this page
 * would hold once that adapter builds).
 */
class DashboardFragment : Fragment() {

    enum class ShareType { SHARE }

    private var onDashboardListener: (() -> Unit)? = null

    /** Called once the page's dashboard is shown; the host then hides its header space. */
    fun setOnDashboardListener(listener: () -> Unit) {
        onDashboardListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val summaries = requireArguments().getParcelableArrayList<Insight>(KEY_SUMMARY_LIST)
            ?.firstOrNull()?.summaryData ?: ArrayList()
        return ListView(inflater.context).apply {
            adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, summaries.map { it.title ?: it.appName ?: "" })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
