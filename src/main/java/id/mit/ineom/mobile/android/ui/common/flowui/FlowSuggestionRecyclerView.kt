/*
 * A suggestion list drawn as a vertical, unanimated RecyclerView. Its children are clipped to the
 * shape of the background drawable, and a decoration adds 10dp above the first item and below the
 * last.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res3.DrawableIds
import app.dialog.DimensionUtils

class FlowSuggestionRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlowSearchSuggestionList(context, attrs, defStyleAttr) {
    // Adds spacing above the first item and below the last one.
    private class SpacingDecoration(
        private val context: Context,
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // During removal this can be NO_POSITION (-1), which matches neither check. With 5
            // items, item 0 gets top spacing and item 4 gets bottom spacing; a single item gets
            // both.
            val index = parent.getChildAdapterPosition(view)
            val spacing = DimensionUtils.dpToPx(10, context)

            if (index == 0) {
                outRect.top = spacing
            }
            if (index == parent.adapter?.itemCount?.minus(1)) {
                outRect.bottom = spacing
            }
        }
    }

    init {
        background = ContextCompat.getDrawable(context, DrawableIds.flowui_bg_search_suggestions)
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // With no item animator, a changed suggestion list redraws at once instead of animating.
        itemAnimator = null
        isNestedScrollingEnabled = false
        // The outline follows the background drawable, and clipToOutline trims the children to
        // that shape.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
        addItemDecoration(SpacingDecoration(context))
    }
}
