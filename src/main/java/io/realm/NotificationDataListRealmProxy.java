package io.realm;

import id.mit.ineom.m.android.model.NotificationDataList;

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
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import util.DateConverter;

public class NotificationDataListRealmProxy extends NotificationDataList
    implements RealmObjectProxy, NotificationDataListRealmProxyInterface {

    /**
     * This class holds the column key for each persisted field of NotificationDataList, as looked
     * up by name in the live schema. The setters, getters and native writers all address columns
     * through these fields.
     */
    static final class NotificationDataListColumnInfo extends ColumnInfo {
        long notificationIdIndex;
        long titleIndex;
        long messageIndex;
        long shortContentIndex;
        long notificationCategoryIndex;
        long notificationCategoryCodeIndex;
        long iconUrlIndex;
        long notificationColorIndex;
        long notificationGroupIndex;
        long notificationGroupCodeIndex;
        long notificationCreatorIndex;
        long priorityIndex;
        long actionTypeIndex;
        long notificationKeyIndex;
        long imageUrlIndex;
        long isDismissibleIndex;
        long priorityCodeIndex;
        long userIdIndex;
        long roleIdIndex;
        long isLoadIndex;
        long notificationAssigneeIndex;
        long isHavePropertiesIndex;
        long notificationPropertiesIndex;
        long isNotificationReadIndex;
        long isDismissedIndex;
        long attachmentIndex;
        long stateIndex;
        long dateIndex;
        long startDateIndex;
        long endDateIndex;
        long totalIndex;
        long notificationActivityIdIndex;
        long notificationTypeIndex;
        long notificationTagsIndex;

        NotificationDataListColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 34 matches the number of addColumnDetails calls below and the 34
            // properties in the expected schema. Adding a field means changing all three.
            super(34);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NotificationDataList");
            // Each key is resolved by name, so the Java field order does not have to match the
            // column order stored in the file.
            this.notificationIdIndex = addColumnDetails("notificationId", "notificationId", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.messageIndex = addColumnDetails("message", "message", objectSchemaInfo);
            this.shortContentIndex = addColumnDetails("shortContent", "shortContent", objectSchemaInfo);
            this.notificationCategoryIndex = addColumnDetails("notificationCategory", "notificationCategory", objectSchemaInfo);
            this.notificationCategoryCodeIndex = addColumnDetails("notificationCategoryCode", "notificationCategoryCode", objectSchemaInfo);
            this.iconUrlIndex = addColumnDetails("iconUrl", "iconUrl", objectSchemaInfo);
            this.notificationColorIndex = addColumnDetails("notificationColor", "notificationColor", objectSchemaInfo);
            this.notificationGroupIndex = addColumnDetails("notificationGroup", "notificationGroup", objectSchemaInfo);
            this.notificationGroupCodeIndex = addColumnDetails("notificationGroupCode", "notificationGroupCode", objectSchemaInfo);
            this.notificationCreatorIndex = addColumnDetails("notificationCreator", "notificationCreator", objectSchemaInfo);
            this.priorityIndex = addColumnDetails("priority", "priority", objectSchemaInfo);
            this.actionTypeIndex = addColumnDetails("actionType", "actionType", objectSchemaInfo);
            this.notificationKeyIndex = addColumnDetails("notificationKey", "notificationKey", objectSchemaInfo);
            this.imageUrlIndex = addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
            this.isDismissibleIndex = addColumnDetails("isDismissible", "isDismissible", objectSchemaInfo);
            this.priorityCodeIndex = addColumnDetails("priorityCode", "priorityCode", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.roleIdIndex = addColumnDetails("roleId", "roleId", objectSchemaInfo);
            this.isLoadIndex = addColumnDetails("isLoad", "isLoad", objectSchemaInfo);
            this.notificationAssigneeIndex = addColumnDetails("notificationAssignee", "notificationAssignee", objectSchemaInfo);
            this.isHavePropertiesIndex = addColumnDetails("isHaveProperties", "isHaveProperties", objectSchemaInfo);
            this.notificationPropertiesIndex = addColumnDetails("notificationProperties", "notificationProperties", objectSchemaInfo);
            this.isNotificationReadIndex = addColumnDetails("isNotificationRead", "isNotificationRead", objectSchemaInfo);
            this.isDismissedIndex = addColumnDetails("isDismissed", "isDismissed", objectSchemaInfo);
            this.attachmentIndex = addColumnDetails("attachment", "attachment", objectSchemaInfo);
            this.stateIndex = addColumnDetails("state", "state", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.endDateIndex = addColumnDetails("endDate", "endDate", objectSchemaInfo);
            this.totalIndex = addColumnDetails("total", "total", objectSchemaInfo);
            this.notificationActivityIdIndex = addColumnDetails("notificationActivityId", "notificationActivityId", objectSchemaInfo);
            this.notificationTypeIndex = addColumnDetails("notificationType", "notificationType", objectSchemaInfo);
            this.notificationTagsIndex = addColumnDetails("notificationTags", "notificationTags", objectSchemaInfo);
        }

        /**
         * copy must transfer every key field. A field left out here would keep a stale key after
         * the column info is refreshed, and reads and writes would then hit the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NotificationDataListColumnInfo src = (NotificationDataListColumnInfo) rawSrc;
            final NotificationDataListColumnInfo dst = (NotificationDataListColumnInfo) rawDst;
            dst.notificationIdIndex = src.notificationIdIndex;
            dst.titleIndex = src.titleIndex;
            dst.messageIndex = src.messageIndex;
            dst.shortContentIndex = src.shortContentIndex;
            dst.notificationCategoryIndex = src.notificationCategoryIndex;
            dst.notificationCategoryCodeIndex = src.notificationCategoryCodeIndex;
            dst.iconUrlIndex = src.iconUrlIndex;
            dst.notificationColorIndex = src.notificationColorIndex;
            dst.notificationGroupIndex = src.notificationGroupIndex;
            dst.notificationGroupCodeIndex = src.notificationGroupCodeIndex;
            dst.notificationCreatorIndex = src.notificationCreatorIndex;
            dst.priorityIndex = src.priorityIndex;
            dst.actionTypeIndex = src.actionTypeIndex;
            dst.notificationKeyIndex = src.notificationKeyIndex;
            dst.imageUrlIndex = src.imageUrlIndex;
            dst.isDismissibleIndex = src.isDismissibleIndex;
            dst.priorityCodeIndex = src.priorityCodeIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.roleIdIndex = src.roleIdIndex;
            dst.isLoadIndex = src.isLoadIndex;
            dst.notificationAssigneeIndex = src.notificationAssigneeIndex;
            dst.isHavePropertiesIndex = src.isHavePropertiesIndex;
            dst.notificationPropertiesIndex = src.notificationPropertiesIndex;
            dst.isNotificationReadIndex = src.isNotificationReadIndex;
            dst.isDismissedIndex = src.isDismissedIndex;
            dst.attachmentIndex = src.attachmentIndex;
            dst.stateIndex = src.stateIndex;
            dst.dateIndex = src.dateIndex;
            dst.startDateIndex = src.startDateIndex;
            dst.endDateIndex = src.endDateIndex;
            dst.totalIndex = src.totalIndex;
            dst.notificationActivityIdIndex = src.notificationActivityIdIndex;
            dst.notificationTypeIndex = src.notificationTypeIndex;
            dst.notificationTagsIndex = src.notificationTagsIndex;
        }
    }

    /**
     * The expected schema is built once, when the class is initialized, and the same instance is
     * shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private NotificationDataListColumnInfo columnInfo;
    private ProxyState<NotificationDataList> proxyState;

    NotificationDataListRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * realm$injectObjectContext binds this proxy to the realm, row, column info, default-value
     * flag and excluded fields that were staged in BaseRealm.objectContext.
     */
    @Override
    public void realm$injectObjectContext() {
        // An already filled proxyState is kept, so injecting a second time cannot rebind this
        // proxy to a different row.
        if (this.proxyState != null) {
            return;
        }

        // The values come from the thread-local context, which the caller must have set on this
        // same thread just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NotificationDataListColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<NotificationDataList>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The flag copied here decides whether setters called during construction write to the row
        // or are ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Getter for the primary key; the value can be read at any time but never changed once the
     * object exists.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$notificationId() {
        // The validity check runs before every read, so using a proxy whose Realm is no longer
        // valid fails here rather than reading the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long and is narrowed to int. Every writer in this class passes an
        // int, so rows written through it read back exactly.
        return (int) proxyState.getRow$realm().getLong(columnInfo.notificationIdIndex);
    }

    /**
     * Setter for the primary key. During construction the call is ignored; afterwards it always
     * throws, even when given the current value.
     */
    @Override
    public void realmSet$notificationId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be set for newly created objects.
            return;
        }
        // A Realm that is no longer valid is reported by this check before the primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'notificationId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * While the object is under construction, a title assignment is either dropped or written as a
     * default, depending on the context flag. After construction it is written directly to the
     * row.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            // With default values not accepted, assignments made during construction are dropped
            // so that they cannot overwrite the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value rather than an ordinary
                // update.
                row.getTable().setNull(columnInfo.titleIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value, true);
            return;
        }

        // Writes after construction check validity first and then go straight to the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null value is stored as null, which the nullable string column permits.
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$message() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageIndex);
    }

    /**
     * message follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$message(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.messageIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.messageIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$shortContent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shortContentIndex);
    }

    /**
     * shortContent follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$shortContent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shortContentIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.shortContentIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shortContentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.shortContentIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationCategoryIndex);
    }

    /**
     * notificationCategory follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$notificationCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationCategoryIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationCategoryIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationCategoryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationCategoryIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationCategoryCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationCategoryCodeIndex);
    }

    /**
     * notificationCategoryCode follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$notificationCategoryCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationCategoryCodeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationCategoryCodeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationCategoryCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationCategoryCodeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$iconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.iconUrlIndex);
    }

    /**
     * iconUrl follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$iconUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconUrlIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.iconUrlIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.iconUrlIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationColorIndex);
    }

    /**
     * notificationColor follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$notificationColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationColorIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationColorIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationColorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationColorIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationGroupIndex);
    }

    /**
     * notificationGroup follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$notificationGroup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationGroupIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationGroupIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationGroupIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationGroupIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationGroupCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationGroupCodeIndex);
    }

    /**
     * notificationGroupCode follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$notificationGroupCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationGroupCodeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationGroupCodeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationGroupCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationGroupCodeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationCreator() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationCreatorIndex);
    }

    /**
     * notificationCreator follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$notificationCreator(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationCreatorIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationCreatorIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationCreatorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationCreatorIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$priority() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.priorityIndex);
    }

    /**
     * priority is a required int, so it has no null branch. During construction it is ignored or
     * written as a default, the same as the string fields.
     */
    @Override
    public void realmSet$priority(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.priorityIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.priorityIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$actionType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.actionTypeIndex);
    }

    /**
     * actionType is a required int, written the same way as priority.
     */
    @Override
    public void realmSet$actionType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.actionTypeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.actionTypeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationKeyIndex);
    }

    /**
     * notificationKey follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$notificationKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationKeyIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationKeyIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationKeyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationKeyIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$imageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageUrlIndex);
    }

    /**
     * imageUrl follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$imageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageUrlIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageUrlIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageUrlIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$isDismissible() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isDismissibleIndex);
    }

    /**
     * isDismissible is handled as text, with the same null rules as title.
     */
    @Override
    public void realmSet$isDismissible(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isDismissibleIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.isDismissibleIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isDismissibleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.isDismissibleIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$priorityCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priorityCodeIndex);
    }

    /**
     * priorityCode follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$priorityCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priorityCodeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.priorityCodeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priorityCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.priorityCodeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    /**
     * userId follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.userIdIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userIdIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$roleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roleIdIndex);
    }

    /**
     * roleId follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$roleId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roleIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.roleIdIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roleIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.roleIdIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isLoad() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLoadIndex);
    }

    /**
     * isLoad is a required boolean, with no null branch, written with the same construction rules
     * as the other fields.
     */
    @Override
    public void realmSet$isLoad(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLoadIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLoadIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationAssignee() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationAssigneeIndex);
    }

    /**
     * notificationAssignee follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$notificationAssignee(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationAssigneeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationAssigneeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationAssigneeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationAssigneeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isHaveProperties() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isHavePropertiesIndex);
    }

    /**
     * isHaveProperties is a required boolean, written the same way as isLoad.
     */
    @Override
    public void realmSet$isHaveProperties(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isHavePropertiesIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isHavePropertiesIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationProperties() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationPropertiesIndex);
    }

    /**
     * notificationProperties follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$notificationProperties(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationPropertiesIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationPropertiesIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationPropertiesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationPropertiesIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isNotificationRead() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isNotificationReadIndex);
    }

    /**
     * isNotificationRead is a required boolean, written the same way as isLoad.
     */
    @Override
    public void realmSet$isNotificationRead(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isNotificationReadIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isNotificationReadIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isDismissed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDismissedIndex);
    }

    /**
     * isDismissed is a boolean column, unlike the text column isDismissible, and is written the
     * same way as isLoad.
     */
    @Override
    public void realmSet$isDismissed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDismissedIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDismissedIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$attachment() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attachmentIndex);
    }

    /**
     * attachment follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$attachment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attachmentIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attachmentIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attachmentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attachmentIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stateIndex);
    }

    /**
     * state is a required int, written the same way as priority.
     */
    @Override
    public void realmSet$state(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stateIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stateIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell returns null here instead of being read as a timestamp.
        if (proxyState.getRow$realm().isNull(columnInfo.dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateIndex);
    }

    /**
     * date is nullable. null clears the cell, and any other value is stored as a timestamp, under
     * the same construction rules as the strings.
     */
    @Override
    public void realmSet$date(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dateIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dateIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.startDateIndex);
    }

    /**
     * startDate follows the same rules as date.
     */
    @Override
    public void realmSet$startDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.startDateIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.startDateIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$endDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.endDateIndex);
    }

    /**
     * endDate follows the same rules as date.
     */
    @Override
    public void realmSet$endDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.endDateIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.endDateIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$total() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalIndex);
    }

    /**
     * total is a required int, written the same way as priority.
     */
    @Override
    public void realmSet$total(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationActivityId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationActivityIdIndex);
    }

    /**
     * notificationActivityId follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$notificationActivityId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationActivityIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationActivityIdIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationActivityIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationActivityIdIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$notificationType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.notificationTypeIndex);
    }

    /**
     * notificationType is a required int, written the same way as priority.
     */
    @Override
    public void realmSet$notificationType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.notificationTypeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.notificationTypeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationTags() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationTagsIndex);
    }

    /**
     * notificationTags follows the same construction and null rules as title.
     */
    @Override
    public void realmSet$notificationTags(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationTagsIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationTagsIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationTagsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationTagsIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for 34 persisted properties and 0 computed ones; the count must
        // match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NotificationDataList", false, 34, 0);
        // notificationId is the primary key and is required, so it can never be null in a stored
        // row.
        builder.addPersistedProperty("", "notificationId", RealmFieldType.INTEGER, true, false, true);
        // Strings are added as not required, so a null value is stored as null. The setters' null
        // branches rely on this.
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "message", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shortContent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notificationCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notificationCategoryCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "iconUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notificationColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notificationGroup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notificationGroupCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notificationCreator", RealmFieldType.STRING, false, false, false);
        // The integer columns are required, which is why the JSON import throws on null for them
        // and the native writers always write them.
        builder.addPersistedProperty("", "priority", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "actionType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "notificationKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imageUrl", RealmFieldType.STRING, false, false, false);
        // isDismissible is a STRING column despite its name. Its getter and setter carry String,
        // and values are stored as text.
        builder.addPersistedProperty("", "isDismissible", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "priorityCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "roleId", RealmFieldType.STRING, false, false, false);
        // The boolean columns are required and never null; the JSON import rejects null for each
        // of them.
        builder.addPersistedProperty("", "isLoad", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "notificationAssignee", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isHaveProperties", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "notificationProperties", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isNotificationRead", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isDismissed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "attachment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "state", RealmFieldType.INTEGER, false, false, true);
        // The three date columns are nullable. Their getters return null for a null cell, and the
        // writers set null explicitly.
        builder.addPersistedProperty("", "date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "startDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "endDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "total", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "notificationActivityId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notificationType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "notificationTags", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * A new column-info instance is created on each call, resolved against whatever schema is
     * passed in.
     */
    public static NotificationDataListColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NotificationDataListColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static NotificationDataList createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // No fields are excluded from default values for objects created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        NotificationDataListRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(NotificationDataList.class);
            NotificationDataListColumnInfo columnInfo = (NotificationDataListColumnInfo) realm.getSchema().getColumnInfo(NotificationDataList.class);
            // The lookup uses the primary-key column resolved from this Realm's schema, not a
            // fixed position.
            long pkColumnIndex = columnInfo.notificationIdIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit JSON null and for a missing key. In
            // either case no lookup is made, and the has() check below decides what happens.
            if (!json.isNull("notificationId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("notificationId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is per thread, so this lookup and the clear in finally
                // only affect proxies built on the calling thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be filled before new NotificationDataListRealmProxy() because the new proxy reads its
                    // realm, row and column info from this thread-local. The finally clears it
                    // even if construction throws, so the next proxy built on this thread cannot
                    // pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(NotificationDataList.class), false, Collections.<String> emptyList());
                    obj = new NotificationDataListRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // notificationId is the one field that must be present. A missing key throws
            // IllegalArgumentException. A key holding JSON null is passed on as a null primary
            // key.
            if (json.has("notificationId")) {
                if (json.isNull("notificationId")) {
                    // A JSON null is passed through as the primary key unchanged; a non-null value
                    // is read with getInt.
                    obj = (NotificationDataListRealmProxy) realm.createObjectInternal(NotificationDataList.class, null, true, excludeFields);
                } else {
                    obj = (NotificationDataListRealmProxy) realm.createObjectInternal(NotificationDataList.class, json.getInt("notificationId"), true, excludeFields);
                }
            } else {
                // Without this key there is no way to identify or create the row, so the whole
                // import is refused.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'notificationId'.");
            }
        }
        // Each field is only touched when its key is present. On update, an absent key keeps the
        // stored value. On create, it keeps whatever the new row started with.
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                // getString returns the JSON value's text, so a number given for this field is
                // stored in its text form.
                obj.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.realmSet$message(null);
            } else {
                obj.realmSet$message((String) json.getString("message"));
            }
        }
        if (json.has("shortContent")) {
            if (json.isNull("shortContent")) {
                obj.realmSet$shortContent(null);
            } else {
                obj.realmSet$shortContent((String) json.getString("shortContent"));
            }
        }
        if (json.has("notificationCategory")) {
            if (json.isNull("notificationCategory")) {
                obj.realmSet$notificationCategory(null);
            } else {
                obj.realmSet$notificationCategory((String) json.getString("notificationCategory"));
            }
        }
        if (json.has("notificationCategoryCode")) {
            if (json.isNull("notificationCategoryCode")) {
                obj.realmSet$notificationCategoryCode(null);
            } else {
                obj.realmSet$notificationCategoryCode((String) json.getString("notificationCategoryCode"));
            }
        }
        if (json.has("iconUrl")) {
            if (json.isNull("iconUrl")) {
                obj.realmSet$iconUrl(null);
            } else {
                obj.realmSet$iconUrl((String) json.getString("iconUrl"));
            }
        }
        if (json.has("notificationColor")) {
            if (json.isNull("notificationColor")) {
                obj.realmSet$notificationColor(null);
            } else {
                obj.realmSet$notificationColor((String) json.getString("notificationColor"));
            }
        }
        if (json.has("notificationGroup")) {
            if (json.isNull("notificationGroup")) {
                obj.realmSet$notificationGroup(null);
            } else {
                obj.realmSet$notificationGroup((String) json.getString("notificationGroup"));
            }
        }
        if (json.has("notificationGroupCode")) {
            if (json.isNull("notificationGroupCode")) {
                obj.realmSet$notificationGroupCode(null);
            } else {
                obj.realmSet$notificationGroupCode((String) json.getString("notificationGroupCode"));
            }
        }
        if (json.has("notificationCreator")) {
            if (json.isNull("notificationCreator")) {
                obj.realmSet$notificationCreator(null);
            } else {
                obj.realmSet$notificationCreator((String) json.getString("notificationCreator"));
            }
        }
        // Integer and boolean columns are required, so JSON null for them throws instead of
        // writing. Fields set earlier in this method have already been written to obj when that
        // happens.
        if (json.has("priority")) {
            if (json.isNull("priority")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'priority' to null.");
            } else {
                // getInt reads numbers and numeric text; text that is not a number throws
                // JSONException.
                obj.realmSet$priority((int) json.getInt("priority"));
            }
        }
        if (json.has("actionType")) {
            if (json.isNull("actionType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'actionType' to null.");
            } else {
                obj.realmSet$actionType((int) json.getInt("actionType"));
            }
        }
        if (json.has("notificationKey")) {
            if (json.isNull("notificationKey")) {
                obj.realmSet$notificationKey(null);
            } else {
                obj.realmSet$notificationKey((String) json.getString("notificationKey"));
            }
        }
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                obj.realmSet$imageUrl(null);
            } else {
                obj.realmSet$imageUrl((String) json.getString("imageUrl"));
            }
        }
        if (json.has("isDismissible")) {
            if (json.isNull("isDismissible")) {
                obj.realmSet$isDismissible(null);
            } else {
                obj.realmSet$isDismissible((String) json.getString("isDismissible"));
            }
        }
        if (json.has("priorityCode")) {
            if (json.isNull("priorityCode")) {
                obj.realmSet$priorityCode(null);
            } else {
                obj.realmSet$priorityCode((String) json.getString("priorityCode"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                obj.realmSet$userId(null);
            } else {
                obj.realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("roleId")) {
            if (json.isNull("roleId")) {
                obj.realmSet$roleId(null);
            } else {
                obj.realmSet$roleId((String) json.getString("roleId"));
            }
        }
        if (json.has("isLoad")) {
            if (json.isNull("isLoad")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLoad' to null.");
            } else {
                // getBoolean accepts true or false, either as a JSON boolean or as that word in
                // text; anything else throws JSONException.
                obj.realmSet$isLoad((boolean) json.getBoolean("isLoad"));
            }
        }
        if (json.has("notificationAssignee")) {
            if (json.isNull("notificationAssignee")) {
                obj.realmSet$notificationAssignee(null);
            } else {
                obj.realmSet$notificationAssignee((String) json.getString("notificationAssignee"));
            }
        }
        if (json.has("isHaveProperties")) {
            if (json.isNull("isHaveProperties")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isHaveProperties' to null.");
            } else {
                obj.realmSet$isHaveProperties((boolean) json.getBoolean("isHaveProperties"));
            }
        }
        if (json.has("notificationProperties")) {
            if (json.isNull("notificationProperties")) {
                obj.realmSet$notificationProperties(null);
            } else {
                obj.realmSet$notificationProperties((String) json.getString("notificationProperties"));
            }
        }
        if (json.has("isNotificationRead")) {
            if (json.isNull("isNotificationRead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNotificationRead' to null.");
            } else {
                obj.realmSet$isNotificationRead((boolean) json.getBoolean("isNotificationRead"));
            }
        }
        if (json.has("isDismissed")) {
            if (json.isNull("isDismissed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDismissed' to null.");
            } else {
                obj.realmSet$isDismissed((boolean) json.getBoolean("isDismissed"));
            }
        }
        if (json.has("attachment")) {
            if (json.isNull("attachment")) {
                obj.realmSet$attachment(null);
            } else {
                obj.realmSet$attachment((String) json.getString("attachment"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
            } else {
                obj.realmSet$state((int) json.getInt("state"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.realmSet$date(null);
            } else {
                // A date may arrive either as text, which is parsed by DateConverter.fromString,
                // or as a number of milliseconds since the epoch. For example, 86400000 gives a
                // Date one day after the epoch. Any other value type makes getLong throw
                // JSONException.
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    obj.realmSet$date(DateConverter.fromString((String) timestamp));
                } else {
                    obj.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("startDate")) {
            if (json.isNull("startDate")) {
                obj.realmSet$startDate(null);
            } else {
                // Same two accepted forms as the date field: text handed to DateConverter, or
                // epoch milliseconds.
                Object timestamp = json.get("startDate");
                if (timestamp instanceof String) {
                    obj.realmSet$startDate(DateConverter.fromString((String) timestamp));
                } else {
                    obj.realmSet$startDate(new Date(json.getLong("startDate")));
                }
            }
        }
        if (json.has("endDate")) {
            if (json.isNull("endDate")) {
                obj.realmSet$endDate(null);
            } else {
                // Same two accepted forms as the date field: text handed to DateConverter, or
                // epoch milliseconds.
                Object timestamp = json.get("endDate");
                if (timestamp instanceof String) {
                    obj.realmSet$endDate(DateConverter.fromString((String) timestamp));
                } else {
                    obj.realmSet$endDate(new Date(json.getLong("endDate")));
                }
            }
        }
        if (json.has("total")) {
            if (json.isNull("total")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total' to null.");
            } else {
                obj.realmSet$total((int) json.getInt("total"));
            }
        }
        if (json.has("notificationActivityId")) {
            if (json.isNull("notificationActivityId")) {
                obj.realmSet$notificationActivityId(null);
            } else {
                obj.realmSet$notificationActivityId((String) json.getString("notificationActivityId"));
            }
        }
        if (json.has("notificationType")) {
            if (json.isNull("notificationType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notificationType' to null.");
            } else {
                obj.realmSet$notificationType((int) json.getInt("notificationType"));
            }
        }
        if (json.has("notificationTags")) {
            if (json.isNull("notificationTags")) {
                obj.realmSet$notificationTags(null);
            } else {
                obj.realmSet$notificationTags((String) json.getString("notificationTags"));
            }
        }
        // obj is never null here: either an existing row was found, or a row was created above, or
        // an exception was thrown.
        return obj;
    }

    /**
     * copyOrUpdate returns a managed object for the given source. It reuses the source if it is
     * already managed in this file, reuses a cached result, updates the row found by
     * notificationId, or copies into a new row.
     */
    public static NotificationDataList copyOrUpdate(Realm realm, NotificationDataListColumnInfo columnInfo, NotificationDataList object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this short-circuit and are always copied as new data, even when they
        // come from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check. A managed object from another
                // thread is rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object is already managed by this Realm. It is returned
                // unchanged, with no copy and no cache entry.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source instance to the proxy made for it, so a source reached twice
        // in one copy is written only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NotificationDataList) cachedRealmObject;
        }

        NotificationDataList realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(NotificationDataList.class);
            long pkColumnIndex = columnInfo.notificationIdIndex;
            // With update requested, the existing row is located by notificationId. If there is no
            // such row, the flow falls through to copy and a new row is created instead.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$notificationId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new NotificationDataListRealmProxy();
                    // The proxy is cached before update() fills it, so a later visit to the same
                    // source reuses it rather than searching again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when a row with this notificationId was found. Otherwise copy
        // builds a fresh row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * copy always creates a new row from the source's current values, after checking the cache for
     * an earlier copy of the same instance.
     */
    public static NotificationDataList copy(Realm realm, NotificationDataListColumnInfo columnInfo, NotificationDataList newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied earlier in this operation returns its first managed copy, which
        // prevents a second row with the same notificationId.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NotificationDataList) cachedRealmObject;
        }

        Table table = realm.getTable(NotificationDataList.class);
        // All 34 columns are staged in the builder and written together when createNewObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.notificationIdIndex, newObject.realmGet$notificationId());
        builder.addString(columnInfo.titleIndex, newObject.realmGet$title());
        builder.addString(columnInfo.messageIndex, newObject.realmGet$message());
        builder.addString(columnInfo.shortContentIndex, newObject.realmGet$shortContent());
        builder.addString(columnInfo.notificationCategoryIndex, newObject.realmGet$notificationCategory());
        builder.addString(columnInfo.notificationCategoryCodeIndex, newObject.realmGet$notificationCategoryCode());
        builder.addString(columnInfo.iconUrlIndex, newObject.realmGet$iconUrl());
        builder.addString(columnInfo.notificationColorIndex, newObject.realmGet$notificationColor());
        builder.addString(columnInfo.notificationGroupIndex, newObject.realmGet$notificationGroup());
        builder.addString(columnInfo.notificationGroupCodeIndex, newObject.realmGet$notificationGroupCode());
        builder.addString(columnInfo.notificationCreatorIndex, newObject.realmGet$notificationCreator());
        builder.addInteger(columnInfo.priorityIndex, newObject.realmGet$priority());
        builder.addInteger(columnInfo.actionTypeIndex, newObject.realmGet$actionType());
        builder.addString(columnInfo.notificationKeyIndex, newObject.realmGet$notificationKey());
        builder.addString(columnInfo.imageUrlIndex, newObject.realmGet$imageUrl());
        builder.addString(columnInfo.isDismissibleIndex, newObject.realmGet$isDismissible());
        builder.addString(columnInfo.priorityCodeIndex, newObject.realmGet$priorityCode());
        builder.addString(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.addString(columnInfo.roleIdIndex, newObject.realmGet$roleId());
        builder.addBoolean(columnInfo.isLoadIndex, newObject.realmGet$isLoad());
        builder.addString(columnInfo.notificationAssigneeIndex, newObject.realmGet$notificationAssignee());
        builder.addBoolean(columnInfo.isHavePropertiesIndex, newObject.realmGet$isHaveProperties());
        builder.addString(columnInfo.notificationPropertiesIndex, newObject.realmGet$notificationProperties());
        builder.addBoolean(columnInfo.isNotificationReadIndex, newObject.realmGet$isNotificationRead());
        builder.addBoolean(columnInfo.isDismissedIndex, newObject.realmGet$isDismissed());
        builder.addString(columnInfo.attachmentIndex, newObject.realmGet$attachment());
        builder.addInteger(columnInfo.stateIndex, newObject.realmGet$state());
        builder.addDate(columnInfo.dateIndex, newObject.realmGet$date());
        builder.addDate(columnInfo.startDateIndex, newObject.realmGet$startDate());
        builder.addDate(columnInfo.endDateIndex, newObject.realmGet$endDate());
        builder.addInteger(columnInfo.totalIndex, newObject.realmGet$total());
        builder.addString(columnInfo.notificationActivityIdIndex, newObject.realmGet$notificationActivityId());
        builder.addInteger(columnInfo.notificationTypeIndex, newObject.realmGet$notificationType());
        builder.addString(columnInfo.notificationTagsIndex, newObject.realmGet$notificationTags());

        // The managed copy is cached against the source so that repeated references resolve to
        // this one row.
        NotificationDataListRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * insert writes one object without building a proxy, returning its row key. It throws for an
     * existing notificationId instead of overwriting.
     */
    public static long insert(Realm realm, NotificationDataList object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // An object already managed by this same file is not written again; its existing
            // object key is returned as-is.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(NotificationDataList.class);
        // The native pointer is fetched once and reused for every column write on this table.
        long tableNativePtr = table.getNativePtr();
        NotificationDataListColumnInfo columnInfo = (NotificationDataListColumnInfo) realm.getSchema().getColumnInfo(NotificationDataList.class);
        long pkColumnIndex = columnInfo.notificationIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$notificationId();
        // notificationId is a primitive int, so boxing it into primaryKeyValue never gives null
        // and the lookup always runs. A notificationId of 0 is searched like any other value.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$notificationId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$notificationId());
        } else {
            // Plain insert never reuses a row. A second object whose notificationId is already
            // stored goes to Table.throwDuplicatePrimaryKeyException, and none of the column
            // writes below run for it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the fields are written, so any later repeat of this
        // instance in a batch is skipped.
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        // A null string is skipped because the row was created in this call and still holds its
        // initial value.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$message = object.realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
        }
        String realmGet$shortContent = object.realmGet$shortContent();
        if (realmGet$shortContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortContentIndex, rowIndex, realmGet$shortContent, false);
        }
        String realmGet$notificationCategory = object.realmGet$notificationCategory();
        if (realmGet$notificationCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationCategoryIndex, rowIndex, realmGet$notificationCategory, false);
        }
        String realmGet$notificationCategoryCode = object.realmGet$notificationCategoryCode();
        if (realmGet$notificationCategoryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationCategoryCodeIndex, rowIndex, realmGet$notificationCategoryCode, false);
        }
        String realmGet$iconUrl = object.realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
        }
        String realmGet$notificationColor = object.realmGet$notificationColor();
        if (realmGet$notificationColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationColorIndex, rowIndex, realmGet$notificationColor, false);
        }
        String realmGet$notificationGroup = object.realmGet$notificationGroup();
        if (realmGet$notificationGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationGroupIndex, rowIndex, realmGet$notificationGroup, false);
        }
        String realmGet$notificationGroupCode = object.realmGet$notificationGroupCode();
        if (realmGet$notificationGroupCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationGroupCodeIndex, rowIndex, realmGet$notificationGroupCode, false);
        }
        String realmGet$notificationCreator = object.realmGet$notificationCreator();
        if (realmGet$notificationCreator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationCreatorIndex, rowIndex, realmGet$notificationCreator, false);
        }
        // Integer and boolean columns are required, so they are written unconditionally with no
        // null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.priorityIndex, rowIndex, object.realmGet$priority(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.actionTypeIndex, rowIndex, object.realmGet$actionType(), false);
        String realmGet$notificationKey = object.realmGet$notificationKey();
        if (realmGet$notificationKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationKeyIndex, rowIndex, realmGet$notificationKey, false);
        }
        String realmGet$imageUrl = object.realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        }
        String realmGet$isDismissible = object.realmGet$isDismissible();
        if (realmGet$isDismissible != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isDismissibleIndex, rowIndex, realmGet$isDismissible, false);
        }
        String realmGet$priorityCode = object.realmGet$priorityCode();
        if (realmGet$priorityCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priorityCodeIndex, rowIndex, realmGet$priorityCode, false);
        }
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        String realmGet$roleId = object.realmGet$roleId();
        if (realmGet$roleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleIdIndex, rowIndex, realmGet$roleId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadIndex, rowIndex, object.realmGet$isLoad(), false);
        String realmGet$notificationAssignee = object.realmGet$notificationAssignee();
        if (realmGet$notificationAssignee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationAssigneeIndex, rowIndex, realmGet$notificationAssignee, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHavePropertiesIndex, rowIndex, object.realmGet$isHaveProperties(), false);
        String realmGet$notificationProperties = object.realmGet$notificationProperties();
        if (realmGet$notificationProperties != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationPropertiesIndex, rowIndex, realmGet$notificationProperties, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNotificationReadIndex, rowIndex, object.realmGet$isNotificationRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDismissedIndex, rowIndex, object.realmGet$isDismissed(), false);
        String realmGet$attachment = object.realmGet$attachment();
        if (realmGet$attachment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentIndex, rowIndex, realmGet$attachment, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
        java.util.Date realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            // A Date is stored by its getTime() value in milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        }
        java.util.Date realmGet$startDate = object.realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
        }
        java.util.Date realmGet$endDate = object.realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, object.realmGet$total(), false);
        String realmGet$notificationActivityId = object.realmGet$notificationActivityId();
        if (realmGet$notificationActivityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationActivityIdIndex, rowIndex, realmGet$notificationActivityId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.notificationTypeIndex, rowIndex, object.realmGet$notificationType(), false);
        String realmGet$notificationTags = object.realmGet$notificationTags();
        if (realmGet$notificationTags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationTagsIndex, rowIndex, realmGet$notificationTags, false);
        }
        return rowIndex;
    }

    /**
     * The bulk insert resolves the table, pointer and column info once, then applies the
     * single-object rules to each element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NotificationDataList.class);
        long tableNativePtr = table.getNativePtr();
        NotificationDataListColumnInfo columnInfo = (NotificationDataListColumnInfo) realm.getSchema().getColumnInfo(NotificationDataList.class);
        long pkColumnIndex = columnInfo.notificationIdIndex;
        NotificationDataList object = null;
        while (objects.hasNext()) {
            object = (NotificationDataList) objects.next();
            // An object already handled earlier in this batch, or in an earlier call that shares
            // this cache, is skipped entirely.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same file contributes only its existing key to the
                    // cache and gets no new row.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$notificationId();
            // This is always true because the boxed int is never null; the lookup runs for every
            // object.
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$notificationId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$notificationId());
            } else {
                // In the bulk insert, a duplicate notificationId throws partway through the
                // iterator. Rows created for earlier objects in this same call have already been
                // written by then.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The cache entry is recorded before the column writes, so the same instance appearing
            // later in the iterator is skipped.
            cache.put(object, rowIndex);
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            }
            String realmGet$message = object.realmGet$message();
            if (realmGet$message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
            }
            String realmGet$shortContent = object.realmGet$shortContent();
            if (realmGet$shortContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shortContentIndex, rowIndex, realmGet$shortContent, false);
            }
            String realmGet$notificationCategory = object.realmGet$notificationCategory();
            if (realmGet$notificationCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationCategoryIndex, rowIndex, realmGet$notificationCategory, false);
            }
            String realmGet$notificationCategoryCode = object.realmGet$notificationCategoryCode();
            if (realmGet$notificationCategoryCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationCategoryCodeIndex, rowIndex, realmGet$notificationCategoryCode, false);
            }
            String realmGet$iconUrl = object.realmGet$iconUrl();
            if (realmGet$iconUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
            }
            String realmGet$notificationColor = object.realmGet$notificationColor();
            if (realmGet$notificationColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationColorIndex, rowIndex, realmGet$notificationColor, false);
            }
            String realmGet$notificationGroup = object.realmGet$notificationGroup();
            if (realmGet$notificationGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationGroupIndex, rowIndex, realmGet$notificationGroup, false);
            }
            String realmGet$notificationGroupCode = object.realmGet$notificationGroupCode();
            if (realmGet$notificationGroupCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationGroupCodeIndex, rowIndex, realmGet$notificationGroupCode, false);
            }
            String realmGet$notificationCreator = object.realmGet$notificationCreator();
            if (realmGet$notificationCreator != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationCreatorIndex, rowIndex, realmGet$notificationCreator, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.priorityIndex, rowIndex, object.realmGet$priority(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.actionTypeIndex, rowIndex, object.realmGet$actionType(), false);
            String realmGet$notificationKey = object.realmGet$notificationKey();
            if (realmGet$notificationKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationKeyIndex, rowIndex, realmGet$notificationKey, false);
            }
            String realmGet$imageUrl = object.realmGet$imageUrl();
            if (realmGet$imageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
            }
            String realmGet$isDismissible = object.realmGet$isDismissible();
            if (realmGet$isDismissible != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isDismissibleIndex, rowIndex, realmGet$isDismissible, false);
            }
            String realmGet$priorityCode = object.realmGet$priorityCode();
            if (realmGet$priorityCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priorityCodeIndex, rowIndex, realmGet$priorityCode, false);
            }
            String realmGet$userId = object.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
            }
            String realmGet$roleId = object.realmGet$roleId();
            if (realmGet$roleId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.roleIdIndex, rowIndex, realmGet$roleId, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadIndex, rowIndex, object.realmGet$isLoad(), false);
            String realmGet$notificationAssignee = object.realmGet$notificationAssignee();
            if (realmGet$notificationAssignee != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationAssigneeIndex, rowIndex, realmGet$notificationAssignee, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isHavePropertiesIndex, rowIndex, object.realmGet$isHaveProperties(), false);
            String realmGet$notificationProperties = object.realmGet$notificationProperties();
            if (realmGet$notificationProperties != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationPropertiesIndex, rowIndex, realmGet$notificationProperties, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNotificationReadIndex, rowIndex, object.realmGet$isNotificationRead(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDismissedIndex, rowIndex, object.realmGet$isDismissed(), false);
            String realmGet$attachment = object.realmGet$attachment();
            if (realmGet$attachment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachmentIndex, rowIndex, realmGet$attachment, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
            java.util.Date realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
            }
            java.util.Date realmGet$startDate = object.realmGet$startDate();
            if (realmGet$startDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
            }
            java.util.Date realmGet$endDate = object.realmGet$endDate();
            if (realmGet$endDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, object.realmGet$total(), false);
            String realmGet$notificationActivityId = object.realmGet$notificationActivityId();
            if (realmGet$notificationActivityId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationActivityIdIndex, rowIndex, realmGet$notificationActivityId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.notificationTypeIndex, rowIndex, object.realmGet$notificationType(), false);
            String realmGet$notificationTags = object.realmGet$notificationTags();
            if (realmGet$notificationTags != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationTagsIndex, rowIndex, realmGet$notificationTags, false);
            }
        }
    }

    /**
     * insertOrUpdate creates the row if no row has this notificationId, otherwise overwrites all
     * columns, with nulls included.
     */
    public static long insertOrUpdate(Realm realm, NotificationDataList object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from the same file returns its existing key; none of its
                // columns are rewritten.
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(NotificationDataList.class);
        long tableNativePtr = table.getNativePtr();
        NotificationDataListColumnInfo columnInfo = (NotificationDataListColumnInfo) realm.getSchema().getColumnInfo(NotificationDataList.class);
        long pkColumnIndex = columnInfo.notificationIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$notificationId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$notificationId());
        }
        // Unlike insert, a row that already has this notificationId is reused, and every column
        // below is overwritten from the object.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$notificationId());
        }
        // The cache entry points at the reused or new row, whichever the lookup produced.
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            // insertOrUpdate may be writing into an existing row, so a null field is written as
            // null explicitly. If this branch were skipped, the old stored text would survive the
            // update.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$message = object.realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
        }
        String realmGet$shortContent = object.realmGet$shortContent();
        if (realmGet$shortContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortContentIndex, rowIndex, realmGet$shortContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortContentIndex, rowIndex, false);
        }
        String realmGet$notificationCategory = object.realmGet$notificationCategory();
        if (realmGet$notificationCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationCategoryIndex, rowIndex, realmGet$notificationCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationCategoryIndex, rowIndex, false);
        }
        String realmGet$notificationCategoryCode = object.realmGet$notificationCategoryCode();
        if (realmGet$notificationCategoryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationCategoryCodeIndex, rowIndex, realmGet$notificationCategoryCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationCategoryCodeIndex, rowIndex, false);
        }
        String realmGet$iconUrl = object.realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, false);
        }
        String realmGet$notificationColor = object.realmGet$notificationColor();
        if (realmGet$notificationColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationColorIndex, rowIndex, realmGet$notificationColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationColorIndex, rowIndex, false);
        }
        String realmGet$notificationGroup = object.realmGet$notificationGroup();
        if (realmGet$notificationGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationGroupIndex, rowIndex, realmGet$notificationGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationGroupIndex, rowIndex, false);
        }
        String realmGet$notificationGroupCode = object.realmGet$notificationGroupCode();
        if (realmGet$notificationGroupCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationGroupCodeIndex, rowIndex, realmGet$notificationGroupCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationGroupCodeIndex, rowIndex, false);
        }
        String realmGet$notificationCreator = object.realmGet$notificationCreator();
        if (realmGet$notificationCreator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationCreatorIndex, rowIndex, realmGet$notificationCreator, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationCreatorIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.priorityIndex, rowIndex, object.realmGet$priority(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.actionTypeIndex, rowIndex, object.realmGet$actionType(), false);
        String realmGet$notificationKey = object.realmGet$notificationKey();
        if (realmGet$notificationKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationKeyIndex, rowIndex, realmGet$notificationKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationKeyIndex, rowIndex, false);
        }
        String realmGet$imageUrl = object.realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
        }
        String realmGet$isDismissible = object.realmGet$isDismissible();
        if (realmGet$isDismissible != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isDismissibleIndex, rowIndex, realmGet$isDismissible, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isDismissibleIndex, rowIndex, false);
        }
        String realmGet$priorityCode = object.realmGet$priorityCode();
        if (realmGet$priorityCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priorityCodeIndex, rowIndex, realmGet$priorityCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priorityCodeIndex, rowIndex, false);
        }
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String realmGet$roleId = object.realmGet$roleId();
        if (realmGet$roleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleIdIndex, rowIndex, realmGet$roleId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roleIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadIndex, rowIndex, object.realmGet$isLoad(), false);
        String realmGet$notificationAssignee = object.realmGet$notificationAssignee();
        if (realmGet$notificationAssignee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationAssigneeIndex, rowIndex, realmGet$notificationAssignee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationAssigneeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHavePropertiesIndex, rowIndex, object.realmGet$isHaveProperties(), false);
        String realmGet$notificationProperties = object.realmGet$notificationProperties();
        if (realmGet$notificationProperties != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationPropertiesIndex, rowIndex, realmGet$notificationProperties, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationPropertiesIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNotificationReadIndex, rowIndex, object.realmGet$isNotificationRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDismissedIndex, rowIndex, object.realmGet$isDismissed(), false);
        String realmGet$attachment = object.realmGet$attachment();
        if (realmGet$attachment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentIndex, rowIndex, realmGet$attachment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
        java.util.Date realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        } else {
            // A null date explicitly clears the stored timestamp, so an updated row does not keep
            // an old date.
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        java.util.Date realmGet$startDate = object.realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$endDate = object.realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, object.realmGet$total(), false);
        String realmGet$notificationActivityId = object.realmGet$notificationActivityId();
        if (realmGet$notificationActivityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationActivityIdIndex, rowIndex, realmGet$notificationActivityId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationActivityIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.notificationTypeIndex, rowIndex, object.realmGet$notificationType(), false);
        String realmGet$notificationTags = object.realmGet$notificationTags();
        if (realmGet$notificationTags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationTagsIndex, rowIndex, realmGet$notificationTags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationTagsIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The bulk insertOrUpdate applies the single-object overwrite rules to each element and shares
     * one cache across the iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NotificationDataList.class);
        long tableNativePtr = table.getNativePtr();
        NotificationDataListColumnInfo columnInfo = (NotificationDataListColumnInfo) realm.getSchema().getColumnInfo(NotificationDataList.class);
        long pkColumnIndex = columnInfo.notificationIdIndex;
        NotificationDataList object = null;
        while (objects.hasNext()) {
            object = (NotificationDataList) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed here are recorded by their own key, and no row is
                    // created or updated for them.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$notificationId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$notificationId());
            }
            // Within one batch, two distinct instances with the same notificationId land on the
            // same row. The later one's values win, and both cache entries hold the same row key.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$notificationId());
            }
            // Caching before writing means a repeated instance later in the iterator is not
            // written twice.
            cache.put(object, rowIndex);
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmGet$message = object.realmGet$message();
            if (realmGet$message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
            }
            String realmGet$shortContent = object.realmGet$shortContent();
            if (realmGet$shortContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shortContentIndex, rowIndex, realmGet$shortContent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shortContentIndex, rowIndex, false);
            }
            String realmGet$notificationCategory = object.realmGet$notificationCategory();
            if (realmGet$notificationCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationCategoryIndex, rowIndex, realmGet$notificationCategory, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationCategoryIndex, rowIndex, false);
            }
            String realmGet$notificationCategoryCode = object.realmGet$notificationCategoryCode();
            if (realmGet$notificationCategoryCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationCategoryCodeIndex, rowIndex, realmGet$notificationCategoryCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationCategoryCodeIndex, rowIndex, false);
            }
            String realmGet$iconUrl = object.realmGet$iconUrl();
            if (realmGet$iconUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, false);
            }
            String realmGet$notificationColor = object.realmGet$notificationColor();
            if (realmGet$notificationColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationColorIndex, rowIndex, realmGet$notificationColor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationColorIndex, rowIndex, false);
            }
            String realmGet$notificationGroup = object.realmGet$notificationGroup();
            if (realmGet$notificationGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationGroupIndex, rowIndex, realmGet$notificationGroup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationGroupIndex, rowIndex, false);
            }
            String realmGet$notificationGroupCode = object.realmGet$notificationGroupCode();
            if (realmGet$notificationGroupCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationGroupCodeIndex, rowIndex, realmGet$notificationGroupCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationGroupCodeIndex, rowIndex, false);
            }
            String realmGet$notificationCreator = object.realmGet$notificationCreator();
            if (realmGet$notificationCreator != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationCreatorIndex, rowIndex, realmGet$notificationCreator, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationCreatorIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.priorityIndex, rowIndex, object.realmGet$priority(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.actionTypeIndex, rowIndex, object.realmGet$actionType(), false);
            String realmGet$notificationKey = object.realmGet$notificationKey();
            if (realmGet$notificationKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationKeyIndex, rowIndex, realmGet$notificationKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationKeyIndex, rowIndex, false);
            }
            String realmGet$imageUrl = object.realmGet$imageUrl();
            if (realmGet$imageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
            }
            String realmGet$isDismissible = object.realmGet$isDismissible();
            if (realmGet$isDismissible != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isDismissibleIndex, rowIndex, realmGet$isDismissible, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isDismissibleIndex, rowIndex, false);
            }
            String realmGet$priorityCode = object.realmGet$priorityCode();
            if (realmGet$priorityCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priorityCodeIndex, rowIndex, realmGet$priorityCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priorityCodeIndex, rowIndex, false);
            }
            String realmGet$userId = object.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
            }
            String realmGet$roleId = object.realmGet$roleId();
            if (realmGet$roleId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.roleIdIndex, rowIndex, realmGet$roleId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.roleIdIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadIndex, rowIndex, object.realmGet$isLoad(), false);
            String realmGet$notificationAssignee = object.realmGet$notificationAssignee();
            if (realmGet$notificationAssignee != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationAssigneeIndex, rowIndex, realmGet$notificationAssignee, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationAssigneeIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isHavePropertiesIndex, rowIndex, object.realmGet$isHaveProperties(), false);
            String realmGet$notificationProperties = object.realmGet$notificationProperties();
            if (realmGet$notificationProperties != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationPropertiesIndex, rowIndex, realmGet$notificationProperties, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationPropertiesIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNotificationReadIndex, rowIndex, object.realmGet$isNotificationRead(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDismissedIndex, rowIndex, object.realmGet$isDismissed(), false);
            String realmGet$attachment = object.realmGet$attachment();
            if (realmGet$attachment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachmentIndex, rowIndex, realmGet$attachment, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
            java.util.Date realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
            }
            java.util.Date realmGet$startDate = object.realmGet$startDate();
            if (realmGet$startDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
            }
            java.util.Date realmGet$endDate = object.realmGet$endDate();
            if (realmGet$endDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, object.realmGet$total(), false);
            String realmGet$notificationActivityId = object.realmGet$notificationActivityId();
            if (realmGet$notificationActivityId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationActivityIdIndex, rowIndex, realmGet$notificationActivityId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationActivityIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.notificationTypeIndex, rowIndex, object.realmGet$notificationType(), false);
            String realmGet$notificationTags = object.realmGet$notificationTags();
            if (realmGet$notificationTags != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationTagsIndex, rowIndex, realmGet$notificationTags, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationTagsIndex, rowIndex, false);
            }
        }
    }

    /**
     * createDetachedCopy builds an unmanaged NotificationDataList holding the row's current
     * values. The cache ensures each managed object maps to one detached instance per call tree.
     */
    public static NotificationDataList createDetachedCopy(NotificationDataList realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source gives null, and so does any call deeper than maxDepth. For example, with
        // maxDepth 0, only a call at depth 0 produces a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NotificationDataList unmanagedObject;
        if (cachedObject == null) {
            // The new unmanaged instance is cached at the current depth before its fields are
            // filled.
            unmanagedObject = new NotificationDataList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (NotificationDataList)cachedObject.object;
            }
            unmanagedObject = (NotificationDataList)cachedObject.object;
            // The object was seen before, but deeper. Lowering minDepth to this depth means a
            // later visit at the same or greater depth reuses it, and the fields below are filled
            // again here.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The target was made with new NotificationDataList(), not as a NotificationDataListRealmProxy, so the primary-key
        // guard in this class's setter does not apply to it.
        unmanagedObject.realmSet$notificationId(realmObject.realmGet$notificationId());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$message(realmObject.realmGet$message());
        unmanagedObject.realmSet$shortContent(realmObject.realmGet$shortContent());
        unmanagedObject.realmSet$notificationCategory(realmObject.realmGet$notificationCategory());
        unmanagedObject.realmSet$notificationCategoryCode(realmObject.realmGet$notificationCategoryCode());
        unmanagedObject.realmSet$iconUrl(realmObject.realmGet$iconUrl());
        unmanagedObject.realmSet$notificationColor(realmObject.realmGet$notificationColor());
        unmanagedObject.realmSet$notificationGroup(realmObject.realmGet$notificationGroup());
        unmanagedObject.realmSet$notificationGroupCode(realmObject.realmGet$notificationGroupCode());
        unmanagedObject.realmSet$notificationCreator(realmObject.realmGet$notificationCreator());
        unmanagedObject.realmSet$priority(realmObject.realmGet$priority());
        unmanagedObject.realmSet$actionType(realmObject.realmGet$actionType());
        unmanagedObject.realmSet$notificationKey(realmObject.realmGet$notificationKey());
        unmanagedObject.realmSet$imageUrl(realmObject.realmGet$imageUrl());
        unmanagedObject.realmSet$isDismissible(realmObject.realmGet$isDismissible());
        unmanagedObject.realmSet$priorityCode(realmObject.realmGet$priorityCode());
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$roleId(realmObject.realmGet$roleId());
        unmanagedObject.realmSet$isLoad(realmObject.realmGet$isLoad());
        unmanagedObject.realmSet$notificationAssignee(realmObject.realmGet$notificationAssignee());
        unmanagedObject.realmSet$isHaveProperties(realmObject.realmGet$isHaveProperties());
        unmanagedObject.realmSet$notificationProperties(realmObject.realmGet$notificationProperties());
        unmanagedObject.realmSet$isNotificationRead(realmObject.realmGet$isNotificationRead());
        unmanagedObject.realmSet$isDismissed(realmObject.realmGet$isDismissed());
        unmanagedObject.realmSet$attachment(realmObject.realmGet$attachment());
        unmanagedObject.realmSet$state(realmObject.realmGet$state());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$startDate(realmObject.realmGet$startDate());
        unmanagedObject.realmSet$endDate(realmObject.realmGet$endDate());
        unmanagedObject.realmSet$total(realmObject.realmGet$total());
        unmanagedObject.realmSet$notificationActivityId(realmObject.realmGet$notificationActivityId());
        unmanagedObject.realmSet$notificationType(realmObject.realmGet$notificationType());
        unmanagedObject.realmSet$notificationTags(realmObject.realmGet$notificationTags());

        return unmanagedObject;
    }

    /**
     * newProxyInstance wraps an existing row in a proxy, with default values turned off and no
     * excluded fields.
     */
    static NotificationDataListRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is filled before construction and cleared after, mirroring the other
        // creators; the constructor depends on it.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(NotificationDataList.class), false, Collections.<String> emptyList());
        NotificationDataListRealmProxy obj = new NotificationDataListRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * update overwrites the row behind realmObject with every field from newObject; the flags
     * decide how the builder applies the writes.
     */
    static NotificationDataList update(Realm realm, NotificationDataListColumnInfo columnInfo, NotificationDataList realmObject, NotificationDataList newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(NotificationDataList.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Every column is staged, including the unchanged notificationId.
        // updateExistingTopLevelObject then writes them all into the row located by that key.
        builder.addInteger(columnInfo.notificationIdIndex, newObject.realmGet$notificationId());
        builder.addString(columnInfo.titleIndex, newObject.realmGet$title());
        builder.addString(columnInfo.messageIndex, newObject.realmGet$message());
        builder.addString(columnInfo.shortContentIndex, newObject.realmGet$shortContent());
        builder.addString(columnInfo.notificationCategoryIndex, newObject.realmGet$notificationCategory());
        builder.addString(columnInfo.notificationCategoryCodeIndex, newObject.realmGet$notificationCategoryCode());
        builder.addString(columnInfo.iconUrlIndex, newObject.realmGet$iconUrl());
        builder.addString(columnInfo.notificationColorIndex, newObject.realmGet$notificationColor());
        builder.addString(columnInfo.notificationGroupIndex, newObject.realmGet$notificationGroup());
        builder.addString(columnInfo.notificationGroupCodeIndex, newObject.realmGet$notificationGroupCode());
        builder.addString(columnInfo.notificationCreatorIndex, newObject.realmGet$notificationCreator());
        builder.addInteger(columnInfo.priorityIndex, newObject.realmGet$priority());
        builder.addInteger(columnInfo.actionTypeIndex, newObject.realmGet$actionType());
        builder.addString(columnInfo.notificationKeyIndex, newObject.realmGet$notificationKey());
        builder.addString(columnInfo.imageUrlIndex, newObject.realmGet$imageUrl());
        builder.addString(columnInfo.isDismissibleIndex, newObject.realmGet$isDismissible());
        builder.addString(columnInfo.priorityCodeIndex, newObject.realmGet$priorityCode());
        builder.addString(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.addString(columnInfo.roleIdIndex, newObject.realmGet$roleId());
        builder.addBoolean(columnInfo.isLoadIndex, newObject.realmGet$isLoad());
        builder.addString(columnInfo.notificationAssigneeIndex, newObject.realmGet$notificationAssignee());
        builder.addBoolean(columnInfo.isHavePropertiesIndex, newObject.realmGet$isHaveProperties());
        builder.addString(columnInfo.notificationPropertiesIndex, newObject.realmGet$notificationProperties());
        builder.addBoolean(columnInfo.isNotificationReadIndex, newObject.realmGet$isNotificationRead());
        builder.addBoolean(columnInfo.isDismissedIndex, newObject.realmGet$isDismissed());
        builder.addString(columnInfo.attachmentIndex, newObject.realmGet$attachment());
        builder.addInteger(columnInfo.stateIndex, newObject.realmGet$state());
        builder.addDate(columnInfo.dateIndex, newObject.realmGet$date());
        builder.addDate(columnInfo.startDateIndex, newObject.realmGet$startDate());
        builder.addDate(columnInfo.endDateIndex, newObject.realmGet$endDate());
        builder.addInteger(columnInfo.totalIndex, newObject.realmGet$total());
        builder.addString(columnInfo.notificationActivityIdIndex, newObject.realmGet$notificationActivityId());
        builder.addInteger(columnInfo.notificationTypeIndex, newObject.realmGet$notificationType());
        builder.addString(columnInfo.notificationTagsIndex, newObject.realmGet$notificationTags());

        builder.updateExistingTopLevelObject();
        // The same proxy passed in is returned; its row now holds newObject's values.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The validity check comes first, so a deleted object or a closed Realm prints "Invalid
        // object" rather than reaching getters that check validity.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field is printed as {name:value}, separated by commas, for example
        // "NotificationDataList = proxy[{notificationId:5},{title:null},...]". Null strings and
        // dates print as null.
        StringBuilder stringBuilder = new StringBuilder("NotificationDataList = proxy[");
        stringBuilder.append("{notificationId:");
        stringBuilder.append(realmGet$notificationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(realmGet$message() != null ? realmGet$message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortContent:");
        stringBuilder.append(realmGet$shortContent() != null ? realmGet$shortContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationCategory:");
        stringBuilder.append(realmGet$notificationCategory() != null ? realmGet$notificationCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationCategoryCode:");
        stringBuilder.append(realmGet$notificationCategoryCode() != null ? realmGet$notificationCategoryCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconUrl:");
        stringBuilder.append(realmGet$iconUrl() != null ? realmGet$iconUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationColor:");
        stringBuilder.append(realmGet$notificationColor() != null ? realmGet$notificationColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationGroup:");
        stringBuilder.append(realmGet$notificationGroup() != null ? realmGet$notificationGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationGroupCode:");
        stringBuilder.append(realmGet$notificationGroupCode() != null ? realmGet$notificationGroupCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationCreator:");
        stringBuilder.append(realmGet$notificationCreator() != null ? realmGet$notificationCreator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priority:");
        stringBuilder.append(realmGet$priority());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionType:");
        stringBuilder.append(realmGet$actionType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationKey:");
        stringBuilder.append(realmGet$notificationKey() != null ? realmGet$notificationKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDismissible:");
        stringBuilder.append(realmGet$isDismissible() != null ? realmGet$isDismissible() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priorityCode:");
        stringBuilder.append(realmGet$priorityCode() != null ? realmGet$priorityCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roleId:");
        stringBuilder.append(realmGet$roleId() != null ? realmGet$roleId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLoad:");
        stringBuilder.append(realmGet$isLoad());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationAssignee:");
        stringBuilder.append(realmGet$notificationAssignee() != null ? realmGet$notificationAssignee() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isHaveProperties:");
        stringBuilder.append(realmGet$isHaveProperties());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationProperties:");
        stringBuilder.append(realmGet$notificationProperties() != null ? realmGet$notificationProperties() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNotificationRead:");
        stringBuilder.append(realmGet$isNotificationRead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDismissed:");
        stringBuilder.append(realmGet$isDismissed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachment:");
        stringBuilder.append(realmGet$attachment() != null ? realmGet$attachment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(realmGet$endDate() != null ? realmGet$endDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total:");
        stringBuilder.append(realmGet$total());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationActivityId:");
        stringBuilder.append(realmGet$notificationActivityId() != null ? realmGet$notificationActivityId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationType:");
        stringBuilder.append(realmGet$notificationType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationTags:");
        stringBuilder.append(realmGet$notificationTags() != null ? realmGet$notificationTags() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * This exposes the proxy's state so that the static helpers can compare realm paths and read
     * row keys.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The hash mixes path, table name and object key using 17 and 31. Equal proxies share all
        // three, so they hash alike even though equals also compares frozen state and version.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR folds the high 32 bits of the key onto the low 32 before the int cast. For
        // example, key 4294967298 (2^32 + 2) gives 1 from the shift, XOR gives 2^32 + 3, and the
        // cast gives 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another NotificationDataListRealmProxy can be equal. An unmanaged NotificationDataList never equals a proxy,
        // even one with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        NotificationDataListRealmProxy aNotificationDataList = (NotificationDataListRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aNotificationDataList.proxyState.getRealm$realm();

        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Objects in different files are never equal, and a null path equals only another null
        // path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Proxies read from different versions are unequal even when they point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNotificationDataList.proxyState.getRow$realm().getTable().getName();
        // Table names are compared before keys, because object keys are only meaningful within one
        // table.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With the same path, frozen state, version and table, the object key alone decides
        // equality.
        return proxyState.getRow$realm().getObjectKey() == aNotificationDataList.proxyState.getRow$realm().getObjectKey();
    }
}
