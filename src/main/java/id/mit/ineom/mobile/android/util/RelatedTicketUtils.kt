/*
 * Small static helpers for related-ticket views: a card background chosen by whether the material
 * allows creating a related ticket, and a pass-through for an origin string.
 */
package id.mit.ineom.mobile.android.util

import androidx.cardview.widget.CardView
import id.mit.ineom.m.android.model.Physical
import app.res.ColorRes
import app.res3.ColorResources

object RelatedTicketUtils {

    @JvmStatic
    fun applyRelatedTicketBackground(
        relatedTicketContainer: CardView,
        materialItem: Physical,
    ) {
        if(!materialItem.isMaterialCreateRelatedTicketAllowed) {
            relatedTicketContainer.setBackgroundResource(ColorResources.service_disabled)
        } else {
            relatedTicketContainer.setBackgroundResource(ColorRes.grey_1000w)
        }
    }

    /**
     * Returns its argument unchanged.
     */
    @JvmStatic
    fun keepOrigin(origin: String): String {
        return origin
    }
}
