/*
 * Combines two MenuRepository sources into one MenuItemRepository. Selecting an item and reading
 * titles go to the local source, while the menu list and per-item ticket counts come from the
 * remote source. The remote flows emit wrapper pages, and two hand-written Flow classes unwrap
 * them. Each forwards every upstream emission one-to-one: a Success becomes its payload and any
 * other result goes through asFailure. Nothing runs until a collector subscribes, because collect
 * only wraps the downstream collector and then subscribes upstream.
 */
package app.repository3

import id.mit.cts.data.ApiResult
import id.mit.cts.data.MenuItem
import id.mit.cts.data.MenuPage
import id.mit.cts.data.TicketCountPage
import id.mit.cts.data.asFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultMenuRepository(
    private val localDataSource: MenuRepository,
    private val remoteDataSource: MenuRepository,
) : MenuItemRepository {

    override fun selectMenuEntry(menuItem: MenuItem) {
        localDataSource.selectMenuItem(menuItem)
    }

    /**
     * The remote page flow is wrapped, not collected, so no request starts until this flow is
     * collected.
     */
    override fun getMenuItems(): Flow<ApiResult<List<MenuItem>>> =
        MenuItemsFlow(remoteDataSource.getMenuPage())

    override fun getMenuItemCount(menuItem: MenuItem): Flow<ApiResult<Int>> {
        return MenuInfoFlow(remoteDataSource.getTicketCountForMenu(menuItem))
    }

    override fun getMenuItemTitles(): Flow<List<String>> =
        localDataSource.getMenuTitles()

    /**
     * Cold flow: each collect call subscribes to upstream again with a fresh wrapping collector.
     */
    private class MenuItemsFlow(
        private val upstream: Flow<ApiResult<MenuPage>>,
    ) : Flow<ApiResult<List<MenuItem>>> {

        override suspend fun collect(collector: FlowCollector<ApiResult<List<MenuItem>>>) {
            upstream.collect(MenuItemsCollector(collector))
        }

        private class MenuItemsCollector(
            private val downstream: FlowCollector<ApiResult<List<MenuItem>>>,
        ) : FlowCollector<ApiResult<MenuPage>> {

            override suspend fun emit(value: ApiResult<MenuPage>) {
                // Example: Success(page) whose data is [A, B] is emitted as Success([A, B]); a
                // failure goes through asFailure to fit the list type.
                val result = if (value is ApiResult.Success) {
                    val menuPage = value.value
                    ApiResult.Success(menuPage.data)
                } else {
                    value.asFailure()
                }

                downstream.emit(result)
            }
        }
    }

    /**
     * Same pattern as MenuItemsFlow, but it keeps only the ticket count from each page.
     */
    private class MenuInfoFlow(
        private val upstream: Flow<ApiResult<TicketCountPage>>,
    ) : Flow<ApiResult<Int>> {

        override suspend fun collect(collector: FlowCollector<ApiResult<Int>>) {
            upstream.collect(MenuInfoCollector(collector))
        }

        private class MenuInfoCollector(
            private val downstream: FlowCollector<ApiResult<Int>>,
        ) : FlowCollector<ApiResult<TicketCountPage>> {

            override suspend fun emit(value: ApiResult<TicketCountPage>) {
                // Example: Success(page) with ticketCount 5 is emitted as Success(5).
                val result = if (value is ApiResult.Success) {
                    val info = value.value
                    ApiResult.Success(info.ticketCount)
                } else {
                    value.asFailure()
                }

                downstream.emit(result)
            }
        }
    }
}
