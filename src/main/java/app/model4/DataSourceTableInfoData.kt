/*
 * Holds one table row of label, value and key, each optional, read by Gson from the same JSON
 * names. It is written to and read from a Parcel as three strings in that order, and
 * DataSourceTableInfo calls these methods for each of its rows.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataSourceTableInfoData(
    @SerializedName("label") val label: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("key") val key: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataSourceTableInfoData> {
        override fun createFromParcel(parcel: Parcel): DataSourceTableInfoData {
            return DataSourceTableInfoData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DataSourceTableInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
