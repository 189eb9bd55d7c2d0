/*
 * Models a ticket's subtype as a closed set of eleven singletons, each pairing a code constant
 * with a fixed display name, plus Other for any code outside that set. Callers get instances
 * through of, which matches the code and stores the result in one shared map for later lookups.
 * Each singleton is parceled as a single placeholder int, and its creator hands back the same
 * object, so identity and equality survive the round trip. Other writes its code and then its name
 * as two strings and reads them back in that order.
 */
package id.mit.ineom.m.android.core.model.ticket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed interface TicketSubtype : Parcelable {

    companion object {

        /**
         * Shared by every caller of of and keyed by code alone. It is never cleared, so it grows
         * by one entry for each distinct code passed in.
         */
        private val cache: MutableMap<String, TicketSubtype> = mutableMapOf()

        // Known codes map to their singletons, anything else becomes Other; results are cached per code.
        fun of(code: String, name: String): TicketSubtype {
            // getOrPut runs the when block only on the first lookup of a code. After of("X", "A"),
            // a call of("X", "B") still returns Other("X", "A"). For a known code the name
            // argument is ignored: of("1-NEW", "anything") yields NewAddition named "Asset New
            // Addition".
            return cache.getOrPut(code) {
                // Matching is exact string equality, so a code differing only in case or spacing,
                // such as "1-new", falls through to Other.
                when (code) {
                    ASSET_NEW_ADDITION -> NewAddition
                    ASSET_SURVEY -> Survey
                    ASSET_VALIDATION -> Validation
                    ASSET_DISMANTLE -> Dismantle
                    ASSET_REPLACEMENT -> Replacement
                    ASSET_DISPOSAL -> Disposal
                    ASSET_INSTALLATION -> Installation
                    CONFIG_CHANGE -> ConfigChange
                    // PHYSICAL_CHECK resolves to the VellaRio object.
                    PHYSICAL_CHECK -> VellaRio
                    ASSET_LOST -> Lost
                    PREVENTIVE_MAINTENANCE -> PreventiveMaintenance
                    else -> Other(code, name)
                }
            }
        }

        /**
         * These strings are both the keys of and matches on and the code of each singleton, so
         * editing one changes which incoming codes resolve to that singleton.
         */
        const val ASSET_NEW_ADDITION = "1-NEW"
        const val ASSET_SURVEY = "5-SURVEY"
        const val ASSET_VALIDATION = "7-VALIDATION"
        const val ASSET_DISMANTLE = "3-DISMANTLE"
        const val ASSET_REPLACEMENT = "6-REPLACE"
        const val ASSET_DISPOSAL = "4-WHDISPOSAL"
        const val ASSET_INSTALLATION = "8-INSTALLATION"
        const val CONFIG_CHANGE = "9-CONFIGCHANGE"
        const val PHYSICAL_CHECK = "4-PCHECK"
        const val ASSET_LOST = "12-ASSETLOST"
        const val PREVENTIVE_MAINTENANCE = "PREVENTIVE-MAINTENANCE"
    }

    /**
     * Fixed per singleton; for Other it is whatever of or the parcel supplied.
     */
    val code: String
    val name: String

    /**
     * Every singleton below follows the same parcel pattern: write one int, then read and discard
     * it, returning the existing object.
     */
    @Keep
    data object NewAddition : TicketSubtype {
        override val code: String = ASSET_NEW_ADDITION
        override val name: String = "Asset New Addition"

        @JvmField
        val CREATOR: Parcelable.Creator<NewAddition> = object : Parcelable.Creator<NewAddition> {
            override fun createFromParcel(parcel: Parcel): NewAddition {
                // The value is read only to consume the int that writeToParcel wrote, keeping the
                // parcel position aligned for whatever follows.
                parcel.readInt()
                // Returning the object itself, rather than building one, keeps the restored value
                // === NewAddition, so equality checks and when branches still match.
                return NewAddition
            }

            // Creators must supply a null-filled typed array of the requested size.
            override fun newArray(size: Int): Array<NewAddition?> = arrayOfNulls(size)
        }
        /**
         * 0 means the parcel carries no special objects such as file descriptors.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the presence of this int matters; the reader never checks its value.
            dest.writeInt(1)
        }
    }

    @Keep
    data object Dismantle : TicketSubtype {
        override val code: String = ASSET_DISMANTLE
        override val name: String = "Asset Dismantle"

        @JvmField
        val CREATOR: Parcelable.Creator<Dismantle> = object : Parcelable.Creator<Dismantle> {
            override fun createFromParcel(parcel: Parcel): Dismantle {
                parcel.readInt()
                // As with NewAddition, the restored value is the same Dismantle instance.
                return Dismantle
            }

            override fun newArray(size: Int): Array<Dismantle?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    @Keep
    data object Disposal : TicketSubtype {
        override val code: String = ASSET_DISPOSAL
        override val name: String = "Asset Disposal"

        @JvmField
        val CREATOR: Parcelable.Creator<Disposal> = object : Parcelable.Creator<Disposal> {
            override fun createFromParcel(parcel: Parcel): Disposal {
                parcel.readInt()
                // As with NewAddition, the restored value is the same Disposal instance.
                return Disposal
            }

            override fun newArray(size: Int): Array<Disposal?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    @Keep
    data object Installation : TicketSubtype {
        override val code: String = ASSET_INSTALLATION
        override val name: String = "Asset Installation"

        @JvmField
        val CREATOR: Parcelable.Creator<Installation> = object : Parcelable.Creator<Installation> {
            override fun createFromParcel(parcel: Parcel): Installation {
                parcel.readInt()
                // As with NewAddition, the restored value is the same Installation instance.
                return Installation
            }

            override fun newArray(size: Int): Array<Installation?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    @Keep
    data object Replacement : TicketSubtype {
        override val code: String = ASSET_REPLACEMENT
        override val name: String = "Asset Replacement"

        @JvmField
        val CREATOR: Parcelable.Creator<Replacement> = object : Parcelable.Creator<Replacement> {
            override fun createFromParcel(parcel: Parcel): Replacement {
                parcel.readInt()
                // As with NewAddition, the restored value is the same Replacement instance.
                return Replacement
            }

            override fun newArray(size: Int): Array<Replacement?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    @Keep
    data object PreventiveMaintenance : TicketSubtype {
        override val code: String = PREVENTIVE_MAINTENANCE
        /**
         * The display text is worded differently from the code PREVENTIVE-MAINTENANCE, so anything
         * that shows name displays "Site Maintenance".
         */
        override val name: String = "Site Maintenance"

        @JvmField
        val CREATOR: Parcelable.Creator<PreventiveMaintenance> =
            object : Parcelable.Creator<PreventiveMaintenance> {
                override fun createFromParcel(parcel: Parcel): PreventiveMaintenance {
                    parcel.readInt()
                    // As with NewAddition, the restored value is the same PreventiveMaintenance
                    // instance.
                    return PreventiveMaintenance
                }

                override fun newArray(size: Int): Array<PreventiveMaintenance?> = arrayOfNulls(size)
            }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    @Keep
    data object Survey : TicketSubtype {
        override val code: String = ASSET_SURVEY
        override val name: String = "Asset Survey"

        @JvmField
        val CREATOR: Parcelable.Creator<Survey> = object : Parcelable.Creator<Survey> {
            override fun createFromParcel(parcel: Parcel): Survey {
                parcel.readInt()
                // As with NewAddition, the restored value is the same Survey instance.
                return Survey
            }

            override fun newArray(size: Int): Array<Survey?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    @Keep
    data object Validation : TicketSubtype {
        override val code: String = ASSET_VALIDATION
        override val name: String = "Asset Validation"

        @JvmField
        val CREATOR: Parcelable.Creator<Validation> = object : Parcelable.Creator<Validation> {
            override fun createFromParcel(parcel: Parcel): Validation {
                parcel.readInt()
                // As with NewAddition, the restored value is the same Validation instance.
                return Validation
            }

            override fun newArray(size: Int): Array<Validation?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    @Keep
    data object ConfigChange : TicketSubtype {
        override val code: String = CONFIG_CHANGE
        override val name: String = "Asset Configuration Change"

        @JvmField
        val CREATOR: Parcelable.Creator<ConfigChange> = object : Parcelable.Creator<ConfigChange> {
            override fun createFromParcel(parcel: Parcel): ConfigChange {
                parcel.readInt()
                // As with NewAddition, the restored value is the same ConfigChange instance.
                return ConfigChange
            }

            override fun newArray(size: Int): Array<ConfigChange?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * This is the singleton for PHYSICAL_CHECK. Its generated toString gives "VellaRio", not its
     * name "Physical Check".
     */
    @Keep
    data object VellaRio : TicketSubtype {
        override val code: String = PHYSICAL_CHECK
        override val name: String = "Physical Check"

        @JvmField
        val CREATOR: Parcelable.Creator<VellaRio> = object : Parcelable.Creator<VellaRio> {
            override fun createFromParcel(parcel: Parcel): VellaRio {
                parcel.readInt()
                return VellaRio
            }

            override fun newArray(size: Int): Array<VellaRio?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    @Keep
    data object Lost : TicketSubtype {
        override val code: String = ASSET_LOST
        override val name: String = "Asset Lost"

        @JvmField
        val CREATOR: Parcelable.Creator<Lost> = object : Parcelable.Creator<Lost> {
            override fun createFromParcel(parcel: Parcel): Lost {
                parcel.readInt()
                // As with NewAddition, the restored value is the same Lost instance.
                return Lost
            }

            override fun newArray(size: Int): Array<Lost?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * As a data class, equality compares both code and name. Two Others with the same code but
     * different names are unequal, although of hands out only one per code.
     */
    @Keep
    data class Other(
        override val code: String,
        override val name: String
    ) : TicketSubtype {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The write order must match the read order in createFromParcel: code first, then
            // name.
            dest.writeString(code)
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Other> = object : Parcelable.Creator<Other> {
                override fun createFromParcel(parcel: Parcel): Other {
                    // readString returns null where a null was written, and the cast would then
                    // throw. writeToParcel writes two non-null properties, so its own output reads
                    // back cleanly. The new Other is not put into the cache, so it equals the
                    // cached one but is not the same instance.
                    return Other(parcel.readString() as String, parcel.readString() as String)
                }

                // Creators must supply a null-filled typed array of the requested size.
                override fun newArray(size: Int): Array<Other?> = arrayOfNulls(size)
            }
        }
    }
}
