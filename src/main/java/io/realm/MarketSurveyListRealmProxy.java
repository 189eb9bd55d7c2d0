package io.realm;

import id.mit.ineom.m.android.db.MarketSurveyList;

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

public class MarketSurveyListRealmProxy extends MarketSurveyList
    implements RealmObjectProxy, MarketSurveyListRealmProxyInterface {

    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;

        /**
         * Looks up each column key by field name in the "MarketSurveyList" schema. super(7) sizes
         * it for these seven fields.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MarketSurveyList");
            this.e = b("formId", "formId", objectSchemaInfo);
            this.f = b("userId", "userId", objectSchemaInfo);
            this.g = b("userRoleId", "userRoleId", objectSchemaInfo);
            this.h = b("formTicketId", "formTicketId", objectSchemaInfo);
            this.i = b("formCreatedDate", "formCreatedDate", objectSchemaInfo);
            this.j = b("isUploaded", "isUploaded", objectSchemaInfo);
            this.k = b("isComplete", "isComplete", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
        }
    }

    private a_2 b;
    private ProxyState<MarketSurveyList> c;

    /**
     * Built once when the class loads; a8 returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo v = Y7();

    MarketSurveyListRealmProxy() {
        c.p();
    }

    public static MarketSurveyList U7(
        Realm realm, a_2 columnInfo, MarketSurveyList object,
        boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Each source object is copied once per cache, so an object reached twice during one copy
        // maps to the same managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MarketSurveyList) cachedRealmObject;
        }

        Table table = realm.R0(MarketSurveyList.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.n(columnInfo.e, object.realmGet$formId());
        builder.n(columnInfo.f, object.realmGet$userId());
        builder.h(columnInfo.g, object.realmGet$userRoleId());
        builder.n(columnInfo.h, object.realmGet$formTicketId());
        builder.c(columnInfo.i, object.realmGet$formCreatedDate());
        builder.a(columnInfo.j, object.realmGet$isUploaded());
        builder.a(columnInfo.k, object.realmGet$isComplete());

        // The result is cached only after the row exists. If builder.o() throws, the cache is left
        // unchanged.
        MarketSurveyListRealmProxy realmObject = f8(realm, builder.o());
        cache.put(object, realmObject);
        return realmObject;
    }

    public static MarketSurveyList V7(Realm realm, a_2 columnInfo,
                                         MarketSurveyList object, boolean update,
                                         Map<RealmModel, RealmObjectProxy> cache,
                                         Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are handled like unmanaged input.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null) {
                BaseRealm otherRealm = proxy.l3().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // A managed object of the same file needs no copy and is returned as is. One from
                // a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MarketSurveyList) cachedRealmObject;
        }

        MarketSurveyListRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(MarketSurveyList.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$formId();
            long rowIndex;
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            // No row holds this key, so a new object is created through U7, which still receives
            // the original update flag.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy built next takes its column info and state from this context (see
                    // Y5), so the context must be filled before the constructor runs. The finally
                    // block runs even if construction throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new MarketSurveyListRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // g8 overwrites every column of the found row from object, nulls included. U7 inserts a
        // new row instead.
        return (canUpdate) ? g8(realm, columnInfo, realmObject, object, cache, flags) : U7(realm, columnInfo, object, update, cache, flags);
    }


    public static a_2 W7(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static MarketSurveyList X7(
        MarketSurveyList realmObject, int currentDepth, int maxDepth,
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Objects deeper than maxDepth come back as null rather than partly filled. A null input
        // also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MarketSurveyList unmanagedObject = null;
        if (cachedObject == null) {
            unmanagedObject = new MarketSurveyList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (MarketSurveyList) cachedObject.b;
            } else {
                unmanagedObject = (MarketSurveyList) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        unmanagedObject.realmSet$formId(realmObject.realmGet$formId());
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$userRoleId(realmObject.realmGet$userRoleId());
        unmanagedObject.realmSet$formTicketId(realmObject.realmGet$formTicketId());
        unmanagedObject.realmSet$formCreatedDate(realmObject.realmGet$formCreatedDate());
        unmanagedObject.realmSet$isUploaded(realmObject.realmGet$isUploaded());
        unmanagedObject.realmSet$isComplete(realmObject.realmGet$isComplete());

        return unmanagedObject;
    }


    public static OsObjectSchemaInfo a8() {
        return v;
    }

    @SuppressWarnings("cast")
    public static MarketSurveyList Z7(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        MarketSurveyListRealmProxy realmObject = null;
        if (update) {
            Table table = realm.R0(MarketSurveyList.class);
            long pkColumnIndex = ((a_2) realm.v().i(MarketSurveyList.class)).e;
            long rowIndex;
            // org.json's isNull is also true when the key is missing. So with update set and no
            // "formId" in the JSON, this looks up the row whose key is null instead of reaching
            // the missing-key exception below.
            if (json.isNull("formId")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("formId"));
            }
            // -1 means no row holds this key. realmObject then stays null and a new object is
            // created below.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(MarketSurveyList.class), false, Collections.<String> emptyList());
                    realmObject = new MarketSurveyListRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }

        if (realmObject == null) {
            if (json.has("formId")) {
                if (json.isNull("formId")) {
                    realmObject = (MarketSurveyListRealmProxy) realm.p0(MarketSurveyList.class, null, true, excludeFields);
                } else {
                    realmObject = (MarketSurveyListRealmProxy) realm.p0(MarketSurveyList.class, json.getString("formId"), true, excludeFields);
                }
            } else {
                // Reached only when update is false or no existing row matched. A new object
                // cannot be created without its primary key, though an explicit JSON null is
                // accepted as a null key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'formId'.");
            }
        }

        final MarketSurveyListRealmProxyInterface objProxy = (MarketSurveyListRealmProxyInterface) realmObject;
        // Fields absent from the JSON are left unchanged. A present null clears the nullable
        // string and date fields.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("userRoleId")) {
            if (json.isNull("userRoleId")) {
                // userRoleId, isUploaded and isComplete cannot hold null, so a JSON null throws
                // here, while a missing key leaves the current value.
                throw new IllegalArgumentException("Trying to set non-nullable field 'userRoleId' to null.");
            } else {
                objProxy.realmSet$userRoleId((int) json.getInt("userRoleId"));
            }
        }
        if (json.has("formTicketId")) {
            if (json.isNull("formTicketId")) {
                objProxy.realmSet$formTicketId(null);
            } else {
                objProxy.realmSet$formTicketId((String) json.getString("formTicketId"));
            }
        }
        if (json.has("formCreatedDate")) {
            if (json.isNull("formCreatedDate")) {
                objProxy.realmSet$formCreatedDate(null);
            } else {
                // A string goes through DateConverter. Any other value is read as milliseconds
                // since the epoch, e.g. 86400000 gives 1970-01-02T00:00:00Z.
                Object timestamp = json.get("formCreatedDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$formCreatedDate(DateConverter.parse((String) timestamp));
                } else {
                    objProxy.realmSet$formCreatedDate(new Date(json.getLong("formCreatedDate")));
                }
            }
        }
        if (json.has("isUploaded")) {
            if (json.isNull("isUploaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUploaded' to null.");
            } else {
                objProxy.realmSet$isUploaded((boolean) json.getBoolean("isUploaded"));
            }
        }
        if (json.has("isComplete")) {
            if (json.isNull("isComplete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isComplete' to null.");
            } else {
                objProxy.realmSet$isComplete((boolean) json.getBoolean("isComplete"));
            }
        }
        return realmObject;
    }

    private static OsObjectSchemaInfo Y7() {
        // The 7 must equal the number of fields added below and the seven keys held by a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MarketSurveyList", false, 7, 0);
        // formId is the only field given true in the first flag. The last flag is true on exactly
        // the int and boolean fields that Z7 refuses to set to null.
        builder.c("", "formId", RealmFieldType.STRING, true, false, false);
        builder.c("", "userId", RealmFieldType.STRING, false, false, false);
        builder.c("", "userRoleId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "formTicketId", RealmFieldType.STRING, false, false, false);
        builder.c("", "formCreatedDate", RealmFieldType.DATE, false, false, false);
        builder.c("", "isUploaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "isComplete", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }


    /**
     * Writes object into this Realm by primary key and returns the row key.
     */
    public static long b8(Realm realm, MarketSurveyList object, Map<RealmModel, Long> cache) {
        // An object already managed by this same Realm file is not rewritten; its existing row key
        // is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                return objProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(MarketSurveyList.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(MarketSurveyList.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$formId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.T(primaryKeyValue);
        }
        // The map records this source object's row key before the columns are written. The batch
        // form uses it to skip objects it has already handled.
        cache.put(object, rowIndex);
        String realmGet$userId = object.realmGet$userId();
        // A null value is skipped, not written, so the column keeps whatever the row already
        // holds. d8 writes the null instead.
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$userId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$userRoleId(), false);
        String realmGet$formTicketId = object.realmGet$formTicketId();
        if (realmGet$formTicketId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$formTicketId, false);
        }
        Date realmGet$formCreatedDate = object.realmGet$formCreatedDate();
        if (realmGet$formCreatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, realmGet$formCreatedDate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$isUploaded(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$isComplete(), false);
        return rowIndex;
    }

    /**
     * Batch form of b8 with the same rules; objects already in cache are not revisited.
     */
    public static void c8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(MarketSurveyList.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(MarketSurveyList.class);
        long pkColumnIndex = columnInfo.e;
        MarketSurveyList object;
        while (objects.hasNext()) {
            object = (MarketSurveyList) objects.next();
            // Objects already in the map are skipped, so an object repeated in the iterator is
            // written once.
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
            String primaryKeyValue = object.realmGet$formId();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$userId = object.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$userId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$userRoleId(), false);
            String realmGet$formTicketId = object.realmGet$formTicketId();
            if (realmGet$formTicketId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$formTicketId, false);
            }
            Date realmGet$formCreatedDate = object.realmGet$formCreatedDate();
            if (realmGet$formCreatedDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, realmGet$formCreatedDate.getTime(), false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$isUploaded(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$isComplete(), false);
        }
    }

    /**
     * Like b8, but a found row is overwritten in full, nulls included.
     */
    public static long d8(Realm realm, MarketSurveyList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                return objProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(MarketSurveyList.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(MarketSurveyList.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$formId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike b8, nothing more is done with a found row; its columns are simply overwritten
        // below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$userRoleId(), false);
        String realmGet$formTicketId = object.realmGet$formTicketId();
        if (realmGet$formTicketId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$formTicketId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Date realmGet$formCreatedDate = object.realmGet$formCreatedDate();
        if (realmGet$formCreatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, realmGet$formCreatedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$isUploaded(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$isComplete(), false);
        return rowIndex;
    }

    /**
     * Batch form of d8: found rows are overwritten, nulls included.
     */
    public static void e8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(MarketSurveyList.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(MarketSurveyList.class);
        long pkColumnIndex = columnInfo.e;
        MarketSurveyList object;
        while (objects.hasNext()) {
            object = (MarketSurveyList) objects.next();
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
            String primaryKeyValue = object.realmGet$formId();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$userId = object.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$userId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$userRoleId(), false);
            String realmGet$formTicketId = object.realmGet$formTicketId();
            if (realmGet$formTicketId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$formTicketId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            Date realmGet$formCreatedDate = object.realmGet$formCreatedDate();
            if (realmGet$formCreatedDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, realmGet$formCreatedDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$isUploaded(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$isComplete(), false);
        }
    }

    /**
     * Fills the context before the constructor so the new proxy picks up row and column info.
     */
    static MarketSurveyListRealmProxy f8(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(MarketSurveyList.class), false, Collections.<String>emptyList());
        MarketSurveyListRealmProxy obj = new MarketSurveyListRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Writes all seven fields of newObject onto the row that realmObject already points to, then
     * returns that same proxy. formId is written with the value that was used to find the row.
     */
    static MarketSurveyList g8(Realm realm, a_2 columnInfo, MarketSurveyList realmObject, MarketSurveyList newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(MarketSurveyList.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.n(columnInfo.e, newObject.realmGet$formId());
        builder.n(columnInfo.f, newObject.realmGet$userId());
        builder.h(columnInfo.g, newObject.realmGet$userRoleId());
        builder.n(columnInfo.h, newObject.realmGet$formTicketId());
        builder.c(columnInfo.i, newObject.realmGet$formCreatedDate());
        builder.a(columnInfo.j, newObject.realmGet$isUploaded());
        builder.a(columnInfo.k, newObject.realmGet$isComplete());
        builder.p();
        return realmObject;
    }

    @Override
    public void Y5() {
        // Initialisation happens once; later calls keep the existing state.
        if (c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cast needs the context to hold an a_2 for MarketSurveyList, as V7, Z7 and f8 supply.
        b = (a_2) objectContext.c();

        // Initialize ProxyState
        c = new ProxyState<MarketSurveyList>(this);
        c.r(objectContext.e());
        c.s(objectContext.f());
        c.o(objectContext.b());
        c.q(objectContext.d());
    }


    @Override
    public ProxyState<?> l3() {
        return c;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        MarketSurveyListRealmProxy aMarketSurveyList = (MarketSurveyListRealmProxy)o;

        // Two proxies are equal only when they share the same Realm path, y() result, version ID,
        // table name and row key. The same row seen at two versions compares unequal.
        BaseRealm realm = c.f();
        BaseRealm otherRealm = aMarketSurveyList.c.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.y() != otherRealm.y()) {
            return false;
        }
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = c.g().j().u();
        String otherTableName = aMarketSurveyList.c.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return c.g().H0() == aMarketSurveyList.c.g().H0();
    }

    @Override
    public int hashCode() {
        // The version is left out of the hash. This stays consistent with equals, since equal
        // proxies share path, table and row key.
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int. Row 5 gives 5, and row 2^32 gives 1 (high word 1
        // XOR low word 0).
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Fields of an invalid object are never read; the fixed text is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MarketSurveyList = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("formId:");
        stringBuilder.append(realmGet$formId() != null ? realmGet$formId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userRoleId:");
        stringBuilder.append(realmGet$userRoleId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("formTicketId:");
        stringBuilder.append(realmGet$formTicketId() != null ? realmGet$formTicketId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("formCreatedDate:");
        stringBuilder.append(realmGet$formCreatedDate() != null ? realmGet$formCreatedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isUploaded:");
        stringBuilder.append(realmGet$isUploaded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isComplete:");
        stringBuilder.append(realmGet$isComplete());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public String realmGet$formId() {
        c.f().h();
        return c.g().B0(b.e);
    }

    @Override
    public void realmSet$formId(String value) {
        // formId is the primary key. Outside the c.i() branch, any set throws, even with the value
        // the object already holds.
        if (c.i()) {
            // Primary Key.
            return;
        }
        c.f().h();
        throw new RealmException("Primary key field 'formId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$userId() {
        c.f().h();
        return c.g().B0(b.f);
    }

    @Override
    public void realmSet$userId(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }

            Row row = c.g();

            // null clears the column; any other value is stored as given.
            if (value == null) {
                row.j().Q(b.f, row.H0(), true);
            } else {
                row.j().R(b.f, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.f);
            } else {
                c.g().e(b.f, value);
            }
        }
    }

    @Override
    public int realmGet$userRoleId() {
        c.f().h();
        // The stored value is read as a wider integer and cast. Values written through this class
        // come from an int, so the cast loses nothing for them.
        return (int) c.g().l0(b.g);
    }

    @Override
    public void realmSet$userRoleId(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }

            Row row = c.g();

            row.j().P(b.g, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.g, value);
        }
    }

    @Override
    public String realmGet$formTicketId() {
        c.f().h();
        return c.g().B0(b.h);
    }

    @Override
    public void realmSet$formTicketId(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }

            Row row = c.g();

            if (value == null) {
                row.j().Q(b.h, row.H0(), true);
            } else {
                row.j().R(b.h, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.h);
            } else {
                c.g().e(b.h, value);
            }
        }
    }

    @Override
    public Date realmGet$formCreatedDate() {
        c.f().h();
        // The column can hold null, so the null check comes before reading a Date.
        if (c.g().q(b.i)) {
            return null;
        }
        return c.g().n0(b.i);
    }

    @Override
    public void realmSet$formCreatedDate(Date value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }

            Row row = c.g();
            // null clears the column; any other Date is stored as is.
            if (value == null) {
                row.j().Q(b.i, row.H0(), true);
            } else {
                row.j().L(b.i, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.i);
            } else {
                c.g().W(b.i, value);
            }
        }
    }

    @Override
    public boolean realmGet$isUploaded() {
        c.f().h();
        return c.g().j0(b.j);
    }

    @Override
    public void realmSet$isUploaded(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }

            Row row = c.g();
            row.j().K(b.j, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().d0(b.j, value);
        }
    }

    @Override
    public boolean realmGet$isComplete() {
        c.f().h();
        return c.g().j0(b.k);
    }

    @Override
    public void realmSet$isComplete(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }

            Row row = c.g();
            row.j().K(b.k, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().d0(b.k, value);
        }
    }
}
