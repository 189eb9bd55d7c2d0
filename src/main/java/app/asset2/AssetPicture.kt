/*
 * Carries two nullable picture strings, near and far, through Android Parcels. They are written
 * and read back as strings in the same order, so either one may come back null.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable

data class AssetPicture(
    val near: String?,
    val far: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AssetPicture> {
        override fun createFromParcel(parcel: Parcel): AssetPicture = AssetPicture(parcel)
        override fun newArray(size: Int): Array<AssetPicture?> = arrayOfNulls(size)
    }

    constructor(parcel: Parcel) : this(
        near = parcel.readString(),
        far = parcel.readString(),
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(near)
        dest.writeString(far)
    }
}
