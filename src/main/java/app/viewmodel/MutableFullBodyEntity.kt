/*
 * An editable form entity whose changed fields are recomputed on each read. All groups are
 * flattened and only fields whose value differs from their original value are kept.
 */
package app.viewmodel

import app.entity.Entity
import app.entity.MutableEntityFieldGroup as MutableFieldGroup
import id.mit.ineom.mobile.android.core.form.model.TypedEntityField

data class MutableFullBodyEntity(
    override val entity: Entity,
    override var fields: List<MutableFieldGroup>?,
    override var isUpdated: Boolean
) : FormEntity {

    // computed on every access
    override val changedFields: List<TypedEntityField<*>>? get() = fields?.let { it ->
        it.map { group -> group.getEntityFields() }
            .flatten()
            .filter { field ->
                field.value != field.originalValue
            }
    }

    /**
     * Must be called after edits, because isUpdated is not kept in step with the fields
     * automatically.
     */
    fun refreshUpdated() {
        val changes = changedFields
        // A null list and an empty list both give false.
        isUpdated = !changes.isNullOrEmpty()
    }
}
