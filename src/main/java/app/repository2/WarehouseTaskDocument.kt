package app.repository2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One document category of a warehouse task ("whtaskdoclist"). Shown by name in spinners; the id
 * names the upload part ("doc_" + id).
 */
@Keep
data class WarehouseTaskDocument(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order (id, name) must match the read order in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    override fun toString(): String = name.orEmpty()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WarehouseTaskDocument> {
            override fun createFromParcel(parcel: Parcel): WarehouseTaskDocument =
                WarehouseTaskDocument(parcel.readInt(), parcel.readString())

            override fun newArray(size: Int): Array<WarehouseTaskDocument?> = arrayOfNulls(size)
        }
    }
}
