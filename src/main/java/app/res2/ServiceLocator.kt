/*
 * Builds the app's repositories and data sources on demand, and wires every network-backed one to
 * a single lazily created TicketApi over a single lazily created OkHttpClient. The JSON-backed
 * settings store is also created once and cached. Each create function returns a new object on
 * every call, sharing those singletons and the default SharedPreferences.
 */
package app.res2

import android.content.Context
import android.content.SharedPreferences
import api.adapters.ListJsonAdapter
import api.adapters.RawStringAdapterFactory
import app.common.DeviceInfo
import app.interceptor.BaseUrlInterceptor
import app.interceptor.EmptyHeaderInterceptor
import app.interceptor.NetworkCheckInterceptor
import app.interceptor.SecurityOptionsInterceptor
import app.memory.InMemoryPreferences
import app.preferences.JsonPreferenceStore
import app.preferences.RecentMenuRepository
import app.repository3.AppInitializationRepository
import app.repository3.DefaultAppInitializationRepository
import app.repository3.DefaultMenuRepository
import app.repository3.DefaultSettingsRepository
import app.repository3.DelegatingSettingsStore
import app.repository3.KeyValueStore
import app.repository3.MenuRepository as MenuDataSource
import app.repository3.MenuItemRepository
import app.repository3.TicketTypeFilterGroupApi
import app.repository3.SettingsStore
import app.repository3.TicketApi as TicketDataSource
import app.repository3.TicketFieldSelectionRepository
import app.repository3.TicketFilterGroupApi
import app.repository3.TicketApi2 as TicketRepository
import app.repository3.TicketRepositoryImpl
import app.ticket.data.TicketFieldSelectionRemoteDataSource
import app.ticket.data.FilterGroupRepository
import app.ticket.data.TicketRemoteDataSource
import app.ticket2.GroupTicketFilterFactory
import cts.api.TicketApi
import id.mit.cts.data.TicketFilterJsonAdapter
import java.util.concurrent.TimeUnit
import androidx.preference.PreferenceManager as b_2
import okhttp3.OkHttpClient as z_2
import ticket.query.SelectionFilterAdapter
import ticket.query.SelectionFilterList
import com.squareup.moshi.Moshi as v_2

internal object ServiceLocator {

    private val lock = Any()
    /**
     * Volatile so that a store published inside the lock is seen by threads taking the unlocked
     * fast path in getTicketRepository.
     */
    @Volatile private var cachedClient: SettingsStore? = null

    /**
     * Kotlin's default lazy is synchronized, so each of these is built once even under concurrent
     * first use. The helper's initializer forces the client to be built.
     */
    private val lazyHttpHelper = lazy { createHttpHelper() }
    private val lazyOkHttpClient = lazy { buildOkHttpClient() }

    private fun createHttpHelper(): TicketApi {
        return TicketApi.createApi(getOkHttpClient())
    }

    /**
     * Moshi consults adapters in the order they were added, so the ticket filter adapter wins over
     * later factories for any type both handle. The result persists JSON in the default
     * SharedPreferences.
     */
    private fun createTicketRepository(context: Context): KeyValueStore {
        val moshi = v_2.Builder()
            .add(TicketFilterJsonAdapter())
            .add(RawStringAdapterFactory())
            .add(ListJsonAdapter.FACTORY)
            .add(SelectionFilterList::class.java, SelectionFilterAdapter())
            .add(GroupTicketFilterFactory())
            .build()
        return JsonPreferenceStore(getPreferences(context), moshi)
    }

    private fun createResourceProvider(context: Context): MenuDataSource =
        RecentMenuRepository(
            getPreferences(context),
            context.resources
        )

    private fun createPrimaryRemote(): MenuDataSource = app.ticket.data.MenuRemoteDataSource(getHttpHelper())

    private fun createSecondaryRemote(): TicketFilterGroupApi = FilterGroupRepository(getHttpHelper())

    /**
     * getPreferences passes no flag, so callers that go through it get the default
     * SharedPreferences for the context.
     */
    private fun openPreferences(context: Context, inMemory: Boolean = false): SharedPreferences =
        if (inMemory) InMemoryPreferences() else b_2.getDefaultSharedPreferences(
            context
        )

    private fun getHttpHelper(): TicketApi = lazyHttpHelper.value

    private fun getOkHttpClient(): z_2 = lazyOkHttpClient.value

    /**
     * Interceptors run in the order added on each request: network check, base URL, security
     * options, then empty-header. Connects and reads wait up to 180 seconds, writes up to 60.
     */
    private fun buildOkHttpClient(): z_2 {
        // The client is obtained through a property delegate wrapping the configured builder
        val client by AssetStatus(
            z_2.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(NetworkCheckInterceptor())
                .addInterceptor(BaseUrlInterceptor())
                .addInterceptor(SecurityOptionsInterceptor())
                .addInterceptor(EmptyHeaderInterceptor())
        )
        return client
    }


    /**
     * Double-checked creation: if two threads both see null, the first to take the lock builds the
     * store and the second finds it on the re-check. Only the first caller's context is used, and
     * later contexts are ignored once the store is cached.
     */
    fun getTicketRepository(context: Context): SettingsStore {
        return cachedClient ?: synchronized(lock) {
            cachedClient ?: DelegatingSettingsStore(createTicketRepository(context)).also {
                cachedClient = it
            }
        }
    }

    fun createLocalStore(context: Context): AppInitializationRepository =
        DefaultAppInitializationRepository(
            getHttpHelper(),
            DeviceInfo,
            context,
            getPreferences(context)
        )

    fun createCombinedSource(context: Context): MenuItemRepository =
        DefaultMenuRepository(
            createResourceProvider(context),
            createPrimaryRemote()
        )

    fun getPreferences(context: Context): SharedPreferences =
        openPreferences(context)

    fun createApiClient(): TicketDataSource = TicketRemoteDataSource(getHttpHelper())

    fun createFeedRemote() = TicketFieldSelectionRepository(
        TicketFieldSelectionRemoteDataSource(getHttpHelper())
    )

    /**
     * Pairs remote filter groups with the cached settings store, so every repository made here
     * reads and writes the same store.
     */
    fun createRepository(context: Context): TicketTypeFilterGroupApi =
        DefaultSettingsRepository(
            createSecondaryRemote(),
            getTicketRepository(context)
        )

    fun createCoordinator(): TicketRepository = TicketRepositoryImpl(createApiClient())

}
