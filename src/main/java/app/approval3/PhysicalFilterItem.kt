/*
 * Holds filter choices, one category array and five location levels, each a nullable string array
 * that Gson maps from the serialized names. Arrays compare by identity, so equals and hashCode are
 * overridden to compare contents, and a null field equals only null. writeToParcel and
 * CREATOR.createFromParcel must keep the same six-field order, or values land in the wrong fields.
 */
package app.approval3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhysicalFilterItem(
    @SerializedName("assetphysicalgroup_name") val category: Array<String>? = null,

    @SerializedName("partlocation1_name") val location1: Array<String>? = null,

    @SerializedName("partlocation2_name") val location2: Array<String>? = null,

    @SerializedName("partlocation3_name") val location3: Array<String>? = null,

    @SerializedName("partlocation4_name")
    val location4: Array<String>? = null,

    @SerializedName("partlocation5_name") val location5: Array<String>? = null,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other or an object of another class is never equal.
        if (other?.javaClass != javaClass) return false

        other as PhysicalFilterItem

        // Each field follows the same rule: both null means equal, one null means not equal, and
        // otherwise contentEquals compares element by element in order, so ["A","B"] equals
        // ["A","B"] but not ["B","A"].
        if (category != null) {
            if (other.category == null) return false
            if (!category.contentEquals(other.category)) return false
        } else if (other.category != null) return false
        if (location1 != null) {
            if (other.location1 == null) return false
            if (!location1.contentEquals(other.location1)) return false
        } else if (other.location1 != null) return false
        if (location2 != null) {
            if (other.location2 == null) return false
            if (!location2.contentEquals(other.location2)) return false
        } else if (other.location2 != null) return false
        if (location3 != null) {
            if (other.location3 == null) return false
            if (!location3.contentEquals(other.location3)) return false
        } else if (other.location3 != null) return false
        if (location4 != null) {
            if (other.location4 == null) return false
            if (!location4.contentEquals(other.location4)) return false
        } else if (other.location4 != null) return false
        if (location5 != null) {
            if (other.location5 == null) return false
            if (!location5.contentEquals(other.location5)) return false
        } else if (other.location5 != null) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode hashes the elements, so arrays with equal contents give equal hashes,
        // which keeps hashCode consistent with equals; a null field adds 0.
        var result = category?.contentHashCode() ?: 0
        result = 31 * result + (location1?.contentHashCode() ?: 0)
        result = 31 * result + (location2?.contentHashCode() ?: 0)
        result = 31 * result + (location3?.contentHashCode() ?: 0)
        result = 31 * result + (location4?.contentHashCode() ?: 0)
        result = 31 * result + (location5?.contentHashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no flags are reported.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // writeStringArray writes a null array as a marker that createStringArray reads back
            // as null, so null fields survive the round trip.
            writeStringArray(category)
            writeStringArray(location1)
            writeStringArray(location2)
            writeStringArray(location3)
            writeStringArray(location4)
            writeStringArray(location5)
        }
    }

    /**
     * Prints array contents instead of array identities.
     */
    override fun toString(): String {
        return "PhysicalFilterItem(category=${category?.contentToString()}, location1=${location1?.contentToString()}, location2=${location2?.contentToString()}, location3=${location3?.contentToString()}, location4=${location4?.contentToString()})"
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable lookup finds the static CREATOR
     * field on this class.
     */
    companion object CREATOR : Parcelable.Creator<PhysicalFilterItem> {
        /**
         * Reads the six arrays in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): PhysicalFilterItem {
            return PhysicalFilterItem(
                parcel.createStringArray(),
                parcel.createStringArray(),
                parcel.createStringArray(),
                parcel.createStringArray(),
                parcel.createStringArray(),
                parcel.createStringArray()
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<PhysicalFilterItem?>  = arrayOfNulls(size)

    }

}
