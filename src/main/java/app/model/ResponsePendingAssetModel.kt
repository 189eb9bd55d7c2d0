/*
 * Holds one pending asset record, mapped from JSON by Gson and passed between Android components
 * as a Parcelable. The write and read sides must list fields in the same order. The two nullable
 * Int fields, id and partId, each carry a 0/1 presence flag ahead of their value.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponsePendingAssetModel(
    @SerializedName("part_detail") val partDetail: String? = null,
    @SerializedName("barcode_number") val barcodeNumber: String? = null,
    @SerializedName("approval_status") val approvalStatus: String? = null,
    @SerializedName("brand_name") val brandName: String? = null,
    @SerializedName("serial_number") val serialNumber: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("part_code") val partCode: String? = null,
    @SerializedName("part_name") val partName: String? = null,
    @SerializedName("part_id") val partId: Int? = null
) : Parcelable {

    /**
     * The sixth and ninth reads consume the flag for id and partId, and then the value only when
     * the flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0/1 flag marks whether the value follows
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partDetail)
        parcel.writeString(barcodeNumber)
        parcel.writeString(approvalStatus)
        parcel.writeString(brandName)
        parcel.writeString(serialNumber)
        // When id is non-null, the inner let writes 1 and then the value, for example id 7 writes
        // 1, 7. When id is null, that let yields null, so the elvis branch writes just 0.
        parcel.let { id?.let { it1 -> it.writeInt(1); it.writeInt(it1) } ?: it.writeInt(0) }
        parcel.writeString(partCode)
        parcel.writeString(partName)
        // Same flag scheme as id. This write comes last, matching the last read in the Parcel
        // constructor.
        parcel.let { partId?.let { it1 -> it.writeInt(1); it.writeInt(it1) } ?: it.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it as the static creator field when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ResponsePendingAssetModel> {
        override fun createFromParcel(parcel: Parcel): ResponsePendingAssetModel {
            return ResponsePendingAssetModel(parcel)
        }

        override fun newArray(size: Int): Array<ResponsePendingAssetModel?> {
            return arrayOfNulls(size)
        }
    }
}
