/*
 * Maps the TicketPhotoRemark model onto a native table with an integer id, three string columns
 * (code, name, note) and a props list of links to DynamicProps rows, and acts as the managed proxy
 * through which reads and writes reach that table. The static methods copy objects into a Realm,
 * write them straight into table rows, build them from JSON, or produce detached unmanaged copies.
 * Each of these recurses into DynamicPropsRealmProxy for the props items and shares one identity
 * cache, so an object reached twice resolves to a single row. Column indexes live in
 * TicketPhotoRemarkColumnInfo and are handed to each proxy instance by realm$injectObjectContext.
 * The instance accessors then read and write the proxy's row through those indexes.
 */
package io.realm;

import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.TicketPhotoRemark;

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
 * Managed subclass of TicketPhotoRemark: the getters and setters below replace plain field access
 * with reads and writes on the row held in proxyState.
 */
public class TicketPhotoRemarkInserter extends TicketPhotoRemark
    implements RealmObjectProxy, TicketPhotoRemarkRealmInterface {

    /**
     * Holds the column index of each of the five persisted fields, resolved by name from the
     * "TicketPhotoRemark" object schema. The accessors and the bulk insert methods address columns
     * only through these values.
     */
    static final class TicketPhotoRemarkColumnInfo extends ColumnInfo {
        long idIndex;
        long codeIndex;
        long nameIndex;
        long noteIndex;
        long propsIndex;

        TicketPhotoRemarkColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 passed to super matches the five index fields below; a new persisted field
            // needs a new index here, a higher count, and a line in c().
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TicketPhotoRemark");
            this.idIndex = this.b("id", "id", objectSchemaInfo);
            this.codeIndex = this.b("code", "code", objectSchemaInfo);
            this.nameIndex = this.b("name", "name", objectSchemaInfo);
            this.noteIndex = this.b("note", "note", objectSchemaInfo);
            this.propsIndex = this.b("props", "props", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst, so both must be this subclass or the casts throw
         * ClassCastException. An index left out here would keep a stale value in dst.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            TicketPhotoRemarkColumnInfo src = (TicketPhotoRemarkColumnInfo) rawSrc;
            TicketPhotoRemarkColumnInfo dst = (TicketPhotoRemarkColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.codeIndex = src.codeIndex;
            dst.nameIndex = src.nameIndex;
            dst.noteIndex = src.noteIndex;
            dst.propsIndex = src.propsIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    /**
     * Set only by realm$injectObjectContext; the accessors dereference it without a null check.
     */
    private TicketPhotoRemarkColumnInfo columnInfo;
    private ProxyState<TicketPhotoRemark> proxyState;
    /**
     * Lazily built wrapper around the native props list, reused by later realmGet$props calls so
     * they all return the same RealmList.
     */
    private RealmList<DynamicProps> propsList;

    TicketPhotoRemarkInserter() {
        proxyState.p();
    }

    /**
     * Creates a new managed object from newObject's scalar fields through an OsObjectBuilder, then
     * fills its props list. Every DynamicProps item is taken from cache when already copied and
     * otherwise passed to DynamicPropsRealmProxy.copyOrUpdate with the same update, cache and
     * flags.
     */
    public static TicketPhotoRemark copy(Realm realm, TicketPhotoRemarkColumnInfo columnInfo,
        TicketPhotoRemark newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // An object already copied in this pass returns its earlier copy, so an object referenced
        // twice, or a reference cycle, yields one managed instance instead of duplicates.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TicketPhotoRemark) cachedRealmObject;
        }

        Table table = realm.R0(TicketPhotoRemark.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h(columnInfo.idIndex, newObject.realmGet$id());
        builder.n(columnInfo.codeIndex, newObject.realmGet$code());
        builder.n(columnInfo.nameIndex, newObject.realmGet$name());
        builder.n(columnInfo.noteIndex, newObject.realmGet$note());

        TicketPhotoRemarkInserter realmObject = newProxyInstance(realm, builder.o());
        // The new proxy is cached before the props are walked, so a DynamicProps graph that leads
        // back to newObject resolves to this copy instead of recursing without end.
        cache.put(newObject, realmObject);

        // A null props list on the source leaves the managed list as created; a non-null one, even
        // an empty one, replaces the managed contents.
        RealmList<DynamicProps> propsRealmList = newObject.realmGet$props();
        if (propsRealmList != null) {
            RealmList<DynamicProps> propsManagedCopy = realmObject.realmGet$props();
            propsManagedCopy.clear();
            for (int i = 0; i < propsRealmList.size(); i++) {
                DynamicProps propsItem = propsRealmList.get(i);
                // The cache is keyed by source object, so a DynamicProps item that appears twice
                // in the list, e.g. at positions 0 and 2, is copied once and linked twice.
                DynamicProps cachepropsItem = (DynamicProps) cache.get(propsItem);
                if (cachepropsItem != null) {
                    propsManagedCopy.add(cachepropsItem);
                } else {
                    propsManagedCopy.add(DynamicPropsRealmProxy.copyOrUpdate(realm, (DynamicPropsRealmProxy.a_2) realm.v().i(DynamicProps.class), propsItem, update, cache, flags));
                }
            }
        }
        return realmObject;
    }

    /**
     * Entry point for copying: returns the object unchanged when it already belongs to a Realm
     * with the same path, otherwise defers to copy. Frozen objects skip the ownership check and
     * are always copied.
     */
    public static TicketPhotoRemark copyOrUpdate(Realm realm, TicketPhotoRemarkColumnInfo columnInfo,
        TicketPhotoRemark object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                // A proxy whose Realm differs from the target in field c cannot be copied; the
                // call fails with IllegalArgumentException rather than returning a result.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same path and same c value means the object already lives in this Realm, so no
                // copy is made and the caller gets back the very instance it passed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache is checked again here because copy is only reached for objects not yet handled
        // in this pass; a hit returns the existing managed copy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (TicketPhotoRemark) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Resolves column indexes for this class from the given schema; the result is what the other
     * static methods cast realm.v().i(TicketPhotoRemark.class) back to.
     */
    public static TicketPhotoRemarkColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TicketPhotoRemarkColumnInfo(schemaInfo);
    }

    /**
     * Builds an unmanaged copy of a managed object, following props links until maxDepth. With
     * maxDepth 0 only the four scalar fields are copied and props is set to null; with maxDepth 1
     * each props item is detached at depth 1 and its own links stop there.
     */
    public static TicketPhotoRemark createDetachedCopy(TicketPhotoRemark realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null object, or a call nested deeper than maxDepth, yields null, which is then added
        // as a null list element by the caller one level up.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
        TicketPhotoRemark unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TicketPhotoRemark();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already detached at the same or a shallower depth is returned as is,
            // because that earlier copy already reached at least as deep.
            if (currentDepth >= cachedObject.a) {
                return (TicketPhotoRemark)cachedObject.b;
            } else {
                // Reached at a shallower depth than before (e.g. cached at 2, now seen at 1): the
                // same unmanaged instance is reused and refilled with the lower depth, so more of
                // its graph is copied this time.
                unmanagedObject = (TicketPhotoRemark)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$code(realmObject.realmGet$code());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$note(realmObject.realmGet$note());

        // At the depth limit the list is left null rather than empty, so a detached copy cannot
        // tell "not loaded" apart from a null list.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$props(null);
        } else {
            RealmList<DynamicProps> managedpropsList = realmObject.realmGet$props();
            RealmList<DynamicProps> unmanagedpropsList = new RealmList<DynamicProps>();
            unmanagedObject.realmSet$props(unmanagedpropsList);
            // Children are detached one level deeper and share the same cache, so a DynamicProps
            // item shared by two remarks becomes one unmanaged object.
            int nextDepth = currentDepth + 1;
            int size = managedpropsList.size();
            for (int i = 0; i < size; i++) {
                DynamicProps item = DynamicPropsRealmProxy.createDetachedCopy(managedpropsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpropsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Declares the schema this class expects: id as INTEGER, code, name and note as STRING, and
     * props as a LIST whose elements are DynamicProps.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TicketPhotoRemark", false, 5, 0);
        builder.c("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "code", RealmFieldType.STRING, false, false, false);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.c("", "note", RealmFieldType.STRING, false, false, false);
        builder.b("", "props", RealmFieldType.LIST, "DynamicProps");
        return builder.d();
    }

    /**
     * Fills an object from JSON keys, touching only the keys that are present; absent keys keep
     * whatever the object obtained from t0 already holds. The update flag is passed on only to the
     * DynamicProps children.
     */
    public static TicketPhotoRemark createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // props is listed in excludeFields whenever the JSON carries it, and the list is passed to
        // t0 before the props key is handled below.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("props")) {
            excludeFields.add("props");
        }
        TicketPhotoRemark obj = realm.t0(TicketPhotoRemark.class, true, excludeFields);
        // id is an int column, so an explicit JSON null fails with IllegalArgumentException while
        // a missing key leaves id untouched. For example, {"id":null} throws, but {} does not.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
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
        if (json.has("note")) {
            if (json.isNull("note")) {
                obj.realmSet$note(null);
            } else {
                obj.realmSet$note((String) json.getString("note"));
            }
        }
        // A JSON null sets the list to null; an array replaces the current contents entirely, so
        // [] leaves props empty.
        if (json.has("props")) {
            if (json.isNull("props")) {
                obj.realmSet$props(null);
            } else {
                // Existing links are dropped before the array is walked, so items are not appended
                // to a previous list. Each element must be a JSON object, or getJSONObject throws
                // JSONException.
                obj.realmGet$props().clear();
                JSONArray array = json.getJSONArray("props");
                for (int i = 0; i < array.length(); i++) {
                    DynamicProps item = DynamicPropsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$props().add(item);
                }
            }
        }
        return obj;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes one object straight into a new table row without building a proxy and returns that
     * row's index. Null strings are skipped instead of written, so those columns keep whatever
     * value the new row starts with.
     */
    public static long insert(Realm realm, TicketPhotoRemark object, Map<RealmModel, Long> cache) {
        // An unfrozen proxy from a Realm with the same path is already stored there; its existing
        // row index is returned and nothing is written.
        if (object instanceof RealmObjectProxy && (!RealmObject.isFrozen(object))) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().H0();
            }
        }
        Table table = realm.R0(TicketPhotoRemark.class);
        long tableNativePtr = table.getNativePtr();
        TicketPhotoRemarkColumnInfo columnInfo = (TicketPhotoRemarkColumnInfo) realm.v().i(TicketPhotoRemark.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the props recurse, so a later lookup of this object
        // during the same insert gets this row and not a second one.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$note = object.realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
        }

        // Each props item reuses its cached row index when it was inserted earlier in this pass,
        // otherwise it is inserted through DynamicPropsRealmProxy.insert; that row index is then
        // passed to l on the native list.
        RealmList<DynamicProps> propsList = object.realmGet$props();
        if (propsList != null) {
            OsList propsOsList = new OsList(table.x(rowIndex), columnInfo.propsIndex);
            for (DynamicProps propsItem : propsList) {
                Long cacheItemIndexpropsItem = cache.get(propsItem);
                if (cacheItemIndexpropsItem == null) {
                    cacheItemIndexpropsItem = DynamicPropsRealmProxy.insert(realm, propsItem, cache);
                }
                propsOsList.l(cacheItemIndexpropsItem);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert over an iterator that sets up the table, its native pointer and the
     * column info once for all objects. Each element must be a TicketPhotoRemark or the cast
     * throws ClassCastException.
     */
    public static void insertIterator(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(TicketPhotoRemark.class);
        long tableNativePtr = table.getNativePtr();
        TicketPhotoRemarkColumnInfo columnInfo = (TicketPhotoRemarkColumnInfo) realm.v().i(TicketPhotoRemark.class);
        TicketPhotoRemark object = null;
        while (objects.hasNext()) {
            object = (TicketPhotoRemark) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was inserted as someone's child, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && (!RealmObject.isFrozen(object))) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A same-path managed object is recorded with its existing row index and no
                    // new row is made; continue moves to the next element.
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().g().H0());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
                String realmGet$code = object.realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$note = object.realmGet$note();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
                }

                RealmList<DynamicProps> propsList = object.realmGet$props();
                if (propsList != null) {
                    OsList propsOsList = new OsList(table.x(rowIndex), columnInfo.propsIndex);
                    for (DynamicProps propsItem : propsList) {
                        Long cacheItemIndexpropsItem = cache.get(propsItem);
                        if (cacheItemIndexpropsItem == null) {
                            cacheItemIndexpropsItem = DynamicPropsRealmProxy.insert(realm, propsItem, cache);
                        }
                        propsOsList.l(cacheItemIndexpropsItem);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but every string column is written even when null, and the props list is
     * rewritten through a0 or N and l. A new row is created here for every object that is not
     * already managed in this Realm.
     */
    public static long insertOrUpdate(Realm realm, TicketPhotoRemark object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && (!RealmObject.isFrozen(object))) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().H0();
            }
        }
        Table table = realm.R0(TicketPhotoRemark.class);
        long tableNativePtr = table.getNativePtr();
        TicketPhotoRemarkColumnInfo columnInfo = (TicketPhotoRemarkColumnInfo) realm.v().i(TicketPhotoRemark.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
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
        String realmGet$note = object.realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
        }

        // The native props list is opened before the source list is read, because its size decides
        // which branch below runs.
        OsList propsOsList = new OsList(table.x(rowIndex), columnInfo.propsIndex);
        RealmList<DynamicProps> propsList = object.realmGet$props();
        // When both sizes match (e.g. 3 and 3), slot i gets the row of source item i through a0.
        // Otherwise N is called on the list and every row is passed to l, in order.
        if (propsList != null && propsList.size() == propsOsList.d0()) {
            int objects = propsList.size();
            for (int i = 0; i < objects; i++) {
                DynamicProps propsItem = propsList.get(i);
                Long cacheItemIndexpropsItem = cache.get(propsItem);
                if (cacheItemIndexpropsItem == null) {
                    cacheItemIndexpropsItem = DynamicPropsRealmProxy.insertOrUpdate(realm, propsItem, cache);
                }
                propsOsList.a0((long) i, cacheItemIndexpropsItem);
            }
        } else {
            propsOsList.N();
            if (propsList != null) {
                for (DynamicProps propsItem : propsList) {
                    Long cacheItemIndexpropsItem = cache.get(propsItem);
                    if (cacheItemIndexpropsItem == null) {
                        cacheItemIndexpropsItem = DynamicPropsRealmProxy.insertOrUpdate(realm, propsItem, cache);
                    }
                    propsOsList.l(cacheItemIndexpropsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: same per-object steps, with the cache check and the same-path
     * shortcut of insertIterator applied to each element.
     */
    public static void insertOrUpdateIterator(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(TicketPhotoRemark.class);
        long tableNativePtr = table.getNativePtr();
        TicketPhotoRemarkColumnInfo columnInfo = (TicketPhotoRemarkColumnInfo) realm.v().i(TicketPhotoRemark.class);
        TicketPhotoRemark object = null;
        while (objects.hasNext()) {
            object = (TicketPhotoRemark) objects.next();
            // A cached object is skipped, so even under insertOrUpdate an object met twice is
            // written only on its first visit.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && (!RealmObject.isFrozen(object))) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().g().H0());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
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
                String realmGet$note = object.realmGet$note();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
                }

                OsList propsOsList = new OsList(table.x(rowIndex), columnInfo.propsIndex);
                RealmList<DynamicProps> propsList = object.realmGet$props();
                // Same size test as in insertOrUpdate: matching sizes rewrite by position with a0,
                // otherwise N is called and items go through l.
                if (propsList != null && propsList.size() == propsOsList.d0()) {
                    int objectsSize = propsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        DynamicProps propsItem = propsList.get(i);
                        Long cacheItemIndexpropsItem = cache.get(propsItem);
                        if (cacheItemIndexpropsItem == null) {
                            cacheItemIndexpropsItem = DynamicPropsRealmProxy.insertOrUpdate(realm, propsItem, cache);
                        }
                        propsOsList.a0((long) i, cacheItemIndexpropsItem);
                    }
                } else {
                    propsOsList.N();
                    if (propsList != null) {
                        for (DynamicProps propsItem : propsList) {
                            Long cacheItemIndexpropsItem = cache.get(propsItem);
                            if (cacheItemIndexpropsItem == null) {
                                cacheItemIndexpropsItem = DynamicPropsRealmProxy.insertOrUpdate(realm, propsItem, cache);
                            }
                            propsOsList.l(cacheItemIndexpropsItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps an existing row in a proxy. The shared object context is filled before the constructor
     * runs and a is called on it after, so realm$injectObjectContext, which reads that same
     * context, must run in between.
     */
    static TicketPhotoRemarkInserter newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The realm, the row, this class's column info, false and an empty list are placed in the
        // context that realm$injectObjectContext later reads through b, c, d, e and f.
        objectContext.g(realm, row, realm.v().i(TicketPhotoRemark.class), false, Collections.<String>emptyList());
        TicketPhotoRemarkInserter obj = new TicketPhotoRemarkInserter();
        objectContext.a();
        return obj;
    }

    /**
     * Copies column info and state from the object context into this instance. The early return
     * keeps a second call from replacing state that is already set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The context must hold a TicketPhotoRemarkColumnInfo; any other ColumnInfo makes this
        // cast throw ClassCastException.
        this.columnInfo = (TicketPhotoRemarkColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<TicketPhotoRemark>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    /**
     * Two proxies are equal only when they share the same class, Realm path, y() value, version ID
     * reached through field x, table name and row index. This makes equality depend on identity in
     * the Realm, not on field values, and it needs proxyState to be set on both sides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TicketPhotoRemarkInserter aTicketPhotoRemark = (TicketPhotoRemarkInserter)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aTicketPhotoRemark.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Two null paths count as equal; a null path on only one side makes the objects unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aTicketPhotoRemark.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same table and same row index are the final test; every earlier check must already have
        // passed.
        if (proxyState.g().H0() != aTicketPhotoRemark.proxyState.g().H0()) return false;

        return true;
    }

    /**
     * Hashes the same Realm path, table name and row index that equals compares, keeping the two
     * consistent. With a null path, a null table name and row 5: 17 → 527 → 16337 → 31*16337+5 =
     * 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR-ing its high half into its low half. For
        // rowIndex = 2^32+1 this gives 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @SuppressWarnings("cast")
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return (ProxyState<?>) proxyState;
    }

    /**
     * Reads straight from the row on each call, so the value reflects the current row and is not a
     * cached copy; f().h() runs before every read.
     */
    @Override
    public String realmGet$code() {
        this.proxyState.f().h();
        return this.proxyState.g().B0(this.columnInfo.codeIndex);
    }

    @Override
    public int realmGet$id() {
        this.proxyState.f().h();
        return (int)this.proxyState.g().l0(this.columnInfo.idIndex);
    }

    @Override
    public String realmGet$name() {
        this.proxyState.f().h();
        return this.proxyState.g().B0(this.columnInfo.nameIndex);
    }

    @Override
    public String realmGet$note() {
        this.proxyState.f().h();
        return this.proxyState.g().B0(this.columnInfo.noteIndex);
    }

    /**
     * Builds the list wrapper on first use and returns the same instance afterwards, so changes
     * made through one reference are visible through all.
     */
    @Override
    public RealmList<DynamicProps> realmGet$props() {
        this.proxyState.f().h();
        // The cache check comes after f().h(), so even a cached list goes through that call on
        // every access.
        if (this.propsList != null) {
            return this.propsList;
        }
        Class<DynamicProps> clazz = DynamicProps.class;
        OsList osList = this.proxyState.g().m0(this.columnInfo.propsIndex);
        this.propsList = new RealmList<DynamicProps>(clazz, osList, this.proxyState.f());
        return this.propsList;
    }

    /**
     * Both branches run the same cases: a null value goes to Q or B, and a non-null string goes to
     * R or e on the code column.
     */
    @Override
    public void realmSet$code(String value) {
        // When i() is true, nothing is written unless d() is also true, and the write then goes
        // through the row's table with the row index; otherwise f().h() runs first and the row is
        // written directly.
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.codeIndex, row.H0(), true);
            } else {
                row.j().R(this.columnInfo.codeIndex, row.H0(), value, true);
            }
        } else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().B(this.columnInfo.codeIndex);
            } else {
                this.proxyState.g().e(this.columnInfo.codeIndex, value);
            }
        }
    }

    /**
     * id has no null case because the column is an int; the value is written through P or p
     * depending on i().
     */
    @Override
    public void realmSet$id(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.j().P(this.columnInfo.idIndex, row.H0(), value, true);
        } else {
            this.proxyState.f().h();
            this.proxyState.g().p(this.columnInfo.idIndex, value);
        }
    }

    @Override
    public void realmSet$name(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.nameIndex, row.H0(), true);
            } else {
                row.j().R(this.columnInfo.nameIndex, row.H0(), value, true);
            }
        } else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().B(this.columnInfo.nameIndex);
            } else {
                this.proxyState.g().e(this.columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public void realmSet$note(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.noteIndex, row.H0(), true);
            } else {
                row.j().R(this.columnInfo.noteIndex, row.H0(), value, true);
            }
        } else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().B(this.columnInfo.noteIndex);
            } else {
                this.proxyState.g().e(this.columnInfo.noteIndex, value);
            }
        }
    }

    /**
     * Replaces the whole props list. A null value ends with N called on the list and no items
     * added, and every non-null element must be a managed proxy by the time the list is written.
     */
    @Override
    public void realmSet$props(@SuppressWarnings("rawtypes") RealmList value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            // In the i() branch, a props name found in e() makes the setter a no-op, so the list
            // is not set from this call.
            if (this.proxyState.e().contains("props")) {
                return;
            }
            // In the i() branch, a list for which F1() is false is rebuilt: managed or null items
            // are kept as they are, and unmanaged ones are replaced by the object realm.X returns
            // for them.
            if (value != null && !value.F1()) {
                Realm realm = (Realm) this.proxyState.f();
                RealmList<DynamicProps> original = value;
                value = new RealmList<DynamicProps>();
                for (DynamicProps item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }
        this.proxyState.f().h();
        OsList osList = this.proxyState.g().m0(this.columnInfo.propsIndex);
        // With equal sizes (e.g. 2 and 2), each position is overwritten with a0; otherwise N runs
        // and the rows are added with l. Each item is first passed to proxyState.c before its row
        // index is read.
        if (value != null && value.size() == osList.d0()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DynamicProps linkedObject = (DynamicProps) value.get(i);
                this.proxyState.c(linkedObject);
                osList.a0((long) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().H0());
            }
        } else {
            // N runs before the null check, so setting null still calls N on the list, and only
            // then does the method return.
            osList.N();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DynamicProps linkedObject = (DynamicProps) value.get(i);
                this.proxyState.c(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().H0());
            }
        }
    }
}
