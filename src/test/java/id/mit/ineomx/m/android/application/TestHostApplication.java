package id.mit.ineomx.m.android.application;

import app.di3.ContextHolder;
import backend.BackendServer;
import java.lang.reflect.Field;

/**
 * The app under Robolectric. Robolectric creates the Application again for every test in one JVM, while the
 * app's context holders may be set once per process: each new Application clears them before the real start.
 */
public class TestHostApplication extends HostApplication {
    @Override
    public void onCreate() {
        // Robolectric's spinner tells its listener again on each setSelection unless this is set; a device doesn't.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            // The backend stand-in's key is the trust store, set before the first TLS use caches the default one.
            System.setProperty("javax.net.ssl.trustStore", BackendServer.keystore().getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", BackendServer.PASSWORD);
            Field context = ContextHolder.class.getDeclaredField("context");
            context.setAccessible(true);
            for (String holder : new String[] {"app.di2.AppModule", "app.prefs2.SettingsStore", "app.setup.NetworkModule", "app.setup.ModuleInitializer"}) {
                context.set(Class.forName(holder).getField("INSTANCE").get(null), null);
            }
            // The asset screens' client and its request parameters (the session among them) are cached once per
            // process as well.
            Field cached = app.util.LazyValueBase.class.getDeclaredField("cachedValue");
            cached.setAccessible(true);
            cached.set(id.mit.ineom.mobile.android.core.network.CachedParametersProvider.CachedParametersProviderFactory, null);
            cached.set(id.mit.ineom.mobile.android.core.network.DefaultNetworkDataSource.Companion, null);
            // The preferences a test handed to PrefsHelper would outlive it (with its server setting and session).
            Field preferences = api.json.PrefsHelper.class.getDeclaredField("preferences");
            preferences.setAccessible(true);
            preferences.set(null, null);
            // FileProvider keeps each authority's roots once per process: those of the test that first asked.
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            // The Realm stand-in tells every watched Realm of its store after a commit: forget the screens of earlier
            // tests, whose listeners would touch their views in this test.
            Field watched = io.realm.Realm.class.getDeclaredField("WATCHED");
            watched.setAccessible(true);
            synchronized (watched.get(null)) { ((java.util.List<?>) watched.get(null)).clear(); }
        } catch (ReflectiveOperationException | java.io.IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
