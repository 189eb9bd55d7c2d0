/*
 * Carries a table title and an optional list of label/value/key rows, filled by Gson from title
 * and data. It passes through a Parcel by writing the title and then the list through each row's
 * own writer. createFromParcel reads the same layout back, so both sides must change together.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataSourceTableInfo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("data") val data: ArrayList<DataSourceTableInfoData>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // presence flag, then size and items
        if (data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DataSourceTableInfo(tableInfoTitle=$title, tableInfoData=$data)"
    }

    companion object CREATOR : Parcelable.Creator<DataSourceTableInfo> {
        override fun createFromParcel(parcel: Parcel): DataSourceTableInfo {
            val title = parcel.readString()
            val data = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<DataSourceTableInfoData>(size)
                for (i in 0 until size) {
                    list.add(DataSourceTableInfoData.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return DataSourceTableInfo(title, data)
        }

        override fun newArray(size: Int): Array<DataSourceTableInfo?> {
            return arrayOfNulls(size)
        }
    }
}
