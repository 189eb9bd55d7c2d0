package id.mit.ineom.m.android.model

import hf.c_2

/**
 * All three properties are non-null and have no defaults.
 */
data class ValidationSerialNumberConfig(
    @c_2("unmapped_sn_equal")
    val unmappedSnEqual: List<String>,
    @c_2("unmapped_sn_contain")
    val unmappedSnContain: List<String>,
    @c_2("unmapped_regex")
    val unmappedRegex: String
)
