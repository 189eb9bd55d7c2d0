/*
 * Maps one penalty rule read by Gson, binding each property to its JSON key through
 * @SerializedName. Only maxValue can be null. The other properties are lateinit, so reading one
 * throws if the JSON had no value for it. Limits and charge stay strings and are not parsed.
 */
package id.mit.ineom.m.android.model.etsa

import com.google.gson.annotations.SerializedName

class ContractPenaltyRule {
    @SerializedName("kpiform_fieldpenaltyrule_id")
    lateinit var id:String
    @SerializedName("kpiform_fieldpenaltyrule_code")
    lateinit var code:String
    @SerializedName("kpiform_fieldpenaltyrule_penaltytype")
    lateinit var penaltyType:String
    @SerializedName("kpiform_fieldpenaltyrule_budgetsourcefield")
    lateinit var budgetSourceField:String
    @SerializedName("kpiform_fieldpenaltyrule_chargebyachievement")
    lateinit var chargeByAchievement:String
    @SerializedName("kpiform_fieldpenaltyrule_kpiindexsubgroup")
    lateinit var subGroup:String
    @SerializedName("kpiform_fieldpenaltyrule_minvalue")
    lateinit var minValue:String
    /**
     * A missing or null key leaves this null.
     */
    @SerializedName("kpiform_fieldpenaltyrule_maxvalue")
    var maxValue:String?=null
    @SerializedName("kpiform_fieldpenaltyrule_charge")
    lateinit var charge:String
    @SerializedName("kpiform_fieldpenaltyrule_penaltyunit")
    lateinit var penaltyUnit:String

}
