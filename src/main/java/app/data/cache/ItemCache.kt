/*
 * Keeps items keyed by integer id and exposes the whole map as an observable StateFlow.
 */
package app.data.cache

import kotlinx.coroutines.flow.StateFlow

interface ItemCache<V : Any> {

    fun observeItems(): StateFlow<Map<Int, V>>

    fun putItem(id: Int, item: V)
    
    fun putAll(data: Map<Int, V>)

    fun removeItem(id: Int)

    fun clear()

}
