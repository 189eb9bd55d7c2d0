/*
 * Holds serial-number validation rules from JSON: exact values, substrings and one regex pattern.
 */
package id.mit.ineom.m.android.model

import com.google.gson.annotations.SerializedName

data class ValidationSerialNumberConfig(
    @SerializedName("unmapped_sn_equal")
    val unmappedSnEqual: List<String>,
    @SerializedName("unmapped_sn_contain")
    val unmappedSnContain: List<String>,
    @SerializedName("unmapped_regex")
    val unmappedRegex: String
)
