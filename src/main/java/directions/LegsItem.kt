/*
 * One leg of a route as Gson parses it, bundling nested Parcelable values, two addresses and three
 * lists, and able to cross an Android Parcel. writeToParcel and createFromParcel walk the fields
 * in one fixed sequence, and the nested types write and read their own parts in between. Each list
 * goes out as an int count followed by its elements, and the reader uses that count to know how
 * many elements to pull.
 */
package directions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import java.util.ArrayList

data class LegsItem(

        @c_2("duration")
        private val duration: Duration,

        @c_2("start_location")
        private val startLocation: StartLocation,

        @c_2("distance")
        val distance: Distance,

        @c_2("start_address")
        private val startAddress: String,

        @c_2("end_location")
        private val endLocation: EndLocation,

        @c_2("end_address")
        private val endAddress: String,

        @c_2("via_waypoint")
        private val viaWaypoint: List<Double>,

        @c_2("steps")
        private val steps: List<Step>,

        @c_2("traffic_speed_entry")
        private val trafficSpeedEntry: List<Double>

):Parcelable{


    override fun describeContents(): Int = 0

    /**
     * Any change to this field order must be copied into createFromParcel, or every later read
     * lands on the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        duration.writeToParcel(dest,flags)
        startLocation.writeToParcel(dest,flags)
        distance.writeToParcel(dest,flags)
        writeString(startAddress)
        endLocation.writeToParcel(dest,flags)
        writeString(endAddress)
        // The count prefix lets the reader stop at the right place; for viaWaypoint [1.5, 2.0]
        // this writes the int 2, then 1.5 and 2.0.
        writeInt((viaWaypoint.size))
        viaWaypoint.forEach {
            writeDouble(it)
        }
        writeInt((steps.size))
        steps.forEach {
            it.writeToParcel(dest,flags)
        }
        writeInt((trafficSpeedEntry.size))
        trafficSpeedEntry.forEach {
            writeDouble(it)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LegsItem> {

            // The strings are read as nullable and checked with !! only when the LegsItem is
            // built, so a null address throws after all fields have been consumed.
            override fun createFromParcel(parcel: Parcel) = parcel.run {

                val duration = Duration.CREATOR.createFromParcel(parcel)
                val startLocation = StartLocation.CREATOR.createFromParcel(parcel)
                val distance = Distance.CREATOR.createFromParcel(parcel)
                val startAddress = parcel.readString()
                val endLocation = EndLocation.CREATOR.createFromParcel(parcel)
                val endAddress = parcel.readString()
                val viaWaypointSize = parcel.readInt()
                val viaWaypoint = ArrayList<Double>(viaWaypointSize)
                // A count of 0 skips the loop and leaves the list empty.
                for (i in 0 until viaWaypointSize)
                    viaWaypoint += parcel.readDouble()
                val stepsSize = parcel.readInt()
                val steps = ArrayList<Step>(stepsSize)
                for (i in 0 until stepsSize)
                    steps += Step.CREATOR.createFromParcel(parcel)
                val trafficSpeedEntrySize = parcel.readInt()
                val trafficSpeedEntry = ArrayList<Double>(trafficSpeedEntrySize)
                for (i in 0 until trafficSpeedEntrySize)
                    trafficSpeedEntry += parcel.readDouble()
                LegsItem(
                    duration, startLocation, distance, startAddress!!, endLocation, endAddress!!,
                    viaWaypoint, steps, trafficSpeedEntry
                )


            }


            override fun newArray(size: Int) = arrayOfNulls< LegsItem?>(size)
        }
    }

}
