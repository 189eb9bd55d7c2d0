/*
 * Maps each verification state to a color resource, a status text and an icon resource by
 * overriding all three VerificationInfo getters per constant. Status text is the constant's own
 * name.
 */
package result

import app.res.ColorRes
import id.mit.ineom.m.android.AccountVerificationActivity
import id.mit.ineom.m.android.DrawableResources

enum class VerificationStatus: AccountVerificationActivity.VerificationInfo {
    VERIFIED {
        override val colorRes: Int
            get() = ColorRes.ineom_color_base_green4
        override val statusText: String
            get() = this.name
        override val iconRes: Int
            get() = DrawableResources.drawable_right_check
    },
    NOT_VERIFIED {
        override val colorRes: Int
            get() = ColorRes.ineom_color_base_red4
        // Turns the underscore into a space, giving "NOT VERIFIED"; the other constants return
        // their names unchanged.
        override val statusText: String
            get() = this.name.replace("_", " ")
        override val iconRes: Int
            get() = DrawableResources.drawable_right_cancel
    },
    /**
     * PROPOSED shows the cancel icon like the rejected states, but is the only one in yellow.
     */
    PROPOSED {
        override val colorRes: Int
            get() = ColorRes.ineom_base_color_yellow
        override val statusText: String
            get() = this.name
        override val iconRes: Int
            get() = DrawableResources.drawable_right_cancel
    },
    /**
     * APPROVED looks exactly like VERIFIED: green with the check icon.
     */
    APPROVED {
        override val colorRes: Int
            get() = ColorRes.ineom_color_base_green4
        override val statusText: String
            get() = this.name
        override val iconRes: Int
            get() = DrawableResources.drawable_right_check
    },
    REJECTED {
        override val colorRes: Int
            get() = ColorRes.ineom_color_base_red4
        override val statusText: String
            get() = this.name
        override val iconRes: Int
            get() = DrawableResources.drawable_right_cancel
    },
    /**
     * REVOKE is the only constant with the viole2 color.
     */
    REVOKE {
        override val colorRes: Int
            get() = ColorRes.ineom_color_base_viole2
        override val statusText: String
            get() = this.name
        override val iconRes: Int
            get() = DrawableResources.drawable_right_cancel
    }
}
