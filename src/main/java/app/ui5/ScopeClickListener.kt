/*
 * Forwards each click on its view to BannerAdapter.PagingViewHolder.applyRowStyle, passing the
 * owner, dialog, holder, item list and position captured at construction, plus the clicked view.
 */
package app.ui5

import android.view.View
import app.model4.DataSourceInsight
import java.util.ArrayList
import kotlin.jvm.internal.l0_2

class ScopeClickListener(owner: DataSourceInsight, dialog: BannerAdapter.PagingViewHolder, holder: l0_2, items: ArrayList<*>, position: Int?) : View.OnClickListener {
    val owner = owner
    val dialog = dialog
    val holder = holder

    val items = items
    val position = position

    override fun onClick(v: View?) {
        BannerAdapter.PagingViewHolder.applyRowStyle(owner, dialog, holder, items, position, v)
    }
}
