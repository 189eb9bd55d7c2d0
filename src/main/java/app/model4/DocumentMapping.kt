/*
 * Describes one application document mapping, parsed by Gson from prefixed JSON keys, including
 * its nested DataSourceFilter list, and moves it through an Android Parcel. writeToParcel and the
 * Parcel constructor must agree field for field: the int id, then four strings, then the filter
 * list. Each nullable non-string value is preceded by a 0/1 presence flag.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentMapping(
    @SerializedName("applicationdocumentmapping_id")
    val id: Int? = null,

    @SerializedName("applicationdocumentmapping_code")
    val code: String? = null,

    @SerializedName("applicationdocumentmapping_name")
    val name: String? = null,

    @SerializedName("applicationdocumentmapping_iconurl")
    val iconUrl: String? = null,

    @SerializedName("applicationpackagetype_code")
    val packageType: String? = null,

    @SerializedName("applicationdocumentmapping_filters")
    val filterData: ArrayList<DataSourceFilter>? = null
): Parcelable {
    /**
     * Reads the fields in writeToParcel's order. Reading any field out of place shifts every later
     * read.
     */
    constructor(parcel: Parcel) : this(
        // presence flag, then the value
        if(parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.let {
            // A nonzero flag means a size follows, then that many DataSourceFilter entries read in
            // place by its CREATOR. For example, flag 1 and size 2 read two filters.
            if(it.readInt() != 0) {
                val listSize = it.readInt()
                val list = ArrayList<DataSourceFilter>(listSize)
                for(i in 0 until listSize)
                    list.add(DataSourceFilter.CREATOR.createFromParcel(it))
                list
            } else null
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeInt cannot carry null, so a null id is written as a lone 0, and a present id as 1
        // followed by the value.
        if(id == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(id)
        }

        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(iconUrl)
        dest.writeString(packageType)

        if(filterData == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The count goes first because each filter writes itself inline, and the reader needs
            // the count to know how many to read back.
            dest.writeInt(filterData.size)
            for(filter in filterData)
                filter.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<DocumentMapping> {
        override fun createFromParcel(parcel: Parcel) = DocumentMapping(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DocumentMapping>(size)
    }
}
