// Stand-in for Realm's io.realm.BaseRealm: a Realm instance over the in-memory store of its configuration,
// with the members the generated proxies call, under the names they call.
package io.realm;

import java.io.Closeable;
import java.util.List;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;
import io.realm.internal.Table;

public abstract class BaseRealm implements Closeable {
    /** Realm, row and column info handed to a proxy while it is constructed. */
    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() { return realm; }
        public Row getRow() { return row; }
        public ColumnInfo getColumnInfo() { return columnInfo; }
        public boolean getAcceptDefaultValue() { return acceptDefaultValue; }
        public List<String> getExcludeFields() { return excludeFields; }
        public List<String> getExcludedFields() { return excludeFields; }
        public void clear() { set(null, null, null, false, null); }

        public void g(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
        }

        public void a() { clear(); }
        public boolean b() { return getAcceptDefaultValue(); }
        public ColumnInfo c() { return getColumnInfo(); }
        public List<String> d() { return getExcludeFields(); }
        public BaseRealm e() { return getRealm(); }
        public Row f() { return getRow(); }
    }

    public static final ThreadLocal<RealmObjectContext> D = ThreadLocal.withInitial(RealmObjectContext::new);
    public static final ThreadLocal<RealmObjectContext> objectContext = D;

    public final long c;
    public final long threadId;
    public final OsSharedRealm x;
    public final OsSharedRealm sharedRealm;
    final RealmConfiguration configuration;
    final RealmConfiguration v;
    final RealmSchema schema;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm, RealmSchema schema) {
        this.configuration = this.v = configuration;
        this.c = this.threadId = Thread.currentThread().getId();
        this.x = this.sharedRealm = sharedRealm;
        this.schema = schema;
    }

    public String getPath() { return configuration.getPath(); }
    public RealmConfiguration getConfiguration() { return configuration; }
    public long getVersion() { return sharedRealm.getSchemaVersion(); }
    public OsSharedRealm getSharedRealm() { return sharedRealm; }
    public RealmSchema getSchema() { return schema; }
    public boolean isFrozen() { return false; }
    public boolean isClosed() { return closed; }
    public boolean isInTransaction() { return sharedRealm.isInTransaction(); }

    public void checkIfValid() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    public void beginTransaction() { checkIfValid(); sharedRealm.beginTransaction(); }
    public void commitTransaction() { checkIfValid(); sharedRealm.commitTransaction(); }
    public void cancelTransaction() { checkIfValid(); sharedRealm.cancelTransaction(); }
    /** Every instance here reads the one in-memory store, so it is always at the latest version. */
    public void refresh() { checkIfValid(); }

    @Override
    public void close() {
        if (isInTransaction()) cancelTransaction();
        closed = true;
    }

    /** The managed object of the given class at an object key. */
    public <E extends RealmModel> E get(Class<E> clazz, long key, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = schema.getTable(clazz);
        Row row = table.getUncheckedRow(key);
        return configuration.getSchemaMediator().newInstance(clazz, this, row, schema.getColumnInfo(clazz), acceptDefaultValue, excludeFields);
    }

    /** The object at a key: a DynamicRealmObject when asked for one, else the managed proxy of the class. */
    @SuppressWarnings("unchecked")
    <E> E objectAt(Class<E> clazz, Table table, long key) {
        if (clazz == DynamicRealmObject.class) return (E) new DynamicRealmObject(this, table.getUncheckedRow(key));
        return (E) get((Class<? extends RealmModel>) clazz, key, false, java.util.Collections.emptyList());
    }

    public void h() { checkIfValid(); }
    public RealmSchema v() { return getSchema(); }
    public boolean y() { return isFrozen(); }

    public <E extends RealmModel> E r(Class<E> clazz, long key, boolean acceptDefaultValue, List<String> excludeFields) {
        return get(clazz, key, acceptDefaultValue, excludeFields);
    }
}
