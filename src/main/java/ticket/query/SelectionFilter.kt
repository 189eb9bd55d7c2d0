/*
 * Carries one query condition (a property, an operator and either a single value or nested child
 * conditions) and flattens it into an Android Parcel and back. writeToParcel emits the fields in a
 * fixed order, with a 0/1 presence flag ahead of the int, map and children blocks. The nested
 * creator reads them back in exactly that order and recurses for children. Any change to the field
 * order on one side must be mirrored on the other.
 */
package ticket.query

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable supported query filter
 */
data class SelectionFilter(
    val property: String,
    val operator: SelectionOperator,
    internal var stringValue: String? = null,
    internal var intValue: Int? = null,
    internal var listValue: List<String>? = null,
    internal val mapValue: Map<String, String>? = null,
    internal var children: List<SelectionFilter>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(property)
        dest.writeString(operator.name)
        dest.writeString(stringValue)

        // The flag lets a null int be told apart from a stored one: intValue 5 writes 1 then 5,
        // while null writes only 0.
        intValue?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeStringList(listValue)

        // After the flag and the entry count, each entry is written as a key string followed by a
        // value string, in iteration order.
        mapValue?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            mapValue.forEach { entry ->
                dest.writeString(entry.key)
                dest.writeString(entry.value)
            }
        } ?: dest.writeInt(0)

        // Each child is written inline by recursion, so a reader must consume one child completely
        // before the next one starts.
        children?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { child ->
                child.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectionFilter> = SelectionFilterCreator()
    }

    class SelectionFilterCreator : Parcelable.Creator<SelectionFilter> {
        override fun createFromParcel(parcel: Parcel): SelectionFilter {
            val property = parcel.readString()!!
            // valueOf throws if the stored name matches no SelectionOperator constant.
            val operator = SelectionOperator.valueOf(parcel.readString()!!)
            val stringValue = parcel.readString()
            val intValue = if (parcel.readInt() == 0)
                null
            else
                parcel.readInt()

            // createStringArrayList returns null when writeStringList was given null, so listValue
            // needs no separate flag.
            val listValue = parcel.createStringArrayList()

            val mapValue = if (parcel.readInt() == 0)
                null
            else {
                parcel.readInt().let {
                    // LinkedHashMap keeps the written entry order, and the pre-sized capacity
                    // avoids rehashing.
                    val map = LinkedHashMap<String, String>(it)
                    for (i in 0 until it) {
                        map[parcel.readString()!!] = parcel.readString()!!
                    }
                    map
                }
            }

            val children = if (parcel.readInt() == 0)
                null
            else {
                val size = parcel.readInt()
                (0 until size).mapTo(ArrayList(size)) {
                    SelectionFilter.CREATOR.createFromParcel(parcel)
                }
            }

            return SelectionFilter(
                property,
                operator,
                stringValue,
                intValue,
                listValue,
                mapValue,
                children
            )
        }

        override fun newArray(size: Int): Array<SelectionFilter?> {
            return arrayOfNulls(size)
        }
    }
}
