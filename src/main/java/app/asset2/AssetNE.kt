/*
 * Network-element list entry that shows neID as its code, id and name alike. It parcels itself by
 * hand, including an optional nested list of further entries.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable
import app.result.ListItem

data class AssetNE(
    val sequence: String,
    val neID: String,
    val selected: Boolean,
    val existingNE: List<AssetNE>?
) : ListItem, Parcelable {

    override val itemCode: String
        get() = neID

    override val itemId: String
        get() = neID

    override val itemName: String
        get() = neID

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: sequence, neID, selected as 1 or 0, then a presence flag. The flag is 0 for a null
     * list, or 1 followed by the size and each entry written inline. Example: two nested entries
     * give 1, 2 and two full records, each with its own flag. An empty list gives 1, 0, so null
     * and empty stay distinct.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sequence)
        dest.writeString(neID)
        dest.writeInt(if (selected) 1 else 0)
        if (existingNE == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(existingNE.size)
            // Entries are written directly rather than through writeParcelable, so no class name
            // precedes them and only this CREATOR can read them back.
            for (ne in existingNE) {
                ne.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AssetNE> = object : Parcelable.Creator<AssetNE> {
            override fun createFromParcel(parcel: Parcel): AssetNE {
                val sequence = parcel.readString()
                val neID = parcel.readString()
                val selected = parcel.readInt() != 0
                // Mirrors the writer: the flag decides between null and a list, and this same
                // creator reads each nested entry recursively.
                val existing = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val newList = ArrayList<AssetNE>(size)
                    repeat(size) {
                        newList.add(AssetNE.CREATOR.createFromParcel(parcel))
                    }
                    newList
                }
                return AssetNE(sequence!!, neID!!, selected, existing)
            }

            override fun newArray(size: Int): Array<AssetNE?> {
                return arrayOfNulls(size)
            }
        }
    }
}
