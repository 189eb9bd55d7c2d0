/*
 * Holds one page of WorkInfo2 items with a total count, decoded from JSON by Moshi and passed
 * between Android components as a Parcelable.
 */
package id.mit.cts.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.ticket2.WorkInfo2

@JsonClass(generateAdapter = true)
data class WorkInfoPage(
    @Json(name = "total") val total: Int,
    @Json(name = "data") val data: List<WorkInfo2>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The layout is total, then list size, then each item's own parcel data, and createFromParcel
     * must read in exactly this order; for two items: total, 2, item one, item two.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeInt(data.size)
        data.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<WorkInfoPage> {
        override fun createFromParcel(parcel: Parcel): WorkInfoPage {
            return WorkInfoPage(
                total = parcel.readInt(),
                data = parcel.let {
                    val size = it.readInt()
                    val list: MutableList<WorkInfo2> = mutableListOf()
                    repeat(size) {
                        // Each item reads from the same parcel, continuing where the previous one
                        // stopped.
                        list.add(WorkInfo2.CREATOR.createFromParcel(parcel))
                    }

                    list
                }
            )
        }

        override fun newArray(size: Int): Array<WorkInfoPage?> {
            return arrayOfNulls(size)
        }
    }
}
