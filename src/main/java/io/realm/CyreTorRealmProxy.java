/*
 * Maps the AssetEntity model onto a Realm schema named "CyreTor" with eleven columns. It gives
 * managed accessors plus static helpers that build, copy, insert and detach rows.
 * CyreTorColumnInfo holds one column index per schema field. A proxy made by newProxyInstance
 * takes its column info and ProxyState in Y5 from the context returned by BaseRealm.D.get(). Each
 * accessor reads or writes its column through that ProxyState. The static insert helpers write
 * straight through Table native setters and record each written object's row index in a
 * caller-supplied cache map.
 */
package io.realm;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.db.AssetEntity;

/**
 * Several accessor names differ from their column names: getLabel uses siteId2, getDescription
 * uses siteId1, getLocation uses localAssetId and isActive uses isSelected.
 */
public class CyreTorRealmProxy extends AssetEntity
        implements RealmObjectProxy, CyreTorRealmProxyInterface {

    /**
     * Built once at class initialisation and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = buildSchemaInfo();
    /**
     * Stays null until Y5 runs, and every accessor dereferences it, so Y5 must run before any
     * getter or setter.
     */
    private CyreTorColumnInfo columnInfo;
    /**
     * Also null until Y5; Y5 uses that null as its only marker for whether setup has already
     * happened.
     */
    private ProxyState<AssetEntity> proxyState;

    /**
     * Package-private; newProxyInstance is the only caller shown, and it prepares the context
     * before calling this.
     */
    CyreTorRealmProxy() {
        proxyState.p();
    }

    /**
     * Runs at most once per proxy: a non-null proxyState returns at once. Otherwise it casts
     * context.c() to CyreTorColumnInfo, so the context must carry column info of exactly this type
     * or a ClassCastException follows. It then wraps this proxy in a new ProxyState and passes it
     * four more context values.
     */
    @Override
    public void Y5() {
        if (this.proxyState != null) {
            return;
        }

        // The same context object that newProxyInstance filled just before construction, which is
        // why the two must run on the same call path.
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (CyreTorColumnInfo)context.c();
        this.proxyState = new ProxyState<AssetEntity>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Every getter calls proxyState.f().h() before the read. The long from l0 is cast to int,
     * which keeps only the low 32 bits; a stored 4294967301 (2^32 + 5) would read back as 5.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$assetId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.assetIdIndex);
    }

    /**
     * When proxyState.i() is true, the write goes through the row's table j() using the row key
     * H0() and a trailing true, and it is silently dropped when proxyState.d() is false. Otherwise
     * it runs proxyState.f().h() and writes directly on the row.
     */
    @Override
    public void realmSet$assetId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // H0() is the same value that insert returns as the row index for an object already in
            // this realm.
            proxyState.g().j().P(columnInfo.assetIdIndex, proxyState.g().H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.assetIdIndex, value);
        }
    }

    @Override
    public String realmGet$partId() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.partIdIndex);
    }

    @Override
    public void realmSet$partId(String value) {
        // String setters branch on null in both paths: Q or B stores a null, and R or e stores the
        // text. This matches the schema, where string columns pass false as the last builder
        // argument.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                // A null value cannot go through R, so a separate call stores the null.
                row.j().Q(columnInfo.partIdIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.partIdIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                // Non-deferred path: null is written with B rather than e.
                proxyState.g().B(columnInfo.partIdIndex);
            } else {
                proxyState.g().e(columnInfo.partIdIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$ticketId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.ticketIdIndex);
    }

    @Override
    public void realmSet$ticketId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().j().P(columnInfo.ticketIdIndex, proxyState.g().H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.ticketIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$formId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.formIdIndex);
    }

    @Override
    public void realmSet$formId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().j().P(columnInfo.formIdIndex, proxyState.g().H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.formIdIndex, value);
        }
    }

    @Override
    public String realmGet$physicalGroupId() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.physicalGroupIdIndex);
    }

    @Override
    public void realmSet$physicalGroupId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.physicalGroupIdIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.physicalGroupIdIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.physicalGroupIdIndex);
            } else {
                proxyState.g().e(columnInfo.physicalGroupIdIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$order() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.orderIndex);
    }

    @Override
    public void realmSet$order(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().j().P(columnInfo.orderIndex, proxyState.g().H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.orderIndex, value);
        }
    }

    @Override
    public String realmGet$tag() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.tagIndex);
    }

    @Override
    public void realmSet$tag(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.tagIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.tagIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.tagIndex);
            } else {
                proxyState.g().e(columnInfo.tagIndex, value);
            }
        }
    }

    @Override
    public String getLabel() {
        proxyState.f().h();
        // siteId2Index is resolved by the schema name "siteId2" in CyreTorColumnInfo.
        return proxyState.g().B0(columnInfo.siteId2Index);
    }

    @Override
    public void setLabel(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.siteId2Index, row.H0(), true);
            } else {
                row.j().R(columnInfo.siteId2Index, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.siteId2Index);
            } else {
                proxyState.g().e(columnInfo.siteId2Index, value);
            }
        }
    }

    @Override
    public String getDescription() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.siteId1Index);
    }

    @Override
    public void setDescription(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.siteId1Index, row.H0(), true);
            } else {
                row.j().R(columnInfo.siteId1Index, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.siteId1Index);
            } else {
                proxyState.g().e(columnInfo.siteId1Index, value);
            }
        }
    }

    @Override
    public String getLocation() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.localAssetIdIndex);
    }

    @Override
    public void setLocation(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.localAssetIdIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.localAssetIdIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.localAssetIdIndex);
            } else {
                proxyState.g().e(columnInfo.localAssetIdIndex, value);
            }
        }
    }

    @Override
    public boolean isActive() {
        proxyState.f().h();
        // The boolean column is non-nullable, so a value is always returned.
        return proxyState.g().j0(columnInfo.isSelectedIndex);
    }

    @Override
    public void setActive(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().j().K(columnInfo.isSelectedIndex, proxyState.g().H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.isSelectedIndex, value);
        }
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * Integer and boolean columns pass true as the last argument and string columns pass false.
     * createOrUpdateUsingJsonObject mirrors this split by rejecting JSON null only for the integer
     * and boolean keys.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        // The 11 here must stay equal to the number of builder.c calls below and to super(11) in
        // CyreTorColumnInfo. Adding a column means changing all three together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CyreTor", false, 11, 0);
        builder.c("", "assetId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "localAssetId", RealmFieldType.STRING, false, false, false);
        builder.c("", "partId", RealmFieldType.STRING, false, false, false);
        builder.c("", "ticketId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "formId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "physicalGroupId", RealmFieldType.STRING, false, false, false);
        builder.c("", "siteId1", RealmFieldType.STRING, false, false, false);
        builder.c("", "siteId2", RealmFieldType.STRING, false, false, false);
        builder.c("", "tag", RealmFieldType.STRING, false, false, false);
        builder.c("", "order", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "isSelected", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    /**
     * Returns the instance cached in SCHEMA_INFO, so repeated calls give the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Each call builds a fresh CyreTorColumnInfo from the given schema.
     */
    public static CyreTorColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CyreTorColumnInfo(schemaInfo);
    }

    /**
     * Creates the object first with realm.t0, then applies only the keys present in json, so
     * absent keys leave the new row as created. Example: {"assetId":5,"tag":null} sets assetId to
     * 5 and tag to null and touches nothing else, while {"order":null} throws
     * IllegalArgumentException. getInt and getBoolean throw JSONException when a value cannot be
     * converted.
     */
    public static AssetEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        AssetEntity obj = realm.t0(AssetEntity.class, true, Collections.emptyList());

        if (json.has("assetId")) {
            if (json.isNull("assetId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'assetId' to null.");
            } else {
                obj.realmSet$assetId(json.getInt("assetId"));
            }
        }
        // JSON keys use the schema names, so "localAssetId" goes through setLocation.
        if (json.has("localAssetId")) {
            if (json.isNull("localAssetId")) {
                obj.setLocation(null);
            } else {
                obj.setLocation(json.getString("localAssetId"));
            }
        }
        if (json.has("partId")) {
            if (json.isNull("partId")) {
                obj.realmSet$partId(null);
            } else {
                obj.realmSet$partId(json.getString("partId"));
            }
        }
        if (json.has("ticketId")) {
            if (json.isNull("ticketId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketId' to null.");
            } else {
                obj.realmSet$ticketId(json.getInt("ticketId"));
            }
        }
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'formId' to null.");
            } else {
                obj.realmSet$formId(json.getInt("formId"));
            }
        }
        if (json.has("physicalGroupId")) {
            if (json.isNull("physicalGroupId")) {
                obj.realmSet$physicalGroupId(null);
            } else {
                obj.realmSet$physicalGroupId(json.getString("physicalGroupId"));
            }
        }
        // "siteId1" goes through setDescription.
        if (json.has("siteId1")) {
            if (json.isNull("siteId1")) {
                obj.setDescription(null);
            } else {
                obj.setDescription(json.getString("siteId1"));
            }
        }
        // "siteId2" goes through setLabel.
        if (json.has("siteId2")) {
            if (json.isNull("siteId2")) {
                obj.setLabel(null);
            } else {
                obj.setLabel(json.getString("siteId2"));
            }
        }
        if (json.has("tag")) {
            if (json.isNull("tag")) {
                obj.realmSet$tag(null);
            } else {
                obj.realmSet$tag(json.getString("tag"));
            }
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                obj.realmSet$order(json.getInt("order"));
            }
        }
        // "isSelected" goes through setActive and must be a JSON boolean or a value getBoolean
        // accepts.
        if (json.has("isSelected")) {
            if (json.isNull("isSelected")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSelected' to null.");
            } else {
                obj.setActive(json.getBoolean("isSelected"));
            }
        }
        return obj;
    }

    /**
     * An unfrozen proxy with a non-null realm is checked first. A realm whose c field differs from
     * this realm's c throws, and a realm with the same path returns the object itself without
     * copying. Everything else is looked up in cache and otherwise handed to create.
     */
    public static AssetEntity copyOrUpdate(Realm realm, CyreTorColumnInfo columnInfo, AssetEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            if (!RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null) {
                    BaseRealm otherRealm = proxy.l3().f();
                    // Compared by reference, before the path check, so a mismatch throws even when
                    // the paths would match.
                    if (otherRealm.c != realm.c) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                    }
                    // Same path counts as already stored here, and the caller gets the identical
                    // instance back.
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache is keyed by the source object, so an object met twice in one copy pass yields
        // one copy.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (AssetEntity) realmObject;
        } else {
            return create(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Repeats the cache check, because create can be called directly. It reads each of the eleven
     * values through the accessors, hands them to an OsObjectBuilder for the table from realm.R0,
     * and wraps the row from builder.o() in a new proxy.
     */
    public static AssetEntity create(Realm realm, CyreTorColumnInfo columnInfo, AssetEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (AssetEntity) cachedProxy;
        }

        final Table table = realm.R0(AssetEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.assetIdIndex, newObject.realmGet$assetId());
        // String values may be null; builder.n receives them unchanged.
        builder.n(columnInfo.partIdIndex, newObject.realmGet$partId());
        builder.h(columnInfo.ticketIdIndex, newObject.realmGet$ticketId());
        builder.h(columnInfo.formIdIndex, newObject.realmGet$formId());
        builder.n(columnInfo.physicalGroupIdIndex, newObject.realmGet$physicalGroupId());
        builder.h(columnInfo.orderIndex, newObject.realmGet$order());
        builder.n(columnInfo.tagIndex, newObject.realmGet$tag());
        builder.n(columnInfo.siteId2Index, newObject.getLabel());
        builder.n(columnInfo.siteId1Index, newObject.getDescription());
        builder.n(columnInfo.localAssetIdIndex, newObject.getLocation());
        // The boolean goes through a, while ints go through h and strings through n.
        builder.a(columnInfo.isSelectedIndex, newObject.isActive());

        // newProxyInstance needs the realm and the row together to set up the proxy's context.
        CyreTorRealmProxy realmObjectCopy = newProxyInstance(realm, builder.o());
        // Cached only after the row exists, keyed by the source so later lookups return this
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * An unfrozen proxy whose realm has the same path gets its existing row index returned, and
     * nothing is written. Otherwise a new row is created and filled. Null strings are skipped
     * here, leaving that column as OsObject.createRow made it.
     */
    public static long insert(Realm realm, AssetEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                // No cache entry is made on this early return; only a new row is recorded.
                return proxy.l3().g().H0();
            }
        }
        // Column info comes from realm.v().i and must be a CyreTorColumnInfo, or the cast fails
        // before any row is made.
        Table table = realm.R0(AssetEntity.class);
        long tableNativePtr = table.getNativePtr();
        CyreTorColumnInfo columnInfo = (CyreTorColumnInfo) realm.v().i(AssetEntity.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before the column writes, so the map already holds the row if a later write
        // throws.
        cache.put(object, rowIndex);
        // The int is widened to long for nativeSetLong; the trailing false is passed to every
        // native setter in this file.
        Table.nativeSetLong(tableNativePtr, columnInfo.assetIdIndex, rowIndex, object.realmGet$assetId(), false);
        String realmGet$partId = object.realmGet$partId();
        // No write for null, unlike insertOrUpdate, which stores null explicitly.
        if (realmGet$partId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partIdIndex, rowIndex, realmGet$partId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.formIdIndex, rowIndex, object.realmGet$formId(), false);
        String realmGet$physicalGroupId = object.realmGet$physicalGroupId();
        if (realmGet$physicalGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.physicalGroupIdIndex, rowIndex, realmGet$physicalGroupId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
        String realmGet$tag = object.realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagIndex, rowIndex, realmGet$tag, false);
        }
        String realmGet$label = object.getLabel();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteId2Index, rowIndex, realmGet$label, false);
        }
        String realmGet$description = object.getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteId1Index, rowIndex, realmGet$description, false);
        }
        String realmGet$location = object.getLocation();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localAssetIdIndex, rowIndex, realmGet$location, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex, object.isActive(), false);
        return rowIndex;
    }

    /**
     * The table, its native pointer and the column info are resolved once for the whole batch.
     * Objects already in cache are skipped, so iterating [a, b, a] with an empty cache creates
     * rows for a and b only, and the second a adds nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(AssetEntity.class);
        long tableNativePtr = table.getNativePtr();
        CyreTorColumnInfo columnInfo = (CyreTorColumnInfo) realm.v().i(AssetEntity.class);
        AssetEntity object = null;
        while (objects.hasNext()) {
            object = (AssetEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A same-path proxy is recorded with its existing row index and skipped, so a
                    // later duplicate hits the containsKey check.
                    if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.l3().g().H0());
                        continue;
                    }
                }
                // Each new row is cached right after creation and before its columns are filled.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.assetIdIndex, rowIndex, object.realmGet$assetId(), false);
                String realmGet$partId = object.realmGet$partId();
                // Null strings are left unwritten, as in the single-object insert.
                if (realmGet$partId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.partIdIndex, rowIndex, realmGet$partId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.formIdIndex, rowIndex, object.realmGet$formId(), false);
                String realmGet$physicalGroupId = object.realmGet$physicalGroupId();
                if (realmGet$physicalGroupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.physicalGroupIdIndex, rowIndex, realmGet$physicalGroupId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
                String realmGet$tag = object.realmGet$tag();
                if (realmGet$tag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagIndex, rowIndex, realmGet$tag, false);
                }
                String realmGet$label = object.getLabel();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.siteId2Index, rowIndex, realmGet$label, false);
                }
                String realmGet$description = object.getDescription();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.siteId1Index, rowIndex, realmGet$description, false);
                }
                String realmGet$location = object.getLocation();
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localAssetIdIndex, rowIndex, realmGet$location, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex, object.isActive(), false);
            }
        }
    }

    /**
     * Same early return and row creation as insert, but every string column is written, with
     * nativeSetNull for null values, so no column is left as createRow made it.
     */
    public static long insertOrUpdate(Realm realm, AssetEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(AssetEntity.class);
        long tableNativePtr = table.getNativePtr();
        CyreTorColumnInfo columnInfo = (CyreTorColumnInfo) realm.v().i(AssetEntity.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before writes, as in insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.assetIdIndex, rowIndex, object.realmGet$assetId(), false);
        String realmGet$partId = object.realmGet$partId();
        if (realmGet$partId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partIdIndex, rowIndex, realmGet$partId, false);
        } else {
            // An explicit null keeps this branch symmetric with the non-null write.
            Table.nativeSetNull(tableNativePtr, columnInfo.partIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.formIdIndex, rowIndex, object.realmGet$formId(), false);
        String realmGet$physicalGroupId = object.realmGet$physicalGroupId();
        if (realmGet$physicalGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.physicalGroupIdIndex, rowIndex, realmGet$physicalGroupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.physicalGroupIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
        String realmGet$tag = object.realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagIndex, rowIndex, realmGet$tag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagIndex, rowIndex, false);
        }
        String realmGet$label = object.getLabel();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteId2Index, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.siteId2Index, rowIndex, false);
        }
        String realmGet$description = object.getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteId1Index, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.siteId1Index, rowIndex, false);
        }
        String realmGet$location = object.getLocation();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localAssetIdIndex, rowIndex, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localAssetIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex, object.isActive(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: one table and column lookup, objects already in cache skipped,
     * same-path proxies recorded with their existing row index, and all string columns written
     * with null where the value is null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(AssetEntity.class);
        long tableNativePtr = table.getNativePtr();
        CyreTorColumnInfo columnInfo = (CyreTorColumnInfo) realm.v().i(AssetEntity.class);
        AssetEntity object = null;
        while (objects.hasNext()) {
            object = (AssetEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // getPath() is compared with equals, so two realms on the same file path match
                    // even as different instances.
                    if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.l3().g().H0());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.assetIdIndex, rowIndex, object.realmGet$assetId(), false);
                String realmGet$partId = object.realmGet$partId();
                if (realmGet$partId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.partIdIndex, rowIndex, realmGet$partId, false);
                } else {
                    // Null strings become explicit nulls here, whereas the batch insert leaves
                    // them unwritten.
                    Table.nativeSetNull(tableNativePtr, columnInfo.partIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.formIdIndex, rowIndex, object.realmGet$formId(), false);
                String realmGet$physicalGroupId = object.realmGet$physicalGroupId();
                if (realmGet$physicalGroupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.physicalGroupIdIndex, rowIndex, realmGet$physicalGroupId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.physicalGroupIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
                String realmGet$tag = object.realmGet$tag();
                if (realmGet$tag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagIndex, rowIndex, realmGet$tag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tagIndex, rowIndex, false);
                }
                String realmGet$label = object.getLabel();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.siteId2Index, rowIndex, realmGet$label, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.siteId2Index, rowIndex, false);
                }
                String realmGet$description = object.getDescription();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.siteId1Index, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.siteId1Index, rowIndex, false);
                }
                String realmGet$location = object.getLocation();
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localAssetIdIndex, rowIndex, realmGet$location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.localAssetIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex, object.isActive(), false);
            }
        }
    }

    /**
     * Order matters: the context from BaseRealm.D.get() receives the realm, the row, the
     * AssetEntity column info, false and an empty list through g() before the constructor runs. Y5
     * later reads its values from BaseRealm.D.get() too. a() is called only after the proxy
     * exists.
     */
    static CyreTorRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(AssetEntity.class), false, Collections.<String> emptyList());
        CyreTorRealmProxy obj = new CyreTorRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns null past maxDepth or for a null input. The cache records, per managed object, the
     * unmanaged copy and the depth in its a field. A copy cached at a depth no deeper than
     * currentDepth is returned untouched, and one cached deeper is refilled and moved up. Example:
     * cached at 2 and asked at 1 gives the same instance refilled with a set to 1, while asked at
     * 3 it is returned as is.
     */
    public static AssetEntity createDetachedCopy(AssetEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AssetEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AssetEntity();
            // Cached before its fields are filled, so a repeated lookup during the fill would find
            // this entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (AssetEntity) cachedObject.b;
            } else {
                unmanagedObject = (AssetEntity) cachedObject.b;
                // Lowering the depth lets a later, deeper visit return early instead of copying
                // again.
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        // All eleven values are copied through the accessors; the source must be a
        // RealmObjectProxy, or the cast in the line above fails.
        unmanagedObject.realmSet$assetId(realmObject.realmGet$assetId());
        unmanagedObject.realmSet$partId(realmObject.realmGet$partId());
        unmanagedObject.realmSet$ticketId(realmObject.realmGet$ticketId());
        unmanagedObject.realmSet$formId(realmObject.realmGet$formId());
        unmanagedObject.realmSet$physicalGroupId(realmObject.realmGet$physicalGroupId());
        unmanagedObject.realmSet$order(realmObject.realmGet$order());
        unmanagedObject.realmSet$tag(realmObject.realmGet$tag());
        unmanagedObject.setLabel(realmObject.getLabel());
        unmanagedObject.setDescription(realmObject.getDescription());
        unmanagedObject.setLocation(realmObject.getLocation());
        unmanagedObject.setActive(realmObject.isActive());
        return unmanagedObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CyreTorRealmProxy aCyreTor = (CyreTorRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = ((CyreTorRealmProxy)o).proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // A null path equals only a null path.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        // Proxies that share a row but come from realms on different versions compare unequal.
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aCyreTor.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after the realm and table checks, since row keys repeat across tables.
        if (proxyState.g().H0() != aCyreTor.proxyState.g().H0())
            return false;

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
        // Folds the high 32 bits into the low ones before the int cast; a rowIndex of 5
        // contributes 5, and 2^32 + 5 contributes 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CyreTor = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("assetId:");
        stringBuilder.append(realmGet$assetId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("localAssetId:");
        // Non-null strings call their getter twice, once for the test and once for the text.
        stringBuilder.append(getLocation() != null ? getLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("partId:");
        stringBuilder.append(realmGet$partId() != null ? realmGet$partId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ticketId:");
        stringBuilder.append(realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("formId:");
        stringBuilder.append(realmGet$formId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("physicalGroupId:");
        stringBuilder.append(realmGet$physicalGroupId() != null ? realmGet$physicalGroupId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("siteId1:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("siteId2:");
        stringBuilder.append(getLabel() != null ? getLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("tag:");
        stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isSelected:");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * One index per schema field, named after the schema column and not the accessor, so getLabel
     * uses siteId2Index.
     */
    static final class CyreTorColumnInfo extends ColumnInfo {
        long assetIdIndex;
        long partIdIndex;
        long ticketIdIndex;
        long formIdIndex;
        long physicalGroupIdIndex;
        long orderIndex;
        long tagIndex;
        long siteId2Index;
        long siteId1Index;
        long localAssetIdIndex;
        long isSelectedIndex;

        CyreTorColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 must match the number of index fields resolved below.
            super(11);
            // Looks up the object schema by the same "CyreTor" name used in buildSchemaInfo; the
            // name must stay in sync.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CyreTor");
            this.assetIdIndex = b("assetId", "assetId", objectSchemaInfo);
            this.partIdIndex = b("partId", "partId", objectSchemaInfo);
            this.ticketIdIndex = b("ticketId", "ticketId", objectSchemaInfo);
            this.formIdIndex = b("formId", "formId", objectSchemaInfo);
            this.physicalGroupIdIndex = b("physicalGroupId", "physicalGroupId", objectSchemaInfo);
            this.orderIndex = b("order", "order", objectSchemaInfo);
            this.tagIndex = b("tag", "tag", objectSchemaInfo);
            this.siteId2Index = b("siteId2", "siteId2", objectSchemaInfo);
            this.siteId1Index = b("siteId1", "siteId1", objectSchemaInfo);
            this.localAssetIdIndex = b("localAssetId", "localAssetId", objectSchemaInfo);
            this.isSelectedIndex = b("isSelected", "isSelected", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final CyreTorColumnInfo src1 = (CyreTorColumnInfo) src;
            final CyreTorColumnInfo dst1 = (CyreTorColumnInfo) dst;
            dst1.assetIdIndex = src1.assetIdIndex;
            dst1.partIdIndex = src1.partIdIndex;
            dst1.ticketIdIndex = src1.ticketIdIndex;
            dst1.formIdIndex = src1.formIdIndex;
            dst1.physicalGroupIdIndex = src1.physicalGroupIdIndex;
            dst1.orderIndex = src1.orderIndex;
            dst1.tagIndex = src1.tagIndex;
            dst1.siteId2Index = src1.siteId2Index;
            dst1.siteId1Index = src1.siteId1Index;
            dst1.localAssetIdIndex = src1.localAssetIdIndex;
            dst1.isSelectedIndex = src1.isSelectedIndex;
        }
    }
}
