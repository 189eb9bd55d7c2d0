/*
 * Converts form data for the UI. One mapper rebuilds a form with read-only field groups. The other
 * two either reset a typed field to its original value or put a UI FormValue into it. The public
 * extensions only delegate to the private functions below.
 */
package app.viewmodel

import app.entity.toReadOnlyGroup
import app.collections.ReadOnlyList as ReadOnlyGroupList
import id.mit.ineom.mobile.android.core.form.model.TypedEntityField
import id.mit.ineom.android.ui.common.flowui.form.ChoiceValues
import id.mit.ineom.android.ui.common.flowui.form.DateValue
import id.mit.ineom.android.ui.common.flowui.form.FormValue
import id.mit.ineom.android.ui.common.flowui.form.NumberValue
import id.mit.ineom.android.ui.common.flowui.form.TextValue

internal fun FormEntity.toUiForm(): FormEntity {
    return mapUiForm(this)
}

internal fun TypedEntityField<*>.clearValues(): TypedEntityField<*> {
    return clearFieldValues(this)
}

internal fun TypedEntityField<*>.withFormValue(formValue: FormValue): TypedEntityField<*> {
    return applyFormValue(this, formValue)
}

/**
 * The entity and isUpdated flag carry over unchanged, and each field group goes through
 * toReadOnlyGroup. If fields is null, the result's fields are also null instead of an empty list.
 */
private fun mapUiForm(formEntity: FormEntity): FormEntity {
    return ReadOnlyFullBodyEntity(
        entity = formEntity.entity,
        fields = formEntity.fields?.map { it.toReadOnlyGroup() }?.let(::ReadOnlyGroupList),
        isUpdated = formEntity.isUpdated,
    )
}

/**
 * Each branch copies the field with value set back to originalValue. The when has no else branch,
 * so a new TypedEntityField subtype needs its own branch here.
 */
private fun clearFieldValues(field: TypedEntityField<*>): TypedEntityField<*> {
    return when (field) {
        is TypedEntityField.ComboEntityField ->
            field.copy(value = field.originalValue)

        is TypedEntityField.DateEntityField ->
            field.copy(value = field.originalValue)

        is TypedEntityField.NumberEntityField ->
            field.copy(value = field.originalValue)

        is TypedEntityField.SelectionEntityField ->
            field.copy(value = field.originalValue)

        is TypedEntityField.TextEntityField ->
            field.copy(value = field.originalValue)
    }
}

/**
 * The safe casts turn a value of the wrong kind into null instead of throwing. A TextValue given
 * to a DateEntityField, for example, leaves that field's value null. Combo and selection fields
 * both accept ChoiceValues.
 */
private fun applyFormValue(
    field: TypedEntityField<*>,
    formValue: FormValue,
): TypedEntityField<*> {
    return when (field) {
        is TypedEntityField.ComboEntityField ->
            field.copy(value = formValue as? ChoiceValues)

        is TypedEntityField.DateEntityField ->
            field.copy(value = formValue as? DateValue)

        is TypedEntityField.NumberEntityField ->
            field.copy(value = formValue as? NumberValue)

        is TypedEntityField.SelectionEntityField ->
            field.copy(value = formValue as? ChoiceValues)

        is TypedEntityField.TextEntityField ->
            field.copy(value = formValue as? TextValue)
    }
}
