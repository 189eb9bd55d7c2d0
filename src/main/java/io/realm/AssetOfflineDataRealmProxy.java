package io.realm;

import id.mit.ineom.m.android.db.AddAssetConfig;
import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.AssetActivityType;
import id.mit.ineom.m.android.db.AssetOfflineData;
import id.mit.ineom.m.android.db.DralaRioGroup;
import id.mit.ineom.m.android.db.TicketGlobalProperties;
import id.mit.ineom.m.android.model.Company;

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
 * Proxy for AssetOfflineData whose getters and setters go through the row in c. The static methods
 * create, copy, insert and detach instances for a Realm.
 */
public class AssetOfflineDataRealmProxy extends AssetOfflineData
    implements RealmObjectProxy, AssetOfflineDataRealmProxyInterface {

    /**
     * Holds one column key per field of "AssetOfflineData": e ticketId, f jsonCheckin, g
     * assetList, h savedTicketGlobalProperties, i remoteTicketGlobalProperties, j companyList, k
     * addAssetConfig, l dralaRioGroups, m assetActivityType, n useHierarchyStructure.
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
        long m;
        long n;

        a_2(OsSchemaInfo schemaInfo) {
            // The 10 matches the ten addColumnDetails calls below, so a new field means raising
            // this count too.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AssetOfflineData");
            this.e = addColumnDetails("ticketId", "ticketId", objectSchemaInfo);
            this.f = addColumnDetails("jsonCheckin", "jsonCheckin", objectSchemaInfo);
            this.g = addColumnDetails("assetList", "assetList", objectSchemaInfo);
            this.h = addColumnDetails("savedTicketGlobalProperties", "savedTicketGlobalProperties", objectSchemaInfo);
            this.i = addColumnDetails("remoteTicketGlobalProperties", "remoteTicketGlobalProperties", objectSchemaInfo);
            this.j = addColumnDetails("companyList", "companyList", objectSchemaInfo);
            this.k = addColumnDetails("addAssetConfig", "addAssetConfig", objectSchemaInfo);
            this.l = addColumnDetails("dralaRioGroups", "dralaRioGroups", objectSchemaInfo);
            this.m = addColumnDetails("assetActivityType", "assetActivityType", objectSchemaInfo);
            this.n = addColumnDetails("useHierarchyStructure", "useHierarchyStructure", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 src1 = (a_2) src;
            final a_2 dst1 = (a_2) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
            dst1.g = src1.g;
            dst1.h = src1.h;
            dst1.i = src1.i;
            dst1.j = src1.j;
            dst1.k = src1.k;
            dst1.l = src1.l;
            dst1.m = src1.m;
            dst1.n = src1.n;
        }
    }

    /**
     * Built once when the class loads, and a8 always returns this same instance.
     */
    private static final OsObjectSchemaInfo B = Y7();
    private a_2 b;
    private ProxyState<AssetOfflineData> c;
    private RealmList<Asset> v;
    private RealmList<TicketGlobalProperties> w;
    private RealmList<TicketGlobalProperties> x;
    private RealmList<Company> y;
    private RealmList<DralaRioGroup> z;
    private RealmList<AssetActivityType> A;

    AssetOfflineDataRealmProxy() {
        c.p();
    }

    @Override
    public void Y5() {
        // Returns at once when c is already set, so a second call keeps the first state.
        if (this.c != null) {
            return;
        }
        // The factories here call g(...) on this same BaseRealm.D.get() object immediately before
        // new AssetOfflineDataRealmProxy().
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.b = (a_2) context.c();
        this.c = new ProxyState<AssetOfflineData>(this);
        c.r(context.e());
        c.s(context.f());
        c.o(context.b());
        c.q(context.d());
    }

    @Override
    public ProxyState<?> l3() {
        return c;
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Asset> realmGet$assetList() {
        // c.f().h() runs before every read and write in this class, whether or not a cached value
        // exists.
        c.f().h();
        // use the cached value if available
        if (v != null) {
            return v;
        } else {
            OsList osList = c.g().m0(b.g);
            v = new RealmList<Asset>(Asset.class, osList, c.f());
            return v;
        }
    }

    @Override
    public void realmSet$assetList(RealmList<Asset> value) {
        // In the c.i() branch, the setter returns without writing when c.d() is false or
        // "assetList" is in c.e(). Otherwise, items that are not managed pass through realm.X, so
        // only managed objects and nulls go on.
        if (c.i()) {
            if (!c.d() || c.e().contains("assetList")) {
                return;
            }
            if (value != null && !value.F1()) {
                Realm realm = (Realm) c.f();
                RealmList<Asset> original = value;
                // The caller's list is never modified. A new list collects the items instead.
                value = new RealmList<Asset>();
                for (Asset item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        c.f().h();
        OsList links = c.g().m0(b.g);
        // Example: with 3 stored items and 3 new ones, each slot is overwritten in place. With 2
        // new items, the list is emptied and the 2 are appended.
        if (value != null && value.size() == links.d0()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Asset linkedObject = value.get(i);
                c.c(linkedObject);
                // Each element is cast to RealmObjectProxy to read its row key, so it must be a
                // proxy by this point.
                links.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
            return;
        }

        // Reached both for null and for a size mismatch. A null value leaves the stored list
        // empty.
        links.N();
        if (value == null) {
            return;
        }

        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            Asset linkedObject = value.get(i);
            c.c(linkedObject);
            links.l(((RealmObjectProxy) linkedObject).l3().g().H0());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<TicketGlobalProperties> realmGet$savedTicketGlobalProperties() {
        c.f().h();
        // use the cached value if available
        if (w != null) {
            return w;
        } else {
            OsList osList = c.g().m0(b.h);
            w = new RealmList<TicketGlobalProperties>(TicketGlobalProperties.class, osList, c.f());
            return w;
        }
    }

    @Override
    public void realmSet$savedTicketGlobalProperties(RealmList<TicketGlobalProperties> value) {
        // Follows the same rules as realmSet$assetList, checking the name
        // "savedTicketGlobalProperties" in c.e().
        if (c.i()) {
            if (!c.d() || c.e().contains("savedTicketGlobalProperties")) {
                return;
            }
            if (value != null && !value.F1()) {
                Realm realm = (Realm) c.f();
                RealmList<TicketGlobalProperties> original = value;
                value = new RealmList<TicketGlobalProperties>();
                for (TicketGlobalProperties item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        c.f().h();
        OsList links = c.g().m0(b.h);
        if (value != null && value.size() == links.d0()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TicketGlobalProperties linkedObject = value.get(i);
                c.c(linkedObject);
                links.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
            return;
        }

        links.N();
        if (value == null) {
            return;
        }

        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            TicketGlobalProperties linkedObject = value.get(i);
            c.c(linkedObject);
            links.l(((RealmObjectProxy) linkedObject).l3().g().H0());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<TicketGlobalProperties> realmGet$remoteTicketGlobalProperties() {
        c.f().h();
        // use the cached value if available
        if (x != null) {
            return x;
        } else {
            OsList osList = c.g().m0(b.i);
            x = new RealmList<TicketGlobalProperties>(TicketGlobalProperties.class, osList, c.f());
            return x;
        }
    }

    @Override
    public void realmSet$remoteTicketGlobalProperties(RealmList<TicketGlobalProperties> value) {
        // Follows the same rules as realmSet$assetList, checking the name
        // "remoteTicketGlobalProperties" in c.e().
        if (c.i()) {
            if (!c.d() || c.e().contains("remoteTicketGlobalProperties")) {
                return;
            }
            if (value != null && !value.F1()) {
                Realm realm = (Realm) c.f();
                RealmList<TicketGlobalProperties> original = value;
                value = new RealmList<TicketGlobalProperties>();
                for (TicketGlobalProperties item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        c.f().h();
        OsList links = c.g().m0(b.i);
        if (value != null && value.size() == links.d0()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TicketGlobalProperties linkedObject = value.get(i);
                c.c(linkedObject);
                links.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
            return;
        }

        links.N();
        if (value == null) {
            return;
        }

        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            TicketGlobalProperties linkedObject = value.get(i);
            c.c(linkedObject);
            links.l(((RealmObjectProxy) linkedObject).l3().g().H0());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Company> realmGet$companyList() {
        c.f().h();
        // use the cached value if available
        if (y != null) {
            return y;
        } else {
            OsList osList = c.g().m0(b.j);
            y = new RealmList<Company>(Company.class, osList, c.f());
            return y;
        }
    }

    @Override
    public void realmSet$companyList(RealmList<Company> value) {
        // Follows the same rules as realmSet$assetList, checking the name "companyList" in c.e().
        if (c.i()) {
            if (!c.d() || c.e().contains("companyList")) {
                return;
            }
            if (value != null && !value.F1()) {
                Realm realm = (Realm) c.f();
                RealmList<Company> original = value;
                value = new RealmList<Company>();
                for (Company item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        c.f().h();
        OsList links = c.g().m0(b.j);
        if (value != null && value.size() == links.d0()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Company linkedObject = value.get(i);
                c.c(linkedObject);
                links.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
            return;
        }

        links.N();
        if (value == null) {
            return;
        }

        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            Company linkedObject = value.get(i);
            c.c(linkedObject);
            links.l(((RealmObjectProxy) linkedObject).l3().g().H0());
        }
    }

    @Override
    public int realmGet$ticketId() {
        c.f().h();
        // The stored value is narrowed to int. For example, (int) 4294967297L is 1.
        return (int) c.g().l0(b.e);
    }

    @Override
    public void realmSet$ticketId(int value) {
        // Inside the c.i() branch the value is ignored. Anywhere else, every call throws, even one
        // with the current value.
        if (c.i()) {
        // Primary Key
        } else {
            c.f().h();
            throw new RealmException("Primary key field 'ticketId' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$jsonCheckin() {
        c.f().h();
        return c.g().B0(b.f);
    }

    @Override
    public void realmSet$jsonCheckin(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            // Null goes through Q or B and a string through R or e, and both branches make the
            // same split.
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
    public AddAssetConfig realmGet$addAssetConfig() {
        c.f().h();
        // When y0 holds for column k, null is returned and no object is looked up.
        if (c.g().y0(b.k)) {
            return null;
        }
        return c.f().r(AddAssetConfig.class, c.g().M(b.k), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$addAssetConfig(AddAssetConfig value) {
        // The cast to Realm happens before either branch, so it applies to both.
        Realm realm = (Realm) c.f();
        if (c.i()) {
            if (!c.d()) {
                return;
            }

            // Skipped when the field was excluded while the object was being created
            if (!c.e().contains("addAssetConfig")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    // A value that is not managed passes through realm.W before its row key is
                    // read.
                    value = realm.W(value);
                }

                Row row = c.g();
                if (value == null) {
                    row.t0(b.k);
                } else {
                    c.c(value);
                    row.j().O(b.k, row.H0(), ((RealmObjectProxy) value).l3().g().H0(), true);
                }
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().t0(b.k);
            } else {
                c.c(value);
                c.g().m(b.k, ((RealmObjectProxy) value).l3().g().H0());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<DralaRioGroup> realmGet$dralaRioGroups() {
        c.f().h();
        // use the cached value if available
        if (z != null) {
            return z;
        } else {
            OsList osList = c.g().m0(b.l);
            z = new RealmList<DralaRioGroup>(DralaRioGroup.class, osList, c.f());
            return z;
        }
    }

    @Override
    public void realmSet$dralaRioGroups(RealmList<DralaRioGroup> value) {
        if (c.i()) {
            if (!c.d() || c.e().contains("dralaRioGroups")) {
                return;
            }
            if (value != null && !value.F1()) {
                Realm realm = (Realm) c.f();
                RealmList<DralaRioGroup> original = value;
                value = new RealmList<DralaRioGroup>();
                for (DralaRioGroup item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // DralaRioGroup items pass through realm.W here, as addAssetConfig does,
                        // while the other lists use realm.X.
                        value.add(realm.W(item));
                    }
                }
            }
        }

        c.f().h();
        OsList links = c.g().m0(b.l);
        if (value != null && value.size() == links.d0()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DralaRioGroup linkedObject = value.get(i);
                c.c(linkedObject);
                links.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
            return;
        }

        links.N();
        if (value == null) {
            return;
        }

        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            DralaRioGroup linkedObject = value.get(i);
            c.c(linkedObject);
            links.l(((RealmObjectProxy) linkedObject).l3().g().H0());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<AssetActivityType> realmGet$assetActivityType() {
        c.f().h();
        // use the cached value if available
        if (A != null) {
            return A;
        } else {
            OsList osList = c.g().m0(b.m);
            A = new RealmList<AssetActivityType>(AssetActivityType.class, osList, c.f());
            return A;
        }
    }

    @Override
    public void realmSet$assetActivityType(RealmList<AssetActivityType> value) {
        // Follows the same rules as realmSet$assetList, checking the name "assetActivityType" in
        // c.e().
        if (c.i()) {
            if (!c.d() || c.e().contains("assetActivityType")) {
                return;
            }
            if (value != null && !value.F1()) {
                Realm realm = (Realm) c.f();
                RealmList<AssetActivityType> original = value;
                value = new RealmList<AssetActivityType>();
                for (AssetActivityType item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        c.f().h();
        OsList links = c.g().m0(b.m);
        if (value != null && value.size() == links.d0()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AssetActivityType linkedObject = value.get(i);
                c.c(linkedObject);
                links.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
            return;
        }

        links.N();
        if (value == null) {
            return;
        }

        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            AssetActivityType linkedObject = value.get(i);
            c.c(linkedObject);
            links.l(((RealmObjectProxy) linkedObject).l3().g().H0());
        }
    }

    @Override
    public boolean realmGet$useHierarchyStructure() {
        c.f().h();
        return c.g().j0(b.n);
    }

    @Override
    public void realmSet$useHierarchyStructure(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            // A primitive boolean has no null path, unlike jsonCheckin.
            row.j().K(b.n, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().d0(b.n, value);
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo Y7() {
        // The 10 matches the ten builder calls below, which follow the same field order as a_2.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AssetOfflineData", false, 10, 0);
        // ticketId is the primary-key column, and its setter refuses changes outside c.i().
        builder.c("", "ticketId", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "jsonCheckin", RealmFieldType.STRING, false, false, false);
        // Link and list columns name their target type. savedTicketGlobalProperties and
        // remoteTicketGlobalProperties both point to "TicketGlobalProperties".
        builder.b("", "assetList", RealmFieldType.LIST, "Asset");
        builder.b("", "savedTicketGlobalProperties", RealmFieldType.LIST, "TicketGlobalProperties");
        builder.b("", "remoteTicketGlobalProperties", RealmFieldType.LIST, "TicketGlobalProperties");
        builder.b("", "companyList", RealmFieldType.LIST, "Company");
        builder.b("", "addAssetConfig", RealmFieldType.OBJECT, "AddAssetConfig");
        builder.b("", "dralaRioGroups", RealmFieldType.LIST, "DralaRioGroup");
        builder.b("", "assetActivityType", RealmFieldType.LIST, "AssetActivityType");
        builder.c("", "useHierarchyStructure", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo a8() {
        return B;
    }

    public static a_2 W7(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Creates or updates an AssetOfflineData from JSON. A key that is absent leaves its field
     * alone. A key present with JSON null sets the link to null or leaves the list empty.
     */
    @SuppressWarnings("cast")
    public static AssetOfflineData Z7(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // The capacity is 7 because seven link and list fields can be added below.
        final List<String> excludeFields = new ArrayList<String>(7);
        AssetOfflineDataRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(AssetOfflineData.class);
            // The e field holds the "ticketId" column, which is the primary key.
            long pkColumnIndex = ((a_2) realm.v().i(AssetOfflineData.class)).e;
            long rowIndex = -1L;
            // A null or absent ticketId leaves rowIndex at -1, so the update path falls through to
            // creation.
            if (!json.isNull("ticketId")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("ticketId"));
            }
            // Only a found row is wrapped. An update with no match behaves like a plain create.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(AssetOfflineData.class), false, Collections.<String> emptyList());
                    obj = new AssetOfflineDataRealmProxy();
                } finally {
                    // This runs even when construction throws.
                    objectContext.a();
                }
            }
        }
        // The exclusion list is built only on the create path. An updated row is written field by
        // field below without it.
        if (obj == null) {
            // Fields named in excludeFields are passed to p0 and are still set by the setters
            // below.
            if (json.has("assetList")) {
                excludeFields.add("assetList");
            }
            if (json.has("savedTicketGlobalProperties")) {
                excludeFields.add("savedTicketGlobalProperties");
            }
            if (json.has("remoteTicketGlobalProperties")) {
                excludeFields.add("remoteTicketGlobalProperties");
            }
            if (json.has("companyList")) {
                excludeFields.add("companyList");
            }
            if (json.has("addAssetConfig")) {
                excludeFields.add("addAssetConfig");
            }
            if (json.has("dralaRioGroups")) {
                excludeFields.add("dralaRioGroups");
            }
            if (json.has("assetActivityType")) {
                excludeFields.add("assetActivityType");
            }
            if (json.has("ticketId")) {
                if (json.isNull("ticketId")) {
                    obj = (AssetOfflineDataRealmProxy) realm.p0(AssetOfflineData.class, null, true, excludeFields);
                } else {
                    // Creation reads the key with getInt, while the update lookup uses getLong.
                    // realmGet$ticketId narrows the stored value to int, so the key must stay
                    // within int range to read back as sent.
                    obj = (AssetOfflineDataRealmProxy) realm.p0(AssetOfflineData.class, json.getInt("ticketId"), true, excludeFields);
                }
            } else {
                // A missing ticketId always ends here, because the update lookup cannot match
                // without it. A ticketId set to JSON null is passed on as a null key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ticketId'.");
            }
        }

        if (json.has("jsonCheckin")) {
            if (json.isNull("jsonCheckin")) {
                obj.realmSet$jsonCheckin(null);
            } else {
                obj.realmSet$jsonCheckin((String) json.getString("jsonCheckin"));
            }
        }
        if (json.has("assetList")) {
            if (json.isNull("assetList")) {
                obj.realmSet$assetList(null);
            } else {
                // The list is cleared and refilled from the array, so the JSON replaces the stored
                // items rather than merging with them.
                obj.realmGet$assetList().clear();
                JSONArray array = json.getJSONArray("assetList");
                // Every array element must be a JSON object. Otherwise getJSONObject throws
                // JSONException, and the fields already set stay set.
                for (int i = 0; i < array.length(); i++) {
                    Asset item = AssetRealmProxy.g(realm, array.getJSONObject(i), update);
                    obj.realmGet$assetList().add(item);
                }
            }
        }
        if (json.has("savedTicketGlobalProperties")) {
            if (json.isNull("savedTicketGlobalProperties")) {
                obj.realmSet$savedTicketGlobalProperties(null);
            } else {
                obj.realmGet$savedTicketGlobalProperties().clear();
                JSONArray array = json.getJSONArray("savedTicketGlobalProperties");
                for (int i = 0; i < array.length(); i++) {
                    TicketGlobalProperties item = TicketGlobalPropertiesRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$savedTicketGlobalProperties().add(item);
                }
            }
        }
        if (json.has("remoteTicketGlobalProperties")) {
            if (json.isNull("remoteTicketGlobalProperties")) {
                obj.realmSet$remoteTicketGlobalProperties(null);
            } else {
                obj.realmGet$remoteTicketGlobalProperties().clear();
                JSONArray array = json.getJSONArray("remoteTicketGlobalProperties");
                for (int i = 0; i < array.length(); i++) {
                    TicketGlobalProperties item = TicketGlobalPropertiesRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$remoteTicketGlobalProperties().add(item);
                }
            }
        }
        if (json.has("companyList")) {
            if (json.isNull("companyList")) {
                obj.realmSet$companyList(null);
            } else {
                obj.realmGet$companyList().clear();
                JSONArray array = json.getJSONArray("companyList");
                for (int i = 0; i < array.length(); i++) {
                    Company item = CompanyRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$companyList().add(item);
                }
            }
        }
        if (json.has("addAssetConfig")) {
            if (json.isNull("addAssetConfig")) {
                obj.realmSet$addAssetConfig(null);
            } else {
                // The nested object is built or updated first and then linked.
                AddAssetConfig addAssetConfigObj = AddAssetConfigRealmProxy.f(realm, json.getJSONObject("addAssetConfig"), update);
                obj.realmSet$addAssetConfig(addAssetConfigObj);
            }
        }
        if (json.has("dralaRioGroups")) {
            if (json.isNull("dralaRioGroups")) {
                obj.realmSet$dralaRioGroups(null);
            } else {
                obj.realmGet$dralaRioGroups().clear();
                JSONArray array = json.getJSONArray("dralaRioGroups");
                for (int i = 0; i < array.length(); i++) {
                    DralaRioGroup item = DralaRioGroupRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$dralaRioGroups().add(item);
                }
            }
        }
        if (json.has("assetActivityType")) {
            if (json.isNull("assetActivityType")) {
                obj.realmSet$assetActivityType(null);
            } else {
                obj.realmGet$assetActivityType().clear();
                JSONArray array = json.getJSONArray("assetActivityType");
                for (int i = 0; i < array.length(); i++) {
                    AssetActivityType item = AssetActivityTypeRealmProxy.f(realm, array.getJSONObject(i), update);
                    obj.realmGet$assetActivityType().add(item);
                }
            }
        }
        if (json.has("useHierarchyStructure")) {
            if (json.isNull("useHierarchyStructure")) {
                // A JSON null here throws after the fields above have already been set. An absent
                // key leaves the stored value.
                throw new IllegalArgumentException("Trying to set non-nullable field 'useHierarchyStructure' to null.");
            } else {
                obj.realmSet$useHierarchyStructure((boolean) json.getBoolean("useHierarchyStructure"));
            }
        }
        return obj;
    }

    public static AssetOfflineData V7(Realm realm, a_2 columnInfo, AssetOfflineData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied the same way as unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
            if (otherRealm != null) {
                // An object whose realm has a different c value throws instead of being copied.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A live proxy from a realm with the same path is returned unchanged. No copy is
                // made and update has no effect.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache maps each source object to the result already produced in this copy run, so an
        // object reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AssetOfflineData) cachedRealmObject;
        }

        AssetOfflineDataRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (update) {
            Table table = realm.R0(AssetOfflineData.class);
            // The lookup is by ticketId, and -1 means no row has that key.
            long rowIndex = table.h(columnInfo.e, object.realmGet$ticketId());
            if (rowIndex == -1L) {
                // When no row exists, the object is created through U7. U7 still receives the
                // original update flag and hands it to the nested copies.
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new AssetOfflineDataRealmProxy();
                    // The proxy is cached before g8 runs, so nested objects that link back to this
                    // one reuse it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? g8(realm, columnInfo, realmObject, object, cache, flags) : U7(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Wraps an existing row in a new proxy. g(...) is called on the BaseRealm.D.get() object
     * before new AssetOfflineDataRealmProxy(), Y5 reads from that same object, and a() follows.
     */
    static AssetOfflineDataRealmProxy f8(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(AssetOfflineData.class), false, Collections.<String>emptyList());
        AssetOfflineDataRealmProxy obj = new AssetOfflineDataRealmProxy();
        objectContext.a();
        return obj;
    }

    public static AssetOfflineData U7(Realm realm, a_2 columnInfo, AssetOfflineData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This is checked first so that a source already copied in this run is not created a
        // second time.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AssetOfflineData) cachedRealmObject;
        }

        Table table = realm.R0(AssetOfflineData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.h(columnInfo.e, newObject.realmGet$ticketId());
        builder.n(columnInfo.f, newObject.realmGet$jsonCheckin());
        builder.a(columnInfo.n, newObject.realmGet$useHierarchyStructure());

        // Create the underlying object and cache it before setting any object/objectlist references
        // so that circular references resolve through the cache.
        AssetOfflineDataRealmProxy realmObject = f8(realm, builder.o());
        cache.put(newObject, realmObject);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Asset> assetListList = newObject.realmGet$assetList();
        // A null source list leaves the new row's list untouched.
        if (assetListList != null) {
            RealmList<Asset> assetListRealmList = realmObject.realmGet$assetList();
            // The list is cleared before items are appended, so it ends with exactly the source's
            // items in the source's order.
            assetListRealmList.clear();
            for (int i = 0; i < assetListList.size(); i++) {
                Asset assetListItem = assetListList.get(i);
                // Items already copied in this run are linked again rather than copied. The rest
                // are copied with the same update flag, cache and flags.
                Asset cacheassetList = (Asset) cache.get(assetListItem);
                if (cacheassetList != null) {
                    assetListRealmList.add(cacheassetList);
                } else {
                    assetListRealmList.add(AssetRealmProxy.c(realm, (AssetRealmProxy.a_2) realm.v().i(Asset.class), assetListItem, update, cache, flags));
                }
            }
        }

        RealmList<TicketGlobalProperties> savedTicketGlobalPropertiesList = newObject.realmGet$savedTicketGlobalProperties();
        if (savedTicketGlobalPropertiesList != null) {
            RealmList<TicketGlobalProperties> savedTicketGlobalPropertiesRealmList = realmObject.realmGet$savedTicketGlobalProperties();
            savedTicketGlobalPropertiesRealmList.clear();
            for (int i = 0; i < savedTicketGlobalPropertiesList.size(); i++) {
                TicketGlobalProperties savedTicketGlobalPropertiesItem = savedTicketGlobalPropertiesList.get(i);
                TicketGlobalProperties cachesavedTicketGlobalProperties = (TicketGlobalProperties) cache.get(savedTicketGlobalPropertiesItem);
                if (cachesavedTicketGlobalProperties != null) {
                    savedTicketGlobalPropertiesRealmList.add(cachesavedTicketGlobalProperties);
                } else {
                    savedTicketGlobalPropertiesRealmList.add(TicketGlobalPropertiesRealmProxy.copyOrUpdate(realm, (TicketGlobalPropertiesRealmProxy.a_2) realm.v().i(TicketGlobalProperties.class), savedTicketGlobalPropertiesItem, update, cache, flags));
                }
            }
        }

        RealmList<TicketGlobalProperties> remoteTicketGlobalPropertiesList = newObject.realmGet$remoteTicketGlobalProperties();
        if (remoteTicketGlobalPropertiesList != null) {
            RealmList<TicketGlobalProperties> remoteTicketGlobalPropertiesRealmList = realmObject.realmGet$remoteTicketGlobalProperties();
            remoteTicketGlobalPropertiesRealmList.clear();
            for (int i = 0; i < remoteTicketGlobalPropertiesList.size(); i++) {
                TicketGlobalProperties remoteTicketGlobalPropertiesItem = remoteTicketGlobalPropertiesList.get(i);
                TicketGlobalProperties cacheremoteTicketGlobalProperties = (TicketGlobalProperties) cache.get(remoteTicketGlobalPropertiesItem);
                if (cacheremoteTicketGlobalProperties != null) {
                    remoteTicketGlobalPropertiesRealmList.add(cacheremoteTicketGlobalProperties);
                } else {
                    remoteTicketGlobalPropertiesRealmList.add(TicketGlobalPropertiesRealmProxy.copyOrUpdate(realm, (TicketGlobalPropertiesRealmProxy.a_2) realm.v().i(TicketGlobalProperties.class), remoteTicketGlobalPropertiesItem, update, cache, flags));
                }
            }
        }

        RealmList<Company> companyListList = newObject.realmGet$companyList();
        if (companyListList != null) {
            RealmList<Company> companyListRealmList = realmObject.realmGet$companyList();
            companyListRealmList.clear();
            for (int i = 0; i < companyListList.size(); i++) {
                Company companyListItem = companyListList.get(i);
                Company cachecompanyList = (Company) cache.get(companyListItem);
                if (cachecompanyList != null) {
                    companyListRealmList.add(cachecompanyList);
                } else {
                    companyListRealmList.add(CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.a_2) realm.v().i(Company.class), companyListItem, update, cache, flags));
                }
            }
        }

        AddAssetConfig addAssetConfigObj = newObject.realmGet$addAssetConfig();
        // A null link is written explicitly rather than skipped.
        if (addAssetConfigObj == null) {
            realmObject.realmSet$addAssetConfig(null);
        } else {
            AddAssetConfig cacheaddAssetConfig = (AddAssetConfig) cache.get(addAssetConfigObj);
            if (cacheaddAssetConfig != null) {
                realmObject.realmSet$addAssetConfig(cacheaddAssetConfig);
            } else {
                realmObject.realmSet$addAssetConfig(AddAssetConfigRealmProxy.b(realm, (AddAssetConfigRealmProxy.a_2) realm.v().i(AddAssetConfig.class), addAssetConfigObj, update, cache, flags));
            }
        }

        RealmList<DralaRioGroup> dralaRioGroupsList = newObject.realmGet$dralaRioGroups();
        if (dralaRioGroupsList != null) {
            RealmList<DralaRioGroup> dralaRioGroupsRealmList = realmObject.realmGet$dralaRioGroups();
            dralaRioGroupsRealmList.clear();
            for (int i = 0; i < dralaRioGroupsList.size(); i++) {
                DralaRioGroup dralaRioGroupsItem = dralaRioGroupsList.get(i);
                DralaRioGroup cacheassetTabGroups = (DralaRioGroup) cache.get(dralaRioGroupsItem);
                if (cacheassetTabGroups != null) {
                    dralaRioGroupsRealmList.add(cacheassetTabGroups);
                } else {
                    dralaRioGroupsRealmList.add(DralaRioGroupRealmProxy.copyOrUpdate(realm, (DralaRioGroupRealmProxy.a_2) realm.v().i(DralaRioGroup.class), dralaRioGroupsItem, update, cache, flags));
                }
            }
        }

        RealmList<AssetActivityType> assetActivityTypeList = newObject.realmGet$assetActivityType();
        if (assetActivityTypeList != null) {
            RealmList<AssetActivityType> assetActivityTypeRealmList = realmObject.realmGet$assetActivityType();
            assetActivityTypeRealmList.clear();
            for (int i = 0; i < assetActivityTypeList.size(); i++) {
                AssetActivityType assetActivityTypeItem = assetActivityTypeList.get(i);
                AssetActivityType cacheassetActivityType = (AssetActivityType) cache.get(assetActivityTypeItem);
                if (cacheassetActivityType != null) {
                    assetActivityTypeRealmList.add(cacheassetActivityType);
                } else {
                    assetActivityTypeRealmList.add(AssetActivityTypeRealmProxy.b(realm, (AssetActivityTypeRealmProxy.a_2) realm.v().i(AssetActivityType.class), assetActivityTypeItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object into its table and returns the row key. Links resolve through cache, which
     * maps objects already written to their row keys.
     */
    public static long b8(Realm realm, AssetOfflineData object, Map<RealmModel, Long> cache) {
        // A live proxy of a realm with the same path is already stored, so its row key is returned
        // and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(AssetOfflineData.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(AssetOfflineData.class);
        long pkColumnIndex = columnInfo.e;
        Integer primaryKeyValue = object.realmGet$ticketId();
        // -1 means no row holds this ticketId, so a row is created with it.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$ticketId());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$ticketId());
        } else {
            // A row that already has this ticketId is handed to Table.T. d8 and e8 have no such
            // branch and write straight into the found row.
            Table.T(primaryKeyValue);
        }
        // The row key is cached before any link is written, so items that link back to this object
        // resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$jsonCheckin = object.realmGet$jsonCheckin();
        // A null jsonCheckin writes nothing here, whereas d8 writes an explicit null.
        if (realmGet$jsonCheckin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$jsonCheckin, false);
        }

        RealmList<Asset> assetListList = object.realmGet$assetList();
        if (assetListList != null) {
            OsList assetListOsList = new OsList(table.x(rowIndex), columnInfo.g);
            for (Asset assetListItem : assetListList) {
                Long cacheItemIndexassetList = cache.get(assetListItem);
                if (cacheItemIndexassetList == null) {
                    cacheItemIndexassetList = AssetRealmProxy.i(realm, assetListItem, cache);
                }
                // Items are appended with l(), and nothing clears the list first.
                assetListOsList.l(cacheItemIndexassetList);
            }
        }

        RealmList<TicketGlobalProperties> savedTicketGlobalPropertiesList = object.realmGet$savedTicketGlobalProperties();
        if (savedTicketGlobalPropertiesList != null) {
            OsList savedTicketGlobalPropertiesOsList = new OsList(table.x(rowIndex), columnInfo.h);
            for (TicketGlobalProperties savedTicketGlobalPropertiesItem : savedTicketGlobalPropertiesList) {
                Long cacheItemIndexsavedTicketGlobalProperties = cache.get(savedTicketGlobalPropertiesItem);
                if (cacheItemIndexsavedTicketGlobalProperties == null) {
                    cacheItemIndexsavedTicketGlobalProperties = TicketGlobalPropertiesRealmProxy.insert(realm, savedTicketGlobalPropertiesItem, cache);
                }
                savedTicketGlobalPropertiesOsList.l(cacheItemIndexsavedTicketGlobalProperties);
            }
        }

        RealmList<TicketGlobalProperties> remoteTicketGlobalPropertiesList = object.realmGet$remoteTicketGlobalProperties();
        if (remoteTicketGlobalPropertiesList != null) {
            OsList remoteTicketGlobalPropertiesOsList = new OsList(table.x(rowIndex), columnInfo.i);
            for (TicketGlobalProperties remoteTicketGlobalPropertiesItem : remoteTicketGlobalPropertiesList) {
                Long cacheItemIndexremoteTicketGlobalProperties = cache.get(remoteTicketGlobalPropertiesItem);
                if (cacheItemIndexremoteTicketGlobalProperties == null) {
                    cacheItemIndexremoteTicketGlobalProperties = TicketGlobalPropertiesRealmProxy.insert(realm, remoteTicketGlobalPropertiesItem, cache);
                }
                remoteTicketGlobalPropertiesOsList.l(cacheItemIndexremoteTicketGlobalProperties);
            }
        }

        RealmList<Company> companyListList = object.realmGet$companyList();
        if (companyListList != null) {
            OsList companyListOsList = new OsList(table.x(rowIndex), columnInfo.j);
            for (Company companyListItem : companyListList) {
                Long cacheItemIndexcompanyList = cache.get(companyListItem);
                if (cacheItemIndexcompanyList == null) {
                    cacheItemIndexcompanyList = CompanyRealmProxy.insert(realm, companyListItem, cache);
                }
                companyListOsList.l(cacheItemIndexcompanyList);
            }
        }

        AddAssetConfig addAssetConfigObj = object.realmGet$addAssetConfig();
        // A null link writes nothing here, whereas d8 nullifies it.
        if (addAssetConfigObj != null) {
            Long cacheaddAssetConfig = cache.get(addAssetConfigObj);
            if (cacheaddAssetConfig == null) {
                cacheaddAssetConfig = AddAssetConfigRealmProxy.h(realm, addAssetConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.k, rowIndex, cacheaddAssetConfig, false);
        }

        RealmList<DralaRioGroup> dralaRioGroupsList = object.realmGet$dralaRioGroups();
        if (dralaRioGroupsList != null) {
            OsList dralaRioGroupsOsList = new OsList(table.x(rowIndex), columnInfo.l);
            for (DralaRioGroup dralaRioGroupsItem : dralaRioGroupsList) {
                Long cacheItemIndexassetTabGroups = cache.get(dralaRioGroupsItem);
                if (cacheItemIndexassetTabGroups == null) {
                    cacheItemIndexassetTabGroups = DralaRioGroupRealmProxy.insert(realm, dralaRioGroupsItem, cache);
                }
                dralaRioGroupsOsList.l(cacheItemIndexassetTabGroups);
            }
        }

        RealmList<AssetActivityType> assetActivityTypeList = object.realmGet$assetActivityType();
        if (assetActivityTypeList != null) {
            OsList assetActivityTypeOsList = new OsList(table.x(rowIndex), columnInfo.m);
            for (AssetActivityType assetActivityTypeItem : assetActivityTypeList) {
                Long cacheItemIndexassetActivityType = cache.get(assetActivityTypeItem);
                if (cacheItemIndexassetActivityType == null) {
                    cacheItemIndexassetActivityType = AssetActivityTypeRealmProxy.h(realm, assetActivityTypeItem, cache);
                }
                assetActivityTypeOsList.l(cacheItemIndexassetActivityType);
            }
        }
        // useHierarchyStructure is always written, because a primitive boolean has no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$useHierarchyStructure(), false);
        return rowIndex;
    }

    /**
     * Batch form of b8 over one iterator. Every element must be an AssetOfflineData, since each is
     * cast to it.
     */
    public static void c8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(AssetOfflineData.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(AssetOfflineData.class);
        long pkColumnIndex = columnInfo.e;
        AssetOfflineData object = null;
        while (objects.hasNext()) {
            object = (AssetOfflineData) objects.next();
            // Objects already in cache are skipped. An object that appears twice in the iterator,
            // or was already written through a link, is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                // Same-realm proxies only record their row key and are not written.
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            Integer primaryKeyValue = object.realmGet$ticketId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$ticketId());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$ticketId());
            } else {
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$jsonCheckin = object.realmGet$jsonCheckin();
            if (realmGet$jsonCheckin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$jsonCheckin, false);
            }

            RealmList<Asset> assetListList = object.realmGet$assetList();
            if (assetListList != null) {
                OsList assetListOsList = new OsList(table.x(rowIndex), columnInfo.g);
                for (Asset assetListItem : assetListList) {
                    Long cacheItemIndexassetList = cache.get(assetListItem);
                    if (cacheItemIndexassetList == null) {
                        cacheItemIndexassetList = AssetRealmProxy.i(realm, assetListItem, cache);
                    }
                    assetListOsList.l(cacheItemIndexassetList);
                }
            }

            RealmList<TicketGlobalProperties> savedTicketGlobalPropertiesList = object.realmGet$savedTicketGlobalProperties();
            if (savedTicketGlobalPropertiesList != null) {
                OsList savedTicketGlobalPropertiesOsList = new OsList(table.x(rowIndex), columnInfo.h);
                for (TicketGlobalProperties savedTicketGlobalPropertiesItem : savedTicketGlobalPropertiesList) {
                    Long cacheItemIndexsavedTicketGlobalProperties = cache.get(savedTicketGlobalPropertiesItem);
                    if (cacheItemIndexsavedTicketGlobalProperties == null) {
                        cacheItemIndexsavedTicketGlobalProperties = TicketGlobalPropertiesRealmProxy.insert(realm, savedTicketGlobalPropertiesItem, cache);
                    }
                    savedTicketGlobalPropertiesOsList.l(cacheItemIndexsavedTicketGlobalProperties);
                }
            }

            RealmList<TicketGlobalProperties> remoteTicketGlobalPropertiesList = object.realmGet$remoteTicketGlobalProperties();
            if (remoteTicketGlobalPropertiesList != null) {
                OsList remoteTicketGlobalPropertiesOsList = new OsList(table.x(rowIndex), columnInfo.i);
                for (TicketGlobalProperties remoteTicketGlobalPropertiesItem : remoteTicketGlobalPropertiesList) {
                    Long cacheItemIndexremoteTicketGlobalProperties = cache.get(remoteTicketGlobalPropertiesItem);
                    if (cacheItemIndexremoteTicketGlobalProperties == null) {
                        cacheItemIndexremoteTicketGlobalProperties = TicketGlobalPropertiesRealmProxy.insert(realm, remoteTicketGlobalPropertiesItem, cache);
                    }
                    remoteTicketGlobalPropertiesOsList.l(cacheItemIndexremoteTicketGlobalProperties);
                }
            }

            RealmList<Company> companyListList = object.realmGet$companyList();
            if (companyListList != null) {
                OsList companyListOsList = new OsList(table.x(rowIndex), columnInfo.j);
                for (Company companyListItem : companyListList) {
                    Long cacheItemIndexcompanyList = cache.get(companyListItem);
                    if (cacheItemIndexcompanyList == null) {
                        cacheItemIndexcompanyList = CompanyRealmProxy.insert(realm, companyListItem, cache);
                    }
                    companyListOsList.l(cacheItemIndexcompanyList);
                }
            }

            AddAssetConfig addAssetConfigObj = object.realmGet$addAssetConfig();
            if (addAssetConfigObj != null) {
                Long cacheaddAssetConfig = cache.get(addAssetConfigObj);
                if (cacheaddAssetConfig == null) {
                    cacheaddAssetConfig = AddAssetConfigRealmProxy.h(realm, addAssetConfigObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.k, rowIndex, cacheaddAssetConfig, false);
            }

            RealmList<DralaRioGroup> dralaRioGroupsList = object.realmGet$dralaRioGroups();
            if (dralaRioGroupsList != null) {
                OsList dralaRioGroupsOsList = new OsList(table.x(rowIndex), columnInfo.l);
                for (DralaRioGroup dralaRioGroupsItem : dralaRioGroupsList) {
                    Long cacheItemIndexassetTabGroups = cache.get(dralaRioGroupsItem);
                    if (cacheItemIndexassetTabGroups == null) {
                        cacheItemIndexassetTabGroups = DralaRioGroupRealmProxy.insert(realm, dralaRioGroupsItem, cache);
                    }
                    dralaRioGroupsOsList.l(cacheItemIndexassetTabGroups);
                }
            }

            RealmList<AssetActivityType> assetActivityTypeList = object.realmGet$assetActivityType();
            if (assetActivityTypeList != null) {
                OsList assetActivityTypeOsList = new OsList(table.x(rowIndex), columnInfo.m);
                for (AssetActivityType assetActivityTypeItem : assetActivityTypeList) {
                    Long cacheItemIndexassetActivityType = cache.get(assetActivityTypeItem);
                    if (cacheItemIndexassetActivityType == null) {
                        cacheItemIndexassetActivityType = AssetActivityTypeRealmProxy.h(realm, assetActivityTypeItem, cache);
                    }
                    assetActivityTypeOsList.l(cacheItemIndexassetActivityType);
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$useHierarchyStructure(), false);
        }
    }

    /**
     * Works like b8, but every field is overwritten: a null string or link is stored as null, and
     * each list is replaced.
     */
    public static long d8(Realm realm, AssetOfflineData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(AssetOfflineData.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(AssetOfflineData.class);
        long pkColumnIndex = columnInfo.e;
        object.realmGet$ticketId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$ticketId());
        // A found row is reused without any further check, so this call acts as an upsert keyed on
        // ticketId.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$ticketId());
        }
        cache.put(object, rowIndex);
        String realmGet$jsonCheckin = object.realmGet$jsonCheckin();
        if (realmGet$jsonCheckin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$jsonCheckin, false);
        } else {
            // The null is written explicitly so that an old string does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }

        OsList assetListOsList = new OsList(table.x(rowIndex), columnInfo.g);
        RealmList<Asset> assetListList = object.realmGet$assetList();
        // Example: with a stored list of 3 and a new list of 3, there are three in-place writes
        // with a0. With a new list of 2, N() empties the list and two items are appended.
        if (assetListList != null && assetListList.size() == assetListOsList.d0()) {
            // Lists of equal length: set each element in place
            int objects = assetListList.size();
            for (int i = 0; i < objects; i++) {
                Asset assetListItem = assetListList.get(i);
                Long cacheItemIndexassetList = cache.get(assetListItem);
                if (cacheItemIndexassetList == null) {
                    cacheItemIndexassetList = AssetRealmProxy.l(realm, assetListItem, cache);
                }
                assetListOsList.a0(i, cacheItemIndexassetList);
            }
        } else {
            // This branch also runs for a null source list, so a null list leaves the stored list
            // empty.
            assetListOsList.N();
            if (assetListList != null) {
                for (Asset assetListItem : assetListList) {
                    Long cacheItemIndexassetList = cache.get(assetListItem);
                    if (cacheItemIndexassetList == null) {
                        cacheItemIndexassetList = AssetRealmProxy.l(realm, assetListItem, cache);
                    }
                    assetListOsList.l(cacheItemIndexassetList);
                }
            }
        }

        OsList savedTicketGlobalPropertiesOsList = new OsList(table.x(rowIndex), columnInfo.h);
        RealmList<TicketGlobalProperties> savedTicketGlobalPropertiesList = object.realmGet$savedTicketGlobalProperties();
        if (savedTicketGlobalPropertiesList != null && savedTicketGlobalPropertiesList.size() == savedTicketGlobalPropertiesOsList.d0()) {
            // Lists of equal length: set each element in place
            int objects = savedTicketGlobalPropertiesList.size();
            for (int i = 0; i < objects; i++) {
                TicketGlobalProperties savedTicketGlobalPropertiesItem = savedTicketGlobalPropertiesList.get(i);
                Long cacheItemIndexsavedTicketGlobalProperties = cache.get(savedTicketGlobalPropertiesItem);
                if (cacheItemIndexsavedTicketGlobalProperties == null) {
                    cacheItemIndexsavedTicketGlobalProperties = TicketGlobalPropertiesRealmProxy.insertOrUpdate(realm, savedTicketGlobalPropertiesItem, cache);
                }
                savedTicketGlobalPropertiesOsList.a0(i, cacheItemIndexsavedTicketGlobalProperties);
            }
        } else {
            savedTicketGlobalPropertiesOsList.N();
            if (savedTicketGlobalPropertiesList != null) {
                for (TicketGlobalProperties savedTicketGlobalPropertiesItem : savedTicketGlobalPropertiesList) {
                    Long cacheItemIndexsavedTicketGlobalProperties = cache.get(savedTicketGlobalPropertiesItem);
                    if (cacheItemIndexsavedTicketGlobalProperties == null) {
                        cacheItemIndexsavedTicketGlobalProperties = TicketGlobalPropertiesRealmProxy.insertOrUpdate(realm, savedTicketGlobalPropertiesItem, cache);
                    }
                    savedTicketGlobalPropertiesOsList.l(cacheItemIndexsavedTicketGlobalProperties);
                }
            }
        }

        OsList remoteTicketGlobalPropertiesOsList = new OsList(table.x(rowIndex), columnInfo.i);
        RealmList<TicketGlobalProperties> remoteTicketGlobalPropertiesList = object.realmGet$remoteTicketGlobalProperties();
        if (remoteTicketGlobalPropertiesList != null && remoteTicketGlobalPropertiesList.size() == remoteTicketGlobalPropertiesOsList.d0()) {
            // Lists of equal length: set each element in place
            int objects = remoteTicketGlobalPropertiesList.size();
            for (int i = 0; i < objects; i++) {
                TicketGlobalProperties remoteTicketGlobalPropertiesItem = remoteTicketGlobalPropertiesList.get(i);
                Long cacheItemIndexremoteTicketGlobalProperties = cache.get(remoteTicketGlobalPropertiesItem);
                if (cacheItemIndexremoteTicketGlobalProperties == null) {
                    cacheItemIndexremoteTicketGlobalProperties = TicketGlobalPropertiesRealmProxy.insertOrUpdate(realm, remoteTicketGlobalPropertiesItem, cache);
                }
                remoteTicketGlobalPropertiesOsList.a0(i, cacheItemIndexremoteTicketGlobalProperties);
            }
        } else {
            remoteTicketGlobalPropertiesOsList.N();
            if (remoteTicketGlobalPropertiesList != null) {
                for (TicketGlobalProperties remoteTicketGlobalPropertiesItem : remoteTicketGlobalPropertiesList) {
                    Long cacheItemIndexremoteTicketGlobalProperties = cache.get(remoteTicketGlobalPropertiesItem);
                    if (cacheItemIndexremoteTicketGlobalProperties == null) {
                        cacheItemIndexremoteTicketGlobalProperties = TicketGlobalPropertiesRealmProxy.insertOrUpdate(realm, remoteTicketGlobalPropertiesItem, cache);
                    }
                    remoteTicketGlobalPropertiesOsList.l(cacheItemIndexremoteTicketGlobalProperties);
                }
            }
        }

        OsList companyListOsList = new OsList(table.x(rowIndex), columnInfo.j);
        RealmList<Company> companyListList = object.realmGet$companyList();
        if (companyListList != null && companyListList.size() == companyListOsList.d0()) {
            // Lists of equal length: set each element in place
            int objects = companyListList.size();
            for (int i = 0; i < objects; i++) {
                Company companyListItem = companyListList.get(i);
                Long cacheItemIndexcompanyList = cache.get(companyListItem);
                if (cacheItemIndexcompanyList == null) {
                    cacheItemIndexcompanyList = CompanyRealmProxy.insertOrUpdate(realm, companyListItem, cache);
                }
                companyListOsList.a0(i, cacheItemIndexcompanyList);
            }
        } else {
            companyListOsList.N();
            if (companyListList != null) {
                for (Company companyListItem : companyListList) {
                    Long cacheItemIndexcompanyList = cache.get(companyListItem);
                    if (cacheItemIndexcompanyList == null) {
                        cacheItemIndexcompanyList = CompanyRealmProxy.insertOrUpdate(realm, companyListItem, cache);
                    }
                    companyListOsList.l(cacheItemIndexcompanyList);
                }
            }
        }

        AddAssetConfig addAssetConfigObj = object.realmGet$addAssetConfig();
        if (addAssetConfigObj != null) {
            Long cacheaddAssetConfig = cache.get(addAssetConfigObj);
            if (cacheaddAssetConfig == null) {
                cacheaddAssetConfig = AddAssetConfigRealmProxy.k(realm, addAssetConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.k, rowIndex, cacheaddAssetConfig, false);
        } else {
            // A null link clears the stored link rather than leaving the old one in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.k, rowIndex);
        }

        OsList dralaRioGroupsOsList = new OsList(table.x(rowIndex), columnInfo.l);
        RealmList<DralaRioGroup> dralaRioGroupsList = object.realmGet$dralaRioGroups();
        if (dralaRioGroupsList != null && dralaRioGroupsList.size() == dralaRioGroupsOsList.d0()) {
            // Lists of equal length: set each element in place
            int objects = dralaRioGroupsList.size();
            for (int i = 0; i < objects; i++) {
                DralaRioGroup dralaRioGroupsItem = dralaRioGroupsList.get(i);
                Long cacheItemIndexassetTabGroups = cache.get(dralaRioGroupsItem);
                if (cacheItemIndexassetTabGroups == null) {
                    cacheItemIndexassetTabGroups = DralaRioGroupRealmProxy.insertOrUpdate(realm, dralaRioGroupsItem, cache);
                }
                dralaRioGroupsOsList.a0(i, cacheItemIndexassetTabGroups);
            }
        } else {
            dralaRioGroupsOsList.N();
            if (dralaRioGroupsList != null) {
                for (DralaRioGroup dralaRioGroupsItem : dralaRioGroupsList) {
                    Long cacheItemIndexassetTabGroups = cache.get(dralaRioGroupsItem);
                    if (cacheItemIndexassetTabGroups == null) {
                        cacheItemIndexassetTabGroups = DralaRioGroupRealmProxy.insertOrUpdate(realm, dralaRioGroupsItem, cache);
                    }
                    dralaRioGroupsOsList.l(cacheItemIndexassetTabGroups);
                }
            }
        }

        OsList assetActivityTypeOsList = new OsList(table.x(rowIndex), columnInfo.m);
        RealmList<AssetActivityType> assetActivityTypeList = object.realmGet$assetActivityType();
        if (assetActivityTypeList != null && assetActivityTypeList.size() == assetActivityTypeOsList.d0()) {
            // Lists of equal length: set each element in place
            int objects = assetActivityTypeList.size();
            for (int i = 0; i < objects; i++) {
                AssetActivityType assetActivityTypeItem = assetActivityTypeList.get(i);
                Long cacheItemIndexassetActivityType = cache.get(assetActivityTypeItem);
                if (cacheItemIndexassetActivityType == null) {
                    cacheItemIndexassetActivityType = AssetActivityTypeRealmProxy.k(realm, assetActivityTypeItem, cache);
                }
                assetActivityTypeOsList.a0(i, cacheItemIndexassetActivityType);
            }
        } else {
            assetActivityTypeOsList.N();
            if (assetActivityTypeList != null) {
                for (AssetActivityType assetActivityTypeItem : assetActivityTypeList) {
                    Long cacheItemIndexassetActivityType = cache.get(assetActivityTypeItem);
                    if (cacheItemIndexassetActivityType == null) {
                        cacheItemIndexassetActivityType = AssetActivityTypeRealmProxy.k(realm, assetActivityTypeItem, cache);
                    }
                    assetActivityTypeOsList.l(cacheItemIndexassetActivityType);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$useHierarchyStructure(), false);
        return rowIndex;
    }

    /**
     * Batch form of d8, with the same skipping rules as c8.
     */
    public static void e8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(AssetOfflineData.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(AssetOfflineData.class);
        long pkColumnIndex = columnInfo.e;
        AssetOfflineData object = null;
        while (objects.hasNext()) {
            object = (AssetOfflineData) objects.next();
            // An object already in cache is written only once, even if the iterator returns it
            // again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            object.realmGet$ticketId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$ticketId());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$ticketId());
            }
            cache.put(object, rowIndex);
            String realmGet$jsonCheckin = object.realmGet$jsonCheckin();
            if (realmGet$jsonCheckin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$jsonCheckin, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }

            OsList assetListOsList = new OsList(table.x(rowIndex), columnInfo.g);
            RealmList<Asset> assetListList = object.realmGet$assetList();
            if (assetListList != null && assetListList.size() == assetListOsList.d0()) {
                // Lists of equal length: set each element in place
                int objectsSize = assetListList.size();
                for (int i = 0; i < objectsSize; i++) {
                    Asset assetListItem = assetListList.get(i);
                    Long cacheItemIndexassetList = cache.get(assetListItem);
                    if (cacheItemIndexassetList == null) {
                        cacheItemIndexassetList = AssetRealmProxy.l(realm, assetListItem, cache);
                    }
                    assetListOsList.a0(i, cacheItemIndexassetList);
                }
            } else {
                assetListOsList.N();
                if (assetListList != null) {
                    for (Asset assetListItem : assetListList) {
                        Long cacheItemIndexassetList = cache.get(assetListItem);
                        if (cacheItemIndexassetList == null) {
                            cacheItemIndexassetList = AssetRealmProxy.l(realm, assetListItem, cache);
                        }
                        assetListOsList.l(cacheItemIndexassetList);
                    }
                }
            }

            OsList savedTicketGlobalPropertiesOsList = new OsList(table.x(rowIndex), columnInfo.h);
            RealmList<TicketGlobalProperties> savedTicketGlobalPropertiesList = object.realmGet$savedTicketGlobalProperties();
            if (savedTicketGlobalPropertiesList != null && savedTicketGlobalPropertiesList.size() == savedTicketGlobalPropertiesOsList.d0()) {
                // Lists of equal length: set each element in place
                int objectsSize = savedTicketGlobalPropertiesList.size();
                for (int i = 0; i < objectsSize; i++) {
                    TicketGlobalProperties savedTicketGlobalPropertiesItem = savedTicketGlobalPropertiesList.get(i);
                    Long cacheItemIndexsavedTicketGlobalProperties = cache.get(savedTicketGlobalPropertiesItem);
                    if (cacheItemIndexsavedTicketGlobalProperties == null) {
                        cacheItemIndexsavedTicketGlobalProperties = TicketGlobalPropertiesRealmProxy.insertOrUpdate(realm, savedTicketGlobalPropertiesItem, cache);
                    }
                    savedTicketGlobalPropertiesOsList.a0(i, cacheItemIndexsavedTicketGlobalProperties);
                }
            } else {
                savedTicketGlobalPropertiesOsList.N();
                if (savedTicketGlobalPropertiesList != null) {
                    for (TicketGlobalProperties savedTicketGlobalPropertiesItem : savedTicketGlobalPropertiesList) {
                        Long cacheItemIndexsavedTicketGlobalProperties = cache.get(savedTicketGlobalPropertiesItem);
                        if (cacheItemIndexsavedTicketGlobalProperties == null) {
                            cacheItemIndexsavedTicketGlobalProperties = TicketGlobalPropertiesRealmProxy.insertOrUpdate(realm, savedTicketGlobalPropertiesItem, cache);
                        }
                        savedTicketGlobalPropertiesOsList.l(cacheItemIndexsavedTicketGlobalProperties);
                    }
                }
            }

            OsList remoteTicketGlobalPropertiesOsList = new OsList(table.x(rowIndex), columnInfo.i);
            RealmList<TicketGlobalProperties> remoteTicketGlobalPropertiesList = object.realmGet$remoteTicketGlobalProperties();
            if (remoteTicketGlobalPropertiesList != null && remoteTicketGlobalPropertiesList.size() == remoteTicketGlobalPropertiesOsList.d0()) {
                // Lists of equal length: set each element in place
                int objectsSize = remoteTicketGlobalPropertiesList.size();
                for (int i = 0; i < objectsSize; i++) {
                    TicketGlobalProperties remoteTicketGlobalPropertiesItem = remoteTicketGlobalPropertiesList.get(i);
                    Long cacheItemIndexremoteTicketGlobalProperties = cache.get(remoteTicketGlobalPropertiesItem);
                    if (cacheItemIndexremoteTicketGlobalProperties == null) {
                        cacheItemIndexremoteTicketGlobalProperties = TicketGlobalPropertiesRealmProxy.insertOrUpdate(realm, remoteTicketGlobalPropertiesItem, cache);
                    }
                    remoteTicketGlobalPropertiesOsList.a0(i, cacheItemIndexremoteTicketGlobalProperties);
                }
            } else {
                remoteTicketGlobalPropertiesOsList.N();
                if (remoteTicketGlobalPropertiesList != null) {
                    for (TicketGlobalProperties remoteTicketGlobalPropertiesItem : remoteTicketGlobalPropertiesList) {
                        Long cacheItemIndexremoteTicketGlobalProperties = cache.get(remoteTicketGlobalPropertiesItem);
                        if (cacheItemIndexremoteTicketGlobalProperties == null) {
                            cacheItemIndexremoteTicketGlobalProperties = TicketGlobalPropertiesRealmProxy.insertOrUpdate(realm, remoteTicketGlobalPropertiesItem, cache);
                        }
                        remoteTicketGlobalPropertiesOsList.l(cacheItemIndexremoteTicketGlobalProperties);
                    }
                }
            }

            OsList companyListOsList = new OsList(table.x(rowIndex), columnInfo.j);
            RealmList<Company> companyListList = object.realmGet$companyList();
            if (companyListList != null && companyListList.size() == companyListOsList.d0()) {
                // Lists of equal length: set each element in place
                int objectsSize = companyListList.size();
                for (int i = 0; i < objectsSize; i++) {
                    Company companyListItem = companyListList.get(i);
                    Long cacheItemIndexcompanyList = cache.get(companyListItem);
                    if (cacheItemIndexcompanyList == null) {
                        cacheItemIndexcompanyList = CompanyRealmProxy.insertOrUpdate(realm, companyListItem, cache);
                    }
                    companyListOsList.a0(i, cacheItemIndexcompanyList);
                }
            } else {
                companyListOsList.N();
                if (companyListList != null) {
                    for (Company companyListItem : companyListList) {
                        Long cacheItemIndexcompanyList = cache.get(companyListItem);
                        if (cacheItemIndexcompanyList == null) {
                            cacheItemIndexcompanyList = CompanyRealmProxy.insertOrUpdate(realm, companyListItem, cache);
                        }
                        companyListOsList.l(cacheItemIndexcompanyList);
                    }
                }
            }

            AddAssetConfig addAssetConfigObj = object.realmGet$addAssetConfig();
            if (addAssetConfigObj != null) {
                Long cacheaddAssetConfig = cache.get(addAssetConfigObj);
                if (cacheaddAssetConfig == null) {
                    cacheaddAssetConfig = AddAssetConfigRealmProxy.k(realm, addAssetConfigObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.k, rowIndex, cacheaddAssetConfig, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.k, rowIndex);
            }

            OsList dralaRioGroupsOsList = new OsList(table.x(rowIndex), columnInfo.l);
            RealmList<DralaRioGroup> dralaRioGroupsList = object.realmGet$dralaRioGroups();
            if (dralaRioGroupsList != null && dralaRioGroupsList.size() == dralaRioGroupsOsList.d0()) {
                // Lists of equal length: set each element in place
                int objectsSize = dralaRioGroupsList.size();
                for (int i = 0; i < objectsSize; i++) {
                    DralaRioGroup dralaRioGroupsItem = dralaRioGroupsList.get(i);
                    Long cacheItemIndexassetTabGroups = cache.get(dralaRioGroupsItem);
                    if (cacheItemIndexassetTabGroups == null) {
                        cacheItemIndexassetTabGroups = DralaRioGroupRealmProxy.insertOrUpdate(realm, dralaRioGroupsItem, cache);
                    }
                    dralaRioGroupsOsList.a0(i, cacheItemIndexassetTabGroups);
                }
            } else {
                dralaRioGroupsOsList.N();
                if (dralaRioGroupsList != null) {
                    for (DralaRioGroup dralaRioGroupsItem : dralaRioGroupsList) {
                        Long cacheItemIndexassetTabGroups = cache.get(dralaRioGroupsItem);
                        if (cacheItemIndexassetTabGroups == null) {
                            cacheItemIndexassetTabGroups = DralaRioGroupRealmProxy.insertOrUpdate(realm, dralaRioGroupsItem, cache);
                        }
                        dralaRioGroupsOsList.l(cacheItemIndexassetTabGroups);
                    }
                }
            }

            OsList assetActivityTypeOsList = new OsList(table.x(rowIndex), columnInfo.m);
            RealmList<AssetActivityType> assetActivityTypeList = object.realmGet$assetActivityType();
            if (assetActivityTypeList != null && assetActivityTypeList.size() == assetActivityTypeOsList.d0()) {
                // Lists of equal length: set each element in place
                int objectsSize = assetActivityTypeList.size();
                for (int i = 0; i < objectsSize; i++) {
                    AssetActivityType assetActivityTypeItem = assetActivityTypeList.get(i);
                    Long cacheItemIndexassetActivityType = cache.get(assetActivityTypeItem);
                    if (cacheItemIndexassetActivityType == null) {
                        cacheItemIndexassetActivityType = AssetActivityTypeRealmProxy.k(realm, assetActivityTypeItem, cache);
                    }
                    assetActivityTypeOsList.a0(i, cacheItemIndexassetActivityType);
                }
            } else {
                assetActivityTypeOsList.N();
                if (assetActivityTypeList != null) {
                    for (AssetActivityType assetActivityTypeItem : assetActivityTypeList) {
                        Long cacheItemIndexassetActivityType = cache.get(assetActivityTypeItem);
                        if (cacheItemIndexassetActivityType == null) {
                            cacheItemIndexassetActivityType = AssetActivityTypeRealmProxy.k(realm, assetActivityTypeItem, cache);
                        }
                        assetActivityTypeOsList.l(cacheItemIndexassetActivityType);
                    }
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$useHierarchyStructure(), false);
        }
    }

    public static AssetOfflineData X7(AssetOfflineData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source and any call past maxDepth both return null, and nothing is put in the
        // cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AssetOfflineData unmanagedObject;
        if (cachedObject == null) {
            // The copy is a plain AssetOfflineData. Only the source has to be a proxy, since it is
            // cast to RealmObjectProxy below.
            unmanagedObject = new AssetOfflineData();
            // The copy is cached before any field is filled. A cycle that leads back to this
            // object at the same or a deeper level then gets this instance instead of recursing
            // without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (AssetOfflineData) cachedObject.b;
            }
            unmanagedObject = (AssetOfflineData) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        AssetOfflineData unmanagedCopy = unmanagedObject;
        AssetOfflineData realmSource = realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmSource).l3().f();
        unmanagedCopy.realmSet$ticketId(realmSource.realmGet$ticketId());
        unmanagedCopy.realmSet$jsonCheckin(realmSource.realmGet$jsonCheckin());

        // Deep copy of assetList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$assetList(null);
        } else {
            RealmList<Asset> managedassetListList = realmSource.realmGet$assetList();
            RealmList<Asset> unmanagedassetListList = new RealmList<Asset>();
            unmanagedCopy.realmSet$assetList(unmanagedassetListList);
            // List items are copied one level deeper than their owner, so the items of a depth-0
            // object are copied at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedassetListList.size();
            for (int i = 0; i < size; i++) {
                Asset item = AssetRealmProxy.e(managedassetListList.get(i), nextDepth, maxDepth, cache);
                unmanagedassetListList.add(item);
            }
        }

        // Deep copy of savedTicketGlobalProperties
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$savedTicketGlobalProperties(null);
        } else {
            RealmList<TicketGlobalProperties> managedsavedTicketGlobalPropertiesList = realmSource.realmGet$savedTicketGlobalProperties();
            RealmList<TicketGlobalProperties> unmanagedsavedTicketGlobalPropertiesList = new RealmList<TicketGlobalProperties>();
            unmanagedCopy.realmSet$savedTicketGlobalProperties(unmanagedsavedTicketGlobalPropertiesList);
            int nextDepth = currentDepth + 1;
            int size = managedsavedTicketGlobalPropertiesList.size();
            for (int i = 0; i < size; i++) {
                TicketGlobalProperties item = TicketGlobalPropertiesRealmProxy.createDetachedCopy(managedsavedTicketGlobalPropertiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsavedTicketGlobalPropertiesList.add(item);
            }
        }

        // Deep copy of remoteTicketGlobalProperties
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$remoteTicketGlobalProperties(null);
        } else {
            RealmList<TicketGlobalProperties> managedremoteTicketGlobalPropertiesList = realmSource.realmGet$remoteTicketGlobalProperties();
            RealmList<TicketGlobalProperties> unmanagedremoteTicketGlobalPropertiesList = new RealmList<TicketGlobalProperties>();
            unmanagedCopy.realmSet$remoteTicketGlobalProperties(unmanagedremoteTicketGlobalPropertiesList);
            int nextDepth = currentDepth + 1;
            int size = managedremoteTicketGlobalPropertiesList.size();
            for (int i = 0; i < size; i++) {
                TicketGlobalProperties item = TicketGlobalPropertiesRealmProxy.createDetachedCopy(managedremoteTicketGlobalPropertiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedremoteTicketGlobalPropertiesList.add(item);
            }
        }

        // Deep copy of companyList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$companyList(null);
        } else {
            RealmList<Company> managedcompanyListList = realmSource.realmGet$companyList();
            RealmList<Company> unmanagedcompanyListList = new RealmList<Company>();
            unmanagedCopy.realmSet$companyList(unmanagedcompanyListList);
            int nextDepth = currentDepth + 1;
            int size = managedcompanyListList.size();
            for (int i = 0; i < size; i++) {
                Company item = CompanyRealmProxy.createDetachedCopy(managedcompanyListList.get(i), nextDepth, maxDepth, cache);
                unmanagedcompanyListList.add(item);
            }
        }

        // Deep copy of addAssetConfig
        unmanagedCopy.realmSet$addAssetConfig(AddAssetConfigRealmProxy.d(realmSource.realmGet$addAssetConfig(), currentDepth + 1, maxDepth, cache));

        // Deep copy of dralaRioGroups
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$dralaRioGroups(null);
        } else {
            RealmList<DralaRioGroup> managedassetTabGroupsList = realmSource.realmGet$dralaRioGroups();
            RealmList<DralaRioGroup> unmanagedassetTabGroupsList = new RealmList<DralaRioGroup>();
            unmanagedCopy.realmSet$dralaRioGroups(unmanagedassetTabGroupsList);
            int nextDepth = currentDepth + 1;
            int size = managedassetTabGroupsList.size();
            for (int i = 0; i < size; i++) {
                DralaRioGroup item = DralaRioGroupRealmProxy.createDetachedCopy(managedassetTabGroupsList.get(i), nextDepth, maxDepth, cache);
                unmanagedassetTabGroupsList.add(item);
            }
        }

        // Deep copy of assetActivityType
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$assetActivityType(null);
        } else {
            RealmList<AssetActivityType> managedassetActivityTypeList = realmSource.realmGet$assetActivityType();
            RealmList<AssetActivityType> unmanagedassetActivityTypeList = new RealmList<AssetActivityType>();
            unmanagedCopy.realmSet$assetActivityType(unmanagedassetActivityTypeList);
            int nextDepth = currentDepth + 1;
            int size = managedassetActivityTypeList.size();
            for (int i = 0; i < size; i++) {
                AssetActivityType item = AssetActivityTypeRealmProxy.d(managedassetActivityTypeList.get(i), nextDepth, maxDepth, cache);
                unmanagedassetActivityTypeList.add(item);
            }
        }
        unmanagedCopy.realmSet$useHierarchyStructure(realmSource.realmGet$useHierarchyStructure());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject and returns realmObject,
     * not newObject.
     */
    static AssetOfflineData g8(Realm realm, a_2 columnInfo, AssetOfflineData realmObject, AssetOfflineData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(AssetOfflineData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // ticketId is written with the same value V7 used to find this row.
        builder.h(columnInfo.e, newObject.realmGet$ticketId());
        builder.n(columnInfo.f, newObject.realmGet$jsonCheckin());

        RealmList<Asset> assetListList = newObject.realmGet$assetList();
        if (assetListList != null) {
            RealmList<Asset> assetListManagedCopy = new RealmList<Asset>();
            for (int i = 0; i < assetListList.size(); i++) {
                Asset assetListItem = assetListList.get(i);
                Asset cacheassetList = (Asset) cache.get(assetListItem);
                if (cacheassetList != null) {
                    assetListManagedCopy.add(cacheassetList);
                } else {
                    // Nested items are always copied with update set to true here, whatever flag
                    // reached V7.
                    assetListManagedCopy.add(AssetRealmProxy.c(realm, (AssetRealmProxy.a_2) realm.v().i(Asset.class), assetListItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.g, assetListManagedCopy);
        } else {
            // A null source list is written as an empty list. On update, a null list therefore
            // clears the stored one. U7 instead leaves the new row's list alone when the source
            // list is null.
            builder.m(columnInfo.g, new RealmList<Asset>());
        }

        RealmList<TicketGlobalProperties> savedTicketGlobalPropertiesList = newObject.realmGet$savedTicketGlobalProperties();
        if (savedTicketGlobalPropertiesList != null) {
            RealmList<TicketGlobalProperties> savedTicketGlobalPropertiesManagedCopy = new RealmList<TicketGlobalProperties>();
            for (int i = 0; i < savedTicketGlobalPropertiesList.size(); i++) {
                TicketGlobalProperties savedTicketGlobalPropertiesItem = savedTicketGlobalPropertiesList.get(i);
                TicketGlobalProperties cachesavedTicketGlobalProperties = (TicketGlobalProperties) cache.get(savedTicketGlobalPropertiesItem);
                if (cachesavedTicketGlobalProperties != null) {
                    savedTicketGlobalPropertiesManagedCopy.add(cachesavedTicketGlobalProperties);
                } else {
                    savedTicketGlobalPropertiesManagedCopy.add(TicketGlobalPropertiesRealmProxy.copyOrUpdate(realm, (TicketGlobalPropertiesRealmProxy.a_2) realm.v().i(TicketGlobalProperties.class), savedTicketGlobalPropertiesItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.h, savedTicketGlobalPropertiesManagedCopy);
        } else {
            builder.m(columnInfo.h, new RealmList<TicketGlobalProperties>());
        }

        RealmList<TicketGlobalProperties> remoteTicketGlobalPropertiesList = newObject.realmGet$remoteTicketGlobalProperties();
        if (remoteTicketGlobalPropertiesList != null) {
            RealmList<TicketGlobalProperties> remoteTicketGlobalPropertiesManagedCopy = new RealmList<TicketGlobalProperties>();
            for (int i = 0; i < remoteTicketGlobalPropertiesList.size(); i++) {
                TicketGlobalProperties remoteTicketGlobalPropertiesItem = remoteTicketGlobalPropertiesList.get(i);
                TicketGlobalProperties cacheremoteTicketGlobalProperties = (TicketGlobalProperties) cache.get(remoteTicketGlobalPropertiesItem);
                if (cacheremoteTicketGlobalProperties != null) {
                    remoteTicketGlobalPropertiesManagedCopy.add(cacheremoteTicketGlobalProperties);
                } else {
                    remoteTicketGlobalPropertiesManagedCopy.add(TicketGlobalPropertiesRealmProxy.copyOrUpdate(realm, (TicketGlobalPropertiesRealmProxy.a_2) realm.v().i(TicketGlobalProperties.class), remoteTicketGlobalPropertiesItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.i, remoteTicketGlobalPropertiesManagedCopy);
        } else {
            builder.m(columnInfo.i, new RealmList<TicketGlobalProperties>());
        }

        RealmList<Company> companyListList = newObject.realmGet$companyList();
        if (companyListList != null) {
            RealmList<Company> companyListManagedCopy = new RealmList<Company>();
            for (int i = 0; i < companyListList.size(); i++) {
                Company companyListItem = companyListList.get(i);
                Company cachecompanyList = (Company) cache.get(companyListItem);
                if (cachecompanyList != null) {
                    companyListManagedCopy.add(cachecompanyList);
                } else {
                    companyListManagedCopy.add(CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.a_2) realm.v().i(Company.class), companyListItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.j, companyListManagedCopy);
        } else {
            builder.m(columnInfo.j, new RealmList<Company>());
        }

        AddAssetConfig addAssetConfigObj = newObject.realmGet$addAssetConfig();
        if (addAssetConfigObj == null) {
            // A null link is cleared explicitly, so an old link does not survive the update.
            builder.k(columnInfo.k);
        } else {
            AddAssetConfig cacheaddAssetConfig = (AddAssetConfig) cache.get(addAssetConfigObj);
            if (cacheaddAssetConfig != null) {
                builder.l(columnInfo.k, cacheaddAssetConfig);
            } else {
                builder.l(columnInfo.k, AddAssetConfigRealmProxy.b(realm, (AddAssetConfigRealmProxy.a_2) realm.v().i(AddAssetConfig.class), addAssetConfigObj, true, cache, flags));
            }
        }

        RealmList<DralaRioGroup> dralaRioGroupsList = newObject.realmGet$dralaRioGroups();
        if (dralaRioGroupsList != null) {
            RealmList<DralaRioGroup> dralaRioGroupsManagedCopy = new RealmList<DralaRioGroup>();
            for (int i = 0; i < dralaRioGroupsList.size(); i++) {
                DralaRioGroup dralaRioGroupsItem = dralaRioGroupsList.get(i);
                DralaRioGroup cacheassetTabGroups = (DralaRioGroup) cache.get(dralaRioGroupsItem);
                if (cacheassetTabGroups != null) {
                    dralaRioGroupsManagedCopy.add(cacheassetTabGroups);
                } else {
                    dralaRioGroupsManagedCopy.add(DralaRioGroupRealmProxy.copyOrUpdate(realm, (DralaRioGroupRealmProxy.a_2) realm.v().i(DralaRioGroup.class), dralaRioGroupsItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.l, dralaRioGroupsManagedCopy);
        } else {
            builder.m(columnInfo.l, new RealmList<DralaRioGroup>());
        }

        RealmList<AssetActivityType> assetActivityTypeList = newObject.realmGet$assetActivityType();
        if (assetActivityTypeList != null) {
            RealmList<AssetActivityType> assetActivityTypeManagedCopy = new RealmList<AssetActivityType>();
            for (int i = 0; i < assetActivityTypeList.size(); i++) {
                AssetActivityType assetActivityTypeItem = assetActivityTypeList.get(i);
                AssetActivityType cacheassetActivityType = (AssetActivityType) cache.get(assetActivityTypeItem);
                if (cacheassetActivityType != null) {
                    assetActivityTypeManagedCopy.add(cacheassetActivityType);
                } else {
                    assetActivityTypeManagedCopy.add(AssetActivityTypeRealmProxy.b(realm, (AssetActivityTypeRealmProxy.a_2) realm.v().i(AssetActivityType.class), assetActivityTypeItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.m, assetActivityTypeManagedCopy);
        } else {
            builder.m(columnInfo.m, new RealmList<AssetActivityType>());
        }

        builder.a(columnInfo.n, newObject.realmGet$useHierarchyStructure());

        builder.p();
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because every getter below reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AssetOfflineData = proxy[");
        stringBuilder.append("{ticketId:");
        stringBuilder.append(realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jsonCheckin:");
        stringBuilder.append(realmGet$jsonCheckin() != null ? realmGet$jsonCheckin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetList:");
        // Lists are shown as sizes and addAssetConfig only as its type name, so the output does
        // not grow with linked data.
        stringBuilder.append("RealmList<Asset>[").append(realmGet$assetList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{savedTicketGlobalProperties:");
        stringBuilder.append("RealmList<TicketGlobalProperties>[").append(realmGet$savedTicketGlobalProperties().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remoteTicketGlobalProperties:");
        stringBuilder.append("RealmList<TicketGlobalProperties>[").append(realmGet$remoteTicketGlobalProperties().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyList:");
        stringBuilder.append("RealmList<Company>[").append(realmGet$companyList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addAssetConfig:");
        stringBuilder.append(realmGet$addAssetConfig() != null ? "AddAssetConfig" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dralaRioGroups:");
        stringBuilder.append("RealmList<DralaRioGroup>[").append(realmGet$dralaRioGroups().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetActivityType:");
        stringBuilder.append("RealmList<AssetActivityType>[").append(realmGet$assetActivityType().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useHierarchyStructure:");
        stringBuilder.append(realmGet$useHierarchyStructure());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // hashCode uses only the path, the table name and the row key, and equals compares all
        // three. Equal proxies therefore hash alike, while proxies at different versions may share
        // a hash.
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into 32 bits. Example: a row key of 0x100000002 gives
        // 0x100000002 ^ 0x1 = 0x100000003, and the int cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly, so a proxy never equals a plain AssetOfflineData, even one
        // with the same ticketId.
        if (o == null || getClass() != o.getClass()) return false;

        AssetOfflineDataRealmProxy aAssetOfflineData = (AssetOfflineDataRealmProxy)o;

        BaseRealm realm = c.f();
        BaseRealm otherRealm = aAssetOfflineData.c.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.y() != otherRealm.y()) return false;
        // Both sides must be at the same version. The same row seen through two realm instances at
        // different versions is not equal.
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = c.g().j().u();
        String otherTableName = aAssetOfflineData.c.g().j().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // A row key only identifies a row within one table of one file, which is why path, version
        // and table name are checked first.
        if (c.g().H0() != aAssetOfflineData.c.g().H0()) return false;

        return true;
    }
}
