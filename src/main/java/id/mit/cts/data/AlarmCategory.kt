/*
 * Alarm category record that Moshi maps from JSON and Android can parcel, exposing code, name and
 * id through Item.
 */
package id.mit.cts.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import app.ticket2.Item

@JsonClass(generateAdapter = true)
@Parcelize
data class AlarmCategory(
    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "code")
    val code: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "description")
    val description: String? = null,
) : Item, Parcelable {
    override val itemCode get() = code

    override val itemName get() = name

    /**
     * Needs a non-null id: with id null, the !! throws NullPointerException.
     */
    override val itemId get() = id!!.toString()
}
