/*
 * Holds one site linked to a multi-site ticket, filled by Gson from JSON keys named in the
 * SerializedName annotations and passed between Android components as a Parcelable. fromTicket
 * builds a model by writing a Ticket to JSON and reading that text back through Gson, while
 * toTicket goes the other way by copying and converting fields onto a new Ticket. Several string
 * fields become numbers or dates during that conversion, and a role text that is not an integer
 * makes toTicket throw. The nested RelatedTicket type lists the tickets tied to the site and can
 * be built from org.json arrays.
 */
package id.mit.ineom.m.android.model

import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class RelatedSiteModel(
    @SerializedName("ticket_type")
    val ticketType: String? = null,
    @SerializedName("site_latitude")
    val siteLatitude: Double? = null,
    @SerializedName("ticket_cleartime")
    val ticketCleartime: String? = null,
    @SerializedName("siteoperator_code")
    val siteoperatorCode: String? = null,
    @SerializedName("ticket_role")
    val ticketRole: String? = null,
    @SerializedName("ticket_subtype")
    val ticketSubtype: String,
    @SerializedName("ticket_subtype_name")
    val ticketSubtypeName: String? = null,
    @SerializedName("ticket_assignee")
    val ticketAssignee: String? = null,
    @SerializedName("ticket_assigned")
    val ticketAssigned: Boolean? = null,
    @SerializedName("ticket_siteoperator")
    val ticketSiteoperator: String? = null,
    @SerializedName("ticket_validuntil")
    val ticketValiduntil: String? = null,
    @SerializedName("ticket_created")
    val ticketCreated: String? = null,
    @SerializedName("workingpermit_isrequired")
    val workingpermitIsrequired: Int = 0,
    @SerializedName("siteoperator_name")
    val siteoperatorName: String? = null,
    @SerializedName("workingpermitstatus_code")
    val workingpermitstatusCode: String? = null,
    @SerializedName("workingpermit_id")
    val workingpermitId: Int? = null,
    @SerializedName("workingpermit_endtime")
    val workingpermitEndtime: String? = null,
    @SerializedName("ticket_latitude")
    val ticketLatitude: String? = null,
    @SerializedName("ticket_siteclass")
    val ticketSiteclass: String? = null,
    @SerializedName("ticket_siteowner")
    val ticketSiteowner: String? = null,
    @SerializedName("ticket_summary")
    val ticketSummary: String? = null,
    @SerializedName("ticket_id")
    val ticketId: Int? = null,

    @SerializedName("main_ticket_id")
    val mainTicketId: Int? = null,

    @SerializedName("ticket_number")
    val ticketNumber: String? = null,
    @SerializedName("ticket_assigned_group")
    val ticketAssignedGroup: String? = null,
    @SerializedName("ticket_sitepriority")
    val ticketSitepriority: String? = null,
    @SerializedName("ticket_longitude")
    val ticketLongitude: String? = null,
    @SerializedName("site_address")
    val siteAddress: String? = null,
    @SerializedName("workingpermit_starttime")
    val workingpermitStarttime: String? = null,
    @SerializedName("ticket_ticketstatus")
    val ticketTicketstatus: String? = null,
    @SerializedName("ticket_type_name")
    val ticketTypeName: String? = null,
    @SerializedName("ticket_urgency")
    val ticketUrgency: String? = null,
    @SerializedName("configgroup_code")
    val configgroupCode: String? = null,
    @SerializedName("config")
    val config: ConfigSite? = null,
    @SerializedName("site_longitude")
    val siteLongitude: Double? = null,
    @SerializedName("max_distance")
    val maxDistance: Int? = null,
    @SerializedName("activity_status")
    val activityStatus: String? = null,
    @SerializedName("siteoperator_id")
    val siteOperatorId: Int,

    @SerializedName("sitetype_code")
    val siteTypeCode: String?,
    @SerializedName("ticket_assignedToMe")
    var assignedToMe: Boolean,

    @SerializedName("is_add_asset_activity_allowed")
    val isRelatedTicketAllowed: Boolean = true,

    @SerializedName("technicalsupporttype_code")
    val tsTicketTypeCode: String? = null,

    @SerializedName("technicalsupporttype_id")
    val tsTypeId: String? = null,

    @SerializedName("related_ticket_list")
    val relatedTicketList: List<RelatedTicket>? = null
) : Parcelable {

    companion object {
        @JvmStatic
        fun fromTicket(ticket: Ticket): RelatedSiteModel {
            // Values carry over only where the keys in the Ticket's JSON match the SerializedName
            // keys of this class, since Gson skips names it does not know.
            val jsonStr = ticket.toJsObj().toString()
            return Gson().fromJson(jsonStr, RelatedSiteModel::class.java)
        }
    }

    fun toTicket(): Ticket {
        val ticket = Ticket()
        // The delegate creates the Gson instance on first access, which is the config
        // serialization just below.
        val gson by lazy { Gson() }
        ticket.id = this.ticketId?.toString()
        ticket.number = this.ticketNumber
        ticket.type = this.ticketType
        ticket.typeName = this.ticketTypeName
        ticket.subType = this.ticketSubtype
        ticket.subTypeName = this.ticketSubtypeName
        ticket.assignedGroup = this.ticketAssignedGroup
        ticket.assignee = this.ticketAssignee
        // Both config fields get the same JSON text, and a null config is written by Gson as the
        // text "null".
        ticket.ticketConfig = gson.toJson(this.config)
        ticket.workingPermitConfig = gson.toJson(this.config)
        ticket.urgency = this.ticketUrgency
        ticket.summary = this.ticketSummary
        ticket.created = this.ticketCreated
        ticket.status = this.ticketTicketstatus
        ticket.siteOperator = this.ticketSiteoperator
        ticket.siteCode = this.siteoperatorCode
        ticket.siteTypeCode = this.siteTypeCode
        ticket.sitePriority = this.ticketSitepriority
        ticket.siteOwner = this.ticketSiteowner
        // A null assignment flag is treated as not assigned.
        ticket.isAssigned = this.ticketAssigned == true
        ticket.isAssignedToMe = this.assignedToMe
        ticket.apply {
            // The role must be integer text, so "3" gives 3, while null or "abc" throws
            // IllegalStateException and no Ticket is returned.
            ticketRole = this@RelatedSiteModel.ticketRole?.toIntOrNull()
                ?: throw IllegalStateException("Invalid role id of '${this@RelatedSiteModel.ticketRole}' (not int)")
            // Every Ticket built from this model is flagged as belonging to several sites.
            isMultipleSite = true
            // A missing main ticket id becomes 0.
            mainTicketId = this@RelatedSiteModel.mainTicketId ?: 0
            siteAddress = this@RelatedSiteModel.siteAddress
            // The date is parsed with the pattern yyyy-MM-dd, and text that does not match makes
            // SimpleDateFormat throw ParseException.
            ticketValidUntil = ticketValiduntil?.let { SimpleDateFormat("yyyy-MM-dd").parse(it) }
            // This is true only when the raw flag is exactly 1.
            isWorkingPermitRequired = workingPermitIsRequired()
            // This later assignment replaces the siteOperator value copied from ticketSiteoperator
            // above.
            siteOperator = siteoperatorName
            siteId = siteOperatorId
            workingPermitStatus = workingpermitstatusCode
            workingPermitId = this@RelatedSiteModel.workingpermitId
            // The end time is read as epoch-style long text, and null or non-numeric text such as
            // "abc" falls back to 0.
            workingPermitEndTime = this@RelatedSiteModel.workingpermitEndtime
                ?.let {
                    it.toLongOrNull()
                } ?: 0L

            latitude = ticketLatitude?.toDouble() ?: 0.0
            longitude = ticketLongitude?.toDouble() ?: 0.0

            configGroupCode = this@RelatedSiteModel.configgroupCode
            // The flag comes from the is_add_asset_activity_allowed key, which defaults to true
            // when the model is built with that argument left out.
            allowToAddActivity = this@RelatedSiteModel.isRelatedTicketAllowed
            tsTypeId = this@RelatedSiteModel.tsTypeId
            tsTicketTypeCode = this@RelatedSiteModel.tsTicketTypeCode
        }

        return ticket
    }

    /**
     * Checks if the [workingpermitIsrequired] value is `1` or not
     */
    fun workingPermitIsRequired(): Boolean {
        // Any value other than 1, including 0, 2 or -1, counts as not required.
        return this.workingpermitIsrequired == 1
    }

    /**
     * Data class for the ticket related to the site (the site passed in the [RelatedSiteModel]
     * @property ticketId The ID of the ticket which is related to the site
     * @property ticketNumber The number for the ticket ([ticketId]
     * @property ticketType The ticket type code of the ticket
     * @property ticketSubType The ticket subtype code of the ticket
     * @property activityId The ID of the activity related to the ticket. Might be null.
     * @property activityFormId The ID of the activity form. Might be null.
     */
    @Parcelize
    data class RelatedTicket(
        @SerializedName("ticket_id")
        val ticketId: Int,
        @SerializedName("ticket_number")
        val ticketNumber: String,
        @SerializedName("ticket_type")
        val ticketType: String,
        @SerializedName("ticket_subtype")
        val ticketSubType: String,
        @SerializedName("activity_id")
        val activityId: Int? = null,
        @SerializedName("activity_form_id")
        val activityFormId: Int? = null
    ): Parcelable {
        companion object {
            @JvmStatic
            fun fromJsObj(jsObj: JSONObject): RelatedTicket {
                // The org.json object is turned into text so that Gson can map its keys through
                // the SerializedName annotations.
                return Gson().fromJson(jsObj.toString(), RelatedTicket::class.java)
            }

            @JvmStatic
            @Throws(JSONException::class)
            fun listFromJsonArray(jsArray: JSONArray) : List<RelatedTicket> {
                // The result keeps the array order, and an empty array gives an empty list.
                val ret = mutableListOf<RelatedTicket>()
                val len = jsArray.length()

                for (idx in 0 until len) {
                    // getJSONObject throws JSONException when an element is not an object, so one
                    // bad element stops the whole list from being built.
                    ret.add(fromJsObj(jsArray.getJSONObject(idx)))
                }

                return ret
            }
        }
    }
}
