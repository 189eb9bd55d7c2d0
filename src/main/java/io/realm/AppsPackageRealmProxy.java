/*
 * Maps the AppPackage model onto a table named "AppsPackage" with twelve columns: eleven scalar
 * columns and one list of linked objects named "bundle". The nested column-info class resolves
 * each column key once from the schema, and those keys are then used by every accessor, the JSON
 * import, the copy and insert helpers and toString. Accessor setters write through the row held in
 * proxyState, while the static helpers build or fill rows from plain AppPackage objects and call
 * into MenuPropsRealmProxy for each bundle item. A cache map is threaded through the copy, insert
 * and detached-copy calls so that an object reached twice is handled once. Instances come from
 * newProxyInstance, which prepares the BaseRealm.D context that Y5 reads to fill columnInfo and
 * proxyState.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsObjectSchemaInfo.Builder;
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

import app.model4.AppPackage;
import app.model4.KeyValuePair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands in for one AppPackage row and overrides every realmGet$ and realmSet$
 * accessor. Reads and writes therefore go to the row through the keys in columnInfo, not to the
 * superclass fields.
 */
public class AppsPackageRealmProxy extends AppPackage implements RealmObjectProxy, ConfigRealmProxyInterface {

    /**
     * Resolves each column key by name from the "AppsPackage" schema. Several accessors are named
     * differently from their columns: realmGet$id is packageId, realmGet$label is packageLabel, realmGet$type is
     * packageType, realmGet$url is packageUrl, realmGet$method is packageMethod, realmGet$defaultPackage is
     * asDefault, realmGet$applicationToken is token, realmGet$enabled is isAutoLogin and realmGet$category is
     * packageDomains. JSON keys and toString use the column names.
     */
    static final class AppPackageColumnInfo extends ColumnInfo {
        /**
         * Each field holds the key that addColumnDetails returned for the column of the same name.
         * Every accessor and static helper reads these fields, and copy keeps all twelve in step
         * between two instances.
         */
        long packageIdIndex;
        long packageNameIndex;
        long packageLabelIndex;
        long packageTypeIndex;
        long packageUrlIndex;
        long packageMethodIndex;
        long tabletAccessIndex;
        long asDefaultIndex;
        long tokenIndex;
        long bundleIndex;
        long isAutoLoginIndex;
        long packageDomainsIndex;

        AppPackageColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to the superclass matches the twelve addColumnDetails calls below;
            // the same number appears in the Builder in createExpectedObjectSchemaInfo.
            super(12);
            // All twelve keys are resolved from this one object schema. Both name arguments to
            // addColumnDetails are the column name, so the link to accessors with other names
            // exists only in the getters and setters.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AppsPackage");
            this.packageIdIndex = addColumnDetails("packageId", "packageId", objectSchemaInfo);
            this.packageNameIndex = addColumnDetails("packageName", "packageName", objectSchemaInfo);
            this.packageLabelIndex = addColumnDetails("packageLabel", "packageLabel", objectSchemaInfo);
            this.packageTypeIndex = addColumnDetails("packageType", "packageType", objectSchemaInfo);
            this.packageUrlIndex = addColumnDetails("packageUrl", "packageUrl", objectSchemaInfo);
            this.packageMethodIndex = addColumnDetails("packageMethod", "packageMethod", objectSchemaInfo);
            this.tabletAccessIndex = addColumnDetails("tabletAccess", "tabletAccess", objectSchemaInfo);
            this.asDefaultIndex = addColumnDetails("asDefault", "asDefault", objectSchemaInfo);
            this.tokenIndex = addColumnDetails("token", "token", objectSchemaInfo);
            this.bundleIndex = addColumnDetails("bundle", "bundle", objectSchemaInfo);
            this.isAutoLoginIndex = addColumnDetails("isAutoLogin", "isAutoLogin", objectSchemaInfo);
            this.packageDomainsIndex = addColumnDetails("packageDomains", "packageDomains", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final AppPackageColumnInfo srcInfo = (AppPackageColumnInfo) src;
            final AppPackageColumnInfo dstInfo = (AppPackageColumnInfo) dst;
            dstInfo.packageIdIndex = srcInfo.packageIdIndex;
            dstInfo.packageNameIndex = srcInfo.packageNameIndex;
            dstInfo.packageLabelIndex = srcInfo.packageLabelIndex;
            dstInfo.packageTypeIndex = srcInfo.packageTypeIndex;
            dstInfo.packageUrlIndex = srcInfo.packageUrlIndex;
            dstInfo.packageMethodIndex = srcInfo.packageMethodIndex;
            dstInfo.tabletAccessIndex = srcInfo.tabletAccessIndex;
            dstInfo.asDefaultIndex = srcInfo.asDefaultIndex;
            dstInfo.tokenIndex = srcInfo.tokenIndex;
            dstInfo.bundleIndex = srcInfo.bundleIndex;
            dstInfo.isAutoLoginIndex = srcInfo.isAutoLoginIndex;
            dstInfo.packageDomainsIndex = srcInfo.packageDomainsIndex;
        }
    }

