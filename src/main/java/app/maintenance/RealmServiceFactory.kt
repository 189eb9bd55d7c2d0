/*
 * Supplies data sources for the DependencyProvider interface. It builds each one from the Context,
 * the Realm or the HTTP service passed in. Getters not overridden here fall through to
 * DefaultDependencies through Kotlin class delegation. The return types differ from what some
 * getter names suggest, so callers depend on the declared type, not on the name.
 */
package app.maintenance

import android.content.Context
import api.json.HttpRequestService
import app.asset.data.AssetDataSource
import app.asset.data.AssetRepository
import app.asset.data.EtsaDataSourceImpl
import app.asset.data.EtsaTicketDataSource
import app.asset.data.PhysicalGroupRepository
import app.asset.data.RealmRmAssetDataSource
import app.asset.data.RelatedActivityRepository
import app.asset.data.RelatedActivityTimelineSource
import app.asset.data.WelvoLixRemoteAssetDataSourceImpl
import app.asset.data.RemoteFormDataSource
import app.asset.data.RemoteFormDataSourceImpl
import app.asset.data.ResourceManagementDataSourceImpl
import app.asset.data.ResourceOptionSource
import app.asset.data.SiteDataSourceImpl
import app.form3.MaintenanceForm
import app.form3.ValidationForm
import app.maintenance2.FieldValueDataSource
import app.maintenance2.MaintenanceRealmFormDataSource
import io.realm.Realm

/**
 * Every override constructs a new object on each call. Nothing is cached, so two calls give two
 * separate instances.
 */
class RealmServiceFactory(private val realm: Realm, private val context: Context, private val appService: HttpRequestService) : DependencyProvider by DefaultDependencies {
    override fun getStorage(): ResourceOptionSource = SiteDataSourceImpl(context)

    override fun getRemoteApi(): PhysicalGroupRepository = WelvoLixRemoteAssetDataSourceImpl(context)

    override fun getSessionStore(): AssetDataSource = ResourceManagementDataSourceImpl(context)

    /**
     * getSyncQueue is the only getter that uses appService.
     */
    override fun getSyncQueue(): RelatedActivityTimelineSource = RelatedActivityRepository(appService)

    override fun getFormRepository(): RemoteFormDataSource = RemoteFormDataSourceImpl(context)

    /**
     * These three receive the factory's Realm instance. Realm instances are confined to the thread
     * that opened them, so the objects returned here are tied to it.
     */
    override fun getJobScheduler(): EtsaTicketDataSource = EtsaDataSourceImpl(context, realm)

    override fun getCacheStore(): FieldValueDataSource<MaintenanceForm, ValidationForm> = MaintenanceRealmFormDataSource(realm)

    override fun getCounterStore(): AssetRepository = RealmRmAssetDataSource(realm)
}
