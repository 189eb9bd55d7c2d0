/*
 * Wraps a single TicketConfig and adds no data of its own: its equality, hash and Parcel form all
 * come straight from that config.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

class TicketProperties(private val config: TicketConfig) : Parcelable {

    fun getConfig(): TicketConfig {
        return config
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketProperties) return false
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun toString(): String {
        return "TicketProperties(config=$config)"
    }

    /**
     * Writes no header of its own, so the parcel holds exactly the config's data and
     * TicketPropertiesCreator can pass the parcel straight to TicketConfig.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        config.writeToParcel(dest, flags)
    }

    class TicketPropertiesCreator : Parcelable.Creator<TicketProperties> {
        override fun createFromParcel(parcel: Parcel): TicketProperties {
            return TicketProperties(TicketConfig.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TicketProperties?> {
            return arrayOfNulls(size)
        }
    }

    @Suppress("unused", "PropertyName")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketProperties> = TicketPropertiesCreator()
    }
}
