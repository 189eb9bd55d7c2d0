package app.repository2

import android.os.Parcel
import android.os.Parcelable

/**
 * The objective (programme plan) of a warehouse task, by id and name.
 */
data class WarehouseTaskObjective(val id: Int, val name: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WarehouseTaskObjective> {
        override fun createFromParcel(parcel: Parcel): WarehouseTaskObjective =
            WarehouseTaskObjective(parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int): Array<WarehouseTaskObjective?> = arrayOfNulls(size)
    }
}
