/*
 * Drives an approval screen: it loads approval groups, loads the pending items of one scope, and
 * sends approve, reject or note actions for one or several items. Loaded data reaches observers
 * through read-only LiveData holding Resource values, while each action returns its own new
 * LiveData for that call's outcome. fetchItems records the last scope and application id, and each
 * successful action reuses them to reload the item list with the same params object. The shared
 * loading flag is raised by each action and is lowered either when that action fails or, after
 * success, when the follow-up fetchItems finishes.
 */
package app.viewmodel2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.json.ApiClient
import api.json.ResponseParser
import app.model4.ApprovalChild
import app.model4.ApprovalGroup
import app.model4.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.JsonResponseHandler
import id.mit.ineom.m.android.model.ApprovalCenterData
import org.json.JSONArray
import org.json.JSONException

class ApprovalViewModel : ViewModel() {
    /**
     * Only the action methods set this to true; fetchItems only ever sets it to false, so a plain
     * item load never raises it.
     */
    val loading = MutableLiveData<Boolean>()
    private val _groups = MutableLiveData<Resource<ArrayList<ApprovalGroup>>>()
    private val _items = MutableLiveData<Resource<ArrayList<ApprovalCenterData>>>()

    val groups: LiveData<Resource<ArrayList<ApprovalGroup>>>
        get() = _groups
    val items: LiveData<Resource<ArrayList<ApprovalCenterData>>>
        get() = _items

    /**
     * These hold the last application id and scope given to fetchItems, and the actions reuse them
     * for their refresh; an action sent before any fetchItems reloads with id 0 and an empty
     * scope.
     */
    private var appId: Int? = 0
    private var scope = ""

