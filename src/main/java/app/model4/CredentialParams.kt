/*
 * Carries an optional username and password that Gson maps from JSON keys of the same names, and
 * that Android can pass between components as a Parcelable. writeToParcel writes the two strings
 * in field order, and CREATOR rebuilds the object by reading them back in that same order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CredentialParams(
    @SerializedName("username")
    val username:String?=null,
    @SerializedName("password")
    val password:String?=null
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }
    class CredentialParamsCreator:Parcelable.Creator<CredentialParams>{
        override fun createFromParcel(parcel: Parcel): CredentialParams {
            return CredentialParams(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CredentialParams?> {
            return arrayOfNulls(size)
        }

    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<CredentialParams> = CredentialParamsCreator()
    }
}
