/*
 * Describes one EATP list entry parsed from JSON. Gson's SerializedName binds each property to its
 * snake_case key, and the ticket references are nested as EATPTicketReference objects.
 */
package id.mit.ineom.m.android.model

import com.google.gson.annotations.SerializedName

/**
 * Only workingPermitId is nullable, so an entry may come without a working permit.
 */
data class EATPList(
    @SerializedName("eatplist_id") val id: Int,
    @SerializedName("eatplist_sow") val sowId: String,
    @SerializedName("eatplist_ponumber") val poNumber: String,
    @SerializedName("eatplist_siteoperator") val siteOperator: String,
    @SerializedName("sitearea_name") val siteAreaName: String,
    @SerializedName("eatplist_scope") val scope: String,
    @SerializedName("eatplistcategory_name") val categoryName: String,
    @SerializedName("eatpliststatus_name") val status: String,
    @SerializedName("eatplist_created") val createdTime: String,
    @SerializedName("ticket_refs") val ticketRefs: List<EATPTicketReference>,
    @SerializedName("workingpermit_id") val workingPermitId: Int?
)
