/*
 * Describes the two ways an asset-hierarchy form can be opened, as a sealed Parcelable type so a
 * value can cross Android component boundaries and be matched exhaustively by callers. Each
 * variant hand-writes equals, hashCode and toString over its constructor fields. Each also pairs
 * writeToParcel with a nested Creator that reads the same fields back in the same order. The
 * Parcel framework rebuilds each variant through its companion CREATOR field, so the writer and
 * the reader must change together.
 */
package id.mit.ineom.m.android.cymelio.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed interface AssetHierarchyFormType : Parcelable {

    /**
     * Create variant holding an optional parent source and the rail of HierarchyRail entries; it
     * is a plain class, so its equality comes only from the overrides below.
     */
    class FormTypeCreate(
        val parentSource: String? = null,
        val rail: List<HierarchyRail>
    ) : AssetHierarchyFormType, Parcelable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FormTypeCreate) return false

            if (parentSource != other.parentSource) return false
            if (rail != other.rail) return false

            return true
        }

        /**
         * Combines the fields with the usual 31 multiplier; with a null parentSource and an empty
         * rail, result starts at 0 and ends at 31*0+1 = 1, since an empty list hashes to 1.
         */
        override fun hashCode(): Int {
            var result = parentSource?.hashCode() ?: 0
            result = 31 * result + rail.hashCode()
            return result
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(parentSource)
            // The rail is length-prefixed so createFromParcel knows how many parcelables to read
            // back; an empty rail writes just 0.
            dest.writeInt(rail.size)
            rail.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        override fun toString(): String {
            return "FormTypeCreate(parentSource=$parentSource, rail=$rail)"
        }

        class FormTypeCreateCreator : Parcelable.Creator<FormTypeCreate> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): FormTypeCreate {
                val source = parcel.readString()
                val sizeRail = parcel.readInt()
                // Reads exactly sizeRail entries after the source string, matching the write
                // order; the class's own loader is passed so HierarchyRail can be resolved.
                val rail = (0 until sizeRail).map {
                    parcel.readParcelable<HierarchyRail>(
                        FormTypeCreate::class.java.classLoader
                    )
                }
                return FormTypeCreate(source, rail as List<HierarchyRail>)
            }

            override fun newArray(size: Int): Array<FormTypeCreate?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FormTypeCreate> = FormTypeCreateCreator()
        }
    }

    class FormTypeDetail(
        val assetId: Int,
        val dralaRioGroup: String?,
        val isAssetHaveChildren: Boolean
    ) : AssetHierarchyFormType, Parcelable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FormTypeDetail) return false

            if (assetId != other.assetId) return false
            if (dralaRioGroup != other.dralaRioGroup) return false
            if (isAssetHaveChildren != other.isAssetHaveChildren) return false

            return true
        }

        override fun hashCode(): Int {
            var result = assetId
            result = 31 * result + (dralaRioGroup?.hashCode() ?: 0)
            result = 31 * result + isAssetHaveChildren.hashCode()
            return result
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(assetId)
            dest.writeString(dralaRioGroup)
            // The Boolean is stored as an int, 1 or 0, and any non-zero value is read back as
            // true.
            dest.writeInt(if (isAssetHaveChildren) 1 else 0)
        }

        override fun toString(): String {
            return "FormTypeDetail(assetId=$assetId, dralaRioGroup=$dralaRioGroup, isAssetHaveChildren=$isAssetHaveChildren)"
        }

        class FormTypeDetailCreator : Parcelable.Creator<FormTypeDetail> {
            override fun createFromParcel(parcel: Parcel): FormTypeDetail {
                return FormTypeDetail(
                    assetId = parcel.readInt(),
                    dralaRioGroup = parcel.readString(),
                    isAssetHaveChildren = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FormTypeDetail?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FormTypeDetail> = FormTypeDetailCreator()
        }
    }
}
