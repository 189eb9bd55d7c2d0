package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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
 * Proxy for MaintenanceOverview rows. It copies objects into and out of the realm, reads and
 * writes each column through proxyState, and supplies the schema this class expects.
 */
public class MaintenanceOverviewRealmProxy extends id.mit.ineom.m.android.db.MaintenanceOverview
    implements RealmObjectProxy, MaintenanceOverviewRealmProxyInterface {

    /**
     * Holds the column index of each of the 16 MaintenanceOverview columns. Each column's schema
     * name is the same as its field name.
     */
    static final class a_2 extends ColumnInfo {
        long idIndex;
        long ticketIdIndex;
        long maintenanceformIdIndex;
        long formIdIndex;
        long formCodeIndex;
        long formNameIndex;
        long siteCodeIndex;
        long siteNameIndex;
        long formLabelIndex;
        long barcodeNumberIndex;
        long hashIdIndex;
        long filledIndex;
        long totalIndex;
        long isCompletedIndex;
        long selectedFormGroupIndex;
        long isCollaborationIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // 16 must match the number of addColumnDetails calls below and the count in
            // createExpectedObjectSchema.
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MaintenanceOverview");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.ticketIdIndex = addColumnDetails("ticketId", "ticketId", objectSchemaInfo);
            this.maintenanceformIdIndex = addColumnDetails("maintenanceformId", "maintenanceformId", objectSchemaInfo);
            this.formIdIndex = addColumnDetails("formId", "formId", objectSchemaInfo);
            this.formCodeIndex = addColumnDetails("formCode", "formCode", objectSchemaInfo);
            this.formNameIndex = addColumnDetails("formName", "formName", objectSchemaInfo);
            this.siteCodeIndex = addColumnDetails("siteCode", "siteCode", objectSchemaInfo);
            this.siteNameIndex = addColumnDetails("siteName", "siteName", objectSchemaInfo);
            this.formLabelIndex = addColumnDetails("formLabel", "formLabel", objectSchemaInfo);
            this.barcodeNumberIndex = addColumnDetails("barcodeNumber", "barcodeNumber", objectSchemaInfo);
            this.hashIdIndex = addColumnDetails("hashId", "hashId", objectSchemaInfo);
            this.filledIndex = addColumnDetails("filled", "filled", objectSchemaInfo);
            this.totalIndex = addColumnDetails("total", "total", objectSchemaInfo);
            this.isCompletedIndex = addColumnDetails("isCompleted", "isCompleted", objectSchemaInfo);
            this.selectedFormGroupIndex = addColumnDetails("selectedFormGroup", "selectedFormGroup", objectSchemaInfo);
            this.isCollaborationIndex = addColumnDetails("isCollaboration", "isCollaboration", objectSchemaInfo);
        }

        // Copies all column indices from src into dst.
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be a_2 instances; any other ColumnInfo fails these casts.
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.ticketIdIndex = srcInfo.ticketIdIndex;
            dstInfo.maintenanceformIdIndex = srcInfo.maintenanceformIdIndex;
            dstInfo.formIdIndex = srcInfo.formIdIndex;
            dstInfo.formCodeIndex = srcInfo.formCodeIndex;
            dstInfo.formNameIndex = srcInfo.formNameIndex;
            dstInfo.siteCodeIndex = srcInfo.siteCodeIndex;
            dstInfo.siteNameIndex = srcInfo.siteNameIndex;
            dstInfo.formLabelIndex = srcInfo.formLabelIndex;
            dstInfo.barcodeNumberIndex = srcInfo.barcodeNumberIndex;
            dstInfo.hashIdIndex = srcInfo.hashIdIndex;
            dstInfo.filledIndex = srcInfo.filledIndex;
            dstInfo.totalIndex = srcInfo.totalIndex;
            dstInfo.isCompletedIndex = srcInfo.isCompletedIndex;
            dstInfo.selectedFormGroupIndex = srcInfo.selectedFormGroupIndex;
            dstInfo.isCollaborationIndex = srcInfo.isCollaborationIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    private a_2 columnInfo;
    private ProxyState<id.mit.ineom.m.android.db.MaintenanceOverview> proxyState;

    MaintenanceOverviewRealmProxy() {
        proxyState.p();
    }

    public static id.mit.ineom.m.android.db.MaintenanceOverview insert(Realm realm, a_2 columnInfo, id.mit.ineom.m.android.db.MaintenanceOverview object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returning the cached proxy keeps one source object from producing two rows when it is
        // reached more than once in a single copy.
        RealmObjectProxy existingObject = cache.get(object);
        if (existingObject != null) {
            return (id.mit.ineom.m.android.db.MaintenanceOverview) existingObject;
        }

        Table table = realm.R0(id.mit.ineom.m.android.db.MaintenanceOverview.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.h(columnInfo.idIndex, object.realmGet$id());
        builder.h(columnInfo.ticketIdIndex, object.realmGet$ticketId());
        builder.h(columnInfo.maintenanceformIdIndex, object.realmGet$maintenanceformId());
        builder.h(columnInfo.formIdIndex, object.realmGet$formId());
        builder.n(columnInfo.formCodeIndex, object.realmGet$formCode());
        builder.n(columnInfo.formNameIndex, object.realmGet$formName());
        builder.n(columnInfo.siteCodeIndex, object.realmGet$siteCode());
        builder.n(columnInfo.siteNameIndex, object.realmGet$siteName());
        builder.n(columnInfo.formLabelIndex, object.realmGet$formLabel());
        builder.n(columnInfo.barcodeNumberIndex, object.realmGet$barcodeNumber());
        builder.h(columnInfo.hashIdIndex, object.realmGet$hashId());
        builder.h(columnInfo.filledIndex, object.realmGet$filled());
        builder.h(columnInfo.totalIndex, object.realmGet$total());
        builder.a(columnInfo.isCompletedIndex, object.realmGet$isCompleted());
        builder.n(columnInfo.selectedFormGroupIndex, object.realmGet$selectedFormGroup());
        builder.a(columnInfo.isCollaborationIndex, object.realmGet$isCollaboration());

        MaintenanceOverviewRealmProxy realmObject = newProxyInstance(realm, builder.o());
        // The proxy is cached only after its row exists; any later visit to the same source object
        // in this copy gets this proxy back.
        cache.put(object, realmObject);

        return realmObject;
    }

    public static id.mit.ineom.m.android.db.MaintenanceOverview copyOrUpdate(Realm realm, a_2 columnInfo, id.mit.ineom.m.android.db.MaintenanceOverview object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen and unmanaged objects skip both checks and always go on to the cache lookup and
        // copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).l3().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
            // A managed, unfrozen object is rejected when its realm's c differs from this realm's
            // c; the message ties this to objects owned by another thread.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object already in a realm at this same path is returned unchanged: no copy
            // is made and nothing is cached. An object from a different path falls through and is
            // copied as a new row.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache maps source objects to proxies already made in this copy, so an object reached
        // twice becomes one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (id.mit.ineom.m.android.db.MaintenanceOverview) cachedRealmObject;
        } else {
            return insert(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * A new a_2 is built on every call; nothing is kept here.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static id.mit.ineom.m.android.db.MaintenanceOverview createDetachedCopy(id.mit.ineom.m.android.db.MaintenanceOverview realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, null is returned rather than a partial copy; with
        // maxDepth 0 only the call at depth 0 copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        id.mit.ineom.m.android.db.MaintenanceOverview unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new id.mit.ineom.m.android.db.MaintenanceOverview();
            // The entry is stored before any field is copied, so a path leading back to this
            // object finds it in the cache.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at the same or a shallower depth is returned as is. One
            // first met deeper is refilled below and its recorded depth lowered, e.g. met at depth
            // 3 and then at depth 1: the second visit copies again and stores 1.
            if (currentDepth >= cachedObject.a) {
                return (id.mit.ineom.m.android.db.MaintenanceOverview) cachedObject.b;
            }
            unmanagedObject = (id.mit.ineom.m.android.db.MaintenanceOverview) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm __realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        // The copy is a plain instance made with new and filled by value, so later changes to the
        // row do not reach it.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$ticketId(realmObject.realmGet$ticketId());
        unmanagedObject.realmSet$maintenanceformId(realmObject.realmGet$maintenanceformId());
        unmanagedObject.realmSet$formId(realmObject.realmGet$formId());
        unmanagedObject.realmSet$formCode(realmObject.realmGet$formCode());
        unmanagedObject.realmSet$formName(realmObject.realmGet$formName());
        unmanagedObject.realmSet$siteCode(realmObject.realmGet$siteCode());
        unmanagedObject.realmSet$siteName(realmObject.realmGet$siteName());
        unmanagedObject.realmSet$formLabel(realmObject.realmGet$formLabel());
        unmanagedObject.realmSet$barcodeNumber(realmObject.realmGet$barcodeNumber());
        unmanagedObject.realmSet$hashId(realmObject.realmGet$hashId());
        unmanagedObject.realmSet$filled(realmObject.realmGet$filled());
        unmanagedObject.realmSet$total(realmObject.realmGet$total());
        unmanagedObject.realmSet$isCompleted(realmObject.realmGet$isCompleted());
        unmanagedObject.realmSet$selectedFormGroup(realmObject.realmGet$selectedFormGroup());
        unmanagedObject.realmSet$isCollaboration(realmObject.realmGet$isCollaboration());
        return unmanagedObject;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        // The 16 here must equal the number of columns added below and the count passed to super
        // in a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MaintenanceOverview", false, 16, 0);
        // Across these calls the last flag is true exactly for the int and boolean columns, the
        // ones the JSON path refuses to set to null.
        builder.c("", "id", RealmFieldType.INTEGER, false, false, true);
        // ticketId is the only column with the fifth argument set to true.
        builder.c("", "ticketId", RealmFieldType.INTEGER, false, true, true);
        builder.c("", "maintenanceformId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "formId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "formCode", RealmFieldType.STRING, false, false, false);
        builder.c("", "formName", RealmFieldType.STRING, false, false, false);
        builder.c("", "siteCode", RealmFieldType.STRING, false, false, false);
        builder.c("", "siteName", RealmFieldType.STRING, false, false, false);
        builder.c("", "formLabel", RealmFieldType.STRING, false, false, false);
        builder.c("", "barcodeNumber", RealmFieldType.STRING, false, false, false);
        builder.c("", "hashId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "filled", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "total", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "isCompleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "selectedFormGroup", RealmFieldType.STRING, false, false, false);
        builder.c("", "isCollaboration", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static id.mit.ineom.m.android.db.MaintenanceOverview createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        id.mit.ineom.m.android.db.MaintenanceOverview obj = realm.t0(id.mit.ineom.m.android.db.MaintenanceOverview.class, true, excludeFields);
        // A key absent from the JSON leaves that field as t0 produced it; only keys that are
        // present are applied.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // An explicit JSON null on an int or boolean column throws
                // IllegalArgumentException, while a null on a string column stores null. Fields
                // applied before a throw stay set on obj.
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            // org.json's getInt accepts numbers and numeric strings and narrows fractions, e.g.
            // 3.7 becomes 3 and "42" becomes 42. Other values throw JSONException.
            obj.realmSet$id(json.getInt("id"));
        }
        if (json.has("ticketId")) {
            if (json.isNull("ticketId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketId' to null.");
            }
            obj.realmSet$ticketId(json.getInt("ticketId"));
        }
        if (json.has("maintenanceformId")) {
            if (json.isNull("maintenanceformId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maintenanceformId' to null.");
            }
            obj.realmSet$maintenanceformId(json.getInt("maintenanceformId"));
        }
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'formId' to null.");
            }
            obj.realmSet$formId(json.getInt("formId"));
        }
        if (json.has("formCode")) {
            if (json.isNull("formCode")) {
                obj.realmSet$formCode(null);
            } else {
                obj.realmSet$formCode(json.getString("formCode"));
            }
        }
        if (json.has("formName")) {
            if (json.isNull("formName")) {
                obj.realmSet$formName(null);
            } else {
                obj.realmSet$formName(json.getString("formName"));
            }
        }
        if (json.has("siteCode")) {
            if (json.isNull("siteCode")) {
                obj.realmSet$siteCode(null);
            } else {
                obj.realmSet$siteCode(json.getString("siteCode"));
            }
        }
        if (json.has("siteName")) {
            if (json.isNull("siteName")) {
                obj.realmSet$siteName(null);
            } else {
                obj.realmSet$siteName(json.getString("siteName"));
            }
        }
        if (json.has("formLabel")) {
            if (json.isNull("formLabel")) {
                obj.realmSet$formLabel(null);
            } else {
                obj.realmSet$formLabel(json.getString("formLabel"));
            }
        }
        if (json.has("barcodeNumber")) {
            if (json.isNull("barcodeNumber")) {
                obj.realmSet$barcodeNumber(null);
            } else {
                obj.realmSet$barcodeNumber(json.getString("barcodeNumber"));
            }
        }
        if (json.has("hashId")) {
            if (json.isNull("hashId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hashId' to null.");
            }
            obj.realmSet$hashId(json.getInt("hashId"));
        }
        if (json.has("filled")) {
            if (json.isNull("filled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'filled' to null.");
            }
            obj.realmSet$filled(json.getInt("filled"));
        }
        if (json.has("total")) {
            if (json.isNull("total")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total' to null.");
            }
            obj.realmSet$total(json.getInt("total"));
        }
        if (json.has("isCompleted")) {
            if (json.isNull("isCompleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCompleted' to null.");
            }
            // getBoolean accepts a JSON boolean or the strings "true" and "false"; anything else
            // throws JSONException.
            obj.realmSet$isCompleted(json.getBoolean("isCompleted"));
        }
        if (json.has("selectedFormGroup")) {
            if (json.isNull("selectedFormGroup")) {
                obj.realmSet$selectedFormGroup(null);
            } else {
                obj.realmSet$selectedFormGroup(json.getString("selectedFormGroup"));
            }
        }
        if (json.has("isCollaboration")) {
            if (json.isNull("isCollaboration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCollaboration' to null.");
            }
            obj.realmSet$isCollaboration(json.getBoolean("isCollaboration"));
        }
        return obj;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static long insertRow(Realm realm, id.mit.ineom.m.android.db.MaintenanceOverview object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).l3().f() != null
                && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            // A managed, unfrozen object already in a realm at this path is not written again. The
            // value of H0 on its row is returned, and unlike the list variants nothing goes into
            // the cache.
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(id.mit.ineom.m.android.db.MaintenanceOverview.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(id.mit.ineom.m.android.db.MaintenanceOverview.class);
        // Each call that gets this far creates a new row; no existing row is looked up by id.
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before any column is written, so the entry is present even if a
        // later write throws.
        cache.put(object, rowIndex);
        // Int and boolean columns are always written, since their getters return primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maintenanceformIdIndex, rowIndex, object.realmGet$maintenanceformId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.formIdIndex, rowIndex, object.realmGet$formId(), false);
        String realmGet$formCode = object.realmGet$formCode();
        // A null string is not written at all, so the column keeps the value the new row was
        // created with.
        if (realmGet$formCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formCodeIndex, rowIndex, realmGet$formCode, false);
        }
        String realmGet$formName = object.realmGet$formName();
        if (realmGet$formName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formNameIndex, rowIndex, realmGet$formName, false);
        }
        String realmGet$siteCode = object.realmGet$siteCode();
        if (realmGet$siteCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteCodeIndex, rowIndex, realmGet$siteCode, false);
        }
        String realmGet$siteName = object.realmGet$siteName();
        if (realmGet$siteName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteNameIndex, rowIndex, realmGet$siteName, false);
        }
        String realmGet$formLabel = object.realmGet$formLabel();
        if (realmGet$formLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formLabelIndex, rowIndex, realmGet$formLabel, false);
        }
        String realmGet$barcodeNumber = object.realmGet$barcodeNumber();
        if (realmGet$barcodeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeNumberIndex, rowIndex, realmGet$barcodeNumber, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.hashIdIndex, rowIndex, object.realmGet$hashId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.filledIndex, rowIndex, object.realmGet$filled(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, object.realmGet$total(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompletedIndex, rowIndex, object.realmGet$isCompleted(), false);
        String realmGet$selectedFormGroup = object.realmGet$selectedFormGroup();
        if (realmGet$selectedFormGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectedFormGroupIndex, rowIndex, realmGet$selectedFormGroup, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollaborationIndex, rowIndex, object.realmGet$isCollaboration(), false);
        return rowIndex;
    }

    /**
     * Table, native pointer and column indices are looked up once for the whole batch. Every
     * element must be a MaintenanceOverview, or the cast in the loop throws ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(id.mit.ineom.m.android.db.MaintenanceOverview.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(id.mit.ineom.m.android.db.MaintenanceOverview.class);
        id.mit.ineom.m.android.db.MaintenanceOverview object = null;
        while (objects.hasNext()) {
            object = (id.mit.ineom.m.android.db.MaintenanceOverview) objects.next();
            // An object already in the cache was handled earlier in this batch or by the caller,
            // so it is skipped and keeps its first row. Duplicates in the iterator therefore
            // produce one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).l3().f() != null
                    && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                // A same-realm managed object is recorded with its existing row's H0 value instead
                // of being copied.
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.maintenanceformIdIndex, rowIndex, object.realmGet$maintenanceformId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.formIdIndex, rowIndex, object.realmGet$formId(), false);
            String realmGet$formCode = object.realmGet$formCode();
            if (realmGet$formCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formCodeIndex, rowIndex, realmGet$formCode, false);
            }
            String realmGet$formName = object.realmGet$formName();
            if (realmGet$formName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formNameIndex, rowIndex, realmGet$formName, false);
            }
            String realmGet$siteCode = object.realmGet$siteCode();
            if (realmGet$siteCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteCodeIndex, rowIndex, realmGet$siteCode, false);
            }
            String realmGet$siteName = object.realmGet$siteName();
            if (realmGet$siteName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteNameIndex, rowIndex, realmGet$siteName, false);
            }
            String realmGet$formLabel = object.realmGet$formLabel();
            if (realmGet$formLabel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formLabelIndex, rowIndex, realmGet$formLabel, false);
            }
            String realmGet$barcodeNumber = object.realmGet$barcodeNumber();
            if (realmGet$barcodeNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.barcodeNumberIndex, rowIndex, realmGet$barcodeNumber, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.hashIdIndex, rowIndex, object.realmGet$hashId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.filledIndex, rowIndex, object.realmGet$filled(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, object.realmGet$total(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompletedIndex, rowIndex, object.realmGet$isCompleted(), false);
            String realmGet$selectedFormGroup = object.realmGet$selectedFormGroup();
            if (realmGet$selectedFormGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.selectedFormGroupIndex, rowIndex, realmGet$selectedFormGroup, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollaborationIndex, rowIndex, object.realmGet$isCollaboration(), false);
        }
    }

    /**
     * This method also creates a new row on every call that passes the check below. It differs
     * from insertRow only in writing explicit nulls for null strings.
     */
    public static long insertOrUpdate(Realm realm, id.mit.ineom.m.android.db.MaintenanceOverview object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).l3().f() != null
                && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(id.mit.ineom.m.android.db.MaintenanceOverview.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(id.mit.ineom.m.android.db.MaintenanceOverview.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maintenanceformIdIndex, rowIndex, object.realmGet$maintenanceformId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.formIdIndex, rowIndex, object.realmGet$formId(), false);
        String realmGet$formCode = object.realmGet$formCode();
        if (realmGet$formCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formCodeIndex, rowIndex, realmGet$formCode, false);
        } else {
            // Unlike insertRow, a null string is written here as an explicit null instead of being
            // skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.formCodeIndex, rowIndex, false);
        }
        String realmGet$formName = object.realmGet$formName();
        if (realmGet$formName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formNameIndex, rowIndex, realmGet$formName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formNameIndex, rowIndex, false);
        }
        String realmGet$siteCode = object.realmGet$siteCode();
        if (realmGet$siteCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteCodeIndex, rowIndex, realmGet$siteCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.siteCodeIndex, rowIndex, false);
        }
        String realmGet$siteName = object.realmGet$siteName();
        if (realmGet$siteName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteNameIndex, rowIndex, realmGet$siteName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.siteNameIndex, rowIndex, false);
        }
        String realmGet$formLabel = object.realmGet$formLabel();
        if (realmGet$formLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formLabelIndex, rowIndex, realmGet$formLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formLabelIndex, rowIndex, false);
        }
        String realmGet$barcodeNumber = object.realmGet$barcodeNumber();
        if (realmGet$barcodeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeNumberIndex, rowIndex, realmGet$barcodeNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.barcodeNumberIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.hashIdIndex, rowIndex, object.realmGet$hashId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.filledIndex, rowIndex, object.realmGet$filled(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, object.realmGet$total(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompletedIndex, rowIndex, object.realmGet$isCompleted(), false);
        String realmGet$selectedFormGroup = object.realmGet$selectedFormGroup();
        if (realmGet$selectedFormGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectedFormGroupIndex, rowIndex, realmGet$selectedFormGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selectedFormGroupIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollaborationIndex, rowIndex, object.realmGet$isCollaboration(), false);
        return rowIndex;
    }

    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(id.mit.ineom.m.android.db.MaintenanceOverview.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(id.mit.ineom.m.android.db.MaintenanceOverview.class);
        id.mit.ineom.m.android.db.MaintenanceOverview object = null;
        while (objects.hasNext()) {
            object = (id.mit.ineom.m.android.db.MaintenanceOverview) objects.next();
            // Same skip rule as insertList: an object already cached keeps the row it was first
            // given.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).l3().f() != null
                    && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                // A same-realm managed object is recorded with its existing row's H0 value and not
                // written again.
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.maintenanceformIdIndex, rowIndex, object.realmGet$maintenanceformId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.formIdIndex, rowIndex, object.realmGet$formId(), false);
            String realmGet$formCode = object.realmGet$formCode();
            if (realmGet$formCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formCodeIndex, rowIndex, realmGet$formCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.formCodeIndex, rowIndex, false);
            }
            String realmGet$formName = object.realmGet$formName();
            if (realmGet$formName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formNameIndex, rowIndex, realmGet$formName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.formNameIndex, rowIndex, false);
            }
            String realmGet$siteCode = object.realmGet$siteCode();
            if (realmGet$siteCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteCodeIndex, rowIndex, realmGet$siteCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.siteCodeIndex, rowIndex, false);
            }
            String realmGet$siteName = object.realmGet$siteName();
            if (realmGet$siteName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteNameIndex, rowIndex, realmGet$siteName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.siteNameIndex, rowIndex, false);
            }
            String realmGet$formLabel = object.realmGet$formLabel();
            if (realmGet$formLabel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formLabelIndex, rowIndex, realmGet$formLabel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.formLabelIndex, rowIndex, false);
            }
            String realmGet$barcodeNumber = object.realmGet$barcodeNumber();
            if (realmGet$barcodeNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.barcodeNumberIndex, rowIndex, realmGet$barcodeNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.barcodeNumberIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.hashIdIndex, rowIndex, object.realmGet$hashId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.filledIndex, rowIndex, object.realmGet$filled(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, object.realmGet$total(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompletedIndex, rowIndex, object.realmGet$isCompleted(), false);
            String realmGet$selectedFormGroup = object.realmGet$selectedFormGroup();
            if (realmGet$selectedFormGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.selectedFormGroupIndex, rowIndex, realmGet$selectedFormGroup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.selectedFormGroupIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollaborationIndex, rowIndex, object.realmGet$isCollaboration(), false);
        }
    }

    static MaintenanceOverviewRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The thread's object context is filled with realm, row and column info before the proxy
        // is built, and a() is called right after. Y5 reads its column info and proxy state from
        // this same context, so binding has to happen inside that window.
        objectContext.g(realm, row, realm.v().i(id.mit.ineom.m.android.db.MaintenanceOverview.class), false, Collections.<String>emptyList());
        MaintenanceOverviewRealmProxy obj = new MaintenanceOverviewRealmProxy();
        objectContext.a();
        return obj;
    }

    // Binds this proxy to the object context prepared for the current thread.
    @Override
    @SuppressWarnings("cast")
    public void Y5() {
        // Once bound, later calls return here, so a second Y5 cannot rebind the proxy to another
        // row.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The four values set below come from the context filled in newProxyInstance.
        this.columnInfo = (a_2) objectContext.c();
        this.proxyState = new ProxyState<id.mit.ineom.m.android.db.MaintenanceOverview>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Because classes are compared exactly, a plain MaintenanceOverview never equals a proxy,
        // even when it holds the same data.
        if (obj == null || getClass() != obj.getClass()) return false;

        MaintenanceOverviewRealmProxy aMaintenanceOverview = (MaintenanceOverviewRealmProxy)obj;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aMaintenanceOverview.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely, and the same is done for table names below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        // Equality also needs the same version, so two proxies for one row read at different
        // versions are not equal even when path, table and row all match.
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aMaintenanceOverview.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last: the same path, version and table with a different row is
        // a different object.
        if (proxyState.g().H0() != aMaintenanceOverview.proxyState.g().H0()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high half of the row index into the low half, e.g. row 4294967301
        // (0x1_00000005) gives 5 ^ 1 = 4. The version is left out of the hash, which stays
        // consistent with equals because equal proxies always share path, table and row.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    // Returns the proxy state backing this managed object.
    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    @Override
    public String realmGet$barcodeNumber() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.barcodeNumberIndex);
    }

    @Override
    public int realmGet$filled() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.filledIndex);
    }

    @Override
    public String realmGet$formCode() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.formCodeIndex);
    }

    @Override
    public int realmGet$formId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.formIdIndex);
    }

    @Override
    public String realmGet$formLabel() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.formLabelIndex);
    }

    @Override
    public String realmGet$formName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.formNameIndex);
    }

    @Override
    public int realmGet$hashId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.hashIdIndex);
    }

    @Override
    public int realmGet$id() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.idIndex);
    }

    @Override
    public boolean realmGet$isCollaboration() {
        proxyState.f().h();
        return proxyState.g().j0(columnInfo.isCollaborationIndex);
    }

    @Override
    public boolean realmGet$isCompleted() {
        proxyState.f().h();
        return proxyState.g().j0(columnInfo.isCompletedIndex);
    }

    @Override
    public int realmGet$maintenanceformId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.maintenanceformIdIndex);
    }

    @Override
    public String realmGet$selectedFormGroup() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.selectedFormGroupIndex);
    }

    @Override
    public String realmGet$siteCode() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.siteCodeIndex);
    }

    @Override
    public String realmGet$siteName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.siteNameIndex);
    }

    @Override
    public int realmGet$ticketId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.ticketIdIndex);
    }

    @Override
    public int realmGet$total() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.totalIndex);
    }

    @Override
    public void realmSet$barcodeNumber(String value) {
        // When i() is true, the write goes through the table by row index with the last flag true,
        // and is dropped without error if d() is false. Otherwise it goes through the row after
        // h() on the realm.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // A null string goes through Q here and through B in the other branch, never through R
            // or e.
            if (value == null) {
                proxyState.g().j().Q(columnInfo.barcodeNumberIndex, proxyState.g().H0(), true);
            } else {
                proxyState.g().j().R(columnInfo.barcodeNumberIndex, proxyState.g().H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.barcodeNumberIndex);
                return;
            }
            proxyState.g().e(columnInfo.barcodeNumberIndex, value);
        }
    }

    @Override
    public void realmSet$filled(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Int setters have no null branch because the parameter is primitive.
            proxyState.g().j().P(columnInfo.filledIndex, proxyState.g().H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.filledIndex, value);
        }
    }

    @Override
    public void realmSet$formCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (value == null) {
                proxyState.g().j().Q(columnInfo.formCodeIndex, proxyState.g().H0(), true);
            } else {
                proxyState.g().j().R(columnInfo.formCodeIndex, proxyState.g().H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.formCodeIndex);
                return;
            }
            proxyState.g().e(columnInfo.formCodeIndex, value);
        }
    }

    @Override
    public void realmSet$formId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().j().P(columnInfo.formIdIndex, proxyState.g().H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.formIdIndex, value);
        }
    }

    @Override
    public void realmSet$formLabel(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (value == null) {
                proxyState.g().j().Q(columnInfo.formLabelIndex, proxyState.g().H0(), true);
            } else {
                proxyState.g().j().R(columnInfo.formLabelIndex, proxyState.g().H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.formLabelIndex);
                return;
            }
            proxyState.g().e(columnInfo.formLabelIndex, value);
        }
    }

    @Override
    public void realmSet$formName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (value == null) {
                proxyState.g().j().Q(columnInfo.formNameIndex, proxyState.g().H0(), true);
            } else {
                proxyState.g().j().R(columnInfo.formNameIndex, proxyState.g().H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.formNameIndex);
                return;
            }
            proxyState.g().e(columnInfo.formNameIndex, value);
        }
    }

    @Override
    public void realmSet$hashId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().j().P(columnInfo.hashIdIndex, proxyState.g().H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.hashIdIndex, value);
        }
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().j().P(columnInfo.idIndex, proxyState.g().H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.idIndex, value);
        }
    }

    @Override
    public void realmSet$isCollaboration(boolean value) {
        // Boolean setters follow the same two-branch pattern, using K on the table and d0 on the
        // row.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().j().K(columnInfo.isCollaborationIndex, proxyState.g().H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.isCollaborationIndex, value);
        }
    }

    @Override
    public void realmSet$isCompleted(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().j().K(columnInfo.isCompletedIndex, proxyState.g().H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.isCompletedIndex, value);
        }
    }

    @Override
    public void realmSet$maintenanceformId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().j().P(columnInfo.maintenanceformIdIndex, proxyState.g().H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.maintenanceformIdIndex, value);
        }
    }

    @Override
    public void realmSet$selectedFormGroup(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (value == null) {
                proxyState.g().j().Q(columnInfo.selectedFormGroupIndex, proxyState.g().H0(), true);
            } else {
                proxyState.g().j().R(columnInfo.selectedFormGroupIndex, proxyState.g().H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.selectedFormGroupIndex);
                return;
            }
            proxyState.g().e(columnInfo.selectedFormGroupIndex, value);
        }
    }

    @Override
    public void realmSet$siteCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (value == null) {
                proxyState.g().j().Q(columnInfo.siteCodeIndex, proxyState.g().H0(), true);
            } else {
                proxyState.g().j().R(columnInfo.siteCodeIndex, proxyState.g().H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.siteCodeIndex);
                return;
            }
            proxyState.g().e(columnInfo.siteCodeIndex, value);
        }
    }

    @Override
    public void realmSet$siteName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (value == null) {
                proxyState.g().j().Q(columnInfo.siteNameIndex, proxyState.g().H0(), true);
            } else {
                proxyState.g().j().R(columnInfo.siteNameIndex, proxyState.g().H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.siteNameIndex);
                return;
            }
            proxyState.g().e(columnInfo.siteNameIndex, value);
        }
    }

    @Override
    public void realmSet$ticketId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().j().P(columnInfo.ticketIdIndex, proxyState.g().H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.ticketIdIndex, value);
        }
    }

    @Override
    public void realmSet$total(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().j().P(columnInfo.totalIndex, proxyState.g().H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.totalIndex, value);
        }
    }

    @Override
    public String toString() {
        // This is checked first so that no column is read from an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like MaintenanceOverview =
        // proxy[{id:1},{ticketId:7},...,{isCollaboration:false}], and null strings print as null.
        StringBuilder stringBuilder = new StringBuilder("MaintenanceOverview = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketId:");
        stringBuilder.append(realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maintenanceformId:");
        stringBuilder.append(realmGet$maintenanceformId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formId:");
        stringBuilder.append(realmGet$formId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formCode:");
        stringBuilder.append(realmGet$formCode() != null ? realmGet$formCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formName:");
        stringBuilder.append(realmGet$formName() != null ? realmGet$formName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{siteCode:");
        stringBuilder.append(realmGet$siteCode() != null ? realmGet$siteCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{siteName:");
        stringBuilder.append(realmGet$siteName() != null ? realmGet$siteName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formLabel:");
        stringBuilder.append(realmGet$formLabel() != null ? realmGet$formLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barcodeNumber:");
        stringBuilder.append(realmGet$barcodeNumber() != null ? realmGet$barcodeNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hashId:");
        stringBuilder.append(realmGet$hashId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filled:");
        stringBuilder.append(realmGet$filled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total:");
        stringBuilder.append(realmGet$total());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCompleted:");
        stringBuilder.append(realmGet$isCompleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selectedFormGroup:");
        stringBuilder.append(realmGet$selectedFormGroup() != null ? realmGet$selectedFormGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCollaboration:");
        stringBuilder.append(realmGet$isCollaboration());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
