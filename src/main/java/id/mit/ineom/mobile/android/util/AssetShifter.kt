/*
 * Handles asset shifting between NE ids. shiftAsset sends the barcode, target NE and group through
 * ApiClient and, on a parsed reply, turns the top-level result into a ShiftedAssetInfo, which it
 * passes to ShiftCallback together with the raw inserted-asset array. updateNeId rewrites the NE
 * id of the data source's matching physicals and then refreshes it, while showConflictDialog
 * forwards a two-button choice to ConflictCallback.
 */
package id.mit.ineom.mobile.android.util

import android.util.Log
import api.json.ApiClient
import api.json.ResponseParser
import app.bottomsheet.NotificationDialog
import com.google.gson.Gson
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.VellaRio
import id.mit.ineom.m.android.model.ShiftedAssetInfo
import id.mit.ineom.android.obj.LoadingResponseHandler
import org.json.JSONArray

/**
 * dataSource owns the physicals list that updateNeId edits in place.
 */
class AssetShifter(
    val activity: VellaRio,
    private val dataSource: GroupDataSource
) {

    interface ShiftCallback {
        fun onShiftSuccess(shiftedAsset: ShiftedAssetInfo, insertedAsset: JSONArray)
        fun onError(message: String)
    }

    fun shiftAsset(
        ticketId: String,
        barcodeNumber: String,
        newNeId: String,
        assetPhysicalGroupId: String,
        type: String,
        isTTC: Boolean,
        callback: ShiftCallback
    ) {
        val params = ApiClient.buildCommonParams(activity)
        params.put("ticket_id", ticketId)
        params.put("barcode_number", barcodeNumber)
        params.put("ne_id", newNeId)
        params.put("assetphysicalgroup_id", assetPhysicalGroupId)
        // is_asset_shifting is true on every call, and the flag id is 5 when isTTC is true and 2
        // otherwise.
        params.put("is_asset_shifting", true)
        if (isTTC)
            params.put("assetflag_id", 5)
        else
            params.put("assetflag_id", 2)

        params.put("type", type)
        ApiClient.getRequest("add_asset_by_barcode.json", params, object : LoadingResponseHandler(activity) {

            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, response: ByteArray?) {
                super.onSuccess(statusCode, headers, response)
                // The body is decoded with the platform default charset, and parsing goes on only
                // when ResponseParser returns a non-null object.
                val responseJson = ResponseParser.parseResponse(activity, String(response!!))
                if (responseJson != null) {
                    try {
                        // Missing keys, wrong types or a malformed object throw here and are
                        // reported through onError; a null exception message arrives as the text
                        // "null".
                        val shiftedParent = responseJson.getJSONObject("result")
                        val shiftedChild = responseJson.getJSONObject("data").getJSONArray("result")
                        val asset = Gson().fromJson(shiftedParent.toString(), ShiftedAssetInfo::class.java)
                        callback.onShiftSuccess(asset, shiftedChild)
                    } catch (e: Exception) {
                        callback.onError(e.message.toString())
                    }
                }
            }

            override fun onFailure(
                i: Int,
                headers: Array<Header>?,
                responseBody: ByteArray?,
                e: Throwable?
            ) {
                super.onFailure(i, headers, responseBody, e)
            }
        })
    }

    fun updateNeId(oldNeId: String, newNeId: String) {
        val items = dataSource.physicals!!
        // Example: neId values A, B, A with oldNeId A update both A entries, log 2, then refresh
        // once after all edits.
        val assets = items.filter { physical -> physical.neId == oldNeId }
        assets.forEach { asset ->
            dataSource.physicals[dataSource.physicals.indexOf(asset)].setNeId(newNeId)
        }
        Log.d("SHIFTING_ASSET", "Found asset under old NE: ${assets.size}")
        Log.d("SHIFTING_ASSET", "New NE ID: $newNeId")
        dataSource.refresh()
    }


    fun showConflictDialog(message: String, conflictDialogCallback: ConflictCallback) {
        val dialog = NotificationDialog.newInstanceWithActions(
            "confirmation_notification",
            "Conflict detected",
            message,
            "Shift",
            "Do Nothing"
        )
        dialog.show(activity.supportFragmentManager, "Dialog Notification")
        dialog.setListener(object : NotificationDialog.ActionListener {
            override fun onPositive(returnVal: Boolean) {
                // The positive button, Shift, calls onShift and the negative one, Do Nothing,
                // calls onDoNothing; returnVal is ignored in both.
                conflictDialogCallback.onShift()
            }

            override fun onNegative(returnVal: Boolean) {
                conflictDialogCallback.onDoNothing()
            }
        })
    }

    interface ConflictCallback {
        fun onShift()
        fun onDoNothing()
    }

}
