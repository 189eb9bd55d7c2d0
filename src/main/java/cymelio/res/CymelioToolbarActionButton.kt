/*
 * Describes a toolbar button as a Parcelable: an id, an optional title, optional icon and tint
 * ints, and an enabled flag. writeToParcel and createFromParcel must handle the fields in the same
 * order, because a Parcel stores no field names.
 */
package cymelio.res

import android.os.Parcel
import android.os.Parcelable

data class CymelioToolbarActionButton(
    val id: Int,
    val title: String?,
    val icon: Int?,
    val enable: Boolean = true,
    val tint: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        // nullable ints are written as a presence flag followed by the value
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        }
        // Booleans are written as 1 or 0 and read back as true when non-zero.
        parcel.writeInt(if (enable) 1 else 0)
        if (tint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tint)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CymelioToolbarActionButton> {
        override fun createFromParcel(parcel: Parcel): CymelioToolbarActionButton {
            // Arguments are evaluated in the order written, so the reads follow id, title, icon
            // flag and value, enable, tint flag and value, matching the writer. For example, icon
            // 7 is stored as 1 then 7 and read back as 7, while a null icon stores only 0.
            return CymelioToolbarActionButton(
                id = parcel.readInt(),
                title = parcel.readString(),
                icon = if (parcel.readInt() == 0) null else parcel.readInt(),
                enable = parcel.readInt() != 0,
                tint = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CymelioToolbarActionButton?> {
            return arrayOfNulls(size)
        }
    }
}
