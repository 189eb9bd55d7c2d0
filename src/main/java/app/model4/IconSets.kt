package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IconSets(
    @SerializedName("code")
    val code: String,

    @SerializedName("url")
    val iconUrl: IconsData
) : Parcelable {

    /**
     * A null code in the parcel makes the !! throw. IconsData is read in place straight after code,
     * mirroring writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        IconsData.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        // No presence flag is written because iconUrl is non-null.
        iconUrl.writeToParcel(dest, flags)
    }

    companion object CREATOR: Parcelable.Creator<IconSets> {
        override fun createFromParcel(parcel: Parcel) = IconSets(parcel)
        override fun newArray(size: Int) = arrayOfNulls<IconSets>(size)
    }
}
