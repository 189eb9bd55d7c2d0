package api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Custom adapter factory for top-level response wrapper that uses applicable adapters for the internal type.
 */
class WrapperAdapterFactory : JsonAdapter.Factory {
  /**
   * Returns null for anything that isn't an unannotated ResponseWrapper<T>, so Moshi falls through
   * to other factories.
   */
  override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
    if (annotations.isNotEmpty()) {
      return null
    }

    if (type !is ParameterizedType) {
      return null
    }

    if (type.rawType != ResponseWrapper::class.java) {
      return null
    }

    // The adapter for the inner T does the actual parsing.
    val adapter: JsonAdapter<*> = moshi.adapter<Any?>(type.actualTypeArguments[0])

    // With nullSafe, a JSON null yields null without reaching the inner adapter.
    return EncryptedResponseAdapter(adapter).nullSafe()
  }
}
