/*
 * Reads and writes ErrorResponse, whose code travels under the JSON key responseCode. It has no
 * default parameters, so fromJson needs no mask or reflection. It fills three locals and then
 * calls the constructor directly, failing if code never arrived.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [ErrorResponse] の JSON シリアライザ/デシリアライザ。
 *
 * `code` は必須（[Util.missingProperty]）、`message`/`error` は Nullable。
 */
internal class ErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ErrorResponse>() {
    /** 各 JSON プロパティ名。`code` の JSON キーは `responseCode` である点に注意。 */
    private val options: Options =
        Options.of(
            "responseCode",
            "message",
            "error",
        )

    /** `code: Int` のアダプタ（必須）。null が来たら `unexpectedNull` エラー。 */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "code",
        )

    /** `message`/`error` 用の nullable `String` アダプタ。 */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    /**
     * JSON → [ErrorResponse] に変換する。
     *
     * `code` が未設定なら `missingProperty("code", "responseCode", ...)` で失敗する
     * （キー名とプロパティ名が異なるため第 2 引数に注意）。
     */
    override fun fromJson(reader: JsonReader): ErrorResponse {
        // Kept as Int? so that after the loop a missing responseCode key can be told apart from a
        // present one.
        var code: Int? = null
        var message: String? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    // {"responseCode":null} stops here with unexpectedNull, while an object
                    // lacking the key reaches missingProperty after the loop.
                    if (code == null) {
                        throw Util.unexpectedNull(
                            "code",
                            "responseCode",
                            reader,
                        )
                    }
                }

                // message and error share one nullable adapter; a repeated key keeps the last
                // value read.
                1 -> message = stringAdapter.fromJson(reader)
                2 -> error = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped by name and value, so extra fields in the JSON are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the result is built, leaving the reader just past this
        // object.
        reader.endObject()
        // code = 必須。未設定なら missingProperty を投げる。
        return ErrorResponse(
            code
                ?: throw Util.missingProperty(
                    "code",
                    "responseCode",
                    reader,
                ),
            message,
            error,
        )
    }

    /**
     * [ErrorResponse] → JSON に変換する。
     *
     * `code` を `responseCode` として、`message`・`error` は null でも出力する。
     */
    override fun toJson(
        writer: JsonWriter,
        value: ErrorResponse?,
    ) {
        // Writing a null ErrorResponse throws; callers must wrap the adapter with nullSafe() to
        // emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The property code is written back under responseCode, the same key fromJson reads.
        writer.name("responseCode")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    /** @return GeneratedJsonAdapter(ErrorResponse) */
    override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse)"
}
