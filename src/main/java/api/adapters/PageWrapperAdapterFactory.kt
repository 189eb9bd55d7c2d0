/*
 * Gives Moshi a page adapter for parameterized PagedResult types, choosing by element type: Items
 * get one that builds PagedItems, other types one that builds PageWrapperImpl.
 */
package api.adapters

import app.common.implementsInterfaceAt
import app.ticket2.Item
import app.ticket2.PagedResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
class PageWrapperAdapterFactory : JsonAdapter.Factory {

    companion object {
        /**
         * Both page adapters select names through this list, so its order fixes their branch
         * indices.
         */
        internal val OPTIONS: JsonReader.Options = JsonReader.Options.of("data", "total")
    }

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Annotated requests are left to other factories.
        if (annotations.isNotEmpty()) return null
        if (type !is ParameterizedType) return null
        if (!type.rawType.implementsInterfaceAt(0, PagedResult::class.java)) return null

        val valueType = type.actualTypeArguments[0]

        // Items get a page adapter that also exposes the total count
        return if (valueType.implementsInterfaceAt(0, Item::class.java)) {
            val valueAdapter = moshi.adapter<Item>(valueType)
            ListWrapperAdapter(valueAdapter)
        } else {
            // subtypeOf asks for an adapter of ? extends Foo, which Moshi resolves to Foo's own
            // adapter.
            val valueAdapter = moshi.adapter<Any>(Types.subtypeOf(type.actualTypeArguments[0]))
            PageWrapperAdapter(valueAdapter)
        }
    }
}
