/*
 * Parcelable user profile that also acts as an Item, giving shared listing code an id, a display
 * name and a code. The parcel constructor and writeToParcel encode thirteen fields in a fixed
 * order. The nested organization and role objects are written inline, each behind a presence flag.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable
import id.mit.cts.data.Gender
import id.mit.cts.data.Role
import java.util.Date

data class User2(
        private val id: Int,
        private val code: String? = null,
        private val name: String,
        private val assignee: String,
        private val sex: Gender = Gender.UNKNOWN,
        private val fullName: String? = null,
        private val phoneNumber: String? = null,
        private val email: String? = null,
        private val jobTitle: String? = null,
        private val department: String? = null,
        private val organization: Organization? = null,
        private val createdDate: Date? = null,
        private val role: Role? = null
) : Item {

    override val itemId: String get() = id.toString()

    /**
     * The Item display name comes from assignee, not from name or fullName.
     */
    override val itemName: String get() = assignee

    /**
     * Returns an empty string when code is null, since code defaults to null.
     */
    override val itemCode: String get() = code ?: ""

    fun getRole(): Role? = role

    fun getFullName(): String? = fullName

    fun getCode(): String? = code

    fun getId(): Int = id

    fun getPhoneNumber(): String? = phoneNumber

    fun getName(): String = name

    fun getOrganization(): Organization? = organization

    /**
     * The read order must match writeToParcel field by field, because reordering one side shifts
     * every later read. sex is rebuilt from its stored name with Gender.valueOf.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            Gender.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Organization.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as Date?,
            if (parcel.readInt() == 0) null else Role.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(assignee)
        // The enum is stored by its constant name and rebuilt with valueOf in the parcel
        // constructor.
        dest.writeString(sex.name)
        dest.writeString(fullName)
        dest.writeString(phoneNumber)
        dest.writeString(email)
        dest.writeString(jobTitle)
        dest.writeString(department)
        // A 0/1 flag comes before the organization. When the flag is 1, the organization's fields
        // are written inline with no class name and read back through Organization.CREATOR.
        if (organization == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            organization.writeToParcel(dest, flags)
        }
        // createdDate uses Java serialization, and a null written here comes back as null for the
        // Date? cast.
        dest.writeSerializable(createdDate)
        // role uses the same flag-then-inline scheme as organization, read back through
        // Role.CREATOR.
        if (role == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            role.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "User(id=$id, code=$code, name=$name, assignee=$assignee, sex=$sex, fullName=$fullName, " +
                "phoneNumber=$phoneNumber, email=$email, jobTitle=$jobTitle, department=$department, " +
                "organization=$organization, createdDate=$createdDate, role=$role)"
    }

    companion object CREATOR : Parcelable.Creator<User2> {
        override fun createFromParcel(parcel: Parcel): User2 {
            return User2(parcel)
        }

        override fun newArray(size: Int): Array<User2?> {
            return arrayOfNulls(size)
        }
    }
}
