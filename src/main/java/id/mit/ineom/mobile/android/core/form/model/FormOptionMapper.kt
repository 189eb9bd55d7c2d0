package id.mit.ineom.mobile.android.core.form.model

import app.result.ParcelableListItem

/**
 * The option's value is used as both the stored value and the choice name; its label only for display.
 */
fun List<TypedEntityField.SelectionEntityField.Option>.toFormOptions(): List<ParcelableListItem> {
    return this.map { opt ->
        ParcelableListItem(
            itemId = opt.getValue(),
            itemCode = opt.getValue(),
            itemName = opt.getLabel()
        )
    }
}
