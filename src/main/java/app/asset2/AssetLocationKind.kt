/*
 * A location kind that list code can display through ListItem and that can be passed as a
 * Parcelable. The id, name and siteType are required. shortName, detail and flag are optional and
 * default to null. The Parcel order is id, name, siteType, shortName, detail, flag, and the
 * creator must read the fields back in that exact order. equals and hashCode cover all six fields.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable
import app.result.ListItem

class AssetLocationKind(
    private val id: String,
    private val name: String,
    private val siteType: String,
    private val shortName: String? = null,
    private val detail: String? = null,
    private val flag: String? = null
): Parcelable, ListItem {
    override val itemId: String
        get() = id
    /**
     * itemCode returns the id, so for this type the code and the id are always identical.
     */
    override val itemCode: String
        get() = id
    override val itemName: String
        get() = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(siteType)
        dest.writeString(shortName)
        dest.writeString(detail)
        dest.writeString(flag)
    }

    /**
     * Two kinds that differ only in an optional field, such as detail, are not equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AssetLocationKind -> false
            id != other.id -> false
            name != other.name -> false
            siteType != other.siteType -> false
            shortName != other.shortName -> false
            detail != other.detail -> false
            flag != other.flag -> false
            else -> true
        }
    }

    override fun toString(): String {
        return "HierarchicalAssetLocationKind(id=$id, name=$name, siteType=$siteType, shortName=$shortName, detail=$detail, flag=$flag)"
    }

    /**
     * Each null optional field contributes 0, so kinds differing only in which optional field is
     * null can still hash differently because of their position in the chain.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + siteType.hashCode()
        result = 31 * result + (shortName?.hashCode() ?: 0)
        result = 31 * result + (detail?.hashCode() ?: 0)
        result = 31 * result + (flag?.hashCode() ?: 0)
        return result
    }

    class AssetLocationKindCreator: Parcelable.Creator<AssetLocationKind> {
        override fun createFromParcel(parcel: Parcel): AssetLocationKind {
            // The !! on the first three reads throws if any required field was written as null.
            return AssetLocationKind(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AssetLocationKind?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetLocationKind> = AssetLocationKindCreator()
    }
}
