/*
 * Holds one RAT value and whether it is checked. It is mapped from JSON by Gson and carried
 * through parcels by hand-written code. The parcel layout is the value string followed by the
 * checked flag as an int, and equality and hashing cover both fields.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("ParcelCreator")
class BandRat(
    @SerializedName("rat")
    var value: String?,
    @SerializedName("checked")
    var checked: Boolean,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        // true is written as 1 and false as 0; when reading, any nonzero int counts as checked.
        dest.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BandRat> = BandRatCreator()
    }

    class BandRatCreator : Parcelable.Creator<BandRat> {
        override fun createFromParcel(source: Parcel): BandRat {
            // Reads value then checked, the same order writeToParcel uses.
            return BandRat(source.readString(), source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BandRat?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "BandRat(value=$value, checked=$checked)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another object of exactly this class can be equal.
        if (javaClass != other?.javaClass) return false

        other as BandRat

        if (value != other.value) return false
        if (checked != other.checked) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value hashes as 0 before the checked flag is combined in with 31.
        var result = value?.hashCode() ?: 0
        result = 31 * result + checked.hashCode()
        return result
    }
}
