/*
 * Holds the document screen's state and runs its server calls. Each public method writes its own
 * keys into the RequestParams the caller passes in, which changes that object. It then starts one
 * ApiClient.getRequest and writes the result into a private MutableLiveData, which views observe
 * through a getter that returns it as LiveData. The two list calls, loadDocuments and
 * searchSharedDocuments, report progress as Resource loading, success or error. The four action
 * calls set the shared loading event to true before sending and back to false in onFinish, and
 * they deliver their counts, links and messages wrapped in SingleUseValue.
 */
package id.mit.ineom.mobile.android.nice.ui.document

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.json.ApiClient
import api.json.ResponseParser
import app.model4.DocumentData
import app.model4.Resource
import app.result.SingleUseValue
import app.viewmodel2.SingleLiveEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import util.ExceptionUtils
import id.mit.ineom.android.obj.LoadingResponseHandler

class DocumentViewModel : ViewModel() {

    /**
     * Folder contents. loadDocuments sets this to loading when it starts, and its callbacks then
     * replace it with success or error.
     */
    private val documents = MutableLiveData<Resource<ArrayList<DocumentData>>>()
    /**
     * Shared by moveFiles, requestDocument, removeFiles and requestDownloadLink. Whichever of
     * their requests finishes first sets it back to false.
     */
    private val loading = SingleLiveEvent<Boolean>()
    /**
     * Receives either the fixed "Error occurred" text on a network failure or the server's own
     * text from ResponseParser.getErrorMessage. loadDocuments does not use it; it reports errors
     * through documents instead.
     */
    private val errorMessage = MutableLiveData<SingleUseValue<String>>()
    private val message = MutableLiveData<SingleUseValue<String>>()
    /**
     * Set by moveFiles to the size of the id list the client sent, not to a count read from the
     * response.
     */
    private val processedCount = MutableLiveData<SingleUseValue<Int>>()
    /**
     * Set by removeFiles in the same way, from the size of the id list it was given.
     */
    private val fileCount = MutableLiveData<SingleUseValue<Int>>()
    /**
     * Only requestDocument writes this, and only when the server answers result true.
     */
    private val successMessage = MutableLiveData<SingleUseValue<String>>()
    private val downloadLink = MutableLiveData<SingleUseValue<String>>()
    /**
     * Users matching a search typed in ShareDocumentDialog, filled by searchSharedDocuments.
     */
    private val sharedDocuments = MutableLiveData<Resource<ArrayList<ShareDocumentDialog.UserData>>>()

    fun getDownloadLink(): LiveData<SingleUseValue<String>> {
        return downloadLink
    }

    fun getProcessedCount(): LiveData<SingleUseValue<Int>> {
        return processedCount
    }

    fun getSuccessMessage(): LiveData<SingleUseValue<String>> {
        return successMessage
    }

    fun getErrorMessage(): LiveData<SingleUseValue<String>> {
        return errorMessage
    }

    fun getSharedDocuments(): LiveData<Resource<ArrayList<ShareDocumentDialog.UserData>>> {
        return sharedDocuments
    }

