package app.asset.data

import app.events.AssetActivitySimpleValue
import app.form3.TicketForm
import kotlinx.coroutines.flow.Flow

/**
 * Every call returns a cold flow, so nothing runs until collected. In EtsaDataSourceImpl, assetId
 * must be numeric text, since it is parsed as an integer for storage keys.
 */
interface EtsaTicketDataSource {
    /**
     * Mengirim request ETSA untuk sebuah asset
     *
     * Nilai yang akan dikembalikan adalah status booleannya itu sendiri, yaitu
     * - true, berarti request ETSA diterima oleh server
     * - false, berarti request ETSA gagal atau ditolak
     */
    fun requestEtsaTicket(
        assetId: String,
        assetSource: String,
        assetActValues: AssetActivitySimpleValue,
        queryData: TicketForm
    ): Flow<Boolean>

    /**
     * Mengambil nomor tiket ETSA dari form untuk sebuah asset
     */
    fun getEtsaFormTicketNumber(
        assetId: String,
        assetActValues:
        AssetActivitySimpleValue, queryData: TicketForm
    ): Flow<String?>

    /**
     * Mengambil status request ETSA untuk sebuah asset.
     *
     * Mengembalikan null jika asset belum memiliki request ETSA.
     */
    fun getEtsaFormRequestStatus(
        assetId: String,
        assetActValues: AssetActivitySimpleValue,
        queryData: TicketForm
    ): Flow<String?>
}
