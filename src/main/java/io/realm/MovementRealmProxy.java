/*
 * Binds the Movement model to a stored table of seven string columns and one integer column, so
 * that field reads and writes on a managed instance go to a database row instead of Java fields.
 * MovementColumnInfo resolves each column's index once from the schema, and the accessors, copy
 * helpers and insert helpers all address columns through those indexes. Static helpers bring data
 * in three ways: from JSON, by copying an object through an OsObjectBuilder, or by writing rows
 * directly with native table setters. createDetachedCopy takes data back out into a plain
 * Movement. Each proxy keeps its realm and row in a ProxyState, which Y5 fills from the object
 * context that newProxyInstance prepares around construction.
 */
package io.realm;

import id.mit.ineom.m.android.db.Movement;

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
 * Extends Movement so a proxy can be used wherever a Movement is expected, and overrides every
 * realmGet$/realmSet$ pair of MovementRealmProxyInterface so that each field access reaches the
 * stored row. The static helpers below accept both plain Movement objects and proxies, and tell
 * them apart with instanceof RealmObjectProxy.
 */
public class MovementRealmProxy extends Movement
    implements RealmObjectProxy, MovementRealmProxyInterface {

    /**
     * Holds one column index per Movement field, looked up by name in the "Movement" entry of the
     * schema. Accessors pass these indexes rather than names, so the indexes only make sense for
     * the schema they were read from.
     */
    static final class MovementColumnInfo extends ColumnInfo {
        /**
         * These fields are set in the constructor and overwritten by copy on another instance,
         * which is why they are neither private nor final.
         */
        long siteSourceIdIndex;
        long siteSourceIndex;
        long sourceDescriptionIndex;
        long siteDestinationIdIndex;
        long siteDestinationIndex;
        long destinationDescriptionIndex;
        long statusIndex;
        long itemAmountIndex;

        MovementColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 equals the number of addColumnDetails calls below and the column count given
            // to the builder in createExpectedObjectSchemaInfo. All three must change together
            // when a field is added or removed.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Movement");
            // Each call passes the same string for both name arguments, so the field name and the
            // looked-up column name are identical for every column of this model.
            this.siteSourceIdIndex = addColumnDetails("siteSourceId", "siteSourceId", objectSchemaInfo);
            this.siteSourceIndex = addColumnDetails("siteSource", "siteSource", objectSchemaInfo);
            this.sourceDescriptionIndex = addColumnDetails("sourceDescription", "sourceDescription", objectSchemaInfo);
            this.siteDestinationIdIndex = addColumnDetails("siteDestinationId", "siteDestinationId", objectSchemaInfo);
            this.siteDestinationIndex = addColumnDetails("siteDestination", "siteDestination", objectSchemaInfo);
            this.destinationDescriptionIndex = addColumnDetails("destinationDescription", "destinationDescription", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.itemAmountIndex = addColumnDetails("itemAmount", "itemAmount", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MovementColumnInfo src = (MovementColumnInfo) rawSrc;
            final MovementColumnInfo dst = (MovementColumnInfo) rawDst;
            dst.siteSourceIdIndex = src.siteSourceIdIndex;
            dst.siteSourceIndex = src.siteSourceIndex;
            dst.sourceDescriptionIndex = src.sourceDescriptionIndex;
            dst.siteDestinationIdIndex = src.siteDestinationIdIndex;
            dst.siteDestinationIndex = src.siteDestinationIndex;
            dst.destinationDescriptionIndex = src.destinationDescriptionIndex;
            dst.statusIndex = src.statusIndex;
            dst.itemAmountIndex = src.itemAmountIndex;
        }
    }

    /**
     * Built once when the class is loaded. getExpectedObjectSchemaInfo returns this same instance
     * to every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both fields are assigned only in Y5, and the accessors dereference them without null checks,
     * so Y5 must have run before any field is read or written.
     */
    private MovementColumnInfo columnInfo;
    private ProxyState<Movement> proxyState;

    MovementRealmProxy() {
        proxyState.p();
    }

    @Override
    public void Y5() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // The cast assumes the context carries Movement column info. newProxyInstance arranges
        // this by passing realm.v().i(Movement.class).
        this.columnInfo = (MovementColumnInfo) context.c();
        this.proxyState = new ProxyState<Movement>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$siteSourceId() {
        // Calls h() on the realm returned by f() before reading, then reads the column at
        // siteSourceIdIndex from the row and casts the result to String. Every string getter here
        // follows the same pattern, and since a cast lets null through, a null from B0 is returned
        // as null.
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.siteSourceIdIndex);
    }

    @Override
    public void realmSet$siteSourceId(String value) {
        // There are two write paths. When proxyState.i() is true, the value goes directly to
        // row.j() together with the row's H0() index and a trailing true, and the write is
        // silently dropped if d() is false. Otherwise h() is called on the realm first and the
        // value is written through the row itself. Every setter below has this same shape.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // Null takes its own call (Q here, B in the other branch) instead of being passed as a
            // string, so clearing a field and setting it go through different methods.
            if (value == null) {
                row.j().Q(columnInfo.siteSourceIdIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.siteSourceIdIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.siteSourceIdIndex);
            } else {
                proxyState.g().e(columnInfo.siteSourceIdIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$siteSource() {
        // Same read pattern as realmGet$siteSourceId, applied to the siteSource column.
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.siteSourceIndex);
    }

    @Override
    public void realmSet$siteSource(String value) {
        // Same two write paths as realmSet$siteSourceId. Only the column index differs.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.siteSourceIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.siteSourceIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.siteSourceIndex);
            } else {
                proxyState.g().e(columnInfo.siteSourceIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sourceDescription() {
        // Same read pattern, applied to the sourceDescription column.
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.sourceDescriptionIndex);
    }

    @Override
    public void realmSet$sourceDescription(String value) {
        // Same two write paths, and the same silent skip when i() is true and d() is false,
        // applied to the sourceDescription column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.sourceDescriptionIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.sourceDescriptionIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.sourceDescriptionIndex);
            } else {
                proxyState.g().e(columnInfo.sourceDescriptionIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$siteDestinationId() {
        // Same read pattern, applied to the siteDestinationId column.
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.siteDestinationIdIndex);
    }

    @Override
    public void realmSet$siteDestinationId(String value) {
        // Same two write paths, applied to the siteDestinationId column. A null value goes to Q or
        // B rather than R or e.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.siteDestinationIdIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.siteDestinationIdIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.siteDestinationIdIndex);
            } else {
                proxyState.g().e(columnInfo.siteDestinationIdIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$siteDestination() {
        // Same read pattern, applied to the siteDestination column.
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.siteDestinationIndex);
    }

    @Override
    public void realmSet$siteDestination(String value) {
        // Same two write paths, applied to the siteDestination column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.siteDestinationIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.siteDestinationIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.siteDestinationIndex);
            } else {
                proxyState.g().e(columnInfo.siteDestinationIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$destinationDescription() {
        // Same read pattern, applied to the destinationDescription column.
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.destinationDescriptionIndex);
    }

    @Override
    public void realmSet$destinationDescription(String value) {
        // Same two write paths, applied to the destinationDescription column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.destinationDescriptionIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.destinationDescriptionIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.destinationDescriptionIndex);
            } else {
                proxyState.g().e(columnInfo.destinationDescriptionIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        // Same read pattern, applied to the status column.
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(String value) {
        // Same two write paths, applied to the status column. It is the last of the seven string
        // setters.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.statusIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.statusIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.statusIndex);
            } else {
                proxyState.g().e(columnInfo.statusIndex, value);
            }
        }
    }

    @Override
    public int realmGet$itemAmount() {
        proxyState.f().h();
        // The value from l0 is narrowed with an int cast. Every write path in this class stores an
        // int, so values written here come back unchanged.
        return (int) proxyState.g().l0(columnInfo.itemAmountIndex);
    }

    @Override
    public void realmSet$itemAmount(int value) {
        // Unlike the string setters there is no null branch, because the parameter is a primitive
        // int. P is used on the direct path and p on the other.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.itemAmountIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.itemAmountIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares class "Movement" with 8 columns, matching the eight c(...) calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Movement", false, 8, 0);
        // The seven string columns all pass false as the last argument. That argument is true only
        // for itemAmount, which is also the only field createOrUpdateUsingJsonObject refuses to
        // set to null and the only one the insert helpers write without a null check.
        builder.c("", "siteSourceId", RealmFieldType.STRING, false, false, false);
        builder.c("", "siteSource", RealmFieldType.STRING, false, false, false);
        builder.c("", "sourceDescription", RealmFieldType.STRING, false, false, false);
        builder.c("", "siteDestinationId", RealmFieldType.STRING, false, false, false);
        builder.c("", "siteDestination", RealmFieldType.STRING, false, false, false);
        builder.c("", "destinationDescription", RealmFieldType.STRING, false, false, false);
        builder.c("", "status", RealmFieldType.STRING, false, false, false);
        builder.c("", "itemAmount", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared instance built at class load, without building a new one.
        return expectedObjectSchemaInfo;
    }

    public static MovementColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call creates a new MovementColumnInfo and repeats all eight column lookups.
        return new MovementColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static Movement createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Obtains the target object from realm.t0 with an empty exclude list. After that, only
        // keys present in json are touched, and an absent key leaves that field as t0 produced it.
        // For example, {"status":null,"itemAmount":4} clears status, sets itemAmount to 4 and
        // changes nothing else.
        final List<String> excludeFields = Collections.<String> emptyList();
        Movement obj = realm.t0(Movement.class, true, excludeFields);

        if (json.has("siteSourceId")) {
            // isNull is checked before getString, because getString on a JSON null would not yield
            // a Java null.
            if (json.isNull("siteSourceId")) {
                ((MovementRealmProxyInterface) obj).realmSet$siteSourceId(null);
            } else {
                ((MovementRealmProxyInterface) obj).realmSet$siteSourceId((String) json.getString("siteSourceId"));
            }
        }
        if (json.has("siteSource")) {
            if (json.isNull("siteSource")) {
                ((MovementRealmProxyInterface) obj).realmSet$siteSource(null);
            } else {
                ((MovementRealmProxyInterface) obj).realmSet$siteSource((String) json.getString("siteSource"));
            }
        }
        if (json.has("sourceDescription")) {
            if (json.isNull("sourceDescription")) {
                ((MovementRealmProxyInterface) obj).realmSet$sourceDescription(null);
            } else {
                ((MovementRealmProxyInterface) obj).realmSet$sourceDescription((String) json.getString("sourceDescription"));
            }
        }
        if (json.has("siteDestinationId")) {
            if (json.isNull("siteDestinationId")) {
                ((MovementRealmProxyInterface) obj).realmSet$siteDestinationId(null);
            } else {
                ((MovementRealmProxyInterface) obj).realmSet$siteDestinationId((String) json.getString("siteDestinationId"));
            }
        }
        if (json.has("siteDestination")) {
            if (json.isNull("siteDestination")) {
                ((MovementRealmProxyInterface) obj).realmSet$siteDestination(null);
            } else {
                ((MovementRealmProxyInterface) obj).realmSet$siteDestination((String) json.getString("siteDestination"));
            }
        }
        if (json.has("destinationDescription")) {
            if (json.isNull("destinationDescription")) {
                ((MovementRealmProxyInterface) obj).realmSet$destinationDescription(null);
            } else {
                ((MovementRealmProxyInterface) obj).realmSet$destinationDescription((String) json.getString("destinationDescription"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                ((MovementRealmProxyInterface) obj).realmSet$status(null);
            } else {
                ((MovementRealmProxyInterface) obj).realmSet$status((String) json.getString("status"));
            }
        }
        // itemAmount is handled last. getInt throws JSONException when the value cannot be read as
        // an int.
        if (json.has("itemAmount")) {
            if (json.isNull("itemAmount")) {
                // A primitive int cannot hold null, so an explicit JSON null is rejected. Fields
                // set earlier in this call have already been written to obj when the exception is
                // thrown.
                throw new IllegalArgumentException("Trying to set non-nullable field 'itemAmount' to null.");
            } else {
                ((MovementRealmProxyInterface) obj).realmSet$itemAmount((int) json.getInt("itemAmount"));
            }
        }
        return obj;
    }

    // The new proxy reads its realm and row from the thread's object context.
    static MovementRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Fills the shared context with the realm, the row, the Movement column info from
        // realm.v().i, false and an empty list. It then constructs the proxy and only afterwards
        // calls a() on the context. Construction must stay between the two calls so that values
        // read from the context while the proxy is built come from this call.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(Movement.class), false, Collections.emptyList());
        MovementRealmProxy obj = new MovementRealmProxy();
        objectContext.a();
        return obj;
    }

    public static Movement copyOrUpdate(Realm realm, MovementColumnInfo columnInfo, Movement object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy whose realm has the same path is returned as it is. An unfrozen proxy
        // whose realm has a different c value is rejected. Frozen proxies, proxies with no realm
        // and plain objects all fall through to the cache lookup and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).l3().f() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
                // The c comparison comes before the path comparison, so a proxy on the same path
                // but with a different c still throws.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // A copy already recorded in cache during this operation is reused, so the same source
        // object never produces two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Movement) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static Movement copy(Realm realm, MovementColumnInfo columnInfo, Movement newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache check is repeated because copy is also public and can be called without
        // copyOrUpdate. On a miss, all eight getters of the source are read in column order into
        // an OsObjectBuilder for the Movement table. builder.o() then yields the Row that the new
        // proxy wraps.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Movement) cachedRealmObject;
        } else {
            final MovementRealmProxyInterface realmObjectSource = (MovementRealmProxyInterface) newObject;

            Table table = realm.R0(Movement.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Strings go through n and the int through h, and null strings are passed to n as they
            // are.
            builder.n(columnInfo.siteSourceIdIndex, realmObjectSource.realmGet$siteSourceId());
            builder.n(columnInfo.siteSourceIndex, realmObjectSource.realmGet$siteSource());
            builder.n(columnInfo.sourceDescriptionIndex, realmObjectSource.realmGet$sourceDescription());
            builder.n(columnInfo.siteDestinationIdIndex, realmObjectSource.realmGet$siteDestinationId());
            builder.n(columnInfo.siteDestinationIndex, realmObjectSource.realmGet$siteDestination());
            builder.n(columnInfo.destinationDescriptionIndex, realmObjectSource.realmGet$destinationDescription());
            builder.n(columnInfo.statusIndex, realmObjectSource.realmGet$status());
            builder.h(columnInfo.itemAmountIndex, realmObjectSource.realmGet$itemAmount());

            MovementRealmProxy realmObject = newProxyInstance(realm, builder.o());
            // The source object, not the new proxy, is the key, so a later lookup with the same
            // source finds this proxy.
            cache.put(newObject, realmObject);
            return realmObject;
        }
    }

    public static long insert(Realm realm, Movement object, Map<RealmModel,Long> cache) {
        // Returns at once with the existing H0() index when the object is an unfrozen proxy of a
        // realm with this path, and nothing is written. Otherwise a new row is created and filled
        // by native setters, bypassing proxies, and its index is returned.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).l3().f() != null
                && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(Movement.class);
        // The native table pointer and the column info are fetched once and reused by every setter
        // call below.
        long tableNativePtr = table.getNativePtr();
        MovementColumnInfo columnInfo = (MovementColumnInfo) realm.v().i(Movement.class);
        long rowIndex = OsObject.createRow(table);
        // The object is mapped to its new row index before any field is written.
        cache.put(object, rowIndex);
        String realmGet$siteSourceId = ((MovementRealmProxyInterface) object).realmGet$siteSourceId();
        // A null string is skipped, so that column keeps whatever value createRow gave the new
        // row. This is the point where insert differs from insertOrUpdate.
        if (realmGet$siteSourceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteSourceIdIndex, rowIndex, realmGet$siteSourceId, false);
        }
        String realmGet$siteSource = ((MovementRealmProxyInterface) object).realmGet$siteSource();
        if (realmGet$siteSource != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteSourceIndex, rowIndex, realmGet$siteSource, false);
        }
        String realmGet$sourceDescription = ((MovementRealmProxyInterface) object).realmGet$sourceDescription();
        if (realmGet$sourceDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceDescriptionIndex, rowIndex, realmGet$sourceDescription, false);
        }
        String realmGet$siteDestinationId = ((MovementRealmProxyInterface) object).realmGet$siteDestinationId();
        if (realmGet$siteDestinationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteDestinationIdIndex, rowIndex, realmGet$siteDestinationId, false);
        }
        String realmGet$siteDestination = ((MovementRealmProxyInterface) object).realmGet$siteDestination();
        if (realmGet$siteDestination != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteDestinationIndex, rowIndex, realmGet$siteDestination, false);
        }
        String realmGet$destinationDescription = ((MovementRealmProxyInterface) object).realmGet$destinationDescription();
        if (realmGet$destinationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationDescriptionIndex, rowIndex, realmGet$destinationDescription, false);
        }
        String realmGet$status = ((MovementRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }
        // itemAmount has no null case and is always written. The int is widened to long for
        // nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.itemAmountIndex, rowIndex, ((MovementRealmProxyInterface) object).realmGet$itemAmount(), false);
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table pointer and column info are fetched once for the whole iterator, not once per
        // object.
        Table table = realm.R0(Movement.class);
        long tableNativePtr = table.getNativePtr();
        MovementColumnInfo columnInfo = (MovementColumnInfo) realm.v().i(Movement.class);
        Movement object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another type.
            object = (Movement) objects.next();
            // An object already in cache is skipped, so iterating [a, b, a] with two unmanaged
            // objects creates two rows, not three.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).l3().f() != null
                    && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                // A proxy already stored in this realm path records its existing index instead of
                // getting a new row.
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            // From here on, the per-object steps match the single insert, including skipping null
            // strings.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$siteSourceId = ((MovementRealmProxyInterface) object).realmGet$siteSourceId();
            if (realmGet$siteSourceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteSourceIdIndex, rowIndex, realmGet$siteSourceId, false);
            }
            String realmGet$siteSource = ((MovementRealmProxyInterface) object).realmGet$siteSource();
            if (realmGet$siteSource != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteSourceIndex, rowIndex, realmGet$siteSource, false);
            }
            String realmGet$sourceDescription = ((MovementRealmProxyInterface) object).realmGet$sourceDescription();
            if (realmGet$sourceDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceDescriptionIndex, rowIndex, realmGet$sourceDescription, false);
            }
            String realmGet$siteDestinationId = ((MovementRealmProxyInterface) object).realmGet$siteDestinationId();
            if (realmGet$siteDestinationId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteDestinationIdIndex, rowIndex, realmGet$siteDestinationId, false);
            }
            String realmGet$siteDestination = ((MovementRealmProxyInterface) object).realmGet$siteDestination();
            if (realmGet$siteDestination != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteDestinationIndex, rowIndex, realmGet$siteDestination, false);
            }
            String realmGet$destinationDescription = ((MovementRealmProxyInterface) object).realmGet$destinationDescription();
            if (realmGet$destinationDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.destinationDescriptionIndex, rowIndex, realmGet$destinationDescription, false);
            }
            String realmGet$status = ((MovementRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.itemAmountIndex, rowIndex, ((MovementRealmProxyInterface) object).realmGet$itemAmount(), false);
        }
    }

    public static long insertOrUpdate(Realm realm, Movement object, Map<RealmModel,Long> cache) {
        // Same managed-object shortcut as insert. For any other object a new row is always
        // created, because no existing row is looked up here.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).l3().f() != null
                && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(Movement.class);
        long tableNativePtr = table.getNativePtr();
        MovementColumnInfo columnInfo = (MovementColumnInfo) realm.v().i(Movement.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$siteSourceId = ((MovementRealmProxyInterface) object).realmGet$siteSourceId();
        if (realmGet$siteSourceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteSourceIdIndex, rowIndex, realmGet$siteSourceId, false);
        } else {
            // nativeSetNull writes null explicitly instead of leaving the column's initial value,
            // which is how this method differs from insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.siteSourceIdIndex, rowIndex, false);
        }
        String realmGet$siteSource = ((MovementRealmProxyInterface) object).realmGet$siteSource();
        if (realmGet$siteSource != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteSourceIndex, rowIndex, realmGet$siteSource, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.siteSourceIndex, rowIndex, false);
        }
        String realmGet$sourceDescription = ((MovementRealmProxyInterface) object).realmGet$sourceDescription();
        if (realmGet$sourceDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceDescriptionIndex, rowIndex, realmGet$sourceDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceDescriptionIndex, rowIndex, false);
        }
        String realmGet$siteDestinationId = ((MovementRealmProxyInterface) object).realmGet$siteDestinationId();
        if (realmGet$siteDestinationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteDestinationIdIndex, rowIndex, realmGet$siteDestinationId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.siteDestinationIdIndex, rowIndex, false);
        }
        String realmGet$siteDestination = ((MovementRealmProxyInterface) object).realmGet$siteDestination();
        if (realmGet$siteDestination != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteDestinationIndex, rowIndex, realmGet$siteDestination, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.siteDestinationIndex, rowIndex, false);
        }
        String realmGet$destinationDescription = ((MovementRealmProxyInterface) object).realmGet$destinationDescription();
        if (realmGet$destinationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationDescriptionIndex, rowIndex, realmGet$destinationDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.destinationDescriptionIndex, rowIndex, false);
        }
        String realmGet$status = ((MovementRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.itemAmountIndex, rowIndex, ((MovementRealmProxyInterface) object).realmGet$itemAmount(), false);
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Iterator form of insertOrUpdate with the same cache rules as the bulk insert. Known
        // objects are skipped, and managed ones of this realm path map to their H0() index.
        Table table = realm.R0(Movement.class);
        long tableNativePtr = table.getNativePtr();
        MovementColumnInfo columnInfo = (MovementColumnInfo) realm.v().i(Movement.class);
        Movement object = null;
        while (objects.hasNext()) {
            object = (Movement) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).l3().f() != null
                    && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            // Every remaining object gets a new row in which null strings are written as explicit
            // nulls.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$siteSourceId = ((MovementRealmProxyInterface) object).realmGet$siteSourceId();
            if (realmGet$siteSourceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteSourceIdIndex, rowIndex, realmGet$siteSourceId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.siteSourceIdIndex, rowIndex, false);
            }
            String realmGet$siteSource = ((MovementRealmProxyInterface) object).realmGet$siteSource();
            if (realmGet$siteSource != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteSourceIndex, rowIndex, realmGet$siteSource, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.siteSourceIndex, rowIndex, false);
            }
            String realmGet$sourceDescription = ((MovementRealmProxyInterface) object).realmGet$sourceDescription();
            if (realmGet$sourceDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceDescriptionIndex, rowIndex, realmGet$sourceDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sourceDescriptionIndex, rowIndex, false);
            }
            String realmGet$siteDestinationId = ((MovementRealmProxyInterface) object).realmGet$siteDestinationId();
            if (realmGet$siteDestinationId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteDestinationIdIndex, rowIndex, realmGet$siteDestinationId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.siteDestinationIdIndex, rowIndex, false);
            }
            String realmGet$siteDestination = ((MovementRealmProxyInterface) object).realmGet$siteDestination();
            if (realmGet$siteDestination != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteDestinationIndex, rowIndex, realmGet$siteDestination, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.siteDestinationIndex, rowIndex, false);
            }
            String realmGet$destinationDescription = ((MovementRealmProxyInterface) object).realmGet$destinationDescription();
            if (realmGet$destinationDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.destinationDescriptionIndex, rowIndex, realmGet$destinationDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.destinationDescriptionIndex, rowIndex, false);
            }
            String realmGet$status = ((MovementRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
            }
            // itemAmount is written for every new row, with no null check.
            Table.nativeSetLong(tableNativePtr, columnInfo.itemAmountIndex, rowIndex, ((MovementRealmProxyInterface) object).realmGet$itemAmount(), false);
        }
    }

    public static Movement createDetachedCopy(Movement realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null input. For example, currentDepth 2 with
        // maxDepth 1 yields null, while currentDepth 1 with maxDepth 1 proceeds.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Movement unmanagedObject;
        // The cache stores each source with its copy and the smallest depth at which it was
        // reached.
        if (cachedObject == null) {
            unmanagedObject = new Movement();
            // The copy is cached before its fields are filled, so a later lookup of the same
            // source in this pass finds it.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Reached again at depth 3 after being cached at depth 2, the existing copy is
                // returned without any field being read again.
                return (Movement) cachedObject.b;
            } else {
                unmanagedObject = (Movement) cachedObject.b;
                // Reached at depth 1 after depth 2, the stored depth drops to 1 and the same copy
                // object has its fields filled again below.
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        // All eight fields are copied through the proxy getters into the plain Movement's setters,
        // including itemAmount, which has no null case.
        MovementRealmProxyInterface unmanagedCopy = (MovementRealmProxyInterface) unmanagedObject;
        MovementRealmProxyInterface realmSource = (MovementRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$siteSourceId(realmSource.realmGet$siteSourceId());
        unmanagedCopy.realmSet$siteSource(realmSource.realmGet$siteSource());
        unmanagedCopy.realmSet$sourceDescription(realmSource.realmGet$sourceDescription());
        unmanagedCopy.realmSet$siteDestinationId(realmSource.realmGet$siteDestinationId());
        unmanagedCopy.realmSet$siteDestination(realmSource.realmGet$siteDestination());
        unmanagedCopy.realmSet$destinationDescription(realmSource.realmGet$destinationDescription());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$itemAmount(realmSource.realmGet$itemAmount());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" before any getter runs if RealmObject.isValid fails, so the
        // getters are never called on an invalid proxy here.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as Movement =
        // proxy[{siteSourceId:null},{siteSource:null},...,{status:OPEN},{itemAmount:3}], with
        // fields in column order, separated by commas.
        StringBuilder stringBuilder = new StringBuilder("Movement = proxy[");
        stringBuilder.append("{siteSourceId:");
        // A null field prints as the text null, so the output cannot tell a null apart from the
        // string "null". A non-null getter is called twice.
        stringBuilder.append(realmGet$siteSourceId() != null ? realmGet$siteSourceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{siteSource:");
        stringBuilder.append(realmGet$siteSource() != null ? realmGet$siteSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceDescription:");
        stringBuilder.append(realmGet$sourceDescription() != null ? realmGet$sourceDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{siteDestinationId:");
        stringBuilder.append(realmGet$siteDestinationId() != null ? realmGet$siteDestinationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{siteDestination:");
        stringBuilder.append(realmGet$siteDestination() != null ? realmGet$siteDestination() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{destinationDescription:");
        stringBuilder.append(realmGet$destinationDescription() != null ? realmGet$destinationDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemAmount:");
        // itemAmount is appended as a number with no null check.
        stringBuilder.append(realmGet$itemAmount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        // Exposes this proxy's ProxyState. The static helpers call l3().f() on any proxy they
        // receive to get its BaseRealm, and l3().g() to get its Row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes where the object is stored, not its field values: the realm path, the name from
        // g().j().u(), and the row's H0() index.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        // Each term is folded in as 31 * result + term, starting from 17. A null path or name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row term mixes the high 32 bits into the low ones. For example, rowIndex 0x100000001
        // gives 0x100000000, which the int cast truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Only another MovementRealmProxy can be equal, and field values are never compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MovementRealmProxy aMovement = (MovementRealmProxy)o;

        BaseRealm otherRealm = aMovement.proxyState.f();

        BaseRealm thisRealm = proxyState.f();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        // Two null paths count as equal, and a null path never equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // The realms must also agree on y() and on the version ID obtained through their x fields,
        // so proxies read at different versions differ.
        if (thisRealm.y() != otherRealm.y()) return false;
        if (!thisRealm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aMovement.proxyState.g().j().u();
        // Finally, the u() names of the rows' j() and the H0() indexes must match. These are the
        // same values hashCode uses, so equal proxies share a hash code.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().H0() != aMovement.proxyState.g().H0()) return false;

        return true;
    }
}
