/*
 * Sends approve and reject requests for items and fetches directions between two map points. The
 * approve and reject calls pass their endpoint, parameters and a Unit result type to the shared
 * requester's requestTypedFlow. Directions are read over a blocking connection as text, parsed
 * with Gson, and emitted as a Result.
 */
package approval.data

import android.content.Context
import androidx.lifecycle.ViewModel
import api.json.HttpRequestService
import api.json.ApiUrls
import api.json.ServiceLocator
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import directions.ResponseMap
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ApprovalRepository(
    private val appService: HttpRequestService = ServiceLocator.provideHttpRequester(),
) : ViewModel() {

    /**
     * The opt-in is needed for typeOf(...).javaType. The Unit result type means only success or
     * failure is reported, not a response body.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun approveItem(context: Context, params: RequestParams): Flow<Result<Unit>> =
        appService.requestTypedFlow(
            context = context,
            url = ApiUrls.wrapUrl("approve_item.json"),
            params = params,
            resultType = typeOf<Unit>().javaType
        )

    /**
     * Each collection emits one Success with the parsed ResponseMap or one Failure, except that a
     * Loading response emits nothing. flowOn(Dispatchers.IO) runs the blocking network read off
     * the collector's thread.
     */
    fun getDirections(ori: LatLng, dest: LatLng): Flow<Result<ResponseMap>> = flow {
        // Points are written as latitude,longitude pairs, for example origin=1.5,103.8, and
        // highways are avoided.
        val url = "https://maps.googleapis.com/maps/api/directions/json?" +
                "origin=${ori.latitude},${ori.longitude}" +
                "&destination=${dest.latitude},${dest.longitude}" +
                "&key=YOUR_API_KEY" +
                "&avoid=highway" +
                "&output=json"

        try {
            val response = fetchUrl(url)
            when (response) {
                is Result.Failure -> {
                    emit(Result.Failure(response.throwable))
                }

                Result.Loading -> {
                }

                is Result.Success -> {
                    val result = Gson().fromJson(response.data, ResponseMap::class.java)

                    emit(Result.Success(result))
                }
            }
        } catch (e: Exception) {
            emit(Result.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    @OptIn(ExperimentalStdlibApi::class)
    fun rejectItem(context: Context, params: RequestParams): Flow<Result<Unit>> =
        appService.requestTypedFlow(
            context = context,
            url = ApiUrls.wrapUrl("reject_item.json"),
            params = params,
            resultType = typeOf<Unit>().javaType
        )


    private fun fetchUrl(myURL: String): Result<String> {
        val url = URL(myURL)
        val conn = url.openConnection() as HttpURLConnection
        // The finally block disconnects whether reading succeeds or throws.
        try {
            conn.connect()
            return when (val iStream = conn.inputStream) {
                null -> {
                    Result.Failure(Throwable("Failed get map data"))
                }

                else -> {
                    // use closes the stream once its text has been read.
                    Result.Success(iStream.use { readText(it) })
                }
            }
        } finally {
            conn.disconnect()
        }
    }

    /**
     * Lines are joined with no separator, so line breaks are dropped. For example, the lines { and
     * "a":1} become {"a":1}, which is still valid JSON.
     */
    private fun readText(inputStream: InputStream): String {
        val inp = BufferedReader(InputStreamReader(inputStream))
        var stremData = ""
        var buff: String? = inp.readLine()
        while (buff != null) {
            stremData += buff
            buff = inp.readLine()
        }
        inputStream.close()

        return stremData
    }
}
