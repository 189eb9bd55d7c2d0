/*
 * Holds one JSON-decoded record with an optional numeric id, a required code and name, and an
 * optional description, and exposes them through the Item properties. writeToParcel and
 * CREATOR.createFromParcel form a matching pair: a presence flag and the id come first, then code,
 * name and description, read back in exactly that order.
 */
package id.mit.cts.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.ticket2.Item

@JsonClass(generateAdapter = true)
data class InvestigationDriver(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String? = null
): Item {
    override val itemId: String get() {
        // Throws NullPointerException when id is null, so records built without an id can't supply
        // itemId.
        return id!!.toString()
    }

    override val itemCode: String get() {
        return code
    }

    override val itemName: String get() {
        return name
    }

    companion object CREATOR : Parcelable.Creator<InvestigationDriver> {
        override fun createFromParcel(parcel: Parcel): InvestigationDriver {
            // A leading zero means no id was written; otherwise the next int is the id itself.
            return InvestigationDriver(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<InvestigationDriver?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 0 or 1 flag lets a null id survive the trip, since a Parcel int has no null.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(code)
        out.writeString(name)
        out.writeString(description)
    }
}
