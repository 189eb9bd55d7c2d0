/*
 * Parcelable site record with a string id, a name and an optional type id; only the id is exposed.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable

data class Site2(
        private val id: String,
        private val name: String,
        private val typeId: String?
) : Parcelable {

    fun getId(): String = id

    /**
     * typeId is read without a non-null assertion, so a null written by writeToParcel comes back
     * as null. id and name must be present.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(typeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The output uses the label Site, not the class name.
     */
    override fun toString(): String {
        return "Site(id=$id, name=$name, typeId=$typeId)"
    }

    companion object CREATOR : Parcelable.Creator<Site2> {
        override fun createFromParcel(parcel: Parcel): Site2 {
            return Site2(parcel)
        }

        override fun newArray(size: Int): Array<Site2?> {
            return arrayOfNulls(size)
        }
    }

}
