/*
 * Holds a yaw, a pitch and an optional hFov and parcels them as two floats followed by a marked
 * hFov, which CoordinateCreator reads back in the same order.
 */
package photo360

import android.os.Parcel
import android.os.Parcelable

data class Photo360Coordinate(
    val yaw: Float,
    val pitch: Float,
    val hFov: Float?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(yaw)
        dest.writeFloat(pitch)
        // A present hFov writes 1 then the float, and null writes only 0, so (10f, 5f, null)
        // becomes float 10, float 5, int 0.
        hFov?.run {
            dest.writeInt(1)
            dest.writeFloat(hFov)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Photo360Coordinate> = CoordinateCreator()
    }

    class CoordinateCreator : Parcelable.Creator<Photo360Coordinate> {
        override fun createFromParcel(parcel: Parcel): Photo360Coordinate {
            return Photo360Coordinate(
                parcel.readFloat(),
                parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<Photo360Coordinate?> {
            return arrayOfNulls(size)
        }
    }
}
