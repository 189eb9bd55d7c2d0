package app.page

import id.mit.cts.data.ApiResult
import id.mit.cts.data.asFailure

/**
 * Interface for handling and presenting the state of API requests.
 *
 * This interface provides a structured way to handle different scenarios of an API call,
 * such as when data is loading, when it has been successfully retrieved, or when an error occurs.
 * It can be attached to components like Fragments or Activities to update the UI based on the state
 * of the network request.
 *
 * @param T The type of data expected from the API call.
 */
interface RequestStateView<T> {

    /**
     * Called when the API request is in a loading state.
     */
    fun onLoading()

    /**
     * Called when the API request completes successfully.
     *
     * @param requestState The [ApiResult] containing the data returned by the API on success.
     */
    fun onSuccess(requestState: ApiResult.Success<T>)

    /**
     * Called when the API request fails due to an error.
     *
     * @param error The failed [ApiResult] representing the error details returned by the API.
     */
    fun onError(error: ApiResult<T>, showEssentialErrorDialogOnly: Boolean)

    /**
     * Handles the current state of the API request and calls the appropriate method
     * (onLoading, onSuccess, or onError) based on the [ApiResult].
     *
     * @param requestState The current state of the API request as an [ApiResult].
     */
    fun handleState(requestState: ApiResult<T>, showEssentialErrorDialogOnly: Boolean) {
        // Success and Loading are dispatched directly. Every other result is converted with
        // asFailure and passed on with the flag unchanged.
        when (requestState) {
            is ApiResult.Success -> onSuccess(requestState)
            is ApiResult.Loading -> onLoading()
            else -> onError(requestState.asFailure<T, T>(), showEssentialErrorDialogOnly)
        }
    }

}
