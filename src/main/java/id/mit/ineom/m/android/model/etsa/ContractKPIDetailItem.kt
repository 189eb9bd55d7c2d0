/*
 * Holds one KPI form detail row that arrives as JSON and lets that row pass between Android
 * components as a Parcelable. Gson creates each instance through the no-argument primary
 * constructor and fills each property by reflection, using the snake_case key given in its
 * @SerializedName. writeToParcel writes every property into a Parcel in one fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order. All lateinit
 * properties must hold a value before the object is parcelled, while the nullable ones may stay
 * null throughout. Every value is kept as a String, so any arithmetic on them needs a conversion
 * by the caller.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor lets Gson instantiate the class without arguments. The Parcel
 * constructor also chains to it through this(), so every nullable property starts at null before
 * any value is read.
 */
class ContractKPIDetailItem() :Parcelable{
    /**
     * A non-null lateinit property: if the JSON lacks this key or sends null for it, Gson leaves
     * the backing field empty. The first read then throws UninitializedPropertyAccessException,
     * and writeToParcel hits the same exception when it reaches this property.
     */
    @SerializedName("kpiform_field_id")
    lateinit var kpiformFieldId: String
    @SerializedName("kpiform_id")
    lateinit var kpiformId: String
    @SerializedName("kpiform_field_kpiindexgroup")
    lateinit var kpiformFieldKpiindexgroup: String
    @SerializedName("kpiform_field_kpiindexsubgroup")
    lateinit var kpiformFieldKpiindexsubgroup: String
    @SerializedName("kpiform_field_type")
    lateinit var kpiformFieldType: String
    @SerializedName("kpiform_field_code")
    lateinit var kpiformFieldCode: String
    @SerializedName("kpiform_field_label")
    lateinit var kpiformFieldLabel: String
    @SerializedName("kpiform_field_kpiindexgroupweight")
    lateinit var kpiformFieldKpiindexgroupweight: String
    @SerializedName("kpiform_field_kpiindexsubgroupweight")
    lateinit var kpiformFieldKpiindexsubgroupweight: String
    @SerializedName("kpiform_field_groupfield")
    lateinit var kpiformFieldGroupfield: String
    @SerializedName("kpiform_field_calculatesla")
    lateinit var kpiformFieldCalculatesla: String
    /**
     * The first nullable property in the list. A missing key simply leaves it null, writeToParcel
     * writes that null, and the Parcel constructor reads it back without !!, so null survives the
     * round trip.
     */
    @SerializedName("kpiform_field_minsla")
    var kpiformFieldMinsla: String? = null
    @SerializedName("kpiform_field_weight")
    lateinit var kpiformFieldWeight: String
    @SerializedName("kpiform_field_editabletotalsow")
    lateinit var kpiformFieldEditabletotalsow: String
    @SerializedName("kpiform_field_editabletotalachievement")
    lateinit var kpiformFieldEditabletotalachievement: String
    @SerializedName("kpiform_field_calculatedprice")
    lateinit var kpiformFieldCalculatedprice: String
    @SerializedName("kpiform_field_calculatedpenalty")
    lateinit var kpiformFieldCalculatedpenalty: String
    @SerializedName("kpiform_field_calculatedachievement")
    lateinit var kpiformFieldCalculatedachievement: String
    /**
     * This property and the one below are nullable, unlike most kpiform_field_* properties around
     * them. Code reading them must handle null, but their absence from the JSON does not break
     * parcelling.
     */
    @SerializedName("kpiform_field_totalgroupfieldsummary")
    var kpiformFieldTotalgroupfieldsummary: String? = null
    @SerializedName("kpiform_field_excludesumcalculation")
    var kpiformFieldExcludesumcalculation: String? = null
    @SerializedName("kpiform_field_kpiindexsubgroupcode")
    lateinit var kpiformFieldKpiindexsubgroupcode: String
    @SerializedName("kpiform_field_editableruletotal")
    lateinit var kpiformFieldEditableruletotal: String
    @SerializedName("kpiform_field_editableruleachievement")
    lateinit var kpiformFieldEditableruleachievement: String
    @SerializedName("kpiform_field_summaryqueryfilter")
    lateinit var kpiformFieldSummaryqueryfilter: String
    @SerializedName("kpiform_field_calculatetotal")
    lateinit var kpiformFieldCalculatetotal: String
    @SerializedName("kpiform_field_settotalasdefault")
    lateinit var kpiformFieldSettotalasdefault: String
    @SerializedName("kpiform_field_summarytotalqueryfilter")
    lateinit var kpiformFieldSummarytotalqueryfilter: String
    /**
     * The subgroup variant of the summary-total filter is nullable, while the plain summary-total
     * filter above is lateinit. Only the latter must be present for parcelling to succeed.
     */
    @SerializedName("kpiform_field_summarytotalsubgroupqueryfilter")
    var kpiformFieldSummarytotalsubgroupqueryfilter: String? = null
    @SerializedName("kpiform_field_description")
    var kpiformFieldDescription: String? = null
    @SerializedName("kpiform_field_targetlabel")
    lateinit var kpiformFieldTargetlabel: String
    @SerializedName("kpiform_field_scalelabel")
    lateinit var kpiformFieldScalelabel: String
    @SerializedName("kpiform_field_scoringruleslabel")
    lateinit var kpiformFieldScoringruleslabel: String
    @SerializedName("kpiform_field_penaltyruleslabel")
    lateinit var kpiformFieldPenaltyruleslabel: String
    @SerializedName("kpiform_field_reversetotalcalculation")
    var kpiformFieldReversetotalcalculation: String? = null
    @SerializedName("kpiform_field_usepenaltyrule")
    var kpiformFieldUsepenaltyrule: String? = null
    @SerializedName("kpiform_field_querykpiindexsubgroup")
    lateinit var kpiformFieldQuerykpiindexsubgroup: String
    /**
     * Both guide strings are nullable even though the editable-rule properties they sit next to
     * are lateinit.
     */
    @SerializedName("kpiform_field_editableruletotalguide")
    var kpiformFieldEditableruletotalguide: String? = null
    @SerializedName("kpiform_field_editableruleachievementguide")
    var kpiformFieldEditableruleachievementguide: String? = null
    @SerializedName("kpiform_field_unit")
    lateinit var kpiformFieldUnit: String
    @SerializedName("kpiform_field_viewmodel")
    lateinit var kpiformFieldViewmodel: String
    @SerializedName("kpiform_field_viewcomponent")
    lateinit var kpiformFieldViewcomponent: String
    @SerializedName("kpiform_field_maxscore")
    lateinit var kpiformFieldMaxscore: String
    @SerializedName("kpiform_field_viewcomponentparams")
    lateinit var kpiformFieldViewcomponentparams: String
    @SerializedName("kpiform_field_asincident")
    var kpiformFieldAsincident: String? = null
    @SerializedName("kpiform_field_reconciliationallowed")
    lateinit var kpiformFieldReconciliationallowed: String
    /**
     * The kpiindexgroup_* keys map to lateinit properties. The exception is the group weight
     * below, which is nullable and may be absent.
     */
    @SerializedName("kpiindexgroup_id")
    lateinit var kpiindexgroupId: String
    @SerializedName("kpiindexgroup_code")
    lateinit var kpiindexgroupCode: String
    @SerializedName("kpiindexgroup_name")
    lateinit var kpiindexgroupName: String
    @SerializedName("kpiindexgroup_order")
    lateinit var kpiindexgroupOrder: String
    /**
     * Nullable, while the kpiform_field_kpiindexgroupweight property further up is lateinit. The
     * two come from different JSON keys and are read and written independently.
     */
    @SerializedName("kpiindexgroup_weight")
    var kpiindexgroupWeight: String? = null
    /**
     * Every kpiindexsubgroup_* property is lateinit, so all four keys must be present before this
     * object can be written to a Parcel.
     */
    @SerializedName("kpiindexsubgroup_id")
    lateinit var kpiindexsubgroupId: String
    @SerializedName("kpiindexsubgroup_code")
    lateinit var kpiindexsubgroupCode: String
    @SerializedName("kpiindexsubgroup_name")
    lateinit var kpiindexsubgroupName: String
    @SerializedName("kpiindexsubgroup_bgcolor")
    lateinit var kpiindexsubgroupBgcolor: String
    /**
     * Every boq_detail_* property is nullable, so a row without these keys still parcels without
     * error.
     */
    @SerializedName("boq_detail_id")
    var boqDetailId: String? = null
    @SerializedName("boq_detail_quantity")
    var boqDetailQuantity: String? = null
    @SerializedName("boq_detail_price")
    var boqDetailPrice: String? = null
    @SerializedName("boq_detail_implementationprice")
    var boqDetailImplementationprice: String? = null
    /**
     * The kpiindex_detail_* values are nullable except kpiindexDetailIsavailable further down,
     * which is lateinit.
     */
    @SerializedName("kpiindex_detail_total")
    var kpiindexDetailTotal: String? = null
    @SerializedName("kpiindex_detail_totalprice")
    var kpiindexDetailTotalprice: String? = null
    @SerializedName("kpiindex_detail_achievement")
    var kpiindexDetailAchievement: String? = null
    @SerializedName("kpiindex_detail_achievementfinal")
    var kpiindexDetailAchievementfinal: String? = null
    @SerializedName("kpiindex_detail_fieldscore")
    var kpiindexDetailFieldscore: String? = null
    @SerializedName("kpiindex_detail_id")
    var kpiindexDetailId: String? = null
    /**
     * These kpiform_detail_* weights are nullable, unlike the lateinit kpiform_field_* weights
     * declared earlier. Nullable and non-null weights therefore coexist in the same object.
     */
    @SerializedName("kpiform_detail_weight")
    var kpiformDetailWeight: String? = null
    @SerializedName("kpiform_detail_kpiindexsubgroupweight")
    var kpiformDetailKpiindexsubgroupweight: String? = null
    @SerializedName("kpiform_detail_kpiindexgroupweight")
    var kpiformDetailKpiindexgroupweight: String? = null
    /**
     * The only lateinit property among the kpiindex_detail_* keys. A JSON row lacking it makes
     * writeToParcel throw.
     */
    @SerializedName("kpiindex_detail_isavailable")
    lateinit var kpiindexDetailIsavailable: String
    /**
     * The first three kpiform_field2sitearea_* values are nullable, but the set-default flag two
     * properties below is lateinit and must be present.
     */
    @SerializedName("kpiform_field2sitearea_id")
    var kpiformField2siteareaId: String? = null
    @SerializedName("kpiform_field2sitearea_defaultvalue")
    var kpiformField2siteareaDefaultvalue: String? = null
    @SerializedName("kpiform_field2sitearea_defaultvalueachievement")
    var kpiformField2siteareaDefaultvalueachievement: String? = null
    @SerializedName("kpiform_field2sitearea_setdefaultvalue")
    lateinit var kpiformField2siteareaSetdefaultvalue: String
    /**
     * Lateinit, while the kpiindexRole and contractcatalogId properties after it are nullable.
     */
    @SerializedName("kpiindex_id")
    lateinit var kpiindexId: String
    @SerializedName("kpiindex_role")
    var kpiindexRole: String? = null
    @SerializedName("contractcatalog_id")
    var contractcatalogId: String? = null
    /**
     * A lateinit property placed between nullable ones. Its position in both writeToParcel and the
     * Parcel constructor is what keeps the neighbouring reads aligned.
     */
    @SerializedName("kpiform_field_penaltyruleprice")
    lateinit var kpiformFieldPenaltyruleprice: String
    @SerializedName("contractcatalog_contractcatalogconsumptiontype")
    var contractcatalogContractcatalogconsumptiontype: String? = null
    @SerializedName("kpiform_field_calculatedachievementmode")
    var kpiformFieldCalculatedachievementmode: String? = null
    /**
     * The score total and reconciliation count are lateinit. The reconciliation status code and
     * name that follow are nullable.
     */
    @SerializedName("kpiindex_summary_scorekpitotal")
    lateinit var kpiindexSummaryScorekpitotal: String
    @SerializedName("kpiindex_summary_reconciliationcount")
    lateinit var kpiindexSummaryReconciliationcount: String
    @SerializedName("kpiindex_summary_reconciliationstatus_code")
    var kpiindexSummaryReconciliationstatusCode: String? = null
    @SerializedName("kpiindex_summary_reconciliationstatus_name")
    var kpiindexSummaryReconciliationstatusName: String? = null
    /**
     * The kpiindex_summaryreconciliation_* keys map to nullable properties, so they stay null when
     * the JSON omits them.
     */
    @SerializedName("kpiindex_summaryreconciliation_id")
    var kpiindexSummaryreconciliationId: String? = null
    @SerializedName("kpiindex_summaryreconciliation_score")
    var kpiindexSummaryreconciliationScore: String? = null
    @SerializedName("kpiindex_summaryreconciliation_note")
    var kpiindexSummaryreconciliationNote: String? = null
    @SerializedName("kpiform_field_reconciliationruledetailguide")
    var kpiformFieldReconciliationruledetailguide: String? = null
    @SerializedName("kpiform_field_reconciliation_allowedapproval")
    lateinit var kpiformFieldReconciliationAllowedapproval: String
    /**
     * Lateinit, so the JSON must carry total_contractcatalog for parcelling to succeed.
     */
    @SerializedName("total_contractcatalog")
    lateinit var totalContractcatalog: String
    /**
     * Bound to boq_detail_ids, a separate key from the boq_detail_id bound to boqDetailId. The two
     * properties are filled and parcelled independently.
     */
    @SerializedName("boq_detail_ids")
    var boqDetailIds: String? = null
    /**
     * The last three properties are lateinit, so the Parcel constructor ends with three non-null
     * reads.
     */
    @SerializedName("kpiindexstatus_code")
    lateinit var kpiindexstatusCode: String
    @SerializedName("kpiindex_summary_qachivementtotal")
    lateinit var kpiindexSummaryQachivementtotal: String
    @SerializedName("kpiindex_summary_qtotal")
    lateinit var kpiindexSummaryQtotal: String

