/*
 * Declares menu item selection, item loading, title listing and per-item counts as flows, with
 * loads wrapped in ApiResult.
 */
package app.repository3

import id.mit.cts.data.ApiResult
import id.mit.cts.data.MenuItem
import kotlinx.coroutines.flow.Flow

interface MenuItemRepository {
    fun selectMenuEntry(menuItem: MenuItem)

    fun getMenuItems(): Flow<ApiResult<List<MenuItem>>>

    fun getMenuItemTitles(): Flow<List<String>>

    fun getMenuItemCount(menuItem: MenuItem): Flow<ApiResult<Int>>

}
