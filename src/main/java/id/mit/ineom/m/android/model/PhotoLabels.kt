/*
 * Holds one photo's metadata as five mutable nullable strings that Gson maps from JSON. They are
 * parcelled one by one in declaration order, so the object can travel in a Parcel.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Menampung data metadata spesifik untuk SETIAP FOTO.
 */
data class PhotoLabels(
    @field:SerializedName("id")
    var id: String? = null,
    @field:SerializedName("key")
    var key: String? = null,
    @field:SerializedName("value")
    var value: String? = null,
    @field:SerializedName("note")
    var note: String? = null,
    @field:SerializedName("capture_info")
    var captureInfo: String? = null
) : Parcelable {

    /**
     * Must read in the same order writeToParcel writes: id, key, value, note, captureInfo.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(note)
        parcel.writeString(captureInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns only value as the text form. When value is null, Kotlin's toString on null gives the
     * four-letter string "null", not an empty string.
     */
    override fun toString(): String {
        return value.toString()
    }

    // Companion object Parcelable creator.
    companion object CREATOR : Parcelable.Creator<PhotoLabels> {
        override fun createFromParcel(parcel: Parcel): PhotoLabels {
            return PhotoLabels(parcel)
        }

        override fun newArray(size: Int): Array<PhotoLabels?> {
            return arrayOfNulls(size)
        }
    }

}
