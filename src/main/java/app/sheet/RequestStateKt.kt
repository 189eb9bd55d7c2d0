package app.sheet

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.page.PageState
import id.mit.cts.data.ApiResult

/**
 * Shows one state of a sheet's submit request: loading keeps the confirm button busy; success
 * posts true under resultKey to the requestKey listener (the BottomSheetLauncher of
 * app.common.TicketSheetsKt) and closes the sheet; an error frees the button and goes to the
 * activity's error handler, leaving the sheet open for another try.
 */
fun HeaderFooterBottomSheetDialogFragment<*>.handleRequestState(requestKey: String, resultKey: String, result: ApiResult<*>) {
    when (result) {
        is ApiResult.Loading -> setLoadingState(PageState.LOADING)
        is ApiResult.Success<*> -> {
            setLoadingState(PageState.SUCCESS)
            setFragmentResult(requestKey, bundleOf(resultKey to true))
            dismiss()
        }
        is ApiResult.ServerError -> {
            setLoadingState(PageState.ERROR)
            errorHandler?.onHttpError(result.code, result.response?.message)
        }
        is ApiResult.GenericError -> {
            setLoadingState(PageState.ERROR)
            errorHandler?.onFailure(result.exception)
        }
        is ApiResult.Error -> {
            setLoadingState(PageState.ERROR)
            val error = result.error
            if (error is Exception) errorHandler?.onFailure(error)
            else errorHandler?.onError(error?.message ?: result.toString())
        }
    }
}
