/*
 * Describes a titled group of DashboardGroupData entries that Gson fills from the annotated JSON
 * keys, and carries it between Android components as a Parcel. writeToParcel emits the id, the
 * title, a null flag, the count and each entry, and the Parcel constructor reads them back in that
 * sequence, handing each entry to DashboardGroupData.CREATOR.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * When no id is supplied, each instance gets its own random number string, so two groups built
 * with equal titles and data still differ under equals and hashCode.
 */
class DashboardGroup (

        @SerializedName("group_id")
        private val groupId: String = Math.random().toString(),

        @SerializedName("group_title")
        val groupName: String? = null,

        @SerializedName("group_data")
        val groupData: ArrayList<DashboardGroupData>? = null
) : Parcelable {

    /**
     * A 0 flag restores null; any other flag is followed by the item count, so an empty list (flag
     * 1, count 0) comes back empty, not null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() != 0) {
                arrayListOf<DashboardGroupData>().apply {
                    repeat(parcel.readInt()) {
                        add(DashboardGroupData.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardGroup) return false

        if (groupId != other.groupId) return false
        if (groupName != other.groupName) return false
        if (groupData != other.groupData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + (groupName?.hashCode() ?: 0)
        result = 31 * result + (groupData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DashboardGroup(groupId=$groupId, groupName=$groupName, groupData=$groupData)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        dest.writeString(groupName)
        if (groupData != null) {
            dest.writeInt(1)
            dest.writeInt(groupData.size)
            for (dashboardGroupData in groupData) {
                dashboardGroupData.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DashboardGroup> {
        override fun createFromParcel(parcel: Parcel): DashboardGroup {
            return DashboardGroup(parcel)
        }

        override fun newArray(size: Int): Array<DashboardGroup?> {
            return arrayOfNulls(size)
        }
    }
}
