/*
 * Holds three JSON strings keyed color, code and value, and parcels them as three strings in field
 * order, which createFromParcel reads back in the same order; equals and hashCode cover all three
 * fields.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Null defaults let callers construct an instance with any of the fields left out.
 */
class DashboardGroupProps(
    @SerializedName("color")
    var propsColor: String? = null,
    @SerializedName("code")
    var propsCode: String? = null,
    @SerializedName("value")
    var propsValue: String? = null
) : Parcelable {

    @Suppress("UNREACHABLE_CODE")
    override fun equals(other: Any?): Boolean {
        when (other) {
            is DashboardGroupProps -> {
                if (propsColor != other.propsColor) return false
                if (propsCode != other.propsCode) return false
                if (propsValue != other.propsValue) return false

                return true
            }

            else -> return false
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A null field hashes as 0, so every instance with all three fields null hashes to 0, and
     * equals also treats all such instances as equal.
     */
    override fun hashCode(): Int {
        var result = propsColor.hashCode()
        result = 31 * result + propsCode.hashCode()
        result = 31 * result + propsValue.hashCode()
        return result
    }

    override fun toString(): String =
        "DashboardGroupProps(propsColor=$propsColor, propsCode=$propsCode, propsValue=$propsValue)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(propsColor)
        dest.writeString(propsCode)
        dest.writeString(propsValue)
    }

    companion object {
        @JvmField
        val CREATOR = DashboardGroupPropsCreator()
    }

    class DashboardGroupPropsCreator : Parcelable.Creator<DashboardGroupProps> {
        override fun newArray(size: Int): Array<DashboardGroupProps?> = arrayOfNulls(size)

        /**
         * Named arguments are evaluated in the order written, so these readString calls run top to
         * bottom and match the write order; reordering them would swap field values.
         */
        override fun createFromParcel(parcel: Parcel): DashboardGroupProps = DashboardGroupProps(
            propsColor = parcel.readString(),
            propsCode = parcel.readString(),
            propsValue = parcel.readString()
        )
    }
}
