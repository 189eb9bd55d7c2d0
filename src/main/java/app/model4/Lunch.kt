/*
 * Models a lunch entry with button state, display texts, a chosen part and site operator, and a
 * nested list of LunchData options, all mapped from JSON by Gson field names. Lunch and LunchData
 * are Parcelable: writeToParcel flattens each field into the Parcel in a fixed order, and the
 * matching creator reads them back in exactly that order. Nullable numbers, booleans and the list
 * carry a leading 0/1 presence flag, while nullable strings rely on Parcel's own null handling.
 * LunchData records are written inline inside the Lunch stream, so any layout change shifts every
 * field read after it.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a Lunch can be built with no arguments.
 */
data class Lunch(
    @SerializedName("button_editable") val buttonEditable: Boolean = false,
    @SerializedName("button_enable") val buttonEnable: Boolean = false,
    @SerializedName("button_title") val buttonTitle: String? = null,
    @SerializedName("data") private val lunchData: List<LunchData>? = emptyList(),
    @SerializedName("detail") private val detail: Boolean? = false,
    @SerializedName("maininfo") private val mainInfo: String? = null,
    @SerializedName("subinfo") private val subInfo: String? = null,
    @SerializedName("subtitle") private val subtitle: String? = null,
    @SerializedName("title") private val title: String? = null,
    @SerializedName("editable") private val editable: Boolean = false,
    @SerializedName("siteoperator_id") private val selectedSiteOperatorId: Int? = null,
    @SerializedName("part_id") private val selectedPartId: String? = null,
    @SerializedName("note") private val note: String? = null
) : Parcelable {

    class LunchCreator : Parcelable.Creator<Lunch> {
        override fun createFromParcel(parcel: Parcel): Lunch {
            val buttonEditable = parcel.readInt() != 0
            val buttonEnable = parcel.readInt() != 0
            val buttonTitle = parcel.readString()
            // This mirrors the write side. A 0 flag gives a null list. Otherwise a count follows,
            // and exactly that many LunchData records are read in place. For example, flag 1 then
            // size 2 reads two records.
            val lunchData = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val array = ArrayList<LunchData>(size)
                for (i in 0 until size)
                    array.add(LunchData.CREATOR.createFromParcel(parcel))
                array
            }
            // Two ints encode three states: 0 gives null, while 1 followed by 0 or 1 gives false
            // or true.
            val detail = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val mainInfo = parcel.readString()
            val subInfo = parcel.readString()
            val subtitle = parcel.readString()
            val title = parcel.readString()
            val editable = parcel.readInt() != 0
            // Flag 0 gives null; flag 1 is followed by the operator id itself.
            val selectedSiteOperatorId = if (parcel.readInt() == 0) null else parcel.readInt()
            val selectedPartId = parcel.readString()
            val note = parcel.readString()
            return Lunch(
                buttonEditable, buttonEnable, buttonTitle, lunchData, detail, mainInfo, subInfo,
                subtitle, title, editable, selectedSiteOperatorId, selectedPartId, note
            )
        }

        override fun newArray(size: Int): Array<Lunch?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (buttonEditable) 1 else 0)
        dest.writeInt(if (buttonEnable) 1 else 0)
        dest.writeString(buttonTitle)
        // A null list and an empty list stay distinct: null writes only 0, while an empty list
        // writes 1 and then size 0.
        if (lunchData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lunchData.size)
            for (data in lunchData) {
                // Each record writes its own fields straight into this Parcel, with no length
                // prefix, so the reader must consume them with LunchData.CREATOR in the same
                // order.
                data.writeToParcel(dest, flags)
            }
        }
        if (detail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (detail) 1 else 0)
        }
        dest.writeString(mainInfo)
        dest.writeString(subInfo)
        dest.writeString(subtitle)
        dest.writeString(title)
        dest.writeInt(if (editable) 1 else 0)
        if (selectedSiteOperatorId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selectedSiteOperatorId)
        }
        dest.writeString(selectedPartId)
        dest.writeString(note)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lunch> = LunchCreator()
    }

    /**
     * Represents a selectable part option. The selected flag is mutable and has no SerializedName,
     * and it is parcelled as a 0/1 int so the selection survives a round trip.
     */
    data class LunchData(
        @SerializedName("path") private val image: String? = null,
        @SerializedName("part_code") private val partCode: String? = null,
        @SerializedName("part_id") private val partId: String? = null,
        @SerializedName("part_name") private val partName: String? = null,
        @SerializedName("props") private val props: List<String>? = emptyList(),
        @SerializedName("type") private val type: String? = null,
        private var selected: Boolean = false
    ) : Parcelable {

        class LunchDataCreator : Parcelable.Creator<LunchData> {
            override fun createFromParcel(parcel: Parcel): LunchData {
                // Reads values in the order writeToParcel writes them. props comes back through
                // createStringArrayList, which returns null when writeStringList was given null.
                return LunchData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) false else true
                )
            }

            override fun newArray(size: Int): Array<LunchData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(image)
            dest.writeString(partCode)
            dest.writeString(partId)
            dest.writeString(partName)
            dest.writeStringList(props)
            dest.writeString(type)
            dest.writeInt(if (selected) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LunchData> = LunchDataCreator()
        }
    }
}
