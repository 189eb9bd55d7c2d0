package io.realm;

import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;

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

public class SiteMaintenanceOfflineDataRealmProxy extends SiteMaintenanceOfflineData
        implements RealmObjectProxy, SiteMaintenanceOfflineDataRealmProxyInterface {

    /**
     * Built once at class load and shared by every call to a8.
     */
    private static final OsObjectSchemaInfo v = Y7();

    private a_2 b;
    private ProxyState<SiteMaintenanceOfflineData> c;

    SiteMaintenanceOfflineDataRealmProxy() {
        c.p();
    }

    @Override
    public void Y5() {
        // Returns early once c is set, so the context is read only once per instance.
        if (c != null) {
            return;
        }
        // Reads values that g put on the context before this proxy was constructed.
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        b = (a_2) context.c();
        c = new ProxyState<SiteMaintenanceOfflineData>(this);
        c.r(context.e());
        c.s(context.f());
        c.o(context.b());
        c.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$ticketId() {
        c.f().h();
        return (int) c.g().l0(b.e);
    }

    @Override
    public void realmSet$ticketId(int value) {
        // ticketId is the primary key. Outside the c.i() case any write throws, even when the new
        // value is the same as the old one.
        if (c.i()) {
            // Primary Key
            // Do nothing
        } else {
            c.f().h();
            // Primary Key
            throw new RealmException("Primary key field 'ticketId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$jsonCheckin() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.f);
    }

    @Override
    public void realmSet$jsonCheckin(String value) {
        if (c.i()) {
            // When c.d() is false the write is dropped without error.
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                // In this branch the value goes through the row's table using the row key H0, not
                // through the row itself.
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
    @SuppressWarnings("cast")
    public String realmGet$jsonForm() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.g);
    }

    @Override
    public void realmSet$jsonForm(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.g, row.H0(), true);
            } else {
                row.j().R(b.g, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.g);
            } else {
                c.g().e(b.g, value);
            }
        }
    }

    // Builds the schema description of the SiteMaintenanceOfflineData table.
    private static OsObjectSchemaInfo Y7() {
        // The count 3 must match the three columns added below and super(3) in a_2. A new field
        // needs updating in Y7, a_2 and copy.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SiteMaintenanceOfflineData", false, 3, 0);
        builder.c("", "ticketId", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "jsonCheckin", RealmFieldType.STRING, false, false, false);
        builder.c("", "jsonForm", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    // Returns the expected schema description.
    public static OsObjectSchemaInfo a8() {
        return v;
    }

    // Creates the column index holder for this table.
    public static a_2 W7(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates or updates a managed object from a JSON object.
    @SuppressWarnings("cast")
    public static SiteMaintenanceOfflineData Z7(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        SiteMaintenanceOfflineData obj = null;
        if (update) {
            Table table = realm.R0(SiteMaintenanceOfflineData.class);
            a_2 columnInfo = (a_2) realm.v().i(SiteMaintenanceOfflineData.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = -1L;
            // org.json's isNull is also true for a missing key. Either way rowIndex stays -1 and
            // control falls through to creation below.
            if (!json.isNull("ticketId")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("ticketId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    // The proxy built between g and a takes its realm and row from this context. a
                    // runs in finally, so it happens even if construction throws.
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(SiteMaintenanceOfflineData.class), false, Collections.<String>emptyList());
                    obj = new SiteMaintenanceOfflineDataRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // A missing ticketId is rejected here. A present but null one goes on to p0 with a
            // null key.
            if (!json.has("ticketId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ticketId'.");
            }
            obj = (json.isNull("ticketId") ) ? (SiteMaintenanceOfflineDataRealmProxy) realm.p0(SiteMaintenanceOfflineData.class, null, true, excludeFields) : (SiteMaintenanceOfflineDataRealmProxy) realm.p0(SiteMaintenanceOfflineData.class, json.getInt("ticketId"), true, excludeFields);
        }

        // Keys absent from the JSON leave the field untouched. A key present with null clears it.
        if (json.has("jsonCheckin")) {
            if (json.isNull("jsonCheckin")) {
                ((SiteMaintenanceOfflineDataRealmProxyInterface) obj).realmSet$jsonCheckin(null);
            } else {
                ((SiteMaintenanceOfflineDataRealmProxyInterface) obj).realmSet$jsonCheckin((String) json.getString("jsonCheckin"));
            }
        }
        if (json.has("jsonForm")) {
            if (json.isNull("jsonForm")) {
                ((SiteMaintenanceOfflineDataRealmProxyInterface) obj).realmSet$jsonForm(null);
            } else {
                ((SiteMaintenanceOfflineDataRealmProxyInterface) obj).realmSet$jsonForm((String) json.getString("jsonForm"));
            }
        }
        return obj;
    }

    // Copies an unmanaged object into the Realm as a new row.
    public static SiteMaintenanceOfflineData U7(Realm realm, a_2 columnInfo, SiteMaintenanceOfflineData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache maps each source object to one managed copy, so copying the same object twice
        // yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SiteMaintenanceOfflineData) cachedRealmObject;
        }
        Table table = realm.R0(SiteMaintenanceOfflineData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // All three values are set on the builder before o() creates the row, and f8 then wraps
        // that row.
        builder.h(columnInfo.e, ((SiteMaintenanceOfflineDataRealmProxyInterface) newObject).realmGet$ticketId());
        builder.n(columnInfo.f, ((SiteMaintenanceOfflineDataRealmProxyInterface) newObject).realmGet$jsonCheckin());
        builder.n(columnInfo.g, ((SiteMaintenanceOfflineDataRealmProxyInterface) newObject).realmGet$jsonForm());

        // The copy is cached only after the row exists.
        SiteMaintenanceOfflineDataRealmProxy managedCopy = f8(realm, builder.o());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    // Copies an object into the Realm, updating the row with the same primary key when asked to.
    public static SiteMaintenanceOfflineData V7(Realm realm, a_2 columnInfo, SiteMaintenanceOfflineData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).l3().f() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object already held by a Realm at this path is returned unchanged rather than
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SiteMaintenanceOfflineData) cachedRealmObject;
        } else {
            SiteMaintenanceOfflineData realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.R0(SiteMaintenanceOfflineData.class);
                long pkColumnIndex = columnInfo.e;
                long rowIndex = table.h(pkColumnIndex, ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$ticketId());
                // With no row for this ticketId, update falls back to U7 and a new row is created.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new SiteMaintenanceOfflineDataRealmProxy();
                        // The proxy is cached before g8 runs, so later lookups of the same source
                        // object resolve to this row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }

            return (canUpdate) ? g8(realm, columnInfo, realmObject, object, cache, flags) : U7(realm, columnInfo, object, update, cache, flags);
        }
    }

    // Inserts an object and returns its row key.
    public static long b8(Realm realm, SiteMaintenanceOfflineData object, Map<RealmModel,Long> cache) {
        // Only an unfrozen object already attached to a Realm at this same path is skipped and
        // returns its existing row key. Frozen or unmanaged objects are written by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(SiteMaintenanceOfflineData.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(SiteMaintenanceOfflineData.class);
        long pkColumnIndex = columnInfo.e;
        Object primaryKeyValue = ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$ticketId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$ticketId());
        // A missing ticketId creates the row. An existing one is passed to Table.T instead, and no
        // second row is created.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$ticketId());
        } else {
            Table.T(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$jsonCheckin = ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$jsonCheckin();
        // Null strings are skipped here, so unlike d8 they never overwrite a stored value.
        if (realmGet$jsonCheckin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$jsonCheckin, false);
        }
        String realmGet$jsonForm = ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$jsonForm();
        if (realmGet$jsonForm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$jsonForm, false);
        }
        return rowIndex;
    }

    // Inserts each object of the iterator that is not cached yet.
    public static void c8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(SiteMaintenanceOfflineData.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(SiteMaintenanceOfflineData.class);
        long pkColumnIndex = columnInfo.e;
        SiteMaintenanceOfflineData object = null;
        while (objects.hasNext()) {
            object = (SiteMaintenanceOfflineData) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator is
            // written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                    continue;
                }
                Object primaryKeyValue = ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$ticketId();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$ticketId());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$ticketId());
                } else {
                    Table.T(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$jsonCheckin = ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$jsonCheckin();
                if (realmGet$jsonCheckin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$jsonCheckin, false);
                }
                String realmGet$jsonForm = ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$jsonForm();
                if (realmGet$jsonForm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$jsonForm, false);
                }
            }
        }
    }

    // Inserts or overwrites an object and returns its row key.
    public static long d8(Realm realm, SiteMaintenanceOfflineData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(SiteMaintenanceOfflineData.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(SiteMaintenanceOfflineData.class);
        long pkColumnIndex = columnInfo.e;
        ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$ticketId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$ticketId());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$ticketId());
        }
        cache.put(object, rowIndex);
        String realmGet$jsonCheckin = ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$jsonCheckin();
        // Unlike b8, a null here is written as null, so the row ends up matching the object
        // exactly.
        if (realmGet$jsonCheckin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$jsonCheckin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$jsonForm = ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$jsonForm();
        if (realmGet$jsonForm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$jsonForm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        return rowIndex;
    }

    // Inserts or overwrites each object of the iterator that is not cached yet.
    public static void e8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(SiteMaintenanceOfflineData.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(SiteMaintenanceOfflineData.class);
        long pkColumnIndex = columnInfo.e;
        SiteMaintenanceOfflineData object = null;
        while (objects.hasNext()) {
            object = (SiteMaintenanceOfflineData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                    continue;
                }
                ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$ticketId();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$ticketId());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$ticketId());
                }
                cache.put(object, rowIndex);
                String realmGet$jsonCheckin = ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$jsonCheckin();
                if (realmGet$jsonCheckin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$jsonCheckin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$jsonForm = ((SiteMaintenanceOfflineDataRealmProxyInterface) object).realmGet$jsonForm();
                if (realmGet$jsonForm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$jsonForm, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
            }
        }
    }

    // Makes an unmanaged copy of a managed object down to the given depth.
    public static SiteMaintenanceOfflineData X7(SiteMaintenanceOfflineData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, the link is cut and null is returned instead of a
        // copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        SiteMaintenanceOfflineData unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new SiteMaintenanceOfflineData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is reused as is. A copy made
            // deeper is filled again, and its recorded depth is lowered, so links the first pass
            // cut off can now be reached. For example, with maxDepth 3, an object first met at
            // depth 2 and later at depth 1 gets minDepth 1.
            if (currentDepth >= cachedObject.minDepth) {
                //noinspection unchecked
                return (SiteMaintenanceOfflineData) cachedObject.object;
            }
            unmanagedObject = (SiteMaintenanceOfflineData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();

        SiteMaintenanceOfflineDataRealmProxyInterface unmanagedCopy = (SiteMaintenanceOfflineDataRealmProxyInterface) unmanagedObject;
        SiteMaintenanceOfflineDataRealmProxyInterface realmSource = (SiteMaintenanceOfflineDataRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$ticketId(realmSource.realmGet$ticketId());
        unmanagedCopy.realmSet$jsonCheckin(realmSource.realmGet$jsonCheckin());
        unmanagedCopy.realmSet$jsonForm(realmSource.realmGet$jsonForm());

        return unmanagedObject;
    }

    // Creates a proxy bound to the given row.
    static SiteMaintenanceOfflineDataRealmProxy f8(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // g, construction and a must stay in this order. Here a is not in a finally block.
        objectContext.g(realm, row, realm.v().i(SiteMaintenanceOfflineData.class), false, Collections.<String>emptyList());
        SiteMaintenanceOfflineDataRealmProxy obj = new SiteMaintenanceOfflineDataRealmProxy();
        objectContext.a();
        return obj;
    }

    // Writes the values of newObject into the row of realmObject.
    static SiteMaintenanceOfflineData g8(Realm realm, a_2 columnInfo, SiteMaintenanceOfflineData realmObject, SiteMaintenanceOfflineData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(SiteMaintenanceOfflineData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.h(columnInfo.e, ((SiteMaintenanceOfflineDataRealmProxyInterface) newObject).realmGet$ticketId());
        builder.n(columnInfo.f, ((SiteMaintenanceOfflineDataRealmProxyInterface) newObject).realmGet$jsonCheckin());
        builder.n(columnInfo.g, ((SiteMaintenanceOfflineDataRealmProxyInterface) newObject).realmGet$jsonForm());

        // Overwrites the existing row. ticketId is written with the value the row was found by, so
        // the key does not change.
        builder.p();
        return realmObject;
    }

    @Override
    public ProxyState<?> l3() {
        return c;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SiteMaintenanceOfflineDataRealmProxy aSiteMaintenanceOfflineData = (SiteMaintenanceOfflineDataRealmProxy)o;

        final BaseRealm realm = c.f();
        final BaseRealm otherRealm = aSiteMaintenanceOfflineData.c.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Two proxies are equal only for the same file path, the same y(), the same version, the
        // same table and the same row key. Proxies from different versions of one row are
        // therefore unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = c.g().j().u();
        String otherTableName = aSiteMaintenanceOfflineData.c.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.g().H0() != aSiteMaintenanceOfflineData.c.g().H0()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        // Uses only path, table name and row key, all of which equals also compares, so equal
        // proxies hash alike. Folding the long row key: 5 gives 5, and 2^32 + 5 gives 1 ^ 5 = 4.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object returns fixed text without reading any field.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SiteMaintenanceOfflineData = proxy[");
        stringBuilder.append("{ticketId:");
        stringBuilder.append(realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jsonCheckin:");
        stringBuilder.append(realmGet$jsonCheckin() != null ? realmGet$jsonCheckin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jsonForm:");
        stringBuilder.append(realmGet$jsonForm() != null ? realmGet$jsonForm() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Column keys of the SiteMaintenanceOfflineData table.
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;

        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SiteMaintenanceOfflineData");
            this.e = addColumnDetails("ticketId", "ticketId", objectSchemaInfo);
            this.f = addColumnDetails("jsonCheckin", "jsonCheckin", objectSchemaInfo);
            this.g = addColumnDetails("jsonForm", "jsonForm", objectSchemaInfo);
        }

        @SuppressWarnings("final")
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // All three keys must be copied. A field left out here would keep a stale column key
            // in dst.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }
}
