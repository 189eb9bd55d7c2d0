/*
 * Reads and writes an asset position as the flat fields assetposition_id, assetposition_code and
 * assetposition_name through the shared id-code-name serializer. Decoding gives null if any field
 * is missing.
 */
package serializers

import app.asset2.AssetPosition

class PositionSerializer: IdCodeNameSerializer<AssetPosition>(serialName = "AssetHierarchyPositionSerializer",
                                                        idField = "assetposition_id",
                                                        codeField = "assetposition_code",
                                                        nameField = "assetposition_name",
                                                        creator = { id: String, code: String, name: String -> createPosition(id, code, name) })
{
    companion object {
        /**
         * toInt turns "7" into 7, and a non-numeric id throws NumberFormatException.
         */
        private fun createPosition(id: String, code: String, name: String) = AssetPosition(id = id.toInt(), code = code, name = name)
    }
}
