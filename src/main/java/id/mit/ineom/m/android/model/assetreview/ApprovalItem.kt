/*
 * Groups approval asset rows under one name and parcels them for passing between Android
 * components. The parcel holds the group string, then a 0/1 flag for data. A nonzero flag is
 * followed by the count and each ApprovalAssetList in its own recursive encoding, so the read
 * order in CREATOR must mirror writeToParcel.
 */
package id.mit.ineom.m.android.model.assetreview

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Class for approval data to be displayed in UI
 * @param group Specific category name
 * @param data List of asset information
 */
data class ApprovalItem(
    @SerializedName(value = "name") var group: String?,
    @SerializedName(value = "value") var data: List<ApprovalAssetList>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApprovalItem> = object : Parcelable.Creator<ApprovalItem> {
            override fun createFromParcel(input: Parcel) = ApprovalItem(
                group = input.readString(),
                data = when (input.readInt()) {
                    0 -> null
                    else -> ArrayList<ApprovalAssetList>().also {
                        // The count is read once, when the range is built. Each createFromParcel
                        // call consumes one full asset, including its nested lists, before the
                        // next asset starts.
                        for (i in 0 until input.readInt())
                            it.add(ApprovalAssetList.CREATOR.createFromParcel(input))
                    }
                }
            )

            override fun newArray(size: Int): Array<ApprovalItem?> =
                arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(group)
        // A null list writes only 0. A list of three assets writes 1, 3, then the three assets in
        // sequence.
        if (data == null) writeInt(0) else data!!.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { asset -> asset.writeToParcel(this, flags) }
        }
    }
}
