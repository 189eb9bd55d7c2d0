/*
 * Describes a menu entry by id, title text and a drawable resource int, plus a card colour and an
 * optional description set after construction, and sends it through an Android Parcel. Equality,
 * hashing and the string form use only id, title and drawable.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable

data class IneomMoreMenuItemBase(
    var id: Int,
    var title: String,
    var drawable: Int
) : Parcelable {

    private var key: String? = null

    var colorCard: Int = 0

    var desc: String? = null

    /**
     * Reads the five values in the order writeToParcel writes them: id, title, drawable, then
     * colorCard and desc in the body. The title is forced non-null because the primary constructor
     * needs a String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
        colorCard = parcel.readInt()
        desc = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(drawable)
        parcel.writeInt(colorCard)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IneomMoreMenuItemBase> {
        override fun createFromParcel(parcel: Parcel): IneomMoreMenuItemBase {
            return IneomMoreMenuItemBase(parcel)
        }

        override fun newArray(size: Int): Array<IneomMoreMenuItemBase?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Items that match on id, title and drawable count as equal whatever their colorCard or desc,
     * which keeps this consistent with hashCode.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is IneomMoreMenuItemBase) return false

        val that = o as IneomMoreMenuItemBase?

        if (id != that!!.id) return false
        return if (if (title != null) title != that.title else that.title != null) false else drawable == that.drawable

    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + drawable
        return result
    }

    override fun toString(): String {
        return "IneomMoreMenuItemBase(" +
                "id=" + id +
                ", title=" + title +
                ", drawable=" + drawable +
                ")"
    }
}
