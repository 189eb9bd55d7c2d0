package io.realm;

import id.mit.ineom.m.android.db.AssetAdditionalData;
import id.mit.ineom.m.android.db.Part;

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
 * The managed form of Part. Getters take their values from the Row that proxyState.g() returns,
 * using columnInfo's indexes. The static methods copy, insert and update Part objects between
 * memory, JSON and the table.
 */
public class PartRealmProxy extends Part
        implements RealmObjectProxy, PartRealmProxyInterface {

    /**
     * Holds the column index of every persisted property of Part. The proxy reads and writes
     * columns only through these numbers, never through names.
     */
    static final class PartColumnInfo extends ColumnInfo {
        long idIndex;
        long partCategory1IdIndex;
        long partCategory1CodeIndex;
        long partCategory1NameIndex;
        long partCategory2IdIndex;
        long partCategory2CodeIndex;
        long partCategory2NameIndex;
        long partCategory3IdIndex;
        long partCategory3CodeIndex;
        long partCategory3NameIndex;
        long partCategory4IdIndex;
        long partCategory4CodeIndex;
        long partCategory4NameIndex;
        long partCategory5IdIndex;
        long partCategory5CodeIndex;
        long partCategory5NameIndex;
        long assetGroupIdIndex;
        long assetGroupCodeIndex;
        long assetGroupNameIndex;
        long brandNameIndex;
        long codeIndex;
        long nameIndex;
        long detailIndex;
        long surveyQuestionsIndex;
        long propertiesIndex;

        PartColumnInfo(OsSchemaInfo schemaInfo) {
            // 25 is the number of index fields declared above, one per persisted property of Part.
            // It must match the count used in createExpectedObjectSchema.
            super(25);
            // All indexes are looked up under the class name "Part". Each property name must exist
            // in that schema entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Part");
            this.idIndex = this.b("id", "id", objectSchemaInfo);
            this.partCategory1IdIndex = this.b("partCategory1Id", "partCategory1Id", objectSchemaInfo);
            this.partCategory1CodeIndex = this.b("partCategory1Code", "partCategory1Code", objectSchemaInfo);
            this.partCategory1NameIndex = this.b("partCategory1Name", "partCategory1Name", objectSchemaInfo);
            this.partCategory2IdIndex = this.b("partCategory2Id", "partCategory2Id", objectSchemaInfo);
            this.partCategory2CodeIndex = this.b("partCategory2Code", "partCategory2Code", objectSchemaInfo);
            this.partCategory2NameIndex = this.b("partCategory2Name", "partCategory2Name", objectSchemaInfo);
            this.partCategory3IdIndex = this.b("partCategory3Id", "partCategory3Id", objectSchemaInfo);
            this.partCategory3CodeIndex = this.b("partCategory3Code", "partCategory3Code", objectSchemaInfo);
            this.partCategory3NameIndex = this.b("partCategory3Name", "partCategory3Name", objectSchemaInfo);
            this.partCategory4IdIndex = this.b("partCategory4Id", "partCategory4Id", objectSchemaInfo);
            this.partCategory4CodeIndex = this.b("partCategory4Code", "partCategory4Code", objectSchemaInfo);
            this.partCategory4NameIndex = this.b("partCategory4Name", "partCategory4Name", objectSchemaInfo);
            this.partCategory5IdIndex = this.b("partCategory5Id", "partCategory5Id", objectSchemaInfo);
            this.partCategory5CodeIndex = this.b("partCategory5Code", "partCategory5Code", objectSchemaInfo);
            this.partCategory5NameIndex = this.b("partCategory5Name", "partCategory5Name", objectSchemaInfo);
            this.assetGroupIdIndex = this.b("assetGroupId", "assetGroupId", objectSchemaInfo);
            this.assetGroupCodeIndex = this.b("assetGroupCode", "assetGroupCode", objectSchemaInfo);
            this.assetGroupNameIndex = this.b("assetGroupName", "assetGroupName", objectSchemaInfo);
            this.brandNameIndex = this.b("brandName", "brandName", objectSchemaInfo);
            this.codeIndex = this.b("code", "code", objectSchemaInfo);
            this.nameIndex = this.b("name", "name", objectSchemaInfo);
            this.detailIndex = this.b("detail", "detail", objectSchemaInfo);
            this.surveyQuestionsIndex = this.b("surveyQuestions", "surveyQuestions", objectSchemaInfo);
            this.propertiesIndex = this.b("properties", "properties", objectSchemaInfo);
        }

        /**
         * Every index field must be copied here. A field left out keeps its old value in dst and
         * points at the wrong column.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            PartColumnInfo srcInfo = (PartColumnInfo) src;
            PartColumnInfo dstInfo = (PartColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.partCategory1IdIndex = srcInfo.partCategory1IdIndex;
            dstInfo.partCategory1CodeIndex = srcInfo.partCategory1CodeIndex;
            dstInfo.partCategory1NameIndex = srcInfo.partCategory1NameIndex;
            dstInfo.partCategory2IdIndex = srcInfo.partCategory2IdIndex;
            dstInfo.partCategory2CodeIndex = srcInfo.partCategory2CodeIndex;
            dstInfo.partCategory2NameIndex = srcInfo.partCategory2NameIndex;
            dstInfo.partCategory3IdIndex = srcInfo.partCategory3IdIndex;
            dstInfo.partCategory3CodeIndex = srcInfo.partCategory3CodeIndex;
            dstInfo.partCategory3NameIndex = srcInfo.partCategory3NameIndex;
            dstInfo.partCategory4IdIndex = srcInfo.partCategory4IdIndex;
            dstInfo.partCategory4CodeIndex = srcInfo.partCategory4CodeIndex;
            dstInfo.partCategory4NameIndex = srcInfo.partCategory4NameIndex;
            dstInfo.partCategory5IdIndex = srcInfo.partCategory5IdIndex;
            dstInfo.partCategory5CodeIndex = srcInfo.partCategory5CodeIndex;
            dstInfo.partCategory5NameIndex = srcInfo.partCategory5NameIndex;
            dstInfo.assetGroupIdIndex = srcInfo.assetGroupIdIndex;
            dstInfo.assetGroupCodeIndex = srcInfo.assetGroupCodeIndex;
            dstInfo.assetGroupNameIndex = srcInfo.assetGroupNameIndex;
            dstInfo.brandNameIndex = srcInfo.brandNameIndex;
            dstInfo.codeIndex = srcInfo.codeIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.detailIndex = srcInfo.detailIndex;
            dstInfo.surveyQuestionsIndex = srcInfo.surveyQuestionsIndex;
            dstInfo.propertiesIndex = srcInfo.propertiesIndex;
        }
    }

    /**
     * The expected schema is built once, when the class is initialised.
     * getExpectedObjectSchemaInfo hands out that same instance every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();
    /**
     * Assigned only in Y5. Its indexes come from the context the proxy was built in.
     */
    private PartColumnInfo columnInfo;
    private ProxyState<Part> proxyState;
    /**
     * Stays null until the first realmGet$surveyQuestions call, and then holds the same wrapper
     * for the life of the proxy.
     */
    private RealmList<AssetAdditionalData> surveyQuestionsList;

    PartRealmProxy() {
        // proxyState is assigned only in Y5, so Y5 must already have run on this object when this
        // body runs, or this line throws NullPointerException. Every `new PartRealmProxy()` in this class
        // sits between a context g(...) call and its a() call, because Y5 reads its values from
        // that context.
        this.proxyState.p();
    }

    /**
     * Builds a new row from newObject's fields and returns a proxy for it. The cache maps each
     * source object to its result for the whole copy, so it must be the same map across the
     * recursive calls.
     */
    public static Part copy(Realm realm, PartColumnInfo columnInfo, Part newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object seen earlier in the same call returns its first copy. Duplicates and
        // cycles therefore resolve to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Part) cachedRealmObject;
        }

        Table table = realm.R0(Part.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every column except surveyQuestions goes through the builder. The list is filled
        // afterwards, through the proxy of the row the builder created.
        builder.h(columnInfo.idIndex, newObject.realmGet$id());
        builder.h(columnInfo.partCategory1IdIndex, newObject.realmGet$partCategory1Id());
        builder.n(columnInfo.partCategory1CodeIndex, newObject.realmGet$partCategory1Code());
        builder.n(columnInfo.partCategory1NameIndex, newObject.realmGet$partCategory1Name());
        builder.h(columnInfo.partCategory2IdIndex, newObject.realmGet$partCategory2Id());
        builder.n(columnInfo.partCategory2CodeIndex, newObject.realmGet$partCategory2Code());
        builder.n(columnInfo.partCategory2NameIndex, newObject.realmGet$partCategory2Name());
        builder.h(columnInfo.partCategory3IdIndex, newObject.realmGet$partCategory3Id());
        builder.n(columnInfo.partCategory3CodeIndex, newObject.realmGet$partCategory3Code());
        builder.n(columnInfo.partCategory3NameIndex, newObject.realmGet$partCategory3Name());
        builder.h(columnInfo.partCategory4IdIndex, newObject.realmGet$partCategory4Id());
        builder.n(columnInfo.partCategory4CodeIndex, newObject.realmGet$partCategory4Code());
        builder.n(columnInfo.partCategory4NameIndex, newObject.realmGet$partCategory4Name());
        builder.h(columnInfo.partCategory5IdIndex, newObject.realmGet$partCategory5Id());
        builder.n(columnInfo.partCategory5CodeIndex, newObject.realmGet$partCategory5Code());
        builder.n(columnInfo.partCategory5NameIndex, newObject.realmGet$partCategory5Name());
        builder.h(columnInfo.assetGroupIdIndex, newObject.realmGet$assetGroupId());
        builder.n(columnInfo.assetGroupCodeIndex, newObject.realmGet$assetGroupCode());
        builder.n(columnInfo.assetGroupNameIndex, newObject.realmGet$assetGroupName());
        builder.n(columnInfo.brandNameIndex, newObject.realmGet$brandName());
        builder.n(columnInfo.codeIndex, newObject.realmGet$code());
        builder.n(columnInfo.nameIndex, newObject.realmGet$name());
        builder.n(columnInfo.detailIndex, newObject.realmGet$detail());
        builder.n(columnInfo.propertiesIndex, newObject.realmGet$properties());

        PartRealmProxy element = PartRealmProxy.newProxyFromRow(realm, builder.o());
        // The new proxy is put in the cache before the list items are copied. Any later lookup of
        // newObject in this same cache during the child copies then gets this element, not a
        // second copy. That ends a cycle from an item back to this Part.
        cache.put(newObject, element);
        RealmList<AssetAdditionalData> surveyQuestionsList = newObject.realmGet$surveyQuestions();
        // A null source list leaves the new object's list as the builder produced it. An empty
        // source list still runs clear().
        if (surveyQuestionsList != null) {
            RealmList<AssetAdditionalData> surveyQuestionsRealmList = element.realmGet$surveyQuestions();
            // The new object's list is emptied first, so it ends up holding exactly the source
            // items, in source order.
            surveyQuestionsRealmList.clear();
            for (int i = 0; i < surveyQuestionsList.size(); i++) {
                AssetAdditionalData surveyQuestionsItem = surveyQuestionsList.get(i);
                // An item already copied earlier in this call is reused from the cache, so an item
                // that appears twice in the list, or is shared with another object, maps to one
                // managed object. The cast assumes the cache maps these items only to
                // AssetAdditionalData results.
                AssetAdditionalData cachesurveyQuestions = (AssetAdditionalData) cache.get(surveyQuestionsItem);
                if (cachesurveyQuestions != null) {
                    surveyQuestionsRealmList.add(cachesurveyQuestions);
                } else {
                    // The caller's update flag is passed on unchanged. This Part was freshly
                    // built, but its list items may still update rows that already exist.
                    surveyQuestionsRealmList.add(
                            AssetAdditionalDataProxy.copyOrUpdate(realm, (AssetAdditionalDataProxy.ColumnInfo) realm.v().i(AssetAdditionalData.class), surveyQuestionsItem, update, cache, flags));
                }
            }
        }

        return element;
    }

    public static Part copyOrUpdate(Realm realm, PartColumnInfo columnInfo, Part object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects never take this shortcut. They always go through the cache, the id lookup
        // and a copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.l3().f();
            if (otherRealm != null) {
                // When otherRealm.c differs from realm.c, the call throws. It does so before the
                // cache is consulted, so even an object copied earlier is refused.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object whose realm has the same path is returned as is. It is not added to
                // the cache. A proxy from a realm at another path falls through and is copied by
                // value.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache is checked only after the ownership checks. A second encounter of the same
        // source object returns the first result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Part) cachedRealmObject;
        }

        PartRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(Part.class);
            long pkColumnIndex = columnInfo.idIndex;
            // The id lookup runs only when update is true. A result of -1 turns the call into a
            // plain copy, which creates a new row with that id.
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is made inside the g(...)/a() bracket so Y5 sees this row. The
                    // finally resets the context even if construction throws. The proxy is cached
                    // before update runs, so list items that point back at this Part get this
                    // proxy.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new PartRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // realmObject is non-null exactly when canUpdate is still true. copy always receives the
        // original update flag, so list items are still updated when the caller asked for that.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Returns a new PartColumnInfo on every call. The schema must contain a "Part" entry with all
     * 25 properties.
     */
    public static PartColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PartColumnInfo(schemaInfo);
    }

    public static Part createDetachedCopy(Part realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null input, the result is null. With maxDepth 0 the top object
        // is copied but its list is set to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Part unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Part();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at this depth or a shallower one is returned as it is. A
            // shallower copy already reaches at least as deep.
            if (currentDepth >= cachedObject.a) {
                return (Part) cachedObject.b;
            } else {
                // The object was first copied deeper than it is now reached. The same instance is
                // reused and refilled, so its list can reach further. For example, with maxDepth
                // 2, a Part first met at depth 2 has a null list; met again at depth 1, its list
                // is rebuilt with items at depth 2.
                unmanagedObject = (Part) cachedObject.b;
                // The shallower depth is recorded, so a later visit at this depth or deeper
                // returns at once.
                cachedObject.a = currentDepth;
            }
        }
        Part unmanagedCopy = unmanagedObject;
        final Part proxy = realmObject;
        final Realm realm = (Realm) ((RealmObjectProxy) proxy).l3().f();
        /* Copy object's fields */
        unmanagedCopy.realmSet$id(proxy.realmGet$id());
        unmanagedCopy.realmSet$partCategory1Id(proxy.realmGet$partCategory1Id());
        unmanagedCopy.realmSet$partCategory1Code(proxy.realmGet$partCategory1Code());
        unmanagedCopy.realmSet$partCategory1Name(proxy.realmGet$partCategory1Name());
        unmanagedCopy.realmSet$partCategory2Id(proxy.realmGet$partCategory2Id());
        unmanagedCopy.realmSet$partCategory2Code(proxy.realmGet$partCategory2Code());
        unmanagedCopy.realmSet$partCategory2Name(proxy.realmGet$partCategory2Name());
        unmanagedCopy.realmSet$partCategory3Id(proxy.realmGet$partCategory3Id());
        unmanagedCopy.realmSet$partCategory3Code(proxy.realmGet$partCategory3Code());
        unmanagedCopy.realmSet$partCategory3Name(proxy.realmGet$partCategory3Name());
        unmanagedCopy.realmSet$partCategory4Id(proxy.realmGet$partCategory4Id());
        unmanagedCopy.realmSet$partCategory4Code(proxy.realmGet$partCategory4Code());
        unmanagedCopy.realmSet$partCategory4Name(proxy.realmGet$partCategory4Name());
        unmanagedCopy.realmSet$partCategory5Id(proxy.realmGet$partCategory5Id());
        unmanagedCopy.realmSet$partCategory5Code(proxy.realmGet$partCategory5Code());
        unmanagedCopy.realmSet$partCategory5Name(proxy.realmGet$partCategory5Name());
        unmanagedCopy.realmSet$assetGroupId(proxy.realmGet$assetGroupId());
        unmanagedCopy.realmSet$assetGroupCode(proxy.realmGet$assetGroupCode());
        unmanagedCopy.realmSet$assetGroupName(proxy.realmGet$assetGroupName());
        unmanagedCopy.realmSet$brandName(proxy.realmGet$brandName());
        unmanagedCopy.realmSet$code(proxy.realmGet$code());
        unmanagedCopy.realmSet$name(proxy.realmGet$name());
        unmanagedCopy.realmSet$detail(proxy.realmGet$detail());

        /* Handle RealmList */
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$surveyQuestions(null);
        } else {
            RealmList<AssetAdditionalData> managedsurveyQuestionsList = proxy.realmGet$surveyQuestions();
            RealmList<AssetAdditionalData> unmanagedsurveyQuestionsList = new RealmList<>();
            unmanagedCopy.realmSet$surveyQuestions(unmanagedsurveyQuestionsList);
            // Items are copied one level deeper, through the same cache. A Part reached again
            // through an item is handled by the depth rules above.
            int nextDepth = currentDepth + 1;
            int size = managedsurveyQuestionsList.size();
            for (int i = 0; i < size; i++) {
                AssetAdditionalData item = AssetAdditionalDataProxy.createDetachedCopy(managedsurveyQuestionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsurveyQuestionsList.add(item);
            }
        }

        unmanagedCopy.realmSet$properties(proxy.realmGet$properties());
        return unmanagedObject;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        // The 25 here must equal the number of properties added below and the 25 passed to super
        // in PartColumnInfo. A new column means changing all three places and the index fields.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Part", false, 25, 0);
        // Only id has true in the first flag. It is the column that copyOrUpdate, insert and the
        // JSON path look rows up by.
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "partCategory1Id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "partCategory1Code", RealmFieldType.STRING, false, false, false);
        builder.c("", "partCategory1Name", RealmFieldType.STRING, false, false, false);
        builder.c("", "partCategory2Id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "partCategory2Code", RealmFieldType.STRING, false, false, false);
        builder.c("", "partCategory2Name", RealmFieldType.STRING, false, false, false);
        builder.c("", "partCategory3Id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "partCategory3Code", RealmFieldType.STRING, false, false, false);
        builder.c("", "partCategory3Name", RealmFieldType.STRING, false, false, false);
        builder.c("", "partCategory4Id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "partCategory4Code", RealmFieldType.STRING, false, true, false);
        builder.c("", "partCategory4Name", RealmFieldType.STRING, false, false, false);
        builder.c("", "partCategory5Id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "partCategory5Code", RealmFieldType.STRING, false, false, false);
        builder.c("", "partCategory5Name", RealmFieldType.STRING, false, false, false);
        builder.c("", "assetGroupId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "assetGroupCode", RealmFieldType.STRING, false, false, false);
        builder.c("", "assetGroupName", RealmFieldType.STRING, false, true, false);
        builder.c("", "brandName", RealmFieldType.STRING, false, false, false);
        builder.c("", "code", RealmFieldType.STRING, false, false, false);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.c("", "detail", RealmFieldType.STRING, false, false, false);
        // surveyQuestions is the only LIST column. It links to other objects by the class name
        // AssetAdditionalData rather than holding values.
        builder.b("", "surveyQuestions", RealmFieldType.LIST, "AssetAdditionalData");
        builder.c("", "properties", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Finds or creates a Part from a JSON object, then applies only the keys that are present.
     * Absent keys leave fields as they are. JSON null clears String fields and is refused for int
     * fields.
     */
    public static Part createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = new ArrayList<>(1);
        PartRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(Part.class);
            PartColumnInfo columnInfo = (PartColumnInfo) realm.v().i(Part.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = -1L;
            // org.json reports isNull as true both for an explicit null and for a missing key.
            // Either way no lookup happens, and the code goes on to the creation branch.
            if (!json.isNull("id")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(Part.class), false, Collections.<String>emptyList());
                    obj = new PartRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // surveyQuestions goes into excludeFields whenever the key is present, even when its
            // value is null. The list itself is filled further down.
            if (json.has("surveyQuestions")) {
                excludeFields.add("surveyQuestions");
            }
            // With update false, or when no row with this id exists, a new object is required, and
            // the JSON must carry an id key. A null id is passed on as a null key. A missing key
            // throws.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (PartRealmProxy) realm.p0(Part.class, null, true, excludeFields);
                } else {
                    obj = (PartRealmProxy) realm.p0(Part.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        if (json.has("partCategory1Id")) {
            if (json.isNull("partCategory1Id")) {
                // This throw comes after obj has been found or created and the earlier fields have
                // been written. Nothing in this method undoes those writes.
                throw new IllegalArgumentException("Trying to set non-nullable field 'partCategory1Id' to null.");
            } else {
                obj.realmSet$partCategory1Id((int) json.getInt("partCategory1Id"));
            }
        }
        // Every String field follows this pattern: an absent key is skipped, a JSON null stores
        // null, and any other value is read with getString.
        if (json.has("partCategory1Code")) {
            if (json.isNull("partCategory1Code")) {
                obj.realmSet$partCategory1Code(null);
            } else {
                obj.realmSet$partCategory1Code((String) json.getString("partCategory1Code"));
            }
        }
        if (json.has("partCategory1Name")) {
            if (json.isNull("partCategory1Name")) {
                obj.realmSet$partCategory1Name(null);
            } else {
                obj.realmSet$partCategory1Name((String) json.getString("partCategory1Name"));
            }
        }
        if (json.has("partCategory2Id")) {
            if (json.isNull("partCategory2Id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'partCategory2Id' to null.");
            } else {
                obj.realmSet$partCategory2Id((int) json.getInt("partCategory2Id"));
            }
        }
        if (json.has("partCategory2Code")) {
            if (json.isNull("partCategory2Code")) {
                obj.realmSet$partCategory2Code(null);
            } else {
                obj.realmSet$partCategory2Code((String) json.getString("partCategory2Code"));
            }
        }
        if (json.has("partCategory2Name")) {
            if (json.isNull("partCategory2Name")) {
                obj.realmSet$partCategory2Name(null);
            } else {
                obj.realmSet$partCategory2Name((String) json.getString("partCategory2Name"));
            }
        }
        if (json.has("partCategory3Id")) {
            if (json.isNull("partCategory3Id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'partCategory3Id' to null.");
            } else {
                obj.realmSet$partCategory3Id((int) json.getInt("partCategory3Id"));
            }
        }
        if (json.has("partCategory3Code")) {
            if (json.isNull("partCategory3Code")) {
                obj.realmSet$partCategory3Code(null);
            } else {
                obj.realmSet$partCategory3Code((String) json.getString("partCategory3Code"));
            }
        }
        if (json.has("partCategory3Name")) {
            if (json.isNull("partCategory3Name")) {
                obj.realmSet$partCategory3Name(null);
            } else {
                obj.realmSet$partCategory3Name((String) json.getString("partCategory3Name"));
            }
        }
        if (json.has("partCategory4Id")) {
            if (json.isNull("partCategory4Id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'partCategory4Id' to null.");
            } else {
                obj.realmSet$partCategory4Id((int) json.getInt("partCategory4Id"));
            }
        }
        if (json.has("partCategory4Code")) {
            if (json.isNull("partCategory4Code")) {
                obj.realmSet$partCategory4Code(null);
            } else {
                obj.realmSet$partCategory4Code((String) json.getString("partCategory4Code"));
            }
        }
        if (json.has("partCategory4Name")) {
            if (json.isNull("partCategory4Name")) {
                obj.realmSet$partCategory4Name(null);
            } else {
                obj.realmSet$partCategory4Name((String) json.getString("partCategory4Name"));
            }
        }
        if (json.has("partCategory5Id")) {
            if (json.isNull("partCategory5Id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'partCategory5Id' to null.");
            } else {
                obj.realmSet$partCategory5Id((int) json.getInt("partCategory5Id"));
            }
        }
        if (json.has("partCategory5Code")) {
            if (json.isNull("partCategory5Code")) {
                obj.realmSet$partCategory5Code(null);
            } else {
                obj.realmSet$partCategory5Code((String) json.getString("partCategory5Code"));
            }
        }
        if (json.has("partCategory5Name")) {
            if (json.isNull("partCategory5Name")) {
                obj.realmSet$partCategory5Name(null);
            } else {
                obj.realmSet$partCategory5Name((String) json.getString("partCategory5Name"));
            }
        }
        if (json.has("assetGroupId")) {
            if (json.isNull("assetGroupId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'assetGroupId' to null.");
            } else {
                obj.realmSet$assetGroupId((int) json.getInt("assetGroupId"));
            }
        }
        if (json.has("assetGroupCode")) {
            if (json.isNull("assetGroupCode")) {
                obj.realmSet$assetGroupCode(null);
            } else {
                obj.realmSet$assetGroupCode((String) json.getString("assetGroupCode"));
            }
        }
        if (json.has("assetGroupName")) {
            if (json.isNull("assetGroupName")) {
                obj.realmSet$assetGroupName(null);
            } else {
                obj.realmSet$assetGroupName((String) json.getString("assetGroupName"));
            }
        }
        if (json.has("brandName")) {
            if (json.isNull("brandName")) {
                obj.realmSet$brandName(null);
            } else {
                obj.realmSet$brandName((String) json.getString("brandName"));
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
        if (json.has("detail")) {
            if (json.isNull("detail")) {
                obj.realmSet$detail(null);
            } else {
                obj.realmSet$detail((String) json.getString("detail"));
            }
        }
        // A JSON null hands null to realmSet$surveyQuestions. An array replaces the stored list:
        // it is emptied, then refilled in array order.
        if (json.has("surveyQuestions")) {
            if (json.isNull("surveyQuestions")) {
                obj.realmSet$surveyQuestions(null);
            } else {
                obj.realmGet$surveyQuestions().clear();
                JSONArray array = json.getJSONArray("surveyQuestions");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException for an element that is not an object.
                    // Items already added stay in the list.
                    JSONObject item = array.getJSONObject(i);
                    // Each nested item is found or created with the same update flag as this Part.
                    AssetAdditionalData surveyQuestionsItem = AssetAdditionalDataProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$surveyQuestions().add(surveyQuestionsItem);
                }
            }
        }
        if (json.has("properties")) {
            if (json.isNull("properties")) {
                obj.realmSet$properties(null);
            } else {
                obj.realmSet$properties((String) json.getString("properties"));
            }
        }
        return obj;
    }

    /**
     * The same instance is returned on every call. Callers must not change it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static long insert(Realm realm, Part object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at this path is not written again. Its existing row
        // value is returned and is not put in the cache.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                return objProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(Part.class);
        long tableNativePtr = table.getNativePtr();
        PartColumnInfo columnInfo = (PartColumnInfo) realm.v().i(Part.class);
        long pkColumnIndex = columnInfo.idIndex;
        Integer primaryKeyValue = object.realmGet$id();
        // The row is found by the int id. Unlike insertOrUpdate, insert passes the key of an
        // already present row to Table.T instead of reusing the row silently.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.T(primaryKeyValue);
        }
        // The row is cached before the fields and the list are written. An item whose insert
        // reaches this Part again then gets this row and does not recurse.
        cache.put(object, rowIndex);
        // The int columns have no null case and are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.partCategory1IdIndex, rowIndex, object.realmGet$partCategory1Id(), false);
        String realmGet$partCategory1Code = object.realmGet$partCategory1Code();
        // Null Strings are skipped here, so the column keeps whatever value the row already holds.
        // insertOrUpdate writes the null instead.
        if (realmGet$partCategory1Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory1CodeIndex, rowIndex, realmGet$partCategory1Code, false);
        }
        String realmGet$partCategory1Name = object.realmGet$partCategory1Name();
        if (realmGet$partCategory1Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory1NameIndex, rowIndex, realmGet$partCategory1Name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.partCategory2IdIndex, rowIndex, object.realmGet$partCategory2Id(), false);
        String realmGet$partCategory2Code = object.realmGet$partCategory2Code();
        if (realmGet$partCategory2Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory2CodeIndex, rowIndex, realmGet$partCategory2Code, false);
        }
        String realmGet$partCategory2Name = object.realmGet$partCategory2Name();
        if (realmGet$partCategory2Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory2NameIndex, rowIndex, realmGet$partCategory2Name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.partCategory3IdIndex, rowIndex, object.realmGet$partCategory3Id(), false);
        String realmGet$partCategory3Code = object.realmGet$partCategory3Code();
        if (realmGet$partCategory3Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory3CodeIndex, rowIndex, realmGet$partCategory3Code, false);
        }
        String realmGet$partCategory3Name = object.realmGet$partCategory3Name();
        if (realmGet$partCategory3Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory3NameIndex, rowIndex, realmGet$partCategory3Name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.partCategory4IdIndex, rowIndex, object.realmGet$partCategory4Id(), false);
        String realmGet$partCategory4Code = object.realmGet$partCategory4Code();
        if (realmGet$partCategory4Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory4CodeIndex, rowIndex, realmGet$partCategory4Code, false);
        }
        String realmGet$partCategory4Name = object.realmGet$partCategory4Name();
        if (realmGet$partCategory4Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory4NameIndex, rowIndex, realmGet$partCategory4Name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.partCategory5IdIndex, rowIndex, object.realmGet$partCategory5Id(), false);
        String realmGet$partCategory5Code = object.realmGet$partCategory5Code();
        if (realmGet$partCategory5Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory5CodeIndex, rowIndex, realmGet$partCategory5Code, false);
        }
        String realmGet$partCategory5Name = object.realmGet$partCategory5Name();
        if (realmGet$partCategory5Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory5NameIndex, rowIndex, realmGet$partCategory5Name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.assetGroupIdIndex, rowIndex, object.realmGet$assetGroupId(), false);
        String realmGet$assetGroupCode = object.realmGet$assetGroupCode();
        if (realmGet$assetGroupCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetGroupCodeIndex, rowIndex, realmGet$assetGroupCode, false);
        }
        String realmGet$assetGroupName = object.realmGet$assetGroupName();
        if (realmGet$assetGroupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetGroupNameIndex, rowIndex, realmGet$assetGroupName, false);
        }
        String realmGet$brandName = object.realmGet$brandName();
        if (realmGet$brandName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandNameIndex, rowIndex, realmGet$brandName, false);
        }
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$detail = object.realmGet$detail();
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailIndex, rowIndex, realmGet$detail, false);
        }

        RealmList<AssetAdditionalData> surveyQuestionsList = object.realmGet$surveyQuestions();
        // The stored list is touched only when the source list is non-null. A null source list
        // leaves it alone.
        if (surveyQuestionsList != null) {
            OsList surveyQuestionsOsList = new OsList(table.x(rowIndex), columnInfo.surveyQuestionsIndex);
            for (AssetAdditionalData surveyQuestionsItem : surveyQuestionsList) {
                // An item written earlier in this call reuses its cached row. Otherwise it is
                // inserted through t1_2 with the same cache, so a shared item gets only one row.
                Long cacheItemIndexsurveyQuestions = cache.get(surveyQuestionsItem);
                if (cacheItemIndexsurveyQuestions == null) {
                    cacheItemIndexsurveyQuestions = AssetAdditionalDataProxy.insert(realm, surveyQuestionsItem, cache);
                }
                surveyQuestionsOsList.l((long) cacheItemIndexsurveyQuestions);
            }
        }

        String realmGet$properties = object.realmGet$properties();
        if (realmGet$properties != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.propertiesIndex, rowIndex, realmGet$properties, false);
        }
        return rowIndex;
    }

    /**
     * Table, column info and key index are fetched once for the whole batch. Every element of the
     * iterator must implement PartRealmProxyInterface, or the casts below throw ClassCastException.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(Part.class);
        long tableNativePtr = table.getNativePtr();
        PartColumnInfo columnInfo = (PartColumnInfo) realm.v().i(Part.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = objects.next();
            // Objects already in the cache are skipped. That covers repeats in the iterator and
            // items already written by an earlier insert in this batch. The first write wins.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                    // A managed object at this path is recorded with its existing row so later
                    // references resolve to it, but nothing is written.
                    cache.put(object, objProxy.l3().g().H0());
                    continue;
                }
            }
            // The key is boxed once so the present-key branch can pass it to Table.T.
            Integer primaryKeyValue = ((PartRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((PartRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((PartRealmProxyInterface) object).realmGet$id());
            } else {
                Table.T(primaryKeyValue);
            }
            // The row is cached before the list is written, for the same cycle reason as in
            // insert.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.partCategory1IdIndex, rowIndex, ((PartRealmProxyInterface) object).realmGet$partCategory1Id(), false);
            String realmGet$partCategory1Code = ((PartRealmProxyInterface) object).realmGet$partCategory1Code();
            if (realmGet$partCategory1Code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory1CodeIndex, rowIndex, realmGet$partCategory1Code, false);
            }
            String realmGet$partCategory1Name = ((PartRealmProxyInterface) object).realmGet$partCategory1Name();
            if (realmGet$partCategory1Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory1NameIndex, rowIndex, realmGet$partCategory1Name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.partCategory2IdIndex, rowIndex, ((PartRealmProxyInterface) object).realmGet$partCategory2Id(), false);
            String realmGet$partCategory2Code = ((PartRealmProxyInterface) object).realmGet$partCategory2Code();
            if (realmGet$partCategory2Code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory2CodeIndex, rowIndex, realmGet$partCategory2Code, false);
            }
            String realmGet$partCategory2Name = ((PartRealmProxyInterface) object).realmGet$partCategory2Name();
            if (realmGet$partCategory2Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory2NameIndex, rowIndex, realmGet$partCategory2Name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.partCategory3IdIndex, rowIndex, ((PartRealmProxyInterface) object).realmGet$partCategory3Id(), false);
            String realmGet$partCategory3Code = ((PartRealmProxyInterface) object).realmGet$partCategory3Code();
            if (realmGet$partCategory3Code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory3CodeIndex, rowIndex, realmGet$partCategory3Code, false);
            }
            String realmGet$partCategory3Name = ((PartRealmProxyInterface) object).realmGet$partCategory3Name();
            if (realmGet$partCategory3Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory3NameIndex, rowIndex, realmGet$partCategory3Name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.partCategory4IdIndex, rowIndex, ((PartRealmProxyInterface) object).realmGet$partCategory4Id(), false);
            String realmGet$partCategory4Code = ((PartRealmProxyInterface) object).realmGet$partCategory4Code();
            if (realmGet$partCategory4Code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory4CodeIndex, rowIndex, realmGet$partCategory4Code, false);
            }
            String realmGet$partCategory4Name = ((PartRealmProxyInterface) object).realmGet$partCategory4Name();
            if (realmGet$partCategory4Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory4NameIndex, rowIndex, realmGet$partCategory4Name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.partCategory5IdIndex, rowIndex, ((PartRealmProxyInterface) object).realmGet$partCategory5Id(), false);
            String realmGet$partCategory5Code = ((PartRealmProxyInterface) object).realmGet$partCategory5Code();
            if (realmGet$partCategory5Code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory5CodeIndex, rowIndex, realmGet$partCategory5Code, false);
            }
            String realmGet$partCategory5Name = ((PartRealmProxyInterface) object).realmGet$partCategory5Name();
            if (realmGet$partCategory5Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory5NameIndex, rowIndex, realmGet$partCategory5Name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.assetGroupIdIndex, rowIndex, ((PartRealmProxyInterface) object).realmGet$assetGroupId(), false);
            String realmGet$assetGroupCode = ((PartRealmProxyInterface) object).realmGet$assetGroupCode();
            if (realmGet$assetGroupCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assetGroupCodeIndex, rowIndex, realmGet$assetGroupCode, false);
            }
            String realmGet$assetGroupName = ((PartRealmProxyInterface) object).realmGet$assetGroupName();
            if (realmGet$assetGroupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assetGroupNameIndex, rowIndex, realmGet$assetGroupName, false);
            }
            String realmGet$brandName = ((PartRealmProxyInterface) object).realmGet$brandName();
            if (realmGet$brandName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.brandNameIndex, rowIndex, realmGet$brandName, false);
            }
            String realmGet$code = ((PartRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
            }
            String realmGet$name = ((PartRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            String realmGet$detail = ((PartRealmProxyInterface) object).realmGet$detail();
            if (realmGet$detail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.detailIndex, rowIndex, realmGet$detail, false);
            }

            RealmList<AssetAdditionalData> surveyQuestionsList = ((PartRealmProxyInterface) object).realmGet$surveyQuestions();
            if (surveyQuestionsList != null) {
                OsList surveyQuestionsOsList = new OsList(table.x(rowIndex), columnInfo.surveyQuestionsIndex);
                for (AssetAdditionalData surveyQuestionsItem : surveyQuestionsList) {
                    Long cacheItemIndexsurveyQuestions = cache.get(surveyQuestionsItem);
                    if (cacheItemIndexsurveyQuestions == null) {
                        cacheItemIndexsurveyQuestions = AssetAdditionalDataProxy.insert(realm, surveyQuestionsItem, cache);
                    }
                    surveyQuestionsOsList.l((long) cacheItemIndexsurveyQuestions);
                }
            }

            String realmGet$properties = ((PartRealmProxyInterface) object).realmGet$properties();
            if (realmGet$properties != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.propertiesIndex, rowIndex, realmGet$properties, false);
            }
        }
    }

    /**
     * Writes newObject into the row with the same id, creating that row when none exists. Every
     * column is written, nulls included, so the row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, Part object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                return objProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(Part.class);
        long tableNativePtr = table.getNativePtr();
        PartColumnInfo columnInfo = (PartColumnInfo) realm.v().i(Part.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        // An existing row with this id is simply reused and overwritten; there is no duplicate-key
        // branch here.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.partCategory1IdIndex, rowIndex, object.realmGet$partCategory1Id(), false);
        String realmGet$partCategory1Code = object.realmGet$partCategory1Code();
        if (realmGet$partCategory1Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory1CodeIndex, rowIndex, realmGet$partCategory1Code, false);
        } else {
            // The null is written explicitly so an existing row does not keep a stale value when
            // the source field is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.partCategory1CodeIndex, rowIndex, false);
        }
        String realmGet$partCategory1Name = object.realmGet$partCategory1Name();
        if (realmGet$partCategory1Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory1NameIndex, rowIndex, realmGet$partCategory1Name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partCategory1NameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.partCategory2IdIndex, rowIndex, object.realmGet$partCategory2Id(), false);
        String realmGet$partCategory2Code = object.realmGet$partCategory2Code();
        if (realmGet$partCategory2Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory2CodeIndex, rowIndex, realmGet$partCategory2Code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partCategory2CodeIndex, rowIndex, false);
        }
        String realmGet$partCategory2Name = object.realmGet$partCategory2Name();
        if (realmGet$partCategory2Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory2NameIndex, rowIndex, realmGet$partCategory2Name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partCategory2NameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.partCategory3IdIndex, rowIndex, object.realmGet$partCategory3Id(), false);
        String realmGet$partCategory3Code = object.realmGet$partCategory3Code();
        if (realmGet$partCategory3Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory3CodeIndex, rowIndex, realmGet$partCategory3Code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partCategory3CodeIndex, rowIndex, false);
        }
        String realmGet$partCategory3Name = object.realmGet$partCategory3Name();
        if (realmGet$partCategory3Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory3NameIndex, rowIndex, realmGet$partCategory3Name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partCategory3NameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.partCategory4IdIndex, rowIndex, object.realmGet$partCategory4Id(), false);
        String realmGet$partCategory4Code = object.realmGet$partCategory4Code();
        if (realmGet$partCategory4Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory4CodeIndex, rowIndex, realmGet$partCategory4Code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partCategory4CodeIndex, rowIndex, false);
        }
        String realmGet$partCategory4Name = object.realmGet$partCategory4Name();
        if (realmGet$partCategory4Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory4NameIndex, rowIndex, realmGet$partCategory4Name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partCategory4NameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.partCategory5IdIndex, rowIndex, object.realmGet$partCategory5Id(), false);
        String realmGet$partCategory5Code = object.realmGet$partCategory5Code();
        if (realmGet$partCategory5Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory5CodeIndex, rowIndex, realmGet$partCategory5Code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partCategory5CodeIndex, rowIndex, false);
        }
        String realmGet$partCategory5Name = object.realmGet$partCategory5Name();
        if (realmGet$partCategory5Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partCategory5NameIndex, rowIndex, realmGet$partCategory5Name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partCategory5NameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.assetGroupIdIndex, rowIndex, object.realmGet$assetGroupId(), false);
        String realmGet$assetGroupCode = object.realmGet$assetGroupCode();
        if (realmGet$assetGroupCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetGroupCodeIndex, rowIndex, realmGet$assetGroupCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetGroupCodeIndex, rowIndex, false);
        }
        String realmGet$assetGroupName = object.realmGet$assetGroupName();
        if (realmGet$assetGroupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetGroupNameIndex, rowIndex, realmGet$assetGroupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetGroupNameIndex, rowIndex, false);
        }
        String realmGet$brandName = object.realmGet$brandName();
        if (realmGet$brandName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandNameIndex, rowIndex, realmGet$brandName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandNameIndex, rowIndex, false);
        }
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$detail = object.realmGet$detail();
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailIndex, rowIndex, realmGet$detail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailIndex, rowIndex, false);
        }

        OsList surveyQuestionsOsList = new OsList(table.x(rowIndex), columnInfo.surveyQuestionsIndex);
        RealmList<AssetAdditionalData> surveyQuestionsList = object.realmGet$surveyQuestions();
        // When the source list has as many entries as the stored one, each position i is rewritten
        // in place. For example, stored 3 and source 3 rewrites positions 0 to 2, while stored 3
        // and source 2 takes the other branch.
        if (surveyQuestionsList != null && surveyQuestionsList.size() == surveyQuestionsOsList.d0()) {
            int objects = surveyQuestionsList.size();
            for (int i = 0; i < objects; i++) {
                AssetAdditionalData surveyQuestionsItem = surveyQuestionsList.get(i);
                Long cacheItemIndexsurveyQuestions = cache.get(surveyQuestionsItem);
                if (cacheItemIndexsurveyQuestions == null) {
                    // Items are written with insertOrUpdate too, so a row an item already has is
                    // updated, not duplicated.
                    cacheItemIndexsurveyQuestions = AssetAdditionalDataProxy.insertOrUpdate(realm, surveyQuestionsItem, cache);
                }
                surveyQuestionsOsList.a0((long) i, cacheItemIndexsurveyQuestions);
            }
        } else {
            // A null source list is treated like a length mismatch, not as "leave unchanged". It
            // runs N() and then adds nothing.
            surveyQuestionsOsList.N();
            if (surveyQuestionsList != null) {
                for (AssetAdditionalData surveyQuestionsItem : surveyQuestionsList) {
                    Long cacheItemIndexsurveyQuestions = cache.get(surveyQuestionsItem);
                    if (cacheItemIndexsurveyQuestions == null) {
                        cacheItemIndexsurveyQuestions = AssetAdditionalDataProxy.insertOrUpdate(realm, surveyQuestionsItem, cache);
                    }
                    surveyQuestionsOsList.l(cacheItemIndexsurveyQuestions);
                }
            }
        }

        String realmGet$properties = object.realmGet$properties();
        if (realmGet$properties != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.propertiesIndex, rowIndex, realmGet$properties, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.propertiesIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object rules as insertOrUpdate, applied to each element. Table, column info and key
     * index are looked up once, and each element must implement PartRealmProxyInterface.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(Part.class);
        long tableNativePtr = table.getNativePtr();
        PartColumnInfo columnInfo = (PartColumnInfo) realm.v().i(Part.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = objects.next();
            // Objects already in the cache are skipped, so an element repeated in the iterator is
            // written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.l3().g().H0());
                    continue;
                }
            }
            // An existing row with this id is overwritten in place, exactly as in insertOrUpdate.
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((PartRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((PartRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.partCategory1IdIndex, rowIndex, ((PartRealmProxyInterface) object).realmGet$partCategory1Id(), false);
            String realmGet$partCategory1Code = ((PartRealmProxyInterface) object).realmGet$partCategory1Code();
            if (realmGet$partCategory1Code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory1CodeIndex, rowIndex, realmGet$partCategory1Code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partCategory1CodeIndex, rowIndex, false);
            }
            String realmGet$partCategory1Name = ((PartRealmProxyInterface) object).realmGet$partCategory1Name();
            if (realmGet$partCategory1Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory1NameIndex, rowIndex, realmGet$partCategory1Name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partCategory1NameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.partCategory2IdIndex, rowIndex, ((PartRealmProxyInterface) object).realmGet$partCategory2Id(), false);
            String realmGet$partCategory2Code = ((PartRealmProxyInterface) object).realmGet$partCategory2Code();
            if (realmGet$partCategory2Code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory2CodeIndex, rowIndex, realmGet$partCategory2Code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partCategory2CodeIndex, rowIndex, false);
            }
            String realmGet$partCategory2Name = ((PartRealmProxyInterface) object).realmGet$partCategory2Name();
            if (realmGet$partCategory2Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory2NameIndex, rowIndex, realmGet$partCategory2Name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partCategory2NameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.partCategory3IdIndex, rowIndex, ((PartRealmProxyInterface) object).realmGet$partCategory3Id(), false);
            String realmGet$partCategory3Code = ((PartRealmProxyInterface) object).realmGet$partCategory3Code();
            if (realmGet$partCategory3Code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory3CodeIndex, rowIndex, realmGet$partCategory3Code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partCategory3CodeIndex, rowIndex, false);
            }
            String realmGet$partCategory3Name = ((PartRealmProxyInterface) object).realmGet$partCategory3Name();
            if (realmGet$partCategory3Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory3NameIndex, rowIndex, realmGet$partCategory3Name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partCategory3NameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.partCategory4IdIndex, rowIndex, ((PartRealmProxyInterface) object).realmGet$partCategory4Id(), false);
            String realmGet$partCategory4Code = ((PartRealmProxyInterface) object).realmGet$partCategory4Code();
            if (realmGet$partCategory4Code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory4CodeIndex, rowIndex, realmGet$partCategory4Code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partCategory4CodeIndex, rowIndex, false);
            }
            String realmGet$partCategory4Name = ((PartRealmProxyInterface) object).realmGet$partCategory4Name();
            if (realmGet$partCategory4Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory4NameIndex, rowIndex, realmGet$partCategory4Name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partCategory4NameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.partCategory5IdIndex, rowIndex, ((PartRealmProxyInterface) object).realmGet$partCategory5Id(), false);
            String realmGet$partCategory5Code = ((PartRealmProxyInterface) object).realmGet$partCategory5Code();
            if (realmGet$partCategory5Code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory5CodeIndex, rowIndex, realmGet$partCategory5Code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partCategory5CodeIndex, rowIndex, false);
            }
            String realmGet$partCategory5Name = ((PartRealmProxyInterface) object).realmGet$partCategory5Name();
            if (realmGet$partCategory5Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partCategory5NameIndex, rowIndex, realmGet$partCategory5Name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partCategory5NameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.assetGroupIdIndex, rowIndex, ((PartRealmProxyInterface) object).realmGet$assetGroupId(), false);
            String realmGet$assetGroupCode = ((PartRealmProxyInterface) object).realmGet$assetGroupCode();
            if (realmGet$assetGroupCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assetGroupCodeIndex, rowIndex, realmGet$assetGroupCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.assetGroupCodeIndex, rowIndex, false);
            }
            String realmGet$assetGroupName = ((PartRealmProxyInterface) object).realmGet$assetGroupName();
            if (realmGet$assetGroupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assetGroupNameIndex, rowIndex, realmGet$assetGroupName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.assetGroupNameIndex, rowIndex, false);
            }
            String realmGet$brandName = ((PartRealmProxyInterface) object).realmGet$brandName();
            if (realmGet$brandName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.brandNameIndex, rowIndex, realmGet$brandName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.brandNameIndex, rowIndex, false);
            }
            String realmGet$code = ((PartRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
            }
            String realmGet$name = ((PartRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$detail = ((PartRealmProxyInterface) object).realmGet$detail();
            if (realmGet$detail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.detailIndex, rowIndex, realmGet$detail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.detailIndex, rowIndex, false);
            }

            OsList surveyQuestionsOsList = new OsList(table.x(rowIndex), columnInfo.surveyQuestionsIndex);
            RealmList<AssetAdditionalData> surveyQuestionsList = ((PartRealmProxyInterface) object).realmGet$surveyQuestions();
            // Same rule as insertOrUpdate: equal lengths rewrite position by position, anything
            // else runs N() and appends. A null source list counts as a mismatch.
            if (surveyQuestionsList != null && surveyQuestionsList.size() == surveyQuestionsOsList.d0()) {
                int objectss = surveyQuestionsList.size();
                for (int i = 0; i < objectss; i++) {
                    AssetAdditionalData surveyQuestionsItem = surveyQuestionsList.get(i);
                    Long cacheItemIndexsurveyQuestions = cache.get(surveyQuestionsItem);
                    if (cacheItemIndexsurveyQuestions == null) {
                        cacheItemIndexsurveyQuestions = AssetAdditionalDataProxy.insertOrUpdate(realm, surveyQuestionsItem, cache);
                    }
                    surveyQuestionsOsList.a0((long) i, cacheItemIndexsurveyQuestions);
                }
            } else {
                surveyQuestionsOsList.N();
                if (surveyQuestionsList != null) {
                    for (AssetAdditionalData surveyQuestionsItem : surveyQuestionsList) {
                        Long cacheItemIndexsurveyQuestions = cache.get(surveyQuestionsItem);
                        if (cacheItemIndexsurveyQuestions == null) {
                            cacheItemIndexsurveyQuestions = AssetAdditionalDataProxy.insertOrUpdate(realm, surveyQuestionsItem, cache);
                        }
                        surveyQuestionsOsList.l(cacheItemIndexsurveyQuestions);
                    }
                }
            }

            String realmGet$properties = ((PartRealmProxyInterface) object).realmGet$properties();
            if (realmGet$properties != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.propertiesIndex, rowIndex, realmGet$properties, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.propertiesIndex, rowIndex, false);
            }
        }
    }

    /**
     * The proxy must be constructed after g(...) and before a(), because Y5 reads the row and
     * column info from the context during construction.
     */
    static PartRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        context.g(realm, row, realm.v().i(Part.class), false, Collections.<String>emptyList());
        PartRealmProxy obj = new PartRealmProxy();
        context.a();
        return obj;
    }

    /**
     * Writes every field of newObject into the row that realmObject already stands for, and
     * returns that same proxy. The caller must have found realmObject by newObject's id, since the
     * id is written again here.
     */
    static Part update(Realm realm, PartColumnInfo columnInfo, Part realmObject, Part newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(Part.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h(columnInfo.idIndex, newObject.realmGet$id());
        builder.h(columnInfo.partCategory1IdIndex, newObject.realmGet$partCategory1Id());
        builder.n(columnInfo.partCategory1CodeIndex, newObject.realmGet$partCategory1Code());
        builder.n(columnInfo.partCategory1NameIndex, newObject.realmGet$partCategory1Name());
        builder.h(columnInfo.partCategory2IdIndex, newObject.realmGet$partCategory2Id());
        builder.n(columnInfo.partCategory2CodeIndex, newObject.realmGet$partCategory2Code());
        builder.n(columnInfo.partCategory2NameIndex, newObject.realmGet$partCategory2Name());
        builder.h(columnInfo.partCategory3IdIndex, newObject.realmGet$partCategory3Id());
        builder.n(columnInfo.partCategory3CodeIndex, newObject.realmGet$partCategory3Code());
        builder.n(columnInfo.partCategory3NameIndex, newObject.realmGet$partCategory3Name());
        builder.h(columnInfo.partCategory4IdIndex, newObject.realmGet$partCategory4Id());
        builder.n(columnInfo.partCategory4CodeIndex, newObject.realmGet$partCategory4Code());
        builder.n(columnInfo.partCategory4NameIndex, newObject.realmGet$partCategory4Name());
        builder.h(columnInfo.partCategory5IdIndex, newObject.realmGet$partCategory5Id());
        builder.n(columnInfo.partCategory5CodeIndex, newObject.realmGet$partCategory5Code());
        builder.n(columnInfo.partCategory5NameIndex, newObject.realmGet$partCategory5Name());
        builder.h(columnInfo.assetGroupIdIndex, newObject.realmGet$assetGroupId());
        builder.n(columnInfo.assetGroupCodeIndex, newObject.realmGet$assetGroupCode());
        builder.n(columnInfo.assetGroupNameIndex, newObject.realmGet$assetGroupName());
        builder.n(columnInfo.brandNameIndex, newObject.realmGet$brandName());
        builder.n(columnInfo.codeIndex, newObject.realmGet$code());
        builder.n(columnInfo.nameIndex, newObject.realmGet$name());
        builder.n(columnInfo.detailIndex, newObject.realmGet$detail());

        RealmList<AssetAdditionalData> surveyQuestionsList = newObject.realmGet$surveyQuestions();
        if (surveyQuestionsList != null) {
            // A fresh list is built from the source items, reusing cached results. Items not yet
            // seen are copied with update set to true whatever the caller passed.
            RealmList<AssetAdditionalData> surveyQuestionsManagedList = new RealmList<>();
            for (int i = 0; i < surveyQuestionsList.size(); i++) {
                AssetAdditionalData surveyQuestionsItem = surveyQuestionsList.get(i);
                AssetAdditionalData cachesurveyQuestions = (AssetAdditionalData) cache.get(surveyQuestionsItem);
                if (cachesurveyQuestions != null) {
                    surveyQuestionsManagedList.add(cachesurveyQuestions);
                } else {
                    surveyQuestionsManagedList.add(
                            AssetAdditionalDataProxy.copyOrUpdate(realm, (AssetAdditionalDataProxy.ColumnInfo) realm.v().i(AssetAdditionalData.class), surveyQuestionsItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.surveyQuestionsIndex, surveyQuestionsManagedList);
        } else {
            // A null source list is written as an empty list. copy instead leaves the list alone
            // when the source list is null.
            builder.m(columnInfo.surveyQuestionsIndex, new RealmList<AssetAdditionalData>());
        }

        builder.n(columnInfo.propertiesIndex, newObject.realmGet$properties());
        builder.p();
        // No new proxy is made. Callers keep the reference they already hold.
        return realmObject;
    }

    @Override
    @SuppressWarnings("cast")
    public void Y5() {
        // Y5 returns early once proxyState exists, so a later call never swaps in state from
        // whatever context is current at that moment.
        if (this.proxyState != null) {
            return;
        }

        // columnInfo and all four proxyState values are taken from the context. They only match
        // this object while the caller is between g(...) and a(). copyOrUpdate,
        // createOrUpdateUsingJsonObject and newProxyFromRow all build the proxy inside that
        // window.
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // The context must hold a PartColumnInfo here. Any other ColumnInfo makes this cast throw
        // ClassCastException.
        this.columnInfo = (PartColumnInfo) context.c();
        this.proxyState = new ProxyState<Part>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Two proxies are equal only if they are of the same class and agree on realm path, y(),
     * version ID, table name and row. The same row seen at two different versions is therefore not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a plain unmanaged Part never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        PartRealmProxy aPart = (PartRealmProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aPart.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.g().j().u();
        String otherTableName = aPart.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return this.proxyState.g().H0() == aPart.proxyState.g().H0();
    }

    /**
     * The hash uses only path, table and row, a subset of what equals compares, so equal proxies
     * always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().j().u();
        long rowIndex = this.proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row into an int. Row 5 gives 5, and row 4294967297 gives (4294967297 ^
        // 1) = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public java.lang.String toString() {
        // A proxy that is no longer valid prints this fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Part = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partCategory1Id:");
        stringBuilder.append(realmGet$partCategory1Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partCategory1Code:");
        // A null String is printed as the text "null", the same as an explicit null from append
        // would give.
        stringBuilder.append(realmGet$partCategory1Code() != null ? realmGet$partCategory1Code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partCategory1Name:");
        stringBuilder.append(realmGet$partCategory1Name() != null ? realmGet$partCategory1Name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partCategory2Id:");
        stringBuilder.append(realmGet$partCategory2Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partCategory2Code:");
        stringBuilder.append(realmGet$partCategory2Code() != null ? realmGet$partCategory2Code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partCategory2Name:");
        stringBuilder.append(realmGet$partCategory2Name() != null ? realmGet$partCategory2Name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partCategory3Id:");
        stringBuilder.append(realmGet$partCategory3Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partCategory3Code:");
        stringBuilder.append(realmGet$partCategory3Code() != null ? realmGet$partCategory3Code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partCategory3Name:");
        stringBuilder.append(realmGet$partCategory3Name() != null ? realmGet$partCategory3Name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partCategory4Id:");
        stringBuilder.append(realmGet$partCategory4Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partCategory4Code:");
        stringBuilder.append(realmGet$partCategory4Code() != null ? realmGet$partCategory4Code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partCategory4Name:");
        stringBuilder.append(realmGet$partCategory4Name() != null ? realmGet$partCategory4Name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partCategory5Id:");
        stringBuilder.append(realmGet$partCategory5Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partCategory5Code:");
        stringBuilder.append(realmGet$partCategory5Code() != null ? realmGet$partCategory5Code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partCategory5Name:");
        stringBuilder.append(realmGet$partCategory5Name() != null ? realmGet$partCategory5Name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetGroupId:");
        stringBuilder.append(realmGet$assetGroupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetGroupCode:");
        stringBuilder.append(realmGet$assetGroupCode() != null ? realmGet$assetGroupCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetGroupName:");
        stringBuilder.append(realmGet$assetGroupName() != null ? realmGet$assetGroupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brandName:");
        stringBuilder.append(realmGet$brandName() != null ? realmGet$brandName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detail:");
        stringBuilder.append(realmGet$detail() != null ? realmGet$detail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surveyQuestions:");
        // The list is shown by size only. Its items are not printed, so printing a Part never
        // walks into linked objects.
        stringBuilder.append("RealmList<AssetAdditionalData>[").append(realmGet$surveyQuestions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{properties:");
        stringBuilder.append(realmGet$properties() != null ? realmGet$properties() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    @Override
    public String realmGet$assetGroupCode() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.assetGroupCodeIndex);
    }

    @Override
    public int realmGet$assetGroupId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.assetGroupIdIndex);
    }

    @Override
    public String realmGet$assetGroupName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.assetGroupNameIndex);
    }

    @Override
    public String realmGet$brandName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.brandNameIndex);
    }

    @Override
    public String realmGet$code() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.codeIndex);
    }

    @Override
    public String realmGet$detail() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.detailIndex);
    }

    @Override
    public int realmGet$id() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.idIndex);
    }

    @Override
    public String realmGet$name() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.nameIndex);
    }

    @Override
    public String realmGet$partCategory1Code() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.partCategory1CodeIndex);
    }

    @Override
    public int realmGet$partCategory1Id() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.partCategory1IdIndex);
    }

    @Override
    public String realmGet$partCategory1Name() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.partCategory1NameIndex);
    }

    @Override
    public String realmGet$partCategory2Code() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.partCategory2CodeIndex);
    }

    @Override
    public int realmGet$partCategory2Id() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.partCategory2IdIndex);
    }

    @Override
    public String realmGet$partCategory2Name() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.partCategory2NameIndex);
    }

    @Override
    public String realmGet$partCategory3Code() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.partCategory3CodeIndex);
    }

    @Override
    public int realmGet$partCategory3Id() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.partCategory3IdIndex);
    }

    @Override
    public String realmGet$partCategory3Name() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.partCategory3NameIndex);
    }

    @Override
    public String realmGet$partCategory4Code() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.partCategory4CodeIndex);
    }

    @Override
    public int realmGet$partCategory4Id() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.partCategory4IdIndex);
    }

    @Override
    public String realmGet$partCategory4Name() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.partCategory4NameIndex);
    }

    @Override
    public String realmGet$partCategory5Code() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.partCategory5CodeIndex);
    }

    @Override
    public int realmGet$partCategory5Id() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.partCategory5IdIndex);
    }

    @Override
    public String realmGet$partCategory5Name() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.partCategory5NameIndex);
    }

    @Override
    public String realmGet$properties() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.propertiesIndex);
    }

    @Override
    public RealmList<AssetAdditionalData> realmGet$surveyQuestions() {
        proxyState.f().h();
        // use the cached value if available
        if (surveyQuestionsList != null) {
            return surveyQuestionsList;
        } else {
            // The list wrapper is created once per proxy and then reused. Every call returns the
            // same RealmList instance, which copy relies on when it clears the list it fetched.
            OsList osList = proxyState.g().m0(columnInfo.surveyQuestionsIndex);
            surveyQuestionsList = new RealmList<AssetAdditionalData>(AssetAdditionalData.class, osList, proxyState.f());
            return surveyQuestionsList;
        }
    }

    @Override
    public void realmSet$assetGroupCode(String value) {
        // Every setter below has the same two-branch shape chosen by proxyState.i(). A change to
        // how one column is written has to be repeated in all of them.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // A null String takes its own call in both branches. Each String column here can hold
            // null.
            if (value == null) {
                row.j().Q(columnInfo.assetGroupCodeIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.assetGroupCodeIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.assetGroupCodeIndex);
                return;
            }
            proxyState.g().e(columnInfo.assetGroupCodeIndex, value);
        }
    }

    @Override
    public void realmSet$assetGroupId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // int columns have no null branch. The value is always written as a number.
            row.j().P(columnInfo.assetGroupIdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.assetGroupIdIndex, value);
        }
    }

    @Override
    public void realmSet$assetGroupName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.assetGroupNameIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.assetGroupNameIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.assetGroupNameIndex);
                return;
            }
            proxyState.g().e(columnInfo.assetGroupNameIndex, value);
        }
    }

    @Override
    public void realmSet$brandName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.brandNameIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.brandNameIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.brandNameIndex);
                return;
            }
            proxyState.g().e(columnInfo.brandNameIndex, value);
        }
    }

    @Override
    public void realmSet$code(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.codeIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.codeIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.codeIndex);
                return;
            }
            proxyState.g().e(columnInfo.codeIndex, value);
        }
    }

    @Override
    public void realmSet$detail(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.detailIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.detailIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.detailIndex);
                return;
            }
            proxyState.g().e(columnInfo.detailIndex, value);
        }
    }

    @Override
    public void realmSet$id(int value) {
        // The id can never be changed through this setter. One branch ignores the value; the other
        // throws.
        if (proxyState.i()) {
            return;
        }
        proxyState.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.nameIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.nameIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.nameIndex);
                return;
            }
            proxyState.g().e(columnInfo.nameIndex, value);
        }
    }

    @Override
    public void realmSet$partCategory1Code(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.partCategory1CodeIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.partCategory1CodeIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.partCategory1CodeIndex);
                return;
            }
            proxyState.g().e(columnInfo.partCategory1CodeIndex, value);
        }
    }

    @Override
    public void realmSet$partCategory1Id(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.partCategory1IdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.partCategory1IdIndex, value);
        }
    }

    @Override
    public void realmSet$partCategory1Name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.partCategory1NameIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.partCategory1NameIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.partCategory1NameIndex);
                return;
            }
            proxyState.g().e(columnInfo.partCategory1NameIndex, value);
        }
    }

    @Override
    public void realmSet$partCategory2Code(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.partCategory2CodeIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.partCategory2CodeIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.partCategory2CodeIndex);
                return;
            }
            proxyState.g().e(columnInfo.partCategory2CodeIndex, value);
        }
    }

    @Override
    public void realmSet$partCategory2Id(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.partCategory2IdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.partCategory2IdIndex, value);
        }
    }

    @Override
    public void realmSet$partCategory2Name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.partCategory2NameIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.partCategory2NameIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.partCategory2NameIndex);
                return;
            }
            proxyState.g().e(columnInfo.partCategory2NameIndex, value);
        }
    }

    @Override
    public void realmSet$partCategory3Code(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.partCategory3CodeIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.partCategory3CodeIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.partCategory3CodeIndex);
                return;
            }
            proxyState.g().e(columnInfo.partCategory3CodeIndex, value);
        }
    }

    @Override
    public void realmSet$partCategory3Id(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.partCategory3IdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.partCategory3IdIndex, value);
        }
    }

    @Override
    public void realmSet$partCategory3Name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.partCategory3NameIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.partCategory3NameIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.partCategory3NameIndex);
                return;
            }
            proxyState.g().e(columnInfo.partCategory3NameIndex, value);
        }
    }

    @Override
    public void realmSet$partCategory4Code(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.partCategory4CodeIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.partCategory4CodeIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.partCategory4CodeIndex);
                return;
            }
            proxyState.g().e(columnInfo.partCategory4CodeIndex, value);
        }
    }

    @Override
    public void realmSet$partCategory4Id(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.partCategory4IdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.partCategory4IdIndex, value);
        }
    }

    @Override
    public void realmSet$partCategory4Name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.partCategory4NameIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.partCategory4NameIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.partCategory4NameIndex);
                return;
            }
            proxyState.g().e(columnInfo.partCategory4NameIndex, value);
        }
    }

    @Override
    public void realmSet$partCategory5Code(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.partCategory5CodeIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.partCategory5CodeIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.partCategory5CodeIndex);
                return;
            }
            proxyState.g().e(columnInfo.partCategory5CodeIndex, value);
        }
    }

    @Override
    public void realmSet$partCategory5Id(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.partCategory5IdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.partCategory5IdIndex, value);
        }
    }

    @Override
    public void realmSet$partCategory5Name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.partCategory5NameIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.partCategory5NameIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.partCategory5NameIndex);
                return;
            }
            proxyState.g().e(columnInfo.partCategory5NameIndex, value);
        }
    }

    @Override
    public void realmSet$properties(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.propertiesIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.propertiesIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.propertiesIndex);
                return;
            }
            proxyState.g().e(columnInfo.propertiesIndex, value);
        }
    }

    @Override
    public void realmSet$surveyQuestions(RealmList<AssetAdditionalData> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // When the name surveyQuestions is in proxyState.e(), the call returns before touching
            // the list. createOrUpdateUsingJsonObject adds that name to its excludeFields list.
            if (proxyState.e().contains("surveyQuestions")) {
                return;
            }
            // A list for which F1() is false is rebuilt. Null items and managed items are kept as
            // they are; every other item is passed through realm.W first.
            if (value != null && !value.F1()) {
                Realm realm = (Realm) proxyState.f();
                // Only the local variable is switched to the new list. The caller's list object is
                // left as it was.
                RealmList<AssetAdditionalData> original = value;
                value = new RealmList<AssetAdditionalData>();
                for (AssetAdditionalData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }
        proxyState.f().h();
        OsList osList = proxyState.g().m0(columnInfo.surveyQuestionsIndex);
        // With equal lengths each position is rewritten in place. Otherwise N() runs and the items
        // are appended, and a null value returns right after N().
        if (value != null && value.size() == osList.d0()) {
            // Same length: overwrite the existing entries in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AssetAdditionalData linkedObject = value.get(i);
                // Every item must be a RealmObjectProxy by this point, or the cast throws
                // ClassCastException. A null entry cannot be stored: at the latest the l3() call
                // on it throws NullPointerException.
                proxyState.c(linkedObject);
                osList.a0((long) i, (((RealmObjectProxy) linkedObject).l3().g().H0()));
            }
        } else {
            osList.N();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AssetAdditionalData linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.l((((RealmObjectProxy) linkedObject).l3().g().H0()));
            }
        }
    }
}
