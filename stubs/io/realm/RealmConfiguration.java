// Stand-in for Realm's io.realm.RealmConfiguration: schema version, migration and module of a Realm; each
// configuration has its own in-memory store, keyed by its path.
package io.realm;

import io.realm.internal.RealmProxyMediator;
import io.realm.exceptions.RealmException;

public class RealmConfiguration {
    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final RealmProxyMediator mediator;

    RealmConfiguration(Builder b) {
        this.name = b.name;
        this.schemaVersion = b.schemaVersion;
        this.migration = b.migration;
        try {
            java.lang.reflect.Constructor<?> c = Class.forName("io.realm." + b.module.getClass().getSimpleName() + "Mediator").getDeclaredConstructor();
            c.setAccessible(true);
            this.mediator = (RealmProxyMediator) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not find the mediator of " + b.module.getClass().getName(), e);
        }
    }

    public String getPath() { return "/memory/" + name; }
    public String getRealmFileName() { return name; }
    public long getSchemaVersion() { return schemaVersion; }
    public RealmMigration getMigration() { return migration; }
    public RealmProxyMediator getSchemaMediator() { return mediator; }
    public RealmProxyMediator o() { return getSchemaMediator(); }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private Object module;
        private boolean allowWritesOnUiThread;
        private boolean allowQueriesOnUiThread;

        public Builder() {
        }

        public Builder name(String name) { this.name = name; return this; }
        public Builder schemaVersion(long version) { this.schemaVersion = version; return this; }
        public Builder migration(RealmMigration migration) { this.migration = migration; return this; }
        public Builder modules(Object module) { this.module = module; return this; }
        public Builder allowWritesOnUiThread(boolean allow) { this.allowWritesOnUiThread = allow; return this; }
        public Builder allowQueriesOnUiThread(boolean allow) { this.allowQueriesOnUiThread = allow; return this; }
        public RealmConfiguration build() {
            if (module == null) throw new IllegalStateException("A module is required.");
            return new RealmConfiguration(this);
        }

        public Builder i(long version) { return schemaVersion(version); }
        public Builder i(int version) { return schemaVersion(version); }
        public Builder g(RealmMigration migration) { return migration(migration); }
        public Builder b(boolean allow) { return allowQueriesOnUiThread(allow); }
        public Builder c(boolean allow) { return allowWritesOnUiThread(allow); }
        public Builder h(Object module) { return modules(module); }
        public RealmConfiguration d() { return build(); }
    }
}
