/*
 * Holds one dashboard work scope: its display name, an optional code and open/total counts, plus
 * colour, icon and tint resource ids that start from defaults and can be reassigned.
 */
package app.contract.ui

import app.res.ColorRes
import id.mit.ineom.m.android.DrawableIds

class DashboardScopeItem(
    val name: String
) {
    var code: String? = null
    var openCount: Int? = null
    var totalCount: Int? = null
    var colorId: Int = ColorRes.grey_200
    var iconId: Int = DrawableIds.ic_icon_etsa
    var iconTintId: Int = ColorRes.grey_200

    constructor(name: String, code: String) : this(name) {
        this.code = code
    }

    constructor(name: String, code: String, openCount: Int, totalCount: Int) : this(name, code) {
        this.openCount = openCount
        this.totalCount = totalCount
    }

    /**
     * Equality and hash use only name, so items with the same name but different codes or counts
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardScopeItem) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "DashboardScopeItem(name=$name)"
    }


}
