/*
 * Holds a ticket impact with an optional numeric id, a code and a name, which Moshi reads from
 * JSON and Android passes in Parcels. As an Item it exposes the id as a string and the code and
 * name unchanged. writeToParcel and TicketImpactCreator must agree on the layout: a 0/1 flag, the
 * id only when the flag is 1, then code and name.
 */
package id.mit.cts.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.ticket2.Item

@JsonClass(generateAdapter = true)
data class TicketImpact(@Json(name = "id") val id: Int? = null,
                        @Json(name = "code") val code: String,
                        @Json(name = "name") val name: String) : Item {

    /**
     * Requires a non-null id; calling this on an impact built without one throws.
     */
    override val itemId: String get() = id!!.toString()

    override val itemCode: String get() = code

    override val itemName: String get() = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether the id follows
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(code)
        dest.writeString(name)
    }


    class TicketImpactCreator : Parcelable.Creator<TicketImpact> {
        override fun createFromParcel(parcel: Parcel): TicketImpact {
            // Reads the presence flag first; any value other than 0 means an id int follows, so a
            // missing id costs one int and a present one costs two.
            return TicketImpact(parcel.readInt().let { when(it) {
                0 -> null
                else -> parcel.readInt()
            } }, parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TicketImpact?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TicketImpact> = TicketImpactCreator()
    }
}
