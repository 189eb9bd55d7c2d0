/*
 * Holds a site area whose JSON keys carry a sitearea prefix, presents it through Item, and parcels
 * it for Android. writeToParcel and Creator.createFromParcel must keep the same order (id, code,
 * name, shortName), and a null string read back from the parcel throws.
 */
package id.mit.cts.data

import android.os.Parcel
import android.os.Parcelable
import app.ticket2.Item
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class representing a site area
 */
@JsonClass(generateAdapter = true)
data class SiteArea(
	@Json(name = "id")
	val id: Int,
	@Json(name = "siteareaCode")
	val code: String,
	@Json(name = "siteareaName")
	val name: String,
	@Json(name = "siteareaShortname")
	val shortName: String
) : Item, Parcelable {
	/**
	 * The id in decimal, e.g. 42 becomes "42".
	 */
	override val itemId: String get() = id.toString()
	override val itemCode: String get() = code
	override val itemName: String get() = name
	
	override fun describeContents() = 0
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeString(code)
		dest.writeString(name)
		dest.writeString(shortName)
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SiteArea> = Creator()
	}
	
	class Creator : Parcelable.Creator<SiteArea> {
		override fun createFromParcel(src: Parcel): SiteArea {
			return SiteArea(
				id = src.readInt(),
				code = src.readString()!!,
				name = src.readString()!!,
				shortName = src.readString()!!
			)
		}
		
		override fun newArray(size: Int) = arrayOfNulls<SiteArea>(size)
	}
}
