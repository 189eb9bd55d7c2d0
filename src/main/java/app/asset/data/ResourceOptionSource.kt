/*
 * Supplies, as a Flow, the site options for a ticket and form.
 */
package app.asset.data

import app.events.SiteAwayId
import kotlinx.coroutines.flow.Flow

interface ResourceOptionSource {
    fun getOptions(ticketId: Int, formId: Int): Flow<List<SiteAwayId>>
}
