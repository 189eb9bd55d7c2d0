package id.mit.cts.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import id.mit.cts.data.adapter.RawJson
import okio.ByteString as JsonValue

/**
 * 認証 API の成功レスポンスを表す。
 *
 * [message] はメッセージ、[publicKey] は公開鍵の JSON 値を保持する。
 */
@JsonClass(generateAdapter = true)
data class AuthResponse(
    /** レスポンスメッセージ。 */
    @Json(name = "message")
    val message: String?,
    /**
     * 公開鍵。
     *
     * `@RawJson` により生の JSON 値として扱われる。
     */
    @RawJson
    @Json(name = "publicKey")
    val publicKey: JsonValue,
)
