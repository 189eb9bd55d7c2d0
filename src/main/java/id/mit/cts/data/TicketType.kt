package id.mit.cts.data

import android.os.Parcel
import android.os.Parcelable
import app.ticket2.Item
import com.squareup.moshi.FromJson

data class TicketType(
    private val code: String,
    val name: String,
    val subtype: TicketSubtype
) : Parcelable, Item {
    val typeInfo: TicketTypeContext get() = subtype.typeInfo
    val subtypeName: String get() = ticketUrlPath(subtype.typeInfo)
    override val itemId: String get() = code
    override val itemCode: String get() = code
    override val itemName: String get() = name

    /**
     * The write order code, name, subtype must match the read order in Creator. The subtype's
     * fields follow inline in the same parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        subtype.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        val jsonAdapter: TicketTypeJsonAdapter = TicketTypeJsonAdapter()

        @JvmField
        val CREATOR: Parcelable.Creator<TicketType> = Creator()
    }

    class TicketTypeJsonAdapter {
        @FromJson
        fun fromJson(ticketTypeJson: TicketTypeJson): TicketType = TicketType(
            ticketTypeJson.code,
            ticketTypeJson.name,
            TicketSubtype.empty
        )
    }
    private class Creator : Parcelable.Creator<TicketType> {
        /**
         * The casts throw if a null string was written. writeToParcel only writes the non-null
         * code and name.
         */
        override fun createFromParcel(source: Parcel): TicketType {
            return TicketType(
                source.readString() as String,
                source.readString() as String,
                TicketSubtype.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<TicketType?> {
            return arrayOfNulls(size)
        }
    }
}
