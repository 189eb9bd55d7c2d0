/*
 * Builds a form state as read-only values with a mutable view, and copies it by duplicating a
 * known implementation and then running the caller's block on the duplicate. Changes happen only
 * inside that block, so the source keeps its own field assignments. Every copy goes through one
 * shared copier that knows exactly two concrete classes.
 */
package app.form3

import app.events.Val

interface FormState: FormFields {

    /**
     * Returns a copy of this state. [config] is applied to the mutable copy before it is returned.
     */
    fun copy(config: (MutableFormState)->Unit): FormState
    val formGroup: Val<String>
    val isCollectionMode: Boolean
    val formOrder: Val<String>

    interface MutableFormState: FormState {
        override val structureVersion: String?
        override var parentId: Val<String>
        override var formOrder: Val<String>

        override fun copy(config: (MutableFormState) -> Unit): FormState {
            return FormStateCopier.copy(this, config)
        }
    }

    object FormStateCopier {
        // Only the known implementations can be copied
        fun copy(state: FormState, config: (MutableFormState)->Unit): FormState {
            // Only Impl and TicketForm.TicketFormImpl match, so any other FormState ends in
            // IllegalStateException, even one that inherits the default copy from
            // MutableFormState.
            val copy = when(state) {
                is Impl -> state.copy()
                is TicketForm.TicketFormImpl -> state.copy()
                else -> throw IllegalStateException("Can't copy new instance")
            }
            // This runs after duplication, so reassignments land on the copy. A data class copy is
            // shallow, so an Impl copy shares the same Val instances until they are reassigned.
            config(copy)
            return copy
        }
    }

    /**
     * Each field defaults to empty, false or null. isCollectionMode and tsTicketTypeCode are val,
     * so a copy's config block cannot change them and they keep the source's values.
     */
    data class Impl(
        override var siteCode: Val<String> = Val.empty(),
        override var siteId: Val<Int> = Val.empty(),
        override var siteArea: Val<Int> = Val.empty(),
        override var siteTypeCode: Val<String> = Val.empty(),

        override var formGroup: Val<String> = Val.empty(),
        override var formOrder: Val<String> = Val.empty(),
        override var physicalGroup: Val<String> = Val.empty(),
        override var ticketId: Val<Int> = Val.empty(),
        override var ticketScope: Val<String> = Val.empty(),
        override var fieldId: Val<String> = Val.empty(),
        override var parentId: Val<String> = Val.empty(),
        override var maintenanceFormId: Val<Int> = Val.empty(),
        override val isCollectionMode: Boolean = false,
        override var structureVersion: String? = null,
        override var ticketNumber: Val<String> = Val.empty(),
        override var ticketWorkscope: Val<String> = Val.empty(),
        override var ticketType: Val<String> = Val.empty(),
        override var ticketSubtype: Val<String> = Val.empty(),
        override var parentTicketId: Val<Int> = Val.empty(),
        override var parentTicketSubtype: Val<String> = Val.empty(),
        override var parentFormId: Val<Int> = Val.empty(),
        override var workingPermitId: Val<Int> = Val.empty(),
        override var parentTicketWorkscope: Val<String> = Val.empty(),
        override val tsTicketTypeCode: Val<String> = Val.empty(),
    ) : MutableFormState
}
