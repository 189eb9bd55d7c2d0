/*
 * Pairs a required code with a ColorTheme, read from JSON and passed between Android components as
 * a Parcelable. Both fields are non-null, so unlike the sibling models no presence flags are
 * written.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Legend(
    @field:SerializedName("code") val code: String,
    @field:SerializedName("colors") val colorTheme: ColorTheme
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Legend) return false
        if (code != other.code) return false
        if (colorTheme != other.colorTheme) return false
        return true
    }

    /**
     * No null checks are needed because both fields are non-null types.
     */
    override fun hashCode(): Int {
        var hashCode = code.hashCode()
        hashCode = 31 * hashCode + colorTheme.hashCode()
        return hashCode
    }

    override fun toString(): String {
        return "Legend(code=$code, colorTheme=$colorTheme)"
    }

    /**
     * A null string in the Parcel makes !! throw NullPointerException; the ColorTheme comes right
     * after because writeToParcel always writes it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ColorTheme.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        colorTheme.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Legend> {
        override fun createFromParcel(parcel: Parcel): Legend {
            return Legend(parcel)
        }

        override fun newArray(size: Int): Array<Legend?> {
            return arrayOfNulls(size)
        }
    }
}
