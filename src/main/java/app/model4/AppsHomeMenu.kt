/*
 * Describes one menu entry read from JSON through Gson's SerializedName keys and passed between
 * Android components as a Parcelable, with an optional tree of child entries in appSubMenu.
 * writeToParcel flattens the entry into a Parcel, and AppsHomeMenuCreator.createFromParcel
 * rebuilds it by reading the same values in the same order, so the two must be edited together.
 * Each nullable nested object or list is preceded by an int flag: 0 for null, 1 for present.
 * equals and hashCode cover every field, including the child tree, so equal trees hash alike.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and mutable, and hashCode reads all of them, so changing a field of an
 * instance already used as a HashMap key or HashSet element leaves it filed under its old hash.
 */
class AppsHomeMenu(
    @SerializedName("applicationmenu_key")
    var appMenuKey: String?,
    @SerializedName("applicationmenu_isexpandable")
    var isExpand: Boolean?,
    @SerializedName("applicationmenu_label")
    var appMenuLabel: String?,
    @SerializedName("applicationmenu_extlabel")
    var appMenuLabelExt: MenuLabelExt?,
    @SerializedName("applicationmenu_main_info")
    var appMenuMainInfo: String?,
    @SerializedName("applicationmenu_sub_info")
    var appMenuSubInfo: String?,
    @SerializedName("applicationmenu_icondata")
    var appMenuIconData: IconsData?,
    @SerializedName("application_bgcolordata")
    var appMenuColorData: ColorTheme?,
    @SerializedName("applicationmenu_package")
    var appMenuPackage: String?,
    @SerializedName("applicationmenu_packagefilter")
    var appMenuFilter: ArrayList<KeyValuePair>?,
    @SerializedName("applicationmenu_submenus")
    var appSubMenu: ArrayList<AppsHomeMenu>?
) : Parcelable {

    @Suppress("UNREACHABLE_CODE")
    override fun equals(other: Any?): Boolean {
        // Only another AppsHomeMenu can be equal; any other type, or null, falls to the else
        // branch and gives false.
        when (other) {
            is AppsHomeMenu -> {
                // The != checks are null-safe and stop at the first differing field. Nested
                // objects use their own equals, and lists compare element by element in order, so
                // appSubMenu recurses through this method for each child.
                if (appMenuKey != other.appMenuKey) return false
                if (isExpand != other.isExpand) return false
                if (appMenuLabel != other.appMenuLabel) return false
                if (appMenuLabelExt != other.appMenuLabelExt) return false
                if (appMenuMainInfo != other.appMenuMainInfo) return false
                if (appMenuSubInfo != other.appMenuSubInfo) return false
                if (appMenuIconData != other.appMenuIconData) return false
                if (appMenuColorData != other.appMenuColorData) return false
                if (appMenuPackage != other.appMenuPackage) return false
                if (appMenuFilter != other.appMenuFilter) return false
                if (appSubMenu != other.appSubMenu) return false

                return true
            }

            else -> return false
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The 31-multiplier hash runs over the same fields that equals compares, in the same order;
     * Kotlin's hashCode on a null value gives 0.
     */
    override fun hashCode(): Int {
        var result = appMenuKey.hashCode()
        result = 31 * result + isExpand.hashCode()
        result = 31 * result + appMenuLabel.hashCode()
        result = 31 * result + appMenuLabelExt.hashCode()
        result = 31 * result + appMenuMainInfo.hashCode()
        result = 31 * result + appMenuSubInfo.hashCode()
        result = 31 * result + appMenuIconData.hashCode()
        result = 31 * result + appMenuColorData.hashCode()
        result = 31 * result + appMenuPackage.hashCode()
        result = 31 * result + appMenuFilter.hashCode()
        result = 31 * result + appSubMenu.hashCode()
        return result
    }

    override fun toString(): String =
        "AppsHomeMenu(appMenuKey=$appMenuKey, isExpand=$isExpand, appMenuLabel=$appMenuLabel, appMenuLabelExt=$appMenuLabelExt, appMenuMainInfo=$appMenuMainInfo, appMenuSubInfo=$appMenuSubInfo, appMenuIconData=$appMenuIconData, appMenuColorData=$appMenuColorData, appMenuPackage=$appMenuPackage, appMenuFilter=$appMenuFilter, appSubMenu=$appSubMenu)"

    /**
     * Layout example: isExpand = false writes 1 then 0, while isExpand = null writes only 0. A
     * filter list of two entries writes 1, then 2, then both entries.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appMenuKey)
        if (isExpand == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isExpand!!) 1 else 0)
        }
        dest.writeString(appMenuLabel)
        if (appMenuLabelExt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appMenuLabelExt!!.writeToParcel(dest, flags)
        }
        dest.writeString(appMenuMainInfo)
        dest.writeString(appMenuSubInfo)
        if (appMenuIconData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appMenuIconData!!.writeToParcel(dest, flags)
        }
        if (appMenuColorData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appMenuColorData!!.writeToParcel(dest, flags)
        }
        dest.writeString(appMenuPackage)
        if (appMenuFilter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(appMenuFilter!!.size)
            appMenuFilter!!.forEach {
                // writeParcelable records each entry together with its class name, which is why
                // the reader uses readParcelable with a class loader rather than
                // KeyValuePair.CREATOR.
                dest.writeParcelable(it, flags)
            }
        }
        if (appSubMenu == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(appSubMenu!!.size)
            appSubMenu!!.forEach {
                // Children are written inline without a class name, so the reader must rebuild
                // them with this class's CREATOR; the recursion follows the tree to any depth.
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = AppsHomeMenuCreator()
    }

    class AppsHomeMenuCreator : Parcelable.Creator<AppsHomeMenu> {
        override fun newArray(size: Int): Array<AppsHomeMenu?> = arrayOfNulls(size)

        /**
         * Arguments are evaluated left to right in constructor parameter order, which is also the
         * write order; each readInt() == 0 test consumes the presence flag before the value.
         */
        override fun createFromParcel(parcel: Parcel): AppsHomeMenu = AppsHomeMenu(
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                MenuLabelExt.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                IconsData.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                ColorTheme.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                arrayListOf<KeyValuePair>().apply {
                    // null entries written by writeParcelable are kept as they are
                    @Suppress("UNCHECKED_CAST")
                    val entries = this as ArrayList<KeyValuePair?>
                    // The count written before the entries sets how many are read; an empty list
                    // writes 1 then 0 and comes back empty, not null.
                    val size = parcel.readInt()
                    repeat(size) {
                        entries.add(parcel.readParcelable<KeyValuePair>(AppsHomeMenu::class.java.classLoader))
                    }
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                arrayListOf<AppsHomeMenu>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(AppsHomeMenu.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )
    }
}
