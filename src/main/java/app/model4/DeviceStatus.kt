/*
 * Carries the JSON fields device_name, essid and three icon values as immutable strings, and
 * parcels them as five strings written and read in the same order. equals and hashCode both cover
 * all five fields, and toString lists them.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each property is a val holding a String, so an instance's hash cannot change after construction.
 */
class DeviceStatus(
    @SerializedName("device_name")
    val deviceName: String? = null,
    @SerializedName("essid")
    val eSsid: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("icon_connectionstatus")
    val iconConnectionStatus: String? = null,
    @SerializedName("icon_dark")
    val iconDark: String? = null
) : Parcelable {

    @Suppress("UNREACHABLE_CODE")
    override fun equals(other: Any?): Boolean {
        // Any argument that is not a DeviceStatus, including null, returns false. Fields are
        // compared in declaration order, and the first mismatch ends the check.
        when (other) {
            is DeviceStatus -> {
                if (deviceName != other.deviceName) return false
                if (eSsid != other.eSsid) return false
                if (icon != other.icon) return false
                if (iconConnectionStatus != other.iconConnectionStatus) return false
                if (iconDark != other.iconDark) return false

                return true
            }

            else -> return false
        }
    }

    override fun describeContents(): Int = 0

    override fun hashCode(): Int {
        var result = deviceName.hashCode()
        result = 31 * result + eSsid.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + iconConnectionStatus.hashCode()
        result = 31 * result + iconDark.hashCode()
        return result
    }

    override fun toString(): String =
        "DeviceStatus(deviceName=$deviceName, eSsid=$eSsid, icon=$icon, iconConnectionStatus=$iconConnectionStatus, iconDark=$iconDark)"

    /**
     * Parcel.writeString accepts null and readString returns it, so a null field survives the
     * round trip without a separate flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceName)
        dest.writeString(eSsid)
        dest.writeString(icon)
        dest.writeString(iconConnectionStatus)
        dest.writeString(iconDark)
    }

    companion object {
        @JvmField
        val CREATOR = DeviceStatusCreator()
    }

    class DeviceStatusCreator : Parcelable.Creator<DeviceStatus> {
        override fun newArray(size: Int): Array<DeviceStatus?> = arrayOfNulls(size)

        /**
         * Named arguments are evaluated in the order written, which matches the write order above;
         * reordering these lines would swap field values.
         */
        override fun createFromParcel(parcel: Parcel): DeviceStatus = DeviceStatus(
            deviceName = parcel.readString(),
            eSsid = parcel.readString(),
            icon = parcel.readString(),
            iconConnectionStatus = parcel.readString(),
            iconDark = parcel.readString()
        )
    }
}
