/*
 * Turns error payloads into ErrorResponse values, either from an HTTP exception's error body
 * through Moshi or from a JSON string's responseCode, message and error fields.
 */
package api.adapters

import app.common.optNullableString
import app.ticket2.MoshiProvider
import id.mit.cts.data.ErrorResponse
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

fun HttpException.parseHttpError() = response()?.errorBody()?.source()?.use {
    try {
        MoshiProvider.moshi.adapter<ErrorResponse>(ErrorResponse::class.java)
            .fromJson(it)
    } catch(e: Exception) {
        null
    }
}

/**
 * Parses the string as a JSON object and pulls an [ErrorResponse] from the value.
 */
fun String.parseErrorJson(): ErrorResponse? = try {
    JSONObject(this).run {
        ErrorResponse(
            code = getInt("responseCode"),
            message = optNullableString("message"),
            error = optNullableString("error")
        )
    }
} catch (e: JSONException) {
    // A missing or non-integer responseCode makes getInt throw, so that case also yields null.
    null
}
