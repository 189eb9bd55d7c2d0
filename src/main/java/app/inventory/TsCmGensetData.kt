/*
 * Immutable record of one installed item, adding power, fuel tank type and tank capacity to its
 * identifying and status fields.
 */
package app.inventory

data class TsCmGensetData(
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
    val power: Double,
    val fuelTankType: String,
    val tankCapacity: Double,
) : IdToken
