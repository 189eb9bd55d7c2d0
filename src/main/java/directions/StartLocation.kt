/*
 * Holds a starting longitude and latitude, mapped from JSON by Gson and carried through a Parcel.
 * Writing lng before lat matches createFromParcel, whose arguments run left to right, so the first
 * double read becomes lng.
 */
package directions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StartLocation(

	@field:SerializedName("lng")
	private val lng: Double,

	@field:SerializedName("lat")
	private val lat: Double
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeDouble(lng)
		parcel.writeDouble(lat)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<StartLocation> {
		override fun createFromParcel(parcel: Parcel): StartLocation {
			return StartLocation(parcel.readDouble(), parcel.readDouble())
		}

		override fun newArray(size: Int): Array<StartLocation?> {
			return arrayOfNulls(size)
		}
	}
}
