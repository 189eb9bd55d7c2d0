/*
 * Optional rotation, tint and alpha settings for an image, parcelled as three presence-flagged
 * values in field order.
 */
package app.camera5

import android.os.Parcel
import android.os.Parcelable

class ImageStyle(val rotate: Float? = null, val tint: Int? = null, val alpha: Float? = null) : Parcelable {


    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each field writes 0 when null, or 1 followed by its value; for example, rotate 90f
        // writes 1 then 90.0.
        if (rotate == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeFloat(rotate) }
        if (tint == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(tint) }
        if (alpha == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeFloat(alpha) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageStyle> = ImageStyleCreator()
    }

    class ImageStyleCreator: Parcelable.Creator<ImageStyle> {
        /**
         * Kotlin evaluates arguments left to right, so the reads consume rotate, tint and alpha in
         * the order they were written.
         */
        override fun createFromParcel(source: Parcel): ImageStyle = ImageStyle(
            if (source.readInt() == 0) null else source.readFloat(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readFloat(),
        )
        override fun newArray(size: Int): Array<ImageStyle?> = arrayOfNulls(size)
    }

}
