/*
 * Carries one point of a meeting's minutes, with an id, title, type, date, pic and a mutable done
 * flag, between Android components as a Parcel. createFromParcel reads the five strings and the
 * flag in the same order that writeToParcel writes them.
 */
package id.mit.ineom.m.android.model.emom

import android.os.Parcel
import android.os.Parcelable

data class EMomPoint(
    val id: String? = null,

    val title: String? = null,

    val type: String? = null,

    val date: String? = null,

    val pic: String? = null,

    var isDone: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(title)
            writeString(type)
            writeString(date)
            writeString(pic)
            // The boolean travels as an int, and the reader treats any non-zero value as true.
            writeInt(if (isDone) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EMomPoint> {
        override fun createFromParcel(parcel: Parcel): EMomPoint {
            return EMomPoint(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EMomPoint?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, where the framework finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EMomPoint> = Creator()
    }
}
