/*
 * Holds one BAST reference row for a contract detail, with sub-category, company and
 * contract-scope values. Gson fills each field from the key named in its SerializedName
 * annotation.
 */
package id.mit.ineom.m.android.model.etsa

import com.google.gson.annotations.SerializedName

class ETSAContractDetailRefBASTModel {
    @SerializedName("partclass2_id")
    lateinit var subCategoryId : String
    @SerializedName("partclass2_code")
    lateinit var subCategoryCode : String
    @SerializedName("partclass2_name")
    lateinit var subCategoryName : String
    @SerializedName("partclass2_shortname")
    lateinit var subCategoryShotName : String
    @SerializedName("company_code")
    lateinit var companyCode : String
    @SerializedName("company_id")
    lateinit var companyId : String
    @SerializedName("company_name")
    lateinit var companyName : String
    /**
     * The contract-scope fields are nullable and stay null when the JSON omits them. The lateinit
     * fields throw instead when read unset.
     */
    @SerializedName("contractscope_name")
    var contractScopeName : String? = null
    @SerializedName("contractscope_id")
    var contractScopeId : String? = null
    /**
     * bastId is filled from the contract_partclass2_id key.
     */
    @SerializedName("contract_partclass2_id")
    lateinit var bastId : String
}
