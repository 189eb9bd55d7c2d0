/*
 * Holds one route from a directions JSON response, filled by Gson through the SerializedName keys
 * and passed between Android components as a Parcelable. writeToParcel and createFromParcel must
 * handle the fields in exactly the same order, with each list sent as its size followed by its
 * elements and nested objects delegating to their own parcel code.
 */
package directions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Route(

	@field:SerializedName("summary")
	private val summary: String,

	@field:SerializedName("copyrights")
	private val copyrights: String,

	@field:SerializedName("legs")
	val legs: List<LegsItem>,

	@field:SerializedName("warnings")
	private val warnings: List<Double>,

	@field:SerializedName("bounds")
	private val bounds: Bounds,

	@field:SerializedName("overview_polyline")
	val overviewPolyline: OverviewPolyline,

	@field:SerializedName("waypoint_order")
	private val waypointOrder: List<Double>
) : Parcelable {
	override fun toString(): String {
		return "RoutesItem(summary=$summary, copyrights=$copyrights, legs=$legs, warnings=$warnings, bounds=$bounds, overviewPolyline=$overviewPolyline, waypointOrder=$waypointOrder)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(summary)
		parcel.writeString(copyrights)
		// The count goes first so the reader knows how many legs to rebuild; two legs write 2,
		// then each leg's fields in turn.
		parcel.writeInt(legs.size)
		for(i in legs){
			i.writeToParcel(parcel,flags)
		}
		parcel.writeInt(warnings.size)
		for(i in warnings){
			parcel.writeDouble(i)
		}
		bounds.writeToParcel(parcel,flags)
		overviewPolyline.writeToParcel(parcel,flags)
		parcel.writeInt(waypointOrder.size)
		for(i in waypointOrder){
			parcel.writeDouble(i)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android looks up the Parcelable.Creator through a static field named CREATOR, which is why
	 * the companion carries that name.
	 */
	companion object CREATOR : Parcelable.Creator<Route> {
		override fun createFromParcel(parcel: Parcel): Route {
			val s = parcel.readString()
			val c = parcel.readString()
			val sizel = parcel.readInt()
			val l = mutableListOf<LegsItem>()
			for (i in 0 until sizel){
				l.add(LegsItem.CREATOR.createFromParcel(parcel))
			}

			val sizew = parcel.readInt()
			val w = mutableListOf<Double>()
			for (i in 0 until sizew){
				w.add(parcel.readDouble())
			}
			val b = Bounds.CREATOR.createFromParcel(parcel)
			val p = OverviewPolyline.CREATOR.createFromParcel(parcel)
			val sizewo = parcel.readInt()
			val wo = mutableListOf<Double>()
			for (i in 0 until sizewo){
				wo.add(parcel.readDouble())
			}
			return Route(s, c, l, w, b, p, wo)
		}

		override fun newArray(size: Int): Array<Route?> {
			return arrayOfNulls(size)
		}
	}
}
