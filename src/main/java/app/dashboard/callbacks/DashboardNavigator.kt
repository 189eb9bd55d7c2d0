/*
 * Navigation contract for the dashboard. It opens a dashboard group by id, optionally adding it to
 * the back stack. It shows chart details with a title, subtitle and color code, or it shows any
 * fragment.
 */
package app.dashboard.callbacks

import androidx.fragment.app.Fragment
import app.model4.DataSourceChartDetail

interface DashboardNavigator {
    fun openDashboardGroup(dashboardGroupId: Int, dashboardGroupName: String?, addToBackStack: Boolean)
    fun showDetails(title: String, subtitle : String, colorCode: String, details: ArrayList<DataSourceChartDetail>)
    fun showFragment(fragment: Fragment)
}
