/*
 * Declares nullable getter and setter pairs for an asset's location form and position provider.
 */
package app.maintenance

import app.form3.TicketForm

interface AssetDetailSource {
    fun getAssetLocation(): TicketForm?
    fun getAssetPosition(): LocationProvider?
    fun setAssetLocation(location: TicketForm?)
    fun setAssetPosition(position: LocationProvider?)
}
