/*
 * Carries main and sub info strings plus optional IconsData and ColorTheme read from JSON, and
 * moves them between Android components as a Parcelable. Each nested object is written behind a
 * presence flag and rebuilt through its own CREATOR, so the Parcel constructor and writeToParcel
 * must agree on field order. colorTheme is private, yet it still takes part in equality, hashing,
 * toString and parceling.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DataSourceHomeInfo(
    @field:SerializedName("main_info") val mainInfo: String?,
    @field:SerializedName("sub_info") val subInfo: String?,
    @field:SerializedName("icon_data") val iconData: IconsData?,
    @field:SerializedName("color_data") private val colorTheme: ColorTheme?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataSourceHomeInfo) return false
        if (mainInfo != other.mainInfo) return false
        if (subInfo != other.subInfo) return false
        if (iconData != other.iconData) return false
        if (colorTheme != other.colorTheme) return false
        return true
    }

    /**
     * Combines the four fields with the usual 31 multiplier and counts null as 0, so objects that
     * are equal under equals always get the same hash.
     */
    override fun hashCode(): Int {
        var hashCode = mainInfo?.hashCode() ?: 0
        hashCode = 31 * hashCode + (subInfo?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (iconData?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (colorTheme?.hashCode() ?: 0)
        return hashCode
    }

    override fun toString(): String {
        return "DataSourceHomeInfo(mainInfo=$mainInfo, subInfo=$subInfo, iconData=$iconData, colorTheme=$colorTheme)"
    }

    /**
     * Each flag must be read right before its object: 0 gives null, and any other value means the
     * nested object's data follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else IconsData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ColorTheme.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mainInfo)
        parcel.writeString(subInfo)
        if (iconData == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            iconData.writeToParcel(parcel, flags)
        }
        if (colorTheme == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            colorTheme.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataSourceHomeInfo> {
        override fun createFromParcel(parcel: Parcel): DataSourceHomeInfo {
            return DataSourceHomeInfo(parcel)
        }

        override fun newArray(size: Int): Array<DataSourceHomeInfo?> {
            return arrayOfNulls(size)
        }
    }

}
