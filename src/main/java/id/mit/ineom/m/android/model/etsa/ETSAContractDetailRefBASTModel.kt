package id.mit.ineom.m.android.model.etsa

import hf.c_2

/**
 * Every lateinit field throws if read before it is assigned. Only contractScopeName and
 * contractScopeId may be left null.
 */
class ETSAContractDetailRefBASTModel {
    @c_2("partclass2_id")
    lateinit var subCategoryId : String
    @c_2("partclass2_code")
    lateinit var subCategoryCode : String
    @c_2("partclass2_name")
    lateinit var subCategoryName : String
    @c_2("partclass2_shortname")
    lateinit var subCategoryShotName : String
    @c_2("company_code")
    lateinit var companyCode : String
    @c_2("company_id")
    lateinit var companyId : String
    @c_2("company_name")
    lateinit var companyName : String
    @c_2("contractscope_name")
    var contractScopeName : String? = null
    @c_2("contractscope_id")
    var contractScopeId : String? = null
    @c_2("contract_partclass2_id")
    lateinit var bastId : String
}
