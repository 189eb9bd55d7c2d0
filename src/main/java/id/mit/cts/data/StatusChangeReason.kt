/*
 * Holds a status change reason read from JSON under "code" and "name", and exposes it through the
 * Item members and an Android Parcel. itemId and itemCode both return code, so two reasons with
 * the same code look alike through Item.
 */
package id.mit.cts.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.ticket2.Item

@JsonClass(generateAdapter = true)
data class StatusChangeReason(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String
) : Item {

    override val itemCode: String
        get() = this.code

    override val itemId: String
        get() = this.code

    override val itemName: String
        get() = this.name

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes code, then name; createFromParcel reads them back in the same order, so the two
     * methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.code)
        dest.writeString(this.name)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusChangeReason> = object : Parcelable.Creator<StatusChangeReason> {
            override fun createFromParcel(parcel: Parcel): StatusChangeReason {
                return StatusChangeReason(
                    code = parcel.readString()!!,
                    name = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<StatusChangeReason?> {
                return size.let {
                    arrayOfNulls(
                        it
                    )
                }
            }

        }
    }
}
