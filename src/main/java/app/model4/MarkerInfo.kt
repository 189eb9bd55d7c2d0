/*
 * Describes a marker's popup: an optional title and subtitle over a required list of key-value
 * entries. It is parcelable, and its equality covers all three fields. Because the content list
 * can never be null, its parcel form has no presence flag, unlike the sibling classes.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarkerInfo(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("content")
    val content: ArrayList<CommonKeyAndValue>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkerInfo> = MarkerInfoCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * This compares the same three fields a generated data class would, so the hand-written
     * version changes nothing about equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkerInfo) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        return result
    }

    /**
     * Only the size and then the items are written for content. For example, an empty list writes
     * just 0 and reads back as an empty list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
        writeString(subtitle)
        writeInt(content.size)
        content.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class MarkerInfoCreator : Parcelable.Creator<MarkerInfo> {
        override fun createFromParcel(parcel: Parcel): MarkerInfo = parcel.run {
            val title = readString()
            val subtitle = readString()
            // Inside this block, readInt still resolves against the parcel receiver from the
            // enclosing run.
            val content = kotlin.run {
                val count = readInt()
                ArrayList<CommonKeyAndValue>(count).apply {
                    repeat(count) { add(CommonKeyAndValue.CREATOR.createFromParcel(parcel)) }
                }
            }
            MarkerInfo(title, subtitle, content)
        }

        override fun newArray(size: Int): Array<MarkerInfo?> = arrayOfNulls(size)

    }
}
