/*
 * Holds a Context that init may set only once; a second call throws IllegalStateException.
 */
package app.di3

import android.content.Context

abstract class ContextHolder {

    protected lateinit var context: Context

    open fun init(context: Context) {
        check(!this::context.isInitialized) { "Dependency injection is already initialized" }
        this.context = context
    }
}
