/*
 * Models a menu group of Application2 items with a label and an orientation read by Gson, plus a
 * width, a height and a span count. Equality covers all seven fields.
 */
package app.model4

import com.google.gson.annotations.SerializedName

/**
 * Width, height and spanCount carry no annotation, so Gson maps them by field name; width and
 * height are mutable, so changing them while the object sits in a hash set or map changes its hash
 * and can hide it.
 */
class MenuGroupModel (

        @SerializedName("menu_group_id")
        val menuGroupId: Int = 0,

        @SerializedName("menu_group_label")
        var menuGroupLabel: String = "",

        @SerializedName("orientation")
        var orientation: Int = 0,

        @SerializedName("menu_items")
        var menuItems: ArrayList<Application2> = ArrayList(),

        var width: Int = 0,
        var height: Int = 0,
        private val spanCount: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuGroupModel) return false

        if (menuGroupId != other.menuGroupId) return false
        if (menuGroupLabel != other.menuGroupLabel) return false
        if (orientation != other.orientation) return false
        if (menuItems != other.menuItems) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (spanCount != other.spanCount) return false

        return true
    }

    override fun hashCode(): Int {
        // With all defaults the result is 29791: the empty list hashes to 1, and each later step
        // multiplies by 31 while the other fields add 0.
        var result = menuGroupId
        result = 31 * result + menuGroupLabel.hashCode()
        result = 31 * result + orientation
        result = 31 * result + menuItems.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + spanCount
        return result
    }

    override fun toString(): String {
        return "MenuGroupModel(menuGroupId=$menuGroupId, menuGroupLabel=$menuGroupLabel, orientation=$orientation, menuItems=$menuItems, width=$width, height=$height, spanCount=$spanCount)"
    }
}
