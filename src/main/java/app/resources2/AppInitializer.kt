/*
 * Declares setup hooks that receive a context and stored preferences.
 */
package app.resources2

import android.content.Context
import android.content.SharedPreferences

interface AppInitializer {
    fun initContext(context: Context)
    fun loadPreferences(preferences: SharedPreferences)
}
