/*
 * Holds a working permit's id and whether it is required, and carries both across a Parcel as two
 * ints.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

class WorkingPermit(
    private val id: Int,
    private val required: Boolean
) : Parcelable {

    fun getId(): Int {
        return id
    }

    fun isRequired(): Boolean {
        return required
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkingPermit) return false
        if (id != other.id) return false
        if (required != other.required) return false
        return true
    }

    /**
     * Combines id with the flag's hash, matching equals, which compares both fields.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + required.hashCode()
        return result
    }

    override fun toString(): String {
        return "WorkingPermit(id=$id, required=$required)"
    }

    /**
     * The flag is stored as 1 or 0 and read back after the id; createFromParcel treats any nonzero
     * value as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(if (required) 1 else 0)
    }

    class WorkingPermitCreator : Parcelable.Creator<WorkingPermit> {
        override fun createFromParcel(parcel: Parcel): WorkingPermit {
            return WorkingPermit(parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<WorkingPermit?> {
            return arrayOfNulls(size)
        }
    }

    @Suppress("unused", "PropertyName")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkingPermit> = WorkingPermitCreator()
    }
}
