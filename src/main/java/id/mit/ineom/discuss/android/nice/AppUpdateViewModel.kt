/*
 * Runs two server requests and publishes their outcomes through read-only LiveData getters backed
 * by private mutable fields. checkUpdate fetches the newest version details and records the check
 * in Realm, while fetchSettingList loads a ChangeLog list. Each request emits loading when it
 * starts, then success or error. Both success handlers parse the raw body with ResponseParser and
 * report a null parse result or a JSONException as the same generic error. tab is plain state that
 * lives as long as the ViewModel.
 */
package id.mit.ineom.discuss.android.nice

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model4.ChangeLog
import app.model4.Resource
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.db.Update
import id.mit.ineom.m.android.db.helper.RealmHelper
import api.json.ApiClient
import api.json.ResponseParser
import org.json.JSONException
import java.util.Calendar
import java.util.Locale

class AppUpdateViewModel : ViewModel() {

    /**
     * Values read from the update response; message is empty when the server leaves it out.
     */
    data class CheckUpdate(val changelog: String, val url: String, val version: Int, val message: String)

    private val checkUpdateResult = MutableLiveData<Resource<CheckUpdate>>()
    val checkResult: LiveData<Resource<CheckUpdate>> get() = checkUpdateResult

    private val settingsListResult = MutableLiveData<Resource<ArrayList<ChangeLog>>>()
    val settingsResult: LiveData<Resource<ArrayList<ChangeLog>>> get() = settingsListResult

    var tab: AboutActivity.Tab = AboutActivity.Tab.ABOUT

    /**
     * put changes the caller's params object, so the caller's instance also carries app_v_code
     * afterwards.
     */
    fun checkUpdate(params: RequestParams, realmHelper: RealmHelper) {

        params.put("app_v_code", "40191")

        ApiClient.getRequest("get_cversion2.json", params, object : LoadingResponseHandler(null) {
            override fun onStart() {
                super.onStart()
                // setValue must run on the main thread, so these handler callbacks have to be
                // delivered there.
                checkUpdateResult.setValue(Resource.loading())
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                checkUpdateResult.setValue(Resource.error("Error occurred", null))
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                // responseBody is asserted non-null; its UTF-8 text goes to ResponseParser, and a
                // null result is reported as an error in the else branch.
                val jsonObject = ResponseParser.parseWithCallback(responseBody!!.toString(Charsets.UTF_8))
                try {
                    if(jsonObject != null) {

                        Log.d("UPDATE_APP", jsonObject.toString())
                        val changelog = jsonObject.getString("changelog")
                        val url = jsonObject.getString("url")
                        val version = jsonObject.getInt("version_code")
                        // Absent mandatory counts as false; getBoolean also accepts the strings
                        // "true" and "false".
                        val isMandatory = jsonObject.has("mandatory") && jsonObject.getBoolean("mandatory")
                        val message = if(jsonObject.has("message")) jsonObject.getString("message") ?: "" else ""
                        val data = CheckUpdate(changelog, url, version, message)

                        // Success is published before the database write, so observers already
                        // have it if that write throws.
                        checkUpdateResult.setValue(Resource.success(data))

                        // save to db
                        val update = realmHelper.getRealm().h1(Update::class.java).D() as Update?
                        realmHelper.getRealm().beginTransaction()
                        update?.deleteFromRealm()

                        val realmUpdate = Update()
                        // Current time in epoch milliseconds; the locale does not change this
                        // value.
                        val time = Calendar.getInstance(Locale.getDefault()).time.time
                        realmUpdate.isMandatory = isMandatory
                        realmUpdate.lastAvailableVersion = version
                        realmUpdate.lastCheckDate = time
                        realmHelper.getRealm().Y0(realmUpdate)
                        realmHelper.getRealm().l()
                    } else {
                        checkUpdateResult.setValue(Resource.error("Error occurred", null))
                    }
                } catch(err: JSONException) {
                    err.printStackTrace()
                    checkUpdateResult.setValue(Resource.error("Error occurred", null))
                }
            }
        })
    }


    /**
     * Loads ChangeLog entries from the response's result array into settingsResult; the caller's
     * params are sent unchanged.
     */
    fun fetchSettingList(params: RequestParams) {
        ApiClient.getRequest("get_list_mobile_version.json", params, object : LoadingResponseHandler(null) {
            override fun onStart() {
                super.onStart()
                settingsListResult.setValue(Resource.loading())
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                settingsListResult.setValue(Resource.error("Error occurred", null))
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                val jsonObject = ResponseParser.parseWithCallback(responseBody!!.toString(Charsets.UTF_8))
                try {
                    if(jsonObject != null) {
                        // The TypeToken subclass keeps the generic ArrayList<ChangeLog> type at
                        // runtime, so Gson builds ChangeLog elements instead of maps.
                        val type = ListTypeToken().type
                        // getJSONArray throws JSONException when result is missing or not an
                        // array, and the catch below reports that as an error.
                        val data = Gson().fromJson<ArrayList<ChangeLog>>(jsonObject.getJSONArray("result")
                            .toString(), type)

                        settingsListResult.setValue(Resource.success(data))
                    } else {
                        settingsListResult.setValue(Resource.error("Error occurred", null))
                    }
                } catch(err: JSONException) {
                    err.printStackTrace()
                    settingsListResult.setValue(Resource.error("Error occurred", null))
                }
            }
        })
    }
}
