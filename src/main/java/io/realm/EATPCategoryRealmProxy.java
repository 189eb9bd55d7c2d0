/*
 * Maps a category model onto a Realm table with an integer primary key "id", two nullable strings
 * "code" and "name", and a list of links to EATPStatus named "filteredStatus". Each proxy instance
 * reads and writes its current row through a ProxyState that Y5 fills from the RealmObjectContext
 * held in BaseRealm.D. The static factories load that context with the realm, row and column info
 * before calling the constructor. Other static methods bring data in from JSON, from unmanaged
 * object graphs through OsObjectBuilder, or by writing to the native table. They pass a cache
 * keyed by source object along, so shared or circular references are written once, and they hand
 * list elements to EATPStatusRealmProxy. createDetachedCopy goes the other way and builds
 * unmanaged copies down to a depth limit.
 */
package io.realm;

import id.mit.ineom.m.android.db.EATPCategory;
import id.mit.ineom.m.android.db.EATPStatus;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class EATPCategoryRealmProxy extends id.mit.ineom.m.android.db.EATPCategory
    implements RealmObjectProxy, EATPCategoryRealmProxyInterface {

    /**
     * Holds the table column indexes for the four persisted fields, found by name in the
     * "EATPCategory" object schema. Every getter, setter and bulk writer below addresses a column
     * through one of these indexes, so a column added to the schema needs a field here as well.
     */
    static final class EATPCategoryColumnInfo extends io.realm.internal.ColumnInfo {
        long idIndex;
        long codeIndex;
        long nameIndex;
        long filteredStatusIndex;

        /**
         * The super(4) count matches the four addColumnDetails calls. Each call takes a Java field
         * name and a column name, and the two are identical for every field here.
         */
        EATPCategoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("EATPCategory");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.filteredStatusIndex = addColumnDetails("filteredStatus", "filteredStatus", objectSchemaInfo);
        }

        /**
         * Copies all four indexes from src to dst. Both arguments are cast to
         * EATPCategoryColumnInfo, so passing column info of another model class throws
         * ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final EATPCategoryColumnInfo src1 = (EATPCategoryColumnInfo) src;
            final EATPCategoryColumnInfo dst1 = (EATPCategoryColumnInfo) dst;
            dst1.idIndex = src1.idIndex;
            dst1.codeIndex = src1.codeIndex;
            dst1.nameIndex = src1.nameIndex;
            dst1.filteredStatusIndex = src1.filteredStatusIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned in Y5 from the context's c(). Every column access in this class reads its index
     * from here.
     */
    private EATPCategoryColumnInfo columnInfo;
    private ProxyState<EATPCategory> proxyState;
    /**
     * Created on the first realmGet$filteredStatus call and returned on every later call, so all
     * callers on this proxy share one RealmList over the link column.
     */
    private RealmList<EATPStatus> filteredStatusRealmList;

    EATPCategoryRealmProxy() {
        proxyState.p();
    }

    /**
     * Returns at once when proxyState already exists, so repeated calls keep the first state.
     * Otherwise it reads the column info and the four other values from the current context into a
     * new ProxyState. This only gives correct values while a factory has loaded the context, as
     * newProxyInstance does between g(...) and a().
     */
    @Override
    public void Y5() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (EATPCategoryColumnInfo) context.c();
        this.proxyState = new ProxyState<EATPCategory>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.f().h();
        // The column value is narrowed to int by the cast, matching the int field type.
        return (int) proxyState.g().l0(columnInfo.idIndex);
    }

    /**
     * When proxyState.i() is true the call is ignored. On the other path the method ends in a
     * RealmException, because the primary key column cannot be rewritten once the row exists.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().h();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$code() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.codeIndex);
    }

    /**
     * Has two write paths. When proxyState.i() is true, the write is skipped unless proxyState.d()
     * holds, and it then goes through the row's table with the row index H0() and a final true
     * flag, using Q for null and R for a value. Otherwise it uses the row's own B for null and e
     * for a value, after proxyState.f().h().
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.codeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.codeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.codeIndex);

            } else {
                proxyState.g().e(columnInfo.codeIndex, value);
            }
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.nameIndex);
    }

    /**
     * Follows the same two write paths as realmSet$code, applied to the name column.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.nameIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.nameIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.nameIndex);

            } else {
                proxyState.g().e(columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * Looks up the link list column m0 only once per proxy. Later calls return the cached wrapper
     * even if another thread of code has replaced the list through realmSet$filteredStatus.
     */
    @Override
    public RealmList<EATPStatus> realmGet$filteredStatus() {
        proxyState.f().h();
        if (filteredStatusRealmList != null) {
            return filteredStatusRealmList;
        } else {
            OsList osList = proxyState.g().m0(columnInfo.filteredStatusIndex);
            filteredStatusRealmList = new RealmList<EATPStatus>(EATPStatus.class, osList, proxyState.f());
            return filteredStatusRealmList;
        }
    }

    /**
     * In the i() branch, the write is skipped when d() is false or when "filteredStatus" is in
     * proxyState.e(). createOrUpdateUsingJsonObject puts that name into its excludeFields when the
     * JSON carries the key. When value.F1() is false, a new list is built: null and managed items
     * are kept as they are, and each unmanaged item is replaced by the result of realm.X(item).
     */
    @Override
    public void realmSet$filteredStatus(@SuppressWarnings("rawtypes") RealmList value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("filteredStatus")) {
                return;
            }
            if (value != null && !value.F1()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<EATPStatus> original = value;
                value = new RealmList<EATPStatus>();
                for (EATPStatus item : original) {
                     if (item == null || RealmObject.isManaged(item)) {
                         value.add(item);
                     } else {
                         value.add(realm.X(item));
                     }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().m0(columnInfo.filteredStatusIndex);
        // When the new list and the stored list have the same length, each position is overwritten
        // with a0 (3 items over 3 stored sets indexes 0 to 2). Otherwise, for example 3 items over
        // 5 stored, N() is called on the stored list, a null value returns there, and each
        // element's row index is appended with l. Every element passes through proxyState.c before
        // its row index H0() is read.
        if (value != null && value.size() == osList.d0()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EATPStatus linkedObject = (EATPStatus) value.get(i);
                proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        } else {
            osList.N();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EATPStatus linkedObject = (EATPStatus) value.get(i);
                proxyState.c(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        }
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static EATPCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EATPCategoryColumnInfo(schemaInfo);
    }

    /**
     * Declares 4 as the property count, matching the four properties added. "id" is an INTEGER
     * with the flags true, false, true, which marks it as the primary key the lookups below
     * search. "code" and "name" are STRING columns with all flags false. "filteredStatus" is a
     * LIST linked to the "EATPStatus" class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EATPCategory", false, 4, 0);
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "code", RealmFieldType.STRING, false, false, false);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "filteredStatus", RealmFieldType.LIST, "EATPStatus");
        return builder.d();
    }

    /**
     * With update set and a non-null "id", an existing row with that id is wrapped in a proxy.
     * Otherwise realm.p0 creates the object from the JSON id, or from null when the id is JSON
     * null. A missing "id" key throws IllegalArgumentException. Scalar keys that are absent leave
     * the field untouched, and a JSON null sets it to null. A list array clears the stored list,
     * then builds each element through EATPStatusRealmProxy with the same update flag.
     */
    @SuppressWarnings("cast")
    public static EATPCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        EATPCategory obj = null;
        if (update) {
            Table table = realm.R0(EATPCategory.class);
            EATPCategoryColumnInfo columnInfo = (EATPCategoryColumnInfo) realm.v().i(EATPCategory.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Uses -1 as the not-found marker returned by table.h. It stays -1 when the JSON id is
            // null, which sends control to the create path.
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                // The finally block makes objectContext.a() run even when building the proxy
                // throws. The context is then not left holding this row for the next object built.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(EATPCategory.class), false, Collections.<String> emptyList());
                    obj = new io.realm.EATPCategoryRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("filteredStatus")) {
                // Lists "filteredStatus" as excluded when the JSON has it, because the list is
                // filled element by element further down.
                excludeFields.add("filteredStatus");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.EATPCategoryRealmProxy) realm.p0(EATPCategory.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.EATPCategoryRealmProxy) realm.p0(EATPCategory.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                ((EATPCategoryRealmProxyInterface) obj).realmSet$code(null);
            } else {
                ((EATPCategoryRealmProxyInterface) obj).realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((EATPCategoryRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((EATPCategoryRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("filteredStatus")) {
            if (json.isNull("filteredStatus")) {
                ((EATPCategoryRealmProxyInterface) obj).realmSet$filteredStatus(null);
            } else {
                ((EATPCategoryRealmProxyInterface) obj).realmGet$filteredStatus().clear();
                JSONArray array = json.getJSONArray("filteredStatus");
                for (int i = 0; i < array.length(); i++) {
                    EATPStatus item = EATPStatusRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((EATPCategoryRealmProxyInterface) obj).realmGet$filteredStatus().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * A proxy that is not frozen and belongs to a realm is handled first. If its realm's c differs
     * from this realm's, it throws. If it sits at the same path, it is returned as is. Next, an
     * object already in the cache returns its earlier copy. With update set, the id is looked up:
     * a found row is overwritten by update, and a missing row falls back to copy with canUpdate
     * false.
     */
    public static EATPCategory copyOrUpdate(Realm realm, EATPCategoryColumnInfo columnInfo, EATPCategory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy)object).l3().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).l3().f();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EATPCategory) cachedRealmObject;
        }

        EATPCategory realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(EATPCategory.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.h(pkColumnIndex, ((EATPCategoryRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.EATPCategoryRealmProxy();
                    // Stores the proxy for the found row in the cache before update runs. A link
                    // from a nested EATPStatus back to this object then resolves to this proxy
                    // instead of being copied again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes id, code and name through an OsObjectBuilder, creates the row with o(), and wraps it
     * in a new proxy. The list is filled afterwards. Each element is taken from the cache when
     * present, or copied with EATPStatusRealmProxy.copyOrUpdate, which receives the same update
     * flag, the cache and the flags.
     */
    public static EATPCategory copy(Realm realm, EATPCategoryColumnInfo columnInfo, EATPCategory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EATPCategory) cachedRealmObject;
        }

        EATPCategory realmObject = null;
        Table table = realm.R0(EATPCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.idIndex, ((EATPCategoryRealmProxyInterface) newObject).realmGet$id());
        builder.n(columnInfo.codeIndex, ((EATPCategoryRealmProxyInterface) newObject).realmGet$code());
        builder.n(columnInfo.nameIndex, ((EATPCategoryRealmProxyInterface) newObject).realmGet$name());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.o();
        io.realm.EATPCategoryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        realmObject = realmObjectCopy;
        // Stores the new copy in the cache before links are followed. A cycle that leads back to
        // newObject then finds this copy instead of recursing without end.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<EATPStatus> filteredStatusList = ((EATPCategoryRealmProxyInterface) newObject).realmGet$filteredStatus();
        if (filteredStatusList != null) {
            RealmList<EATPStatus> filteredStatusManagedCopy = ((EATPCategoryRealmProxyInterface) realmObject).realmGet$filteredStatus();
            // Clears the new row's list before adding, so the copy holds the source elements in
            // source order.
            filteredStatusManagedCopy.clear();
            for (int i = 0; i < filteredStatusList.size(); i++) {
                EATPStatus filteredStatusItem = filteredStatusList.get(i);
                EATPStatus cachefilteredStatus = (EATPStatus) cache.get(filteredStatusItem);
                if (cachefilteredStatus != null) {
                    filteredStatusManagedCopy.add(cachefilteredStatus);
                } else {
                    filteredStatusManagedCopy.add(EATPStatusRealmProxy.copyOrUpdate(realm, (EATPStatusRealmProxy.EATPStatusColumnInfo) realm.v().i(EATPStatus.class), filteredStatusItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * An unfrozen object already managed by a realm at this path only returns its row index, and
     * nothing is written. Otherwise the row is found by id or created. When the row already
     * exists, Table.T is called with the key. The object's row index goes into the cache before
     * the links are handled.
     */
    public static long insert(Realm realm, EATPCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy)object).l3().f() != null
            && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).l3().g().H0();
        }
        Table table = realm.R0(EATPCategory.class);
        long tableNativePtr = table.getNativePtr();
        EATPCategoryColumnInfo columnInfo = (EATPCategoryColumnInfo) realm.v().i(EATPCategory.class);
        long pkColumnIndex = columnInfo.idIndex;
        Integer primaryKeyValue = ((EATPCategoryRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((EATPCategoryRealmProxyInterface) object).realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((EATPCategoryRealmProxyInterface) object).realmGet$id());
        } else {
            Table.T(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$code = ((EATPCategoryRealmProxyInterface) object).realmGet$code();
        // Code is written only when it is non-null, so a null leaves the column as the row had it.
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        String realmGet$name = ((EATPCategoryRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }

        RealmList<EATPStatus> filteredStatusList = ((EATPCategoryRealmProxyInterface) object).realmGet$filteredStatus();
        // Appends each element's row index with l. Elements not yet in the cache are inserted
        // first through EATPStatusRealmProxy.insert, which receives the same cache, so an element
        // shared by several categories is inserted once.
        if (filteredStatusList != null) {
            OsList filteredStatusOsList = new OsList(table.x(rowIndex), columnInfo.filteredStatusIndex);
            for (EATPStatus filteredStatusItem : filteredStatusList) {
                Long cacheItemIndexfilteredStatus = cache.get(filteredStatusItem);
                if (cacheItemIndexfilteredStatus == null) {
                    cacheItemIndexfilteredStatus = EATPStatusRealmProxy.insert(realm, filteredStatusItem, cache);
                }
                filteredStatusOsList.l(cacheItemIndexfilteredStatus);
            }
        }

        return rowIndex;
    }

    /**
     * Runs the same steps as insert for each object from the iterator, using one table, column
     * info and cache for all of them. Objects already in the cache are skipped. Objects managed by
     * a realm at this path only record their existing row index.
     */
    public static void insertIterator(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(EATPCategory.class);
        long tableNativePtr = table.getNativePtr();
        EATPCategoryColumnInfo columnInfo = (EATPCategoryColumnInfo) realm.v().i(EATPCategory.class);
        long pkColumnIndex = columnInfo.idIndex;
        EATPCategory object = null;
        while (objects.hasNext()) {
            object = (EATPCategory) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).l3().f() != null
                && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).l3().g().H0());
                continue;
            }
            Integer primaryKeyValue = ((EATPCategoryRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((EATPCategoryRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((EATPCategoryRealmProxyInterface) object).realmGet$id());
            } else {
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$code = ((EATPCategoryRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
            }
            String realmGet$name = ((EATPCategoryRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }

            RealmList<EATPStatus> filteredStatusList = ((EATPCategoryRealmProxyInterface) object).realmGet$filteredStatus();
            if (filteredStatusList != null) {
                OsList filteredStatusOsList = new OsList(table.x(rowIndex), columnInfo.filteredStatusIndex);
                for (EATPStatus filteredStatusItem : filteredStatusList) {
                    Long cacheItemIndexfilteredStatus = cache.get(filteredStatusItem);
                    if (cacheItemIndexfilteredStatus == null) {
                        cacheItemIndexfilteredStatus = EATPStatusRealmProxy.insert(realm, filteredStatusItem, cache);
                    }
                    filteredStatusOsList.l(cacheItemIndexfilteredStatus);
                }
            }
        }
    }

    /**
     * Differs from insert in three ways. An existing row with the same id is reused without
     * calling Table.T. Null strings are written as null, so the columns always match the object.
     * The link list is rewritten on every call, through EATPStatusRealmProxy.insertOrUpdate for
     * elements missing from the cache.
     */
    public static long insertOrUpdate(Realm realm, EATPCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy)object).l3().f() != null
            && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).l3().g().H0();
        }
        Table table = realm.R0(EATPCategory.class);
        long tableNativePtr = table.getNativePtr();
        EATPCategoryColumnInfo columnInfo = (EATPCategoryColumnInfo) realm.v().i(EATPCategory.class);
        long pkColumnIndex = columnInfo.idIndex;
        ((EATPCategoryRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((EATPCategoryRealmProxyInterface) object).realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((EATPCategoryRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$code = ((EATPCategoryRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        String realmGet$name = ((EATPCategoryRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        OsList filteredStatusOsList = new OsList(table.x(rowIndex), columnInfo.filteredStatusIndex);
        RealmList<EATPStatus> filteredStatusList = ((EATPCategoryRealmProxyInterface) object).realmGet$filteredStatus();
        // A source list of the same length as the stored list overwrites by position with a0. For
        // any other length, or a null source list, N() is called on the stored list, and then the
        // source elements, if any, are appended in order.
        if (filteredStatusList != null && filteredStatusList.size() == filteredStatusOsList.d0()) {
            // Lists of equal length: set each element in place
            int objectCount = filteredStatusList.size();
            for (int i = 0; i < objectCount; i++) {
                EATPStatus filteredStatusItem = filteredStatusList.get(i);
                Long cacheItemIndexfilteredStatus = cache.get(filteredStatusItem);
                if (cacheItemIndexfilteredStatus == null) {
                    cacheItemIndexfilteredStatus = EATPStatusRealmProxy.insertOrUpdate(realm, filteredStatusItem, cache);
                }
                filteredStatusOsList.a0(i, cacheItemIndexfilteredStatus);
            }
        } else {
            filteredStatusOsList.N();
            if (filteredStatusList != null) {
                for (EATPStatus filteredStatusItem : filteredStatusList) {
                    Long cacheItemIndexfilteredStatus = cache.get(filteredStatusItem);
                    if (cacheItemIndexfilteredStatus == null) {
                        cacheItemIndexfilteredStatus = EATPStatusRealmProxy.insertOrUpdate(realm, filteredStatusItem, cache);
                    }
                    filteredStatusOsList.l(cacheItemIndexfilteredStatus);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate steps to each object from the iterator, sharing the table, column
     * info and cache. Objects already in the cache are skipped. Objects managed by a realm at this
     * path only record their row index.
     */
    public static void insertOrUpdateIterator(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(EATPCategory.class);
        long tableNativePtr = table.getNativePtr();
        EATPCategoryColumnInfo columnInfo = (EATPCategoryColumnInfo) realm.v().i(EATPCategory.class);
        long pkColumnIndex = columnInfo.idIndex;
        EATPCategory object = null;
        while (objects.hasNext()) {
            object = (EATPCategory) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).l3().f() != null
                && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).l3().g().H0());
                continue;
            }
            ((EATPCategoryRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((EATPCategoryRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((EATPCategoryRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$code = ((EATPCategoryRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
            }
            String realmGet$name = ((EATPCategoryRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }

            OsList filteredStatusOsList = new OsList(table.x(rowIndex), columnInfo.filteredStatusIndex);
            RealmList<EATPStatus> filteredStatusList = ((EATPCategoryRealmProxyInterface) object).realmGet$filteredStatus();
            if (filteredStatusList != null && filteredStatusList.size() == filteredStatusOsList.d0()) {
                // Lists of equal length: set each element in place
                int objectCount = filteredStatusList.size();
                for (int i = 0; i < objectCount; i++) {
                    EATPStatus filteredStatusItem = filteredStatusList.get(i);
                    Long cacheItemIndexfilteredStatus = cache.get(filteredStatusItem);
                    if (cacheItemIndexfilteredStatus == null) {
                        cacheItemIndexfilteredStatus = EATPStatusRealmProxy.insertOrUpdate(realm, filteredStatusItem, cache);
                    }
                    filteredStatusOsList.a0(i, cacheItemIndexfilteredStatus);
                }
            } else {
                filteredStatusOsList.N();
                if (filteredStatusList != null) {
                    for (EATPStatus filteredStatusItem : filteredStatusList) {
                        Long cacheItemIndexfilteredStatus = cache.get(filteredStatusItem);
                        if (cacheItemIndexfilteredStatus == null) {
                            cacheItemIndexfilteredStatus = EATPStatusRealmProxy.insertOrUpdate(realm, filteredStatusItem, cache);
                        }
                        filteredStatusOsList.l(cacheItemIndexfilteredStatus);
                    }
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input. The cache maps each managed object to
     * CacheData, whose a is the depth it was copied at and whose b is the copy. Reaching the same
     * object again at an equal or deeper depth returns the cached copy. Reaching it at a shallower
     * depth reuses the copy, lowers a, and refills the fields, so links are copied further down.
     */
    public static EATPCategory createDetachedCopy(EATPCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EATPCategory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EATPCategory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Traces the shallower-depth case with maxDepth 2. An object first reached at depth 2
            // gets a null list. Reached again at depth 1, its cached copy gets a set to 1 and its
            // list filled with element copies made at depth 2.
            if (currentDepth >= cachedObject.a) {
                return (EATPCategory) cachedObject.b;
            } else {
                unmanagedObject = (EATPCategory) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        EATPCategoryRealmProxyInterface unmanagedCopy = (EATPCategoryRealmProxyInterface) unmanagedObject;
        EATPCategoryRealmProxyInterface realmSource = (EATPCategoryRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of filteredStatus
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$filteredStatus(null);
        } else {
            RealmList<EATPStatus> managedfilteredStatusList = realmSource.realmGet$filteredStatus();
            RealmList<EATPStatus> unmanagedfilteredStatusList = new RealmList<EATPStatus>();
            unmanagedCopy.realmSet$filteredStatus(unmanagedfilteredStatusList);
            int nextDepth = currentDepth + 1;
            int size = managedfilteredStatusList.size();
            for (int i = 0; i < size; i++) {
                EATPStatus item = EATPStatusRealmProxy.createDetachedCopy(managedfilteredStatusList.get(i), nextDepth, maxDepth, cache);
                unmanagedfilteredStatusList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Loads the shared context with the realm, the row, this class's column info from the realm's
     * schema and an empty field list. It then builds the proxy, whose state is set from that
     * context, and calls a() afterwards.
     */
    static EATPCategoryRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(otherRealm, row, otherRealm.v().i(EATPCategory.class), false, Collections.<String>emptyList());
        io.realm.EATPCategoryRealmProxy obj = new io.realm.EATPCategoryRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Writes every field of newObject onto the existing row through the builder, and p() applies
     * the writes. A list element is taken from the cache or copied with copyOrUpdate with update
     * forced to true. A null source list is written as an empty list. The returned value is the
     * proxy passed in as realmObject.
     */
    static EATPCategory update(Realm realm, EATPCategoryColumnInfo columnInfo, EATPCategory realmObject, EATPCategory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(EATPCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.idIndex, ((EATPCategoryRealmProxyInterface) newObject).realmGet$id());
        builder.n(columnInfo.codeIndex, ((EATPCategoryRealmProxyInterface) newObject).realmGet$code());
        builder.n(columnInfo.nameIndex, ((EATPCategoryRealmProxyInterface) newObject).realmGet$name());

        // Add the filteredStatus list, reusing cached managed objects
        RealmList<EATPStatus> filteredStatusList = ((EATPCategoryRealmProxyInterface) newObject).realmGet$filteredStatus();
        if (filteredStatusList != null) {

            RealmList<EATPStatus> filteredStatusManagedCopy = new RealmList<EATPStatus>();
            for (int i = 0; i < filteredStatusList.size(); i++) {
                EATPStatus filteredStatusItem = filteredStatusList.get(i);
                EATPStatus cachefilteredStatus = (EATPStatus) cache.get(filteredStatusItem);
                if (cachefilteredStatus != null) {
                    filteredStatusManagedCopy.add(cachefilteredStatus);
                } else {
                    filteredStatusManagedCopy.add(EATPStatusRealmProxy.copyOrUpdate(realm, (EATPStatusRealmProxy.EATPStatusColumnInfo) realm.v().i(EATPStatus.class), filteredStatusItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.filteredStatusIndex, filteredStatusManagedCopy);
        } else {
            builder.m(columnInfo.filteredStatusIndex, new RealmList<EATPStatus>());
        }

        builder.p();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy is not valid. Otherwise it prints each field, with
     * the list shown only by its size. An example is EATPCategory =
     * proxy[{id:5},{code:A},{name:null},{filteredStatus:RealmList<EATPStatus>[2]}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EATPCategory = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filteredStatus:");
        stringBuilder.append("RealmList<EATPStatus>[").append(realmGet$filteredStatus().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, the table name and the row index in the usual 31-multiplier
     * pattern, so two proxies over the same row hash alike. The long row index is folded into an
     * int by XOR-ing its high 32 bits into its low 32 bits.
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
     * Proxies are equal only when they have the same class, the same realm path, the same y(), an
     * equal getVersionID() from each realm's x, the same table name and the same row index. Two
     * proxies over one row read at different versions therefore differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EATPCategoryRealmProxy aEATPCategory = (EATPCategoryRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aEATPCategory.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().j().u();
        String otherTableName = aEATPCategory.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().H0() != aEATPCategory.proxyState.g().H0()) return false;

        return true;
    }
}
