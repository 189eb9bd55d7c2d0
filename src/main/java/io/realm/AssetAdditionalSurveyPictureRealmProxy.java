package io.realm;

import id.mit.ineom.m.android.db.AssetAdditionalSurveyPicture;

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
 * Realm proxy class for AssetAdditionalSurveyPicture, backed by the object store.
 */
@SuppressWarnings("all")
public class AssetAdditionalSurveyPictureRealmProxy extends AssetAdditionalSurveyPicture
    implements RealmObjectProxy, AssetAdditionalSurveyPictureRealmProxyInterface {

    /**
     * Built once when the class loads; a8 hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo v = Y7();

    private AssetAdditionalSurveyPictureRealmProxy.a_2 b;
    private ProxyState<AssetAdditionalSurveyPicture> c;

    /**
     * Relies on c being set before this body runs, since c is only ever assigned in Y5.
     */
    AssetAdditionalSurveyPictureRealmProxy() {
        c.p();
    }

    /**
     * Sets up b and c at most once per instance: once c is set, later calls return and leave both
     * unchanged. b is cast to a_2, so the context must carry this class's column info.
     */
    @Override
    public void Y5() {
        if (this.c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.b = (AssetAdditionalSurveyPictureRealmProxy.a_2) context.c();
        this.c = new ProxyState<AssetAdditionalSurveyPicture>(this);
        c.r(context.e());
        c.s(context.f());
        c.o(context.b());
        c.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$internalId() {
        c.f().h();
        return (long) c.g().l0(b.e);
    }

    /**
     * internalId is the primary key. When c.i() is false any call throws, even one passing the
     * current value. When it is true the call does nothing, so the stored key is never changed
     * here.
     */
    @Override
    public void realmSet$internalId(long value) {
        if (!c.i()) {
            c.f().h();
            // Primary Key
            throw new RealmException("Primary key field 'internalId' cannot be changed after object was created.");
        }
        // No-op
    }

    @Override
    public String realmGet$surveyPictureBefore() {
        c.f().h();
        return c.g().B0(b.f);
    }

    /**
     * The column is nullable, so null and non-null values take separate write paths. In the c.i()
     * branch, a false c.d() drops the value without any error.
     */
    @Override
    public void realmSet$surveyPictureBefore(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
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
    public String realmGet$surveyPictureProgress() {
        c.f().h();
        return c.g().B0(b.g);
    }

    /**
     * Same rules as realmSet$surveyPictureBefore, applied to column g.
     */
    @Override
    public void realmSet$surveyPictureProgress(String value) {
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

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo Y7() {
        // The 3 matches the three fields added below and super(3) in a_2. A new field needs all
        // three places changed, plus the copy in a_2.c. Only internalId has the first and last
        // flags set.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AssetAdditionalSurveyPicture", false, 3, 0);
        builder.c("", "internalId", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "surveyPictureBefore", RealmFieldType.STRING, false, false, false);
        builder.c("", "surveyPictureProgress", RealmFieldType.STRING, false, false, false);

        return builder.d();
    }

    public static OsObjectSchemaInfo a8() {
        return v;
    }

    public static AssetAdditionalSurveyPictureRealmProxy.a_2 W7(OsSchemaInfo schemaInfo) {
        return new AssetAdditionalSurveyPictureRealmProxy.a_2(schemaInfo);
    }

    /**
     * Builds or updates an object from JSON. With update, an existing row whose internalId matches
     * is reused. A missing or null internalId leaves rowIndex at -1 and falls through to creation.
     * Throws JSONException if internalId can't be read as a long.
     */
    @SuppressWarnings("cast")
    public static AssetAdditionalSurveyPicture Z7(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        AssetAdditionalSurveyPictureRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(AssetAdditionalSurveyPicture.class);
            long pkColumnIndex = ((AssetAdditionalSurveyPictureRealmProxy.a_2) realm.v().i(AssetAdditionalSurveyPicture.class)).e;
            long rowIndex = -1L;
            if (!json.isNull("internalId")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("internalId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                // a() runs on every exit, including when the constructor throws, so each g(...) is
                // always paired with it.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(AssetAdditionalSurveyPicture.class), false, Collections.emptyList());
                    obj = new AssetAdditionalSurveyPictureRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Creation needs the key to be present, but an explicit JSON null is passed on to p0
            // as a null key.
            if (!json.has("internalId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'internalId'.");
            }
            if (json.isNull("internalId")) {
                obj = (AssetAdditionalSurveyPictureRealmProxy) realm.p0(AssetAdditionalSurveyPicture.class, null, true, excludeFields);
            } else {
                obj = (AssetAdditionalSurveyPictureRealmProxy) realm.p0(AssetAdditionalSurveyPicture.class, json.getLong("internalId"), true, excludeFields);
            }
        }

        // An absent key leaves the field as it is; only an explicit JSON null clears it.
        if (json.has("surveyPictureBefore")) {
            if (json.isNull("surveyPictureBefore")) {
                obj.realmSet$surveyPictureBefore(null);
            } else {
                obj.realmSet$surveyPictureBefore((String) json.getString("surveyPictureBefore"));
            }
        }
        if (json.has("surveyPictureProgress")) {
            if (json.isNull("surveyPictureProgress")) {
                obj.realmSet$surveyPictureProgress(null);
            } else {
                obj.realmSet$surveyPictureProgress((String) json.getString("surveyPictureProgress"));
            }
        }
        return obj;
    }

    /**
     * Copies an object in, or updates the row with the same internalId when update is set. A live
     * proxy from a realm whose c differs throws. One already in this realm's file is returned
     * unchanged. Frozen objects skip both checks and go on to be copied or merged like unmanaged
     * ones.
     */
    public static AssetAdditionalSurveyPicture V7(Realm realm, AssetAdditionalSurveyPictureRealmProxy.a_2 columnInfo, AssetAdditionalSurveyPicture object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && proxy.l3().f() != null) {
                BaseRealm otherRealm = proxy.l3().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache maps source objects to their copies, so an object met twice in one call yields
        // a single copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AssetAdditionalSurveyPicture) cachedRealmObject;
        }

        AssetAdditionalSurveyPicture realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(AssetAdditionalSurveyPicture.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.h(pkColumnIndex, ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$internalId());
            // No row has this key: fall back to creating one, still passing update on to U7.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new AssetAdditionalSurveyPictureRealmProxy();
                    // Cached before g8 writes the fields, so later lookups in the same call find
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? g8(realm, columnInfo, realmObject, object, cache, flags) : U7(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row with all three fields and caches its proxy against newObject. A repeat of
     * newObject returns the first proxy.
     */
    public static AssetAdditionalSurveyPicture U7(Realm realm, AssetAdditionalSurveyPictureRealmProxy.a_2 columnInfo, AssetAdditionalSurveyPicture newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AssetAdditionalSurveyPicture) cachedRealmObject;
        }

        Table table = realm.R0(AssetAdditionalSurveyPicture.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.i(columnInfo.e, ((AssetAdditionalSurveyPictureRealmProxyInterface) newObject).realmGet$internalId());
        builder.n(columnInfo.f, ((AssetAdditionalSurveyPictureRealmProxyInterface) newObject).realmGet$surveyPictureBefore());
        builder.n(columnInfo.g, ((AssetAdditionalSurveyPictureRealmProxyInterface) newObject).realmGet$surveyPictureProgress());

        // Create the underlying object and cache it
        Row row = builder.o();
        AssetAdditionalSurveyPictureRealmProxy accessor = f8(realm, row);
        cache.put(newObject, accessor);

        return accessor;
    }

    /**
     * Inserts without building a proxy and returns the row key. An object already managed by this
     * realm's file is not written; its own row key is returned. Null strings are skipped rather
     * than written, so an existing row keeps its old value for them.
     */
    public static long b8(Realm realm, AssetAdditionalSurveyPicture object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(AssetAdditionalSurveyPicture.class);
        long tableNativePtr = table.getNativePtr();
        AssetAdditionalSurveyPictureRealmProxy.a_2 columnInfo = (AssetAdditionalSurveyPictureRealmProxy.a_2) realm.v().i(AssetAdditionalSurveyPicture.class);
        long pkColumnIndex = columnInfo.e;
        Long primaryKeyValue = ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$internalId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$internalId());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$internalId());
        } else {
            Table.T(primaryKeyValue);
        }
        // The row key is cached before the fields are written.
        cache.put(object, rowIndex);
        String realmGet$surveyPictureBefore = ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$surveyPictureBefore();
        if (realmGet$surveyPictureBefore != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$surveyPictureBefore, false);
        }
        String realmGet$surveyPictureProgress = ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$surveyPictureProgress();
        if (realmGet$surveyPictureProgress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$surveyPictureProgress, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of b8. Objects already in the cache are skipped, so one repeated in the iterator
     * is written once. Anything that isn't an AssetAdditionalSurveyPicture fails the cast with
     * ClassCastException.
     */
    public static void c8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(AssetAdditionalSurveyPicture.class);
        long tableNativePtr = table.getNativePtr();
        AssetAdditionalSurveyPictureRealmProxy.a_2 columnInfo = (AssetAdditionalSurveyPictureRealmProxy.a_2) realm.v().i(AssetAdditionalSurveyPicture.class);
        long pkColumnIndex = columnInfo.e;
        AssetAdditionalSurveyPicture object = null;
        while (objects.hasNext()) {
            object = (AssetAdditionalSurveyPicture) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                    continue;
                }
                Long primaryKeyValue = ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$internalId();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$internalId());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$internalId());
                } else {
                    Table.T(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$surveyPictureBefore = ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$surveyPictureBefore();
                if (realmGet$surveyPictureBefore != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$surveyPictureBefore, false);
                }
                String realmGet$surveyPictureProgress = ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$surveyPictureProgress();
                if (realmGet$surveyPictureProgress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$surveyPictureProgress, false);
                }
            }
        }
    }

    /**
     * Like b8, with two differences. An existing row with the same key is updated without the T
     * call. Null strings are written as null, so the row ends up matching the object in every
     * field.
     */
    public static long d8(Realm realm, AssetAdditionalSurveyPicture object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(AssetAdditionalSurveyPicture.class);
        long tableNativePtr = table.getNativePtr();
        AssetAdditionalSurveyPictureRealmProxy.a_2 columnInfo = (AssetAdditionalSurveyPictureRealmProxy.a_2) realm.v().i(AssetAdditionalSurveyPicture.class);
        long pkColumnIndex = columnInfo.e;
        ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$internalId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$internalId());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$internalId());
        }
        cache.put(object, rowIndex);
        String realmGet$surveyPictureBefore = ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$surveyPictureBefore();
        if (realmGet$surveyPictureBefore != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$surveyPictureBefore, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$surveyPictureProgress = ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$surveyPictureProgress();
        if (realmGet$surveyPictureProgress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$surveyPictureProgress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of d8, with the same cache skipping as c8.
     */
    public static void e8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(AssetAdditionalSurveyPicture.class);
        long tableNativePtr = table.getNativePtr();
        AssetAdditionalSurveyPictureRealmProxy.a_2 columnInfo = (AssetAdditionalSurveyPictureRealmProxy.a_2) realm.v().i(AssetAdditionalSurveyPicture.class);
        long pkColumnIndex = columnInfo.e;
        AssetAdditionalSurveyPicture object = null;
        while (objects.hasNext()) {
            object = (AssetAdditionalSurveyPicture) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                    continue;
                }
                ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$internalId();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$internalId());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$internalId());
                }
                cache.put(object, rowIndex);
                String realmGet$surveyPictureBefore = ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$surveyPictureBefore();
                if (realmGet$surveyPictureBefore != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$surveyPictureBefore, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$surveyPictureProgress = ((AssetAdditionalSurveyPictureRealmProxyInterface) object).realmGet$surveyPictureProgress();
                if (realmGet$surveyPictureProgress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$surveyPictureProgress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy. Returns null for a null input or once currentDepth exceeds
     * maxDepth.
     */
    public static AssetAdditionalSurveyPicture X7(AssetAdditionalSurveyPicture realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AssetAdditionalSurveyPicture unmanagedObject;
        if (cachedObject == null) {
            // Reference to an object we haven't cached yet
            unmanagedObject = new AssetAdditionalSurveyPicture();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object found in cache
            if (currentDepth >= cachedObject.a) {
                return (AssetAdditionalSurveyPicture) cachedObject.b;
            } else {
                unmanagedObject = (AssetAdditionalSurveyPicture) cachedObject.b;
                cachedObject.a = currentDepth; // Reset current depth in cache
            }
        }
        AssetAdditionalSurveyPictureRealmProxyInterface unmanagedCopy = (AssetAdditionalSurveyPictureRealmProxyInterface) unmanagedObject;
        AssetAdditionalSurveyPictureRealmProxyInterface realmSource = (AssetAdditionalSurveyPictureRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        // Deep copy of internalId
        unmanagedCopy.realmSet$internalId(realmSource.realmGet$internalId());
        // Deep copy of surveyPictureBefore
        unmanagedCopy.realmSet$surveyPictureBefore(realmSource.realmGet$surveyPictureBefore());
        // Deep copy of surveyPictureProgress
        unmanagedCopy.realmSet$surveyPictureProgress(realmSource.realmGet$surveyPictureProgress());
        return unmanagedObject;
    }

    // Creates a managed proxy bound to the given row
    static AssetAdditionalSurveyPictureRealmProxy f8(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(AssetAdditionalSurveyPicture.class), false, Collections.emptyList());
        AssetAdditionalSurveyPictureRealmProxy proxy = new AssetAdditionalSurveyPictureRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Overwrites all three fields of the row already bound to realmObject with newObject's values
     * and returns that same proxy. The key is rewritten with the value the row was found by.
     */
    static AssetAdditionalSurveyPicture g8(Realm realm, AssetAdditionalSurveyPictureRealmProxy.a_2 columnInfo, AssetAdditionalSurveyPicture realmObject, AssetAdditionalSurveyPicture newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(AssetAdditionalSurveyPicture.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.i(columnInfo.e, ((AssetAdditionalSurveyPictureRealmProxyInterface) newObject).realmGet$internalId());
        builder.n(columnInfo.f, ((AssetAdditionalSurveyPictureRealmProxyInterface) newObject).realmGet$surveyPictureBefore());
        builder.n(columnInfo.g, ((AssetAdditionalSurveyPictureRealmProxyInterface) newObject).realmGet$surveyPictureProgress());

        builder.p();
        return realmObject;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // An invalid object reports itself without reading any field.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AssetAdditionalSurveyPicture = proxy[");
        stringBuilder.append("{internalId:");
        stringBuilder.append(realmGet$internalId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surveyPictureBefore:");
        stringBuilder.append(realmGet$surveyPictureBefore() != null ? realmGet$surveyPictureBefore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surveyPictureProgress:");
        stringBuilder.append(realmGet$surveyPictureProgress() != null ? realmGet$surveyPictureProgress() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        return c;
    }

    /**
     * Equal only for proxies of the same class, realm path, y() value, version ID, table and row
     * key. The same row read at two different versions is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AssetAdditionalSurveyPictureRealmProxy aAssetAdditionalSurveyPictureRealmProxy = (AssetAdditionalSurveyPictureRealmProxy)o;

        BaseRealm realm = c.f();
        BaseRealm otherRealm = aAssetAdditionalSurveyPictureRealmProxy.c.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = c.g().j().u();
        String otherTableName = aAssetAdditionalSurveyPictureRealmProxy.c.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.g().H0() != aAssetAdditionalSurveyPictureRealmProxy.c.g().H0()) return false;

        return true;
    }

    /**
     * Uses only path, table name and row key, which equal objects always share. The key is folded
     * to an int by XOR with its high half: key 2^32 gives 1.
     */
    @Override
    public int hashCode() {
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    static final class a_2 extends ColumnInfo {
        // column keys of internalId, surveyPictureBefore and surveyPictureProgress
        long e;
        long f;
        long g;

        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AssetAdditionalSurveyPicture");
            this.e = b("internalId", "internalId", objectSchemaInfo);
            this.f = b("surveyPictureBefore", "surveyPictureBefore", objectSchemaInfo);
            this.g = b("surveyPictureProgress", "surveyPictureProgress", objectSchemaInfo);
        }

        /**
         * Copies every column key; a new column must be added here as well.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AssetAdditionalSurveyPictureRealmProxy.a_2 src = (AssetAdditionalSurveyPictureRealmProxy.a_2) rawSrc;
            final AssetAdditionalSurveyPictureRealmProxy.a_2 dst = (AssetAdditionalSurveyPictureRealmProxy.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }
}
