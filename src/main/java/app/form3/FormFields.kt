/*
 * Declares a read-only set of site, ticket, parent ticket and form identifiers on top of
 * FormQueryData, each wrapped in Val. FormState2 extends it, and its Impl gives every member an
 * empty default.
 */
package app.form3

import app.events.FormQueryData
import app.events.Val

interface FormFields : FormQueryData {
    val siteCode: Val<String>
    val siteId: Val<Int>
    val siteArea: Val<Int>
    val siteTypeCode: Val<String>
    /**
     * Unlike the other members, this is a plain nullable String rather than a Val, so it has no
     * Val.empty() default and absence is shown by null.
     */
    val structureVersion: String?
    val physicalGroup: Val<String>
    val ticketId: Val<Int>
    val ticketScope: Val<String>
    val fieldId: Val<String>
    val parentId: Val<String>
    val maintenanceFormId: Val<Int>
    val ticketNumber: Val<String>
    val ticketWorkscope: Val<String>
    val ticketType: Val<String>
    val ticketSubtype: Val<String>
    val parentTicketId: Val<Int>
    val parentTicketSubtype: Val<String>
    val parentFormId: Val<Int>
    val workingPermitId: Val<Int>
    val parentTicketWorkscope: Val<String>
    val tsTicketTypeCode: Val<String>
}
