/*
 * Acts as a flow collector that publishes each emitted list of status-review items to the view
 * model's statusFlow, replacing the previous list.
 */
package app.cydelin

import kotlinx.coroutines.flow.FlowCollector
import app.list.ItemListAdapter

internal class FormStatusReviewObserver(private val viewModel: ResourceManagementFormPageViewModel) : FlowCollector<List<ItemListAdapter.ListItem>> {
    override suspend fun emit(value: List<ItemListAdapter.ListItem>) = emitFormStatusReviews(value)

    internal suspend fun emitFormStatusReviews(it: List<ItemListAdapter.ListItem>) {
        viewModel.statusFlow.value = it
    }
}
