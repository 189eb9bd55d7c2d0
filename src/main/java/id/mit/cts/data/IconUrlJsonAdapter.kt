/*
 * Converts IconUrl to and from JSON. fromJson notes in a bit mask which of light and dark were
 * present and uses the plain constructor only when both were. Otherwise it hands the mask to the
 * default-argument constructor, which is looked up reflectively on first need and kept in
 * constructorRef.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [IconUrl] の JSON シリアライザ/デシリアライザ。
 *
 * 両フィールドとも Nullable のため null 許容で扱う。
 */
internal class IconUrlJsonAdapter(moshi: Moshi) : JsonAdapter<IconUrl>() {
    /** 各 JSON プロパティ名。 */
    private val options: Options = Options.of("light", "dark")

    /** `light`/`dark` 用の `String` アダプタ。null 許容版を使う。 */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "light",
    )

    /**
     * JSON → [IconUrl] に変換する。
     *
     * Nullable のため `missingProperty` エラーは出さず、Kotlin のデフォルト引数の
     * ビットマスクでインスタンス化の分岐を行う。
     */
    override fun fromJson(reader: JsonReader): IconUrl {
        var light: String? = null
        var dark: String? = null
        // All bits are set at the start; bit 0 is cleared for light and bit 1 for dark.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    light = nullableStringAdapter.fromJson(reader)
                    // A null JSON value still clears the bit, so the key counts as present rather
                    // than missing.
                    mask = mask and 1.inv()
                }
                1 -> {
                    dark = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 ->
                    // Unknown name, skip it.
                    {
                        // Name and value of an unlisted key are both skipped, leaving the reader
                        // at the next key.
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // Equals -1 with bits 0 and 1 cleared; an empty object {} leaves the mask at -1, so both
        // fields come from their defaults via reflection.
        if (mask == 0xFFFFFFFC.toInt()) {
            // 実オブジェクト化
            @Suppress("UNCHECKED_CAST")
            return IconUrl(light, dark)
        } else {
            // 一部の値が見つかっていないため、デフォルト値を使う
            // Constructor をリフレクションで取得
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IconUrl> = this.constructorRef
                ?: run {
                    // Looks up the constructor taking both strings, the int mask and the marker
                    // argument.
                    IconUrl::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
                }

            // Each parameter whose mask bit is still set is given its default value.
            return localConstructor.newInstance(
                light,
                dark,
                mask,
                null
            )
        }
    }

    /**
     * [IconUrl] → JSON に変換する。
     *
     * `light`・`dark` は Nullable のため `null` の場合は JSON 上も `null` が書き込まれる。
     */
    override fun toJson(writer: JsonWriter, value: IconUrl?) {
        // A null IconUrl throws here; wrapping the adapter with nullSafe() lets it be written as
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("light")
        nullableStringAdapter.toJson(writer, value.light)
        writer.name("dark")
        nullableStringAdapter.toJson(writer, value.dark)
        writer.endObject()
    }

    /** Java `Constructor` のキャッシュ用フィールド。 */
    @Volatile
    private var constructorRef: Constructor<IconUrl>? = null

    /** @return GeneratedJsonAdapter(IconUrl) */
    override fun toString(): String = "GeneratedJsonAdapter(IconUrl)"
}
