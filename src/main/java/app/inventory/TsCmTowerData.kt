/*
 * Immutable record of one installed item, adding height, azimuth, mTilting and legPosition to its
 * identifying fields.
 */
package app.inventory

/**
 * Generated equals and hashCode use every property, the Doubles included.
 */
data class TsCmTowerData(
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
    val height: Double,
    val azimuth: Double,
    val mTilting: Double,
    val legPosition: String
) : IdToken
