/*
 * Binds the OfflineMapEntry model to a Realm table named DiscussionNewChatData with 15 columns, so
 * reads and writes on a managed object go straight to its stored row.
 * DiscussionNewChatDataColumnInfo resolves each column name to a key once per schema, and every
 * getter, setter and bulk writer indexes the row through those keys. Objects reach the table by
 * three routes: copyOrUpdate through an OsObjectBuilder, createOrUpdateUsingJsonObject through the
 * setters, and insert, insertOrUpdate and their list forms through native table calls that build
 * no proxy. Accessor names differ from column names; each accessor is tied to one column, such as
 * previewUrl to discussionTitle, and every route keeps that same pairing.
 */
package io.realm;

import app.model4.OfflineMapEntry;
import io.realm.exceptions.RealmException;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed OfflineMapEntry: its accessor overrides never call the superclass, and read or write
 * the row held in proxyState instead of any Java field.
 */
public class DiscussionNewChatDataProxy extends OfflineMapEntry
    implements RealmObjectProxy, DiscussionNewChatDataProxyInterface {

    /**
     * Caches the column key of each of the 15 properties, looked up by name in the stored schema,
     * so each accessor indexes its row by a long instead of a name; the 15 passed to super equals
     * the number of addColumnDetails calls below.
     */
    static final class DiscussionNewChatDataColumnInfo extends ColumnInfo {
        /**
         * Key of the string primary key column "id"; every insert and update path searches this
         * column to find an existing row.
         */
        long idIndex;
        /**
         * Nullable integer column read and written through the orderNumber accessors.
         */
        long discussionIdIndex;
        /**
         * String column behind the previewUrl accessors.
         */
        long discussionTitleIndex;
        /**
         * String column behind the title accessors.
         */
        long eventTypeIndex;
        /**
         * String column behind the subtitle accessors.
         */
        long dataTypeIndex;
        /**
         * String column behind the description accessors.
         */
        long encryptionTypeIndex;
        /**
         * Nullable integer column behind the pageCount accessors.
         */
        long tagIdIndex;
        /**
         * String column behind the coverPath accessors.
         */
        long tagNameIndex;
        /**
         * String column behind the tag accessors.
         */
        long fileDataIndex;
        /**
         * String column behind the fileName accessors, the one pair besides filePath and id whose
         * names match.
         */
        long fileNameIndex;
        /**
         * String column behind the label accessors.
         */
        long fileUriIndex;
        /**
         * String column behind the filePath accessors.
         */
        long filePathIndex;
        /**
         * Nullable integer column behind the rank accessors.
         */
        long startPositionIndex;
        /**
         * Nullable integer column behind the version accessors.
         */
        long endPositionIndex;
        /**
         * String column behind the author accessors.
         */
        long discussionDataIndex;

        /**
         * Each property is looked up by its column name in the DiscussionNewChatData schema of the
         * open realm, and the returned key is stored in the matching field; the name is passed
         * twice because the Java-side and stored names are the same string here.
         */
        DiscussionNewChatDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            final OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("DiscussionNewChatData");
            this.idIndex = this.addColumnDetails("id", "id", info);
            this.discussionIdIndex = this.addColumnDetails("discussionId", "discussionId", info);
            this.discussionTitleIndex = this.addColumnDetails("discussionTitle", "discussionTitle", info);
            this.eventTypeIndex = this.addColumnDetails("eventType", "eventType", info);
            this.dataTypeIndex = this.addColumnDetails("dataType", "dataType", info);
            this.encryptionTypeIndex = this.addColumnDetails("encryptionType", "encryptionType", info);
            this.tagIdIndex = this.addColumnDetails("tagId", "tagId", info);
            this.tagNameIndex = this.addColumnDetails("tagName", "tagName", info);
            this.fileDataIndex = this.addColumnDetails("fileData", "fileData", info);
            this.fileNameIndex = this.addColumnDetails("fileName", "fileName", info);
            this.fileUriIndex = this.addColumnDetails("fileUri", "fileUri", info);
            this.filePathIndex = this.addColumnDetails("filePath", "filePath", info);
            this.startPositionIndex = this.addColumnDetails("startPosition", "startPosition", info);
            this.endPositionIndex = this.addColumnDetails("endPosition", "endPosition", info);
            this.discussionDataIndex = this.addColumnDetails("discussionData", "discussionData", info);
        }

        /**
         * Overwrites every key in dst with the one in src, letting an existing instance take on
         * another instance's keys in place; a field added to this class but left out of this list
         * would keep its old key after the copy.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final DiscussionNewChatDataColumnInfo src_ = (DiscussionNewChatDataColumnInfo) src;
            final DiscussionNewChatDataColumnInfo dst_ = (DiscussionNewChatDataColumnInfo) dst;
            dst_.idIndex = src_.idIndex;
            dst_.discussionIdIndex = src_.discussionIdIndex;
            dst_.discussionTitleIndex = src_.discussionTitleIndex;
            dst_.eventTypeIndex = src_.eventTypeIndex;
            dst_.dataTypeIndex = src_.dataTypeIndex;
            dst_.encryptionTypeIndex = src_.encryptionTypeIndex;
            dst_.tagIdIndex = src_.tagIdIndex;
            dst_.tagNameIndex = src_.tagNameIndex;
            dst_.fileDataIndex = src_.fileDataIndex;
            dst_.fileNameIndex = src_.fileNameIndex;
            dst_.fileUriIndex = src_.fileUriIndex;
            dst_.filePathIndex = src_.filePathIndex;
            dst_.startPositionIndex = src_.startPositionIndex;
            dst_.endPositionIndex = src_.endPositionIndex;
            dst_.discussionDataIndex = src_.discussionDataIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, together with proxyState; every accessor
     * dereferences it.
     */
    private DiscussionNewChatDataColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction flag, the default-value flag and the excluded
     * fields; null until realm$injectObjectContext runs.
     */
    private ProxyState<OfflineMapEntry> proxyState;

    /**
     * Package-private: instances are made by newInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject right after they fill the thread's object context. proxyState
     * must already be non-null when this line runs, and realm$injectObjectContext is the shown
     * place that assigns it. Marking construction finished switches every setter from the
     * default-value path to the validated write path.
     */
    DiscussionNewChatDataProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the discussionTitle column. checkIfValid runs before the row is touched so that a
     * realm it rejects fails at once; a null cell comes back as null.
     */
    @Override
    public String realmGet$previewUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discussionTitleIndex);
    }

    /**
     * Reads the encryptionType column, with the same validity check first.
     */
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.encryptionTypeIndex);
    }

    /**
     * Reads the discussionData column, with the same validity check first.
     */
    @Override
    public String realmGet$author() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discussionDataIndex);
    }

    /**
     * Reads the fileUri column, with the same validity check first.
     */
    @Override
    public String realmGet$label() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fileUriIndex);
    }

    /**
     * Reads the nullable integer tagId column. isNull is checked first because getLong has no null
     * result; the stored long is then narrowed to int, so a stored 4294967297 would come back as
     * 1.
     */
    @Override
    public Integer realmGet$pageCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.tagIdIndex)) {
            return null;
        }
        return ((int) proxyState.getRow$realm().getLong(columnInfo.tagIdIndex));
    }

    /**
     * Reads the fileData column, with the same validity check first.
     */
    @Override
    public String realmGet$tag() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fileDataIndex);
    }

    /**
     * Reads the tagName column, with the same validity check first.
     */
    @Override
    public String realmGet$coverPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tagNameIndex);
    }

    /**
     * Reads the startPosition column with the same null check and int narrowing as
     * realmGet$pageCount.
     */
    @Override
    public Integer realmGet$rank() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startPositionIndex)) {
            return null;
        }
        return ((int) proxyState.getRow$realm().getLong(columnInfo.startPositionIndex));
    }

    /**
     * Reads the discussionId column with the same null check and int narrowing as
     * realmGet$pageCount.
     */
    @Override
    public Integer realmGet$orderNumber() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.discussionIdIndex)) {
            return null;
        }
        return ((int) proxyState.getRow$realm().getLong(columnInfo.discussionIdIndex));
    }

    /**
     * Reads the endPosition column with the same null check and int narrowing as
     * realmGet$pageCount.
     */
    @Override
    public Integer realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endPositionIndex)) {
            return null;
        }
        return ((int) proxyState.getRow$realm().getLong(columnInfo.endPositionIndex));
    }

    /**
     * Reads the eventType column, with the same validity check first.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eventTypeIndex);
    }

    /**
     * Reads the dataType column, with the same validity check first.
     */
    @Override
    public String realmGet$subtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dataTypeIndex);
    }

    /**
     * Writes the discussionTitle column in one of two modes. While the proxy is still under
     * construction, the value is written straight through the table with true as the default flag,
     * and only when the context accepts default values. After construction the realm is validated
     * and the row is set. In both modes a null value becomes a null cell, not an empty string.
     */
    @Override
    public void realmSet$previewUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, as for proxies made by newInstance and
            // copyOrUpdate, which pass false, any assignment made during construction leaves the
            // row unchanged.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null value has to go through setNull; setString is only reached with a non-null
            // string.
            if (value == null) {
                row.getTable().setNull(columnInfo.discussionTitleIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.discussionTitleIndex, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction, checkIfValid throws before any change is made to the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discussionTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.discussionTitleIndex, value);
    }

    /**
     * Same two-mode write as realmSet$previewUrl, aimed at the encryptionType column.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.encryptionTypeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.encryptionTypeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.encryptionTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.encryptionTypeIndex, value);
    }

    /**
     * Same two-mode write as realmSet$previewUrl, aimed at the discussionData column.
     */
    @Override
    public void realmSet$author(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discussionDataIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.discussionDataIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discussionDataIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.discussionDataIndex, value);
    }

    /**
     * Same two-mode write as realmSet$previewUrl, aimed at the fileUri column.
     */
    @Override
    public void realmSet$label(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileUriIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fileUriIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileUriIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fileUriIndex, value);
    }

    /**
     * Integer form of the two-mode write for the tagId column; a non-null Integer is unboxed and
     * widened to long for setLong, so no value is lost on the way in.
     */
    @Override
    public void realmSet$pageCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.tagIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.tagIdIndex, value);
    }

    /**
     * Same two-mode write as realmSet$previewUrl, aimed at the fileData column.
     */
    @Override
    public void realmSet$tag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileDataIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fileDataIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileDataIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fileDataIndex, value);
    }

    /**
     * Same two-mode write as realmSet$previewUrl, aimed at the tagName column.
     */
    @Override
    public void realmSet$coverPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagNameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tagNameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tagNameIndex, value);
    }

    /**
     * Integer form of the two-mode write, aimed at the startPosition column.
     */
    @Override
    public void realmSet$rank(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startPositionIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.startPositionIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startPositionIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.startPositionIndex, value);
    }

    /**
     * Integer form of the two-mode write, aimed at the endPosition column.
     */
    @Override
    public void realmSet$version(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endPositionIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.endPositionIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endPositionIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.endPositionIndex, value);
    }

    /**
     * Integer form of the two-mode write, aimed at the discussionId column.
     */
    @Override
    public void realmSet$orderNumber(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discussionIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.discussionIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discussionIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.discussionIdIndex, value);
    }

    /**
     * Same two-mode write as realmSet$previewUrl, aimed at the eventType column.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventTypeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.eventTypeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventTypeIndex, value);
    }

    /**
     * Same two-mode write as realmSet$previewUrl, aimed at the dataType column.
     */
    @Override
    public void realmSet$subtitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataTypeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.dataTypeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dataTypeIndex, value);
    }

    /**
     * Pulls the column info, realm, row, default-value flag and excluded fields from the thread's
     * RealmObjectContext, which the proxy's creators fill just before construction. The early
     * return on a non-null proxyState makes any later call a no-op, so a proxy stays bound to the
     * row it was first given.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // This context is the one that newInstance, copyOrUpdate and createOrUpdateUsingJsonObject
        // set before calling the constructor and clear afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast expects the context to hold this class's column info; every shown caller passes
        // the info registered for OfflineMapEntry.
        this.columnInfo = (DiscussionNewChatDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OfflineMapEntry>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key string; a null key is possible, since every lookup path in this class
     * has a findFirstNull branch for it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The primary key is fixed once the row exists. During construction the assignment is ignored,
     * because the key is already written when the row is made by createObjectInternal or
     * createRowWithPrimaryKey. Afterwards every call throws RealmException after the validity
     * check, even one that passes the current value.
     */
    @Override
    public void realmSet$id(String value) {
        // the primary key may only be set while the object is under construction
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");

    }

    /**
     * Reads the fileName column, with the same validity check first.
     */
    @Override
    public String realmGet$fileName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fileNameIndex);
    }

    /**
     * Same two-mode write as realmSet$previewUrl, aimed at the fileName column.
     */
    @Override
    public void realmSet$fileName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileNameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fileNameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fileNameIndex, value);
    }

    /**
     * Reads the filePath column, with the same validity check first.
     */
    @Override
    public String realmGet$filePath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.filePathIndex);
    }

    /**
     * Same two-mode write as realmSet$previewUrl, aimed at the filePath column.
     */
    @Override
    public void realmSet$filePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.filePathIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.filePathIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filePathIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.filePathIndex, value);
    }

    /**
     * Wraps an existing row in a proxy. The thread's object context is filled with the realm, the
     * row, this class's column info, acceptDefaultValue false and no excluded fields; the
     * constructor then picks these up, and the context is cleared so a later construction on this
     * thread cannot reuse the same row.
     */
    static DiscussionNewChatDataProxy newInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext OBJ_CONTEXT = BaseRealm.objectContext.get();
        OBJ_CONTEXT.set(realm, row, realm.getSchema().getColumnInfo(OfflineMapEntry.class), false, Collections.<String> emptyList());
        final DiscussionNewChatDataProxy obj = new DiscussionNewChatDataProxy();
        OBJ_CONTEXT.clear();
        return obj;
    }

    /**
     * Overwrites every column of an existing row by staging all 15 values from OBJ_NEW in an
     * OsObjectBuilder and applying them in one updateExistingTopLevelObject call. OBJ_OLD is not
     * read here, only returned; it is the proxy that copyOrUpdate bound to the row found by the
     * same id, so the caller gets back a managed object that now shows OBJ_NEW's values.
     */
    @SuppressWarnings("cast")
    static OfflineMapEntry updateExistingRow(Realm realm, DiscussionNewChatDataColumnInfo columnInfo, OfflineMapEntry OBJ_OLD, OfflineMapEntry OBJ_NEW, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.getTable(OfflineMapEntry.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idIndex, OBJ_NEW.realmGet$id());
        builder.addInteger(columnInfo.discussionIdIndex, OBJ_NEW.realmGet$orderNumber());
        builder.addString(columnInfo.discussionTitleIndex, OBJ_NEW.realmGet$previewUrl());
        builder.addString(columnInfo.eventTypeIndex, OBJ_NEW.realmGet$title());
        builder.addString(columnInfo.dataTypeIndex, OBJ_NEW.realmGet$subtitle());
        builder.addString(columnInfo.encryptionTypeIndex, OBJ_NEW.realmGet$description());
        builder.addInteger(columnInfo.tagIdIndex, OBJ_NEW.realmGet$pageCount());
        builder.addString(columnInfo.tagNameIndex, OBJ_NEW.realmGet$coverPath());
        builder.addString(columnInfo.fileDataIndex, OBJ_NEW.realmGet$tag());
        builder.addString(columnInfo.fileNameIndex, OBJ_NEW.realmGet$fileName());
        builder.addString(columnInfo.fileUriIndex, OBJ_NEW.realmGet$label());
        builder.addString(columnInfo.filePathIndex, OBJ_NEW.realmGet$filePath());
        builder.addInteger(columnInfo.startPositionIndex, OBJ_NEW.realmGet$rank());
        builder.addInteger(columnInfo.endPositionIndex, OBJ_NEW.realmGet$version());
        builder.addString(columnInfo.discussionDataIndex, OBJ_NEW.realmGet$author());
        builder.updateExistingTopLevelObject();
        return OBJ_OLD;
    }



    /**
     * Creates a new row from an object that is not yet in this realm. A cache hit returns the
     * proxy made earlier in the same operation, so one source object copied twice yields one row.
     * Otherwise all 15 values are staged, createNewObject writes the row, and the new proxy is
     * cached against the source before it is returned.
     */
    @SuppressWarnings("cast")
    public static OfflineMapEntry insertCopy(Realm realm, DiscussionNewChatDataColumnInfo columnInfo, OfflineMapEntry OBJ_NEW, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final RealmObjectProxy OBJ_INSERTED = cache.get(OBJ_NEW);
        if (OBJ_INSERTED != null) {
            return (OfflineMapEntry) OBJ_INSERTED;
        }
        final Table table = realm.getTable(OfflineMapEntry.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idIndex, OBJ_NEW.realmGet$id());
        builder.addInteger(columnInfo.discussionIdIndex, OBJ_NEW.realmGet$orderNumber());
        builder.addString(columnInfo.discussionTitleIndex, OBJ_NEW.realmGet$previewUrl());
        builder.addString(columnInfo.eventTypeIndex, OBJ_NEW.realmGet$title());
        builder.addString(columnInfo.dataTypeIndex, OBJ_NEW.realmGet$subtitle());
        builder.addString(columnInfo.encryptionTypeIndex, OBJ_NEW.realmGet$description());
        builder.addInteger(columnInfo.tagIdIndex, OBJ_NEW.realmGet$pageCount());
        builder.addString(columnInfo.tagNameIndex, OBJ_NEW.realmGet$coverPath());
        builder.addString(columnInfo.fileDataIndex, OBJ_NEW.realmGet$tag());
        builder.addString(columnInfo.fileNameIndex, OBJ_NEW.realmGet$fileName());
        builder.addString(columnInfo.fileUriIndex, OBJ_NEW.realmGet$label());
        builder.addString(columnInfo.filePathIndex, OBJ_NEW.realmGet$filePath());
        builder.addInteger(columnInfo.startPositionIndex, OBJ_NEW.realmGet$rank());
        builder.addInteger(columnInfo.endPositionIndex, OBJ_NEW.realmGet$version());
        builder.addString(columnInfo.discussionDataIndex, OBJ_NEW.realmGet$author());
        // newInstance binds the proxy with acceptDefaultValue false, so any setter called while
        // the proxy is being built cannot overwrite the values just stored.
        final DiscussionNewChatDataProxy OBJ_TO_CACHE = newInstance(realm, builder.createNewObject());
        cache.put(OBJ_NEW, OBJ_TO_CACHE);
        return OBJ_TO_CACHE;
    }

    /**
     * Decides how an object enters this realm. A live proxy from a realm on another thread is
     * rejected, and one already in a realm at the same path is returned as is. Otherwise, with
     * update true, the id column is searched; a match gets a proxy bound to that row and goes to
     * updateExistingRow, while no match or update false goes to insertCopy. Example: update true
     * and id "a" already stored, so that row is overwritten and its proxy returned.
     */
    public static OfflineMapEntry copyOrUpdate(Realm realm, DiscussionNewChatDataColumnInfo columnInfo, OfflineMapEntry OBJ_NEW, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (OBJ_NEW instanceof RealmObjectProxy && !RealmObject.isFrozen(OBJ_NEW)
            && ((RealmObjectProxy) OBJ_NEW).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm CURRENT_REALM = ((RealmObjectProxy) OBJ_NEW).realmGet$proxyState().getRealm$realm();
            // A proxy is read through its own realm instance, so one whose realm belongs to
            // another thread is refused instead of being read here.
            if (CURRENT_REALM.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this file, and copying it would only
            // duplicate it.
            if (CURRENT_REALM.getPath().equals(realm.getPath())) {
                return OBJ_NEW;
            }
        }
        final BaseRealm.RealmObjectContext OBJ_CONTEXT = BaseRealm.objectContext.get();
        // The cache is checked before the primary key search, so an object met twice within one
        // operation maps to one proxy.
        final RealmObjectProxy CACHE_OBJ = cache.get(OBJ_NEW);
        if (CACHE_OBJ != null) {
            return (OfflineMapEntry) CACHE_OBJ;
        }

        OfflineMapEntry OBJ_OLD = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.getTable(OfflineMapEntry.class);
            final long KEY_COLUMN_INDEX = columnInfo.idIndex;
            final Object KEY_VALUE = OBJ_NEW.realmGet$id();
            // A null id is searched with findFirstNull, since a string search cannot match a null
            // cell.
            final long OBJ_INDEX = (KEY_VALUE == null) ? table.findFirstNull(KEY_COLUMN_INDEX) : table.findFirstString(KEY_COLUMN_INDEX, ((String)KEY_VALUE));

            // No row carries this id, so the object is inserted even though update was requested.
            if (OBJ_INDEX == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The context is filled only for the constructor and cleared in finally, so an
                // exception during construction cannot leave a stale row in the thread's context.
                try {
                    OBJ_CONTEXT.set(realm, table.getUncheckedRow(OBJ_INDEX), columnInfo, false, Collections.<String> emptyList());
                    OBJ_OLD = new DiscussionNewChatDataProxy();
                    // Caching the bound proxy before updateExistingRow runs means later references
                    // to OBJ_NEW in the same operation resolve to this row.
                    cache.put(OBJ_NEW, (RealmObjectProxy) OBJ_OLD);
                } finally {
                    OBJ_CONTEXT.clear();
                }
            }
        }
        return (canUpdate) ? updateExistingRow(realm, columnInfo, OBJ_OLD, OBJ_NEW, cache, flags) : insertCopy(realm, columnInfo, OBJ_NEW, update, cache, flags);
    }

    /**
     * Takes the schema of an open realm; the keys in the returned info are those of that realm's
     * table.
     */
    public static DiscussionNewChatDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DiscussionNewChatDataColumnInfo(schemaInfo);
    }

    /**
     * Describes the table this class expects: 15 persisted properties, none computed, and the name
     * DiscussionNewChatData. Only id has the first boolean set, marking it as the primary key; the
     * integer columns have no other flag set, which matches their boxed Integer accessors that
     * read and write nulls.
     */
    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DiscussionNewChatData", false, 15, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "discussionId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "discussionTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "eventType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dataType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "encryptionType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tagId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "tagName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fileData", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fileName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fileUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "filePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "startPosition", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "endPosition", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "discussionData", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Builds or updates a managed object from a JSONObject whose keys are the stored column names.
     * With update true, a row whose id matches json "id" is reused through a proxy; otherwise a
     * new row is created with that id and each JSON value is applied through the setters. An
     * absent key leaves its column untouched, a key holding JSON null sets it to null. Example:
     * {"id":"x","tagId":3} on a new object stores 3 in tagId through realmSet$pageCount and leaves
     * the other columns as created.
     */
    @SuppressWarnings("cast")
    public static OfflineMapEntry createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        DiscussionNewChatDataProxy OBJ_CAST = null;
        if (update) {
            final Table table = realm.getTable(OfflineMapEntry.class);
            final long KEY_COLUMN_INDEX = ((DiscussionNewChatDataColumnInfo) realm.getSchema().getColumnInfo(OfflineMapEntry.class)).idIndex;
            // isNull is true both for JSON null and for a missing key, so a JSON object without
            // "id" searches for the row whose key is null.
            final long OBJ_INDEX = json.isNull("id") ? table.findFirstNull(KEY_COLUMN_INDEX) : table.findFirstString(KEY_COLUMN_INDEX, json.getString("id"));
            if (OBJ_INDEX != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext OBJ_CONTEXT = BaseRealm.objectContext.get();
                try {
                    // The proxy for the existing row is bound with acceptDefaultValue false, so
                    // its construction cannot write defaults over the stored values.
                    OBJ_CONTEXT.set(realm, table.getUncheckedRow(OBJ_INDEX), realm.getSchema().getColumnInfo(OfflineMapEntry.class), false, Collections.<String> emptyList());
                    OBJ_CAST = new DiscussionNewChatDataProxy();
                } finally {
                    OBJ_CONTEXT.clear();
                }
            }
        }
        // Reached when update is false or no row matched; here a missing "id" key is an error,
        // although the search above tolerated it.
        if (OBJ_CAST == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // The true passed with the key lets the new object's construction write its
                // default values before the JSON values below are applied over them.
                OBJ_CAST = (DiscussionNewChatDataProxy) realm.createObjectInternal(OfflineMapEntry.class, null, true, excludeFields);
            } else {
                OBJ_CAST = (DiscussionNewChatDataProxy) realm.createObjectInternal(OfflineMapEntry.class, json.getString("id"), true, excludeFields);
            }
        }
        // Integer columns are read with json.getInt, which throws JSONException when the value
        // cannot be read as a number; that exception leaves this method part-way, after the row
        // already exists.
        if (json.has("discussionId")) {
            if (json.isNull("discussionId")) {
                OBJ_CAST.realmSet$orderNumber(null);
            } else {
                OBJ_CAST.realmSet$orderNumber(json.getInt("discussionId"));
            }
        }
        // The remaining keys follow the same pattern: presence check, then null or typed value,
        // each routed to the setter paired with that column.
        if (json.has("discussionTitle")) {
            if (json.isNull("discussionTitle")) {
                OBJ_CAST.realmSet$previewUrl(null);
            } else {
                OBJ_CAST.realmSet$previewUrl(json.getString("discussionTitle"));
            }
        }
        if (json.has("eventType")) {
            if (json.isNull("eventType")) {
                OBJ_CAST.realmSet$title(null);
            } else {
                OBJ_CAST.realmSet$title(json.getString("eventType"));
            }
        }
        if (json.has("dataType")) {
            if (json.isNull("dataType")) {
                OBJ_CAST.realmSet$subtitle(null);
            } else {
                OBJ_CAST.realmSet$subtitle(json.getString("dataType"));
            }
        }
        if (json.has("encryptionType")) {
            if (json.isNull("encryptionType")) {
                OBJ_CAST.realmSet$description(null);
            } else {
                OBJ_CAST.realmSet$description(json.getString("encryptionType"));
            }
        }
        if (json.has("tagId")) {
            if (json.isNull("tagId")) {
                OBJ_CAST.realmSet$pageCount(null);
            } else {
                OBJ_CAST.realmSet$pageCount(json.getInt("tagId"));
            }
        }
        if (json.has("tagName")) {
            if (json.isNull("tagName")) {
                OBJ_CAST.realmSet$coverPath(null);
            } else {
                OBJ_CAST.realmSet$coverPath(json.getString("tagName"));
            }
        }
        if (json.has("fileData")) {
            if (json.isNull("fileData")) {
                OBJ_CAST.realmSet$tag(null);
            } else {
                OBJ_CAST.realmSet$tag(json.getString("fileData"));
            }
        }
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                OBJ_CAST.realmSet$fileName(null);
            } else {
                OBJ_CAST.realmSet$fileName(json.getString("fileName"));
            }
        }
        if (json.has("fileUri")) {
            if (json.isNull("fileUri")) {
                OBJ_CAST.realmSet$label(null);
            } else {
                OBJ_CAST.realmSet$label(json.getString("fileUri"));
            }
        }
        if (json.has("filePath")) {
            if (json.isNull("filePath")) {
                OBJ_CAST.realmSet$filePath(null);
            } else {
                OBJ_CAST.realmSet$filePath(json.getString("filePath"));
            }
        }
        if (json.has("startPosition")) {
            if (json.isNull("startPosition")) {
                OBJ_CAST.realmSet$rank(null);
            } else {
                OBJ_CAST.realmSet$rank(json.getInt("startPosition"));
            }
        }
        if (json.has("endPosition")) {
            if (json.isNull("endPosition")) {
                OBJ_CAST.realmSet$version(null);
            } else {
                OBJ_CAST.realmSet$version(json.getInt("endPosition"));
            }
        }
        if (json.has("discussionData")) {
            if (json.isNull("discussionData")) {
                OBJ_CAST.realmSet$author(null);
            } else {
                OBJ_CAST.realmSet$author(json.getString("discussionData"));
            }
        }
        // Returns the managed proxy; every setter above has already written its value into the
        // row.
        return OBJ_CAST;
    }

    // Inserts a new row; an existing row with the same primary key is reported as a duplicate.
    public static long insert(Realm realm, OfflineMapEntry object, Map<RealmModel, Long> cache) {
        // A live proxy already stored in a realm at this path is not copied; its existing object
        // key is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // Works on the native table pointer directly and creates no proxy, which is why the result
        // is a row key and not an object.
        final Table table = realm.getTable(OfflineMapEntry.class);
        final long nativePtr = table.getNativePtr();
        final DiscussionNewChatDataColumnInfo columnInfo = (DiscussionNewChatDataColumnInfo) realm.getSchema().getColumnInfo(OfflineMapEntry.class);
        final long pkColumnKey = columnInfo.idIndex;
        final String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        // A null id is searched with nativeFindFirstNull, matching the null-key handling of
        // copyOrUpdate.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
        }
        // createRowWithPrimaryKey stores the id as the row is made, so the id never passes through
        // a setter here.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A row with this id already exists, and the duplicate-key call throws instead of
            // letting insert touch it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is cached with its row key before the fields are written, so insertAll skips
        // the same object if it appears again.
        cache.put(object, rowIndex);
        // Null fields are skipped, not written as null, because the row was created just above and
        // holds no earlier value; the trailing false on each native setter marks these as
        // ordinary, not default, writes.
        final Number mNumber01 = object.realmGet$orderNumber();
        if(mNumber01 != null)
            Table.nativeSetLong(nativePtr, columnInfo.discussionIdIndex, rowIndex, mNumber01.longValue(), false);

        final String mString02 = object.realmGet$previewUrl();
        if(mString02 != null)
            Table.nativeSetString(nativePtr, columnInfo.discussionTitleIndex, rowIndex, mString02, false);

        final String mString03 = object.realmGet$title();
        if(mString03 != null)
            Table.nativeSetString(nativePtr, columnInfo.eventTypeIndex, rowIndex, mString03, false);

        final String mString04 = object.realmGet$subtitle();
        if(mString04 != null)
            Table.nativeSetString(nativePtr, columnInfo.dataTypeIndex, rowIndex, mString04, false);

        final String mString05 = object.realmGet$description();
        if(mString05 != null)
            Table.nativeSetString(nativePtr, columnInfo.encryptionTypeIndex, rowIndex, mString05, false);

        // Integer values are widened with longValue, so nothing is lost on the way into the
        // integer columns.
        final Number mNumber06 = object.realmGet$pageCount();
        if(mNumber06 != null)
            Table.nativeSetLong(nativePtr, columnInfo.tagIdIndex, rowIndex, mNumber06.longValue(), false);

        final String mString07 = object.realmGet$coverPath();
        if(mString07 != null)
            Table.nativeSetString(nativePtr, columnInfo.tagNameIndex, rowIndex, mString07, false);

        final String mString08 = object.realmGet$tag();
        if(mString08 != null)
            Table.nativeSetString(nativePtr, columnInfo.fileDataIndex, rowIndex, mString08, false);

        final String mString09 = object.realmGet$fileName();
        if(mString09 != null)
            Table.nativeSetString(nativePtr, columnInfo.fileNameIndex, rowIndex, mString09, false);

        final String mString10 = object.realmGet$label();
        if(mString10 != null)
            Table.nativeSetString(nativePtr, columnInfo.fileUriIndex, rowIndex, mString10, false);

        final String mString11 = object.realmGet$filePath();
        if(mString11 != null)
            Table.nativeSetString(nativePtr, columnInfo.filePathIndex, rowIndex, mString11, false);

        final Number mNumber12 = object.realmGet$rank();
        if(mNumber12 != null)
            Table.nativeSetLong(nativePtr, columnInfo.startPositionIndex, rowIndex, mNumber12.longValue(), false);

        final Number mNumber13 = object.realmGet$version();
        if(mNumber13 != null)
            Table.nativeSetLong(nativePtr, columnInfo.endPositionIndex, rowIndex, mNumber13.longValue(), false);

        final String mString14 = object.realmGet$author();
        if(mString14 != null)
            Table.nativeSetString(nativePtr, columnInfo.discussionDataIndex, rowIndex, mString14, false);

        // Returns the new row's object key, the same value that was cached for the source object.
        return rowIndex;
    }

    /**
     * Loop form of insert that resolves the table pointer and column info once for the whole
     * iterator. Objects already in the cache are skipped, so a repeated object is inserted once,
     * and a live proxy at this realm's path is recorded with its own key. A duplicate id throws
     * part-way; this method does not undo the rows written before it.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objectList, Map<RealmModel, Long> cache) {
        final Table table = realm.getTable(OfflineMapEntry.class);
        final long nativePtr = table.getNativePtr();
        final DiscussionNewChatDataColumnInfo columnInfo = (DiscussionNewChatDataColumnInfo) realm.getSchema().getColumnInfo(OfflineMapEntry.class);
        final long pkColumnKey = columnInfo.idIndex;
        while (objectList.hasNext()) {
            final OfflineMapEntry object = (OfflineMapEntry) objectList.next();
            // The cache check comes first, so objects recorded by an earlier call sharing this map
            // are neither searched for nor written again.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                final String primaryKeyValue = object.realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Any id already present, including one inserted earlier in this same loop
                    // from a different object, throws here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, as in insert.
                cache.put(object, rowIndex);
                final Number mNumber01 = object.realmGet$orderNumber();
                if(mNumber01 != null)
                    Table.nativeSetLong(nativePtr, columnInfo.discussionIdIndex, rowIndex, mNumber01.longValue(), false);

                final String mString02 = object.realmGet$previewUrl();
                if(mString02 != null)
                    Table.nativeSetString(nativePtr, columnInfo.discussionTitleIndex, rowIndex, mString02, false);

                final String mString03 = object.realmGet$title();
                if(mString03 != null)
                    Table.nativeSetString(nativePtr, columnInfo.eventTypeIndex, rowIndex, mString03, false);

                final String mString04 = object.realmGet$subtitle();
                if(mString04 != null)
                    Table.nativeSetString(nativePtr, columnInfo.dataTypeIndex, rowIndex, mString04, false);

                final String mString05 = object.realmGet$description();
                if(mString05 != null)
                    Table.nativeSetString(nativePtr, columnInfo.encryptionTypeIndex, rowIndex, mString05, false);

                final Number mNumber06 = object.realmGet$pageCount();
                if(mNumber06 != null)
                    Table.nativeSetLong(nativePtr, columnInfo.tagIdIndex, rowIndex, mNumber06.longValue(), false);

                final String mString07 = object.realmGet$coverPath();
                if(mString07 != null)
                    Table.nativeSetString(nativePtr, columnInfo.tagNameIndex, rowIndex, mString07, false);

                final String mString08 = object.realmGet$tag();
                if(mString08 != null)
                    Table.nativeSetString(nativePtr, columnInfo.fileDataIndex, rowIndex, mString08, false);

                final String mString09 = object.realmGet$fileName();
                if(mString09 != null)
                    Table.nativeSetString(nativePtr, columnInfo.fileNameIndex, rowIndex, mString09, false);

                final String mString10 = object.realmGet$label();
                if(mString10 != null)
                    Table.nativeSetString(nativePtr, columnInfo.fileUriIndex, rowIndex, mString10, false);

                final String mString11 = object.realmGet$filePath();
                if(mString11 != null)
                    Table.nativeSetString(nativePtr, columnInfo.filePathIndex, rowIndex, mString11, false);

                final Number mNumber12 = object.realmGet$rank();
                if(mNumber12 != null)
                    Table.nativeSetLong(nativePtr, columnInfo.startPositionIndex, rowIndex, mNumber12.longValue(), false);

                final Number mNumber13 = object.realmGet$version();
                if(mNumber13 != null)
                    Table.nativeSetLong(nativePtr, columnInfo.endPositionIndex, rowIndex, mNumber13.longValue(), false);

                // Last of the 14 non-key columns; the id was written when the row was created.
                final String mString14 = object.realmGet$author();
                if(mString14 != null)
                    Table.nativeSetString(nativePtr, columnInfo.discussionDataIndex, rowIndex, mString14, false);

            }
        }
    }

    // Inserts a new row or overwrites every field of the row with the same primary key.
    public static long insertOrUpdate(Realm realm, OfflineMapEntry object, Map<RealmModel, Long> cache) {
        // Uses the same id search as insert, but a match reuses that row. Every field is written,
        // and a null value becomes an explicit null, because the reused row may still hold an
        // older non-null value. Example: a stored row with tagId 7, updated from an object whose
        // pageCount is null, ends with tagId null.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        final Table table = realm.getTable(OfflineMapEntry.class);
        final long nativePtr = table.getNativePtr();
        final DiscussionNewChatDataColumnInfo columnInfo = (DiscussionNewChatDataColumnInfo) realm.getSchema().getColumnInfo(OfflineMapEntry.class);
        final long pkColumnKey = columnInfo.idIndex;
        final String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing id creates a row; a match falls through and is overwritten field by
        // field.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The row key is cached whether the row was created or reused.
        cache.put(object, rowIndex);
        final Number mNumber01 = object.realmGet$orderNumber();
        if(mNumber01 != null)
            Table.nativeSetLong(nativePtr, columnInfo.discussionIdIndex, rowIndex, mNumber01.longValue(), false);
        else
            Table.nativeSetNull(nativePtr, columnInfo.discussionIdIndex, rowIndex, false);

        final String mString02 = object.realmGet$previewUrl();
        if(mString02 != null)
            Table.nativeSetString(nativePtr, columnInfo.discussionTitleIndex, rowIndex, mString02, false);
        else
            Table.nativeSetNull(nativePtr, columnInfo.discussionTitleIndex, rowIndex, false);

        final String mString03 = object.realmGet$title();
        if(mString03 != null)
            Table.nativeSetString(nativePtr, columnInfo.eventTypeIndex, rowIndex, mString03, false);
        else
            Table.nativeSetNull(nativePtr, columnInfo.eventTypeIndex, rowIndex, false);

        final String mString04 = object.realmGet$subtitle();
        if(mString04 != null)
            Table.nativeSetString(nativePtr, columnInfo.dataTypeIndex, rowIndex, mString04, false);
        else
            Table.nativeSetNull(nativePtr, columnInfo.dataTypeIndex, rowIndex, false);

        final String mString05 = object.realmGet$description();
        if(mString05 != null)
            Table.nativeSetString(nativePtr, columnInfo.encryptionTypeIndex, rowIndex, mString05, false);
        else
            Table.nativeSetNull(nativePtr, columnInfo.encryptionTypeIndex, rowIndex, false);

        final Number mNumber06 = object.realmGet$pageCount();
        if(mNumber06 != null)
            Table.nativeSetLong(nativePtr, columnInfo.tagIdIndex, rowIndex, mNumber06.longValue(), false);
        else
            Table.nativeSetNull(nativePtr, columnInfo.tagIdIndex, rowIndex, false);

        final String mString07 = object.realmGet$coverPath();
        if(mString07 != null)
            Table.nativeSetString(nativePtr, columnInfo.tagNameIndex, rowIndex, mString07, false);
        else
            Table.nativeSetNull(nativePtr, columnInfo.tagNameIndex, rowIndex, false);

        final String mString08 = object.realmGet$tag();
        if(mString08 != null)
            Table.nativeSetString(nativePtr, columnInfo.fileDataIndex, rowIndex, mString08, false);
        else
            Table.nativeSetNull(nativePtr, columnInfo.fileDataIndex, rowIndex, false);

        final String mString09 = object.realmGet$fileName();
        if(mString09 != null)
            Table.nativeSetString(nativePtr, columnInfo.fileNameIndex, rowIndex, mString09, false);
        else
            Table.nativeSetNull(nativePtr, columnInfo.fileNameIndex, rowIndex, false);

        final String mString10 = object.realmGet$label();
        if(mString10 != null)
            Table.nativeSetString(nativePtr, columnInfo.fileUriIndex, rowIndex, mString10, false);
        else
            Table.nativeSetNull(nativePtr, columnInfo.fileUriIndex, rowIndex, false);

        final String mString11 = object.realmGet$filePath();
        if(mString11 != null)
            Table.nativeSetString(nativePtr, columnInfo.filePathIndex, rowIndex, mString11, false);
        else
            Table.nativeSetNull(nativePtr, columnInfo.filePathIndex, rowIndex, false);

        final Number mNumber12 = object.realmGet$rank();
        if(mNumber12 != null)
            Table.nativeSetLong(nativePtr, columnInfo.startPositionIndex, rowIndex, mNumber12.longValue(), false);
        else
            Table.nativeSetNull(nativePtr, columnInfo.startPositionIndex, rowIndex, false);

        final Number mNumber13 = object.realmGet$version();
        if(mNumber13 != null)
            Table.nativeSetLong(nativePtr, columnInfo.endPositionIndex, rowIndex, mNumber13.longValue(), false);
        else
            Table.nativeSetNull(nativePtr, columnInfo.endPositionIndex, rowIndex, false);

        final String mString14 = object.realmGet$author();
        if(mString14 != null)
            Table.nativeSetString(nativePtr, columnInfo.discussionDataIndex, rowIndex, mString14, false);
        else
            Table.nativeSetNull(nativePtr, columnInfo.discussionDataIndex, rowIndex, false);

        // Returns the key of the created or overwritten row.
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate that shares one table pointer and column info. Cached objects
     * are skipped, so one object listed twice is written once, while two different objects with
     * the same id both write to one row and the later one's values remain.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objectList, Map<RealmModel, Long> cache) {
        final Table table = realm.getTable(OfflineMapEntry.class);
        final long nativePtr = table.getNativePtr();
        final DiscussionNewChatDataColumnInfo columnInfo = (DiscussionNewChatDataColumnInfo) realm.getSchema().getColumnInfo(OfflineMapEntry.class);
        final long pkColumnKey = columnInfo.idIndex;
        while (objectList.hasNext()) {
            final OfflineMapEntry object = (OfflineMapEntry) objectList.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                final String primaryKeyValue = object.realmGet$id();
                long rowIndex;
                // Null and non-null ids are searched separately, as in insertOrUpdate.
                if (primaryKeyValue == null)
                    rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
                else
                    rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
                // No duplicate check here: a matched row is simply reused.
                if (rowIndex == Table.NO_MATCH)
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                // Caching each processed object lets later entries in the iterator that repeat it
                // be skipped.
                cache.put(object, rowIndex);
                final Number mNumber01 = object.realmGet$orderNumber();
                if(mNumber01 != null)
                    Table.nativeSetLong(nativePtr, columnInfo.discussionIdIndex, rowIndex, mNumber01.longValue(), false);
                else
                    Table.nativeSetNull(nativePtr, columnInfo.discussionIdIndex, rowIndex, false);

                final String mString02 = object.realmGet$previewUrl();
                if(mString02 != null)
                    Table.nativeSetString(nativePtr, columnInfo.discussionTitleIndex, rowIndex, mString02, false);
                else
                    Table.nativeSetNull(nativePtr, columnInfo.discussionTitleIndex, rowIndex, false);

                final String mString03 = object.realmGet$title();
                if(mString03 != null)
                    Table.nativeSetString(nativePtr, columnInfo.eventTypeIndex, rowIndex, mString03, false);
                else
                    Table.nativeSetNull(nativePtr, columnInfo.eventTypeIndex, rowIndex, false);

                final String mString04 = object.realmGet$subtitle();
                if(mString04 != null)
                    Table.nativeSetString(nativePtr, columnInfo.dataTypeIndex, rowIndex, mString04, false);
                else
                    Table.nativeSetNull(nativePtr, columnInfo.dataTypeIndex, rowIndex, false);

                final String mString05 = object.realmGet$description();
                if(mString05 != null)
                    Table.nativeSetString(nativePtr, columnInfo.encryptionTypeIndex, rowIndex, mString05, false);
                else
                    Table.nativeSetNull(nativePtr, columnInfo.encryptionTypeIndex, rowIndex, false);

                final Number mNumber06 = object.realmGet$pageCount();
                if(mNumber06 != null)
                    Table.nativeSetLong(nativePtr, columnInfo.tagIdIndex, rowIndex, mNumber06.longValue(), false);
                else
                    Table.nativeSetNull(nativePtr, columnInfo.tagIdIndex, rowIndex, false);

                final String mString07 = object.realmGet$coverPath();
                if(mString07 != null)
                    Table.nativeSetString(nativePtr, columnInfo.tagNameIndex, rowIndex, mString07, false);
                else
                    Table.nativeSetNull(nativePtr, columnInfo.tagNameIndex, rowIndex, false);

                final String mString08 = object.realmGet$tag();
                if(mString08 != null)
                    Table.nativeSetString(nativePtr, columnInfo.fileDataIndex, rowIndex, mString08, false);
                else
                    Table.nativeSetNull(nativePtr, columnInfo.fileDataIndex, rowIndex, false);

                final String mString09 = object.realmGet$fileName();
                if(mString09 != null)
                    Table.nativeSetString(nativePtr, columnInfo.fileNameIndex, rowIndex, mString09, false);
                else
                    Table.nativeSetNull(nativePtr, columnInfo.fileNameIndex, rowIndex, false);

                final String mString10 = object.realmGet$label();
                if(mString10 != null)
                    Table.nativeSetString(nativePtr, columnInfo.fileUriIndex, rowIndex, mString10, false);
                else
                    Table.nativeSetNull(nativePtr, columnInfo.fileUriIndex, rowIndex, false);

                final String mString11 = object.realmGet$filePath();
                if(mString11 != null)
                    Table.nativeSetString(nativePtr, columnInfo.filePathIndex, rowIndex, mString11, false);
                else
                    Table.nativeSetNull(nativePtr, columnInfo.filePathIndex, rowIndex, false);

                final Number mNumber12 = object.realmGet$rank();
                if(mNumber12 != null)
                    Table.nativeSetLong(nativePtr, columnInfo.startPositionIndex, rowIndex, mNumber12.longValue(), false);
                else
                    Table.nativeSetNull(nativePtr, columnInfo.startPositionIndex, rowIndex, false);

                final Number mNumber13 = object.realmGet$version();
                if(mNumber13 != null)
                    Table.nativeSetLong(nativePtr, columnInfo.endPositionIndex, rowIndex, mNumber13.longValue(), false);
                else
                    Table.nativeSetNull(nativePtr, columnInfo.endPositionIndex, rowIndex, false);

                // Last of the 14 non-key columns; the id was written when the row was created or
                // was already there.
                final String mString14 = object.realmGet$author();
                if(mString14 != null)
                    Table.nativeSetString(nativePtr, columnInfo.discussionDataIndex, rowIndex, mString14, false);
                else
                    Table.nativeSetNull(nativePtr, columnInfo.discussionDataIndex, rowIndex, false);

            }
        }
    }

    /**
     * Copies a managed object into a plain OfflineMapEntry tied to no realm. It returns null past
     * maxDepth or for a null source. The cache maps each source to its copy and the shallowest
     * depth it was reached at: a copy made at depth 2 and met again at depth 1 is refilled and its
     * minDepth lowered to 1, while one met at depth 3 is returned as is.
     */
    public static OfflineMapEntry createDetachedCopy(OfflineMapEntry OBJ_SOURCE, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || OBJ_SOURCE == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> CACHE_DATA = cache.get(OBJ_SOURCE);
        OfflineMapEntry OBJ_COPY = null;
        if (CACHE_DATA == null) {
            OBJ_COPY = new OfflineMapEntry();
            cache.put(OBJ_SOURCE, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, OBJ_COPY));
        } else {
            // A copy already made at this depth or a shallower one is complete enough and is
            // returned without copying the fields again.
            if (currentDepth >= CACHE_DATA.minDepth) {
                return (OfflineMapEntry) CACHE_DATA.object;
            } else {
                OBJ_COPY = (OfflineMapEntry) CACHE_DATA.object;

                // The copy is reused but refilled below, now recorded at the shallower depth.
                CACHE_DATA.minDepth = currentDepth;
            }
        }
        // The cast requires OBJ_SOURCE to be this proxy type; an OfflineMapEntry that is not
        // managed would throw ClassCastException here.
        final DiscussionNewChatDataProxy MY_INTERFACE = (DiscussionNewChatDataProxy) OBJ_SOURCE;
        final Realm SOURCE_REALM = (Realm)MY_INTERFACE.realmGet$proxyState().getRealm$realm();
        // Each getter reads the row and the matching plain setter stores into the copy; pairs
        // match by accessor name, so every value lands behind the same accessor it came from.
        OBJ_COPY.realmSet$id(MY_INTERFACE.realmGet$id());
        OBJ_COPY.realmSet$orderNumber(MY_INTERFACE.realmGet$orderNumber());
        OBJ_COPY.realmSet$previewUrl(MY_INTERFACE.realmGet$previewUrl());
        OBJ_COPY.realmSet$title(MY_INTERFACE.realmGet$title());
        OBJ_COPY.realmSet$subtitle(MY_INTERFACE.realmGet$subtitle());
        OBJ_COPY.realmSet$description(MY_INTERFACE.realmGet$description());
        OBJ_COPY.realmSet$pageCount(MY_INTERFACE.realmGet$pageCount());
        OBJ_COPY.realmSet$coverPath(MY_INTERFACE.realmGet$coverPath());
        OBJ_COPY.realmSet$tag(MY_INTERFACE.realmGet$tag());
        OBJ_COPY.realmSet$fileName(MY_INTERFACE.realmGet$fileName());
        OBJ_COPY.realmSet$label(MY_INTERFACE.realmGet$label());
        OBJ_COPY.realmSet$filePath(MY_INTERFACE.realmGet$filePath());
        OBJ_COPY.realmSet$rank(MY_INTERFACE.realmGet$rank());
        OBJ_COPY.realmSet$version(MY_INTERFACE.realmGet$version());
        OBJ_COPY.realmSet$author(MY_INTERFACE.realmGet$author());
        return OBJ_COPY;
    }

    /**
     * Labels each value with its column name, not its accessor name, so {tagId:3} comes from
     * realmGet$pageCount. An object that RealmObject.isValid rejects yields "Invalid object"
     * instead of reaching the getters, which would throw.
     */
    @Override
    @SuppressWarnings("all")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder OBJ_STRING = new StringBuilder("DiscussionNewChatData = proxy[");
        OBJ_STRING.append("{id:");
        OBJ_STRING.append(realmGet$id() != null ? realmGet$id() : "null");
        OBJ_STRING.append("}");
        OBJ_STRING.append(",");
        OBJ_STRING.append("{discussionId:");
        OBJ_STRING.append(realmGet$orderNumber() != null ? realmGet$orderNumber() : "null");
        OBJ_STRING.append("}");
        OBJ_STRING.append(",");
        OBJ_STRING.append("{discussionTitle:");
        OBJ_STRING.append(realmGet$previewUrl() != null ? realmGet$previewUrl() : "null");
        OBJ_STRING.append("}");
        OBJ_STRING.append(",");
        OBJ_STRING.append("{eventType:");
        OBJ_STRING.append(realmGet$title() != null ? realmGet$title() : "null");
        OBJ_STRING.append("}");
        OBJ_STRING.append(",");
        OBJ_STRING.append("{dataType:");
        OBJ_STRING.append(realmGet$subtitle() != null ? realmGet$subtitle() : "null");
        OBJ_STRING.append("}");
        OBJ_STRING.append(",");
        OBJ_STRING.append("{encryptionType:");
        OBJ_STRING.append(realmGet$description() != null ? realmGet$description() : "null");
        OBJ_STRING.append("}");
        OBJ_STRING.append(",");
        OBJ_STRING.append("{tagId:");
        OBJ_STRING.append(realmGet$pageCount() != null ? realmGet$pageCount() : "null");
        OBJ_STRING.append("}");
        OBJ_STRING.append(",");
        OBJ_STRING.append("{tagName:");
        OBJ_STRING.append(realmGet$coverPath() != null ? realmGet$coverPath() : "null");
        OBJ_STRING.append("}");
        OBJ_STRING.append(",");
        OBJ_STRING.append("{fileData:");
        OBJ_STRING.append(realmGet$tag() != null ? realmGet$tag() : "null");
        OBJ_STRING.append("}");
        OBJ_STRING.append(",");
        OBJ_STRING.append("{fileName:");
        OBJ_STRING.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        OBJ_STRING.append("}");
        OBJ_STRING.append(",");
        OBJ_STRING.append("{fileUri:");
        OBJ_STRING.append(realmGet$label() != null ? realmGet$label() : "null");
        OBJ_STRING.append("}");
        OBJ_STRING.append(",");
        OBJ_STRING.append("{filePath:");
        OBJ_STRING.append(realmGet$filePath() != null ? realmGet$filePath() : "null");
        OBJ_STRING.append("}");
        OBJ_STRING.append(",");
        OBJ_STRING.append("{startPosition:");
        OBJ_STRING.append(realmGet$rank() != null ? realmGet$rank() : "null");
        OBJ_STRING.append("}");
        OBJ_STRING.append(",");
        OBJ_STRING.append("{endPosition:");
        OBJ_STRING.append(realmGet$version() != null ? realmGet$version() : "null");
        OBJ_STRING.append("}");
        OBJ_STRING.append(",");
        OBJ_STRING.append("{discussionData:");
        OBJ_STRING.append(realmGet$author() != null ? realmGet$author() : "null");
        OBJ_STRING.append("}");
        return OBJ_STRING.append("]").toString();
    }
    /**
     * Returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same realm file, at the same frozen state and version; field values are never compared.
     * Example: two proxies for object key 5 in one live realm are equal, but a frozen proxy of the
     * same row is not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        final DiscussionNewChatDataProxy OBJ_MY_MODEL = (DiscussionNewChatDataProxy) obj;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = OBJ_MY_MODEL.proxyState.getRealm$realm();
        final String path = realm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions keeps proxies from different snapshots of the same row apart.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        final String tableName = proxyState.getRow$realm().getTable().getName();
        final String otherTableName = OBJ_MY_MODEL.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared as primitives, so two different proxy instances for one row
        // match.
        return proxyState.getRow$realm().getObjectKey() == OBJ_MY_MODEL.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Mixes path, table name and object key with the 17 and 31 scheme; the key's high 32 bits are
     * folded into the low ones, so key 5 adds 5 and key 4294967296 adds 1. Frozen state and
     * version are left out, so proxies that differ only in those share a hash, which equals
     * allows.
     */
    @Override
    public int hashCode() {
        final String realmName = proxyState.getRealm$realm().getPath();
        final String tableName = proxyState.getRow$realm().getTable().getName();
        final long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
