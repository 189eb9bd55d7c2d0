package id.mit.cts.data

import android.os.Parcel
import android.os.Parcelable
import app.ticket2.Item

/**
 * A root-cause category of a ticket (four levels per ticket), picked from the lookup by its code.
 */
data class RootCauseCategory(
    val code: String,
    val name: String
) : Item {

    override val itemId: String
        get() = code

    override val itemCode: String
        get() = code

    override val itemName: String
        get() = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<RootCauseCategory> {
        override fun createFromParcel(parcel: Parcel): RootCauseCategory =
            RootCauseCategory(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<RootCauseCategory?> = arrayOfNulls(size)
    }
}
