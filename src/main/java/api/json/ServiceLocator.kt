/*
 * Wires the app's repositories and data sources by hand around two process-wide lazy singletons: a
 * customized Gson and an HttpClientExt request service built with that Gson. Each create method
 * builds new objects on every call, while provideGson and provideHttpRequester return the shared
 * instances, so the remote sources below that take the HTTP service all get the same one. Many
 * factories chain, building an inner source first and wrapping it; for example, createCacheStore
 * wraps a PendingTicketRepository in a PendingTicketRepository2. The object also keeps a single
 * mutable GroupDataSource session that callers set and read.
 */
package api.json

import android.app.Application
import android.content.SharedPreferences
import app.technicalsupport.SingleBooleanValue
import com.google.gson.Gson
import id.mit.ineom.android.features.corrective_maintenance.arch.data.model.RelatedActivityTimeline
import id.mit.ineom.android.obj.GsonProvider
import id.mit.ineom.m.android.adapter.gson.SingleStringTypeAdapter
import id.mit.ineom.m.android.adapter.gson.UnitTypeAdapter
import id.mit.ineom.m.android.arch.data.FpbgDocumentTypeAdapterFactory
import id.mit.ineom.m.android.dialog.technicalsupport.SingleBooleanTypeAdapter
import id.mit.ineom.m.android.model.SingleStringValue
import id.mit.ineom.m.android.model.assetreview.ApprovalItemDetail
import id.mit.ineom.mobile.android.core.form.model.EntityFieldGroupResponseTypeAdapterFactory
import id.mit.ineom.mobile.android.core.form.model.EntityFieldGroupTypeAdapterFactory
import id.mit.ineom.mobile.android.core.form.model.EntityFieldTypeAdapterFactory
import id.mit.ineom.mobile.android.util.EatpUtilsDialog
import id.mit.ineom.mobile.android.util.GroupDataSource
import id.mit.ineom.m.android.util.amola.AssetBeldeTraHelper
import app.repository2.AssetBeldeTraRepository
import app.repository2.AssetHistoryRepository
import app.repository2.AssetHistoryRepositoryImpl
import app.repository2.AssetOfflineDataApi
import app.repository2.AssetOfflineDataProvider
import app.repository2.AssetRelocationDocumentConfigSource
import app.repository2.CommandCenterDataSource
import app.repository2.CommandCenterDataSourceImpl
import app.repository2.DefaultAssetBeldeTraRepository
import app.repository2.DefaultUpdateCenterDataSource
import app.repository2.DispatchApi
import app.repository2.FormFieldDataSource
import app.repository2.FormSubmitApi
import app.repository2.FormSubmitRepository
import app.repository2.FormUploadRepository
import app.repository2.FormUploadService
import app.repository2.FpbgDocumentFetcher
import app.repository2.FpbgDocumentLoader
import app.repository2.FpbgRepository
import app.repository2.FpbgRepository2
import app.repository2.MaintenanceFormRemoteApi
import app.repository2.PendingTicketApi
import app.repository2.PendingTicketRepository
import app.repository2.PendingTicketRepository2
import app.repository2.TicketDispatchDataSourceImpl
import app.repository2.UpdateCenterRepository
import app.repository2.UpdateCenterRepositoryImpl
import app.repository2.WarehouseFormRepository
import app.repository2.WarehouseFormRepository2
import app.repository2.WarehouseFormSource
import id.mit.ineom.m.android.arch.data.DefaultAssetBeldeTraLocalDataSource
import account.signature.AccountRepository
import account.signature.SharedPrefsSignatureLocalDataSource
import account.signature.SignatureLocalDataSource
import account.signature.SignatureRemoteDataSource
import account.signature.SignatureRemoteDataSourceImpl

object ServiceLocator {
    /**
     * Built on first access; Kotlin's default lazy is synchronized, so concurrent first callers
     * all get one instance. createFormApi reads this value, so the Gson is always built before the
     * HTTP service.
     */
    private val gson: Gson by lazy { buildGson() }
    /**
     * Kept as a Lazy object rather than a delegate, so getHttpRequester reads .value; it is
     * created once per process.
     */
    private val lazyHttpService = lazy { createFormApi() }

    /**
     * Hands over the same Gson that provideGson returns, so the adapters registered in buildGson
     * are available to the service.
     */
    private fun createFormApi(): HttpRequestService {
        return HttpClientExt(gson)
    }

    @JvmStatic
    private fun createFormDocumentStore(formDocumentRootDir: String): FormSubmitApi {
        return FormUploadService(formDocumentRootDir, provideHttpRequester())
    }

    /**
     * formDocumentRootDir is passed unchanged to FormUploadService; each call builds a new service
     * and repository around the shared requester.
     */
    @JvmStatic
    fun createFormDocumentRepository(formDocumentRootDir: String): FormSubmitRepository {
        return FormUploadRepository(createFormDocumentStore(formDocumentRootDir))
    }

    /**
     * Returns the same instance as provideHttpRequester; createLocalDataSource calls this private
     * form directly, with the same result.
     */
    private fun getHttpRequester(): HttpRequestService {
        return lazyHttpService.value
    }

    @JvmStatic
    fun provideHttpRequester(): HttpRequestService {
        return getHttpRequester()
    }

    /**
     * Starts as null and stays null until setSession is called; setSession(null) clears it, so
     * getSession callers must handle null.
     */
    private var currentSession: GroupDataSource? = null

    fun getSession(): GroupDataSource? {
        return currentSession
    }

    fun setSession(session: GroupDataSource?) {
        currentSession = session
    }

