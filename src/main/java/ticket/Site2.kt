/*
 * Holds a site as id, name and code, and shows it through ListItem with the id as text. It is
 * written to a Parcel as id, name, code, the order SiteCreator reads back.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import app.result.ListItem

class Site2(
    val id: Int,
    val name: String,
    val code: String
) : Parcelable, ListItem {

    override val itemId: String
        get() = id.toString()

    override val itemName: String
        get() = name

    override val itemCode: String
        get() = code

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality needs id, name and code to match; hashCode combines the same fields so equal sites
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Site2) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "Site(id=$id, name=$name, code=$code)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(code)
    }

    class SiteCreator : Parcelable.Creator<Site2> {
        override fun createFromParcel(parcel: Parcel): Site2 {
            // Field order must stay in step with writeToParcel, or name and code come back
            // swapped.
            return Site2(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Site2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Site2> = SiteCreator()
    }
}
