/*
 * Holds a pair of main and sub text strings from JSON and parcels them as two strings, main first.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GeneralInfo(@SerializedName("main_info")
                       var mainInfo: String?,
                       @SerializedName("sub_info")
                       var subInfo: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mainInfo)
        dest.writeString(subInfo)
    }

    companion object {
        @JvmField
        val CREATOR = GeneralInfoCreator()
    }

    class GeneralInfoCreator: Parcelable.Creator<GeneralInfo>{
        override fun createFromParcel(parcel: Parcel): GeneralInfo {
            // Kotlin evaluates arguments left to right, so the first string read becomes mainInfo,
            // which matches the write order.
            return GeneralInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GeneralInfo?> {
            return arrayOfNulls(size)
        }
    }
}
