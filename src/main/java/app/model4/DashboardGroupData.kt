/*
 * Carries one dashboard group that Gson maps from JSON keys, and flattens it into an Android
 * Parcel and back through writeToParcel and the CREATOR companion. The five strings go first, then
 * the optional icons object, then the optional props list. createFromParcel must read them in
 * exactly this order because a Parcel holds no field names. IconsData and DashboardGroupProps
 * objects are written and read inline by their own writeToParcel and CREATOR, so their layouts
 * become part of this one.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashboardGroupData(
    @SerializedName("dashboardgroup_id")
    var dashboardGroupId: String? = null,
    @SerializedName("dashboardgroup_code")
    var dashboardGroupCode: String? = null,
    @SerializedName("dashboardgroup_title")
    var dashboardGroupTitle: String? = null,
    @SerializedName("dashboardgroup_subtitle")
    var dashboardGroupSubtitle: String? = null,
    @SerializedName("dashboardgroup_icon_url")
    private var dashboardGroupIconUrl: String? = null,
    @SerializedName("dashboardgroup_icons")
    var dashboardGroupIcons: IconsData? = null,
    @SerializedName("dashboardgroup_props")
    var dashboardGroupProps: ArrayList<DashboardGroupProps>? = null
) : Parcelable {

    /**
     * Writes fields in declaration order; any change here needs the same change in
     * createFromParcel, or every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(dashboardGroupId)
            writeString(dashboardGroupCode)
            writeString(dashboardGroupTitle)
            writeString(dashboardGroupSubtitle)
            writeString(dashboardGroupIconUrl)
            // Nullable values are prefixed with a 0/1 presence flag
            val icons = dashboardGroupIcons
            if (icons == null) {
                writeInt(0)
            } else {
                writeInt(1)
                icons.writeToParcel(this, flags)
            }
            val props = dashboardGroupProps
            if (props == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For two props the stream holds 1, 2, then each prop's fields; an empty list
                // gives 1, 0 and reads back as an empty list rather than null.
                writeInt(props.size)
                for (prop in props) {
                    prop.writeToParcel(this, flags)
                }
            }
        }
    }

    /**
     * Returns 0, meaning the flattened data carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DashboardGroupData> {
        override fun createFromParcel(parcel: Parcel): DashboardGroupData {
            val dashboardGroupId = parcel.readString()
            val dashboardGroupCode = parcel.readString()
            val dashboardGroupTitle = parcel.readString()
            val dashboardGroupSubtitle = parcel.readString()
            val dashboardGroupIconUrl = parcel.readString()
            // After a flag of 1, IconsData reads its own fields straight from the current position,
            // with no size prefix.
            val dashboardGroupIcons =
                if (parcel.readInt() == 0) null else IconsData.CREATOR.createFromParcel(parcel)
            var dashboardGroupProps: ArrayList<DashboardGroupProps>? = null
            // Any nonzero flag counts as present, matching the 1 written above.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Capacity comes from the written count, so the list does not grow while filling.
                val props = ArrayList<DashboardGroupProps>(size)
                var i = 0
                while (i != size) {
                    props.add(DashboardGroupProps.CREATOR.createFromParcel(parcel))
                    i++
                }
                dashboardGroupProps = props
            }
            return DashboardGroupData(
                dashboardGroupId,
                dashboardGroupCode,
                dashboardGroupTitle,
                dashboardGroupSubtitle,
                dashboardGroupIconUrl,
                dashboardGroupIcons,
                dashboardGroupProps
            )
        }

        /**
         * The Parcelable framework calls this to build typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<DashboardGroupData?> {
            return arrayOfNulls(size)
        }
    }


}
