/*
 * Sends credential checks and username/password validation through ApiClient and exposes each
 * outcome as a separate LiveData of Resource. Each call adds its fields to the caller's
 * RequestParams, and its handler sets loading when the request starts, then success or error. An
 * error message found by ResponseParser takes priority over parsing. Otherwise the parsed JSON
 * decides the state, and request failures map to a generic error.
 */
package app.viewmodel2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.json.ApiClient
import api.json.ResponseParser
import app.model4.CommonCredential
import app.model4.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import encoding.TextCharsets
import id.mit.ineom.android.obj.LoadingResponseHandler
import org.json.JSONException
import util.ExceptionUtils

class CredentialViewModel : ViewModel() {

	/**
	 * Outcome of validateCredential, exposed read-only as validationResult2.
	 */
	private val validationResult = MutableLiveData<Resource<String>>()
	/**
	 * Outcome of checkCredential, read through getCredentialResult.
	 */
	private val credentialResult = MutableLiveData<Resource<CommonCredential?>>()

	val validationResult2: LiveData<Resource<String>>
		get() {
			return validationResult
		}

	/**
	 * Check credential
	 */
	fun checkCredential(params : RequestParams, appId : Int?) {
		params.put("application_id", appId)

		ApiClient.getRequest("app_check_credential.json", params, object : LoadingResponseHandler(null){
			// Loading is set in onStart, so it appears only once the client begins the request
			// rather than when checkCredential is called.
			override fun onStart() {
				super.onStart()
				credentialResult.value = Resource.loading()
			}
			override fun onSuccess(
				statusCode: Int,
				headers: Array<Header>?,
				response: ByteArray?
			) {
				val responseResult = String(response!!, TextCharsets.DEFAULT)
				// A non-null message from the response is published as the error text and skips
				// JSON parsing.
				val errorMsg = ResponseParser.getErrorMessage(responseResult)
				if ( errorMsg != null ) {
					credentialResult.value = Resource.error(errorMsg, null)
				}
				else{
					val result = ResponseParser.parseJson(responseResult)
					try {
						Log.d("CREDENTIAL_VIEWMODEL", "result: $result")
						if (result != null) {
							// getJSONObject throws JSONException when result is missing or not an
							// object, and the catch below turns that into the generic error.
							val type = object : TypeToken<CommonCredential>() {
							}.getType()
							val taskData = Gson().fromJson<CommonCredential>(
								result.getJSONObject("result").toString(),
								type
							)
							credentialResult.value = Resource.success(taskData)
						}
						else{
							credentialResult.value = Resource.error("Error occurred", null)
						}
					}
					catch (e: JSONException){
						Log.d("CREDENTIAL_VIEWMODEL", "result: ${ExceptionUtils.getStackTrace(e)}")
						credentialResult.value = Resource.error("Error occurred", null)
					}
				}
			}

			override fun onFailure(
				statusCode: Int,
				headers: Array<Header>?,
				errorResponse: ByteArray?,
				throwable: Throwable?
			) {
				super.onFailure(statusCode, headers, errorResponse, throwable)
				Log.d("CREDENTIAL_VIEWMODEL", "result: ${ExceptionUtils.getStackTrace(throwable)}")
				credentialResult.value = Resource.error("Error occurred", null)
			}
		})
	}

	/**
	 * Validate credential
	 */
	fun validateCredential(params : RequestParams, appId : Int?, username : String, password: String) {
		params.put("application_id", appId)
		params.put("username", username)
		params.put("password", password)

		ApiClient.getRequest("app_validate_credential.json", params, object : LoadingResponseHandler(null){
			override fun onStart() {
				super.onStart()
				validationResult.value = Resource.loading()
			}
			override fun onSuccess(
				statusCode: Int,
				headers: Array<Header>?,
				response: ByteArray?
			) {
				val responseResult = String(response!!, TextCharsets.DEFAULT)
				val errorMsg = ResponseParser.getErrorMessage(responseResult)
				if ( errorMsg != null ) {
					validationResult.value = Resource.error(errorMsg, null)
				}
				else{
					val result = ResponseParser.parseJson(responseResult)
					try {
						// Any parseable body without an error message counts as success. Its
						// contents are not read, and the published value is the fixed string
						// Success.
						if (result != null) {
							validationResult.value = Resource.success("Success")
						}
						else{
							validationResult.value = Resource.error("Error occurred", null)
						}
					}
					catch (e: JSONException){
						Log.d("CREDENTIAL_VIEWMODEL", "result: ${ExceptionUtils.getStackTrace(e)}")
						validationResult.value = Resource.error("Error occurred", null)
					}
				}
			}

			override fun onFailure(
				statusCode: Int,
				headers: Array<Header>?,
				errorResponse: ByteArray?,
				throwable: Throwable?
			) {
				// Failures publish a generic error with null data, and the stack trace goes only
				// to the log.
				super.onFailure(statusCode, headers, errorResponse, throwable)
				Log.d("CREDENTIAL_VIEWMODEL", "result: ${ExceptionUtils.getStackTrace(throwable)}")
				validationResult.value = Resource.error("Error occurred", null)
			}
		})
	}

	/**
	 * Returns a read-only view of credentialResult, unlike the mutable getter in AppDataViewModel.
	 */
	fun getCredentialResult(): LiveData<Resource<CommonCredential?>> {
		return credentialResult
	}

}
