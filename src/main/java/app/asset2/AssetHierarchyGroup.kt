/*
 * A selectable hierarchy group that can be stored through kotlinx.serialization and passed as a
 * Parcelable. Through Checkable, list code reads its id, code, name and selection state. The
 * @SerialName fixes the name kotlinx.serialization records for the class, separate from its Kotlin
 * package. Because shortName and selected have defaults, decoding accepts input where those keys
 * are missing. The Parcel order is id, code, name, shortName, selected, and the creator must read
 * the fields back in that same order.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable
import app.result.Checkable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("id.mit.ineom.m.android.core.model.asset.AssetHierarchyGroup")
class AssetHierarchyGroup(
    private val id: Int,
    private val code: String,
    private val name: String,
    private val shortName: String? = null,
    private val selected: Boolean = false
): Parcelable, Checkable {
    /**
     * The Int id is exposed as text, so id 42 becomes "42".
     */
    override val itemId: String
        get() = id.toString()
    override val itemCode: String
        get() = code
    override val itemName: String
        get() = name
    override val isChecked: Boolean
        get() = selected

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(shortName)
        // The Boolean is stored as an int, 1 or 0. The creator treats any non-zero value as true.
        dest.writeInt(if (selected) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AssetHierarchyGroup -> false
            id != other.id -> false
            code != other.code -> false
            name != other.name -> false
            shortName != other.shortName -> false
            selected != other.selected -> false
            else -> true
        }
    }

    override fun toString(): String {
        return "AssetHierarchyGroup(id=$id, code=$code, name=$name, shortName=$shortName, selected=$selected)"
    }

    override fun hashCode(): Int {
        // Starts from the id itself and folds in each field that equals compares, using the usual
        // 31 multiplier.
        var result = id
        result = 31 * result + code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (shortName?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        return result
    }

    class AssetHierarchyGroupCreator: Parcelable.Creator<AssetHierarchyGroup> {
        override fun createFromParcel(parcel: Parcel): AssetHierarchyGroup {
            // The !! on code and name throws if either was written as null. shortName may come
            // back null.
            return AssetHierarchyGroup(
                parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AssetHierarchyGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetHierarchyGroup> = AssetHierarchyGroupCreator()
    }
}
