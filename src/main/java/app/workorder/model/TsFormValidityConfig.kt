/*
 * Holds the action name and form field list of a form validity config and writes them to a parcel
 * as the action, then the count, then each field.
 */
package app.workorder.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import id.mit.ineom.android.features.corrective_maintenance.arch.data.model.FormField2

@Keep
data class TsFormValidityConfig(
    @SerializedName("action") val action: String,
    @SerializedName("form") val forms: List<FormField2>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        arrayListOf<FormField2>().apply {
            // Reads as many entries as the count says, so a count of 3 loops from 1 to 3 and a
            // count of 0 gives an empty range; a null entry is dropped, so the list can come back
            // shorter.
            for (i in 1..parcel.readInt()) {
                parcel.readParcelable<FormField2>(TsFormValidityConfig::class.java.classLoader)
                    ?.let { add(it) }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(action)
        dest.writeInt(forms.size)
        forms.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TsFormValidityConfig> {
        override fun createFromParcel(parcel: Parcel): TsFormValidityConfig =
            TsFormValidityConfig(parcel)

        override fun newArray(size: Int): Array<TsFormValidityConfig?> = arrayOfNulls(size)
    }

}
