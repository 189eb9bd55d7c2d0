/*
 * Carries one port group's settings (name, frequency, beam width, electrical tilting and an
 * internal id) across a Parcel. writeToParcel writes five strings and the Parcel constructor reads
 * them back in the same order.
 */
package id.mit.ineom.m.android.db

import android.os.Parcel
import android.os.Parcelable

class PortGroupConfig():Parcelable {
    var portGroupConfigInternalId = ""

    var portGroupName:String? = null
    var portGroupFrequency:String? = null
    var portGroupBeamWidth:String? = null
    var portGroupElectricalTilting:String? = null

    constructor(parcel: Parcel) : this() {
        // toString() keeps the id non-null: a null read becomes the text "null", not the empty
        // default.
        portGroupConfigInternalId = parcel.readString().toString()
        portGroupName = parcel.readString()
        portGroupFrequency = parcel.readString()
        portGroupBeamWidth = parcel.readString()
        portGroupElectricalTilting = parcel.readString()
    }

    /**
     * The write order must match the read order in the Parcel constructor, or fields get shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(portGroupConfigInternalId)
        parcel.writeString(portGroupName)
        parcel.writeString(portGroupFrequency)
        parcel.writeString(portGroupBeamWidth)
        parcel.writeString(portGroupElectricalTilting)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field Android's Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<PortGroupConfig> {
        override fun createFromParcel(parcel: Parcel): PortGroupConfig {
            return PortGroupConfig(parcel)
        }

        override fun newArray(size: Int): Array<PortGroupConfig?> {
            return arrayOfNulls(size)
        }
    }
}
