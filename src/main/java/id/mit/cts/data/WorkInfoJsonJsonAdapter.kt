/*
 * Converts WorkInfoJson to and from a JSON object with Moshi. fromJson streams the object's keys,
 * matches each against the options table by index, decodes the value with one of five shared field
 * adapters and keeps it in a local; once the object closes it checks the required fields and calls
 * the constructor. toJson writes the same 21 keys in the same order. The options order and the
 * when branch numbers must stay aligned, because selectName returns a key's position in that
 * table.
 */
package id.mit.cts.data

import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WorkInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<WorkInfoJson>() {
    /**
     * Index order here defines the branch numbers in fromJson; inserting or reordering a key means
     * renumbering every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("workinfoId",
            "remark", "time", "state", "ticketStatusCode", "ticketStatusName", "status", "userId",
            "userName", "userPhone", "roleId", "roleName", "nossaStatus", "nossaUser", "nossaNumber",
            "orgSectionName", "orgDepartmentName", "orgDivisionName", "updatedField",
            "roleOrganizationAlias", "description")

    /**
     * Non-null Int adapter for the workinfoId key; the last argument only names the property in
     * error messages.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "id")

    /**
     * Shared String adapter, reused for remark, state, status and the other string fields, both
     * nullable and required.
     */
    private val remarkAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "remark")

    /**
     * Date adapter obtained from whatever the given Moshi instance provides for Date.
     */
    private val timeAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(), "time")

    /**
     * A second String adapter, used only for the two required ticket status fields.
     */
    private val ticketStatusCodeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "ticketStatusCode")

    /**
     * Uses the boxed Integer class so a JSON null can decode to null; shared by userId and roleId.
     */
    private val userIdAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "userId")

    override fun fromJson(reader: JsonReader): WorkInfoJson {
        reader.beginObject()
        // For required fields, a null left after the loop means the key never appeared, because an
        // explicit JSON null already threw inside the loop.
        var workinfoId: Int? = null
        var remark: String? = null
        var time: Date? = null
        var state: String? = null
        var ticketStatusCode: String? = null
        var ticketStatusName: String? = null
        var status: String? = null
        var userId: Int? = null
        var userName: String? = null
        var userPhone: String? = null
        var roleId: Int? = null
        var roleName: String? = null
        var nossaStatus: String? = null
        var nossaUser: String? = null
        var nossaNumber: String? = null
        var orgSectionName: String? = null
        var orgDepartmentName: String? = null
        var orgDivisionName: String? = null
        var updatedField: String? = null
        var roleOrganizationAlias: String? = null
        var description: String? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Required: an explicit null throws unexpectedNull naming the property id and the
                // JSON key workinfoId.
                0 -> { workinfoId = this.idAdapter.fromJson(reader) ?: throw unexpectedNull("id",
                        "workinfoId", reader) }
                // Optional string: a JSON null leaves remark null without error.
                1 -> { remark = this.remarkAdapter.fromJson(reader) }
                2 -> { time = this.timeAdapter.fromJson(reader) ?: throw unexpectedNull("time", "time",
                        reader) }
                3 -> { state = this.remarkAdapter.fromJson(reader) }
                // Branches 4 and 5 are the other required strings; a null there throws just as for
                // workinfoId and time.
                4 -> {
                    ticketStatusCode = this.ticketStatusCodeAdapter.fromJson(reader) ?:
                            throw unexpectedNull("ticketStatusCode", "ticketStatusCode", reader) }
                5 -> { ticketStatusName = this.ticketStatusCodeAdapter.fromJson(reader) ?:
                        throw unexpectedNull("ticketStatusName", "ticketStatusName", reader) }
                6 -> { status = this.remarkAdapter.fromJson(reader) }
                // Optional Int: a JSON null stays null here.
                7 -> { userId = this.userIdAdapter.fromJson(reader) }
                8 -> { userName = this.remarkAdapter.fromJson(reader) }
                9 -> { userPhone = this.remarkAdapter.fromJson(reader) }
                10 -> { roleId = this.userIdAdapter.fromJson(reader) }
                11 -> { roleName = this.remarkAdapter.fromJson(reader) }
                12 -> { nossaStatus = this.remarkAdapter.fromJson(reader) }
                13 -> { nossaUser = this.remarkAdapter.fromJson(reader) }
                14 -> { nossaNumber = this.remarkAdapter.fromJson(reader) }
                15 -> { orgSectionName = this.remarkAdapter.fromJson(reader) }
                16 -> { orgDepartmentName = this.remarkAdapter.fromJson(reader) }
                17 -> { orgDivisionName = this.remarkAdapter.fromJson(reader) }
                18 -> { updatedField = this.remarkAdapter.fromJson(reader) }
                19 -> { roleOrganizationAlias = this.remarkAdapter.fromJson(reader) }
                20 -> { description = this.remarkAdapter.fromJson(reader) }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName then skipValue discard an unrecognised key and its whole value,
                    // including nested objects or arrays, so extra fields are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The four required fields (id, time, ticketStatusCode, ticketStatusName) throw
        // missingProperty if their key was absent; the other 17 pass through, possibly null, in
        // constructor order.
        return WorkInfoJson(workinfoId ?: throw missingProperty("id", "workinfoId", reader),
                remark, time ?: throw missingProperty("time", "time", reader),
                state,
                ticketStatusCode ?: throw missingProperty("ticketStatusCode", "ticketStatusCode", reader),
                ticketStatusName ?: throw missingProperty("ticketStatusName", "ticketStatusName", reader),
                status, userId, userName, userPhone, roleId, roleName, nossaStatus, nossaUser, nossaNumber,
                orgSectionName, orgDepartmentName, orgDivisionName, updatedField, roleOrganizationAlias,
                description)
    }
    override fun toJson(writer: JsonWriter, value_: WorkInfoJson?) {
        // A null top-level value is rejected; wrapping the adapter with nullSafe() handles nulls
        // before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The id property is written back under workinfoId, so a round trip keeps the key name
        // that fromJson reads.
        writer.name("workinfoId")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("remark")
        this.remarkAdapter.toJson(writer, value_.remark)
        writer.name("time")
        this.timeAdapter.toJson(writer, value_.time)
        writer.name("state")
        this.remarkAdapter.toJson(writer, value_.state)
        writer.name("ticketStatusCode")
        this.ticketStatusCodeAdapter.toJson(writer, value_.ticketStatusCode)
        writer.name("ticketStatusName")
        this.ticketStatusCodeAdapter.toJson(writer, value_.ticketStatusName)
        writer.name("status")
        this.remarkAdapter.toJson(writer, value_.status)
        writer.name("userId")
        this.userIdAdapter.toJson(writer, value_.userId)
        writer.name("userName")
        this.remarkAdapter.toJson(writer, value_.userName)
        writer.name("userPhone")
        this.remarkAdapter.toJson(writer, value_.userPhone)
        writer.name("roleId")
        this.userIdAdapter.toJson(writer, value_.roleId)
        writer.name("roleName")
        this.remarkAdapter.toJson(writer, value_.roleName)
        writer.name("nossaStatus")
        this.remarkAdapter.toJson(writer, value_.nossaStatus)
        writer.name("nossaUser")
        this.remarkAdapter.toJson(writer, value_.nossaUser)
        writer.name("nossaNumber")
        this.remarkAdapter.toJson(writer, value_.nossaNumber)
        writer.name("orgSectionName")
        this.remarkAdapter.toJson(writer, value_.orgSectionName)
        writer.name("orgDepartmentName")
        this.remarkAdapter.toJson(writer, value_.orgDepartmentName)
        writer.name("orgDivisionName")
        this.remarkAdapter.toJson(writer, value_.orgDivisionName)
        writer.name("updatedField")
        this.remarkAdapter.toJson(writer, value_.updatedField)
        writer.name("roleOrganizationAlias")
        this.remarkAdapter.toJson(writer, value_.roleOrganizationAlias)
        writer.name("description")
        this.remarkAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * Label for logs and debugging; 34 is only the initial buffer capacity.
     */
    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("WorkInfoJson").append(')')
        }
    }
}
