/*
 * Holds a service category that Moshi reads from JSON and that Android passes between components
 * as a Parcelable, exposing it through Item as a string id, a code and a name. writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package id.mit.cts.data

import android.os.Parcel
import android.os.Parcelable
import app.ticket2.Item
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class representing a service category
 */
@JsonClass(generateAdapter = true)
data class ServiceCategory(
	@Json(name = "id")
	val id: Int? = null,
	@Json(name = "code")
	val code: String,
	@Json(name = "name")
	val name: String
) : Item, Parcelable {
	/**
	 * Throws NullPointerException when id is null, for example for a category built without one.
	 */
	override val itemId: String get() = id!!.toString()
	override val itemCode: String get() = code
	override val itemName: String get() = name
	
	override fun describeContents() = 0
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A leading 0/1 flag marks whether the nullable id follows
		if (id == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(id)
		}
		dest.writeString(code)
		dest.writeString(name)
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ServiceCategory> = Creator()
	}
	
	class Creator : Parcelable.Creator<ServiceCategory> {
		override fun createFromParcel(src: Parcel): ServiceCategory {
			return ServiceCategory(
				id = if (src.readInt() == 0) null else src.readInt(),
				code = src.readString()!!,
				name = src.readString()!!
			)
		}
		
		override fun newArray(size: Int) = arrayOfNulls<ServiceCategory>(size)
	}
}
