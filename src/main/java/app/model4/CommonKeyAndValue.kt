/*
 * Holds a nullable key, value and OptionMenu list plus a mutable active flag, read from JSON under
 * the SerializedName field names and passed between Android components as a Parcelable. A Parcel
 * stores no field names, so writeToParcel and the Parcel constructor must handle the fields in the
 * same order. The CREATOR companion is how the framework rebuilds instances from a Parcel. equals,
 * hashCode and toString all cover the same four fields.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CommonKeyAndValue(
    @field:SerializedName("key") val key: String?,
    @field:SerializedName("value") val value: String?,
    @field:SerializedName("menus") val menu: ArrayList<OptionMenu>?,
    var isActive: Boolean
) : Parcelable {
    /**
     * Compares field by field; the menu lists are equal only when they hold equal elements in the
     * same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonKeyAndValue) return false
        if (key != other.key) return false
        if (value != other.value) return false
        if (menu != other.menu) return false
        if (isActive != other.isActive) return false
        return true
    }

    override fun hashCode(): Int {
        var hashCode = key?.hashCode() ?: 0
        hashCode = 31 * hashCode + (value?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (menu?.hashCode() ?: 0)
        hashCode = 31 * hashCode + isActive.hashCode()
        return hashCode
    }

    override fun toString(): String {
        return "CommonKeyAndValue(key=$key, value=$value, menu=$menu, isActive=$isActive)"
    }

    /**
     * Reads in the order writeToParcel writes, which works because Kotlin evaluates constructor
     * arguments left to right.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else arrayListOf<OptionMenu>().apply {
            repeat(parcel.readInt()) {
                add(OptionMenu.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        // A 0/1 flag keeps null apart from empty: null writes only 0, an empty list writes 1 then
        // size 0, and two items write 1, then 2, then each item.
        if (menu == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(menu.size)
            menu.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonKeyAndValue> {
        override fun createFromParcel(parcel: Parcel): CommonKeyAndValue {
            return CommonKeyAndValue(parcel)
        }

        override fun newArray(size: Int): Array<CommonKeyAndValue?> {
            return arrayOfNulls(size)
        }
    }

}
