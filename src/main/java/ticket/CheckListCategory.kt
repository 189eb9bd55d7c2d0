/*
 * Holds one checklist category as an id, code and name, and exposes them through ListItem with the
 * id turned into text. It is sent across a Parcel in the fixed order id, code, name, which
 * createFromParcel reads back in the same order.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import app.result.ListItem

class CheckListCategory(
    private val id: Int,
    val code: String,
    private val name: String
) : ListItem, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override val itemId: String
        get() = id.toString()

    override val itemCode: String
        get() = code

    override val itemName: String
        get() = name

    /**
     * Two categories are equal only when id, code and name all match, and hashCode folds the same
     * three fields so equal categories hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckListCategory) return false
        if (id != other.id) return false
        if (code != other.code) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + code.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "TicketCheckListCategory(id=$id, code=$code, name=$name)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(name)
    }

    class CheckListCategoryCreator : Parcelable.Creator<CheckListCategory> {
        override fun createFromParcel(source: Parcel): CheckListCategory {
            // Reads in the order writeToParcel wrote; a null string in the parcel throws through
            // the !! operators.
            return CheckListCategory(source.readInt(), source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<CheckListCategory?> {
            return arrayOfNulls(size)
        }
    }

    @Suppress("unused", "PropertyName")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckListCategory> = CheckListCategoryCreator()
    }
}
