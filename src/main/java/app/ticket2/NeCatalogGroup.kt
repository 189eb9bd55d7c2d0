/*
 * Holds a pair of integer ids and makes them parcelable by writing them as two ints, which the
 * creator reads back in the same order to rebuild the group.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for NeCatalogGroup
 * --
 * Satu Class membuat fungsi equals, toString, toHash, copy
 */
data class NeCatalogGroup(
        val id: Int,
        val typeId: Int
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(typeId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NeCatalogGroup> = NeCatalogGroupCreator()
    }
}

class NeCatalogGroupCreator: Parcelable.Creator<NeCatalogGroup> {

    override fun newArray(size: Int): Array<NeCatalogGroup?> = arrayOfNulls(size)

    /**
     * Argument order matches the write order: id first, then typeId.
     */
    override fun createFromParcel(parcel: Parcel): NeCatalogGroup = NeCatalogGroup(
            parcel.readInt(),
            parcel.readInt())
}
