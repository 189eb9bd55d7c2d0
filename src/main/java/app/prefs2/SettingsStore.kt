/*
 * Builds a PreferencesWithDataStore from the default SharedPreferences, a legacy preferences
 * source and one shared preferences DataStore. The DataStore is created the first time
 * createMigration needs it and is then cached, so later calls reuse the same instance instead of
 * opening the file again. Resolving the file and loading the default preferences both use the
 * context inherited from ContextHolder.
 */
package app.prefs2

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.preference.PreferenceManager
import app.coroutines.AppDispatchers
import app.di3.ContextHolder
import app.prefs.LegacyPrefsMigrator
import app.prefs.MigratingSharedPreferences
import app.prefs.PreferencesWithDataStore
import app.resources2.AppInitializer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@SuppressLint("StaticFieldLeak")
object SettingsStore:ContextHolder() {

    private val dataStoreLock = Any()
    private val prefsLock = Any()
    @Volatile
    private var cachedDataStore: DataStore<Preferences>? = null

    /**
     * produceFile takes a lambda, so the file path is resolved only when the DataStore first needs
     * it.
     */
    private fun resolveFile(fileName: String) =
        context.preferencesDataStoreFile(fileName)

    private fun createDataStore(
        fileName: String,
        scope: CoroutineScope
    ): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            scope = scope,
            produceFile = { resolveFile(fileName) }
        )

    /**
     * Uses double-checked locking. The fast path returns the cached store without taking the lock.
     * Inside the lock the cache is checked again, so two racing threads cannot create two
     * DataStores on the same file. The scope's context is combined with ioDispatcher, so DataStore
     * work runs on that dispatcher. The default arguments are evaluated on every call, even when
     * the cached store is returned.
     */
    private fun getDataStore(
        ioDispatcher: CoroutineDispatcher = AppDispatchers.io(),
        scope: CoroutineScope = AppDispatchers.create()
    ): DataStore<Preferences> = cachedDataStore ?: synchronized(dataStoreLock) {
        cachedDataStore ?: createDataStore(
            "ineomx_app__datastore",
            CoroutineScope(scope.coroutineContext + ioDispatcher)
        ).also { cachedDataStore = it }
    }

    private fun getDefaultPrefs(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    fun getLegacyPrefsSource(): AppInitializer = LegacyPrefsMigrator

    fun createMigration(
        legacyPrefs: AppInitializer = getLegacyPrefsSource()
    ): PreferencesWithDataStore =
        MigratingSharedPreferences(
            sharedPreferences = getDefaultPrefs(),
            legacyPrefs = legacyPrefs,
            dataStore = getDataStore()
        )
}
