/*
 * Wraps the "points" string of a route overview from Gson and carries it through a Parcel as a
 * single string.
 */
package directions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class OverviewPolyline(

        @c_2("points")
        val points: String

):Parcelable{

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<OverviewPolyline> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // A null string in the parcel throws at the !! check instead of producing an
                // object.
                OverviewPolyline(readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<OverviewPolyline?>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int)= with(dest) {
        writeString(points)
    }

    override fun describeContents(): Int {
        return 0
    }

}
