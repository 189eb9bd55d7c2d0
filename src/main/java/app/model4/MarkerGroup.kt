/*
 * Groups map markers under a key with an icon size and an optional trigger flag. The same group
 * can be written to and rebuilt from a Parcel. The writer and the creator must agree on one field
 * order and one null encoding.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarkerGroup(
    @SerializedName("key")
    val key: String?,
    @SerializedName("icon_size")
    val iconSize: String,
    @SerializedName("button_trigger")
    val customTrigger: Boolean?,
    @SerializedName("data")
    val markerList: List<MapMarker2>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkerGroup> = MarkerGroupCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * The nullable trigger takes two ints: the first for presence and the second for its value. So
     * null writes 0, true writes 1 then 1, and false writes 1 then 0. The marker list uses the
     * same presence flag, then its size, then each marker inline.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(key)
        writeString(iconSize)
        if (customTrigger == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (customTrigger) 1 else 0)
        }
        if (markerList == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(markerList.size)
            markerList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class MarkerGroupCreator : Parcelable.Creator<MarkerGroup> {
        override fun createFromParcel(parcel: Parcel): MarkerGroup = parcel.run {
            val key = readString()
            val iconSize = readString()
            // On a 0 flag, the value int is never read, which matches the writer skipping it.
            val customTrigger = if (readInt() == 0) null else readInt() != 0
            val markerList = if (readInt() != 0) {
                val count = readInt()
                ArrayList<MapMarker2>(count).apply {
                    repeat(count) { add(MapMarker2.CREATOR.createFromParcel(parcel)) }
                }
            } else null
            MarkerGroup(
                key = key,
                iconSize = iconSize!!,
                customTrigger = customTrigger,
                markerList = markerList
            )
        }

        override fun newArray(size: Int): Array<MarkerGroup?> = arrayOfNulls(size)

    }
}
