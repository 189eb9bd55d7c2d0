/*
 * Carries a hierarchical asset's id, code, name and list of asset ids across Android Parcel
 * boundaries. writeToParcel and CREATOR.createFromParcel must agree on the field order: id, code,
 * name, then a count followed by that many ints.
 */
package id.mit.ineom.m.android.core.model.asset

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class HierarchicalAssetSummary(
    val id: Int,
    val code: String,
    val name: String,
    val assetIds: List<Int>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
        // The size goes before the ids so the reader knows how many ints to consume.
        parcel.writeInt(assetIds.size)
        for (id in assetIds) {
            parcel.writeInt(id)
        }
    }

    companion object CREATOR: Parcelable.Creator<HierarchicalAssetSummary> {
        override fun createFromParcel(parcel: Parcel): HierarchicalAssetSummary {
            val id = parcel.readInt()
            val code = parcel.readString()!!
            val name = parcel.readString()!!
            val assetCount = parcel.readInt()
            // Presizes the list to the stored count; a count of zero yields an empty list and the
            // loop below does not run.
            val assetIds = ArrayList<Int>(assetCount)
            for (i in 0 until assetCount) {
                assetIds.add(parcel.readInt())
            }
            return HierarchicalAssetSummary(id, code, name, assetIds)
        }

        override fun newArray(size: Int): Array<HierarchicalAssetSummary?> = arrayOfNulls(size)
    }
}
