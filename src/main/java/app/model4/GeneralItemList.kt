/*
 * Selectable list item that is sent through an Android Parcel by hand. The private constructor and
 * writeToParcel must keep the same field order: id, code, title, icon, caption, type, isSelected.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class GeneralItemList(
        val id: String,
        val code: String? = null,
        val title: String? = null,
        val icon: Int? = null,
        val caption: String? = null,
        val type: String? = null,
        var isSelected: Boolean = false


): Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            // nullable Int: presence flag first, then the value
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(code)
        dest.writeString(title)
        // Example: icon = 5 writes 1 then 5, while icon = null writes only 0, so the reader
        // consumes one or two ints depending on the flag.
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(icon)
        }
        dest.writeString(caption)
        dest.writeString(type)
        // isSelected is mutable, so the parcel holds its value at write time, not any later
        // change.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeneralItemList> {
        override fun createFromParcel(parcel: Parcel): GeneralItemList {
            return GeneralItemList(parcel)
        }

        override fun newArray(size: Int): Array<GeneralItemList?> {
            return arrayOfNulls(size)
        }
    }

}
