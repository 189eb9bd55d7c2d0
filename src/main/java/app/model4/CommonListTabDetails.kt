/*
 * Holds a tab detail's id, type and key, read from the JSON keys detail_id, detail_type and
 * detail_key, and lets it pass between Android components as a Parcelable. writeToParcel writes
 * the three strings in one order and the creator reads them back in that same order, so both sides
 * must change together.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommonListTabDetails(
    @SerializedName("detail_id") private val id: String?,
    @SerializedName("detail_type") private val type: String?,
    @SerializedName("detail_key") private val key: String?,
) : Parcelable {
    class CommonListTabDetailsCreator : Parcelable.Creator<CommonListTabDetails> {
        override fun createFromParcel(parcel: Parcel): CommonListTabDetails {
            // Each readString must match a writeString in writeToParcel, in the same position, or
            // the fields come back swapped.
            return CommonListTabDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommonListTabDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(key)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonListTabDetails> = CommonListTabDetailsCreator()
    }
}
