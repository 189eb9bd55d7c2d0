/*
 * Holds one chart detail entry: five optional strings plus an optional list of additional info
 * details. Gson fills it from JSON through the SerializedName keys, and it is passed between
 * Android components as a Parcelable. writeToParcel and the CREATOR's createFromParcel must agree
 * field for field: the five strings in declaration order, then a presence flag, then a count and
 * the entries. The getters give read-only access to the private fields.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class DataSourceChartDetail(@SerializedName("value") private var value: String? = null,
                                 @SerializedName("title") private var title: String? = null,
                                 @SerializedName("subtitle") private var subtitle: String? = null,
                                 @SerializedName("maininfo") private var mainInfo: String? = null,
                                 @SerializedName("subinfo") private var subInfo: String? = null,
                                 @SerializedName("detail") private var additionalInfoDetails: ArrayList<DataSourceAdditionalInfoDetail>? = null) : Parcelable {

    fun getDetails() = additionalInfoDetails

    fun getMainInfo() = mainInfo

    fun getSubInfo() = subInfo

    fun getSubtitle() = subtitle

    fun getTitle() = title

    fun getValue() = value

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is value, title, subtitle, mainInfo and subInfo, then 0 for a null list, or 1
     * followed by the size and each entry; a list of two entries gives 1, 2, entry, entry.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(mainInfo)
        dest.writeString(subInfo)
        // The list is copied to a local so the null check smart-casts it for the writes below.
        val additionalInfoDetails = this.additionalInfoDetails
        if (additionalInfoDetails == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(additionalInfoDetails.size)
            additionalInfoDetails.forEach {
                // Entries are written inline, with no class name and no per-entry null marker.
                // They must be read back in the same order with DataSourceAdditionalInfoDetail.CREATOR.
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DataSourceChartDetail> {
        override fun createFromParcel(parcel: Parcel): DataSourceChartDetail {
            val value = parcel.readString()
            val title = parcel.readString()
            val subtitle = parcel.readString()
            val mainInfo = parcel.readString()
            val subInfo = parcel.readString()
            var details: ArrayList<DataSourceAdditionalInfoDetail>?
            if (parcel.readInt() == 0)
                details = null
            else {
                // s is the written entry count. Each read depends on DataSourceAdditionalInfoDetail's
                // CREATOR consuming exactly what its writeToParcel wrote, or every later field
                // shifts.
                val s = parcel.readInt()
                details = ArrayList(s)
                for (i in 0 until s) {
                    details.add(DataSourceAdditionalInfoDetail.CREATOR.createFromParcel(parcel))
                }
            }
            return DataSourceChartDetail(value, title, subtitle, mainInfo, subInfo, details)
        }

        /**
         * Returns an array of the requested size with every slot null, which Parcel then fills.
         */
        override fun newArray(i: Int): Array<DataSourceChartDetail?> {
            return arrayOfNulls(i)
        }
    }
}
