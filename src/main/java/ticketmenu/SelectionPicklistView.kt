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
import sheet.createOptionSheet
import sheet.createTicketTypeSheet

class SelectionPicklistView(
    context: Context,
    fieldName: String,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ActoPicklistSelectionFormView(context, fieldName, attrs, defStyleAttr) {

    init {
        // The field shows as multiple choice, but both pickers below request single choice.
        styleType = SelectionMode.MULTIPLE_CHOICE
    }

    override fun attachSelectionPicker() {
        val fm = fragmentManager
        val lifecycleOwner = lifecycleOwner
        // Without a fragment manager and a lifecycle owner, no sheet is opened.
        if (fm != null && lifecycleOwner != null) {
            // A remote selection action takes precedence over the predefined list. If neither is
            // set, the chain yields null and nothing is shown. A null result in either callback
            // throws.
            selectionAction?.let { selectionAction ->
                RemoteSelectionOption(
                    id = name,
                    type = SelectionMode.SINGLE_CHOICE.toSelectionType(),
                    requestParams = RequestParams(
                        filterList = selectionFilter?.invoke()?.let(::SelectionFilterList),
                    ),
                    selectionAction = selectionAction,
                    selectedItems = value.map { SelectionItem(it.code, it.code, it.name) }.toSet(),
                ).let{ option -> createTicketTypeSheet(option, formComponent?.typeContext, fm, lifecycleOwner) { result -> setSelectedItems(result!!.selectedItems) } }
            } ?: run {
                // Each list entry serves as id, code and label alike.
                selectionList?.let { list ->
                    PredefinedSourceSelectionOption(
                        id = name,
                        type = SelectionMode.SINGLE_CHOICE.toSelectionType(),
                        source = list.map { selectionName ->
                            SelectionItem(selectionName, selectionName, selectionName)
                        },
                    ).let { option ->
                        createOptionSheet(option, fm, lifecycleOwner) { result -> setSelectedItems(result!!.selectedItems) }
                    }
                }
            }?.show()
        }
    }
}
