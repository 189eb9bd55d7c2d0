/*
 * Base for per-row popup-menu listeners: it holds the host context and row item for subclasses and
 * declares the callback interfaces their hosts implement.
 */
package app.ticket3

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu

/**
 * popup menu item 선택시의 처리를 위한 클래스.
 */
open class ItemMenuHandler<T>(protected val context: Context?, private val position: Int, protected val item: T): PopupMenu.OnMenuItemClickListener {

    open interface ApproversListener<T> {
        fun onShowApprovers(item: T)
    }
    open interface TaskHistoryListener<T>: ApproversListener<T> {
        fun onTaskHistory(item: T)
    }

    /**
     * The default handling consumes every click without acting on it.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return true
    }
}