    /**
     * Built once by the static initialiser and returned unchanged by getExpectedObjectSchemaInfo,
     * so every caller gets the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until Y5 sets them, and every accessor dereferences both
     * without a null check.
     */
    private AppPackageColumnInfo columnInfo;
    private ProxyState<AppPackage> proxyState;
    /**
     * Holds the wrapper built by realmGet$bundle. It stays null until the first call.
     */
    private RealmList<KeyValuePair> bundleRealmList;

    AppsPackageRealmProxy() {
        proxyState.p();
    }

    @Override
    public void Y5() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (AppPackageColumnInfo) context.c();
        this.proxyState = new ProxyState<AppPackage>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    @Override
    public int realmGet$id() {
        // Every getter calls h() on proxyState.f() before it reads the row; the setters take the
        // same step on their second branch.
        proxyState.f().h();
        // The long read from the packageId column is narrowed to int, so a stored 2147483648 would
        // come back as -2147483648.
        return (int) proxyState.g().l0(columnInfo.packageIdIndex);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.j().P(columnInfo.packageIdIndex, row.H0(), value, true);
        }
        else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.packageIdIndex, value);
        }
    }

    @Override
    public String realmGet$packageName() {
        proxyState.f().h();
        // String getters return B0's result as it is, null included; toString and the insert
        // helpers check it for null before use.
        return proxyState.g().B0(columnInfo.packageNameIndex);
    }

    @Override
    public void realmSet$packageName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            // This uses the same two-branch write as realmSet$id. A null value goes to Q or B and clears
            // the column; a non-null value goes to R or e.
            if (value == null) {
                row.j().Q(columnInfo.packageNameIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.packageNameIndex, row.H0(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.packageNameIndex);
            } else {
                proxyState.g().e(columnInfo.packageNameIndex, value);
            }
        }
    }

    @Override
    public String realmGet$label() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.packageLabelIndex);
    }

    @Override
    public void realmSet$label(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.packageLabelIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.packageLabelIndex, row.H0(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.packageLabelIndex);
            } else {
                proxyState.g().e(columnInfo.packageLabelIndex, value);
            }
        }
    }

    @Override
    public String realmGet$type() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.packageTypeIndex);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.packageTypeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.packageTypeIndex, row.H0(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.packageTypeIndex);
            } else {
                proxyState.g().e(columnInfo.packageTypeIndex, value);
            }
        }
    }

    @Override
    public String realmGet$url() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.packageUrlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.packageUrlIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.packageUrlIndex, row.H0(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.packageUrlIndex);
            } else {
                proxyState.g().e(columnInfo.packageUrlIndex, value);
            }
        }
    }

    @Override
    public String realmGet$method() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.packageMethodIndex);
    }

    @Override
    public void realmSet$method(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.packageMethodIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.packageMethodIndex, row.H0(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.packageMethodIndex);
            } else {
                proxyState.g().e(columnInfo.packageMethodIndex, value);
            }
        }
    }

    @Override
    public boolean realmGet$tabletAccess() {
        proxyState.f().h();
        // The j0 result is cast to boolean with no null case; createOrUpdateUsingJsonObject
        // refuses a JSON null for this column and for the other two boolean columns.
        return (boolean) proxyState.g().j0(columnInfo.tabletAccessIndex);
    }

    /**
     * Boolean columns have no null path. Otherwise this uses the same branching as realmSet$id.
     */
    @Override
    public void realmSet$tabletAccess(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.j().K(columnInfo.tabletAccessIndex, row.H0(), value, true);
        }
        else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.tabletAccessIndex, value);
        }
    }

    @Override
    public boolean realmGet$defaultPackage() {
        proxyState.f().h();
        return (boolean) proxyState.g().j0(columnInfo.asDefaultIndex);
    }

    @Override
    public void realmSet$defaultPackage(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.j().K(columnInfo.asDefaultIndex, row.H0(), value, true);
        }
        else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.asDefaultIndex, value);
        }
    }

    @Override
    public String realmGet$applicationToken() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.tokenIndex);
    }

    @Override
    public void realmSet$applicationToken(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.tokenIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.tokenIndex, row.H0(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.tokenIndex);
            } else {
                proxyState.g().e(columnInfo.tokenIndex, value);
            }
        }
    }

    @Override
    public RealmList<KeyValuePair> realmGet$bundle() {
        proxyState.f().h();
        // use the cached value if available
        if (bundleRealmList != null) {
            return bundleRealmList;
        } else {
            // The wrapper is built only when bundleRealmList is null, so m0 is read at most once
            // per proxy through this getter.
            OsList osList = proxyState.g().m0(columnInfo.bundleIndex);
            bundleRealmList = new RealmList<KeyValuePair>(KeyValuePair.class, osList, proxyState.f());
            return bundleRealmList;
        }
    }

    @Override
    public void realmSet$bundle(RealmList<KeyValuePair> value) {
        // In the i() branch the method returns without writing when d() is false or when "bundle"
        // is in e(). A list that is still used after an early return stays as the caller built it.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("bundle")) {
                return;
            }
            // A non-null value for which F1() is false is rebuilt into a new RealmList, so the
            // caller's list object is never changed. This path casts proxyState.f() to Realm.
            if (value != null && !value.F1()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<KeyValuePair> original = value;
                value = new RealmList<KeyValuePair>();
                for (KeyValuePair item : original) {
                    // Null items and managed items are kept as they are; every other item is
                    // replaced by the result of realm.W(item), in the same position.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }

        // Both branches reach this shared list write. When i() is false, the caller's list is used
        // exactly as given.
        proxyState.f().h();
        OsList osList = proxyState.g().m0(columnInfo.bundleIndex);
        // When the incoming list has as many items as the stored one, each slot i is rewritten
        // with a0 and no N call is made; for example, three incoming items against three stored
        // ones give three a0 calls. Any other size, or a null value, takes the else path.
        if (value != null && value.size() == osList.d0()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                KeyValuePair linkedObject = value.get(i);
                // Each item must be a RealmObjectProxy, because its key is read through
                // l3().g().H0(); proxyState.c is called on the item before its key is used.
                proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        } else {
            // N runs before the null check, so a null value still reaches N and then returns with
            // no keys passed to l.
            osList.N();
            if (value == null) return;
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                KeyValuePair linkedObject = value.get(i);
                proxyState.c(linkedObject);
                // Keys are passed to l in list order, so the stored order follows the incoming
                // list.
                osList.l(((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        }
    }

    @Override
    public boolean realmGet$enabled() {
        proxyState.f().h();
        return (boolean) proxyState.g().j0(columnInfo.isAutoLoginIndex);
    }

    @Override
    public void realmSet$enabled(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.j().K(columnInfo.isAutoLoginIndex, row.H0(), value, true);
        }
        else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.isAutoLoginIndex, value);
        }
    }

    @Override
    public String realmGet$category() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.packageDomainsIndex);
    }

    @Override
    public void realmSet$category(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.packageDomainsIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.packageDomainsIndex, row.H0(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.packageDomainsIndex);
            } else {
                proxyState.g().e(columnInfo.packageDomainsIndex, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The Builder gets the name "AppsPackage", twelve properties and 0 as the last count. Each
        // c call gives a column name, a type and three flags. The last flag is true for exactly
        // packageId, tabletAccess, asDefault and isAutoLogin, the four columns that
        // createOrUpdateUsingJsonObject will not set to null.
        final Builder builder = new Builder("", "AppsPackage", false, 12, 0);
        builder.c("", "packageId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "packageName", RealmFieldType.STRING, false, false, false);
        builder.c("", "packageLabel", RealmFieldType.STRING, false, false, false);
        builder.c("", "packageType", RealmFieldType.STRING, false, false, false);
        builder.c("", "packageUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "packageMethod", RealmFieldType.STRING, false, false, false);
        builder.c("", "tabletAccess", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "asDefault", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "token", RealmFieldType.STRING, false, false, false);
        // bundle is the only column added with b: it is a LIST that targets "MenuProps". Every
        // place in this class that copies, inserts or imports bundle items goes through
        // MenuPropsRealmProxy.
        builder.b("", "bundle", RealmFieldType.LIST, "MenuProps");
        builder.c("", "isAutoLogin", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "packageDomains", RealmFieldType.STRING, false, false, false);
        // The only caller in this class is the initialiser of expectedObjectSchemaInfo, so d()
        // runs once per class load.
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AppPackageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call builds a new AppPackageColumnInfo and resolves all twelve keys again from
        // schemaInfo. The static helpers instead get their column info from
        // realm.v().i(AppPackage.class).
        return new AppPackageColumnInfo(schemaInfo);
    }

    /**
     * Creates the object with realm.t0, passing "bundle" in excludeFields when the JSON has that
     * key, and then copies each key present in json through the matching setter. An absent key
     * leaves that field as t0 created it. A JSON null clears a string field but throws
     * IllegalArgumentException for the int and boolean fields. The update flag is not used for
     * this object; it is only passed on to the nested bundle items.
     */
    public static AppPackage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The list is sized for "bundle", the only field that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("bundle")) {
            excludeFields.add("bundle");
        }
        AppPackage obj = realm.t0(AppPackage.class, true, excludeFields);

        if (json.has("packageId")) {
            if (json.isNull("packageId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'packageId' to null.");
            } else {
                // getInt from org.json throws JSONException when the value can't be read as a
                // number; a numeric value such as 12.7 is truncated to 12.
                obj.realmSet$id((int) json.getInt("packageId"));
            }
        }
        if (json.has("packageName")) {
            if (json.isNull("packageName")) {
                obj.realmSet$packageName(null);
            } else {
                obj.realmSet$packageName((String) json.getString("packageName"));
            }
        }
        if (json.has("packageLabel")) {
            if (json.isNull("packageLabel")) {
                obj.realmSet$label(null);
            } else {
                obj.realmSet$label((String) json.getString("packageLabel"));
            }
        }
        if (json.has("packageType")) {
            if (json.isNull("packageType")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((String) json.getString("packageType"));
            }
        }
        if (json.has("packageUrl")) {
            if (json.isNull("packageUrl")) {
                obj.realmSet$url(null);
            } else {
                obj.realmSet$url((String) json.getString("packageUrl"));
            }
        }
        if (json.has("packageMethod")) {
            if (json.isNull("packageMethod")) {
                obj.realmSet$method(null);
            } else {
                obj.realmSet$method((String) json.getString("packageMethod"));
            }
        }
        if (json.has("tabletAccess")) {
            if (json.isNull("tabletAccess")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tabletAccess' to null.");
            } else {
                // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case;
                // any other value throws JSONException. The same applies to asDefault and
                // isAutoLogin below.
                obj.realmSet$tabletAccess((boolean) json.getBoolean("tabletAccess"));
            }
        }
        if (json.has("asDefault")) {
            if (json.isNull("asDefault")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'asDefault' to null.");
            } else {
                obj.realmSet$defaultPackage((boolean) json.getBoolean("asDefault"));
            }
        }
        if (json.has("token")) {
            if (json.isNull("token")) {
                obj.realmSet$applicationToken(null);
            } else {
                obj.realmSet$applicationToken((String) json.getString("token"));
            }
        }
        if (json.has("bundle")) {
            // A JSON null goes through realmSet$bundle(null). An array clears the existing list
            // and then adds one KeyValuePair per element, in array order, so an empty array leaves
            // the list empty.
            if (json.isNull("bundle")) {
                obj.realmSet$bundle(null);
            } else {
                obj.realmGet$bundle().clear();
                // getJSONArray throws JSONException when the value is not an array, after the list
                // has already been cleared.
                JSONArray array = json.getJSONArray("bundle");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException for an element that is not an object;
                    // items from earlier elements stay in the list.
                    KeyValuePair item = MenuPropsRealmProxy.createOrUpdateFromJson(realm, array.getJSONObject(i), update);
                    obj.realmGet$bundle().add(item);
                }
            }
        }
        if (json.has("isAutoLogin")) {
            if (json.isNull("isAutoLogin")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAutoLogin' to null.");
            } else {
                obj.realmSet$enabled((boolean) json.getBoolean("isAutoLogin"));
            }
        }
        if (json.has("packageDomains")) {
            if (json.isNull("packageDomains")) {
                obj.realmSet$category(null);
            } else {
                obj.realmSet$category((String) json.getString("packageDomains"));
            }
        }
        // Keys not named above are ignored, so extra JSON fields neither fail nor reach the row.
        return obj;
    }

    static AppsPackageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // g fills the BaseRealm.D context with the realm, the row, this table's column info from
        // realm.v().i, false and an empty list before the constructor runs, and a is called after
        // it. The values are therefore in place while the proxy is built, and Y5 reads the same
        // ones.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(AppPackage.class), false, Collections.emptyList());
        AppsPackageRealmProxy obj = new AppsPackageRealmProxy();
        objectContext.a();
        return obj;
    }

    public static AppPackage copyOrUpdate(Realm realm, AppPackageColumnInfo columnInfo, AppPackage object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy that has a realm is checked first, and frozen or plain objects skip
        // these checks. The cache is then consulted, and copy runs only on a miss.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose l3().f() is null falls through to the cache lookup and a full copy.
            if (proxy.l3().f() != null) {
                final BaseRealm otherRealm = proxy.l3().f();
                // A proxy whose realm has a different c value than this realm throws, whatever its
                // path. One with the same c and the same path is returned unchanged, and one with
                // the same c and another path is copied.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AppPackage) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static AppPackage copy(Realm realm, AppPackageColumnInfo columnInfo, AppPackage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checking the cache again here lets copy be called without going through copyOrUpdate and
        // still return an object already copied in this run.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppPackage) cachedRealmObject;
        }

        Table table = realm.R0(AppPackage.class);
        // The eleven scalar columns are read through the getters and staged in an OsObjectBuilder
        // created with flags. h stages the int column, n the strings and a the booleans. bundle is
        // not staged, and builder.o() supplies the row that the proxy is built on.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.h(columnInfo.packageIdIndex, newObject.realmGet$id());
        builder.n(columnInfo.packageNameIndex, newObject.realmGet$packageName());
        builder.n(columnInfo.packageLabelIndex, newObject.realmGet$label());
        builder.n(columnInfo.packageTypeIndex, newObject.realmGet$type());
        builder.n(columnInfo.packageUrlIndex, newObject.realmGet$url());
        builder.n(columnInfo.packageMethodIndex, newObject.realmGet$method());
        builder.a(columnInfo.tabletAccessIndex, newObject.realmGet$tabletAccess());
        builder.a(columnInfo.asDefaultIndex, newObject.realmGet$defaultPackage());
        builder.n(columnInfo.tokenIndex, newObject.realmGet$applicationToken());
        builder.a(columnInfo.isAutoLoginIndex, newObject.realmGet$enabled());
        builder.n(columnInfo.packageDomainsIndex, newObject.realmGet$category());

        AppsPackageRealmProxy managedCopy = newProxyInstance(realm, builder.o());
        // managedCopy is stored under newObject before the links are walked, so any later lookup
        // of newObject in this cache returns this copy instead of starting another.
        cache.put(newObject, managedCopy);

        // links are copied after the object itself has been created
        RealmList<KeyValuePair> bundleList = newObject.realmGet$bundle();
        // A null bundle on the source leaves the new row's list untouched. A non-null one is
        // cleared and refilled in order, reusing cached copies: with items A, B, A where A is
        // already cached, the list becomes cached A, a fresh copy of B, cached A.
        if (bundleList != null) {
            RealmList<KeyValuePair> bundleRealmList = managedCopy.realmGet$bundle();
            bundleRealmList.clear();
            for (int i = 0; i < bundleList.size(); i++) {
                KeyValuePair bundleItem = bundleList.get(i);
                KeyValuePair cacheBundle = (KeyValuePair) cache.get(bundleItem);
                if (cacheBundle != null) {
                    bundleRealmList.add(cacheBundle);
                } else {
                    // The column info for the nested type is fetched with
                    // realm.v().i(KeyValuePair.class) and cast to
                    // MenuPropsRealmProxy.KeyValuePairColumnInfo.
                    bundleRealmList.add(MenuPropsRealmProxy.copyOrUpdate(realm, (MenuPropsRealmProxy.KeyValuePairColumnInfo) realm.v().i(KeyValuePair.class), bundleItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    public static long insert(Realm realm, AppPackage object, Map<RealmModel, Long> cache) {
        // A non-frozen proxy from a realm with the same path is not written again, and its
        // existing row key is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(AppPackage.class);
        // The table, its native pointer and the column info are resolved once and passed to every
        // native setter below.
        long tableNativePtr = table.getNativePtr();
        AppPackageColumnInfo columnInfo = (AppPackageColumnInfo) realm.v().i(AppPackage.class);
        // createRow adds a new row every time. Nothing here looks up a row by packageId, so
        // inserting two objects with the same id yields two rows.
        long objKey = OsObject.createRow(table);
        // The key goes into the cache before any column is written; the returned value is this
        // same key.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.packageIdIndex, objKey, object.realmGet$id(), false);
        String packageNameValue = object.realmGet$packageName();
        // A null string is skipped, so that column keeps whatever value the new row starts with.
        // insertOrUpdate writes an explicit null instead.
        if (packageNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageNameIndex, objKey, packageNameValue, false);
        }
        String labelValue = object.realmGet$label();
        if (labelValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageLabelIndex, objKey, labelValue, false);
        }
        String typeValue = object.realmGet$type();
        if (typeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageTypeIndex, objKey, typeValue, false);
        }
        String urlValue = object.realmGet$url();
        if (urlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageUrlIndex, objKey, urlValue, false);
        }
        String methodValue = object.realmGet$method();
        if (methodValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageMethodIndex, objKey, methodValue, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.tabletAccessIndex, objKey, object.realmGet$tabletAccess(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.asDefaultIndex, objKey, object.realmGet$defaultPackage(), false);
        String tokenValue = object.realmGet$applicationToken();
        if (tokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, objKey, tokenValue, false);
        }

        // A null bundle leaves the list untouched. Otherwise each item found in the cache reuses
        // its stored key, the rest go through MenuPropsRealmProxy.insert, and every key is passed
        // to l in list order.
        RealmList<KeyValuePair> bundleList = object.realmGet$bundle();
        if (bundleList != null) {
            OsList bundleOsList = new OsList(table.x(objKey), columnInfo.bundleIndex);
            for (KeyValuePair bundleItem : bundleList) {
                Long cacheItemIndex = cache.get(bundleItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = MenuPropsRealmProxy.insert(realm, bundleItem, cache);
                }
                bundleOsList.l(cacheItemIndex);
            }
        }
        // isAutoLogin and packageDomains are written after the bundle items have been inserted;
        // the result is the same as setting them earlier.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAutoLoginIndex, objKey, object.realmGet$enabled(), false);
        String categoryValue = object.realmGet$category();
        if (categoryValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageDomainsIndex, objKey, categoryValue, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(AppPackage.class);
        long tableNativePtr = table.getNativePtr();
        AppPackageColumnInfo columnInfo = (AppPackageColumnInfo) realm.v().i(AppPackage.class);
        // The table and column info are resolved once for the whole run. Objects already in the
        // cache are skipped, so an object that appears twice is written once. A same-path proxy is
        // recorded in the cache under its existing key rather than copied. Every other object gets
        // a new row with the same column handling as the single-object insert, and no key is
        // returned.
        while (objects.hasNext()) {
            AppPackage object = (AppPackage) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.packageIdIndex, objKey, object.realmGet$id(), false);
            String packageNameValue = object.realmGet$packageName();
            if (packageNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packageNameIndex, objKey, packageNameValue, false);
            }
            String labelValue = object.realmGet$label();
            if (labelValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packageLabelIndex, objKey, labelValue, false);
            }
            String typeValue = object.realmGet$type();
            if (typeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packageTypeIndex, objKey, typeValue, false);
            }
            String urlValue = object.realmGet$url();
            if (urlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packageUrlIndex, objKey, urlValue, false);
            }
            String methodValue = object.realmGet$method();
            if (methodValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packageMethodIndex, objKey, methodValue, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.tabletAccessIndex, objKey, object.realmGet$tabletAccess(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.asDefaultIndex, objKey, object.realmGet$defaultPackage(), false);
            String tokenValue = object.realmGet$applicationToken();
            if (tokenValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, objKey, tokenValue, false);
            }

            RealmList<KeyValuePair> bundleList = object.realmGet$bundle();
            if (bundleList != null) {
                OsList bundleOsList = new OsList(table.x(objKey), columnInfo.bundleIndex);
                for (KeyValuePair bundleItem : bundleList) {
                    Long cacheItemIndex = cache.get(bundleItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = MenuPropsRealmProxy.insert(realm, bundleItem, cache);
                    }
                    bundleOsList.l(cacheItemIndex);
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAutoLoginIndex, objKey, object.realmGet$enabled(), false);
            String categoryValue = object.realmGet$category();
            if (categoryValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packageDomainsIndex, objKey, categoryValue, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, AppPackage object, Map<RealmModel, Long> cache) {
        // Like insert, this creates a new row with createRow for every object that is not already
        // a proxy from a realm with the same path, without looking up an existing row. It differs
        // from insert by writing an explicit null for each null string and by always opening the
        // bundle list.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(AppPackage.class);
        long tableNativePtr = table.getNativePtr();
        AppPackageColumnInfo columnInfo = (AppPackageColumnInfo) realm.v().i(AppPackage.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.packageIdIndex, objKey, object.realmGet$id(), false);
        String packageNameValue = object.realmGet$packageName();
        if (packageNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageNameIndex, objKey, packageNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packageNameIndex, objKey, false);
        }
        String labelValue = object.realmGet$label();
        if (labelValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageLabelIndex, objKey, labelValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packageLabelIndex, objKey, false);
        }
        String typeValue = object.realmGet$type();
        if (typeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageTypeIndex, objKey, typeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packageTypeIndex, objKey, false);
        }
        String urlValue = object.realmGet$url();
        if (urlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageUrlIndex, objKey, urlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packageUrlIndex, objKey, false);
        }
        String methodValue = object.realmGet$method();
        if (methodValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageMethodIndex, objKey, methodValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packageMethodIndex, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.tabletAccessIndex, objKey, object.realmGet$tabletAccess(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.asDefaultIndex, objKey, object.realmGet$defaultPackage(), false);
        String tokenValue = object.realmGet$applicationToken();
        if (tokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, objKey, tokenValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, objKey, false);
        }

        // The list is opened for every object, even when bundleList is null. Missing cache entries
        // are filled through MenuPropsRealmProxy.insertOrUpdate rather than insert.
        OsList bundleOsList = new OsList(table.x(objKey), columnInfo.bundleIndex);
        RealmList<KeyValuePair> bundleList = object.realmGet$bundle();
        if (bundleList != null && bundleList.size() == bundleOsList.d0()) {
            // same size, so overwrite the rows in place
            int objectCount = bundleList.size();
            for (int i = 0; i < objectCount; i++) {
                KeyValuePair bundleItem = bundleList.get(i);
                Long cacheItemIndex = cache.get(bundleItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = MenuPropsRealmProxy.insertOrUpdate(realm, bundleItem, cache);
                }
                bundleOsList.a0(i, cacheItemIndex);
            }
        } else {
            // This path runs when bundleList is null or its size differs from d0(). N is always
            // called, and each item's key is then passed to l only when the list is non-null.
            bundleOsList.N();
            if (bundleList != null) {
                for (KeyValuePair bundleItem : bundleList) {
                    Long cacheItemIndex = cache.get(bundleItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = MenuPropsRealmProxy.insertOrUpdate(realm, bundleItem, cache);
                    }
                    bundleOsList.l(cacheItemIndex);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAutoLoginIndex, objKey, object.realmGet$enabled(), false);
        String categoryValue = object.realmGet$category();
        if (categoryValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageDomainsIndex, objKey, categoryValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packageDomainsIndex, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(AppPackage.class);
        long tableNativePtr = table.getNativePtr();
        AppPackageColumnInfo columnInfo = (AppPackageColumnInfo) realm.v().i(AppPackage.class);
        // The per-object rules match the single-object insertOrUpdate, and the cache skip and
        // same-path handling match the iterator form of insert.
        while (objects.hasNext()) {
            AppPackage object = (AppPackage) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.packageIdIndex, objKey, object.realmGet$id(), false);
            String packageNameValue = object.realmGet$packageName();
            if (packageNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packageNameIndex, objKey, packageNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.packageNameIndex, objKey, false);
            }
            String labelValue = object.realmGet$label();
            if (labelValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packageLabelIndex, objKey, labelValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.packageLabelIndex, objKey, false);
            }
            String typeValue = object.realmGet$type();
            if (typeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packageTypeIndex, objKey, typeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.packageTypeIndex, objKey, false);
            }
            String urlValue = object.realmGet$url();
            if (urlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packageUrlIndex, objKey, urlValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.packageUrlIndex, objKey, false);
            }
            String methodValue = object.realmGet$method();
            if (methodValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packageMethodIndex, objKey, methodValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.packageMethodIndex, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.tabletAccessIndex, objKey, object.realmGet$tabletAccess(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.asDefaultIndex, objKey, object.realmGet$defaultPackage(), false);
            String tokenValue = object.realmGet$applicationToken();
            if (tokenValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, objKey, tokenValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, objKey, false);
            }

            OsList bundleOsList = new OsList(table.x(objKey), columnInfo.bundleIndex);
            RealmList<KeyValuePair> bundleList = object.realmGet$bundle();
            if (bundleList != null && bundleList.size() == bundleOsList.d0()) {
                // same size, so overwrite the rows in place
                int objectCount = bundleList.size();
                for (int i = 0; i < objectCount; i++) {
                    KeyValuePair bundleItem = bundleList.get(i);
                    Long cacheItemIndex = cache.get(bundleItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = MenuPropsRealmProxy.insertOrUpdate(realm, bundleItem, cache);
                    }
                    bundleOsList.a0(i, cacheItemIndex);
                }
            } else {
                bundleOsList.N();
                if (bundleList != null) {
                    for (KeyValuePair bundleItem : bundleList) {
                        Long cacheItemIndex = cache.get(bundleItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = MenuPropsRealmProxy.insertOrUpdate(realm, bundleItem, cache);
                        }
                        bundleOsList.l(cacheItemIndex);
                    }
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAutoLoginIndex, objKey, object.realmGet$enabled(), false);
            String categoryValue = object.realmGet$category();
            if (categoryValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packageDomainsIndex, objKey, categoryValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.packageDomainsIndex, objKey, false);
            }
        }
    }

    public static AppPackage createDetachedCopy(AppPackage realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null for a null object or when currentDepth is past maxDepth. The cache maps
        // each managed object to its unmanaged copy and the smallest depth at which that copy was
        // filled. A hit at the same or a greater depth returns the copy as it is. A hit at a
        // smaller depth refills the same copy and lowers minDepth, so links that were cut off
        // earlier can now be followed further.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AppPackage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AppPackage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // For example, with maxDepth 2, an object first met at depth 2 gets a null bundle. If
            // it is met again at depth 1, minDepth 2 is greater than 1, so the same copy is
            // refilled with bundle items copied at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (AppPackage) cachedObject.object;
            }
            unmanagedObject = (AppPackage) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        // Deep copy of id
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        // Deep copy of packageName
        unmanagedObject.realmSet$packageName(realmObject.realmGet$packageName());
        // Deep copy of label
        unmanagedObject.realmSet$label(realmObject.realmGet$label());
        // Deep copy of type
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        // Deep copy of url
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        // Deep copy of method
        unmanagedObject.realmSet$method(realmObject.realmGet$method());
        // Deep copy of tabletAccess
        unmanagedObject.realmSet$tabletAccess(realmObject.realmGet$tabletAccess());
        // Deep copy of defaultPackage
        unmanagedObject.realmSet$defaultPackage(realmObject.realmGet$defaultPackage());
        // Deep copy of applicationToken
        unmanagedObject.realmSet$applicationToken(realmObject.realmGet$applicationToken());
        // Deep copy of bundle
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$bundle(null);
        } else {
            RealmList<KeyValuePair> managedbundleList = realmObject.realmGet$bundle();
            RealmList<KeyValuePair> unmanagedbundleList = new RealmList<KeyValuePair>();
            // The new list is attached to unmanagedObject before it is filled. Items are detached
            // at currentDepth + 1 and added in the managed list's order, sharing the same cache.
            unmanagedObject.realmSet$bundle(unmanagedbundleList);
            int nextDepth = currentDepth + 1;
            int size = managedbundleList.size();
            for (int i = 0; i < size; i++) {
                KeyValuePair item = MenuPropsRealmProxy.createDetachedCopy(managedbundleList.get(i), nextDepth, maxDepth, cache);
                unmanagedbundleList.add(item);
            }
        }
        // Deep copy of enabled
        unmanagedObject.realmSet$enabled(realmObject.realmGet$enabled());
        // Deep copy of category
        unmanagedObject.realmSet$category(realmObject.realmGet$category());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints only "Invalid object". Otherwise each column appears under its
        // column name with null strings printed as "null", giving for example "AppsPackage =
        // proxy[{packageId:7},{packageName:null},...]". The bundle is shown only by its size, for
        // example "{bundle:RealmList<MenuProps>[3]}".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AppsPackage = proxy[");
        stringBuilder.append("{packageId:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageName:");
        stringBuilder.append(realmGet$packageName() != null ? realmGet$packageName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageLabel:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageType:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageUrl:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageMethod:");
        stringBuilder.append(realmGet$method() != null ? realmGet$method() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tabletAccess:");
        stringBuilder.append(realmGet$tabletAccess());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{asDefault:");
        stringBuilder.append(realmGet$defaultPackage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(realmGet$applicationToken() != null ? realmGet$applicationToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bundle:");
        stringBuilder.append("RealmList<MenuProps>[").append(realmGet$bundle().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAutoLogin:");
        stringBuilder.append(realmGet$enabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageDomains:");
        stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm path, the table string from j().u() and the row key from H0 with the
        // 17 and 31 scheme, where a null path or table string adds 0. The row key is folded by
        // XORing its high 32 bits into its low 32: key 5 stays 5, while key 4294967299 (2^32 + 3)
        // becomes 2.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppsPackageRealmProxy aAppPackage = (AppsPackageRealmProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aAppPackage.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        // Because the version IDs must match, two proxies for the same row compare unequal when
        // their realms are at different versions, even though their hashCode values are equal.
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().j().u();
        String otherTableName = aAppPackage.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().H0() != aAppPackage.proxyState.g().H0()) return false;

        return true;
    }
}
