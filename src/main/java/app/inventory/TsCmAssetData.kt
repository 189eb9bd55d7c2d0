/*
 * Immutable asset record with manufacturer, model, serial, barcode and owner details.
 */
package app.inventory

data class TsCmAssetData(
    val id: String,
    val groupId: String,
    val name: String,
    val manufacturer: String,
    val model: String,
    val serialNumber: String,
    val tselBarcode: String,
    val owner: String,
)
