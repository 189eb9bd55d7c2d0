/*
 * Records a pair of asset ids together with the name of the property switched between them, which
 * Realm can store and Android can pass in a Parcel. Property access goes to the Realm accessors on
 * a managed proxy and to backing fields otherwise. fromPhysical derives the two ids from Physical
 * items. The Parcel path writes and reads assetId1, assetId2 and switchedProp in that same order.
 */
package id.mit.ineom.m.android.db


import io.realm.AssetSwitchRealmProxyInterface
import android.os.Parcel
import android.os.Parcelable
import id.mit.ineom.m.android.model.Physical
import io.realm.RealmModel
import io.realm.internal.RealmObjectProxy

open class AssetSwitchPair(
    assetId1: Long,
    assetId2: Long,
    switchedProp: String?
) : RealmModel, Parcelable, AssetSwitchRealmProxyInterface {

    init {
        // a managed proxy binds its Realm context before any field is touched
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }

    var assetId1: Long = assetId1
        get() = if (this is RealmObjectProxy) `realmGet$assetId1`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$assetId1`(value) else field = value }
    var assetId2: Long = assetId2
        get() = if (this is RealmObjectProxy) `realmGet$assetId2`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$assetId2`(value) else field = value }
    var switchedProp: String? = switchedProp
        get() = if (this is RealmObjectProxy) `realmGet$switchedProp`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$switchedProp`(value) else field = value }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(assetId1)
        dest.writeLong(assetId2)
        dest.writeString(switchedProp)
    }

    companion object {
        const val PROP_SN = "serial_number"
        const val PROP_BARCODE = "barcode"

        @JvmField
        val CREATOR: Parcelable.Creator<AssetSwitchPair> = object : Parcelable.Creator<AssetSwitchPair> {
            override fun createFromParcel(parcel: Parcel): AssetSwitchPair {
                // Arguments are evaluated left to right, so the reads follow the write order of
                // writeToParcel.
                return AssetSwitchPair(parcel.readLong(), parcel.readLong(), parcel.readString())
            }

            override fun newArray(size: Int): Array<AssetSwitchPair?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromPhysical(item1: Physical, item2: Physical, switchedProp: String?): AssetSwitchPair? {
            // An item that already carries a switch pair keeps that pair's first id; otherwise its
            // internalLocalId is used. Example: item1 with a pair whose assetId1 is 7 and item2
            // with no pair and internalLocalId 12 give the pair (7, 12). A pair is returned in
            // every case despite the nullable return type.
            val id1 = item1.switchPair?.assetId1 ?: item1.internalLocalId
            val id2 = item2.switchPair?.assetId1 ?: item2.internalLocalId
            return AssetSwitchPair(assetId1 = id1, assetId2 = id2, switchedProp = switchedProp)
        }
    }

    /**
     * Realm requires a public no-argument constructor; this one gives zero ids and a null
     * property.
     */
    constructor() : this(assetId1 = 0, assetId2 = 0, switchedProp = null){}

    override fun `realmGet$assetId1`(): Long = assetId1
    override fun `realmSet$assetId1`(value: Long) { this.assetId1 = value }

    override fun `realmGet$assetId2`(): Long = assetId2
    override fun `realmSet$assetId2`(value: Long) { this.assetId2 = value }

    override fun `realmGet$switchedProp`(): String? = switchedProp
    override fun `realmSet$switchedProp`(value: String?) { this.switchedProp = value }
}
