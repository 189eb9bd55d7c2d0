/*
 * Converts ColorTheme to and from JSON. fromJson records in a bit mask which of the two keys
 * appeared and calls the plain constructor only when both did. Otherwise it passes the mask to the
 * default-argument constructor, found by reflection once and reused through constructorRef.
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
 * [ColorTheme] の JSON シリアライザ/デシリアライザ。
 *
 * 両フィールドとも Nullable のため null 許容で扱う。
 */
internal class ColorThemeJsonAdapter(moshi: Moshi) : JsonAdapter<ColorTheme>() {
    /** 各 JSON プロパティ名。 */
    private val options: Options = Options.of("light", "dark")

    /** `light`/`dark` 用の `String` アダプタ。null 許容版を使う。 */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "light",
    )

    /**
     * JSON → [ColorTheme] に変換する。
     *
     * Nullable のため `missingProperty` エラーは出さず、Kotlin のデフォルト引数の
     * ビットマスクでインスタンス化の分岐を行う。
     */
    override fun fromJson(reader: JsonReader): ColorTheme {
        var light: String? = null
        var dark: String? = null
        // Starts with all bits set; bit 0 stands for light and bit 1 for dark.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    light = nullableStringAdapter.fromJson(reader)
                    // Clearing happens even for a JSON null, so an explicit null is treated as
                    // given, not defaulted.
                    mask = mask and 1.inv()
                }
                1 -> {
                    dark = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 ->
                    // Unknown name, skip it.
                    {
                        // Skipping both the unknown name and its value keeps the reader aligned on
                        // the next key.
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared; {"light":"x"} alone leaves 0xFFFFFFFE, so
        // the reflective branch fills dark with its default.
        if (mask == 0xFFFFFFFC.toInt()) {
            // 実オブジェクト化
            @Suppress("UNCHECKED_CAST")
            return ColorTheme(light, dark)
        } else {
            // 一部の値が見つかっていないため、デフォルト値を使う
            // Constructor をリフレクションで取得
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ColorTheme> = this.constructorRef
                ?: run {
                    // The parameter list matches the two strings plus the int mask and the marker
                    // that Kotlin's default-argument constructor takes.
                    ColorTheme::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
                }

            // Called with the mask so that each parameter whose bit is still set gets its default
            // value.
            return localConstructor.newInstance(
                light,
                dark,
                mask,
                null
            )
        }
    }

    /**
     * [ColorTheme] → JSON に変換する。
     *
     * `light`・`dark` は Nullable のため `null` の場合は JSON 上も `null` が書き込まれる。
     */
    override fun toJson(writer: JsonWriter, value: ColorTheme?) {
        // Null values are refused here; wrapping with nullSafe() is needed to write JSON null for
        // a whole ColorTheme.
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
    private var constructorRef: Constructor<ColorTheme>? = null

    /** @return GeneratedJsonAdapter(ColorTheme) */
    override fun toString(): String = "GeneratedJsonAdapter(ColorTheme)"
}
