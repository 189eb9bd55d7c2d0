package app.model4

import hf.c_2

/**
 * title and icon are required and non-null, while appId may be null. approvalChild has no c_2 key
 * and must always be passed.
 */
data class ApprovalGroup(
    @c_2("app_id")
    val appId: Int?,

    @c_2("name")
    val title: String,

    @c_2("icon")
    val icon: String,

    @c_2("icondata")
    val iconData: IconData? = null,

    var approvalChild: ArrayList<ApprovalChild>,
    var isExpanded: Boolean = false,
    var isFavoriteMode: Boolean = false
)
{
    override fun toString(): String {
        return "ApprovalGroup(appId=$appId, title=$title, icon=$icon, iconData=$iconData, approvalChild=$approvalChild, isExpanded=$isExpanded, isFavoriteMode=$isFavoriteMode)"
    }
}
