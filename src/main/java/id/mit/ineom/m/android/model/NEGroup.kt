/*
 * A group record that Gson can fill from either of two JSON key sets, and that travels as a
 * Parcelable list item. The id also serves as the list id and the default code, and the title
 * joins id, group and name.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.callbacks3.ListItemInfo

/**
 * Alternate names only apply when reading JSON; writing uses the primary names.
 */
open class NEGroup(
    @SerializedName("necatalog_neid", alternate = ["siteoperatorasset_neid2"])
    open val id: String,
    @SerializedName("necatalog_nename", alternate = ["siteoperatorasset_nename2"])
    open var name: String,
    @SerializedName("necatalog_necataloggroup", alternate = ["siteoperatorasset_id"])
    open val neCatalogGroup: String,
    var justCreated: Boolean = false
) : Parcelable, ListItemInfo {

    /**
     * With id "A1", group "G" and name "Hub", the title is "A1 - G", a newline, then "Hub".
     */
    override fun getTitle(): String = "$id - $neCatalogGroup\n$name"
    open val code: String
        get() = id

    override fun getListId(): String = id

    /**
     * The order must match createFromParcel, and justCreated is stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(neCatalogGroup)
        parcel.writeInt(if (justCreated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NEGroup> {
        /**
         * Any null string throws, and this creator always builds a plain NEGroup.
         */
        override fun createFromParcel(parcel: Parcel): NEGroup {
            return NEGroup(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NEGroup?> {
            return arrayOfNulls(size)
        }
    }
}
