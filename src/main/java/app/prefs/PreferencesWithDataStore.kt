package app.prefs

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * SharedPreferences that also expose a DataStore.
 */
interface PreferencesWithDataStore : SharedPreferences {
    /**
     * DataStore paired with these preferences.
     */
    val dataStore: DataStore<Preferences>
}
