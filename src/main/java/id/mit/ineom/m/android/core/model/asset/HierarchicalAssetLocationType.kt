/*
 * Models the kinds of node in an asset hierarchy as parcelable singletons, plus an Other data
 * class for ids that aren't listed. Each known kind pairs a fixed numeric id with an uppercase
 * name. Callers turn an id and name read from data into a type through resolve in the companion.
 * The singletons get their Parcelable code from @Parcelize, while Other writes and reads its two
 * fields by hand. resolve shares one cache keyed only by id.
 */
package id.mit.ineom.m.android.core.model.asset

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Represents the type of a node in the asset hierarchy (e.g., SITE, BUILDING, ROOM).
 * This is a parcelable sealed interface that allows for extensibility via the 'Other' type.
 */
@Keep
sealed interface HierarchicalAssetLocationType : Parcelable {
    /**
     * resolve matches on this value alone. Site uses -1, the other named kinds use 1 to 5, 9 to 11
     * and 13, and no named kind has 6, 7, 8 or 12.
     */
    val id: Int
    val name: String

    /**
     * Represents a site.
     */
    @Keep
    @Parcelize
    data object Site : HierarchicalAssetLocationType {
        override val id: Int = -1
        override val name: String = "SITE"
    }

    /**
     * Represents a building.
     */
    @Keep
    @Parcelize
    data object Building : HierarchicalAssetLocationType {
        override val id: Int = 1
        override val name: String = "BUILDING"
    }

    /**
     * Represents a floor.
     */
    @Keep
    @Parcelize
    data object Floor : HierarchicalAssetLocationType {
        override val id: Int = 2
        override val name: String = "FLOOR"
    }

    /**
     * Represents a room.
     */
    @Keep
    @Parcelize
    data object Room : HierarchicalAssetLocationType {
        override val id: Int = 3
        override val name: String = "ROOM"
    }

    /**
     * Represents a corridor.
     */
    @Keep
    @Parcelize
    data object Corridor : HierarchicalAssetLocationType {
        override val id: Int = 4
        override val name: String = "CORRIDOR"
    }

    /**
     * Represents a rack.
     */
    @Keep
    @Parcelize
    data object Rack : HierarchicalAssetLocationType {
        override val id: Int = 5
        override val name: String = "RACK"
    }

    @Keep
    @Parcelize
    data object XLocation : HierarchicalAssetLocationType {
        override val id: Int = 9
        override val name: String = "X"
    }

    @Keep
    @Parcelize
    data object YLocation : HierarchicalAssetLocationType {
        override val id: Int = 10
        override val name: String = "Y"
    }

    @Keep
    @Parcelize
    data object ZLocation : HierarchicalAssetLocationType {
        override val id: Int = 11
        override val name: String = "Z"
    }

    @Keep
    @Parcelize
    data object VirtualLocation : HierarchicalAssetLocationType {
        override val id: Int = 13
        /**
         * The name here differs from the object's own name, and resolve(13, anyName) returns this
         * object whatever name is passed.
         */
        override val name: String = "TICKET_LOCATION"
    }

    /**
     * A generic representation for any location type not explicitly defined above.
     */
    @Keep
    data class Other(override val id: Int, override val name: String) : HierarchicalAssetLocationType {
        /**
         * The write order, int then string, must match the read order in createFromParcel, or the
         * fields come back swapped or misread.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Other> = object : Parcelable.Creator<Other> {
                override fun createFromParcel(parcel: Parcel): Other {
                    // The !! throws if the string read at this position is null; writeToParcel
                    // always writes a non-null name.
                    return Other(parcel.readInt(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Other?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Resolves a location type from its id, caching the result per id.
         */
        private val cache = mutableMapOf<Int, HierarchicalAssetLocationType>()

        fun resolve(id: Int, name: String): HierarchicalAssetLocationType {
            // The name is only used the first time an unknown id is cached, so resolve(7, "A")
            // then resolve(7, "B") both return Other(7, "A"). Known ids ignore the name entirely,
            // so resolve(3, "x") gives Room.
            return cache.getOrPut(id) {
                when (id) {
                    -1 -> Site
                    1 -> Building
                    2 -> Floor
                    3 -> Room
                    4 -> Corridor
                    5 -> Rack
                    9 -> XLocation
                    10 -> YLocation
                    11 -> ZLocation
                    13 -> VirtualLocation
                    else -> Other(id, name) // Fallback for unknown ids
                }
            }
        }
    }
}
