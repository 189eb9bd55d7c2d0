/*
 * Describes one menu entry decoded from JSON. It carries a title and key, an optional expand flag,
 * theming and label objects, local icon values and a nested list of child entries of the same
 * type. writeToParcel and createFromParcel must agree field by field: title and key come first,
 * then every optional field is preceded by an int that is 1 when a value follows and 0 when it
 * doesn't. Submenus are written as a count followed by each child recursively, so the whole tree
 * travels in one Parcel.
 */
package id.mit.cts.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class MenuItem(
        @Json(name = "menu_title")
        val title: String,
        @Json(name = "menu_key")
        val key: String,
        @Json(name = "menu_isexpand")
        val isExpand: Boolean? = true,
        @Json(name = "menu_icon")
        val iconTheme: IconUrl? = null,
        @Json(name = "menu_color")
        val colorTheme: ColorTheme? = null,
        @Json(name = "menu_ext_label")
        val extLabel: MenuLabel? = null,
        val icon: Int? = null,
        val iconColor: Int? = null,
        @Json(name = "sub_menus")
        val submenu: List<MenuItem>? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<MenuItem> {
        /**
         * Named arguments are evaluated in the order written, which is the parcel order, so
         * reordering them would read fields from the wrong position. A missing isExpand comes back
         * as null rather than the default true, because null is passed explicitly.
         */
        override fun createFromParcel(parcel: Parcel): MenuItem = MenuItem(
                title = parcel.readString()!!,
                key = parcel.readString()!!,
                isExpand = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                iconTheme = if (parcel.readInt() != 0) {
                    // parcelableCreator looks up the CREATOR of IconUrl, which reads the bytes
                    // that IconUrl's own writeToParcel produced.
                    parcelableCreator<IconUrl>().createFromParcel(parcel)
                } else {
                    null
                },
                colorTheme = if (parcel.readInt() != 0) {
                    parcelableCreator<ColorTheme>().createFromParcel(parcel)
                } else {
                    null
                },
                extLabel = if (parcel.readInt() != 0) {
                    MenuLabel.createFromParcel(parcel)
                } else {
                    null
                },
                icon = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null,
                iconColor = if (parcel.readInt() != 0) parcel.readInt() else null,
                submenu = if (parcel.readInt() != 0) {
                    // The first int read is the number of children that follow, and each child is
                    // read with this same createFromParcel, recursing into its own submenus. An
                    // empty list comes back as an empty list, not as null.
                    mutableListOf<MenuItem>().apply {
                        repeat(parcel.readInt()) {
                            add(
                                createFromParcel(parcel)
                            )
                        }
                    }
                } else {
                    null
                }
        )

        override fun newArray(size: Int): Array<MenuItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(key)
        isExpand?.let {
            out.writeInt(1)
            // Example: false is written as the pair 1, 0, and null as a single 0.
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        iconTheme?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        colorTheme?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        extLabel?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        icon?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)

        iconColor?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)

        submenu?.let {
            out.writeInt(1)
            // Children carry no presence flag of their own; only the count is written before them.
            out.writeInt(it.size)
            it.forEach { c ->
                c.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
    }
}
