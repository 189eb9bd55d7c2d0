/*
 * Parcelable record of a code and a name with an optional integer id, presented to shared code
 * through the Item accessors.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable

data class RelationType(private val id: Int?,
                        private val code: String,
                        private val name: String) : Parcelable, Item {

    override val itemCode: String get() = code

    override val itemId: String get() = id!!.toString()

    override val itemName: String get() = name

    /**
     * The presence flag is read first, and the id is read only when that flag is nonzero, matching
     * the order used by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id 5 writes 1 and then 5, while a null id writes only 0, so the reader never
        // reads an int that was not written.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelationType> {
        override fun createFromParcel(parcel: Parcel): RelationType {
            return RelationType(parcel)
        }

        override fun newArray(size: Int): Array<RelationType?> {
            return arrayOfNulls(size)
        }
    }
}
