package io.realm;

import id.mit.ineom.m.android.db.Notification;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every getter and setter works on the row held by proxyState, addressing columns through the
 * indices in columnInfo.
 */
public class NotificationRealmProxy extends Notification
        implements RealmObjectProxy, id_mit_ineom_m_android_db_NotificationRealmProxyInterface {

    /**
     * Holds the column index of each Notification field, looked up by name in the schema. The 8
     * passed to super must equal the number of lookups below. A new field needs an index here, a
     * line in c, and an entry in createExpectedObjectSchemaInfo.
     */
    static final class a_2 extends ColumnInfo {
        long idColIndex;
        long typeColIndex;
        long keyColIndex;
        long timezoneColIndex;
        long titleColIndex;
        long contentColIndex;
        long timeColIndex;
        long readColIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Notification");
            this.idColIndex = b("id", "id", objectSchemaInfo);
            this.typeColIndex = b("type", "type", objectSchemaInfo);
            this.keyColIndex = b("key", "key", objectSchemaInfo);
            this.timezoneColIndex = b("timezone", "timezone", objectSchemaInfo);
            this.titleColIndex = b("title", "title", objectSchemaInfo);
            this.contentColIndex = b("content", "content", objectSchemaInfo);
            this.timeColIndex = b("time", "time", objectSchemaInfo);
            this.readColIndex = b("read", "read", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idColIndex = src.idColIndex;
            dst.typeColIndex = src.typeColIndex;
            dst.keyColIndex = src.keyColIndex;
            dst.timezoneColIndex = src.timezoneColIndex;
            dst.titleColIndex = src.titleColIndex;
            dst.contentColIndex = src.contentColIndex;
            dst.timeColIndex = src.timeColIndex;
            dst.readColIndex = src.readColIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo always returns this same
     * instance.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    private a_2 columnInfo;
    private ProxyState<Notification> proxyState;

    /**
     * proxyState has to be set already when this line runs, and Y5 is the only method here that
     * assigns it. While it is still null, p() throws NullPointerException.
     */
    NotificationRealmProxy() {
        proxyState.p();
    }

    /**
     * Runs at most once per instance: a second call returns early and keeps the first state.
     * columnInfo and the ProxyState parts come from the context returned by BaseRealm.D.get(). The
     * callers in this class prepare that context with objectContext.g(...) just before new NotificationRealmProxy()
     * and call a() just after.
     */
    @Override
    public void Y5() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        columnInfo = (a_2) context.c();
        proxyState = new ProxyState<Notification>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * l0 returns a long and (int) keeps only its low 32 bits: a stored 4294967297 would read back
     * as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.idColIndex);
    }

    /**
     * Returns quietly only when proxyState.i() is true. Otherwise it always throws after
     * proxyState.f().h(), so id cannot be changed through a proxy.
     */
    public void realmSet$id(int value) {
        if (proxyState.i()) {
            return;
        }
        proxyState.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    public String realmGet$type() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.typeColIndex);
    }

    /**
     * There are two write paths. When proxyState.i() is true, the write goes through the row's
     * table and is dropped entirely if d() is false. Otherwise it goes through the row itself
     * after proxyState.f().h(). Because this column accepts null, null gets its own call in both
     * paths. The other string setters follow the same pattern.
     */
    public void realmSet$type(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.typeColIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.typeColIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.typeColIndex);
            return;
        }
        proxyState.g().e(columnInfo.typeColIndex, value);
    }

    public String realmGet$key() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.keyColIndex);
    }

    public void realmSet$key(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.keyColIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.keyColIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.keyColIndex);
            return;
        }
        proxyState.g().e(columnInfo.keyColIndex, value);
    }

    public String realmGet$timezone() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.timezoneColIndex);
    }

    public void realmSet$timezone(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.timezoneColIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.timezoneColIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.timezoneColIndex);
            return;
        }
        proxyState.g().e(columnInfo.timezoneColIndex, value);
    }

    public String realmGet$title() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.titleColIndex);
    }

    public void realmSet$title(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.titleColIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.titleColIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.titleColIndex);
            return;
        }
        proxyState.g().e(columnInfo.titleColIndex, value);
    }

    public String realmGet$content() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.contentColIndex);
    }

    public void realmSet$content(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.contentColIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.contentColIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.contentColIndex);
            return;
        }
        proxyState.g().e(columnInfo.contentColIndex, value);
    }

    public long realmGet$time() {
        proxyState.f().h();
        return (long) proxyState.g().l0(columnInfo.timeColIndex);
    }

    /**
     * time and read are required columns, so their setters have no null branch.
     */
    public void realmSet$time(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.timeColIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().p(columnInfo.timeColIndex, value);
    }

    public boolean realmGet$read() {
        proxyState.f().h();
        return (boolean) proxyState.g().j0(columnInfo.readColIndex);
    }

    public void realmSet$read(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().K(columnInfo.readColIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().d0(columnInfo.readColIndex, value);
    }

    /**
     * The 8 here and in a_2 must equal the number of c(...) calls. The flags have to agree with
     * the rest of the class: id is the column looked up as primary key, the five strings accept
     * null, and time and read are the fields whose null is refused when reading JSON.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder
                = new OsObjectSchemaInfo.Builder("", "Notification", false, 8, 0);
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "type", RealmFieldType.STRING, false, false, false);
        builder.c("", "key", RealmFieldType.STRING, false, false, false);
        builder.c("", "timezone", RealmFieldType.STRING, false, false, false);
        builder.c("", "title", RealmFieldType.STRING, false, false, false);
        builder.c("", "content", RealmFieldType.STRING, false, false, false);
        builder.c("", "time", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "read", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Keys missing from json leave their fields untouched. A key present with null clears a string
     * field but throws IllegalArgumentException for time or read. The object is found or created
     * before any field is set, so such an exception comes after that step.
     */
    public static Notification createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        NotificationRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(Notification.class);
            long pkColumnIndex = ((a_2) realm.v().i(Notification.class)).idColIndex;
            long rowIndex = -1L;
            // A missing or null id leaves rowIndex at -1, so the object goes through the create
            // path below.
            if (!json.isNull("id")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                // a() sits in finally so it runs even when constructing the proxy throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(Notification.class), false, Collections.<String> emptyList());
                    obj = new NotificationRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Without an id key the call fails before anything is created. An id key holding null
            // is passed on to p0 as null.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (NotificationRealmProxy) realm.p0(Notification.class, null, true, excludeFields);
            } else {
                obj = (NotificationRealmProxy) realm.p0(Notification.class, json.getInt("id"), true, excludeFields);
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type(json.getString("type"));
            }
        }
        if (json.has("key")) {
            if (json.isNull("key")) {
                obj.realmSet$key(null);
            } else {
                obj.realmSet$key(json.getString("key"));
            }
        }
        if (json.has("timezone")) {
            if (json.isNull("timezone")) {
                obj.realmSet$timezone(null);
            } else {
                obj.realmSet$timezone(json.getString("timezone"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title(json.getString("title"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                obj.realmSet$content(null);
            } else {
                obj.realmSet$content(json.getString("content"));
            }
        }
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            }
            obj.realmSet$time(json.getLong("time"));
        }
        if (json.has("read")) {
            if (json.isNull("read")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'read' to null.");
            }
            obj.realmSet$read(json.getBoolean("read"));
        }
        return obj;
    }

    /**
     * Order matters. Y5 reads the context that g(...) prepares, so the proxy must be constructed
     * after g(...) and before a().
     */
    static NotificationRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(Notification.class), false, Collections.<String> emptyList());
        NotificationRealmProxy proxy = new NotificationRealmProxy();
        objectContext.a();
        return proxy;
    }

    @SuppressWarnings("cast")
    public static Notification copyOrUpdate(Realm realm, a_2 columnInfo, Notification object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy already attached to a Realm is never copied. One whose realm has a
        // different c is rejected, and one at the same path is returned unchanged. Frozen objects
        // and proxies at another path go on to a normal copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null) {
                final BaseRealm otherRealm = proxy.l3().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // Each source object maps to one result per shared cache, so a second visit returns the
        // first result instead of creating another row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Notification) cachedRealmObject;
        }

        Notification realmObject = null;
        boolean canUpdate = update;
        // Updating applies only when a row with the object's id already exists; otherwise this
        // falls back to copy, passing the same update flag.
        if (canUpdate) {
            Table table = realm.R0(Notification.class);
            long pkColumnIndex = columnInfo.idColIndex;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new NotificationRealmProxy();
                    // The existing proxy is cached before update runs, so later visits to the same
                    // source reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * All eight values are collected in the builder first, and the row returned by builder.o() is
     * then wrapped by newProxyFromRow. The cache maps newObject to that new proxy.
     */
    public static Notification copy(Realm realm, a_2 columnInfo, Notification newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Notification) cachedRealmObject;
        }

        Table table = realm.R0(Notification.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.idColIndex, newObject.realmGet$id());
        builder.n(columnInfo.typeColIndex, newObject.realmGet$type());
        builder.n(columnInfo.keyColIndex, newObject.realmGet$key());
        builder.n(columnInfo.timezoneColIndex, newObject.realmGet$timezone());
        builder.n(columnInfo.titleColIndex, newObject.realmGet$title());
        builder.n(columnInfo.contentColIndex, newObject.realmGet$content());
        builder.i(columnInfo.timeColIndex, newObject.realmGet$time());
        builder.a(columnInfo.readColIndex, newObject.realmGet$read());

        // Create the underlying object and cache it
        NotificationRealmProxy realmObjectCopy = newProxyFromRow(realm, builder.o());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, Notification object, Map<RealmModel, Long> cache) {
        // A non-frozen object already stored under this Realm's path is not written again; its own
        // row index is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).l3().f() != null
                && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(Notification.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Notification.class);
        long pkColumnIndex = columnInfo.idColIndex;
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        // A new row is created only when no row has this id. Otherwise the key is handed to
        // Table.T, and if that returns, the fields below are written into the existing row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.T(primaryKeyValue);
        }
        // The cache entry goes in before the field writes. The map is keyed by the source object,
        // with its row index as the value.
        cache.put(object, rowIndex);
        // Null strings are skipped, not written, so the column keeps whatever the row already
        // held. insertOrUpdate writes an explicit null instead.
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColIndex, rowIndex, realmGet$key, false);
        }
        String realmGet$timezone = object.realmGet$timezone();
        if (realmGet$timezone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timezoneColIndex, rowIndex, realmGet$timezone, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$content = object.realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentColIndex, rowIndex, realmGet$content, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeColIndex, rowIndex, object.realmGet$time(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.readColIndex, rowIndex, object.realmGet$read(), false);
        return rowIndex;
    }

    /**
     * Same rules as the single-object insert, applied per item, with one table and column lookup
     * shared by the whole run. Every item must be a Notification or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(Notification.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Notification.class);
        long pkColumnIndex = columnInfo.idColIndex;
        Notification object = null;
        while (objects.hasNext()) {
            object = (Notification) objects.next();
            // Objects already in cache are skipped, so an object that appears twice in the
            // iterator, or that a caller sharing the map has already handled, is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live object already stored under this Realm's path only has its current row index
            // recorded.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).l3().f() != null
                    && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            Integer primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColIndex, rowIndex, realmGet$type, false);
            }
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyColIndex, rowIndex, realmGet$key, false);
            }
            String realmGet$timezone = object.realmGet$timezone();
            if (realmGet$timezone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timezoneColIndex, rowIndex, realmGet$timezone, false);
            }
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColIndex, rowIndex, realmGet$title, false);
            }
            String realmGet$content = object.realmGet$content();
            if (realmGet$content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentColIndex, rowIndex, realmGet$content, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timeColIndex, rowIndex, object.realmGet$time(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.readColIndex, rowIndex, object.realmGet$read(), false);
        }
    }

    /**
     * Same entry checks as insert, but an existing row with this id is overwritten in full, nulls
     * included.
     */
    public static long insertOrUpdate(Realm realm, Notification object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).l3().f() != null
                && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(Notification.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Notification.class);
        long pkColumnIndex = columnInfo.idColIndex;
        object.realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        // An existing row with the same id is reused and overwritten; nothing else is done for a
        // duplicate key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        // Null is written explicitly so that a stale value in a reused row is cleared.
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColIndex, rowIndex, false);
        }
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColIndex, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyColIndex, rowIndex, false);
        }
        String realmGet$timezone = object.realmGet$timezone();
        if (realmGet$timezone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timezoneColIndex, rowIndex, realmGet$timezone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timezoneColIndex, rowIndex, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColIndex, rowIndex, false);
        }
        String realmGet$content = object.realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentColIndex, rowIndex, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentColIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeColIndex, rowIndex, object.realmGet$time(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.readColIndex, rowIndex, object.realmGet$read(), false);
        return rowIndex;
    }

    /**
     * Per-item form of insertOrUpdate, with the same cache skip as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(Notification.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Notification.class);
        long pkColumnIndex = columnInfo.idColIndex;
        Notification object = null;
        while (objects.hasNext()) {
            object = (Notification) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).l3().f() != null
                    && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColIndex, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColIndex, rowIndex, false);
            }
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyColIndex, rowIndex, realmGet$key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyColIndex, rowIndex, false);
            }
            String realmGet$timezone = object.realmGet$timezone();
            if (realmGet$timezone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timezoneColIndex, rowIndex, realmGet$timezone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timezoneColIndex, rowIndex, false);
            }
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColIndex, rowIndex, false);
            }
            String realmGet$content = object.realmGet$content();
            if (realmGet$content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentColIndex, rowIndex, realmGet$content, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contentColIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timeColIndex, rowIndex, object.realmGet$time(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.readColIndex, rowIndex, object.realmGet$read(), false);
        }
    }

    /**
     * Returns null past maxDepth or for null input. Each managed object gets one unmanaged
     * instance per cache. If it was first reached deeper than now, the same instance is refilled
     * and its recorded depth lowered. Example: cached at depth 3 and reached again at depth 1,
     * since 1 >= 3 fails, the instance is refilled and its depth becomes 1. A later visit at depth
     * 1 or 2 returns it as is.
     */
    public static Notification createDetachedCopy(Notification realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Notification unmanagedObject;
        if (cachedObject == null) {
            // Create a new unmanaged instance and cache it with the current depth
            unmanagedObject = new Notification();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If cached object and top level object have the same depth, just return the cached object
            if (currentDepth >= cachedObject.a) {
                //noinspection unchecked
                return (Notification) cachedObject.b;
            } else {
                // First time run into the object on current depth. Store new object, but need to set the new depth.
                unmanagedObject = (Notification) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).l3().f();
        // Copy of id
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        // Copy of type
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        // Copy of key
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        // Copy of timezone
        unmanagedObject.realmSet$timezone(realmObject.realmGet$timezone());
        // Copy of title
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        // Copy of content
        unmanagedObject.realmSet$content(realmObject.realmGet$content());
        // Copy of time
        unmanagedObject.realmSet$time(realmObject.realmGet$time());
        // Copy of read
        unmanagedObject.realmSet$read(realmObject.realmGet$read());
        return unmanagedObject;
    }

    /**
     * Every field of newObject, nulls included, is written over realmObject's row, and realmObject
     * is returned, not newObject. From copyOrUpdate, id is written with the same value that
     * located this row.
     */
    static Notification update(Realm realm, a_2 columnInfo, Notification realmObject, Notification newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(Notification.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.idColIndex, newObject.realmGet$id());
        builder.n(columnInfo.typeColIndex, newObject.realmGet$type());
        builder.n(columnInfo.keyColIndex, newObject.realmGet$key());
        builder.n(columnInfo.timezoneColIndex, newObject.realmGet$timezone());
        builder.n(columnInfo.titleColIndex, newObject.realmGet$title());
        builder.n(columnInfo.contentColIndex, newObject.realmGet$content());
        builder.i(columnInfo.timeColIndex, newObject.realmGet$time());
        builder.a(columnInfo.readColIndex, newObject.realmGet$read());

        builder.p();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns early without reading any column. Otherwise the output looks
        // like Notification = proxy[{id:7},{type:null},...,{read:false}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Notification = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timezone:");
        stringBuilder.append(realmGet$timezone() != null ? realmGet$timezone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{read:");
        stringBuilder.append(realmGet$read());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * Uses the same path, table name and row index that equals compares, so equal proxies hash
     * alike, and a null name adds 0. Row index folding: 5 gives 5, while 4294967296 (2^32) gives
     * 1, because the high word is XORed into the low one.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Only objects of exactly this class can be equal. Besides path, table name and row index, y()
     * and x.getVersionID() must also match, so sharing a row alone is not enough.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NotificationRealmProxy aNotification = (NotificationRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aNotification.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aNotification.proxyState.g().j().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        if (proxyState.g().H0() != aNotification.proxyState.g().H0()) return false;

        return true;
    }

}
