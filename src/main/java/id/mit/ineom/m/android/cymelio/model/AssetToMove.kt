/*
 * Carries one asset chosen for a move between Android components as a Parcelable data class.
 * Equality and hashing come from the data class, and the parcel format is hand-written and read
 * back by the nested Creator exposed through CREATOR.
 */
package id.mit.ineom.m.android.cymelio.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AssetToMove(
    val id: Int,
    val name: String,
    val barcodeNumber: String,
    val source: String,
    val tabGroup: String?,
    val isParentItem: Boolean,
    val forceChild: Boolean = false
) : Parcelable {

    /**
     * Field order here must match the argument order in createFromParcel; both Booleans are
     * written as ints, 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(barcodeNumber)
        dest.writeString(source)
        dest.writeString(tabGroup)
        dest.writeInt(if (isParentItem) 1 else 0)
        dest.writeInt(if (forceChild) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class AssetToMoveCreator : Parcelable.Creator<AssetToMove> {
        override fun createFromParcel(parcel: Parcel): AssetToMove {
            // name, barcodeNumber and source are asserted non-null and throw if the parcel holds
            // null there; only tabGroup may come back null.
            return AssetToMove(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AssetToMove?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetToMove> = AssetToMoveCreator()
    }
}
