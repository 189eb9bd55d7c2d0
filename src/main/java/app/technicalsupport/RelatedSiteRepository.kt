/*
 * Serves related-site data from two sources, selected by the isOnline flag. Online, calls go to
 * RelatedTicketDownloader and callers observe its flow. Offline, tickets are read from the Realm
 * cache into a local StateFlow. observeRelatedSites picks a flow at call time, so a collector
 * obtained before setOnline keeps watching the old source.
 */
package app.technicalsupport

import android.content.Context
import app.result.Result
import com.google.gson.Gson
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.model.RelatedSiteModel
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import api.json.SessionHolder
import org.json.JSONObject

class RelatedSiteRepository(
    coroutineScope: CoroutineScope,
    private var isOnline: Boolean
) {

    private val dataSource = RelatedTicketDownloader(coroutineScope)
    /**
     * Offline state starts as Loading until loadOfflineRelatedSites posts a result.
     */
    private val relatedSitesState = MutableStateFlow<Result<List<RelatedSiteModel>>>(Result.Loading)
    fun syncRelatedSites(context: Context) {
        dataSource.downloadAllRelatedTickets(context)
    }


    fun observeRelatedSites(): StateFlow<Result<List<RelatedSiteModel>>> = if (isOnline) dataSource.relatedSitesFlow else relatedSitesState

    fun fetchRelatedSites(context: Context, ticketId: Int, subtype: String) {
        if (this.isOnline) {
            dataSource.downloadRelatedSiteActivity(context, ticketId, subtype)
        } else {
            loadOfflineRelatedSites(ticketId)
        }
    }

    private fun loadOfflineRelatedSites(mainTicketId: Int) {
        relatedSitesState.value = Result.Loading
        // Each call opens and closes the default Realm and keeps RM tickets for the current user's
        // roleId. The !! throws if no session user is set.
        val relatedSites = Realm.getDefaultInstance().use { realm -> realm
            .where(TicketOfflineData::class.java)
            .equalTo("ticketType", "RM")
            .equalTo("roleId", SessionHolder.getCurrentUser()!!.roleId)
            .findAll()
            .filter {
                // Records without main_ticket_id read as -1, so they only match when mainTicketId
                // is -1.
                JSONObject(it.jsonTicket).optInt("main_ticket_id", -1) == mainTicketId
            }.map { it.jsonTicket }
        }
        val gson = Gson()
        relatedSitesState.value = Result.Success(relatedSites.map {
            // If parsing fails, workingpermit_isrequired is read as a boolean, rewritten as 1 or
            // 0, and the JSON is parsed again. If that key is missing, getBoolean throws out of
            // this method.
            try {
                gson.fromJson(it, RelatedSiteModel::class.java)
            } catch (ex: Throwable) {
                JSONObject(it).run {
                    put("workingpermit_isrequired", if (getBoolean("workingpermit_isrequired")) 1 else 0)
                    gson.fromJson(toString(), RelatedSiteModel::class.java)
                }
            }
        })
    }

    fun checkParentSite(context: Context, parentTicketId: Int?, onResult: ((success: Boolean, hasData: Boolean) -> Unit)?) {
        // This call goes to the downloader whatever isOnline is set to.
        dataSource.requestOffline(context, parentTicketId, onResult)
    }

    /**
     * Resets the current related-site state.
     */
    fun refreshRelatedSites() {
        // Online, the downloader resets its own flow. Offline, the state returns to Loading.
        if (isOnline) dataSource.reset() else relatedSitesState.value = Result.Loading
    }

    fun setOnline(isOnline: Boolean) {
        // Changing the flag doesn't refetch anything. It only changes which path later calls take.
        this.isOnline = isOnline
    }
}
