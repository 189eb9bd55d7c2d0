/*
 * Lists the validation results from the activity-scoped UpdateCenterEditEntityViewModel, so it
 * shares that state with the activity's other fragments; selecting an item does nothing.
 */
package updatecenter

import androidx.fragment.app.activityViewModels
import app.viewmodel.SelectableList
import app.viewmodel.UpdateCenterEditEntityViewModel
import kotlinx.coroutines.flow.StateFlow

class PagedListFragment : UpdateCenterUpdateSummaryListFragment<SelectableList<Unit>>() {
    private val viewModel: UpdateCenterEditEntityViewModel by activityViewModels()

    override fun onItemSelected(item: SelectableList<Unit>) {
    }

    override fun getPagingData(): StateFlow<List<SelectableList<Unit>>> {
        return viewModel.validationResults
    }
}
