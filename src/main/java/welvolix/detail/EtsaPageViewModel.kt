package welvolix.detail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.asset.data.EtsaTicketDataSource
import app.events.AssetActivitySimpleValue
import app.form3.TicketForm
import app.maintenance.FormStore
import app.maintenance.PendingCountSource
import id.mit.ineom.m.android.model.AssetWithDetail
import io.realm.Realm
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * State of the ETSA page of one asset activity: the ticket, the asset, the activity values, the
 * page status taken from the form's page, and the asset's ETSA ticket number and request id.
 */
class EtsaPageViewModel(
    private val realm: Realm,
    private val assetDataSource: EtsaTicketDataSource,
) : ViewModel() {

    val formDataFlow = MutableStateFlow<TicketForm?>(null)
    val userFlow = MutableStateFlow<AssetActivitySimpleValue?>(null)
    private val assetState = MutableStateFlow<AssetWithDetail?>(null)
    val assetDetail: AssetWithDetail? get() = assetState.value

    private var form: PendingCountSource? = null
    private val formStatus = MutableStateFlow(0)
    val formStatusFlow: StateFlow<Int> get() = formStatus

    private val ticketNumber = MutableStateFlow<Int?>(null)
    /** The ETSA request id stored for the asset (sent as ts_os_request_id). */
    val ticketNumberFlow: StateFlow<Int?> get() = ticketNumber

    private val ticketCode = MutableStateFlow<String?>(null)
    /** The ETSA ticket number of the asset's form. */
    val ticketCodeFlow: StateFlow<String?> get() = ticketCode

    private var collectJob: Job? = null

    fun setAssetDetail(detail: AssetWithDetail?) {
        assetState.value = detail
    }

    /** The page whose status this page shows. */
    fun setForm(form: PendingCountSource?) {
        this.form = form
        formStatus.value = form?.getPendingCount()?.value ?: 0
    }

    /** Follows the form page's status and the asset's ETSA ticket; a second call restarts it. */
    fun initFlowCollection() {
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            launch {
                form?.getPendingCount()?.collect { formStatus.value = it }
            }
            combine(assetState, userFlow, formDataFlow) { asset, values, form ->
                Triple(asset, values, form)
            }.flatMapLatest { (asset, values, form) ->
                if (asset == null || values == null || form == null) flowOf(null)
                else {
                    ticketNumber.value = asset.asset.id.toIntOrNull()?.let { FormStore.instance.getEtsaRequestId(realm, form.siteId.data,
                        values.formId, it, values.relatedAssetActivityId) }
                    assetDataSource.getEtsaFormTicketNumber(asset.asset.id, values, form)
                }
            }.collect { ticketCode.value = it }
        }
    }

    /** Sends the ETSA request of the asset; a refused or failed request calls onFailure. */
    fun requestEtsaTicket(context: Context, onFailure: () -> Unit, onSuccess: () -> Unit) {
        val asset = assetState.value
        val values = userFlow.value
        val form = formDataFlow.value
        if (asset == null || values == null || form == null) {
            onFailure()
            return
        }
        viewModelScope.launch {
            val accepted = try {
                assetDataSource.requestEtsaTicket(asset.asset.id, asset.sourceOrDefault, values, form).first()
            } catch (e: Exception) {
                false
            }
            if (accepted) onSuccess() else onFailure()
        }
    }
}
