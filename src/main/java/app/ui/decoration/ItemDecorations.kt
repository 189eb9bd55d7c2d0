package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decorations of the grid menus.
 */
object ItemDecorations {
    /**
     * Spacing for the items of a menu grid, in raw pixels, as the more-menu dialog spaces them:
     * left and right spacing, bottom -2 x spacing, and 4 x spacing above the items whose index is
     * below firstRowThreshold.
     */
    class GridSpacingDecoration(private val spacing: Int, private val firstRowThreshold: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val ix = parent.getChildAdapterPosition(view)
            outRect.bottom = spacing * -2
            outRect.top = if (ix < firstRowThreshold) spacing * 4 else 0
            outRect.left = spacing
            outRect.right = spacing
        }
    }
}
