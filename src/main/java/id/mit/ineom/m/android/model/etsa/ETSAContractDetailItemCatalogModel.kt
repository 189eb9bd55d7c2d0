package id.mit.ineom.m.android.model.etsa

import hf.c_2

/**
 * Reading any lateinit field before it is assigned throws UninitializedPropertyAccessException.
 * The nullable fields start as null, so callers must handle an absent value.
 */
class ETSAContractDetailItemCatalogModel{
    @c_2("boq_detail_id")
    lateinit var boqDetailId: String

    @c_2("boq_detail_remark")
    lateinit var boqDetailRemark: String

    @c_2("boq_id")
    lateinit var boqId: String

    @c_2("contractcatalog_id")
    lateinit var contractCatalogId: String

    @c_2("contractcatalog_code")
    lateinit var contractCatalogCode: String

    @c_2("contractcatalog_name")
    lateinit var contractCatalogName: String

    @c_2("contractcatalog_description")
    lateinit var contractCatalogDescription: String

    @c_2("contractcatalog_quantity")
    var contractCatalogQuantity: String? = null

    @c_2("contractcatalog_priceunit")
    var contractCatalogPriceUnit: String? = null

    @c_2("priceunit_code")
    var priceUnitCode: String? = null

    @c_2("priceunit_name")
    var priceUnitName: String? = null

    @c_2("priceunit_id")
    var priceUnitId: String? = null

    @c_2("measurementunit_code")
    var measurementUnit: String? = null

    /**
     * Totals are held as text, not numbers, so any arithmetic must parse them first, and text that
     * is not a number fails there.
     */
    @c_2("contractcatalogtotal_quantity")
    lateinit var contractCatalogTotalQuantity: String

    @c_2("contractcatalogtotal_price")
    lateinit var contractCatalogTotalPrice: String

    @c_2("contractcataloghistory_quantity")
    var contractCatalogHistoryQuantity: String? = null

    /**
     * These adjustable and default flags are Strings rather than Booleans, so any truth test has
     * to compare text.
     */
    @c_2("contractcatalog_adjustablequantity")
    var contractCatalogIsAdjustableQuantity: String? = null

    @c_2("contractcatalog_frequency")
    var contractCatalogFrequency: String? = null

    @c_2("contractcatalog_adjustableprice")
    var contractCatalogIsAdjustablePrice: String? = null

    @c_2("contractcatalog_adjustableitemprice")
    var contractIsCatalogItemAdjustablePrice: String? = null

    @c_2("contractcatalog_isdefault")
    var contractCatalogIsDefault: String? = null

    @c_2("contractcatalogconsumptiontype_code")
    lateinit var consumptionTypeCode: String

    @c_2("purchaserequisition_number")
    var prNumber: String? = null

    @c_2("purchaserequisition_quantity")
    var prQuantity: String? = null

    @c_2("workscope_id")
    lateinit var workscopeId: String

    @c_2("workscope_name")
    lateinit var workscopeName: String

    @c_2("siteoperator_code")
    var siteOperatorCode: String? = null

    @c_2("siteoperator_name")
    var siteOperatorName: String? = null

    @c_2("contractcatalog_defaultquantity")
    var contractCatalogDefaultQuantity: String? = null

}
