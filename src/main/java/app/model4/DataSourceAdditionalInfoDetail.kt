/*
 * Label/value pair that Gson fills from the JSON keys label and value, and that can be passed
 * between Android components as a Parcelable.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataSourceAdditionalInfoDetail(
        @SerializedName("label")
        val label: String? = null,

        @SerializedName("value")
        val value: String? = null

):Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; swapping either side would
     * silently swap label and value.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so Android can find it when rebuilding the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DataSourceAdditionalInfoDetail> {
        override fun createFromParcel(parcel: Parcel): DataSourceAdditionalInfoDetail {
            return DataSourceAdditionalInfoDetail(parcel)
        }

        override fun newArray(size: Int): Array<DataSourceAdditionalInfoDetail?> {
            return arrayOfNulls(size)
        }
    }
}
