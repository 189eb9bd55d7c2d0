/*
 * Runs permit and key requests against get_general_apps_data.json, each told apart by the "key"
 * parameter. Each public method writes its fields into the caller's RequestParams, usually posts
 * Resource.loading() to a SingleLiveEvent, and lets the response callbacks replace it with a
 * success or error Resource. A server error message from ResponseParser.getErrorMessage wins.
 * Otherwise a body that parses to a JSON object counts as success, and anything else or a
 * transport failure gives a generic error text. Three calls share requestStatusState, while permit
 * info, workers and verification-code messages each have their own state.
 */
package tpas

import android.util.Log
import androidx.lifecycle.ViewModel
import api.json.ApiClient
import api.json.ResponseParser
import app.model4.PersonDetail
import app.model4.Resource
import app.model4.TpasPermitInfo
import app.viewmodel2.SingleLiveEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.discuss.android.nice.TpasScannerActivity
import id.mit.ineom.android.obj.JsonResponseHandler
import java.lang.reflect.Type
import util.ExceptionUtils

class TpasViewModel: ViewModel() {
    /**
     * Sent as "app_name" with every request.
     */
    private val appName = "Tpas"
    /**
     * Held in the ViewModel, so it outlives activity recreation; this class only stores it and
     * never reads it.
     */
    var scanMode = TpasScannerActivity.PageView.SCAN
    val permitInfoState = SingleLiveEvent<Resource<TpasPermitInfo>>()
    val workerListState = SingleLiveEvent<Resource<ArrayList<PersonDetail>>>()
    /**
     * Carries only texts to show: a send failure or a server error message. A successful send
     * posts nothing here.
     */
    val verificationCodeState = SingleLiveEvent<String>()
    /**
     * Shared by submitKeyRequest, takeKeyBack and returnKeyRequest, so an observer sees only the
     * latest of them. Their error texts are identical; only the success text of submitKeyRequest
     * differs.
     */
    val requestStatusState = SingleLiveEvent<Resource<String>>()

    /**
     * The fields are put into the caller's params object itself, so they remain set there after
     * the call. Example: a response whose error message is "Code invalid" ends as
     * Resource.error("Code invalid"), while a parsed object with no error ends as
     * Resource.success("Success").
     */
    fun submitKeyRequest(params: RequestParams, appId: String?, permitNumber: String, picId: String, code: String) {
        params.put("key", "submit_key_request")
        params.put("application_id", appId)
        params.put("app_name", appName)
        params.put("permit_number", permitNumber)
        params.put("pic_id", picId)
        params.put("code", code)

        // Posted before the request starts, so the observer is in the loading state until a
        // callback replaces it.
        requestStatusState.value = Resource.loading()

        ApiClient.getRequest("get_general_apps_data.json", params, object : JsonResponseHandler(null) {
            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                super.onFailure(statusCode, headers, responseBody, error)
                requestStatusState.value = Resource.error("Error occurred, please try again")
                Log.d("TPAS_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                // A non-null message is taken as a server-side rejection and shown as is; the body
                // is parsed into an object only when this is null.
                val errorMessage = ResponseParser.getErrorMessage(String(responseBody!!))

                if (errorMessage == null) {
                    val jResult = ResponseParser.parseJsonObject(String(responseBody))

                    if (jResult != null) {
                        Log.d("TPAS_VIEWMODEL", "success submit, $jResult")
                        requestStatusState.value = Resource.success("Success")
                    } else {
                        requestStatusState.value = Resource.error("Error occurred, please try again")
                    }
                } else {
                    requestStatusState.value = Resource.error(errorMessage)
                }
            }
        })
    }

    /**
     * Same flow as submitKeyRequest with key "take_key_back" and no pic or code. A null appId or
     * permitNumber is passed on to params as given.
     */
    fun takeKeyBack(params: RequestParams, appId: String?, permitNumber: String?) {
        params.put("key", "take_key_back")
        params.put("application_id", appId)
        params.put("app_name", appName)
        params.put("permit_number", permitNumber)

        requestStatusState.value = Resource.loading()

        ApiClient.getRequest("get_general_apps_data.json", params, object : JsonResponseHandler(null) {
            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                super.onFailure(statusCode, headers, responseBody, error)
                requestStatusState.value = Resource.error("Error occurred, please try again")
                Log.d("TPAS_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                val errorMessage = ResponseParser.getErrorMessage(String(responseBody!!))

                if (errorMessage == null) {
                    val jResult = ResponseParser.parseJsonObject(String(responseBody))

                    if (jResult != null) {
                        Log.d("TPAS_VIEWMODEL", "success submit, $jResult")
                        requestStatusState.value = Resource.success("Your request proceed successfully")
                    } else {
                        requestStatusState.value = Resource.error("Error occurred, please try again")
                    }
                } else {
                    requestStatusState.value = Resource.error(errorMessage)
                }
            }
        })
    }