    @JvmStatic
    fun provideGson(): Gson {
        return gson
    }

    /**
     * Extends GsonProvider's default builder. registerTypeAdapter binds one exact class, and
     * registerTypeAdapterFactory covers whatever types each factory accepts. Gson consults
     * factories registered later before earlier ones, so if two of these factories claim the same
     * type, the one lower in this chain wins.
     */
    private fun buildGson(): Gson {
        return GsonProvider.createDefaultGson()
            .registerTypeAdapter(SingleStringValue::class.java, SingleStringTypeAdapter())
            .registerTypeAdapter(Unit::class.java, UnitTypeAdapter())
            .registerTypeAdapterFactory(AssetBeldeTraHelper.AssetBeldeTraTypeAdapterFactory())
            .registerTypeAdapterFactory(RelatedActivityTimeline.WarehouseTimelineTypeAdapterFactory())
            .registerTypeAdapter(SingleBooleanValue::class.java, SingleBooleanTypeAdapter())
            .registerTypeAdapterFactory(FpbgDocumentTypeAdapterFactory())
            .registerTypeAdapterFactory(EatpUtilsDialog.EatpUtilsDialogWarehouseFormResponse.EatpUtilsDialogWarehouseFormTypeAdapterFactory())
            .registerTypeAdapterFactory(EntityFieldTypeAdapterFactory())
            .registerTypeAdapterFactory(EntityFieldGroupTypeAdapterFactory())
            .registerTypeAdapterFactory(EntityFieldGroupResponseTypeAdapterFactory())
            .registerTypeAdapter(
                ApprovalItemDetail::class.java,
                ApprovalItemDetail.deserializer
            )
            .create()
    }

    fun createPreferenceStore(sharedPreferences: SharedPreferences): SignatureLocalDataSource {
        return SharedPrefsSignatureLocalDataSource(sharedPreferences)
    }

    fun createOptionStore(): SignatureRemoteDataSource {
        return SignatureRemoteDataSourceImpl(provideHttpRequester())
    }

    /**
     * Each call builds a new remote source on the shared HTTP service and a
     * SharedPreferences-backed local source, then joins them with the shared Gson.
     */
    fun createSettingsRepository(sharedPreferences: SharedPreferences): AccountRepository {
        return AccountRepository(createOptionStore(), createPreferenceStore(sharedPreferences), provideGson())
    }

    /**
     * Pairs a new local asset data source with a remote AssetBeldeTraRepository on the shared
     * service, and exposes the pair as MaintenanceFormRemoteApi.
     */
    fun createSyncRepository(): MaintenanceFormRemoteApi {
        return DefaultAssetBeldeTraRepository(
            DefaultAssetBeldeTraLocalDataSource(),
            AssetBeldeTraRepository(provideHttpRequester())
        )
    }

    private fun createRemoteSource(): AssetHistoryRepositoryImpl {
        return AssetHistoryRepositoryImpl(provideHttpRequester())
    }

    /**
     * Builds an AssetHistoryRepository over a new AssetHistoryRepositoryImpl that uses the shared
     * service.
     */
    fun createLoginRepository(): AssetHistoryRepository {
        return AssetHistoryRepository(createRemoteSource())
    }

    private fun createFileRepository(): PendingTicketRepository {
        return PendingTicketRepository(provideHttpRequester())
    }

    /**
     * Wraps a new PendingTicketRepository on the shared service in PendingTicketRepository2,
     * exposed as PendingTicketApi.
     */
    fun createCacheStore(): PendingTicketApi {
        return PendingTicketRepository2(createFileRepository())
    }

    /**
     * AssetOfflineDataProvider is built with no dependencies passed in.
     */
    @JvmStatic
    fun createLocalStore(): AssetOfflineDataApi {
        return AssetOfflineDataProvider()
    }

    @JvmStatic
    fun createHttpDataSource(): FormFieldDataSource {
        return DefaultUpdateCenterDataSource(provideHttpRequester())
    }

    @JvmStatic
    fun createCachedHttpSource(): UpdateCenterRepository {
        // Chains createHttpDataSource, so every call makes a new DefaultUpdateCenterDataSource and
        // a new UpdateCenterRepositoryImpl.
        return UpdateCenterRepositoryImpl(createHttpDataSource())
    }

    @JvmStatic
    fun createRemoteDataSource(): AssetRelocationDocumentConfigSource {
        return WarehouseFormRepository(provideHttpRequester())
    }

    @JvmStatic
    fun createRepository(): WarehouseFormSource {
        // Wraps a new WarehouseFormRepository in WarehouseFormRepository2, exposed as
        // WarehouseFormSource.
        return WarehouseFormRepository2(createRemoteDataSource())
    }

    /**
     * Passes a new plain Gson() rather than the shared one, so the adapters from buildGson are not
     * registered on it; this source also needs the Application context.
     */
    @JvmStatic
    fun createDataSource(appContext: Application): CommandCenterDataSource {
        return CommandCenterDataSourceImpl(provideHttpRequester(), appContext, Gson())
    }

    fun createLocalDataSource(): FpbgDocumentLoader {
        return FpbgRepository(getHttpRequester())
    }

    fun createCachedDataSource(): FpbgDocumentFetcher {
        // Wraps a new FpbgRepository, built on the shared service, in FpbgRepository2.
        return FpbgRepository2(createLocalDataSource())
    }

    @JvmStatic
    fun createAppDataSource(appContext: Application): DispatchApi {
        // Like createDataSource, this takes the Application and a new plain Gson() instead of the
        // shared instance.
        return TicketDispatchDataSourceImpl(provideHttpRequester(), appContext, Gson())
    }
}
