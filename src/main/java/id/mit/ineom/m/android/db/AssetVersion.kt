/*
 * Stores a version stamp for an asset: the asset id, the creation time in milliseconds and an
 * optional tag, kept in Realm and passed in a Parcel. Property access goes through the Realm
 * accessors on a managed proxy and through backing fields otherwise. newFromPhysicalItem builds a
 * fresh stamp from a PhysicalItem, reusing its current version's asset id and tag where present.
 */
package id.mit.ineom.m.android.db


import io.realm.AssetVersionRealmProxyInterface
import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmModel
import io.realm.internal.RealmObjectProxy

open class AssetVersion(
    assetId: Long,
    timestampInMillis: Long,
    tag: String? = null
) : RealmModel, Parcelable, AssetVersionRealmProxyInterface {

    init {
        // a managed proxy binds its Realm context before any field is touched
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }

    var assetId: Long = assetId
        get() = if (this is RealmObjectProxy) `realmGet$assetId`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$assetId`(value) else field = value }
    var timestampInMillis: Long = timestampInMillis
        get() = if (this is RealmObjectProxy) `realmGet$timestampInMillis`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$timestampInMillis`(value) else field = value }
    var tag: String? = tag
        get() = if (this is RealmObjectProxy) `realmGet$tag`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$tag`(value) else field = value }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(assetId)
        dest.writeLong(timestampInMillis)
        dest.writeString(tag)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<AssetVersion> {
            override fun createFromParcel(parcel: Parcel): AssetVersion {
                // Named arguments are still evaluated in the order written, which matches the
                // order writeToParcel uses.
                return AssetVersion(
                    assetId = parcel.readLong(),
                    timestampInMillis = parcel.readLong(),
                    tag = parcel.readString())
            }

            override fun newArray(size: Int): Array<AssetVersion?> {
                return arrayOfNulls(size)
            }
        }

        fun newFromPhysicalItem(item: PhysicalItem, tag: String? = null): AssetVersion {
            // The asset id of the item's existing version wins over item.internalId, so an item
            // that already has a version keeps that id.
            val assetId = item.version?.assetId ?: item.internalId
            // The timestamp is always the current time, even when the id and tag are reused.
            val ts = System.currentTimeMillis()
            // A null or blank tag falls back to the tag of the item's current version. Example:
            // tag "  " on an item whose version tag is "A" gives "A"; with no version it gives
            // null.
            val t = tag?.let { if(it.isNotBlank()) it else null} ?: item.version?.tag
            return AssetVersion(assetId = assetId, timestampInMillis = ts, tag = t)
        }
    }

    /**
     * No-argument constructor required by Realm; it gives zero id, zero time and no tag.
     */
    constructor() : this(assetId = 0, timestampInMillis = 0, tag = null){}

    override fun `realmGet$assetId`(): Long = assetId
    override fun `realmSet$assetId`(assetId: Long) { this.assetId = assetId }

    override fun `realmGet$timestampInMillis`(): Long = timestampInMillis
    override fun `realmSet$timestampInMillis`(timestampInMillis: Long) { this.timestampInMillis = timestampInMillis }

    override fun `realmGet$tag`(): String? = tag
    override fun `realmSet$tag`(tag: String?) { this.tag = tag }
}
