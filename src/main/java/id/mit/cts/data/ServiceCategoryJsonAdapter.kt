/*
 * Converts ServiceCategory to and from a JSON object with the keys id, code and name, in the form
 * Moshi's code generator emits. fromJson accepts the keys in any order and skips unknown ones. It
 * records in a bit mask whether id was read: if so, it calls the primary constructor directly; if
 * not, it uses a reflective defaults constructor so Kotlin fills in id's default. toJson writes
 * all three keys, including id when it is null.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceCategory>() {
	private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name")
	
	private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
	
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
	
	@Volatile
	private var constructor: Constructor<ServiceCategory>? = null
	
	override fun fromJson(reader: JsonReader): ServiceCategory? {
		var id: Int? = null
		var code: String? = null
		var name: String? = null
		// A set bit asks the synthetic constructor to use that parameter's default, and bit 0
		// belongs to id, so -1 means id falls back to its default.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					id = intAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> code = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("code", "code", reader)
				2 -> name = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("name", "name", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Equals -2 only when the id key was present, so no default is needed; JSON without an id
		// key leaves mask0 at -1 and takes the reflective path.
		if (mask0 == 0xfffffffe.toInt()) {
			return ServiceCategory(
				id = id,
				code = code ?: throw Util.missingProperty("code", "code", reader),
				name = name ?: throw Util.missingProperty("name", "name", reader)
			)
		} else {
			// The constructor is looked up once and cached in the volatile field; concurrent first
			// calls at most repeat the lookup.
			@Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ServiceCategory> =
				this.constructor ?: ServiceCategory::class.java.getDeclaredConstructor(
					Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				).also { this.constructor = it }
			// The trailing null fills the constructor's marker parameter.
			return localConstructor.newInstance(
				id,
				code ?: throw Util.missingProperty("code", "code", reader),
				name ?: throw Util.missingProperty("name", "name", reader),
				mask0, null
			)
		}
	}
	
	override fun toJson(writer: JsonWriter, value: ServiceCategory?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		intAdapter.toJson(writer, value.id)
		writer.name("code")
		stringAdapter.toJson(writer, value.code)
		writer.name("name")
		stringAdapter.toJson(writer, value.name)
		writer.endObject()
	}
	
	override fun toString(): String {
		return "GeneratedJsonAdapter(ServiceCategory)"
	}
}
