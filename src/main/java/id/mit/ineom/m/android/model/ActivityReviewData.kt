/*
 * Carries one activity's review details (description, name, donor and acceptor site operator
 * codes, names and coordinates, and a ticket id), mapped from JSON keys through Gson's
 * SerializedName and passed between Android components as a Parcelable. writeToParcel flattens the
 * eleven fields into a Parcel, and the nested Creator rebuilds an instance by reading them back in
 * the same sequence, so both sides must change together.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActivityReviewData(
    @SerializedName("description")
    val description: String,
    @SerializedName("activity_name")
    val activityName: String,
    @SerializedName("siteoperator_code_donor")
    val siteOperatorCodeDonor: String,
    @SerializedName("siteoperator_code_acceptor")
    val siteOperatorCodeAcceptor: String,
    @SerializedName("siteoperator_name_donor")
    val siteOperatorNameDonor: String,
    @SerializedName("siteoperator_name_acceptor")
    val siteOperatorNameAcceptor: String,
    @SerializedName("site_latitude_donor")
    val siteLatitudeDonor: Double,
    @SerializedName("site_latitude_acceptor")
    val siteLatitudeAcceptor: Double,
    @SerializedName("site_longitude_donor")
    val siteLongitudeDonor: Double,
    @SerializedName("site_longitude_acceptor")
    val siteLongitudeAcceptor: Double,
    @SerializedName("ticket_id")
    val ticketId: String
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * framework looks for it when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityReviewData> = Creator()
    }

    class Creator : Parcelable.Creator<ActivityReviewData> {
        override fun createFromParcel(source: Parcel): ActivityReviewData {
            // Reads six strings, four doubles and a final string, mirroring writeToParcel; the
            // non-null assertions throw if a string slot holds null, since every property is
            // non-nullable.
            return ActivityReviewData(
                description = source.readString()!!,
                activityName = source.readString()!!,
                siteOperatorCodeDonor = source.readString()!!,
                siteOperatorCodeAcceptor = source.readString()!!,
                siteOperatorNameDonor = source.readString()!!,
                siteOperatorNameAcceptor = source.readString()!!,
                siteLatitudeDonor = source.readDouble(),
                siteLatitudeAcceptor = source.readDouble(),
                siteLongitudeDonor = source.readDouble(),
                siteLongitudeAcceptor = source.readDouble(),
                ticketId = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ActivityReviewData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(description)
            writeString(activityName)
            writeString(siteOperatorCodeDonor)
            writeString(siteOperatorCodeAcceptor)
            writeString(siteOperatorNameDonor)
            writeString(siteOperatorNameAcceptor)
            // Both latitudes are written before both longitudes, and the Creator reads them back
            // in that same order.
            writeDouble(siteLatitudeDonor)
            writeDouble(siteLatitudeAcceptor)
            writeDouble(siteLongitudeDonor)
            writeDouble(siteLongitudeAcceptor)
            writeString(ticketId)
        }
    }
}
