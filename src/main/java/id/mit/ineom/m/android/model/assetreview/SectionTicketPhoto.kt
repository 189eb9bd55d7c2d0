/*
 * Pairs a required section key with an optional list of TicketPhoto records so they can pass
 * through an Android Parcel. writeToParcel emits the key, a presence flag, a count and each photo
 * via writeParcelable, and the private constructor reads them back in the same order using this
 * class's loader.
 */
package id.mit.ineom.m.android.model.assetreview

import android.os.Parcel
import android.os.Parcelable

import id.mit.ineom.m.android.db.TicketPhoto

data class SectionTicketPhoto(
    var key: String,
    var photos: List<TicketPhoto>? = null

) : Parcelable {
    // the photo list is preceded by a 0/1 flag telling whether it is present
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { itn ->
            when (itn) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val list = ArrayList<TicketPhoto>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readParcelable<TicketPhoto>(SectionTicketPhoto::class.java.classLoader) as TicketPhoto)
                    }
                    list
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The key is non-null by type, so parcels written here always carry a string for the !! in
        // the Parcel constructor.
        parcel.writeString(this.key)
        this.photos.let {
            // Null photos write only flag 0; an empty list writes 1 then 0 and is read back as an
            // empty list.
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                val size = it.size
                parcel.writeInt(size)
                for (j in it) {
                    parcel.writeParcelable(j, flags)
                }
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SectionTicketPhoto> {
        override fun createFromParcel(parcel: Parcel): SectionTicketPhoto {
            return SectionTicketPhoto(parcel)
        }

        override fun newArray(size: Int): Array<SectionTicketPhoto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionTicketPhoto> = Creator()
    }
}
