/*
 * Maps one score rule read by Gson, binding each property to its key with @SerializedName. The
 * min, max, tier and charge values stay strings. Every property is lateinit, so a missing key
 * throws on first read.
 */
package id.mit.ineom.m.android.model.etsa

import com.google.gson.annotations.SerializedName

class ContractScoreRule {
    @SerializedName("kpiindexscorerule_id")
    lateinit var id:String
    @SerializedName("kpiindexscorerule_name")
    lateinit var name:String
    @SerializedName("kpiindexscorerule_minvalue")
    lateinit var minValue:String
    @SerializedName("kpiindexscorerule_maxvalue")
    lateinit var maxValue:String
    @SerializedName("kpiindexscorerule_tier")
    lateinit var tier:String
    @SerializedName("kpiindexscorerule_charge")
    lateinit var charge:String
}
