package app.form3

import app.events.Val

/**
 * The query state of a ticket's form screen: one state that serves both as the form query
 * (FormState) and as the field-value query (FormState2), so the form data sources take it for
 * either.
 */
interface TicketForm : FormState, FormState2 {

    // Collection mode follows the field-value state: mode 1 or 2, or a positive collection id.
    override val isCollectionMode: Boolean
        get() = super<FormState2>.isCollectionMode

    /**
     * The ids a copy may be narrowed to (a collection, a physical group, a ticket or a form).
     */
    interface MutableTicketForm : TicketForm, FormState.MutableFormState, FormState2.MutableFormState {
        override var physicalGroup: Val<String>
        override var ticketId: Val<Int>
    }

    /** A copy of this query with [block] applied to the copy; this one stays as it is. */
    fun copyQueryData(block: MutableTicketForm.() -> Unit): TicketForm

    // Positional order is the one ResourceManagementFormBaseActivityV2 fills from its intent.
    data class TicketFormImpl(
        override val siteCode: Val<String> = Val.empty(),
        override val siteId: Val<Int> = Val.empty(),
        override val siteArea: Val<Int> = Val.empty(),
        override val siteTypeCode: Val<String> = Val.empty(),
        override var ticketId: Val<Int> = Val.empty(),
        override val ticketScope: Val<String> = Val.empty(),
        override var physicalGroup: Val<String> = Val.empty(),
        override var fieldId: Val<String> = Val.empty(),
        override var maintenanceFormId: Val<Int> = Val.empty(),
        override val formId: Val<Int> = Val.empty(),
        override val formGroup: Val<String> = Val.empty(),
        override var formOrder: Val<String> = Val.empty(),
        override var parentId: Val<String> = Val.empty(),
        override var collectionId: Val<Int> = Val.empty(),
        override val structureVersion: String? = null,
        override var collectionMode: Int? = null,
        override val fieldOrder: Val<String> = Val.empty(),
        override val ticketNumber: Val<String> = Val.empty(),
        override val ticketWorkscope: Val<String> = Val.empty(),
        override val ticketType: Val<String> = Val.empty(),
        override val ticketSubtype: Val<String> = Val.empty(),
        override val parentTicketId: Val<Int> = Val.empty(),
        override val parentTicketSubtype: Val<String> = Val.empty(),
        override val parentFormId: Val<Int> = Val.empty(),
        override val workingPermitId: Val<Int> = Val.empty(),
        override val parentTicketWorkscope: Val<String> = Val.empty(),
        override val tsTicketTypeCode: Val<String> = Val.empty(),
    ) : MutableTicketForm {
        override fun copyQueryData(block: MutableTicketForm.() -> Unit): TicketForm = copy().apply(block)
    }
}
