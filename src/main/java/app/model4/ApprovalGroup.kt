package app.model4

import com.google.gson.annotations.SerializedName

/**
 * title and icon are required and non-null, while appId may be null. approvalChild has no SerializedName key
 * and must always be passed.
 */
data class ApprovalGroup(
    @SerializedName("app_id")
    val appId: Int?,

    @SerializedName("name")
    val title: String,

    @SerializedName("icon")
    val icon: String,

    @SerializedName("icondata")
    val iconData: IconsData? = null,

    var approvalChild: ArrayList<ApprovalChild>,
    var isExpanded: Boolean = false,
    var isFavoriteMode: Boolean = false
)
{
    override fun toString(): String {
        return "ApprovalGroup(appId=$appId, title=$title, icon=$icon, iconData=$iconData, approvalChild=$approvalChild, isExpanded=$isExpanded, isFavoriteMode=$isFavoriteMode)"
    }
}
