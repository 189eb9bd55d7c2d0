/*
 * Decodes an id and name pair whose JSON keys vary by source: id may arrive as asset_id, name as
 * barcode_number or asset_barcode.
 */
package network.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Alternative names apply only when decoding; encoding always writes id and name.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class HierarchyStructureResponse @OptIn(ExperimentalSerializationApi::class)constructor(
    @SerialName("id")
    @JsonNames("id", "asset_id")
    val id: Int,
    @SerialName("name")
    @JsonNames("name", "barcode_number", "asset_barcode")
    val name: String,
)
