/*
 * Reads and writes an asset status from the flat fields assetstatus_id, assetstatus_code and
 * assetstatus_name. Unlike the other id-code-name serializers, it wraps its delegate in
 * NonNullSerializer, so a missing field makes decoding fail instead of yielding null.
 */
package serializers

import app.asset2.AssetStatus

class StatusSerializer: NonNullSerializer<AssetStatus>(delegate = IdCodeNameSerializer(serialName = "AssetHierarchyStatusSerializer",
                                                                                       idField = "assetstatus_id",
                                                                                       codeField = "assetstatus_code",
                                                                                       nameField = "assetstatus_name",
                                                                                       creator = { id: String, code: String, name: String -> createStatus(id, code, name) }))
{
    companion object {
        /**
         * The id is parsed with toInt, which throws NumberFormatException if the id is not
         * numeric.
         */
        private fun createStatus(id: String, code: String, name: String) = AssetStatus(id = id.toInt(), code = code, name = name)
    }
}
