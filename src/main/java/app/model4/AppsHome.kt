/*
 * Carries one app entry, mapped from JSON keys by Gson annotations and handed between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, putting a 0/1
 * presence flag before the nullable appId and before each list, and a size before each list's
 * elements. CREATOR.createFromParcel reads them back in exactly that order, so the two methods
 * must always change together.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppsHome(
    @SerializedName("app_id")
    var appId: Int?,
    @SerializedName("app_name")
    var appName: String?,
    @SerializedName("app_package")
    var appPackage: String?,
    @SerializedName("app_datasource")
    var dataSourceIds: ArrayList<Int>?,
    @SerializedName("app_filter")
    var appFilterData: ArrayList<DataSourceFilter>?,
    @SerializedName("app_menus")
    var appMenuData: ArrayList<AppsHomeMenu>?

) : Parcelable {

    /**
     * Example: appId 7 and dataSourceIds [3, 5] write the ints 1, 7, then the two strings, then 1,
     * 2, 3, 5, then the filter and menu blocks.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (appId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(appId!!)
        }

        // writeString records null by itself, so the two strings need no presence flag.
        dest.writeString(appName)
        dest.writeString(appPackage)
        if (dataSourceIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the elements so the reader knows how many ints to take.
            dest.writeInt(dataSourceIds!!.size)
            for (component in dataSourceIds!!) {
                dest.writeInt(component)
            }
        }

        if (appFilterData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(appFilterData!!.size)
            for (component in appFilterData!!) {
                // Each filter writes its own fields straight into this parcel, so
                // DataSourceFilter.CREATOR must read them back at this same position.
                component.writeToParcel(dest, flags)
            }
        }
        if (appMenuData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(appMenuData!!.size)
            for (component in appMenuData!!) {
                // Menus go last, matching the last argument read in createFromParcel.
                component.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppsHome> {
        /**
         * Kotlin evaluates constructor arguments left to right, which keeps each read lined up
         * with the order writeToParcel used.
         */
        override fun createFromParcel(parcel: Parcel): AppsHome {
            return AppsHome(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val array = ArrayList<Int>(size)
                    // For a stored size of 0, this loop does not run and an empty list is
                    // returned, not null.
                    for (i in 0 until size) {
                        array.add(parcel.readInt())
                    }
                    array
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val array = ArrayList<DataSourceFilter>(size)
                    for (i in 0 until size) {
                        // Each element is rebuilt from the current parcel position by its own
                        // creator.
                        array.add(DataSourceFilter.CREATOR.createFromParcel(parcel))
                    }
                    array
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val array = ArrayList<AppsHomeMenu>(size)
                    for (i in 0 until size) {
                        array.add(AppsHomeMenu.CREATOR.createFromParcel(parcel))
                    }
                    array
                }
            )
        }

        /**
         * Supplies a typed array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<AppsHome?> {
            return arrayOfNulls(size)
        }
    }
}
