/*
 * Keeps the three documents the user picks (ID card, NDA, ASL), uploads them and then asks the
 * server to verify them. Each change to a picked URI recomputes eligibility, which the screen
 * reads from eligibilityLiveData. submit first checks the three URIs, then uploads each file as
 * Base64 in turn and collects the stored filenames the server returns. It sends those filenames in
 * one verify request and reports progress, success or failure through uploadStatus. The preference
 * keys used for display names are the same keys that onUriSelected accepts and that submit passes
 * to its toast callback.
 */
package alarm.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.json.ApiClient
import api.json.ApiUrls
import api.json.HttpRequestService
import api.json.PrefsHelper
import api.json.ResponseParser
import app.exceptions.NullResponseException
import app.ticket.encodeToBase64
import app.ticket.getDisplayName
import id.mit.ineom.mobile.android.util.Logger
import kotlin.properties.Delegates
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import result.Result

class DocumentVerificationViewModel(
    private val appService: HttpRequestService,
    application: Application
) : AndroidViewModel(application) {

    /**
     * The observable delegate runs on every assignment, including a reset to null, so eligibility
     * follows these three fields without extra calls.
     */
    private var readyToUploadLocalUriIdCard: Uri? by Delegates.observable(null) { _, _, _ ->
        setEligible(canSubmit())
    }
    private var readyToUploadLocalUriNda: Uri? by Delegates.observable(null) { _, _, _ ->
        setEligible(canSubmit())
    }
    private var readyToUploadLocalUriAsl: Uri? by Delegates.observable(null) { _, _, _ ->
        setEligible(canSubmit())
    }

    private val eligibility = MutableLiveData(false)
    val eligibilityLiveData: LiveData<Boolean>
        get() = eligibility

    /**
     * LiveData.setValue must run on the main thread, so the URI setters and onUriSelected inherit
     * that rule.
     */
    fun setEligible(isEligible: Boolean) {
        eligibility.value = isEligible
    }

    /**
     * An unknown uriType changes no URI field but still writes its display name to preferences
     * under that key; a null uri clears the field and stores a null name.
     */
    fun onUriSelected(uri: Uri?, uriType: String) {
        when (uriType) {
            "doc_id_card_name" -> readyToUploadLocalUriIdCard = uri
            "doc_nda_name" -> readyToUploadLocalUriNda = uri
            "doc_asl_name" -> readyToUploadLocalUriAsl = uri
        }
        PrefsHelper.putString2(
            getApplication<Application>(),
            uriType,
            uri?.getDisplayName(getApplication<Application>())
        )
    }

    /**
     * Only the setter and getter below touch this flag; submit neither reads nor sets it.
     */
    private var submitting: Boolean = false

    /** Whether the documents were uploaded before (the screen shows them locked). */
    private var firstUpload: Boolean = false

    fun setFirstUpload(value: Boolean) {
        firstUpload = value
    }

    fun setSubmitting(value: Boolean) {
        submitting = value
    }

    fun isSubmitting() = submitting

    /**
     * uploadStatus is this same MutableLiveData instance, so outside code that sets it posts to
     * the same stream the upload writes to.
     */
    private val mutableUploadStatus = MutableLiveData<Result<Pair<Boolean, String>>>()

    /**
     * @Result<Pair<Boolean,String>> => [Pair.first] represent success/failure.
     * [Result.Error] => String is the Error Message
     * [Result.Success] => String is extra message information.
     */
    val uploadStatus: MutableLiveData<Result<Pair<Boolean, String>>> = mutableUploadStatus

    /**
     * True only when all three URIs are set, for example ID card and NDA chosen but ASL still null
     * gives false.
     */
    private fun canSubmit(): Boolean {
        return readyToUploadLocalUriIdCard != null && readyToUploadLocalUriNda != null && readyToUploadLocalUriAsl != null
    }

    private fun Uri.uriName() = getDisplayName(getApplication<Application>())

    /**
     * Returns the launched Job. If a URI is missing, the key of the first missing one, checked in
     * the order ID card, NDA, ASL, goes to toastAction and uploadStatus is left unchanged.
     */
    fun submit(toastAction: (String) -> Unit) = viewModelScope.launch {
        if (readyToUploadLocalUriIdCard == null) {
            toastAction("doc_id_card_name")
            return@launch
        }
        if (readyToUploadLocalUriNda == null) {
            toastAction("doc_nda_name")
            return@launch
        }
        if (readyToUploadLocalUriAsl == null) {
            toastAction("doc_asl_name")
            return@launch
        }
        // Empty marks the start of a new upload for observers before any request is made.
        mutableUploadStatus.value = Result.Empty
        val jsonResult = try {
        // Entries whose Base64 encoding is null are dropped, so no upload is made for them and
        // their map lookup later yields null. associate runs the uploads one after another in the
        // order NDA, IDCARD, ASL. Each map key is the docs_type the server echoes, not the local
        // label.
        val map = listOf(
            "NDA" to readyToUploadLocalUriNda?.encodeToBase64(getApplication<Application>()),
            "IDCARD" to readyToUploadLocalUriIdCard?.encodeToBase64(getApplication<Application>()),
            "ASL" to readyToUploadLocalUriAsl?.encodeToBase64(getApplication<Application>())
        ).filter { it.second != null }.associate {
            mutableUploadStatus.value = Result.Update("uploading file ${it.first}")
            //upload file to server here.
            val type = it.first
            val bin = it.second
            val params = ApiClient.defaultParams(getApplication<Application>())
            params.put("docs_type", type)
            params.put("docs_file", bin)
            val url = ApiUrls.resolve("upload_userdocs.json")
            val json = ResponseParser.parse(null, String(appService.requestBytes(url, params).responseBody, Charsets.UTF_8))
            val uploaded = if (json != null) {
                // Unwrap "result" only when it holds a JSON object or array
                val result = if (json.has("result")) {
                    // For example, {"result":{"docs_type":"NDA","filename":"a.pdf"}} unwraps to
                    // the inner object, while {"result":"ok"} keeps the whole response.
                    json.get("result").takeIf { value -> value is JSONObject || value is JSONArray } ?: json
                } else {
                    json
                }
                Logger.debug(
                    "HttpRequest",
                    "\n============= HttpClient Response Begin ===========\n" +
                        "==================================================\n\n" +
                        "URL => " + ApiUrls.forLog(url) + "\n" +
                        "Parameters => " + ApiClient.paramsToString(params) + "\n" +
                        "Response => " + json
                )
                // If result is a JSONArray, the JSONObject constructor throws, which ends submit
                // with an error status.
                JSONObject(result.toString()).let { response ->
                    response.getString("docs_type") to response.getString("filename")
                }
            } else {
                null
            }
            // A response that cannot be parsed throws here. The catch below then ends submit with
            // an Error, and no later documents are uploaded.
            uploaded ?: throw NullResponseException()
        }
        // Reached only after every upload returned both docs_type and filename.
        mutableUploadStatus.value = Result.Update("Verifying Document")
        val params = ApiClient.defaultParams(getApplication<Application>())
        // Sends the server-side filenames collected above, not the file data.
        params.put("userverificationdocs_identitycard", map["IDCARD"])
        params.put("userverificationdocs_nda", map["NDA"])
        params.put("userverificationdocs_assignmentletter", map["ASL"])
        val url = ApiUrls.resolve("verify_userdocs.json")
        val json = ResponseParser.parse(null, String(appService.requestBytes(url, params).responseBody, Charsets.UTF_8))
        if (json != null) {
            // Unwrap "result" only when it holds a JSON object or array
            val result = if (json.has("result")) {
                json.get("result").takeIf { value -> value is JSONObject || value is JSONArray } ?: json
            } else {
                json
            }
            Logger.debug(
                "HttpRequest",
                "\n============= HttpClient Response Begin ===========\n" +
                    "==================================================\n\n" +
                    "URL => " + ApiUrls.forLog(url) + "\n" +
                    "Parameters => " + ApiClient.paramsToString(params) + "\n" +
                    "Response => " + json
            )
            JSONObject(result.toString())
        } else {
            null
        } ?: throw NullResponseException()
        } catch (ex: Exception) {
            // When the exception has no message, the error text is the string "null".
            mutableUploadStatus.value = Result.Error(ex.message.toString())
            return@launch
        }
        try {
            // A missing success or message key posts an Error here. Unlike the first catch, it
            // does not return, so the display names below are still saved.
            val success = jsonResult.getBoolean("success")
            val msg = jsonResult.getString("message")
            mutableUploadStatus.value = Result.Success(success to msg)
        } catch (ex: Exception) {
            mutableUploadStatus.value = Result.Error(ex.message.toString())
        }
        // Saves the display names under the same keys that onUriSelected uses. This runs whether
        // the server reported success true or false.
        PrefsHelper.putString2(
            getApplication<Application>(),
            "doc_id_card_name",
            readyToUploadLocalUriIdCard?.uriName()
        )
        PrefsHelper.putString2(
            getApplication<Application>(),
            "doc_nda_name",
            readyToUploadLocalUriNda?.uriName()
        )
        PrefsHelper.putString2(
            getApplication<Application>(),
            "doc_asl_name",
            readyToUploadLocalUriAsl?.uriName()
        )
        // Inside launch this cancels only the coroutine started by this submit call, not
        // viewModelScope, so other work in the view model keeps running.
        cancel()
    }


    companion object {

        fun createFactory(
            application: Application,
            appService: HttpRequestService
        ) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored and this view model is always returned, so the cast holds
                // only when the provider asks for this class.
                return DocumentVerificationViewModel(appService, application) as T
            }
        }

    }
}
