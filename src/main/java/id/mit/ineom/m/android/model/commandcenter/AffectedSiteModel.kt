/*
 * Describes a site affected by a ticket, with its priority, parent relation, redispatch permission
 * and optional insight details, and passes it between Android components as a Parcelable.
 * writeToParcel and the parcel constructor share one fixed field order. Booleans travel as 1 or 0,
 * and each nullable Int travels as a presence flag followed by its value.
 */
package id.mit.ineom.m.android.model.commandcenter

import android.os.Parcel
import android.os.Parcelable

data class AffectedSiteModel(
    val siteId: Int,
    val siteCode: String,
    val sitePriorityCode: String,
    val ticketNumber: String,
    val ticketStatus: String,
    val isParent: Boolean,
    val siteName: String,
    val siteCompany: String?,
    var parentSiteId: Int,
    val ticketSubtypeName: String?,
    val allowToReDispatch: Boolean = true,
    var insightType: Int? = null,
    var siteInsightId: Int? = null,
    var insightTypeName: String? = null,
    var siteInsightStatusName: String? = null,
    var subType: Int? = null
) : Parcelable {

    /**
     * Non-null String fields are cast with as String, so reading a null at those positions throws
     * a cast exception instead of building the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readInt() != 0,
        parcel.readString() as String,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        when (parcel.readInt()) {
            // Flag 0 means the value was null and nothing more was written for it; any other flag
            // means the next int is the value.
            0 -> null
            else -> parcel.readInt()
        },
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        },
    )

    /**
     * Writes must follow the constructor's read order field by field, including the three optional
     * ints at their fixed positions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(siteId)
        dest.writeString(siteCode)
        dest.writeString(sitePriorityCode)
        dest.writeString(ticketNumber)
        dest.writeString(ticketStatus)
        // True is written as 1 and false as 0, and reading treats any non-zero int as true.
        dest.writeInt(
            when (isParent) {
                true -> 1
                else -> 0
            }
        )
        dest.writeString(siteName)
        dest.writeString(siteCompany)
        dest.writeInt(parentSiteId)
        dest.writeString(ticketSubtypeName)
        dest.writeInt(
            when (allowToReDispatch) {
                true -> 1
                else -> 0
            }
        )
        // Copying the mutable property into a local lets the compiler smart-cast it to Int for
        // writeInt. For example, an insightType of 7 writes 1 then 7, while null writes only 0.
        when (val insightType = insightType) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(insightType)
            }
        }
        when (val siteInsightId = siteInsightId) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(siteInsightId)
            }
        }
        // Nullable strings go straight through writeString, which records null itself, so they
        // need no flag.
        dest.writeString(insightTypeName)
        dest.writeString(siteInsightStatusName)
        when (val subType = subType) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(subType)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework uses this creator to rebuild single instances and arrays from parcels.
     */
    companion object CREATOR : Parcelable.Creator<AffectedSiteModel> {
        override fun createFromParcel(parcel: Parcel): AffectedSiteModel {
            return AffectedSiteModel(parcel)
        }

        override fun newArray(size: Int): Array<AffectedSiteModel?> {
            return arrayOfNulls(size)
        }
    }

}
