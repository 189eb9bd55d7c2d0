/*
 * Holds a user's email and phone numbers, which Gson maps from JSON keys, and lets Android pass
 * them between components as a Parcelable rebuilt through CREATOR.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserContact(
    @SerializedName("user_email") val email: String?,
    @SerializedName("user_phones") val phoneNumber: List<String>?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Email is written first and the phone list second, and createFromParcel reads them back
        // in that same order, so the two methods must change together.
        dest.writeString(email)
        dest.writeStringList(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserContact> {
        override fun createFromParcel(parcel: Parcel): UserContact {
            return UserContact(parcel.readString(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<UserContact?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserContact> = Creator()
    }
}
