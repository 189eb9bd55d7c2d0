package app.prefs

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.resources2.AppInitializer

/**
 * SharedPreferences that delegate to [sharedPreferences] and hand them to [legacyPrefs] on creation.
 */
class MigratingSharedPreferences(
    sharedPreferences: SharedPreferences,
    legacyPrefs: AppInitializer,
    override val dataStore: DataStore<Preferences>
) :
    SharedPreferences by sharedPreferences, PreferencesWithDataStore {
    /**
     * Runs once per instance, so the preferences are handed on as soon as this wrapper is
     * constructed.
     */
    init {
        legacyPrefs.loadPreferences(sharedPreferences)
    }
}
