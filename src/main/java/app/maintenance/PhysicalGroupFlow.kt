/*
 * Fetches the asset physical groups for a ticket from form_get_picklist.json and emits one map
 * from group id to group name, or an empty map when the answer holds nothing usable.
 */
package app.maintenance

import android.content.Context
import api.json.ApiClient
import api.json.ResponseParser
import api.json.ServiceLocator
import app.extensions2.normalizeText
import kotlinx.coroutines.flow.flow

/**
 * Flow wrapper around form_get_picklist.json
 */
fun getAssetPhysicalGroupByTicketId(flag: Boolean, context: Context, ticketId: Int) = flow<Map<Int, String>> {
    // The flag only chooses which server function fn names.
    val fnValue = if (flag) "getAssetPhysicalGroupByTicketId" else "getAssetPhysicalGroupByTicketId2"

    val params = ApiClient.buildCommonParams(context)
    params.put("ticket_id", ticketId)
    params.put("module", "custom")
    params.put("fn", fnValue)

    // The request is sent inside the flow body, so it runs once per collection.
    val response = ServiceLocator.provideHttpRequester()
        .requestBytes("form_get_picklist.json".normalizeText(), params)
    // The handler lambda sets this to false when the parser reports an error, and it is checked
    // only after parsing.
    var isSuccess = true
    val result = ResponseParser.parseResponseWithHandler(
        context,
        response.responseBody.decodeToString()
    ) { _, _, _ ->
        isSuccess = false
    }

    if (result == null) {
        emit(emptyMap())
        return@flow
    }

    if (!isSuccess) {
        emit(emptyMap())
        return@flow
    }

    val resultArray = JsonHelper.readWhenHasAndNotNull(result, "result") { jsonObject, key ->
        jsonObject.getJSONArray(key)
    }

    if (resultArray == null) {
        emit(emptyMap())
        return@flow
    }

    val map = mutableMapOf<Int, String>()

    for (i in 0 until resultArray.length()) {
        val jsonObject = resultArray.getJSONObject(i)
        // A repeated id overwrites the earlier name, and a missing key throws from getInt or
        // getString.
        map[jsonObject.getInt("assetphysicalgroup_id")] = jsonObject.getString("assetphysicalgroup_name")
    }

    emit(map)

}
