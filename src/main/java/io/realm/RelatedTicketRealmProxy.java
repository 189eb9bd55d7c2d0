package io.realm;

import id.mit.ineom.m.android.db.SelectedAssetItem;
import id.mit.ineom.m.android.model.RelatedTicket;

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

@SuppressWarnings("all")
public class RelatedTicketRealmProxy extends RelatedTicket
    implements RealmObjectProxy, RelatedTicketRealmProxyInterface {

    /**
     * Column keys for the eight RelatedTicket columns, looked up by name in the schema. The 8
     * passed to super must match the fields looked up here, the copies in c, and the columns
     * declared in Y7.
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;

        a_2(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RelatedTicket");
            this.e = b("ticketId", "ticketId", objectSchemaInfo);
            this.f = b("ticketStatus", "ticketStatus", objectSchemaInfo);
            this.g = b("ticketNumber", "ticketNumber", objectSchemaInfo);
            this.h = b("ticketSubType", "ticketSubType", objectSchemaInfo);
            this.i = b("ticketStatusId", "ticketStatusId", objectSchemaInfo);
            this.j = b("ticketSubtypeName", "ticketSubtypeName", objectSchemaInfo);
            this.k = b("assignee", "assignee", objectSchemaInfo);
            this.l = b("selectedAssetItems", "selectedAssetItems", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
        }
    }

    /**
     * Built once when the class loads; a8 returns this same instance.
     */
    private static final OsObjectSchemaInfo w = Y7();

    private a_2 b;
    private ProxyState<RelatedTicket> c;
    private RealmList<SelectedAssetItem> v;

    RelatedTicketRealmProxy() {
        c.p();
    }

    @Override
    public void Y5() {
        // Runs once per proxy; later calls keep the first state.
        if (this.c != null) {
            return;
        }

        // Realm, row and column info come from the shared context that f8 fills just before
        // constructing this proxy; context.c() must be the a_2 for RelatedTicket or the cast
        // fails.
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.b = (a_2) context.c();
        this.c = new ProxyState<RelatedTicket>(this);
        c.r(context.e());
        c.s(context.f());
        c.o(context.b());
        c.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$ticketId() {
        c.f().h();
        // The column holds a long and the cast keeps only the low 32 bits, so a stored 2147483648
        // reads back as -2147483648.
        return (int) c.g().l0(b.e);
    }

    @Override
    public void realmSet$ticketId(int value) {
        // Two write paths, used by every setter: when c.i() holds, the value goes through the
        // row's table with the final flag true and is dropped if c.d() is false; otherwise
        // c.f().h() runs first and the row is written directly.
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.e, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.e, value);
        }
    }

    @Override
    public String realmGet$ticketStatus() {
        c.f().h();
        return c.g().B0(b.f);
    }

    @Override
    public void realmSet$ticketStatus(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            // String columns are nullable, so null is stored through its own call rather than
            // passed as a value.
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
    public String realmGet$ticketNumber() {
        c.f().h();
        return c.g().B0(b.g);
    }

    @Override
    public void realmSet$ticketNumber(String value) {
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
    @SuppressWarnings("cast")
    public int realmGet$ticketSubType() {
        c.f().h();
        // Same 32-bit narrowing as ticketId.
        return (int) c.g().l0(b.h);
    }

    @Override
    public void realmSet$ticketSubType(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.h, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$ticketStatusId() {
        c.f().h();
        return (int) c.g().l0(b.i);
    }

    @Override
    public void realmSet$ticketStatusId(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.i, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.i, value);
        }
    }

    @Override
    public String realmGet$ticketSubtypeName() {
        c.f().h();
        return c.g().B0(b.j);
    }

    @Override
    public void realmSet$ticketSubtypeName(String value) {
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
    public String realmGet$assignee() {
        c.f().h();
        return c.g().B0(b.k);
    }

    @Override
    public void realmSet$assignee(String value) {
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
    public RealmList<SelectedAssetItem> realmGet$selectedAssetItems() {
        c.f().h();
        // use the cached value if available
        if (v != null) {
            return v;
        } else {
            // Built once per proxy over the row's list column; later calls return this same
            // instance, so changes made through it are seen by every caller.
            OsList osList = c.g().m0(b.l);
            v = new RealmList<SelectedAssetItem>(SelectedAssetItem.class, osList, c.f());
            return v;
        }
    }

    @Override
    public void realmSet$selectedAssetItems(@SuppressWarnings("rawtypes") RealmList value) {
        if (c.i()) {
            // Nothing is written when c.d() is false or when c.e() names this field.
            if (!c.d() || c.e().contains("selectedAssetItems")) {
                return;
            }
            // Items not yet managed are passed through realm.W before linking, since only a proxy
            // can give a row key below; nulls and managed items are kept as they are. A new list
            // is built, so the caller's list is left unchanged.
            if (value != null && !value.F1()) {
                Realm realm = (Realm) c.f();
                RealmList<SelectedAssetItem> original = value;
                value = new RealmList<SelectedAssetItem>();
                for (SelectedAssetItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }

        c.f().h();
        OsList osList = c.g().m0(b.l);
        int objects = (value == null) ? 0 : value.size();

        // When the new list has as many entries as the stored one, entries are overwritten by
        // index instead of clearing and re-adding. For example, 3 items replacing 3 give three
        // in-place sets, while 2 items replacing 3 clear the list and append two.
        if (value != null && value.size() == osList.d0()) {
            for (int i = 0; i < objects; i++) {
                SelectedAssetItem linkedObject = (SelectedAssetItem) value.get(i);
                // The row key comes from the item's own proxy state, so every entry must be a
                // managed proxy by this point.
                c.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        } else {
            // A null value still clears the stored list before returning, so null and an empty
            // list end the same way.
            osList.N();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                SelectedAssetItem linkedObject = (SelectedAssetItem) value.get(i);
                c.c(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        }
    }

    private static OsObjectSchemaInfo Y7() {
        // Declares 8 columns, matching super(8) in a_2. The last flag is true only for the int
        // columns, which Z7 refuses to set from a JSON null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RelatedTicket", false, 8, 0);
        builder.c("", "ticketId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "ticketStatus", RealmFieldType.STRING, false, false, false);
        builder.c("", "ticketNumber", RealmFieldType.STRING, false, false, false);
        builder.c("", "ticketSubType", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "ticketStatusId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "ticketSubtypeName", RealmFieldType.STRING, false, false, false);
        builder.c("", "assignee", RealmFieldType.STRING, false, false, false);
        // A list of links to rows of the SelectedAssetItem schema.
        builder.b("", "selectedAssetItems", RealmFieldType.LIST, "SelectedAssetItem");
        return builder.d();
    }

    public static OsObjectSchemaInfo a8() {
        return w;
    }

    public static a_2 W7(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Builds a new RelatedTicket from JSON. Absent keys leave values as created; a JSON null on an
     * int key throws IllegalArgumentException, on a string key stores null. update is only passed
     * on to the nested item import.
     */
    public static RelatedTicket Z7(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // The list is named in excludeFields only when the JSON carries it; it is then filled
        // below.
        if (json.has("selectedAssetItems")) {
            excludeFields.add("selectedAssetItems");
        }
        RelatedTicket obj = realm.t0(RelatedTicket.class, true, excludeFields);

        if (json.has("ticketId")) {
            if (json.isNull("ticketId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketId' to null.");
            } else {
                obj.realmSet$ticketId(json.getInt("ticketId"));
            }
        }
        if (json.has("ticketStatus")) {
            if (json.isNull("ticketStatus")) {
                obj.realmSet$ticketStatus(null);
            } else {
                obj.realmSet$ticketStatus(json.getString("ticketStatus"));
            }
        }
        if (json.has("ticketNumber")) {
            if (json.isNull("ticketNumber")) {
                obj.realmSet$ticketNumber(null);
            } else {
                obj.realmSet$ticketNumber(json.getString("ticketNumber"));
            }
        }
        if (json.has("ticketSubType")) {
            if (json.isNull("ticketSubType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketSubType' to null.");
            } else {
                obj.realmSet$ticketSubType(json.getInt("ticketSubType"));
            }
        }
        if (json.has("ticketStatusId")) {
            if (json.isNull("ticketStatusId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketStatusId' to null.");
            } else {
                obj.realmSet$ticketStatusId(json.getInt("ticketStatusId"));
            }
        }
        if (json.has("ticketSubtypeName")) {
            if (json.isNull("ticketSubtypeName")) {
                obj.realmSet$ticketSubtypeName(null);
            } else {
                obj.realmSet$ticketSubtypeName(json.getString("ticketSubtypeName"));
            }
        }
        if (json.has("assignee")) {
            if (json.isNull("assignee")) {
                obj.realmSet$assignee(null);
            } else {
                obj.realmSet$assignee(json.getString("assignee"));
            }
        }
        if (json.has("selectedAssetItems")) {
            if (json.isNull("selectedAssetItems")) {
                // A JSON null for the list goes through the setter, which clears the stored list.
                obj.realmSet$selectedAssetItems(null);
            } else {
                // Clearing first makes the JSON array replace the list rather than append to it.
                // getJSONArray and getJSONObject throw JSONException if the value or an element
                // has the wrong type.
                obj.realmGet$selectedAssetItems().clear();
                JSONArray array = json.getJSONArray("selectedAssetItems");
                for (int i = 0; i < array.length(); i++) {
                    SelectedAssetItem item = SelectedAssetItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$selectedAssetItems().add(item);
                }
            }
        }
        return obj;
    }

    public static RelatedTicket V7(Realm realm, a_2 columnInfo,
        RelatedTicket object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // An object already held by a realm on the same path is returned as is; frozen objects are
        // always copied. Realms whose c differs throw before any copy is made.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null) {
                BaseRealm realm1 = proxy.l3().f();
                if (realm1.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (realm1.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // An object already copied in this pass returns its earlier copy, so shared or cyclic
        // references map to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RelatedTicket) cachedRealmObject;
        } else {
            return U7(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies scalar fields through the builder, creates the row, then links items, copying each
     * item not yet in cache via SelectedAssetItemRealmProxy.V7. A null source list leaves the copy's list as created.
     */
    public static RelatedTicket U7(Realm realm, a_2 columnInfo,
        RelatedTicket newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RelatedTicket) cachedRealmObject;
        }

        Table table = realm.R0(RelatedTicket.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h(columnInfo.e, newObject.realmGet$ticketId());
        builder.n(columnInfo.f, newObject.realmGet$ticketStatus());
        builder.n(columnInfo.g, newObject.realmGet$ticketNumber());
        builder.h(columnInfo.h, newObject.realmGet$ticketSubType());
        builder.h(columnInfo.i, newObject.realmGet$ticketStatusId());
        builder.n(columnInfo.j, newObject.realmGet$ticketSubtypeName());
        builder.n(columnInfo.k, newObject.realmGet$assignee());

        // Create the underlying object and cache it before setting any object/objectlist references
        RelatedTicketRealmProxy realmObjectCopy = f8(realm, builder.o());
        // Must stay before the item loop: an item graph that leads back to newObject then finds
        // this copy instead of copying it again without end.
        cache.put(newObject, realmObjectCopy);

        // Finally set cached object references
        RealmList<SelectedAssetItem> selectedAssetItemsList = newObject.realmGet$selectedAssetItems();
        if (selectedAssetItemsList != null) {
            RealmList<SelectedAssetItem> selectedAssetItemsRealmList = realmObjectCopy.realmGet$selectedAssetItems();
            // The copy's list is cleared first so it ends up holding only the source items.
            selectedAssetItemsRealmList.clear();
            for (int i = 0; i < selectedAssetItemsList.size(); i++) {
                SelectedAssetItem selectedAssetItemsItem = selectedAssetItemsList.get(i);
                SelectedAssetItem cachedselectedAssetItems = (SelectedAssetItem) cache.get(selectedAssetItemsItem);
                if (cachedselectedAssetItems != null) {
                    selectedAssetItemsRealmList.add(cachedselectedAssetItems);
                } else {
                    selectedAssetItemsRealmList.add(SelectedAssetItemRealmProxy.copyOrUpdate(realm, (SelectedAssetItemRealmProxy.a_2) realm.v().i(SelectedAssetItem.class), selectedAssetItemsItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Inserts object as a new row and returns its row key, or returns the existing key when object
     * is held by a realm on this path and is not frozen. The cache is not checked for object
     * itself, so a second call for the same object adds another row; c8 checks it first.
     */
    public static long b8(Realm realm, RelatedTicket object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(RelatedTicket.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(RelatedTicket.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before the list is written so items that refer back reuse this row key.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$ticketId(), false);
        String realmGet$ticketStatus = object.realmGet$ticketStatus();
        // Null strings are skipped, not written; d8 writes them as null explicitly.
        if (realmGet$ticketStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$ticketStatus, false);
        }
        String realmGet$ticketNumber = object.realmGet$ticketNumber();
        if (realmGet$ticketNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$ticketNumber, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$ticketSubType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$ticketStatusId(), false);
        String realmGet$ticketSubtypeName = object.realmGet$ticketSubtypeName();
        if (realmGet$ticketSubtypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$ticketSubtypeName, false);
        }
        String realmGet$assignee = object.realmGet$assignee();
        if (realmGet$assignee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$assignee, false);
        }

        RealmList<SelectedAssetItem> selectedAssetItemsList = object.realmGet$selectedAssetItems();
        if (selectedAssetItemsList != null) {
            OsList selectedAssetItemsOsList = new OsList(table.x(rowIndex), columnInfo.l);
            for (SelectedAssetItem selectedAssetItemsItem : selectedAssetItemsList) {
                Long cacheItemIndexselectedAssetItems = cache.get(selectedAssetItemsItem);
                // Items not yet in cache are inserted through SelectedAssetItemRealmProxy.b8.
                if (cacheItemIndexselectedAssetItems == null) {
                    cacheItemIndexselectedAssetItems = SelectedAssetItemRealmProxy.insert(realm, selectedAssetItemsItem, cache);
                }
                selectedAssetItemsOsList.l(cacheItemIndexselectedAssetItems);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of b8. Objects already in cache are skipped, and objects held by a realm on this
     * path are only recorded with their existing row key, so no object gets a second row within
     * one call.
     */
    public static void c8(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.R0(RelatedTicket.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(RelatedTicket.class);
        RelatedTicket object = null;
        while (objects.hasNext()) {
            object = (RelatedTicket) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$ticketId(), false);
            String realmGet$ticketStatus = object.realmGet$ticketStatus();
            if (realmGet$ticketStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$ticketStatus, false);
            }
            String realmGet$ticketNumber = object.realmGet$ticketNumber();
            if (realmGet$ticketNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$ticketNumber, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$ticketSubType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$ticketStatusId(), false);
            String realmGet$ticketSubtypeName = object.realmGet$ticketSubtypeName();
            if (realmGet$ticketSubtypeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$ticketSubtypeName, false);
            }
            String realmGet$assignee = object.realmGet$assignee();
            if (realmGet$assignee != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$assignee, false);
            }

            RealmList<SelectedAssetItem> selectedAssetItemsList = object.realmGet$selectedAssetItems();
            if (selectedAssetItemsList != null) {
                OsList selectedAssetItemsOsList = new OsList(table.x(rowIndex), columnInfo.l);
                for (SelectedAssetItem selectedAssetItemsItem : selectedAssetItemsList) {
                    Long cacheItemIndexselectedAssetItems = cache.get(selectedAssetItemsItem);
                    if (cacheItemIndexselectedAssetItems == null) {
                        cacheItemIndexselectedAssetItems = SelectedAssetItemRealmProxy.insert(realm, selectedAssetItemsItem, cache);
                    }
                    selectedAssetItemsOsList.l(cacheItemIndexselectedAssetItems);
                }
            }
        }
    }

    /**
     * Like b8, but null strings are written as null, and the item list is rewritten in place when
     * sizes match, else cleared and refilled; nested items go through SelectedAssetItemRealmProxy.d8.
     */
    public static long d8(Realm realm, RelatedTicket object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(RelatedTicket.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(RelatedTicket.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$ticketId(), false);
        String realmGet$ticketStatus = object.realmGet$ticketStatus();
        if (realmGet$ticketStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$ticketStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$ticketNumber = object.realmGet$ticketNumber();
        if (realmGet$ticketNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$ticketNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$ticketSubType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$ticketStatusId(), false);
        String realmGet$ticketSubtypeName = object.realmGet$ticketSubtypeName();
        if (realmGet$ticketSubtypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$ticketSubtypeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$assignee = object.realmGet$assignee();
        if (realmGet$assignee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$assignee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }

        OsList selectedAssetItemsOsList = new OsList(table.x(rowIndex), columnInfo.l);
        RealmList<SelectedAssetItem> selectedAssetItemsList = object.realmGet$selectedAssetItems();
        if (selectedAssetItemsList != null && selectedAssetItemsList.size() == selectedAssetItemsOsList.d0()) {
            int objectCount = selectedAssetItemsList.size();
            for (int i = 0; i < objectCount; i++) {
                SelectedAssetItem selectedAssetItemsItem = selectedAssetItemsList.get(i);
                Long cacheItemIndexselectedAssetItems = cache.get(selectedAssetItemsItem);
                if (cacheItemIndexselectedAssetItems == null) {
                    cacheItemIndexselectedAssetItems = SelectedAssetItemRealmProxy.insertOrUpdate(realm, selectedAssetItemsItem, cache);
                }
                selectedAssetItemsOsList.a0(i, cacheItemIndexselectedAssetItems);
            }
        } else {
            selectedAssetItemsOsList.N();
            if (selectedAssetItemsList != null) {
                for (SelectedAssetItem selectedAssetItemsItem : selectedAssetItemsList) {
                    Long cacheItemIndexselectedAssetItems = cache.get(selectedAssetItemsItem);
                    if (cacheItemIndexselectedAssetItems == null) {
                        cacheItemIndexselectedAssetItems = SelectedAssetItemRealmProxy.insertOrUpdate(realm, selectedAssetItemsItem, cache);
                    }
                    selectedAssetItemsOsList.l(cacheItemIndexselectedAssetItems);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of d8, with the same cache checks as c8.
     */
    public static void e8(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.R0(RelatedTicket.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(RelatedTicket.class);
        RelatedTicket object = null;
        while (objects.hasNext()) {
            object = (RelatedTicket) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$ticketId(), false);
            String realmGet$ticketStatus = object.realmGet$ticketStatus();
            if (realmGet$ticketStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$ticketStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet$ticketNumber = object.realmGet$ticketNumber();
            if (realmGet$ticketNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$ticketNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$ticketSubType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$ticketStatusId(), false);
            String realmGet$ticketSubtypeName = object.realmGet$ticketSubtypeName();
            if (realmGet$ticketSubtypeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$ticketSubtypeName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            String realmGet$assignee = object.realmGet$assignee();
            if (realmGet$assignee != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$assignee, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }

            OsList selectedAssetItemsOsList = new OsList(table.x(rowIndex), columnInfo.l);
            RealmList<SelectedAssetItem> selectedAssetItemsList = object.realmGet$selectedAssetItems();
            if (selectedAssetItemsList != null && selectedAssetItemsList.size() == selectedAssetItemsOsList.d0()) {
                int objectCount = selectedAssetItemsList.size();
                for (int i = 0; i < objectCount; i++) {
                    SelectedAssetItem selectedAssetItemsItem = selectedAssetItemsList.get(i);
                    Long cacheItemIndexselectedAssetItems = cache.get(selectedAssetItemsItem);
                    if (cacheItemIndexselectedAssetItems == null) {
                        cacheItemIndexselectedAssetItems = SelectedAssetItemRealmProxy.insertOrUpdate(realm, selectedAssetItemsItem, cache);
                    }
                    selectedAssetItemsOsList.a0(i, cacheItemIndexselectedAssetItems);
                }
            } else {
                selectedAssetItemsOsList.N();
                if (selectedAssetItemsList != null) {
                    for (SelectedAssetItem selectedAssetItemsItem : selectedAssetItemsList) {
                        Long cacheItemIndexselectedAssetItems = cache.get(selectedAssetItemsItem);
                        if (cacheItemIndexselectedAssetItems == null) {
                            cacheItemIndexselectedAssetItems = SelectedAssetItemRealmProxy.insertOrUpdate(realm, selectedAssetItemsItem, cache);
                        }
                        selectedAssetItemsOsList.l(cacheItemIndexselectedAssetItems);
                    }
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy that follows links down to maxDepth. realmObject must be a proxy,
     * since its state is read through the RealmObjectProxy cast below.
     */
    public static RelatedTicket X7(RelatedTicket realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input, or a depth past maxDepth, yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RelatedTicket unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RelatedTicket();
            // Cached before fields and items are copied so a cycle back to this ticket reuses this
            // copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Reached again at the same or a greater depth: the earlier copy already holds at
                // least as much.
                return (RelatedTicket) cachedObject.b;
            } else {
                // Reached at a smaller depth than before: the same copy is refilled and its depth
                // lowered so links are followed further. For example, with maxDepth 1, a ticket
                // first met at depth 1 has a null item list; met again at depth 0 it gets its
                // items at depth 1.
                unmanagedObject = (RelatedTicket) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        unmanagedObject.realmSet$ticketId(realmObject.realmGet$ticketId());
        unmanagedObject.realmSet$ticketStatus(realmObject.realmGet$ticketStatus());
        unmanagedObject.realmSet$ticketNumber(realmObject.realmGet$ticketNumber());
        unmanagedObject.realmSet$ticketSubType(realmObject.realmGet$ticketSubType());
        unmanagedObject.realmSet$ticketStatusId(realmObject.realmGet$ticketStatusId());
        unmanagedObject.realmSet$ticketSubtypeName(realmObject.realmGet$ticketSubtypeName());
        unmanagedObject.realmSet$assignee(realmObject.realmGet$assignee());

        // Deep copy of selectedAssetItems
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list, marking it as not
            // copied.
            unmanagedObject.realmSet$selectedAssetItems(null);
        } else {
            RealmList<SelectedAssetItem> managedselectedAssetItemsList = realmObject.realmGet$selectedAssetItems();
            RealmList<SelectedAssetItem> unmanagedselectedAssetItemsList = new RealmList<SelectedAssetItem>();
            unmanagedObject.realmSet$selectedAssetItems(unmanagedselectedAssetItemsList);
            int nextDepth = currentDepth + 1;
            int size = managedselectedAssetItemsList.size();
            for (int i = 0; i < size; i++) {
                SelectedAssetItem item = SelectedAssetItemRealmProxy.createDetachedCopy(managedselectedAssetItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedselectedAssetItemsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Fills the shared context before construction so Y5 can read realm, row and column info from
     * it, then calls a() on it once the proxy exists.
     */
    static RelatedTicketRealmProxy f8(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(RelatedTicket.class), false, Collections.emptyList());
        RelatedTicketRealmProxy obj = new RelatedTicketRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public String toString() {
        // An invalid proxy prints a fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RelatedTicket = proxy[");
        stringBuilder.append("{ticketId:");
        stringBuilder.append(realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketStatus:");
        stringBuilder.append(realmGet$ticketStatus() != null ? realmGet$ticketStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketNumber:");
        stringBuilder.append(realmGet$ticketNumber() != null ? realmGet$ticketNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketSubType:");
        stringBuilder.append(realmGet$ticketSubType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketStatusId:");
        stringBuilder.append(realmGet$ticketStatusId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketSubtypeName:");
        stringBuilder.append(realmGet$ticketSubtypeName() != null ? realmGet$ticketSubtypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assignee:");
        stringBuilder.append(realmGet$assignee() != null ? realmGet$assignee() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selectedAssetItems:");
        // The list appears only as its size, e.g. RealmList<SelectedAssetItem>[3].
        stringBuilder.append("RealmList<SelectedAssetItem>[").append(realmGet$selectedAssetItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        // Null until Y5 has run.
        return c;
    }

    @Override
    public int hashCode() {
        // Hashes where the row lives, namely realm path, table name and row key, not field values,
        // so editing fields never changes the hash.
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 gives 5, key 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only for proxies of the same row in the same table, on the same realm path, with
        // equal y() and the same version id; two proxies of one row seen at different versions are
        // not equal. Equal proxies always share a hashCode, since it uses a subset of these.
        if (this == o) return true;
        // A plain RelatedTicket is never equal to a proxy, whatever its fields.
        if (o == null || getClass() != o.getClass()) return false;

        RelatedTicketRealmProxy aRelatedTicket = (RelatedTicketRealmProxy)o;

        BaseRealm otherRealm = aRelatedTicket.c.f();
        BaseRealm thisRealm = c.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.y() != otherRealm.y()) return false;
        if (!thisRealm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = c.g().j().u();
        String otherTableName = aRelatedTicket.c.g().j().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (c.g().H0() != aRelatedTicket.c.g().H0()) return false;

        return true;
    }
}
