/*
 * Models a node's position in a site, location and asset tree as a parcelable rail entry with an
 * id, a display name and a fixed type code. The sealed parent holds these three values and builds
 * a page id from them. Each of the three subclasses supplies its own code constant, writes only
 * its id and name to a Parcel, and has a creator that reads them back in the same order.
 */
package id.mit.ineom.m.android.cymelio.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ticket.Site2

/**
 * Additional information for current place of asset in the tree.
 */
@Keep
sealed class HierarchyRail(
    val id: Int,
    val name: String,
    val code: String,
) : Parcelable {

    /**
     * Joins the code and the id with a dot, so SiteRail(5, ...) gives "ROOT.5" and
     * AssetHierarchyRail(12, ...) gives "ASSET.12"; isRootPageId depends on this form.
     */
    val pageId get() = "$code.$id"

    companion object {
        fun fromSite(site: Site2): SiteRail {
            return SiteRail(site)
        }
    }

    @Keep
    data class SiteRail(
        internal val siteId: Int,
        private val siteName: String
    ) : HierarchyRail(siteId, siteName, HIERARCHY_CODE_ROOT) {

        constructor(site: Site2) : this(site.id, site.name)

        override fun describeContents(): Int = 0

        /**
         * The code is not written, because the subclass always passes the same constant to the
         * parent and the constructor restores it. The int must come before the string to match
         * SiteRailCreator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(siteId)
            dest.writeString(siteName)
        }

        companion object {
            const val HIERARCHY_CODE_ROOT = "ROOT"

            @JvmField
            val CREATOR: Parcelable.Creator<SiteRail> = SiteRailCreator()

            // page ids have the form "<code>.<id>"
            fun isRootPageId(pageId: String): Boolean {
                // Only the text before the first dot is checked, so "ROOT.5" gives true and
                // "LOCATION.3" gives false; a string with no dot is compared whole.
                return pageId.split(".").first() == HIERARCHY_CODE_ROOT
            }
        }

        internal class SiteRailCreator : Parcelable.Creator<SiteRail> {
            /**
             * Reads the int and then the string, the order writeToParcel used; the !! throws if
             * the string read back is null.
             */
            override fun createFromParcel(parcel: Parcel): SiteRail = SiteRail(
                parcel.readInt(),
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<SiteRail?> = arrayOfNulls(size)
        }
    }


    @Keep
    data class LocationHierarchyRail(
        val locationId: Int,
        val locationName: String
    ) : HierarchyRail(locationId, locationName, HIERARCHY_CODE_LOCATION) {

        override fun describeContents(): Int = 0

        /**
         * Same int-then-string order that LocationHierarchyRailCreator reads.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(locationId)
            writeString(locationName)
        }

        companion object {
            const val HIERARCHY_CODE_LOCATION = "LOCATION"

            @JvmField
            val CREATOR: Parcelable.Creator<LocationHierarchyRail> = LocationHierarchyRailCreator()
        }

        internal class LocationHierarchyRailCreator : Parcelable.Creator<LocationHierarchyRail> {
            override fun createFromParcel(parcel: Parcel): LocationHierarchyRail = LocationHierarchyRail(
                parcel.readInt(),
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<LocationHierarchyRail?> = arrayOfNulls(size)
        }
    }

    @Keep
    data class AssetHierarchyRail(
        val assetId: Int,
        val barcode: String
    ) : HierarchyRail(assetId, barcode, HIERARCHY_CODE_ASSET) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(assetId)
            writeString(barcode)
        }

        companion object {
            const val HIERARCHY_CODE_ASSET = "ASSET"

            @JvmField
            val CREATOR: Parcelable.Creator<AssetHierarchyRail> = AssetHierarchyRailCreator()
        }

        internal class AssetHierarchyRailCreator : Parcelable.Creator<AssetHierarchyRail> {
            override fun createFromParcel(parcel: Parcel): AssetHierarchyRail = AssetHierarchyRail(
                parcel.readInt(),
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<AssetHierarchyRail?> = arrayOfNulls(size)
        }
    }
}
