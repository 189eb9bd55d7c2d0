/*
 * Reads the locally cached "site_list" form value for a ticket and form, parses it as a JSON array
 * of sites, and emits the parsed list once for each collection.
 */
package app.asset.data

import android.content.Context
import app.events.SiteAwayId
import app.maintenance.FormStore
import app.maintenance.MaintenanceJsonParser
import id.mit.ineom.m.android.db.helper.RealmHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONArray

class SiteDataSourceImpl(private val context: Context) : ResourceOptionSource {
    /**
     * Realm opens on the first collection, not at construction, and is reused by this instance
     * afterwards.
     */
    private val realm by lazy { RealmHelper(context).realm }
    override fun getOptions(
        ticketId: Int,
        formId: Int
    ): Flow<List<SiteAwayId>> = flow {
        val cacheStr = FormStore.getFormValue(realm, ticketId, formId, "site_list")
        // A string that isn't a JSON array makes this constructor throw JSONException, which fails
        // the flow for the collector.
        val json = JSONArray(cacheStr)
        val mapped = MaintenanceJsonParser.parseSites(json)
        emit(mapped)
    }
}
