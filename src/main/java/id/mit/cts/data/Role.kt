package id.mit.cts.data

import android.os.Parcel
import android.os.Parcelable
import app.ticket2.Item

/**
 * A user role (creator, assignee, coordinator of a ticket), with its full and short name.
 */
data class Role(
    val id: Int,
    val fullName: String,
    val shortName: String
) : Item {

    override val itemId: String
        get() = id.toString()

    override val itemCode: String
        get() = shortName

    override val itemName: String
        get() = fullName

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(fullName)
        dest.writeString(shortName)
    }

    companion object CREATOR : Parcelable.Creator<Role> {
        override fun createFromParcel(parcel: Parcel): Role =
            Role(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Role?> = arrayOfNulls(size)
    }
}
