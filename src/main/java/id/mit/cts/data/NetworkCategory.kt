/*
 * Represents a category with a required code and name that travels as JSON, through the Item
 * interface, and across Android Parcels. writeToParcel and NetworkCategoryCreator must use the
 * same sequence: a 0 or 1 presence flag, the id when present, then code, name and description.
 */
package id.mit.cts.data

import android.os.Parcel
import android.os.Parcelable

import app.ticket2.Item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCategory(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String? = null
    ) : Item {

    /**
     * Throws NullPointerException when id is null, as it is whenever the JSON had no id.
     */
    override val itemId: String get() = id!!.toString()
    override val itemCode: String get() = code
    override val itemName: String get() = name
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence marker for id, followed by the value when present
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetworkCategory> = NetworkCategoryCreator()
    }
    class NetworkCategoryCreator : Parcelable.Creator<NetworkCategory> {
        /**
         * The inner readInt runs only when the flag is nonzero, so a null id consumes one int and
         * a present id consumes two.
         */
        override fun createFromParcel(source: Parcel): NetworkCategory = NetworkCategory(
            id = if (source.readInt() == 0) null else source.readInt(),
            code = source.readString()!!,
            name = source.readString()!!,
            description = source.readString()
        )

        override fun newArray(size: Int): Array<NetworkCategory?> = arrayOfNulls(size)
    }

}
