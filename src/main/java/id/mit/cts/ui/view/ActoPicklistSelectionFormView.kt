/*
 * Provides a selection form field that opens one of two pickers: a remote picker driven by an
 * action, or a picker over a fixed string list. Both are configured from XML attributes. The init
 * block reads the page format, action and list resource, then refreshes validation and notifies
 * chained views. attachSelectionPicker uses the remote picker whenever an action is set and falls
 * back to the fixed list otherwise. Either sheet's result goes back through setSelectedItems.
 */
package id.mit.cts.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import ticket.query.SelectionFilterList
import id.mit.cts.data.SelectionItem
import app.common.BottomSheetLauncher
import app.common.createOptionSheet
import app.common.createTicketTypeSheet
import selectiondialog.FilterField
import selectiondialog.RequestParams as RequestParams2
import app.res2.StyleableIds
import app.sheet.PageFormat
import app.sheet.PredefinedSourceSelectionOption
import app.sheet.RemoteSelectionOption
import app.sheet.SelectionResult

open class ActoPicklistSelectionFormView @SuppressLint("Recycle") @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelectionFormView(context, attrs, defStyleAttr) {
    constructor(
        context: Context,
        fieldName: String,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : this(context, attrs, defStyleAttr) {
        name = fieldName
        // The title falls back to the field name only when it is still empty after the primary
        // constructor has run.
        if (title.isEmpty()) {
            title = name
        }
    }

    var selectionAction: FilterField? = null
        set(value) {
            // This is an identity comparison, so assigning the same instance again skips the
            // button refresh.
            if (field !== value) {
                field = value
                updateSelectButton()
            }
        }
    protected var selectionList: List<String>? = null
    protected var selectionPageFormat: PageFormat = PageFormat.DEFAULT

    init {
        context.obtainStyledAttributes(attrs, StyleableIds.ActoPicklistSelectionFormView).apply {
            // The stored integer is used as an ordinal into PageFormat and defaults to 0. A value
            // outside the enum's range throws ArrayIndexOutOfBoundsException.
            selectionPageFormat = PageFormat.values()[getInt(StyleableIds.ActoPicklistSelectionFormView_selectionPageFormat, 0)]
            selectionAction = FilterField.fromOrdinal(getInt(StyleableIds.ActoPicklistSelectionFormView_selectionAction, -1))
            val resourceId = getResourceId(StyleableIds.ActoPicklistSelectionFormView_selectionList, -1)
            // A missing attribute gives resource id -1, and looking it up throws. Any exception
            // here leaves the list null, which means there is no fixed-list source.
            selectionList = try {
                this@ActoPicklistSelectionFormView.resources.getStringArray(resourceId).toList()
            } catch (e: Exception) {
                null
            }
            recycle()
        }
        refreshValidation()
        notifyChainedView(true)
    }

    private fun onSelectionResult(result: SelectionResult?) {
        // This assumes the result is non-null; a null result throws NullPointerException.
        setSelectedItems(result!!.getSelectedItems())
    }

    private fun onSelectionResultList(result: SelectionResult?) {
        setSelectedItems(result!!.getSelectedItems())
    }

    override fun attachSelectionPicker() {
        val fragmentManager = fragmentManager
        val lifecycleOwner = lifecycleOwner
        var pagerSheet: BottomSheetLauncher<SelectionResult>? = null
        // If either the fragment manager or the lifecycle owner is missing, no sheet is built or
        // shown.
        if (fragmentManager != null && lifecycleOwner != null) {
            selectionAction?.let { action ->
                val itemBuilderParams = RequestParams2(
                    filterParams = selectionFilter?.invoke()?.let {
                        SelectionFilterList(it)
                    }
                )
                val selectionType = styleType.toSelectionType()
                pagerSheet = createTicketTypeSheet(
                    option = RemoteSelectionOption(
                        name, selectionType, selectionPageFormat,
                        itemBuilderParams, action, value.map {
                            SelectionItem(it.code, it.code, it.name)
                        }.toSet()
                    ),
                    ticketTypeContext = formComponent?.getTicketData(),
                    fragmentManager = fragmentManager,
                    lifecycleOwner = lifecycleOwner
                ) {
                    onSelectionResult(it)
                }
            }
            // The fixed list is checked only when no remote sheet was built, so a set action
            // always takes precedence over a configured list.
            if (pagerSheet == null) {
                selectionList?.let { list ->
                    val selectionType = styleType.toSelectionType()
                    pagerSheet = createOptionSheet(
                        option = PredefinedSourceSelectionOption(
                            name, selectionType,
                            selectionListSource = list.map {
                                // Each string fills all three fields of its SelectionItem.
                                SelectionItem(it, it, it)
                            }
                        ),
                        fragmentManager = fragmentManager,
                        lifecycleOwner = lifecycleOwner
                    ) {
                        onSelectionResultList(it)
                    }
                }
            }
            pagerSheet?.show()
        }
    }

    override fun updateSelectButton() {
        super.updateSelectButton()
        // Example: with no action and no list, textSelect is hidden; if either one is set, it is
        // shown.
        textSelect.visibility = if (selectionAction == null && selectionList == null) GONE else VISIBLE
    }
}
