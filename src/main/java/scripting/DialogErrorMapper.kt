/*
 * Turns request failures into error dialogs shown through the injected DialogHost. An API response
 * error is routed by its ResultCode either to a dialog builder or to an app-level action. Network
 * errors and other IO failures get fixed resource messages. HTTP errors show a message that
 * includes the status code, and any other throwable gets the generic unknown-error message. Some
 * branches act on the dialog context directly and return null instead of a dialog.
 */
package scripting

import app.resources2.CommonResIds
import app.resources2.ResultCode
import api.json.buildErrorDialog
import api.json.createErrorDialog
import api.json.resetApp
import api.json.showResultDialog
import app.network.error.ApiResponseException
import app.network.error.NetworkException
import retrofit2.HttpException
import app.dialog.DialogHost
import app.res3.AlertBottomSheetDialog
import java.io.IOException

class DialogErrorMapper(private val dialogExecutor: DialogHost) : ErrorResultMapper {

    override fun mapIOException(exception: IOException): AlertBottomSheetDialog? {
        return when (exception) {
            is ApiResponseException -> {
                mapApiError(exception)
            }

            is NetworkException -> {
                // A NetworkException is reported as an unparseable server response.
                dialogExecutor.showAlertDialogRes(CommonResIds.common_component_failed_to_parse_server_response_message)
            }

            else -> {
                dialogExecutor.showAlertDialogRes(CommonResIds.common_component_failed_to_request_unknown_error)
            }
        }
    }

    private fun mapApiError(exception: ApiResponseException): AlertBottomSheetDialog? {
        // This when has no else branch, so every ResultCode must be listed; adding a code requires
        // a branch here.
        return when (exception.responseType) {
            ResultCode.ILLEGAL_OPERATION,
            ResultCode.APP_UPDATE_NEEDED,
            ResultCode.DEFAULT,
            ResultCode.UNKNOWN -> {
                showApiError(exception)
            }

            ResultCode.SUCCESS -> {
                // A SUCCESS code inside an error response is treated as a programming error and
                // throws.
                throw IllegalStateException("Does not expect ResponseType.SUCCESS response")
            }

            ResultCode.EXPIRED_USER,
            ResultCode.INVALID_SESSION -> {
                createErrorDialog(
                    dialogExecutor,
                    exception.responseType.code,
                    exception.errorResponseBody
                )
            }

            ResultCode.PHONE_NUMBER_UPDATE_NEEDED -> {
                // Resets the app instead of showing a dialog, so the caller gets null.
                resetApp(dialogExecutor.getDialogContext())
                null
            }

            ResultCode.PASSWORD_CHANGE_NEEDED -> {
                showResultDialog(dialogExecutor.getDialogContext(), exception.errorResponseBody)
                null
            }
        }
    }

    private fun showApiError(exception: ApiResponseException): AlertBottomSheetDialog? {
        return buildErrorDialog(dialogExecutor, exception.responseType.code, exception.errorResponseBody, null)
    }

    override fun mapHttpError(exception: HttpException): AlertBottomSheetDialog? {
        val message = dialogExecutor.getDialogContext().getString(
            CommonResIds.common_component_failed_to_request_unknown_error_with_code, exception.code()
        )
        // The shown message embeds the HTTP status code, for example 503.
        return dialogExecutor.showErrorMessage(message = message)
    }

    override fun mapThrowable(throwable: Throwable): AlertBottomSheetDialog? {
        return dialogExecutor.showAlertDialogRes(CommonResIds.common_component_failed_to_request_unknown_error)
    }
}
