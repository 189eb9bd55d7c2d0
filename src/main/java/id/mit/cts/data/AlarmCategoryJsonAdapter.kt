/*
 * Turns a JSON object into an AlarmCategory and back. fromJson collects the four fields and clears
 * one bit of a mask for each defaultable key it meets. It then builds the object through the plain
 * constructor, or, when a defaultable key was absent, through the reflective default-argument
 * constructor, which it looks up once and keeps in constructorRef for later calls. code and name
 * are required on both paths, and toJson writes every property under its JSON key.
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
 * [AlarmCategory] の JSON シリアライザ/デシリアライザ。
 *
 * `id` は Nullable のため欠損/`null` 時に [AlarmCategory.id] は `null` となる。
 */
internal class AlarmCategoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlarmCategory>() {
    /** 各 JSON プロパティ名。 */
    private val options: Options =
        Options.of(
            "id",
            "code",
            "name",
            "description",
        )

    /** `id: Int?` のアダプタ。null を許可するため nullable 版を使う。 */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )

    /** 必須の `code`/`name` 用の `String` アダプタ。 */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code",
        )

    /** `description` 用の `String` アダプタ。null 許容版を使う。 */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "description",
        )

    /**
     * JSON → [AlarmCategory] に変換する。
     *
     * `code`/`name` は必須であり、欠損時は `missingProperty` エラーを投げる。
     * Kotlin のデフォルト引数のビットマスクで未指定プロパティを検知し、
     * デフォルト値を持つプロパティが欠けている場合のみリフレクションで Constructor を組み立てる。
     */
    override fun fromJson(reader: JsonReader): AlarmCategory {
        var id: Int? = null
        var code: String? = null
        var name: String? = null
        var description: String? = null

        // All bits start set; only bit 0 (id) and bit 3 (description) are ever cleared, since code
        // and name have no default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the key in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    // id: Nullable のため null チェックはせず、マスクのビットを落とすだけ
                    id = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present rather than defaulted.
                    mask = mask and 1.inv()
                }

                1 -> {
                    // An explicit null fails at once with unexpectedNull; a key that never appears
                    // is caught after the loop by missingProperty. A repeated key overwrites the
                    // earlier value.
                    code =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "code",
                                "code",
                                reader,
                            )
                }

                2 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )
                }

                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // Bit 3 matches description's place as the fourth constructor parameter.
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Both the name and its whole value are skipped so the reader stays on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF6 is -1 with bits 0 and 3 cleared, reached only when both id and description
        // appeared; with description missing the mask stays 0xFFFFFFFE and control takes the
        // reflective branch.
        if (mask == 0xFFFFFFF6.toInt()) {
            // 実オブジェクト化
            @Suppress("UNCHECKED_CAST")
            return AlarmCategory(
                // id = nullable なので null チェック不要
                id,
                // code = 必須。null ならエラー
                code ?: throw Util.missingProperty(
                    "code",
                    "code",
                    reader
                ),
                // name = 必須。null ならエラー
                name ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader
                ),
                description,
            )
        } else {
            // 一部の値が見つかっていないため、デフォルト値を使う Constructor をリフレクションで取得
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AlarmCategory> =
                this.constructorRef
                    ?: AlarmCategory::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        // Caching the looked-up constructor spares later calls the reflection; the
                        // field is @Volatile so other threads see the stored value.
                        this.constructorRef = it
                    }
            // The mask tells the default-argument constructor which parameters to fill with their
            // defaults, and the trailing null occupies the marker slot.
            return localConstructor.newInstance(
                id,
                code ?: throw Util.missingProperty("code", "code", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description,
                mask,
                null
            )
        }
    }

    /**
     * [AlarmCategory] → JSON に変換する。
     *
     * `id`（Nullable）、必須プロパティ（`code`/`name`）、`description`（Nullable）
     * の順に書き出す。
     */
    override fun toJson(
        writer: JsonWriter,
        value: AlarmCategory?,
    ) {
        // A null value is rejected instead of written; callers wanting JSON null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /** Java `Constructor` のキャッシュ用フィールド。 */
    @Volatile
    private var constructorRef: Constructor<AlarmCategory>? = null

    /** @return GeneratedJsonAdapter(AlarmCategory) */
    override fun toString(): String = "GeneratedJsonAdapter(AlarmCategory)"
}
