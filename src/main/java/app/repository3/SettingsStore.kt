/*
 * Settings contract with the same get and put shape as KeyValueStore, implemented by
 * DelegatingSettingsStore.
 */
package app.repository3

import kotlin.reflect.KClass as p_2

interface SettingsStore {
    fun <T> get(key: String, clazz: p_2<*>, defaultValue: T): T
    fun <T> put(key: String, clazz: p_2<*>, value: T)
}
