/*
 * Turns a menu selection into an Intent and starts it, showing a "feature not available" toast
 * when there is nothing to start or no activity matches. Callers chain either setTrigger, which
 * maps a fixed trigger code to an activity class, or setAppTarget, which names an activity class
 * in this package, and then call launch. setTrigger sets three flags that decide which extras it
 * adds. Ticket codes and "mytask" open MyTaskActivity with a "properties" list from getProperties
 * and the menu label as the action bar title.
 */
package app.discuss

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.collections.ListUtils
import id.mit.ineom.m.android.AlarmList
import id.mit.ineom.m.android.AssetList
import id.mit.ineom.m.android.AssetLookup
import id.mit.ineom.m.android.GlobalSearch
import id.mit.ineom.m.android.MapActivity
import id.mit.ineom.m.android.MyInfo
import id.mit.ineom.m.android.NetworkElementInfo
import id.mit.ineom.m.android.OfflineDatabase
import id.mit.ineom.m.android.PrinterTest
import id.mit.ineom.m.android.DorviTra
import id.mit.ineom.m.android.SiteInfo
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.SystemInfo
import id.mit.ineom.discuss.android.nice.MyTaskActivity
import app.model4.KeyValuePair

/**
 * Builds an intent for a menu trigger code or an app target and launches it.
 */
class ScreenLauncher(private val context: Context, private val menuLabel: String?) {
    /**
     * Whichever of setTrigger or setAppTarget ran last owns this value. It stays null until one of
     * them picks a target, and launch treats null as unavailable.
     */
    private var intent: Intent? = null
    /**
     * Gates both extras in setTrigger. Only "openmore" sets it back to false, and that keeps any
     * earlier intent, which launch would still start.
     */
    private var hasTarget = false
    /**
     * showTitle and attachProperties are only ever set to true, so on an instance reused for
     * another setTrigger call they stay true from an earlier ticket code.
     */
    private var showTitle = false
    private var attachProperties = false

    /**
     * Maps a trigger code to the key-value extras MyTaskActivity receives. "mytask" gives a single
     * type IM pair, each ticket code gives type AM plus its asset_ticketsubtype value, and the
     * "eatp" codes and any unknown code give an empty list. Keys must match the setTrigger cases
     * exactly, including case, as in "ticket_Installation".
     */
    private fun getProperties(key: String): ArrayList<KeyValuePair> {
        return when (key) {
            "eatp_core", "eatp_equipment", "eatp_facilities",
            "eatp_infra", "eatp_ps", "eatp_trm" ->
                ArrayList()

            "mytask" ->
                ListUtils.toArrayList(
                    KeyValuePair("type", "IM")
                )

            "ticket_Installation" ->
                ListUtils.toArrayList(
                    KeyValuePair("type", "AM"),
                    KeyValuePair("asset_ticketsubtype", "8-INSTALLATION")
                )

            "ticket_amdisposal" ->
                ListUtils.toArrayList(
                    KeyValuePair("type", "AM"),
                    KeyValuePair("asset_ticketsubtype", "17-DISPOSAL")
                )

            "ticket_configurationchange" ->
                ListUtils.toArrayList(
                    KeyValuePair("type", "AM"),
                    KeyValuePair("asset_ticketsubtype", "9-CONFIGCHANGE")
                )

            "ticket_dismantle" ->
                ListUtils.toArrayList(
                    KeyValuePair("type", "AM"),
                    KeyValuePair("asset_ticketsubtype", "3-DISMANTLE")
                )

            "ticket_dismantle_tenant" ->
                ListUtils.toArrayList(
                    KeyValuePair("type", "AM"),
                    KeyValuePair("asset_ticketsubtype", "15-DISMANTLETENANT")
                )

            "ticket_lost" ->
                ListUtils.toArrayList(
                    KeyValuePair("type", "AM"),
                    KeyValuePair("asset_ticketsubtype", "12-ASSETLOST")
                )

            "ticket_newaddition" ->
                ListUtils.toArrayList(
                    KeyValuePair("type", "AM"),
                    KeyValuePair("asset_ticketsubtype", "1-NEW")
                )

            "ticket_newaddition_tenant" ->
                ListUtils.toArrayList(
                    KeyValuePair("type", "AM"),
                    KeyValuePair("asset_ticketsubtype", "16-NEWTENANT")
                )

            "ticket_vellario" ->
                ListUtils.toArrayList(
                    KeyValuePair("type", "AM"),
                    KeyValuePair("asset_ticketsubtype", "4-PCHECK")
                )

            "ticket_vellario_tenant" ->
                ListUtils.toArrayList(
                    KeyValuePair("type", "AM"),
                    KeyValuePair("asset_ticketsubtype", "13-PCHECKTENANT")
                )

            "ticket_sitesurvey" ->
                ListUtils.toArrayList(
                    KeyValuePair("type", "AM"),
                    KeyValuePair("asset_ticketsubtype", "5-SURVEY")
                )

            "ticket_store" ->
                ListUtils.toArrayList(
                    KeyValuePair("type", "AM"),
                    KeyValuePair("asset_ticketsubtype", "10-ASSETSTORE")
                )

            "ticket_take" ->
                ListUtils.toArrayList(
                    KeyValuePair("type", "AM"),
                    KeyValuePair("asset_ticketsubtype", "11-ASSETTAKE")
                )

            "ticket_troubleshoot" ->
                ListUtils.toArrayList(
                    KeyValuePair("type", "AM"),
                    KeyValuePair("asset_ticketsubtype", "14-TROUBLESHOOT")
                )

            else -> ArrayList()
        }
    }

