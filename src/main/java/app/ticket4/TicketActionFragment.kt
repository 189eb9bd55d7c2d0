package app.ticket4

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * The ticket actions page. Only its row spacing is used in this tree: the action button lists
 * (NestedExpandableAdapter, TicketActionsFragment) space their buttons with SpaceItemDecoration.
 */
open class TicketActionFragment : Fragment() {

    /** Puts space pixels between neighbouring items; the first item keeps no leading gap. */
    class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.set(space, 0, 0, 0)
            }
        }
    }
}
