/*
 * Defines the three navigation actions that leave the 360 location view: to the 2D location view,
 * to the marker option menu and to the 360 photo gallery. Each private class pairs a fixed action
 * id from ViewIds with a Bundle that is rebuilt on every read of arguments. Callers create these
 * actions only through the Factory. Equality and hashing follow the carried values, with arrays
 * compared by content.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import cymelio.res.ViewIds
import androidx.navigation.NavDirections
import id.mit.ineom.m.android.cymelio.model.HierarchyRail

class Site360LocationNavigation {
    /**
     * initHierarchyRails is stored by reference. Changing the caller's array after construction
     * therefore changes both the bundle and the equality of this action.
     */
    private class NavigateFrom360LocationViewTo2dLocationView(
        private val siteId: Int,
        private val locationId: Int,
        private val isAbdWebview: Boolean,
        private val pickerAction: Int,
        private val initHierarchyRails: Array<HierarchyRail>,
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_from_360_location_view_to_2d_location_view

        /**
         * Passing Array<HierarchyRail> to putParcelableArray compiles only because HierarchyRail
         * is a Parcelable type. The key strings are what the receiving destination reads, so
         * renaming one here changes what it finds.
         */
        override val arguments: Bundle get() {
                val result = Bundle()
                result.putInt("siteId", this.siteId)
                result.putInt("locationId", this.locationId)
                result.putBoolean("isAbdWebview", this.isAbdWebview)
                result.putInt("pickerAction", this.pickerAction)
                result.putParcelableArray("initHierarchyRails", this.initHierarchyRails)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateFrom360LocationViewTo2dLocationView) return false

            if (this.siteId != other.siteId) return false
            if (this.locationId != other.locationId) return false
            if (this.isAbdWebview != other.isAbdWebview) return false
            if (this.pickerAction != other.pickerAction) return false
            // contentEquals compares elements rather than array identity, so two actions built
            // from separate arrays holding equal rails are equal. The contentHashCode call below
            // keeps hashCode consistent with that.
            if (!this.initHierarchyRails.contentEquals(other.initHierarchyRails)) return false

            return true
        }

        /**
         * Worked example: siteId 1, locationId 2, isAbdWebview false (hash 1237), pickerAction 0
         * and an empty rail array (content hash 1) give 1, then 33, 2260, 70060 and finally
         * 2171861.
         */
        override fun hashCode(): Int {
            var result = this.siteId
            result = 31 * result + this.locationId
            result = 31 * result + this.isAbdWebview.hashCode()
            result = 31 * result + this.pickerAction
            result = 31 * result + this.initHierarchyRails.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "NavigateFrom360LocationViewTo2dLocationView(siteId=${this.siteId}, locationId=${this.locationId}, isAbdWebview=${this.isAbdWebview}, pickerAction=${this.pickerAction}, initHierarchyRails=${this.initHierarchyRails.contentToString()})"
        }
    }

    /**
     * Carries five non-null strings, two ids and the hierarchy rails, so every key in its bundle
     * is set to a real value.
     */
    private class NavigateFrom360LocationViewToMarkerOptionMenu(
        private val barcodeNumber: String,
        private val serialNumber: String,
        private val parCode: String,
        private val partName: String,
        private val brand: String,
        private val assetId: Int,
        private val locationId: Int,
        private val hierarchyRail: Array<HierarchyRail>,
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_from_360_location_view_to_marker_option_menu

        override val arguments: Bundle get() {
                val result = Bundle()
                result.putString("barcodeNumber", this.barcodeNumber)
                result.putString("serialNumber", this.serialNumber)
                result.putString("parCode", this.parCode)
                result.putString("partName", this.partName)
                result.putString("brand", this.brand)
                result.putInt("assetId", this.assetId)
                result.putInt("locationId", this.locationId)
                // As with the 2D action, the array is passed on without a copy, so later edits to
                // the caller's array show up here.
                result.putParcelableArray("hierarchyRail", this.hierarchyRail)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateFrom360LocationViewToMarkerOptionMenu) return false

            if (this.barcodeNumber != other.barcodeNumber) return false
            if (this.serialNumber != other.serialNumber) return false
            if (this.parCode != other.parCode) return false
            if (this.partName != other.partName) return false
            if (this.brand != other.brand) return false
            if (this.assetId != other.assetId) return false
            if (this.locationId != other.locationId) return false
            // The strings and ids are checked first, so a differing scalar field returns false
            // before the array is walked. Only equal scalars reach the element-by-element
            // comparison.
            if (!this.hierarchyRail.contentEquals(other.hierarchyRail)) return false

            return true
        }

        /**
         * Each field is folded in with the factor 31 in declaration order. Swapping two string
         * values, such as brand and partName, therefore usually changes the hash.
         */
        override fun hashCode(): Int {
            var result = this.barcodeNumber.hashCode()
            result = 31 * result + this.serialNumber.hashCode()
            result = 31 * result + this.parCode.hashCode()
            result = 31 * result + this.partName.hashCode()
            result = 31 * result + this.brand.hashCode()
            result = 31 * result + this.assetId
            result = 31 * result + this.locationId
            result = 31 * result + this.hierarchyRail.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "NavigateFrom360LocationViewToMarkerOptionMenu(barcodeNumber=${this.barcodeNumber}, serialNumber=${this.serialNumber}, parCode=${this.parCode}, partName=${this.partName}, brand=${this.brand}, assetId=${this.assetId}, locationId=${this.locationId}, hierarchyRail=${this.hierarchyRail.contentToString()})"
        }
    }

    /**
     * Carries only the location id. Two gallery actions for the same location are equal, and each
     * hashes to that id, so locationId 42 hashes to 42.
     */
    private class NavigateFrom360LocationViewToPhoto360Gallery(
        private val locationId: Int,
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_from_360_location_view_to_photo_360_gallery

        override val arguments: Bundle get() {
                val result = Bundle()
                result.putInt("locationId", this.locationId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateFrom360LocationViewToPhoto360Gallery) return false

            if (this.locationId != other.locationId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = this.locationId
            return result
        }

        override fun toString(): String {
            return "NavigateFrom360LocationViewToPhoto360Gallery(locationId=${this.locationId})"
        }
    }

    /**
     * Each method forwards its arguments unchanged and in the same order. None has defaults, so
     * callers must supply every value, including the rail arrays.
     */
    companion object Factory {
        fun navigateTo2dLocationView(
            siteId: Int,
            locationId: Int,
            isAbdWebview: Boolean,
            pickerAction: Int,
            initHierarchyRails: Array<HierarchyRail>
        ): NavDirections =
            NavigateFrom360LocationViewTo2dLocationView(siteId, locationId, isAbdWebview, pickerAction, initHierarchyRails)

        fun navigateToMarkerOptionMenu(
            barcodeNumber: String,
            serialNumber: String,
            parCode: String,
            partName: String,
            brand: String,
            assetId: Int,
            locationId: Int,
            hierarchyRail: Array<HierarchyRail>
        ) : NavDirections =
            NavigateFrom360LocationViewToMarkerOptionMenu(barcodeNumber, serialNumber, parCode, partName, brand, assetId, locationId, hierarchyRail)

        /**
         * Its arguments bundle holds just the one int, under the key "locationId".
         */
        fun navigateToPhoto360Gallery(locationId: Int) : NavDirections =
            NavigateFrom360LocationViewToPhoto360Gallery(locationId)
    }
}
