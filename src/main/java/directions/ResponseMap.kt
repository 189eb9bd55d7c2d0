/*
 * The top-level response Gson parses, made of a list of routes, a list of geocoded waypoints and a
 * status string. It crosses a Parcel by writing each list as a count followed by each element's
 * own parcel data, then the status, and it reads everything back in that same order.
 */
package directions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import java.util.ArrayList

data class ResponseMap(

        @c_2("routes")
        val routes: List<Route>,

        @c_2("geocoded_waypoints")
        private val geocodedWaypoints: List<GeocodedWaypointsItem>,

        @c_2("status")
        private val status: String

):Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        // For two routes and one waypoint, the parcel holds 2, both routes, 1, the waypoint, and
        // then the status string.
        writeInt(routes.size)
        for(r in routes)
            r.writeToParcel(dest,flags)
        writeInt(geocodedWaypoints.size)
        for(g in geocodedWaypoints)
            g.writeToParcel(dest,flags)
        writeString(status)

    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ResponseMap> {

            // Each count sizes its ArrayList and bounds its loop, so these reads must stay in
            // write order; a null status throws at the !! check.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                val sizeRoutes = parcel.readInt()
                val tmpRoutes = ArrayList<Route>(sizeRoutes)
                for (i in 0 until sizeRoutes)
                    tmpRoutes += Route.CREATOR.createFromParcel(parcel)

                val sizeGeocode = parcel.readInt()
                val tmpGeocodedWaypoints = ArrayList<GeocodedWaypointsItem>(sizeGeocode)
                for (i in 0 until sizeGeocode)
                    tmpGeocodedWaypoints+= GeocodedWaypointsItem.CREATOR.createFromParcel(parcel)

                val status = parcel.readString()
                ResponseMap(
                    tmpRoutes,
                    tmpGeocodedWaypoints,
                    status!!
                )



            }

            override fun newArray(size: Int) = arrayOfNulls<ResponseMap?>(size)
        }
    }

}
