/*
 * A SettingsStore that forwards every get and put unchanged to a KeyValueStore, adding no caching
 * or conversion of its own.
 */
package app.repository3

import kotlin.reflect.KClass as p_2

class DelegatingSettingsStore(
    private val dataSource: KeyValueStore,
) : SettingsStore {

    override fun <T> get(key: String, clazz: p_2<*>, defaultValue: T): T {
        return dataSource.get(key, clazz, defaultValue)
    }

    override fun <T> put(key: String, clazz: p_2<*>, value: T) {
        dataSource.put(key, clazz, value)
    }
}
