/*
 * Loads the app tutorial list from the server and publishes it through one LiveData as a loading,
 * success or error resource. fetchTutorials first marks the value as loading, then sends the
 * request, and the handler either turns the response's "result" array into Tutorial objects or
 * publishes an error with an empty message.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.json.ApiClient
import api.json.ResponseParser
import app.model4.Resource
import app.model4.Tutorial
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.JsonResponseHandler

class AppTutorialViewModel : ViewModel() {
    /**
     * Each fetchTutorials call sets this to loading and then sets it once more, to either a
     * success or an error.
     */
    val tutorials = MutableLiveData<Resource<ArrayList<Tutorial>>>()

    fun fetchTutorials(params: RequestParams) {
        tutorials.value = Resource.loading()
        ApiClient.getRequest("get_apps_tutorial.json", params, object : JsonResponseHandler(null) {
            override fun onFailure(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                tutorials.value = Resource.error("", null)
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                try {
                    // A null body, text that cannot be parsed, a non-object array element or a
                    // Gson mismatch throws here or in the loop below, and the catch publishes an
                    // error rather than a partial list.
                    val result = ResponseParser.parseResult(String(responseBody!!))
                    if (result != null) {
                        if (result.has("result")) {
                            val jsonArray = result.getJSONArray("result")
                            val items = ArrayList<Tutorial>()
                            // A "result" array with no elements gives a success holding an empty
                            // list, not an error.
                            for (i in 0 until jsonArray.length()) {
                                val item = Gson().fromJson(jsonArray.getJSONObject(i).toString(), Tutorial::class.java)
                                items.add(item)
                            }
                            tutorials.value = Resource.success(items)
                        } else {
                            tutorials.value = Resource.error("", null)
                        }
                    } else {
                        tutorials.value = Resource.error("", null)
                    }
                } catch (e: Exception) {
                    tutorials.value = Resource.error("", null)
                    e.printStackTrace()
                }
            }
        })
    }
}
