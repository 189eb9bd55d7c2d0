/*
 * Carries one app group's summary, which Gson fills from snake_case JSON keys and which passes
 * between Android components as a Parcelable. writeToParcel flattens the fields in a fixed order
 * and puts an int flag before each nullable number or list. AppsSummaryCreator reads that same
 * sequence back to rebuild the object. Nested DataSourceInsight entries are written and read
 * through that type's own parcel methods, so both sides must keep the same order. appDataSource
 * and isLoading carry no SerializedName, so Gson matches them only by their field names.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppsSummary(@SerializedName("app_name")
                       val appName: String? = null,
                       @SerializedName("group_id")
                       val groupId: Int? = null,
                       @SerializedName("group_orientation")
                       val groupOrientation: Int? = null,
                       @SerializedName("group_type")
                       val groupType: String? = null,
                       @SerializedName("group_icon")
                       val groupIcon: String? = null,
                       @SerializedName("group_info")
                       val groupInfo: String? = null,
                       @SerializedName("title")
                       val title: String? = null,
                       @SerializedName("datasource_id")
                       val dataSourceId: List<Int>? = null,
                       var appDataSource: ArrayList<DataSourceInsight>? = ArrayList(),
                       var isLoading: Boolean = false): Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appName)

        // writeInt cannot take a nullable int, so a 1 or 0 flag comes first: groupId 7 writes 1
        // then 7, while null writes only 0.
        if (groupId == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupId)
        }

        if (groupOrientation == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupOrientation)
        }

        dest.writeString(groupType)
        dest.writeString(groupIcon)
        dest.writeString(groupInfo)
        dest.writeString(title)

        // Each list writes a flag, then its size, then each element. An empty list writes 1 then 0
        // and reads back empty, while null reads back as null.
        if (dataSourceId == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dataSourceId.size)
            for (n in dataSourceId){
                dest.writeInt(n)
            }
        }

        if (appDataSource == null) {
            dest.writeInt(0)
        }  else {
            dest.writeInt(1)
            // The !! is needed because appDataSource is a var, so the null check above does not
            // smart-cast it.
            dest.writeInt(appDataSource!!.size)
            for (source in appDataSource!!){
                source.writeToParcel(dest, flags)
            }
        }

        // Booleans travel as ints, and createFromParcel treats any nonzero value as true.
        dest.writeInt(if (isLoading) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = AppsSummaryCreator()
    }

    class AppsSummaryCreator: Parcelable.Creator<AppsSummary>{
        /**
         * Reads must follow the order in writeToParcel exactly; one missing or extra read shifts
         * every later value.
         */
        override fun createFromParcel(parcel: Parcel): AppsSummary {
            val appName = parcel.readString()

            val isGroupIDExist = parcel.readInt() != 0
            val groupId = when(isGroupIDExist){
                true -> parcel.readInt()
                else -> null
            }

            val isGroupOrientationExist = parcel.readInt() != 0
            val groupOrientation = when(isGroupOrientationExist){
                true -> parcel.readInt()
                else -> null
            }

            val groupType = parcel.readString()
            val groupIcon = parcel.readString()
            val groupInfo = parcel.readString()
            val title = parcel.readString()

            // The list is rebuilt as an ArrayList sized from the written count, and then that many
            // ints are read into it.
            var dataSourceId: ArrayList<Int> ?= null
            val isDatasourceIdExist: Boolean = parcel.readInt() != 0
            if (isDatasourceIdExist){
                val sz = parcel.readInt()
                dataSourceId = ArrayList<Int>(sz)
                for (p in 0 until sz){
                    dataSourceId.add(parcel.readInt())
                }
            }

            var appDataSource: ArrayList<DataSourceInsight> ?= null
            val isAppDataSourceExist: Boolean = parcel.readInt() != 0
            if (isAppDataSourceExist){
                val sz = parcel.readInt()
                appDataSource = ArrayList<DataSourceInsight>(sz)
                for (q in 0 until sz){
                    appDataSource.add(DataSourceInsight.CREATOR.createFromParcel(parcel))
                }
            }

            val isLoading: Boolean = parcel.readInt() != 0

            return AppsSummary(appName, groupId, groupOrientation, groupType, groupIcon,
                groupInfo, title, dataSourceId, appDataSource, isLoading)
        }

        override fun newArray(size: Int): Array<AppsSummary?> {
            return arrayOfNulls(size)
        }
    }
}
