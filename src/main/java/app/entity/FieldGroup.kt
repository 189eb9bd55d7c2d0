/*
 * Named group of typed entity fields, exposed through getEntityFields.
 */
package app.entity

import id.mit.ineom.mobile.android.core.form.model.TypedEntityField

interface FieldGroup {
    val name: String
    fun getEntityFields(): List<TypedEntityField<*>>
}
