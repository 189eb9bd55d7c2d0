package app.model

import app.component.FormPagerItemData
import app.form3.TicketForm

/**
 * Only isValidated can change after construction; formQueryData and header are reached only
 * through the FormPagerItemData getters.
 */
class MaintenanceAsset(
    val apg: String,
    val partId: Int,
    val collectionId: Int,
    val barcodeNumber: String,
    private val formQueryData: TicketForm,
    private val header: String,
    var isValidated: Boolean
) : FormPagerItemData {

    override fun getFormQueryData(): TicketForm = formQueryData
    override fun getHeader(): String = header
}
