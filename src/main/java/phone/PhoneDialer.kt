package phone

import id.mit.ineom.m.android.model.Ticket
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The watermark lines of a delivery-order photo: label to value, in order (the warehouse, the
 * delivery order, the ticket, where and when the photo was taken).
 */
object PhoneDialer {
    fun buildSiteInfo(ticket: Ticket?, doNumber: String?, latitude: Double?, longitude: Double?): Map<String, String> =
        linkedMapOf(
            "WH ID" to ticket?.siteOperator.toString(),
            "DO Number" to doNumber.toString(),
            "TT Number" to ticket?.number.toString(),
            "Location" to "$latitude, $longitude",
            "Pic. Taken" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZ", Locale.getDefault()).format(Date())
        )
}
