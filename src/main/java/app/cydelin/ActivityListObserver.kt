/*
 * Reacts to each activity-type result by updating the fragment's activity-type selection popup. A
 * success shows the list, a loading state shows progress, and any other state clears the list and
 * shows an error toast.
 */
package app.cydelin

import android.widget.Toast
import app.events.AssetActivityType2
import app.events.Result
import id.mit.ineom.m.android.StringResourceIds
import kotlinx.coroutines.flow.FlowCollector

class ActivityListObserver(
    private val fragment: ResourceManagementFormPageFragment
) : FlowCollector<Result<List<AssetActivityType2>>> {

    override suspend fun emit(result: Result<List<AssetActivityType2>>): Unit {
        handleActivityList(result)
    }

    suspend fun handleActivityList(result: Result<List<AssetActivityType2>>): Unit {
        // Emissions are dropped whenever the fragment currently returns no popup.
        val activityPopup = fragment.getActivityTypePopup() ?: return

        when (result) {
            is Result.Success -> {
                activityPopup.setLoading(false)
                activityPopup.setActivityTypes(result.data)
            }
            else -> if (result.isLoading) {
                activityPopup.setLoading(true)
            } else {
                activityPopup.setLoading(false)
                activityPopup.setActivityTypes(null)
                Toast.makeText(
                    activityPopup.requireContext(),
                    StringResourceIds.text_error_occurs_while_getting_activity_list,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
