/*
 * Reads and writes an ownership status as the flat fields assetownershipstatus_id,
 * assetownershipstatus_code and assetownershipstatus_name through the shared id-code-name
 * serializer. Decoding returns null when any of the fields is missing.
 */
package serializers

import app.asset2.AssetOwner

class OwnershipStatusSerializer: IdCodeNameSerializer<AssetOwner>(serialName = "AssetHierarchyOwnershipStatusSerializer",
                                                                  idField = "assetownershipstatus_id",
                                                                  codeField = "assetownershipstatus_code",
                                                                  nameField = "assetownershipstatus_name",
                                                                  creator = { id: String, code: String, name: String -> createOwnershipStatus(id, code, name) })
{
    companion object {
        /**
         * The result is an AssetOwner whose id is parsed with toInt, so a non-numeric id throws
         * NumberFormatException.
         */
        private fun createOwnershipStatus(id: String, code: String, name: String) = AssetOwner(id = id.toInt(), code = code, name =  name)
    }
}
