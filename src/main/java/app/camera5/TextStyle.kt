/*
 * Optional text size, horizontal bias and alpha, parcelled as three presence-flagged floats in
 * field order.
 */
package app.camera5

import android.os.Parcel
import android.os.Parcelable

class TextStyle(val size: Float? = null, val horizontalBias: Float? = null, val alpha: Float? = null) : Parcelable {

    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null field writes just 0; a set field writes 1 and then the float, so size 14f writes
        // 1 then 14.0.
        if (size == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeFloat(size) }
        if (horizontalBias == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeFloat(horizontalBias) }
        if (alpha == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeFloat(alpha) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextStyle> = TextStyleCreator()
    }

    class TextStyleCreator: Parcelable.Creator<TextStyle> {
        /**
         * Arguments are evaluated left to right, so the three reads match size, horizontalBias and
         * alpha as they were written.
         */
        override fun createFromParcel(source: Parcel): TextStyle = TextStyle(
            if (source.readInt() == 0) null else source.readFloat(),
            if (source.readInt() == 0) null else source.readFloat(),
            if (source.readInt() == 0) null else source.readFloat(),
        )
        override fun newArray(size: Int): Array<TextStyle?> = arrayOfNulls(size)
    }

}
