/*
 * Parcelable record holding an integer id, a code and a name, with no accessors for its private
 * fields.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable

data class Rtp(
        private val id: Int,
        private val code: String,
        private val name: String
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them: one int, then two strings. Code
     * and name must be non-null when read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rtp> {
        override fun createFromParcel(parcel: Parcel): Rtp {
            return Rtp(parcel)
        }

        override fun newArray(size: Int): Array<Rtp?> {
            return arrayOfNulls(size)
        }
    }
}
