/*
 * Declares the eight source getters the maintenance code asks for, and a companion that itself
 * implements them by forwarding every call to a delegate. `init` must run first: it opens a Realm
 * and builds a RealmServiceFactory as the delegate, and any getter called before that throws
 * IllegalStateException. The companion also keeps a registry of AssetSource objects keyed by
 * activity type code, which is independent of the delegate.
 */
package app.maintenance

import android.app.Application
import app.asset.data.AssetDataSource
import app.asset.data.AssetRepository
import app.asset.data.EtsaTicketDataSource
import app.asset.data.PhysicalGroupRepository
import app.asset.data.RelatedActivityTimelineSource
import app.asset.data.RemoteFormDataSource
import app.asset.data.ResourceOptionSource
import asset.ui.AssetSource
import app.form3.FormState
import app.form3.FormState2
import app.maintenance2.FieldValueDataSource
import api.json.ServiceLocator
import id.mit.ineom.m.android.db.helper.RealmHelper

interface DependencyProvider {
    fun getStorage(): ResourceOptionSource

    fun getRemoteApi(): PhysicalGroupRepository

    fun getSessionStore(): AssetDataSource

    fun getSyncQueue(): RelatedActivityTimelineSource

    fun getFormRepository(): RemoteFormDataSource

    fun getJobScheduler(): EtsaTicketDataSource

    fun getCacheStore(): FieldValueDataSource<FormState, FormState2>

    /**
     * Only this getter may return null, so callers must handle a missing counter store.
     */
    fun getCounterStore(): AssetRepository?

    @Suppress("UNUSED")
    companion object DependencyInjection : DependencyProvider {
        private lateinit var application: Application
        // Stays null while nothing is registered; it is created as a LinkedHashMap on the first
        // registration and reset to null when the last entry is removed.
        private var providers: MutableMap<String, AssetSource>? = null
        private var delegate: DependencyProvider? = null

        fun init(app: Application) {
            application = app
            // Calling `init` again replaces the delegate with one built on a freshly opened Realm.
            val realm = RealmHelper(app).realm
            delegate = RealmServiceFactory(realm, app, ServiceLocator.provideHttpRequester())
        }

        // Every forwarding override below reads the delegate through this getter, so a missing
        // `init` fails loudly at the first call.
        private val delegateV: DependencyProvider
            get() = delegate ?: throw IllegalStateException(
                    "`DependencyInjection.delegate` is not ready yet (null). Please " +
                            "assign `DependencyInjection.delegate`."
            )

        // Returns null both when the registry has never been created and when the code has no
        // entry.
        fun getProvider(actTypeCode: String): AssetSource? = providers?.get(actTypeCode)

        /**
         * A null [provider] unregisters the one stored under [actTypeCode].
         */
        fun registerProvider(actTypeCode: String, provider: AssetSource?) {
            // A non-null provider overwrites any existing entry for the same code; for example,
            // registering "A" twice keeps only the second, and then registering "A" with null
            // empties the map and sets `providers` back to null.
            provider?.run {
                val a = providers ?: (LinkedHashMap<String, AssetSource>())
                        .also { providers = it }
                a[actTypeCode] = this
            } ?: run {
                providers?.remove(actTypeCode)
                if (providers?.isEmpty() == true) providers = null
            }
        }

        override fun getRemoteApi(): PhysicalGroupRepository = delegateV.getRemoteApi()

        override fun getSessionStore(): AssetDataSource = delegateV.getSessionStore()

        override fun getSyncQueue(): RelatedActivityTimelineSource = delegateV.getSyncQueue()

        override fun getFormRepository(): RemoteFormDataSource = delegateV.getFormRepository()

        override fun getJobScheduler(): EtsaTicketDataSource = delegateV.getJobScheduler()

        override fun getCacheStore(): FieldValueDataSource<FormState, FormState2> = delegateV.getCacheStore()

        override fun getCounterStore(): AssetRepository? = delegateV.getCounterStore()
        override fun getStorage(): ResourceOptionSource = delegateV.getStorage()
    }
}
