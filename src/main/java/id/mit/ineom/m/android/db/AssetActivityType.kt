package id.mit.ineom.m.android.db


import io.realm.s1_2
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.realm.RealmModel

open class AssetActivityType() : RealmModel, Parcelable, s1_2 {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("code")
    var code: String? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Kotlin's nullable toString gives the text "null" when name is unset.
     */
    override fun toString(): String {
        return name.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the reads in the Parcel constructor.
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AssetActivityType> {
        override fun createFromParcel(parcel: Parcel): AssetActivityType {
            return AssetActivityType(parcel)
        }

        override fun newArray(size: Int): Array<AssetActivityType?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        code = parcel.readString()
        name = parcel.readString()
    }

    /**
     * Runs before the Parcel constructor body, so parcelled instances get the stored id and only
     * fresh ones keep -1.
     */
    init {
        id = -1
    }
}
