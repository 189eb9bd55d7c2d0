/*
 * Pairs an AssetProperty with visibility, required and read-only flags, and makes the pair
 * Parcelable by hand so it can travel through Android Parcels. writeToParcel and createFromParcel
 * must keep the same order: the property first, then visible, required and read-only.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable

data class EvaluatedAssetProperties(
    val assetProperties: AssetProperty,
    val isVisible: Boolean = true,
    val isRequired: Boolean = false,
    val isReadOnly: Boolean = true
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(assetProperties, flags)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeInt(if (isRequired) 1 else 0)
        dest.writeInt(if (isReadOnly) 1 else 0)
    }

    class EvaluatedAssetPropertiesCreator : Parcelable.Creator<EvaluatedAssetProperties> {
        override fun createFromParcel(parcel: Parcel): EvaluatedAssetProperties {
            // The !! throws if the parcel holds a null property.
            return EvaluatedAssetProperties(
                parcel.readParcelable<AssetProperty>(EvaluatedAssetProperties::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EvaluatedAssetProperties?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluatedAssetProperties> = EvaluatedAssetPropertiesCreator()
    }
}
