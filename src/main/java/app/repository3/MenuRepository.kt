/*
 * Declares a contract for loading the menu page and its titles, fetching a ticket-count page for
 * one menu item, and recording an item selection.
 */
package app.repository3

import id.mit.cts.data.ApiResult
import id.mit.cts.data.MenuItem
import id.mit.cts.data.MenuPage
import id.mit.cts.data.TicketCountPage
import kotlinx.coroutines.flow.Flow

interface MenuRepository {
    fun getMenuPage(): Flow<ApiResult<MenuPage>>

    fun getMenuTitles(): Flow<List<String>>

    fun getTicketCountForMenu(menuItem: MenuItem): Flow<ApiResult<TicketCountPage>>

    fun selectMenuItem(menuItem: MenuItem)
}
