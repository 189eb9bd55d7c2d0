package id.mit.cts.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * API が返すエラーレスポンス。
 *
 * `{ responseCode, message, error }` 形式のため、
 * @Json(name = "responseCode") を [code] にマップ。
 */
@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "responseCode")
    val code: Int,

    @Json(name = "message")
    val message: String?,

    @Json(name = "error")
    val error: String?,
) {
    /**
     * The empty companion lets extension functions be declared on ErrorResponse.Companion.
     */
    companion object
}
