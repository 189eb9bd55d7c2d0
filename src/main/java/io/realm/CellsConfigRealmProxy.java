package io.realm;

import id.mit.ineom.m.android.db.CellsConfig;
import id.mit.ineom.m.android.db.CommonValue;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for CellsConfig rows. Every field access goes through c and the column keys in b, so
 * getters and setters can only be used once Y5 has bound this instance.
 */
public class CellsConfigRealmProxy extends CellsConfig
    implements RealmObjectProxy, CellsConfigRealmProxyInterface {

    // Column keys of the CellsConfig table
    static final class a_2 extends ColumnInfo {
        /**
         * The nine keys follow the column order in e(): e is cellId, f is cellSiteOperatorAsset,
         * and so on through m, the cellProps list. A new field needs a key here, a lookup in the
         * constructor, a line in c() and a higher count in super(9).
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;

        a_2(OsSchemaInfo schemaInfo) {
            // 9 is the number of columns looked up below and must equal the number of key fields.
            super(9);
            OsObjectSchemaInfo info = schemaInfo.b("CellsConfig");
            // Keys are looked up by column name in the CellsConfig schema, so a renamed column
            // must also be renamed in e().
            this.e = b("cellId", "cellId", info);
            this.f = b("cellSiteOperatorAsset", "cellSiteOperatorAsset", info);
            this.g = b("cellRat", "cellRat", info);
            this.h = b("cellName", "cellName", info);
            this.i = b("lac", "lac", info);
            this.j = b("ci", "ci", info);
            this.k = b("identifier", "identifier", info);
            this.l = b("sector", "sector", info);
            this.m = b("cellProps", "cellProps", info);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
        }
    }

    /**
     * Built once when the class loads; g() returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo w = e();

    private a_2 b;
    private ProxyState<CellsConfig> c;
    private RealmList<CommonValue> v;

    /**
     * c must already be set when this body runs, because c.p() is called on it directly.
     */
    CellsConfigRealmProxy() {
        c.p();
    }

    // Binds this proxy to the object context currently being set up
    @Override
    public void Y5() {
        // Once bound, later calls keep the first binding and do not read the context again.
        if (this.c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // b and the four values copied into c all come from the single context read above, so they
        // describe the same realm and row.
        this.b = (a_2) context.c();
        this.c = new ProxyState<CellsConfig>(this);
        c.r(context.e());
        c.s(context.f());
        c.o(context.b());
        c.q(context.d());
    }

    @Override
    public Integer realmGet$cellId() {
        c.f().h();
        // A null stored value comes back as null, not as zero.
        if (c.g().q(b.e)) {
            return null;
        }
        // The stored number is narrowed to int with a cast.
        return (int) c.g().l0(b.e);
    }

    @Override
    public void realmSet$cellId(Integer value) {
        // cellId is the primary key and is never written through this setter. Outside the c.i()
        // case every call throws, even when the value is unchanged; inside it the value is
        // ignored.
        if (!c.i()) {
            c.f().h();
            throw new RealmException("Primary key field 'cellId' cannot be changed after object was created.");
        }
    }

    @Override
    public Integer realmGet$cellSiteOperatorAsset() {
        c.f().h();
        if (c.g().q(b.f)) {
            return null;
        }
        return (int) c.g().l0(b.f);
    }

    @Override
    public void realmSet$cellSiteOperatorAsset(Integer value) {
        // There are two write paths. When c.i() holds, the value goes through the table with
        // row.H0() as the row key, and it is dropped if c.d() is false. Otherwise c.f().h() runs
        // first and the row is written directly. Every setter below follows the same layout.
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            // null clears the column instead of storing zero.
            if (value == null) {
                row.j().Q(b.f, row.H0(), true);
            } else {
                row.j().P(b.f, row.H0(), value.intValue(), true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.f);
            } else {
                c.g().p(b.f, value.intValue());
            }
        }
    }

    @Override
    public String realmGet$cellRat() {
        c.f().h();
        return c.g().B0(b.g);
    }

    @Override
    public void realmSet$cellRat(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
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

    @Override
    public String realmGet$cellName() {
        c.f().h();
        return c.g().B0(b.h);
    }

    @Override
    public void realmSet$cellName(String value) {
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
    public String realmGet$lac() {
        c.f().h();
        return c.g().B0(b.i);
    }

    @Override
    public void realmSet$lac(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.i, row.H0(), true);
            } else {
                row.j().R(b.i, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.i);
            } else {
                c.g().e(b.i, value);
            }
        }
    }

    @Override
    public String realmGet$ci() {
        c.f().h();
        return c.g().B0(b.j);
    }

    @Override
    public void realmSet$ci(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.j, row.H0(), true);
            } else {
                row.j().R(b.j, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.j);
            } else {
                c.g().e(b.j, value);
            }
        }
    }

    @Override
    public String realmGet$identifier() {
        c.f().h();
        return c.g().B0(b.k);
    }

    @Override
    public void realmSet$identifier(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.k, row.H0(), true);
            } else {
                row.j().R(b.k, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.k);
            } else {
                c.g().e(b.k, value);
            }
        }
    }

    @Override
    public Integer realmGet$sector() {
        c.f().h();
        if (c.g().q(b.l)) {
            return null;
        }
        return (int) c.g().l0(b.l);
    }

    @Override
    public void realmSet$sector(Integer value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.l, row.H0(), true);
            } else {
                row.j().P(b.l, row.H0(), value.intValue(), true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.l);
            } else {
                c.g().p(b.l, value.intValue());
            }
        }
    }

    @Override
    public RealmList<CommonValue> realmGet$cellProps() {
        c.f().h();
        // use the cached value if available
        if (v != null) {
            return v;
        } else {
            // The list is built once per proxy and kept in v, so later calls return the same
            // RealmList, bound to c.f().
            OsList osList = c.g().m0(b.m);
            v = new RealmList<CommonValue>(CommonValue.class, osList, c.f());
            return v;
        }
    }

    @Override
    public void realmSet$cellProps(RealmList<CommonValue> value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            // When "cellProps" is listed in c.e(), nothing is written and the stored list stays as
            // it was.
            if (c.e().contains("cellProps")) {
                return;
            }
            // Unmanaged items are copied with realm.W into a fresh list, so the caller's list is
            // left unchanged. Null items and managed items are kept as they are. Lists for which
            // F1 is true skip this step.
            if (value != null && !value.F1()) {
                Realm realm = (Realm) c.f();
                RealmList<CommonValue> original = value;
                value = new RealmList<CommonValue>();
                for (CommonValue item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }
        c.f().h();
        OsList osList = c.g().m0(b.m);
        if (value != null && value.size() == osList.d0()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CommonValue linkedObject = value.get(i);
                // c.c sees each item before its row key H0() is read. Every item must be a
                // RealmObjectProxy, or the cast throws.
                c.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy)linkedObject).l3().g().H0());
            }
        } else {
            // Otherwise, remove previous values and add the new ones
            osList.N();
            // N() has already emptied the list, so passing null leaves cellProps empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CommonValue linkedObject = value.get(i);
                c.c(linkedObject);
                osList.l(((RealmObjectProxy)linkedObject).l3().g().H0());
            }
        }
    }

    // Expected schema of the CellsConfig table
    private static OsObjectSchemaInfo e() {
        // The 9 here must match the number of column lines below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CellsConfig", false, 9, 0);
        // cellId differs from the other columns only in the first boolean after the type.
        builder.c("", "cellId", RealmFieldType.INTEGER, true, false, false);
        builder.c("", "cellSiteOperatorAsset", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "cellRat", RealmFieldType.STRING, false, false, false);
        builder.c("", "cellName", RealmFieldType.STRING, false, false, false);
        builder.c("", "lac", RealmFieldType.STRING, false, false, false);
        builder.c("", "ci", RealmFieldType.STRING, false, false, false);
        builder.c("", "identifier", RealmFieldType.STRING, false, false, false);
        builder.c("", "sector", RealmFieldType.INTEGER, false, false, false);
        // cellProps is a LIST column whose elements link to the CommonValue table.
        builder.b("", "cellProps", RealmFieldType.LIST, "CommonValue");
        return builder.d();
    }

    public static OsObjectSchemaInfo g() {
        return w;
    }

    /**
     * Builds new column keys from the given schema on each call; nothing is cached.
     */
    public static a_2 c(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates or updates an object from its JSON form
    @SuppressWarnings("cast")
    public static CellsConfig f(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most "cellProps". That keeps the list out of row creation; it is filled at the
        // end of this method.
        final List<String> excludeFields = new ArrayList<String>(1);
        CellsConfig obj = null;
        if (update) {
            Table table = realm.R0(CellsConfig.class);
            Class<?> clazz = CellsConfig.class;
            a_2 columnInfo = (a_2) realm.v().i(clazz);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. So JSON
            // without cellId matches the first row whose key is null.
            if (json.isNull("cellId")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, json.getLong("cellId"));
            }
            // On a match, obj becomes a proxy for that row, and every setter below writes to it.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(CellsConfig.class), false, Collections.<String> emptyList());
                    obj = new CellsConfigRealmProxy();
                } finally {
                    // a() runs in finally, so the context is released even if building the proxy
                    // throws.
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("cellProps")) {
                excludeFields.add("cellProps");
            }
            // Creating a row needs the key present in the JSON, even as null. A missing cellId
            // raises IllegalArgumentException. The lookup above reads the key with getLong, while
            // creation reads it with getInt.
            if (json.has("cellId")) {
                if (json.isNull("cellId")) {
                    obj = (CellsConfigRealmProxy) realm.p0(CellsConfig.class, null, true, excludeFields);
                } else {
                    obj = (CellsConfigRealmProxy) realm.p0(CellsConfig.class, json.getInt("cellId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cellId'.");
            }
        }
        // Only keys present in the JSON are written. Absent keys keep whatever the row already
        // holds.
        if (json.has("cellSiteOperatorAsset")) {
            if (json.isNull("cellSiteOperatorAsset")) {
                ((CellsConfigRealmProxyInterface) obj).realmSet$cellSiteOperatorAsset(null);
            } else {
                ((CellsConfigRealmProxyInterface) obj).realmSet$cellSiteOperatorAsset((int) json.getInt("cellSiteOperatorAsset"));
            }
        }
        if (json.has("cellRat")) {
            if (json.isNull("cellRat")) {
                ((CellsConfigRealmProxyInterface) obj).realmSet$cellRat(null);
            } else {
                ((CellsConfigRealmProxyInterface) obj).realmSet$cellRat((String) json.getString("cellRat"));
            }
        }
        if (json.has("cellName")) {
            if (json.isNull("cellName")) {
                ((CellsConfigRealmProxyInterface) obj).realmSet$cellName(null);
            } else {
                ((CellsConfigRealmProxyInterface) obj).realmSet$cellName((String) json.getString("cellName"));
            }
        }
        if (json.has("lac")) {
            if (json.isNull("lac")) {
                ((CellsConfigRealmProxyInterface) obj).realmSet$lac(null);
            } else {
                ((CellsConfigRealmProxyInterface) obj).realmSet$lac((String) json.getString("lac"));
            }
        }
        if (json.has("ci")) {
            if (json.isNull("ci")) {
                ((CellsConfigRealmProxyInterface) obj).realmSet$ci(null);
            } else {
                ((CellsConfigRealmProxyInterface) obj).realmSet$ci((String) json.getString("ci"));
            }
        }
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((CellsConfigRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((CellsConfigRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("sector")) {
            if (json.isNull("sector")) {
                ((CellsConfigRealmProxyInterface) obj).realmSet$sector(null);
            } else {
                ((CellsConfigRealmProxyInterface) obj).realmSet$sector((int) json.getInt("sector"));
            }
        }
        if (json.has("cellProps")) {
            if (json.isNull("cellProps")) {
                ((CellsConfigRealmProxyInterface) obj).realmSet$cellProps(null);
            } else {
                ((CellsConfigRealmProxyInterface) obj).realmGet$cellProps().clear();
                // The stored list was cleared just before, so the array replaces it rather than
                // adding to it. Each element goes through CommonValueRealmProxy.Z7 with the same update flag. An
                // array of two objects leaves exactly two items.
                JSONArray array = json.getJSONArray("cellProps");
                for (int i = 0; i < array.length(); i++) {
                    CommonValue item = CommonValueRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((CellsConfigRealmProxyInterface) obj).realmGet$cellProps().add(item);
                }
            }
        }
        return obj;
    }

    // Copies the object into the realm, updating an existing row with the same primary key if asked to
    public static CellsConfig b(Realm realm, a_2 columnInfo, CellsConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null) {
                final BaseRealm otherRealm = proxy.l3().f();
                // An object whose realm has a different c from this realm is rejected.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed at this realm's path is returned as is; nothing is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // An object met earlier in the same copy maps to the same result, so shared or circular
        // references are copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CellsConfig) cachedRealmObject;
        }

        CellsConfig realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(CellsConfig.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            Integer value = ((CellsConfigRealmProxyInterface) object).realmGet$cellId();
            // A null cellId matches the first row whose key is null.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, value.longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row has this key, so the code falls back to creating one.
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new CellsConfigRealmProxy();
                    // Cached before o() runs, so references back to this object resolve to this
                    // proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // o overwrites the row found above. a creates a new row and still receives the caller's
        // update flag for nested items.
        return (canUpdate) ? o(realm, columnInfo, realmObject, object, cache, flags) : a(realm, columnInfo, object, update, cache, flags);
    }

    // Creates a new managed copy of an unmanaged object
    public static CellsConfig a(Realm realm, a_2 columnInfo, CellsConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CellsConfig) cachedRealmObject;
        }

        // All scalar columns, the key included, are collected in the builder and written in one
        // step by builder.o().
        OsObjectBuilder builder = new OsObjectBuilder(realm.R0(CellsConfig.class), flags);

        builder.h(columnInfo.e, ((CellsConfigRealmProxyInterface) newObject).realmGet$cellId());
        builder.h(columnInfo.f, ((CellsConfigRealmProxyInterface) newObject).realmGet$cellSiteOperatorAsset());
        builder.n(columnInfo.g, ((CellsConfigRealmProxyInterface) newObject).realmGet$cellRat());
        builder.n(columnInfo.h, ((CellsConfigRealmProxyInterface) newObject).realmGet$cellName());
        builder.n(columnInfo.i, ((CellsConfigRealmProxyInterface) newObject).realmGet$lac());
        builder.n(columnInfo.j, ((CellsConfigRealmProxyInterface) newObject).realmGet$ci());
        builder.n(columnInfo.k, ((CellsConfigRealmProxyInterface) newObject).realmGet$identifier());
        builder.h(columnInfo.l, ((CellsConfigRealmProxyInterface) newObject).realmGet$sector());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.o();
        CellsConfigRealmProxy realmObjectCopy = n(realm, row);
        cache.put(newObject, realmObjectCopy);

        RealmList<CommonValue> cellPropsList = ((CellsConfigRealmProxyInterface) newObject).realmGet$cellProps();
        if (cellPropsList != null) {
            RealmList<CommonValue> cellPropsRealmList = ((CellsConfigRealmProxyInterface) realmObjectCopy).realmGet$cellProps();
            // Cleared first, so the list holds exactly newObject's items, in newObject's order.
            cellPropsRealmList.clear();
            for (int i = 0; i < cellPropsList.size(); i++) {
                CommonValue cellPropsItem = cellPropsList.get(i);
                // Items already copied in this pass are reused from cache. The rest go through
                // CommonValueRealmProxy.V7 with the same update flag.
                CommonValue cache1 = (CommonValue) cache.get(cellPropsItem);
                if (cache1 != null) {
                    cellPropsRealmList.add(cache1);
                } else {
                    cellPropsRealmList.add(CommonValueRealmProxy.copyOrUpdate(realm, (CommonValueRealmProxy.a_2) realm.v().i(CommonValue.class), cellPropsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    // Inserts the object; fields that are null are left untouched
    public static long h(Realm realm, CellsConfig object, Map<RealmModel,Long> cache) {
        // Objects already managed by this realm are not written again; only their row key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).l3().f() != null && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).l3().g().H0();
        }
        Table table = realm.R0(CellsConfig.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(CellsConfig.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((CellsConfigRealmProxyInterface) object).realmGet$cellId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CellsConfigRealmProxyInterface) object).realmGet$cellId().intValue());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The key passed here may be null, when no row with a null key exists yet.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CellsConfigRealmProxyInterface) object).realmGet$cellId());
        } else {
            // Unlike k, an existing row with this key is not quietly reused; the key is passed to
            // Table.T.
            Table.T(primaryKeyValue);
        }
        // Recorded before the list is written, so an item that links back to this object finds its
        // row in cache.
        cache.put(object, rowIndex);
        Number realmGet$cellSiteOperatorAsset = ((CellsConfigRealmProxyInterface) object).realmGet$cellSiteOperatorAsset();
        if (realmGet$cellSiteOperatorAsset != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, realmGet$cellSiteOperatorAsset.longValue(), false);
        }
        String realmGet$cellRat = ((CellsConfigRealmProxyInterface) object).realmGet$cellRat();
        if (realmGet$cellRat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$cellRat, false);
        }
        String realmGet$cellName = ((CellsConfigRealmProxyInterface) object).realmGet$cellName();
        if (realmGet$cellName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$cellName, false);
        }
        String realmGet$lac = ((CellsConfigRealmProxyInterface) object).realmGet$lac();
        if (realmGet$lac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$lac, false);
        }
        String realmGet$ci = ((CellsConfigRealmProxyInterface) object).realmGet$ci();
        if (realmGet$ci != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$ci, false);
        }
        String realmGet$identifier = ((CellsConfigRealmProxyInterface) object).realmGet$identifier();
        if (realmGet$identifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$identifier, false);
        }
        Number realmGet$sector = ((CellsConfigRealmProxyInterface) object).realmGet$sector();
        if (realmGet$sector != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$sector.longValue(), false);
        }

        RealmList<CommonValue> cellPropsList = ((CellsConfigRealmProxyInterface) object).realmGet$cellProps();
        if (cellPropsList != null) {
            // Items are appended with l() to whatever the list already holds; nothing is cleared
            // first.
            OsList cellPropsOsList = new OsList(table.x(rowIndex), columnInfo.m);
            for (CommonValue cellPropsItem : cellPropsList) {
                Long cacheItemIndexcellProps = cache.get(cellPropsItem);
                if (cacheItemIndexcellProps == null) {
                    // Nested items are written with CommonValueRealmProxy.b8, while k and l use CommonValueRealmProxy.d8.
                    cacheItemIndexcellProps = CommonValueRealmProxy.insert(realm, cellPropsItem, cache);
                }
                cellPropsOsList.l(cacheItemIndexcellProps);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of h. Objects already in cache are skipped, and objects managed by this realm
     * only have their row key recorded.
     */
    public static void i(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(CellsConfig.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(CellsConfig.class);
        long pkColumnIndex = columnInfo.e;
        CellsConfig object = null;
        while (objects.hasNext()) {
            object = (CellsConfig) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).l3().f() != null && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).l3().g().H0());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((CellsConfigRealmProxyInterface) object).realmGet$cellId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CellsConfigRealmProxyInterface) object).realmGet$cellId().intValue());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CellsConfigRealmProxyInterface) object).realmGet$cellId());
                } else {
                    Table.T(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGet$cellSiteOperatorAsset = ((CellsConfigRealmProxyInterface) object).realmGet$cellSiteOperatorAsset();
                if (realmGet$cellSiteOperatorAsset != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, realmGet$cellSiteOperatorAsset.longValue(), false);
                }
                String realmGet$cellRat = ((CellsConfigRealmProxyInterface) object).realmGet$cellRat();
                if (realmGet$cellRat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$cellRat, false);
                }
                String realmGet$cellName = ((CellsConfigRealmProxyInterface) object).realmGet$cellName();
                if (realmGet$cellName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$cellName, false);
                }
                String realmGet$lac = ((CellsConfigRealmProxyInterface) object).realmGet$lac();
                if (realmGet$lac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$lac, false);
                }
                String realmGet$ci = ((CellsConfigRealmProxyInterface) object).realmGet$ci();
                if (realmGet$ci != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$ci, false);
                }
                String realmGet$identifier = ((CellsConfigRealmProxyInterface) object).realmGet$identifier();
                if (realmGet$identifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$identifier, false);
                }
                Number realmGet$sector = ((CellsConfigRealmProxyInterface) object).realmGet$sector();
                if (realmGet$sector != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$sector.longValue(), false);
                }

                RealmList<CommonValue> cellPropsList = ((CellsConfigRealmProxyInterface) object).realmGet$cellProps();
                if (cellPropsList != null) {
                    OsList cellPropsOsList = new OsList(table.x(rowIndex), columnInfo.m);
                    for (CommonValue cellPropsItem : cellPropsList) {
                        Long cacheItemIndexcellProps = cache.get(cellPropsItem);
                        if (cacheItemIndexcellProps == null) {
                            cacheItemIndexcellProps = CommonValueRealmProxy.insert(realm, cellPropsItem, cache);
                        }
                        cellPropsOsList.l(cacheItemIndexcellProps);
                    }
                }

            }
        }
    }

    // Inserts or updates the object; null fields are written as null
    public static long k(Realm realm, CellsConfig object, Map<RealmModel,Long> cache) {
        // Same early return as in h.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).l3().f() != null && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).l3().g().H0();
        }
        Table table = realm.R0(CellsConfig.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(CellsConfig.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((CellsConfigRealmProxyInterface) object).realmGet$cellId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CellsConfigRealmProxyInterface) object).realmGet$cellId().intValue());
        }
        // An existing row with this key is reused, and every column below is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CellsConfigRealmProxyInterface) object).realmGet$cellId());
        }
        cache.put(object, rowIndex);
        Number realmGet$cellSiteOperatorAsset = ((CellsConfigRealmProxyInterface) object).realmGet$cellSiteOperatorAsset();
        if (realmGet$cellSiteOperatorAsset != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, realmGet$cellSiteOperatorAsset.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$cellRat = ((CellsConfigRealmProxyInterface) object).realmGet$cellRat();
        if (realmGet$cellRat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$cellRat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$cellName = ((CellsConfigRealmProxyInterface) object).realmGet$cellName();
        if (realmGet$cellName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$cellName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$lac = ((CellsConfigRealmProxyInterface) object).realmGet$lac();
        if (realmGet$lac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$lac, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$ci = ((CellsConfigRealmProxyInterface) object).realmGet$ci();
        if (realmGet$ci != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$ci, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$identifier = ((CellsConfigRealmProxyInterface) object).realmGet$identifier();
        if (realmGet$identifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$identifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Number realmGet$sector = ((CellsConfigRealmProxyInterface) object).realmGet$sector();
        if (realmGet$sector != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$sector.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }

        // When cellProps is null, the else branch runs N() and adds nothing, so the stored list
        // ends up empty.
        OsList cellPropsOsList = new OsList(table.x(rowIndex), columnInfo.m);
        RealmList<CommonValue> cellPropsList = ((CellsConfigRealmProxyInterface) object).realmGet$cellProps();
        // With equal sizes, each slot is overwritten in place with a0. For example, 3 stored and 3
        // new items give three in-place writes, while 3 stored and 2 new items give a clear
        // followed by two appends.
        if (cellPropsList != null && cellPropsList.size() == cellPropsOsList.d0()) {
            // Lists of equal length: set each element in place
            int objects = cellPropsList.size();
            for (int i = 0; i < objects; i++) {
                CommonValue cellPropsItem = cellPropsList.get(i);
                Long cacheItemIndexcellProps = cache.get(cellPropsItem);
                if (cacheItemIndexcellProps == null) {
                    cacheItemIndexcellProps = CommonValueRealmProxy.insertOrUpdate(realm, cellPropsItem, cache);
                }
                cellPropsOsList.a0(i, cacheItemIndexcellProps);
            }
        } else {
            // Otherwise, delete the existing list and recreate it.
            cellPropsOsList.N();
            if (cellPropsList != null) {
                for (CommonValue cellPropsItem : cellPropsList) {
                    Long cacheItemIndexcellProps = cache.get(cellPropsItem);
                    if (cacheItemIndexcellProps == null) {
                        cacheItemIndexcellProps = CommonValueRealmProxy.insertOrUpdate(realm, cellPropsItem, cache);
                    }
                    cellPropsOsList.l(cacheItemIndexcellProps);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of k, with the same skipping rules as i.
     */
    public static void l(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(CellsConfig.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(CellsConfig.class);
        long pkColumnIndex = columnInfo.e;
        CellsConfig object = null;
        while (objects.hasNext()) {
            object = (CellsConfig) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).l3().f() != null && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).l3().g().H0());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((CellsConfigRealmProxyInterface) object).realmGet$cellId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CellsConfigRealmProxyInterface) object).realmGet$cellId().intValue());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CellsConfigRealmProxyInterface) object).realmGet$cellId());
                }
                cache.put(object, rowIndex);
                Number realmGet$cellSiteOperatorAsset = ((CellsConfigRealmProxyInterface) object).realmGet$cellSiteOperatorAsset();
                if (realmGet$cellSiteOperatorAsset != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, realmGet$cellSiteOperatorAsset.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$cellRat = ((CellsConfigRealmProxyInterface) object).realmGet$cellRat();
                if (realmGet$cellRat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$cellRat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$cellName = ((CellsConfigRealmProxyInterface) object).realmGet$cellName();
                if (realmGet$cellName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$cellName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String realmGet$lac = ((CellsConfigRealmProxyInterface) object).realmGet$lac();
                if (realmGet$lac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$lac, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String realmGet$ci = ((CellsConfigRealmProxyInterface) object).realmGet$ci();
                if (realmGet$ci != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$ci, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                String realmGet$identifier = ((CellsConfigRealmProxyInterface) object).realmGet$identifier();
                if (realmGet$identifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$identifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                Number realmGet$sector = ((CellsConfigRealmProxyInterface) object).realmGet$sector();
                if (realmGet$sector != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$sector.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }

                OsList cellPropsOsList = new OsList(table.x(rowIndex), columnInfo.m);
                RealmList<CommonValue> cellPropsList = ((CellsConfigRealmProxyInterface) object).realmGet$cellProps();
                if (cellPropsList != null && cellPropsList.size() == cellPropsOsList.d0()) {
                    // Lists of equal length: set each element in place
                    int objectsCount = cellPropsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        CommonValue cellPropsItem = cellPropsList.get(i);
                        Long cacheItemIndexcellProps = cache.get(cellPropsItem);
                        if (cacheItemIndexcellProps == null) {
                            cacheItemIndexcellProps = CommonValueRealmProxy.insertOrUpdate(realm, cellPropsItem, cache);
                        }
                        cellPropsOsList.a0(i, cacheItemIndexcellProps);
                    }
                } else {
                    // Otherwise, delete the existing list and recreate it.
                    cellPropsOsList.N();
                    if (cellPropsList != null) {
                        for (CommonValue cellPropsItem : cellPropsList) {
                            Long cacheItemIndexcellProps = cache.get(cellPropsItem);
                            if (cacheItemIndexcellProps == null) {
                                cacheItemIndexcellProps = CommonValueRealmProxy.insertOrUpdate(realm, cellPropsItem, cache);
                            }
                            cellPropsOsList.l(cacheItemIndexcellProps);
                        }
                    }
                }

            }
        }
    }

    // Makes an unmanaged copy, following links down to maxDepth
    public static CellsConfig d(CellsConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for null input, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CellsConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CellsConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object, refilling it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // The earlier copy was made at this depth or a shallower one, so it already goes
                // at least as deep and is returned unchanged.
                return (CellsConfig) cachedObject.b;
            } else {
                unmanagedObject = (CellsConfig) cachedObject.b;
                // Reaching the object at a lower depth leaves more room below, so its fields are
                // filled again. Example: with maxDepth 2, an object first reached at depth 2 has a
                // null list. Reached again at depth 1, its list is refilled with items copied at
                // depth 2.
                cachedObject.a = currentDepth;
            }
        }
        CellsConfigRealmProxyInterface unmanagedCopy = (CellsConfigRealmProxyInterface) unmanagedObject;
        CellsConfigRealmProxyInterface realmSource = (CellsConfigRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();

        unmanagedCopy.realmSet$cellId(realmSource.realmGet$cellId());
        unmanagedCopy.realmSet$cellSiteOperatorAsset(realmSource.realmGet$cellSiteOperatorAsset());
        unmanagedCopy.realmSet$cellRat(realmSource.realmGet$cellRat());
        unmanagedCopy.realmSet$cellName(realmSource.realmGet$cellName());
        unmanagedCopy.realmSet$lac(realmSource.realmGet$lac());
        unmanagedCopy.realmSet$ci(realmSource.realmGet$ci());
        unmanagedCopy.realmSet$identifier(realmSource.realmGet$identifier());
        unmanagedCopy.realmSet$sector(realmSource.realmGet$sector());

        // Deep copy of cellProps
        if (currentDepth == maxDepth) {
            // At maxDepth, links are not followed, and the list becomes null rather than empty.
            unmanagedCopy.realmSet$cellProps(null);
        } else {
            RealmList<CommonValue> managedcellPropsList = realmSource.realmGet$cellProps();
            RealmList<CommonValue> unmanagedcellPropsList = new RealmList<CommonValue>();
            // Attached before filling, so the list on the copy is the same object that is filled
            // below.
            unmanagedCopy.realmSet$cellProps(unmanagedcellPropsList);
            int nextDepth = currentDepth + 1;
            int size = managedcellPropsList.size();
            for (int i = 0; i < size; i++) {
                CommonValue item = CommonValueRealmProxy.createDetachedCopy(managedcellPropsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcellPropsList.add(item);
            }
        }

        return unmanagedObject;
    }

    // Creates a proxy bound to the given row
    static CellsConfigRealmProxy n(BaseRealm realm, Row row) {
        // The context must hold the realm, row and column info before new CellsConfigRealmProxy() runs. a() is
        // called once the proxy exists.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(CellsConfig.class), false, Collections.<String> emptyList());
        CellsConfigRealmProxy proxy = new CellsConfigRealmProxy();
        objectContext.a();
        return proxy;
    }

    // Overwrites the existing managed object with the values of newObject
    static CellsConfig o(Realm realm, a_2 columnInfo, CellsConfig realmObject, CellsConfig newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        CellsConfigRealmProxyInterface realmObjectSource = (CellsConfigRealmProxyInterface) newObject;
        Table table = realm.R0(CellsConfig.class);
        // Every column, the list included, goes into one builder and is written together by
        // builder.p().
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.h(columnInfo.e, realmObjectSource.realmGet$cellId());
        builder.h(columnInfo.f, realmObjectSource.realmGet$cellSiteOperatorAsset());
        builder.n(columnInfo.g, realmObjectSource.realmGet$cellRat());
        builder.n(columnInfo.h, realmObjectSource.realmGet$cellName());
        builder.n(columnInfo.i, realmObjectSource.realmGet$lac());
        builder.n(columnInfo.j, realmObjectSource.realmGet$ci());
        builder.n(columnInfo.k, realmObjectSource.realmGet$identifier());
        builder.h(columnInfo.l, realmObjectSource.realmGet$sector());

        RealmList<CommonValue> cellPropsList = realmObjectSource.realmGet$cellProps();
        if (cellPropsList != null) {
            RealmList<CommonValue> cellPropsManagedCopy = new RealmList<CommonValue>();
            for (int i = 0; i < cellPropsList.size(); i++) {
                CommonValue cellPropsItem = cellPropsList.get(i);
                CommonValue cachecellProps = (CommonValue) cache.get(cellPropsItem);
                if (cachecellProps != null) {
                    cellPropsManagedCopy.add(cachecellProps);
                } else {
                    cellPropsManagedCopy.add(CommonValueRealmProxy.copyOrUpdate(realm, (CommonValueRealmProxy.a_2) realm.v().i(CommonValue.class), cellPropsItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.m, cellPropsManagedCopy);
        } else {
            // A null list on newObject writes an empty list, so the stored list is cleared.
            builder.m(columnInfo.m, new RealmList<CommonValue>());
        }

        builder.p();

        // The proxy passed in is returned; its row now holds newObject's values.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, so no getter runs on an object that is not valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CellsConfig = proxy[");
        stringBuilder.append("{cellId:");
        stringBuilder.append(realmGet$cellId() != null ? realmGet$cellId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cellSiteOperatorAsset:");
        stringBuilder.append(realmGet$cellSiteOperatorAsset() != null ? realmGet$cellSiteOperatorAsset() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cellRat:");
        stringBuilder.append(realmGet$cellRat() != null ? realmGet$cellRat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cellName:");
        stringBuilder.append(realmGet$cellName() != null ? realmGet$cellName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lac:");
        stringBuilder.append(realmGet$lac() != null ? realmGet$lac() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ci:");
        stringBuilder.append(realmGet$ci() != null ? realmGet$ci() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sector:");
        stringBuilder.append(realmGet$sector() != null ? realmGet$sector() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cellProps:");
        // Only the list size is printed, not its items.
        stringBuilder.append("RealmList<CommonValue>[").append(realmGet$cellProps().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        return c;
    }

    @Override
    public int hashCode() {
        // The hash uses the realm path, table name and row key. equals compares all three plus y()
        // and the version ID, so equal objects always have equal hashes.
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into 32 bits. For key 0x100000002, key >>> 32 is 1, the XOR
        // gives 0x100000003, and the int cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so only another CellsConfigRealmProxy can compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        CellsConfigRealmProxy aCellsConfig = (CellsConfigRealmProxy)o;

        final BaseRealm realm = c.f();
        final BaseRealm otherRealm = aCellsConfig.c.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A matching path is not enough: both realms must also agree on y() and on the version ID.
        // One row seen at two versions is therefore not equal.
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = c.g().j().u();
        String otherTableName = aCellsConfig.c.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With the same table, the row key decides.
        if (c.g().H0() != aCellsConfig.c.g().H0()) return false;

        return true;
    }
}
