/*
 * Holds one entry of an asset review, with optional detail rows and nested child entries, and
 * writes the whole tree into an Android Parcel. The writer emits the six strings, then the
 * details, the selection flag and the children. The creator reads them back in exactly that order,
 * so a field that is added or moved must change on both sides together. Children are handled by
 * recursion, so a parent's data holds every descendant in depth-first order.
 */
package id.mit.ineom.m.android.model.assetreview

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AssetReviewItem (
    @SerializedName("id") var id: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("subtitle") var subtitle: String? = null,
    @SerializedName("main_info") var mainInfo: String? = null,
    @SerializedName("sub_info") var subInfo: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("detail") var details: List<AssetDetail>? = null,
    @SerializedName("selected") var isSelected: Boolean? = false,
    @SerializedName("child_items") var child: ArrayList<AssetReviewItem>? = null,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(mainInfo)
        parcel.writeString(subInfo)
        parcel.writeString(type)
        // Nullable values are written as a presence flag followed by the content
        val details = details
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(details.size)
            for (detail in details) {
                detail.writeToParcel(parcel, flags)
            }
        }
        val isSelected = isSelected
        // There are three cases: null writes 0, false writes 1 then 0, and true writes 1 then 1.
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected) 1 else 0)
        }
        val child = child
        if (child == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(child.size)
            // Each child writes its own details and children before the next sibling starts. For a
            // parent with two children, where the first child has one child of its own, the order
            // is parent, first child, grandchild, second child.
            for (item in child) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetReviewItem> {
        override fun createFromParcel(parcel: Parcel): AssetReviewItem {
            val id = parcel.readString()
            val title = parcel.readString()
            val subtitle = parcel.readString()
            val mainInfo = parcel.readString()
            val subInfo = parcel.readString()
            val type = parcel.readString()
            val details: ArrayList<AssetDetail>?
            if (parcel.readInt() == 0) {
                details = null
            } else {
                val size = parcel.readInt()
                details = ArrayList(size)
                repeat(size) {
                    details.add(AssetDetail.CREATOR.createFromParcel(parcel))
                }
            }
            // The selection value is read only when the presence int is non-zero; otherwise the
            // result is null and no second int is consumed.
            val isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val child: ArrayList<AssetReviewItem>?
            if (parcel.readInt() == 0) {
                child = null
            } else {
                val size = parcel.readInt()
                child = ArrayList(size)
                repeat(size) {
                    child.add(AssetReviewItem.CREATOR.createFromParcel(parcel))
                }
            }
            return AssetReviewItem(id, title, subtitle, mainInfo, subInfo, type, details, isSelected, child)
        }

        override fun newArray(size: Int): Array<AssetReviewItem?> {
            return arrayOfNulls(size)
        }
    }
}
