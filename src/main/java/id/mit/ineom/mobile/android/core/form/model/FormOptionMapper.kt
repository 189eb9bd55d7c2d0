package id.mit.ineom.mobile.android.core.form.model

import app.result.ParcelableListItem

/**
 * value3 is used as both the stored value and the choice name; label2 is used only for display.
 */
fun List<TypedEntityField.SelectionEntityField.Option>.toFormOptions(): List<ParcelableListItem> {
    return this.map { opt ->
        ParcelableListItem(
            value = opt.value3,
            choiceName = opt.value3,
            displayValue = opt.label2
        )
    }
}
