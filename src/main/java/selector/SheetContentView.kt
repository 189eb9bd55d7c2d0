package selector

import android.view.View

/**
 * Extra setup of a selector sheet's list part (empty state texts, actions). A sheet that is one,
 * usually by delegation (emptyActionBinder), gets the list part's root once it is created.
 */
fun interface SheetContentView {
    fun onContentCreated(view: View)
}
