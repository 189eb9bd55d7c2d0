/*
 * Handles the server's reply to a maintenance form submission and decides whether the form's
 * values are committed now or after the attached pictures are uploaded. A successful reply is
 * parsed, and its first result's id and form hash are read. With no pictures, the new form values
 * are marked synchronized in one Realm transaction, appended to formValues, and reported as
 * success. With pictures, WelvoLixUtil.submitFormRequest receives the pictures, a per-index sync
 * hook and a PicSubmitCallback that carries every shared list and the Realm forward. Transport or
 * server failures report false with code 302, and parse or processing errors report false with
 * code 301.
 */
package app.maintenance

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import api.json.ResponseParser
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.HttpResponseHandlerV2
import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity
import id.mit.ineom.m.android.db.MaintenanceFormValue
import io.realm.Realm

class FormSubmitCallback(
    val context: Context,
    val callback: LoopjResponseCallback?,
    val pictureEntries: List<Pair<SiteMaintenanceOverviewActivity.PictureUpload, MaintenanceFormValue>>?,
    val formId: Int,
    val collectionId: String,
    val fieldName: String,
    val siteId: Int,
    val onProgress: (Int, Int, Int) -> Unit,
    val realm: Realm,
    val formValues: MutableList<MaintenanceFormValue>?,
    val newFormValues: MutableList<MaintenanceFormValue>,
    val pictureSubmitEntries: MutableList<Pair<SiteMaintenanceOverviewActivity.PictureUpload, MaintenanceFormValue>>,
    val fileEntries: List<Pair<SiteMaintenanceOverviewActivity.FileUpload, MaintenanceFormValue>>,
    val fileSubmitEntries: MutableList<Pair<SiteMaintenanceOverviewActivity.FileUpload, MaintenanceFormValue>>
) : HttpResponseHandlerV2(context) {

    /**
     * Returning false tells the base handler not to run in synchronous mode.
     */
    override fun getUseSynchronousMode(): Boolean = false

    override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
        error?.printStackTrace()
        Log.d("WelvoLixUtil", "===== Form submission failed ======")
        // Transport errors use the same 302 code as a server-declared failure, so only the carried
        // error in the response data tells them apart.
        callback?.onResponse(LoopjResponseData(statusCode, headers, responseBody, error), false, 302)
    }

    override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
        val responseData = LoopjResponseData(statusCode, headers, responseBody)
        // A missing body is never parsed and leaves jsonObj null, which sends control to the
        // failure branch below.
        val jsonObj = if (responseBody != null) {
            val responseString = String(responseBody)
            // The parser gets the context only when it is a FragmentActivity, otherwise null.
            ResponseParser.parseResponseWithHandler(context as? FragmentActivity, responseString)
        } else {
            null
        }
        // Success needs both a parsed object and a positive ResponseParser.isSuccess check;
        // anything else is reported as code 302.
        if (jsonObj != null && ResponseParser.isSuccess(jsonObj)) {
            Log.d("WelvoLixUtil", "===== Form submission success! ======")
            try {
                // An empty result array or a missing id or form_hash key throws here and is
                // reported below as code 301.
                val resultObj = jsonObj.getJSONArray("result").getJSONObject(0)
                val resultId = resultObj.getString("id")
                val formHash = resultObj.getString("form_hash")
                // A null or empty picture list commits immediately; otherwise committing is left
                // to the picture upload chain.
                if (pictureEntries.isNullOrEmpty()) {
                    commitFormValues(realm, formValues, newFormValues, callback, responseData)
                } else {
                    // Pictures are uploaded one by one before the form values are committed
                    val picList = pictureEntries.map { it.first }
                    // Uploads start at retry count 0, and the sync hook marks the form value
                    // paired with picture index i, which lines up because map keeps the order of
                    // pictureEntries.
                    WelvoLixUtil.submitFormRequest(
                        context,
                        picList,
                        formId,
                        collectionId,
                        resultId,
                        formHash,
                        fieldName,
                        0,
                        siteId,
                        onProgress,
                        { index -> syncItemAt(realm, pictureEntries, index) },
                        WelvoLixUtil.PicSubmitCallback(
                            responseBody,
                            context,
                            callback,
                            pictureSubmitEntries,
                            pictureEntries,
                            fileEntries,
                            fileSubmitEntries,
                            realm,
                            formValues,
                            newFormValues,
                            responseData
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions thrown by the commit or by starting the upload also land here,
                // reported with status 1 and code 301.
                callback?.onResponse(LoopjResponseData(1, error = e), false, 301)
            }
        } else {
            Log.d("WelvoLixUtil", "===== Form submission failed ======")
            callback?.onResponse(responseData, false, 302)
        }
    }

    companion object {
        /**
         * Exposes the private commit path unchanged, so other code can finish a submission the
         * same way as the no-picture branch.
         */
        fun saveFormValues(
            realm: Realm,
            formValues: MutableList<MaintenanceFormValue>?,
            newFormValues: List<MaintenanceFormValue>,
            callback: LoopjResponseCallback?,
            response: LoopjResponseData
        ) {
            commitFormValues(realm, formValues, newFormValues, callback, response)
        }

        private fun syncItemAt(realm: Realm, items: List<Pair<*, MaintenanceFormValue>>, index: Int) {
            // The flag is written inside a transaction because managed Realm objects can only
            // change during a write; an index outside items throws.
            realm.executeTransaction { setItemSynchronized(items, index, it) }
        }

        private fun setItemSynchronized(items: List<Pair<*, MaintenanceFormValue>>, index: Int, realm: Realm) {
            items[index].second.isSynchronized = true
        }

        private fun commitFormValues(
            realm: Realm,
            formValues: MutableList<MaintenanceFormValue>?,
            newFormValues: List<MaintenanceFormValue>,
            callback: LoopjResponseCallback?,
            response: LoopjResponseData
        ) {
            // Flags are persisted first; if the transaction throws, formValues is not extended and
            // no success is reported.
            realm.executeTransaction { markAllSynchronized(newFormValues, it) }
            // When formValues is null, only the synchronization flags and the callback take
            // effect.
            formValues?.addAll(newFormValues)
            // Success is reported with the original response data and code 200.
            callback?.onResponse(response, true, 200)
        }

        private fun markAllSynchronized(items: List<MaintenanceFormValue>, realm: Realm) {
            for (item in items) {
                item.isSynchronized = true
            }
        }
    }
}
