package app.prefs2

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.preference.PreferenceManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings store: its preferences are the app's default ones, and every copy shares one DataStore. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    @Test
    fun preferencesAndDataStoreAreShared() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val prefs = SettingsStore.createMigration()
        prefs.edit().putString("basic.server.ip", "localhost:8443").commit()
        assertEquals("localhost:8443", PreferenceManager.getDefaultSharedPreferences(context).getString("basic.server.ip", null))

        val key = stringPreferencesKey("session")
        prefs.dataStore.edit { it[key] = "abc" }
        assertEquals("abc", SettingsStore.createMigration().dataStore.data.first()[key])
    }
}
