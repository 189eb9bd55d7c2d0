/*
 * Holds one Epson printer's details as ten strings and lets them pass between Android components
 * through a Parcel. A Parcel stores values by position only, not by name, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package id.mit.ineom.m.android.core.model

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
    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order, so adding or moving a field means changing
     * createFromParcel in step.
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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpsonPrinterInfo> = object : Parcelable.Creator<EpsonPrinterInfo> {
            // The !! calls throw on a null read, and writeToParcel never writes null because every
            // field is a non-null String.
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

            override fun newArray(size: Int): Array<out EpsonPrinterInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
