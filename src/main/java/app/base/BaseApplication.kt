/*
 * Sets up process-wide services when the Android application starts, and keeps crash-report custom
 * keys and the user id in step with session events. onCreate runs in a fixed order: it stores this
 * instance as the static hostLifecycleOwner, calls the onInit hook, configures the crash screen
 * and Firebase, opens Realm with its schema migration, then runs DependencyProvider,
 * ActivationHolder and AppInitializer. Each session callback passes a key-building function to
 * updateUserCustomKeys, which hands it and the lazily created Crashlytics instance to
 * applyCrashKeys. serviceLocator can only be written through updateServiceLocator, which holds
 * lock while it writes.
 */
package app.base

import android.app.Application
import api.json.SessionHolder
import com.google.firebase.FirebaseApp as FirebaseInit
import app.maintenance.DependencyProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crashkeys.CrashKeyBuilder
import crashkeys.applyCrashKeys
import id.mit.ineom.m.android.AppInitializer
import id.mit.ineom.m.android.BugDialog
import id.mit.ineom.m.android.db.LegacyRealmModule
import id.mit.ineom.m.android.db.migration.SchemaMigration
import id.mit.ineom.android.obj.ShareActions
import id.mit.ineom.android.obj.UserProfile2
import id.mit.ineom.mobile.android.util.ActivationHolder
import io.realm.Realm
import io.realm.RealmConfiguration

abstract class BaseApplication : Application(), UserSessionListener {

    private val lock = Any()

    /**
     * Lazy so that FirebaseCrashlytics.getInstance runs on first use. Here that is
     * setBuildVariant, which runs after FirebaseInit.initializeApp in initLogging.
     */
    private val crashlyticsLazy = lazy { createCrashlytics() }

    override fun onCreate() {
        super.onCreate()
        // Set before any other setup step, so the static accessors already return this instance
        // while the rest of onCreate runs.
        hostLifecycleOwner = this
        onInit()
        // Crash-screen and Firebase setup come before Realm and the other initializers.
        initServices()
        initRealm()
        DependencyProvider.init(this)

        // Every new process starts with the activation flag cleared.
        ActivationHolder.setActive(false)

        AppInitializer.initialize(applicationContext as Application)
    }

    open fun onInit() {}

    override fun onRoleChanged() {
        // Role keys are read again from SessionHolder inside setRoleKeys, not passed in.
        updateUserCustomKeys(::setRoleKeys)
    }

    override fun onLogout() {
        updateUserCustomKeys(::clearUserKeys)
        // The user id is overwritten with "-", so later reports do not carry the previous user's
        // name.
        getCrashlytics().setUserId("-")
    }

    override fun onLoggedIn() {
        // With no current user, neither the keys nor the user id are changed.
        val user = SessionHolder.getCurrentUser() ?: return

        updateUserCustomKeys { builder ->
            setLoggedInRoleKeys(
                user,
                builder
            )
        }

        getCrashlytics().setUserId(user.userName)
    }

    override fun onLogin() {
        // Writes the same keys as onLoggedIn, through setRoleAndLoginKeys.
        val user = SessionHolder.getCurrentUser() ?: return

        updateUserCustomKeys { builder ->
            setRoleAndLoginKeys(
                user,
                builder
            )
        }

        getCrashlytics().setUserId(user.userName)
    }

    var serviceLocator: ShareActions? = null
        private set

    /**
     * Writes are serialized on lock; the getter reads the field without taking it.
     */
    fun updateServiceLocator(legacyServiceLocator: ShareActions) {
        synchronized(lock) {
            serviceLocator = legacyServiceLocator
        }
    }

    /**
     * The variant value is a fixed string, written once during startup.
     */
    private fun setBuildVariant() =
        getCrashlytics().setCustomKey(
            "build_variant",
            "niceProdRelease"
        )

    private fun getCrashlytics(
        ): FirebaseCrashlytics =
        crashlyticsLazy.value

    /**
     * Every custom-key change goes through this method, so all of them use the same lazily created
     * Crashlytics instance.
     */
    private fun updateUserCustomKeys(keyBuilder: (CrashKeyBuilder) -> Unit) =
        applyCrashKeys(
            getCrashlytics(
            ),
            keyBuilder
        )

    private fun initServices() {
        initBugReporting()
        initLogging()
    }

    private fun initLogging() {
        FirebaseInit.initializeApp(this)
        setBuildVariant()
    }

    private fun initRealm() {
        Realm.init(this)

        // The schema version and the migration both come from SchemaMigration, and the model set
        // comes from LegacyRealmModule.
        val config = RealmConfiguration.Builder()
            .i(SchemaMigration.REALM_VERSION)
            .g(SchemaMigration())
            .b(true)
            .c(true)
            .h(LegacyRealmModule())
            .d()

        // The built configuration is passed on only after Realm.init has run with this context.
        Realm.g1(config)
    }

    /**
     * Uncaught crashes open BugDialog, with no error details and no restart button. A crash within
     * 2000 ms of the previous one does not show the error screen again.
     */
    private fun initBugReporting() {
        cat.ereza.customactivityoncrash.config
            .CaocConfig
            .Builder
            .create()
            .backgroundMode(0)
            .enabled(true)
            .showErrorDetails(false)
            .showRestartButton(false)
            .logErrorOnRestart(false)
            .minTimeBetweenCrashesMs(2000)
            .errorActivity(BugDialog::class.java)
            .apply()
    }

    companion object {
        /**
         * Volatile makes the write in onCreate visible to other threads. Reading it before
         * onCreate has run throws UninitializedPropertyAccessException.
         */
        @Volatile
        @JvmStatic
        protected lateinit var hostLifecycleOwner: UserSessionListener
            private set

        private fun createCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

        private fun setRoleKeys(builder: CrashKeyBuilder) {
            // Does nothing when there is no current user, so the old role keys stay in place.
            SessionHolder.getCurrentUser()?.let { user ->
                builder.setKey("role_id", user.roleId)
                builder.setValue("role_name", user.userSelectedRoleName)
            }
        }

        private fun setLoggedInRoleKeys(user: UserProfile2, builder: CrashKeyBuilder) {
            builder.setKey("role_id", user.roleId)
            builder.setValue(
                "role_name",
                user.userSelectedRoleName
            )
            // Marks the report as logged in, together with the role keys.
            builder.setFlag("is_logged_in", true)
        }

        private fun setRoleAndLoginKeys(user: UserProfile2, builder: CrashKeyBuilder) {
            builder.setKey("role_id", user.roleId)
            builder.setValue(
                "role_name",
                user.userSelectedRoleName
            )
            builder.setFlag("is_logged_in", true)
        }

        private fun clearUserKeys(builder: CrashKeyBuilder) {
            // role_id is cleared with setValue and "-" rather than setKey.
            builder.setValue("role_id", "-")
            builder.setValue("role_name", "-")
            builder.setFlag("is_logged_in", false)
        }
    }
}
