/*
 * Holds a site area tree as Gson parses it, with every field nullable. toModel converts it,
 * recursing through children, into the non-null ClusterAreaModel tree.
 */
package id.mit.ineom.m.android.model.commandcenter

import android.util.Log
import com.google.gson.annotations.SerializedName

/**
 * sitearea_icon has no ClusterAreaModel counterpart, so toModel drops it.
 */
data class ClusterAreaResponse(
    @SerializedName("sitearea_id")
    val sitearea_id: String?,

    @SerializedName("sitearea_code")
    val sitearea_code: String?,

    @SerializedName("sitearea_shortname")
    val sitearea_shortname: String?,

    @SerializedName("sitearea_name")
   val sitearea_name: String?,

    @SerializedName("sitearea_disabled")
   val sitearea_disabled: Boolean?,

    @SerializedName("sitearea_icon")
   val sitearea_icon: String?,

    @SerializedName("text")
   val text: String?,

    @SerializedName("leaf")
   val leaf: Boolean?,

    @SerializedName("expanded")
   val expanded: Boolean?,

    @SerializedName("children")
   val children: List<ClusterAreaResponse>?,

    @SerializedName("checked")
   val checked: Boolean?
) {

    // Converts this response to a model, replacing missing values with defaults
    fun toModel(): ClusterAreaModel {

        // Runs once for every node, so a tree of n nodes logs n lines.
        Log.d("tag", "model no ${sitearea_id} ")
        return ClusterAreaModel(
            siteAreaId = sitearea_id.ifNull(""),
            siteAreaCode = sitearea_code.ifNull(""),
            siteAreaShortname = sitearea_shortname.ifNull(""),
            siteAreaName = sitearea_name.ifNull(""),
            siteAreaDisabled = sitearea_disabled.ifNull(false),
            text = text.ifNull(""),
            leaf = leaf.ifNull(false),
            expanded = expanded.ifNull(false),
            children = if (children.isNullOrEmpty()) emptyList() else children.map {
                // Children convert recursively. A null list and an empty list both yield
                // emptyList, so the model's children are never null.
                it.toModel()
            },
            checked = checked.ifNull(false)
        )
    }

    /**
     * Falls back to obj only on null: null.ifNull(false) gives false, while true.ifNull(false)
     * stays true.
     */
    private fun <T> T?.ifNull(obj: T): T = this ?: obj
}
