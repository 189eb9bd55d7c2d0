package app.model4

import android.os.Parcel
import android.os.Parcelable
import hf.c_2

data class IconSets(
    @c_2("code")
    val code: String,

    @c_2("url")
    val iconUrl: IconData
) : Parcelable {

    /**
     * A null code in the parcel makes the !! throw. IconData is read in place straight after code,
     * mirroring writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        IconData.CREATOR.createFromParcel(parcel)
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
