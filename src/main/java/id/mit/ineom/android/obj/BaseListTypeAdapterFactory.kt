/*
 * Gson factory base that handles only list types whose element class is the configured class or
 * one of its subclasses, handing those to the adapter a subclass builds; any other type gets null,
 * so Gson moves on to its other factories.
 */
package id.mit.ineom.android.obj

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import id.mit.ineom.mobile.android.util.GsonListUtil
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

abstract class BaseListTypeAdapterFactory(clazz: Class<*>) :
    TypeAdapterFactory {
    private val elementClass: Class<*> = clazz

    final override fun <T> create(
        gson: Gson,
        type: TypeToken<T>
    ): TypeAdapter<T>? {
        if (!GsonListUtil.isListType(type)) return null

        // Resolve the list's element class, unwrapping "? extends X" wildcards
        val actualType = type.getType()
        val listParameterType = (actualType as ParameterizedType).actualTypeArguments[0]
        val parameterType = if (listParameterType is WildcardType) {
            // For List<? extends Foo>, which Kotlin produces for List<Foo> of an open class, this
            // takes the first upper bound, Foo.
            listParameterType.getUpperBounds()[0] as Class<*>
        } else if (listParameterType is Class<*>) {
            listParameterType
        } else {
            throw IllegalArgumentException("Actual type argument of $listParameterType is not recognized")
        }
        // With elementClass Animal, List<Dog> passes and List<String> returns null.
        if (!elementClass.isAssignableFrom(parameterType)) {
            return null
        }
        return createAdapter(gson, type)
    }

    abstract fun <T> createAdapter(gson: Gson, type: TypeToken<T>): TypeAdapter<T>
}
