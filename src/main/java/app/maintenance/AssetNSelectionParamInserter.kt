package app.maintenance

import com.google.gson.Gson
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.model.AssetWithDetail
import org.json.JSONObject

/**
 * Reads the selected assets a request returns (ResponseCollector): each item is an asset's fields
 * together with the asset's source ("asset_source") and form type ("form_type").
 */
object AssetNSelectionParamInserter {

    class AssetSelectionItem(val asset: Asset, val source: String, val formType: String) {
        fun toAssetWithDetail(): AssetWithDetail = AssetWithDetail(asset, source, formType)
    }

    /** An item without source or form type gets "ASSET" and "DEFAULT", as MaintenanceReportMapper gives them. */
    fun parseAssetWithDetailOrDefault(json: String, gson: Gson): AssetSelectionItem {
        val item = JSONObject(json)
        return AssetSelectionItem(
            gson.fromJson(json, Asset::class.java),
            JsonHelper.whenHasAndNotNull(item, "asset_source") { getString(it) } ?: "ASSET",
            JsonHelper.whenHasAndNotNull(item, "form_type") { getString(it) } ?: "DEFAULT",
        )
    }
}
