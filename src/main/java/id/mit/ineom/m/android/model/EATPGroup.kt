/*
 * Turns a list item record that Gson reads from JSON into both an NEGroup and a ListItemInfo, so
 * it can be shown in lists. It can also be passed as a Parcelable. The parcel writer and the
 * Creator must keep the same four-field order.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.callbacks3.ListItemInfo

class EATPGroup(
        @SerializedName("eatplistitem_id")
        override val id: String,

        @SerializedName("eatplistitem_materialdescription")
        override var name: String,

        @SerializedName("eatplist_id")
        override val neCatalogGroup: String,
        
        @SerializedName("assetphysicalgroup_id")
        val physicalGroupId: String?
) : NEGroup(id, name, neCatalogGroup), ListItemInfo {

    /**
     * code is always empty here. The list id and title reuse id and name, so a later change to
     * name also changes the title.
     */
    override val code: String get() = ""
    override fun getListId(): String = id
    override fun getTitle(): String = name


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(neCatalogGroup)
        dest.writeString(physicalGroupId)
    }

    class Creator : Parcelable.Creator<EATPGroup> {
        override fun createFromParcel(source: Parcel): EATPGroup = EATPGroup(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()
        )
        override fun newArray(size: Int): Array<EATPGroup?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EATPGroup> = Creator()
    }
}
