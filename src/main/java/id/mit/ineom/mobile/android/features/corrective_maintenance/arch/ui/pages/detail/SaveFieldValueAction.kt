/*
 * Saves one form field's value to the local Realm store for the ticket, asset and activity
 * currently held in the view model, then passes the saved value to the view model's valueCallback.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.detail.ResourceManagementAssetActivityDetailFragmentViewModel
import app.component.BuiltInComponent
import app.component.MaintenanceFieldData
import app.events.FormField2
import maintenance.ResMgmtUtil
import id.mit.ineom.m.android.db.helper.RealmHelper
import kotlinx.coroutines.CoroutineScope

class SaveFieldValueAction(
    private val fromUser: Boolean,
    private val viewModel: ResourceManagementAssetActivityDetailFragmentViewModel,
    private val field: FormField2,
    private val fieldData: MaintenanceFieldData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(scope) {
            with(viewModel) {
                // Changes not made by the user are saved only while the view model is collecting.
                // Changes made by the user always pass this check.
                if (!fromUser && !isCollecting) return
                
                val ticketForm = queryDataState.value
                val asset = assetState.value
                val activity = assetActivityState.value
                
                // If any of the three states is null, nothing is saved and valueCallback is not
                // invoked.
                if (ticketForm != null && asset != null && activity != null) {
                    // An enabled built-in component uses its own position, and any other field
                    // uses the ticket's collection id. A null from either falls back to 0, so a
                    // plain field with no collection id is saved at position 0.
                    val componentPos = (if ((field as? BuiltInComponent)?.origin?.isEnabled() ?: false) {
                        (field as BuiltInComponent).position
                    } else {
                        ticketForm.collectionId.dataOrNull
                    }) ?: 0
                    
                    val componentValue = ResMgmtUtil.buildComponentValue(field)
                    val realm = RealmHelper(getAppContext()).realm
                    
                    val savedValue = ResMgmtUtil.saveFieldValueWithDefaults(
                        realm,
                        fieldData.origin,
                        ticketForm.ticketId.data,
                        ticketForm.maintenanceFormId.data,
                        asset.asset.assetId,
                        componentPos,
                        value = componentValue.origin,
                        activity = activity
                    )
                    
                    valueCallback?.invoke(savedValue)
                }
            }
        }
    }
}
