package id.mit.ineom.m.android.statics

import api.json.HttpRequestService
import app.result.Result
import app.result.resultFlowOfSuspend
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import kotlinx.coroutines.flow.Flow

/**
 * Posts [params] to [url] and reads the reply as [T]; the reified type keeps generic results such
 * as List<X> intact. Emits Loading, then Success or Failure.
 */
inline fun <reified T> HttpRequestService.post(url: String, params: RequestParams): Flow<Result<T>> =
    resultFlowOfSuspend { requestTyped<T>(url, params, object : TypeToken<T>() {}.type) }
