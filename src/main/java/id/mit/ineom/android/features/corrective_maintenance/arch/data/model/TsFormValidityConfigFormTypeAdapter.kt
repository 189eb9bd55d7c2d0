/*
 * Streams one JSON form-field object into a FormField2, walking its members with a JsonReader.
 * Fields are collected into local variables, and the subclass is chosen at the end: the
 * "assetlist_docfile" key gives an FpBgFormField with its upload flags, and any other key gives an
 * OtherFormField.
 */
package id.mit.ineom.android.features.corrective_maintenance.arch.data.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken.NULL
import com.google.gson.stream.JsonToken.STRING
import com.google.gson.stream.JsonWriter

class TsFormValidityConfigFormTypeAdapter : TypeAdapter<FormField2>() {
  override fun write(out: JsonWriter?, value: FormField2?) = TODO("Not yet implemented")

  override fun read(`in`: JsonReader): FormField2 {
    var type: String? = null
    var key: String? = null
    var label: String? = null
    var helperText: String? = null
    // Stays true unless is_required is given explicitly.
    var isRequired = true
    var uploadManualFpbg: Boolean? = null
    var uploadEfpbg: Boolean? = null
    val extensions = mutableListOf<String>()

    `in`.beginObject()

    while (`in`.hasNext()) {
      val name = `in`.nextName()
      // JSON null members are skipped, so their variables keep the defaults above.
      if (`in`.peek() == NULL) {
        `in`.skipValue()
        continue
      }

      // Unknown names are skipped. A repeated name overwrites the earlier value, except extension
      // entries, which accumulate.
      when (name) {
        "type" -> type = `in`.nextString()
        "key" -> key = `in`.nextString()
        "label" -> label = `in`.nextString()
        "helper_text" -> helperText = `in`.nextString()
        "is_required" -> isRequired = `in`.nextBoolean()
        "UPLOADMANUALFPBG" -> uploadManualFpbg = `in`.nextInt() == 1
        "UPLOADEFPBG" -> uploadEfpbg = `in`.nextInt() == 1
        "extension" -> {
          `in`.beginArray()
          while (`in`.hasNext()) {
            // Only string entries are kept, and other elements are skipped.
            if (`in`.peek() == STRING) {
              val ext = `in`.nextString()
              extensions.add(ext)
            } else {
              `in`.skipValue()
            }
          }
          `in`.endArray()
        }

        else -> `in`.skipValue()
      }
    }

    `in`.endObject()

    // label and type are required for both variants and key for OtherFormField; a missing one
    // throws a NullPointerException.
    return if (key == "assetlist_docfile") {
      FormField2.FpBgFormField(
        label = label!!,
        type = TsFormType.fromName(type!!),
        helperText = helperText,
        extension = extensions,
        isRequired = isRequired,
        uploadManualFpbg = uploadManualFpbg ?: true,
        uploadEfpbg = uploadEfpbg ?: true,
      )
    } else {
      FormField2.OtherFormField(
        label = label!!,
        type = TsFormType.fromName(type!!),
        key = key!!,
        helperText = helperText,
        extension = extensions,
        isRequired = isRequired,
      )
    }

  }
}
