/*
 * Describes a menu label with its key, active and default text, type, class, function, params and
 * a total, filled by Gson and parcelled as eight strings. writeToParcel and createFromParcel both
 * walk the fields in constructor order, so adding or moving a property means changing both places
 * and the constructor together.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MenuLabelExt(
    @SerializedName("label_key")
    val key: String? = null,
    @SerializedName("label_active")
    private val activeLabel: String? = null,
    @SerializedName("label_default")
    var defaultLabel: String? = null,
    @SerializedName("label_type")
    val type: String? = null,
    @SerializedName("label_class")
    val className: String? = null,
    @SerializedName("label_function")
    val function: String? = null,
    @SerializedName("label_params")
    val params: String? = null,
    var total: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(key)
            writeString(activeLabel)
            writeString(defaultLabel)
            writeString(type)
            writeString(className)
            writeString(function)
            writeString(params)
            writeString(total)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuLabelExt> {
        /**
         * Arguments are read by position; the second string is the active label and the third is
         * the default one.
         */
        override fun createFromParcel(parcel: Parcel): MenuLabelExt {
            return MenuLabelExt(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MenuLabelExt?> {
            return arrayOfNulls(size)
        }
    }


}
