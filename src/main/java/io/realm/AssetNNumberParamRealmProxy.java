package io.realm;

import id.mit.ineom.m.android.db.AssetNNumberParam;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetNNumberParamRealmProxy extends AssetNNumberParam
    implements RealmObjectProxy, AssetNNumberParamRealmProxyInterface {

    static final class a_2 extends ColumnInfo {

        long e;
        long f;
        long g;

        /**
         * The 3 passed to super matches the three column keys e, f and g. The schema name must
         * match the one built in h().
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AssetNNumberParam");
            this.e = b("minValue", "minValue", objectSchemaInfo);
            this.f = b("maxValue", "maxValue", objectSchemaInfo);
            this.g = b("maxFilterLength", "maxFilterLength", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AssetNNumberParamRealmProxy.a_2 src = (AssetNNumberParamRealmProxy.a_2) rawSrc;
            final AssetNNumberParamRealmProxy.a_2 dst = (AssetNNumberParamRealmProxy.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    /**
     * The schema is built once, when the class loads, and shared by every caller of k().
     */
    private static final OsObjectSchemaInfo v = h();

    private AssetNNumberParamRealmProxy.a_2 b;
    private ProxyState<AssetNNumberParam> c;

    AssetNNumberParamRealmProxy() {
        c.p();
    }

    @Override
    public void Y5() {
        // Repeated calls do nothing once c has been set.
        if (this.c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.b = (AssetNNumberParamRealmProxy.a_2) context.c();
        this.c = new ProxyState<AssetNNumberParam>(this);
        c.r(context.e());
        c.s(context.f());
        c.o(context.b());
        c.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$minValue() {
        // c.f().h() is always called before the row is read, and it is also called on the plain
        // write path.
        c.f().h();
        return (int) c.g().l0(b.e);
    }

    @Override
    public void realmSet$minValue(int value) {
        // When c.i() is true and c.d() is false, the value is dropped without any error.
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            row.j().P(b.e, row.H0(), value, true);
            return;
        }

        c.f().h();
        c.g().p(b.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$maxValue() {
        c.f().h();
        return (int) c.g().l0(b.f);
    }

    @Override
    public void realmSet$maxValue(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            row.j().P(b.f, row.H0(), value, true);
            return;
        }

        c.f().h();
        c.g().p(b.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$maxFilterLength() {
        c.f().h();
        return (int) c.g().l0(b.g);
    }

    @Override
    public void realmSet$maxFilterLength(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            row.j().P(b.g, row.H0(), value, true);
            return;
        }

        c.f().h();
        c.g().p(b.g, value);
    }

    private static OsObjectSchemaInfo h() {
        // The 3 must equal the number of properties added below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AssetNNumberParam", false, 3, 0);
        builder.c("", "minValue", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "maxValue", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "maxFilterLength", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo k() {
        return v;
    }

    public static AssetNNumberParamRealmProxy.a_2 d(OsSchemaInfo schemaInfo) {
        return new AssetNNumberParamRealmProxy.a_2(schemaInfo);
    }

    public static AssetNNumberParam i(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object is created before any key is read, so even an empty JSON object yields a new
        // row. Absent keys leave a field at its initial value.
        AssetNNumberParam obj = realm.t0(AssetNNumberParam.class, true, Collections.emptyList());

        if (json.has("minValue")) {
            // A JSON null for this int field throws an exception, but the object created above
            // stays created.
            if (json.isNull("minValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minValue' to null.");
            } else {
                // getInt throws JSONException for a value that is not numeric. Fields set before
                // that point keep their values.
                obj.realmSet$minValue((int) json.getInt("minValue"));
            }
        }
        if (json.has("maxValue")) {
            if (json.isNull("maxValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxValue' to null.");
            } else {
                obj.realmSet$maxValue((int) json.getInt("maxValue"));
            }
        }
        if (json.has("maxFilterLength")) {
            if (json.isNull("maxFilterLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxFilterLength' to null.");
            } else {
                obj.realmSet$maxFilterLength((int) json.getInt("maxFilterLength"));
            }
        }
        return obj;
    }

    public static AssetNNumberParam c(Realm realm, AssetNNumberParamRealmProxy.a_2 columnInfo, AssetNNumberParam object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).l3().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
            // Objects whose realm field c differs from this realm's are rejected with an
            // exception. An object whose realm has the same path is returned as is, and no copy is
            // made.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache is keyed by the source object, so an object met twice maps to a single copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AssetNNumberParam) cachedRealmObject;
        }

        return b(realm, columnInfo, object, update, cache, flags);
    }

    public static AssetNNumberParam b(Realm realm, AssetNNumberParamRealmProxy.a_2 columnInfo, AssetNNumberParam newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again here because this method can also be called directly, not
        // only through c.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AssetNNumberParam) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.R0(AssetNNumberParam.class), flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.e, newObject.realmGet$minValue());
        builder.h(columnInfo.f, newObject.realmGet$maxValue());
        builder.h(columnInfo.g, newObject.realmGet$maxFilterLength());

        // Create the underlying object and cache it
        Row row = builder.o();
        AssetNNumberParamRealmProxy realmObjectCopy = t(realm, row);
        // The copy is cached under the source object so later lookups for newObject return this
        // same instance.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long n(Realm realm, AssetNNumberParam object, Map<RealmModel, Long> cache) {
        // An unfrozen object already stored in a realm with this path keeps its existing row key,
        // and no row is added.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(AssetNNumberParam.class);
        long tableNativePtr = table.getNativePtr();
        AssetNNumberParamRealmProxy.a_2 columnInfo = (AssetNNumberParamRealmProxy.a_2) realm.v().i(AssetNNumberParam.class);
        long rowIndex = OsObject.createRow(table);
        // The cache entry is written before the field values, so it holds the row key as soon as
        // the row exists.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$minValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$maxValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$maxFilterLength(), false);
        return rowIndex;
    }

    public static void o(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(AssetNNumberParam.class);
        long tableNativePtr = table.getNativePtr();
        AssetNNumberParamRealmProxy.a_2 columnInfo = (AssetNNumberParamRealmProxy.a_2) realm.v().i(AssetNNumberParam.class);
        AssetNNumberParam object = null;
        while (objects.hasNext()) {
            object = (AssetNNumberParam) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator
            // yields only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$minValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$maxValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$maxFilterLength(), false);
            }
        }
    }

    public static long r(Realm realm, AssetNNumberParam object, Map<RealmModel, Long> cache) {
        // An unfrozen object already stored in a realm with this path keeps its existing row key,
        // and no row is added.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(AssetNNumberParam.class);
        long tableNativePtr = table.getNativePtr();
        AssetNNumberParamRealmProxy.a_2 columnInfo = (AssetNNumberParamRealmProxy.a_2) realm.v().i(AssetNNumberParam.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$minValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$maxValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$maxFilterLength(), false);
        return rowIndex;
    }

    public static void s(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(AssetNNumberParam.class);
        long tableNativePtr = table.getNativePtr();
        AssetNNumberParamRealmProxy.a_2 columnInfo = (AssetNNumberParamRealmProxy.a_2) realm.v().i(AssetNNumberParam.class);
        AssetNNumberParam object = null;
        while (objects.hasNext()) {
            object = (AssetNNumberParam) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator
            // yields only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$minValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$maxValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$maxFilterLength(), false);
            }
        }
    }

    /**
     * Copies the object into an unmanaged instance, following references up to maxDepth levels.
     */
    public static AssetNNumberParam g(AssetNNumberParam realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Anything past maxDepth, or a null input, gives null. With maxDepth 0, only the top
        // object is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AssetNNumberParam unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AssetNNumberParam();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (AssetNNumberParam)cachedObject.b;
            }
            unmanagedObject = (AssetNNumberParam)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        unmanagedObject.realmSet$minValue(realmObject.realmGet$minValue());
        unmanagedObject.realmSet$maxValue(realmObject.realmGet$maxValue());
        unmanagedObject.realmSet$maxFilterLength(realmObject.realmGet$maxFilterLength());

        return unmanagedObject;
    }

    static AssetNNumberParamRealmProxy t(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The proxy has to be constructed between g(...) and a(), while the context holds this
        // realm and row.
        objectContext.g(realm, row, realm.v().i(AssetNNumberParam.class), false, Collections.emptyList());
        AssetNNumberParamRealmProxy proxy = new AssetNNumberParamRealmProxy();
        objectContext.a();
        return proxy;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is never read; a fixed string is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: "AssetNNumberParam =
        // proxy[{minValue:1},{maxValue:10},{maxFilterLength:5}]".
        StringBuilder stringBuilder = new StringBuilder("AssetNNumberParam = proxy[");
        stringBuilder.append("{minValue:");
        stringBuilder.append(realmGet$minValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxValue:");
        stringBuilder.append(realmGet$maxValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxFilterLength:");
        stringBuilder.append(realmGet$maxFilterLength());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        return c;
    }

}
