/*
 * Ticket severity record that Moshi reads from JSON and Android can parcel, exposing its id, code
 * and name as an Item.
 */
package id.mit.cts.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.ticket2.Item
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class TicketSeverity(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String? = null
) : Parcelable, Item {
    /**
     * The !! throws NullPointerException when id is null.
     */
    override val itemId: String get() = id!!.toString()
    override val itemCode: String get() = code
    override val itemName: String get() = name

    companion object
}
