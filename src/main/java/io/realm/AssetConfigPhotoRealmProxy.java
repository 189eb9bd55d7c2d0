/*
 * Stores AssetConfigPhoto objects in a Realm table with eight columns: one INTEGER, five STRING
 * and two BOOLEAN, each of which the setters can set to null. newProxyFromRow fills the shared
 * object context, and Y5 reads it to bind proxyState and columnInfo. Every accessor then reaches
 * its column through the index held in AssetConfigPhotoColumnInfo. Static helpers turn outside
 * objects into rows, either through an OsObjectBuilder (copy, copyOrUpdate) or by direct native
 * table writes (insert, insertOrUpdate); they also build objects from JSON and make detached
 * unmanaged copies. The eight column names and their count must match across the schema builder,
 * the column-info constructor and each per-field method.
 */
package io.realm;

import id.mit.ineom.m.android.db.AssetConfigPhoto;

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
 * Managed subclass of AssetConfigPhoto: each realmGet$/realmSet$ override reads or writes the
 * bound row instead of a Java field, so a value set on one instance is visible through any other
 * proxy on the same row.
 */
public class AssetConfigPhotoRealmProxy extends AssetConfigPhoto
    implements RealmObjectProxy, AssetConfigPhotoRealmProxyInterface {

    /**
     * Holds the column index of each of the eight properties for one schema; the index values come
     * from the schema at run time, so code must always read them from here and never hard-code
     * them.
     */
    static final class AssetConfigPhotoColumnInfo extends ColumnInfo {
        long physicalIdIndex;
        long photoNameIndex;
        long photoServerPathIndex;
        long photoLabelIndex;
        long photoDataIndex;
        long photoNoteIndex;
        long isMandatoryIndex;
        long isChangeableLabelIndex;

        /**
         * The count passed to super must equal the number of properties resolved below. Each index
         * is found by property name in the "AssetConfigPhoto" schema, so renaming a property means
         * changing the string in both places where it appears on that line.
         */
        AssetConfigPhotoColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AssetConfigPhoto");
            this.physicalIdIndex = this.b("physicalId", "physicalId", objectSchemaInfo);
            this.photoNameIndex = this.b("photoName", "photoName", objectSchemaInfo);
            this.photoServerPathIndex = this.b("photoServerPath", "photoServerPath", objectSchemaInfo);
            this.photoLabelIndex = this.b("photoLabel", "photoLabel", objectSchemaInfo);
            this.photoDataIndex = this.b("photoData", "photoData", objectSchemaInfo);
            this.photoNoteIndex = this.b("photoNote", "photoNote", objectSchemaInfo);
            this.isMandatoryIndex = this.b("isMandatory", "isMandatory", objectSchemaInfo);
            this.isChangeableLabelIndex = this.b("isChangeableLabel", "isChangeableLabel", objectSchemaInfo);
        }

        /**
         * Copies all eight indices from src to dst; both arguments must really be
         * AssetConfigPhotoColumnInfo or the casts throw ClassCastException, and a new property
         * needs a matching line here or its index is left stale in dst.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AssetConfigPhotoColumnInfo src = (AssetConfigPhotoColumnInfo) rawSrc;
            final AssetConfigPhotoColumnInfo dst = (AssetConfigPhotoColumnInfo) rawDst;
            dst.physicalIdIndex = src.physicalIdIndex;
            dst.photoNameIndex = src.photoNameIndex;
            dst.photoServerPathIndex = src.photoServerPathIndex;
            dst.photoLabelIndex = src.photoLabelIndex;
            dst.photoDataIndex = src.photoDataIndex;
            dst.photoNoteIndex = src.photoNoteIndex;
            dst.isMandatoryIndex = src.isMandatoryIndex;
            dst.isChangeableLabelIndex = src.isChangeableLabelIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until Y5 runs; all accessors, equals, hashCode and l3 dereference it, so they can only
     * be used on a proxy that has been bound.
     */
    private ProxyState<AssetConfigPhoto> proxyState;
    /**
     * Set together with proxyState in Y5 from the same context, so the two always describe the
     * same table.
     */
    private AssetConfigPhotoColumnInfo columnInfo;

    /**
     * The body dereferences proxyState, so it must already be set before this line runs; because
     * the field has no initializer, a value assigned while the superclass constructor runs is kept
     * rather than reset to null.
     */
    AssetConfigPhotoRealmProxy() {
        this.proxyState.p();
    }

    // Binds this proxy to the object context prepared by newProxyFromRow.
    @Override
    public void Y5() {
        // Makes a second call a no-op, so a proxy that is already bound keeps its first state even
        // if the context has changed since.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // The context must carry column info of this exact class or this cast throws
        // ClassCastException.
        this.columnInfo = (AssetConfigPhotoColumnInfo) context.c();
        this.proxyState = new ProxyState<AssetConfigPhoto>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$physicalId() {
        proxyState.f().h();
        // When this check on the column is true the getter returns null instead of reading a
        // number, which is how a null physicalId survives a round trip.
        if (proxyState.g().q(columnInfo.physicalIdIndex)) {
            return null;
        }
        // The value read is cast to int before boxing, so any value outside the int range would
        // keep only its low 32 bits.
        return (int) proxyState.g().l0(columnInfo.physicalIdIndex);
    }

    @Override
    public void realmSet$physicalId(Integer value) {
        // Two write paths: when i() is true the value goes through the row's table at the row's
        // own index H0() with a trailing true argument, and is silently dropped when d() is false;
        // otherwise f().h() runs first and the value is written on the row itself.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                // A null value uses the separate Q call rather than passing null to P, because P
                // takes the number as an int-typed argument.
                row.j().Q(columnInfo.physicalIdIndex, row.H0(), true);
            } else {
                row.j().P(columnInfo.physicalIdIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                // Null goes through B on the row, and a number goes through p with the same column
                // index.
                proxyState.g().B(columnInfo.physicalIdIndex);
            } else {
                proxyState.g().p(columnInfo.physicalIdIndex, value);
            }
        }
    }

    /**
     * No null check is needed here as in the Integer getter; B0 hands back a String that may
     * itself be null.
     */
    @Override
    public String realmGet$photoName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.photoNameIndex);
    }

    /**
     * Same two-path layout as realmSet$physicalId, with R and e writing strings where P and p
     * wrote numbers; the null branches use the same Q and B calls.
     */
    @Override
    public void realmSet$photoName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.photoNameIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.photoNameIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.photoNameIndex);
            } else {
                proxyState.g().e(columnInfo.photoNameIndex, value);
            }
        }
    }

    /**
     * Reads the photoServerPath column in the same way as photoName.
     */
    @Override
    public String realmGet$photoServerPath() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.photoServerPathIndex);
    }

    /**
     * Same write paths as realmSet$photoName, aimed at photoServerPathIndex.
     */
    @Override
    public void realmSet$photoServerPath(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.photoServerPathIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.photoServerPathIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.photoServerPathIndex);
            } else {
                proxyState.g().e(columnInfo.photoServerPathIndex, value);
            }
        }
    }

    /**
     * Reads the photoLabel column in the same way as photoName.
     */
    @Override
    public String realmGet$photoLabel() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.photoLabelIndex);
    }

    /**
     * Same write paths as realmSet$photoName, aimed at photoLabelIndex.
     */
    @Override
    public void realmSet$photoLabel(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.photoLabelIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.photoLabelIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.photoLabelIndex);
            } else {
                proxyState.g().e(columnInfo.photoLabelIndex, value);
            }
        }
    }

    /**
     * Reads the photoData column; it is a STRING column like the other text fields, so any
     * encoding of its content is up to the caller.
     */
    @Override
    public String realmGet$photoData() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.photoDataIndex);
    }

    /**
     * Same write paths as realmSet$photoName, aimed at photoDataIndex.
     */
    @Override
    public void realmSet$photoData(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.photoDataIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.photoDataIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.photoDataIndex);
            } else {
                proxyState.g().e(columnInfo.photoDataIndex, value);
            }
        }
    }

    /**
     * Reads the photoNote column in the same way as photoName.
     */
    @Override
    public String realmGet$photoNote() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.photoNoteIndex);
    }

    /**
     * Same write paths as realmSet$photoName, aimed at photoNoteIndex.
     */
    @Override
    public void realmSet$photoNote(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.photoNoteIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.photoNoteIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.photoNoteIndex);
            } else {
                proxyState.g().e(columnInfo.photoNoteIndex, value);
            }
        }
    }

    /**
     * Uses the same null check as physicalId, so an unset flag comes back as null rather than
     * false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isMandatory() {
        proxyState.f().h();
        if (proxyState.g().q(columnInfo.isMandatoryIndex)) {
            return null;
        }
        // j0 reads the value, which is cast to boolean and then boxed back to Boolean.
        return (boolean) proxyState.g().j0(columnInfo.isMandatoryIndex);
    }

    /**
     * Same two write paths as the Integer setter, with K and d0 writing booleans; a null value
     * still goes through Q or B.
     */
    @Override
    public void realmSet$isMandatory(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.isMandatoryIndex, row.H0(), true);
            } else {
                row.j().K(columnInfo.isMandatoryIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.isMandatoryIndex);
            } else {
                proxyState.g().d0(columnInfo.isMandatoryIndex, value);
            }
        }
    }

    /**
     * Same null-then-read logic as realmGet$isMandatory, for the isChangeableLabel column.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isChangeableLabel() {
        proxyState.f().h();
        if (proxyState.g().q(columnInfo.isChangeableLabelIndex)) {
            return null;
        }
        return (boolean) proxyState.g().j0(columnInfo.isChangeableLabelIndex);
    }

    /**
     * Same write paths as realmSet$isMandatory, aimed at isChangeableLabelIndex.
     */
    @Override
    public void realmSet$isChangeableLabel(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.isChangeableLabelIndex, row.H0(), true);
            } else {
                row.j().K(columnInfo.isChangeableLabelIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.isChangeableLabelIndex);
            } else {
                proxyState.g().d0(columnInfo.isChangeableLabelIndex, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 8 here must equal the number of c calls below, and the 0 matches the class having no
        // other kind of property; the property names must match the strings in the column-info
        // constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AssetConfigPhoto", false, 8, 0);
        // The only INTEGER column; its getter and setter use Integer and the writers use long.
        builder.c("", "physicalId", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "photoName", RealmFieldType.STRING, false, false, false);
        builder.c("", "photoServerPath", RealmFieldType.STRING, false, false, false);
        builder.c("", "photoLabel", RealmFieldType.STRING, false, false, false);
        builder.c("", "photoData", RealmFieldType.STRING, false, false, false);
        builder.c("", "photoNote", RealmFieldType.STRING, false, false, false);
        // The two BOOLEAN columns follow the five STRING ones; the order here has no effect on the
        // index values, since those are looked up by name.
        builder.c("", "isMandatory", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("", "isChangeableLabel", RealmFieldType.BOOLEAN, false, false, false);
        return builder.d();
    }

    /**
     * Returns the shared instance built at class load, not a fresh builder result.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the given schema; call it again for each schema, since
     * indices found in one need not hold in another.
     */
    public static AssetConfigPhotoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AssetConfigPhotoColumnInfo(schemaInfo);
    }

    /**
     * Returns null once currentDepth exceeds maxDepth, e.g. current 3 with max 2, or when
     * realmObject is null. The cache maps each managed object to its unmanaged copy and the depth
     * at which the copy was made, so an object reached twice in one call tree yields one copy.
     */
    @SuppressWarnings("cast")
    public static AssetConfigPhoto createDetachedCopy(AssetConfigPhoto realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AssetConfigPhoto unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AssetConfigPhoto();
            // The new copy goes into the cache before its fields are filled, so any later lookup
            // in the same copy run finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, (AssetConfigPhoto) unmanagedObject));
        } else {
            // Reuse the cached object, refilling it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (AssetConfigPhoto) cachedObject.b;
            } else {
                unmanagedObject = (AssetConfigPhoto) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The cast requires realmObject to be a RealmObjectProxy, so a plain unmanaged
        // AssetConfigPhoto passed here throws ClassCastException.
        Realm realm = (Realm)((RealmObjectProxy)realmObject).l3().f();
        // All eight values are copied through the getters and setters, so a null in the source
        // stays null in the copy.
        unmanagedObject.realmSet$physicalId(realmObject.realmGet$physicalId());
        unmanagedObject.realmSet$photoName(realmObject.realmGet$photoName());
        unmanagedObject.realmSet$photoServerPath(realmObject.realmGet$photoServerPath());
        unmanagedObject.realmSet$photoLabel(realmObject.realmGet$photoLabel());
        unmanagedObject.realmSet$photoData(realmObject.realmGet$photoData());
        unmanagedObject.realmSet$photoNote(realmObject.realmGet$photoNote());
        unmanagedObject.realmSet$isMandatory(realmObject.realmGet$isMandatory());
        unmanagedObject.realmSet$isChangeableLabel(realmObject.realmGet$isChangeableLabel());
        return unmanagedObject;
    }

    /**
     * Always creates a new object via t0 and fills only the keys present in json; a missing key
     * leaves that field as t0 made it, while an explicit JSON null sets it to null. getInt,
     * getString and getBoolean throw JSONException when a value cannot be read as that type.
     */
    public static AssetConfigPhoto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        AssetConfigPhoto obj = realm.t0(AssetConfigPhoto.class, true, excludeFields);
        if (json.has("physicalId")) {
            if (json.isNull("physicalId")) {
                obj.realmSet$physicalId(null);
            } else {
                // json.getInt already returns an int, so the value is boxed into the Integer
                // setter without change.
                obj.realmSet$physicalId((int) json.getInt("physicalId"));
            }
        }
        if (json.has("photoName")) {
            if (json.isNull("photoName")) {
                obj.realmSet$photoName(null);
            } else {
                obj.realmSet$photoName((String) json.getString("photoName"));
            }
        }
        if (json.has("photoServerPath")) {
            if (json.isNull("photoServerPath")) {
                obj.realmSet$photoServerPath(null);
            } else {
                obj.realmSet$photoServerPath((String) json.getString("photoServerPath"));
            }
        }
        if (json.has("photoLabel")) {
            if (json.isNull("photoLabel")) {
                obj.realmSet$photoLabel(null);
            } else {
                obj.realmSet$photoLabel((String) json.getString("photoLabel"));
            }
        }
        if (json.has("photoData")) {
            if (json.isNull("photoData")) {
                obj.realmSet$photoData(null);
            } else {
                obj.realmSet$photoData((String) json.getString("photoData"));
            }
        }
        if (json.has("photoNote")) {
            if (json.isNull("photoNote")) {
                obj.realmSet$photoNote(null);
            } else {
                obj.realmSet$photoNote((String) json.getString("photoNote"));
            }
        }
        if (json.has("isMandatory")) {
            if (json.isNull("isMandatory")) {
                obj.realmSet$isMandatory(null);
            } else {
                obj.realmSet$isMandatory((boolean) json.getBoolean("isMandatory"));
            }
        }
        if (json.has("isChangeableLabel")) {
            if (json.isNull("isChangeableLabel")) {
                obj.realmSet$isChangeableLabel(null);
            } else {
                obj.realmSet$isChangeableLabel((boolean) json.getBoolean("isChangeableLabel"));
            }
        }
        return obj;
    }

    public static AssetConfigPhoto copyOrUpdate(Realm realm, AssetConfigPhotoColumnInfo columnInfo, AssetConfigPhoto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and non-proxy objects skip this block and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
            if (otherRealm != null) {
                // A proxy whose realm differs from this one in the c field is rejected with
                // IllegalArgumentException rather than copied.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm at the same path is returned unchanged, so
                // no duplicate row is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // An object already copied earlier in the same operation returns that copy, which keeps
        // shared references pointing at one row.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (AssetConfigPhoto) realmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds one new row from the eight values of object and wraps it in a proxy; nothing here
     * looks up an existing row, so each call that misses the cache adds a row.
     */
    public static AssetConfigPhoto copy(Realm realm, AssetConfigPhotoColumnInfo columnInfo, AssetConfigPhoto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AssetConfigPhoto) cachedRealmObject;
        }

        // The column indices passed in must belong to this realm's table, or the builder writes
        // into the wrong columns.
        Table table = realm.R0(AssetConfigPhoto.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // h takes the Integer value and n the String values as they are, nulls included, so nulls
        // are passed on to the builder rather than skipped here.
        builder.h(columnInfo.physicalIdIndex, object.realmGet$physicalId());
        builder.n(columnInfo.photoNameIndex, object.realmGet$photoName());
        builder.n(columnInfo.photoServerPathIndex, object.realmGet$photoServerPath());
        builder.n(columnInfo.photoLabelIndex, object.realmGet$photoLabel());
        builder.n(columnInfo.photoDataIndex, object.realmGet$photoData());
        builder.n(columnInfo.photoNoteIndex, object.realmGet$photoNote());
        builder.a(columnInfo.isMandatoryIndex, object.realmGet$isMandatory());
        builder.a(columnInfo.isChangeableLabelIndex, object.realmGet$isChangeableLabel());

        // builder.o() produces the row, and newProxyFromRow binds a proxy to it.
        AssetConfigPhotoRealmProxy realmObjectCopy = newProxyFromRow(realm, builder.o());
        // The copy is cached after creation so a later reference to the same source object, in
        // this or a nested call, reuses it.
        cache.put(object, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Order matters: the context is filled with realm, row and column info before the constructor
     * runs, and a() is called only after the proxy exists. A proxy built outside this pair would
     * bind to whatever the context then holds.
     */
    static AssetConfigPhotoRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The column info comes from the realm's own schema lookup, matching the cast done in Y5.
        objectContext.g(realm, row, realm.v().i(AssetConfigPhoto.class), false, Collections.emptyList());
        AssetConfigPhotoRealmProxy obj = new AssetConfigPhotoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Writes object as a new row straight through native table calls and returns its row index; a
     * managed, unfrozen object at the same realm path returns its existing index and writes
     * nothing.
     */
    public static long insert(Realm realm, AssetConfigPhoto object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy rowProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = rowProxy.l3().f();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return rowProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(AssetConfigPhoto.class);
        long tableNativePtr = table.getNativePtr();
        AssetConfigPhotoColumnInfo columnInfo = (AssetConfigPhotoColumnInfo) realm.v().i(AssetConfigPhoto.class);
        // The row index is cached before the fields are written, so the caller's map links object
        // to this row even though the field writes follow.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Integer physicalIdValue = object.realmGet$physicalId();
        // Null values are skipped, leaving that column of the new row as createRow made it;
        // insertOrUpdate differs only in writing an explicit null.
        if (physicalIdValue != null) {
            // The Integer is widened to long for nativeSetLong; the trailing false is passed in
            // the same place by every native write in this class.
            Table.nativeSetLong(tableNativePtr, columnInfo.physicalIdIndex, rowIndex, (long) physicalIdValue, false);
        }
        String realmGet$photoName = object.realmGet$photoName();
        if (realmGet$photoName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoNameIndex, rowIndex, realmGet$photoName, false);
        }
        String realmGet$photoServerPath = object.realmGet$photoServerPath();
        if (realmGet$photoServerPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoServerPathIndex, rowIndex, realmGet$photoServerPath, false);
        }
        String realmGet$photoLabel = object.realmGet$photoLabel();
        if (realmGet$photoLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoLabelIndex, rowIndex, realmGet$photoLabel, false);
        }
        String realmGet$photoData = object.realmGet$photoData();
        if (realmGet$photoData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoDataIndex, rowIndex, realmGet$photoData, false);
        }
        String realmGet$photoNote = object.realmGet$photoNote();
        if (realmGet$photoNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoNoteIndex, rowIndex, realmGet$photoNote, false);
        }
        Boolean isMandatoryValue = object.realmGet$isMandatory();
        if (isMandatoryValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMandatoryIndex, rowIndex, isMandatoryValue, false);
        }
        Boolean isChangeableLabelValue = object.realmGet$isChangeableLabel();
        if (isChangeableLabelValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isChangeableLabelIndex, rowIndex, isChangeableLabelValue, false);
        }
        return rowIndex;
    }

    /**
     * Looks up the table, its native pointer and column info once, then handles each object like
     * the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(AssetConfigPhoto.class);
        long tableNativePtr = table.getNativePtr();
        AssetConfigPhotoColumnInfo columnInfo = (AssetConfigPhotoColumnInfo) realm.v().i(AssetConfigPhoto.class);
        AssetConfigPhoto object;
        while (objects.hasNext()) {
            object = (AssetConfigPhoto) objects.next();
            // Objects already in the cache, including one that appears twice in the iterator, are
            // skipped, so each distinct object gets at most one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy rowProxy = (RealmObjectProxy) object;
                    BaseRealm otherRealm = rowProxy.l3().f();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        // An object already managed at this path is recorded with its existing row
                        // index and no new row is written.
                        cache.put(object, rowProxy.l3().g().H0());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Integer physicalIdValue = object.realmGet$physicalId();
                if (physicalIdValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.physicalIdIndex, rowIndex, (long) physicalIdValue, false);
                }
                String realmGet$photoName = object.realmGet$photoName();
                if (realmGet$photoName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoNameIndex, rowIndex, realmGet$photoName, false);
                }
                String realmGet$photoServerPath = object.realmGet$photoServerPath();
                if (realmGet$photoServerPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoServerPathIndex, rowIndex, realmGet$photoServerPath, false);
                }
                String realmGet$photoLabel = object.realmGet$photoLabel();
                if (realmGet$photoLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoLabelIndex, rowIndex, realmGet$photoLabel, false);
                }
                String realmGet$photoData = object.realmGet$photoData();
                if (realmGet$photoData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoDataIndex, rowIndex, realmGet$photoData, false);
                }
                String realmGet$photoNote = object.realmGet$photoNote();
                if (realmGet$photoNote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoNoteIndex, rowIndex, realmGet$photoNote, false);
                }
                Boolean isMandatoryValue = object.realmGet$isMandatory();
                if (isMandatoryValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isMandatoryIndex, rowIndex, isMandatoryValue, false);
                }
                Boolean isChangeableLabelValue = object.realmGet$isChangeableLabel();
                if (isChangeableLabelValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isChangeableLabelIndex, rowIndex, isChangeableLabelValue, false);
                }
            }
        }
    }

    /**
     * Like insert, a managed object at the same path returns its existing row index; otherwise a
     * new row is always created. The difference from insert is that null values are written
     * explicitly with nativeSetNull instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, AssetConfigPhoto object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy rowProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = rowProxy.l3().f();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return rowProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(AssetConfigPhoto.class);
        long tableNativePtr = table.getNativePtr();
        AssetConfigPhotoColumnInfo columnInfo = (AssetConfigPhotoColumnInfo) realm.v().i(AssetConfigPhoto.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Integer physicalIdValue = object.realmGet$physicalId();
        if (physicalIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.physicalIdIndex, rowIndex, (long) physicalIdValue, false);
        } else {
            // Explicitly writes null so the column never keeps a value createRow may have set.
            Table.nativeSetNull(tableNativePtr, columnInfo.physicalIdIndex, rowIndex, false);
        }
        String realmGet$photoName = object.realmGet$photoName();
        if (realmGet$photoName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoNameIndex, rowIndex, realmGet$photoName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoNameIndex, rowIndex, false);
        }
        String realmGet$photoServerPath = object.realmGet$photoServerPath();
        if (realmGet$photoServerPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoServerPathIndex, rowIndex, realmGet$photoServerPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoServerPathIndex, rowIndex, false);
        }
        String realmGet$photoLabel = object.realmGet$photoLabel();
        if (realmGet$photoLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoLabelIndex, rowIndex, realmGet$photoLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoLabelIndex, rowIndex, false);
        }
        String realmGet$photoData = object.realmGet$photoData();
        if (realmGet$photoData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoDataIndex, rowIndex, realmGet$photoData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoDataIndex, rowIndex, false);
        }
        String realmGet$photoNote = object.realmGet$photoNote();
        if (realmGet$photoNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoNoteIndex, rowIndex, realmGet$photoNote, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoNoteIndex, rowIndex, false);
        }
        Boolean isMandatoryValue = object.realmGet$isMandatory();
        if (isMandatoryValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMandatoryIndex, rowIndex, isMandatoryValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isMandatoryIndex, rowIndex, false);
        }
        Boolean isChangeableLabelValue = object.realmGet$isChangeableLabel();
        if (isChangeableLabelValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isChangeableLabelIndex, rowIndex, isChangeableLabelValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isChangeableLabelIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache and same-path rules as the batch insert;
     * each remaining object gets a new row with explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(AssetConfigPhoto.class);
        long tableNativePtr = table.getNativePtr();
        AssetConfigPhotoColumnInfo columnInfo = (AssetConfigPhotoColumnInfo) realm.v().i(AssetConfigPhoto.class);
        AssetConfigPhoto object;
        while (objects.hasNext()) {
            object = (AssetConfigPhoto) objects.next();
            // Duplicates in the iterator are written only once because the first visit puts them
            // in the cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy rowProxy = (RealmObjectProxy) object;
                    BaseRealm otherRealm = rowProxy.l3().f();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object,  rowProxy.l3().g().H0());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Integer physicalIdValue = object.realmGet$physicalId();
                if (physicalIdValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.physicalIdIndex, rowIndex, (long) physicalIdValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.physicalIdIndex, rowIndex, false);
                }
                String realmGet$photoName = object.realmGet$photoName();
                if (realmGet$photoName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoNameIndex, rowIndex, realmGet$photoName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photoNameIndex, rowIndex, false);
                }
                String realmGet$photoServerPath = object.realmGet$photoServerPath();
                if (realmGet$photoServerPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoServerPathIndex, rowIndex, realmGet$photoServerPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photoServerPathIndex, rowIndex, false);
                }
                String realmGet$photoLabel = object.realmGet$photoLabel();
                if (realmGet$photoLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoLabelIndex, rowIndex, realmGet$photoLabel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photoLabelIndex, rowIndex, false);
                }
                String realmGet$photoData = object.realmGet$photoData();
                if (realmGet$photoData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoDataIndex, rowIndex, realmGet$photoData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photoDataIndex, rowIndex, false);
                }
                String realmGet$photoNote = object.realmGet$photoNote();
                if (realmGet$photoNote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoNoteIndex, rowIndex, realmGet$photoNote, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photoNoteIndex, rowIndex, false);
                }
                Boolean isMandatoryValue = object.realmGet$isMandatory();
                if (isMandatoryValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isMandatoryIndex, rowIndex, isMandatoryValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isMandatoryIndex, rowIndex, false);
                }
                Boolean isChangeableLabelValue = object.realmGet$isChangeableLabel();
                if (isChangeableLabelValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isChangeableLabelIndex, rowIndex, isChangeableLabelValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isChangeableLabelIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * The static helpers reach a managed object's realm and row index through this, as l3().f()
     * and l3().g().H0(); it returns null on a proxy that Y5 has not bound.
     */
    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AssetConfigPhotoRealmProxy aAssetConfigPhoto = (AssetConfigPhotoRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aAssetConfigPhoto.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Different y() results make proxies unequal even when path and row match.
        if (realm.y() != otherRealm.y()) return false;
        // Proxies on the same row but read at different versions are unequal.
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().j().u();
        String otherTableName = aAssetConfigPhoto.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after the cheaper identity checks have passed.
        if (proxyState.g().H0() != aAssetConfigPhoto.proxyState.g().H0()) return false;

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
        // Folds the long index into an int: index 5 adds 5, while 4294967297 (high word 1, low
        // word 1) XORs to 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid proxy returns a fixed string before any getter runs, so toString does not
        // touch the row in that state.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AssetConfigPhoto = proxy[");
        stringBuilder.append("{physicalId:");
        // Each non-null getter is called twice, once for the test and once for the append. Output
        // looks like AssetConfigPhoto = proxy[{physicalId:7},{photoName:null},...], with the text
        // null for each missing value.
        stringBuilder.append(realmGet$physicalId() != null ? realmGet$physicalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoName:");
        stringBuilder.append(realmGet$photoName() != null ? realmGet$photoName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoServerPath:");
        stringBuilder.append(realmGet$photoServerPath() != null ? realmGet$photoServerPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoLabel:");
        stringBuilder.append(realmGet$photoLabel() != null ? realmGet$photoLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoData:");
        stringBuilder.append(realmGet$photoData() != null ? realmGet$photoData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoNote:");
        stringBuilder.append(realmGet$photoNote() != null ? realmGet$photoNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMandatory:");
        stringBuilder.append(realmGet$isMandatory() != null ? realmGet$isMandatory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isChangeableLabel:");
        stringBuilder.append(realmGet$isChangeableLabel() != null ? realmGet$isChangeableLabel() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last field with no trailing comma, because a comma is
        // appended only between fields.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
