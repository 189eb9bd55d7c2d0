/*
 * Reacts to each field-data result by asking the view model to show validation messages with the
 * held context and fragment manager. The list inside the result is never read; the result is only
 * passed through mapSuccess.
 */
package app.cydelin

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.events.Result
import kotlinx.coroutines.flow.FlowCollector
import app.component.MaintenanceFieldData

internal class ItemsCollector(
    private val viewModel: ResourceManagementFormPageViewModel,
    private val context: Context,
    private val fragmentManager: FragmentManager,
) : FlowCollector<Result<List<MaintenanceFieldData>>> {
    override suspend fun emit(value: Result<List<MaintenanceFieldData>>) = collectItems(value)

    internal suspend fun collectItems(it: Result<List<MaintenanceFieldData>>) {
        it.mapSuccess {
            viewModel.showValidationMessages(context, fragmentManager)
        }
    }
}
