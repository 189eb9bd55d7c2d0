/*
 * Pairs a type string with an optional FileConfig payload and parcels them through a separate
 * creator class exposed as the static CREATOR field.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiscussConfig(
        @SerializedName("type")
        val type: String?,
        @SerializedName("data")
        val data: FileConfig?
) : Parcelable {

    companion object {
        @JvmField val CREATOR = DiscussConfigCreator()
    }

    class DiscussConfigCreator : Parcelable.Creator<DiscussConfig> {
        override fun createFromParcel(parcel: Parcel): DiscussConfig {
            return DiscussConfig(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else FileConfig.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DiscussConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(destination: Parcel, flags: Int) {
        destination.writeString(type)
        // Write order must match createFromParcel: type, then a 0/1 presence flag, then the
        // FileConfig only when it is present.
        if (data == null) {
            destination.writeInt(0)
        } else {
            destination.writeInt(1)
            data.writeToParcel(destination, flags)
        }
    }
}
