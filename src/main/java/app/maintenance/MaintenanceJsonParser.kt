package app.maintenance

import app.events.AssetActivityType2
import app.events.SiteAwayId
import app.workorder.model.SelectedAssetIdResponse
import id.mit.ineom.android.obj.GsonProvider
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.PhysicalGroup
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the resource management lists the server sends as JSON arrays.
 */
object MaintenanceJsonParser {

    private val gson by lazy { GsonProvider.createDefaultGson().create() }

    /** Activity types offered for an asset: name, and the away site of a movement. */
    fun parseResults(array: JSONArray): List<AssetActivityType2> = objects(array).map {
        AssetActivityType2(
            it.optString("name"),
            it.optString("away_site_id").takeIf { v -> v.isNotEmpty() },
            it.optString("away_site_type").toIntOrNull(),
        )
    }

    /** Sites a form can send an asset to or take one from. */
    fun parseSites(array: JSONArray): List<SiteAwayId> = objects(array).map {
        SiteAwayId(it.getString("id"), it.optString("label", it.getString("id")), it.optInt("site_away_as"))
    }

    /**
     * Each item is a selected asset; its physical group comes with it. Null when an item can't be
     * read, so callers fall back to their other source.
     */
    fun parseAssetItemsOrDefault(array: JSONArray): Pair<List<SelectedAssetIdResponse>, List<PhysicalGroup>>? = try {
        val items = objects(array)
        val selected = items.map { item ->
            // The asset is not read by Gson with the response (RuntimeFieldFlag): it is the same item.
            gson.fromJson(item.toString(), SelectedAssetIdResponse::class.java).also {
                it.asset = gson.fromJson(item.toString(), Asset::class.java)
            }
        }
        val groups = items.filter { it.has("assetphysicalgroup_id") }
            .map { gson.fromJson(it.toString(), PhysicalGroup::class.java) }
            .distinctBy { it.id }
        selected to groups
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private fun objects(array: JSONArray): List<JSONObject> = (0 until array.length()).map { array.getJSONObject(it) }
}
