/*
 * Pairs an Asset with an optional source and form type and fills in defaults when either is
 * missing. It exports the resolved pair either as a JSONObject or as a Map, both using the same
 * keys. Parcelable is written by hand, so writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable
import id.mit.ineom.m.android.db.Asset
import org.json.JSONObject

data class AssetWithDetail(
    val asset: Asset,
    val source: String? = null,
    val formType: String? = null
) : Parcelable {
    /**
     * Falls back through the fields in order, so a null source with asset.source "X" gives "X",
     * and both null gives "ASSET".
     */
    val sourceOrDefault: String
        get() = source ?: asset.source ?: "ASSET"

    val formTypeOrDefault: String
        get() = formType ?: "DEFAULT"

    val detailJsonObj: JSONObject
        get() = JSONObject().apply {
            put(PROP_SOURCE, sourceOrDefault)
            put(PROP_FORM_TYPE, formTypeOrDefault)
        }

    val detailMap: Map<String, Any>
        get() = mapOf(
            PROP_SOURCE to sourceOrDefault,
            PROP_FORM_TYPE to formTypeOrDefault
        )

    /**
     * formType takes its default of null.
     */
    constructor(asset: Asset) : this(asset, null)

    /**
     * Reads asset, then source, then formType, and throws IllegalArgumentException when the parcel
     * holds no asset.
     */
    constructor(parcel: Parcel) : this(
        asset = parcel.readParcelable(Asset::class.java.classLoader)
            ?: throw IllegalArgumentException("Can add null asset to '${AssetWithDetail::class.java}' class"),
        source = parcel.readString(),
        formType = parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * Writes the raw source and formType, not the defaulted values, so nulls survive the round
     * trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(asset, flags)
        parcel.writeString(source)
        parcel.writeString(formType)
    }

    /**
     * Naming the companion CREATOR makes it the Creator that Android looks up, and it also holds
     * the keys used by detailJsonObj and detailMap.
     */
    companion object CREATOR : Parcelable.Creator<AssetWithDetail> {
        const val PROP_SOURCE = "asset_source"
        const val PROP_FORM_TYPE = "form_type"

        override fun createFromParcel(parcel: Parcel): AssetWithDetail {
            return AssetWithDetail(parcel)
        }

        override fun newArray(size: Int): Array<AssetWithDetail?> {
            return arrayOfNulls(size)
        }
    }
}
