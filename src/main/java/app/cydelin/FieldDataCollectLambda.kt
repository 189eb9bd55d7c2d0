/*
 * Publishes each collected field-data result to the view model's init flow, writing a loading
 * value immediately before the result itself.
 */
package app.cydelin

import app.component.MaintenanceFieldData
import app.events.Result

class FieldDataCollectLambda(
    private val viewModel: ResourceManagementFormPageViewModel,
){
    suspend operator fun invoke(result: Result<List<MaintenanceFieldData>>){
        viewModel.getInitFlow().value = Result.loading()
        viewModel.getInitFlow().value = result
    }
}
