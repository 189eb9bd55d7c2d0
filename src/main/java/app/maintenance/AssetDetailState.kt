/*
 * Extends AssetDetailSource with nullable getter and setter pairs for detail, status and sync
 * flag. copyAssetDetail copies all of these between two states.
 */
package app.maintenance

import app.events.AssetActivitySimpleValue
import id.mit.ineom.m.android.model.AssetWithDetail

interface AssetDetailState : AssetDetailSource {
    fun getAssetDetail(): AssetWithDetail?
    fun getAssetStatus(): AssetActivitySimpleValue?
    fun getSyncEnabled(): Boolean?
    fun setAssetDetail(detail: AssetWithDetail?)
    fun setAssetStatus(status: AssetActivitySimpleValue?)
    fun setSyncEnabled(syncEnabled: Boolean?)
}
