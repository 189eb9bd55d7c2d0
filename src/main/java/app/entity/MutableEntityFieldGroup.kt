/*
 * Field group whose getter hands out its backing mutable list itself, so edits by callers change
 * the group directly.
 */
package app.entity

import id.mit.ineom.mobile.android.core.form.model.TypedEntityField

data class MutableEntityFieldGroup(
    override val name: String,
    private val entityFields: MutableList<TypedEntityField<*>>
) : FieldGroup {

    override fun getEntityFields(): MutableList<TypedEntityField<*>> {
        return entityFields
    }
}
