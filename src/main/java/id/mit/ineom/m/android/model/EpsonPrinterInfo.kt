/*
 * Carries one printer's descriptive fields, all non-null strings, across Android Parcels, and the
 * write and read sides must keep the same ten-field order because a Parcel holds only a sequence
 * of values.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EpsonPrinterInfo(
    val name: String,
    val product: String,
    val usbmdl: String,
    val host: String,
    val port: String,
    val type: String,
    val domain: String,
    val macAddress: String,
    val deviceClass: String,
    val deviceStatus: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the ten strings in constructor order, so adding or reordering a property means
     * changing createFromParcel to match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(product)
        dest.writeString(usbmdl)
        dest.writeString(host)
        dest.writeString(port)
        dest.writeString(type)
        dest.writeString(domain)
        dest.writeString(macAddress)
        dest.writeString(deviceClass)
        dest.writeString(deviceStatus)
    }

    /**
     * Named CREATOR so the class exposes the static CREATOR field the Parcelable framework looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<EpsonPrinterInfo> {
        /**
         * Reads back in write order, and a null string in the parcel throws at a !! instead of
         * giving a partly empty object.
         */
        override fun createFromParcel(parcel: Parcel): EpsonPrinterInfo {
            return EpsonPrinterInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EpsonPrinterInfo?> {
            return arrayOfNulls(size)
        }
    }
}
