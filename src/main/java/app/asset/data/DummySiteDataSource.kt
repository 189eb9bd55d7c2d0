/*
 * Supplies site options without any network call: each id in the form registry's siteIds becomes a
 * SiteAwayId, and the whole list is emitted once.
 */
package app.asset.data

import app.events.SiteAwayId
import app.maintenance2.MaintenanceFormSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object DummySiteDataSource : ResourceOptionSource {
    override fun getOptions(ticketId: Int, formId: Int): Flow<List<SiteAwayId>> = flow{
        MaintenanceFormSource.FormRegistry.siteIds.map { SiteAwayId(it, it, 2) }.also {
            emit(it)
        }
    }
}
