/*
 * Immutable group record pairing an id with a name and type.
 */
package app.inventory

data class TsCmAssetGroupData(
    val id: String,
    val name: String,
    val type: String,
)
