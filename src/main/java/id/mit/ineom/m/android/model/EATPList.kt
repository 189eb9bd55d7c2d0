package id.mit.ineom.m.android.model

import hf.c_2

/**
 * workingPermitId is the only nullable field; every other field, including the ticketRefs list, is
 * declared non-null.
 */
data class EATPList(
    @c_2("eatplist_id") val id: Int,
    @c_2("eatplist_sow") val sowId: String,
    @c_2("eatplist_ponumber") val poNumber: String,
    @c_2("eatplist_siteoperator") val siteOperator: String,
    @c_2("sitearea_name") val siteAreaName: String,
    @c_2("eatplist_scope") val scope: String,
    @c_2("eatplistcategory_name") val categoryName: String,
    @c_2("eatpliststatus_name") val status: String,
    @c_2("eatplist_created") val createdTime: String,
    @c_2("ticket_refs") val ticketRefs: List<EATPTicketReference>,
    @c_2("workingpermit_id") val workingPermitId: Int?
)
