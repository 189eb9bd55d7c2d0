package app.prefs

import android.content.Context
import android.content.SharedPreferences
import api.json.PrefsHelper
import app.resources2.AppInitializer

/**
 * Passes the context and the shared preferences on to [PrefsHelper].
 */
object LegacyPrefsMigrator : AppInitializer {
    /**
     * Hands the app context to the developer option check.
     */
    override fun initContext(context: Context) {
        PrefsHelper.checkDeveloperOption(context)
    }

    override fun loadPreferences(preferences: SharedPreferences) {
        // Gives PrefsHelper the preferences for later use.
        PrefsHelper.setPreferences(preferences)
    }
}
