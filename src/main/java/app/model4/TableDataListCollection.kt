/*
 * Holds one page of table rows with a total, a limit, an optional custom detail and a group name,
 * read from JSON by Gson and passed as a Parcelable. total and data are var, so they can be
 * replaced after construction. The nullable Int, list and object fields each carry a leading
 * presence flag, and the list also carries its size. groupName is written last as a plain string.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TableDataListCollection(
    @SerializedName("total") var total: Int? = null,
    @SerializedName("limit") val limit: Int? = null,
    @SerializedName("data") var data: ArrayList<GeneralExpandableListData>? = null,
    @SerializedName("custom_detail") val detail: CustomDetail? = null,
    @SerializedName("group_name") val groupName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A total of 25 writes 1 then 25. A null total writes only 0, which createFromParcel turns
        // back into null.
        if (total != null) {
            parcel.writeInt(1)
            total?.let { parcel.writeInt(it) }
        } else {
            parcel.writeInt(0)
        }

        if (limit != null) {
            parcel.writeInt(1)
            limit?.let { parcel.writeInt(it) }
        } else {
            parcel.writeInt(0)
        }

        // The size follows the flag, then each row's own parcel data in list order.
        if (data != null) {
            parcel.writeInt(1)
            parcel.writeInt(data?.size!!)
            data?.forEach { item -> item.writeToParcel(parcel, flags)}
        } else {
            parcel.writeInt(0)
        }

        if (detail != null) {
            parcel.writeInt(1)
            detail.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(groupName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TableDataListCollection> {
        override fun createFromParcel(parcel: Parcel): TableDataListCollection {
            // Fields are read into locals in write order, then passed together to the constructor.
            val dataTotal = if (parcel.readInt() != 0) parcel.readInt() else null
            val dataLimit = if (parcel.readInt() != 0) parcel.readInt() else null
            val dataRecord =if (parcel.readInt() != 0) {
                val dataSize: Int = parcel.readInt()
                val dataArray = ArrayList<GeneralExpandableListData>(0)
                // 0..dataSize-1 runs dataSize times. A size of 0 gives an empty range and an
                // empty, non-null list.
                for (i in 0..dataSize-1) {
                    GeneralExpandableListData.CREATOR.createFromParcel(parcel)?.let { dataArray.add(it) }
                }
                dataArray
            } else {
                null
            }
            val detail = if (parcel.readInt() != 0) CustomDetail.CREATOR.createFromParcel(parcel) else null
            val groupName = parcel.readString()
            return TableDataListCollection(dataTotal,dataLimit,dataRecord,detail,groupName)
        }

        override fun newArray(size: Int): Array<TableDataListCollection?> {
            return arrayOfNulls(size)
        }
    }

}