    /**
     * Returns this for chaining. An unrecognised code falls into the empty else branch and leaves
     * the intent and flags as they were, so launch on a fresh instance then shows the unavailable
     * toast.
     */
    fun setTrigger(triggerTarget: String): ScreenLauncher {
        when (triggerTarget) {
            "universalsearch" -> {
                this.hasTarget = true
                intent = Intent(context, GlobalSearch::class.java)
            }

            "neinfo" -> {
                this.hasTarget = true
                intent = Intent(context, NetworkElementInfo::class.java)
            }

            "siteinfo" -> {
                this.hasTarget = true
                intent = Intent(context, SiteInfo::class.java)
            }

            "assetlist" -> {
                this.hasTarget = true
                intent = Intent(context, AssetList::class.java)
            }

            "assetlookup" -> {
                this.hasTarget = true
                intent = Intent(context, AssetLookup::class.java)
            }

            "assetofflinedatabase" -> {
                this.hasTarget = true
                intent = Intent(context, OfflineDatabase::class.java)
            }

            "assetprintertest" -> {
                this.hasTarget = true
                intent = Intent(context, PrinterTest::class.java)
            }

            "alarmlist" -> {
                this.hasTarget = true
                intent = Intent(context, AlarmList::class.java)
            }

            "openmore" -> this.hasTarget = false
            "dorvitra" -> {
                this.hasTarget = true
                intent = Intent(context, DorviTra::class.java)
            }

            "myinfo" -> {
                this.hasTarget = true
                intent = Intent(context, MyInfo::class.java)
            }

            "systeminfo" -> {
                this.hasTarget = true
                intent = Intent(context, SystemInfo::class.java)
            }

            "mytask", "ticket_store", "ticket_vellario_tenant",
            "ticket_amdisposal", "ticket_troubleshoot", "ticket_vellario",
            "ticket_newaddition", "ticket_lost", "ticket_take",
            "ticket_configurationchange", "ticket_Installation",
            "ticket_dismantle_tenant", "ticket_newaddition_tenant",
            "ticket_dismantle", "ticket_sitesurvey" -> {
                // Example: "ticket_lost" sets all three flags, so the intent gets "properties"
                // holding type AM and that ticket's subtype, plus "actionbar_title" set to
                // menuLabel, which may be null.
                this.hasTarget = true
                this.showTitle = true
                intent = Intent(context, MyTaskActivity::class.java)
                this.attachProperties = true
            }

            "mapview", "alarmmap", "sitenearby" -> {
                // These three codes share MapActivity, and setTrigger adds no extra saying which
                // of them was chosen.
                this.hasTarget = true
                intent = Intent(context, MapActivity::class.java)
            }

            "siteoverview" -> {
                this.hasTarget = true
                intent = Intent(context, MapActivity::class.java)
            }

            else -> {}
        }

        if (hasTarget) {
            if (attachProperties) {
                // getProperties is keyed by the same trigger code, so the list matches the chosen
                // ticket type.
                intent?.putParcelableArrayListExtra("properties", getProperties(triggerTarget))
            }
            if (showTitle) {
                intent?.putExtra("actionbar_title", menuLabel)
            }
        }

        return this
    }

    /**
     * Replaces any intent from setTrigger by naming a component in this app's own package. The
     * flags are not consulted: the title and app identifiers are always added, and the props list
     * only when menuProperties is non-null.
     */
    fun setAppTarget(
        classPath: String,
        appsId: String?,
        appsName: String?,
        appsAlias: String?,
        menuProperties: java.util.ArrayList<KeyValuePair>?
    ): ScreenLauncher {
        val launchIntent = Intent().apply {
            // A classPath that names no activity in this package is not detected here;
            // startActivity then throws ActivityNotFoundException, which launch turns into the
            // toast.
            setClassName(context.packageName, classPath)
            putExtra("APPS_ID", appsId)
            putExtra("APPS_NAME", appsName)
            putExtra("APPS_ALIAS", appsAlias)
            putExtra("actionbar_title", menuLabel)
            menuProperties?.let {
                putParcelableArrayListExtra("MENU_PROPS", it)
            }
        }
        intent = launchIntent
        return this
    }

    /**
     * A missing intent and an unresolvable one end in the same toast text, so callers cannot tell
     * the two cases apart.
     */
    fun launch() {
        val launchIntent = intent
        if (launchIntent != null) {
            try {
                context.startActivity(launchIntent)
            } catch (e: ActivityNotFoundException) {
                showToast(
                    context,
                    context.getString(StringResourceIds.this_feature_not_available)
                )
            }
        } else {
            showToast(
                context,
                context.getString(StringResourceIds.this_feature_not_available)
            )
        }
    }
}
