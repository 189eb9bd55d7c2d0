/*
 * Maps the Discussion model onto one row of a Realm table. Each realmGet$/realmSet$ pair reads or
 * writes one column through the row held in proxyState, using column keys resolved once into
 * DiscussionColumnInfo. Several accessor names differ from the columns they touch:
 * realmGet$summary reads discussionTag, realmGet$pinned reads muteNotification and
 * realmGet$archived reads isFirsCreate, and the schema and JSON use the column names. The static
 * methods move whole objects in and out: createOrUpdateUsingJsonObject builds from JSON,
 * copyOrUpdate, copy and update go through OsObjectBuilder, insert and insertOrUpdate write with
 * native table calls, and createDetachedCopy produces unmanaged copies. Every proxy is built by
 * filling the thread-local BaseRealm.objectContext, calling the constructor and clearing the
 * context, and identity caches passed between calls map each source object to a single
 * destination.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model4.DiscussData;
import app.model4.Discussion;
import app.model4.Discussion2;
import util.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so a managed row can be handed out wherever a Discussion is expected,
 * and overrides the accessors for its 20 columns so they read and write the database instead of
 * Java fields.
 */
public class DiscussionRealmProxy extends Discussion
    implements io.realm.internal.RealmObjectProxy, DiscussionRealmInterface { 

    /**
     * Holds one column key for each of the 20 persisted properties, looked up by name in the open
     * Realm's schema. Every accessor and static writer indexes the row through these fields, so
     * they must describe the same schema as the file being used.
     */
    static final class DiscussionColumnInfo extends io.realm.internal.ColumnInfo {
        long discussionIdIndex;
        long discussionTitleIndex;
        long discussionSubtitleIndex;
        long discussionDescriptionIndex;
        long discussionIconUrlIndex;
        long discussionStatusIndex;
        long discussEpochCreatedTimeIndex;
        long discussDateTimeCreatedIndex;
        long discussEpochLastUpdatedTimeIndex;
        long discussLastUpdatedTimeIndex;
        long discussionDetailIndex;
        long discussionMessageCountIndex;
        long discussionTagIndex;
        long discussionListIndex;
        long isReadIndex;
        long isDeletedIndex;
        long muteNotificationIndex;
        long isFirsCreateIndex;
        long discussionImagePathIndex;
        long isNeedFetchImageIndex;

        /**
         * super(20) sizes the base for 20 columns. Each addColumnDetails call registers the
         * Java-side name and the column name, which are identical here, and returns the key found
         * in the "Discussion" object schema.
         */
        DiscussionColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Discussion");
            this.discussionIdIndex = addColumnDetails("discussionId", "discussionId", objectSchemaInfo);
            this.discussionTitleIndex = addColumnDetails("discussionTitle", "discussionTitle", objectSchemaInfo);
            this.discussionSubtitleIndex = addColumnDetails("discussionSubtitle", "discussionSubtitle", objectSchemaInfo);
            this.discussionDescriptionIndex = addColumnDetails("discussionDescription", "discussionDescription", objectSchemaInfo);
            this.discussionIconUrlIndex = addColumnDetails("discussionIconUrl", "discussionIconUrl", objectSchemaInfo);
            this.discussionStatusIndex = addColumnDetails("discussionStatus", "discussionStatus", objectSchemaInfo);
            this.discussEpochCreatedTimeIndex = addColumnDetails("discussEpochCreatedTime", "discussEpochCreatedTime", objectSchemaInfo);
            this.discussDateTimeCreatedIndex = addColumnDetails("discussDateTimeCreated", "discussDateTimeCreated", objectSchemaInfo);
            this.discussEpochLastUpdatedTimeIndex = addColumnDetails("discussEpochLastUpdatedTime", "discussEpochLastUpdatedTime", objectSchemaInfo);
            this.discussLastUpdatedTimeIndex = addColumnDetails("discussLastUpdatedTime", "discussLastUpdatedTime", objectSchemaInfo);
            this.discussionDetailIndex = addColumnDetails("discussionDetail", "discussionDetail", objectSchemaInfo);
            this.discussionMessageCountIndex = addColumnDetails("discussionMessageCount", "discussionMessageCount", objectSchemaInfo);
            this.discussionTagIndex = addColumnDetails("discussionTag", "discussionTag", objectSchemaInfo);
            this.discussionListIndex = addColumnDetails("discussionList", "discussionList", objectSchemaInfo);
            this.isReadIndex = addColumnDetails("isRead", "isRead", objectSchemaInfo);
            this.isDeletedIndex = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.muteNotificationIndex = addColumnDetails("muteNotification", "muteNotification", objectSchemaInfo);
            this.isFirsCreateIndex = addColumnDetails("isFirsCreate", "isFirsCreate", objectSchemaInfo);
            this.discussionImagePathIndex = addColumnDetails("discussionImagePath", "discussionImagePath", objectSchemaInfo);
            this.isNeedFetchImageIndex = addColumnDetails("isNeedFetchImage", "isNeedFetchImage", objectSchemaInfo);
        }

        /**
         * Copies every column key from one info object to another of this same type; both casts
         * fail for any other ColumnInfo subclass. A column added to the class must also be added
         * here, or the destination keeps a stale key for it.
         */
        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final DiscussionColumnInfo src = (DiscussionColumnInfo) rawSrc;
            final DiscussionColumnInfo dst = (DiscussionColumnInfo) rawDst;
            dst.discussionIdIndex = src.discussionIdIndex;
            dst.discussionTitleIndex = src.discussionTitleIndex;
            dst.discussionSubtitleIndex = src.discussionSubtitleIndex;
            dst.discussionDescriptionIndex = src.discussionDescriptionIndex;
            dst.discussionIconUrlIndex = src.discussionIconUrlIndex;
            dst.discussionStatusIndex = src.discussionStatusIndex;
            dst.discussEpochCreatedTimeIndex = src.discussEpochCreatedTimeIndex;
            dst.discussDateTimeCreatedIndex = src.discussDateTimeCreatedIndex;
            dst.discussEpochLastUpdatedTimeIndex = src.discussEpochLastUpdatedTimeIndex;
            dst.discussLastUpdatedTimeIndex = src.discussLastUpdatedTimeIndex;
            dst.discussionDetailIndex = src.discussionDetailIndex;
            dst.discussionMessageCountIndex = src.discussionMessageCountIndex;
            dst.discussionTagIndex = src.discussionTagIndex;
            dst.discussionListIndex = src.discussionListIndex;
            dst.isReadIndex = src.isReadIndex;
            dst.isDeletedIndex = src.isDeletedIndex;
            dst.muteNotificationIndex = src.muteNotificationIndex;
            dst.isFirsCreateIndex = src.isFirsCreateIndex;
            dst.discussionImagePathIndex = src.discussionImagePathIndex;
            dst.isNeedFetchImageIndex = src.isNeedFetchImageIndex;
        }
    }

    /**
     * Column keys for the Realm this proxy belongs to, taken from the object context in
     * realm$injectObjectContext and shared by all accessors.
     */
    private DiscussionColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the construction flag, the default-value flag and the excluded
     * field names. It stays null until realm$injectObjectContext runs, and every accessor
     * dereferences it.
     */
    private ProxyState<Discussion> proxyState;
    /**
     * Built lazily by realmGet$messages over the row's list column and then returned by every
     * later call on this proxy.
     */
    private RealmList<DiscussData> discussionListCache;
    /**
     * Built once when the class is loaded. getExpectedObjectSchemaInfo returns this same instance
     * each time, so it is not rebuilt per call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    /**
     * Package-private, so instances come from newProxyInstance or the static helpers after
     * BaseRealm.objectContext has been filled. proxyState must already be non-null when this body
     * runs, so realm$injectObjectContext has to run before it. Marking construction finished moves
     * every setter from its construction branch to its normal write branch.
     */
    DiscussionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes the call idempotent, so a second call cannot rebind a proxy that
        // already has its row and column info.
        if (this.proxyState != null) {
            return;
        }

        // The context holds whatever the most recent objectContext.set stored on this thread.
        // Callers set it just before construction and clear it afterwards, so a stale context
        // would bind this proxy to the wrong row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DiscussionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Discussion>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Whether construction-time setters may write, and which link fields they must skip, are
        // both fixed here from the context for the rest of construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // checkIfValid runs first in each getter, so a Realm that is no longer usable fails here
        // before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.discussionIdIndex);
    }

    @Override
    public void realmSet$id(int discussionId) {
        if (!proxyState.isUnderConstruction()) {
            // Validation runs before the throw, so an unusable Realm is reported in place of the
            // primary-key error.
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'discussionId' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discussionTitleIndex);
    }

    @Override
    public void realmSet$title(String discussionTitle) {
        if (proxyState.isUnderConstruction()) {
            // Returning here leaves the column as the row was created, so values assigned while
            // the proxy is still being built are dropped when the context does not accept default
            // values.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (discussionTitle == null) {
                row.getTable().setNull(columnInfo.discussionTitleIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.discussionTitleIndex, row.getObjectKey(), discussionTitle, true);
            }
        } else {
            // The normal path validates first, so writing through a proxy whose Realm is unusable
            // fails before the row changes.
            proxyState.getRealm$realm().checkIfValid();
            if (discussionTitle == null) {
                proxyState.getRow$realm().setNull(columnInfo.discussionTitleIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.discussionTitleIndex, discussionTitle);
            }
        }
    }

    @Override
    public String realmGet$subtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discussionSubtitleIndex);
    }

    @Override
    public void realmSet$subtitle(String discussionSubtitle) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (discussionSubtitle == null) {
                row.getTable().setNull(columnInfo.discussionSubtitleIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.discussionSubtitleIndex, row.getObjectKey(), discussionSubtitle, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (discussionSubtitle == null) {
                proxyState.getRow$realm().setNull(columnInfo.discussionSubtitleIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.discussionSubtitleIndex, discussionSubtitle);
            }
        }
    }

    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discussionDescriptionIndex);
    }

    @Override
    public void realmSet$description(String discussionDescription) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (discussionDescription == null) {
                row.getTable().setNull(columnInfo.discussionDescriptionIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.discussionDescriptionIndex, row.getObjectKey(), discussionDescription, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (discussionDescription == null) {
                proxyState.getRow$realm().setNull(columnInfo.discussionDescriptionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.discussionDescriptionIndex, discussionDescription);
            }
        }
    }

    @Override
    public String realmGet$iconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discussionIconUrlIndex);
    }

    @Override
    public void realmSet$iconUrl(String discussionIconUrl) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (discussionIconUrl == null) {
                row.getTable().setNull(columnInfo.discussionIconUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.discussionIconUrlIndex, row.getObjectKey(), discussionIconUrl, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (discussionIconUrl == null) {
                proxyState.getRow$realm().setNull(columnInfo.discussionIconUrlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.discussionIconUrlIndex, discussionIconUrl);
            }
        }
    }

    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discussionStatusIndex);
    }

    @Override
    public void realmSet$status(String discussionStatus) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (discussionStatus == null) {
                row.getTable().setNull(columnInfo.discussionStatusIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.discussionStatusIndex, row.getObjectKey(), discussionStatus, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (discussionStatus == null) {
                proxyState.getRow$realm().setNull(columnInfo.discussionStatusIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.discussionStatusIndex, discussionStatus);
            }
        }
    }

    @Override
    public long realmGet$created() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.discussEpochCreatedTimeIndex);
    }

    @Override
    public void realmSet$created(long discussEpochCreatedTime) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.discussEpochCreatedTimeIndex, row.getObjectKey(), discussEpochCreatedTime, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.discussEpochCreatedTimeIndex, discussEpochCreatedTime);
        }
    }

    @Override
    public Date realmGet$accessDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes before getDate, so an empty column is returned as null and getDate
        // is never called on it.
        if (proxyState.getRow$realm().isNull(columnInfo.discussDateTimeCreatedIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.discussDateTimeCreatedIndex);
    }

    @Override
    public void realmSet$accessDate(Date discussDateTimeCreated) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (discussDateTimeCreated == null) {
                row.getTable().setNull(columnInfo.discussDateTimeCreatedIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.discussDateTimeCreatedIndex, row.getObjectKey(), discussDateTimeCreated, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (discussDateTimeCreated == null) {
                proxyState.getRow$realm().setNull(columnInfo.discussDateTimeCreatedIndex);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.discussDateTimeCreatedIndex, discussDateTimeCreated);
            }
        }
    }

    @Override
    public long realmGet$lastTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.discussEpochLastUpdatedTimeIndex);
    }

    @Override
    public void realmSet$lastTime(long discussEpochLastUpdatedTime) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.discussEpochLastUpdatedTimeIndex, row.getObjectKey(), discussEpochLastUpdatedTime, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.discussEpochLastUpdatedTimeIndex, discussEpochLastUpdatedTime);
        }
    }

    @Override
    public Date realmGet$publishDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.discussLastUpdatedTimeIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.discussLastUpdatedTimeIndex);
    }

    @Override
    public void realmSet$publishDate(Date discussLastUpdatedTime) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (discussLastUpdatedTime == null) {
                row.getTable().setNull(columnInfo.discussLastUpdatedTimeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.discussLastUpdatedTimeIndex, row.getObjectKey(), discussLastUpdatedTime, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (discussLastUpdatedTime == null) {
                proxyState.getRow$realm().setNull(columnInfo.discussLastUpdatedTimeIndex);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.discussLastUpdatedTimeIndex, discussLastUpdatedTime);
            }
        }
    }

    @Override
    public Discussion2 realmGet$owner() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset link returns null before getLink is read.
        if (proxyState.getRow$realm().isNullLink(columnInfo.discussionDetailIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Discussion2.class, proxyState.getRow$realm().getLink(columnInfo.discussionDetailIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$owner(Discussion2 discussionDetail) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // When JSON import finds a discussionDetail key, it lists that name as excluded.
            // Construction then leaves the link alone, and createOrUpdateUsingJsonObject sets it
            // afterwards.
            if (proxyState.getExcludeFields$realm().contains("discussionDetail")) {
                return;
            }
            if (discussionDetail != null) {
                boolean isManaged = RealmObject.isManaged(discussionDetail);
                if (!isManaged) {
                    // copyToRealm returns the managed copy, which replaces the argument so the
                    // later cast to RealmObjectProxy and the key lookup work on a row.
                    discussionDetail = ((Realm) proxyState.getRealm$realm()).copyToRealm(discussionDetail);
                }
            }

            io.realm.internal.Row row = proxyState.getRow$realm();
            if (discussionDetail == null) {
                // A null value clears the link and returns before checkValidObject, which would
                // otherwise receive null.
                row.nullifyLink(columnInfo.discussionDetailIndex);
                return;
            }
            proxyState.checkValidObject(discussionDetail);

            // The link column stores the target's object key, which is read through the target's
            // own proxyState.
            row.getTable().setLink(columnInfo.discussionDetailIndex, row.getObjectKey(), ((io.realm.internal.RealmObjectProxy)discussionDetail).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (discussionDetail == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.discussionDetailIndex);
                return;
            }
            proxyState.checkValidObject(discussionDetail);
            // The normal path writes the key through the row itself rather than through the table
            // with an explicit object key.
            proxyState.getRow$realm().setLink(columnInfo.discussionDetailIndex, ((io.realm.internal.RealmObjectProxy)discussionDetail).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$messageCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.discussionMessageCountIndex);
    }

    @Override
    public void realmSet$messageCount(int discussionMessageCount) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.discussionMessageCountIndex, row.getObjectKey(), discussionMessageCount, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.discussionMessageCountIndex, discussionMessageCount);
        }
    }

    @Override
    public String realmGet$summary() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discussionTagIndex);
    }

    @Override
    public void realmSet$summary(String discussionTag) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (discussionTag == null) {
                row.getTable().setNull(columnInfo.discussionTagIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.discussionTagIndex, row.getObjectKey(), discussionTag, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (discussionTag == null) {
                proxyState.getRow$realm().setNull(columnInfo.discussionTagIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.discussionTagIndex, discussionTag);
            }
        }
    }

    @Override
    public RealmList<DiscussData> realmGet$messages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (discussionListCache != null) {
            return discussionListCache;
        } else {
            // The wrapper is built once over the row's OsList and then cached. Every caller
            // therefore gets the same RealmList instance, and changes made through it go to the
            // row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.discussionListIndex);
            discussionListCache = new RealmList<DiscussData>(DiscussData.class, osList, proxyState.getRealm$realm());
            return discussionListCache;
        }
    }

    @Override
    public void realmSet$messages(RealmList<DiscussData> discussionList) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("discussionList")) {
                return;
            }
            // A managed list is used as it is. Only an unmanaged list is rebuilt, keeping null and
            // already-managed elements and copying the rest.
            if (discussionList != null && !discussionList.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<DiscussData> original = discussionList;
                discussionList = new RealmList<DiscussData>();
                for (DiscussData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        discussionList.add(item);
                    } else {
                        discussionList.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths reach this point: when construction is not cut short above, it falls through
        // after the copy step, so the list is written to the row in either case.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.discussionListIndex);
        // With equal sizes, positions are overwritten in place; otherwise the list is emptied and
        // refilled. For example, a row list of 3 and a new list of 3 gives setRow at 0, 1 and 2, a
        // new list of 2 gives removeAll and two addRow calls, and null gives an emptied list.
        if (discussionList != null && discussionList.size() == osList.size()) {
            // Same length: replace the elements in place
            int objects = discussionList.size();
            for (int i = 0; i < objects; i++) {
                DiscussData linkedObject = discussionList.get(i);
                // Each element is passed to checkValidObject before its object key is taken from
                // its proxyState; the key is what the list stores.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((io.realm.internal.RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null argument ends here with the list already emptied, so null and an empty list
            // leave the same row state.
            if (discussionList == null) {
                return;
            }
            int objects = discussionList.size();
            for (int i = 0; i < objects; i++) {
                DiscussData linkedObject = discussionList.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((io.realm.internal.RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public boolean realmGet$read() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isReadIndex);
    }

    @Override
    public void realmSet$read(boolean isRead) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isReadIndex, row.getObjectKey(), isRead, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isReadIndex, isRead);
        }
    }

    @Override
    public boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isDeletedIndex);
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDeletedIndex, row.getObjectKey(), isDeleted, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isDeletedIndex, isDeleted);
        }
    }

    @Override
    public boolean realmGet$pinned() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.muteNotificationIndex);
    }

    @Override
    public void realmSet$pinned(boolean muteNotification) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.muteNotificationIndex, row.getObjectKey(), muteNotification, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.muteNotificationIndex, muteNotification);
        }
    }

    @Override
    public boolean realmGet$archived() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isFirsCreateIndex);
    }

    @Override
    public void realmSet$archived(boolean isFirsCreate) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFirsCreateIndex, row.getObjectKey(), isFirsCreate, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isFirsCreateIndex, isFirsCreate);
        }
    }

    @Override
    public String realmGet$profilePicture() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discussionImagePathIndex);
    }

    @Override
    public void realmSet$profilePicture(String discussionImagePath) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (discussionImagePath == null) {
                row.getTable().setNull(columnInfo.discussionImagePathIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.discussionImagePathIndex, row.getObjectKey(), discussionImagePath, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (discussionImagePath == null) {
                proxyState.getRow$realm().setNull(columnInfo.discussionImagePathIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.discussionImagePathIndex, discussionImagePath);
            }
        }
    }

    @Override
    public boolean realmGet$flagged() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isNeedFetchImageIndex);
    }

    @Override
    public void realmSet$flagged(boolean isNeedFetchImage) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isNeedFetchImageIndex, row.getObjectKey(), isNeedFetchImage, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isNeedFetchImageIndex, isNeedFetchImage);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        // Describes the table this proxy expects: a class named Discussion with 20 persisted
        // properties and no computed ones. The three flags on addPersistedProperty are primary
        // key, indexed and required. discussionId is the only primary key, every string and date
        // column is nullable, and every integer and boolean column is required, which is why the
        // JSON importer throws on null for those columns.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Discussion", false, 20, 0);
        builder.addPersistedProperty("", "discussionId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "discussionTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "discussionSubtitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "discussionDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "discussionIconUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "discussionStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "discussEpochCreatedTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "discussDateTimeCreated", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "discussEpochLastUpdatedTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "discussLastUpdatedTime", RealmFieldType.DATE, false, false, false);
        // discussionDetail links to a single object of class DiscussionProperties, and
        // discussionList below links to a list of DiscussionContent objects.
        builder.addPersistedLinkProperty("", "discussionDetail", RealmFieldType.OBJECT, "DiscussionProperties");
        builder.addPersistedProperty("", "discussionMessageCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "discussionTag", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "discussionList", RealmFieldType.LIST, "DiscussionContent");
        builder.addPersistedProperty("", "isRead", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "muteNotification", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isFirsCreate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "discussionImagePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isNeedFetchImage", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Takes its keys from the supplied schema rather than from expectedObjectSchemaInfo, so a new
     * instance is resolved against each schema passed in.
     */
    public static DiscussionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DiscussionColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static Discussion createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link keys present in the JSON are excluded from construction, so the setter calls
        // further down are the only writers of those link columns.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("discussionDetail")) {
            excludeFields.add("discussionDetail");
        }
        if (json.has("discussionList")) {
            excludeFields.add("discussionList");
        }
        DiscussionRealmProxy obj = null;
        // With update set, an existing row with the same discussionId is reused. json.isNull also
        // returns true when the key is missing, so a missing id simply skips the lookup.
        if (update) {
            Table table = realm.getTable(Discussion.class);
            long pkColumnIndex = ((DiscussionColumnInfo) realm.getSchema().getColumnInfo(Discussion.class)).discussionIdIndex;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("discussionId")) {
                // The lookup reads the id with getLong, while the creation path below reads it
                // with getInt.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("discussionId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only for the constructor call, and finally clears it even
                // if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Discussion.class), false, Collections.<String> emptyList());
                    obj = new DiscussionRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A JSON object without the key is
        // rejected before any row is created.
        if (obj == null) {
            if (!json.has("discussionId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'discussionId'.");
            }
            if (json.isNull("discussionId")) {
                // A JSON null id is passed to createObjectInternal as a null primary key.
                obj = (DiscussionRealmProxy) realm.createObjectInternal(Discussion.class, null, true, excludeFields);
            } else {
                obj = (DiscussionRealmProxy) realm.createObjectInternal(Discussion.class, json.getInt("discussionId"), true, excludeFields);
            }
        }

        if (json.has("discussionTitle")) {
            if (json.isNull("discussionTitle")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title((String) json.getString("discussionTitle"));
            }
        }
        if (json.has("discussionSubtitle")) {
            if (json.isNull("discussionSubtitle")) {
                obj.realmSet$subtitle(null);
            } else {
                obj.realmSet$subtitle((String) json.getString("discussionSubtitle"));
            }
        }
        if (json.has("discussionDescription")) {
            if (json.isNull("discussionDescription")) {
                obj.realmSet$description(null);
            } else {
                obj.realmSet$description((String) json.getString("discussionDescription"));
            }
        }
        if (json.has("discussionIconUrl")) {
            if (json.isNull("discussionIconUrl")) {
                obj.realmSet$iconUrl(null);
            } else {
                obj.realmSet$iconUrl((String) json.getString("discussionIconUrl"));
            }
        }
        if (json.has("discussionStatus")) {
            if (json.isNull("discussionStatus")) {
                obj.realmSet$status(null);
            } else {
                obj.realmSet$status((String) json.getString("discussionStatus"));
            }
        }
        // Required columns follow this shape: a present null throws, while a present value is cast
        // and written through the managed setter.
        if (json.has("discussEpochCreatedTime")) {
            if (json.isNull("discussEpochCreatedTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discussEpochCreatedTime' to null.");
            } else {
                obj.realmSet$created((long) json.getLong("discussEpochCreatedTime"));
            }
        }
        if (json.has("discussDateTimeCreated")) {
            if (json.isNull("discussDateTimeCreated")) {
                obj.realmSet$accessDate(null);
            } else {
                // Accepts two date forms. A string is handed to DateConverter.parse, and any other
                // value is read with getLong as milliseconds since the epoch, so 1500 becomes a
                // Date 1.5 seconds after it.
                Object timestamp = json.get("discussDateTimeCreated");
                if (timestamp instanceof String) {
                    obj.realmSet$accessDate(DateConverter.parse((String) timestamp));
                } else {
                    obj.realmSet$accessDate(new Date(json.getLong("discussDateTimeCreated")));
                }
            }
        }
        if (json.has("discussEpochLastUpdatedTime")) {
            if (json.isNull("discussEpochLastUpdatedTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discussEpochLastUpdatedTime' to null.");
            } else {
                obj.realmSet$lastTime((long) json.getLong("discussEpochLastUpdatedTime"));
            }
        }
        if (json.has("discussLastUpdatedTime")) {
            if (json.isNull("discussLastUpdatedTime")) {
                obj.realmSet$publishDate(null);
            } else {
                // Uses the same two-form date handling as discussDateTimeCreated, here for the
                // discussLastUpdatedTime column.
                Object timestamp = json.get("discussLastUpdatedTime");
                if (timestamp instanceof String) {
                    obj.realmSet$publishDate(DateConverter.parse((String) timestamp));
                } else {
                    obj.realmSet$publishDate(new Date(json.getLong("discussLastUpdatedTime")));
                }
            }
        }
        if (json.has("discussionDetail")) {
            if (json.isNull("discussionDetail")) {
                obj.realmSet$owner(null);
            } else {
                // Imports the nested object through DiscussionPropertiesRealmProxy with the same
                // update flag, then links the result.
                Discussion2 discussionDetailObj = DiscussionPropertiesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("discussionDetail"), update);
                obj.realmSet$owner(discussionDetailObj);
            }
        }
        if (json.has("discussionMessageCount")) {
            if (json.isNull("discussionMessageCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discussionMessageCount' to null.");
            } else {
                obj.realmSet$messageCount((int) json.getInt("discussionMessageCount"));
            }
        }
        if (json.has("discussionTag")) {
            if (json.isNull("discussionTag")) {
                obj.realmSet$summary(null);
            } else {
                obj.realmSet$summary((String) json.getString("discussionTag"));
            }
        }
        if (json.has("discussionList")) {
            if (json.isNull("discussionList")) {
                obj.realmSet$messages(null);
            } else {
                // Clears the existing list first, so the JSON array replaces the list rather than
                // extending it, and an empty array leaves it empty.
                obj.realmGet$messages().clear();
                JSONArray array = json.getJSONArray("discussionList");
                for (int i = 0; i < array.length(); i++) {
                    // Passes each element object to DiscussDataRealmProxy.V8 with the Realm and
                    // the update flag, and appends the results in array order.
                    DiscussData item = DiscussDataRealmProxy.V8(realm, array.getJSONObject(i), update);
                    obj.realmGet$messages().add(item);
                }
            }
        }
        if (json.has("isRead")) {
            if (json.isNull("isRead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
            } else {
                obj.realmSet$read((boolean) json.getBoolean("isRead"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                obj.realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        if (json.has("muteNotification")) {
            if (json.isNull("muteNotification")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'muteNotification' to null.");
            } else {
                obj.realmSet$pinned((boolean) json.getBoolean("muteNotification"));
            }
        }
        if (json.has("isFirsCreate")) {
            if (json.isNull("isFirsCreate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFirsCreate' to null.");
            } else {
                obj.realmSet$archived((boolean) json.getBoolean("isFirsCreate"));
            }
        }
        if (json.has("discussionImagePath")) {
            if (json.isNull("discussionImagePath")) {
                obj.realmSet$profilePicture(null);
            } else {
                obj.realmSet$profilePicture((String) json.getString("discussionImagePath"));
            }
        }
        if (json.has("isNeedFetchImage")) {
            if (json.isNull("isNeedFetchImage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNeedFetchImage' to null.");
            } else {
                obj.realmSet$flagged((boolean) json.getBoolean("isNeedFetchImage"));
            }
        }
        // The returned proxy is managed, and every write above went to its row.
        return obj;
    }

    /**
     * Binds a new proxy to row using the schema's column info for Discussion. The context is
     * cleared right after construction, so a later construction on this thread cannot pick up this
     * row.
     */
    static DiscussionRealmProxy newProxyInstance(BaseRealm realm, io.realm.internal.Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Discussion.class), false, Collections.<String>emptyList());
        DiscussionRealmProxy obj = new DiscussionRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying a Discussion graph into realm. An object already managed by a Realm
     * at the same path is returned as is, and one already copied in this pass is returned from the
     * cache. Otherwise, with update set and a row with the same id present, that row is updated;
     * in every other case copy creates a new one.
     */
    public static Discussion copyOrUpdate(Realm realm, DiscussionColumnInfo columnInfo, Discussion object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged objects.
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object) && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread ids are compared before paths, so a managed object from another thread is
            // rejected even when its path matches.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Discussion) cachedRealmObject;
        }

        DiscussionRealmProxy realmObject = null;
        // canUpdate drops to false when no row has this id, so update=true with a new id still
        // creates the object through copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Discussion.class);
            long rowIndex = table.findFirstLong(columnInfo.discussionIdIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new DiscussionRealmProxy();
                    // Caches the proxy before update runs, so links that lead back to this source
                    // object resolve to this row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject in two phases. Every plain column goes into one
     * OsObjectBuilder and the row is created in a single call, then links are set through the new
     * proxy's setters.
     */
    public static Discussion copy(Realm realm, DiscussionColumnInfo columnInfo, Discussion newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Discussion) cachedRealmObject;
        }

        Table table = realm.getTable(Discussion.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.discussionIdIndex, newObject.realmGet$id());
        builder.addString(columnInfo.discussionTitleIndex, newObject.realmGet$title());
        builder.addString(columnInfo.discussionSubtitleIndex, newObject.realmGet$subtitle());
        builder.addString(columnInfo.discussionDescriptionIndex, newObject.realmGet$description());
        builder.addString(columnInfo.discussionIconUrlIndex, newObject.realmGet$iconUrl());
        builder.addString(columnInfo.discussionStatusIndex, newObject.realmGet$status());
        builder.addInteger(columnInfo.discussEpochCreatedTimeIndex, newObject.realmGet$created());
        builder.addDate(columnInfo.discussDateTimeCreatedIndex, newObject.realmGet$accessDate());
        builder.addInteger(columnInfo.discussEpochLastUpdatedTimeIndex, newObject.realmGet$lastTime());
        builder.addDate(columnInfo.discussLastUpdatedTimeIndex, newObject.realmGet$publishDate());
        builder.addInteger(columnInfo.discussionMessageCountIndex, newObject.realmGet$messageCount());
        builder.addString(columnInfo.discussionTagIndex, newObject.realmGet$summary());
        builder.addBoolean(columnInfo.isReadIndex, newObject.realmGet$read());
        builder.addBoolean(columnInfo.isDeletedIndex, newObject.realmGet$isDeleted());
        builder.addBoolean(columnInfo.muteNotificationIndex, newObject.realmGet$pinned());
        builder.addBoolean(columnInfo.isFirsCreateIndex, newObject.realmGet$archived());
        builder.addString(columnInfo.discussionImagePathIndex, newObject.realmGet$profilePicture());
        builder.addBoolean(columnInfo.isNeedFetchImageIndex, newObject.realmGet$flagged());

        // Create the underlying object and cache it before setting any object/objectlist references
        DiscussionRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Without this entry, a cycle through owner or messages would reach newObject again and
        // create a second row.
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Discussion2 ownerObj = newObject.realmGet$owner();
        if (ownerObj == null) {
            managedCopy.realmSet$owner(null);
        } else {
            // An owner already copied in this pass is reused, so owners shared by several
            // discussions map to one row.
            Discussion2 cacheownerRealmObject = (Discussion2) cache.get(ownerObj);
            if (cacheownerRealmObject != null) {
                managedCopy.realmSet$owner(cacheownerRealmObject);
            } else {
                // An uncached owner is passed to DiscussionPropertiesRealmProxy.copyOrUpdate with
                // the same update flag, cache and import flags.
                managedCopy.realmSet$owner(DiscussionPropertiesRealmProxy.copyOrUpdate(realm, (DiscussionPropertiesRealmProxy.DiscussionPropertiesColumnInfo) realm.getSchema().getColumnInfo(Discussion2.class), ownerObj, update, cache, flags));
            }
        }

        RealmList<DiscussData> messagesList = newObject.realmGet$messages();
        if (messagesList != null) {
            RealmList<DiscussData> messagesManagedList = managedCopy.realmGet$messages();
            // The managed list is cleared before it is filled, so the copy holds exactly the
            // source elements in source order.
            messagesManagedList.clear();
            for (int i = 0; i < messagesList.size(); i++) {
                DiscussData messagesItem = messagesList.get(i);
                DiscussData cachediscussionList = (DiscussData) cache.get(messagesItem);
                if (cachediscussionList != null) {
                    messagesManagedList.add(cachediscussionList);
                } else {
                    // Uncached elements are passed to DiscussDataRealmProxy.R8 with the
                    // DiscussData column info, the update flag, the cache and the import flags,
                    // and the result is appended.
                    messagesManagedList.add(DiscussDataRealmProxy.R8(realm, (DiscussDataRealmProxy.a_2) realm.getSchema().getColumnInfo(DiscussData.class), messagesItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes object through native table calls and returns its object key without building
     * proxies. An object already managed by a Realm at this path returns its own key. Otherwise a
     * row is created for its id, and an existing row with that id leads to
     * throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, Discussion object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object) && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Discussion.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionColumnInfo columnInfo = (DiscussionColumnInfo) realm.getSchema().getColumnInfo(Discussion.class);
        long pkColumnIndex = columnInfo.discussionIdIndex;
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are followed, so a link path that returns to this object
        // reuses this row.
        cache.put(object, rowIndex);
        String realmGet$discussionTitle = object.realmGet$title();
        // A null string is simply not written on a freshly created row. insertOrUpdate writes
        // explicit nulls instead, because its row may already hold values.
        if (realmGet$discussionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionTitleIndex, rowIndex, realmGet$discussionTitle, false);
        }
        String realmGet$discussionSubtitle = object.realmGet$subtitle();
        if (realmGet$discussionSubtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionSubtitleIndex, rowIndex, realmGet$discussionSubtitle, false);
        }
        String realmGet$discussionDescription = object.realmGet$description();
        if (realmGet$discussionDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionDescriptionIndex, rowIndex, realmGet$discussionDescription, false);
        }
        String realmGet$discussionIconUrl = object.realmGet$iconUrl();
        if (realmGet$discussionIconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionIconUrlIndex, rowIndex, realmGet$discussionIconUrl, false);
        }
        String realmGet$discussionStatus = object.realmGet$status();
        if (realmGet$discussionStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionStatusIndex, rowIndex, realmGet$discussionStatus, false);
        }
        // Required numeric and boolean columns are written unconditionally from the primitive
        // getters.
        Table.nativeSetLong(tableNativePtr, columnInfo.discussEpochCreatedTimeIndex, rowIndex, object.realmGet$created(), false);
        java.util.Date realmGet$accessDate = object.realmGet$accessDate();
        if (realmGet$accessDate != null) {
            // Dates are stored from getTime, the milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.discussDateTimeCreatedIndex, rowIndex, realmGet$accessDate.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.discussEpochLastUpdatedTimeIndex, rowIndex, object.realmGet$lastTime(), false);
        java.util.Date realmGet$publishDate = object.realmGet$publishDate();
        if (realmGet$publishDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.discussLastUpdatedTimeIndex, rowIndex, realmGet$publishDate.getTime(), false);
        }
        Discussion2 realmGet$owner = object.realmGet$owner();
        if (realmGet$owner != null) {
            // An owner already inserted in this call is linked by its cached key; otherwise it is
            // inserted first and the returned key is linked.
            Long cacheitem_owner = cache.get(realmGet$owner);
            if (cacheitem_owner == null) {
                cacheitem_owner = DiscussionPropertiesRealmProxy.insert(realm, realmGet$owner, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.discussionDetailIndex, rowIndex, cacheitem_owner, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.discussionMessageCountIndex, rowIndex, object.realmGet$messageCount(), false);
        String realmGet$summary = object.realmGet$summary();
        if (realmGet$summary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionTagIndex, rowIndex, realmGet$summary, false);
        }
        RealmList<DiscussData> discussionListList = object.realmGet$messages();
        if (discussionListList != null) {
            // The list is only appended to, since the row was just created and has nothing to
            // clear.
            OsList discussionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.discussionListIndex);
            for (DiscussData discussionListItem : discussionListList) {
                Long cacheItemIndexdiscussionList = cache.get(discussionListItem);
                if (cacheItemIndexdiscussionList == null) {
                    // Elements missing from the cache are passed with realm and cache to
                    // DiscussDataRealmProxy.X8, and the key it returns is appended.
                    cacheItemIndexdiscussionList = DiscussDataRealmProxy.X8(realm, discussionListItem, cache);
                }
                discussionListOsList.addRow(cacheItemIndexdiscussionList);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, object.realmGet$read(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, object.realmGet$isDeleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.muteNotificationIndex, rowIndex, object.realmGet$pinned(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFirsCreateIndex, rowIndex, object.realmGet$archived(), false);
        String realmGet$profilePicture = object.realmGet$profilePicture();
        if (realmGet$profilePicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionImagePathIndex, rowIndex, realmGet$profilePicture, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedFetchImageIndex, rowIndex, object.realmGet$flagged(), false);
        return rowIndex;
    }

    /**
     * Performs the same per-object writes as the single insert, sharing one table lookup and one
     * column info for the whole iterator. Instances already in the cache are skipped, so the same
     * instance appearing twice is written once. Two distinct objects with one id still reach the
     * duplicate-key path.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Discussion.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionColumnInfo columnInfo = (DiscussionColumnInfo) realm.getSchema().getColumnInfo(Discussion.class);
        long pkColumnIndex = columnInfo.discussionIdIndex;
        Discussion object = null;
        while (objects.hasNext()) {
            object = (Discussion) objects.next();
            // The cache check also skips objects inserted earlier as links of other objects in
            // this batch.
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object) && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object at this path only records its existing key, so later links
                    // to it in the batch resolve without writing.
                    cache.put(object, ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                Integer primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$discussionTitle = object.realmGet$title();
                if (realmGet$discussionTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discussionTitleIndex, rowIndex, realmGet$discussionTitle, false);
                }
                String realmGet$discussionSubtitle = object.realmGet$subtitle();
                if (realmGet$discussionSubtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discussionSubtitleIndex, rowIndex, realmGet$discussionSubtitle, false);
                }
                String realmGet$discussionDescription = object.realmGet$description();
                if (realmGet$discussionDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discussionDescriptionIndex, rowIndex, realmGet$discussionDescription, false);
                }
                String realmGet$discussionIconUrl = object.realmGet$iconUrl();
                if (realmGet$discussionIconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discussionIconUrlIndex, rowIndex, realmGet$discussionIconUrl, false);
                }
                String realmGet$discussionStatus = object.realmGet$status();
                if (realmGet$discussionStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discussionStatusIndex, rowIndex, realmGet$discussionStatus, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.discussEpochCreatedTimeIndex, rowIndex, object.realmGet$created(), false);
                java.util.Date realmGet$accessDate = object.realmGet$accessDate();
                if (realmGet$accessDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.discussDateTimeCreatedIndex, rowIndex, realmGet$accessDate.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.discussEpochLastUpdatedTimeIndex, rowIndex, object.realmGet$lastTime(), false);
                java.util.Date realmGet$publishDate = object.realmGet$publishDate();
                if (realmGet$publishDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.discussLastUpdatedTimeIndex, rowIndex, realmGet$publishDate.getTime(), false);
                }
                Discussion2 realmGet$owner = object.realmGet$owner();
                if (realmGet$owner != null) {
                    Long cacheitem_owner = cache.get(realmGet$owner);
                    if (cacheitem_owner == null) {
                        cacheitem_owner = DiscussionPropertiesRealmProxy.insert(realm, realmGet$owner, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.discussionDetailIndex, rowIndex, cacheitem_owner, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.discussionMessageCountIndex, rowIndex, object.realmGet$messageCount(), false);
                String realmGet$summary = object.realmGet$summary();
                if (realmGet$summary != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discussionTagIndex, rowIndex, realmGet$summary, false);
                }
                RealmList<DiscussData> discussionListList = object.realmGet$messages();
                if (discussionListList != null) {
                    OsList discussionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.discussionListIndex);
                    for (DiscussData discussionListItem : discussionListList) {
                        Long cacheItemIndexdiscussionList = cache.get(discussionListItem);
                        if (cacheItemIndexdiscussionList == null) {
                            cacheItemIndexdiscussionList = DiscussDataRealmProxy.X8(realm, discussionListItem, cache);
                        }
                        discussionListOsList.addRow(cacheItemIndexdiscussionList);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, object.realmGet$read(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, object.realmGet$isDeleted(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.muteNotificationIndex, rowIndex, object.realmGet$pinned(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFirsCreateIndex, rowIndex, object.realmGet$archived(), false);
                String realmGet$profilePicture = object.realmGet$profilePicture();
                if (realmGet$profilePicture != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discussionImagePathIndex, rowIndex, realmGet$profilePicture, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedFetchImageIndex, rowIndex, object.realmGet$flagged(), false);
            }
        }
    }

    /**
     * Works like insert, except that an existing row with the id is reused instead of rejected.
     * Every column is written, including explicit nulls and a cleared link, so the row ends up
     * matching object even where the old row had values.
     */
    public static long insertOrUpdate(Realm realm, Discussion object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object) && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Discussion.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionColumnInfo columnInfo = (DiscussionColumnInfo) realm.getSchema().getColumnInfo(Discussion.class);
        long pkColumnIndex = columnInfo.discussionIdIndex;
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$discussionTitle = object.realmGet$title();
        if (realmGet$discussionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionTitleIndex, rowIndex, realmGet$discussionTitle, false);
        } else {
            // Unlike insert, a null writes an explicit null, because a reused row may hold an
            // older value here.
            Table.nativeSetNull(tableNativePtr, columnInfo.discussionTitleIndex, rowIndex, false);
        }
        String realmGet$discussionSubtitle = object.realmGet$subtitle();
        if (realmGet$discussionSubtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionSubtitleIndex, rowIndex, realmGet$discussionSubtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discussionSubtitleIndex, rowIndex, false);
        }
        String realmGet$discussionDescription = object.realmGet$description();
        if (realmGet$discussionDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionDescriptionIndex, rowIndex, realmGet$discussionDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discussionDescriptionIndex, rowIndex, false);
        }
        String realmGet$discussionIconUrl = object.realmGet$iconUrl();
        if (realmGet$discussionIconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionIconUrlIndex, rowIndex, realmGet$discussionIconUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discussionIconUrlIndex, rowIndex, false);
        }
        String realmGet$discussionStatus = object.realmGet$status();
        if (realmGet$discussionStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionStatusIndex, rowIndex, realmGet$discussionStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discussionStatusIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.discussEpochCreatedTimeIndex, rowIndex, object.realmGet$created(), false);
        java.util.Date realmGet$accessDate = object.realmGet$accessDate();
        if (realmGet$accessDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.discussDateTimeCreatedIndex, rowIndex, realmGet$accessDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discussDateTimeCreatedIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.discussEpochLastUpdatedTimeIndex, rowIndex, object.realmGet$lastTime(), false);
        java.util.Date realmGet$publishDate = object.realmGet$publishDate();
        if (realmGet$publishDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.discussLastUpdatedTimeIndex, rowIndex, realmGet$publishDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discussLastUpdatedTimeIndex, rowIndex, false);
        }
        Discussion2 realmGet$owner = object.realmGet$owner();
        if (realmGet$owner != null) {
            Long cacheitem_owner = cache.get(realmGet$owner);
            if (cacheitem_owner == null) {
                // Nested owners go through DiscussionPropertiesRealmProxy.insertOrUpdate, so an
                // owner with an existing id overwrites that row rather than failing.
                cacheitem_owner = DiscussionPropertiesRealmProxy.insertOrUpdate(realm, realmGet$owner, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.discussionDetailIndex, rowIndex, cacheitem_owner, false);
        } else {
            // A null owner clears any link the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.discussionDetailIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.discussionMessageCountIndex, rowIndex, object.realmGet$messageCount(), false);
        String realmGet$summary = object.realmGet$summary();
        if (realmGet$summary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionTagIndex, rowIndex, realmGet$summary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discussionTagIndex, rowIndex, false);
        }
        // The list is opened over the row before the size check because a reused row may already
        // hold elements.
        OsList discussionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.discussionListIndex);
        RealmList<DiscussData> discussionListList = object.realmGet$messages();
        // Equal sizes overwrite positions with setRow; otherwise the list is emptied and refilled,
        // and a null source list leaves it empty. For example, 4 old elements and 2 new ones give
        // removeAll followed by 2 addRow calls.
        if (discussionListList != null && discussionListList.size() == discussionListOsList.size()) {
            int objects = discussionListList.size();
            for (int i = 0; i < objects; i++) {
                DiscussData discussionListItem = discussionListList.get(i);
                Long cacheItemIndexdiscussionList = cache.get(discussionListItem);
                if (cacheItemIndexdiscussionList == null) {
                    // Elements missing from the cache are passed with realm and cache to
                    // DiscussDataRealmProxy.Z8, and the key it returns is stored at position i.
                    cacheItemIndexdiscussionList = DiscussDataRealmProxy.Z8(realm, discussionListItem, cache);
                }
                discussionListOsList.setRow(i, cacheItemIndexdiscussionList);
            }
        } else {
            discussionListOsList.removeAll();
            if (discussionListList != null) {
                for (DiscussData discussionListItem : discussionListList) {
                    Long cacheItemIndexdiscussionList = cache.get(discussionListItem);
                    if (cacheItemIndexdiscussionList == null) {
                        cacheItemIndexdiscussionList = DiscussDataRealmProxy.Z8(realm, discussionListItem, cache);
                    }
                    discussionListOsList.addRow(cacheItemIndexdiscussionList);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, object.realmGet$read(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, object.realmGet$isDeleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.muteNotificationIndex, rowIndex, object.realmGet$pinned(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFirsCreateIndex, rowIndex, object.realmGet$archived(), false);
        String realmGet$profilePicture = object.realmGet$profilePicture();
        if (realmGet$profilePicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionImagePathIndex, rowIndex, realmGet$profilePicture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discussionImagePathIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedFetchImageIndex, rowIndex, object.realmGet$flagged(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Cache membership skips instances already written in this run,
     * a managed object at this path only records its key, and every other object overwrites or
     * creates the row for its id with all columns written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Discussion.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionColumnInfo columnInfo = (DiscussionColumnInfo) realm.getSchema().getColumnInfo(Discussion.class);
        long pkColumnIndex = columnInfo.discussionIdIndex;
        Discussion object = null;
        while (objects.hasNext()) {
            object = (Discussion) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object) && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // There is no duplicate check here: a second object with an id seen earlier in the
                // batch overwrites that same row.
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$discussionTitle = object.realmGet$title();
                if (realmGet$discussionTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discussionTitleIndex, rowIndex, realmGet$discussionTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discussionTitleIndex, rowIndex, false);
                }
                String realmGet$discussionSubtitle = object.realmGet$subtitle();
                if (realmGet$discussionSubtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discussionSubtitleIndex, rowIndex, realmGet$discussionSubtitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discussionSubtitleIndex, rowIndex, false);
                }
                String realmGet$discussionDescription = object.realmGet$description();
                if (realmGet$discussionDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discussionDescriptionIndex, rowIndex, realmGet$discussionDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discussionDescriptionIndex, rowIndex, false);
                }
                String realmGet$discussionIconUrl = object.realmGet$iconUrl();
                if (realmGet$discussionIconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discussionIconUrlIndex, rowIndex, realmGet$discussionIconUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discussionIconUrlIndex, rowIndex, false);
                }
                String realmGet$discussionStatus = object.realmGet$status();
                if (realmGet$discussionStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discussionStatusIndex, rowIndex, realmGet$discussionStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discussionStatusIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.discussEpochCreatedTimeIndex, rowIndex, object.realmGet$created(), false);
                java.util.Date realmGet$accessDate = object.realmGet$accessDate();
                if (realmGet$accessDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.discussDateTimeCreatedIndex, rowIndex, realmGet$accessDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discussDateTimeCreatedIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.discussEpochLastUpdatedTimeIndex, rowIndex, object.realmGet$lastTime(), false);
                java.util.Date realmGet$publishDate = object.realmGet$publishDate();
                if (realmGet$publishDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.discussLastUpdatedTimeIndex, rowIndex, realmGet$publishDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discussLastUpdatedTimeIndex, rowIndex, false);
                }
                Discussion2 realmGet$owner = object.realmGet$owner();
                if (realmGet$owner != null) {
                    Long cacheitem_owner = cache.get(realmGet$owner);
                    if (cacheitem_owner == null) {
                        cacheitem_owner = DiscussionPropertiesRealmProxy.insertOrUpdate(realm, realmGet$owner, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.discussionDetailIndex, rowIndex, cacheitem_owner, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.discussionDetailIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.discussionMessageCountIndex, rowIndex, object.realmGet$messageCount(), false);
                String realmGet$summary = object.realmGet$summary();
                if (realmGet$summary != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discussionTagIndex, rowIndex, realmGet$summary, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discussionTagIndex, rowIndex, false);
                }
                OsList discussionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.discussionListIndex);
                RealmList<DiscussData> discussionListList = object.realmGet$messages();
                if (discussionListList != null && discussionListList.size() == discussionListOsList.size()) {
                    int size = discussionListList.size();
                    for (int i = 0; i < size; i++) {
                        DiscussData discussionListItem = discussionListList.get(i);
                        Long cacheItemIndexdiscussionList = cache.get(discussionListItem);
                        if (cacheItemIndexdiscussionList == null) {
                            cacheItemIndexdiscussionList = DiscussDataRealmProxy.Z8(realm, discussionListItem, cache);
                        }
                        discussionListOsList.setRow(i, cacheItemIndexdiscussionList);
                    }
                } else {
                    discussionListOsList.removeAll();
                    if (discussionListList != null) {
                        for (DiscussData discussionListItem : discussionListList) {
                            Long cacheItemIndexdiscussionList = cache.get(discussionListItem);
                            if (cacheItemIndexdiscussionList == null) {
                                cacheItemIndexdiscussionList = DiscussDataRealmProxy.Z8(realm, discussionListItem, cache);
                            }
                            discussionListOsList.addRow(cacheItemIndexdiscussionList);
                        }
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, object.realmGet$read(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, object.realmGet$isDeleted(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.muteNotificationIndex, rowIndex, object.realmGet$pinned(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFirsCreateIndex, rowIndex, object.realmGet$archived(), false);
                String realmGet$profilePicture = object.realmGet$profilePicture();
                if (realmGet$profilePicture != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discussionImagePathIndex, rowIndex, realmGet$profilePicture, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discussionImagePathIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedFetchImageIndex, rowIndex, object.realmGet$flagged(), false);
            }
        }
    }

    /**
     * Builds an unmanaged Discussion from a managed one, following links up to maxDepth; a null
     * input or a depth past maxDepth yields null. The cache maps each managed object to its copy
     * and to the shallowest depth it was copied at.
     */
    public static Discussion createDetachedCopy(Discussion realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        Discussion unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Discussion();
            // The new object is cached before its fields are filled, so a cycle back to it returns
            // this same instance.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Discussion)cachedObject.object;
            }
            unmanagedObject = (Discussion)cachedObject.object;
            // Recording the shallower depth lets this refill reach further along links, and stops
            // later visits at the same or a greater depth from redoing it.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((io.realm.internal.RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // realmSet$id on a plain Discussion is the model's own setter, so the primary key can be
        // copied here even though the proxy's setter would throw.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$subtitle(realmObject.realmGet$subtitle());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$iconUrl(realmObject.realmGet$iconUrl());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$created(realmObject.realmGet$created());
        unmanagedObject.realmSet$accessDate(realmObject.realmGet$accessDate());
        unmanagedObject.realmSet$lastTime(realmObject.realmGet$lastTime());
        unmanagedObject.realmSet$publishDate(realmObject.realmGet$publishDate());

        // Deep copy of owner
        unmanagedObject.realmSet$owner(DiscussionPropertiesRealmProxy.createDetachedCopy(realmObject.realmGet$owner(), currentDepth + 1, maxDepth, cache));

        unmanagedObject.realmSet$messageCount(realmObject.realmGet$messageCount());
        unmanagedObject.realmSet$summary(realmObject.realmGet$summary());

        // Deep copy of discussionList
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$messages(null);
        } else {
            RealmList<DiscussData> managediscussionListList = realmObject.realmGet$messages();
            RealmList<DiscussData> unmanageddiscussionListList = new RealmList<DiscussData>();
            // The empty list is attached before the loop, so the copy holds the same instance the
            // loop adds to.
            unmanagedObject.realmSet$messages(unmanageddiscussionListList);
            int nextDepth = currentDepth + 1;
            int size = managediscussionListList.size();
            for (int i = 0; i < size; i++) {
                DiscussData item = DiscussDataRealmProxy.T8(managediscussionListList.get(i), nextDepth, maxDepth, cache);
                unmanageddiscussionListList.add(item);
            }
        }

        unmanagedObject.realmSet$read(realmObject.realmGet$read());
        unmanagedObject.realmSet$isDeleted(realmObject.realmGet$isDeleted());
        unmanagedObject.realmSet$pinned(realmObject.realmGet$pinned());
        unmanagedObject.realmSet$archived(realmObject.realmGet$archived());
        unmanagedObject.realmSet$profilePicture(realmObject.realmGet$profilePicture());
        unmanagedObject.realmSet$flagged(realmObject.realmGet$flagged());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject in one OsObjectBuilder
     * pass and returns realmObject. Links are resolved first, from the cache or by copyOrUpdate
     * with update forced to true, so nested objects whose ids already exist are updated as well.
     */
    static Discussion update(Realm realm, DiscussionColumnInfo columnInfo, Discussion realmObject, Discussion newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Discussion.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.discussionIdIndex, newObject.realmGet$id());
        builder.addString(columnInfo.discussionTitleIndex, newObject.realmGet$title());
        builder.addString(columnInfo.discussionSubtitleIndex, newObject.realmGet$subtitle());
        builder.addString(columnInfo.discussionDescriptionIndex, newObject.realmGet$description());
        builder.addString(columnInfo.discussionIconUrlIndex, newObject.realmGet$iconUrl());
        builder.addString(columnInfo.discussionStatusIndex, newObject.realmGet$status());
        builder.addInteger(columnInfo.discussEpochCreatedTimeIndex, newObject.realmGet$created());
        builder.addDate(columnInfo.discussDateTimeCreatedIndex, newObject.realmGet$accessDate());
        builder.addInteger(columnInfo.discussEpochLastUpdatedTimeIndex, newObject.realmGet$lastTime());
        builder.addDate(columnInfo.discussLastUpdatedTimeIndex, newObject.realmGet$publishDate());

        // Add object reference fields
        Discussion2 ownerObj = newObject.realmGet$owner();
        if (ownerObj == null) {
            // A null owner is written as a null link, which clears any link the row had before.
            builder.addNull(columnInfo.discussionDetailIndex);
        } else {
            Discussion2 cacheownerRealmObject = (Discussion2)cache.get(ownerObj);
            if (cacheownerRealmObject != null) {
                builder.addObject(columnInfo.discussionDetailIndex, cacheownerRealmObject);
            } else {
                DiscussionPropertiesRealmProxy.DiscussionPropertiesColumnInfo owner2ColumnInfo = (DiscussionPropertiesRealmProxy.DiscussionPropertiesColumnInfo) realm.getSchema().getColumnInfo(Discussion2.class);
                builder.addObject(columnInfo.discussionDetailIndex, DiscussionPropertiesRealmProxy.copyOrUpdate(realm, owner2ColumnInfo, ownerObj, true, cache, flags));
            }
        }

        builder.addInteger(columnInfo.discussionMessageCountIndex, newObject.realmGet$messageCount());
        builder.addString(columnInfo.discussionTagIndex, newObject.realmGet$summary());

        RealmList<DiscussData> messagesList = newObject.realmGet$messages();
        if (messagesList != null) {
            // Collects elements into a fresh list that addObjectList writes as a whole, replacing
            // the row's previous list.
            RealmList<DiscussData> messagesManagedCopy = new RealmList<DiscussData>();
            for (int i = 0; i < messagesList.size(); i++) {
                DiscussData messagesItem = messagesList.get(i);
                DiscussData cachediscussionList = (DiscussData)cache.get(messagesItem);
                if (cachediscussionList != null) {
                    messagesManagedCopy.add(cachediscussionList);
                } else {
                    DiscussDataRealmProxy.a_2 discussionListColumnInfo = (DiscussDataRealmProxy.a_2) realm.getSchema().getColumnInfo(DiscussData.class);
                    // Uncached elements are passed to DiscussDataRealmProxy.R8 with update true,
                    // the cache and the import flags.
                    messagesManagedCopy.add(DiscussDataRealmProxy.R8(realm, discussionListColumnInfo, messagesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.discussionListIndex, messagesManagedCopy);
        } else {
            // A null source list is written as an empty list, so update leaves the row's list
            // empty.
            builder.addObjectList(columnInfo.discussionListIndex, new RealmList<DiscussData>());
        }

        builder.addBoolean(columnInfo.isReadIndex, newObject.realmGet$read());
        builder.addBoolean(columnInfo.isDeletedIndex, newObject.realmGet$isDeleted());
        builder.addBoolean(columnInfo.muteNotificationIndex, newObject.realmGet$pinned());
        builder.addBoolean(columnInfo.isFirsCreateIndex, newObject.realmGet$archived());
        builder.addString(columnInfo.discussionImagePathIndex, newObject.realmGet$profilePicture());
        builder.addBoolean(columnInfo.isNeedFetchImageIndex, newObject.realmGet$flagged());

        // Nothing reaches the row until this call, which applies every collected value to the
        // existing object.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Discussion = proxy[");
        stringBuilder.append("{discussionId:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionTitle:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionSubtitle:");
        stringBuilder.append(realmGet$subtitle() != null ? realmGet$subtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionDescription:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionIconUrl:");
        stringBuilder.append(realmGet$iconUrl() != null ? realmGet$iconUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionStatus:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussEpochCreatedTime:");
        stringBuilder.append(realmGet$created());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussDateTimeCreated:");
        stringBuilder.append(realmGet$accessDate() != null ? realmGet$accessDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussEpochLastUpdatedTime:");
        stringBuilder.append(realmGet$lastTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussLastUpdatedTime:");
        stringBuilder.append(realmGet$publishDate() != null ? realmGet$publishDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionDetail:");
        stringBuilder.append(realmGet$owner() != null ? "DiscussionProperties" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionMessageCount:");
        stringBuilder.append(realmGet$messageCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionTag:");
        stringBuilder.append(realmGet$summary() != null ? realmGet$summary() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionList:");
        // On a managed row realmGet$messages returns a list wrapped around the row's column, so
        // size() is called without a null check.
        stringBuilder.append("RealmList<DiscussionContent>[").append(realmGet$messages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRead:");
        stringBuilder.append(realmGet$read());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{muteNotification:");
        stringBuilder.append(realmGet$pinned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFirsCreate:");
        stringBuilder.append(realmGet$archived());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionImagePath:");
        stringBuilder.append(realmGet$profilePicture() != null ? realmGet$profilePicture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNeedFetchImage:");
        stringBuilder.append(realmGet$flagged());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long key into an int by xoring its two halves: key 5 gives 5, and key
        // 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DiscussionRealmProxy aDiscussion = (DiscussionRealmProxy)o;

        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm realm = aDiscussion.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal, while one null and one
        // non-null path do not.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two frozen proxies of the same row taken at different versions compare unequal here.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aDiscussion.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // The object key is compared last, after the cheaper Realm and table checks have matched.
        if (proxyState.getRow$realm().getObjectKey() != aDiscussion.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
