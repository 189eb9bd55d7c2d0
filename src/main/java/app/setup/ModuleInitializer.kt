/*
 * Holds a Context through ContextHolder; NetworkModule.init initialises it with the same context.
 */
package app.setup

import android.annotation.SuppressLint
import app.di3.ContextHolder

@SuppressLint("StaticFieldLeak")
internal object ModuleInitializer : ContextHolder()
