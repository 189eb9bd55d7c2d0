/*
 * Copies the site id and site type code from each emitted form onto the fragment's activity-type
 * popup, if one exists.
 */
package app.cydelin

import app.bottomsheet.AssetActivitySelectionDialog
import app.form3.TicketForm
import kotlinx.coroutines.flow.FlowCollector

class PageNumberObserver(
    private val fragment: ResourceManagementFormPageFragment
) : FlowCollector<TicketForm?> {

    override suspend fun emit(form: TicketForm?): Unit {
        updateCounts(form)
    }

    suspend fun updateCounts(form: TicketForm?): Unit {
        val activityPopup: AssetActivitySelectionDialog? = fragment.getActivityTypePopup()
        // A null form or a null siteId writes null into the popup instead of leaving the value
        // unchanged.
        activityPopup?.siteAwayId = form?.siteId?.dataOrNull

        val activityPopup2: AssetActivitySelectionDialog? = fragment.getActivityTypePopup()
        activityPopup2?.siteTypeId = form?.siteTypeCode?.dataOrNull
    }
}
