package io.realm;

import id.mit.ineom.m.android.db.WorkInfo;
import id.mit.ineom.m.android.db.WorkInfoPhoto;
import id.mit.ineom.m.android.db.WorkInfoStatus;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkInfoRealmProxy extends WorkInfo
    implements RealmObjectProxy, WorkInfoRealmInterface {

    /**
     * Holds the column index of each WorkInfo field, looked up by name in the "WorkInfo" schema.
     * The 4 passed to super matches the four lookups.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {
        long dateIndex;
        long noteIndex;
        long statusIndex;
        long photosIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("WorkInfo");
            this.dateIndex = b("date", "date", objectSchemaInfo);
            this.noteIndex = b("note", "note", objectSchemaInfo);
            this.statusIndex = b("status", "status", objectSchemaInfo);
            this.photosIndex = b("photos", "photos", objectSchemaInfo);
        }

        /**
         * Copies all four indices. Both arguments must be a_2, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void c(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.dateIndex = src.dateIndex;
            dst.noteIndex = src.noteIndex;
            dst.statusIndex = src.statusIndex;
            dst.photosIndex = src.photosIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private a_2 columnInfo;
    private ProxyState<WorkInfo> proxyState;
    private RealmList<WorkInfoPhoto> photosRealmList;

    WorkInfoRealmProxy() {
        proxyState.p();
    }

    /**
     * Only the first call sets up columnInfo and proxyState from the context. Later calls return
     * at once and keep the first values.
     */
    @Override
    public void Y5() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        columnInfo = (a_2) context.c();
        proxyState = new ProxyState<WorkInfo>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$date() {
        proxyState.f().h();
        if (proxyState.g().q(columnInfo.dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.g().n0(columnInfo.dateIndex);
    }

    /**
     * In the i() branch the value is written straight into the table for this row's H0, and is
     * dropped without error when d() is false. Otherwise a null value clears the column.
     */
    @Override
    public void realmSet$date(Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.dateIndex, row.H0(), true);
            } else {
                row.j().L(columnInfo.dateIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.dateIndex);
            } else {
                proxyState.g().W(columnInfo.dateIndex, value);
            }
        }
    }

    @Override
    public String realmGet$note() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.noteIndex);
    }

    @Override
    public void realmSet$note(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.noteIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.noteIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.noteIndex);
            } else {
                proxyState.g().e(columnInfo.noteIndex, value);
            }
        }
    }

    @Override
    public WorkInfoStatus realmGet$status() {
        proxyState.f().h();
        if (proxyState.g().y0(columnInfo.statusIndex)) {
            return null;
        }
        return proxyState.f().r(WorkInfoStatus.class, proxyState.g().M(columnInfo.statusIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$status(WorkInfoStatus value) {
        // Both branches treat null as removing the link. A non-null value must be a
        // RealmObjectProxy by the time it is linked, or the cast fails.
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("status")) {
                return;
            }
            // An unmanaged status is first passed through realm.X so that the link below can take
            // its row's H0 value.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.X(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.t0(columnInfo.statusIndex);
            } else {
                proxyState.c(value);
                Table table = row.j();
                table.O(columnInfo.statusIndex, row.H0(), ((RealmObjectProxy) value).l3().g().H0(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().t0(columnInfo.statusIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().m(columnInfo.statusIndex,
                ((RealmObjectProxy) value).l3().g().H0());
        }
    }

    /**
     * The list is built once and then cached, so every call returns the same RealmList instance.
     */
    @Override
    public RealmList<WorkInfoPhoto> realmGet$photos() {
        proxyState.f().h();
        // use the cached value if available
        if (photosRealmList != null) {
            return photosRealmList;
        } else {
            OsList osList = proxyState.g().m0(columnInfo.photosIndex);
            photosRealmList = new RealmList<WorkInfoPhoto>(WorkInfoPhoto.class, osList, proxyState.f());
            return photosRealmList;
        }
    }

    /**
     * Names listed in e() are never written here, and this check only applies in the i() branch.
     */
    @Override
    public void realmSet$photos(RealmList<WorkInfoPhoto> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("photos")) {
                return;
            }
            // A list that fails F1() is rebuilt. Unmanaged items pass through realm.W and null or
            // managed items are kept, so the writes below only see managed objects.
            if (value != null && !value.F1()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<WorkInfoPhoto> original = value;
                value = new RealmList<WorkInfoPhoto>();
                for (WorkInfoPhoto item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().m0(columnInfo.photosIndex);
        // Equal sizes overwrite entries in place by index; any other size clears the list and
        // appends. With 3 stored and 3 given, there are three in-place writes; with 3 stored and 2
        // given, the list is cleared and two entries are appended. A null value leaves the list
        // empty. Every item must be a RealmObjectProxy here, or the cast fails.
        if (value != null && value.size() == osList.d0()) {
            // Same length: overwrite each entry in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
            return;
        }

        osList.N();
        if (value == null) {
            return;
        }

        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            RealmModel linkedObject = value.get(i);
            proxyState.c(linkedObject);
            osList.l(((RealmObjectProxy) linkedObject).l3().g().H0());
        }
    }

    /**
     * Declares four fields under "WorkInfo". The count 4, the names and their order must stay in
     * step with the lookups in a_2.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "WorkInfo", false, 4, 0);
        
            builder.c("", "date", RealmFieldType.DATE, false, false, false);
        
            builder.c("", "note", RealmFieldType.STRING, false, false, false);
        
            builder.b("", "status", RealmFieldType.OBJECT, "WorkInfoStatus");
        
            builder.b("", "photos", RealmFieldType.LIST, "WorkInfoPhoto");
        
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static WorkInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Links named in the JSON are passed to t0 as excluded fields, and are then set below from
        // the JSON itself.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("status")) {
            excludeFields.add("status");
        }
        if (json.has("photos")) {
            excludeFields.add("photos");
        }
        WorkInfo obj = realm.t0(WorkInfo.class, true, excludeFields);

        // A key missing from the JSON leaves that field as t0 created it, while an explicit JSON
        // null stores null.
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.realmSet$date(null);
            } else {
                // A string date goes through DateConverter.stringToDate. Any other value is read as epoch
                // milliseconds, so 0 becomes 1970-01-01T00:00:00Z.
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    obj.realmSet$date(util.DateConverter.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                obj.realmSet$note(null);
            } else {
                obj.realmSet$note((String) json.getString("note"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                obj.realmSet$status(null);
            } else {
                WorkInfoStatus statusObj = WorkInfoStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("status"), update);
                obj.realmSet$status(statusObj);
            }
        }
        // An explicit JSON null empties the list. An array first clears the list, then appends one
        // item per element in array order, each built with the same update flag.
        if (json.has("photos")) {
            if (json.isNull("photos")) {
                obj.realmSet$photos(null);
            } else {
                obj.realmGet$photos().clear();
                JSONArray array = json.getJSONArray("photos");
                for (int i = 0; i < array.length(); i++) {
                    WorkInfoPhoto item = WorkInfoPhotoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$photos().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * The context is filled before the constructor runs, because Y5 reads columnInfo and the proxy
     * state from BaseRealm.D.get(). a() is only called once construction has finished.
     */
    static WorkInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(WorkInfo.class), false, Collections.<String>emptyList());
        WorkInfoRealmProxy obj = new WorkInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the object itself when it is already a live proxy of a Realm at the same path. A
     * proxy whose Realm has a different c value throws instead. Frozen objects skip this check and
     * are always copied.
     */
    public static WorkInfo copyOrUpdate(Realm realm, a_2 columnInfo, WorkInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.l3().f() != null) {
                final BaseRealm otherRealm = cachedRealmObject.l3().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        RealmModel realmObject = (RealmModel) cache.get(object);
        return realmObject != null
                ? (WorkInfo) realmObject
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * A cache hit returns the copy made earlier. Otherwise date and note are written while
     * building the row, and status and photos are linked after the proxy exists.
     */
    public static WorkInfo copy(Realm realm, a_2 columnInfo, WorkInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WorkInfo) cachedRealmObject;
        }

        Table table = realm.R0(WorkInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.c(columnInfo.dateIndex, newObject.realmGet$date());
        builder.n(columnInfo.noteIndex, newObject.realmGet$note());

        // Cache the new proxy before linked objects are copied.
        WorkInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.o());
        cache.put(newObject, realmObjectCopy);

        // newObject is already cached at this point, so a link chain that leads back to it
        // resolves to realmObjectCopy instead of copying it again without end.
        WorkInfoStatus statusObj = newObject.realmGet$status();
        if (statusObj == null) {
            realmObjectCopy.realmSet$status(null);
        } else {
            WorkInfoStatus cachestatus = (WorkInfoStatus) cache.get(statusObj);
            if (cachestatus != null) {
                realmObjectCopy.realmSet$status(cachestatus);
            } else {
                realmObjectCopy.realmSet$status(WorkInfoStatusRealmProxy.copyOrUpdate(realm, (WorkInfoStatusRealmProxy.a_2) realm.v().i(WorkInfoStatus.class), statusObj, update, cache, flags));
            }
        }

        // A null source list leaves the copy's photos untouched. Items already copied in this pass
        // are reused from the cache.
        RealmList<WorkInfoPhoto> photosList = newObject.realmGet$photos();
        if (photosList != null) {
            RealmList<WorkInfoPhoto> photosRealmList = realmObjectCopy.realmGet$photos();
            photosRealmList.clear();
            for (int i = 0; i < photosList.size(); i++) {
                WorkInfoPhoto photosItem = photosList.get(i);
                WorkInfoPhoto cachephotos = (WorkInfoPhoto) cache.get(photosItem);
                if (cachephotos != null) {
                    photosRealmList.add(cachephotos);
                } else {
                    photosRealmList.add(WorkInfoPhotoRealmProxy.copyOrUpdate(realm, (WorkInfoPhotoRealmProxy.a_2) realm.v().i(WorkInfoPhoto.class), photosItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * A proxy already in this Realm's file returns its own row and nothing is written. Otherwise a
     * new row is created, and the object is cached right away so that links back to it reuse this
     * row.
     */
    public static long insert(Realm realm, WorkInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.l3().f() != null && realmObjectProxy.l3().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(WorkInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(WorkInfo.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Only non-null values are written, so a null date or note leaves the new row's default in
        // place.
        java.util.Date dateValue = object.realmGet$date();
        if (dateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateValue.getTime(), false);
        }
        String noteValue = object.realmGet$note();
        if (noteValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, noteValue, false);
        }

        WorkInfoStatus statusObj = object.realmGet$status();
        if (statusObj != null) {
            Long cachestatus = cache.get(statusObj);
            if (cachestatus == null) {
                cachestatus = WorkInfoStatusRealmProxy.insert(realm, statusObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.statusIndex, rowIndex, cachestatus, false);
        }

        // Photos are appended in list order. A photo that appears twice links to the same row
        // twice, because the first insert caches its row.
        RealmList<WorkInfoPhoto> photosList = object.realmGet$photos();
        if (photosList != null) {
            OsList photosOsList = new OsList(table.x(rowIndex), columnInfo.photosIndex);
            for (WorkInfoPhoto photosItem : photosList) {
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    cacheItemIndexphotos = WorkInfoPhotoRealmProxy.insert(realm, photosItem, cache);
                }
                photosOsList.l(cacheItemIndexphotos);
            }
        }

        return rowIndex;
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(WorkInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(WorkInfo.class);
        WorkInfo object = null;
        // Objects already in the cache are skipped, so a duplicate in the iterator is inserted
        // once. A live proxy of this file only records its own row.
        while (objects.hasNext()) {
            object = (WorkInfo) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.l3().f() != null && realmObjectProxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.l3().g().H0());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            java.util.Date dateValue = object.realmGet$date();
            if (dateValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateValue.getTime(), false);
            }
            String noteValue = object.realmGet$note();
            if (noteValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, noteValue, false);
            }

            WorkInfoStatus statusObj = object.realmGet$status();
            if (statusObj != null) {
                Long cachestatus = cache.get(statusObj);
                if (cachestatus == null) {
                    cachestatus = WorkInfoStatusRealmProxy.insert(realm, statusObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.statusIndex, rowIndex, cachestatus, false);
            }

            RealmList<WorkInfoPhoto> photosList = object.realmGet$photos();
            if (photosList != null) {
                OsList photosOsList = new OsList(table.x(rowIndex), columnInfo.photosIndex);
                for (WorkInfoPhoto photosItem : photosList) {
                    Long cacheItemIndexphotos = cache.get(photosItem);
                    if (cacheItemIndexphotos == null) {
                        cacheItemIndexphotos = WorkInfoPhotoRealmProxy.insert(realm, photosItem, cache);
                    }
                    photosOsList.l(cacheItemIndexphotos);
                }
            }

        }
    }

    /**
     * Unlike insert, null date and note are written as explicit nulls and a null status clears the
     * link. A row is still created on every call that does not return early.
     */
    public static long insertOrUpdate(Realm realm, WorkInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.l3().f() != null && realmObjectProxy.l3().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(WorkInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(WorkInfo.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        java.util.Date dateValue = object.realmGet$date();
        if (dateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        String noteValue = object.realmGet$note();
        if (noteValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, noteValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
        }

        WorkInfoStatus statusObj = object.realmGet$status();
        if (statusObj != null) {
            Long cachestatus = cache.get(statusObj);
            if (cachestatus == null) {
                cachestatus = WorkInfoStatusRealmProxy.insertOrUpdate(realm, statusObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.statusIndex, rowIndex, cachestatus, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.statusIndex, rowIndex);
        }

        // Same size overwrites entries by index, and any other size clears the list and appends. A
        // null list leaves the photos list empty.
        OsList photosOsList = new OsList(table.x(rowIndex), columnInfo.photosIndex);
        RealmList<WorkInfoPhoto> photosList = object.realmGet$photos();
        if (photosList != null && photosList.size() == photosOsList.d0()) {
            // Same length: overwrite each entry in place.
            int objects = photosList.size();
            for (int i = 0; i < objects; i++) {
                WorkInfoPhoto photosItem = photosList.get(i);
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    cacheItemIndexphotos = WorkInfoPhotoRealmProxy.insertOrUpdate(realm, photosItem, cache);
                }
                photosOsList.a0(i, cacheItemIndexphotos);
            }
        } else {
            photosOsList.N();
            if (photosList != null) {
                for (WorkInfoPhoto photosItem : photosList) {
                    Long cacheItemIndexphotos = cache.get(photosItem);
                    if (cacheItemIndexphotos == null) {
                        cacheItemIndexphotos = WorkInfoPhotoRealmProxy.insertOrUpdate(realm, photosItem, cache);
                    }
                    photosOsList.l(cacheItemIndexphotos);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Skips cached objects and live proxies of this file the same way insertList does. Each
     * remaining object is written with insertOrUpdate's rules for nulls and lists.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(WorkInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(WorkInfo.class);
        WorkInfo object = null;
        while (objects.hasNext()) {
            object = (WorkInfo) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.l3().f() != null && realmObjectProxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.l3().g().H0());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            java.util.Date dateValue = object.realmGet$date();
            if (dateValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateValue.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
            }
            String noteValue = object.realmGet$note();
            if (noteValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, noteValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
            }

            WorkInfoStatus statusObj = object.realmGet$status();
            if (statusObj != null) {
                Long cachestatus = cache.get(statusObj);
                if (cachestatus == null) {
                    cachestatus = WorkInfoStatusRealmProxy.insertOrUpdate(realm, statusObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.statusIndex, rowIndex, cachestatus, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.statusIndex, rowIndex);
            }

            OsList photosOsList = new OsList(table.x(rowIndex), columnInfo.photosIndex);
            RealmList<WorkInfoPhoto> photosList = object.realmGet$photos();
            if (photosList != null && photosList.size() == photosOsList.d0()) {
                // Same length: overwrite each entry in place.
                int objectsSize = photosList.size();
                for (int i = 0; i < objectsSize; i++) {
                    WorkInfoPhoto photosItem = photosList.get(i);
                    Long cacheItemIndexphotos = cache.get(photosItem);
                    if (cacheItemIndexphotos == null) {
                        cacheItemIndexphotos = WorkInfoPhotoRealmProxy.insertOrUpdate(realm, photosItem, cache);
                    }
                    photosOsList.a0(i, cacheItemIndexphotos);
                }
            } else {
                photosOsList.N();
                if (photosList != null) {
                    for (WorkInfoPhoto photosItem : photosList) {
                        Long cacheItemIndexphotos = cache.get(photosItem);
                        if (cacheItemIndexphotos == null) {
                            cacheItemIndexphotos = WorkInfoPhotoRealmProxy.insertOrUpdate(realm, photosItem, cache);
                        }
                        photosOsList.l(cacheItemIndexphotos);
                    }
                }
            }

        }
    }

    /**
     * Depth rules: past maxDepth the result is null. At exactly maxDepth the list field is set to
     * null, and status is still asked for at currentDepth + 1, so it also comes back null. With
     * maxDepth 0, only date and note survive.
     */
    public static WorkInfo createDetachedCopy(WorkInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WorkInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new WorkInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (WorkInfo) cachedObject.b;
            } else {
                unmanagedObject = (WorkInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();

        // Deep copy of date
        unmanagedObject.realmSet$date(realmObject.realmGet$date());

        // Deep copy of note
        unmanagedObject.realmSet$note(realmObject.realmGet$note());

        // Deep copy of status
        unmanagedObject.realmSet$status(WorkInfoStatusRealmProxy.createDetachedCopy(realmObject.realmGet$status(), (currentDepth + 1), maxDepth, cache));

        // Deep copy of photos
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$photos(null);
        } else {
            RealmList<WorkInfoPhoto> managedphotosList = realmObject.realmGet$photos();
            RealmList<WorkInfoPhoto> unmanagedphotosList = new RealmList<WorkInfoPhoto>();
            unmanagedObject.realmSet$photos(unmanagedphotosList);
            int nextDepth = currentDepth + 1;
            int size = managedphotosList.size();
            for (int i = 0; i < size; i++) {
                WorkInfoPhoto item = WorkInfoPhotoRealmProxy.createDetachedCopy(managedphotosList.get(i), nextDepth, maxDepth, cache);
                unmanagedphotosList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * A linked status prints only as its type name, and photos print as a count, for example
     * RealmList<WorkInfoPhoto>[3].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WorkInfo = proxy[");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note() != null ? realmGet$note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? "WorkInfoStatus" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photos:");
        stringBuilder.append("RealmList<WorkInfoPhoto>[").append(realmGet$photos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index. The long row index is folded to an int, so
     * row 5 contributes 5. Objects that are equal always share these three values.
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
     * Equal only when path, y(), version ID, table name and row index all match. The same row read
     * at two different versions compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorkInfoRealmProxy aWorkInfo = (WorkInfoRealmProxy)o;

        BaseRealm otherRealm = aWorkInfo.proxyState.f();
        BaseRealm realm = proxyState.f();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = realm.getPath();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aWorkInfo.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.g().H0() == aWorkInfo.proxyState.g().H0();
    }
}
