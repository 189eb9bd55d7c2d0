/*
 * Describes one data-source filter, filled from JSON by Gson and carried between Android
 * components as a Parcelable. writeToParcel flattens the fields in declaration order, and the
 * Parcel constructor reads them back in that same order, so adding, removing or reordering a field
 * means changing both in step. Nullable numbers, the Boolean and the two int lists and the
 * CodeLabel list are preceded by an int flag, 0 for null and 1 for present, so null survives the
 * trip.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataSourceFilter(

    @SerializedName("filter_id")
    val filterId: Int?=null,

    @SerializedName("filter_key")
    val filterKey: String?=null,

    @SerializedName("filter_type")
    var filterType: String?=null,

    @SerializedName("filter_name")
    val filterLabel: String?=null,

    @SerializedName("datasource_ids")
    val dataSourceIds: ArrayList<Int>?=null,

    @SerializedName("filter_refids")
    val filterRef: List<Int>?=null,

    @SerializedName("filter_code")
    val filterCode: String?=null,

    @SerializedName("filter_saveconfig")
    val saveConfig: Boolean?=null,

    @SerializedName("filter_defaultvalue")
    val filterDefaultValue: String?=null,

    @SerializedName("filter_mincharacter")
    val filterMinCharacter: Int?=null,

    @SerializedName("filter_limit")
    val limit: Int?=null,

    @SerializedName("key")
    val key: String?=null,

    @SerializedName("app_name")
    val appName: String?=null,

    val filterMarkColor: Int?=null,
    var filterValue: ArrayList<CodeLabel>?=null,
    var historyFilter:ArrayList<String>?=null

):Parcelable {

    /**
     * Each flagged read consumes the presence flag first and reads the value only when the flag is
     * nonzero; a filterId written as 1, 7 reads back as 7, and a lone 0 reads back as null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
            // The range end is evaluated once, so this reads the size and then that many ints; the
            // ints 1, 2, 3, 5 yield the list [3, 5].
            for (i in 0 until parcel.readInt()) {
                add(parcel.readInt())
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
            for (i in 0 until parcel.readInt()) {
                add(parcel.readInt())
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<CodeLabel>().apply {
            for (i in 0 until parcel.readInt()) {
                // readValue uses this class's loader and each element is cast to CodeLabel;
                // anything else in that slot throws ClassCastException.
                add(parcel.readValue(DataSourceFilter::class.java.classLoader) as CodeLabel)
            }
        }, parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes only the 0 flag with no value after it, which is why the reader must skip
        // the value read when it sees 0.
        if (filterId==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(filterId)
        }
        parcel.writeString(filterKey)
        parcel.writeString(filterType)
        parcel.writeString(filterLabel)
        // An empty list writes 1, 0 and comes back as an empty list, not as null.
        if (dataSourceIds==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(dataSourceIds.size)
            dataSourceIds.iterator().forEach {
                parcel.writeInt(it)
            }
        }
        if (filterRef==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(filterRef.size)
            filterRef.iterator().forEach {
                parcel.writeInt(it)
            }
        }
        parcel.writeString(filterCode)
        if (saveConfig==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // false is written as 1, 0 and true as 1, 1, keeping null distinct from false.
            parcel.writeInt(if (saveConfig) 1 else 0)
        }
        parcel.writeString(filterDefaultValue)
        if (filterMinCharacter==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(filterMinCharacter)
        }
        if (limit==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }
        parcel.writeString(key)
        parcel.writeString(appName)
        if (filterMarkColor==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(filterMarkColor)
        }
        // The local copy of the mutable property lets the compiler smart-cast it to non-null in
        // the branch below.
        val filterValue = filterValue
        if (filterValue==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(filterValue.size)
            filterValue.iterator().forEach {
                parcel.writeValue(it)
            }
        }
        // writeStringList accepts null and createStringArrayList returns null for it, so
        // historyFilter needs no flag of its own.
        parcel.writeStringList(historyFilter)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for the Android framework to find it when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<DataSourceFilter> {
        override fun createFromParcel(parcel: Parcel): DataSourceFilter {
            return DataSourceFilter(parcel)
        }

        override fun newArray(size: Int): Array<DataSourceFilter?> {
            return arrayOfNulls(size)
        }
    }

}
