/*
 * Models an expandable list group with title, subtitle and child rows, plus mutable UI state for
 * expansion and background colour; all five fields are parceled in declaration order and read back
 * in the same sequence by the companion creator.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GeneralDetailListParent(
    @SerializedName("title")
    val title : String? = null,
    @SerializedName("subtitle")
    val subtitle : String? = null,
    @SerializedName("data")
    val data : ArrayList<GeneralDetailListChild>? = null,
        var isExpanded : Boolean = false,
        var bgColor : Int ?= null
):Parcelable{
    companion object CREATOR : Parcelable.Creator<GeneralDetailListParent> {
        override fun createFromParcel(parcel: Parcel): GeneralDetailListParent {
            return GeneralDetailListParent(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else {
                    val dataSize = parcel.readInt()
                    ArrayList<GeneralDetailListChild>(dataSize).also {
                        for (i in 0 until dataSize) {
                            it.add(GeneralDetailListChild.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GeneralDetailListParent?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(destination: Parcel, flags: Int) {
        destination.writeString(title)
        destination.writeString(subtitle)
        if(data == null) destination.writeInt(0) else {
            destination.writeInt(1)
            destination.writeInt(data.size)
            data.forEach { it.writeToParcel(destination, flags) }
        }
        destination.writeInt(if(isExpanded) 1 else 0)
        // Copying the mutable property into a local lets Kotlin smart-cast it to a non-null Int
        // for writeInt.
        val color = bgColor
        if(color == null) destination.writeInt(0) else {
            destination.writeInt(1)
            destination.writeInt(color)
        }
    }

    override fun describeContents() = 0
}
