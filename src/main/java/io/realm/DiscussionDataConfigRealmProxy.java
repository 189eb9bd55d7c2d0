/*
 * Binds the MeasureRecord model to a nine-column Realm table named DiscussionDataConfig, with a
 * list column allowedType that links to RealmString rows. A nested column-info class resolves each
 * column's key from the live schema. The proxy's getters and setters read and write the bound row
 * through a ProxyState. Static helpers move data into the table from JSON, from other objects
 * (copyOrUpdate, copy, update, insert, insertOrUpdate) and back out as unmanaged copies
 * (createDetachedCopy). Proxies are built only while the thread-local BaseRealm.D context has been
 * filled with g(...), and that context is cleared with a() right after construction.
 */
package io.realm;

import id.mit.ineom.m.android.db.RealmString;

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

import app.model4.MeasureRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each managed instance stands for one table row; the fields inherited from MeasureRecord are
 * bypassed, and every realmGet$/realmSet$ override goes to the row through proxyState and
 * columnInfo instead.
 */
public class DiscussionDataConfigRealmProxy extends MeasureRecord
    implements RealmObjectProxy, DiscussionDataConfigRealmProxyInterface {

    /**
     * Holds one column key per model property, in the same order as the schema built in
     * createExpectedObjectSchemaInfo; adding a property means adding a field here, a lookup in the
     * constructor, a line in c and a builder call in the schema.
     */
    static final class DiscussionDataConfigColumnInfo extends ColumnInfo {
        long idIndex;
        long typeIndex;
        long isEncryptIndex;
        long primeNumberIndex;
        long generatorNumberIndex;
        long encryptModeIndex;
        long maxSizeIndex;
        long unitIndex;
        long allowedTypeIndex;

        /**
         * The 9 passed to super matches the nine index fields below; each b(...) call looks up a
         * column by the same name twice, once as the Java field name and once as the stored column
         * name, inside the DiscussionDataConfig schema.
         */
        DiscussionDataConfigColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DiscussionDataConfig");
            this.idIndex = b("id", "id", objectSchemaInfo);
            this.typeIndex = b("type", "type", objectSchemaInfo);
            this.isEncryptIndex = b("isEncrypt", "isEncrypt", objectSchemaInfo);
            this.primeNumberIndex = b("primeNumber", "primeNumber", objectSchemaInfo);
            this.generatorNumberIndex = b("generatorNumber", "generatorNumber", objectSchemaInfo);
            this.encryptModeIndex = b("encryptMode", "encryptMode", objectSchemaInfo);
            this.maxSizeIndex = b("maxSize", "maxSize", objectSchemaInfo);
            this.unitIndex = b("unit", "unit", objectSchemaInfo);
            this.allowedTypeIndex = b("allowedType", "allowedType", objectSchemaInfo);
        }

        /**
         * Copies every column key from src to dst field by field; both arguments are cast to this
         * class, so passing any other ColumnInfo type throws ClassCastException, and a field left
         * out here would keep a stale key in dst.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final DiscussionDataConfigColumnInfo src1 = (DiscussionDataConfigColumnInfo) src;
            final DiscussionDataConfigColumnInfo dst1 = (DiscussionDataConfigColumnInfo) dst;
            dst1.idIndex = src1.idIndex;
            dst1.typeIndex = src1.typeIndex;
            dst1.isEncryptIndex = src1.isEncryptIndex;
            dst1.primeNumberIndex = src1.primeNumberIndex;
            dst1.generatorNumberIndex = src1.generatorNumberIndex;
            dst1.encryptModeIndex = src1.encryptModeIndex;
            dst1.maxSizeIndex = src1.maxSizeIndex;
            dst1.unitIndex = src1.unitIndex;
            dst1.allowedTypeIndex = src1.allowedTypeIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in Y5 from the object context; every getter and setter reads its column keys from here.
     */
    private DiscussionDataConfigColumnInfo columnInfo;
    /**
     * Created in Y5; a null value is what tells Y5 the proxy has not been set up yet.
     */
    private ProxyState<MeasureRecord> proxyState;
    /**
     * Remembers the RealmList wrapper made on the first realmGet$options call, so later calls
     * return the same list object instead of building a new one over the row's OsList.
     */
    private RealmList<RealmString> allowedTypeCache;

    DiscussionDataConfigRealmProxy() {
        proxyState.p();
    }

    /**
     * Sets the proxy up at most once: if proxyState already exists it returns at once, otherwise
     * it takes columnInfo and four values from the thread-local context and hands those values to
     * a fresh ProxyState.
     */
    @Override
    public void Y5() {
        if (this.proxyState != null) {
            return;
        }
        // The context must already have been filled with g(...) by the code that constructs the
        // proxy, as newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do before
        // calling the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (DiscussionDataConfigColumnInfo) context.c();
        this.proxyState = new ProxyState<MeasureRecord>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Returns null when q reports true for the id column; otherwise reads the stored long and
     * narrows it to an Integer.
     */
    @Override
    public Integer realmGet$id() {
        proxyState.f().h();
        if (proxyState.g().q(columnInfo.idIndex)) {
            return null;
        }
        // The cast keeps only the low 32 bits of the stored long, so a stored 7 comes back as 7.
        return (int) proxyState.g().l0(columnInfo.idIndex);
    }

    /**
     * When i() is false the call throws with the primary-key message after calling h(); when i()
     * is true the method returns without touching the row, whatever value is passed.
     */
    @Override
    public void realmSet$id(Integer value) {
        if (!proxyState.i()) {
            proxyState.f().h();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns the stored string as B0 gives it, with no separate null test here.
     */
    @Override
    public String realmGet$type() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.typeIndex);
    }

    /**
     * Setters follow two paths: when i() is true the value is written through the row's table j()
     * at row index H0(), and the write is skipped if d() is false; otherwise h() is called and the
     * value goes straight to the row.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // A null value takes the Q path for the column instead of R, so clearing and setting
            // use different table calls.
            if (value == null) {
                row.j().Q(columnInfo.typeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.typeIndex, row.H0(), value, true);
            }
        } else {
            // In this path null is written with B and a non-null string with e.
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.typeIndex);
            } else {
                proxyState.g().e(columnInfo.typeIndex, value);
            }
        }
    }

    /**
     * Despite its name this getter reads the isEncrypt column; null comes back when q reports
     * true, otherwise the boolean from j0.
     */
    @Override
    public Boolean realmGet$required() {
        proxyState.f().h();
        if (proxyState.g().q(columnInfo.isEncryptIndex)) {
            return null;
        }
        return proxyState.g().j0(columnInfo.isEncryptIndex);
    }

    /**
     * Writes the isEncrypt column, with K for non-null values in the first path and d0 in the
     * second; null follows the same Q and B paths as realmSet$type.
     */
    @Override
    public void realmSet$required(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.isEncryptIndex, row.H0(), true);
            } else {
                row.j().K(columnInfo.isEncryptIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.isEncryptIndex);
            } else {
                proxyState.g().d0(columnInfo.isEncryptIndex, value);
            }
        }
    }

    /**
     * Reads the primeNumber column and narrows the stored long to int, or returns null when q
     * reports true.
     */
    @Override
    public Integer realmGet$maxLength() {
        proxyState.f().h();
        if (proxyState.g().q(columnInfo.primeNumberIndex)) {
            return null;
        }
        return (int) proxyState.g().l0(columnInfo.primeNumberIndex);
    }

    /**
     * Writes the primeNumber column; non-null values go through P in the first path and p in the
     * second, and null through Q or B.
     */
    @Override
    public void realmSet$maxLength(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.primeNumberIndex, row.H0(), true);
            } else {
                row.j().P(columnInfo.primeNumberIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.primeNumberIndex);
            } else {
                proxyState.g().p(columnInfo.primeNumberIndex, value);
            }
        }
    }

    /**
     * Reads the generatorNumber column, returning null when q reports true and the low 32 bits of
     * the stored long otherwise.
     */
    @Override
    public Integer realmGet$minLength() {
        proxyState.f().h();
        if (proxyState.g().q(columnInfo.generatorNumberIndex)) {
            return null;
        }
        return (int) proxyState.g().l0(columnInfo.generatorNumberIndex);
    }

    /**
     * Writes the generatorNumber column with the same branch layout as realmSet$maxLength.
     */
    @Override
    public void realmSet$minLength(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.generatorNumberIndex, row.H0(), true);
            } else {
                row.j().P(columnInfo.generatorNumberIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.generatorNumberIndex);
            } else {
                proxyState.g().p(columnInfo.generatorNumberIndex, value);
            }
        }
    }

    /**
     * Reads the encryptMode column as a string.
     */
    @Override
    public String realmGet$label() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.encryptModeIndex);
    }

    /**
     * Writes the encryptMode column; strings use R or e, null uses Q or B, depending on i().
     */
    @Override
    public void realmSet$label(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.encryptModeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.encryptModeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.encryptModeIndex);
            } else {
                proxyState.g().e(columnInfo.encryptModeIndex, value);
            }
        }
    }

    /**
     * Reads the maxSize column, returning null when q reports true.
     */
    @Override
    public Integer realmGet$defaultValue() {
        proxyState.f().h();
        if (proxyState.g().q(columnInfo.maxSizeIndex)) {
            return null;
        }
        return (int) proxyState.g().l0(columnInfo.maxSizeIndex);
    }

    /**
     * Writes the maxSize column with the same integer write calls as the other numeric setters.
     */
    @Override
    public void realmSet$defaultValue(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.maxSizeIndex, row.H0(), true);
            } else {
                row.j().P(columnInfo.maxSizeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.maxSizeIndex);
            } else {
                proxyState.g().p(columnInfo.maxSizeIndex, value);
            }
        }
    }

    /**
     * Reads the unit column as a string.
     */
    @Override
    public String realmGet$unit() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.unitIndex);
    }

    /**
     * Writes the unit column with the same string write calls as realmSet$type.
     */
    @Override
    public void realmSet$unit(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.unitIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.unitIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.unitIndex);
            } else {
                proxyState.g().e(columnInfo.unitIndex, value);
            }
        }
    }

    /**
     * Calls h() before returning the cached list, so that call runs on every access, not just the
     * first one.
     */
    @Override
    public RealmList<RealmString> realmGet$options() {
        proxyState.f().h();
        // use the cached value if available
        if (allowedTypeCache != null) {
            return allowedTypeCache;
        } else {
            // The OsList comes from the row's allowedType column and is wrapped with
            // RealmString.class, so list elements are read as RealmString objects.
            OsList osList = proxyState.g().m0(columnInfo.allowedTypeIndex);
            allowedTypeCache = new RealmList<RealmString>(RealmString.class, osList, proxyState.f());
            return allowedTypeCache;
        }
    }

    /**
     * Replaces the contents of the allowedType link list, reusing slots when the lengths match and
     * rebuilding the list otherwise.
     */
    @Override
    public void realmSet$options(RealmList<RealmString> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // When i() is true, the write is skipped entirely if the collection from e() contains
            // the name allowedType.
            if (proxyState.e().contains("allowedType")) {
                return;
            }
            // When F1 is false for the incoming list, each non-null element that is not managed is
            // passed to realm.W and the result is stored in a new list; null and managed items are
            // kept as they are, so the caller's list object is not changed.
            if (value != null && !value.F1()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList links = proxyState.g().m0(columnInfo.allowedTypeIndex);
        // Example: a stored list of three links and a new list of three items overwrite slots 0 to
        // 2 with a0; a new list of two items goes to the else branch, which clears the stored list
        // and appends the two with l.
        if (value != null && value.size() == links.d0()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // c(linkedObject) runs before the row index is read, and the element is then cast
                // to RealmObjectProxy, so every element at this point must be a proxy.
                proxyState.c(linkedObject);
                links.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        } else {
            // Otherwise, clear the list and add each element
            links.N();
            // A null value clears the stored list and stops here, so null and an empty list end in
            // the same stored state.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.l(((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        }
    }

    /**
     * Describes the table the proxy expects: eight scalar columns and one list column, matching
     * the nine keys in the column-info class.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 9 here must equal the number of property calls below, eight c(...) calls and one
        // b(...) call.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DiscussionDataConfig", false, 9, 0);
        // Only id passes true as the first flag; the exception messages in this class treat id as
        // the primary key.
        builder.c("", "id", RealmFieldType.INTEGER, true, false, false);
        builder.c("", "type", RealmFieldType.STRING, false, false, false);
        builder.c("", "isEncrypt", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("", "primeNumber", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "generatorNumber", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "encryptMode", RealmFieldType.STRING, false, false, false);
        builder.c("", "maxSize", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "unit", RealmFieldType.STRING, false, false, false);
        // allowedType is declared as a LIST whose elements are stored in the RealmString table.
        builder.b("", "allowedType", RealmFieldType.LIST, "RealmString");
        return builder.d();
    }

    /**
     * Returns the single instance built when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info against the given schema, so the keys match that schema rather than
     * the expected one.
     */
    public static DiscussionDataConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DiscussionDataConfigColumnInfo(schemaInfo);
    }

    /**
     * Turns one JSON object into a managed row, either by updating the row whose id matches (when
     * update is true) or by creating a new row keyed by the JSON id.
     */
    @SuppressWarnings("cast")
    public static MeasureRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds allowedType only when the JSON carries that key; the list is passed to p0 when a
        // new row is made and is filled later in this method.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("allowedType")) {
            excludeFields.add("allowedType");
        }
        DiscussionDataConfigRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(MeasureRecord.class);
            long pkColumnIndex = ((DiscussionDataConfigColumnInfo) realm.v().i(MeasureRecord.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so JSON
            // without id searches for a row whose key is null with table.i.
            if (json.isNull("id")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            // The context is filled with g(...) only for the constructor call, and the finally
            // block clears it with a() even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex),
                            realm.v().i(MeasureRecord.class), false, Collections.<String> emptyList());
                    obj = new DiscussionDataConfigRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched; without an id key the method throws,
            // so JSON with no id key passes only when it updates an existing null-key row.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (DiscussionDataConfigRealmProxy) realm.p0(MeasureRecord.class, null, true, excludeFields);
            } else {
                // getInt is used here while the lookup above uses getLong, so the new key takes
                // the int value of the JSON number.
                obj = (DiscussionDataConfigRealmProxy) realm.p0(MeasureRecord.class, json.getInt("id"), true, excludeFields);
            }
        }

        // Each scalar key is applied only if present: a missing key leaves the column as it is,
        // and an explicit JSON null writes null through the matching setter.
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("isEncrypt")) {
            if (json.isNull("isEncrypt")) {
                obj.realmSet$required(null);
            } else {
                // The JSON key isEncrypt feeds realmSet$required, and the keys below feed setters
                // with other names: primeNumber to maxLength, generatorNumber to minLength,
                // encryptMode to label, maxSize to defaultValue.
                obj.realmSet$required((boolean) json.getBoolean("isEncrypt"));
            }
        }
        if (json.has("primeNumber")) {
            if (json.isNull("primeNumber")) {
                obj.realmSet$maxLength(null);
            } else {
                obj.realmSet$maxLength((int) json.getInt("primeNumber"));
            }
        }
        if (json.has("generatorNumber")) {
            if (json.isNull("generatorNumber")) {
                obj.realmSet$minLength(null);
            } else {
                obj.realmSet$minLength((int) json.getInt("generatorNumber"));
            }
        }
        if (json.has("encryptMode")) {
            if (json.isNull("encryptMode")) {
                obj.realmSet$label(null);
            } else {
                obj.realmSet$label((String) json.getString("encryptMode"));
            }
        }
        if (json.has("maxSize")) {
            if (json.isNull("maxSize")) {
                obj.realmSet$defaultValue(null);
            } else {
                obj.realmSet$defaultValue((int) json.getInt("maxSize"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                obj.realmSet$unit(null);
            } else {
                obj.realmSet$unit((String) json.getString("unit"));
            }
        }
        // An explicit null passes null to realmSet$options, which clears the stored list; an array
        // first clears the list and then appends one RealmString per element.
        if (json.has("allowedType")) {
            if (json.isNull("allowedType")) {
                obj.realmSet$options(null);
            } else {
                obj.realmGet$options().clear();
                JSONArray array = json.getJSONArray("allowedType");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object, since getJSONObject throws JSONException
                    // otherwise, and is imported with the same update flag as the parent.
                    RealmString item = RealmStringProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$options().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Returns a managed object for the given model: the object itself if it already belongs to
     * this Realm, a cached result if one exists, the updated existing row if update is set and the
     * id matches, or else a fresh copy.
     */
    public static MeasureRecord copyOrUpdate(Realm realm,  DiscussionDataConfigColumnInfo columnInfo,
            MeasureRecord object, boolean update,
                Map<RealmModel, RealmObjectProxy> cache,                Set<ImportFlag> flags) {
        // Frozen objects and plain unmanaged models skip this block and are always copied or
        // updated.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.l3().f() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).l3().f();
                // The c values of the two Realm instances must match; if they differ the method
                // throws instead of copying.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm file, so it is returned
                // as is with nothing written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache is checked before any table lookup, so an object met twice in one operation
        // maps to one managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MeasureRecord) cachedRealmObject;
        }

        DiscussionDataConfigRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(MeasureRecord.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            Number value = object.realmGet$id();
            // A null id looks up the row whose key is null, and a non-null id is widened to long
            // for the lookup.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, value.longValue());
            }
            // No matching row turns the call into a plain copy, even though update was requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new DiscussionDataConfigRealmProxy();
                    // The proxy is cached before update runs, so nested references back to object
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Example: update true and id 5 found in the table gives update(...) on row 5; update true
        // and id 5 not found gives copy(...), which creates the row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject, then links copies of its allowedType
     * items; the update flag is passed on only to the item copies.
     */
    public static MeasureRecord copy(Realm realm,  DiscussionDataConfigColumnInfo columnInfo,
            MeasureRecord newObject, boolean update,
                Map<RealmModel, RealmObjectProxy> cache,                Set<ImportFlag> flags) {
        // Returns an earlier copy of the same object instead of writing a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MeasureRecord) cachedRealmObject;
        }

        Table table = realm.R0(MeasureRecord.class);
        // The builder collects the scalar values and writes them all at once when o() is called
        // below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.idIndex, newObject.realmGet$id());
        builder.n(columnInfo.typeIndex, newObject.realmGet$type());
        builder.a(columnInfo.isEncryptIndex, newObject.realmGet$required());
        builder.h(columnInfo.primeNumberIndex, newObject.realmGet$maxLength());
        builder.h(columnInfo.generatorNumberIndex, newObject.realmGet$minLength());
        builder.n(columnInfo.encryptModeIndex, newObject.realmGet$label());
        builder.h(columnInfo.maxSizeIndex, newObject.realmGet$defaultValue());
        builder.n(columnInfo.unitIndex, newObject.realmGet$unit());

        // Create the underlying object and cache it before setting any object/objectlist references
        DiscussionDataConfigRealmProxy realmObjectCopy = newProxyInstance(realm, builder.o());
        // A nested copy that reaches newObject again finds this entry instead of copying it a
        // second time.
        cache.put(newObject, realmObjectCopy);

        // Finally add the list field that references other Realm objects
        RealmList<RealmString> allowedTypeList = newObject.realmGet$options();
        // A null source list leaves the new row's list untouched; otherwise the list is cleared
        // and then filled, so the target ends with exactly the source's items in order.
        if (allowedTypeList != null) {
            RealmList<RealmString> allowedTypeRealmList = realmObjectCopy.realmGet$options();
            allowedTypeRealmList.clear();
            for (int i = 0; i < allowedTypeList.size(); i++) {
                RealmString allowedTypeItem = allowedTypeList.get(i);
                // Items already copied in this operation are reused from the cache; others go
                // through RealmStringProxy.copyOrUpdate with the RealmString column info.
                RealmString cacheallowedType = (RealmString) cache.get(allowedTypeItem);
                if (cacheallowedType != null) {
                    allowedTypeRealmList.add(cacheallowedType);
                } else {
                    allowedTypeRealmList.add(RealmStringProxy.copyOrUpdate(realm, (RealmStringProxy.RealmStringColumnInfo) realm.v().i(RealmString.class), allowedTypeItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table and returns its row index; unlike insertOrUpdate it
     * writes only non-null scalar fields and appends list links without clearing.
     */
    public static long insert(Realm realm, MeasureRecord object, Map<RealmModel, Long> cache) {
        // A non-frozen proxy from the same Realm path already has a row, so its row index is
        // returned and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(MeasureRecord.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionDataConfigColumnInfo columnInfo = (DiscussionDataConfigColumnInfo) realm.v().i(MeasureRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        // A null key is looked up with nativeFindFirstNull; any other key with nativeFindFirstInt.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // A missing key creates a new row with that key; an existing key calls Table.T with the
        // key instead, and no new row is made.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.T(primaryKeyValue);
        }
        // The row index is cached before the list items are inserted, so an item that leads back
        // to this object reuses the row.
        cache.put(object, rowIndex);
        String realmGet$type = object.realmGet$type();
        // Null fields are skipped rather than written as null, so a reused row keeps its earlier
        // value in those columns.
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        Boolean realmGet$required = object.realmGet$required();
        if (realmGet$required != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isEncryptIndex, rowIndex, realmGet$required, false);
        }
        Integer realmGet$maxLength = object.realmGet$maxLength();
        if (realmGet$maxLength != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.primeNumberIndex, rowIndex, realmGet$maxLength, false);
        }
        Integer realmGet$sortOrder = object.realmGet$minLength();
        if (realmGet$sortOrder != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.generatorNumberIndex, rowIndex, realmGet$sortOrder, false);
        }
        String realmGet$label = object.realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.encryptModeIndex, rowIndex, realmGet$label, false);
        }
        Integer realmGet$minLength = object.realmGet$defaultValue();
        if (realmGet$minLength != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxSizeIndex, rowIndex, realmGet$minLength, false);
        }
        String realmGet$unit = object.realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
        }

        RealmList<RealmString> realmGet$allowedType = object.realmGet$options();
        if (realmGet$allowedType != null) {
            // The list is only appended to; for a row that already had links, new links follow the
            // old ones.
            OsList osList = new OsList(table.x(rowIndex), columnInfo.allowedTypeIndex);
            for (RealmString realmStringsItem : realmGet$allowedType) {
                Long cacheItemIndexallowedType = cache.get(realmStringsItem);
                if (cacheItemIndexallowedType == null) {
                    cacheItemIndexallowedType = RealmStringProxy.insert(realm, realmStringsItem, cache);
                }
                // Each item's row index comes from the cache or from RealmStringProxy.insert,
                // which also records the item in the same cache.
                osList.l(cacheItemIndexallowedType);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer and column info are looked up once and reused
     * for every object in the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(MeasureRecord.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionDataConfigColumnInfo columnInfo = (DiscussionDataConfigColumnInfo) realm.v().i(MeasureRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        MeasureRecord object = null;
        while (objects.hasNext()) {
            object = (MeasureRecord) objects.next();
            // Objects already cached, for example reached earlier as someone's link, are skipped
            // so each one is written once per call.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this Realm path are only recorded with their row index,
            // not written again.
            if(object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                // As in the single-object insert, a found key calls Table.T instead of creating a
                // row.
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            }
            Boolean realmGet$required = object.realmGet$required();
            if (realmGet$required != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isEncryptIndex, rowIndex, realmGet$required, false);
            }
            Integer realmGet$maxLength = object.realmGet$maxLength();
            if (realmGet$maxLength != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.primeNumberIndex, rowIndex, realmGet$maxLength, false);
            }
            Integer realmGet$sortOrder = object.realmGet$minLength();
            if (realmGet$sortOrder != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.generatorNumberIndex, rowIndex, realmGet$sortOrder, false);
            }
            String realmGet$label = object.realmGet$label();
            if (realmGet$label != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.encryptModeIndex, rowIndex, realmGet$label, false);
            }
            Integer realmGet$minLength = object.realmGet$defaultValue();
            if (realmGet$minLength != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.maxSizeIndex, rowIndex, realmGet$minLength, false);
            }
            String realmGet$unit = object.realmGet$unit();
            if (realmGet$unit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
            }

            RealmList<RealmString> realmGet$allowedType = object.realmGet$options();
            if (realmGet$allowedType != null) {
                OsList osList = new OsList(table.x(rowIndex), columnInfo.allowedTypeIndex);
                for (RealmString realmStringsItem : realmGet$allowedType) {
                    Long cacheItemIndexallowedType = cache.get(realmStringsItem);
                    if (cacheItemIndexallowedType == null) {
                        cacheItemIndexallowedType = RealmStringProxy.insert(realm, realmStringsItem, cache);
                    }
                    osList.l(cacheItemIndexallowedType);
                }
            }
        }
    }

    /**
     * Writes one object so that the row matches it exactly: a found key reuses that row, a missing
     * one creates it, every scalar column is overwritten (null included) and the link list is made
     * equal to the source list.
     */
    public static long insertOrUpdate(Realm realm, MeasureRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(MeasureRecord.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionDataConfigColumnInfo columnInfo = (DiscussionDataConfigColumnInfo) realm.v().i(MeasureRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Number realmGet$id = object.realmGet$id();
        if (realmGet$id == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // Unlike insert, a matching key is not passed to Table.T; the row is simply reused and
        // overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            // A null field writes null into the column, so earlier values do not survive the
            // update.
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        Boolean realmGet$required = object.realmGet$required();
        if (realmGet$required != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isEncryptIndex, rowIndex, realmGet$required, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isEncryptIndex, rowIndex, false);
        }
        Integer realmGet$maxLength = object.realmGet$maxLength();
        if (realmGet$maxLength != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.primeNumberIndex, rowIndex, realmGet$maxLength, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.primeNumberIndex, rowIndex, false);
        }
        Integer realmGet$sortOrder = object.realmGet$minLength();
        if (realmGet$sortOrder != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.generatorNumberIndex, rowIndex, realmGet$sortOrder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.generatorNumberIndex, rowIndex, false);
        }
        String realmGet$label = object.realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.encryptModeIndex, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.encryptModeIndex, rowIndex, false);
        }
        Integer realmGet$minLength = object.realmGet$defaultValue();
        if (realmGet$minLength != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxSizeIndex, rowIndex, realmGet$minLength, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxSizeIndex, rowIndex, false);
        }
        String realmGet$unit = object.realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, rowIndex, false);
        }

        // The OsList is opened before the length check so the stored length d0 can be compared
        // with the source list.
        OsList osList = new OsList(table.x(rowIndex), columnInfo.allowedTypeIndex);
        RealmList<RealmString> realmGet$allowedType = object.realmGet$options();
        // Example: stored links [a, b] and source [c, d] overwrite both slots with a0; source [c]
        // clears the list and appends c; a null source just clears it.
        if (realmGet$allowedType != null && realmGet$allowedType.size() == osList.d0()) {
            // Lists of equal length: set each element in place
            int objectCount = realmGet$allowedType.size();
            for (int i = 0; i < objectCount; i++) {
                RealmString realmStringItem = realmGet$allowedType.get(i);
                Long cacheItemIndexallowedType = cache.get(realmStringItem);
                if (cacheItemIndexallowedType == null) {
                    // Items are resolved with RealmStringProxy.insertOrUpdate, so linked
                    // RealmString rows are also overwritten rather than only appended.
                    cacheItemIndexallowedType = RealmStringProxy.insertOrUpdate(realm, realmStringItem, cache);
                }
                osList.a0(i, cacheItemIndexallowedType);
            }
        } else {
            // Otherwise, clear the list and add each element
            osList.N();
            if (realmGet$allowedType != null) {
                for (RealmString realmStringItem : realmGet$allowedType) {
                    Long cacheItemIndexallowedType = cache.get(realmStringItem);
                    if (cacheItemIndexallowedType == null) {
                        cacheItemIndexallowedType = RealmStringProxy.insertOrUpdate(realm, realmStringItem, cache);
                    }
                    osList.l(cacheItemIndexallowedType);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, skipping cached objects and objects already managed by this
     * Realm path exactly as the batch insert does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(MeasureRecord.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionDataConfigColumnInfo columnInfo = (DiscussionDataConfigColumnInfo) realm.v().i(MeasureRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        MeasureRecord object = null;
        while (objects.hasNext()) {
            object = (MeasureRecord) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if(object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Number realmGet$id = object.realmGet$id();
            if (realmGet$id == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            // Only a missing key creates a row; a found key reuses the row without the Table.T
            // call made in insert.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
            }
            Boolean realmGet$required = object.realmGet$required();
            if (realmGet$required != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isEncryptIndex, rowIndex, realmGet$required, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isEncryptIndex, rowIndex, false);
            }
            Integer realmGet$maxLength = object.realmGet$maxLength();
            if (realmGet$maxLength != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.primeNumberIndex, rowIndex, realmGet$maxLength, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.primeNumberIndex, rowIndex, false);
            }
            Integer realmGet$sortOrder = object.realmGet$minLength();
            if (realmGet$sortOrder != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.generatorNumberIndex, rowIndex, realmGet$sortOrder, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.generatorNumberIndex, rowIndex, false);
            }
            String realmGet$label = object.realmGet$label();
            if (realmGet$label != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.encryptModeIndex, rowIndex, realmGet$label, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.encryptModeIndex, rowIndex, false);
            }
            Integer realmGet$minLength = object.realmGet$defaultValue();
            if (realmGet$minLength != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.maxSizeIndex, rowIndex, realmGet$minLength, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.maxSizeIndex, rowIndex, false);
            }
            String realmGet$unit = object.realmGet$unit();
            if (realmGet$unit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, rowIndex, false);
            }

            // The same slot-reuse or clear-and-append rule as the single-object insertOrUpdate
            // applies to each object's list.
            OsList osList = new OsList(table.x(rowIndex), columnInfo.allowedTypeIndex);
            RealmList<RealmString> realmGet$allowedType = object.realmGet$options();
            if (realmGet$allowedType != null && realmGet$allowedType.size() == osList.d0()) {
                // Lists of equal length: set each element in place
                int objectCount = realmGet$allowedType.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmString realmStringItem = realmGet$allowedType.get(i);
                    Long cacheItemIndexallowedType = cache.get(realmStringItem);
                    if (cacheItemIndexallowedType == null) {
                        cacheItemIndexallowedType = RealmStringProxy.insertOrUpdate(realm, realmStringItem, cache);
                    }
                    osList.a0(i, cacheItemIndexallowedType);
                }
            } else {
                // Otherwise, clear the list and add each element
                osList.N();
                if (realmGet$allowedType != null) {
                    for (RealmString realmStringItem : realmGet$allowedType) {
                        Long cacheItemIndexallowedType = cache.get(realmStringItem);
                        if (cacheItemIndexallowedType == null) {
                            cacheItemIndexallowedType = RealmStringProxy.insertOrUpdate(realm, realmStringItem, cache);
                        }
                        osList.l(cacheItemIndexallowedType);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged MeasureRecord from a managed one, copying scalars and, while depth
     * allows, detached copies of its allowedType items; the cache records each copy together with
     * the depth it was made at.
     */
    public static MeasureRecord createDetachedCopy(MeasureRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null input, the result is null; callers fill list slots with
        // whatever comes back.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MeasureRecord unmanagedObject;
        // A first visit creates the unmanaged object and caches it with the current depth before
        // any field is copied.
        if (cachedObject == null) {
            unmanagedObject = new MeasureRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: cached at depth 1 and met again at depth 2 returns the cached copy
            // unchanged; cached at depth 3 and met at depth 1 refills the same object from depth 1
            // so its list can go deeper.
            if (currentDepth >= cachedObject.a) {
                return (MeasureRecord) cachedObject.b;
            }
            // The stored depth is lowered to the current one, so later visits compare against the
            // shallowest depth reached.
            unmanagedObject = (MeasureRecord) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The input is cast to RealmObjectProxy here, so it must be a managed proxy; the resulting
        // Realm is not used further in this method.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$required(realmObject.realmGet$required());
        unmanagedObject.realmSet$maxLength(realmObject.realmGet$maxLength());
        unmanagedObject.realmSet$minLength(realmObject.realmGet$minLength());
        unmanagedObject.realmSet$label(realmObject.realmGet$label());
        unmanagedObject.realmSet$defaultValue(realmObject.realmGet$defaultValue());
        unmanagedObject.realmSet$unit(realmObject.realmGet$unit());

        // Deep copy of allowedType
        if (currentDepth == maxDepth) {
            // At the last allowed depth the list is set to null rather than left empty, so a copy
            // with maxDepth 0 has null options.
            unmanagedObject.realmSet$options(null);
        } else {
            RealmList<RealmString> managedallowedTypeList = realmObject.realmGet$options();
            RealmList<RealmString> unmanagedallowedTypeList = new RealmList<RealmString>();
            unmanagedObject.realmSet$options(unmanagedallowedTypeList);
            // Each item is copied one level deeper, so with maxDepth 1 and currentDepth 0 the
            // items are copied at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedallowedTypeList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringProxy.createDetachedCopy(managedallowedTypeList.get(i), nextDepth, maxDepth, cache);
                unmanagedallowedTypeList.add(item);
            }
        }

        return unmanagedObject;
    }

    // Wraps an existing row in a new proxy using the current object context
    static DiscussionDataConfigRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Fills the thread-local context for this row, builds the proxy and clears the context
        // with a(), which lets Y5 pick up the row on first use.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(MeasureRecord.class), false, Collections.<String> emptyList());
        DiscussionDataConfigRealmProxy obj = new DiscussionDataConfigRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites every column of the existing row with newObject's values through one builder and
     * returns the existing proxy passed in as realmObject.
     */
    static MeasureRecord update(Realm realm, DiscussionDataConfigColumnInfo columnInfo, MeasureRecord realmObject, MeasureRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        Table table = realm.R0(MeasureRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The id is written again with the other fields; copyOrUpdate found this row by the same
        // id, so the key value does not change.
        builder.h(columnInfo.idIndex, newObject.realmGet$id());
        builder.n(columnInfo.typeIndex, newObject.realmGet$type());
        builder.a(columnInfo.isEncryptIndex, newObject.realmGet$required());
        builder.h(columnInfo.primeNumberIndex, newObject.realmGet$maxLength());
        builder.h(columnInfo.generatorNumberIndex, newObject.realmGet$minLength());
        builder.n(columnInfo.encryptModeIndex, newObject.realmGet$label());
        builder.h(columnInfo.maxSizeIndex, newObject.realmGet$defaultValue());
        builder.n(columnInfo.unitIndex, newObject.realmGet$unit());
        // Items are resolved from the cache or through RealmStringProxy.copyOrUpdate with update
        // forced to true.
        RealmList<RealmString> allowedTypeList = newObject.realmGet$options();
        if (allowedTypeList != null) {
            RealmList<RealmString> allowedTypeRealmList = new RealmList<RealmString>();
            for (int i = 0; i < allowedTypeList.size(); i++) {
                RealmString allowedTypeItem = allowedTypeList.get(i);
                RealmString cacheallowedType = (RealmString) cache.get(allowedTypeItem);
                if (cacheallowedType != null) {
                    allowedTypeRealmList.add(cacheallowedType);
                } else {
                    allowedTypeRealmList.add(RealmStringProxy.copyOrUpdate(realm, (RealmStringProxy.RealmStringColumnInfo) realm.v().i(RealmString.class), allowedTypeItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.allowedTypeIndex, allowedTypeRealmList);
        } else {
            // A null source list is written as an empty list, so the stored links are removed
            // rather than kept.
            builder.m(columnInfo.allowedTypeIndex, new RealmList<RealmString>());
        }

        // Nothing reaches the row until p() is called on the builder.
        builder.p();

        return realmObject;
    }

    /**
     * Formats every column as {name:value}, using the stored column names rather than the getter
     * names, for example DiscussionDataConfig =
     * proxy[{id:7},{type:null},...,{allowedType:RealmList<RealmString>[2]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects return a fixed string before any getter runs.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DiscussionDataConfig = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("type");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isEncrypt");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$required() != null ? realmGet$required() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("primeNumber");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$maxLength() != null ? realmGet$maxLength() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("generatorNumber");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$minLength() != null ? realmGet$minLength() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("encryptMode");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("maxSize");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$defaultValue() != null ? realmGet$defaultValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("unit");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$unit() != null ? realmGet$unit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("allowedType");
        stringBuilder.append(":");
        // The list is shown by size only, never by its items.
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$options().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState that the static helpers above use to reach this object's Realm and
     * row.
     */
    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index, the same values equals compares apart
     * from the two Realm-level checks.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR of its halves; for example row 5 gives
        // 5, and row 4294967297 gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class, Realm path, y() value, version ID,
     * table name and row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain MeasureRecord or any other class is never equal to a proxy, even with the same
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        DiscussionDataConfigRealmProxy aDiscussionDataConfig = (DiscussionDataConfigRealmProxy)o;

        BaseRealm otherRealm = aDiscussionDataConfig.proxyState.f();
        BaseRealm realm = proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared with a null-tolerant check, so two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // The y() values of the two Realm instances must match.
        if (realm.y() != otherRealm.y()) return false;
        // The values returned by getVersionID on the x field of each Realm must be equal.
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aDiscussionDataConfig.proxyState.g().j().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // After the Realm and table checks pass, only the row index H0() decides equality.
        if (proxyState.g().H0() != aDiscussionDataConfig.proxyState.g().H0()) return false;

        return true;
    }
}
