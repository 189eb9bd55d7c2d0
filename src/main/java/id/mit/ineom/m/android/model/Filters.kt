/*
 * Describes one filter (id, key, label, type and an optional list of FilterValue options) and
 * carries it across Parcels. Each option is written inline through its own writeToParcel and read
 * back with FilterValue.createFromParcel, so both classes' layouts must stay in step.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable

data class Filters(
        var id: String? = null,
        var key: String? = null,
        var label: String? = null,
        var type: String? = null,
        var value: ArrayList<FilterValue>? = null
        ): android.os.Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(key)
        dest.writeString(label)
        dest.writeString(type)
        // The list is written as flag 1, a count, then each option, while a null list writes only
        // 0, so an empty list (flag 1, count 0) stays distinct from null.
        value?.apply {
            dest.writeInt(1)
            dest.writeInt(this.size)
            this.forEach {fv ->
                fv.writeToParcel(dest,flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Filters> {

        override fun createFromParcel(parcel: Parcel): Filters {
            return Filters(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else {
                        parcel.readInt().run {
                            // The count serves as initial capacity, and the loop then reads
                            // exactly that many options; a count of 3 consumes three FilterValue
                            // records.
                            val value: ArrayList<FilterValue> = ArrayList(this)
                            for(i in 0 until(this)){
                                value.add(FilterValue.createFromParcel(parcel))
                            }
                            value
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<Filters?> {
            return arrayOfNulls(size)
        }

        const val TYPE_COMBO = "filter.type.chips"
        const val TYPE_CHIPS_FILTER = "filter.type.chips"
        const val TYPE_TEXT_FILTER = "filter.type.text"
    }


}
