/*
 * Sealed set of actions, each case carrying its own payload, so a when over Action covers every
 * case without an else branch; note siteOperatorId is Int? in most cases but String in
 * LunchAction.
 */
package app.model4

sealed class Action {
    data class ChangeSite(
            val siteList: List<SiteOperatorData>?,
            val siteOperatorId: Int?,
            val workingStatus: String?
    ) : Action()

    data class LunchAction(
            val lunchData: Lunch,
            val placeList: List<SiteOperatorData>?,
            val siteOperatorId: String
    ) : Action()

    data class ClockIn(
            val action: String,
            val siteOperatorId: Int?
    ) : Action()

    data object AttendanceHistory : Action()
}
