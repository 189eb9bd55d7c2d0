/*
 * Models a notification setting whose id and name come from prefixed JSON keys, with a caption, an
 * enabled state, a type and child settings that can nest to any depth. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, with 0/1 presence flags before the
 * nullable Boolean and the list.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Setting(
    @SerializedName("notificationsetting_id")
    var id: String? = null,

    @SerializedName("notificationsetting_name")
    var name: String? = null,

    var caption: String? = null,
    var isEnabled: Boolean? = null,

    var type: String? = null,
    var itemChild: ArrayList<Setting>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.let {
            // presence flag, then the value
            if(it.readInt() != 0) it.readInt() != 0 else null
        },
        parcel.readString(),
        parcel.let {
            // Children are read recursively through this CREATOR, so a child with its own children
            // consumes its whole subtree before the next sibling is read. For example, flag 1 and
            // size 2 read two full Settings.
            if(it.readInt() != 0) {
                val listSize = it.readInt()
                val list = ArrayList<Setting>(listSize)
                for(i in 0 until listSize)
                    list.add(Setting.createFromParcel(it))
                list
            } else null
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(caption)

        // Null is written as a lone 0. True is written as 1,1 and false as 1,0, which the
        // constructor maps back by comparing the second int with 0.
        if(isEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(isEnabled == true) 1 else 0)
        }

        dest.writeString(type)

        if(itemChild == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The !! is needed because itemChild is a var, so Kotlin cannot smart-cast it after
            // the null check.
            dest.writeInt(itemChild!!.size)
            for(child in itemChild!!)
                // Each child writes its full subtree in place, matching the recursive read.
                child.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<Setting> {
        override fun createFromParcel(parcel: Parcel) = Setting(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Setting>(size)
    }
}
