/*
 * Property delegate that computes its value lazily and registers itself with a ResettableManager
 * on first read. On reset it swaps in a fresh lazy, so the next read runs init again.
 */
package id.mit.ineom.mobile.android.util

import kotlin.reflect.KProperty

class ResettableLazy<PROTOTYPE>(private val manager: ResettableManager, private val init: () -> PROTOTYPE) :
    Resettable {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): PROTOTYPE = lazy.value

    fun createValue(): Lazy<PROTOTYPE> = lazy { initialize(this) }

    private fun initialize(resettable: ResettableLazy<PROTOTYPE>): PROTOTYPE {
        manager.register(resettable)
        return init.invoke()
    }

    override fun reset() {
        lazy = createValue()
    }

    @Volatile
    private var lazy = createValue()
}
