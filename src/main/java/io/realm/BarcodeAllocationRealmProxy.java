package io.realm;

import id.mit.ineom.m.android.db.BarcodeAllocation;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public class BarcodeAllocationRealmProxy extends BarcodeAllocation
    implements RealmObjectProxy, BarcodeAllocationRealmProxyInterface {

    /**
     * a_2 holds the column keys of the BarcodeAllocation table, one per persisted field. Adding a
     * field needs a new key here, a lookup in the constructor, a copy line in c and a schema line
     * in createExpectedObjectSchemaInfo.
     */
    static final class a_2 extends ColumnInfo {
        long numberIndex;
        long ticketIdIndex;
        long category1IdIndex;
        long userIdIndex;
        long physicalItemIdIndex;
        long requestDateIndex;
        long returnDateIndex;
        long expiredDateIndex;
        long usedDateIndex;
        long usedIndex;
        long activeIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // The 11 must equal the number of addColumnDetails calls below.
            super(11);
            // Keys are looked up by column name, so renaming a field breaks this lookup unless the
            // schema is renamed too.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BarcodeAllocation");
            this.numberIndex = addColumnDetails("number", "number", objectSchemaInfo);
            this.ticketIdIndex = addColumnDetails("ticketId", "ticketId", objectSchemaInfo);
            this.category1IdIndex = addColumnDetails("category1Id", "category1Id", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.physicalItemIdIndex = addColumnDetails("physicalItemId", "physicalItemId", objectSchemaInfo);
            this.requestDateIndex = addColumnDetails("requestDate", "requestDate", objectSchemaInfo);
            this.returnDateIndex = addColumnDetails("returnDate", "returnDate", objectSchemaInfo);
            this.expiredDateIndex = addColumnDetails("expiredDate", "expiredDate", objectSchemaInfo);
            this.usedDateIndex = addColumnDetails("usedDate", "usedDate", objectSchemaInfo);
            this.usedIndex = addColumnDetails("used", "used", objectSchemaInfo);
            this.activeIndex = addColumnDetails("active", "active", objectSchemaInfo);
        }

        /**
         * Every key must be copied here; a key left out would keep its old value in dst.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.numberIndex = srcInfo.numberIndex;
            dstInfo.ticketIdIndex = srcInfo.ticketIdIndex;
            dstInfo.category1IdIndex = srcInfo.category1IdIndex;
            dstInfo.userIdIndex = srcInfo.userIdIndex;
            dstInfo.physicalItemIdIndex = srcInfo.physicalItemIdIndex;
            dstInfo.requestDateIndex = srcInfo.requestDateIndex;
            dstInfo.returnDateIndex = srcInfo.returnDateIndex;
            dstInfo.expiredDateIndex = srcInfo.expiredDateIndex;
            dstInfo.usedDateIndex = srcInfo.usedDateIndex;
            dstInfo.usedIndex = srcInfo.usedIndex;
            dstInfo.activeIndex = srcInfo.activeIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private a_2 columnInfo;
    private ProxyState<BarcodeAllocation> proxyState;

    /**
     * Precondition: proxyState must already be set when this body runs. Y5 is the only place it is
     * assigned, so creating an BarcodeAllocationRealmProxy outside a prepared context fails here.
     */
    BarcodeAllocationRealmProxy() {
        proxyState.p();
    }

    @Override
    public void Y5() {
        // A second call keeps the existing proxyState and column info, so the proxy is bound to
        // its row only once.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // The column info taken from the context must be an a_2 built for the BarcodeAllocation
        // schema, or this cast fails.
        columnInfo = (a_2) context.c();
        proxyState = new ProxyState<BarcodeAllocation>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$number() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.numberIndex);
    }

    @Override
    public void realmSet$number(String value) {
        // Outside the i() case the key can never be written through the proxy. It is set only when
        // a row is created, by copy, insert, insertOrUpdate or p0.
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().h();
        throw new RealmException("Primary key field 'number' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$ticketId() {
        proxyState.f().h();
        // The column is read as a long and narrowed to int. A stored value outside int range
        // wraps; for example 4294967297 reads back as 1.
        return (int) proxyState.g().l0(columnInfo.ticketIdIndex);
    }

    @Override
    public void realmSet$ticketId(int value) {
        // When i() holds, the write is dropped unless d() also holds. If d() holds, the value goes
        // through the row's table using the row's own key, H0().
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.j().P(columnInfo.ticketIdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.ticketIdIndex, value);
        }
    }

    @Override
    public int realmGet$category1Id() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.category1IdIndex);
    }

    @Override
    public void realmSet$category1Id(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.j().P(columnInfo.category1IdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.category1IdIndex, value);
        }
    }

    @Override
    public int realmGet$userId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.j().P(columnInfo.userIdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.userIdIndex, value);
        }
    }

    @Override
    public String realmGet$physicalItemId() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.physicalItemIdIndex);
    }

    @Override
    public void realmSet$physicalItemId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Null and non-null values go through different calls in both branches, because this
            // column accepts null.
            if (value == null) {
                row.j().Q(columnInfo.physicalItemIdIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.physicalItemIdIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.physicalItemIdIndex);
            } else {
                proxyState.g().e(columnInfo.physicalItemIdIndex, value);
            }
        }
    }

    @Override
    public long realmGet$requestDate() {
        proxyState.f().h();
        return proxyState.g().l0(columnInfo.requestDateIndex);
    }

    @Override
    public void realmSet$requestDate(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.j().P(columnInfo.requestDateIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.requestDateIndex, value);
        }
    }

    @Override
    public long realmGet$returnDate() {
        proxyState.f().h();
        return proxyState.g().l0(columnInfo.returnDateIndex);
    }

    @Override
    public void realmSet$returnDate(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.j().P(columnInfo.returnDateIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.returnDateIndex, value);
        }
    }

    @Override
    public long realmGet$expiredDate() {
        proxyState.f().h();
        return proxyState.g().l0(columnInfo.expiredDateIndex);
    }

    @Override
    public void realmSet$expiredDate(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.j().P(columnInfo.expiredDateIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.expiredDateIndex, value);
        }
    }

    @Override
    public long realmGet$usedDate() {
        proxyState.f().h();
        return proxyState.g().l0(columnInfo.usedDateIndex);
    }

    @Override
    public void realmSet$usedDate(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.j().P(columnInfo.usedDateIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.usedDateIndex, value);
        }
    }

    @Override
    public boolean realmGet$used() {
        proxyState.f().h();
        return proxyState.g().j0(columnInfo.usedIndex);
    }

    @Override
    public void realmSet$used(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.j().K(columnInfo.usedIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.usedIndex, value);
        }
    }

    @Override
    public boolean realmGet$active() {
        proxyState.f().h();
        return proxyState.g().j0(columnInfo.activeIndex);
    }

    @Override
    public void realmSet$active(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.j().K(columnInfo.activeIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.activeIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 11 must match the eleven columns added below and the super(11) in a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BarcodeAllocation", false, 11, 0);
        // Column names here must match those a_2 looks up. The last flag is false only for the two
        // String columns, number and physicalItemId, the ones whose code paths accept null.
        builder.c("", "number", RealmFieldType.STRING, true, false, false);
        builder.c("", "ticketId", RealmFieldType.INTEGER, false, true, true);
        builder.c("", "category1Id", RealmFieldType.INTEGER, false, true, true);
        builder.c("", "userId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "physicalItemId", RealmFieldType.STRING, false, false, false);
        builder.c("", "requestDate", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "returnDate", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "expiredDate", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "usedDate", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "used", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "active", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static BarcodeAllocation copy(Realm realm, a_2 columnInfo, BarcodeAllocation newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Within one copy pass each source object yields a single row; a repeat returns the
        // managed copy made the first time.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BarcodeAllocation) cachedRealmObject;
        }
        BarcodeAllocationRealmProxyInterface realmObjectSource = (BarcodeAllocationRealmProxyInterface) newObject;
        Table table = realm.R0(BarcodeAllocation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All eleven columns, the key included, are handed to the builder before any row exists,
        // so the row is created with every value in one step.
        builder.n(columnInfo.numberIndex, realmObjectSource.realmGet$number());
        builder.h(columnInfo.ticketIdIndex, realmObjectSource.realmGet$ticketId());
        builder.h(columnInfo.category1IdIndex, realmObjectSource.realmGet$category1Id());
        builder.h(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.n(columnInfo.physicalItemIdIndex, realmObjectSource.realmGet$physicalItemId());
        builder.i(columnInfo.requestDateIndex, realmObjectSource.realmGet$requestDate());
        builder.i(columnInfo.returnDateIndex, realmObjectSource.realmGet$returnDate());
        builder.i(columnInfo.expiredDateIndex, realmObjectSource.realmGet$expiredDate());
        builder.i(columnInfo.usedDateIndex, realmObjectSource.realmGet$usedDate());
        builder.a(columnInfo.usedIndex, realmObjectSource.realmGet$used());
        builder.a(columnInfo.activeIndex, realmObjectSource.realmGet$active());
        BarcodeAllocationRealmProxy managedCopy = newProxyInstance(realm, builder.o());
        // Caching against the source object lets later references to it in the same pass reuse
        // this managed copy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    public static BarcodeAllocation copyOrUpdate(Realm realm, a_2 columnInfo, BarcodeAllocation object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null) {
                final BaseRealm otherRealm = proxy.l3().f();
                // An object whose realm differs from this one in c is rejected with the
                // cross-thread error before anything is copied.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already in a realm at the same path needs no copy and is returned
                // unchanged, not a new proxy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache is consulted only after the managed-object check, so objects already stored at
        // this path never enter it here.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BarcodeAllocation) cachedRealmObject;
        }
        BarcodeAllocationRealmProxy realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.R0(BarcodeAllocation.class);
            long pkColumnKey = columnInfo.numberIndex;
            String value = ((BarcodeAllocationRealmProxyInterface) object).realmGet$number();
            long rowIndex;
            if (value == null) {
                rowIndex = table.i(pkColumnKey);
            } else {
                rowIndex = table.j(pkColumnKey, value);
            }
            // -1 means no row holds this key.
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // The proxy must be constructed after g and before a. The constructor body
                    // uses proxyState, which only Y5 assigns, from the values g placed in the
                    // context. Calling a in finally resets the context even if construction
                    // throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new BarcodeAllocationRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        // canUpdate is true only when update is true and a row with the same key was found; then
        // that row is overwritten through update. Every other case builds a new row through copy.
        // For example, update=true with a key that has no row still ends in copy.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static BarcodeAllocation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        BarcodeAllocationRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(BarcodeAllocation.class);
            long pkColumnKey = ((a_2) realm.v().i(BarcodeAllocation.class)).numberIndex;
            long rowIndex;
            // org.json's isNull is also true for a missing key. So with update set, a JSON object
            // without "number" looks up the row whose key is null.
            if (json.isNull("number")) {
                rowIndex = table.i(pkColumnKey);
            } else {
                rowIndex = table.j(pkColumnKey, json.getString("number"));
            }
            if (rowIndex != -1) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(BarcodeAllocation.class), false, Collections.emptyList());
                    obj = new BarcodeAllocationRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // This is reached only when no existing row matched. A row cannot be created without
            // the key, so a missing "number" throws, while an explicit null creates a row with a
            // null key.
            if (!json.has("number")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'number'.");
            }
            if (json.isNull("number")) {
                obj = (BarcodeAllocationRealmProxy) realm.p0(BarcodeAllocation.class, null, true, excludeFields);
            } else {
                obj = (BarcodeAllocationRealmProxy) realm.p0(BarcodeAllocation.class, json.getString("number"), true, excludeFields);
            }
        }
        // Absent fields keep the row's current values. An explicit null on a non-nullable field
        // throws, but obj already exists by then, and fields checked earlier have already been
        // set.
        if (json.has("ticketId")) {
            if (json.isNull("ticketId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketId' to null.");
            }
            obj.realmSet$ticketId(json.getInt("ticketId"));
        }
        if (json.has("category1Id")) {
            if (json.isNull("category1Id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category1Id' to null.");
            }
            obj.realmSet$category1Id(json.getInt("category1Id"));
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            }
            obj.realmSet$userId(json.getInt("userId"));
        }
        // physicalItemId is the only non-key field that accepts a JSON null; it clears the column.
        if (json.has("physicalItemId")) {
            if (json.isNull("physicalItemId")) {
                obj.realmSet$physicalItemId(null);
            } else {
                obj.realmSet$physicalItemId(json.getString("physicalItemId"));
            }
        }
        if (json.has("requestDate")) {
            if (json.isNull("requestDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'requestDate' to null.");
            }
            obj.realmSet$requestDate(json.getLong("requestDate"));
        }
        if (json.has("returnDate")) {
            if (json.isNull("returnDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'returnDate' to null.");
            }
            obj.realmSet$returnDate(json.getLong("returnDate"));
        }
        if (json.has("expiredDate")) {
            if (json.isNull("expiredDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expiredDate' to null.");
            }
            obj.realmSet$expiredDate(json.getLong("expiredDate"));
        }
        if (json.has("usedDate")) {
            if (json.isNull("usedDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'usedDate' to null.");
            }
            obj.realmSet$usedDate(json.getLong("usedDate"));
        }
        if (json.has("used")) {
            if (json.isNull("used")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'used' to null.");
            }
            obj.realmSet$used(json.getBoolean("used"));
        }
        if (json.has("active")) {
            if (json.isNull("active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            }
            obj.realmSet$active(json.getBoolean("active"));
        }
        return obj;
    }

    public static long insert(Realm realm, BarcodeAllocation object, Map<RealmModel, Long> cache) {
        // A live, non-frozen object already stored in a realm at this path is not copied. Its own
        // row key is returned and no column is written. Frozen objects and objects from other
        // paths are inserted by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(BarcodeAllocation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(BarcodeAllocation.class);
        long pkColumnKey = columnInfo.numberIndex;
        String primaryKeyValue = ((BarcodeAllocationRealmProxyInterface) object).realmGet$number();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A key with no row gets a fresh row carrying that key. A matching key goes to Table.T
        // instead, and no second row is created.
        boolean isUmanaged = rowIndex == -1;
        if (isUmanaged) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.T(primaryKeyValue);
        }
        // The row key is cached before the columns are written. That way insertAll skips this
        // object if the same instance shows up again.
        cache.put(object, rowIndex);
        long ticketIdIndex = columnInfo.ticketIdIndex;
        int realmGet$ticketId = ((BarcodeAllocationRealmProxyInterface) object).realmGet$ticketId();
        Table.nativeSetLong(tableNativePtr, ticketIdIndex, rowIndex, realmGet$ticketId, false);
        long category1IdIndex = columnInfo.category1IdIndex;
        int realmGet$category1Id = ((BarcodeAllocationRealmProxyInterface) object).realmGet$category1Id();
        Table.nativeSetLong(tableNativePtr, category1IdIndex, rowIndex, realmGet$category1Id, false);
        long userIdIndex = columnInfo.userIdIndex;
        int realmGet$userId = ((BarcodeAllocationRealmProxyInterface) object).realmGet$userId();
        Table.nativeSetLong(tableNativePtr, userIdIndex, rowIndex, realmGet$userId, false);
        String realmGet$physicalItemId = ((BarcodeAllocationRealmProxyInterface) object).realmGet$physicalItemId();
        // Here a null physicalItemId writes nothing, leaving the column as it was when the row was
        // created. insertOrUpdate writes the null explicitly, so an old value is cleared.
        if (realmGet$physicalItemId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.physicalItemIdIndex, rowIndex, realmGet$physicalItemId, false);
        }
        long requestDateIndex = columnInfo.requestDateIndex;
        long realmGet$requestDate = ((BarcodeAllocationRealmProxyInterface) object).realmGet$requestDate();
        Table.nativeSetLong(tableNativePtr, requestDateIndex, rowIndex, realmGet$requestDate, false);
        long returnDateIndex = columnInfo.returnDateIndex;
        long realmGet$returnDate = ((BarcodeAllocationRealmProxyInterface) object).realmGet$returnDate();
        Table.nativeSetLong(tableNativePtr, returnDateIndex, rowIndex, realmGet$returnDate, false);
        long expiredDateIndex = columnInfo.expiredDateIndex;
        long realmGet$expiredDate = ((BarcodeAllocationRealmProxyInterface) object).realmGet$expiredDate();
        Table.nativeSetLong(tableNativePtr, expiredDateIndex, rowIndex, realmGet$expiredDate, false);
        long usedDateIndex = columnInfo.usedDateIndex;
        long realmGet$usedDate = ((BarcodeAllocationRealmProxyInterface) object).realmGet$usedDate();
        Table.nativeSetLong(tableNativePtr, usedDateIndex, rowIndex, realmGet$usedDate, false);
        long usedIndex = columnInfo.usedIndex;
        boolean realmGet$used = ((BarcodeAllocationRealmProxyInterface) object).realmGet$used();
        Table.nativeSetBoolean(tableNativePtr, usedIndex, rowIndex, realmGet$used, false);
        long activeIndex = columnInfo.activeIndex;
        boolean realmGet$active = ((BarcodeAllocationRealmProxyInterface) object).realmGet$active();
        Table.nativeSetBoolean(tableNativePtr, activeIndex, rowIndex, realmGet$active, false);
        return rowIndex;
    }

    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(BarcodeAllocation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(BarcodeAllocation.class);
        long pkColumnKey = columnInfo.numberIndex;
        BarcodeAllocation object = null;
        while (objects.hasNext()) {
            object = (BarcodeAllocation) objects.next();
            // Objects already in the cache, including repeats in the same iterator, are written
            // only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                // Objects already stored at this path are recorded under their existing row key
                // and left unchanged.
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            String primaryKeyValue = ((BarcodeAllocationRealmProxyInterface) object).realmGet$number();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            boolean isUmanaged = rowIndex == -1;
            if (isUmanaged) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            long ticketIdIndex = columnInfo.ticketIdIndex;
            int realmGet$ticketId = ((BarcodeAllocationRealmProxyInterface) object).realmGet$ticketId();
            Table.nativeSetLong(tableNativePtr, ticketIdIndex, rowIndex, realmGet$ticketId, false);
            long category1IdIndex = columnInfo.category1IdIndex;
            int realmGet$category1Id = ((BarcodeAllocationRealmProxyInterface) object).realmGet$category1Id();
            Table.nativeSetLong(tableNativePtr, category1IdIndex, rowIndex, realmGet$category1Id, false);
            long userIdIndex = columnInfo.userIdIndex;
            int realmGet$userId = ((BarcodeAllocationRealmProxyInterface) object).realmGet$userId();
            Table.nativeSetLong(tableNativePtr, userIdIndex, rowIndex, realmGet$userId, false);
            String realmGet$physicalItemId = ((BarcodeAllocationRealmProxyInterface) object).realmGet$physicalItemId();
            if (realmGet$physicalItemId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.physicalItemIdIndex, rowIndex, realmGet$physicalItemId, false);
            }
            long requestDateIndex = columnInfo.requestDateIndex;
            long realmGet$requestDate = ((BarcodeAllocationRealmProxyInterface) object).realmGet$requestDate();
            Table.nativeSetLong(tableNativePtr, requestDateIndex, rowIndex, realmGet$requestDate, false);
            long returnDateIndex = columnInfo.returnDateIndex;
            long realmGet$returnDate = ((BarcodeAllocationRealmProxyInterface) object).realmGet$returnDate();
            Table.nativeSetLong(tableNativePtr, returnDateIndex, rowIndex, realmGet$returnDate, false);
            long expiredDateIndex = columnInfo.expiredDateIndex;
            long realmGet$expiredDate = ((BarcodeAllocationRealmProxyInterface) object).realmGet$expiredDate();
            Table.nativeSetLong(tableNativePtr, expiredDateIndex, rowIndex, realmGet$expiredDate, false);
            long usedDateIndex = columnInfo.usedDateIndex;
            long realmGet$usedDate = ((BarcodeAllocationRealmProxyInterface) object).realmGet$usedDate();
            Table.nativeSetLong(tableNativePtr, usedDateIndex, rowIndex, realmGet$usedDate, false);
            long usedIndex = columnInfo.usedIndex;
            boolean realmGet$used = ((BarcodeAllocationRealmProxyInterface) object).realmGet$used();
            Table.nativeSetBoolean(tableNativePtr, usedIndex, rowIndex, realmGet$used, false);
            long activeIndex = columnInfo.activeIndex;
            boolean realmGet$active = ((BarcodeAllocationRealmProxyInterface) object).realmGet$active();
            Table.nativeSetBoolean(tableNativePtr, activeIndex, rowIndex, realmGet$active, false);
        }
    }

    public static long insertOrUpdate(Realm realm, BarcodeAllocation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(BarcodeAllocation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(BarcodeAllocation.class);
        long pkColumnKey = columnInfo.numberIndex;
        String primaryKeyValue = ((BarcodeAllocationRealmProxyInterface) object).realmGet$number();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Unlike insert, a matching key reuses the existing row and overwrites every column with
        // the source's values.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        long ticketIdIndex = columnInfo.ticketIdIndex;
        int realmGet$ticketId = ((BarcodeAllocationRealmProxyInterface) object).realmGet$ticketId();
        Table.nativeSetLong(tableNativePtr, ticketIdIndex, rowIndex, realmGet$ticketId, false);
        long category1IdIndex = columnInfo.category1IdIndex;
        int realmGet$category1Id = ((BarcodeAllocationRealmProxyInterface) object).realmGet$category1Id();
        Table.nativeSetLong(tableNativePtr, category1IdIndex, rowIndex, realmGet$category1Id, false);
        long userIdIndex = columnInfo.userIdIndex;
        int realmGet$userId = ((BarcodeAllocationRealmProxyInterface) object).realmGet$userId();
        Table.nativeSetLong(tableNativePtr, userIdIndex, rowIndex, realmGet$userId, false);
        String realmGet$physicalItemId = ((BarcodeAllocationRealmProxyInterface) object).realmGet$physicalItemId();
        if (realmGet$physicalItemId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.physicalItemIdIndex, rowIndex, realmGet$physicalItemId, false);
        } else {
            // Writing null here keeps the row in step with a source whose physicalItemId is null,
            // even if the row held a value before.
            Table.nativeSetNull(tableNativePtr, columnInfo.physicalItemIdIndex, rowIndex, false);
        }
        long requestDateIndex = columnInfo.requestDateIndex;
        long realmGet$requestDate = ((BarcodeAllocationRealmProxyInterface) object).realmGet$requestDate();
        Table.nativeSetLong(tableNativePtr, requestDateIndex, rowIndex, realmGet$requestDate, false);
        long returnDateIndex = columnInfo.returnDateIndex;
        long realmGet$returnDate = ((BarcodeAllocationRealmProxyInterface) object).realmGet$returnDate();
        Table.nativeSetLong(tableNativePtr, returnDateIndex, rowIndex, realmGet$returnDate, false);
        long expiredDateIndex = columnInfo.expiredDateIndex;
        long realmGet$expiredDate = ((BarcodeAllocationRealmProxyInterface) object).realmGet$expiredDate();
        Table.nativeSetLong(tableNativePtr, expiredDateIndex, rowIndex, realmGet$expiredDate, false);
        long usedDateIndex = columnInfo.usedDateIndex;
        long realmGet$usedDate = ((BarcodeAllocationRealmProxyInterface) object).realmGet$usedDate();
        Table.nativeSetLong(tableNativePtr, usedDateIndex, rowIndex, realmGet$usedDate, false);
        long usedIndex = columnInfo.usedIndex;
        boolean realmGet$used = ((BarcodeAllocationRealmProxyInterface) object).realmGet$used();
        Table.nativeSetBoolean(tableNativePtr, usedIndex, rowIndex, realmGet$used, false);
        long activeIndex = columnInfo.activeIndex;
        boolean realmGet$active = ((BarcodeAllocationRealmProxyInterface) object).realmGet$active();
        Table.nativeSetBoolean(tableNativePtr, activeIndex, rowIndex, realmGet$active, false);
        return rowIndex;
    }

    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(BarcodeAllocation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(BarcodeAllocation.class);
        long pkColumnKey = columnInfo.numberIndex;
        BarcodeAllocation object = null;
        while (objects.hasNext()) {
            object = (BarcodeAllocation) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            String primaryKeyValue = ((BarcodeAllocationRealmProxyInterface) object).realmGet$number();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            long ticketIdIndex = columnInfo.ticketIdIndex;
            int realmGet$ticketId = ((BarcodeAllocationRealmProxyInterface) object).realmGet$ticketId();
            Table.nativeSetLong(tableNativePtr, ticketIdIndex, rowIndex, realmGet$ticketId, false);
            long category1IdIndex = columnInfo.category1IdIndex;
            int realmGet$category1Id = ((BarcodeAllocationRealmProxyInterface) object).realmGet$category1Id();
            Table.nativeSetLong(tableNativePtr, category1IdIndex, rowIndex, realmGet$category1Id, false);
            long userIdIndex = columnInfo.userIdIndex;
            int realmGet$userId = ((BarcodeAllocationRealmProxyInterface) object).realmGet$userId();
            Table.nativeSetLong(tableNativePtr, userIdIndex, rowIndex, realmGet$userId, false);
            String realmGet$physicalItemId = ((BarcodeAllocationRealmProxyInterface) object).realmGet$physicalItemId();
            if (realmGet$physicalItemId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.physicalItemIdIndex, rowIndex, realmGet$physicalItemId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.physicalItemIdIndex, rowIndex, false);
            }
            long requestDateIndex = columnInfo.requestDateIndex;
            long realmGet$requestDate = ((BarcodeAllocationRealmProxyInterface) object).realmGet$requestDate();
            Table.nativeSetLong(tableNativePtr, requestDateIndex, rowIndex, realmGet$requestDate, false);
            long returnDateIndex = columnInfo.returnDateIndex;
            long realmGet$returnDate = ((BarcodeAllocationRealmProxyInterface) object).realmGet$returnDate();
            Table.nativeSetLong(tableNativePtr, returnDateIndex, rowIndex, realmGet$returnDate, false);
            long expiredDateIndex = columnInfo.expiredDateIndex;
            long realmGet$expiredDate = ((BarcodeAllocationRealmProxyInterface) object).realmGet$expiredDate();
            Table.nativeSetLong(tableNativePtr, expiredDateIndex, rowIndex, realmGet$expiredDate, false);
            long usedDateIndex = columnInfo.usedDateIndex;
            long realmGet$usedDate = ((BarcodeAllocationRealmProxyInterface) object).realmGet$usedDate();
            Table.nativeSetLong(tableNativePtr, usedDateIndex, rowIndex, realmGet$usedDate, false);
            long usedIndex = columnInfo.usedIndex;
            boolean realmGet$used = ((BarcodeAllocationRealmProxyInterface) object).realmGet$used();
            Table.nativeSetBoolean(tableNativePtr, usedIndex, rowIndex, realmGet$used, false);
            long activeIndex = columnInfo.activeIndex;
            boolean realmGet$active = ((BarcodeAllocationRealmProxyInterface) object).realmGet$active();
            Table.nativeSetBoolean(tableNativePtr, activeIndex, rowIndex, realmGet$active, false);
        }
    }

    public static BarcodeAllocation createDetachedCopy(BarcodeAllocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input, or a depth beyond maxDepth, yields null rather than a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BarcodeAllocation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BarcodeAllocation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: a copy cached at depth 2 that is met again at depth 3 is returned as
                // is. Met at depth 1, the same copy is refilled and depth 1 is recorded.
                return (BarcodeAllocation)cachedObject.b;
            }
            unmanagedObject = (BarcodeAllocation) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        BarcodeAllocationRealmProxyInterface unmanagedCopy = (BarcodeAllocationRealmProxyInterface) unmanagedObject;
        BarcodeAllocationRealmProxyInterface realmSource = (BarcodeAllocationRealmProxyInterface) realmObject;
        // The copy is filled through the unmanaged BarcodeAllocation's setters. That includes the
        // key, which this proxy's realmSet$number refuses outside the i() case.
        unmanagedCopy.realmSet$number(realmSource.realmGet$number());
        unmanagedCopy.realmSet$ticketId(realmSource.realmGet$ticketId());
        unmanagedCopy.realmSet$category1Id(realmSource.realmGet$category1Id());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$physicalItemId(realmSource.realmGet$physicalItemId());
        unmanagedCopy.realmSet$requestDate(realmSource.realmGet$requestDate());
        unmanagedCopy.realmSet$returnDate(realmSource.realmGet$returnDate());
        unmanagedCopy.realmSet$expiredDate(realmSource.realmGet$expiredDate());
        unmanagedCopy.realmSet$usedDate(realmSource.realmGet$usedDate());
        unmanagedCopy.realmSet$used(realmSource.realmGet$used());
        unmanagedCopy.realmSet$active(realmSource.realmGet$active());

        return unmanagedObject;
    }

    static BarcodeAllocationRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // Same order as in copyOrUpdate: g fills the context, the constructor reads it through Y5,
        // and only then does a reset it.
        objectContext.g(otherRealm, row, otherRealm.v().i(BarcodeAllocation.class), false, Collections.emptyList());
        BarcodeAllocationRealmProxy proxy = new BarcodeAllocationRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Every column, including the key, is rewritten from newObject into the existing row. The
     * returned object is the existing proxy realmObject, not newObject.
     */
    static BarcodeAllocation update(Realm realm, a_2 columnInfo, BarcodeAllocation realmObject, BarcodeAllocation newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        BarcodeAllocationRealmProxyInterface realmObjectSource = (BarcodeAllocationRealmProxyInterface) newObject;
        Table table = realm.R0(BarcodeAllocation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.n(columnInfo.numberIndex, realmObjectSource.realmGet$number());
        builder.h(columnInfo.ticketIdIndex, realmObjectSource.realmGet$ticketId());
        builder.h(columnInfo.category1IdIndex, realmObjectSource.realmGet$category1Id());
        builder.h(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.n(columnInfo.physicalItemIdIndex, realmObjectSource.realmGet$physicalItemId());
        builder.i(columnInfo.requestDateIndex, realmObjectSource.realmGet$requestDate());
        builder.i(columnInfo.returnDateIndex, realmObjectSource.realmGet$returnDate());
        builder.i(columnInfo.expiredDateIndex, realmObjectSource.realmGet$expiredDate());
        builder.i(columnInfo.usedDateIndex, realmObjectSource.realmGet$usedDate());
        builder.a(columnInfo.usedIndex, realmObjectSource.realmGet$used());
        builder.a(columnInfo.activeIndex, realmObjectSource.realmGet$active());
        builder.p();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy is reported without touching its fields, since every getter reads from
        // the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BarcodeAllocation = proxy[");
        stringBuilder.append("{number:");
        // Null strings print as the text null.
        stringBuilder.append(realmGet$number() != null ? realmGet$number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketId:");
        stringBuilder.append(realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category1Id:");
        stringBuilder.append(realmGet$category1Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{physicalItemId:");
        stringBuilder.append(realmGet$physicalItemId() != null ? realmGet$physicalItemId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestDate:");
        stringBuilder.append(realmGet$requestDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{returnDate:");
        stringBuilder.append(realmGet$returnDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expiredDate:");
        stringBuilder.append(realmGet$expiredDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usedDate:");
        stringBuilder.append(realmGet$usedDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{used:");
        stringBuilder.append(realmGet$used());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * The hash uses the realm path, table name and row key. equals also compares these, so proxies
     * that are equal always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row key is folded into 32 bits; for example a row key of 1L << 32 folds to 1,
        // the same as row key 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; an unmanaged BarcodeAllocation never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        BarcodeAllocationRealmProxy aBarcodeAllocation = (BarcodeAllocationRealmProxy)o;

        BaseRealm otherRealm = aBarcodeAllocation.proxyState.f();
        BaseRealm thisRealm = proxyState.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Realms that differ in y(), or whose version IDs differ, make the proxies unequal, even
        // for the same row.
        if (thisRealm.y() != otherRealm.y()) return false;
        if (!thisRealm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName1 = proxyState.g().j().u();
        String tableName2 = aBarcodeAllocation.proxyState.g().j().u();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // The final test is the row key, so two proxies of one row in the same realm and version
        // are equal.
        if (proxyState.g().H0() != aBarcodeAllocation.proxyState.g().H0()) return false;

        return true;
    }
}
