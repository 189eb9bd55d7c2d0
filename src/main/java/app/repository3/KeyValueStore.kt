/*
 * String-keyed storage contract in which each value carries a KClass, aliased p_2.
 */
package app.repository3

import kotlin.reflect.KClass as p_2

interface KeyValueStore {
    fun <T> get(key: String, clazz: p_2<*>, defaultValue: T): T
    fun <T> put(key: String, clazz: p_2<*>, value: T)
}
