/*
 * Holds one site area node of a tree with non-null identifiers and flags. The children list nests
 * the same type, and Parcelize lets a whole subtree be passed in a Bundle.
 */
package id.mit.ineom.m.android.model.commandcenter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties, so a new property is
 * parceled without extra code. leaf has no SerializedName, so Gson matches it by its own name.
 */
@Parcelize
data class ClusterAreaModel(
    @SerializedName("sitearea_id")
    val siteAreaId: String,

    @SerializedName("sitearea_code")
    val siteAreaCode: String,

    @SerializedName("sitearea_shortname")
    val siteAreaShortname: String,

    @SerializedName("sitearea_name")
    val siteAreaName: String,

    @SerializedName("sitearea_disabled")
    val siteAreaDisabled: Boolean,

    @SerializedName("text")
    val text: String,

    val leaf: Boolean,

    @SerializedName("expanded")
    val expanded: Boolean,

    @SerializedName("children")
    val children: List<ClusterAreaModel>?,

    @SerializedName("checked")
    val checked: Boolean?
) : Parcelable
