/*
 * Holds an operation's id, entity, code and name as a Parcelable Assignee, with value equality
 * over all four fields and the constants that Assignee.createOperation uses.
 */
package app.repository2

import android.os.Parcel
import android.os.Parcelable

class UpdateDataOperation(
    override val id: Int,
    override val entity: Int,
    private val code: String,
    private val name: String,
) : Assignee {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateDataOperation) return false

        if (id != other.id) return false
        if (entity != other.entity) return false
        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + entity
        result = 31 * result + code.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateDataOperation(id=$id, entity=$entity, code=$code, name=$name)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the order id, entity, code, name; createFromParcel reads them back in
     * that same order, so changing only one side would swap values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(entity)
        dest.writeString(code)
        dest.writeString(name)
    }

    class UpdateDataOperationCreator : Parcelable.Creator<UpdateDataOperation> {
        override fun createFromParcel(parcel: Parcel): UpdateDataOperation {
            // The non-null assertions throw only if a string was written as null, which the
            // non-null constructor fields rule out.
            return UpdateDataOperation(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UpdateDataOperation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateDataOperation> = UpdateDataOperationCreator()

        val operationCode: String get() = "UPDATE"
        val primaryTypeId: Int get() = 1
        val secondaryTypeId: Int get() = 2
        val operationName: String get() = "Update Data"
    }
}
