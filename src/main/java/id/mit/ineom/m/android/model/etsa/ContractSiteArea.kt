/*
 * Holds one site area as four strings, filled from JSON by Gson through the @SerializedName keys
 * or rebuilt from a Parcel by the CREATOR companion. writeToParcel and the Parcel constructor must
 * keep the same field order, because Parcel strings carry no names.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ContractSiteArea(): Parcelable {
    companion object CREATOR : Parcelable.Creator<ContractSiteArea> {
        override fun createFromParcel(parcel: Parcel): ContractSiteArea {
            return ContractSiteArea(parcel)
        }

        override fun newArray(size: Int): Array<ContractSiteArea?> {
            return arrayOfNulls(size)
        }
    }

    @SerializedName("sitearea_id")
    lateinit var siteAreaId: String
    @SerializedName("sitearea_lookup1")
    lateinit var siteAreaLookup1: String
    @SerializedName("sitearea_lookup2")
    lateinit var siteAreaLookup2: String
    @SerializedName("sitearea_name")
    lateinit var siteAreaName: String

    /**
     * Every slot is read with !!, so a null written there throws. An unset lateinit property
     * already throws when its getter runs in writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        siteAreaId = parcel.readString()!!
        siteAreaLookup1 = parcel.readString()!!
        siteAreaLookup2 = parcel.readString()!!
        siteAreaName = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(siteAreaId)
        parcel.writeString(siteAreaLookup1)
        parcel.writeString(siteAreaLookup2)
        parcel.writeString(siteAreaName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
