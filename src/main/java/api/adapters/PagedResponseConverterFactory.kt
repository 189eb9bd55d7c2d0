/*
 * Decodes every response body as a ResponseWrapper envelope and hands the caller only its value.
 * It builds the envelope type, asks Retrofit for the next converter that can read it, and wraps
 * that converter in one that strips the envelope.
 */
package api.adapters

import app.ticket2.PagedResult
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

// Unwraps ResponseWrapper bodies; @PagedList endpoints get the page's data list
class PagedResponseConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        val isPaged = annotations.any { it is PagedList }

        return if (isPaged) {
            // For List<Foo> the element type is Foo; a type without parameters is used as the
            // element type itself.
            val singleType = if (type is ParameterizedType) type.actualTypeArguments[0] else type
            // The decoded shape becomes ResponseWrapper<PageWrapperImpl<Foo>>, whose value holds
            // the items and the total.
            val pageType = Types.newParameterizedType(PageWrapperImpl::class.java, singleType)
            val fullType = Types.newParameterizedType(ResponseWrapper::class.java, pageType)
            // Passing this factory makes Retrofit search only the factories after it, so this
            // factory is not asked for its own envelope type again.
            val delegate = retrofit.nextResponseBodyConverter<ResponseWrapper<PagedResult<Any>>>(this, fullType, annotations)
            ListConverter(delegate)
        } else {
            val fullType = Types.newParameterizedType(ResponseWrapper::class.java, type)
            val delegate = retrofit.nextResponseBodyConverter<ResponseWrapper<Any>>(this, fullType, annotations)
            SingleConverter(delegate)
        }
    }

    private class SingleConverter<T>(
            private val delegate: Converter<ResponseBody, ResponseWrapper<T>>?
    ) : Converter<ResponseBody, T?> {

        /**
         * Yields null when the envelope's value is null.
         */
        override fun convert(value: ResponseBody): T? =
                delegate?.convert(value)?.value
    }

    private class ListConverter<T : Any>(
            private val delegate: Converter<ResponseBody, ResponseWrapper<PagedResult<T>>>?
    ) : Converter<ResponseBody, List<T>?> {

        override fun convert(value: ResponseBody): List<T>? =
                delegate?.convert(value)?.value?.data
    }
}
