/*
 * A distance as Gson reads it, with a display text and an integer value, carried through a Parcel
 * as one string followed by one int.
 */
package directions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class Distance(

        @c_2("text")
        val text: String,

        @c_2("value")
        val value: Int

):Parcelable{

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator <Distance> {

            // Reads the string and then the int, mirroring writeToParcel; a null string throws at
            // the !! check.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Distance(
                    readString()!!, readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Distance?>(size)

        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

}
