/*
 * Describes one expandable list row, which Gson fills from snake_case JSON and which passes
 * between Android components as a Parcelable. writeToParcel writes the four strings first. It then
 * writes the action and properties lists, each as a presence flag, a size and their elements, and
 * ends with isExpand as 0 or 1. ExpandableListDataCreator reads everything back in that same
 * order. List elements go through the parcel methods of GeneralListAction and
 * GeneralExpandableListChild. isExpand has no SerializedName, defaults to false and survives
 * parcelling.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GeneralExpandableListData(@SerializedName("id")
                                     val id: String? = null,
                                     @SerializedName("main_info")
                                     val  mainInfo: String? = null,
                                     @SerializedName("sub_info")
                                     val subInfo: String? = null,
                                     @SerializedName("icon_url")
                                     val iconUrl: String? = null,
                                     @SerializedName("action")
                                     val action: ArrayList<GeneralListAction> ?= null,
                                     @SerializedName("props")
                                     val properties: ArrayList<GeneralExpandableListChild> ?= null,
                                     var isExpand: Boolean = false) :
    Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(mainInfo)
        dest.writeString(subInfo)
        dest.writeString(iconUrl)
        // A 0 marks a null list; otherwise a 1 and the size come before the items. An empty list
        // therefore writes 1, 0 and reads back empty rather than null.
        if (action == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(action.size)
            for (item in action){
                item.writeToParcel(dest, flags)
            }
        }

        if (properties == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(properties.size)
            for (child in properties){
                child.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(if (isExpand) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = ExpandableListDataCreator()
    }

    class ExpandableListDataCreator: Parcelable.Creator<GeneralExpandableListData>{
        /**
         * Every read mirrors a write in writeToParcel; reordering either side shifts all later
         * fields.
         */
        override fun createFromParcel(parcel: Parcel): GeneralExpandableListData {
            val id = parcel.readString()
            val mainInfo = parcel.readString()
            val subInfo = parcel.readString()
            val iconUrl = parcel.readString()

            var action: ArrayList<GeneralListAction> ?= null
            val isActionExist: Boolean = parcel.readInt() != 0
            if (isActionExist){
                // The size read here bounds the loop: with 2, two GeneralListAction objects are
                // pulled from the parcel before the properties flag is read.
                val sz = parcel.readInt()
                action = ArrayList<GeneralListAction>(sz)
                for (i in 0 until sz){
                    action.add(GeneralListAction.CREATOR.createFromParcel(parcel))
                }
            }

            var properties: ArrayList<GeneralExpandableListChild> ?= null
            val isPropertiesExist: Boolean = parcel.readInt() != 0
            if (isPropertiesExist){
                val sz = parcel.readInt()
                properties = ArrayList<GeneralExpandableListChild>(sz)
                for (i in 0 until sz){
                    properties.add(GeneralExpandableListChild.CREATOR.createFromParcel(parcel))
                }
            }

            // Any nonzero int counts as expanded.
            val isExpand = parcel.readInt() != 0

            return GeneralExpandableListData(id, mainInfo, subInfo, iconUrl, action, properties, isExpand)
        }

        override fun newArray(size: Int): Array<GeneralExpandableListData?> {
            return arrayOfNulls(size)
        }

    }
}
