/*
 * Models an organization as a selectable Item that can nest a parent organization. writeToParcel
 * writes the parent's fields inline after a 0/1 presence flag, and OrganizationCreator mirrors
 * this by calling Organization.CREATOR for the parent, so a whole chain of parents fits in one
 * parcel and is rebuilt child first.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable class for the organization
 **/
data class Organization(val id: Int, val name: String,
                        val alias: String? = null,
                        val shortName: String? = null,
                        private val parent: Organization? = null,
                        private val description: String? = null)
    : Item {

    /**
     * The int id is exposed as text, for example id 42 gives "42".
     */
    override val itemId: String get() = id.toString()

    override val itemCode: String get() = alias ?: name

    override val itemName: String get() = name

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(alias)
        dest.writeString(shortName)
        // Flag 0 means no parent; flag 1 is followed by the parent's own fields, which may again
        // carry a flag for its parent.
        if (null == parent) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            parent.writeToParcel(dest, flags)
        }
        dest.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Organization> = OrganizationCreator()
    }
}

class OrganizationCreator: Parcelable.Creator<Organization> {

    override fun newArray(size: Int): Array<Organization?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel): Organization = Organization(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Organization.CREATOR.createFromParcel(parcel),
            parcel.readString())
}
