/*
 * Seeds each maintenance component with an initial value once both the component list and the
 * field list have loaded. collect sets viewModel.isCollecting to false, then returns if either
 * outcome is not a Success or if the form, detail or activity is null. Otherwise, for each
 * component with a matching field, it builds a SiteRecord from the form and the asset, site and
 * group ids. It then waits for setComponentValue to finish before moving to the next component.
 * isCollecting turns true again only after the loop completes, so an early return leaves it false.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.detail.ResourceManagementAssetActivityDetailFragmentViewModel
import app.events.AssetActivitySimpleValue
import app.component.CallbackComponent
import app.component.MaintenanceFieldData
import app.form3.TicketForm
import app.events.Val
import app.events.Result
import app.form3.SiteRecord
import id.mit.ineom.m.android.model.AssetWithDetail
import kotlinx.coroutines.flow.first

class ComponentDataCollector(
    private val viewModel: ResourceManagementAssetActivityDetailFragmentViewModel
) {
    suspend fun collect(
        componentsOutcome: Result<List<CallbackComponent>>,
        fieldsOutcome: Result<List<MaintenanceFieldData>>,
        formData: TicketForm?,
        detail: AssetWithDetail?,
        activity: AssetActivitySimpleValue?
    ) {
        viewModel.isCollecting = false
        if (componentsOutcome !is Result.Success ||
            fieldsOutcome !is Result.Success ||
            formData == null ||
            detail == null ||
            activity == null
        ) return

        val fields = fieldsOutcome.data
        for (component in componentsOutcome.data) {
            // Components with no field of the same id are skipped; if several fields share the id,
            // the first is used.
            val field = fields.firstOrNull { it.id == component.id.fieldId } ?: continue

            val initialValue = SiteRecord.from(formData) {
                populateComponentBuilder(detail, activity, this)
            }

            viewModel.setComponentValue
                .updateValue(
                    field,
                    component,
                    initialValue
                )
                .first()
        }
        viewModel.isCollecting = true
    }

    private fun populateComponentBuilder(
        detail: AssetWithDetail,
        activity: AssetActivitySimpleValue,
        builder: SiteRecord.SiteRecordBuilder
    ) {
        builder.assetId = Val.of(detail.asset.assetId)
        builder.originSiteId = Val.of(activity.donorSiteId)
        builder.destinationSiteId = activity.acceptorSiteId?.let { Val.of(it) } ?: Val.empty()
        // A missing or non-numeric catalog group becomes an empty value rather than an error, e.g.
        // "12" gives Val.of(12) and "A1" gives Val.empty().
        builder.assetGroupId = (detail.asset.neCatalogGroup?.toIntOrNull()?.let { Val.of(it) } ?: Val.empty())
    }
}
