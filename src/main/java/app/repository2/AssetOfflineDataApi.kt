package app.repository2

import id.mit.ineom.m.android.db.AssetOfflineData

interface AssetOfflineDataApi {
  /**
   * Not a Flow: the value is returned directly to the caller, null when the ticket has none.
   */
  fun getAssetOfflineData(ticketId: Int): AssetOfflineData?
}
