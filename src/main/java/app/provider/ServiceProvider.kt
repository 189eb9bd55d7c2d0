/*
 * Supplies shared services: dataSource always returns the DefaultActionModeManager object, while
 * each factory call builds a new ItemCache<Any> instance.
 */
package app.provider

import app.data.cache.ItemCache
import app.imagedownload.ActionModeManager
import app.imagedownload.DefaultActionModeManager
import app.imagedownload.ItemSelectionState
import app.imagedownload.SingleItemSelectionManager

object ServiceProvider {
    val dataSource: ActionModeManager
        get() = DefaultActionModeManager

    fun provideListFactory(): ItemCache<Any> {
        return ItemSelectionState()
    }

    fun provideDetailFactory(): ItemCache<Any> {
        return SingleItemSelectionManager()
    }
}
