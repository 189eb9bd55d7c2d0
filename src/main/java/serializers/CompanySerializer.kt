/*
 * Reads and writes a company as the three flat string fields company_id, company_code and
 * company_name through the shared id-code-name serializer, and builds an AssetOwner from them.
 */
package serializers

import app.asset2.AssetOwner

class CompanySerializer: IdCodeNameSerializer<AssetOwner>( serialName = "AssetHierarchyCompanySerializer",
                                                    idField = "company_id",
                                                    codeField = "company_code",
                                                    nameField = "company_name",
                                                    creator = { id: String, code: String, name: String -> createCompany(id, code, name) })
{
    companion object {
        /**
         * The id string is parsed with toInt, so "42" gives 42, and a non-numeric id throws
         * NumberFormatException.
         */
        private fun createCompany(id: String, code: String, name: String) = AssetOwner(id = id.toInt(), code = code, name = name)
    }
}
