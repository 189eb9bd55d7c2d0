/*
 * Binds the DataSourceFields model to a Realm table named "FilterParamsHistory", whose integer
 * primary key dataSourceId and whose link list filter of SelectField rows are read and written
 * through the row held in proxyState. The proxies built here are constructed right after the Realm
 * object context has been set with a realm, a row and column info, and that context is cleared
 * right after construction. The static methods move unmanaged objects into the database:
 * copyOrUpdate chooses between copy for new rows and update for rows found by primary key, insert
 * and insertOrUpdate write rows through the native table pointer, and
 * createOrUpdateUsingJsonObject builds objects from JSON. Each of them passes an identity cache
 * through the nested SelectFieldRealmProxy calls, so an object met twice maps to one row.
 * createDetachedCopy goes the other way, producing unmanaged copies down to a chosen depth.
 */
package io.realm;

import io.realm.exceptions.RealmException;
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

import app.model4.DataSourceFields;
import app.model4.SelectField;

public class FilterParamsHistoryRealmProxy extends DataSourceFields implements RealmObjectProxy, FilterParamsHistoryRealmInterface {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this table, taken from the object context in realm$injectObjectContext;
     * every getter and setter finds its column through it.
     */
    private FilterParamsHistoryColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; holds the realm, the row and the construction
     * flags that the setters check.
     */
    private ProxyState<DataSourceFields> proxyState;
    /**
     * Wrapper for the filter link list, built on the first call to Z4 and returned unchanged after
     * that.
     */
    private RealmList<SelectField> filterRealmList;

