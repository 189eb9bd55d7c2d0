/*
 * Declares a source that streams asset activity types for optional argument maps.
 */
package app.asset.data

import app.events.AssetActivityType2
import kotlinx.coroutines.flow.Flow

interface AssetDataSource {
    fun getActivityType(args: Map<String, String>?): Flow<List<AssetActivityType2>>

    companion object
}
