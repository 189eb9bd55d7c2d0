package app.repository2

import id.mit.ineom.m.android.db.AssetOfflineData

interface AssetOfflineDataApi {
  /**
   * The return is neither nullable nor a Flow, so the value is returned directly to the caller.
   */
  fun getAssetOfflineData(ticketId: Int): AssetOfflineData
}
