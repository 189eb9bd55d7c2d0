/*
 * Serializes the inherited components into a JSON object string, taking each entry in order until
 * one has the same key as the given data.
 */
package id.mit.ineom.mobile.android.util

import id.mit.ineom.m.android.db.AssetAdditionalData
import org.json.JSONException
import org.json.JSONObject

class AdditionalDataJsonSerializer(private val evaluatorVar: String) : ComponentEvaluator<AssetAdditionalData>(evaluatorVar) {

    override fun getExpression(props: AssetAdditionalData?): String {
        return JSONObject().let { json ->
            try {
                for (data in components) {
                    // The matching component and all later ones are left out; e.g. components a,
                    // b, c with props key b give a JSON object holding only a.
                    if (data.key == props?.key) {
                        break
                    }
                    val value = if (data.value != null) data.value else ""

                    props?.assetStatus?.let { json.put("${data.key}_asset_status", it) }

                    json.put(data.key, value)


                }
            }
            catch (e: JSONException) {
                // Entries written before the exception stay in the returned string.
                e.printStackTrace()
            }

            json.toString()
        }
    }
}
