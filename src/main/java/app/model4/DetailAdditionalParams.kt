/*
 * Holds a key, a value and a target key that Gson reads from JSON, and parcels them as three
 * strings in that order. createFromParcel reads them back by position, so the constructor's
 * argument order must match writeToParcel.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DetailAdditionalParams(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("key_target")
    val targetKey: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(key)
            writeString(value)
            writeString(targetKey)
        }
    }

    /**
     * Returns 0, since no file descriptors are in the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailAdditionalParams> {
        override fun createFromParcel(parcel: Parcel): DetailAdditionalParams {
            return DetailAdditionalParams(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DetailAdditionalParams?> {
            return arrayOfNulls(size)
        }
    }


}
