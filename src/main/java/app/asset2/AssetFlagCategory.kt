/*
 * A flag category entry that can be shown in lists through ListItem and passed between Android
 * components as a Parcelable. The id and code are required and the name is optional. writeToParcel
 * and the creator must use the same field order: id, code, name. Changing one without the other
 * would misread every field after the change.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable
import app.result.ListItem

class AssetFlagCategory(
    private val id: String,
    private val code: String,
    private val name: String?
): ListItem, Parcelable {
    override val itemId: String
        get() = id
    override val itemCode: String
        get() = code
    /**
     * A missing name is displayed as "-" and is never returned as null.
     */
    override val itemName: String
        get() = name ?: "-"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(code)
        dest.writeString(name)
    }

    /**
     * Compares the raw nullable name, so an entry with a null name and one named "-" are unequal
     * even though both show "-" as itemName.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AssetFlagCategory -> false
            id != other.id -> false
            code != other.code -> false
            name != other.name -> false
            else -> true
        }
    }

    override fun toString(): String {
        return "AssetFlagCategory(id=$id, code=$code, name=$name)"
    }

    /**
     * Kept in step with equals: the same three fields, with a null name contributing 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    class AssetFlagCategoryCreator: Parcelable.Creator<AssetFlagCategory> {
        override fun createFromParcel(parcel: Parcel): AssetFlagCategory {
            // The !! throws NullPointerException if id or code was written as null; only name may
            // come back null.
            return AssetFlagCategory(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AssetFlagCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetFlagCategory> = AssetFlagCategoryCreator()
    }
}
