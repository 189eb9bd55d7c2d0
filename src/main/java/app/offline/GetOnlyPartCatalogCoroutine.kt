package app.offline

import app.repository2.HttpResponse2
import api.json.ResponseParser
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

internal suspend fun getOnlyPartCatalogCoroutine(
    confirmationDialog: OfflineModeUtils,
    httpResponse2: HttpResponse2<ByteArray>,
    mObjectQuestionArray: JSONArray
) {
    val jsonObject = ResponseParser.parseResponse(confirmationDialog.context, String(httpResponse2.responseBody))
    // A null parse or a missing "result" skips question parsing and goes straight to showErrorDialog.
    if (jsonObject != null && jsonObject.has("result")) {
        try {
            // A result that is not an array throws here and also ends in showErrorDialog.
            val jsonArray = jsonObject.getJSONArray("result")
            confirmationDialog.processData2(jsonArray, mObjectQuestionArray)
        } catch (e: JSONException) {
            Timber.e(e)
            confirmationDialog.showErrorDialog()
        }
    } else {
        confirmationDialog.showErrorDialog()
    }
}
