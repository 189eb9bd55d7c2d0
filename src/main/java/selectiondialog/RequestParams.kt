/*
 * Carries optional string parameters and an optional filter list through a Parcel. Each field is
 * written as an int flag, 0 for null and 1 for present, followed by its content; the parcel
 * constructor reads in the same order, so the writer and reader must change together. The map is
 * written as its size and then key and value string pairs.
 */
package selectiondialog

import android.os.Parcel
import android.os.Parcelable
import ticket.query.SelectionFilterList

data class RequestParams(
    val stringParams: Map<String, String>? = null,
    val filterParams: SelectionFilterList? = null
) : Parcelable {

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // LinkedHashMap keeps the written entry order; the map is built with nullable types
            // because readString can return null, then cast unchecked.
            LinkedHashMap<String?, String?>(size).also { map ->
                repeat(size) {
                    map[parcel.readString()] = parcel.readString()
                }
            } as Map<String, String>
        },
        if (parcel.readInt() != 0) {
            // After a non-zero flag, the filter list reads its own content through its CREATOR,
            // matching writeToParcel below.
            SelectionFilterList.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (stringParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stringParams.size)
            // Example: {"a" to "1"} writes 1, 1, "a", "1", followed by the filter flag.
            stringParams.entries.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }

        if (filterParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            filterParams.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "RequestParams(stringParams=$stringParams, filterParams=$filterParams)"
    }

    companion object CREATOR : Parcelable.Creator<RequestParams> {
        override fun createFromParcel(parcel: Parcel): RequestParams {
            return RequestParams(parcel)
        }

        override fun newArray(size: Int): Array<RequestParams?> {
            return arrayOfNulls(size)
        }
    }
}
