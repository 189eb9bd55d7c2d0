/*
 * Builds a RelatedActivityTimeline from one flat JSON object through a Gson TypeAdapterFactory.
 * The adapter reads the whole object as a JsonElement tree, then picks fields by key to assemble
 * the assigned user, the creator, the document number and a RelatedActivityApproval. Nested
 * objects are created only when their source fields are present, so user and userCreator can come
 * back null. The approval time falls back through three keys, and the approval status comes from
 * WarehouseApprovalStatus.fromCode.
 */
package id.mit.ineom.android.features.corrective_maintenance.arch.data.model

import app.workorder.model.RelatedActivityApproval
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import id.mit.ineom.m.android.model.Role
import id.mit.ineom.m.android.model.User
import id.mit.ineom.m.android.model.UserContact
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class RelatedActivityTimeline(
  val id: Int,
  val user: User?,
  val userCreator: User?,
  val doNumber: String?,
  val approval: RelatedActivityApproval,
) {

  /**
   * Register this factory with Gson so the adapter below is used for RelatedActivityTimeline and
   * its subclasses.
   */
  class WarehouseTimelineTypeAdapterFactory : TypeAdapterFactory {
    /**
     * Parses the fallback updated-date text. It is created lazily and shared by every adapter this
     * factory returns.
     */
    private val dateFormat by lazy {
      SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.getDefault()
      )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
      // Returning null lets Gson try its other factories for any unrelated type.
      if (!RelatedActivityTimeline::class.java.isAssignableFrom(type.rawType)) return null

      val adapter = gson.getAdapter(JsonElement::class.java)

      return object : TypeAdapter<RelatedActivityTimeline>() {
        override fun write(out: JsonWriter?, value: RelatedActivityTimeline) =
          TODO("Not yet implemented")

        override fun read(`in`: JsonReader): RelatedActivityTimeline {
          val json = adapter.read(`in`).asJsonObject

          // Returns the member as a string, or null when it is absent or JSON null.
          fun JsonObject.string(key: String): String? =
            get(key)?.takeIf { !it.isJsonNull }?.asString

          // whtask_id and the three approval fields are read without null checks, so the object
          // must contain them.
          val id = json.get("whtask_id").asInt
          val userName = json.string("user_name")
          val userEmail = json.string("user_email")
          val userPhonesRaw = json.string("user_phones")
          // Splits on commas, so "a,b" becomes ["a", "b"].
          val userPhones = userPhonesRaw?.split(",")
          val roleName = json.string("role_name")
          val role = roleName?.let { Role().apply { name = it } }
          // The contact exists only when there is an email or a phone list, and either one may be
          // null.
          val userContact = if (userEmail != null || userPhones != null) {
            UserContact(userEmail, userPhones)
          } else {
            null
          }
          // Without user_name there is no user, even when role or contact data is present.
          val user = userName?.let {
            User().apply {
              this.userName = it
              contact = userContact
              activeRole = role
            }
          }
          val userCreatorName = json.string("usercreator_name")
          val userCreatorId = json.get("usercreator_id")?.takeIf { !it.isJsonNull }?.asInt
          // The creator is built only when both the name and the id are present.
          val userCreator = if (userCreatorName != null && userCreatorId != null) {
            User().apply {
              this.userName = userCreatorName
              this.id = userCreatorId
            }
          } else {
            null
          }
          val doNumber = json.string("whtask_documents_number")
          val approvalId = json.get("whtaskapproval_id").asInt
          val approvalCode = json.get("whtaskapproval_code").asString
          val approvalName = json.get("whtaskapproval_name").asString

          // Prefer the epoch-seconds time, then the formatted updated date, then the creation time.
          val approvalUpdatedDate = json.get("whtask_whtaskapprovals_time")
            ?.takeUnless { it.isJsonNull }
            ?.let { Date(it.asLong * 1000) } ?: run {

            val dateStr = json.string("_whtask_whtaskapprovals_updated_date")
            // parse throws ParseException when the text does not match the pattern.
            val date = dateStr?.let(dateFormat::parse)

            // This last fallback has no null check, so whtask_whtaskapprovals_createtime must
            // exist when both earlier keys are missing.
            date ?: Date(json.get("whtask_whtaskapprovals_createtime").asLong * 1000)
          }

          val approvalNote = json.string("whtask_whtaskapprovals_note")
          val approvalVal = json.get("whtask_whtaskapprovals_value")?.takeIf { !it.isJsonNull }?.asInt
          // A missing or null value becomes WAITING_FOR_RESPONSE. Any code without an enum entry
          // throws.
          val approvalStatus = WarehouseApprovalStatus.fromCode(approvalVal)
          val approval = RelatedActivityApproval(
            approvalId,
            approvalCode,
            approvalName,
            approvalUpdatedDate,
            approvalNote,
            approvalStatus
          )

          return RelatedActivityTimeline(id, user, userCreator, doNumber, approval)
        }
      } as TypeAdapter<T>
    }
  }

}
