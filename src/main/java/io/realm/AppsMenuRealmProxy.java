/*
 * Maps the ApplicationMenu model onto a stored table named AppsMenu with four string columns, and
 * menuKey is the lookup key on every find-or-create path. AppsMenuColumnInfo resolves each
 * column's index from the schema, and the proxy's getters and setters use those indices to read
 * and write one bound row. Static helpers build objects from JSON, copy or update unmanaged
 * objects into a realm, bulk-insert through native table calls, and make detached unmanaged
 * copies. Proxies get their realm, row and column info through the thread-local BaseRealm.D
 * context: each factory fills it with g(...) before constructing a proxy and calls a() afterwards,
 * and Y5 reads the values back out.
 */
package io.realm;

import app.model4.ApplicationMenu;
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
 * Subclass of ApplicationMenu whose overridden getters and setters go to a stored row instead of
 * fields. columnInfo and proxyState stay null until Y5 runs, so every accessor below depends on Y5
 * having been called first.
 */
public class AppsMenuRealmProxy extends ApplicationMenu
    implements RealmObjectProxy, AppsMenuRealmProxyInterface {

    /**
     * Holds one column index per AppsMenu field. The constructor looks each index up by name in
     * the AppsMenu schema, and c copies all four from one instance into another.
     */
    static final class AppsMenuColumnInfo extends ColumnInfo {
        long menuKeyIndex;
        long menuCodeIndex;
        long menuNameIndex;
        long menuParamIndex;

        AppsMenuColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four indices resolved below and the four properties declared in
            // createExpectedObjectSchemaInfo.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AppsMenu");
            // Columns are found by name, so renaming a property in createExpectedObjectSchemaInfo
            // also requires changing the matching strings here.
            this.menuKeyIndex = b("menuKey", "menuKey", objectSchemaInfo);
            this.menuCodeIndex = b("menuCode", "menuCode", objectSchemaInfo);
            this.menuNameIndex = b("menuName", "menuName", objectSchemaInfo);
            this.menuParamIndex = b("menuParam", "menuParam", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo condition, ColumnInfo desc) {
            // Both arguments are cast to AppsMenuColumnInfo, so any other ColumnInfo subtype
            // throws ClassCastException. The first argument is the source and the second is the
            // destination.
            final AppsMenuColumnInfo src = (AppsMenuColumnInfo) condition;
            final AppsMenuColumnInfo dst = (AppsMenuColumnInfo) desc;
            dst.menuKeyIndex = src.menuKeyIndex;
            dst.menuCodeIndex = src.menuCodeIndex;
            dst.menuNameIndex = src.menuNameIndex;
            dst.menuParamIndex = src.menuParamIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until Y5 assigns it from the thread-local context. It then supplies the column index
     * used by every getter and setter.
     */
    private AppsMenuColumnInfo columnInfo;
    private ProxyState<ApplicationMenu> proxyState;

    AppsMenuRealmProxy() {
        proxyState.p();
    }

    @Override
    public void Y5() {
        // The null check makes repeated calls no-ops, so only the first call copies state from the
        // context.
        if (this.proxyState != null) {
            return;
        }
        // The values come from the most recent g(...) call on this thread, which copyOrUpdate,
        // createOrUpdateUsingJsonObject and newProxyInstance make just before constructing a
        // proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (AppsMenuColumnInfo) context.c();
        this.proxyState = new ProxyState<ApplicationMenu>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String w6() {
        // Like every getter here, this calls h() on the realm from proxyState.f() before touching
        // the row. It then reads the menuKey column at the index cached in columnInfo.
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.menuKeyIndex);
    }

    @Override
    public void k4(String value) {
        // Ignored while the proxy is being constructed; afterwards the primary key cannot change.
        if (!proxyState.i()) {
            // The realm's h() runs before the throw, so any error it raises comes first and
            // replaces the RealmException.
            proxyState.f().h();
            throw new RealmException("Primary key field 'menuKey' cannot be changed after object was created.");
        }
    }

    @Override
    public String l6() {
        // Uses the same read pattern as w6, on the menuCode column.
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.menuCodeIndex);
    }

    @Override
    public void E7(String value) {
        // There are two write paths. When i() is true, the write goes through the row's table
        // using the row's H0() value, and it is skipped entirely when d() is false. Otherwise h()
        // runs first and the value is written on the row itself.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // A null value goes to Q and a non-null value goes to R, so R never receives null.
            if (value == null) {
                row.j().Q(columnInfo.menuCodeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.menuCodeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            // A null value is written through B. Any other string, including an empty one, is
            // passed to e unchanged.
            if (value == null) {
                proxyState.g().B(columnInfo.menuCodeIndex);
            } else {
                proxyState.g().e(columnInfo.menuCodeIndex, value);
            }
        }
    }

    @Override
    public String L4() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.menuNameIndex);
    }

    @Override
    public void s5(String value) {
        // Uses the same two-path write as E7, on the menuName column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.menuNameIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.menuNameIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.menuNameIndex);
            } else {
                proxyState.g().e(columnInfo.menuNameIndex, value);
            }
        }
    }

    @Override
    public String x7() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.menuParamIndex);
    }

    @Override
    public void L3(String value) {
        // Uses the same two-path write as E7, on the menuParam column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.menuParamIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.menuParamIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.menuParamIndex);
            } else {
                proxyState.g().e(columnInfo.menuParamIndex, value);
            }
        }
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so only another AppsMenuRealmProxy can be
        // equal, never a plain ApplicationMenu.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppsMenuRealmProxy other = (AppsMenuRealmProxy) o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = other.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // This comparison handles null: two null paths count as equal, and one null path counts as
        // a mismatch.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) {
            return false;
        }
        // The version IDs must also match, so the same row seen through realm instances at
        // different versions compares unequal.
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().j().u();
        String otherTableName = other.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.g().H0() == other.proxyState.g().H0();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        // Standard 17/31 accumulation. If all three parts hash to zero, the steps are 17, 527,
        // 16337 and then 506447.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit value is folded into an int by XORing its high half into its low half. For
        // example, 0x100000002 becomes 0x100000003, and the int cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Validity is checked first, so no getter runs on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each getter is called twice, once for the null test and once for the value. For example,
        // with menuKey k and all other fields null, the result is AppsMenu =
        // proxy[{menuKey:k},{menuCode:null},{menuName:null},{menuParam:null}].
        StringBuilder stringBuilder = new StringBuilder("AppsMenu = proxy[");
        stringBuilder.append("{menuKey:");
        stringBuilder.append(w6() != null ? w6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menuCode:");
        stringBuilder.append(l6() != null ? l6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menuName:");
        stringBuilder.append(L4() != null ? L4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menuParam:");
        stringBuilder.append(x7() != null ? x7() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AppsMenu", false, 4, 0);
        // menuKey differs from the other three properties in its first boolean, and it is the
        // column that every lookup below treats as the key.
        builder.c("", "menuKey", RealmFieldType.STRING, true, false, false);
        builder.c("", "menuCode", RealmFieldType.STRING, false, false, false);
        builder.c("", "menuName", RealmFieldType.STRING, false, false, false);
        builder.c("", "menuParam", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AppsMenuColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Indices are resolved against the schema passed in, not against expectedObjectSchemaInfo.
        return new AppsMenuColumnInfo(schemaInfo);
    }

    /**
     * With update true, this first looks for an existing row by the JSON menuKey and wraps any
     * match in a proxy. Otherwise, or on a miss, it creates a new object with that key. A JSON
     * object without menuKey then throws IllegalArgumentException. The three other fields are set
     * only when present, and a JSON null is written as null.
     */
    public static ApplicationMenu createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        AppsMenuRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(ApplicationMenu.class);
            final AppsMenuColumnInfo columnInfo = (AppsMenuColumnInfo) realm.v().i(ApplicationMenu.class);
            long pkColumnIndex = columnInfo.menuKeyIndex;
            long rowIndex = Table.NO_MATCH;
            // In org.json, isNull is also true for an absent key, so a missing menuKey searches
            // for a null key here. When update is true and such a row exists, a JSON object
            // without menuKey updates that row instead of throwing.
            if (json.isNull("menuKey")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("menuKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                // The try/finally makes a() run after g(...) even when proxy construction throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(ApplicationMenu.class), false, Collections.<String> emptyList());
                    obj = new AppsMenuRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            if (json.has("menuKey")) {
                if (json.isNull("menuKey")) {
                    // A JSON null key creates the object with a null key instead of failing.
                    obj = (AppsMenuRealmProxy) realm.p0(ApplicationMenu.class, null, true, excludeFields);
                } else {
                    obj = (AppsMenuRealmProxy) realm.p0(ApplicationMenu.class, json.getString("menuKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'menuKey'.");
            }
        }
        // The setters are called through the interface, so the proxy's row-writing E7, s5 and L3
        // run. Fields absent from the JSON leave an updated row's existing values untouched.
        final AppsMenuRealmProxyInterface objProxy = obj;
        if (json.has("menuCode")) {
            if (json.isNull("menuCode")) {
                objProxy.E7(null);
            } else {
                objProxy.E7(json.getString("menuCode"));
            }
        }
        if (json.has("menuName")) {
            if (json.isNull("menuName")) {
                objProxy.s5(null);
            } else {
                objProxy.s5(json.getString("menuName"));
            }
        }
        if (json.has("menuParam")) {
            if (json.isNull("menuParam")) {
                objProxy.L3(null);
            } else {
                objProxy.L3(json.getString("menuParam"));
            }
        }
        return obj;
    }

    /**
     * Returns object itself when it is a non-frozen proxy whose realm has the same path. Throws
     * when that realm's c differs from this realm's. Otherwise it checks cache, looks up the row
     * by w6() when update is true, and hands off to update or copy.
     */
    public static ApplicationMenu copyOrUpdate(Realm realm, AppsMenuColumnInfo columnInfo, ApplicationMenu object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut, and so do proxies whose f() is null; both fall
        // through to the cache and copy steps.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.l3().f() != null) {
                final BaseRealm otherRealm = objProxy.l3().f();
                // The c comparison runs before the path check, so an object from the same path but
                // a different c still throws.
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
        // cache maps each source object to its result, so an object reached twice during one copy
        // returns the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApplicationMenu) cachedRealmObject;
        }
        ApplicationMenu realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(ApplicationMenu.class);
            long pkColumnIndex = columnInfo.menuKeyIndex;
            long rowIndex = Table.NO_MATCH;
            String value = object.w6();
            // A null key takes the table.i branch instead of table.j, the same choice made in
            // createOrUpdateUsingJsonObject.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // A key miss falls back to a plain copy even though an update was requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new AppsMenuRealmProxy();
                    // The new proxy is cached before update runs.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static ApplicationMenu copy(Realm realm, AppsMenuColumnInfo columnInfo, ApplicationMenu newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier result if newObject was already copied through this cache.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApplicationMenu) cachedRealmObject;
        }

        Table table = realm.R0(ApplicationMenu.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.n(columnInfo.menuKeyIndex, newObject.w6());
        // All four fields, the key included, are handed to the builder before the row is built.
        builder.n(columnInfo.menuCodeIndex, newObject.l6());
        builder.n(columnInfo.menuNameIndex, newObject.L4());
        builder.n(columnInfo.menuParamIndex, newObject.x7());

        // builder.o() supplies the Row that newProxyInstance wraps. The proxy is then cached under
        // newObject.
        AppsMenuRealmProxy realmObject = newProxyInstance(realm, builder.o());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    static ApplicationMenu update(Realm realm, AppsMenuColumnInfo columnInfo, ApplicationMenu realmObject, ApplicationMenu newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Writes all four values of newObject, key included, through a builder and returns the
        // realmObject passed in. cache is not touched here because copyOrUpdate stores the proxy
        // before calling.
        Table table = realm.R0(ApplicationMenu.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.n(columnInfo.menuKeyIndex, newObject.w6());
        builder.n(columnInfo.menuCodeIndex, newObject.l6());
        builder.n(columnInfo.menuNameIndex, newObject.L4());
        builder.n(columnInfo.menuParamIndex, newObject.x7());

        // Unlike copy, this finishes the builder with p() and creates no new proxy.
        builder.p();
        return realmObject;
    }

    /**
     * Returns H0() without writing anything for a non-frozen proxy already in a realm with this
     * path. Otherwise it finds the row by key with the native lookups and creates the row on a
     * miss. Each of the three other columns is written only when its value is non-null.
     */
    public static long insert(Realm realm, ApplicationMenu object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                return objProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(ApplicationMenu.class);
        long tableNativePtr = table.getNativePtr();
        AppsMenuColumnInfo columnInfo = (AppsMenuColumnInfo) realm.v().i(ApplicationMenu.class);
        long pkColumnIndex = columnInfo.menuKeyIndex;
        String primaryKeyValue = object.w6();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A key hit is passed to Table.T along with the key. insertOrUpdate has no such
            // branch.
            Table.T(primaryKeyValue);
        }
        // The object is mapped to its row before fields are written. The iterator overloads check
        // this map with containsKey.
        cache.put(object, rowIndex);
        String realmGet$menuCode = ((AppsMenuRealmProxyInterface) object).l6();
        // A null field is skipped rather than written, so the cell keeps whatever the row already
        // held.
        if (realmGet$menuCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.menuCodeIndex, rowIndex, realmGet$menuCode, false);
        }
        String realmGet$menuName = ((AppsMenuRealmProxyInterface) object).L4();
        if (realmGet$menuName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.menuNameIndex, rowIndex, realmGet$menuName, false);
        }
        String realmGet$menuParam = ((AppsMenuRealmProxyInterface) object).x7();
        if (realmGet$menuParam != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.menuParamIndex, rowIndex, realmGet$menuParam, false);
        }
        return rowIndex;
    }

    /**
     * Runs the same steps as the single insert, but the table, native pointer and column info are
     * fetched once for the whole loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(ApplicationMenu.class);
        long tableNativePtr = table.getNativePtr();
        AppsMenuColumnInfo columnInfo = (AppsMenuColumnInfo) realm.v().i(ApplicationMenu.class);
        long pkColumnIndex = columnInfo.menuKeyIndex;
        ApplicationMenu object = null;
        while (objects.hasNext()) {
            object = (ApplicationMenu) objects.next();
            // Objects already in cache, whether repeated in the iterator or inserted earlier with
            // the same map, are skipped entirely.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                        // Managed objects of this realm are only recorded with their H0() value
                        // and never rewritten.
                        cache.put(object, objProxy.l3().g().H0());
                        continue;
                    }
                }
                String primaryKeyValue = object.w6();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.T(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$menuCode = ((AppsMenuRealmProxyInterface) object).l6();
                if (realmGet$menuCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.menuCodeIndex, rowIndex, realmGet$menuCode, false);
                }
                String realmGet$menuName = ((AppsMenuRealmProxyInterface) object).L4();
                if (realmGet$menuName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.menuNameIndex, rowIndex, realmGet$menuName, false);
                }
                String realmGet$menuParam = ((AppsMenuRealmProxyInterface) object).x7();
                if (realmGet$menuParam != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.menuParamIndex, rowIndex, realmGet$menuParam, false);
                }
            }
        }
    }

    /**
     * Differs from insert in two ways. A key hit reuses the row without calling Table.T, and null
     * fields are written as null cells, so the three non-key columns end up matching the object
     * exactly.
     */
    public static long insertOrUpdate(Realm realm, ApplicationMenu object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                return objProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(ApplicationMenu.class);
        long tableNativePtr = table.getNativePtr();
        AppsMenuColumnInfo columnInfo = (AppsMenuColumnInfo) realm.v().i(ApplicationMenu.class);
        long pkColumnIndex = columnInfo.menuKeyIndex;
        String primaryKeyValue = object.w6();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The key column is set only when a new row is created here, because a found row
            // already holds that key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$menuCode = ((AppsMenuRealmProxyInterface) object).l6();
        if (realmGet$menuCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.menuCodeIndex, rowIndex, realmGet$menuCode, false);
        } else {
            // Unlike insert, a null field is written as null, which clears any value an existing
            // row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.menuCodeIndex, rowIndex, false);
        }
        String realmGet$menuName = ((AppsMenuRealmProxyInterface) object).L4();
        if (realmGet$menuName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.menuNameIndex, rowIndex, realmGet$menuName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.menuNameIndex, rowIndex, false);
        }
        String realmGet$menuParam = ((AppsMenuRealmProxyInterface) object).x7();
        if (realmGet$menuParam != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.menuParamIndex, rowIndex, realmGet$menuParam, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.menuParamIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Loop version of insertOrUpdate, with the same once-per-loop setup, cache skipping and
     * managed-object recording as the iterator insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(ApplicationMenu.class);
        long tableNativePtr = table.getNativePtr();
        AppsMenuColumnInfo columnInfo = (AppsMenuColumnInfo) realm.v().i(ApplicationMenu.class);
        long pkColumnIndex = columnInfo.menuKeyIndex;
        ApplicationMenu object = null;
        while (objects.hasNext()) {
            object = (ApplicationMenu) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.l3().g().H0());
                        continue;
                    }
                }
                String primaryKeyValue = object.w6();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$menuCode = ((AppsMenuRealmProxyInterface) object).l6();
                if (realmGet$menuCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.menuCodeIndex, rowIndex, realmGet$menuCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.menuCodeIndex, rowIndex, false);
                }
                String realmGet$menuName = ((AppsMenuRealmProxyInterface) object).L4();
                if (realmGet$menuName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.menuNameIndex, rowIndex, realmGet$menuName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.menuNameIndex, rowIndex, false);
                }
                String realmGet$menuParam = ((AppsMenuRealmProxyInterface) object).x7();
                if (realmGet$menuParam != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.menuParamIndex, rowIndex, realmGet$menuParam, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.menuParamIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null for a null object or past maxDepth. The cache records the depth of each copy. A
     * copy reached again at the same or a greater depth is returned as it is. Reaching it at a
     * smaller depth reuses the same ApplicationMenu, lowers the recorded depth and copies the
     * fields again.
     */
    public static ApplicationMenu createDetachedCopy(ApplicationMenu realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApplicationMenu unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApplicationMenu();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // For example, an object first copied at depth 2 and met again at depth 1 has its
            // entry lowered to 1 and its fields recopied. If it is met again at depth 3, the
            // cached copy is returned as it is.
            if (currentDepth >= cachedObject.a) {
                return (ApplicationMenu) cachedObject.b;
            } else {
                unmanagedObject = (ApplicationMenu) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Deep value copy on all non-Realm fields
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).l3().f();
        // realmObject must be a proxy, because it is cast to RealmObjectProxy and to
        // AppsMenuRealmProxyInterface. The plain ApplicationMenu's own k4 runs here, not this
        // class's override.
        unmanagedObject.k4(((AppsMenuRealmProxyInterface) realmObject).w6());
        unmanagedObject.E7(((AppsMenuRealmProxyInterface) realmObject).l6());
        unmanagedObject.s5(((AppsMenuRealmProxyInterface) realmObject).L4());
        unmanagedObject.L3(((AppsMenuRealmProxyInterface) realmObject).x7());
        return unmanagedObject;
    }

    static AppsMenuRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not applied to the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // Column info comes from the realm's lookup for ApplicationMenu rather than from a
        // caller-supplied instance.
        objectContext.g(realm, row, realm.v().i(ApplicationMenu.class), false, Collections.<String>emptyList());
        AppsMenuRealmProxy obj = new AppsMenuRealmProxy();
        // a() is called right after the proxy is constructed from the context set just above.
        objectContext.a();
        return obj;
    }
}
