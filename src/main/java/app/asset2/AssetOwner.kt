/*
 * Asset owner shown as a list item. Its code and name pass straight through, and its numeric id is
 * given as a decimal string, so 42 becomes "42".
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable
import app.result.ListItem

data class AssetOwner(
    val id: Int,
    val code: String,
    private val name: String
) : ListItem, Parcelable {

    override val itemCode: String
        get() = code

    override val itemId: String
        get() = id.toString()

    override val itemName: String
        get() = name

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order id, code, name must match createFromParcel. Both strings are non-null properties,
     * so the reader's non-null assertions hold.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AssetOwner> {

            override fun createFromParcel(parcel: Parcel): AssetOwner {
                return AssetOwner(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AssetOwner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
