/*
 * Holds the application Context and hands out repository instances built on NetworkModule's shared
 * client. init must run before the providers are used: it runs the ContextHolder setup, then
 * SettingsStore.init and NetworkModule.init in that order. Every provider except
 * provideFilterDataSource constructs a new repository on each call. The two repositories that also
 * need local file storage each receive a fresh AssetDirectoryManager.
 */
package app.di2

import android.annotation.SuppressLint
import android.content.Context
import app.asset3.AssetRepository
import app.asset3.AssetRepositoryImpl
import app.asset3.DefaultAssetLocationRepository
import app.asset3.DefaultImageRepository
import app.asset3.DefaultListItemRepository
import app.asset3.DefaultNetworkRepository
import app.asset3.DefaultSite360Repository
import app.asset3.DefaultSiteRepository
import app.asset3.DefaultTicketRepository
import app.asset3.FileRepository
import app.asset3.LocationRepository
import app.asset3.SearchRepository
import app.asset3.Site360Repository
import app.asset3.SiteRepository
import app.asset3.TicketRepository
import app.asset3.WebContentRepository
import app.di3.ContextHolder
import executors.AppExecutors
import app.prefs2.SettingsStore
import app.resources2.AppInitializer
import app.setup.NetworkModule
import asset.storage.AssetDirectoryManager
import asset.storage.AssetFileStore

@SuppressLint("StaticFieldLeak")
object AppModule : ContextHolder() {

    /**
     * Builds a new AssetDirectoryManager bound to the main-thread executor on every call, so
     * provideCellSyncRepository and provideConfigRepository never share one.
     */
    private fun createLocalSource(): AssetFileStore = AssetDirectoryManager(AppExecutors.mainThread())

    override fun init(context: Context) {
        // The base holder runs first, followed by the settings store and then the network module.
        super.init(context)
        SettingsStore.init(context)
        NetworkModule.init(context)
    }

    fun provideCellRepository(): LocationRepository {
        return DefaultAssetLocationRepository(NetworkModule.getClient())
    }

    fun provideCellSyncRepository(): AssetRepository {
        return AssetRepositoryImpl(NetworkModule.getClient(), createLocalSource())
    }

    fun provideConfigRepository(): FileRepository {
        return DefaultImageRepository(NetworkModule.getClient(), createLocalSource())
    }

    /**
     * Unlike the other providers, this constructs nothing; it returns whatever
     * SettingsStore.getLegacyPrefsSource gives.
     */
    fun provideFilterDataSource(): AppInitializer {
        return SettingsStore.getLegacyPrefsSource()
    }

    fun provideNetworkRepository(): SearchRepository {
        return DefaultListItemRepository(NetworkModule.getClient())
    }

    fun provideRemoteSource(): WebContentRepository {
        return DefaultNetworkRepository(NetworkModule.getClient())
    }

    fun provideSyncRepository(): Site360Repository {
        return DefaultSite360Repository(NetworkModule.getClient())
    }

    fun provideUploadRepository(): SiteRepository {
        return DefaultSiteRepository(NetworkModule.getClient())
    }

    fun provideValidationRepository(): TicketRepository {
        return DefaultTicketRepository(NetworkModule.getClient())
    }
}
