/*
 * Asset group of a given AssetGroupType, shown as a list item with its id as a decimal string and
 * parcelled field by field.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable
import app.result.ListItem

data class AssetPhysicalGroup2(
    val id: Int,
    val name: String,
    private val code: String,
    private val type: AssetGroupType
) : Parcelable, ListItem {

    override val itemCode: String
        get() = code

    override val itemId: String
        get() = id.toString()

    override val itemName: String
        get() = name

    /**
     * Replaces the data-class output with one labelled AssetPhysicalGroup that lists all four
     * fields.
     */
    override fun toString(): String {
        return "AssetPhysicalGroup(id=$id, name=$name, code=$code, type=$type)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(code)
        // The enum is written by its constant name. createFromParcel restores it with valueOf,
        // which throws IllegalArgumentException for a name that matches no constant.
        dest.writeString(type.name)
    }

    companion object {

        @JvmField
        val CREATOR = AssetPhysicalGroupCreator()
    }

    class AssetPhysicalGroupCreator : Parcelable.Creator<AssetPhysicalGroup2> {
        /**
         * Reads id, name, code and type in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): AssetPhysicalGroup2 {
            return AssetPhysicalGroup2(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                AssetGroupType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AssetPhysicalGroup2?> {
            return arrayOfNulls(size)
        }
    }
}
