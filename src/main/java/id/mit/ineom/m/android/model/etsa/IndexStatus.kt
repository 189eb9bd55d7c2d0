/*
 * Holds one status entry made of three optional strings, which Gson maps from the JSON keys total,
 * code and name, and carries it through an Android Parcel. The fields are written and read back in
 * one fixed order (total, code, name), so the two methods must change together.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IndexStatus(
    @SerializedName("total")
    val total: String? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("name")
    val name: String? = null
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IndexStatus> {
        override fun createFromParcel(parcel: Parcel): IndexStatus {
            return IndexStatus(parcel)
        }

        override fun newArray(size: Int): Array<IndexStatus?> {
            return arrayOfNulls(size)
        }
    }
}
