/*
 * Adds selection limitations to the base asset list page view model. Each successful asset list
 * result is combined with the caller-set selection and pageNumber, turned into a map of
 * limitations, and published through limitationsFlow. selection must be set before a list arrives
 * for that list to produce limitations.
 */
package id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.asset_selection_witch

import android.content.Context
import app.asset.data.AssetRepository
import cyretor.AssetListPageViewModel
import cyretor.CyreTorController
import cyretor.CyreTorValidation
import id.mit.ineom.m.android.model.ListItemSelectionLimitation
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ResourceManagementAssetListViewModel(assetDataSource: AssetRepository) : AssetListPageViewModel(assetDataSource) {

    /**
     * Reported as ticketId and therefore passed to the limitation check; it starts at 0.
     */
    var pageNumber: Int = 0

    var selection: CyreTorController.CyreTorData? = null

    // 항목별 선택 제한 목록
    protected val limitationsState = MutableStateFlow<Map<Int, List<ListItemSelectionLimitation>>?>(null)
    /**
     * Read-only view of limitationsState; it stays null until a list arrives while selection is
     * set.
     */
    val limitationsFlow: StateFlow<Map<Int, List<ListItemSelectionLimitation>>?>
        get() = limitationsState

    // selection이 없으면 null, formId가 없으면 0
    override val formId: Int?
        get() = selection?.let { it.formId ?: 0 }

    override val ticketId: Int?
        get() = pageNumber

    override fun collectData(context: Context) {
        super.collectData(context)

        jobScope.launchJob("collectData_${ResourceManagementAssetListViewModel::class.java.name}", SupervisorJob()) {
            launch {
                // Runs for every emission of assetList. A result without a value, or a null
                // selection at that moment, leaves the limitations unchanged.
                assetList.collect { result ->
                    result.orNull?.let { list ->
                        selection?.let { selection ->
                            withContext(Dispatchers.IO) {
                                // The default Realm is opened on the IO dispatcher and closed by
                                // use after the call. Null ticket, form and related activity ids
                                // are passed as 0.
                                Realm.getDefaultInstance().use { realm ->
                                    limitationsState.value = CyreTorValidation.getAssetsSelectionLimitations(
                                        context,
                                        realm,
                                        list,
                                        ticketId ?: 0,
                                        formId ?: 0,
                                        selection.relatedAssetActivityId ?: 0,
                                        selection.donorSiteId,
                                        selection.acceptorSiteId,
                                        assetDataSource
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        loadAllLocalAssetImgs(context, false)
    }
}
