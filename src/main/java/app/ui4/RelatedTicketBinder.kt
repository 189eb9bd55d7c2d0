/*
 * Paints a related-ticket row's base container with service_disabled when the Physical disallows
 * creating related tickets, and grey_1000w otherwise.
 */
package app.ui4

import app.res.ColorRes
import app.res3.ColorResources
import app.ui.binding2.EatpRelatedTicketItemBinding
import id.mit.ineom.m.android.model.Physical

fun EatpRelatedTicketItemBinding.bindTicketBackground(physical: Physical) {
    if(!physical.isMaterialCreateRelatedTicketAllowed) {
        baseContainer.setBackgroundResource(ColorResources.service_disabled)
    } else {
        baseContainer.setBackgroundResource(ColorRes.grey_1000w)
    }
}
