/*
 * ListItem that can be sent through an Android Parcel. writeToParcel writes the id, code and name
 * as three strings, and the creator reads them back in that same order, so the two must always
 * change together. CREATOR is exposed as a static Java field through @JvmField, which is where
 * Android looks for it when it rebuilds the object.
 */
package app.result

import android.os.Parcel
import android.os.Parcelable

data class ParcelableListItem(
    override val itemId: String,
    override val itemCode: String,
    override val itemName: String
) : ListItem, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(itemId)
            writeString(itemCode)
            writeString(itemName)
        }
    }

    class ParcelableListItemCreator : Parcelable.Creator<ParcelableListItem> {

        override fun createFromParcel(parcel: Parcel): ParcelableListItem = ParcelableListItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ParcelableListItem?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableListItem> = ParcelableListItemCreator()
    }
}
