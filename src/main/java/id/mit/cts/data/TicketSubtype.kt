package id.mit.cts.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.ticket2.Item
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents simple data model of a ticket subtype.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TicketSubtype(
    @Json(name = "ticketSubtypeId") val id: Int? = null,
    @Json(name = "ticketSubtypeCode") val code: String,
    @Json(name = "ticketSubtypeName") val name: String
) : Parcelable, Item {
    /**
     * Built from code on the first typeInfo read and reused after that. Parcelize writes only
     * constructor properties, so after unparcelling the context is rebuilt from code. Transient: not a JSON field.
     */
    @Transient
    private val lazyTypeContext: Lazy<TicketTypeContext> = lazy { getTypeContext(this) }
    val typeInfo: TicketTypeContext get() = lazyTypeContext.value
    override val itemId: String get() = id!!.toString()
    override val itemCode: String get() = code
    override val itemName: String get() = name

    companion object {
        /**
         * One shared instance with a null id, so calling getItemId on it throws.
         */
        private val defaultLazy: Lazy<TicketSubtype> = lazy { createEmpty() }
        val empty: TicketSubtype get() = defaultLazy.value

        private fun createEmpty(): TicketSubtype = TicketSubtype(
            id = null,
            code = "EMPTY",
            name = "NAME"
        )

        private fun getTypeContext(ticketSubtype: TicketSubtype) =
            TicketTypeContext.fromCode(ticketSubtype.code)
    }
}
