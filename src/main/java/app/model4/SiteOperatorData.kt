package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One site the operator can work at, as listed for a site change or a lunch place. */
data class SiteOperatorData(
        @SerializedName("siteoperator_id")
        val siteOperatorId: Int? = null,

        @SerializedName("siteoperator_name")
        val siteOperatorName: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(siteOperatorId)
        dest.writeString(siteOperatorName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SiteOperatorData> {
        override fun createFromParcel(parcel: Parcel): SiteOperatorData = SiteOperatorData(parcel)

        override fun newArray(size: Int): Array<SiteOperatorData?> = arrayOfNulls(size)
    }
}