    /**
     * Passes this same instance to the ContractKPIDetailItemGroup constructor and returns the
     * result. The property values are not copied here.
     */
    fun createGroup() = ContractKPIDetailItemGroup(this)

    /**
     * Reads every property through its getter, so any lateinit property that Gson never filled
     * throws UninitializedPropertyAccessException, and the Parcel is left partly written. The
     * flags argument is not consulted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of these writeString calls is the wire format. The Parcel constructor must
        // read the same properties in the same order, and a Parcel holds no names, so a swapped
        // pair would silently exchange values.
        parcel.writeString(kpiformFieldId)
        parcel.writeString(kpiformId)
        parcel.writeString(kpiformFieldKpiindexgroup)
        parcel.writeString(kpiformFieldKpiindexsubgroup)
        parcel.writeString(kpiformFieldType)
        parcel.writeString(kpiformFieldCode)
        parcel.writeString(kpiformFieldLabel)
        parcel.writeString(kpiformFieldKpiindexgroupweight)
        parcel.writeString(kpiformFieldKpiindexsubgroupweight)
        parcel.writeString(kpiformFieldGroupfield)
        parcel.writeString(kpiformFieldCalculatesla)
        // writeString accepts null for nullable properties and records it in the Parcel.
        // readString later returns that null, which is why the matching read has no !!.
        parcel.writeString(kpiformFieldMinsla)
        parcel.writeString(kpiformFieldWeight)
        parcel.writeString(kpiformFieldEditabletotalsow)
        parcel.writeString(kpiformFieldEditabletotalachievement)
        parcel.writeString(kpiformFieldCalculatedprice)
        parcel.writeString(kpiformFieldCalculatedpenalty)
        parcel.writeString(kpiformFieldCalculatedachievement)
        parcel.writeString(kpiformFieldTotalgroupfieldsummary)
        parcel.writeString(kpiformFieldExcludesumcalculation)
        parcel.writeString(kpiformFieldKpiindexsubgroupcode)
        parcel.writeString(kpiformFieldEditableruletotal)
        parcel.writeString(kpiformFieldEditableruleachievement)
        parcel.writeString(kpiformFieldSummaryqueryfilter)
        parcel.writeString(kpiformFieldCalculatetotal)
        parcel.writeString(kpiformFieldSettotalasdefault)
        parcel.writeString(kpiformFieldSummarytotalqueryfilter)
        parcel.writeString(kpiformFieldSummarytotalsubgroupqueryfilter)
        parcel.writeString(kpiformFieldDescription)
        parcel.writeString(kpiformFieldTargetlabel)
        parcel.writeString(kpiformFieldScalelabel)
        parcel.writeString(kpiformFieldScoringruleslabel)
        parcel.writeString(kpiformFieldPenaltyruleslabel)
        parcel.writeString(kpiformFieldReversetotalcalculation)
        parcel.writeString(kpiformFieldUsepenaltyrule)
        parcel.writeString(kpiformFieldQuerykpiindexsubgroup)
        parcel.writeString(kpiformFieldEditableruletotalguide)
        parcel.writeString(kpiformFieldEditableruleachievementguide)
        parcel.writeString(kpiformFieldUnit)
        parcel.writeString(kpiformFieldViewmodel)
        parcel.writeString(kpiformFieldViewcomponent)
        parcel.writeString(kpiformFieldMaxscore)
        parcel.writeString(kpiformFieldViewcomponentparams)
        parcel.writeString(kpiformFieldAsincident)
        parcel.writeString(kpiformFieldReconciliationallowed)
        parcel.writeString(kpiindexgroupId)
        parcel.writeString(kpiindexgroupCode)
        parcel.writeString(kpiindexgroupName)
        parcel.writeString(kpiindexgroupOrder)
        parcel.writeString(kpiindexgroupWeight)
        parcel.writeString(kpiindexsubgroupId)
        parcel.writeString(kpiindexsubgroupCode)
        parcel.writeString(kpiindexsubgroupName)
        parcel.writeString(kpiindexsubgroupBgcolor)
        parcel.writeString(boqDetailId)
        parcel.writeString(boqDetailQuantity)
        parcel.writeString(boqDetailPrice)
        parcel.writeString(boqDetailImplementationprice)
        parcel.writeString(kpiindexDetailTotal)
        parcel.writeString(kpiindexDetailTotalprice)
        parcel.writeString(kpiindexDetailAchievement)
        parcel.writeString(kpiindexDetailAchievementfinal)
        parcel.writeString(kpiindexDetailFieldscore)
        parcel.writeString(kpiindexDetailId)
        parcel.writeString(kpiformDetailWeight)
        parcel.writeString(kpiformDetailKpiindexsubgroupweight)
        parcel.writeString(kpiformDetailKpiindexgroupweight)
        parcel.writeString(kpiindexDetailIsavailable)
        parcel.writeString(kpiformField2siteareaId)
        parcel.writeString(kpiformField2siteareaDefaultvalue)
        parcel.writeString(kpiformField2siteareaDefaultvalueachievement)
        parcel.writeString(kpiformField2siteareaSetdefaultvalue)
        parcel.writeString(kpiindexId)
        parcel.writeString(kpiindexRole)
        parcel.writeString(contractcatalogId)
        parcel.writeString(kpiformFieldPenaltyruleprice)
        parcel.writeString(contractcatalogContractcatalogconsumptiontype)
        parcel.writeString(kpiformFieldCalculatedachievementmode)
        parcel.writeString(kpiindexSummaryScorekpitotal)
        parcel.writeString(kpiindexSummaryReconciliationcount)
        parcel.writeString(kpiindexSummaryReconciliationstatusCode)
        parcel.writeString(kpiindexSummaryReconciliationstatusName)
        parcel.writeString(kpiindexSummaryreconciliationId)
        parcel.writeString(kpiindexSummaryreconciliationScore)
        parcel.writeString(kpiindexSummaryreconciliationNote)
        parcel.writeString(kpiformFieldReconciliationruledetailguide)
        parcel.writeString(kpiformFieldReconciliationAllowedapproval)
        parcel.writeString(totalContractcatalog)
        parcel.writeString(boqDetailIds)
        parcel.writeString(kpiindexstatusCode)
        parcel.writeString(kpiindexSummaryQachivementtotal)
        // When adding a property, append it here and at the same position in the Parcel
        // constructor. Otherwise every later read shifts onto the wrong value.
        parcel.writeString(kpiindexSummaryQtotal)
    }

    /**
     * Returning 0 reports that the Parcel holds no file descriptors. Only strings are written
     * here.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Runs this() first, then assigns every property from the Parcel in the exact order
     * writeToParcel wrote them. CREATOR.createFromParcel is its caller.
     */
    constructor(parcel: Parcel) : this() {
        // The !! turns a null read into a NullPointerException. For a lateinit property that can
        // only happen if the write side wrote null or the order drifted, because writeToParcel
        // cannot write null from a lateinit getter.
        kpiformFieldId = parcel.readString()!!
        kpiformId = parcel.readString()!!
        kpiformFieldKpiindexgroup = parcel.readString()!!
        kpiformFieldKpiindexsubgroup = parcel.readString()!!
        kpiformFieldType = parcel.readString()!!
        kpiformFieldCode = parcel.readString()!!
        kpiformFieldLabel = parcel.readString()!!
        kpiformFieldKpiindexgroupweight = parcel.readString()!!
        kpiformFieldKpiindexsubgroupweight = parcel.readString()!!
        kpiformFieldGroupfield = parcel.readString()!!
        kpiformFieldCalculatesla = parcel.readString()!!
        // No !! here: the property is nullable, so a null written by writeToParcel is stored back
        // as null.
        kpiformFieldMinsla = parcel.readString()
        kpiformFieldWeight = parcel.readString()!!
        kpiformFieldEditabletotalsow = parcel.readString()!!
        kpiformFieldEditabletotalachievement = parcel.readString()!!
        kpiformFieldCalculatedprice = parcel.readString()!!
        kpiformFieldCalculatedpenalty = parcel.readString()!!
        kpiformFieldCalculatedachievement = parcel.readString()!!
        kpiformFieldTotalgroupfieldsummary = parcel.readString()
        kpiformFieldExcludesumcalculation = parcel.readString()
        kpiformFieldKpiindexsubgroupcode = parcel.readString()!!
        kpiformFieldEditableruletotal = parcel.readString()!!
        kpiformFieldEditableruleachievement = parcel.readString()!!
        kpiformFieldSummaryqueryfilter = parcel.readString()!!
        kpiformFieldCalculatetotal = parcel.readString()!!
        kpiformFieldSettotalasdefault = parcel.readString()!!
        kpiformFieldSummarytotalqueryfilter = parcel.readString()!!
        kpiformFieldSummarytotalsubgroupqueryfilter = parcel.readString()
        kpiformFieldDescription = parcel.readString()
        kpiformFieldTargetlabel = parcel.readString()!!
        kpiformFieldScalelabel = parcel.readString()!!
        kpiformFieldScoringruleslabel = parcel.readString()!!
        kpiformFieldPenaltyruleslabel = parcel.readString()!!
        kpiformFieldReversetotalcalculation = parcel.readString()
        kpiformFieldUsepenaltyrule = parcel.readString()
        kpiformFieldQuerykpiindexsubgroup = parcel.readString()!!
        kpiformFieldEditableruletotalguide = parcel.readString()
        kpiformFieldEditableruleachievementguide = parcel.readString()
        kpiformFieldUnit = parcel.readString()!!
        kpiformFieldViewmodel = parcel.readString()!!
        kpiformFieldViewcomponent = parcel.readString()!!
        kpiformFieldMaxscore = parcel.readString()!!
        kpiformFieldViewcomponentparams = parcel.readString()!!
        kpiformFieldAsincident = parcel.readString()
        kpiformFieldReconciliationallowed = parcel.readString()!!
        kpiindexgroupId = parcel.readString()!!
        kpiindexgroupCode = parcel.readString()!!
        kpiindexgroupName = parcel.readString()!!
        kpiindexgroupOrder = parcel.readString()!!
        kpiindexgroupWeight = parcel.readString()
        kpiindexsubgroupId = parcel.readString()!!
        kpiindexsubgroupCode = parcel.readString()!!
        kpiindexsubgroupName = parcel.readString()!!
        kpiindexsubgroupBgcolor = parcel.readString()!!
        boqDetailId = parcel.readString()
        boqDetailQuantity = parcel.readString()
        boqDetailPrice = parcel.readString()
        boqDetailImplementationprice = parcel.readString()
        kpiindexDetailTotal = parcel.readString()
        kpiindexDetailTotalprice = parcel.readString()
        kpiindexDetailAchievement = parcel.readString()
        kpiindexDetailAchievementfinal = parcel.readString()
        kpiindexDetailFieldscore = parcel.readString()
        kpiindexDetailId = parcel.readString()
        kpiformDetailWeight = parcel.readString()
        kpiformDetailKpiindexsubgroupweight = parcel.readString()
        kpiformDetailKpiindexgroupweight = parcel.readString()
        kpiindexDetailIsavailable = parcel.readString()!!
        kpiformField2siteareaId = parcel.readString()
        kpiformField2siteareaDefaultvalue = parcel.readString()
        kpiformField2siteareaDefaultvalueachievement = parcel.readString()
        kpiformField2siteareaSetdefaultvalue = parcel.readString()!!
        kpiindexId = parcel.readString()!!
        kpiindexRole = parcel.readString()
        contractcatalogId = parcel.readString()
        kpiformFieldPenaltyruleprice = parcel.readString()!!
        contractcatalogContractcatalogconsumptiontype = parcel.readString()
        kpiformFieldCalculatedachievementmode = parcel.readString()
        kpiindexSummaryScorekpitotal = parcel.readString()!!
        kpiindexSummaryReconciliationcount = parcel.readString()!!
        kpiindexSummaryReconciliationstatusCode = parcel.readString()
        kpiindexSummaryReconciliationstatusName = parcel.readString()
        kpiindexSummaryreconciliationId = parcel.readString()
        kpiindexSummaryreconciliationScore = parcel.readString()
        kpiindexSummaryreconciliationNote = parcel.readString()
        kpiformFieldReconciliationruledetailguide = parcel.readString()
        kpiformFieldReconciliationAllowedapproval = parcel.readString()!!
        totalContractcatalog = parcel.readString()!!
        boqDetailIds = parcel.readString()
        kpiindexstatusCode = parcel.readString()!!
        kpiindexSummaryQachivementtotal = parcel.readString()!!
        // The final read must match the final writeString call in writeToParcel. Any extra or
        // missing read or write shifts every value that follows.
        kpiindexSummaryQtotal = parcel.readString()!!
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Android
     * looks up when it unparcels a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<ContractKPIDetailItem> {
        override fun createFromParcel(parcel: Parcel): ContractKPIDetailItem {
            return ContractKPIDetailItem(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls. The platform fills its slots
         * afterwards with instances built by createFromParcel.
         */
        override fun newArray(size: Int): Array<ContractKPIDetailItem?> {
            return arrayOfNulls(size)
        }
    }

}
