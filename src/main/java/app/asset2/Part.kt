/*
 * Describes a catalog part with its kind, brand, optional taxonomy and physical group, usable as a
 * list item and sendable in a Parcel. Writing and reading walk the same sequence of fields, with
 * the nested objects written inline.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable
import app.result.ListItem

data class Part(
    val id: Int,
    val code: String,
    val name: String,
    val detail: String?,
    val neFlag: NeFlag,
    val brandName: String,
    val taxonomy: DelimitedStringList?,
    val physicalGroup: AssetPhysicalGroup2,
) : Parcelable, ListItem {
    override val itemCode: String
        get() = code
    override val itemId: String
        get() = id.toString()
    override val itemName: String
        get() = name

    /** The part's kind (NE or EQP), shown as a badge beside its code. */
    val label: String
        get() = neFlag.name

    companion object CREATOR : Parcelable.Creator<Part> {
        override fun createFromParcel(parcel: Parcel): Part = Part(parcel)
        override fun newArray(size: Int): Array<Part?> = arrayOfNulls(size)
    }

    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        code = parcel.readString()!!,
        name = parcel.readString()!!,
        detail = parcel.readString(),
        neFlag = NeFlag.valueOf(parcel.readString()!!),
        brandName = parcel.readString()!!,
        // A leading 0/1 marker tells whether a taxonomy follows
        taxonomy = if (parcel.readInt() != 0) DelimitedStringList.CREATOR.createFromParcel(parcel) else null,
        physicalGroup = AssetPhysicalGroup2.CREATOR.createFromParcel(parcel),
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(detail)
        dest.writeString(neFlag.name)
        dest.writeString(brandName)
        // With a null taxonomy the parcel holds just an int 0 after brandName, then the physical
        // group. Otherwise it holds 1, then the list's fields.
        taxonomy?.also {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        physicalGroup.writeToParcel(dest, flags)
    }
}
