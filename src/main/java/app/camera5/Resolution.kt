/*
 * A width and height pair, parcelled as two plain ints with no presence flag, width first.
 */
package app.camera5

import android.os.Parcel
import android.os.Parcelable

class Resolution(val width: Int, val height: Int): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Resolution> = ResolutionCreator()
    }

    class ResolutionCreator: Parcelable.Creator<Resolution> {
        override fun createFromParcel(source: Parcel): Resolution {
            // Arguments evaluate left to right, so the first int read becomes width; for example,
            // 1920 then 1080 gives width 1920 and height 1080.
            return Resolution(source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<Resolution?> {
            return arrayOfNulls(size)
        }

    }

}
