/*
 * Holds a position entry (numeric id, code, name) that a list can show and a Parcel can carry,
 * with its list fields taken from those values.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable
import app.result.ListItem

data class AssetPosition(
    val id: Int,
    val code: String,
    val name: String,
) : Parcelable, ListItem {
    /**
     * These are set once at construction, so id 42 yields "42". Because they are declared in the
     * body, they stay out of equals, hashCode and copy's parameters.
     */
    override val itemId: String = id.toString()
    override val itemCode: String = code
    override val itemName: String = name

    companion object CREATOR : Parcelable.Creator<AssetPosition> {
        override fun createFromParcel(parcel: Parcel): AssetPosition = AssetPosition(parcel)
        override fun newArray(size: Int): Array<AssetPosition?> = arrayOfNulls(size)
    }

    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        code = parcel.readString()!!,
        name = parcel.readString()!!,
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(name)
    }
}
