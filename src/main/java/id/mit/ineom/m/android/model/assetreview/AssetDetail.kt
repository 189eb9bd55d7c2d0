/*
 * Holds one labelled field of an asset, with its Gson JSON keys, and moves it through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the same values in the same
 * order, because a Parcel is read back by position. Each attachment item is written and read by
 * AssetAttachment's own parcel code.
 */
package id.mit.ineom.m.android.model.assetreview

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AssetDetail (
    @SerializedName("field") var field: String? = null,
    @SerializedName("label") var label: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("visibility") var visibility: Boolean = true,
    @SerializedName("attachments") var attachment: List<AssetAttachment>? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field)
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(type)
        // The Boolean is stored as an int, 1 for true and 0 for false; reading treats any non-zero
        // int as true.
        parcel.writeInt(if (visibility) 1 else 0)
        // Presence flag, then the size and each item
        val attachment = attachment
        // An empty list writes 1 then 0 and reads back as an empty list, so it stays distinct from
        // null.
        if (attachment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachment.size)
            for (item in attachment) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetDetail> {
        override fun createFromParcel(parcel: Parcel): AssetDetail {
            val field = parcel.readString()
            val label = parcel.readString()
            val value = parcel.readString()
            val type = parcel.readString()
            val visibility = parcel.readInt() != 0
            val attachment: ArrayList<AssetAttachment>?
            if (parcel.readInt() == 0) {
                attachment = null
            } else {
                val size = parcel.readInt()
                attachment = ArrayList(size)
                // Items are read in the order they were written, and each one consumes its own
                // values before the next begins.
                repeat(size) {
                    attachment.add(AssetAttachment.CREATOR.createFromParcel(parcel))
                }
            }
            return AssetDetail(field, label, value, type, visibility, attachment)
        }

        override fun newArray(size: Int): Array<AssetDetail?> {
            return arrayOfNulls(size)
        }
    }
}
