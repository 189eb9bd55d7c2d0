package io.realm;

import id.mit.ineom.m.android.db.SurveyItem;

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

public class SurveyItemRealmProxy extends SurveyItem
    implements RealmObjectProxy, SurveyItemRealmProxyInterface {

    // Column keys of the SurveyItem table, in schema order: id, code, name, type, sow, kombatch,
    // address, dueDate, latitude, longitude, altitude, maxRadius, roleId, subroleId, rfcId,
    // rfcIdentifier, rfcName, rfcAddress, rfcLatitude, rfcLongitude, rfcLocation, rfcSow,
    // rfcValidated, active, statusCode (fields e through C).
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;
        long s;
        long t;
        long u;
        long v;
        long w;
        long x;
        long y;
        long z;
        long A;
        long B;
        long C;

        a_2(OsSchemaInfo schemaInfo) {
            // The 25 passed here must equal the number of column keys looked up below and the 25
            // properties declared in Y7. Adding a field means changing all three places.
            super(25);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SurveyItem");
            this.e = this.b("id", "id", objectSchemaInfo);
            this.f = this.b("code", "code", objectSchemaInfo);
            this.g = this.b("name", "name", objectSchemaInfo);
            this.h = this.b("type", "type", objectSchemaInfo);
            this.i = this.b("sow", "sow", objectSchemaInfo);
            this.j = this.b("kombatch", "kombatch", objectSchemaInfo);
            this.k = this.b("address", "address", objectSchemaInfo);
            this.l = this.b("dueDate", "dueDate", objectSchemaInfo);
            this.m = this.b("latitude", "latitude", objectSchemaInfo);
            this.n = this.b("longitude", "longitude", objectSchemaInfo);
            this.o = this.b("altitude", "altitude", objectSchemaInfo);
            this.p = this.b("maxRadius", "maxRadius", objectSchemaInfo);
            this.q = this.b("roleId", "roleId", objectSchemaInfo);
            this.r = this.b("subroleId", "subroleId", objectSchemaInfo);
            this.s = this.b("rfcId", "rfcId", objectSchemaInfo);
            this.t = this.b("rfcIdentifier", "rfcIdentifier", objectSchemaInfo);
            this.u = this.b("rfcName", "rfcName", objectSchemaInfo);
            this.v = this.b("rfcAddress", "rfcAddress", objectSchemaInfo);
            this.w = this.b("rfcLatitude", "rfcLatitude", objectSchemaInfo);
            this.x = this.b("rfcLongitude", "rfcLongitude", objectSchemaInfo);
            this.y = this.b("rfcLocation", "rfcLocation", objectSchemaInfo);
            this.z = this.b("rfcSow", "rfcSow", objectSchemaInfo);
            this.A = this.b("rfcValidated", "rfcValidated", objectSchemaInfo);
            this.B = this.b("active", "active", objectSchemaInfo);
            this.C = this.b("statusCode", "statusCode", objectSchemaInfo);
        }

        // Copies all column keys from src to dst
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be a_2, or the casts throw ClassCastException; only keys are
            // copied, not row data.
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
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
            dstInfo.s = srcInfo.s;
            dstInfo.t = srcInfo.t;
            dstInfo.u = srcInfo.u;
            dstInfo.v = srcInfo.v;
            dstInfo.w = srcInfo.w;
            dstInfo.x = srcInfo.x;
            dstInfo.y = srcInfo.y;
            dstInfo.z = srcInfo.z;
            dstInfo.A = srcInfo.A;
            dstInfo.B = srcInfo.B;
            dstInfo.C = srcInfo.C;
        }
    }

    // Expected schema of the SurveyItem table
    private static final OsObjectSchemaInfo v = Y7();

    // Column keys
    private a_2 b;
    private ProxyState<SurveyItem> c;

    SurveyItemRealmProxy() {
        this.c.p();
    }

    // Copies an object into the Realm as a new row
    @SuppressWarnings("cast")
    public static SurveyItem U7(Realm realm, a_2 realmObjectContext, SurveyItem object, boolean update,
                                Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Uses the same identity cache as the rest of the copy, so a source object reached twice
        // in one call maps to one new row, not two.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (SurveyItem) realmObject;
        }

        Table table = realm.R0(SurveyItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(realmObjectContext.e, object.realmGet$id());
        builder.n(realmObjectContext.f, object.realmGet$code());
        builder.n(realmObjectContext.g, object.realmGet$name());
        builder.n(realmObjectContext.h, object.realmGet$type());
        builder.n(realmObjectContext.i, object.realmGet$sow());
        builder.n(realmObjectContext.j, object.realmGet$kombatch());
        builder.n(realmObjectContext.k, object.realmGet$address());
        builder.i(realmObjectContext.l, object.realmGet$dueDate());
        builder.e(realmObjectContext.m, object.realmGet$latitude());
        builder.e(realmObjectContext.n, object.realmGet$longitude());
        builder.e(realmObjectContext.o, object.realmGet$altitude());
        builder.h(realmObjectContext.p, object.realmGet$maxRadius());
        builder.h(realmObjectContext.q, object.realmGet$roleId());
        builder.h(realmObjectContext.r, object.realmGet$subroleId());
        builder.h(realmObjectContext.s, object.realmGet$rfcId());
        builder.n(realmObjectContext.t, object.realmGet$rfcIdentifier());
        builder.n(realmObjectContext.u, object.realmGet$rfcName());
        builder.n(realmObjectContext.v, object.realmGet$rfcAddress());
        builder.e(realmObjectContext.w, object.realmGet$rfcLatitude());
        builder.e(realmObjectContext.x, object.realmGet$rfcLongitude());
        builder.n(realmObjectContext.y, object.realmGet$rfcLocation());
        builder.n(realmObjectContext.z, object.realmGet$rfcSow());
        builder.a(realmObjectContext.A, object.realmGet$rfcValidated());
        builder.a(realmObjectContext.B, object.realmGet$active());
        builder.n(realmObjectContext.C, object.realmGet$statusCode());

        // Create the underlying object and cache it
        SurveyItemRealmProxy realmObjectCopy = f8(realm, builder.o());
        // The row already exists at this point; caching it here is what makes later lookups of the
        // same source in this call reuse it.
        cache.put(object, realmObjectCopy);

        return realmObjectCopy;
    }

    // Returns the object itself if it already belongs to this Realm, otherwise a copy
    public static SurveyItem V7(Realm realm, a_2 realmObjectContext, SurveyItem object, boolean update,
                                Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block entirely and are always copied, even when they come from
        // this same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null) {
                final BaseRealm otherRealm = proxy.l3().f();
                // Fails on a mismatch of the Realm's c values before any path check, so an object
                // from another Realm instance is rejected even when it points at the same file.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object that already lives in this same file is returned unchanged, with no
                // new row and no cache entry.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache is checked again here, so an unmanaged object copied earlier in the same call
        // returns its earlier copy instead of a new row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SurveyItem) cachedRealmObject;
        } else {
            return U7(realm, realmObjectContext, object, update, cache, flags);
        }
    }

    public static a_2 W7(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Unmanaged copy of the object, reusing copies already made at a lower depth
    @SuppressWarnings("cast")
    public static SurveyItem X7(SurveyItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth counts from the caller's starting value; anything past maxDepth becomes null
        // rather than a partial copy. A null input also gives null, not an exception.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SurveyItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SurveyItem();
            // The copy is registered before its fields are filled, so a repeat lookup of the same
            // source during this call finds the entry instead of creating a second copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (SurveyItem) cachedObject.b;
            } else {
                unmanagedObject = (SurveyItem) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();

        {
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
        }

        {
            unmanagedObject.realmSet$code(realmObject.realmGet$code());
        }

        {
            unmanagedObject.realmSet$name(realmObject.realmGet$name());
        }

        {
            unmanagedObject.realmSet$type(realmObject.realmGet$type());
        }

        {
            unmanagedObject.realmSet$sow(realmObject.realmGet$sow());
        }

        {
            unmanagedObject.realmSet$kombatch(realmObject.realmGet$kombatch());
        }

        {
            unmanagedObject.realmSet$address(realmObject.realmGet$address());
        }

        {
            unmanagedObject.realmSet$dueDate(realmObject.realmGet$dueDate());
        }

        {
            unmanagedObject.realmSet$latitude(realmObject.realmGet$latitude());
        }

        {
            unmanagedObject.realmSet$longitude(realmObject.realmGet$longitude());
        }

        {
            unmanagedObject.realmSet$altitude(realmObject.realmGet$altitude());
        }

        {
            unmanagedObject.realmSet$maxRadius(realmObject.realmGet$maxRadius());
        }

        {
            unmanagedObject.realmSet$roleId(realmObject.realmGet$roleId());
        }

        {
            unmanagedObject.realmSet$subroleId(realmObject.realmGet$subroleId());
        }

        {
            unmanagedObject.realmSet$rfcId(realmObject.realmGet$rfcId());
        }

        {
            unmanagedObject.realmSet$rfcIdentifier(realmObject.realmGet$rfcIdentifier());
        }

        {
            unmanagedObject.realmSet$rfcName(realmObject.realmGet$rfcName());
        }

        {
            unmanagedObject.realmSet$rfcAddress(realmObject.realmGet$rfcAddress());
        }

        {
            unmanagedObject.realmSet$rfcLatitude(realmObject.realmGet$rfcLatitude());
        }

        {
            unmanagedObject.realmSet$rfcLongitude(realmObject.realmGet$rfcLongitude());
        }

        {
            unmanagedObject.realmSet$rfcLocation(realmObject.realmGet$rfcLocation());
        }

        {
            unmanagedObject.realmSet$rfcSow(realmObject.realmGet$rfcSow());
        }

        {
            unmanagedObject.realmSet$rfcValidated(realmObject.realmGet$rfcValidated());
        }

        {
            unmanagedObject.realmSet$active(realmObject.realmGet$active());
        }

        {
            unmanagedObject.realmSet$statusCode(realmObject.realmGet$statusCode());
        }

        return unmanagedObject;
    }

    private static OsObjectSchemaInfo Y7() {
        // The 25 here is the same property count used in a_2. The trailing 0 matches the fact that
        // no other kind of property is added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SurveyItem", false, 25, 0);
        // For each property, the last flag is true exactly for the int, long, double and boolean
        // fields that Z7 refuses to set to null. It is false for the String fields, which accept
        // null everywhere in this class.
        builder.c("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "code", RealmFieldType.STRING, false, false, false);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.c("", "type", RealmFieldType.STRING, false, false, false);
        builder.c("", "sow", RealmFieldType.STRING, false, false, false);
        builder.c("", "kombatch", RealmFieldType.STRING, false, false, false);
        builder.c("", "address", RealmFieldType.STRING, false, false, false);
        // dueDate is a plain INTEGER column. Its Java type is long, and no date conversion happens
        // anywhere in this class.
        builder.c("", "dueDate", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "altitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "maxRadius", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "roleId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "subroleId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "rfcId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "rfcIdentifier", RealmFieldType.STRING, false, false, false);
        builder.c("", "rfcName", RealmFieldType.STRING, false, false, false);
        builder.c("", "rfcAddress", RealmFieldType.STRING, false, false, false);
        builder.c("", "rfcLatitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "rfcLongitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "rfcLocation", RealmFieldType.STRING, false, false, false);
        builder.c("", "rfcSow", RealmFieldType.STRING, false, false, false);
        builder.c("", "rfcValidated", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "active", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "statusCode", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    // Creates a managed object from the fields present in the JSON object
    @SuppressWarnings("cast")
    public static SurveyItem Z7(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // The new managed object is created first and the JSON fields are applied after. Keys
        // missing from json leave that column as t0 created it. An exception part way through
        // leaves the fields set before it already applied to obj.
        SurveyItem obj = realm.t0(SurveyItem.class, true, excludeFields);

        if (json.has("id")) {
            // An explicit JSON null for a primitive field throws IllegalArgumentException; only
            // String fields turn JSON null into a stored null.
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt narrows a fractional JSON number, so 3.7 is stored as 3. A value that is
                // neither a number nor a numeric string throws JSONException.
                obj.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                obj.realmSet$code(null);
            } else {
                obj.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("sow")) {
            if (json.isNull("sow")) {
                obj.realmSet$sow(null);
            } else {
                obj.realmSet$sow((String) json.getString("sow"));
            }
        }
        if (json.has("kombatch")) {
            if (json.isNull("kombatch")) {
                obj.realmSet$kombatch(null);
            } else {
                obj.realmSet$kombatch((String) json.getString("kombatch"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                obj.realmSet$address(null);
            } else {
                obj.realmSet$address((String) json.getString("address"));
            }
        }
        if (json.has("dueDate")) {
            if (json.isNull("dueDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dueDate' to null.");
            } else {
                // dueDate is read with getLong, so whole-number values beyond the int range are
                // kept intact. id, maxRadius, roleId, subroleId and rfcId go through getInt
                // instead.
                obj.realmSet$dueDate((long) json.getLong("dueDate"));
            }
        }
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
            } else {
                // Read with getDouble, so an integral JSON value such as 5 is stored as 5.0.
                obj.realmSet$latitude((double) json.getDouble("latitude"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
            } else {
                obj.realmSet$longitude((double) json.getDouble("longitude"));
            }
        }
        if (json.has("altitude")) {
            if (json.isNull("altitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'altitude' to null.");
            } else {
                obj.realmSet$altitude((double) json.getDouble("altitude"));
            }
        }
        if (json.has("maxRadius")) {
            if (json.isNull("maxRadius")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxRadius' to null.");
            } else {
                obj.realmSet$maxRadius((int) json.getInt("maxRadius"));
            }
        }
        if (json.has("roleId")) {
            if (json.isNull("roleId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roleId' to null.");
            } else {
                obj.realmSet$roleId((int) json.getInt("roleId"));
            }
        }
        if (json.has("subroleId")) {
            if (json.isNull("subroleId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subroleId' to null.");
            } else {
                obj.realmSet$subroleId((int) json.getInt("subroleId"));
            }
        }
        if (json.has("rfcId")) {
            if (json.isNull("rfcId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rfcId' to null.");
            } else {
                obj.realmSet$rfcId((int) json.getInt("rfcId"));
            }
        }
        if (json.has("rfcIdentifier")) {
            if (json.isNull("rfcIdentifier")) {
                obj.realmSet$rfcIdentifier(null);
            } else {
                obj.realmSet$rfcIdentifier((String) json.getString("rfcIdentifier"));
            }
        }
        if (json.has("rfcName")) {
            if (json.isNull("rfcName")) {
                obj.realmSet$rfcName(null);
            } else {
                obj.realmSet$rfcName((String) json.getString("rfcName"));
            }
        }
        if (json.has("rfcAddress")) {
            if (json.isNull("rfcAddress")) {
                obj.realmSet$rfcAddress(null);
            } else {
                obj.realmSet$rfcAddress((String) json.getString("rfcAddress"));
            }
        }
        if (json.has("rfcLatitude")) {
            if (json.isNull("rfcLatitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rfcLatitude' to null.");
            } else {
                obj.realmSet$rfcLatitude((double) json.getDouble("rfcLatitude"));
            }
        }
        if (json.has("rfcLongitude")) {
            if (json.isNull("rfcLongitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rfcLongitude' to null.");
            } else {
                obj.realmSet$rfcLongitude((double) json.getDouble("rfcLongitude"));
            }
        }
        if (json.has("rfcLocation")) {
            if (json.isNull("rfcLocation")) {
                obj.realmSet$rfcLocation(null);
            } else {
                obj.realmSet$rfcLocation((String) json.getString("rfcLocation"));
            }
        }
        if (json.has("rfcSow")) {
            if (json.isNull("rfcSow")) {
                obj.realmSet$rfcSow(null);
            } else {
                obj.realmSet$rfcSow((String) json.getString("rfcSow"));
            }
        }
        if (json.has("rfcValidated")) {
            if (json.isNull("rfcValidated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rfcValidated' to null.");
            } else {
                // getBoolean throws JSONException for values it cannot read as a boolean; nothing
                // is stored for this field in that case.
                obj.realmSet$rfcValidated((boolean) json.getBoolean("rfcValidated"));
            }
        }
        if (json.has("active")) {
            if (json.isNull("active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            } else {
                obj.realmSet$active((boolean) json.getBoolean("active"));
            }
        }
        if (json.has("statusCode")) {
            if (json.isNull("statusCode")) {
                obj.realmSet$statusCode(null);
            } else {
                obj.realmSet$statusCode((String) json.getString("statusCode"));
            }
        }
        return obj;
    }

    public static OsObjectSchemaInfo a8() {
        return v;
    }

    // Writes the object to a new row; null strings are left unset
    public static long b8(Realm realm, SurveyItem object, Map<RealmModel, Long> cache) {
        // An object already managed by this same file is not written again; the call just returns
        // its existing row key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(SurveyItem.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(SurveyItem.class);
        long rowIndex = OsObject.createRow(table);
        // The object is mapped to its new row before any column is written, so the cache entry
        // exists even if a later write throws.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$id(), false);
        String realmGet$code = object.realmGet$code();
        // A null String is skipped, so the column keeps the value the new row was created with; d8
        // writes an explicit null instead.
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$code, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$type, false);
        }
        String realmGet$sow = object.realmGet$sow();
        if (realmGet$sow != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$sow, false);
        }
        String realmGet$kombatch = object.realmGet$kombatch();
        if (realmGet$kombatch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$kombatch, false);
        }
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$address, false);
        }
        // Primitive columns are always written, so an unmanaged object's defaults (0, 0.0, false)
        // are stored as real values.
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$dueDate(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$latitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$longitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$altitude(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$maxRadius(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$roleId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$subroleId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$rfcId(), false);
        String realmGet$rfcIdentifier = object.realmGet$rfcIdentifier();
        if (realmGet$rfcIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$rfcIdentifier, false);
        }
        String realmGet$rfcName = object.realmGet$rfcName();
        if (realmGet$rfcName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$rfcName, false);
        }
        String realmGet$rfcAddress = object.realmGet$rfcAddress();
        if (realmGet$rfcAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$rfcAddress, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$rfcLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$rfcLongitude(), false);
        String realmGet$rfcLocation = object.realmGet$rfcLocation();
        if (realmGet$rfcLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$rfcLocation, false);
        }
        String realmGet$rfcSow = object.realmGet$rfcSow();
        if (realmGet$rfcSow != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$rfcSow, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.A, rowIndex, object.realmGet$rfcValidated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$active(), false);
        String realmGet$statusCode = object.realmGet$statusCode();
        if (realmGet$statusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$statusCode, false);
        }
        return rowIndex;
    }

    // b8 for each object not yet in the cache
    public static void c8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(SurveyItem.class);
        long tableNativePtr = table.getNativePtr();
        // Table pointer and column keys are fetched once for the whole batch; every object in the
        // iterator must be a SurveyItem, or the cast below throws.
        a_2 columnInfo = (a_2) realm.v().i(SurveyItem.class);

        SurveyItem object = null;
        while (objects.hasNext()) {
            object = (SurveyItem) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was written earlier with the same cache, gets only one row.
            if(!cache.containsKey(object)) {
                // A managed object from this same file is only recorded with its existing row key;
                // no row is created for it.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                    continue;
                }
                // From here on this is the same sequence as b8, including leaving null Strings
                // unset; changes to b8 need to be mirrored here.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$id(), false);
                String realmGet$code = object.realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$code, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
                }
                String realmGet$type = object.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$type, false);
                }
                String realmGet$sow = object.realmGet$sow();
                if (realmGet$sow != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$sow, false);
                }
                String realmGet$kombatch = object.realmGet$kombatch();
                if (realmGet$kombatch != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$kombatch, false);
                }
                String realmGet$address = object.realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$address, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$dueDate(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$latitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$longitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$altitude(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$maxRadius(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$roleId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$subroleId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$rfcId(), false);
                String realmGet$rfcIdentifier = object.realmGet$rfcIdentifier();
                if (realmGet$rfcIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$rfcIdentifier, false);
                }
                String realmGet$rfcName = object.realmGet$rfcName();
                if (realmGet$rfcName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$rfcName, false);
                }
                String realmGet$rfcAddress = object.realmGet$rfcAddress();
                if (realmGet$rfcAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$rfcAddress, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$rfcLatitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$rfcLongitude(), false);
                String realmGet$rfcLocation = object.realmGet$rfcLocation();
                if (realmGet$rfcLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$rfcLocation, false);
                }
                String realmGet$rfcSow = object.realmGet$rfcSow();
                if (realmGet$rfcSow != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$rfcSow, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.A, rowIndex, object.realmGet$rfcValidated(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$active(), false);
                String realmGet$statusCode = object.realmGet$statusCode();
                if (realmGet$statusCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$statusCode, false);
                }
            }
        }
    }

    // Writes the object to a new row; null strings are written as null
    public static long d8(Realm realm, SurveyItem object, Map<RealmModel, Long> cache) {
        // Same early return as b8 for objects already in this file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(SurveyItem.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(SurveyItem.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$id(), false);
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$code, false);
        } else {
            // Unlike b8, a null String is written as an explicit null, so the stored value never
            // depends on what the new row started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$sow = object.realmGet$sow();
        if (realmGet$sow != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$sow, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$kombatch = object.realmGet$kombatch();
        if (realmGet$kombatch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$kombatch, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$dueDate(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$latitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$longitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$altitude(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$maxRadius(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$roleId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$subroleId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$rfcId(), false);
        String realmGet$rfcIdentifier = object.realmGet$rfcIdentifier();
        if (realmGet$rfcIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$rfcIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        String realmGet$rfcName = object.realmGet$rfcName();
        if (realmGet$rfcName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$rfcName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        String realmGet$rfcAddress = object.realmGet$rfcAddress();
        if (realmGet$rfcAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$rfcAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$rfcLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$rfcLongitude(), false);
        String realmGet$rfcLocation = object.realmGet$rfcLocation();
        if (realmGet$rfcLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$rfcLocation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
        }
        String realmGet$rfcSow = object.realmGet$rfcSow();
        if (realmGet$rfcSow != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$rfcSow, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.A, rowIndex, object.realmGet$rfcValidated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$active(), false);
        String realmGet$statusCode = object.realmGet$statusCode();
        if (realmGet$statusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$statusCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
        }
        return rowIndex;
    }

    // d8 for each object not yet in the cache
    public static void e8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(SurveyItem.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(SurveyItem.class);

        SurveyItem object = null;
        while (objects.hasNext()) {
            object = (SurveyItem) objects.next();
            // Same skip rules as c8; the writes below must match d8 field for field.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                    continue;
                }
                // Each remaining object gets its own new row even if its id equals one already
                // stored; nothing here checks for an existing id.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$id(), false);
                String realmGet$code = object.realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$type = object.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String realmGet$sow = object.realmGet$sow();
                if (realmGet$sow != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$sow, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String realmGet$kombatch = object.realmGet$kombatch();
                if (realmGet$kombatch != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$kombatch, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                String realmGet$address = object.realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$dueDate(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$latitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$longitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$altitude(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$maxRadius(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$roleId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$subroleId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$rfcId(), false);
                String realmGet$rfcIdentifier = object.realmGet$rfcIdentifier();
                if (realmGet$rfcIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$rfcIdentifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
                }
                String realmGet$rfcName = object.realmGet$rfcName();
                if (realmGet$rfcName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$rfcName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
                }
                String realmGet$rfcAddress = object.realmGet$rfcAddress();
                if (realmGet$rfcAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$rfcAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$rfcLatitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$rfcLongitude(), false);
                String realmGet$rfcLocation = object.realmGet$rfcLocation();
                if (realmGet$rfcLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$rfcLocation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
                }
                String realmGet$rfcSow = object.realmGet$rfcSow();
                if (realmGet$rfcSow != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$rfcSow, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.A, rowIndex, object.realmGet$rfcValidated(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$active(), false);
                String realmGet$statusCode = object.realmGet$statusCode();
                if (realmGet$statusCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$statusCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
                }
            }
        }
    }

    // Builds a proxy bound to the given row through the thread's object context
    static SurveyItemRealmProxy f8(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // Y5 reads the column keys and proxy settings from the same object returned by
        // BaseRealm.D.get(), so this call must stay before the proxy is created and a() must stay
        // after it.
        objectContext.g(realm, row, realm.v().i(SurveyItem.class), false, Collections.emptyList());
        SurveyItemRealmProxy proxyObject = new SurveyItemRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    @Override
    @SuppressWarnings("cast")
    public void Y5() {
        // Returns early once c is set, so b and c are filled only once per proxy and a later call
        // cannot replace them with values from another context.
        if (this.c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cast needs the context to hold an a_2; f8 fills it with
        // realm.v().i(SurveyItem.class), the same object b8, c8, d8 and e8 cast to a_2.
        this.b = (a_2) objectContext.c();
        this.c = new ProxyState<SurveyItem>(this);
        c.r(objectContext.e());
        c.s(objectContext.f());
        c.o(objectContext.b());
        c.q(objectContext.d());
    }

    @Override
    public int hashCode() {
        // The hash combines the file path, the table name and the row key, so two proxies for the
        // same row of the same file get the same hash. Proxies for rows with equal field values in
        // different rows do not.
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into 32 bits by XOR-ing its high and low halves; for example, a
        // row key of 0x1_0000_0002 gives 0x2 ^ 0x1 = 3. Row keys below 2^32 contribute their own
        // value.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public ProxyState<?> l3() {
        return c;
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$active() {
        c.f().h();
        // boolean columns are declared non-null in Y7, so there is no null case to handle here.
        return (boolean) c.g().j0(b.B);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$address() {
        c.f().h();
        // String columns are nullable, so this can return null; callers such as toString check for
        // it.
        return (java.lang.String) c.g().B0(b.k);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$altitude() {
        c.f().h();
        return (double) c.g().F(b.o);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$code() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.f);
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$dueDate() {
        c.f().h();
        // dueDate is read as a full long with no narrowing, unlike the int fields.
        return (long) c.g().l0(b.l);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        c.f().h();
        // The column stores 64-bit integers and the result is cast to int. Every writer in this
        // class passes an int, so values round-trip, but a stored value outside the int range
        // would wrap, for example 4294967297 reads as 1.
        return (int) c.g().l0(b.e);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$kombatch() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.j);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$latitude() {
        c.f().h();
        return (double) c.g().F(b.m);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$longitude() {
        c.f().h();
        return (double) c.g().F(b.n);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$maxRadius() {
        c.f().h();
        return (int) c.g().l0(b.p);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.g);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$rfcAddress() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.v);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$rfcId() {
        c.f().h();
        return (int) c.g().l0(b.s);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$rfcIdentifier() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.t);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$rfcLatitude() {
        c.f().h();
        return (double) c.g().F(b.w);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$rfcLocation() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.y);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$rfcLongitude() {
        c.f().h();
        return (double) c.g().F(b.x);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$rfcName() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.u);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$rfcSow() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.z);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$rfcValidated() {
        c.f().h();
        return (boolean) c.g().j0(b.A);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$roleId() {
        c.f().h();
        return (int) c.g().l0(b.q);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sow() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.i);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$statusCode() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.C);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$subroleId() {
        c.f().h();
        return (int) c.g().l0(b.r);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$type() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.h);
    }

    @Override
    public void realmSet$active(boolean value) {
        // Every setter below follows this shape. When c.i() holds, a false c.d() makes the call
        // return without writing anything and without an error; otherwise the write goes through
        // the row's table with the row key from H0().
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            // The value is written through the table using this proxy's row key rather than
            // through the row object.
            row.j().K(b.B, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().d0(b.B, value);
        }
    }

    @Override
    public void realmSet$address(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            // Null goes through a separate call from a non-null value. Only the String setters
            // have this branch, because the primitive columns cannot hold null.
            if (value == null) {
                row.j().Q(b.k, row.H0(), true);
            } else {
                row.j().R(b.k, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                // Outside the branch above, clearing a String column uses B(); passing null to
                // e(...) instead is never done in this class.
                c.g().B(b.k);
            } else {
                c.g().e(b.k, value);
            }
        }
    }

    @Override
    public void realmSet$altitude(double value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().M(b.o, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().F0(b.o, value);
        }
    }

    @Override
    public void realmSet$code(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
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
    public void realmSet$dueDate(long value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.l, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.l, value);
        }
    }

    @Override
    public void realmSet$id(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            // The int is widened to long for the 64-bit column; realmGet$id narrows it back, so
            // any int value round-trips.
            row.j().P(b.e, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.e, value);
        }
    }

    @Override
    public void realmSet$kombatch(String value) {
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
    public void realmSet$latitude(double value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().M(b.m, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().F0(b.m, value);
        }
    }

    @Override
    public void realmSet$longitude(double value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().M(b.n, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().F0(b.n, value);
        }
    }

    @Override
    public void realmSet$maxRadius(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.p, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.p, value);
        }
    }

    @Override
    public void realmSet$name(String value) {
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
    public void realmSet$rfcAddress(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.v, row.H0(), true);
            } else {
                row.j().R(b.v, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.v);
            } else {
                c.g().e(b.v, value);
            }
        }
    }

    @Override
    public void realmSet$rfcId(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.s, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.s, value);
        }
    }

    @Override
    public void realmSet$rfcIdentifier(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.t, row.H0(), true);
            } else {
                row.j().R(b.t, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.t);
            } else {
                c.g().e(b.t, value);
            }
        }
    }

    @Override
    public void realmSet$rfcLatitude(double value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().M(b.w, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().F0(b.w, value);
        }
    }

    @Override
    public void realmSet$rfcLocation(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.y, row.H0(), true);
            } else {
                row.j().R(b.y, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.y);
            } else {
                c.g().e(b.y, value);
            }
        }
    }

    @Override
    public void realmSet$rfcLongitude(double value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().M(b.x, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().F0(b.x, value);
        }
    }

    @Override
    public void realmSet$rfcName(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.u, row.H0(), true);
            } else {
                row.j().R(b.u, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.u);
            } else {
                c.g().e(b.u, value);
            }
        }
    }

    @Override
    public void realmSet$rfcSow(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.z, row.H0(), true);
            } else {
                row.j().R(b.z, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.z);
            } else {
                c.g().e(b.z, value);
            }
        }
    }

    @Override
    public void realmSet$rfcValidated(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.A, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().d0(b.A, value);
        }
    }

    @Override
    public void realmSet$roleId(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.q, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.q, value);
        }
    }

    @Override
    public void realmSet$sow(String value) {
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
    public void realmSet$statusCode(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.C, row.H0(), true);
            } else {
                row.j().R(b.C, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.C);
            } else {
                c.g().e(b.C, value);
            }
        }
    }

    @Override
    public void realmSet$subroleId(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.r, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.r, value);
        }
    }

    @Override
    public void realmSet$type(String value) {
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
    public String toString() {
        // A proxy whose row is no longer valid prints a fixed text and never touches the row, so
        // toString is usable on deleted objects.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SurveyItem = proxy[");
        stringBuilder.append("{id:");
        // Output order follows the schema order in Y7, with each field wrapped as {name:value} and
        // separated by commas.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        // Null Strings print as the text "null", so a stored null and a stored "null" string look
        // the same in this output.
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sow:");
        stringBuilder.append(realmGet$sow() != null ? realmGet$sow() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kombatch:");
        stringBuilder.append(realmGet$kombatch() != null ? realmGet$kombatch() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dueDate:");
        stringBuilder.append(realmGet$dueDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        // Doubles print in Java's default form, so 5.0 shows as "5.0" and very large or small
        // values use exponent notation.
        stringBuilder.append(realmGet$latitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{altitude:");
        stringBuilder.append(realmGet$altitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxRadius:");
        stringBuilder.append(realmGet$maxRadius());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roleId:");
        stringBuilder.append(realmGet$roleId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subroleId:");
        stringBuilder.append(realmGet$subroleId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfcId:");
        stringBuilder.append(realmGet$rfcId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfcIdentifier:");
        stringBuilder.append(realmGet$rfcIdentifier() != null ? realmGet$rfcIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfcName:");
        stringBuilder.append(realmGet$rfcName() != null ? realmGet$rfcName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfcAddress:");
        stringBuilder.append(realmGet$rfcAddress() != null ? realmGet$rfcAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfcLatitude:");
        stringBuilder.append(realmGet$rfcLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfcLongitude:");
        stringBuilder.append(realmGet$rfcLongitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfcLocation:");
        stringBuilder.append(realmGet$rfcLocation() != null ? realmGet$rfcLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfcSow:");
        stringBuilder.append(realmGet$rfcSow() != null ? realmGet$rfcSow() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfcValidated:");
        stringBuilder.append(realmGet$rfcValidated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusCode:");
        stringBuilder.append(realmGet$statusCode() != null ? realmGet$statusCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
