/*
 * Parcelable site-level grouping that bundles a list of child insights with the site, area, role
 * and operator details, plus a severity and group identifier that may be null.
 */
package id.mit.ineom.m.android.model.commandcenter

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ParentInsightCommandCenterModel(
    val childInsightList: List<ChildInsightCommandCenterModel>,
    val roleName: String,
    val siteAreaName: String,
    val siteOperatorCode: String,
    val siteId: Int,
    val siteName: String,
    val sitePriorityName: String,
    val severity: String?,
    val groupIdentifier: String?,
) : Parcelable {
    fun mutateChildInsight(
        additionalChildInsightAction: (ChildInsightCommandCenterModel) -> Unit,
    ) {
        // map is used only to run the action on each child, and its Unit results are dropped. The
        // list stays the same, so only changes the action makes inside each child last.
        childInsightList.map(additionalChildInsightAction)
    }

}
