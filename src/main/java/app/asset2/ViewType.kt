/*
 * Defines the two view choices as a Filter2 enum, each with an id and a display name, and parcels
 * each one by its constant name.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable

enum class ViewType(
    override val id: Int,
    override val displayName: String
) : Filter2 {
    ASSET(1, "Asset View"),
    LOCATION(2, "Location View");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    enum class FollowType {
        FOLLOW_RAIL_TYPE,
        FOLLOW_DATA_EXPLORATION_TYPE
    }

    class ViewTypeCreator : Parcelable.Creator<ViewType> {
        override fun createFromParcel(parcel: Parcel): ViewType {
            // Rebuilds the constant from the name written by writeToParcel. An unknown name makes
            // valueOf throw, and a null string throws at the !!.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ViewType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewType> = ViewTypeCreator()
    }
}
