/*
 * Holds a catalog group entry (numeric id, code, name) for list display and Parcel transfer. Its
 * list item fields are getters recomputed from the stored values on every read.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable
import app.result.ListItem

data class NeCatalogGroup(
    val id: Int,
    val code: String,
    val name: String,
) : Parcelable, ListItem {
    override val itemId: String
        get() = id.toString()
    override val itemCode: String
        get() = code
    override val itemName: String
        get() = name

    companion object CREATOR : Parcelable.Creator<NeCatalogGroup> {
        override fun createFromParcel(parcel: Parcel): NeCatalogGroup = NeCatalogGroup(parcel)
        override fun newArray(size: Int): Array<NeCatalogGroup?> = arrayOfNulls(size)
    }

    /**
     * Reads must follow writeToParcel's order of int, string, string, and a null code or name
     * fails the non-null assertion.
     */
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
