/*
 * Holds a tag with id, name and color that Gson reads from either notificationtag_* or
 * discusstag_* keys, plus a selection flag. It passes through a Parcel as three strings and an
 * int.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName(value = "notificationtag_id",alternate= arrayOf("discusstag_id"))
    val id: String,
    @SerializedName(value = "notificationtag_name",alternate= arrayOf("discusstag_name"))
    val name: String,
    @SerializedName(value = "notificationtag_color",alternate= arrayOf("discusstag_color"))
    val color: String,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(color)
        // Stores selection as 1 or 0; createFromParcel treats any non-zero int as selected.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            // The !! reads expect the strings that writeToParcel writes from its non-null fields.
            return Tag(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }
}
