/*
 * Describes a form entity as a selectable list whose items are its changed fields, whose title is
 * the entity name and whose subtitle is its code.
 */
package app.viewmodel

import app.entity.Entity
import app.entity.FieldGroup
import id.mit.ineom.mobile.android.core.form.model.TypedEntityField

interface FormEntity : SelectableList<TypedEntityField<*>> {
    val entity: Entity
    val fields: List<FieldGroup>?
    val isUpdated: Boolean

    /**
     * Reading items throws IllegalStateException when changedFields is null.
     */
    override val items: List<TypedEntityField<*>>
        get() = changedFields
            ?: throw IllegalStateException("Trying to obtain summary list while current entity list is empty")

    val changedFields: List<TypedEntityField<*>>?

    override val subtitle: String
        get() = entity.code

    override val title: String
        get() = entity.name
}
