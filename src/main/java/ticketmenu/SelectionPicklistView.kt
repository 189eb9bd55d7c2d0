/*
 * Provides a picklist form field that opens a selection sheet when its picker is attached. When a
 * selection action is set, the sheet loads remote options with the field's filter and format.
 * Otherwise, the sheet is built from a fixed list of names. In both cases the chosen items replace
 * the field's selected items.
 */
package ticketmenu

import android.content.Context
import android.util.AttributeSet
import id.mit.cts.data.SelectionItem
import id.mit.cts.ui.view.ActoPicklistSelectionFormView
import id.mit.cts.ui.view.SelectionMode
import id.mit.cts.ui.view.toSelectionType
import app.sheet.PredefinedSourceSelectionOption
import app.sheet.RemoteSelectionOption
import selectiondialog.RequestParams
import ticket.query.SelectionFilterList
import app.common.createOptionSheet
import app.common.createTicketTypeSheet

class SelectionPicklistView(
    context: Context,
    fieldName: String,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ActoPicklistSelectionFormView(context, fieldName, attrs, defStyleAttr) {

    init {
        // The field's style is set to multiple choice, while the picker options built below pass a
        // single-choice selection type.
        styleType = SelectionMode.MULTIPLE_CHOICE
    }

    override fun attachSelectionPicker() {
        // These are copied into locals so the null checks smart-cast them for the calls below. If
        // either one is null, no sheet is opened.
        val fm = fragmentManager
        val lifecycleOwner = lifecycleOwner
        if (fm != null && lifecycleOwner != null) {
            // The remote path is taken whenever selectionAction is set. By Elvis semantics, the
            // predefined branch also runs if this branch evaluates to null.
            selectionAction?.let { selectionAction ->
                RemoteSelectionOption(
                    name = name,
                    selectionType = SelectionMode.SINGLE_CHOICE.toSelectionType(),
                    format = selectionPageFormat,
                    requestParams = RequestParams(
                        filterParams = selectionFilter?.invoke()?.let(::SelectionFilterList),
                    ),
                    filterSource = selectionAction,
                    selectedItems = value.map { SelectionItem(it.code, it.code, it.name) }.toSet(),
                ).let{ option -> createTicketTypeSheet(option, formComponent?.getTicketData(), fm, lifecycleOwner) { result -> setSelectedItems(result!!.getSelectedItems()) } }
            } ?: run {
                // If selectionList is also null, nothing is created, and the trailing ?.show()
                // does nothing.
                selectionList?.let { list ->
                    PredefinedSourceSelectionOption(
                        name = name,
                        selectionType = SelectionMode.SINGLE_CHOICE.toSelectionType(),
                        selectionListSource = list.map { selectionName ->
                            SelectionItem(selectionName, selectionName, selectionName)
                        },
                    ).let { option ->
                        createOptionSheet(option, fm, lifecycleOwner) { result -> setSelectedItems(result!!.getSelectedItems()) }
                    }
                }
            }?.show()
        }
    }
}
