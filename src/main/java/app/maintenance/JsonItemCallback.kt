/*
 * Adapts the AssetPositionCallbacks interface to a single lambda. onJsonArray is the only method
 * that does anything: it turns the first array element into a PartSearchModel and passes it to the
 * lambda. Every other callback is ignored.
 */
package app.maintenance

import android.util.Log
import app.callbacks3.AssetPositionCallbacks
import app.model.ResponsePartSearchModel as PartSearchModel
import com.google.gson.Gson
import id.mit.ineom.m.android.db.AssetPosition
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.m.android.fragment.cymelio.PhysicalAssetFragment
import id.mit.ineom.m.android.model.Company
import org.json.JSONArray
import org.json.JSONException

class JsonItemCallback(private val callback: (item: PartSearchModel) -> Unit) : AssetPositionCallbacks {
    override fun onPermissionsResult(mode: PhysicalAssetFragment.Mode, assetPhysicalGroupList: Array<String>, siteOperatorAssetIdRef: String) {
    }

    override fun onPartAssigned(part: Part, company: Company, amount: Int, position: AssetPosition) {
    }

    override fun onSearchResult(barcodeNumber: String, assetPhysicalGroupId: String, isGroup: Boolean, neId: String) {
    }

    override fun onLoadComplete() {
    }

    @Throws(JSONException::class)
    override fun onJsonArray(data: JSONArray) {
        // Only element 0 is read. An empty array, or a first element that is not an object, makes
        // getJSONObject throw JSONException before the lambda runs.
        val c = Gson().fromJson(
                data.getJSONObject(0).toString(),
                PartSearchModel::class.java
        )
        callback(c!!)
        Log.d("Item", "addItem: " + data + " ")
    }

}
