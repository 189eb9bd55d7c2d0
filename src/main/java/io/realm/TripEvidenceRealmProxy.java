package io.realm;

import id.mit.ineom.m.android.db.TripEvidence;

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

@SuppressWarnings("all")
public class TripEvidenceRealmProxy extends TripEvidence
    implements RealmObjectProxy, TripEvidenceRealmProxyInterface {

    /**
     * Holds the column index of each of the six TripEvidence fields, looked up by name in the
     * schema. A new field must be added here, in the constructor and in c. Otherwise copies of
     * this info carry a stale index.
     */
    static final class TripEvidenceColumnInfo extends ColumnInfo {
        long idIndex;
        long ticketIdIndex;
        long actionIndex;
        long evidencePathIndex;
        long timestampIndex;
        long isSyncedIndex;

        TripEvidenceColumnInfo(OsSchemaInfo schemaInfo) {
            // Six matches the number of indices filled in below.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TripEvidence");
            this.idIndex = b("id", "id", objectSchemaInfo);
            this.ticketIdIndex = b("ticketId", "ticketId", objectSchemaInfo);
            this.actionIndex = b("action", "action", objectSchemaInfo);
            this.evidencePathIndex = b("evidencePath", "evidencePath", objectSchemaInfo);
            this.timestampIndex = b("timestamp", "timestamp", objectSchemaInfo);
            this.isSyncedIndex = b("isSynced", "isSynced", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst. Both must be TripEvidenceColumnInfo, or the casts
         * throw ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TripEvidenceColumnInfo src = (TripEvidenceColumnInfo) rawSrc;
            final TripEvidenceColumnInfo dst = (TripEvidenceColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.ticketIdIndex = src.ticketIdIndex;
            dst.actionIndex = src.actionIndex;
            dst.evidencePathIndex = src.evidencePathIndex;
            dst.timestampIndex = src.timestampIndex;
            dst.isSyncedIndex = src.isSyncedIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private TripEvidenceColumnInfo columnInfo;
    private ProxyState<TripEvidence> proxyState;

    TripEvidenceRealmProxy() {
        proxyState.p();
    }

    /**
     * Returns at once when proxyState is already set, so a second call never replaces the state of
     * a proxy already bound to a row.
     */
    @Override
    public void Y5() {
        if (this.proxyState != null) {
            return;
        }
        // Column info, row and the other state come from the context that the creating code fills
        // just before new TripEvidenceRealmProxy().
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (TripEvidenceColumnInfo) context.c();
        this.proxyState = new ProxyState<TripEvidence>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.f().h();
        return (long) proxyState.g().l0(columnInfo.idIndex);
    }

    /**
     * id is the primary key. Outside the branch guarded by proxyState.i(), any call throws, even
     * with the current value.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.i()) {
            // ignored while the object is being constructed
            return;
        }
        proxyState.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$ticketId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.ticketIdIndex);
    }

    /**
     * Under proxyState.i(), the value is written straight to the row's table by row key, or
     * dropped when proxyState.d() is false. Otherwise it goes through the row after the h() call.
     * The other setters follow the same pattern.
     */
    @Override
    public void realmSet$ticketId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.ticketIdIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().p(columnInfo.ticketIdIndex, value);
    }

    @Override
    public String realmGet$action() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.actionIndex);
    }

    /**
     * A null value is stored as null, since action is a nullable column in the schema below.
     */
    @Override
    public void realmSet$action(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.actionIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.actionIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.actionIndex);
            return;
        }
        proxyState.g().e(columnInfo.actionIndex, value);
    }

    @Override
    public String realmGet$evidencePath() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.evidencePathIndex);
    }

    @Override
    public void realmSet$evidencePath(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.evidencePathIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.evidencePathIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.evidencePathIndex);
            return;
        }
        proxyState.g().e(columnInfo.evidencePathIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$timestamp() {
        proxyState.f().h();
        return (long) proxyState.g().l0(columnInfo.timestampIndex);
    }

    @Override
    public void realmSet$timestamp(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.timestampIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().p(columnInfo.timestampIndex, value);
    }

    @Override
    public boolean realmGet$isSynced() {
        proxyState.f().h();
        return (boolean) proxyState.g().j0(columnInfo.isSyncedIndex);
    }

    @Override
    public void realmSet$isSynced(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().K(columnInfo.isSyncedIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().d0(columnInfo.isSyncedIndex, value);
    }

    /**
     * The 6 passed to the builder matches the six properties added. action and evidencePath are
     * the only columns whose last flag is false, so only they may hold null. id is the single
     * primary key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TripEvidence", false, 6, 0);
        // flags: primary key, indexed, required
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "ticketId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "action", RealmFieldType.STRING, false, false, false);
        builder.c("", "evidencePath", RealmFieldType.STRING, false, false, false);
        builder.c("", "timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "isSynced", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static TripEvidenceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TripEvidenceColumnInfo(schemaInfo);
    }

    /**
     * With update set, an existing row whose id matches the JSON id is reused; otherwise a new
     * object is created. A JSON object without an "id" key always throws. Keys that are absent
     * leave the field unchanged.
     */
    @SuppressWarnings("cast")
    public static TripEvidence createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        TripEvidence obj = null;
        if (update) {
            Table table = realm.R0(TripEvidence.class);
            TripEvidenceColumnInfo columnInfo = (TripEvidenceColumnInfo) realm.v().i(TripEvidence.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            // The context is filled just before new TripEvidenceRealmProxy() because Y5 reads its row and column
            // info from it. The finally block runs a() even if construction throws.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(TripEvidence.class), false, Collections.<String> emptyList());
                    obj = new TripEvidenceRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // An explicit JSON null id is passed on as a null primary key.
            if (json.isNull("id")) {
                obj = (TripEvidenceRealmProxy) realm.p0(TripEvidence.class, null, true, excludeFields);
            } else {
                obj = (TripEvidenceRealmProxy) realm.p0(TripEvidence.class, json.getLong("id"), true, excludeFields);
            }
        }

        // JSON null on a non-nullable field throws IllegalArgumentException. Nothing written
        // earlier in this call, including the object created above, is undone.
        if (json.has("ticketId")) {
            if (json.isNull("ticketId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketId' to null.");
            } else {
                ((TripEvidenceRealmProxyInterface) obj).realmSet$ticketId((int) json.getInt("ticketId"));
            }
        }
        if (json.has("action")) {
            if (json.isNull("action")) {
                ((TripEvidenceRealmProxyInterface) obj).realmSet$action(null);
            } else {
                ((TripEvidenceRealmProxyInterface) obj).realmSet$action((String) json.getString("action"));
            }
        }
        if (json.has("evidencePath")) {
            if (json.isNull("evidencePath")) {
                ((TripEvidenceRealmProxyInterface) obj).realmSet$evidencePath(null);
            } else {
                ((TripEvidenceRealmProxyInterface) obj).realmSet$evidencePath((String) json.getString("evidencePath"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            } else {
                ((TripEvidenceRealmProxyInterface) obj).realmSet$timestamp((long) json.getLong("timestamp"));
            }
        }
        if (json.has("isSynced")) {
            if (json.isNull("isSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSynced' to null.");
            } else {
                ((TripEvidenceRealmProxyInterface) obj).realmSet$isSynced((boolean) json.getBoolean("isSynced"));
            }
        }
        return obj;
    }

    /**
     * An object already managed by a realm at the same path is returned unchanged. Frozen objects
     * and objects from another path are copied. A managed object whose realm's field c differs
     * from this realm's throws before any copy.
     */
    public static TripEvidence copyOrUpdate(Realm realm, TripEvidenceColumnInfo columnInfo, TripEvidence object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null) {
                final BaseRealm otherRealm = proxy.l3().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache maps each source object to its managed counterpart, so an object reached twice
        // in one call yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TripEvidence) cachedRealmObject;
        }

        TripEvidence realmObject = null;
        boolean canUpdate = update;
        // With update set, a matching id turns this into an update of that row. No match falls
        // back to copy.
        if (canUpdate) {
            Table table = realm.R0(TripEvidence.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.h(pkColumnIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new TripEvidenceRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Fields are collected in OsObjectBuilder and the row is created only at builder.o(). The copy
     * enters the cache after that.
     */
    public static TripEvidence copy(Realm realm, TripEvidenceColumnInfo columnInfo, TripEvidence newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TripEvidence) cachedRealmObject;
        }

        TripEvidenceRealmSource: {
        }
        TripEvidenceRealmProxyInterface realmObjectSource = (TripEvidenceRealmProxyInterface) newObject;
        Table table = realm.R0(TripEvidence.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.i(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.h(columnInfo.ticketIdIndex, realmObjectSource.realmGet$ticketId());
        builder.n(columnInfo.actionIndex, realmObjectSource.realmGet$action());
        builder.n(columnInfo.evidencePathIndex, realmObjectSource.realmGet$evidencePath());
        builder.i(columnInfo.timestampIndex, realmObjectSource.realmGet$timestamp());
        builder.a(columnInfo.isSyncedIndex, realmObjectSource.realmGet$isSynced());

        TripEvidenceRealmProxy managedCopy = newProxyInstance(realm, builder.o());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes the object's fields straight into the table and returns its row key. An object
     * already managed by a realm at the same path is not written again; its existing row key is
     * returned.
     */
    public static long insert(Realm realm, TripEvidence object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(TripEvidence.class);
        long tableNativePtr = table.getNativePtr();
        TripEvidenceColumnInfo columnInfo = (TripEvidenceColumnInfo) realm.v().i(TripEvidence.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        // The boxed long is never null, so the id lookup always runs.
        Object primaryKeyValue = ((TripEvidenceRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$id());
        }
        // A new row is created only when no row holds this id. A found row is passed to Table.T.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$id());
        } else {
            Table.T(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$ticketId(), false);
        // A null string is skipped, so a new row keeps whatever the column starts with.
        String realmGet$action = ((TripEvidenceRealmProxyInterface) object).realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
        }
        String realmGet$evidencePath = ((TripEvidenceRealmProxyInterface) object).realmGet$evidencePath();
        if (realmGet$evidencePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.evidencePathIndex, rowIndex, realmGet$evidencePath, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$timestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$isSynced(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer and column info are fetched once for the whole
     * iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(TripEvidence.class);
        long tableNativePtr = table.getNativePtr();
        TripEvidenceColumnInfo columnInfo = (TripEvidenceColumnInfo) realm.v().i(TripEvidence.class);
        long pkColumnIndex = columnInfo.idIndex;
        TripEvidence object = null;
        while (objects.hasNext()) {
            object = (TripEvidence) objects.next();
            // Objects already in the cache were written earlier in this batch and are skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((TripEvidenceRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$id());
            } else {
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$ticketId(), false);
            String realmGet$action = ((TripEvidenceRealmProxyInterface) object).realmGet$action();
            if (realmGet$action != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
            }
            String realmGet$evidencePath = ((TripEvidenceRealmProxyInterface) object).realmGet$evidencePath();
            if (realmGet$evidencePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.evidencePathIndex, rowIndex, realmGet$evidencePath, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$timestamp(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$isSynced(), false);
        }
    }

    /**
     * Like insert, but a row found by id is overwritten instead of being passed to Table.T.
     */
    public static long insertOrUpdate(Realm realm, TripEvidence object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(TripEvidence.class);
        long tableNativePtr = table.getNativePtr();
        TripEvidenceColumnInfo columnInfo = (TripEvidenceColumnInfo) realm.v().i(TripEvidence.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((TripEvidenceRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$ticketId(), false);
        String realmGet$action = ((TripEvidenceRealmProxyInterface) object).realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionIndex, rowIndex, false);
        }
        String realmGet$evidencePath = ((TripEvidenceRealmProxyInterface) object).realmGet$evidencePath();
        if (realmGet$evidencePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.evidencePathIndex, rowIndex, realmGet$evidencePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.evidencePathIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$timestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$isSynced(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same per-object rules and the same skip for objects
     * already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(TripEvidence.class);
        long tableNativePtr = table.getNativePtr();
        TripEvidenceColumnInfo columnInfo = (TripEvidenceColumnInfo) realm.v().i(TripEvidence.class);
        long pkColumnIndex = columnInfo.idIndex;
        TripEvidence object = null;
        while (objects.hasNext()) {
            object = (TripEvidence) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((TripEvidenceRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$ticketId(), false);
            String realmGet$action = ((TripEvidenceRealmProxyInterface) object).realmGet$action();
            if (realmGet$action != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.actionIndex, rowIndex, false);
            }
            String realmGet$evidencePath = ((TripEvidenceRealmProxyInterface) object).realmGet$evidencePath();
            if (realmGet$evidencePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.evidencePathIndex, rowIndex, realmGet$evidencePath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.evidencePathIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$timestamp(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, ((TripEvidenceRealmProxyInterface) object).realmGet$isSynced(), false);
        }
    }

    /**
     * Returns an unmanaged copy. Returns null when realmObject is null or currentDepth exceeds
     * maxDepth, e.g. depth 2 with maxDepth 1.
     */
    public static TripEvidence createDetachedCopy(TripEvidence realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TripEvidence unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TripEvidence();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (TripEvidence) cachedObject.b;
            }
            unmanagedObject = (TripEvidence) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        TripEvidenceRealmProxyInterface unmanagedCopy = (TripEvidenceRealmProxyInterface) unmanagedObject;
        TripEvidenceRealmProxyInterface realmSource = (TripEvidenceRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$ticketId(realmSource.realmGet$ticketId());
        unmanagedCopy.realmSet$action(realmSource.realmGet$action());
        unmanagedCopy.realmSet$evidencePath(realmSource.realmGet$evidencePath());
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());
        unmanagedCopy.realmSet$isSynced(realmSource.realmGet$isSynced());
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. The context must be filled before the constructor
     * runs, since Y5 reads it.
     */
    static TripEvidenceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(TripEvidence.class), false, Collections.<String> emptyList());
        TripEvidenceRealmProxy obj = new TripEvidenceRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Puts every field of newObject, id included, into a builder for this table, then returns
     * realmObject as passed in, not a new proxy.
     */
    static TripEvidence update(Realm realm, TripEvidenceColumnInfo columnInfo, TripEvidence realmObject, TripEvidence newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        TripEvidenceRealmProxyInterface realmObjectSource = (TripEvidenceRealmProxyInterface) newObject;
        Table table = realm.R0(TripEvidence.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.i(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.h(columnInfo.ticketIdIndex, realmObjectSource.realmGet$ticketId());
        builder.n(columnInfo.actionIndex, realmObjectSource.realmGet$action());
        builder.n(columnInfo.evidencePathIndex, realmObjectSource.realmGet$evidencePath());
        builder.i(columnInfo.timestampIndex, realmObjectSource.realmGet$timestamp());
        builder.a(columnInfo.isSyncedIndex, realmObjectSource.realmGet$isSynced());
        builder.p();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object, or one whose realm is closed, prints a fixed text instead of reading
        // its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TripEvidence = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketId:");
        stringBuilder.append(realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{action:");
        stringBuilder.append(realmGet$action() != null ? realmGet$action() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{evidencePath:");
        stringBuilder.append(realmGet$evidencePath() != null ? realmGet$evidencePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynced:");
        stringBuilder.append(realmGet$isSynced());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * Built from realm path, table name and row key, which are all values that equals compares, so
     * equal proxies hash alike. The row key's high and low halves are folded by xor: 0x1_00000002
     * gives 3.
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
     * Two proxies are equal only for the same class, realm path, y() result, version ID, table
     * name and row key. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TripEvidenceRealmProxy aTripEvidence = (TripEvidenceRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aTripEvidence.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) { return false; }

        String tableName = proxyState.g().j().u();
        String otherTableName = aTripEvidence.proxyState.g().j().u();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.g().H0() == aTripEvidence.proxyState.g().H0();
    }
}
