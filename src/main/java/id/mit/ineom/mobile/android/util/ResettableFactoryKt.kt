/*
 * Shorthand builders for a ResettableManager and a ResettableLazy bound to it.
 */
package id.mit.ineom.mobile.android.util

fun <PROTOTYPE> createResettable(
    manager: ResettableManager,
    init: () -> PROTOTYPE
): ResettableLazy<PROTOTYPE> =
    ResettableLazy(manager, init)

fun createManager() = ResettableManager()
