package app.sheet

import id.mit.cts.data.SelectionItem
import kotlinx.parcelize.Parcelize
import selectiondialog.FilterField
import selectiondialog.RequestParams

/**
 * A selection sheet whose items are paged from the server list that filterSource names, with the
 * items already chosen.
 */
@Parcelize
class RemoteSelectionOption(
    private val name: String,
    val selectionType: SelectionType,
    private val format: PageFormat,
    val requestParams: RequestParams,
    val filterSource: FilterField,
    val selectedItems: Set<SelectionItem>,
) : SelectionConfig(name, selectionType, format, requestParams) {

    override fun getTitle(): String = name

    override fun getPageFormat(): PageFormat = format
}
