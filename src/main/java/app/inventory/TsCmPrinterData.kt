/*
 * Immutable record of one installed item, adding ink type and an integer paper capacity to its
 * identifying fields.
 */
package app.inventory

data class TsCmPrinterData(
    val id: String,
    val groupId: String,
    val name: String,
    val brand: String,
    val barcodeNumber: String,
    val serialNumber: String,
    val condition: String,
    val status: String,
    val installationPosition: String,
    val partName: String,
    val partCode: String,
    val inkType: String,
    val paperCapacity: Int,
) : IdToken
