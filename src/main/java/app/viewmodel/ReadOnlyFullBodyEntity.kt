/*
 * An immutable form entity. Its changed fields are filtered once, by value against original value,
 * and then cached.
 */
package app.viewmodel

import app.entity.Entity
import app.entity.FieldGroup
import id.mit.ineom.mobile.android.core.form.model.TypedEntityField

data class ReadOnlyFullBodyEntity(
    override val entity: Entity,
    override val fields: List<FieldGroup>?,
    override val isUpdated: Boolean
) : FormEntity {

    /**
     * Computed on the first read and reused after that. Null fields give null, which makes items
     * throw.
     */
    override val changedFields: List<TypedEntityField<*>>? by lazy {
        fields?.let { it ->
            it.map { group -> group.getEntityFields() }
                .flatten()
                .filter { field ->
                    field.value != field.originalValue
                }
        }
    }
}
