/*
 * Styles an ExpandableViews container from a Physical's ticket-creation permission.
 */
package app.ui4

import id.mit.ineom.m.android.model.Physical
import app.res.ColorRes
import app.res3.ColorResources
import vellario.ui.ExpandableViews

/**
 * Disallowed items get the disabled background on both container and list; allowed ones get grey
 * and white.
 */
infix fun ExpandableViews.bindPhysicalStyle(physical: Physical) {
    if (!physical.isMaterialCreateRelatedTicketAllowed) {
        containerLayout.setBackgroundResource(ColorResources.service_disabled)
        recyclerView.setBackgroundResource(ColorResources.service_disabled)
    } else {
        containerLayout.setBackgroundResource(ColorRes.grey_1000w)
        recyclerView.setBackgroundResource(ColorRes.white)
    }
}
