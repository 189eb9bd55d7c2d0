package id.mit.ineom.m.android.db


import io.realm.a3_2
import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmModel

open class AssetVersion(
    var assetId: Long,
    var timestampInMillis: Long,
    var tag: String? = null
) : RealmModel, Parcelable, a3_2 {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(assetId)
        dest.writeLong(timestampInMillis)
        dest.writeString(tag)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<AssetVersion> {
            override fun createFromParcel(parcel: Parcel): AssetVersion {
                return AssetVersion(
                    assetId = parcel.readLong(),
                    timestampInMillis = parcel.readLong(),
                    tag = parcel.readString())
            }

            override fun newArray(size: Int): Array<AssetVersion?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * An item with a version keeps that asset id, so versions stay chained to one asset. A
         * null or blank tag, such as "  ", falls back to the previous tag. The timestamp is the
         * call time.
         */
        fun newFromPhysicalItem(item: PhysicalItem, tag: String? = null): AssetVersion {
            val assetId = item.version?.assetId ?: item.internalId
            val ts = System.currentTimeMillis()
            val t = tag?.let { if(it.isNotBlank()) it else null} ?: item.version?.tag
            return AssetVersion(assetId = assetId, timestampInMillis = ts, tag = t)
        }
    }

    /**
     * Realm needs a no-argument constructor.
     */
    constructor() : this(assetId = 0, timestampInMillis = 0, tag = null){}
}
