/*
 * Emits one value: max_distance from the check-in JSON of the first offline maintenance record for
 * the ticket. It emits null when no record exists or the JSON fails to parse.
 */
package app.maintenance

import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData
import io.realm.Realm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

internal fun maxDistanceByTicket(realm: Realm, ticketId: Int): Flow<Double?> = flow {
    val maintenance = realm
        .where(SiteMaintenanceOfflineData::class.java)
        .equalTo("ticketId", ticketId)
        .findFirst()
    if (maintenance == null) {
        emit(null)
        return@flow
    }
    val json = try {
        JSONObject(maintenance.jsonCheckin)
    } catch (e: Exception) {
        emit(null)
        return@flow
    }
    emit(JsonHelper.readWhenHasAndNotNull(json, "max_distance") { obj, key -> obj.getDouble(key) })
}