    /**
     * The scanned value goes to the server as "qr_code", not "permit_number". On success the
     * "result" object becomes a TpasPermitInfo for permitInfoState.
     */
    fun fetchPermitInfoFromBarcode(params: RequestParams, appId: String?, permitNumber: String) {
        params.put("key", "get_permit_info_from_barcode")
        params.put("application_id", appId)
        params.put("app_name", appName)
        params.put("qr_code", permitNumber)

        permitInfoState.value = Resource.loading()

        ApiClient.getRequest("get_general_apps_data.json", params, object : JsonResponseHandler(null) {
            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                super.onFailure(statusCode, headers, responseBody, error)
                permitInfoState.value = Resource.error("Error occurred, please try again")
                Log.d("TPAS_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)

                val errorMessage = ResponseParser.getErrorMessage(String(responseBody!!))
                if (errorMessage == null) {
                    val jResult = ResponseParser.parseJsonObject(String(responseBody))

                    // Logged before the null check, so a failed parse logs the text "null".
                    Log.d("PERMIT_INFO", jResult.toString())
                    if (jResult != null) {
                        val jData = jResult.getJSONObject("result")
                        // The TypeToken supplies the reflect Type that Gson reads the "result"
                        // JSON into.
                        val token: Type = object : TypeToken<TpasPermitInfo>() {}.type
                        val permitInfo: TpasPermitInfo = Gson().fromJson(jData.toString(), token)

                        permitInfoState.value = Resource.success(permitInfo)
                    } else {
                        permitInfoState.value = Resource.error("Error occurred, please try again")
                    }
                } else {
                    permitInfoState.value = Resource.error(errorMessage)
                }
            }
        })
    }

    /**
     * Unlike the other calls, this one has no getErrorMessage step; only a null from
     * parseJsonObject leads to the error state, and its text is the shorter "Error occurred".
     */
    fun fetchPicWorkers(params: RequestParams, appId: String?, permitNumber: String) {
        params.put("key", "get_pic_worker")
        params.put("application_id", appId)
        params.put("app_name", appName)
        params.put("permit_number", permitNumber)

        workerListState.value = Resource.loading()

        ApiClient.getRequest("get_general_apps_data.json", params, object : JsonResponseHandler(null) {
            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                super.onFailure(statusCode, headers, responseBody, error)
                workerListState.value = Resource.error("Error occurred")
                Log.d("TPAS_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)

                val jResult = ResponseParser.parseJsonObject(String(responseBody!!))
                if (jResult != null) {
                    val jData = jResult.getJSONArray("result")
                    // The anonymous TypeToken subclass keeps the ArrayList<PersonDetail> element
                    // type at runtime despite erasure, so Gson builds PersonDetail objects rather
                    // than generic maps.
                    val token: Type = object : TypeToken<ArrayList<PersonDetail>>() {}.type
                    val picWorkers: ArrayList<PersonDetail> = Gson().fromJson(jData.toString(), token)

                    workerListState.value = Resource.success(picWorkers)
                } else {
                    workerListState.value = Resource.error("Error occurred")
                }
            }
        })
    }

    /**
     * Same flow as takeKeyBack, but with key "key_return"; it reports through the shared
     * requestStatusState with the same success text.
     */
    fun returnKeyRequest(params: RequestParams, appId: String?, permitNumber: String?) {
        params.put("key", "key_return")
        params.put("application_id", appId)
        params.put("app_name", appName)
        params.put("permit_number", permitNumber)

        requestStatusState.value = Resource.loading()

        ApiClient.getRequest("get_general_apps_data.json", params, object : JsonResponseHandler(null) {
            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                super.onFailure(statusCode, headers, responseBody, error)
                requestStatusState.value = Resource.error("Error occurred, please try again")
                Log.d("TPAS_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                val errorMessage = ResponseParser.getErrorMessage(String(responseBody!!))

                if (errorMessage == null) {
                    val jResult = ResponseParser.parseJsonObject(String(responseBody))

                    if (jResult != null) {
                        Log.d("TPAS_VIEWMODEL", "success submit, $jResult")
                        requestStatusState.value = Resource.success("Your request proceed successfully")
                    } else {
                        requestStatusState.value = Resource.error("Error occurred, please try again")
                    }
                } else {
                    requestStatusState.value = Resource.error(errorMessage)
                }
            }
        })
    }

    /**
     * No loading state is posted, and verificationCodeState changes only on a transport failure or
     * a server error message.
     */
    fun sendPermitVerificationCode(params: RequestParams, appId: String?, permitNumber: String, picId: String) {
        params.put("key", "send_permit_verification_code")
        params.put("application_id", appId)
        params.put("app_name", appName)
        params.put("permit_number", permitNumber)
        params.put("pic_id", picId)

        ApiClient.getRequest("get_general_apps_data.json", params, object : JsonResponseHandler(null) {
            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                super.onFailure(statusCode, headers, responseBody, error)
                verificationCodeState.value = "Failed to send verification code"
                Log.d("TPAS_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                val errorMessage = ResponseParser.getErrorMessage(String(responseBody!!))

                if (errorMessage == null) {
                    val jResult = ResponseParser.parseJsonObject(String(responseBody))

                    // Both outcomes are only logged, so a body that fails to parse leaves the
                    // observer with no new value.
                    if (jResult != null) {
                        Log.d("TPAS_VIEWMODEL", "success send verification code")
                    } else {
                        Log.d("TPAS_VIEWMODEL", "error send verification code")
                    }
                } else {
                    verificationCodeState.value = errorMessage
                }
            }
        })
    }
}
