/*
 * Backs the menu screen with the remote TicketApi: the menu page and the ticket count for one menu
 * item each come back as a Flow of ApiResult straight from the service.
 */
package app.ticket.data

import app.repository3.MenuRepository
import cts.api.TicketApi
import id.mit.cts.data.ApiResult
import id.mit.cts.data.MenuItem
import id.mit.cts.data.MenuPage
import id.mit.cts.data.TicketCountPage
import kotlinx.coroutines.flow.Flow as f_2

class MenuRemoteDataSource(private val appService: TicketApi) : MenuRepository {
    override fun getMenuPage(): f_2<ApiResult<MenuPage>> {
        return appService.getMobileMenu()
    }

    override fun getTicketCountForMenu(menuItem: MenuItem): f_2<ApiResult<TicketCountPage>> {
        // Only the item's key is sent to the count request.
        return appService.getTotalTicketCount(menuItem.key)
    }

    override fun selectMenuItem(menuItem: MenuItem) {
        TODO("Not yet implemented")
    }

    override fun getMenuTitles(): f_2<List<String>> {
        TODO("Not yet implemented")
    }
}
