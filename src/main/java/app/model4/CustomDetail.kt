/*
 * Carries a detail package name with two optional lists of parameters, and moves it between
 * Android components as a Parcelable. writeToParcel and CustomDetailCreator share one byte layout,
 * so any change to one must be mirrored in the other.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomDetail(
    @SerializedName("detail_package")
    val detailPackage: String? = null,
    @SerializedName("detail_params")
    val params: ArrayList<KeyValuePair>? = null,
    @SerializedName("detail_additionparams")
    val additionalParams: ArrayList<DetailAdditionalParams>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomDetail> = CustomDetailCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Layout: the package string first; then, for each list, a 0 when it is null, or a 1 followed
     * by its size and its items. An empty list writes 1 then 0, so it reads back as empty rather
     * than null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(detailPackage)
        if (params == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(params.size)
            params.forEach {
                // writeParcelable records each item's class name before its data, while the second
                // list below is written inline without that header. The reader depends on this
                // difference.
                writeParcelable(it, flags)
            }
        }
        if (additionalParams == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(additionalParams.size)
            additionalParams.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class CustomDetailCreator : Parcelable.Creator<CustomDetail> {
        /**
         * Fields are read in exactly the order they were written, and the presence flag is
         * consumed before the size.
         */
        override fun createFromParcel(parcel: Parcel): CustomDetail = parcel.run {
            val detailPackage = readString()
            val params = if (readInt() == 0) null
            else {
                val count = readInt()
                ArrayList<KeyValuePair>(count).apply {
                    // The `!!` throws if the parcel yields a null element.
                    repeat(count) { add(parcel.readParcelable(CustomDetail::class.java.classLoader)!!) }
                }
            }
            // The test is inverted compared with the one above, but it still treats 0 as meaning
            // null.
            val additionalParams = if (readInt() != 0) {
                val count = readInt()
                ArrayList<DetailAdditionalParams>(count).apply {
                    repeat(count) { add(DetailAdditionalParams.CREATOR.createFromParcel(parcel)) }
                }
            } else null
            CustomDetail(
                detailPackage = detailPackage,
                params = params,
                additionalParams = additionalParams
            )
        }

        override fun newArray(size: Int): Array<CustomDetail?> = arrayOfNulls(size)

    }
}