    /**
     * Publishes loading, then a list of groups, each with its children attached, or an error.
     */
    fun fetchApprovalGroups(params: RequestParams) {
        _groups.value = Resource.loading()
        ApiClient.getRequest("get_approval_group.json", params, object : JsonResponseHandler(null) {
            override fun onFailure(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                _groups.value = Resource.error("", null)
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                try {
                    val result = ResponseParser.parseResult(String(responseBody!!))
                    if (result != null) {
                        // There is no has check here, so a parsed body without a "result" array
                        // makes getJSONArray throw, and the catch publishes an error.
                        val jsonArray = result.getJSONArray("result")
                        val response = ArrayList<ApprovalGroup>()
                        for (i in 0 until jsonArray.length()) {
                            // Each group is decoded twice from the same JSON object: once whole
                            // into ApprovalGroup, then its "items" array into ApprovalChild
                            // objects through a TypeToken, which keeps the element type that
                            // erasure would otherwise drop. A group without "items" throws, and
                            // that fails the whole load.
                            val group = Gson().fromJson(jsonArray.getJSONObject(i).toString(), ApprovalGroup::class.java)
                            val childrenType = object : TypeToken<ArrayList<ApprovalChild>>() {}.type
                            val children: ArrayList<ApprovalChild> = Gson().fromJson(jsonArray.getJSONObject(i).getJSONArray("items").toString(), childrenType)
                            group.approvalChild = children
                            response.add(group)
                        }
                        _groups.value = Resource.success(response)
                    } else {
                        _groups.value = Resource.error("", null)
                    }
                } catch (e: Exception) {
                    _groups.value = Resource.error("", null)
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Puts app_id and scope into the caller's params, which are changed in place. Clears loading
     * on every path.
     */
    fun fetchItems(params: RequestParams, scope: String, applicationId: Int?) {
        _items.value = Resource.loading()
        this.scope = scope
        this.appId = applicationId
        // Example: scope "pending" is sent as the JSON text ["pending"], a one-element array,
        // while app_id is put as given.
        val stringScope = Gson().toJson(listOf(scope))
        params.put("app_id", applicationId)
        params.put("scope", stringScope)
        ApiClient.getRequest("get_approval_items_new.json", params, object : JsonResponseHandler(null) {
            override fun onFailure(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                loading.value = false
                _items.value = Resource.error("", null)
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                try {
                    val result = ResponseParser.parseResult(String(responseBody!!))
                    Log.d("APPROVAL_CENTER", "result: $result")
                    if (result != null) {
                        if (result.has("result")) {
                            // The result object is keyed by scope name; a scope missing from it,
                            // or a scope entry without "data", gives an empty success rather than
                            // an error.
                            val resultJson = result.getJSONObject("result")
                            val response = ArrayList<ApprovalCenterData>()
                            if (!resultJson.has(scope)) {
                                _items.value = Resource.success(response)
                            } else {
                                val listJson = resultJson.getJSONObject(scope)
                                if (listJson.has("data")) {
                                    val jsonArray = listJson.getJSONArray("data")
                                    for (i in 0 until jsonArray.length()) {
                                        // Each record is parsed inside its own try, so a
                                        // JSONException drops only that record and the rest still
                                        // reach the list; a missing or unconvertible key, title,
                                        // subtitle, note, description, approvable, type, time or
                                        // duetime causes the drop.
                                        try {
                                            val json = jsonArray.getJSONObject(i)
                                            val record = ApprovalCenterData()
                                            record.key = json.getInt("key")
                                            record.title = json.getString("title")
                                            record.subtitle = json.getString("subtitle")
                                            record.note = json.getString("note")
                                            record.description = json.getString("description")
                                            record.isApprovable = json.getBoolean("approvable")
                                            // isNull is true both for an absent field and for an
                                            // explicit JSON null, so in either case the optional
                                            // fields keep whatever values ApprovalCenterData
                                            // starts with.
                                            if (!json.isNull("reviewable")) {
                                                record.isReviewable = json.getBoolean("reviewable")
                                            }
                                            if (!json.isNull("reassignable")) {
                                                record.isReassignable = json.getBoolean("reassignable")
                                            }
                                            record.type = json.getString("type")
                                            record.time = json.getString("time")
                                            record.dueTime = json.getLong("duetime")
                                            if (!json.isNull("maintenance_key")) {
                                                record.maintenanceKey = json.getInt("maintenance_key")
                                            }
                                            if (!json.isNull("attachment")) {
                                                record.attachment = json.getJSONArray("attachment")
                                            }
                                            if (!json.isNull("assessment_required")) {
                                                // These required flags arrive as integers: 1 maps to
                                                // true and any other number, such as 0 or 2, maps to
                                                // false.
                                                record.isNeedAssessment = json.getInt("assessment_required") == 1
                                            }
                                            if (!json.isNull("remark_required")) {
                                                record.isNeedRemark = json.getInt("remark_required") == 1
                                            }
                                            if (!json.isNull("additionalinfo")) {
                                                record.additionalInfo = json.getJSONObject("additionalinfo")
                                            }
                                            if (!json.isNull("approvenote_required")) {
                                                record.isApproveNoteRequired = json.getInt("approvenote_required") == 1
                                            }
                                            if (!json.isNull("rejectnote_required")) {
                                                record.isRejectNoteRequired = json.getInt("rejectnote_required") == 1
                                            }
                                            response.add(record)
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }
                                    }
                                    // Published after the loop even if every record was dropped,
                                    // which gives an empty success.
                                    _items.value = Resource.success(response)
                                } else {
                                    _items.value = Resource.success(response)
                                }
                            }
                        } else {
                            _items.value = Resource.error("", null)
                        }
                    } else {
                        _items.value = Resource.error("", null)
                    }
                    loading.value = false
                } catch (e: Exception) {
                    loading.value = false
                    _items.value = Resource.error("", null)
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Sends a batch approval. The items' types and keys go as two JSON array strings whose
     * positions line up, so entry i of key belongs to entry i of type. Example: items (type
     * "leave", key 5) and (type "claim", key 9) send type ["leave","claim"] and key [5,9]; an
     * empty list sends [] for both. The returned LiveData is new for each call and only ever gets
     * a success or an error, never loading.
     */
    fun approveItems(params: RequestParams, items: List<ApprovalCenterData>): LiveData<Resource<String>> {
        val res = MutableLiveData<Resource<String>>()
        loading.value = true
        val type = JSONArray()
        val key = JSONArray()
        for (i in items.indices) {
            type.put(items[i].type)
            key.put(items[i].key)
        }
        params.put("type", type.toString())
        params.put("key", key.toString())
        ApiClient.getRequest("approve_item.json", params, object : JsonResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?) {
                try {
                    val result = ResponseParser.parseResult(String(responseBody!!))
                    if (result != null) {
                        res.value = Resource.success("")
                        // After a success, loading stays true here and the reload clears it when
                        // it ends. The same params object, still holding this call's type and key
                        // entries, also receives app_id and scope for the reload.
                        fetchItems(params, scope, appId)
                    } else {
                        res.value = Resource.error("", null)
                        loading.value = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A null exception message becomes the text "null".
                    res.value = Resource.error(e.message.toString(), null)
                    loading.value = false
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                // When there is no throwable, or it has no message, the safe call yields null and
                // toString turns it into the text "null".
                res.value = Resource.error(error?.message.toString(), null)
                loading.value = false
            }
        })
        return res
    }

    /**
     * Follows approveItems for rejection: it builds the same parallel type and key arrays and
     * reloads the last scope on success.
     */
    fun rejectItems(params: RequestParams, items: List<ApprovalCenterData>): LiveData<Resource<String>> {
        val res = MutableLiveData<Resource<String>>()
        loading.value = true
        val type = JSONArray()
        val key = JSONArray()
        for (i in items.indices) {
            type.put(items[i].type)
            key.put(items[i].key)
        }
        params.put("type", type.toString())
        params.put("key", key.toString())
        ApiClient.getRequest("reject_item.json", params, object : JsonResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?) {
                // Any non-null parsed result counts as success; the body's content is not checked
                // any further.
                val result = ResponseParser.parseResult(String(responseBody!!))
                if (result != null) {
                    res.value = Resource.success("")
                    fetchItems(params, scope, appId)
                } else {
                    res.value = Resource.error("", null)
                    loading.value = false
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                res.value = Resource.error(error?.message.toString(), null)
                loading.value = false
            }
        })
        return res
    }

    /**
     * Approves a single item. type and key go as plain values rather than arrays, and a note is
     * sent only when it contains non-whitespace text, so "" or "  " leaves any note entry already
     * in params unchanged.
     */
    fun approveItem(params: RequestParams, item: ApprovalCenterData, note: String): LiveData<Resource<String>> {
        val res = MutableLiveData<Resource<String>>()
        loading.value = true
        if (!note.isBlank()) params.put("note", note)
        params.put("type", item.type)
        params.put("key", item.key)
        ApiClient.getRequest("approve_item.json", params, object : JsonResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?) {
                try {
                    val result = ResponseParser.parseResult(String(responseBody!!))
                    if (result != null) {
                        res.value = Resource.success("")
                        // A success here also reloads the recorded scope, and that reload is what
                        // lowers loading.
                        fetchItems(params, scope, appId)
                    } else {
                        res.value = Resource.error("", null)
                        loading.value = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    res.value = Resource.error(e.message.toString(), null)
                    loading.value = false
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                res.value = Resource.error(error?.message.toString(), null)
                loading.value = false
            }
        })
        return res
    }

    /**
     * Follows approveItem for rejection: it uses the same note rule, the same single type and key
     * values, and the same reload after success.
     */
    fun rejectItem(params: RequestParams, item: ApprovalCenterData, note: String): LiveData<Resource<String>> {
        val res = MutableLiveData<Resource<String>>()
        loading.value = true
        if (!note.isBlank()) params.put("note", note)
        params.put("type", item.type)
        params.put("key", item.key)
        ApiClient.getRequest("reject_item.json", params, object : JsonResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?) {
                val result = ResponseParser.parseResult(String(responseBody!!))
                if (result != null) {
                    res.value = Resource.success("")
                    // The reload reuses params, so the note, type and key from this call go along
                    // with the item request.
                    fetchItems(params, scope, appId)
                } else {
                    res.value = Resource.error("", null)
                    loading.value = false
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                res.value = Resource.error(error?.message.toString(), null)
                loading.value = false
            }
        })
        return res
    }

    /**
     * Sends a note for one item with the same params layout as approveItem; any non-null parsed
     * result counts as success and triggers the same reload of the last scope.
     */
    fun noteItem(params: RequestParams, item: ApprovalCenterData, note: String): LiveData<Resource<String>> {
        val res = MutableLiveData<Resource<String>>()
        loading.value = true
        if (!note.isBlank()) params.put("note", note)
        params.put("type", item.type)
        params.put("key", item.key)
        ApiClient.getRequest("", params, object : JsonResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?) {
                val result = ResponseParser.parseResult(String(responseBody!!))
                if (result != null) {
                    res.value = Resource.success("")
                    // As with the other actions, loading stays true until this reload finishes;
                    // the failure paths lower it directly.
                    fetchItems(params, scope, appId)
                } else {
                    res.value = Resource.error("", null)
                    loading.value = false
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                res.value = Resource.error(error?.message.toString(), null)
                loading.value = false
            }
        })
        return res
    }
}