    /**
     * Adds the search text under "query", so any earlier query in the same params object is
     * overwritten.
     */
    fun searchSharedDocuments(params: RequestParams, text: String) {

        params.put("query", text)

        // Emitted before the request starts so the dialog can show progress. The handler later
        // replaces it with success or error.
        sharedDocuments.value = Resource.loading()

        ApiClient.getRequest(
                "get_app_listuser.json",
                params,
                object : LoadingResponseHandler(null) {
                    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        sharedDocuments.value = Resource.error("Error occurred")
                        Log.d("SHARE_DOCUMENT", "error message: ${ExceptionUtils.getMessage(error)}")
                    }

                    override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                        super.onSuccess(statusCode, headers, responseBody)

                        // This call skips the ResponseParser.getErrorMessage check that the other
                        // calls make. A body carrying an error therefore still ends as success.
                        val result = ResponseParser.parseJsonObject(String(responseBody!!, Charsets.UTF_8))

                        val list = ArrayList<ShareDocumentDialog.UserData>()

                        // optJSONArray returns null when "result" is absent or is not an array. In
                        // that case the list stays empty and observers get success with zero
                        // users.
                        val array = result?.optJSONArray("result")
                        if (array != null) {
                            // The TypeToken keeps the generic element type that erasure would
                            // otherwise lose, so Gson builds UserData objects instead of plain
                            // maps.
                            val listType = object : TypeToken<ArrayList<ShareDocumentDialog.UserData>>() {}.type
                            list.addAll(Gson().fromJson(array.toString(), listType))
                        }

                        sharedDocuments.value = Resource.success(list)
                    }
                }
        )
    }

    fun getLoading(): SingleLiveEvent<Boolean> {
        return loading
    }

    /**
     * The ids are sent as one JSON string; for example, a list holding 3 and 7 becomes "[3,7]".
     * The target folder goes under folder_id.
     */
    fun moveFiles(params: RequestParams, fileIds: ArrayList<Int>, folderId: Int?) {
        params.put("file_ids", Gson().toJson(fileIds))
        params.put("folder_id", folderId)

        loading.value = true

        // Named after get_documents.json: the code does not give this endpoint's name.
        ApiClient.getRequest(
                "move_documents.json",
                params,
                object : LoadingResponseHandler(null) {
                    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        errorMessage.value = SingleUseValue("Error occurred")
                        Log.d("DOCUMENT_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
                    }

                    override fun onFinish() {
                        super.onFinish()
                        loading.value = false
                    }

                    override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                        super.onSuccess(statusCode, headers, responseBody)

                        // A server-reported error takes priority: it goes to errorMessage and the
                        // body is not parsed further.
                        val error = ResponseParser.getErrorMessage(String(responseBody!!, Charsets.UTF_8))
                        if (error != null) {
                            errorMessage.value = SingleUseValue(error)
                        } else {
                            val result = ResponseParser.parseJsonObject(String(responseBody, Charsets.UTF_8))
                            // The count is set only when the body parses as a JSON object. With
                            // ids 3 and 7, observers receive 2. A body that does not parse emits
                            // nothing apart from loading going false.
                            if (result != null) {
                                processedCount.value = SingleUseValue(fileIds.size)
                            }
                        }
                    }
                }
        )
    }

    /**
     * Sends the app id, the document mapping id and the filter string as-is.
     */
    fun requestDocument(params: RequestParams, appId: String?, documentMappingId: Int?,
                        filterData: String?) {
        params.put("app_id", appId)
        params.put("applicationdocumentmapping_id", documentMappingId)
        params.put("filter_data", filterData)

        loading.value = true

        ApiClient.getRequest(
                "app_request_document.json",
                params,
                object : LoadingResponseHandler(null) {
                    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        errorMessage.value = SingleUseValue("Error occurred")
                        Log.d("DOCUMENT_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
                    }

                    override fun onFinish() {
                        super.onFinish()
                        loading.value = false
                    }

                    override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                        super.onSuccess(statusCode, headers, responseBody)

                        val error = ResponseParser.getErrorMessage(String(responseBody!!, Charsets.UTF_8))
                        if (error != null) {
                            errorMessage.value = SingleUseValue(error)
                        } else {
                            val result = ResponseParser.parseJsonObject(String(responseBody, Charsets.UTF_8))
                            // A true "result" emits "Success" and false emits a failure message.
                            // If the key is missing, neither message is sent. getBoolean throws if
                            // the value is not a boolean.
                            if (result != null && result.has("result")) {
                                val success = result.getBoolean("result")
                                if (success) {
                                    successMessage.value = SingleUseValue("Success")
                                } else {
                                    errorMessage.value = SingleUseValue("Failed to request document")
                                }
                            }
                        }
                    }
                }
        )
    }

    /**
     * Same flow as moveFiles without a folder. On success it reports the removed count through
     * fileCount instead of processedCount.
     */
    fun removeFiles(params: RequestParams, fileIds: ArrayList<Int>) {
        params.put("file_ids", Gson().toJson(fileIds))

        loading.value = true

        // Named after get_documents.json: the code does not give this endpoint's name.
        ApiClient.getRequest(
                "remove_documents.json",
                params,
                object : LoadingResponseHandler(null) {
                    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        errorMessage.value = SingleUseValue("Error occurred")
                        Log.d("DOCUMENT_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
                    }

                    override fun onFinish() {
                        super.onFinish()
                        loading.value = false
                    }

                    override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                        super.onSuccess(statusCode, headers, responseBody)

                        val error = ResponseParser.getErrorMessage(String(responseBody!!, Charsets.UTF_8))
                        if (error != null) {
                            errorMessage.value = SingleUseValue(error)
                        } else {
                            val result = ResponseParser.parseJsonObject(String(responseBody, Charsets.UTF_8))
                            if (result != null) {
                                fileCount.value = SingleUseValue(fileIds.size)
                            }
                        }
                    }
                }
        )
    }

    fun getMessage(): LiveData<SingleUseValue<String>> {
        return message
    }

    fun getFileCount(): LiveData<SingleUseValue<Int>> {
        return fileCount
    }

    fun getDocuments(): LiveData<Resource<ArrayList<DocumentData>>> {
        return documents
    }

    /**
     * parent_id is sent only for a folderId of 0 or more, so null or -1 leave it out. A keyword
     * that is null, empty or only spaces, such as "  ", also leaves out "query".
     */
    fun loadDocuments(params: RequestParams, folderId: Int?, searchKeyword: String?) {
        if (folderId != null && folderId > -1) {
            params.put("parent_id", folderId)
        }

        if (searchKeyword != null && !searchKeyword.isBlank()) {
            params.put("query", searchKeyword)
        }

        // Observers see loading until one of the callbacks below replaces it.
        documents.value = Resource.loading()

        ApiClient.getRequest(
                "get_documents.json",
                params,
                object : LoadingResponseHandler(null) {
                    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        documents.value = Resource.error("Error occurred")
                        Log.d("DOCUMENT_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
                    }

                    override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                        super.onSuccess(statusCode, headers, responseBody)

                        // Unlike the action calls, a server error lands in documents as
                        // Resource.error, not in errorMessage.
                        val error = ResponseParser.getErrorMessage(String(responseBody!!, Charsets.UTF_8))
                        if (error != null) {
                            documents.value = Resource.error(error)
                        } else {
                            val result = ResponseParser.parseJsonObject(String(responseBody, Charsets.UTF_8))
                            Log.d("DOCUMENT_VIEWMODEL", "result: $result")
                            // "result" must be a JSON array. getJSONArray throws if it holds any
                            // other type.
                            if (result != null && result.has("result")) {
                                val listType = object : TypeToken<ArrayList<DocumentData>>() {}.type
                                val files: ArrayList<DocumentData> =
                                        Gson().fromJson(result.getJSONArray("result").toString(),
                                                listType)
                                documents.value = Resource.success(files)
                            } else {
                                documents.value = Resource.error("Error occurred")
                            }


                        }
                    }
                }
        )
    }

    /**
     * Here a network failure is only logged and a server error message is ignored. In both cases
     * observers see just the loading event going false.
     */
    fun requestDownloadLink(params: RequestParams, docId: Int?) {
        params.put("document_id", docId)

        loading.value = true

        ApiClient.getRequest(
                "get_download_link.json",
                params,
                object : LoadingResponseHandler(null) {
                    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        Log.d("DOCUMENT_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
                    }

                    override fun onFinish() {
                        super.onFinish()
                        loading.value = false
                    }

                    override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                        super.onSuccess(statusCode, headers, responseBody)

                        val error = ResponseParser.getErrorMessage(String(responseBody!!, Charsets.UTF_8))
                        if (error == null) {
                            val result = ResponseParser.parseJsonObject(String(responseBody, Charsets.UTF_8))
                            if (result != null && result.has("result")) {
                                // The link is read with getString, so the "result" value is
                                // emitted as text.
                                downloadLink.value = SingleUseValue(result.getString("result"))
                            }
                        }
                    }
                }
        )
    }

}
