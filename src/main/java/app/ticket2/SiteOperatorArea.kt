/*
 * Holds an area id with its site and three further parts, and exposes them as an Item whose id is
 * the area id and whose name and code are both the site id. writeToParcel writes the id and then
 * has each part write itself into the same Parcel. createFromParcel rebuilds each part from its
 * CREATOR in exactly that order, so each part's own write and read must match for the next part to
 * start at the right position.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable

class SiteOperatorArea(
        private val areaId: Int,
        val site: Site2,
        private val rtp: Rtp,
        private val nsa: Nsa,
        private val regional: Regional
) : Parcelable, Item {

    /**
     * Converts the int id to decimal text, so area 42 is reported as "42".
     */
    override val itemId: String
        get() = areaId.toString()

    override val itemName: String
        get() = site.getId()

    override val itemCode: String
        get() = site.getId()

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "SiteOperatorArea(id=$areaId, site=$site, rtp=$rtp, nsa=$nsa, regional=$regional)"
    }

    override fun hashCode(): Int {
        var result = areaId
        result = 31 * result + site.hashCode()
        result = 31 * result + rtp.hashCode()
        result = 31 * result + nsa.hashCode()
        result = 31 * result + regional.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SiteOperatorArea) return false

        if (areaId != other.areaId) return false
        if (site != other.site) return false
        if (rtp != other.rtp) return false
        if (nsa != other.nsa) return false
        if (regional != other.regional) return false

        return true
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(this@SiteOperatorArea.areaId)
            // The nested objects are written inline rather than with writeParcelable, so no class
            // name is stored and the reading side must know each type.
            site.writeToParcel(dest, flags)
            rtp.writeToParcel(dest, flags)
            nsa.writeToParcel(dest, flags)
            regional.writeToParcel(dest, flags)
        }
    }

    internal class SiteOperatorAreaCreator : Parcelable.Creator<SiteOperatorArea> {
        override fun createFromParcel(parcel: Parcel): SiteOperatorArea {
            return with(parcel) {
                SiteOperatorArea(
                        readInt(),
                        Site2.CREATOR.createFromParcel(parcel),
                        Rtp.CREATOR.createFromParcel(parcel),
                        Nsa.CREATOR.createFromParcel(parcel),
                        Regional.CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int): Array<SiteOperatorArea?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SiteOperatorArea> = SiteOperatorAreaCreator()
    }
}
