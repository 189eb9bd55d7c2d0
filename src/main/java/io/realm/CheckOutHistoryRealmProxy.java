/*
 * Maps CheckOutHistory objects onto a nine-column table. Instance getters and setters read and
 * write one bound row, and static helpers create, copy, insert, update and detach objects. Column
 * keys are looked up once by field name in CheckOutHistoryColumnInfo, and every accessor and
 * helper reuses them. ticketId is the primary key for all row lookups. Helpers that wrap an
 * existing row first fill the thread-local context BaseRealm.D and then construct a proxy, whose
 * Y5 reads that context to get its column info and ProxyState. The cache maps passed between
 * helpers tie each source object to its result, so an object met twice is converted only once.
 */
package io.realm;

import id.mit.ineom.m.android.db.CheckOutHistory;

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
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import util.DateConverter;

/**
 * Proxy subclass of CheckOutHistory whose accessors go to a table row instead of plain fields. An
 * instance stays unbound until Y5 fills columnInfo and proxyState.
 */
public class CheckOutHistoryRealmProxy extends CheckOutHistory
    implements
        RealmObjectProxy, TicketRealmInterface {

    /**
     * Schema description for the table, built once when the class loads and returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo;
    static {
        schemaInfo = createExpectedObjectSchemaInfo();
    };

    /**
     * Column keys for this instance's table; null until Y5 copies them from the thread-local
     * context.
     */
    private CheckOutHistoryColumnInfo columnInfo;
    /**
     * Per-instance state used by every accessor; Y5 assigns it only once, and l3 exposes it to the
     * static helpers.
     */
    private ProxyState<CheckOutHistory> proxyState;

    /**
     * Holds one column key per persisted field, each found by field name in the CheckOutHistory
     * schema: e holds ticketId, f ticketType, g ticketSubType, h ticketNumber, i longitude, j
     * latitude, k date, l locationServiceStatus and m session.
     */
    static final class CheckOutHistoryColumnInfo extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;

        CheckOutHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 9 matches the nine addColumnDetails calls below, so adding a field means
            // raising it and adding a line both here and in copy.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CheckOutHistory");
            this.e = addColumnDetails("ticketId", "ticketId", objectSchemaInfo);
            this.f = addColumnDetails("ticketType", "ticketType", objectSchemaInfo);
            this.g = addColumnDetails("ticketSubType", "ticketSubType", objectSchemaInfo);
            this.h = addColumnDetails("ticketNumber", "ticketNumber", objectSchemaInfo);
            this.i = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.j = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.k = addColumnDetails("date", "date", objectSchemaInfo);
            this.l = addColumnDetails("locationServiceStatus", "locationServiceStatus", objectSchemaInfo);
            this.m = addColumnDetails("session", "session", objectSchemaInfo);
        }

        /**
         * Copies all nine keys field by field; a key added to the class but left out here would
         * keep its old value in dst.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final CheckOutHistoryColumnInfo src2 = (CheckOutHistoryColumnInfo) src;
            final CheckOutHistoryColumnInfo dst2 = (CheckOutHistoryColumnInfo) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
            dst2.j = src2.j;
            dst2.k = src2.k;
            dst2.l = src2.l;
            dst2.m = src2.m;
        }
    }

    /**
     * Needs proxyState to be set before this body runs, because the field has no initializer and
     * Y5 is the only method that assigns it.
     */
    CheckOutHistoryRealmProxy() {
        proxyState.p();
    }

    @Override
    public void Y5() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        columnInfo = (CheckOutHistoryColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    public int realmGet$ticketId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.e);
    }

    /**
     * When proxyState.i() is true the call does nothing and the value argument is ignored; only
     * the other branch reaches the RealmException.
     */
    public void realmSet$ticketId(int value) {
        // Primary key fields cannot be changed after the object has been added to the Realm.
        if (!proxyState.i()) {
            proxyState.f().h();
            throw new RealmException("Primary key field 'ticketId' cannot be changed after object was created.");
        }
    }

    public String realmGet$ticketType() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.f);
    }

    /**
     * Setters take one of two paths chosen by proxyState.i(). The first writes through the row's
     * table with a final flag of true and does nothing at all when proxyState.d() is false. The
     * second calls proxyState.f().h() and then writes to the row directly. Both reject null before
     * writing, matching the required flag that ticketType has in the schema.
     */
    public void realmSet$ticketType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketType' to null.");
            }
            // row.H0() supplies the row index that the table-level write needs alongside the
            // column key.
            row.j().R(columnInfo.f, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketType' to null.");
            }
            proxyState.g().e(columnInfo.f, value);
        }
    }

    public String realmGet$ticketSubType() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.g);
    }

    /**
     * Same two paths as realmSet$ticketType, including the null rejection that matches
     * ticketSubType's required flag.
     */
    public void realmSet$ticketSubType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketSubType' to null.");
            }
            row.j().R(columnInfo.g, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketSubType' to null.");
            }
            proxyState.g().e(columnInfo.g, value);
        }
    }

    public String realmGet$ticketNumber() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.h);
    }

    /**
     * ticketNumber is one of the two optional string columns, so null is stored as a cleared value
     * instead of being rejected: the first path uses Q with the row index, the second uses B on
     * the row.
     */
    public void realmSet$ticketNumber(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.h, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.h, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.h);
                return;
            }
            proxyState.g().e(columnInfo.h, value);
        }
    }

    public Double realmGet$longitude() {
        proxyState.f().h();
        return proxyState.g().F(columnInfo.i);
    }

    /**
     * The Double parameter can carry null but the column is required, so null throws in both
     * paths. In the first path the proxyState.d() check comes before the null check, so when d()
     * is false a null value is silently ignored instead of throwing.
     */
    public void realmSet$longitude(Double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
            }
            row.j().M(columnInfo.i, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
            }
            proxyState.g().F0(columnInfo.i, value);
        }
    }

    public Double realmGet$latitude() {
        proxyState.f().h();
        return proxyState.g().F(columnInfo.j);
    }

    /**
     * Mirrors realmSet$longitude for the latitude column, with the same order of the
     * proxyState.d() check before the null check.
     */
    public void realmSet$latitude(Double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
            }
            row.j().M(columnInfo.j, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
            }
            proxyState.g().F0(columnInfo.j, value);
        }
    }

    public Date realmGet$date() {
        proxyState.f().h();
        return proxyState.g().n0(columnInfo.k);
    }

    /**
     * Writes go through L in the first path and W in the second. A JSON null date that
     * createOrUpdateUsingJsonObject passes in ends here with an IllegalArgumentException.
     */
    public void realmSet$date(Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            row.j().L(columnInfo.k, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            proxyState.g().W(columnInfo.k, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$locationServiceStatus() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.l);
    }

    /**
     * A primitive int cannot be null, so unlike the other required fields there is no null check
     * in either path.
     */
    public void realmSet$locationServiceStatus(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.j().P(columnInfo.l, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.l, value);
        }
    }

    public String realmGet$session() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.m);
    }

    /**
     * session is the second optional string column and clears the stored value on null, exactly
     * like realmSet$ticketNumber.
     */
    public void realmSet$session(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.m, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.m, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.m);
                return;
            }
            proxyState.g().e(columnInfo.m, value);
        }
    }

    /**
     * Declares the nine columns in the same order as the column info. ticketId is the only one
     * with true as its first flag. ticketNumber and session are the only two with false as their
     * last flag, and they are also the two whose setters accept null. The 9 passed to the Builder
     * equals the number of c calls.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CheckOutHistory", false, 9, 0);
        builder.c("", "ticketId", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "ticketType", RealmFieldType.STRING, false, false, true);
        builder.c("", "ticketSubType", RealmFieldType.STRING, false, false, true);
        builder.c("", "ticketNumber", RealmFieldType.STRING, false, false, false);
        builder.c("", "longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "date", RealmFieldType.DATE, false, false, true);
        builder.c("", "locationServiceStatus", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "session", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Returns the single instance built in the static initializer, so every caller shares one
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a fresh column-info object, resolving each key by name against the given schema.
     */
    public static CheckOutHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CheckOutHistoryColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static CheckOutHistory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        io.realm.CheckOutHistoryRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(CheckOutHistory.class);
            CheckOutHistoryColumnInfo columnInfo = (CheckOutHistoryColumnInfo) realm.v().i(CheckOutHistory.class);
            long pkColumnIndex = columnInfo.e;
            long colIndex = Table.NO_MATCH;
            // A JSON null ticketId skips the lookup and leaves colIndex at NO_MATCH, so control
            // falls through to creating a new object.
            if (!json.isNull("ticketId")) {
                colIndex = table.h(pkColumnIndex, json.getLong("ticketId"));
            }
            if (colIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    // The context is filled before the proxy is built, and objectContext.a() sits
                    // in finally so it runs even if construction throws.
                    objectContext.g(realm, table.x(colIndex), realm.v().i(CheckOutHistory.class), false, Collections.<String> emptyList());
                    obj = new io.realm.CheckOutHistoryRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // A missing ticketId key is an error even when update was requested and nothing
            // matched; a key present with a null value is passed on to p0 as a null primary key.
            if (json.has("ticketId")) {
                if (json.isNull("ticketId")) {
                    obj = (io.realm.CheckOutHistoryRealmProxy) realm.p0(CheckOutHistory.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.CheckOutHistoryRealmProxy) realm.p0(CheckOutHistory.class, json.getInt("ticketId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ticketId'.");
            }
        }

        // Null for a required field is not filtered here; for example {"ticketType": null} reaches
        // realmSet$ticketType(null), which throws IllegalArgumentException.
        if (json.has("ticketType")) {
            if (json.isNull("ticketType")) {
                obj.realmSet$ticketType(null);
            } else {
                obj.realmSet$ticketType((String) json.getString("ticketType"));
            }
        }
        if (json.has("ticketSubType")) {
            if (json.isNull("ticketSubType")) {
                obj.realmSet$ticketSubType(null);
            } else {
                obj.realmSet$ticketSubType((String) json.getString("ticketSubType"));
            }
        }
        if (json.has("ticketNumber")) {
            if (json.isNull("ticketNumber")) {
                obj.realmSet$ticketNumber(null);
            } else {
                obj.realmSet$ticketNumber((String) json.getString("ticketNumber"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                obj.realmSet$longitude(null);
            } else {
                obj.realmSet$longitude(json.getDouble("longitude"));
            }
        }
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                obj.realmSet$latitude(null);
            } else {
                obj.realmSet$latitude(json.getDouble("latitude"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.realmSet$date(null);
            } else {
                // Accepts either form. A string goes through DateConverter.toDate, and any other
                // value is read as milliseconds, so 1500 becomes new Date(1500).
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    obj.realmSet$date(DateConverter.toDate((String) timestamp));
                } else {
                    obj.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("locationServiceStatus")) {
            if (json.isNull("locationServiceStatus")) {
                // locationServiceStatus is a primitive int, so null cannot be handed to its setter
                // and is rejected right here.
                throw new IllegalArgumentException("Trying to set non-nullable field 'locationServiceStatus' to null.");
            } else {
                obj.realmSet$locationServiceStatus((int) json.getInt("locationServiceStatus"));
            }
        }
        if (json.has("session")) {
            if (json.isNull("session")) {
                obj.realmSet$session(null);
            } else {
                obj.realmSet$session((String) json.getString("session"));
            }
        }
        return obj;
    }

    /**
     * Returns a managed object for the input, choosing among four cases. An unfrozen proxy already
     * in a realm with the same path is returned itself. An input already handled in this operation
     * gets its cached result. With update true and a matching ticketId, the existing row is
     * updated in place. Anything else is copied into a new row.
     */
    public static CheckOutHistory copyOrUpdate(Realm realm, CheckOutHistoryColumnInfo columnInfo, CheckOutHistory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this block and are then copied or updated like plain objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final ProxyState<?> proxyState = realmObjectProxy.l3();
            if (proxyState.f() != null) {
                final BaseRealm otherRealm = proxyState.f();
                // A proxy whose realm has a different c value is rejected with the other-thread
                // message before the path comparison is reached.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CheckOutHistory) cachedRealmObject;
        }
        CheckOutHistoryRealmProxy realmObject = null;
        boolean canUpdate = update;
        // A missing row turns canUpdate off, so an update request for a new key falls back to
        // copy; for example ticketId 7 with no row 7 creates that row.
        if (canUpdate) {
            Table table = realm.R0(CheckOutHistory.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$ticketId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.CheckOutHistoryRealmProxy();
                    // Caching before update runs lets later references to the same input resolve
                    // to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all nine fields of newObject into a new row through OsObjectBuilder and returns a
     * proxy bound to that row. The cache check comes first, so an object met twice never produces
     * two rows.
     */
    public static CheckOutHistory copy(Realm realm, CheckOutHistoryColumnInfo columnInfo, CheckOutHistory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CheckOutHistory) cachedRealmObject;
        }

        Table table = realm.R0(CheckOutHistory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.e, newObject.realmGet$ticketId());
        builder.n(columnInfo.f, newObject.realmGet$ticketType());
        builder.n(columnInfo.g, newObject.realmGet$ticketSubType());
        builder.n(columnInfo.h, newObject.realmGet$ticketNumber());
        builder.e(columnInfo.i, newObject.realmGet$longitude());
        builder.e(columnInfo.j, newObject.realmGet$latitude());
        builder.c(columnInfo.k, newObject.realmGet$date());
        builder.h(columnInfo.l, newObject.realmGet$locationServiceStatus());
        builder.n(columnInfo.m, newObject.realmGet$session());

        // Create the underlying object and cache it.
        CheckOutHistoryRealmProxy realmObject = io.realm.CheckOutHistoryRealmProxy.createProxyFromRow(realm, builder.o());
        // Recording the result under the source object lets later calls in the same operation
        // reuse it.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Writes one object's fields straight into the table and returns its row index. An unfrozen
     * proxy already in a realm with the same path returns its own row index without writing.
     * Otherwise the row is found by ticketId or created with it; when the key already exists, the
     * key value goes to Table.T instead of a new row being created.
     */
    public static long insert(Realm realm, CheckOutHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                return objProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(CheckOutHistory.class);
        long tableNativePtr = table.getNativePtr();
        CheckOutHistoryColumnInfo columnInfo = (CheckOutHistoryColumnInfo) realm.v().i(CheckOutHistory.class);
        long pkColumnIndex = columnInfo.e;
        Object primaryKeyValue = (Object) object.realmGet$ticketId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$ticketId());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$ticketId());
        } else {
            Table.T(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Only non-null values are written, so a null field leaves the row's current value for
        // that column untouched.
        String realmGet$ticketType = object.realmGet$ticketType();
        if (realmGet$ticketType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$ticketType, false);
        }
        String realmGet$ticketSubType = object.realmGet$ticketSubType();
        if (realmGet$ticketSubType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$ticketSubType, false);
        }
        String realmGet$ticketNumber = object.realmGet$ticketNumber();
        if (realmGet$ticketNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$ticketNumber, false);
        }
        Double realmGet$longitude = object.realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, realmGet$longitude, false);
        }
        Double realmGet$latitude = object.realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, realmGet$latitude, false);
        }
        java.util.Date realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            // The timestamp is stored as the Date.getTime() milliseconds value.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, realmGet$date.getTime(), false);
        }
        // Written every time, because a primitive int has no null case to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$locationServiceStatus(), false);
        String realmGet$session = object.realmGet$session();
        if (realmGet$session != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$session, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that resolves the table and column info once for all objects. Objects
     * already in the cache are skipped, so a duplicate in the iterator is written only once.
     * Managed proxies with the same path are cached with their own row index and not written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(CheckOutHistory.class);
        long tableNativePtr = table.getNativePtr();
        CheckOutHistoryColumnInfo columnInfo = (CheckOutHistoryColumnInfo) realm.v().i(CheckOutHistory.class);
        long pkColumnIndex = columnInfo.e;
        CheckOutHistory object = null;
        while (objects.hasNext()) {
            // Each element is cast to CheckOutHistory, so an iterator holding another model type
            // fails here with ClassCastException.
            object = (CheckOutHistory) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.l3().g().H0());
                    continue;
                }
            }
            // From here each object goes through the same lookup, create and non-null write steps
            // as the single-object insert.
            Object primaryKeyValue = (Object) object.realmGet$ticketId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$ticketId());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$ticketId());
            } else {
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$ticketType = object.realmGet$ticketType();
            if (realmGet$ticketType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$ticketType, false);
            }
            String realmGet$ticketSubType = object.realmGet$ticketSubType();
            if (realmGet$ticketSubType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$ticketSubType, false);
            }
            String realmGet$ticketNumber = object.realmGet$ticketNumber();
            if (realmGet$ticketNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$ticketNumber, false);
            }
            Double realmGet$longitude = object.realmGet$longitude();
            if (realmGet$longitude != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, realmGet$longitude, false);
            }
            Double realmGet$latitude = object.realmGet$latitude();
            if (realmGet$latitude != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, realmGet$latitude, false);
            }
            java.util.Date realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, realmGet$date.getTime(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$locationServiceStatus(), false);
            String realmGet$session = object.realmGet$session();
            if (realmGet$session != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$session, false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same ticketId is simply reused and every
     * column is written. A null field becomes nativeSetNull, so the row ends up matching the
     * object exactly; for example, an object with ticketNumber null clears a ticketNumber already
     * stored in that row.
     */
    public static long insertOrUpdate(Realm realm, CheckOutHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                return objProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(CheckOutHistory.class);
        long tableNativePtr = table.getNativePtr();
        CheckOutHistoryColumnInfo columnInfo = (CheckOutHistoryColumnInfo) realm.v().i(CheckOutHistory.class);
        long pkColumnIndex = columnInfo.e;
        Object primaryKeyValue = (Object) object.realmGet$ticketId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$ticketId());
        if (rowIndex == Table.NO_MATCH) {
            // The boxed key is cast back to int, giving the same value realmGet$ticketId returned.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((int) primaryKeyValue));
        }
        cache.put(object, rowIndex);
        String realmGet$ticketType = object.realmGet$ticketType();
        if (realmGet$ticketType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$ticketType, false);
        } else {
            // Writing null explicitly is what separates this method from insert, which leaves the
            // column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$ticketSubType = object.realmGet$ticketSubType();
        if (realmGet$ticketSubType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$ticketSubType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$ticketNumber = object.realmGet$ticketNumber();
        if (realmGet$ticketNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$ticketNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Double realmGet$longitude = object.realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, realmGet$longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Double realmGet$latitude = object.realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, realmGet$latitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        java.util.Date realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, realmGet$date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        // locationServiceStatus has no null branch because it is a primitive int.
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$locationServiceStatus(), false);
        String realmGet$session = object.realmGet$session();
        if (realmGet$session != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$session, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert: cached objects
     * are passed over, and managed proxies with the same path only have their row index cached.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(CheckOutHistory.class);
        long tableNativePtr = table.getNativePtr();
        CheckOutHistoryColumnInfo columnInfo = (CheckOutHistoryColumnInfo) realm.v().i(CheckOutHistory.class);
        long pkColumnIndex = columnInfo.e;
        CheckOutHistory object = null;
        while (objects.hasNext()) {
            object = (CheckOutHistory) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.l3().g().H0());
                    continue;
                }
            }
            // The NO_MATCH start value is overwritten right away by the primary-key lookup two
            // lines later.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = (Object) object.realmGet$ticketId();
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$ticketId());
            if (rowIndex == Table.NO_MATCH) {
                // A new ticketId gets a row created with that key; an existing one is reused, and
                // all its columns are overwritten below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$ticketId());
            }
            cache.put(object, rowIndex);
            String realmGet$ticketType = object.realmGet$ticketType();
            if (realmGet$ticketType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$ticketType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet$ticketSubType = object.realmGet$ticketSubType();
            if (realmGet$ticketSubType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$ticketSubType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String realmGet$ticketNumber = object.realmGet$ticketNumber();
            if (realmGet$ticketNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$ticketNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            Double realmGet$longitude = object.realmGet$longitude();
            if (realmGet$longitude != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, realmGet$longitude, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            Double realmGet$latitude = object.realmGet$latitude();
            if (realmGet$latitude != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, realmGet$latitude, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            java.util.Date realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, realmGet$date.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$locationServiceStatus(), false);
            String realmGet$session = object.realmGet$session();
            if (realmGet$session != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$session, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged CheckOutHistory, using cache so copies are
     * shared across calls. It returns null when realmObject is null or currentDepth exceeds
     * maxDepth, for example depth 2 with maxDepth 1.
     */
    public static CheckOutHistory createDetachedCopy(CheckOutHistory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached and initialise object cache entry.
        CheckOutHistory unmanagedObject;
        // cacheData.a holds the depth the copy was made at and cacheData.b the copy itself, as the
        // CacheData(currentDepth, unmanagedObject) built below shows.
        RealmObjectProxy.CacheData<RealmModel> cacheData = cache.get(realmObject);
        if (cacheData == null) {
            unmanagedObject = new CheckOutHistory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cacheData.a) {
                // Example: a copy made at depth 2 is returned as is when reached again at depth 3,
                // but refilled and recorded as depth 1 when reached at depth 1.
                return (CheckOutHistory) cacheData.b;
            } else {
                unmanagedObject = (CheckOutHistory) cacheData.b;
                cacheData.a = currentDepth;
            }
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        // All nine fields are copied through the CheckOutHistory setters. Every column is a scalar
        // in the schema, so depth only affects the cache entry and never leads to nested copies.
        unmanagedObject.realmSet$ticketId(realmObject.realmGet$ticketId());
        unmanagedObject.realmSet$ticketType(realmObject.realmGet$ticketType());
        unmanagedObject.realmSet$ticketSubType(realmObject.realmGet$ticketSubType());
        unmanagedObject.realmSet$ticketNumber(realmObject.realmGet$ticketNumber());
        unmanagedObject.realmSet$longitude(realmObject.realmGet$longitude());
        unmanagedObject.realmSet$latitude(realmObject.realmGet$latitude());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$locationServiceStatus(realmObject.realmGet$locationServiceStatus());
        unmanagedObject.realmSet$session(realmObject.realmGet$session());
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is filled with the realm, the
     * row and the column info before the proxy is constructed, and objectContext.a() runs
     * afterwards. copy calls this with the row that builder.o() returns.
     */
    static CheckOutHistoryRealmProxy createProxyFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(CheckOutHistory.class), false, Collections.<String> emptyList());
        io.realm.CheckOutHistoryRealmProxy obj = new io.realm.CheckOutHistoryRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites every column of the row behind realmObject with newObject's values, using one
     * OsObjectBuilder that builder.p() applies, and returns realmObject itself. ticketId is
     * written too, with the same value copyOrUpdate used to find this row.
     */
    static CheckOutHistory update(Realm realm, CheckOutHistoryColumnInfo columnInfo, CheckOutHistory realmObject, CheckOutHistory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(CheckOutHistory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.e, newObject.realmGet$ticketId());
        builder.n(columnInfo.f, newObject.realmGet$ticketType());
        builder.n(columnInfo.g, newObject.realmGet$ticketSubType());
        builder.n(columnInfo.h, newObject.realmGet$ticketNumber());
        builder.e(columnInfo.i, newObject.realmGet$longitude());
        builder.e(columnInfo.j, newObject.realmGet$latitude());
        builder.c(columnInfo.k, newObject.realmGet$date());
        builder.h(columnInfo.l, newObject.realmGet$locationServiceStatus());
        builder.n(columnInfo.m, newObject.realmGet$session());

        builder.p();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CheckOutHistory = proxy[");
        stringBuilder.append("{ticketId:");
        stringBuilder.append(realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketType:");
        stringBuilder.append(realmGet$ticketType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketSubType:");
        stringBuilder.append(realmGet$ticketSubType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketNumber:");
        // The two optional strings print the literal text null when their value is null.
        stringBuilder.append(realmGet$ticketNumber() != null ? realmGet$ticketNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(realmGet$latitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationServiceStatus:");
        stringBuilder.append(realmGet$locationServiceStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{session:");
        stringBuilder.append(realmGet$session() != null ? realmGet$session() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        io.realm.CheckOutHistoryRealmProxy aCheckOutHistory = (io.realm.CheckOutHistoryRealmProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aCheckOutHistory.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        // Proxies whose x reports different version IDs compare unequal even when path and row
        // index match.
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName1 = proxyState.g().j().u();
        String tableName2 = aCheckOutHistory.proxyState.g().j().u();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        if (proxyState.g().H0() != aCheckOutHistory.proxyState.g().H0()) return false;

        return true;
    }
}
