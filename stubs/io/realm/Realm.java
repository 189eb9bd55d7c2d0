// Stand-in for Realm's io.realm.Realm: the app's database, over an in-memory store per configuration (Realm's
// own package loads an Android-only native library). Members carry the names the app and the proxies call.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

public class Realm extends BaseRealm {
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private static final Map<String, OsSharedRealm> STORES = new HashMap<>();
    private static final Map<String, RealmSchema> SCHEMAS = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    Realm(RealmConfiguration configuration, OsSharedRealm sharedRealm, RealmSchema schema) {
        super(configuration, sharedRealm, schema);
    }

    public static synchronized void init(Context context) {
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
        getInstance(configuration).close();
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() { return defaultConfiguration; }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return getInstance(defaultConfiguration);
    }

    /** Opens the store of the configuration; a new store gets the tables of every model class of the module, an
     *  older one is migrated and then given the tables and columns of the module that it still lacks. */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        String path = configuration.getPath();
        OsSharedRealm store = STORES.get(path);
        RealmProxyMediator mediator = configuration.getSchemaMediator();
        List<OsObjectSchemaInfo> infos = new ArrayList<>();
        for (Class<? extends RealmModel> c : mediator.getModelClasses()) infos.add(mediator.getExpectedObjectSchemaInfo(c));
        if (store == null) {
            store = new OsSharedRealm();
            for (OsObjectSchemaInfo info : infos) store.createTable(info);
            store.setSchemaVersion(configuration.getSchemaVersion());
            STORES.put(path, store);
            SCHEMAS.put(path, new RealmSchema(store, mediator, new OsSchemaInfo(infos)));
        } else if (store.getSchemaVersion() < configuration.getSchemaVersion()) {
            if (configuration.getMigration() == null) throw new IllegalStateException("Migration is required.");
            DynamicRealm dynamic = new DynamicRealm(configuration, store, new RealmSchema(store, mediator, new OsSchemaInfo(infos)));
            dynamic.beginTransaction();
            configuration.getMigration().migrate(dynamic, store.getSchemaVersion(), configuration.getSchemaVersion());
            for (OsObjectSchemaInfo info : infos) {
                if (!store.hasTable(Table.getTableNameForClass(info.getClassName()))) store.createTable(info);
                Table t = store.getTable(Table.getTableNameForClass(info.getClassName()));
                for (int i = 0; i < info.size(); i++) if (!t.getSchemaInfo().has(info.property(i).name)) t.addColumn(info.property(i));
            }
            store.setSchemaVersion(configuration.getSchemaVersion());
            dynamic.commitTransaction();
            SCHEMAS.put(path, new RealmSchema(store, mediator, new OsSchemaInfo(infos)));
        }
        return new Realm(configuration, store, SCHEMAS.get(path));
    }

    /** The store of the configuration for a DynamicRealm; a new one starts with no classes. */
    static synchronized DynamicRealm openDynamic(RealmConfiguration configuration) {
        String path = configuration.getPath();
        OsSharedRealm store = STORES.get(path);
        RealmProxyMediator mediator = configuration.getSchemaMediator();
        if (store == null) {
            store = new OsSharedRealm();
            store.setSchemaVersion(configuration.getSchemaVersion());
            STORES.put(path, store);
            SCHEMAS.put(path, new RealmSchema(store, mediator, new OsSchemaInfo(new ArrayList<>())));
        }
        return new DynamicRealm(configuration, store, new RealmSchema(store, mediator, new OsSchemaInfo(new ArrayList<>())));
    }

    /** The store lives in memory and has nothing to compact: always succeeds. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        return true;
    }

    /** Drops the store of the configuration; the Realm must be closed. */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        SCHEMAS.remove(configuration.getPath());
        return STORES.remove(configuration.getPath()) != null;
    }

    private static final List<Realm> WATCHED = new ArrayList<>();
    private final Map<RealmChangeListener<Realm>, Handler> changeListeners = new LinkedHashMap<>();
    private final Set<RealmChangeListener<Realm>> pending = new HashSet<>();

    /** As Realm: the listener is told on the looper of the thread that added it, after each commit on this Realm's
     *  store (commits made before it runs are told once), until it is removed or the Realm is closed. */
    public void addChangeListener(RealmChangeListener<Realm> listener) {
        if (Looper.myLooper() == null) throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        synchronized (changeListeners) { changeListeners.put(listener, new Handler(Looper.myLooper())); }
        synchronized (WATCHED) { if (!WATCHED.contains(this)) WATCHED.add(this); }
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) { synchronized (changeListeners) { changeListeners.remove(listener); } }

    @Override
    public void commitTransaction() {
        super.commitTransaction();
        List<Realm> watched;
        synchronized (WATCHED) { WATCHED.removeIf(BaseRealm::isClosed); watched = new ArrayList<>(WATCHED); }
        for (Realm r : watched) {
            if (r.getSharedRealm() != getSharedRealm()) continue;
            synchronized (r.changeListeners) {
                for (Map.Entry<RealmChangeListener<Realm>, Handler> e : r.changeListeners.entrySet()) {
                    if (r.pending.add(e.getKey())) e.getValue().post(() -> r.tell(e.getKey()));
                }
            }
        }
    }

    private void tell(RealmChangeListener<Realm> listener) {
        boolean listening;
        synchronized (changeListeners) { pending.remove(listener); listening = changeListeners.containsKey(listener); }
        if (listening && !isClosed()) listener.onChange(this);
    }

    /** The store lives in memory and has no file format, so the copy is an empty file at the destination; like
     *  Realm's, it refuses a destination that already exists. */
    public void writeCopyTo(java.io.File destination) {
        if (destination.exists()) throw new IllegalArgumentException("The destination file already exists: " + destination);
        try {
            if (destination.getParentFile() != null) destination.getParentFile().mkdirs();
            destination.createNewFile();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private RealmProxyMediator mediator() { return configuration.getSchemaMediator(); }

    public Table getTable(Class<? extends RealmModel> clazz) { return schema.getTable(clazz); }

    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = getTable(clazz);
        long key = OsObject.createRowWithPrimaryKey(table, table.getSchemaInfo().primaryKeyIndex(), primaryKeyValue);
        return get(clazz, key, acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = getTable(clazz);
        if (table.getSchemaInfo().primaryKeyIndex() >= 0) {
            throw new io.realm.exceptions.RealmException("'" + table.getClassName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        return get(clazz, OsObject.createRow(table), acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        return createObjectInternal(clazz, true, java.util.Collections.emptyList());
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        return createObjectInternal(clazz, primaryKeyValue, true, java.util.Collections.emptyList());
    }

    private <E extends RealmModel> E copy(E object, boolean update, ImportFlag... flags) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        checkIfValid();
        return mediator().copyOrUpdate(this, object, update, new IdentityHashMap<>(), flags.length == 0 ? EnumSet.noneOf(ImportFlag.class) : EnumSet.copyOf(Arrays.asList(flags)));
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) { return copy(object, false, flags); }
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) { return copy(object, true, flags); }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(copy(o, false, flags));
        return out;
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(copy(o, true, flags));
        return out;
    }

    public void insert(RealmModel object) { checkIfValid(); mediator().insert(this, object, new IdentityHashMap<>()); }
    public void insertOrUpdate(RealmModel object) { checkIfValid(); mediator().insertOrUpdate(this, object, new IdentityHashMap<>()); }

    public void insert(Collection<? extends RealmModel> objects) {
        Map<RealmModel, Long> cache = new IdentityHashMap<>();
        for (RealmModel o : objects) mediator().insert(this, o, cache);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        Map<RealmModel, Long> cache = new IdentityHashMap<>();
        for (RealmModel o : objects) mediator().insertOrUpdate(this, o, cache);
    }

    public <E extends RealmModel> E copyFromRealm(E object) { return copyFromRealm(object, Integer.MAX_VALUE); }

    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        if (!RealmObject.isValid(object)) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        return mediator().createDetachedCopy(object, maxDepth, new HashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new HashMap<>();
        for (E o : objects) out.add(mediator().createDetachedCopy(o, Integer.MAX_VALUE, cache));
        return out;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        Table table = getTable(clazz);
        for (long key : table.keys()) table.moveLastOver(key);
    }

    public void deleteAll() {
        for (Class<? extends RealmModel> c : mediator().getModelClasses()) delete(c);
    }

    /** Runs the transaction, committing it, or cancelling it and rethrowing when it fails. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    /** Runs the transaction on a Realm of its own (on this thread: there is no background looper). */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        try (Realm bgRealm = getInstance(configuration)) {
            bgRealm.executeTransaction(transaction);
        } catch (Throwable e) {
            if (onError == null) throw e;
            onError.onError(e);
            return;
        }
        if (onSuccess != null) onSuccess.onSuccess();
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) { executeTransactionAsync(transaction, onSuccess, null); }
    public void executeTransactionAsync(Transaction transaction) { executeTransactionAsync(transaction, null, null); }

    public static void g1(RealmConfiguration configuration) { setDefaultConfiguration(configuration); }
    public static Realm L0() { return getDefaultInstance(); }
    public static boolean o(RealmConfiguration configuration) { return deleteRealm(configuration); }
    public RealmConfiguration u() { return getConfiguration(); }
    public void l() { commitTransaction(); }
    public Table R0(Class<? extends RealmModel> clazz) { return getTable(clazz); }
    public <E extends RealmModel> E p0(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) { return createObjectInternal(clazz, primaryKeyValue, acceptDefaultValue, excludeFields); }
    public <E extends RealmModel> E t0(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) { return createObjectInternal(clazz, acceptDefaultValue, excludeFields); }
    public <E extends RealmModel> E f0(Class<E> clazz) { return createObject(clazz); }
    public <E extends RealmModel> E i0(Class<E> clazz, Object primaryKeyValue) { return createObject(clazz, primaryKeyValue); }
    public <E extends RealmModel> E W(E object, ImportFlag... flags) { return copyToRealm(object, flags); }
    public <E extends RealmModel> E X(E object, ImportFlag... flags) { return copyToRealmOrUpdate(object, flags); }
    public <E extends RealmModel> E L(E object) { return copyFromRealm(object); }
    public <E extends RealmModel> List<E> O(Iterable<E> objects) { return copyFromRealm(objects); }
    public void Y0(RealmModel object) { insert(object); }
    public void a1(RealmModel object) { insertOrUpdate(object); }
    public void d1(Collection<? extends RealmModel> objects) { insertOrUpdate(objects); }
    public void v0(Transaction transaction) { executeTransaction(transaction); }
    public void w0(Transaction transaction) { executeTransaction(transaction); }
    public void F0(Transaction transaction, Transaction.OnSuccess onSuccess) { executeTransactionAsync(transaction, onSuccess); }
    public void G0(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) { executeTransactionAsync(transaction, onSuccess, onError); }
    public <E extends RealmModel> RealmQuery<E> h1(Class<E> clazz) { return where(clazz); }
    public void C(RealmChangeListener<Realm> listener) { addChangeListener(listener); }
}
