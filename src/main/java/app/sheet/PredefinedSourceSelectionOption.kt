package app.sheet

import id.mit.cts.data.SelectionItem
import kotlinx.parcelize.Parcelize
import selectiondialog.RequestParams

/**
 * A selection sheet over a fixed list of items, such as a string-array resource.
 */
@Parcelize
class PredefinedSourceSelectionOption(
    private val name: String,
    val selectionType: SelectionType,
    private val format: PageFormat = PageFormat.DEFAULT,
    val selectionListSource: List<SelectionItem>,
) : SelectionConfig(name, selectionType, format, RequestParams()) {

    override fun getTitle(): String = name

    override fun getPageFormat(): PageFormat = format
}
