/*
 * Models the target of a move, either an asset with its source and location or a bare location, as
 * a sealed Parcelable so callers can branch over both cases. Each variant writes its Int and
 * String fields in a fixed order. Its nested Creator reads them back in that same order through
 * the companion CREATOR.
 */
package id.mit.ineom.m.android.cymelio.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed interface Destination : Parcelable {

    @Keep
    data class AssetDestination(
        val id: Int,
        val source: String,
        val locationId: Int
    ) : Destination {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(source)
            parcel.writeInt(locationId)
        }

        class AssetDestinationCreator : Parcelable.Creator<AssetDestination> {
            override fun createFromParcel(parcel: Parcel): AssetDestination {
                // Reads id, source and locationId in the order writeToParcel wrote them; a null
                // source throws here.
                return AssetDestination(parcel.readInt(), parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<AssetDestination?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AssetDestination> = AssetDestinationCreator()
        }
    }

    /**
     * Used through the Destination interface, instances of this value class are boxed, and
     * equality rests on the single id.
     */
    @Keep
    @JvmInline
    value class LocationDestination(
        val id: Int
    ) : Destination {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the id goes into the parcel, so LocationDestinationCreator rebuilds the value
            // from one readInt.
            dest.writeInt(id)
        }

        class LocationDestinationCreator : Parcelable.Creator<LocationDestination> {
            override fun createFromParcel(parcel: Parcel): LocationDestination {
                return LocationDestination(parcel.readInt())
            }

            override fun newArray(size: Int): Array<LocationDestination?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LocationDestination> = LocationDestinationCreator()
        }
    }
}
