/*
 * Describes an exploration as one of three Parcelable variants: by location, by asset, or scoped
 * to a list of asset ids. Each variant's writeToParcel writes its fields in a fixed order. Its
 * Parcel constructor, reached through its CREATOR, reads them back in that same order. Nullable
 * values carry an int presence flag, and lists carry their size followed by their elements.
 * requireLocation gives callers the shared location as non-null.
 */
package id.mit.ineom.android.cymelio

import android.os.Parcel
import android.os.Parcelable
import cymelio.res.LiteLocation
import androidx.annotation.Keep
import id.mit.ineom.m.android.cymelio.model.HierarchyRail

@Keep
sealed class ExplorationData(
    internal open val context: ExplorationContext,
    internal open val location: LiteLocation?,
    internal open val hierarchyRail: List<HierarchyRail>?,
) : Parcelable {

    @Keep
    data class LocationExploration(
        override val context: ExplorationContext,
        override val location: LiteLocation?,
        val takeOutTemporary: Boolean = false,
        override val hierarchyRail: List<HierarchyRail>?
    ) : ExplorationData(context, location, hierarchyRail), Parcelable {
        /**
         * Reads must mirror writeToParcel exactly: context name, location flag and body, the
         * takeOutTemporary int, the rail presence flag, then size and rails. readString()!! and
         * valueOf both throw if the name is missing or unknown.
         */
        constructor(parcel: Parcel) : this(
            ExplorationContext.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else LiteLocation.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) {
                // The size is read only after a nonzero presence flag, matching the writer, which
                // writes no size for a null list.
                parcel.readInt().let { size ->
                    val list = ArrayList<HierarchyRail?>(size)
                    for (i in 0 until size) {
                        // readParcelable returns a nullable type, so elements are collected as
                        // nullable and then cast to List<HierarchyRail>.
                        list.add(parcel.readParcelable(LocationExploration::class.java.classLoader))
                    }
                    @Suppress("UNCHECKED_CAST")
                    list as List<HierarchyRail>
                }
            } else null,
        ) {
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(context.name)
            // Nullable values are preceded by a presence flag (0 = absent, 1 = present).
            dest.writeInt(if (location == null) 0 else 1)
            location?.let { it.writeToParcel(dest, flags) }
            // The boolean is stored as 1 or 0 and read back as != 0.
            dest.writeInt(if (takeOutTemporary) 1 else 0)
            // For example, a two-rail list writes 1, 2, then both rails, while a null list writes
            // only 0.
            dest.writeInt(if (hierarchyRail == null) 0 else 1)
            hierarchyRail?.let { rails ->
                dest.writeInt(rails.size)
                for (rail in rails) {
                    dest.writeParcelable(rail, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LocationExploration> {
                override fun createFromParcel(parcel: Parcel): LocationExploration {
                    return LocationExploration(parcel)
                }

                override fun newArray(size: Int): Array<LocationExploration?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class AssetExploration(
        override val context: ExplorationContext,
        override val location: LiteLocation?,
        val parentAssetId: Int?,
        override val hierarchyRail: List<HierarchyRail>,
    ) : ExplorationData(context, location, hierarchyRail), Parcelable {
        /**
         * Order: context name, location flag and body, parentAssetId flag and value, rail count,
         * rails. hierarchyRail is non-null here, so no presence flag precedes its size.
         */
        constructor(parcel: Parcel) : this(
            ExplorationContext.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else LiteLocation.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt().let { size ->
                val list = ArrayList<HierarchyRail?>(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable(AssetExploration::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                list as List<HierarchyRail>
            },
        ) {
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(context.name)
            dest.writeInt(if (location == null) 0 else 1)
            location?.let { it.writeToParcel(dest, flags) }
            // For example, parentAssetId 42 writes 1 then 42, while null writes only 0.
            dest.writeInt(if (parentAssetId == null) 0 else 1)
            parentAssetId?.let { dest.writeInt(it) }
            dest.writeInt(hierarchyRail.size)
            for (rail in hierarchyRail) {
                dest.writeParcelable(rail, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AssetExploration> {
                override fun createFromParcel(parcel: Parcel): AssetExploration {
                    return AssetExploration(parcel)
                }

                override fun newArray(size: Int): Array<AssetExploration?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Its context and location are fixed, so neither is written to the parcel; only the two lists
     * are.
     */
    @Keep
    data class ScopedExploration(
        val assetIdList: List<Int>,
        override val hierarchyRail: List<HierarchyRail>
    ) : ExplorationData(ExplorationContext.SCOPED, null, hierarchyRail) {
        /**
         * Reads the ids, then the rails, in the order writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                val list = ArrayList<Int>(size)
                for (i in 0 until size) {
                    list.add(parcel.readInt())
                }
                list
            },
            parcel.readInt().let { size ->
                val list = ArrayList<HierarchyRail?>(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable(ScopedExploration::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                list as List<HierarchyRail>
            },
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // For example, ids [3, 5] are written as 2, 3, 5.
            dest.writeInt(assetIdList.size)
            for (assetId in assetIdList) {
                dest.writeInt(assetId)
            }
            dest.writeInt(hierarchyRail.size)
            for (rail in hierarchyRail) {
                dest.writeParcelable(rail, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ScopedExploration> {
                override fun createFromParcel(parcel: Parcel): ScopedExploration {
                    return ScopedExploration(parcel)
                }

                override fun newArray(size: Int): Array<ScopedExploration?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Throws IllegalArgumentException when location is null. For ScopedExploration, whose location
     * is always null, this call always throws.
     */
    internal fun requireLocation() = requireNotNull(location)
}
