/*
 * Adds collection and form state to the form fields and lets callers copy a state with changes.
 * Impl is a data class that holds every field and gives each an empty default. MutableFormState
 * makes four of those fields writable. copyState copies the current instance, runs the caller's
 * block on the copy and returns the copy, so the receiver keeps its values. Only Impl and
 * TicketForm.TicketFormImpl can be copied this way.
 */
package app.form3

import app.events.Val

interface FormState2 : FormFields {
    val collectionMode: Int?
    val formId: Val<Int>
    val collectionId: Val<Int>
    val fieldOrder: Val<String>

    // True for collection mode 1 or 2, or when a positive collection id is set
    val isCollectionMode: Boolean
        get() = collectionMode == 1 || collectionMode == 2 || (collectionId.dataOrNull ?: 0) > 0

    data class Impl(
        override val siteCode: Val<String> = Val.empty(),
        override val siteId: Val<Int> = Val.empty(),
        override val siteArea: Val<Int> = Val.empty(),
        override val siteTypeCode: Val<String> = Val.empty(),
        override val formId: Val<Int> = Val.empty(),
        override var collectionId: Val<Int> = Val.empty(),
        override val physicalGroup: Val<String> = Val.empty(),
        override val ticketId: Val<Int> = Val.empty(),
        override val ticketScope: Val<String> = Val.empty(),
        override var fieldId: Val<String> = Val.empty(),
        override val parentId: Val<String> = Val.empty(),
        override var maintenanceFormId: Val<Int> = Val.empty(),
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
        override val tsTicketTypeCode: Val<String> = Val.empty()
    ) : MutableFormState

    /**
     * Writable view that the copyState block receives, so only collectionId, maintenanceFormId,
     * collectionMode and fieldId can be changed on a copy.
     */
    interface MutableFormState : FormState2 {
        override var collectionId: Val<Int>

        override var maintenanceFormId: Val<Int>

        override var collectionMode: Int?

        override var fieldId: Val<String>

    }

    fun copyState(config: MutableFormState.() -> Unit): FormState2 {
        // Each branch calls its own data class copy(), which is shallow: the copy gets its own var
        // slots but shares the field objects until the block replaces them.
        val copied: MutableFormState = when (this) {
            is Impl -> copy()
            is TicketForm.TicketFormImpl -> copy()
            else -> throw IllegalStateException("Can't copy new instance")
        }
        // The block runs only after copying, so its writes go to the new instance and never to
        // this one.
        copied.config()
        return copied
    }
}
