/*
 * Returns a SheetContentView that fills in the item selector's empty state: the action button
 * becomes invisible but still takes its space, and the empty-list message is shown as the detail
 * text.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

import android.view.View
import app.ui.binding.ItemSelectorBinding
import app.res3.StringIds
import selector.SheetContentView

public fun emptyActionBinder(): SheetContentView {
    return SheetContentView { view ->
        val binding = ItemSelectorBinding.bind(view)

        binding.emptyState.actionButton.visibility = View.INVISIBLE
        binding.emptyState.textEmptyDetail.text = view.context.getText(StringIds.flowui_list_item_empty_message)
    }
}
