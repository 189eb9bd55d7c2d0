/*
 * Holds one expandable-list row from JSON (key, label, value, type, colours as strings and an
 * optional style list) and copies it through a Parcel: six strings in declaration order, then a
 * flagged, counted list of GeneralListStyle.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class GeneralExpandableListChild(
    @SerializedName("key")
    val key : String? = null,
    @SerializedName("label")
    var label : String? = null,
    @SerializedName("value")
    var value : String? = null,
    @SerializedName("type")
    val type : String? = null,
    @SerializedName("bg_color")
    val bgColor : String? = null,
    @SerializedName("text_color")
    val textColor : String? = null,
    @SerializedName("style")
    val styles:ArrayList<GeneralListStyle>? = null
):Parcelable{
    companion object CREATOR : Parcelable.Creator<GeneralExpandableListChild> {
        override fun createFromParcel(parcel: Parcel): GeneralExpandableListChild {
            return GeneralExpandableListChild(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else {
                    val stylesSize = parcel.readInt()
                    ArrayList<GeneralListStyle>(stylesSize).also {
                        for (i in 0 until stylesSize) {
                            // Each style is rebuilt with the creator that parcelableCreator finds,
                            // so GeneralListStyle must provide a creator that reads exactly what
                            // its writeToParcel writes.
                            it.add(parcelableCreator<GeneralListStyle>().createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GeneralExpandableListChild?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(destination: Parcel, flags: Int) {
        // The six strings must stay in this order, because the reader passes them to the
        // constructor by position.
        destination.writeString(key)
        destination.writeString(label)
        destination.writeString(value)
        destination.writeString(type)
        destination.writeString(bgColor)
        destination.writeString(textColor)
        // Styles are written last as a presence flag and then a size; an empty list is written as
        // 1, 0 and comes back as an empty list rather than null.
        if(styles == null) destination.writeInt(0) else {
            destination.writeInt(1)
            destination.writeInt(styles.size)
            styles.forEach { it.writeToParcel(destination, flags) }
        }
    }

}
