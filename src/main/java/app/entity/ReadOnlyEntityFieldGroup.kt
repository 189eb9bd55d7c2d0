/*
 * Field group exposing its fields as a List, returned as stored rather than copied.
 */
package app.entity

import id.mit.ineom.mobile.android.core.form.model.TypedEntityField

data class ReadOnlyEntityFieldGroup(
    override val name: String,
    private val entityFields: List<TypedEntityField<*>>
) : FieldGroup {

    override fun getEntityFields(): List<TypedEntityField<*>> {
        return entityFields
    }
}
