/*
 * Holds an optional integer id and an optional list of DataSourceInsight items, and lets Android
 * carry them between components as a Parcel. The Parcel constructor reads fields back in exactly
 * the order writeToParcel writes them, and CREATOR hands that constructor to the framework, so a
 * new field must sit at the same position on both sides.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

class AppsHomeDataSource (

        val dataSourceId: Int?,

        var dataSourceInsight: ArrayList<DataSourceInsight>?

) : Parcelable {

    /**
     * Each nullable field is preceded by an int flag, with 0 meaning null; a list flag is followed
     * by the size and then that many items, each decoded by DataSourceInsight.CREATOR.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            if (parcel.readInt() != 0) {
                arrayListOf<DataSourceInsight>().apply {
                    repeat(parcel.readInt()) {
                        add(DataSourceInsight.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsHomeDataSource) return false

        if (dataSourceId != other.dataSourceId) return false
        if (dataSourceInsight != other.dataSourceInsight) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id counts as 0, so null and 0 hash alike; with id 5 and no list the result is 31
        // * 5 + 0 = 155.
        var result = dataSourceId ?: 0
        result = 31 * result + (dataSourceInsight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppsHomeDataSource(dataSourceId=$dataSourceId, dataSourceInsight=$dataSourceInsight)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (dataSourceId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(dataSourceId)
        }
        if (dataSourceInsight != null) {
            dest.writeInt(1)
            dest.writeInt(dataSourceInsight!!.size)
            for (dashboardGroupData in dataSourceInsight!!) {
                dashboardGroupData.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AppsHomeDataSource> {
        override fun createFromParcel(parcel: Parcel): AppsHomeDataSource {
            return AppsHomeDataSource(parcel)
        }

        override fun newArray(size: Int): Array<AppsHomeDataSource?> {
            return arrayOfNulls(size)
        }
    }
}
