/*
 * Shows the input's loading indicator while the request runs and, on success, gives the field two
 * parallel lists built from the response records. LoadingResponseHandler gets a null activity, and
 * onStart and onFinish do not call super.
 */
package id.mit.ineom.m.android.fragment.cymelio

import android.content.Context
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import app.form6.TextInputField2
import api.json.ResponseParser
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Loads key/value options from the "result" array of the response into an input field.
 *
 * @param keyName The field read for the keys
 * @param valueName The field read for the values
 */
class PartListResponseHandler(
        private val input: TextInputField2,
        private val fragment: VellaRioFragment,
        private val keyName: String,
        private val valueName: String
) : LoadingResponseHandler(null) {

    override fun onStart() {
        input.setLoadingVisible(true)
    }

    override fun onFinish() {
        input.setLoadingVisible(false)
    }

    override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
        val context: Context = fragment.requireContext()
        // A null body throws NullPointerException here, which the JSONException catch does not
        // cover.
        val jsonObject: JSONObject? = ResponseParser.parseResponse(context, String(responseBody!!))
        try {
            if (jsonObject != null) {
                val jsonArray: JSONArray = jsonObject.getJSONArray("result") ?: throw JSONException(
                        "jsonObject was null"
                )
                val keys = ArrayList<String>()
                val values = ArrayList<String>()
                val arrayLength = jsonArray.length()
                // Key i and value i both come from record i. With keyName "k" and valueName "v",
                // the records {k:A, v:1} and {k:B, v:2} give keys [A, B] and values [1, 2]. A
                // record missing either field throws, which leaves the options unchanged.
                for (i in 0 until arrayLength) {
                    val jsonRecord: JSONObject = jsonArray.getJSONObject(i)
                    keys.add(jsonRecord.getString(keyName))
                    values.add(jsonRecord.getString(valueName))
                }
                // An empty result array still reaches this call, with two empty lists.
                input.setOptions(keys,values)
            } else {
                throw JSONException("jsonObject was null")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
