package id.mit.ineom.m.android.db


import io.realm.c2_2
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.realm.RealmModel

open class AssetFlag() : RealmModel, Parcelable, c2_2 {
    @SerializedName("assetflag_id")
    var id: Int = 0

    @SerializedName("assetflag_code")
    var code: String? = null

    @SerializedName("assetflag_name")
    var name: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AssetFlag> {
        override fun createFromParcel(parcel: Parcel): AssetFlag {
            return AssetFlag(parcel)
        }

        override fun newArray(size: Int): Array<AssetFlag?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * this() runs init first and sets id to -1. readInt then overwrites it.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        code = parcel.readString()
        name = parcel.readString()
    }

    /**
     * Fresh instances start with id -1 rather than the declared 0.
     */
    init {
        id = -1
    }
}
