/*
 * Holds one contract catalog entry parsed by Gson from JSON, with each field bound to its JSON key
 * by @SerializedName. Every value, including quantities, prices, flags and IDs, is kept as text,
 * so callers parse or compare strings themselves. Reading a lateinit field whose key was missing
 * or null throws UninitializedPropertyAccessException, while the nullable fields simply stay null.
 * Entries nest through the children list, so one parsed object can form a tree of catalog items.
 */
package id.mit.ineom.m.android.model.etsa

import com.google.gson.annotations.SerializedName

class ETSAContractDetailContractCatalogModel {
    @SerializedName("contractcatalog_id")
    lateinit var contractCatalogId: String

    @SerializedName("contractcatalog_contract")
    lateinit var contractCatalogContractId: String

    @SerializedName("contractcatalog_code")
    lateinit var contractCatalogCode: String

    /**
     * Unlike the lateinit fields, this starts as an empty string, so a missing key leaves ""
     * rather than an unset property.
     */
    @SerializedName("contractcatalog_refcode")
    var contractCatalogRefCode: String = ""

    /**
     * Quantity and the three adjustable fields below are raw strings, so any arithmetic needs
     * parsing first.
     */
    @SerializedName("contractcatalog_quantity")
    lateinit var contractCatalogQuantity: String

    @SerializedName("contractcatalog_adjustablequantity")
    lateinit var contractCatalogAdjustableQuantity: String

    @SerializedName("contractcatalog_adjustableprice")
    lateinit var contractCatalogAdjustablePrice: String

    @SerializedName("contractcatalog_adjustableitemprice")
    lateinit var contractCatalogAdjustableItemPrice: String

    /**
     * The active flag is stored as the raw JSON text, not a Boolean, so checks must compare
     * strings.
     */
    @SerializedName("contractcatalog_active")
    lateinit var isActive: String

    @SerializedName("contractcatalog_name")
    lateinit var contractCatalogName: String

    @SerializedName("contractcatalog_description")
    var contractCatalogDescription: String? = null

    /**
     * The price is text as well, and its unit comes from the separate priceunit fields that
     * follow.
     */
    @SerializedName("contractcatalog_price")
    lateinit var contractCatalogPrice: String

    @SerializedName("priceunit_id")
    lateinit var priceUnitId: String

    @SerializedName("priceunit_code")
    var priceUnitCode: String? = null

    @SerializedName("priceunit_name")
    var priceUnitName: String? = null

    @SerializedName("contractcatalog_flagstatus")
    var contractCatalogFlagStatus: String? = null

    @SerializedName("contractcatalog_partclass2")
    lateinit var contractCatalogSubType: String

    @SerializedName("partclass2_name")
    var subTypeName: String? = null

    @SerializedName("partclass2_code")
    lateinit var subTypeCode: String

    @SerializedName("contractexpense_name")
    lateinit var contractExpenseName: String

    @SerializedName("contractexpense_id")
    lateinit var contractExpenseId: String

    @SerializedName("contractseverity_name")
    lateinit var contractseverityName: String

    @SerializedName("contractseverity_id")
    lateinit var contractSeverityId: String

    @SerializedName("contractcatalog_isdefault")
    lateinit var contractCatalogIsDefault: String

    @SerializedName("contractcatalogconsumptiontype_id")
    lateinit var contractCatalogConsumptionTypeId: String

    @SerializedName("contractcatalogconsumptiontype_name")
    var contractCatalogConsumptionTypeName: String? = null

    @SerializedName("contractcatalogconsumptiontype_code")
    lateinit var contractCatalogConsumptionTypeCode: String

    @SerializedName("paymentinterval_id")
    lateinit var paymentIntervalId: String

    @SerializedName("paymentinterval_name")
    lateinit var paymentIntervalName: String

    @SerializedName("workscope_id")
    lateinit var workscopeId: String

    @SerializedName("workscope_code")
    lateinit var workscopeCode: String

    @SerializedName("workscope_name")
    lateinit var workscopeName: String

    @SerializedName("workscope_title")
    lateinit var workscopeTitle: String

    /**
     * Each child is the same type and may hold its own children, giving a recursive tree. The list
     * is null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("contractcatalog_childs")
    var contractCatalogChild: ArrayList<ETSAContractDetailContractCatalogModel>? = null
}
