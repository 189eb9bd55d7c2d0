/*
 * Stores a region's id, code and name as private properties and parcels them as an int followed by
 * two strings.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable

/** Data Class Regional
 **/
data class Regional(
        private val id: Int,
        private val code: String,
        private val name: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Regional> = RegionalCreator()
    }
}

class RegionalCreator: Parcelable.Creator<Regional> {

    override fun newArray(size: Int): Array<Regional?> = arrayOfNulls(size)

    /**
     * The !! makes unparceling throw a NullPointerException if either string was written as null,
     * rather than passing null into the non-null properties.
     */
    override fun createFromParcel(parcel: Parcel): Regional = Regional(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!)
}
