/*
 * Wraps an ordered list of filters so the whole set can cross Parcel and Moshi boundaries as one
 * value. The parcel form is a count followed by each filter's own encoding, written back to back.
 * The creator reads the count, then decodes that many filters in sequence.
 */
package ticket.query

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi generates no adapter here; SelectionFilterAdapter reads and writes this type.
 */
@JsonClass(generateAdapter = false)
data class SelectionFilterList(val list: List<SelectionFilter>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        list.forEach { eachFilter ->
            eachFilter.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectionFilterList> = SelectionFilterListCreator()
    }

    class SelectionFilterListCreator : Parcelable.Creator<SelectionFilterList> {
        override fun createFromParcel(parcel: Parcel): SelectionFilterList {
            // A count of 0 yields an empty list; a count larger than the data present makes a
            // later read fail.
            val size = parcel.readInt()
            val list = ArrayList<SelectionFilter>(size).also {
                for (i in 0 until size) {
                    it.add(SelectionFilter.CREATOR.createFromParcel(parcel))
                }
            }
            return SelectionFilterList(list)
        }

        override fun newArray(size: Int): Array<SelectionFilterList?> {
            return arrayOfNulls(size)
        }
    }
}