    /**
     * The body dereferences proxyState, so proxyState must already be set from the object context
     * when it runs; each caller in this class sets that context before new and clears it
     * afterwards.
     */
    FilterParamsHistoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps a second call from replacing the realm and row of a proxy that is
        // already bound.
        if (this.proxyState != null) {
            return;
        }
        // The context must have been filled by objectContext.set just before; its column info is
        // cast to this class's type, so it has to come from this table's schema.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FilterParamsHistoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column as a long and narrows it to int, after checkIfValid has
     * confirmed that the realm can still be used.
     */
    @SuppressWarnings("cast")
    public int realmGet$dataSourceId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dataSourceIdIndex);
    }

    /**
     * While the object is under construction the call returns without writing, so builders can
     * pass the key in; at any later time the setter validates the realm and then always throws,
     * because the primary key never changes.
     */
    public void realmSet$dataSourceId(int value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is only taken while the object is being created
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'dataSourceId' cannot be changed after object was created.");
    }

    /**
     * Validates the realm first; the first call wraps the row's native link list for the filter
     * column and stores the wrapper, so later calls return that same RealmList object.
     */
    @SuppressWarnings("cast")
    public RealmList<SelectField> Z4() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (filterRealmList != null) {
            return filterRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filterIndex);
            filterRealmList = new RealmList<SelectField>(SelectField.class, osList, proxyState.getRealm$realm());
            return filterRealmList;
        }
    }

    /**
     * Replaces the filter links of this row with value; a null value leaves the list empty.
     */
    public void o0(RealmList<SelectField> value) {
        if (proxyState.isUnderConstruction()) {
            // During construction the value is dropped when default values are off or "filter" is
            // in the exclude list, which createOrUpdateUsingJsonObject arranges when the JSON
            // carries its own filter.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("filter")) {
                return;
            }

            // An unmanaged list cannot be linked as it is, so a new list is built in the same
            // order: managed items and nulls are kept, and each unmanaged item is replaced by its
            // copyToRealm result; the caller's list itself is only iterated.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<SelectField> original = value;
                value = new RealmList<SelectField>();

                for (SelectField item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.filterIndex);
        // Overwriting slots in place keeps the native list length, e.g. a three-item value over
        // three existing links makes three setRow calls and removes nothing.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must pass checkValidObject before its object key is read, and the
                // cast requires it to be a managed proxy; during construction the copy step above
                // provides that.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A size mismatch or a null value clears every link first; with null the list stays
            // empty, otherwise the new keys are appended in value order.
            links.removeAll();
            if (value == null) {
                return;
            }
            // Otherwise we add the new objects to the cleared list
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares the class with two persisted properties and none computed: dataSourceId is an
     * integer flagged as primary key and required, and filter is a list linking to the
     * FilterParamProps class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FilterParamsHistory", false, 2, 0);
        builder.addPersistedProperty("", "dataSourceId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedLinkProperty("", "filter", RealmFieldType.LIST, "FilterParamProps");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static FilterParamsHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FilterParamsHistoryColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row: the context is set with the realm, the row and this class's column
     * info, with defaults off and nothing excluded; the constructor picks it up, and the context
     * is cleared so that it cannot carry over into the next proxy that is built.
     */
    static FilterParamsHistoryRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(DataSourceFields.class), false, Collections.<String> emptyList());
        FilterParamsHistoryRealmProxy obj = new FilterParamsHistoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for object: the object itself when it is an unfrozen proxy in a
     * realm with the same path, the cached result when the same object was already handled in this
     * call tree, and otherwise an updated or new row.
     */
    public static DataSourceFields copyOrUpdate(Realm realm, FilterParamsHistoryColumnInfo columnInfo, DataSourceFields object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A proxy from a realm opened on another thread is rejected before anything is
                // written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed proxies, so repeated references through filter
        // resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DataSourceFields) cachedRealmObject;
        }

        FilterParamsHistoryRealmProxy realmObject = null;
        boolean canUpdate;
        // With update on, the primary key decides the path, e.g. an existing row with dataSourceId
        // 7 is wrapped, cached and overwritten by update, while a missing key falls through to
        // copy, which still receives update as true, so nested SelectField items are handled with
        // update as well.
        if (update) {
            Table table = realm.getTable(DataSourceFields.class);
            long rowIndex = table.findFirstLong(columnInfo.dataSourceIdIndex, object.realmGet$dataSourceId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The finally block clears the context even when construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new FilterParamsHistoryRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row keyed by newObject's dataSourceId, wraps it with newProxyInstance, and
     * then copies the filter items into the row's list.
     */
    public static DataSourceFields copy(Realm realm, FilterParamsHistoryColumnInfo columnInfo, DataSourceFields newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DataSourceFields) cachedRealmObject;
        }

        Table table = realm.getTable(DataSourceFields.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.dataSourceIdIndex, newObject.realmGet$dataSourceId());

        FilterParamsHistoryRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // The new proxy is cached before the list is copied, so any later lookup of newObject
        // during the nested copies finds this copy instead of creating another row.
        cache.put(newObject, managedCopy);

        RealmList<SelectField> filterList = newObject.Z4();
        if (filterList != null) {
            RealmList<SelectField> filterManagedList = managedCopy.Z4();
            // Clearing first means only the source items end up in the list; each item is reused
            // from the cache or passed to SelectFieldRealmProxy.copyOrUpdate, and source order is
            // kept.
            filterManagedList.clear();
            for (int i = 0; i < filterList.size(); i++) {
                SelectField filterItem = filterList.get(i);
                SelectField cachefilter = (SelectField) cache.get(filterItem);
                if (cachefilter != null) {
                    filterManagedList.add(cachefilter);
                } else {
                    filterManagedList.add(SelectFieldRealmProxy.copyOrUpdate(realm, (SelectFieldRealmProxy.FilterParamPropsColumnInfo) realm.getSchema().getColumnInfo(SelectField.class), filterItem, update, cache, flags));
                }
            }
        }
        return managedCopy;
    }

    /**
     * Writes object directly into the table and returns its object key; a proxy already in a realm
     * with this path is not written again, and its existing key is returned instead.
     */
    public static long insert(Realm realm, DataSourceFields object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DataSourceFields.class);
        long tableNativePtr = table.getNativePtr();
        FilterParamsHistoryColumnInfo columnInfo = (FilterParamsHistoryColumnInfo) realm.getSchema().getColumnInfo(DataSourceFields.class);
        long pkColumnIndex = columnInfo.dataSourceIdIndex;
        Integer primaryKeyValue = ((FilterParamsHistoryRealmInterface) object).realmGet$dataSourceId();
        // No match for the key creates a row with that key, and a match always throws a
        // duplicate-key exception, so insert never overwrites, e.g. two objects with dataSourceId
        // 3: the first is written and the second throws.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((FilterParamsHistoryRealmInterface) object).realmGet$dataSourceId());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((FilterParamsHistoryRealmInterface) object).realmGet$dataSourceId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the filter items are written, so a repeated reference to
        // this object resolves through the cache.
        cache.put(object, rowIndex);
        RealmList<SelectField> filterList = ((FilterParamsHistoryRealmInterface) object).Z4();
        if (filterList != null) {
            // Items are appended to the new row's list: a cached item reuses its key, and any
            // other item is written through SelectFieldRealmProxy.insert, whose returned key is
            // linked.
            OsList filterOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filterIndex);
            for (SelectField filterItem : filterList) {
                Long cacheItemIndexfilter = cache.get(filterItem);
                if (cacheItemIndexfilter == null) {
                    cacheItemIndexfilter = SelectFieldRealmProxy.insert(realm, filterItem, cache);
                }
                filterOsList.addRow(cacheItemIndexfilter);
            }
        }
        return rowIndex;
    }

    /**
     * Runs the insert steps for each object, with the table, the native pointer and the column
     * info looked up once before the loop; objects already in the cache are skipped, so an object
     * repeated in the iterator, or already written as a nested item, is written once.
     */
    public static void insertIterator(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DataSourceFields.class);
        long tableNativePtr = table.getNativePtr();
        FilterParamsHistoryColumnInfo columnInfo = (FilterParamsHistoryColumnInfo) realm.getSchema().getColumnInfo(DataSourceFields.class);
        long pkColumnIndex = columnInfo.dataSourceIdIndex;
        DataSourceFields object = null;
        while (objects.hasNext()) {
            object = (DataSourceFields) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already in this realm only records its existing key.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                Integer primaryKeyValue = ((FilterParamsHistoryRealmInterface) object).realmGet$dataSourceId() ;
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((FilterParamsHistoryRealmInterface) object).realmGet$dataSourceId());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((FilterParamsHistoryRealmInterface) object).realmGet$dataSourceId());
                } else {
                    // As in insert, a key that already exists in the table throws, which stops the
                    // loop at this object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<SelectField> filterList = ((FilterParamsHistoryRealmInterface) object).Z4();
                if (filterList != null) {
                    OsList filterOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filterIndex);
                    for (SelectField filterItem : filterList) {
                        Long cacheItemIndexfilter = cache.get(filterItem);
                        if (cacheItemIndexfilter == null) {
                            cacheItemIndexfilter = SelectFieldRealmProxy.insert(realm, filterItem, cache);
                        }
                        filterOsList.addRow(cacheItemIndexfilter);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row found by primary key is reused instead of throwing, and that row's
     * filter list is brought into line with the object's list.
     */
    public static long insertOrUpdate(Realm realm, DataSourceFields object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DataSourceFields.class);
        long tableNativePtr = table.getNativePtr();
        FilterParamsHistoryColumnInfo columnInfo = (FilterParamsHistoryColumnInfo) realm.getSchema().getColumnInfo(DataSourceFields.class);
        long pkColumnIndex = columnInfo.dataSourceIdIndex;
        ((FilterParamsHistoryRealmInterface) object).realmGet$dataSourceId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((FilterParamsHistoryRealmInterface) object).realmGet$dataSourceId());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((FilterParamsHistoryRealmInterface) object).realmGet$dataSourceId());
        }
        cache.put(object, rowIndex);
        // The list is read from the row whether the row is new or existing, e.g. a row with 2
        // links and an object with 3 items takes the else branch: removeAll, then three addRow
        // calls.
        OsList filterOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filterIndex);
        RealmList<SelectField> filterList = ((FilterParamsHistoryRealmInterface) object).Z4();
        if (filterList != null && filterList.size() == filterOsList.size()) {
            int objectsCount = filterList.size();
            for (int i = 0; i < objectsCount; i++) {
                SelectField filterItem = filterList.get(i);
                Long cacheItemIndexfilter = cache.get(filterItem);
                if (cacheItemIndexfilter == null) {
                    // A nested item not yet in the cache goes through
                    // SelectFieldRealmProxy.insertOrUpdate, and the key it returns is written into
                    // slot i.
                    cacheItemIndexfilter = SelectFieldRealmProxy.insertOrUpdate(realm, filterItem, cache);
                }
                filterOsList.setRow(i, cacheItemIndexfilter);
            }
        } else {
            filterOsList.removeAll();
            if (filterList != null) {
                for (SelectField filterItem : filterList) {
                    Long cacheItemIndexfilter = cache.get(filterItem);
                    if (cacheItemIndexfilter == null) {
                        cacheItemIndexfilter = SelectFieldRealmProxy.insertOrUpdate(realm, filterItem, cache);
                    }
                    filterOsList.addRow(cacheItemIndexfilter);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table lookups are made once before the loop, and objects
     * already in the cache are skipped as in insertIterator.
     */
    public static void insertOrUpdateIterator(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DataSourceFields.class);
        long tableNativePtr = table.getNativePtr();
        FilterParamsHistoryColumnInfo columnInfo = (FilterParamsHistoryColumnInfo) realm.getSchema().getColumnInfo(DataSourceFields.class);
        long pkColumnIndex = columnInfo.dataSourceIdIndex;
        DataSourceFields object = null;
        while (objects.hasNext()) {
            object = (DataSourceFields) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                ((FilterParamsHistoryRealmInterface) object).realmGet$dataSourceId();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((FilterParamsHistoryRealmInterface) object).realmGet$dataSourceId());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((FilterParamsHistoryRealmInterface) object).realmGet$dataSourceId());
                }
                cache.put(object, rowIndex);
                OsList filterOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filterIndex);
                RealmList<SelectField> filterList = ((FilterParamsHistoryRealmInterface) object).Z4();
                // Same list handling as insertOrUpdate: equal sizes overwrite the slots in place,
                // and anything else clears the list and appends, so a null source list leaves it
                // empty.
                if (filterList != null && filterList.size() == filterOsList.size()) {
                    int objectsCount = filterList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        SelectField filterItem = filterList.get(i);
                        Long cacheItemIndexfilter = cache.get(filterItem);
                        if (cacheItemIndexfilter == null) {
                            cacheItemIndexfilter = SelectFieldRealmProxy.insertOrUpdate(realm, filterItem, cache);
                        }
                        filterOsList.setRow(i, cacheItemIndexfilter);
                    }
                } else {
                    filterOsList.removeAll();
                    if (filterList != null) {
                        for (SelectField filterItem : filterList) {
                            Long cacheItemIndexfilter = cache.get(filterItem);
                            if (cacheItemIndexfilter == null) {
                                cacheItemIndexfilter = SelectFieldRealmProxy.insertOrUpdate(realm, filterItem, cache);
                            }
                            filterOsList.addRow(cacheItemIndexfilter);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged DataSourceFields from a managed one, descending into filter up to
     * maxDepth; it returns null past maxDepth or for null input.
     */
    public static DataSourceFields createDetachedCopy(DataSourceFields realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // For each managed object the cache records its unmanaged copy and the shallowest depth at
        // which it was copied. A repeat visit at the same or a deeper depth returns the stored
        // copy; a shallower visit reuses the copy, lowers minDepth and fills it again, e.g. first
        // reached at depth 2 with maxDepth 2 its filter is null, and when reached again at depth 1
        // it is refilled with items copied at depth 2.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DataSourceFields unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DataSourceFields();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (DataSourceFields)cachedObject.object;
            }
            unmanagedObject = (DataSourceFields)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        FilterParamsHistoryRealmInterface unmanagedCopy = (FilterParamsHistoryRealmInterface) unmanagedObject;
        FilterParamsHistoryRealmInterface realmSource = (FilterParamsHistoryRealmInterface) realmObject;
        unmanagedCopy.realmSet$dataSourceId(realmSource.realmGet$dataSourceId());
        // At maxDepth the filter list is set to null rather than copied, e.g. with maxDepth 0 only
        // dataSourceId is copied.
        if (currentDepth == maxDepth) {
            unmanagedCopy.o0(null);
        } else {
            RealmList<SelectField> managedfilterList = realmSource.Z4();
            RealmList<SelectField> unmanagedfilterList = new RealmList<SelectField>();
            unmanagedCopy.o0(unmanagedfilterList);
            int nextDepth = currentDepth + 1;
            int size = managedfilterList.size();
            // Each managed item is copied one level deeper through
            // SelectFieldRealmProxy.createDetachedCopy, sharing the same cache, and appended in
            // order.
            for (int i = 0; i < size; i++) {
                SelectField item = SelectFieldRealmProxy.createDetachedCopy(managedfilterList.get(i), nextDepth, maxDepth, cache);
                unmanagedfilterList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with newObject's key and list through
     * OsObjectBuilder and returns realmObject, the proxy that copyOrUpdate already built for that
     * row.
     */
    static DataSourceFields update(Realm realm, FilterParamsHistoryColumnInfo columnInfo, DataSourceFields realmObject, DataSourceFields newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        FilterParamsHistoryRealmInterface realmObjectSource = (FilterParamsHistoryRealmInterface) newObject;
        Table table = realm.getTable(DataSourceFields.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.dataSourceIdIndex, realmObjectSource.realmGet$dataSourceId());
        RealmList<SelectField> filterList = realmObjectSource.Z4();
        // Nested items are handled with update forced to true; a null source list writes an empty
        // list, so null clears the stored links instead of keeping them.
        if (filterList != null) {
            RealmList<SelectField> filterManagedCopy = new RealmList<SelectField>();
            for (int i = 0; i < filterList.size(); i++) {
                SelectField filterItem = filterList.get(i);
                SelectField cachefilter = (SelectField) cache.get(filterItem);
                if (cachefilter != null) {
                    filterManagedCopy.add(cachefilter);
                } else {
                    filterManagedCopy.add(SelectFieldRealmProxy.copyOrUpdate(realm, (SelectFieldRealmProxy.FilterParamPropsColumnInfo) realm.getSchema().getColumnInfo(SelectField.class), filterItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.filterIndex, filterManagedCopy);
        } else {
            builder.addObjectList(columnInfo.filterIndex, new RealmList<SelectField>());
        }
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * With update on, an existing row is looked up by the JSON dataSourceId; when update is off or
     * no row matches, a new object is created, and filter is then applied from the JSON.
     */
    public static DataSourceFields createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        FilterParamsHistoryRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(DataSourceFields.class);
            long pkColumnIndex = ((FilterParamsHistoryColumnInfo) realm.getSchema().getColumnInfo(DataSourceFields.class)).dataSourceIdIndex;
            long rowIndex = -1L;
            // json.isNull is true for a missing or null value, so in either case the lookup is
            // skipped and rowIndex stays -1, which leads to creating a new object.
            if (!json.isNull("dataSourceId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("dataSourceId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DataSourceFields.class), false, Collections.<String> emptyList());
                    obj = new FilterParamsHistoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Marking filter as excluded keeps a default value out of the new object, since the
            // JSON value is written below.
            if (json.has("filter")) {
                excludeFields.add("filter");
            }
            // A missing key throws; a JSON null key passes null as the primary key to
            // createObjectInternal, and e.g. {"dataSourceId":5} creates the object with key 5.
            if (json.has("dataSourceId")) {
                if (json.isNull("dataSourceId")) {
                    obj = (FilterParamsHistoryRealmProxy) realm.createObjectInternal(DataSourceFields.class, null, true, excludeFields);
                } else {
                    obj = (FilterParamsHistoryRealmProxy) realm.createObjectInternal(DataSourceFields.class, json.getInt("dataSourceId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'dataSourceId'.");
            }
        }
        final FilterParamsHistoryRealmInterface objProxy = (FilterParamsHistoryRealmInterface) obj;
        // A JSON null filter clears the list through o0. An array replaces the list: it is
        // cleared, then each element is created or updated through SelectFieldRealmProxy with the
        // same update flag and appended in array order. Without a filter key the list is left
        // unchanged.
        if (json.has("filter")) {
            if (json.isNull("filter")) {
                objProxy.o0(null);
            } else {
                objProxy.Z4().clear();
                JSONArray array = json.getJSONArray("filter");
                for (int i = 0; i < array.length(); i++) {
                    SelectField item = SelectFieldRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.Z4().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Combines the realm path, the table name and the object key, the same values equals compares;
     * the last step folds the high 32 bits of the key into the int, e.g. key 5 contributes (int)(5
     * ^ 0) = 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();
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
        FilterParamsHistoryRealmProxy aFilterParamsHistory = (FilterParamsHistoryRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFilterParamsHistory.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFilterParamsHistory.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aFilterParamsHistory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FilterParamsHistory = proxy[");
        stringBuilder.append("{dataSourceId:");
        stringBuilder.append(realmGet$dataSourceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filter:");
        stringBuilder.append("RealmList<FilterParamProps>[").append(Z4().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Holds the column keys of the two properties of FilterParamsHistory, looked up by name in the
     * schema when the info is built.
     */
    static final class FilterParamsHistoryColumnInfo extends io.realm.internal.ColumnInfo {
        long dataSourceIdIndex;
        long filterIndex;

        FilterParamsHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            // 2 is the number of columns this info tracks, one for each property declared in
            // createExpectedObjectSchemaInfo.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FilterParamsHistory");
            this.dataSourceIdIndex = addColumnDetails("dataSourceId", "dataSourceId", objectSchemaInfo);
            this.filterIndex = addColumnDetails("filter", "filter", objectSchemaInfo);
        }

        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final FilterParamsHistoryColumnInfo src = (FilterParamsHistoryColumnInfo) rawSrc;
            final FilterParamsHistoryColumnInfo dst = (FilterParamsHistoryColumnInfo) rawDst;
            dst.dataSourceIdIndex = src.dataSourceIdIndex;
            dst.filterIndex = src.filterIndex;
        }
    }
}
