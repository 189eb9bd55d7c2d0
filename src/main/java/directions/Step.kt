/*
 * Holds one step of directions, mapped from JSON by Gson and carried through a Parcel.
 * writeToParcel interleaves nested objects, each writing its own fields, with plain strings, and
 * createFromParcel must read them back in exactly that order, since a Parcel keeps no field names;
 * reordering either side shifts every later value.
 */
package directions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Step(

	@field:SerializedName("duration")
	private val duration: Duration,

	@field:SerializedName("start_location")
	private val startLocation: StartLocation,

	@field:SerializedName("distance")
	private val distance: Distance,

	@field:SerializedName("travel_mode")
	private val travelMode: String,

	@field:SerializedName("html_instructions")
	private val htmlInstructions: String,

	@field:SerializedName("end_location")
	private val endLocation: EndLocation,

	@field:SerializedName("maneuver")
	private val maneuver: String,

	@field:SerializedName("polyline")
	private val polyline: Polyline
) : Parcelable {
	override fun toString(): String {
		return "StepsItem(duration=$duration, startLocation=$startLocation, distance=$distance, travelMode=$travelMode, htmlInstructions=$htmlInstructions, endLocation=$endLocation, maneuver=$maneuver, polyline=$polyline)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		duration.writeToParcel(parcel,flags)
		startLocation.writeToParcel(parcel,flags)
		distance.writeToParcel(parcel,flags)
		parcel.writeString(travelMode)
		parcel.writeString(htmlInstructions)
		endLocation.writeToParcel(parcel,flags)
		parcel.writeString(maneuver)
		polyline.writeToParcel(parcel,flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Step> {
		override fun createFromParcel(parcel: Parcel): Step {
			// Reading starts with duration because writeToParcel wrote it first; each CREATOR
			// consumes exactly what its own writeToParcel produced.
			val duration = Duration.CREATOR.createFromParcel(parcel)
			val startLocation = StartLocation.CREATOR.createFromParcel(parcel)
			val distance = Distance.CREATOR.createFromParcel(parcel)
			val travelMode = parcel.readString()
			val htmlInstructions = parcel.readString()
			val endLocation = EndLocation.CREATOR.createFromParcel(parcel)
			val maneuver = parcel.readString()
			val polyline = Polyline.CREATOR.createFromParcel(parcel)
			// The !! calls require travelMode, htmlInstructions and maneuver to have been non-null
			// when written; a null read back stops here with a NullPointerException.
			return Step(duration, startLocation, distance, travelMode!!, htmlInstructions!!,endLocation,maneuver!!, polyline)
		}

		override fun newArray(size: Int): Array<Step?> {
			return arrayOfNulls(size)
		}
	}
}
