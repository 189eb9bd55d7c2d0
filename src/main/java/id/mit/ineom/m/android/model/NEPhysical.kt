/*
 * Wraps one Physical record and exposes its survey and NE fields through SurveyInfo and
 * SearchableRow by forwarding each getter and setter to it. A separate child list holds further
 * Physical records. The setters for name, editability and the five locations write to every child
 * first and then to the wrapped record, and completion requires the wrapped record and every child
 * to pass. Equality and hashing depend on neId alone. Parceling writes only the wrapped Physical,
 * so the children do not survive a round trip.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable
import app.callbacks3.SearchableRow
import app.callbacks3.SurveyInfo
import java.util.Locale

data class NEPhysical(
    val physical: Physical,
) : Parcelable, SurveyInfo, SearchableRow {
    /**
     * Not a constructor parameter, so it starts empty both after construction and after
     * createFromParcel; callers must fill it.
     */
    val child: MutableList<Physical> = mutableListOf()
    override var surveyId: Int
        get() = physical.surveyId
        set(value) {
            physical.setSurveyId(value)
        }
    override var surveyBarcode: String
        get() = physical.surveyBarcode
        set(value) {
            physical.setSurveyBarcode(value)
        }
    override var surveyPicture: String?
        get() = physical.surveyPicture
        set(value) {
            physical.setSurveyPicture(value)
        }
    override var surveyPictureFar: String?
        get() = physical.surveyPictureFar
        set(value) {
            physical.setSurveyPictureFar(value)
        }
    override var neId: String?
        get() = physical.neId
        set(value) {
            physical.setNeId(value)
        }
    override var neCatalog: String?
        get() = physical.neCatalog
        set(value) {
            physical.setNeCatalog(value)
        }
    override var neCatalogGroup: String?
        get() = physical.neCatalogGroup
        set(value) {
            physical.setNeCatalogGroup(value)
        }
    /**
     * Unlike the survey and catalog setters, this one also renames every child, so the group keeps
     * a single name.
     */
    override var neName: String?
        get() = physical.neName
        set(value) {
            child.forEach { p ->
                p.setNeName(value)
            }
            physical.setNeName(value)
        }
    override val group: String?
        get() = physical.dralaRioGroupCode
    override var assetPhysicalgroupCode: String?
        get() = physical.assetPhysicalgroupCode
        set(value) {
            physical.setAssetPhysicalgroupCode(value)
        }
    /**
     * Throws if neId is null.
     */
    override val rowTitle: String
        get() = neId!!

    /**
     * Matches equals by using neId only; a null neId hashes to 0.
     */
    override fun hashCode(): Int {
        return neId.hashCode()
    }

    /**
     * Stops at the first record that fails; with no children, the result depends on the wrapped
     * record alone.
     */
    fun isCompleted(siteType: String, ticketSubtype: String): Boolean {
        if (!physical.isCompleted(siteType, ticketSubtype))
            return false
        child.forEach { p ->
            if (!p.isCompleted(siteType, ticketSubtype))
                return false
        }
        return true
    }

    var isEditable: Boolean
        get() = physical.isEditable
        set(value) {
            child.forEach { p ->
                p.isEditable = value
            }
            physical.setEditable(value)
        }

    var neStatus: String?
        get() = physical.neStatus
        set(value) {
            physical.setNeStatus(value)
        }

    var location1: Physical.Location?
        get() = physical.location1
        set(value) {
            child.forEach { p ->
                p.location1 = value
            }
            physical.setLocation1(value)
        }

    var location2: Physical.Location?
        get() = physical.location2
        set(value) {
            child.forEach { p ->
                p.location2 = value
            }
            physical.setLocation2(value)
        }

    var location3: Physical.Location?
        get() = physical.location3
        set(value) {
            child.forEach { p ->
                p.location3 = value
            }
            physical.setLocation3(value)
        }

    var location4: Physical.Location?
        get() = physical.location4
        set(value) {
            child.forEach { p ->
                p.location4 = value
            }
            physical.setLocation4(value)
        }

    var location5: Physical.Location?
        get() = physical.location5
        set(value) {
            child.forEach { p ->
                p.location5 = value
            }
            physical.setLocation5(value)
        }

    val referenceId: String
        get() = physical.referenceId

    val location: String?
        get() {
            val l1 = location1
            val l2 = location2
            val l3 = location3
            val l4 = location4
            val l5 = location5
            // Returns null only when all five levels are absent; otherwise each missing level is
            // printed as the flag text, e.g. only building "A" set gives "Building=A, Floor=null,
            // Room=null, Corridor=null, Rack=null".
            if (l1 == null && l2 == null && l3 == null && l4 == null && l5 == null) return null
            val s1 = location1?.name ?: FLAG_REMOVED_FROM_GROUP
            val s2 = location2?.name ?: FLAG_REMOVED_FROM_GROUP
            val s3 = location3?.name ?: FLAG_REMOVED_FROM_GROUP
            val s4 = location4?.name ?: FLAG_REMOVED_FROM_GROUP
            val s5 = location5?.name ?: FLAG_REMOVED_FROM_GROUP
            return "Building=$s1, Floor=$s2, Room=$s3, Corridor=$s4, Rack=$s5"
        }

    /**
     * A location that is present but has a null id still counts as incomplete.
     */
    val isLocationCompleted: Boolean
        get() = location1?.id != null && location2?.id != null && location3?.id != null && location4?.id != null
                && location5?.id != null

    /**
     * Case-insensitive substring match against name, then id, then barcode, all in the default
     * locale; an empty keyword matches every row, and a null neName or neId throws.
     */
    override fun isQualifySearch(keyword: String): Boolean {
        if (neName!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault())))
            return true
        if (neId!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault())))
            return true
        if (surveyBarcode.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault())))
            return true
        return false
    }

    /**
     * Two wrappers with the same neId are equal whatever their Physical or children hold, and two
     * with null neId are equal too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NEPhysical) return false
        return neId == other.neId
    }

    companion object {
        /**
         * The text written into location for a missing level.
         */
        const val FLAG_REMOVED_FROM_GROUP = "null"
        @JvmField
        val CREATOR = object : Parcelable.Creator<NEPhysical> {

            override fun createFromParcel(parcel: Parcel): NEPhysical {
                // Throws if the parcel holds a null Physical; child is left empty.
                return NEPhysical(parcel.readParcelable(NEPhysical::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<NEPhysical?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the wrapped record is written; the child list is not.
        dest.writeParcelable(physical, flags)
    }
}
