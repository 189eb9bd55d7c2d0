package app.model

import app.component.FormPagerItemData
import app.form3.TicketForm

/**
 * Only isValidated can change after construction; formQueryData and header are the
 * FormPagerItemData properties.
 */
class MaintenanceAsset(
    val apg: String,
    val partId: Int,
    val collectionId: Int,
    val barcodeNumber: String,
    override val formQueryData: TicketForm,
    override val header: String,
    var isValidated: Boolean
) : FormPagerItemData
