/*
 * Wraps a private "points" string parsed by Gson and moves it through a Parcel as a single string.
 */
package directions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class Polyline(

        @c_2("points")
        private val points: String

):Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {

        with(dest) {
            writeString(points)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator <Polyline> {

            // Reads back the one string that writeToParcel wrote; a null string throws at the !!
            // check.
            override fun createFromParcel(parcel: Parcel) = Polyline(
                parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls <Polyline?>(size)
        }
    }

}
