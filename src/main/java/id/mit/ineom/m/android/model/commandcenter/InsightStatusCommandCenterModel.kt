/*
 * Holds one insight status entry and lets Android pass it through a Parcel. Ids, audit fields,
 * code, color, name, order and flags are all written by writeToParcel in constructor order, with
 * booleans stored as ints. The private Parcel constructor, reached through CREATOR, reads them
 * back in exactly that order. isEnabled and isDispatchAbleByCurrentUser are var, so they can
 * change after construction, and their values at write time are what get parcelled.
 */
package id.mit.ineom.m.android.model.commandcenter

import android.os.Parcel
import android.os.Parcelable

data class InsightStatusCommandCenterModel(
        val parentId: String,
        val rootId: String,
        val rowActive: Int,
        val updatedBy: String,
        val updatedDate: String,
        val statusCode: String,
        val statusColor: String,
        val statusId: Int,
        val isDisplayed: Boolean,
        val statusName: String,
        val statusOrder: Int,
        val asFilterEnabled: Boolean, var isEnabled: Boolean,
        var isDispatchAbleByCurrentUser:Boolean = false
) : Parcelable {

    /**
     * Each read mirrors one write: a nonzero int becomes true, and a null string fails at !! with
     * a NullPointerException.
     */
    private constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt() != 0,
            source.readString()!!,
            source.readInt(),
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, parentFlags: Int) {
        dest.let {
            it.writeString(parentId)
            it.writeString(rootId)
            it.writeInt(rowActive)
            it.writeString(updatedBy)
            it.writeString(updatedDate)
            it.writeString(statusCode)
            it.writeString(statusColor)
            it.writeInt(statusId)
            // Booleans go out as 1 for true and 0 for false, which the reader turns back with !=
            // 0.
            it.writeInt((if (isDisplayed) 1 else 0))
            it.writeString(statusName)
            it.writeInt(statusOrder)
            it.writeInt(if (asFilterEnabled) 1 else 0)
            it.writeInt(if (isEnabled) 1 else 0)
            // This last write pairs with the last read, so any new field must be added at the same
            // position on both sides.
            it.writeInt(if (isDispatchAbleByCurrentUser) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsightStatusCommandCenterModel> = object : Parcelable.Creator<InsightStatusCommandCenterModel>{
            override fun createFromParcel(parcel: Parcel): InsightStatusCommandCenterModel {
                return InsightStatusCommandCenterModel(parcel)
            }

            override fun newArray(childSize: Int): Array<InsightStatusCommandCenterModel?> {
                // Returns an array of nulls that the framework fills when it reads a parcelled
                // array.
                return arrayOfNulls(childSize)
            }
        }
    }
}
