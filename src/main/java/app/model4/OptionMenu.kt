/*
 * Holds one option menu entry: title, subtitle, package name, icon URL and a list of group ids.
 * Gson reads it from JSON, and it moves between components as a Parcelable. writeToParcel and
 * createFromParcel use the same order: four strings, then the group id count and the ids.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptionMenu(@SerializedName("title") private var title: String?,
                      @SerializedName("subtitle") private var subtitle: String?,
                      @SerializedName("package") private var packageName: String?,
                      @SerializedName("icon_url") private var iconUrl: String?,
                      @SerializedName("group_ids") private var groupIds: List<Int>) : Parcelable {

    fun getGroupIds(): List<Int> {
        return groupIds
    }

    fun getIconUrl(): String? {
        return iconUrl
    }

    fun getPackageName(): String? {
        return packageName
    }

    fun getSubtitle(): String? {
        return subtitle
    }

    fun getTitle(): String? {
        return title
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * groupIds is non-null, so no presence flag is written; ids [3, 7] go out as 2, 3, 7.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(packageName)
        dest.writeString(iconUrl)
        dest.writeInt(groupIds.size)
        groupIds.forEach {
            dest.writeInt(it)
        }
    }

    companion object CREATOR : Parcelable.Creator<OptionMenu> {
        override fun createFromParcel(parcel: Parcel): OptionMenu {
            val title = parcel.readString()
            val subtitle = parcel.readString()
            val packageName = parcel.readString()
            val iconUrl = parcel.readString()
            val groupIdsSize = parcel.readInt()
            // The initializer runs once per index, in order, so the ids are read back into a new
            // mutable list in the order they were written.
            val groupIds: MutableList<Int> = MutableList(groupIdsSize) { parcel.readInt() }
            return OptionMenu(title, subtitle, packageName, iconUrl, groupIds)
        }

        override fun newArray(i: Int): Array<OptionMenu?> {
            return arrayOfNulls(i)
        }
    }
}
