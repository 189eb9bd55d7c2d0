package io.realm;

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

import app.model4.SelectField;
import app.model4.SelectOption;

@SuppressWarnings("all")
public class SelectFieldRealmProxy extends SelectField
    implements RealmObjectProxy, SelectFieldRealmProxyInterface {

    /**
     * Column keys for the three FilterParamProps columns. The count passed to super must match the
     * number of addColumnDetails calls.
     */
    static final class FilterParamPropsColumnInfo extends ColumnInfo {
        long filterIdIndex;
        long datasourceIdFilterIdIndex;
        long filterValuesIndex;

        FilterParamPropsColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FilterParamProps");
            this.filterIdIndex = addColumnDetails("filterId", "filterId", objectSchemaInfo);
            this.datasourceIdFilterIdIndex = addColumnDetails("datasourceIdFilterId", "datasourceIdFilterId", objectSchemaInfo);
            this.filterValuesIndex = addColumnDetails("filterValues", "filterValues", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst. A column added to this class must also be copied here,
         * or dst keeps a stale key.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FilterParamPropsColumnInfo src = (FilterParamPropsColumnInfo) rawSrc;
            final FilterParamPropsColumnInfo dst = (FilterParamPropsColumnInfo) rawDst;
            dst.filterIdIndex = src.filterIdIndex;
            dst.datasourceIdFilterIdIndex = src.datasourceIdFilterIdIndex;
            dst.filterValuesIndex = src.filterValuesIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private FilterParamPropsColumnInfo columnInfo;
    private ProxyState<SelectField> proxyState;
    private RealmList<SelectOption> filterValuesList;

    /**
     * This body relies on proxyState already being set by Y5. Each new SelectFieldRealmProxy() in this file is
     * preceded by objectContext.g(...) on BaseRealm.D, which Y5 reads.
     */
    SelectFieldRealmProxy() {
        proxyState.p();
    }

    @Override
    public void Y5() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (FilterParamPropsColumnInfo) context.c();
        this.proxyState = new ProxyState<SelectField>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$filterId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.filterIdIndex);
    }

    @Override
    public void realmSet$filterId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.filterIdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.filterIdIndex, value);
        }
    }

    @Override
    public String realmGet$datasourceIdFilterId() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.datasourceIdFilterIdIndex);
    }

    @Override
    public void realmSet$datasourceIdFilterId(String value) {
        if (proxyState.i()) {
            // Don't need to set primary keys during initialization
            return;
        }
        proxyState.f().h();
        throw new io.realm.exceptions.RealmException("Primary key field 'datasourceIdFilterId' cannot be changed after object was created.");
    }

    @Override
    public RealmList<SelectOption> realmGet$filterValues() {
        proxyState.f().h();
        if (filterValuesList != null) {
            return filterValuesList;
        } else {
            OsList osList = proxyState.g().m0(columnInfo.filterValuesIndex);
            filterValuesList = new RealmList<SelectOption>(SelectOption.class, osList, proxyState.f());
            return filterValuesList;
        }
    }

    @Override
    public void realmSet$filterValues(RealmList<SelectOption> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("filterValues")) {
                return;
            }
            if (value != null && !value.F1()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<SelectOption> original = value;
                value = new RealmList<SelectOption>();
                for (SelectOption item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().m0(columnInfo.filterValuesIndex);

        if (value != null && value.size() == osList.d0()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SelectOption linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        } else {
            // For a null value or a different length, the list is cleared first and then appended
            // in order.
            osList.N();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SelectOption linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts 3 and 0 match the three properties declared below. The list property targets
        // the schema name FilterParamValues, not the Java class name.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FilterParamProps", false, 3, 0);
        builder.c("", "filterId", RealmFieldType.INTEGER, false, false, true);
        // This is the primary key. The lookups below accept a null key and search for it with
        // table.i instead of table.j.
        builder.c("", "datasourceIdFilterId", RealmFieldType.STRING, true, false, false);
        builder.b("", "filterValues", RealmFieldType.LIST, "FilterParamValues");
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static FilterParamPropsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FilterParamPropsColumnInfo(schemaInfo);
    }

    /**
     * With update set, an existing row with the JSON key is reused. Otherwise a new object is
     * created, and JSON without the key is rejected. org.json's isNull is also true for an absent
     * key, so with update set a missing key searches for the row whose key is null. Fields missing
     * from the JSON are left unchanged.
     */
    @SuppressWarnings("cast")
    public static SelectField createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        SelectField obj = null;
        if (update) {
            Table table = realm.R0(SelectField.class);
            long pkColumnIndex = ((FilterParamPropsColumnInfo) realm.v().i(SelectField.class)).datasourceIdFilterIdIndex;
            long rowIndex = -1L;
            if (json.isNull("datasourceIdFilterId")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("datasourceIdFilterId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(SelectField.class), false, Collections.<String> emptyList());
                    obj = new SelectFieldRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // The list is filled below from the JSON, so it is kept out of the creation step.
            if (json.has("filterValues")) {
                excludeFields.add("filterValues");
            }
            if (json.has("datasourceIdFilterId")) {
                if (json.isNull("datasourceIdFilterId")) {
                    obj = (SelectFieldRealmProxy) realm.p0(SelectField.class, null, true, excludeFields);
                } else {
                    obj = (SelectFieldRealmProxy) realm.p0(SelectField.class, json.getString("datasourceIdFilterId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'datasourceIdFilterId'.");
            }
        }

        if (json.has("filterId")) {
            // A JSON null for the required int field is rejected rather than stored as 0.
            if (json.isNull("filterId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'filterId' to null.");
            } else {
                obj.realmSet$filterId((int) json.getInt("filterId"));
            }
        }
        if (json.has("filterValues")) {
            if (json.isNull("filterValues")) {
                obj.realmSet$filterValues(null);
            } else {
                // The old list is cleared, so the JSON array replaces it rather than appending.
                // Each element goes through SelectOptionRealmProxy.Z7 with the same update flag.
                obj.realmGet$filterValues().clear();
                JSONArray array = json.getJSONArray("filterValues");
                for (int i = 0; i < array.length(); i++) {
                    SelectOption item = SelectOptionRealmProxy.Z7(realm, array.getJSONObject(i), update);
                    obj.realmGet$filterValues().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Returns the object itself when a realm with this path already manages it, and a cached copy
     * when one exists. Otherwise it updates the row found by primary key, or creates a new one.
     */
    public static SelectField copyOrUpdate(Realm realm, FilterParamPropsColumnInfo columnInfo, SelectField object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Non-frozen managed objects whose realm's c differs from this realm's are rejected.
        // Frozen objects skip this check and the same-path shortcut, so they always go through
        // copy or update.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SelectField) cachedRealmObject;
        }

        SelectField realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(SelectField.class);
            long pkColumnIndex = columnInfo.datasourceIdFilterIdIndex;
            long rowIndex = -1L;
            String value = object.realmGet$datasourceIdFilterId();
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            // When no row has this key, the update falls back to a plain copy.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new SelectFieldRealmProxy();
                    // The object is cached before update runs, so a cycle leading back to it finds
                    // this row instead of copying it again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Scalar fields are written first through the builder. List items reuse cached copies and
     * otherwise go through SelectOptionRealmProxy.V7 with the caller's update flag.
     */
    public static SelectField copy(Realm realm, FilterParamPropsColumnInfo columnInfo, SelectField newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SelectField) cachedRealmObject;
        }

        Table table = realm.R0(SelectField.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.filterIdIndex, newObject.realmGet$filterId());
        builder.n(columnInfo.datasourceIdFilterIdIndex, newObject.realmGet$datasourceIdFilterId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references in objects.
        SelectFieldRealmProxy realmObjectCopy = newProxyInstance(realm, builder.o());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<SelectOption> filterValuesList = newObject.realmGet$filterValues();
        if (filterValuesList != null) {
            RealmList<SelectOption> filterValuesRealmList = realmObjectCopy.realmGet$filterValues();
            // The new row's list is emptied before items are appended.
            filterValuesRealmList.clear();
            for (int i = 0; i < filterValuesList.size(); i++) {
                SelectOption filterValuesItem = filterValuesList.get(i);
                SelectOption cachefilterValues = (SelectOption) cache.get(filterValuesItem);
                if (cachefilterValues != null) {
                    filterValuesRealmList.add(cachefilterValues);
                } else {
                    filterValuesRealmList.add(SelectOptionRealmProxy.V7(realm, (SelectOptionRealmProxy.a_2) realm.v().i(SelectOption.class), filterValuesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * The context must be set before the constructor because Y5 reads it. objectContext.a()
     * follows once the proxy exists.
     */
    static SelectFieldRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(SelectField.class), false, Collections.<String> emptyList());
        SelectFieldRealmProxy obj = new SelectFieldRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Rewrites every field of the existing row from newObject. A null list is written as an empty
     * one, so it clears the stored links. Items not in the cache go through SelectOptionRealmProxy.V7 with
     * update forced to true.
     */
    static SelectField update(Realm realm, FilterParamPropsColumnInfo columnInfo, SelectField realmObject, SelectField newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(SelectField.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.filterIdIndex, newObject.realmGet$filterId());
        builder.n(columnInfo.datasourceIdFilterIdIndex, newObject.realmGet$datasourceIdFilterId());

        // Add the list of referenced objects
        RealmList<SelectOption> filterValuesList = newObject.realmGet$filterValues();
        if (filterValuesList != null) {
            RealmList<SelectOption> filterValuesManagedCopy = new RealmList<SelectOption>();
            for (int i = 0; i < filterValuesList.size(); i++) {
                SelectOption filterValuesItem = filterValuesList.get(i);
                SelectOption cachedfilterValues = (SelectOption) cache.get(filterValuesItem);
                if (cachedfilterValues != null) {
                    filterValuesManagedCopy.add(cachedfilterValues);
                } else {
                    filterValuesManagedCopy.add(SelectOptionRealmProxy.V7(realm, (SelectOptionRealmProxy.a_2) realm.v().i(SelectOption.class), filterValuesItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.filterValuesIndex, filterValuesManagedCopy);
        } else {
            builder.m(columnInfo.filterValuesIndex, new RealmList<SelectOption>());
        }

        builder.p();
        return realmObject;
    }

    /**
     * Writes without creating proxies and returns the row key. An object already managed by a
     * realm with this path is not rewritten; its key is returned instead.
     */
    public static long insert(Realm realm, SelectField object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(SelectField.class);
        long tableNativePtr = table.getNativePtr();
        FilterParamPropsColumnInfo columnInfo = (FilterParamPropsColumnInfo) realm.v().i(SelectField.class);
        long pkColumnIndex = columnInfo.datasourceIdFilterIdIndex;
        String primaryKeyValue = object.realmGet$datasourceIdFilterId();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insertOrUpdate, an existing key is passed to Table.T instead of the row being
        // reused.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An object with this primary key already exists
            Table.T(primaryKeyValue);
        }
        // The key is recorded before the list is written, so a cycle back to this object resolves
        // to this key rather than inserting it again.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.filterIdIndex, objKey, object.realmGet$filterId(), false);

        RealmList<SelectOption> filterValuesList = object.realmGet$filterValues();
        // Items are appended. A null list writes nothing.
        if (filterValuesList != null) {
            OsList filterValuesOsList = new OsList(table.x(objKey), columnInfo.filterValuesIndex);
            for (SelectOption filterValuesItem : filterValuesList) {
                Long cacheItemIndexfilterValues = cache.get(filterValuesItem);
                if (cacheItemIndexfilterValues == null) {
                    cacheItemIndexfilterValues = SelectOptionRealmProxy.b8(realm, filterValuesItem, cache);
                }
                filterValuesOsList.l(cacheItemIndexfilterValues);
            }
        }
        return objKey;
    }

    /**
     * Objects already in the cache are skipped, so an object reached twice in the batch is written
     * once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(SelectField.class);
        long tableNativePtr = table.getNativePtr();
        FilterParamPropsColumnInfo columnInfo = (FilterParamPropsColumnInfo) realm.v().i(SelectField.class);
        long pkColumnIndex = columnInfo.datasourceIdFilterIdIndex;
        while (objects.hasNext()) {
            SelectField object = (SelectField) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            String primaryKeyValue = object.realmGet$datasourceIdFilterId();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // An object with this primary key already exists
                Table.T(primaryKeyValue);
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.filterIdIndex, objKey, object.realmGet$filterId(), false);

            RealmList<SelectOption> filterValuesList = object.realmGet$filterValues();
            if (filterValuesList != null) {
                OsList filterValuesOsList = new OsList(table.x(objKey), columnInfo.filterValuesIndex);
                for (SelectOption filterValuesItem : filterValuesList) {
                    Long cacheItemIndexfilterValues = cache.get(filterValuesItem);
                    if (cacheItemIndexfilterValues == null) {
                        cacheItemIndexfilterValues = SelectOptionRealmProxy.b8(realm, filterValuesItem, cache);
                    }
                    filterValuesOsList.l(cacheItemIndexfilterValues);
                }
            }
        }
    }

    /**
     * Creates the row when the key is absent and otherwise overwrites it. A null list falls into
     * the else branch and clears the stored list.
     */
    public static long insertOrUpdate(Realm realm, SelectField object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(SelectField.class);
        long tableNativePtr = table.getNativePtr();
        FilterParamPropsColumnInfo columnInfo = (FilterParamPropsColumnInfo) realm.v().i(SelectField.class);
        long pkColumnIndex = columnInfo.datasourceIdFilterIdIndex;
        String primaryKeyValue = object.realmGet$datasourceIdFilterId();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.filterIdIndex, objKey, object.realmGet$filterId(), false);

        OsList filterValuesOsList = new OsList(table.x(objKey), columnInfo.filterValuesIndex);
        RealmList<SelectOption> filterValuesList = object.realmGet$filterValues();
        if (filterValuesList != null && filterValuesList.size() == filterValuesOsList.d0()) {
            // Same size: overwrite each element in place
            int objects = filterValuesList.size();
            for (int i = 0; i < objects; i++) {
                SelectOption filterValuesItem = filterValuesList.get(i);
                Long cacheItemIndexfilterValues = cache.get(filterValuesItem);
                if (cacheItemIndexfilterValues == null) {
                    cacheItemIndexfilterValues = SelectOptionRealmProxy.d8(realm, filterValuesItem, cache);
                }
                filterValuesOsList.a0(i, cacheItemIndexfilterValues);
            }
        } else {
            filterValuesOsList.N();
            if (filterValuesList != null) {
                for (SelectOption filterValuesItem : filterValuesList) {
                    Long cacheItemIndexfilterValues = cache.get(filterValuesItem);
                    if (cacheItemIndexfilterValues == null) {
                        cacheItemIndexfilterValues = SelectOptionRealmProxy.d8(realm, filterValuesItem, cache);
                    }
                    filterValuesOsList.l(cacheItemIndexfilterValues);
                }
            }
        }
        return objKey;
    }

    /**
     * The same per-object rules as the single-object insertOrUpdate apply, and objects already in
     * the cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(SelectField.class);
        long tableNativePtr = table.getNativePtr();
        FilterParamPropsColumnInfo columnInfo = (FilterParamPropsColumnInfo) realm.v().i(SelectField.class);
        long pkColumnIndex = columnInfo.datasourceIdFilterIdIndex;
        while (objects.hasNext()) {
            SelectField object = (SelectField) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            String primaryKeyValue = object.realmGet$datasourceIdFilterId();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.filterIdIndex, objKey, object.realmGet$filterId(), false);

            OsList filterValuesOsList = new OsList(table.x(objKey), columnInfo.filterValuesIndex);
            RealmList<SelectOption> filterValuesList = object.realmGet$filterValues();
            if (filterValuesList != null && filterValuesList.size() == filterValuesOsList.d0()) {
                // Same size: overwrite each element in place
                int objectCount = filterValuesList.size();
                for (int i = 0; i < objectCount; i++) {
                    SelectOption filterValuesItem = filterValuesList.get(i);
                    Long cacheItemIndexfilterValues = cache.get(filterValuesItem);
                    if (cacheItemIndexfilterValues == null) {
                        cacheItemIndexfilterValues = SelectOptionRealmProxy.d8(realm, filterValuesItem, cache);
                    }
                    filterValuesOsList.a0(i, cacheItemIndexfilterValues);
                }
            } else {
                filterValuesOsList.N();
                if (filterValuesList != null) {
                    for (SelectOption filterValuesItem : filterValuesList) {
                        Long cacheItemIndexfilterValues = cache.get(filterValuesItem);
                        if (cacheItemIndexfilterValues == null) {
                            cacheItemIndexfilterValues = SelectOptionRealmProxy.d8(realm, filterValuesItem, cache);
                        }
                        filterValuesOsList.l(cacheItemIndexfilterValues);
                    }
                }
            }
        }
    }

    /**
     * Returns null past maxDepth. An object reached again at an equal or greater depth returns the
     * existing copy. Reached at a smaller depth, the copy is refilled so its links go deeper. With
     * maxDepth 2, an object first met at depth 2 has a null list; met again at depth 1, its list
     * is copied down to depth 2.
     */
    public static SelectField createDetachedCopy(SelectField realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SelectField unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SelectField();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless this one is reached at a smaller depth
            if (currentDepth >= cachedObject.a) {
                return (SelectField) cachedObject.b;
            }
            unmanagedObject = (SelectField) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        unmanagedObject.realmSet$filterId(realmObject.realmGet$filterId());
        unmanagedObject.realmSet$datasourceIdFilterId(realmObject.realmGet$datasourceIdFilterId());

        // Deep copy of filterValues
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$filterValues(null);
        } else {
            RealmList<SelectOption> managedfilterValuesList = realmObject.realmGet$filterValues();
            RealmList<SelectOption> unmanagedfilterValuesList = new RealmList<SelectOption>();
            unmanagedObject.realmSet$filterValues(unmanagedfilterValuesList);
            int nextDepth = currentDepth + 1;
            int size = managedfilterValuesList.size();
            for (int i = 0; i < size; i++) {
                SelectOption item = SelectOptionRealmProxy.X7(managedfilterValuesList.get(i), nextDepth, maxDepth, cache);
                unmanagedfilterValuesList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed marker instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FilterParamProps = proxy[");
        stringBuilder.append("{filterId:");
        stringBuilder.append(realmGet$filterId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{datasourceIdFilterId:");
        stringBuilder.append(realmGet$datasourceIdFilterId() != null ? realmGet$datasourceIdFilterId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filterValues:");
        // Only the list length is printed, not its items.
        stringBuilder.append("RealmList<FilterParamValues>[").append(realmGet$filterValues().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the realm path, table name and row key, all of which equals also
        // compares. The 64-bit key is folded: key 4294967297 has high and low halves of 1, giving
        // 0.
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
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SelectFieldRealmProxy aSelectField = (SelectFieldRealmProxy) o;

        BaseRealm otherRealm = aSelectField.proxyState.f();
        BaseRealm realm = proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) {
            return false;
        }
        if (realm.y() != otherRealm.y()) {
            return false;
        }
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().j().u();
        String otherTableName = aSelectField.proxyState.g().j().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }

        if (proxyState.g().H0() != aSelectField.proxyState.g().H0()) {
            return false;
        }

        return true;
    }
}
