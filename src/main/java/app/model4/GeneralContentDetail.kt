/*
 * Carries titled content, an optional message and type, and a list of Contents entries between
 * Android components as a Parcelable. writeToParcel writes the six strings in order, then a 0/1
 * flag and, when the list exists, its size and each entry. CREATOR.createFromParcel reads in that
 * same order, so any field added to one method must be added to the other at the same position.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class GeneralContentDetail( var headingTitle: String? = null,
                                 var secondaryTitle: String? = null,
                                 var subtitle: String? = null,
                                 var additionalInfo: String? = null,
                                 var message: String? = null,
                                 var contentType: String? = null,
                                 var contentDetail: ArrayList<Contents>? = null) :Parcelable {

    /**
     * Strings need no presence flag because writeString records null itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headingTitle)
        dest.writeString(secondaryTitle)
        dest.writeString(subtitle)
        dest.writeString(additionalInfo)
        dest.writeString(message)
        dest.writeString(contentType)
        // The flag lets the reader tell a null list from an empty one: null writes 0, and an empty
        // list writes 1 followed by size 0.
        if (contentDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contentDetail!!.size)
            for (contents in contentDetail!!) {
                // Each entry writes its own fields into this parcel, so Contents.CREATOR must read
                // them back here.
                contents.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeneralContentDetail> {
        override fun createFromParcel(parcel: Parcel): GeneralContentDetail {
            return GeneralContentDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val array = ArrayList<Contents>(size)
                    for (i in 0 until size) {
                        array.add(Contents.CREATOR.createFromParcel(parcel))
                    }
                    array
                }
            )
        }

        override fun newArray(size: Int): Array<GeneralContentDetail?> {
            return arrayOfNulls(size)
        }
    }
}
