/*
 * Loads the dispatch options and keeps a per-site record of ticket subtype and readiness. Sites
 * and child insights are then paired with the dispatch option whose subtype matches a ready site.
 * Both match methods read only the flow's current value, so they return empty lists until the
 * options have loaded successfully.
 */
package alarm.viewmodel

import android.util.SparseArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository2.CommandCenterRepository
import app.result.Result
import app.result.getDataOrNull
import id.mit.ineom.m.android.model.ParcelablePair
import id.mit.ineom.m.android.model.commandcenter.AffectedSiteModel
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel
import id.mit.ineom.m.android.model.commandcenter.DispatchOptionModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class TorleLixViewModel(
    private val repo: CommandCenterRepository
) : ViewModel() {

    /**
     * The load starts when the flow is first collected, emitting Loading and then Success. An
     * exception becomes Failure. The value stays null before any collection, and loading stops 1
     * ms after the last collector leaves.
     */
    val dispatchOptionsFlow: StateFlow<Result<List<DispatchOptionModel>>?> = flow<Result<List<DispatchOptionModel>>> {
        emit(Result.Success(repo.getDispatchOptionList()))
    }.onStart {
        emit(Result.Loading)
    }.catch {
        emit(Result.Failure(it))
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(1), null)

    /**
     * Entries are created only by markSiteSubtype, which also sets isReady to true.
     */
    private val readyBySite = SparseArray<Pair<Int, Boolean>>() // siteId -> Pair<ticketSubType, isReady>


    fun setSiteReady(siteId: Int, readyToDispatch: Boolean) {
        // Expects an entry already recorded for this site by markSiteSubtype.
        val ticketSubType = readyBySite.get(siteId).first  // Get the existing ticketSubType
        readyBySite.put(siteId, Pair(ticketSubType, readyToDispatch))  // Only change 'isReady'
    }

    fun matchAffectedSites(
        childInsights: List<ChildInsightCommandCenterModel>
    ): List<ParcelablePair<AffectedSiteModel, DispatchOptionModel>> {
        // A null or non-Success value yields no option, so every site is dropped.
        val data = dispatchOptionsFlow.value
        return childInsights.flatMap { insight ->
            insight.affectedSites.mapNotNull { site ->
                val matchedOption = data?.getDataOrNull()?.firstOrNull {
                    // Example: after markSiteSubtype(7, 3), site 7 pairs with the first option
                    // whose subtypeId is 3. After setSiteReady(7, false), it is dropped.
                    val (ticketSubType, isReady) = readyBySite.get(site.siteId) ?: return@firstOrNull false
                    ticketSubType == it.subtypeId && isReady
                }
                matchedOption?.let { ParcelablePair(site, it) }
            }
        }
    }

    fun matchChildInsights(
        childInsights: List<ChildInsightCommandCenterModel>
    ): List<ParcelablePair<ChildInsightCommandCenterModel, DispatchOptionModel>> {
        val data = dispatchOptionsFlow.value
        return childInsights.mapNotNull { insight ->
            val matchedOption = data?.getDataOrNull()?.firstOrNull {
                // Insights are looked up by siteInsightId in the same map that site ids key.
                val (ticketSubType, isReady) = readyBySite.get(insight.siteInsightId) ?: return@firstOrNull false
                ticketSubType == it.subtypeId && isReady
            }
            matchedOption?.let { ParcelablePair(insight, it) }
        }
    }

    fun markSiteSubtype(siteId: Int, ticketSubType: Int) {
        // Replaces any earlier entry and resets readiness to true.
        readyBySite.put(siteId, ticketSubType to true)
    }

}
