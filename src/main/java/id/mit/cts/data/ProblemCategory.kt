/*
 * A problem category that the JSON decoder fills from the id, code, name and description keys and
 * that Android can pass between components as a Parcelable. writeToParcel and
 * ProblemCategoryCreator must agree on field order.
 */
package id.mit.cts.data

import android.os.Parcel
import android.os.Parcelable
import app.ticket2.Item
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProblemCategory(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String? = null
): Item {
    /**
     * Throws NullPointerException when id is null, so only a category that has an id can serve as
     * an Item.
     */
    override val itemId get() = id!!.toString()

    override val itemCode get() = code

    override val itemName get() = name

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: a presence flag, the id only when the flag is 1, then code, name and description; id
     * 7 writes 1 followed by 7.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether an id follows.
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

    class ProblemCategoryCreator: Parcelable.Creator<ProblemCategory> {
        override fun createFromParcel(parcel: Parcel): ProblemCategory {

            // Arguments are evaluated in the order written, so the flag is read before the id; a
            // code or name that reads back as null throws.
            return ProblemCategory(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                code = parcel.readString()!!,
                name = parcel.readString()!!,
                description = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProblemCategory?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProblemCategory> = ProblemCategoryCreator()
    }

}
