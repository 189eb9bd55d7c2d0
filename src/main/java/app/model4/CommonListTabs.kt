/*
 * Holds one tab's settings, read from JSON by the Gson SerializedName keys, and lets it pass
 * between Android components as a Parcelable. writeToParcel and createFromParcel must visit the
 * fields in the same order, because a Parcel is read back by position and carries no field names.
 * The nullable Boolean and the nested details object each get a leading int flag. The filter list
 * gets its element count first, so the reader knows how many values follow.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommonListTabs(@SerializedName("id") private val tabId: String? = null,
                          @SerializedName("title") val title: String? = null,
                          @SerializedName("subtitle") private val subtitle: String? = null,
                          @SerializedName("iconurl") private val iconUrl: String? = null,
                          @SerializedName("key") val apiCategoryKey: String? = null,
                          @SerializedName("app_name") private val appName: String? = null,
                          @SerializedName("custom_detail") private val isCustomDetail: Boolean? = null,
                          @SerializedName("datasource_id") val dataSourceId: String? = null,
                          @SerializedName("filter") val filter: ArrayList<DataSourceFilter> = arrayListOf(),
                          @SerializedName("detail") private val details: CommonListTabDetails? = null) : Parcelable {

    /**
     * Fields are written in constructor order. Any change here must be made in createFromParcel
     * too, or every later read would shift to the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabId)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(iconUrl)
        parcel.writeString(apiCategoryKey)
        parcel.writeString(appName)
        // The Boolean takes a presence int and then a value int. For example, false becomes 1 then
        // 0, and null becomes a lone 0.
        if (isCustomDetail != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isCustomDetail) 1 else 0)
        } else parcel.writeInt(0)
        parcel.writeString(dataSourceId)
        // The count comes first so the reader can size its list and stop after the last element.
        // An empty list writes only 0 and no elements.
        parcel.writeInt(filter.size)
        filter.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Flag 1 is followed by the nested details' own fields. Flag 0 means nothing more is
        // written for this object.
        if (details != null) {
            parcel.writeInt(1)
            details.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonListTabs> {
        /**
         * Constructor arguments are read by position and match the write order. The custom_detail
         * read takes one int when the value is null and two otherwise.
         */
        override fun createFromParcel(parcel: Parcel): CommonListTabs {
            return CommonListTabs(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    run {
                        // Elements are written without per-item markers, so read them one by one
                        val filterSize = parcel.readInt()
                        // Filters are read back to back through DataSourceFilter's creator, in the
                        // order they were written.
                        val filterList = ArrayList<DataSourceFilter>(filterSize)
                        for (i in 0 until filterSize) {
                            filterList.add(DataSourceFilter.CREATOR.createFromParcel(parcel))
                        }
                        filterList
                    },
                    if (parcel.readInt() != 0) CommonListTabDetails.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<CommonListTabs?> {
            return arrayOfNulls(size)
        }
    }
}
