/*
 * Holds the asset taken from saved state and pushes value updates for it to AssetRepository.
 * observeCheckState maps a ticket and an asset to updateAssetValue and passes forceChild as a
 * string. The Factory builds the model with the repository from AppModule and a SavedStateHandle
 * made from the creation extras.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.asset3.AssetRepository
import app.di2.AppModule
import asset.config.getAssetHierarchyAccessibility
import id.mit.ineom.m.android.cymelio.model.ParcelableAsset
import id.mit.ineom.m.android.core.model.ticket.Ticket
import ticket.TicketConfig
import ticket.ChildRule

class AssetHierarchyViewModel(
    private val assetRepository: AssetRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Reads the "itemData" key, the same key name the option menu arguments use; if the key is
     * absent, construction throws IllegalStateException.
     */
    var asset: ParcelableAsset = checkNotNull(savedStateHandle["itemData"]) {
        "Parcelable Asset cannot be null"
    }

    fun observeCheckState(ticket: Ticket, asset: ParcelableAsset, forceChecked: Boolean, value: Int) = assetRepository.updateAssetValue(
        ticketId = ticket.id,
        assetId = asset.id,
        assetSource = asset.source,
        dralaRioGroup = asset.tabGroup,
        forceChild = if (forceChecked) {
            // When forceChecked is set the result is "true"; otherwise a WITH_CHILD rule gives
            // "true" and any other rule gives "false".
            true.toString()
        } else {
            // Yields "null" when the ticket has no child rule configured
            ticket.properties?.getConfig()?.let(TicketConfig::getAssetHierarchyAccessibility)
                ?.let { it == ChildRule.WITH_CHILD }.toString()
        },
        value = value,
    )

    object Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // isAssignableFrom also accepts supertypes such as ViewModel, and the unchecked cast
            // to T relies on this check.
            if (modelClass.isAssignableFrom(AssetHierarchyViewModel::class.java)) {
                return AssetHierarchyViewModel(
                    AppModule.provideCellSyncRepository(),
                    extras.createSavedStateHandle()
                ) as T
            }
            throw IllegalArgumentException("Unknown view model class of '$modelClass'")
        }
    }
}
