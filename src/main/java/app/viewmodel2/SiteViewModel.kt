/*
 * Looks up a site by id over the API and publishes the outcome in siteResult, plus the candidate
 * site ids in siteIds when more than one record matches. loadSite posts loading, adds the keyword
 * to the shared params as site_id and sends the request. The handler parses the body, passes its
 * resultObj string through AesCipher to get a JSON object, and reads that object's result array.
 * Every failure path, from an HTTP failure to missing keys or a cipher error, ends in the same
 * not-found error.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model4.Resource
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import api.json.ApiClient
import api.json.ResponseParser
import crypto.AesCipher
import org.json.JSONException
import org.json.JSONObject

class SiteViewModel(private val params: RequestParams) : ViewModel() {
    val siteResult = MutableLiveData<Resource<JSONObject>>()
    val siteIds = MutableLiveData<List<String>>()

    fun loadSite(keyword: String) {
        siteResult.value = Resource.loading(null)
        // put writes into the RequestParams given to the constructor, so each call replaces
        // site_id on that same object, and any other keys set there go with every request.
        params.put("site_id", keyword)
        ApiClient.getRequest("get_data_site.json", params, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                try {
                    // takeIf turns a body without resultObj into null, which falls to the error
                    // branch below; exceptions inside run are caught there and also yield null.
                    val result = ResponseParser.parseJson(String(responseBody!!, Charsets.UTF_8))?.takeIf { it.has("resultObj") }?.run {
                        try {
                            val decryptedResult = getString("resultObj")
                            val objResult = String(AesCipher.getInstance().decrypt(decryptedResult), Charsets.UTF_8)
                            JSONObject(objResult)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    result?.run {
                        // getJSONArray throws if the decrypted object has no result array, and the
                        // outer catch turns that into the not-found error.
                        val resultList = getJSONArray("result")

                        // One match posts that site object. Several post success(null) and then
                        // the list of site_id values. An empty array posts the not-found error.
                        if (resultList.length() == 1) {
                            val singleItem = resultList.getJSONObject(0)
                            siteResult.value = Resource.success(singleItem)
                        } else if (resultList.length() > 1) {
                            val siteIdList = ArrayList<String>()
                            for (i in 0 until resultList.length()) {
                                val site = resultList.getJSONObject(i)
                                val siteId1 = site.getString("site_id")
                                val siteName = site.getString("site_name")
                                siteIdList.add(siteId1)
                            }

                            // siteResult gets success with null data before siteIds is updated, so
                            // a null-data success marks the multi-match case.
                            siteResult.value = Resource.success(null)
                            siteIds.value = siteIdList
                        } else {
                            siteResult.value = Resource.error("Data you are looking for can not be found")
                        }
                    } ?: run {
                        siteResult.value = Resource.error("Data you are looking for can not be found")
                    }
                } catch (e: Exception) {
                    siteResult.value = Resource.error("Data you are looking for can not be found")
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                siteResult.value = Resource.error("Data you are looking for can not be found")
            }
        })
    }
}
