/*
 * Holds a key string and a value string, mapped to the JSON names key and value through Gson, and
 * passes them through an Android Parcel as two strings.
 */
package id.mit.ineom.m.android.model.assetreview

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommonKeyValue(
    @SerializedName("key") var key: String? = null,
    @SerializedName("value") var value: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonKeyValue> {
        override fun createFromParcel(parcel: Parcel): CommonKeyValue {
            // Left-to-right argument order reads key before value, the same order writeToParcel
            // uses; swapping either side would swap the two values on arrival.
            return CommonKeyValue(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CommonKeyValue?> {
            return arrayOfNulls(size)
        }
    }
}
