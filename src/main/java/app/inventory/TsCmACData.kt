/*
 * Immutable record of one installed item, tied to a group by groupId.
 */
package app.inventory

/**
 * Nothing is validated, so capacity accepts any Int, including zero or negative.
 */
data class TsCmACData(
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
    val capacity: Int
) : IdToken
