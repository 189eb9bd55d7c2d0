/*
 * Combines six upstream flows (check-in location, ticket location, maximum distance and three
 * flags) into a display string. The string compares the check-in-to-ticket distance with the
 * allowed maximum and may add a status text.
 */
package app.maintenance

import maintenance.ResMgmtUtil
import android.content.Context
import android.location.Location
import app.maps.MapHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class DistanceStrFlow(
    private val flows: Array<Flow<Any?>>,
    private val context: Context
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // combine emits only after every flow has emitted once, and again on each later emission.
        // Values arrive in array order, so positions 0 to 5 must hold the types cast below, or the
        // cast or the indexing fails.
        combine(*flows) { values ->
            val checkin = values[0] as Location?
            val ticketLocation = values[1] as Location?
            val maxDistance = values[2] as Double?
            val isDistanceRequiredAtCheckout = values[3] as Boolean?
            val isDistanceRequiredAtCheckin = values[4] as Boolean?
            val isDistanceRequiredAtLabor = values[5] as Boolean?
            if (checkin != null && ticketLocation != null && maxDistance != null) {
                // A null fifth flag counts as enabled, while the fourth and sixth flags count only
                // when exactly true.
                val statusStr = ResMgmtUtil.getCheckInStatusText(
                    context = context,
                    isCheckInByApproval = isDistanceRequiredAtCheckout == true,
                    isInSiteTrackingEnabled = isDistanceRequiredAtCheckin != false,
                    isCheckInSimulated = isDistanceRequiredAtLabor == true
                )
                // distanceTo returns metres as a Float; it is widened to Double so it goes through
                // the same formatter as the maximum.
                val distance = checkin.distanceTo(ticketLocation).toDouble()
                val distanceStr = MapHelper.formatDistance(distance)
                val maxDistanceStr = MapHelper.formatDistance(maxDistance)
                buildString {
                    append(distanceStr)
                    append(" / ")
                    append(maxDistanceStr)
                    // The status is appended after a space only when it is not blank; otherwise
                    // the result is just "<distance> / <max>".
                    if (!statusStr.isNullOrBlank()) append(" ").append(statusStr)
                }
            } else {
                // If any of the first three values is missing, the result is null rather than a
                // partial string.
                null
            }
        }.collect(collector)
    }
}
