/*
 * A named hierarchy level with a public id and name, passed between Android components as a
 * Parcelable. It is written to the Parcel as the id followed by the name and read back in the same
 * order. Equality and hashing cover both fields.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable

class HierarchicalStructure(
    val id: Int,
    val name: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is HierarchicalStructure -> false
            id != other.id -> false
            name != other.name -> false
            else -> true
        }
    }

    override fun toString(): String {
        return "HierarchicalStructure(id=$id, name=$name)"
    }

    override fun hashCode(): Int {
        // For example, id 2 with a name hashing to h gives 62 + h, with Int overflow simply
        // wrapping.
        return id * 31 + name.hashCode()
    }

    class HierarchicalStructureCreator: Parcelable.Creator<HierarchicalStructure> {
        override fun createFromParcel(parcel: Parcel): HierarchicalStructure {
            // The name must not have been written as null, or the !! throws.
            return HierarchicalStructure(
                parcel.readInt(), parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HierarchicalStructure?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HierarchicalStructure> = HierarchicalStructureCreator()
    }
}
