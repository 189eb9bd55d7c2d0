/*
 * Holds the printing sheet's state: the assets to print, the chosen label size, the printer lookup
 * result and the screen state. The printer result and screen state are read-only StateFlows backed
 * by private MutableStateFlows. Each postPrinterInfo call updates both flows, moving the screen to
 * SelectingPrinter with the new printer result.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.ViewModel
import app.asset2.Asset2
import app.imagedownload.LabelPrinter
import app.result.Result
import id.mit.ineom.m.android.core.model.EpsonPrinterInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AssetBarcodePrintingViewModel : ViewModel() {

    var items: List<Asset2>? = null
    /**
     * Stays Loading until postPrinterInfo is first called.
     */
    private val mutablePrinterInfoState = MutableStateFlow<Result<EpsonPrinterInfo>>(value = Result.Loading)
    val printerInfoState: StateFlow<Result<EpsonPrinterInfo>> = mutablePrinterInfoState
    private val mutableUiState = MutableStateFlow<AssetBarcodePrintingBottomSheetFragment.PrintState>(value = AssetBarcodePrintingBottomSheetFragment.PrintState.SelectingPrinter(
        Result.Loading))
    val uiState: StateFlow<AssetBarcodePrintingBottomSheetFragment.PrintState> = mutableUiState

    var selectedLabel: LabelPrinter.LabelSize? = null
        private set

    fun setUiState(state: AssetBarcodePrintingBottomSheetFragment.PrintState) {
        mutableUiState.value = state
    }

    fun setSelectedLabel(labelName: String?) {
        // valueOf needs the exact enum constant name, and an unknown name throws
        // IllegalArgumentException. Null clears the selection.
        selectedLabel = labelName?.let { LabelPrinter.LabelSize.valueOf(labelName) }
    }

    /**
     * Non-null data always gives Success. With null data, isNullError gives Failure with the
     * generated message, or the literal "{error}" when no generator is passed; otherwise the
     * result is Loading.
     */
    fun postPrinterInfo(data: EpsonPrinterInfo?, isNullError: Boolean = false, errorMsgGenerator: (() -> String)? = null) {
        mutablePrinterInfoState.value = when {
            data != null -> Result.Success(data)
            isNullError -> Result.Failure(Exception(errorMsgGenerator?.invoke() ?: "{error}"))
            else -> Result.Loading
        }
        // Reads back the value just set, so the new SelectingPrinter state matches
        // printerInfoState; any earlier screen state is replaced.
        setUiState(AssetBarcodePrintingBottomSheetFragment.PrintState.SelectingPrinter(printerInfoState.value))
    }
}
