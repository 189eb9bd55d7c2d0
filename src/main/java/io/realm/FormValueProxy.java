/*
 * Maps the FormValue record type onto a Realm table: it describes the table's thirteen columns,
 * resolves their keys at runtime, and reads and writes each field of a managed FieldRecord
 * straight from its database row. Unmanaged FieldRecord objects enter the database through
 * copyOrUpdate/copy, which build a row with OsObjectBuilder and wrap it in a new proxy, or through
 * the insert family, which writes columns through Table's static native setters and records each
 * object's key in a caller-supplied cache. createDetachedCopy goes the other way, filling plain
 * FieldRecord instances from a managed one up to a depth limit. A proxy instance reads its Realm,
 * row and column keys from the thread-local BaseRealm.objectContext, so newProxyInstance must set
 * that context before construction and clear it afterwards.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.form4.FieldRecord;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of a FieldRecord row: every getter and setter is overridden to go through
 * proxyState's row using the column keys held in columnInfo, instead of the inherited Java fields.
 */
public class FormValueProxy extends FieldRecord
    implements RealmObjectProxy, FormFieldValueInterface {

    /**
     * Holds the column key of each FormValue property, resolved by name against the schema of the
     * open Realm, so that accessors can address columns without looking up names on every call.
     */
    static final class FormValueColumnInfo extends ColumnInfo {
        /**
         * Each field holds a column key returned by addColumnDetails, not a position; the
         * constructor fills all thirteen and copy() transfers them between instances.
         */
        long collectionIdColIndex;
        long formNumberColIndex;
        long formIdColIndex;
        long fieldIdColIndex;
        long fieldNameColIndex;
        long fieldTypeColIndex;
        long fieldUIColIndex;
        long fieldParentColIndex;
        long valueColIndex;
        long hashCodeColIndex;
        long formGroupColIndex;
        long isSynchronizedColIndex;
        long isCollaborationColIndex;

        FormValueColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves space for the thirteen column details registered below; the count matches
            // the properties declared in createExpectedObjectSchemaInfo.
            super(13);
            // The lookup uses the internal table name "FormValue", the same name
            // createExpectedObjectSchemaInfo declares, so the two must change together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FormValue");
            // Each call registers the Java field name and the stored column name, which are
            // identical here, and returns the key that accessors later pass to Row and Table.
            this.collectionIdColIndex = addColumnDetails("collectionId", "collectionId", objectSchemaInfo);
            this.formNumberColIndex = addColumnDetails("formNumber", "formNumber", objectSchemaInfo);
            this.formIdColIndex = addColumnDetails("formId", "formId", objectSchemaInfo);
            this.fieldIdColIndex = addColumnDetails("fieldId", "fieldId", objectSchemaInfo);
            this.fieldNameColIndex = addColumnDetails("fieldName", "fieldName", objectSchemaInfo);
            this.fieldTypeColIndex = addColumnDetails("fieldType", "fieldType", objectSchemaInfo);
            this.fieldUIColIndex = addColumnDetails("fieldUI", "fieldUI", objectSchemaInfo);
            this.fieldParentColIndex = addColumnDetails("fieldParent", "fieldParent", objectSchemaInfo);
            this.valueColIndex = addColumnDetails("value", "value", objectSchemaInfo);
            this.hashCodeColIndex = addColumnDetails("hashCode", "hashCode", objectSchemaInfo);
            this.formGroupColIndex = addColumnDetails("formGroup", "formGroup", objectSchemaInfo);
            this.isSynchronizedColIndex = addColumnDetails("isSynchronized", "isSynchronized", objectSchemaInfo);
            this.isCollaborationColIndex = addColumnDetails("isCollaboration", "isCollaboration", objectSchemaInfo);
        }

        /**
         * Transfers every column key from one instance to another; a property added to the class
         * needs a line here too, or the destination keeps a stale key for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FormValueColumnInfo src = (FormValueColumnInfo) rawSrc;
            final FormValueColumnInfo dst = (FormValueColumnInfo) rawDst;
            dst.collectionIdColIndex = src.collectionIdColIndex;
            dst.formNumberColIndex = src.formNumberColIndex;
            dst.formIdColIndex = src.formIdColIndex;
            dst.fieldIdColIndex = src.fieldIdColIndex;
            dst.fieldNameColIndex = src.fieldNameColIndex;
            dst.fieldTypeColIndex = src.fieldTypeColIndex;
            dst.fieldUIColIndex = src.fieldUIColIndex;
            dst.fieldParentColIndex = src.fieldParentColIndex;
            dst.valueColIndex = src.valueColIndex;
            dst.hashCodeColIndex = src.hashCodeColIndex;
            dst.formGroupColIndex = src.formGroupColIndex;
            dst.isSynchronizedColIndex = src.isSynchronizedColIndex;
            dst.isCollaborationColIndex = src.isCollaborationColIndex;
        }
    }

    /**
     * Column keys for this object's table, taken from the object context in
     * realm$injectObjectContext; null until that method has run.
     */
    private FormValueColumnInfo columnInfo;
    /**
     * Bundles the owning Realm, the backing Row, and the construction-time flags; every accessor
     * below dereferences it.
     */
    private ProxyState<FieldRecord> proxyState;

    FormValueProxy() {
        // Ends the construction phase, after which the setters take their normal branch and
        // validate the Realm before writing; until then they follow the acceptDefaultValue rule.
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the thread-local context prepared by newProxyInstance into this proxy; it reads that
     * context only once, so later calls leave an existing proxyState untouched.
     */
    @Override
    public void realm$injectObjectContext() {
        // Guards against a second injection overwriting the Realm and row already bound to this
        // proxy.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so it is only valid on the thread that set it, immediately
        // around the proxy's construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FormValueColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FieldRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Whether writes made during construction are stored as defaults or ignored; the setters
        // consult this flag while isUnderConstruction() is true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }


    /**
     * Returns the schema description built once when the class is loaded, used to compare with or
     * create the FormValue table.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Returns a managed counterpart of object in realm: the object itself when it already lives in
     * a Realm at the same path, a previously copied instance found in cache, or a fresh copy. The
     * update argument is passed through to copy.
     */
    public static FieldRecord copyOrUpdate(Realm realm, FormValueColumnInfo columnInfo, FieldRecord object,
                                           boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied, even when they come from the
        // same Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An unmanaged subclass instance reports a null Realm and falls through to the copy
            // path.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from the same file but
                // opened on another thread still raises IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread: the object is already managed here, so no new row
                // is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one operation, so an object
        // reached twice yields the same managed instance rather than two rows.
        RealmObjectProxy alreadyCachedObject = cache.get(object);
        return alreadyCachedObject != null ? (FieldRecord) alreadyCachedObject
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all thirteen fields of newObject and returns a proxy bound to that
     * row; the new proxy is recorded in cache under the source object.
     */
    public static FieldRecord copy(Realm realm, FormValueColumnInfo columnInfo,
                                   FieldRecord newObject, boolean update,
                                   Map<RealmModel, RealmObjectProxy> cache,
                                   Set<ImportFlag> flags) {
        // Repeats the cache lookup so direct callers of copy also get one managed instance per
        // source object.
        RealmObjectProxy cacheObject = cache.get(newObject);
        if (cacheObject != null) {
            return (FieldRecord) cacheObject;
        }
        Table table = realm.getTable(FieldRecord.class);
        // The builder collects every column value first and creates the row in one step at
        // createNewObject, using the import flags supplied by the caller.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.collectionIdColIndex, newObject.realmGet$collectionId());
        // The formNumber column is filled from getStoredValue(), the accessor pair this class
        // routes to that column, not from a realmGet$ accessor.
        builder.addString(columnInfo.formNumberColIndex,newObject.getStoredValue());
        builder.addInteger(columnInfo.formIdColIndex, newObject.realmGet$formId());
        builder.addString(columnInfo.fieldIdColIndex, newObject.realmGet$fieldId());
        builder.addString(columnInfo.fieldNameColIndex, newObject.realmGet$fieldName());
        builder.addString(columnInfo.fieldTypeColIndex, newObject.realmGet$fieldType());
        builder.addString(columnInfo.fieldUIColIndex, newObject.realmGet$fieldUI());
        builder.addString(columnInfo.fieldParentColIndex, newObject.realmGet$fieldParent());
        builder.addString(columnInfo.valueColIndex, newObject.realmGet$value());
        builder.addString(columnInfo.hashCodeColIndex, newObject.realmGet$hashCode());
        builder.addString(columnInfo.formGroupColIndex, newObject.realmGet$formGroup());
        builder.addBoolean(columnInfo.isSynchronizedColIndex, newObject.realmGet$isSynchronized());
        builder.addBoolean(columnInfo.isCollaborationColIndex, newObject.realmGet$isCollaboration());
        // newProxyInstance wraps the freshly created row; after this point reads on
        // realmObjectCopy come from the database, not from newObject.
        FormValueProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching after creation lets later references to newObject within the same call reuse
        // this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row without returning a proxy, and returns the row's object key. A
     * managed, non-frozen object already in a Realm at this path returns its existing key and
     * writes nothing.
     */
    public static long insert(Realm realm, FieldRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Unlike copyOrUpdate, there is no thread check here; only the Realm path is compared.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FieldRecord.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the schema of the Realm being written, so they match this file
        // even if another Realm laid the columns out differently.
        FormValueColumnInfo columnInfo = (FormValueColumnInfo) realm.getSchema().getColumnInfo(
                FieldRecord.class);
        // The returned value is the new row's object key, which the native setters below address
        // and which the method returns.
        long rowIndex = OsObject.createRow(table);
        // Recording the key before the columns are set keeps the cache entry present even if a
        // setter below throws partway through.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.collectionIdColIndex, rowIndex, object.realmGet$collectionId(), false);
        // In insert, a null string is simply not written, so that column keeps whatever value a
        // new row starts with; insertOrUpdate writes an explicit null instead.
        String formNumber = object.getStoredValue();
        if (formNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formNumberColIndex, rowIndex, formNumber, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.formIdColIndex, rowIndex, object.realmGet$formId(), false);
        String fieldId = object.realmGet$fieldId();
        if (fieldId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldIdColIndex, rowIndex, fieldId, false);
        }
        String fieldName = object.realmGet$fieldName();
        if (fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldNameColIndex, rowIndex, fieldName, false);
        }
        String fieldType = object.realmGet$fieldType();
        if (fieldType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldTypeColIndex, rowIndex, fieldType, false);
        }
        String fieldUI = object.realmGet$fieldUI();
        if (fieldUI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldUIColIndex, rowIndex, fieldUI, false);
        }
        String fieldParent = object.realmGet$fieldParent();
        if (fieldParent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldParentColIndex, rowIndex, fieldParent, false);
        }
        String value = object.realmGet$value();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueColIndex, rowIndex, value, false);
        }
        String hashCode = object.realmGet$hashCode();
        if (hashCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hashCodeColIndex, rowIndex, hashCode, false);
        }
        String formGroup = object.realmGet$formGroup();
        if (formGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formGroupColIndex, rowIndex, formGroup, false);
        }
        // Both booleans and both ints are primitives, so they are written unconditionally with no
        // null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedColIndex, rowIndex, object.realmGet$isSynchronized(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollaborationColIndex, rowIndex, object.realmGet$isCollaboration(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert for an iterator of FieldRecord values; one table handle and one set of
     * column keys are reused for every element. An element that is not a FieldRecord fails the
     * cast with ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> iterator,  Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FieldRecord.class);
        long tableNativePtr = table.getNativePtr();
        FormValueColumnInfo columnInfo = (FormValueColumnInfo) realm.getSchema().getColumnInfo(
                FieldRecord.class);
        FieldRecord object = null;
        while (iterator.hasNext()) {
            object = (FieldRecord) iterator.next();
            // Skips duplicates: if the iterator yields the same object twice, the second
            // occurrence finds its key already cached and adds no row.
            if(cache.containsKey(object)) {
                continue;
            }

            // A managed, non-frozen object from this Realm only has its existing key recorded, so
            // other callers can still resolve it through the cache.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here the loop body writes columns exactly as insert does, including leaving
            // null strings unwritten.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.collectionIdColIndex, rowIndex, object.realmGet$collectionId(), false);
            String formNumber = object.getStoredValue();
            if (formNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formNumberColIndex, rowIndex, formNumber, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.formIdColIndex, rowIndex, object.realmGet$formId(), false);
            String fieldId = object.realmGet$fieldId();
            if (fieldId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fieldIdColIndex, rowIndex, fieldId, false);
            }
            String fieldName = object.realmGet$fieldName();
            if (fieldName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fieldNameColIndex, rowIndex, fieldName, false);
            }
            String fieldType = object.realmGet$fieldType();
            if (fieldType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fieldTypeColIndex, rowIndex, fieldType, false);
            }
            String fieldUI = object.realmGet$fieldUI();
            if (fieldUI != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fieldUIColIndex, rowIndex, fieldUI, false);
            }
            String fieldParent = object.realmGet$fieldParent();
            if (fieldParent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fieldParentColIndex, rowIndex, fieldParent, false);
            }
            String value = object.realmGet$value();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valueColIndex, rowIndex, value, false);
            }
            String hashCode = object.realmGet$hashCode();
            if (hashCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hashCodeColIndex, rowIndex, hashCode, false);
            }
            String formGroup = object.realmGet$formGroup();
            if (formGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formGroupColIndex, rowIndex, formGroup, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedColIndex, rowIndex, object.realmGet$isSynchronized(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollaborationColIndex, rowIndex, object.realmGet$isCollaboration(), false);
        }
    }

    /**
     * Like insert, returns an existing key for a managed object already in this Realm and
     * otherwise creates a new row; the difference is that every nullable string column is written,
     * null included.
     */
    public static long insertOrUpdate(Realm realm, FieldRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FieldRecord.class);
        long tableNativePtr = table.getNativePtr();
        FormValueColumnInfo columnInfo = (FormValueColumnInfo) realm.getSchema().getColumnInfo(
                FieldRecord.class);
        // A new row is created for every object that reaches this line; nothing here searches for
        // an existing row with matching values.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.collectionIdColIndex, rowIndex, object.realmGet$collectionId(), false);
        String formNumber = object.getStoredValue();
        if (formNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formNumberColIndex, rowIndex, formNumber, false);
        } else {
            // Writes null explicitly rather than leaving the column untouched, so the stored value
            // reflects the object even for null fields.
            Table.nativeSetNull(tableNativePtr, columnInfo.formNumberColIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.formIdColIndex, rowIndex, object.realmGet$formId(), false);
        String fieldId = object.realmGet$fieldId();
        if (fieldId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldIdColIndex, rowIndex, fieldId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldIdColIndex, rowIndex, false);
        }
        String fieldName = object.realmGet$fieldName();
        if (fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldNameColIndex, rowIndex, fieldName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldNameColIndex, rowIndex, false);
        }
        String fieldType = object.realmGet$fieldType();
        if (fieldType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldTypeColIndex, rowIndex, fieldType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldTypeColIndex, rowIndex, false);
        }
        String fieldUI = object.realmGet$fieldUI();
        if (fieldUI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldUIColIndex, rowIndex, fieldUI, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldUIColIndex, rowIndex, false);
        }
        String fieldParent = object.realmGet$fieldParent();
        if (fieldParent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldParentColIndex, rowIndex, fieldParent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldParentColIndex, rowIndex, false);
        }
        String value = object.realmGet$value();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueColIndex, rowIndex, value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueColIndex, rowIndex, false);
        }
        String hashCode = object.realmGet$hashCode();
        if (hashCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hashCodeColIndex, rowIndex, hashCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hashCodeColIndex, rowIndex, false);
        }
        String formGroup = object.realmGet$formGroup();
        if (formGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formGroupColIndex, rowIndex, formGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formGroupColIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedColIndex, rowIndex, object.realmGet$isSynchronized(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollaborationColIndex, rowIndex, object.realmGet$isCollaboration(), false);
        return rowIndex;
    }

    /**
     * Bulk counterpart of insertOrUpdate with the same cache and duplicate handling as insertList,
     * but writing explicit nulls like insertOrUpdate.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FieldRecord.class);
        long tableNativePtr = table.getNativePtr();
        FormValueColumnInfo columnInfo = (FormValueColumnInfo) realm.getSchema().getColumnInfo(
                FieldRecord.class);
        FieldRecord object = null;
        while (iterator.hasNext()) {
            object = (FieldRecord) iterator.next();
            // Objects already present in cache, whether from an earlier element or an earlier call
            // sharing the map, are skipped without writing.
            if(cache.containsKey(object)) {
                continue;
            }

            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.collectionIdColIndex, rowIndex, object.realmGet$collectionId(), false);
            String formNumber = object.getStoredValue();
            if (formNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formNumberColIndex, rowIndex, formNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.formNumberColIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.formIdColIndex, rowIndex, object.realmGet$formId(), false);
            String fieldId = object.realmGet$fieldId();
            if (fieldId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fieldIdColIndex, rowIndex, fieldId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fieldIdColIndex, rowIndex, false);
            }
            String fieldName = object.realmGet$fieldName();
            if (fieldName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fieldNameColIndex, rowIndex, fieldName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fieldNameColIndex, rowIndex, false);
            }
            String fieldType = object.realmGet$fieldType();
            if (fieldType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fieldTypeColIndex, rowIndex, fieldType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fieldTypeColIndex, rowIndex, false);
            }
            String fieldUI = object.realmGet$fieldUI();
            if (fieldUI != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fieldUIColIndex, rowIndex, fieldUI, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fieldUIColIndex, rowIndex, false);
            }
            String fieldParent = object.realmGet$fieldParent();
            if (fieldParent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fieldParentColIndex, rowIndex, fieldParent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fieldParentColIndex, rowIndex, false);
            }
            String value = object.realmGet$value();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valueColIndex, rowIndex, value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.valueColIndex, rowIndex, false);
            }
            String hashCode = object.realmGet$hashCode();
            if (hashCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hashCodeColIndex, rowIndex, hashCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hashCodeColIndex, rowIndex, false);
            }
            String formGroup = object.realmGet$formGroup();
            if (formGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formGroupColIndex, rowIndex, formGroup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.formGroupColIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedColIndex, rowIndex, object.realmGet$isSynchronized(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollaborationColIndex, rowIndex, object.realmGet$isCollaboration(), false);
        }
    }

    /**
     * Builds a plain FieldRecord holding the current values of a managed one. Depth counts nesting
     * from the starting object: with maxDepth 0, a call at depth 0 copies and a call at depth 1
     * returns null. The cache records the smallest depth at which each source was copied.
     */
    public static FieldRecord createDetachedCopy(FieldRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source or a depth past the limit yields null rather than an empty copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FieldRecord unmanagedObject;
        // First visit: create the plain object and register it at the current depth before filling
        // it, so a reference back to realmObject would find it in the cache.
        if (cachedObject == null) {
            unmanagedObject = new FieldRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already copied at this depth or shallower: reuse it. Example: cached with minDepth 1
            // and reached again at depth 2, so 2 >= 1 returns the cached copy without refilling.
            if (currentDepth >= cachedObject.minDepth) {
                return (FieldRecord) cachedObject.object;
            }
            // Reached at a shallower depth than before, e.g. minDepth 2 and now depth 1: the same
            // plain object is refilled and minDepth becomes 1, so deeper branches of it could be
            // copied again.
            unmanagedObject = (FieldRecord) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Every field is copied through the plain object's own setters; the values come from
        // realmObject's accessors, which read its row.
        unmanagedObject.realmSet$collectionId(realmObject.realmGet$collectionId());
        // The formNumber value travels through the storedValue accessor pair, matching how copy
        // and insert treat that column.
        unmanagedObject.setStoredValue(realmObject.getStoredValue());
        unmanagedObject.realmSet$formId(realmObject.realmGet$formId());
        unmanagedObject.realmSet$fieldId(realmObject.realmGet$fieldId());
        unmanagedObject.realmSet$fieldName(realmObject.realmGet$fieldName());
        unmanagedObject.realmSet$fieldType(realmObject.realmGet$fieldType());
        unmanagedObject.realmSet$fieldUI(realmObject.realmGet$fieldUI());
        unmanagedObject.realmSet$fieldParent(realmObject.realmGet$fieldParent());
        unmanagedObject.realmSet$value(realmObject.realmGet$value());
        unmanagedObject.realmSet$hashCode(realmObject.realmGet$hashCode());
        unmanagedObject.realmSet$formGroup(realmObject.realmGet$formGroup());
        unmanagedObject.realmSet$isSynchronized(realmObject.realmGet$isSynchronized());
        unmanagedObject.realmSet$isCollaboration(realmObject.realmGet$isCollaboration());
        return unmanagedObject;
    }

    /**
     * Creates a proxy for an existing row. The context must hold the Realm, row and column keys
     * before the constructor runs, because realm$injectObjectContext reads them from this same
     * thread-local.
     */
    static FormValueProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false here, so values assigned during construction are dropped
        // instead of overwriting the row's stored data; the exclude list is empty.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FieldRecord.class), false, Collections.<String>emptyList());
        FormValueProxy obj = new FormValueProxy();
        // Clearing right after construction stops the next object created on this thread from
        // picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Built once when the class is loaded and returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares the FormValue table: three integers and booleans, and nine strings. The last three
     * flags of each property are primary key, indexed and required; no property is a primary key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for thirteen persisted properties and no computed ones, matching the calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FormValue", false, 13, 0);
        // collectionId, formNumber and formId are the indexed columns; collectionId and formId are
        // also required, which is why the JSON importer rejects null for them.
        builder.addPersistedProperty("", "collectionId", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("", "formNumber", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "formId", RealmFieldType.INTEGER, false, true, true);
        // The remaining string columns are neither indexed nor required, so they accept null.
        builder.addPersistedProperty("", "fieldId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fieldName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fieldType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fieldUI", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fieldParent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "hashCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "formGroup", RealmFieldType.STRING, false, false, false);
        // Both booleans are required, so a JSON null for either is rejected in
        // createOrUpdateUsingJsonObject.
        builder.addPersistedProperty("", "isSynchronized", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isCollaboration", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Resolves column keys against the live schema; the result is what copyOrUpdate and copy
     * expect as their columnInfo argument.
     */
    public static FormValueColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FormValueColumnInfo(schemaInfo);
    }

    /**
     * Creates a managed FieldRecord and fills it from json. Keys absent from json leave the field
     * at its initial value. A JSON null on collectionId, formId, isSynchronized or isCollaboration
     * throws IllegalArgumentException, while the string fields accept null. A value that cannot be
     * read as the expected type raises JSONException from org.json.
     */
    @SuppressWarnings("cast")
    public static FieldRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        // The row exists before any field is parsed, so an exception further down happens after
        // the object has already been created.
        FieldRecord obj = realm.createObjectInternal(FieldRecord.class, true, excludeFields);
        // has() and isNull() are checked separately, so an explicit null is told apart from a
        // missing key.
        if (json.has("collectionId")) {
            if (json.isNull("collectionId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'collectionId' to null.");
            } else {
                // org.json's getInt also accepts numeric strings and truncates fractional numbers,
                // e.g. "7" and 7.9 both give 7.
                obj.realmSet$collectionId((int) json.getInt("collectionId"));
            }
        }
        // The formNumber key is stored through setStoredValue, the setter this class binds to the
        // formNumber column.
        if (json.has("formNumber")) {
            if (json.isNull("formNumber")) {
                obj.setStoredValue(null);
            } else {
                obj.setStoredValue((String) json.getString("formNumber"));
            }
        }
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'formId' to null.");
            } else {
                obj.realmSet$formId((int) json.getInt("formId"));
            }
        }
        if (json.has("fieldId")) {
            if (json.isNull("fieldId")) {
                obj.realmSet$fieldId(null);
            } else {
                obj.realmSet$fieldId((String) json.getString("fieldId"));
            }
        }
        if (json.has("fieldName")) {
            if (json.isNull("fieldName")) {
                obj.realmSet$fieldName(null);
            } else {
                obj.realmSet$fieldName((String) json.getString("fieldName"));
            }
        }
        if (json.has("fieldType")) {
            if (json.isNull("fieldType")) {
                obj.realmSet$fieldType(null);
            } else {
                obj.realmSet$fieldType((String) json.getString("fieldType"));
            }
        }
        if (json.has("fieldUI")) {
            if (json.isNull("fieldUI")) {
                obj.realmSet$fieldUI(null);
            } else {
                obj.realmSet$fieldUI((String) json.getString("fieldUI"));
            }
        }
        if (json.has("fieldParent")) {
            if (json.isNull("fieldParent")) {
                obj.realmSet$fieldParent(null);
            } else {
                obj.realmSet$fieldParent((String) json.getString("fieldParent"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                obj.realmSet$value(null);
            } else {
                obj.realmSet$value((String) json.getString("value"));
            }
        }
        if (json.has("hashCode")) {
            if (json.isNull("hashCode")) {
                obj.realmSet$hashCode(null);
            } else {
                obj.realmSet$hashCode((String) json.getString("hashCode"));
            }
        }
        if (json.has("formGroup")) {
            if (json.isNull("formGroup")) {
                obj.realmSet$formGroup(null);
            } else {
                obj.realmSet$formGroup((String) json.getString("formGroup"));
            }
        }
        if (json.has("isSynchronized")) {
            if (json.isNull("isSynchronized")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSynchronized' to null.");
            } else {
                obj.realmSet$isSynchronized((boolean) json.getBoolean("isSynchronized"));
            }
        }
        if (json.has("isCollaboration")) {
            if (json.isNull("isCollaboration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCollaboration' to null.");
            } else {
                obj.realmSet$isCollaboration((boolean) json.getBoolean("isCollaboration"));
            }
        }
        return obj;
    }

    /**
     * Exposes the Realm and row binding that the static helpers above inspect to tell managed
     * objects from plain ones.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Writes the formNumber column. During construction, a write is ignored unless defaults are
     * accepted, and otherwise stored with the default flag set. After construction, the Realm is
     * validated first.
     */
    @Override
    public void setStoredValue(String storedValue) {
        // True only between the proxy's creation and setConstructionFinished() in the constructor.
        if (this.proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as newProxyInstance sets it, assignments made while
            // constructing cannot overwrite data already in the row.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The write goes through the Table with the object key rather than through Row,
            // passing true as the final argument to mark it as a default value.
            final Row row = this.proxyState.getRow$realm();
            if (storedValue == null) {
                row.getTable().setNull(this.columnInfo.formNumberColIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.formNumberColIndex, row.getObjectKey(), storedValue, true);
        } else {
            // checkIfValid raises an exception if the Realm is closed or used from another thread,
            // before any write reaches the row.
            this.proxyState.getRealm$realm().checkIfValid();
            if (storedValue == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.formNumberColIndex);
                return;
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.formNumberColIndex, storedValue);
        }
    }

    /**
     * Column values are stored as 64-bit integers and narrowed to int here, so a stored value
     * outside the int range wraps rather than failing.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$collectionId() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Each read goes to the row, so the value reflects the database as of the Realm's current
        // version, not a cached Java field.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.collectionIdColIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$formId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.formIdColIndex);
    }

    /**
     * String columns return null when the stored value is null, since these columns are declared
     * not required.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$fieldId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.fieldIdColIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$fieldName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.fieldNameColIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$fieldType() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.fieldTypeColIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$fieldUI() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.fieldUIColIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$fieldParent() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.fieldParentColIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$value() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.valueColIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$hashCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.hashCodeColIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$formGroup() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.formGroupColIndex);
    }

    /**
     * Required boolean column, so the read never produces a null value.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isSynchronized() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isSynchronizedColIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isCollaboration() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isCollaborationColIndex);
    }

    /**
     * Same construction rule as setStoredValue; int columns have no null branch because the
     * parameter is a primitive.
     */
    @Override
    public void realmSet$collectionId(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.collectionIdColIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            // The int is widened to long for the row, which stores integers as 64-bit values.
            this.proxyState.getRow$realm().setLong(this.columnInfo.collectionIdColIndex, (long) value);
        }
    }

    @Override
    public void realmSet$formId(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.formIdColIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.formIdColIndex, (long) value);
        }
    }

    /**
     * Same two-phase rule as the other setters; a null value clears the column, which is allowed
     * because fieldId is not required.
     */
    @Override
    public void realmSet$fieldId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            // Null must go through setNull, because setString is given only non-null values here.
            if (value == null) {
                row.getTable().setNull(this.columnInfo.fieldIdColIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.fieldIdColIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.fieldIdColIndex);
                return;
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.fieldIdColIndex, value);
        }
    }

    @Override
    public void realmSet$fieldName(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.fieldNameColIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.fieldNameColIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.fieldNameColIndex);
                return;
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.fieldNameColIndex, value);
        }
    }

    @Override
    public void realmSet$fieldType(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.fieldTypeColIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.fieldTypeColIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.fieldTypeColIndex);
                return;
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.fieldTypeColIndex, value);
        }
    }

    @Override
    public void realmSet$fieldUI(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.fieldUIColIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.fieldUIColIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.fieldUIColIndex);
                return;
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.fieldUIColIndex, value);
        }
    }

    @Override
    public void realmSet$fieldParent(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.fieldParentColIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.fieldParentColIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.fieldParentColIndex);
                return;
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.fieldParentColIndex, value);
        }
    }

    @Override
    public void realmSet$value(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.valueColIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.valueColIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.valueColIndex);
                return;
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.valueColIndex, value);
        }
    }

    @Override
    public void realmSet$hashCode(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.hashCodeColIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.hashCodeColIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.hashCodeColIndex);
                return;
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.hashCodeColIndex, value);
        }
    }

    @Override
    public void realmSet$formGroup(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.formGroupColIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.formGroupColIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.formGroupColIndex);
                return;
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.formGroupColIndex, value);
        }
    }

    /**
     * Required boolean column: no null handling, otherwise the same construction rule as the other
     * setters.
     */
    @Override
    public void realmSet$isSynchronized(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.isSynchronizedColIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.isSynchronizedColIndex, (boolean) value);
        }
    }

    @Override
    public void realmSet$isCollaboration(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.isCollaborationColIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.isCollaborationColIndex, (boolean) value);
        }
    }

    /**
     * Reads the formNumber column, the counterpart of setStoredValue, validating the Realm first
     * like the realmGet$ accessors.
     */
    @Override
    public String getStoredValue() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.formNumberColIndex);
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, at the same frozen state and version; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so a plain FieldRecord never equals a proxy even if all its
        // values match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormValueProxy that = (FormValueProxy) o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = that.proxyState.getRealm$realm();
        // Throws NullPointerException if either proxy has no Realm bound.
        final String path = realm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen snapshot and a live object for the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two frozen snapshots of the same row at different versions are also unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = that.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are compared last, after path and table have been shown to match, since a
        // key only identifies a row within one table.
        if (this.proxyState.getRow$realm().getObjectKey() != that.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines only the path, table name and object key, all of which equal proxies share, so
     * equal objects hash alike even though equals also checks version and frozen state.
     */
    @Override
    public int hashCode() {
        final String realmName = this.proxyState.getRealm$realm().getPath();
        final String tableName = this.proxyState.getRow$realm().getTable().getName();
        final long rowIndex = this.proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 mixing: each component multiplies the running result by 31 before being
        // added.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves: key 5 gives 5, and key
        // 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Renders all thirteen fields in declaration order, e.g. "FormValue =
     * proxy[{collectionId:3},{formNumber:null},...]", with null strings printed as "null".
     */
    @Override
    public String toString() {
        // Checked first because the accessors below would throw on an invalid object through
        // checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FormValue = proxy[");
        stringBuilder.append("{collectionId:");
        stringBuilder.append(realmGet$collectionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formNumber:");
        // The getter is called twice, once for the null test and once to append, so each field is
        // read from the row twice.
        stringBuilder.append(getStoredValue() != null ? getStoredValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formId:");
        stringBuilder.append(realmGet$formId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldId:");
        stringBuilder.append(realmGet$fieldId() != null ? realmGet$fieldId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldName:");
        stringBuilder.append(realmGet$fieldName() != null ? realmGet$fieldName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldType:");
        stringBuilder.append(realmGet$fieldType() != null ? realmGet$fieldType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldUI:");
        stringBuilder.append(realmGet$fieldUI() != null ? realmGet$fieldUI() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldParent:");
        stringBuilder.append(realmGet$fieldParent() != null ? realmGet$fieldParent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hashCode:");
        stringBuilder.append(realmGet$hashCode() != null ? realmGet$hashCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formGroup:");
        stringBuilder.append(realmGet$formGroup() != null ? realmGet$formGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynchronized:");
        stringBuilder.append(realmGet$isSynchronized());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCollaboration:");
        stringBuilder.append(realmGet$isCollaboration());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
