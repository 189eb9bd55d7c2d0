/*
 * Looks up a ticket's offline record in Realm and emits the site location from its check-in JSON,
 * or null when there is no record or the JSON cannot be parsed.
 */
package app.maintenance

import android.location.Location
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData
import io.realm.Realm
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun getSiteCoordinateByTicket(realm: Realm, ticketId: Int) = flow {
    val data = realm.where(SiteMaintenanceOfflineData::class.java)
        .equalTo("ticketId", ticketId)
        .findFirst()
    if (data != null) {
        val json = try {
            JSONObject(data.getJsonCheckin())
        } catch (_: Exception) {
            emit(null)
            return@flow
        }
        // A missing coordinate falls back to 0.0, so a record with no coordinates yields a
        // location at 0, 0 rather than null.
        val lat = JsonHelper.readWhenHasAndNotNull(json, "site_latitude") { jsonObject, key ->
            jsonObject.getDouble(key)
        } ?: 0.0
        val lng = JsonHelper.readWhenHasAndNotNull(json, "site_longitude") { jsonObject, key ->
            jsonObject.getDouble(key)
        } ?: 0.0

        val newLoc = Location("")
        newLoc.latitude = lat
        newLoc.longitude = lng
        emit(newLoc)
    } else {
        emit(null)
    }
}
