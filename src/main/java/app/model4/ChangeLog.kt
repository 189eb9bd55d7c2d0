/*
 * Holds one release entry that Gson maps from the mobileversion_* JSON keys; every mapped field is
 * nullable and defaults to null.
 */
package app.model4

import com.google.gson.annotations.SerializedName

/**
 * isExpanded has no SerializedName, so Gson matches it by its own name, and it is the only mutable
 * field.
 */
data class ChangeLog(

    @SerializedName("mobileversion_releasedate")
    val releaseDate : String? = null,

    @SerializedName("mobileversion_time")
    val versionTime : Long? = null,

    @SerializedName("mobileversion_name")
    val versionName : String? = null,

    @SerializedName("mobileversion_url")
    val downloadUrl : String? = null,

    @SerializedName("mobileversion_message")
    val message : String? = null,

    var isExpanded : Boolean = false

)
