/*
 * Pairs a pending-status reason text with its date, decoded from JSON and able to be flattened
 * into a Parcel. The Parcel layout is the string followed by the date as a Serializable, and
 * createFromParcel reads them in the same order.
 */
package id.mit.cts.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LogPendingReason(
        @Json(name = "pendingStatusReason")
        val pendingStatusReason: String,
        @Json(name = "pendingDate")
        val pendingDate: Date
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LogPendingReason> {
        override fun createFromParcel(parcel: Parcel): LogPendingReason {
            // The string must not be null and the serialized object must be a Date; otherwise the
            // !! or the cast throws.
            return LogPendingReason(
                    parcel.readString()!!,
                    parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<LogPendingReason?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pendingStatusReason)
        out.writeSerializable(pendingDate)
    }
}
