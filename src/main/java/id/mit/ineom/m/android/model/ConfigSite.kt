/*
 * Holds per-site flags that say whether check-in and check-out need a photo. Gson reads them from
 * JSON, and they can be passed between Android components as a Parcelable. Each query prefers the
 * CM value and falls back to the TS value, then turns the chosen string into a nullable Boolean.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfigSite(
    @SerializedName("CM_NEED_CHECKIN_PHOTO")
    val cmNeedCheckInPhoto : String? = null,

    @SerializedName("TS_NEED_CHECKIN_PHOTO")
    val tsNeedCheckInPhoto : String? = null,

    @SerializedName("CM_NEED_CHECKOUT_PHOTO")
    val cmNeedCheckOutPhoto : String? = null,

    @SerializedName("TS_NEED_CHECKOUT_PHOTO")
    val tsNeedCheckOutPhoto : String? = null

) : Parcelable {

    /**
     * The CM value wins whenever it is non-null, even when it means false: cm "0" with ts "1"
     * gives false. When both values are null, the result is null.
     */
    fun needCheckInPhoto() : Boolean? {
        return isNullableTrue(cmNeedCheckInPhoto ?: tsNeedCheckInPhoto)
    }

    fun needCheckOutPhoto() : Boolean? {
        return isNullableTrue(cmNeedCheckOutPhoto ?: tsNeedCheckOutPhoto)
    }

    private fun isNullableTrue(value : String?) : Boolean? {
        return value?.let { isTrue(value) }
    }

    private fun isTrue(value : String?): Boolean {
        // Only "1" or "true" in any letter case counts as true, so "yes" or "0" gives false.
        return value == "1" || value?.lowercase() == "true"
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the four strings in a fixed order, and createFromParcel must read them back in that
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cmNeedCheckInPhoto)
        dest.writeString(tsNeedCheckInPhoto)
        dest.writeString(cmNeedCheckOutPhoto)
        dest.writeString(tsNeedCheckOutPhoto)
    }

    class Creator : Parcelable.Creator<ConfigSite> {
        override fun createFromParcel(source: Parcel): ConfigSite = ConfigSite(
            cmNeedCheckInPhoto = source.readString(),
            tsNeedCheckInPhoto = source.readString(),
            cmNeedCheckOutPhoto = source.readString(),
            tsNeedCheckOutPhoto = source.readString()
        )
        override fun newArray(size: Int): Array<ConfigSite?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigSite> = Creator()
    }
}
