/*
 * Reads and writes OrganizationAndUserPage as an object with one organization key holding a list
 * of Organization. fromJson and toJson only delegate to readOrganizationList and
 * writeOrganizationList, which hold the logic.
 */
package id.mit.cts.data

import app.ticket2.Organization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantVisibilityModifier", "MemberVisibilityCanBePrivate", "ClassName")
public class OrganizationAndUserPageJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrganizationAndUserPage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("organization")

  private val organizationAdapter: JsonAdapter<List<Organization>> = moshi.adapter(Types.newParameterizedType(List::class.java, Organization::class.java), emptySet(), "organization")

  override fun toString(): String = "GeneratedJsonAdapter(OrganizationAndUserPage)"

  override fun fromJson(reader: JsonReader): OrganizationAndUserPage =
      readOrganizationList(reader)

  override fun toJson(writer: JsonWriter, value_: OrganizationAndUserPage?) {
    // A null value_ becomes a null list here, so writeOrganizationList throws the
    // NullPointerException.
    writeOrganizationList(writer, value_?.organization)
  }

  fun readOrganizationList(reader: JsonReader): OrganizationAndUserPage {
    var organization: List<Organization>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Other keys are skipped. A null list throws at once, and a missing key throws after
        // endObject when the value class is built.
        0 -> organization = organizationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("organization", "organization", reader)
      }
    }
    reader.endObject()
    return OrganizationAndUserPage(organization ?: throw Util.missingProperty("organization", "organization", reader))
  }

  /**
   * Takes the bare list rather than the wrapper and writes it under the single organization key.
   */
  fun writeOrganizationList(writer: JsonWriter, value_: List<Organization>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("organization")
    organizationAdapter.toJson(writer, value_)
    writer.endObject()
  }
}
