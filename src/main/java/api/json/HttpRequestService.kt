/*
 * Declares the HTTP operations that the repositories call. Raw bytes and Gson-typed values are
 * offered both as a Flow of Result and as a suspending call, and file downloads are offered only
 * as a Flow.
 */
package api.json

import android.content.Context
import app.repository2.HttpResponse2
import app.result.Result
import com.loopj.android.http.RequestParams
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.lang.reflect.Type

interface HttpRequestService {
    /**
     * Context is nullable here, but the other flow methods require one.
     */
    fun requestBytesFlow(
        context: Context?,
        url: String,
        params: RequestParams
    ): Flow<Result<HttpResponse2<ByteArray>>>

    suspend fun requestBytes(url: String, params: RequestParams): HttpResponse2<ByteArray>

    /**
     * resultType is a reflected Type so that generic targets such as lists can be named at
     * runtime; the caller must make it match T, because nothing here checks it.
     */
    fun <T> requestTypedFlow(
        context: Context,
        url: String,
        params: RequestParams,
        resultType: Type
    ): Flow<Result<T>>

    fun downloadFileFlow(
        context: Context,
        url: String,
        params: RequestParams
    ): Flow<Result<HttpResponse2<File>>>

    suspend fun <T> requestTyped(
        url: String,
        params: RequestParams,
        resultType: Type
    ): T
}
