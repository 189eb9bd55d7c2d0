/*
 * Handles clicks on a command-center popup menu by opening one of five views over the child
 * insights that the ChildInsightHost supplies. Timeline, affected sites, route scope and
 * multi-insight asset lists are fragments shown on the host activity's fragment manager. A
 * single-insight asset list and the alarm list start activities through intents. Each open* call
 * reads the host afresh, so it reflects the insights at click time.
 */
package app.ticket3

import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import app.commandcenter.ui2.AffectedSitesFragment
import app.commandcenter.ui2.InsightAssetsFragment
import app.commandcenter.ui2.InsightTimelineFragment
import app.commandcenter.ui2.RouteScopeFragment
import app.insight2.ChildInsightHost
import id.mit.ineom.m.android.AssetList
import id.mit.ineom.m.android.CommandCenterActivity
import id.mit.ineom.m.android.DetailAlarmListCommandCenterActivity
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.mobile.android.util.Logger

/**
 * Every open* method needs dataProvider.getContext() to be an AppCompatActivity, or
 * CommandCenterActivity for the alarm list, or the cast throws ClassCastException.
 */
class CommandCenterMenuListener(private val dataProvider: ChildInsightHost) :
    PopupMenu.OnMenuItemClickListener {

    private fun openTimeline() {
        InsightTimelineFragment
            .newInstance(dataProvider.getChildInsights())
            .show((dataProvider.getContext() as AppCompatActivity).supportFragmentManager, null)
    }

    private fun openAssetList() {
        // With two or more insights the fragment lists them all. With exactly one, the code opens
        // AssetList for it, and an empty list makes first() throw NoSuchElementException.
        if (dataProvider.getChildInsights().size > 1) {
            InsightAssetsFragment
                .newInstance(dataProvider.getChildInsights())
                .show((dataProvider.getContext() as AppCompatActivity).supportFragmentManager, null)
        } else {
            val model = dataProvider.getChildInsights().first()
            val assetPhysicalGroupIds = model.assetPhysicalGroupIds
            val siteCode = model.siteCode
            val intent = Intent(dataProvider.getContext(), AssetList::class.java)
            // The group ids are copied into an ArrayList because putStringArrayListExtra needs
            // that type; a null list is passed as a null extra.
            intent.putStringArrayListExtra(
                "apg_list",
                if (assetPhysicalGroupIds == null) null else ArrayList(
                    assetPhysicalGroupIds
                )
            )
            intent.putExtra("site_code", siteCode)
            // String concatenation turns nulls into "null"; site code ABC with type name Power
            // gives "ABC Power - Insight".
            intent.putExtra("title", siteCode + " " + model.insightTypeName + " - Insight")
            dataProvider.getContext().startActivity(intent)
            Logger.info("INSIGHT_CHILD_DATA", siteCode.toString())
            Logger.info("INSIGHT_CHILD_DATA", assetPhysicalGroupIds.toString())
        }
    }

    private fun openAlarmList() {
        val insights = dataProvider.getChildInsights()
        val siteCode = dataProvider.getChildInsightId()
        val siteName = dataProvider.getChildInsightTitle()
        val isFromIncident = dataProvider.isChildInsightEnabled()

        // Flattens each insight's affectedSites into one list, so [[a, b], [c]] becomes [a, b, c].
        val affectedSites = dataProvider.getChildInsights().map {
            it.affectedSites
        }.flatten()

        val intent = Intent(dataProvider.getContext(), DetailAlarmListCommandCenterActivity::class.java)
        // Wrapping in ArrayList picks the Serializable putExtra overload, so the elements must be
        // serializable as well.
        intent.putExtra("key_insights", ArrayList(insights))
        intent.putExtra("key_site_code", siteCode)
        intent.putExtra("key_site_name", siteName)
        intent.putExtra("key_affected_site", ArrayList(affectedSites))
        intent.putExtra("key_is_from_incident", isFromIncident)

        (dataProvider.getContext() as CommandCenterActivity).detailLauncher.launch(intent)
    }

    private fun openAffectedSites() {
        val sites = dataProvider.getChildInsights().map {
            it.affectedSites
        }.flatten()
        // Assets and title come only from the first insight, defaulting to an empty list and an
        // empty string; an empty insight list throws here.
        val assets =
            dataProvider.getChildInsights().first().assetPhysicalGroupIds ?: emptyList()

        val title =
            dataProvider.getChildInsights().first().insightTypeName ?: ""

        AffectedSitesFragment
            .newInstance(sites, assets, title)
            .show((dataProvider.getContext() as AppCompatActivity).supportFragmentManager, null)
    }

    private fun openRouteScope() {
        RouteScopeFragment
            .newInstance()
            .show((dataProvider.getContext() as AppCompatActivity).supportFragmentManager, null)
    }

    override fun onMenuItemClick(menu: MenuItem): Boolean {
        when (menu.itemId) {
            ViewIds.cc_alarm_list -> openAlarmList()
            ViewIds.cc_timeline -> openTimeline()
            ViewIds.cc_route_scope -> openRouteScope()
            ViewIds.cc_affected_site -> openAffectedSites()
            ViewIds.cc_asset_list -> openAssetList()
        }

        // Returns true for every item, including ids not matched above, so the popup always treats
        // the click as consumed.
        return true
    }
}
