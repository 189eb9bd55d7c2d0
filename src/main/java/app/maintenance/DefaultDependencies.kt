/*
 * Fills each DependencyProvider slot with a fixed object singleton or a shared instance, so a
 * getter that returns builds nothing per call and needs no Application or Realm setup first.
 * Nothing here is stateful; each returned source is the same object on every call.
 */
package app.maintenance

import app.asset.data.AssetDataSource
import app.asset.data.AssetRepository
import app.asset.data.DummyAssetDataSource
import app.asset.data.DummySiteDataSource
import app.asset.data.EtsaTicketDataSource
import app.asset.data.MockOsRequestProvider
import app.asset.data.NotImplementedFormDataSource
import app.asset.data.PhysicalGroupRepository
import app.asset.data.RelatedActivityTimelineSource
import app.asset.data.RemoteFormDataSource
import app.asset.data.ResourceOptionSource
import app.asset.data.StaticActivityTypeDataSource
import app.form3.FormState
import app.form3.FormState2
import app.maintenance2.FieldValueDataSource
import app.maintenance2.MaintenanceFormSource

object DefaultDependencies: DependencyProvider {
    override fun getStorage(): ResourceOptionSource {
        return DummySiteDataSource
    }

    override fun getRemoteApi(): PhysicalGroupRepository {
        TODO("Not yet implemented")
    }

    override fun getSessionStore(): AssetDataSource {
        return StaticActivityTypeDataSource
    }

    override fun getSyncQueue(): RelatedActivityTimelineSource {
        TODO("Not yet implemented")
    }

    override fun getFormRepository(): RemoteFormDataSource {
        return NotImplementedFormDataSource
    }

    override fun getJobScheduler(): EtsaTicketDataSource {
        return MockOsRequestProvider
    }

    /**
     * The cache store is the one slot read through an `instance` property rather than an object
     * declaration, so it shares whatever state MaintenanceFormSource.instance holds.
     */
    override fun getCacheStore(): FieldValueDataSource<FormState, FormState2> {
        return MaintenanceFormSource.instance
    }

    /**
     * Always non-null here, although the interface allows a null counter store.
     */
    override fun getCounterStore(): AssetRepository {
        return DummyAssetDataSource
    }
}
