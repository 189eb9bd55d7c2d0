/*
 * Holds a named group of GeneralDetailListParent entries, which Gson maps from "name" and "data".
 * writeToParcel writes the name, then a presence flag, then the list count and each entry inline.
 * createFromParcel mirrors that sequence and hands each entry to GeneralDetailListParent.CREATOR,
 * so both sides and that class's layout must stay in step.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GeneralDetailListGroup(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("data")
    val data: ArrayList<GeneralDetailListParent>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            // The list is prefixed with a 0/1 presence flag and its size
            val items = data
            if (items == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(items.size)
                for (item in items) {
                    item.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeneralDetailListGroup> {
        override fun createFromParcel(parcel: Parcel): GeneralDetailListGroup {
            val name = parcel.readString()
            val data: ArrayList<GeneralDetailListParent>?
            if (parcel.readInt() == 0) {
                data = null
            } else {
                val size = parcel.readInt()
                data = ArrayList(size)
                var i = 0
                while (i != size) {
                    data.add(GeneralDetailListParent.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return GeneralDetailListGroup(name, data)
        }

        override fun newArray(size: Int): Array<GeneralDetailListGroup?> {
            return arrayOfNulls(size)
        }
    }


}
