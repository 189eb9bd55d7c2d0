/*
 * Binds the shared summary list to the activity view model's selected entities. Tapping an entity
 * opens an EntityFieldSummarySheet for it.
 */
package updatecenter

import androidx.fragment.app.activityViewModels
import app.viewmodel.FormEntity
import app.viewmodel.UpdateCenterEditEntityViewModel
import kotlinx.coroutines.flow.StateFlow

class UpdateCenterSummaryListFragment : UpdateCenterUpdateSummaryListFragment<FormEntity>() {

    private val viewModel: UpdateCenterEditEntityViewModel by activityViewModels()

    override fun onItemSelected(item: FormEntity) {
        val fragment = EntityFieldSummarySheet.newInstance(item.entity)
        // A null tag means the sheet cannot be looked up by tag later.
        fragment.show(
                parentFragmentManager,
                null
        )
    }

    override fun getPagingData(): StateFlow<List<FormEntity>> {
        return viewModel.selectedEntities
    }
}
