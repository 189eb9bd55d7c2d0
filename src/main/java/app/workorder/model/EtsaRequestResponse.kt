/*
 * Models a JSON reply about one request: its id and status, the ticket's number and status, and
 * the asset's barcode and serial number.
 */
package app.workorder.model

import com.google.gson.annotations.SerializedName

/**
 * The date stays an unparsed string, and allow_default_replacement is an Int rather than a
 * Boolean.
 */
data class EtsaRequestResponse(
    @SerializedName("request_id") val requestId: String? = null,
    @SerializedName("request_status") val requestStatus: String? = null,
    @SerializedName("ticket_status") val ticketStatus: String? = null,
    @SerializedName("ticket_number") val ticketNumber: String? = null,
    @SerializedName("asset_barcodenumber") val assetBarcodenumber: String? = null,
    @SerializedName("asset_sn") val assetSn: String? = null,
    @SerializedName("request_date") val requestDate: String? = null,
    @SerializedName("allow_default_replacement") val allowDefaultReplacement: Int? = null
)
