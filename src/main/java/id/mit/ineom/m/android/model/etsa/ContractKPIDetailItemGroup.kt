/*
 * Holds the group and subgroup header values taken from one ContractKPIDetailItem, plus a child
 * count. The values are copied field by field, and as plain strings, when the instance is built.
 * The class has only this one constructor, so every instance starts from a detail item, with its
 * count already at one. childCount is a public var, so it can still change after construction.
 */
package id.mit.ineom.m.android.model.etsa

class ContractKPIDetailItemGroup {
    /**
     * The constructor assigns every lateinit property, so none is left unset once an instance
     * exists. Reading a property of the source item that was never set throws during construction
     * instead.
     */
    lateinit var kpiformFieldKpiindexgroup:String
    lateinit var kpiformFieldKpiindexsubgroup:String
    lateinit var kpiformFieldKpiindexgroupweight:String
    lateinit var kpiformFieldKpiindexsubgroupweight:String
    lateinit var kpiformFieldGroupfield:String
    /**
     * The nullable properties are copied as they are, so a null in the source item stays null
     * here.
     */
    var kpiformFieldTotalgroupfieldsummary:String?=null
    var kpiformFieldExcludesumcalculation:String?=null
    lateinit var kpiformFieldKpiindexsubgroupcode:String
    var kpiformFieldSummarytotalsubgroupqueryfilter:String?=null
    lateinit var kpiformFieldQuerykpiindexsubgroup:String
    lateinit var kpiindexgroupId: String
    lateinit var kpiindexgroupCode: String
    lateinit var kpiindexgroupName: String
    lateinit var kpiindexgroupOrder: String
    var kpiindexgroupWeight:String?=null
    lateinit var kpiindexsubgroupId: String
    lateinit var kpiindexsubgroupCode: String
    lateinit var kpiindexsubgroupName: String
    lateinit var kpiindexsubgroupBgcolor: String
    var kpiformDetailKpiindexsubgroupweight:String?=null
    var kpiformDetailKpiindexgroupweight:String?=null
    /**
     * The initializer runs before the constructor body, so this is 0 when the increment below
     * runs.
     */
    var childCount=0

    constructor(detailItem: ContractKPIDetailItem){
        this.kpiformFieldKpiindexgroup = detailItem.kpiformFieldKpiindexgroup
        this.kpiformFieldKpiindexsubgroup = detailItem.kpiformFieldKpiindexsubgroup
        this.kpiformFieldKpiindexgroupweight = detailItem.kpiformFieldKpiindexgroupweight
        this.kpiformFieldKpiindexsubgroupweight = detailItem.kpiformFieldKpiindexsubgroupweight
        this.kpiformFieldGroupfield = detailItem.kpiformFieldGroupfield
        this.kpiformFieldTotalgroupfieldsummary = detailItem.kpiformFieldTotalgroupfieldsummary
        this.kpiformFieldExcludesumcalculation = detailItem.kpiformFieldExcludesumcalculation
        this.kpiformFieldKpiindexsubgroupcode = detailItem.kpiformFieldKpiindexsubgroupcode
        this.kpiformFieldSummarytotalsubgroupqueryfilter = detailItem.kpiformFieldSummarytotalsubgroupqueryfilter
        this.kpiformFieldQuerykpiindexsubgroup = detailItem.kpiformFieldQuerykpiindexsubgroup
        this.kpiindexgroupId = detailItem.kpiindexgroupId
        this.kpiindexgroupCode = detailItem.kpiindexgroupCode
        this.kpiindexgroupName = detailItem.kpiindexgroupName
        this.kpiindexgroupOrder = detailItem.kpiindexgroupOrder
        this.kpiindexgroupWeight = detailItem.kpiindexgroupWeight
        this.kpiindexsubgroupId = detailItem.kpiindexsubgroupId
        this.kpiindexsubgroupCode = detailItem.kpiindexsubgroupCode
        this.kpiindexsubgroupName = detailItem.kpiindexsubgroupName
        this.kpiindexsubgroupBgcolor = detailItem.kpiindexsubgroupBgcolor
        this.kpiformDetailKpiindexsubgroupweight = detailItem.kpiformDetailKpiindexsubgroupweight
        this.kpiformDetailKpiindexgroupweight = detailItem.kpiformDetailKpiindexgroupweight
        // The count goes from 0 to 1, so the new group counts the detail item it was built from.
        this.childCount++
    }
}
