/*
 * Location type shown as a list item. Its code is the wrapped type's name and its id is the type's
 * id as a string, while the display name, alias and lookup are kept alongside.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable
import app.result.ListItem
import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetLocationType

data class LocationType(
    private val type: HierarchicalAssetLocationType,
    private val name: String,
    private val alias: String?,
    private val lookup: String?
) : Parcelable, ListItem {

    fun getLookup(): String? {
        return lookup
    }

    fun getType(): HierarchicalAssetLocationType {
        return type
    }

    override val itemCode: String
        get() = type.name

    override val itemId: String
        get() = type.id.toString()

    override val itemName: String
        get() = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The wrapped type is written as a nested Parcelable, so its class name goes with it.
        // alias and lookup may be null and are read back as null.
        dest.writeParcelable(type, flags)
        dest.writeString(name)
        dest.writeString(alias)
        dest.writeString(lookup)
    }

    companion object {

        @JvmField
        val CREATOR = LocationTypeCreator()
    }

    class LocationTypeCreator : Parcelable.Creator<LocationType> {
        override fun createFromParcel(parcel: Parcel): LocationType {
            // The nested type is loaded with this class's class loader and asserted non-null,
            // because it is always written from a non-null property.
            return LocationType(
                parcel.readParcelable(LocationType::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LocationType?> {
            return arrayOfNulls(size)
        }
    }
}
