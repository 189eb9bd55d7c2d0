/*
 * Holds one site's dispatch outcome, with the insight id, status name, site name, success flag and
 * message. It is parceled as fixed-order flat fields, with no null markers. ResponseData writes
 * and reads these records inline inside its own lists.
 */
package id.mit.ineom.m.android.model.commandcenter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResultDispatchStatus(
    @SerializedName("siteoperatorinsight_id")
    val siteInsightId: Int,

    @SerializedName("siteoperatorinsightstatus_name")
    val siteInsightStatusName: String,

    @SerializedName("siteoperator_name")
    var siteName: String,

    @SerializedName("success")
    val isSuccess: Boolean,

    @SerializedName("message")
    val message: String
): Parcelable {

    /**
     * Every string is written without a null flag, so all of them must be non-null for the
     * reader's !! to succeed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(siteInsightId)
        dest.writeString(siteInsightStatusName)
        dest.writeString(siteName)
        // The Boolean is stored as an int, 1 or 0.
        dest.writeInt(if (isSuccess) 1 else 0)
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResultDispatchStatus> {

        /**
         * The reads follow the write order: an int, two strings, the flag and then the message.
         * Any nonzero flag value reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): ResultDispatchStatus {
            return ResultDispatchStatus(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ResultDispatchStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultDispatchStatus> = Creator()
    }
}
