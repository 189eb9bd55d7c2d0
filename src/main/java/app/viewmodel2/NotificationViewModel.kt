package app.viewmodel2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.json.ApiClient
import api.json.ResponseParser
import app.model4.Resource
import app.model4.Setting
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.NotificationDataList
import util.ExceptionUtils

/**
 * View model of the notification settings and detail screens, created by AppViewModelFactory.
 * Settings are read and written with the apps-setting endpoints under type NOTIFICATION_SETTING
 * (the type NotificationSettingActivity sends); marking as read goes to update_notification.json,
 * as SyncNotificationWorker's DELETE does, and answers with the notifications concerned.
 */
class NotificationViewModel(private val realmHelper: RealmHelper) : ViewModel() {

    private val settings = MutableLiveData<Resource<ArrayList<Setting>>>()
    val result: LiveData<Resource<ArrayList<Setting>>> get() = settings

    private val notifications = MutableLiveData<Resource<ArrayList<NotificationDataList>>>()
    val resourceLiveData: LiveData<Resource<ArrayList<NotificationDataList>>> get() = notifications

    fun fetchSettings(params: RequestParams) {
        params.put("type", "NOTIFICATION_SETTING")
        ApiClient.getRequest("get_apps_setting.json", params, object : LoadingResponseHandler(null) {
            override fun onStart() {
                super.onStart()
                settings.value = Resource.loading()
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                val json = ResponseParser.parseJsonObject(String(responseBody!!))
                settings.value = try {
                    val type = object : TypeToken<ArrayList<Setting>>() {}.type
                    Resource.success(Gson().fromJson<ArrayList<Setting>>(json!!.getJSONArray("result").toString(), type))
                } catch (e: Exception) {
                    Log.d("NOTIFICATION_SETTING", "error message: ${ExceptionUtils.getMessage(e)}")
                    Resource.error("Error occurred")
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                settings.value = Resource.error("Error occurred")
            }
        })
    }

    /** The caller puts type and data (the enabled setting ids); the answer only says whether it worked. */
    fun submitSettings(params: RequestParams): LiveData<Resource<String>> {
        val submitted = SingleLiveEvent<Resource<String>>()
        submitted.value = Resource.loading()
        ApiClient.getRequest("set_apps_setting.json", params, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                val error = ResponseParser.getErrorMessage(String(responseBody!!))
                submitted.value = if (error == null) Resource.success("success") else Resource.error(error)
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                submitted.value = Resource.error("Error occurred")
            }
        })
        return submitted
    }

    /** The caller puts notification_ids (a JSON array). */
    fun markReadByIds(params: RequestParams) {
        params.put("key", "READ")
        requestUpdate(params)
    }

    /** The caller puts notification_id and notification_key; every notification of that key is marked. */
    fun markReadByKey(params: RequestParams, read: Boolean) {
        params.put("key", if (read) "READ" else "UNREAD")
        requestUpdate(params)
    }

    private fun requestUpdate(params: RequestParams) {
        ApiClient.getRequest("update_notification.json", params, object : LoadingResponseHandler(null) {
            override fun onStart() {
                super.onStart()
                notifications.value = Resource.loading()
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                val json = ResponseParser.parseJsonObject(String(responseBody!!))
                notifications.value = try {
                    val type = object : TypeToken<ArrayList<NotificationDataList>>() {}.type
                    Resource.success(Gson().fromJson<ArrayList<NotificationDataList>>(json!!.getJSONArray("result").toString(), type))
                } catch (e: Exception) {
                    Log.d("NOTIFICATION_DETAIL", "error message: ${ExceptionUtils.getMessage(e)}")
                    Resource.error("Error occurred")
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                notifications.value = Resource.error("Error occurred")
            }
        })
    }
}
