/*
 * Serves only types marked @FromRawString, decoding them from a JSON string that holds the value's
 * JSON.
 */
package api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import id.mit.cts.data.adapter.FromRawString
import java.lang.reflect.Type

class RawStringAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {

        // nextAnnotations gives null when the marker is absent, so the factory then declines.
        Types.nextAnnotations(annotations, FromRawString::class.java) ?: return null
        val delegateAdapter = moshi.adapter<Any>(type)

        // nullSafe makes a JSON null read as null before EncryptedJsonAdapter calls nextString.
        return EncryptedJsonAdapter(delegateAdapter).nullSafe()
    }
}
