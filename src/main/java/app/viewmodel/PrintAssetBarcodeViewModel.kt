/*
 * Drives a screen that asks the server for an asset barcode for one ticket and a physical group,
 * renders the barcode as a QR bitmap and passes print requests on to the UI. Callers push Action
 * values through dispatch into one shared action stream. GenerateBarcode actions feed uiState,
 * which turns the network Result flow into UiState values. PrintAsset actions feed uiResults as
 * one-shot values. The ticket and HttpRequestService come in through the Factory, and every
 * barcode request sends the ticket id.
 */
package app.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.result.Result
import app.result.SingleUseValue
import app.util.units.intDpToPx
import id.mit.ineom.m.android.model.SingleStringValue
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.mobile.android.util.QrCodeGenerator
import api.json.ApiClient
import api.json.ApiUrls
import api.json.HttpRequestService
import kotlin.jvm.JvmInline
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrintAssetBarcodeViewModel(
    private val ticket: Ticket,
    private val appService: HttpRequestService,
) : ViewModel() {

    /**
     * The two action kinds are split by type into separate output flows, so each action reaches
     * only one of them.
     */
    sealed interface Action {
        @JvmInline
        value class PrintAsset(val uiState: UiState?) : Action

        data class GenerateBarcode(
            val context: Context,
            val physicalGroupId: Int,
            val currentUiState: UiState,
        ) : Action
    }

    /**
     * Holds the last generated barcode, its group name and bitmap, together with the loading flag
     * and the last error.
     */
    data class UiState(
        val lastBarcode: String?,
        val lastPhysicalGroupName: String?,
        val lastBitmap: Bitmap?,
        val loading: Boolean,
        val error: Throwable?,
    ) {
        companion object Defaults {
            fun initial(): UiState {
                return UiState(null, null, null, false, null)
            }
        }
    }

    /**
     * This flow has no replay and no buffer, so an action emitted while nothing is collecting the
     * flows below is dropped rather than queued.
     */
    private val actions = MutableSharedFlow<Action>()

    /**
     * Returns at once and emits inside viewModelScope, so callers need not be in a coroutine.
     */
    val dispatch: (Action) -> Unit = { action ->
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    /**
     * This is a plain mapped flow rather than a shared one, so each collector gets its own
     * SingleUseValue for each PrintAsset action.
     */
    val uiResults: Flow<SingleUseValue<UiState?>> = actions
        .filterIsInstance<Action.PrintAsset>()
        .map { action -> SingleUseValue(action.uiState) }

    /**
     * flatMapLatest cancels an in-flight request when a newer GenerateBarcode arrives.
     * WhileSubscribed keeps the upstream alive for 5 seconds after the last subscriber leaves.
     */
    val uiState: StateFlow<UiState> = actions
        .filterIsInstance<Action.GenerateBarcode>()
        .flatMapLatest { action ->
            requestBarcode(action.context, action.physicalGroupId, action.currentUiState)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), initialValue = UiState.initial())

    private suspend fun createBitmap(value: String, width: Int, height: Int): Bitmap {
        // QR encoding is CPU work, so it runs on the Default dispatcher instead of the collector's
        // thread.
        return withContext(Dispatchers.Default) {
            QrCodeGenerator.encodeQrCode(value, width, height)
        }
    }

    private fun requestBarcode(
        context: Context,
        physicalGroupId: Int,
        currentUiState: UiState,
    ): Flow<UiState> {
        val params = ApiClient.buildCommonParams(context).apply {
            put("ticket_id", ticket.id)
            put("assetphysicalgroup_id", physicalGroupId)
        }
        val url = ApiUrls.wrapUrl("generate_asset_barcode.json")
        @OptIn(ExperimentalStdlibApi::class)
        val type = typeOf<SingleStringValue>().javaType
        // Loading and Failure copy the state that the action carried, which keeps the previous
        // barcode visible while loading or after an error.
        return appService.requestTypedFlow<SingleStringValue>(context, url, params!!, type)
            .map { result ->
                when (result) {
                    is Result.Loading -> currentUiState.copy(loading = true, error = null)
                    is Result.Failure -> currentUiState.copy(
                        loading = false,
                        error = result.throwable
                    )

                    is Result.Success -> {
                        // A null barcode sets the error field to an IllegalStateException.
                        val lastBarcode = result.data.string
                            ?: return@map currentUiState.copy(
                                loading = false,
                                error = IllegalStateException("Cannot contain null barcode number")
                            )
                        // The bitmap is square, with both sides set to the pixel size of 200 dp on
                        // this device.
                        val rawSize = 200.intDpToPx(context)
                        val barcodeBitmap = createBitmap(value = lastBarcode, width = rawSize, height = rawSize)
                        // Success builds a new state instead of copying the old one. The group
                        // name is always GENERAL, whatever physicalGroupId was requested.
                        UiState(
                            loading = false,
                            lastPhysicalGroupName = "GENERAL",
                            lastBarcode = lastBarcode,
                            lastBitmap = barcodeBitmap,
                            error = null,
                        )
                    }
                }
            }
    }

    // Intentionally left empty.
    fun noOp() {}

    companion object Factory {
        fun create(
            ticket: Ticket,
            appService: HttpRequestService
        ): ViewModelProvider.Factory {
            return ViewModelFactoryImpl(ticket, appService)
        }

        private class ViewModelFactoryImpl(
            private val ticket: Ticket,
            private val appService: HttpRequestService,
        ) : ViewModelProvider.Factory {
            /**
             * Ignores modelClass and always builds this view model, so asking for any other class
             * would fail at the caller's cast.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return PrintAssetBarcodeViewModel(ticket, appService) as T
            }
        }
    }
}
