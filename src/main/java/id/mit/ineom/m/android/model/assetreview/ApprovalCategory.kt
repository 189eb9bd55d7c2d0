package id.mit.ineom.m.android.model.assetreview

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Class for holding a list of approval category
 *
 * @param type See [ApprovalCategory] for possible value
 * @param payloadType Payload data type
 * @param data List of possible approval category data
 */
data class ApprovalCategory(
    @SerializedName("type_value") val type: String,
    @SerializedName("payload_type") val payloadType: String,
    @SerializedName("data") val data: List<String>? = null
) : Parcelable {
    companion object {
        /**
         * Known values of type.
         */
        const val TYPE_SINGLE_CHOICE = "single_choice"
        const val TYPE_MULTIPLE_CHOICE = "multiple_choice"

        @JvmField
        val CREATOR: Parcelable.Creator<ApprovalCategory> = object : Parcelable.Creator<ApprovalCategory> {
            // type and payloadType are asserted non-null on read, so a parcel carrying null there
            // throws. writeToParcel never writes null for them because both properties are
            // non-null.
            override fun createFromParcel(input: Parcel) = ApprovalCategory(
                type = input.readString()!!,
                payloadType = input.readString()!!,
                data = input.createStringArrayList()
            )

            override fun newArray(size: Int): Array<ApprovalCategory?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(type)
        writeString(payloadType)
        writeStringList(data)
    }
}
