/*
 * Checkable item that can be sent through an Android Parcel. It writes the id, code and name as
 * strings and then the selected flag as an int, and the creator reads them back in exactly that
 * order, so any new field must be added in the same place on both sides. CREATOR is exposed
 * through @JvmField so that Android can find it when it rebuilds the object.
 */
package app.result

import android.os.Parcel
import android.os.Parcelable

data class ParcelableSelectionItem(
    override val itemId: String,
    override val itemCode: String,
    override val itemName: String,
    val selected: Boolean
) : Checkable, Parcelable {

    override val isChecked: Boolean
        get() = selected

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(itemId)
            writeString(itemCode)
            writeString(itemName)
            // selected is stored as 1 for true and 0 for false; createFromParcel treats any
            // non-zero int as true.
            writeInt(if (selected) 1 else 0)
        }
    }

    class ParcelableSelectionItemCreator : Parcelable.Creator<ParcelableSelectionItem> {

        override fun createFromParcel(parcel: Parcel): ParcelableSelectionItem =
            ParcelableSelectionItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ParcelableSelectionItem?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableSelectionItem> = ParcelableSelectionItemCreator()
    }
}
