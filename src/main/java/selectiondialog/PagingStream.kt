/*
 * Turns a repository block that loads one page by number into the pager's Flow of PagingData for
 * the selection list.
 */
package selectiondialog

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import app.ticket2.Item
import app.ticket2.PagedItems
import app.repository3.SelectionListPager

inline fun <reified T : SelectionListPager, reified S : Item> T.pagingStream(
    crossinline block: suspend T.(Int) -> PagedItems<S>
): Flow<PagingData<Item>> {
    return selectionListPager { page ->
        block(page)
    }
}
