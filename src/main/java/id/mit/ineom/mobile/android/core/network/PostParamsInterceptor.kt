/*
 * Appends the provider's default parameters to POST form bodies and to multipart bodies of any
 * method. Requests with other bodies go through unchanged.
 */
package id.mit.ineom.mobile.android.core.network

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

/**
 * customized for default params in request body
 */
class PostParamsInterceptor(
    private val parametersProvider: RequestParametersProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val body = request.body

        // The form branch applies only to POST. The multipart branch below does not check the
        // method.
        if (request.method == "POST" && body is FormBody) {
            // x-www-form-urlencoded default params
            val itemBuilder = FormBody.Builder()
            for (itemIndex in 0 until body.size) {
                // Copying the names and values already encoded keeps them from being encoded a
                // second time.
                itemBuilder.addEncoded(body.encodedName(itemIndex), body.encodedValue(itemIndex))
            }
            // append default params
            val params = parametersProvider.params()
            for (entry in params.entries) {
                // Default values are added as already encoded, so they are sent without
                // URL-encoding.
                itemBuilder.addEncoded(entry.key, entry.value)
            }
            // new body with default params
            val newBody = itemBuilder.build()
            request = request.newBuilder().post(newBody).build()
        } else if (body is MultipartBody) {
            // multipart default params
            val itemBuilder = MultipartBody.Builder()
            // The rebuilt body is always FORM type, whatever the type of the original multipart
            // body.
            itemBuilder.setType(MultipartBody.FORM)
            // append default params
            val params = parametersProvider.params()
            // Defaults go before the original parts here, whereas the form branch puts them after
            // the original fields.
            for (entry in params.entries) {
                itemBuilder.addFormDataPart(entry.key, entry.value)
            }
            for (item in body.parts) {
                itemBuilder.addPart(item)
            }
            // new body with default params
            val newBody = itemBuilder.build()
            // Reusing the original method keeps PUT or PATCH multipart requests on that method.
            request = request.newBuilder().method(request.method, newBody).build()
        }

        return chain.proceed(request)
    }

}
