package app.dialog

import android.view.View
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * A collapsible section of the ticket detail screens: a tap on the header opens or closes the
 * content, and the indicator follows the content's state.
 */
object ExpandableBinder {

    /** expanded, when given, sets the content's starting state (without animation) first. */
    fun bind(headerView: View, contentView: ExpandableLayout, iconView: ExpandableItemIndicator, expanded: Boolean? = null) {
        expanded?.let { contentView.setExpanded(it, false) }
        // The indicator starts in the content's current state, without animation.
        iconView.setExpanded(contentView.isExpanded, false)
        headerView.setOnClickListener {
            contentView.toggle()
            iconView.setExpanded(contentView.isExpanded, true)
        }
    }
}

/** The header form of ExpandableBinder.bind. */
fun View.setupExpandable(contentView: ExpandableLayout, iconView: ExpandableItemIndicator) {
    ExpandableBinder.bind(this, contentView, iconView)
}
