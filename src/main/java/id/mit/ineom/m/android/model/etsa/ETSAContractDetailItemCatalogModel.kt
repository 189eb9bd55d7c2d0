/*
 * Holds one contract catalog item of a boq detail as Gson deserializes it from JSON, with each
 * property bound to its JSON key through @SerializedName. Every value, including quantities,
 * prices and flags, stays a raw String, and nothing here parses or checks it. Properties declared
 * lateinit throw UninitializedPropertyAccessException if they are read when the JSON did not set
 * them. Nullable properties simply stay null instead.
 */
package id.mit.ineom.m.android.model.etsa

import com.google.gson.annotations.SerializedName

/**
 * The class has an implicit no-argument constructor, so Gson can create it and then assign the
 * annotated properties.
 */
class ETSAContractDetailItemCatalogModel{
    @SerializedName("boq_detail_id")
    lateinit var boqDetailId: String

    @SerializedName("boq_detail_remark")
    lateinit var boqDetailRemark: String

    @SerializedName("boq_id")
    lateinit var boqId: String

    @SerializedName("contractcatalog_id")
    lateinit var contractCatalogId: String

    @SerializedName("contractcatalog_code")
    lateinit var contractCatalogCode: String

    @SerializedName("contractcatalog_name")
    lateinit var contractCatalogName: String

    @SerializedName("contractcatalog_description")
    lateinit var contractCatalogDescription: String

    /**
     * Quantity and price arrive as text. Callers must convert them to numbers and handle null when
     * the key is absent or null.
     */
    @SerializedName("contractcatalog_quantity")
    var contractCatalogQuantity: String? = null

    @SerializedName("contractcatalog_priceunit")
    var contractCatalogPriceUnit: String? = null

    @SerializedName("priceunit_code")
    var priceUnitCode: String? = null

    @SerializedName("priceunit_name")
    var priceUnitName: String? = null

    @SerializedName("priceunit_id")
    var priceUnitId: String? = null

    /**
     * The property name says unit, but it receives the measurement unit code from JSON.
     */
    @SerializedName("measurementunit_code")
    var measurementUnit: String? = null

    /**
     * Totals are lateinit, so reading them fails if the response omits these keys.
     */
    @SerializedName("contractcatalogtotal_quantity")
    lateinit var contractCatalogTotalQuantity: String

    @SerializedName("contractcatalogtotal_price")
    lateinit var contractCatalogTotalPrice: String

    @SerializedName("contractcataloghistory_quantity")
    var contractCatalogHistoryQuantity: String? = null

    /**
     * The adjustable and default flags are kept verbatim as strings; no boolean conversion happens
     * here.
     */
    @SerializedName("contractcatalog_adjustablequantity")
    var contractCatalogIsAdjustableQuantity: String? = null

    @SerializedName("contractcatalog_frequency")
    var contractCatalogFrequency: String? = null

    @SerializedName("contractcatalog_adjustableprice")
    var contractCatalogIsAdjustablePrice: String? = null

    @SerializedName("contractcatalog_adjustableitemprice")
    var contractIsCatalogItemAdjustablePrice: String? = null

    @SerializedName("contractcatalog_isdefault")
    var contractCatalogIsDefault: String? = null

    @SerializedName("contractcatalogconsumptiontype_code")
    lateinit var consumptionTypeCode: String

    @SerializedName("purchaserequisition_number")
    var prNumber: String? = null

    @SerializedName("purchaserequisition_quantity")
    var prQuantity: String? = null

    @SerializedName("workscope_id")
    lateinit var workscopeId: String

    @SerializedName("workscope_name")
    lateinit var workscopeName: String

    @SerializedName("siteoperator_code")
    var siteOperatorCode: String? = null

    @SerializedName("siteoperator_name")
    var siteOperatorName: String? = null

    /**
     * This stays null unless the JSON supplies a default quantity.
     */
    @SerializedName("contractcatalog_defaultquantity")
    var contractCatalogDefaultQuantity: String? = null

}
