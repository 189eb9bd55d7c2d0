/*
 * Reads and writes SiteArea as a JSON object with the keys id, siteareaCode, siteareaName and
 * siteareaShortname, in the form Moshi's code generator emits. fromJson accepts the keys in any
 * order and skips unknown ones. An explicit JSON null throws unexpectedNull at once, while a
 * missing key throws missingProperty only after the whole object is read. No property has a
 * default, so the primary constructor is always used.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SiteAreaJsonAdapter(moshi: Moshi) : JsonAdapter<SiteArea>() {
	private val options: JsonReader.Options = JsonReader.Options.of("id", "siteareaCode", "siteareaName",
			"siteareaShortname")
	
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
	
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
	
	override fun fromJson(reader: JsonReader): SiteArea? {
		var id: Int? = null
		var code: String? = null
		var name: String? = null
		var shortName: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// Any null from the adapter is reported as unexpected, naming both the Kotlin
				// property and the JSON key.
				0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				1 -> code = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("code", "siteareaCode", reader)
				2 -> name = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("name", "siteareaName", reader)
				3 -> shortName = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("shortName", "siteareaShortname", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return SiteArea(
			id = id ?: throw Util.missingProperty("id", "id", reader),
			code = code ?: throw Util.missingProperty("code", "siteareaCode", reader),
			name = name ?: throw Util.missingProperty("name", "siteareaName", reader),
			shortName = shortName ?: throw Util.missingProperty("shortName", "siteareaShortname", reader)
		)
	}
	
	/**
	 * Writes the keys in a fixed order; a null value throws rather than producing JSON null, so
	 * callers that need null wrap the adapter with nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value: SiteArea?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		intAdapter.toJson(writer, value.id)
		writer.name("siteareaCode")
		stringAdapter.toJson(writer, value.code)
		writer.name("siteareaName")
		stringAdapter.toJson(writer, value.name)
		writer.name("siteareaShortname")
		stringAdapter.toJson(writer, value.shortName)
		writer.endObject()
	}
	
	override fun toString(): String {
		return "GeneratedJsonAdapter(SiteArea)"
	}
}
