/*
 * Holds a 360° photo record and flattens it into an Android Parcel field by field, with its
 * coordinate written inline in the same stream. PhotoCreator reads the fields back in exactly the
 * order they were written, so any change to one side must be mirrored in the other.
 */
package photo360

import android.os.Parcel
import android.os.Parcelable

data class Photo360(
    val id: Int,
    val locationId: Int?,
    val code: String,
    val name: String?,
    val description: String?,
    val coordinate: Photo360Coordinate,
    val filePath: String?,
    val thumbnailFilePath: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // A present locationId is written as a 1 marker followed by the value; null is a single 0.
        dest.writeInt(
            locationId?.run {
                dest.writeInt(1)
                locationId
            } ?: 0
        )
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(description)
        // Writes the coordinate inline with no type header, so the reader must call
        // Photo360Coordinate's creator at this same position.
        coordinate.writeToParcel(dest, flags)
        dest.writeString(filePath)
        dest.writeString(thumbnailFilePath)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Photo360> = PhotoCreator()
    }

    class PhotoCreator : Parcelable.Creator<Photo360> {
        override fun createFromParcel(parcel: Parcel): Photo360 {
            // Reads in write order: id, the locationId marker and value, code, name, description,
            // the nested coordinate, filePath, thumbnailFilePath; code must have been written
            // non-null or the !! throws.
            return Photo360(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                Photo360Coordinate.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Photo360?> {
            return arrayOfNulls(size)
        }
    }
}
