/*
 * Sealed parcelable base for selection setups that holds the title, selection type, page format
 * and request params. Subclasses supply the title and page format getters.
 */
package app.sheet

import android.os.Parcelable
import selectiondialog.RequestParams as RequestParams2

sealed class SelectionConfig(
    private val title: String,
    private val selectionType: SelectionType,
    private val pageFormat: PageFormat,
    private val requestParams: RequestParams2,
) : Parcelable {

    abstract fun getTitle(): String

    abstract fun getPageFormat(): PageFormat
}
