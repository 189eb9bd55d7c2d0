/*
 * Requests the pending tickets of an asset from the server and returns them as a Flow of Result
 * built by resultFlowToReceiver. Its method takes the same parameters and return type as
 * PendingTicketApi.fetchPendingTickets.
 */
package app.repository2

import app.extensions2.normalizeText
import app.result.Result
import app.result.resultFlowToReceiver
import api.json.ApiClient
import api.json.HttpRequestService
import id.mit.ineom.m.android.model.PendingTicketModel
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PendingTicketRepository(private val appService: HttpRequestService) {

  /**
   * Fetch pending tickets from server
   * @param barcodeNumber [String] Barcode number of asset
   * @param ticketId [String] ticket id
   */
  @OptIn(ExperimentalStdlibApi::class)
  fun fetchPendingTickets(barcodeNumber: String, ticketId: String) : Flow<Result<List<PendingTicketModel>>> {
    val params = ApiClient.getCommonParams().apply {
      put("barcodenumber", barcodeNumber)
      put("ticket_id", ticketId)
    }
    val url = "get_history_assetsurvey.json".normalizeText()
    return resultFlowToReceiver {
      // typeOf keeps List's element type in the reflected Type, so requestTyped can deserialize
      // into PendingTicketModel items rather than an untyped list.
      val type = typeOf<List<PendingTicketModel>>().javaType
      val responses: List<PendingTicketModel> = appService.requestTyped(url, params, type)
      emitSuccess(responses)
    }
  }
}
