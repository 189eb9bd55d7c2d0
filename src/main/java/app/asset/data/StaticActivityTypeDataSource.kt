/*
 * Serves activity types from a fixed enum and ignores args, emitting one list with each value's
 * label in declaration order.
 */
package app.asset.data

import app.events.AssetActivityType2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.maintenance2.MaintenanceFormSource

object StaticActivityTypeDataSource : AssetDataSource {

    override fun getActivityType(args: Map<String, String>?): Flow<List<AssetActivityType2>> {
        return flowOf(MaintenanceFormSource.FormRegistry.MaintenanceActionType.values().map { AssetActivityType2(it.label5) })
    }
}
