/*
 * Upgrades an on-device Realm database through the dynamic schema API, one numbered step at a
 * time, from the version the file was written with up to the current model. migrate keeps a
 * running currentVersion that starts at oldVersion. Each step is a separate if-block that matches
 * one exact version, edits classes and fields through RealmSchema, then raises currentVersion by
 * one, so a single call runs every step from the stored version onward in order. Some steps also
 * rewrite row data through transform callbacks and DynamicRealm queries, and one parses stored
 * JSON with Gson before copying the values into new rows. postNiceMigration creates a block of
 * menu, discussion, user and history classes when they are missing; it runs in step 127 and again
 * at the end when DatabaseMigration.shouldPerformMigration accepts the final version.
 */
package id.mit.ineom.m.android.db.migration;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.extensions2.GsonAdaptersKt;

import id.mit.ineom.m.android.db.AssetNNumberParam;
import id.mit.ineom.m.android.db.AssetNSelectionParam;
import id.mit.ineom.m.android.db.AssetNTextParam;
import id.mit.ineom.m.android.db.DatabaseMigration;
import id.mit.ineom.android.obj.GsonProvider;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.Objects;

import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link RealmMigration} class for instantiate migration
 */
public class SchemaMigration implements RealmMigration {
    /**
     * Public, static and not final. Inside this class only the numbered steps set the version:
     * they run from 0 to 168, and each one adds one to currentVersion.
     */
    public static int REALM_VERSION = 170;

    /**
     * Creates a fixed set of classes, each only when schema.get or schema.contains finds no class
     * of that name, so calling it a second time on the same schema changes nothing. Classes that
     * other classes link to are created first, and their RealmObjectSchema is kept in a local so
     * the linking class can pass it to addRealmListField or addRealmObjectField. Classes that
     * already exist are returned as they are; their fields are not compared with the definitions
     * written here.
     */
    private void postNiceMigration(RealmSchema schema) {
        // AppsDataSource is looked up or created first because Menu.appDataSource lists it further
        // down.
        RealmObjectSchema realmList1 = schema.get("AppsDataSource");
        if (realmList1 == null) {
            realmList1 = schema.create("AppsDataSource")
                .addField("dataSourceId", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("asDefault", Boolean.TYPE);
        }

        // AppsMenu is kept in realmList2 because it becomes the element type of Menu.appsMenus.
        RealmObjectSchema realmList2 = schema.get("AppsMenu");
        if (realmList2 == null) {
            realmList2 = schema.create("AppsMenu")
                .addField("menuKey", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("menuCode", String.class)
                .addField("menuName", String.class)
                .addField("menuParam", String.class);
        }

        // MenuProps has no primary key and serves only as the element type of AppsPackage.bundle,
        // so it must exist before AppsPackage is built.
        RealmObjectSchema schema2 = schema.get("MenuProps");
        if (schema2 == null) {
            schema2 = schema.create("MenuProps")
                .addField("key", String.class)
                .addField("value", String.class);
        }

        RealmObjectSchema schema3 = schema.get("AppsPackage");
        // AppsPackage is built only when it is absent, and its bundle list points at the MenuProps
        // schema resolved just above.
        if (schema3 == null && schema2 != null) {
            RealmObjectSchema tb = schema.create("AppsPackage")
                .addField("packageName", String.class)
                .addField("packageLabel", String.class)
                .addField("packageType", String.class)
                .addField("packageUrl", String.class)
                .addField("packageMethod", String.class)
                .addField("tabletAccess", Boolean.TYPE)
                .addField("asDefault", Boolean.TYPE)
                .addField("token", String.class)
                .addField("isAutoLogin", Boolean.TYPE)
                .addField("packageDomains", String.class)
                .addRealmListField("bundle", schema2);
            schema3 = tb;
        }

        // Menu and MenuGroup are built only when all three link targets have resolved to a schema,
        // because Menu lists AppsMenu, AppsDataSource and AppsPackage rows.
        if (realmList1 != null && realmList2 != null && schema3 != null) {
            RealmObjectSchema schema4 = schema.get("Menu");
            if (schema4 == null) {
                // Menu is keyed by an int id. buildNumber is a String here, and the last block of
                // migrate replaces it with an int column.
                schema4 = schema.create("Menu")
                    .addField("id", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                    .addField("appName", String.class)
                    .addField("appAlias", String.class)
                    .addField("appSummaryType", Integer.TYPE)
                    .addField("appDataSourceId", Integer.TYPE)
                    .addField("appIcon", String.class)
                    .addField("appIconDark", String.class)
                    .addField("appType", String.class)
                    .addField("appPackage", String.class)
                    .addField("appVersion", String.class)
                    .addField("appUrl", String.class)
                    .addField("appVendor", String.class)
                    .addField("appVendorUrls", String.class)
                    .addField("appVendorEmail", String.class)
                    .addField("appVendorHelperUrl", String.class)
                    .addField("appTutorialUrl", String.class)
                    .addField("appKey", String.class)
                    .addField("appDescription", String.class)
                    .addField("appEnabled", Boolean.TYPE)
                    .addField("buildNumber", String.class)
                    .addField("isHidden", Boolean.TYPE)
                    .addField("isPinned", Boolean.TYPE)
                    .addRealmListField("appsMenus", realmList2)
                    .addField("appHeight", Integer.TYPE)
                    .addField("appWidth", Integer.TYPE)
                    .addField("credentialVerification", Boolean.TYPE)
                    .addField("credentialType", String.class)
                    .addField("menuGroupId", Integer.TYPE)
                    .addRealmListField("appDataSource", realmList1)
                    .addRealmListField("appPackages", schema3);
            }

            // MenuGroup is created only once Menu exists, since menuItems is a list of Menu rows.
            // menuType starts as an int here, and the last block of migrate swaps it for a String
            // column.
            if (schema.get("MenuGroup") == null && schema4 != null) {
                schema.create("MenuGroup")
                    .addField("menuGroupId", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                    .addField("menuGroupLabel", String.class)
                    .addField("orientation", Integer.TYPE)
                    .addField("menuType", Integer.TYPE)
                    .addField("date", Date.class)
                    .addRealmListField("menuItems", schema4);
            }
        }

        // FeaturedApps and RecentApps below have the same shape: an int primary key plus a Date,
        // one row per id.
        if (schema.get("FeaturedApps") == null) {
            schema.create("FeaturedApps")
                .addField("id", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("date", Date.class);
        }

        // Despite its name, realmString holds the RealmInteger schema, which has a single int val
        // field. It becomes the element type of Tooltip.listOfDataSourceId.
        RealmObjectSchema realmString = schema.get("RealmInteger");
        if (!schema.contains("RealmInteger")) {
            realmString = schema.create("RealmInteger").addField("val", Integer.TYPE);
        }

        // Tooltip is not created here; step 94 of migrate creates it. Each field is added only if
        // missing, so the second call from the end of migrate leaves an already patched Tooltip
        // unchanged.
        if (schema.contains("Tooltip")) {
            RealmObjectSchema tab = schema.get("Tooltip");
            // listOfDataSourceId is a list of RealmInteger rows, while dataSourceId below is a
            // single int column.
            if (tab != null && !tab.hasField("listOfDataSourceId")) {
                tab.addRealmListField("listOfDataSourceId", realmString);
            }

            if (tab != null && !tab.hasField("dataSourceId")) {
                tab.addField("dataSourceId", Integer.TYPE);
            }

            if (tab != null && !tab.hasField("applicationName")) {
                tab.addField("applicationName", String.class);
            }

            if (tab != null && !tab.hasField("groupCode")) {
                tab.addField("groupCode", String.class);
            }

            if (tab != null && !tab.hasField("appId")) {
                tab.addField("appId", String.class);
            }
        }

        // FilterParamValues is held in indexValue because FilterParamProps.filterValues lists it
        // further down.
        RealmObjectSchema indexValue = schema.get("FilterParamValues");
        if (indexValue == null) {
            indexValue = schema.create("FilterParamValues")
                .addField("value", String.class)
                .addField("label", String.class);
        }

        // RecentApps is keyed by int id, so each app id has one row, with the Date of its last
        // entry.
        if (schema.get("RecentApps") == null) {
            schema.create("RecentApps")
                .addField("id", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("date", Date.class);
        }

        // SearchHistory is keyed by the keyword string itself, so one keyword maps to one row.
        if (schema.get("SearchHistory") == null) {
            schema.create("SearchHistory")
                .addField("keyword", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("date", Date.class);
        }

        // Role is resolved first because User.activeRole links to a single Role row.
        RealmObjectSchema subroleObjSchema = schema.get("Role");
        if (subroleObjSchema == null) {
            subroleObjSchema = schema.create("Role")
                .addField("id", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("name", String.class);
        }

        // RealmString is only looked up here, never created; step 90 of migrate creates it. Its
        // schema is the element type of User.fcmKeys and DiscussionDataConfig.allowedType.
        RealmObjectSchema fcmKeySchema = schema.get("RealmString");
        // SecurityKey is keyed by an int securityKeyId, and User.savedSecurityKey lists its rows.
        RealmObjectSchema securityKeySchema = schema.get("SecurityKey");
        if (securityKeySchema == null) {
            securityKeySchema = schema.create("SecurityKey")
                .addField("securityKeyId", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("deviceId", String.class)
                .addField("publicKey", String.class)
                .addField("fcmKeys", String.class);
        }

        // User needs SecurityKey, RealmString and Role in place. Its schema is then reused by
        // DiscussionProperties, MessageInfo, DiscussionContent and DiscussionTag.
        RealmObjectSchema userSchema = schema.get("User");
        if (userSchema == null) {
            userSchema = schema.create("User")
                .addField("id", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("userName", String.class)
                .addField("fullName", String.class)
                .addField("alias", String.class)
                .addRealmListField("savedSecurityKey", securityKeySchema)
                .addRealmListField("fcmKeys", fcmKeySchema)
                .addRealmObjectField("activeRole", subroleObjSchema);
        }

        // DiscussionProperties links User three ways: one creator object plus participant and
        // admin lists. Discussion.discussionDetail links to it.
        RealmObjectSchema schema5 = schema.get("DiscussionProperties");
        if (schema5 == null) {
            schema5 = schema.create("DiscussionProperties")
                .addField("discussionPropsId", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("discussionId", Integer.TYPE)
                .addRealmObjectField("discussCreator", userSchema)
                .addRealmListField("discussParticipant", userSchema)
                .addRealmListField("discussAdmin", userSchema)
                .addField("imageUrl", String.class);
        }

        // MessageInfo pairs a User with a receivedTime long, keyed by messageId. DiscussionContent
        // uses it for both readList and deliveredList.
        RealmObjectSchema messageInfoSchema = schema.get("MessageInfo");
        if (messageInfoSchema == null) {
            messageInfoSchema = schema.create("MessageInfo")
                .addField("messageId", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addRealmObjectField("participant", userSchema)
                .addField("receivedTime", Long.TYPE);
        }

        // DiscussionContent is keyed by a String id and must be created before Discussion, whose
        // discussionList is a list of these rows.
        RealmObjectSchema schema6 = schema.get("DiscussionContent");
        if (schema6 == null) {
            schema6 = schema.create("DiscussionContent")
                .addField("discussionContentId", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("discussionId", Integer.TYPE)
                .addRealmObjectField("discussionContentUserData", userSchema)
                .addField("discussionContentEpochTime", Long.TYPE)
                .addField("discussionContentTime", Date.class)
                .addField("discussionContentType", String.class)
                .addField("discussionContentEventType", String.class)
                .addField("discussionContentMessage", String.class)
                .addField("discussionContentDisplayedMessage", String.class)
                .addField("fileAttachment", String.class)
                .addField("discussionContentStatus", String.class)
                .addField("userName", String.class)
                .addField("fullName", String.class)
                .addField("userId", String.class)
                .addField("isRead", Boolean.TYPE)
                .addField("isDeleted", Boolean.TYPE)
                .addField("messageKey", String.class)
                .addRealmListField("readList", messageInfoSchema)
                .addRealmListField("deliveredList", messageInfoSchema)
                .addField("secretKey", String.class)
                .addField("isEncrypted", Boolean.TYPE)
                .addField("tagName", String.class)
                .addField("tagId", Integer.TYPE)
                .addField("discussionContentUri", String.class)
                .addField("filePath", String.class)
                .addField("encryptionType", String.class)
                .addField("discussionContentFileName", String.class)
                .addField("selfPublicKey", String.class);
        }

        // Discussion comes last in the discussion group because it links DiscussionProperties
        // (schema5) and lists DiscussionContent (schema6).
        if (schema.get("Discussion") == null) {
            schema.create("Discussion")
                .addField("discussionId", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("discussionTitle", String.class)
                .addField("discussionSubtitle", String.class)
                .addField("discussionDescription", String.class)
                .addField("discussionIconUrl", String.class)
                .addField("discussionStatus", String.class)
                .addField("discussEpochCreatedTime", Long.TYPE)
                .addField("discussDateTimeCreated", Date.class)
                .addField("discussEpochLastUpdatedTime", Long.TYPE)
                .addField("discussLastUpdatedTime", Date.class)
                .addRealmObjectField("discussionDetail", schema5)
                .addField("discussionMessageCount", Integer.TYPE)
                .addField("discussionTag", String.class)
                .addField("isRead", Boolean.TYPE)
                .addField("muteNotification", Boolean.TYPE)
                .addField("isDeleted", Boolean.TYPE)
                .addField("isFirsCreate", Boolean.TYPE)
                .addField("discussionImagePath", String.class)
                .addField("isNeedFetchImage", Boolean.TYPE)
                .addRealmListField("discussionList", schema6);
        }

        // WebHistory is keyed by url, so visiting the same url again updates one row; WebBookmark
        // below uses an int id and can hold several rows per url.
        if (schema.get("WebHistory") == null) {
            schema.create("WebHistory")
                .addField("url", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("title", String.class)
                .addField("appId", Integer.TYPE)
                .addField("packageId", String.class)
                .addField("date", Date.class);
        }

        if (schema.get("WebBookmark") == null) {
            schema.create("WebBookmark")
                .addField("id", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("url", String.class)
                .addField("title", String.class)
                .addField("appId", Integer.TYPE)
                .addField("packageId", String.class)
                .addField("date", Date.class);
        }

        // DiscussionTag is created only when a User schema is in hand, since participants lists
        // User rows.
        if (schema.get("DiscussionTag") == null && userSchema != null) {
            schema.create("DiscussionTag")
                .addField("tagId", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("tagName", String.class)
                .addField("created", Date.class)
                .addField("discussId", Integer.TYPE)
                .addField("tagGroup", String.class)
                .addField("versionNumber", Integer.TYPE)
                .addField("versionCode", String.class)
                .addField("color", String.class)
                .addField("creatorId", Integer.TYPE)
                .addField("createTime", Long.TYPE)
                .addField("lastUpdate", Long.TYPE)
                .addField("isFavorite", Boolean.TYPE)
                .addRealmListField("participants", userSchema);
        }

        // maxSize starts here as a String. The last block of migrate drops it and adds a nullable
        // int column of the same name, so the String values are not carried over.
        if (schema.get("DiscussionDataConfig") == null) {
            schema.create("DiscussionDataConfig")
                .addField("id", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("isEncrypt", Boolean.class)
                .addField("primeNumber", Integer.TYPE)
                .addField("generatorNumber", Integer.TYPE)
                .addField("encryptMode", String.class)
                .addField("maxSize", String.class)
                .addField("unit", String.class)
                .addRealmListField("allowedType", fcmKeySchema);
        }

        // DiscussionNewChatData is keyed by a String id, and its startPosition and endPosition are
        // plain ints.
        if (!schema.contains("DiscussionNewChatData")) {
            schema.create("DiscussionNewChatData")
                .addField("id", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("discussionId", Integer.TYPE)
                .addField("discussionTitle", String.class)
                .addField("eventType", String.class)
                .addField("dataType", String.class)
                .addField("encryptionType", String.class)
                .addField("tagId", Integer.TYPE)
                .addField("tagName", String.class)
                .addField("fileData", String.class)
                .addField("fileName", String.class)
                .addField("fileUri", String.class)
                .addField("filePath", String.class)
                .addField("startPosition", Integer.TYPE)
                .addField("endPosition", Integer.TYPE)
                .addField("discussionData", String.class);
        }

        // FilterParamProps is keyed by the String datasourceIdFilterId and lists
        // FilterParamValues. Step 146 of migrate re-establishes that key.
        RealmObjectSchema indexValue2 = schema.get("FilterParamProps");
        if (indexValue2 == null) {
            indexValue2 = schema.create("FilterParamProps")
                .addField("datasourceIdFilterId", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("filterId", Integer.TYPE)
                .addRealmListField("filterValues", indexValue);
        }

        // FilterParamsHistory keeps one row per int dataSourceId, listing that source's
        // FilterParamProps rows.
        if (!schema.contains("FilterParamsHistory")) {
            schema.create("FilterParamsHistory")
                .addField("dataSourceId", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addRealmListField("filter", indexValue2);
        }

        // ViewTargetHistory keeps one isFirstOpen flag per targetView string.
        if (!schema.contains("ViewTargetHistory")) {
            schema.create("ViewTargetHistory")
                .addField("targetView", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                .addField("isFirstOpen", Boolean.TYPE);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Every SchemaMigration equals every other, so Realm configurations built with separate
        // instances of this migration compare as equal.
        return obj instanceof SchemaMigration;
    }

    @Override
    public int hashCode() {
        // Returns the same hash for every instance, which matches equals treating all instances as
        // one.
        return SchemaMigration.class.hashCode();
    }

    /**
     * Brings the schema from oldVersion forward. The checks are separate if-blocks, not else-if,
     * so after a step raises currentVersion the next check matches too. For example, a file at 166
     * runs steps 166, 167 and 168 and leaves currentVersion at 169, which then reaches the final
     * shouldPerformMigration check. A file at 0 runs every step in order.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // A local counter is advanced instead of oldVersion, so each step can test the version
        // that the steps before it produced.
        long currentVersion = oldVersion;
        RealmSchema schema = realm.getSchema();

        // Step 0 expects SurveySite to already be in the schema, because schema.get is used
        // without a null check. Steps 0 and 1 add fields to it, and step 41 later removes the
        // whole class.
        if (currentVersion == 0) {
            RealmObjectSchema sschema = schema.get("SurveySite");
            sschema.addField("uploaded", Boolean.TYPE);
            currentVersion++;
        }

        if (currentVersion == 1) {
            RealmObjectSchema sschema = schema.get("SurveySite");
            sschema.addField("notes", String.class);
            currentVersion++;
        }

        // Cpcl starts with a boxed Integer version column, which can hold null. Step 3 makes that
        // column the primary key, and step 145 removes the class.
        if (currentVersion == 2) {
            RealmObjectSchema sschema = schema.create("Cpcl");
            sschema.addField("version", Integer.class);
            sschema.addField("code", String.class);
            currentVersion++;
        }

        // The isPrimaryKey guard means a Cpcl that already has version as its key passes through
        // without a second addPrimaryKey.
        if (currentVersion == 3) {
            if (!schema.get("Cpcl").isPrimaryKey("version")) {
                schema.get("Cpcl").addPrimaryKey("version");
            }
            currentVersion++;
        }

        // PhysicalProperty is created before PhysicalItem because PhysicalItem.properties lists
        // it. PhysicalItem starts keyed by a String surveyId; step 43 turns surveyId into an int
        // and moves the key to internalId.
        if (currentVersion == 4) {
            RealmObjectSchema sschema = schema.create("PhysicalProperty");
            sschema.addField("surveyId", String.class);
            sschema.addField("label", String.class);
            sschema.addField("unit", String.class);
            sschema.addField("value", String.class);
            sschema.addField("type", String.class);
            RealmObjectSchema silikuloncz = schema.create("PhysicalItem");
            silikuloncz.addField("surveyId", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY});
            silikuloncz.addField("id", String.class);
            silikuloncz.addField("code", String.class);
            silikuloncz.addField("name", String.class);
            silikuloncz.addField("detail", String.class);
            silikuloncz.addField("partName1", String.class);
            silikuloncz.addField("partName2", String.class);
            silikuloncz.addField("partName3", String.class);
            silikuloncz.addField("partName4", String.class);
            silikuloncz.addField("partShortName", String.class);
            silikuloncz.addField("partGroup", String.class);
            silikuloncz.addField("brandName", String.class);
            silikuloncz.addField("surveyNote", String.class);
            silikuloncz.addField("surveySN", String.class);
            silikuloncz.addField("surveyPicture", String.class);
            silikuloncz.addField("surveyBarcode", String.class);
            silikuloncz.addField("valid", String.class);
            silikuloncz.addField("scanned", String.class);
            silikuloncz.addField("assetId", String.class);
            // The list field takes the PhysicalProperty schema created a few lines above in this
            // same step.
            silikuloncz.addRealmListField("properties", schema.get("PhysicalProperty"));
            currentVersion++;
        }

        // index is added only when missing, so a PhysicalProperty that already has it passes
        // through unchanged.
        if (currentVersion == 5) {
            RealmObjectSchema sschema = schema.get("PhysicalProperty");
            if (!sschema.hasField("index")) {
                sschema.addField("index", Integer.TYPE);
            }
            currentVersion++;
        }

        // Movement has no primary key. Step 7 adds the two description strings to it.
        if (currentVersion == 6) {
            RealmObjectSchema sschema = schema.create("Movement");
            sschema.addField("siteSourceId", String.class);
            sschema.addField("siteSource", String.class);
            sschema.addField("siteDestinationId", String.class);
            sschema.addField("siteDestination", String.class);
            sschema.addField("status", String.class);
            sschema.addField("itemAmount", Integer.TYPE);
            currentVersion++;
        }

        if (currentVersion == 7) {
            RealmObjectSchema sschema = schema.get("Movement");
            sschema.addField("sourceDescription", String.class);
            sschema.addField("destinationDescription", String.class);
            currentVersion++;
        }

        // Printer has only two String fields and no key.
        if (currentVersion == 8) {
            RealmObjectSchema sschema = schema.create("Printer");
            sschema.addField("name", String.class);
            sschema.addField("password", String.class);
            currentVersion++;
        }

        // Notification gets an int id that step 10 turns into the primary key.
        if (currentVersion == 9) {
            RealmObjectSchema sschema = schema.create("Notification");
            sschema.addField("id", Integer.TYPE);
            sschema.addField("type", String.class);
            sschema.addField("key", String.class);
            sschema.addField("timezone", String.class);
            sschema.addField("title", String.class);
            sschema.addField("content", String.class);
            sschema.addField("time", Long.TYPE);
            currentVersion++;
        }

        // Making id the primary key needs each existing Notification to have a distinct id; the
        // guard skips the call when id is already the key.
        if (currentVersion == 10) {
            if (!schema.get("Notification").isPrimaryKey("id")) {
                schema.get("Notification").addPrimaryKey("id");
            }
            currentVersion++;
        }

        // read is a primitive boolean, so existing notifications get false.
        if (currentVersion == 11) {
            if (!schema.get("Notification").hasField("read")) {
                schema.get("Notification").addField("read", Boolean.TYPE);
            }
            currentVersion++;
        }

        // CheckinHistory starts without a key and with time stored as a String. Step 38 deletes
        // its rows and keys it by ticketId; step 54 swaps time for a long timeStamp.
        if (currentVersion == 12) {
            RealmObjectSchema sschema = schema.create("CheckinHistory");
            sschema.addField("ticketNumber", String.class);
            sschema.addField("time", String.class);
            sschema.addField("latitude", Double.TYPE);
            sschema.addField("longitude", Double.TYPE);
            sschema.addField("gpsStatus", Integer.TYPE);
            currentVersion++;
        }

        // MaintenanceOverview is keyless. Later steps add barcodeNumber, maintenanceformId, hashId
        // and an index on ticketId.
        if (currentVersion == 13) {
            RealmObjectSchema sschema = schema.create("MaintenanceOverview");
            sschema.addField("id", Integer.TYPE);
            sschema.addField("ticketId", Integer.TYPE);
            sschema.addField("formId", Integer.TYPE);
            sschema.addField("formCode", String.class);
            sschema.addField("formName", String.class);
            sschema.addField("siteCode", String.class);
            sschema.addField("siteName", String.class);
            sschema.addField("formLabel", String.class);
            sschema.addField("filled", Integer.TYPE);
            sschema.addField("total", Integer.TYPE);
            sschema.addField("isCompleted", Boolean.TYPE);
            currentVersion++;
        }

        if (currentVersion == 14) {
            RealmObjectSchema sschema = schema.get("MaintenanceOverview");
            if (!sschema.hasField("barcodeNumber")) {
                sschema.addField("barcodeNumber", String.class);
            }
            currentVersion++;
        }
        // MaintenanceFormField is created only when missing. Steps 16 to 19 then add parent,
        // collectionId and value and make id the primary key, each guarded by hasField or
        // isPrimaryKey.
        if (currentVersion == 15) {
            if(!schema.contains("MaintenanceFormField")) {
                RealmObjectSchema sschema = schema.create("MaintenanceFormField");
                sschema.addField("id", String.class);
                sschema.addField("field", String.class);
                sschema.addField("type", String.class);
                sschema.addField("uiType", String.class);
                sschema.addField("label", String.class);
                sschema.addField("unit", String.class);
                sschema.addField("guide", String.class);
                sschema.addField("note", String.class);
                sschema.addField("options", String.class);
                sschema.addField("order", Integer.TYPE);
                sschema.addField("ticketId", Integer.TYPE);
            }
            currentVersion++;
        }
        if (currentVersion == 16) {
            RealmObjectSchema sschema = schema.get("MaintenanceFormField");
            if (!sschema.hasField("parent")) {
                sschema.addField("parent", String.class);
            }
            currentVersion++;
        }
        // collectionId added here is removed again in step 23, which moves that column onto
        // MaintenanceFormValue.
        if (currentVersion == 17) {
            RealmObjectSchema sschema = schema.get("MaintenanceFormField");
            if (!sschema.hasField("collectionId")) {
                sschema.addField("collectionId", Integer.TYPE);
            }
            currentVersion++;
        }
        if (currentVersion == 18) {
            RealmObjectSchema sschema = schema.get("MaintenanceFormField");
            if (!sschema.hasField("value")) {
                sschema.addField("value", String.class);
            }
            currentVersion++;
        }
        // id becomes the primary key only if it is not already one; this needs every existing row
        // to have a distinct id. Step 79 removes the key again and puts plain indexes on id and
        // ticketId instead.
        if (currentVersion == 19) {
            RealmObjectSchema sschema = schema.get("MaintenanceFormField");
            if (!sschema.isPrimaryKey("id")) {
                sschema.addPrimaryKey("id");
            }
            currentVersion++;
        }
        // MaintenanceFormValue is keyless. It collects field values per ticketId, formId and
        // fieldId, and later steps add grouping and state columns to it.
        if (currentVersion == 20) {
            if(!schema.contains("MaintenanceFormValue")) {
                RealmObjectSchema sschema = schema.create("MaintenanceFormValue");
                sschema.addField("ticketId", Integer.TYPE);
                sschema.addField("formId", Integer.TYPE);
                sschema.addField("fieldId", String.class);
                sschema.addField("fieldName", String.class);
                sschema.addField("fieldType", String.class);
                sschema.addField("value", String.class);
            }
            currentVersion++;
        }
        if (currentVersion == 21) {
            RealmObjectSchema sschema = schema.get("MaintenanceOverview");
            if (!sschema.hasField("maintenanceformId")) {
                sschema.addField("maintenanceformId", Integer.TYPE);
            }
            currentVersion++;
        }
        // Both form classes get the same maintenanceformId int column, each under its own hasField
        // guard.
        if (currentVersion == 22) {
            RealmObjectSchema sschema = schema.get("MaintenanceFormField");
            if (!sschema.hasField("maintenanceformId")) {
                sschema.addField("maintenanceformId", Integer.TYPE);
            }
            sschema = schema.get("MaintenanceFormValue");
            if (!sschema.hasField("maintenanceformId")) {
                sschema.addField("maintenanceformId", Integer.TYPE);
            }
            currentVersion++;
        }
        // Step 23 moves collectionId between classes. The MaintenanceFormField column is deleted
        // with its values, and MaintenanceFormValue gets a fresh int column in which every
        // existing row holds 0; no values are copied across.
        if (currentVersion == 23) {

            RealmObjectSchema sschema = schema.get("MaintenanceFormField");
            if (sschema.hasField("collectionId")) {
                sschema.removeField("collectionId");
            }

            sschema = schema.get("MaintenanceFormValue");
            if (!sschema.hasField("collectionId")) {
                sschema.addField("collectionId", Integer.TYPE);
            }

            currentVersion++;
        }
        if (currentVersion == 24) {
            RealmObjectSchema sschema = schema.get("MaintenanceFormValue");
            if (!sschema.hasField("fieldParent")) {
                sschema.addField("fieldParent", String.class);
            }
            currentVersion++;
        }
        // Step 25 indexes the collectionId column that step 23 put on MaintenanceFormValue; the
        // hasIndex guard prevents a second index.
        if (currentVersion == 25) {
            RealmObjectSchema sschema = schema.get("MaintenanceFormValue");
            if (!sschema.hasIndex("collectionId")) {
                sschema.addIndex("collectionId");
            }
            currentVersion++;
        }
        // hashId is a primitive int, so existing MaintenanceOverview rows start at 0.
        if (currentVersion == 26) {
            RealmObjectSchema sschema = schema.get("MaintenanceOverview");
            if (!sschema.hasField("hashId")) {
                sschema.addField("hashId", Integer.TYPE);
            }
            currentVersion++;
        }
        // required and validation are added together under one guard on required, so a schema that
        // has required but lacks validation is left as it is.
        if (currentVersion == 27) {
            RealmObjectSchema sschema = schema.get("MaintenanceFormField");
            if (!sschema.hasField("required")) {
                sschema.addField("required", Integer.TYPE);
                sschema.addField("validation", String.class);
            }
            currentVersion++;
        }
        if (currentVersion == 28) {
            RealmObjectSchema sschema = schema.get("MaintenanceFormValue");
            if (!sschema.hasField("fieldUI")) {
                sschema.addField("fieldUI", String.class);
            }
            currentVersion++;
        }
        // Both offline-data classes are keyed by an int ticketId, so each ticket has at most one
        // stored JSON blob of each kind. addPrimaryKey is chained straight after addField because
        // the class was just created and holds no rows that could collide.
        if (currentVersion == 29) {
            if(!schema.contains("SiteMaintenanceOfflineData")) {
                schema.create("SiteMaintenanceOfflineData")
                    .addField("ticketId", Integer.TYPE).addPrimaryKey("ticketId")
                    .addField("jsonCheckin", String.class)
                    .addField("jsonForm", String.class);
            }
            if(!schema.contains("TicketOfflineData")) {
                schema.create("TicketOfflineData")
                    .addField("ticketId", Integer.TYPE).addPrimaryKey("ticketId")
                    .addField("ticketType", String.class)
                    .addField("jsonTicket", String.class);
            }
            currentVersion++;
        }
        // MaintenanceForm is keyed by an int id. lastUpdate is stored as a String, not a number.
        if (currentVersion == 30) {
            if(!schema.contains("MaintenanceForm")) {
                schema.create("MaintenanceForm")
                    .addField("id", Integer.TYPE).addPrimaryKey("id")
                    .addField("code", String.class)
                    .addField("name", String.class)
                    .addField("lastUpdate", String.class);
            }
            currentVersion++;
        }
        // Step 31 adds three PhysicalItem fields, each under its own hasField guard, so a partly
        // patched schema is completed.
        if (currentVersion == 31) {
            RealmObjectSchema sschema = schema.get("PhysicalItem");
            if (!sschema.hasField("surveyPictureFar")) {
                sschema.addField("surveyPictureFar", String.class);
            }
            if (!sschema.hasField("isOwned")) {
                sschema.addField("isOwned", Boolean.TYPE);
            }
            if (!sschema.hasField("companyOwner")) {
                sschema.addField("companyOwner", String.class);
            }
            currentVersion++;
        }
        // TicketFindingItem starts without a key. Step 54 numbers its rows and adds an int id
        // primary key, and step 55 removes the temporary _id column.
        if (currentVersion == 32) {
            if(!schema.contains("TicketFindingItem")) {
                schema.create("TicketFindingItem")
                    .addField("taskTicketId", String.class)
                    .addField("imageFinding", String.class)
                    .addField("descriptionFinding", String.class)
                    .addField("timeFinding", Long.class)
                    .addField("isUploaded", Boolean.TYPE);
            }
            currentVersion++;
        }
        if (currentVersion == 33) {
            RealmObjectSchema sschema = schema.get("TicketFindingItem");
            if (!sschema.hasField("category")) {
                sschema.addField("category", String.class);
            }
            if (!sschema.hasField("categoryId")) {
                sschema.addField("categoryId", String.class);
            }
            currentVersion++;
        }
        // ticketValidUntil is a Date column; existing TicketOfflineData rows start without a
        // value.
        if (currentVersion == 34) {
            RealmObjectSchema sschema = schema.get("TicketOfflineData");
            if (!sschema.hasField("ticketValidUntil")) {
                sschema.addField("ticketValidUntil", Date.class);
            }
            currentVersion++;
        }
        if (currentVersion == 35) {
            RealmObjectSchema sschema = schema.get("TicketOfflineData");
            if (!sschema.hasField("lastCGI")) {
                sschema.addField("lastCGI", String.class);
            }
            if (!sschema.hasField("lastRssi")) {
                sschema.addField("lastRssi", String.class);
            }
            currentVersion++;
        }
        // Indexing ticketId speeds up queries that filter MaintenanceOverview by ticket; hasIndex
        // keeps the step from indexing twice.
        if (currentVersion == 36) {
            RealmObjectSchema sschema = schema.get("MaintenanceOverview");
            if (!sschema.hasIndex("ticketId")) {
                sschema.addIndex("ticketId");
            }
            currentVersion++;
        }
        // The four small join classes are created before Chat and Person because those classes
        // list them. Each is skipped when already present.
        if (currentVersion == 37) {
            if(!schema.contains("ChatAdmin")) {
                schema.create("ChatAdmin")
                    .addField("chatId", String.class)
                    .addField("personId", String.class);
            }
            if(!schema.contains("ChatMember")) {
                schema.create("ChatMember")
                    .addField("chatId", String.class)
                    .addField("personId", String.class);
            }
            if(!schema.contains("PersonRole")) {
                schema.create("PersonRole")
                    .addField("personId", String.class)
                    .addField("role", String.class);
            }
            if(!schema.contains("PersonPhone")) {
                schema.create("PersonPhone")
                    .addField("personId", String.class)
                    .addField("phone", String.class);
            }
            // Chat is keyed by a String id, and its members and admins lists take the ChatMember
            // and ChatAdmin schemas looked up at this point.
            if(!schema.contains("Chat")) {
                schema.create("Chat")
                    .addField("id", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                    .addField("type", Byte.TYPE)
                    .addField("icon", String.class)
                    .addField("created", Long.TYPE)
                    .addField("creator", String.class)
                    .addField("lastUpdate", Long.TYPE)
                    .addRealmListField("members", schema.get("ChatMember"))
                    .addRealmListField("admins", schema.get("ChatAdmin"));
            }
            // Message stores chatId as a plain String rather than a link to Chat, so it does not
            // depend on Chat being created first.
            if(!schema.contains("Message")) {
                schema.create("Message")
                    .addField("id", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                    .addField("type", Byte.TYPE)
                    .addField("sender", String.class)
                    .addField("time", Long.TYPE)
                    .addField("parentId", String.class)
                    .addField("readTime", Long.TYPE)
                    .addField("chatId", String.class);
            }
            // Person lists PersonPhone and PersonRole, both looked up by name so that schemas that
            // already existed are reused.
            if(!schema.contains("Person")) {
                schema.create("Person")
                    .addField("id", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                    .addField("name", String.class)
                    .addRealmListField("phones", schema.get("PersonPhone"))
                    .addField("email", String.class)
                    .addRealmListField("roles", schema.get("PersonRole"))
                    .addField("photo", String.class);
            }
            currentVersion++;
        }
        if (currentVersion == 38) {
            // Every CheckinHistory row is deleted first. A newly added ticketId column would hold
            // the same value in every existing row, and making it the primary key needs distinct
            // values, which an empty table always has.
            realm.where("CheckinHistory").findAll().deleteAllFromRealm();

            RealmObjectSchema chkHistorySchema = schema.get("CheckinHistory");
            // ticketId becomes the primary key in the same chained call that adds it, which only
            // works because the rows were cleared above.
            if (!chkHistorySchema.hasField("ticketId")) {
                chkHistorySchema.addField("ticketId", String.class).addPrimaryKey("ticketId");
            }

            if (!chkHistorySchema.hasField("siteType")) {
                chkHistorySchema.addField("siteType", String.class);
            }

            currentVersion++;
        }
        // defaultValue and editable are guarded separately, so either one can be added alone.
        if (currentVersion == 39) {
            RealmObjectSchema formFieldsSchema = schema.get("MaintenanceFormField");
            if (!formFieldsSchema.hasField("defaultValue")) {
                formFieldsSchema.addField("defaultValue", String.class);
            }
            if (!formFieldsSchema.hasField("editable")) {
                formFieldsSchema.addField("editable", Boolean.TYPE);
            }

            currentVersion++;
        }
        // hashCode here is a String column on MaintenanceFormValue and has nothing to do with
        // Java's hashCode method.
        if (currentVersion == 40) {
            RealmObjectSchema formValueSchema = schema.get("MaintenanceFormValue");
            if (!formValueSchema.hasField("hashCode")) {
                formValueSchema.addField("hashCode", String.class);
            }

            currentVersion++;
        }
        if (currentVersion == 41) {
            //changed SurveySite into SurveySiteItem
            if (schema.contains("SurveySite")) {
                // Removing SurveySite also drops every row it held. SurveySiteItem below is a
                // fresh, empty class with its own key.
                schema.remove("SurveySite");
            }
            // SurveySiteItem is keyed by an int internalId, separate from its id column, so
            // several rows can share an id. The eight pictureDeg and pictureObs pairs each hold
            // one photo path and one boolean per heading.
            if (!schema.contains("SurveySiteItem")) {
                schema.create("SurveySiteItem").addField("internalId", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                        .addField("id", Integer.TYPE).addField("surveyId", Integer.TYPE)
                        .addField("roleId", Integer.TYPE)
                        .addField("type", String.class)
                        .addField("identifier", String.class)
                        .addField("name", String.class)
                        .addField("address", String.class)
                        .addField("location", String.class)
                        .addField("sow", String.class)
                        .addField("towerHeight", Integer.TYPE)
                        .addField("powerAvailability", Integer.TYPE)
                        .addField("powerDistance", Integer.TYPE)
                        .addField("areaSize", Integer.TYPE)
                        .addField("finalLatitude", Double.TYPE)
                        .addField("finalLongitude", Double.TYPE)
                        .addField("latitude", Double.TYPE)
                        .addField("longitude", Double.TYPE)
                        .addField("mainRoadDistance", Double.TYPE)
                        .addField("accessLevel", String.class)
                        .addField("pictureOverview", String.class)
                        .addField("pictureTower", String.class)
                        .addField("pictureDeg0", String.class)
                        .addField("pictureDeg45", String.class)
                        .addField("pictureDeg90", String.class)
                        .addField("pictureDeg135", String.class)
                        .addField("pictureDeg180", String.class)
                        .addField("pictureDeg225", String.class)
                        .addField("pictureDeg270", String.class)
                        .addField("pictureDeg315", String.class)
                        .addField("pictureObs0", Boolean.TYPE)
                        .addField("pictureObs45", Boolean.TYPE)
                        .addField("pictureObs90", Boolean.TYPE)
                        .addField("pictureObs135", Boolean.TYPE)
                        .addField("pictureObs180", Boolean.TYPE)
                        .addField("pictureObs225", Boolean.TYPE)
                        .addField("pictureObs270", Boolean.TYPE)
                        .addField("pictureObs315", Boolean.TYPE)
                        .addField("uploaded", Boolean.TYPE);
            }
            // SurveyItem has no primary key. Steps 42 and 46 add active, statusCode and subroleId
            // to it.
            if (!schema.contains("SurveyItem")) {
                schema.create("SurveyItem").addField("id", Integer.TYPE)
                        .addField("code", String.class)
                        .addField("name", String.class)
                        .addField("type", String.class)
                        .addField("kombatch", String.class)
                        .addField("address", String.class)
                        .addField("dueDate", Long.TYPE)
                        .addField("sow", String.class)
                        .addField("latitude", Double.TYPE)
                        .addField("longitude", Double.TYPE)
                        .addField("altitude", Double.TYPE)
                        .addField("maxRadius", Integer.TYPE)
                        .addField("roleId", Integer.TYPE)
                        .addField("rfcId", Integer.TYPE)
                        .addField("rfcIdentifier", String.class)
                        .addField("rfcName", String.class)
                        .addField("rfcAddress", String.class)
                        .addField("rfcLatitude", Double.TYPE)
                        .addField("rfcLongitude", Double.TYPE)
                        .addField("rfcLocation", String.class)
                        .addField("rfcSow", String.class)
                        .addField("rfcValidated", Boolean.TYPE);
            }
            currentVersion++;
        }
        if (currentVersion == 42) {
            RealmObjectSchema surveyItemSchema = schema.get("SurveyItem");
            if (!surveyItemSchema.hasField("active")) {
                surveyItemSchema.addField("active", Boolean.TYPE);
            }
            currentVersion++;
        }

        // Step 43 changes PhysicalItem in four stages: it adds six bookkeeping fields, renumbers
        // index, retypes id and surveyId from String to int through temporary columns, and copies
        // index into a new long internalId that becomes the primary key. The order matters,
        // because internalId is filled from the freshly renumbered index.
        if (currentVersion == 43) {
            RealmObjectSchema surveySiteItemSchema = schema.get("PhysicalItem");
            if (!surveySiteItemSchema.hasField("index")) {
                surveySiteItemSchema.addField("index", Integer.TYPE);
            }
            if (!surveySiteItemSchema.hasField("ticketId")) {
                surveySiteItemSchema.addField("ticketId", Integer.TYPE);
            }
            if (!surveySiteItemSchema.hasField("createdOffline")) {
                surveySiteItemSchema.addField("createdOffline", Boolean.TYPE);
            }
            if (!surveySiteItemSchema.hasField("deleted")) {
                surveySiteItemSchema.addField("deleted", Boolean.TYPE);
            }
            if (!surveySiteItemSchema.hasField("completed")) {
                surveySiteItemSchema.addField("completed", Boolean.TYPE);
            }
            if (!surveySiteItemSchema.hasField("propertiesStructure")) {
                surveySiteItemSchema.addField("propertiesStructure", String.class);
            }

            // reindex existing data
            int i = 1;
            // Every PhysicalItem gets a sequential index in the order findAll returns the rows,
            // starting at 1. With three rows they get 1, 2 and 3, which makes the values distinct
            // for the internalId key further down.
            for (DynamicRealmObject obj : realm.where("PhysicalItem").findAll()) {
                obj.set("index", i++);
            }

            // id is retyped by adding _id, filling it in transform, removing id and renaming _id
            // to id. A row whose id is the string "42" ends with the int 42.
            if (!surveySiteItemSchema.hasField("_id")) {
                surveySiteItemSchema.addField("_id", Integer.TYPE).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject localObject) {
                        try {
                            localObject.setInt("_id", Integer.valueOf(localObject.getString("id")));
                        } catch (Exception ex) {
                            // When reading or parsing id as a String throws, the catch reads id as
                            // an int instead.
                            localObject.setInt("_id", localObject.getInt("id"));
                        }
                    }
                }).removeField("id");
                surveySiteItemSchema.renameField("_id", "id");
            }

            // surveyId has held the primary key since step 4, so the key is dropped before the
            // column is removed. PhysicalItem then has no key until internalId takes it below.
            if (!surveySiteItemSchema.hasField("_surveyId")) {
                surveySiteItemSchema.addField("_surveyId", Integer.TYPE).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject localObject) {
                        try {
                            localObject.setInt("_surveyId", Integer.valueOf(localObject.getString("surveyId")));
                        } catch (Exception ex) {
                            localObject.setInt("_surveyId", localObject.getInt("surveyId"));
                        }
                    }
                }).removePrimaryKey().removeField("surveyId");
                surveySiteItemSchema.renameField("_surveyId", "surveyId");
            }

            // internalId is filled from the index renumbered above and then made the primary key.
            // Rows indexed 1, 2 and 3 get internalId 1, 2 and 3, so the values are distinct.
            if (!surveySiteItemSchema.hasField("internalId")) {
                surveySiteItemSchema.addField("internalId", Long.TYPE).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject localObject) {
                        try {
                            localObject.setInt("internalId", localObject.getInt("index"));
                        } catch (Exception ex) {
                            localObject.setInt("internalId", localObject.getInt("index"));
                        }
                    }
                }).addPrimaryKey("internalId");
            }

            // PhysicalProperty.surveyId is retyped from String to int the same way, with a
            // temporary _surveyId column, transform, remove and rename, so it matches the int
            // surveyId on PhysicalItem.
            RealmObjectSchema surveyPropertySchema = schema.get("PhysicalProperty");
            if (!surveyPropertySchema.hasField("_surveyId")) {
                surveyPropertySchema.addField("_surveyId", Integer.TYPE).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject localObject) {
                        try {
                            localObject.setInt("_surveyId", Integer.valueOf(localObject.getString("surveyId")));
                        } catch (Exception ex) {
                            localObject.setInt("_surveyId", localObject.getInt("surveyId"));
                        }
                    }
                }).removeField("surveyId");
                surveyPropertySchema.renameField("_surveyId", "surveyId");
            }

            currentVersion++;
        }
        // Step 44 creates three classes only when they are missing: Part, with an index on
        // partCategory4Code; BarcodeAllocation, keyed by barcode number and indexed on ticketId
        // and category1Id; and PhysicalItemOfflineData, keyed by a String ticketId.
        if (currentVersion == 44) {
            if (!schema.contains("Part")) {
                schema.create("Part")
                    .addField("id", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                    .addField("partCategory1Id", Integer.TYPE)
                    .addField("partCategory1Code", String.class)
                    .addField("partCategory1Name", String.class)
                    .addField("partCategory2Id", Integer.TYPE)
                    .addField("partCategory2Code", String.class)
                    .addField("partCategory2Name", String.class)
                    .addField("partCategory3Id", Integer.TYPE)
                    .addField("partCategory3Code", String.class)
                    .addField("partCategory3Name", String.class)
                    .addField("partCategory4Id", Integer.TYPE)
                    .addField("partCategory4Code", String.class)
                    .addField("partCategory4Name", String.class)
                    .addField("brandName", String.class)
                    .addField("code", String.class)
                    .addField("name", String.class)
                    .addField("detail", String.class)
                    .addField("properties", String.class)
                    .addIndex("partCategory4Code");
            }
            if (!schema.contains("BarcodeAllocation")) {
                schema.create("BarcodeAllocation")
                    .addField("number", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                    .addField("ticketId", Integer.TYPE)
                    .addField("category1Id", Integer.TYPE)
                    .addField("userId", Integer.TYPE)
                    .addField("physicalItemId", String.class)
                    .addField("requestDate", Long.TYPE)
                    .addField("returnDate", Long.TYPE)
                    .addField("expiredDate", Long.TYPE)
                    .addField("usedDate", Long.TYPE)
                    .addField("used", Boolean.TYPE)
                    .addField("active", Boolean.TYPE)
                    .addIndex("ticketId")
                    .addIndex("category1Id");
            }
            // PhysicalItemOfflineData holds JSON strings per ticket. Steps 90, 106 and 119 add
            // more columns and lists to it.
            if (!schema.contains("PhysicalItemOfflineData")) {
                schema.create("PhysicalItemOfflineData")
                    .addField("ticketId", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                    .addField("jsonSiteLocation", String.class)
                    .addField("jsonBtsType", String.class)
                    .addField("siteLocation", Integer.TYPE)
                    .addField("btsType", Integer.TYPE)
                    .addField("jsonAsset", String.class)
                    .addField("jsonCheckin", String.class)
                    .addField("jsonFindingCategory", String.class)
                    .addField("completed", Boolean.TYPE);
            }

            currentVersion++;
        }
        if (currentVersion == 45) {
            RealmObjectSchema surveySiteItemSchema = schema.get("PhysicalItem");
            // Sets internalId as the key when PhysicalItem has no primary key. That happens when
            // internalId already existed before step 43, because step 43 adds the key only
            // together with the field.
            if (!surveySiteItemSchema.hasPrimaryKey()) {
                surveySiteItemSchema.addPrimaryKey("internalId");
            }
            currentVersion++;
        }
        if (currentVersion == 46) {
            RealmObjectSchema surveyItemSchema = schema.get("SurveyItem");
            if (!surveyItemSchema.hasField("statusCode")) {
                surveyItemSchema.addField("statusCode", String.class);
            }

            // SurveySiteItem is expected here from step 41; submitTime is an int column.
            RealmObjectSchema surveySiteItemSchema = schema.get("SurveySiteItem");
            if (!surveySiteItemSchema.hasField("submitTime")) {
                surveySiteItemSchema.addField("submitTime", Integer.TYPE);
            }

            if (!surveyItemSchema.hasField("subroleId")) {
                surveyItemSchema.addField("subroleId", Integer.TYPE);
            }

            // FaneliaFlipper must exist before FaneliaDashboard, whose flipperItem lists it;
            // FaneliaDashboard looks it up by name just below.
            if (!schema.contains("FaneliaFlipper")) {
                schema.create("FaneliaFlipper")
                    .addField("id", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                    .addField("contentText", String.class)
                    .addField("title", String.class);
            }

            if (!schema.contains("FaneliaDashboard")) {
                RealmObjectSchema flipper = schema.get("FaneliaFlipper");
                schema.create("FaneliaDashboard")
                    .addField("incompleteTicket", Integer.TYPE)
                    .addField("totalTicket", Integer.TYPE)
                    .addField("completeTicket", Integer.TYPE)
                    .addField("clusterInfo", String.class)
                    .addField("broadcastText", String.class)
                    .addField("periodTime", String.class)
                    .addRealmListField("flipperItem", flipper);
            }

            // Five TicketOfflineData fields are added, each only when absent, so a schema that
            // already has some of them gets the rest.
            RealmObjectSchema ticketOfflineSchema = schema.get("TicketOfflineData");
            if (!ticketOfflineSchema.hasField("roleId")) {
                ticketOfflineSchema.addField("roleId", Integer.TYPE);
            }

            if (!ticketOfflineSchema.hasField("status")) {
                ticketOfflineSchema.addField("status", Integer.TYPE);
            }

            if (!ticketOfflineSchema.hasField("lastUpdate")) {
                ticketOfflineSchema.addField("lastUpdate", Long.TYPE);
            }

            if (!ticketOfflineSchema.hasField("initialUpdate")) {
                ticketOfflineSchema.addField("initialUpdate", Long.TYPE);
            }

            if (!ticketOfflineSchema.hasField("siteType")) {
                ticketOfflineSchema.addField("siteType", String.class);
            }

            currentVersion++;
        }
        if (currentVersion == 47) {
            RealmObjectSchema ticketOfflineSchema = schema.get("TicketOfflineData");
            if (!ticketOfflineSchema.hasField("isExistOnServer")) {
                ticketOfflineSchema.addField("isExistOnServer", Boolean.TYPE);
            }
            currentVersion++;
        }
        if (currentVersion == 48) {
            RealmObjectSchema maintenanceFormSchema = schema.get("MaintenanceForm");
            if (!maintenanceFormSchema.hasField("ticketNumber")) {
                maintenanceFormSchema.addField("ticketNumber", String.class);
            }

            if (!maintenanceFormSchema.hasField("siteCode")) {
                maintenanceFormSchema.addField("siteCode", String.class);
            }

            currentVersion++;
        }
        if (currentVersion == 49) {
            // Update has no key and no link fields; it is created only when missing.
            if (!schema.contains("Update")) {
                schema.create("Update").addField("lastAvailableVersion", Integer.TYPE)
                    .addField("lastSkipTime", Long.TYPE)
                    .addField("lastCheckDate", Long.TYPE)
                    .addField("isMandatory", Boolean.TYPE);
            }

            RealmObjectSchema maintenanceFormSchema = schema.get("MaintenanceForm");
            if (!maintenanceFormSchema.hasField("companyName")) {
                maintenanceFormSchema.addField("companyName", String.class);
            }

            currentVersion++;
        }
        // FieldList and FieldDefinition are renamed in step 53 to MarketSurveyList and
        // MarketSurveyData.
        if (currentVersion == 50) {
            if (!schema.contains("FieldList")) {
                schema.create("FieldList")
                        .addField("formId", Integer.TYPE, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                        .addField("formCreatedDate", Date.class)
                        .addField("isUploaded", Boolean.TYPE);
            }

            if (!schema.contains("FieldDefinition")) {
                schema.create("FieldDefinition")
                        .addField("fieldId", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                        .addField("formId", String.class)
                        .addField("fieldGroup", String.class)
                        .addField("fieldName", String.class)
                        .addField("fieldType", String.class)
                        .addField("fieldLabel", String.class)
                        .addField("fieldUnit", String.class)
                        .addField("fieldDescription", String.class)
                        .addField("fieldValue", String.class);
            }
            currentVersion++;
        }
        if (currentVersion == 51) {
            // FaneliaDashboard is renamed to Banner only when no Banner exists yet. The rename
            // keeps the rows and the flipperItem list.
            if (schema.contains("FaneliaDashboard") && !schema.contains("Banner")) {
                schema.rename("FaneliaDashboard", "Banner");
            }

            // Expects a Banner class to exist after the rename above; roleId is added only when
            // missing.
            if (!schema.get("Banner").hasField("roleId")) {
                schema.get("Banner").addField("roleId", Integer.TYPE);
            }

            currentVersion++;
        }
        if (currentVersion == 52) {
            //add column fieldParams in table FieldDefinition
            if (schema.contains("FieldDefinition") && !schema.get("FieldDefinition").hasField("fieldParams")) {
                schema.get("FieldDefinition").addField("fieldParams", String.class);
            }
            currentVersion++;
        }
        if (currentVersion == 53) {
            /*rename table FieldList to MarketSurveyList and FieldDefinition to MarketSurveyData, converting formId to int*/
            if (schema.contains("FieldList") && !schema.contains("MarketSurveyList")) {
                // FieldList becomes MarketSurveyList with its rows. Its formId stays an int here,
                // and step 56 converts it to a String.
                schema.rename("FieldList", "MarketSurveyList");
            }

            if (schema.contains("FieldDefinition") && !schema.contains("MarketSurveyData")) {
                schema.rename("FieldDefinition", "MarketSurveyData");
                // Runs only right after the rename above. formId goes from String to int through
                // _formId, so "12" becomes 12, and then fieldGroup, fieldLabel, fieldUnit,
                // fieldDescription and fieldParams are removed along with their values.
                if (schema.contains("MarketSurveyData")) {
                    schema.get("MarketSurveyData")
                            .addField("_formId", Integer.TYPE)
                            .transform(new RealmObjectSchema.Function() {
                                @Override
                                public void apply(DynamicRealmObject localObject) {
                                    // Integer.valueOf parses the stored String. A value such as
                                    // "12" works; a null or non-numeric formId throws from inside
                                    // the transform.
                                    localObject.setInt("_formId", Integer.valueOf(localObject.getString("formId")));
                                }
                            })
                            .removeField("formId")
                            .renameField("_formId", "formId")
                            .removeField("fieldGroup").removeField("fieldLabel").removeField("fieldUnit").removeField("fieldDescription")
                            .removeField("fieldParams");
                }
            }
            currentVersion++;
        }
        if (currentVersion == 54) {
            if (schema.contains("CheckinHistory")) {
                RealmObjectSchema tab = schema.get("CheckinHistory");
                // The String time column is dropped with its values and replaced by a long
                // timeStamp. Existing rows get 0, not a converted time.
                if (tab.hasField("time")) {
                    tab.removeField("time");
                }
                if (!tab.hasField("timeStamp")) {
                    tab.addField("timeStamp", long.class);
                }
                if (!tab.hasField("ticketSubType")) {
                    tab.addField("ticketSubType", String.class);
                }
            }

            if (schema.contains("TicketFindingItem")) {
                RealmObjectSchema table = schema.get("TicketFindingItem");

                // _id is a temporary numbering column, filled 1, 2, 3 in findAll order by the loop
                // below.
                if (!table.hasField("_id")) {
                    // Add temporary key field.
                    table.addField("_id", Integer.TYPE);
                }
                // reindex existing data
                int i = 1;
                for (DynamicRealmObject obj : realm.where("TicketFindingItem").findAll()) {
                    obj.set("_id", i++);
                }

                // The new int id copies _id, so the same distinct numbers become the primary key;
                // _id is then removed. When id already exists, this block is skipped and _id stays
                // until step 55 removes it.
                if (!table.hasField("id")) {
                    // Add new identifier field.
                    table.addField("id", int.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject localObject) {
                                localObject.setInt("id", localObject.getInt("_id"));
                            }
                        })
                        .addPrimaryKey("id").removeField("_id");
                }
            }

            currentVersion++;
        }
        if (currentVersion == 55) {
            if (schema.contains("MarketSurveyList")) {
                if (!schema.get("MarketSurveyList").hasField("isComplete")) {
                    schema.get("MarketSurveyList").addField("isComplete", boolean.class);
                }

                if (!schema.get("MarketSurveyList").hasField("formTicketId")) {
                    schema.get("MarketSurveyList").addField("formTicketId", String.class);
                }

                if (!schema.get("MarketSurveyList").hasField("userId")) {
                    schema.get("MarketSurveyList").addField("userId", String.class);
                }

                if (!schema.get("MarketSurveyList").hasField("userRoleId")) {
                    schema.get("MarketSurveyList").addField("userRoleId", int.class);
                }

                // Removing the leftover _id sits inside the MarketSurveyList check, so it only
                // runs when that class exists.
                if (schema.get("TicketFindingItem").hasField("_id")) {
                    schema.get("TicketFindingItem").removeField("_id");
                }
            }

            currentVersion++;
        }
        // Step 56 turns MarketSurveyList.formId from an int into a String while keeping it as the
        // primary key. It drops the key, fills _formId with String.valueOf, removes formId,
        // renames _formId and adds the key back, so 7 becomes "7". The getFieldType check makes
        // the conversion a no-op once formId is already a String.
        if (currentVersion == 56) {
            if (schema.contains("MarketSurveyList")) {
                if(schema.get("MarketSurveyList").hasField("formId")) {
                    if(schema.get("MarketSurveyList").getFieldType("formId").equals(RealmFieldType.INTEGER)) {
                        // The old int key has to go before formId can be removed; the key is added
                        // back on the new String column at the end of the chain.
                        if(schema.get("MarketSurveyList").hasPrimaryKey()) {
                            schema.get("MarketSurveyList").removePrimaryKey();
                        }
                        schema.get("MarketSurveyList").addField("_formId", String.class)
                                .transform(new RealmObjectSchema.Function() {
                                    @Override
                                    public void apply(DynamicRealmObject localObject) {
                                        localObject.setString("_formId", String.valueOf(localObject.getInt("formId")));
                                    }
                                })
                                .removeField("formId")
                                .renameField("_formId", "formId")
                                .addPrimaryKey("formId");
                    }
                }

            }

            // MarketSurveyData gets the same int-to-String conversion, without any primary key
            // handling, because formId is not its key.
            if (schema.contains("MarketSurveyData")) {
                if(schema.get("MarketSurveyData").hasField("formId")) {
                    if(schema.get("MarketSurveyData").getFieldType("formId").equals(RealmFieldType.INTEGER)) {
                        schema.get("MarketSurveyData").addField("_formId", String.class)
                                .transform(new RealmObjectSchema.Function() {
                                    @Override
                                    public void apply(DynamicRealmObject localObject) {
                                        localObject.setString("_formId", String.valueOf(localObject.getInt("formId")));
                                    }
                                })
                                .removeField("formId")
                                .renameField("_formId", "formId");
                    }
                }
            }

            // RMTicketFormList is keyed by formId. RMTicketFormData is keyed by fieldId and
            // indexes formId, so a form's fields can be looked up by form.
            if (!schema.contains("RMTicketFormList")) {
                schema.create("RMTicketFormList")
                        .addField("formId", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                        .addField("formTicketId", String.class)
                        .addField("formTicketType", String.class);
            }

            if (!schema.contains("RMTicketFormData")) {
                schema.create("RMTicketFormData")
                        .addField("fieldId", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                        .addField("formId", String.class, FieldAttribute.INDEXED)
                        .addField("fieldName", String.class)
                        .addField("fieldType", String.class)
                        .addField("fieldIndex", Integer.TYPE)
                        .addField("fieldLastEdit", long.class)
                        .addField("fieldValue", String.class);
            }
            currentVersion++;
        }
        // Step 57 adds fieldLastEdit and fieldIndex to MarketSurveyData and repeats step 56's
        // formId conversions. Because those are guarded by getFieldType being INTEGER, they do
        // nothing when step 56 already converted the columns.
        if (currentVersion == 57) {
            if (schema.contains("MarketSurveyData")) {
                if(!schema.get("MarketSurveyData").hasField("fieldLastEdit")) {
                    schema.get("MarketSurveyData").addField("fieldLastEdit", long.class);
                }

                if(!schema.get("MarketSurveyData").hasField("fieldIndex")) {
                    schema.get("MarketSurveyData").addField("fieldIndex", Integer.TYPE);
                }
            }

            if (schema.contains("MarketSurveyData")) {
                if(schema.get("MarketSurveyData").hasField("formId")) {
                    if(schema.get("MarketSurveyData").getFieldType("formId").equals(RealmFieldType.INTEGER)) {
                        schema.get("MarketSurveyData").addField("_formId", String.class)
                                .transform(new RealmObjectSchema.Function() {
                                    @Override
                                    public void apply(DynamicRealmObject localObject) {
                                        localObject.setString("_formId", String.valueOf(localObject.getInt("formId")));
                                    }
                                })
                                .removeField("formId")
                                .renameField("_formId", "formId");
                    }
                }
            }

            if (schema.contains("MarketSurveyList")) {
                if(schema.get("MarketSurveyList").hasField("formId")) {
                    if(schema.get("MarketSurveyList").getFieldType("formId").equals(RealmFieldType.INTEGER)) {
                        if(schema.get("MarketSurveyList").hasPrimaryKey()) {
                            schema.get("MarketSurveyList").removePrimaryKey();
                        }
                        schema.get("MarketSurveyList").addField("_formId", String.class)
                                .transform(new RealmObjectSchema.Function() {
                                    @Override
                                    public void apply(DynamicRealmObject localObject) {
                                        localObject.setString("_formId", String.valueOf(localObject.getInt("formId")));
                                    }
                                })
                                .removeField("formId")
                                .renameField("_formId", "formId")
                                .addPrimaryKey("formId");
                    }
                }
            }

            currentVersion++;
        }
        // Step 58 adds five String fields to PhysicalItem. Step 77 later removes floor, room and
        // grid, together with their values.
        if (currentVersion == 58) {

            RealmObjectSchema physicalItemSchema = schema.get("PhysicalItem");
            if(!physicalItemSchema.hasField("neId")) {
                physicalItemSchema.addField("neId",String.class);
            }
            if(!physicalItemSchema.hasField("neName")) {
                physicalItemSchema.addField("neName",String.class);
            }
            if(!physicalItemSchema.hasField("floor")) {
                physicalItemSchema.addField("floor",String.class);
            }
            if(!physicalItemSchema.hasField("room")) {
                physicalItemSchema.addField("room",String.class);
            }
            if(!physicalItemSchema.hasField("grid")) {
                physicalItemSchema.addField("grid",String.class);
            }

            currentVersion++;
        }
        if (currentVersion == 59) {

            // MarketSurveyList is created with a String formId key when it is missing, matching
            // the shape that steps 53 to 56 produce.
            if (!schema.contains("MarketSurveyList")) {
                schema.create("MarketSurveyList")
                        .addField("formId", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                        .addField("formCreatedDate", Date.class)
                        .addField("isUploaded", Boolean.TYPE)
                        .addField("isComplete", Boolean.TYPE)
                        .addField("formTicketId", String.class)
                        .addField("userId", String.class)
                        .addField("userRoleId", Integer.TYPE);
            }

            // Remove old values
            for (RealmObjectSchema source : schema.getAll()) {
                // Every row of MarketSurveyList and MarketSurveyData is deleted, but only for
                // classes that the schema holds at this point; getAll is scanned by class name.
                if (source.getClassName().equals("MarketSurveyList") || source.getClassName().equals("MarketSurveyData")) {
                    realm.delete(source.getClassName());
                }
            }

            currentVersion++;
        }

        if (currentVersion == 60) {
            RealmObjectSchema tell = schema.get("PhysicalItem");
            if (!tell.hasField("poNumber")) {
                tell.addField("poNumber", String.class);
            }

            currentVersion++;
        }

        if (currentVersion == 61) {
            if (!schema.contains("AutoCompleteList")) {
                schema.create("AutoCompleteList")
                        .addField("formId", String.class)
                        .addField("fieldName", String.class)
                        .addField("content", String.class);
            }
            currentVersion++;
        }

        // MaintenanceFormValueZoom repeats MaintenanceFormValue's columns at that point, with the
        // same index on collectionId. Step 143 removes it.
        if (currentVersion == 62) {
            if (!schema.contains("MaintenanceFormValueZoom")) {
                schema.create("MaintenanceFormValueZoom")
                        .addField("ticketId", Integer.TYPE)
                        .addField("formId", Integer.TYPE)
                        .addField("fieldId", String.class)
                        .addField("fieldName", String.class)
                        .addField("fieldType", String.class)
                        .addField("maintenanceformId", Integer.TYPE)
                        .addField("collectionId", Integer.TYPE)
                        .addField("fieldParent", String.class)
                        .addField("value", String.class)
                        .addField("fieldUI", String.class)
                        .addField("hashCode", String.class)
                        .addIndex("collectionId");
            }

            currentVersion++;
        }

        if (currentVersion == 63) {
            if (schema.contains("RMTicketFormData")) {
                RealmObjectSchema source = schema.get("RMTicketFormData");
                // Each of the four RMTicketFormData fields is added only when missing, so a partly
                // patched class gets the rest.
                if ((source != null) && !source.hasField("fieldDescription")) {
                    source.addField("fieldDescription", String.class);
                }

                if ((source != null) && !source.hasField("fieldParent")) {
                    source.addField("fieldParent", String.class);
                }

                if ((source != null) && !source.hasField("fieldLabel")) {
                    source.addField("fieldLabel", String.class);
                }

                if ((source != null) && !source.hasField("isMandatory")) {
                    source.addField("isMandatory", boolean.class);
                }
            }

            currentVersion++;
        }

        // Steps 64, 65 and 66 each remove CorrectiveForm if it exists and advance one version.
        // Whichever runs first removes the class, and the later ones find nothing to do.
        if (currentVersion == 64) {
            if (schema.contains("CorrectiveForm")) {
                schema.remove("CorrectiveForm");
            }
            currentVersion++;
        }
        if (currentVersion == 65) {
            if (schema.contains("CorrectiveForm")) {
                schema.remove("CorrectiveForm");
            }
            currentVersion++;
        }
        if (currentVersion == 66) {
            if (schema.contains("CorrectiveForm")) {
                schema.remove("CorrectiveForm");
            }
            currentVersion++;
        }

        // CorrectiveItem is keyed by an int id and is created only when missing. Step 89 adds
        // isCorrectiveVarcost.
        if (currentVersion == 67) {
            if (!schema.contains("CorrectiveItem")) {
                schema.create("CorrectiveItem")
                    .addField("id", int.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                    .addField("roleId", int.class)
                    .addField("formId", String.class)
                    .addField("userId", String.class)
                    .addField("ticketId", int.class)
                    .addField("ticketNumber", String.class)
                    .addField("issueCategory", String.class)
                    .addField("issueTitle", String.class)
                    .addField("isClosed", boolean.class)
                    .addField("isUploaded", boolean.class)
                    .addField("isCorrectiveFinding",boolean.class);
            }
            currentVersion++;
        }

        if(currentVersion == 68){
            if(schema.contains("PhysicalItem")){
                RealmObjectSchema physicalItemSchema = schema.get("PhysicalItem");
                // isRepresentingObject is added here without a hasField check, whereas step 69
                // adds the same field only when it is absent.
                physicalItemSchema.addField("isRepresentingObject", boolean.class);
            }

            // SiteMaintenanceAlarm is keyed by an int alarmId; status is stored as a byte. Step 94
            // adds timing and action fields to it.
            if(!schema.contains("SiteMaintenanceAlarm")){
                schema.create("SiteMaintenanceAlarm")
                    .addField("alarmId", int.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY})
                    .addField("ticketId", int.class)
                    .addField("siteCode", String.class)
                    .addField("siteName", String.class)
                    .addField("startTime", long.class)
                    .addField("duration", long.class)
                    .addField("alertType", int.class)
                    .addField("status", byte.class);
            }
            currentVersion++;
        }
        // Step 69 resolves PhysicalItem to null when it is missing and adds isRepresentingObject
        // only when absent, so a field that step 68 already added is left alone.
        if(currentVersion == 69){
            RealmObjectSchema physicalItemSchema;
            if(schema.contains("PhysicalItem")){
                physicalItemSchema = schema.get("PhysicalItem");
            } else {
                physicalItemSchema = null;
            }

            if (null != physicalItemSchema) {
                if(!physicalItemSchema.hasField("isRepresentingObject")){
                    physicalItemSchema.addField("isRepresentingObject", Boolean.TYPE);
                }
            }

            currentVersion++;
        }
        // Steps 70 to 76 all follow the same pattern: look the class up, use null when it is
        // missing, and add one or two fields only when they are absent.
        if(currentVersion == 70){
            RealmObjectSchema ticketOfflineDataSchema;
            if(schema.contains("TicketOfflineData")){
                ticketOfflineDataSchema = schema.get("TicketOfflineData");
            } else {
                ticketOfflineDataSchema = null;
            }

            if (null != ticketOfflineDataSchema){
                if(!ticketOfflineDataSchema.hasField("isCollaboration")){
                    ticketOfflineDataSchema.addField("isCollaboration", boolean.class);
                }
            }

            currentVersion++;
        }
        if(currentVersion == 71){
            RealmObjectSchema formSchema;
            if(schema.contains("MaintenanceForm")){
                formSchema = schema.get("MaintenanceForm");
            } else {
                formSchema = null;
            }

            if (null != formSchema){
                if(!formSchema.hasField("isSynchronized")){
                    formSchema.addField("isSynchronized", boolean.class);
                }
            }

            currentVersion++;
        }
        if(currentVersion == 72){
            RealmObjectSchema formSchema;
            if(schema.contains("MaintenanceFormField")){
                formSchema = schema.get("MaintenanceFormField");
            } else {
                formSchema = null;
            }

            if (null != formSchema){
                if(!formSchema.hasField("isSynchronized")){
                    formSchema.addField("isSynchronized", boolean.class);
                }
            }

            currentVersion++;
        }
        if(currentVersion == 73){
            RealmObjectSchema formSchema;
            if(schema.contains("MaintenanceFormField")){
                formSchema = schema.get("MaintenanceFormField");
            } else {
                formSchema = null;
            }

            if (null != formSchema){
                if(!formSchema.hasField("formOrder")){
                    formSchema.addField("formOrder", String.class);
                }
            }

            if (null != formSchema){
                if(!formSchema.hasField("formGroup")){
                    formSchema.addField("formGroup", String.class);
                }
            }

            currentVersion++;
        }
        // selectedFormGroup on MaintenanceOverview and formGroups on MaintenanceForm are handled
        // separately, each with its own null check.
        if(currentVersion == 74){
            RealmObjectSchema overviewSchema;
            if(schema.contains("MaintenanceOverview")){
                overviewSchema = schema.get("MaintenanceOverview");
            } else {
                overviewSchema = null;
            }

            if (null != overviewSchema){
                if(!overviewSchema.hasField("selectedFormGroup")){
                    overviewSchema.addField("selectedFormGroup", String.class);
                }
            }

            RealmObjectSchema maintenanceForm;
            if(schema.contains("MaintenanceForm")){
                maintenanceForm = schema.get("MaintenanceForm");
            } else {
                maintenanceForm = null;
            }
            if (null != maintenanceForm){
                if(!maintenanceForm.hasField("formGroups")){
                    maintenanceForm.addField("formGroups", String.class);
                }
            }

            currentVersion++;
        }
        if(currentVersion == 75){
            RealmObjectSchema overviewSchema;
            if(schema.contains("MaintenanceFormValue")){
                overviewSchema = schema.get("MaintenanceFormValue");
            } else {
                overviewSchema = null;
            }

            if (null != overviewSchema){
                if(!overviewSchema.hasField("formGroup")){
                    overviewSchema.addField("formGroup", String.class);
                }
            }
            currentVersion++;
        }
        if(currentVersion == 76){
            RealmObjectSchema overviewSchema;
            if(schema.contains("MaintenanceFormValue")){
                overviewSchema = schema.get("MaintenanceFormValue");
            } else {
                overviewSchema = null;
            }

            if (null != overviewSchema){
                if(!overviewSchema.hasField("formOrder")){
                    overviewSchema.addField("formOrder", String.class);
                }
            }
            currentVersion++;
        }

        // Step 77 deletes six loose location columns from PhysicalItem together with their values,
        // then links five PhysicalItemLocation objects in their place.
        if(currentVersion == 77){
            RealmObjectSchema physicallItemSchema;
            if(schema.contains("PhysicalItem")){
                physicallItemSchema = schema.get("PhysicalItem");
                if(physicallItemSchema.hasField("rack")) {
                    physicallItemSchema.removeField("rack");
                }

                if(physicallItemSchema.hasField("room")) {
                    physicallItemSchema.removeField("room");
                }

                if(physicallItemSchema.hasField("floor")) {
                    physicallItemSchema.removeField("floor");
                }

                if(physicallItemSchema.hasField("corridor")) {
                    physicallItemSchema.removeField("corridor");
                }

                if(physicallItemSchema.hasField("building")) {
                    physicallItemSchema.removeField("building");
                }
                if(physicallItemSchema.hasField("grid")) {
                    physicallItemSchema.removeField("grid");
                }
            }

            // PhysicalItemLocation has no primary key. The five location link fields below all
            // point at this one class.
            if(!schema.contains("PhysicalItemLocation")){
                schema.create("PhysicalItemLocation")
                    .addField("surveyId", int.class)
                    .addField("label", String.class)
                    .addField("name", String.class)
                    .addField("shortName", String.class)
                    .addField("id", String.class);
            }

            // Looked up after the create above, so it refers to the new class or to one that
            // already existed.
            RealmObjectSchema physicalItemLocationSchema = schema.get("PhysicalItemLocation");

            if(schema.contains("PhysicalItem")){
                physicallItemSchema = schema.get("PhysicalItem");
                if (!physicallItemSchema.hasField("location1")) {
                    physicallItemSchema.addRealmObjectField("location1", physicalItemLocationSchema);
                }
                if (!physicallItemSchema.hasField("location2")) {
                    physicallItemSchema.addRealmObjectField("location2", physicalItemLocationSchema);
                }
                if (!physicallItemSchema.hasField("location3")) {
                    physicallItemSchema.addRealmObjectField("location3", physicalItemLocationSchema);
                }
                if (!physicallItemSchema.hasField("location4")) {
                    physicallItemSchema.addRealmObjectField("location4", physicalItemLocationSchema);
                }
                if (!physicallItemSchema.hasField("location5")) {
                    physicallItemSchema.addRealmObjectField("location5", physicalItemLocationSchema);
                }
            }

            currentVersion++;
        }

        // MaintenanceConfig starts with ticketId as a String. Step 80 retypes it to int and step
        // 81 drops ticketNumber.
        if(currentVersion == 78){
            if(!schema.contains("MaintenanceConfig")){
                schema.create("MaintenanceConfig")
                    .addField("ticketId", String.class)
                    .addField("ticketNumber", String.class)
                    .addField("configKey",String.class)
                    .addField("configValue",String.class);
            }

            currentVersion++;
        }

        if(currentVersion == 79){
            RealmObjectSchema formFieldSchema;
            if(schema.contains("MaintenanceFormField")){
                formFieldSchema = schema.get("MaintenanceFormField");
                if (formFieldSchema != null) {
                    if(formFieldSchema.hasPrimaryKey()) {
                        // The primary key on id is removed, which allows several
                        // MaintenanceFormField rows to share an id, for example the same field
                        // under different tickets. Indexes on id and ticketId are added in its
                        // place so lookups by either stay indexed. All of this happens only when a
                        // key existed.
                        formFieldSchema.removePrimaryKey();
                        if(formFieldSchema.hasField("id") && !formFieldSchema.hasIndex("id")) formFieldSchema.addIndex("id");
                        if(formFieldSchema.hasField("ticketId") && !formFieldSchema.hasIndex("ticketId")) formFieldSchema.addIndex("ticketId");
                    }

                }
            }

            currentVersion++;
        }

        if(currentVersion == 80){
            RealmObjectSchema configSchema;
            if(schema.contains("MaintenanceConfig")){
                configSchema = schema.get("MaintenanceConfig");
                if (configSchema != null) {
                    if(configSchema.hasField("ticketId")) {
                        // Converts ticketId only while it is still a String, through the usual
                        // temporary column, transform, remove and rename, so "305" becomes 305 and
                        // a second visit finds an int and skips.
                        if(configSchema.getFieldType("ticketId").equals(RealmFieldType.STRING)) {
                            configSchema.addField("_ticketId", int.class)
                                    .transform(new RealmObjectSchema.Function() {
                                        @Override
                                        public void apply(DynamicRealmObject localObject) {
                                            // Integer.valueOf parses each row's String ticketId; a
                                            // null or non-numeric value throws inside the
                                            // transform.
                                            localObject.setInt("_ticketId", Integer.valueOf(localObject.getString("ticketId")));
                                        }
                                    }).removeField("ticketId");
                            configSchema.renameField("_ticketId", "ticketId");
                        }

                    }

                }
            }

            currentVersion++;
        }


        if(currentVersion == 81){
            RealmObjectSchema configSchema;
            if(schema.contains("MaintenanceConfig")){
                configSchema = schema.get("MaintenanceConfig");
                if (configSchema != null) {
                    // ticketNumber is dropped from MaintenanceConfig, which leaves the int
                    // ticketId from step 80 as the only ticket reference.
                    if(configSchema.hasField("ticketNumber")) {
                        configSchema.removeField("ticketNumber");
                    }
                }
            }

            RealmObjectSchema formFieldSchema;
            if(schema.contains("MaintenanceFormField")){
                formFieldSchema = schema.get("MaintenanceFormField");
                if (formFieldSchema != null) {
                    if(!formFieldSchema.hasField("physicalGroup")) {
                        formFieldSchema.addField("physicalGroup", String.class);
                    }
                }
            }

            RealmObjectSchema formValueSchema;
            if(schema.contains("MaintenanceFormValue")){
                formValueSchema = schema.get("MaintenanceFormValue");
                if (formValueSchema != null) {
                    if(!formValueSchema.hasField("physicalGroup")) {
                        formValueSchema.addField("physicalGroup", String.class);
                    }
                }
            }

            currentVersion++;
        }

        // Step 82 adds synchronisation flags to MaintenanceFormValue and MaintenanceOverview, then
        // builds BasicForm and GoodsCheckForm, reusing BasicForm when it already exists so that
        // GoodsCheckForm.forms gets a valid target.
        if(currentVersion == 82){
            RealmObjectSchema formValueSchema;
            if(schema.contains("MaintenanceFormValue")){
                formValueSchema = schema.get("MaintenanceFormValue");
                if (formValueSchema != null) {
                    if(!formValueSchema.hasField("isSynchronized")) {
                        formValueSchema.addField("isSynchronized", Boolean.TYPE);
                    }
                    if(!formValueSchema.hasField("isCollaboration")) {
                        formValueSchema.addField("isCollaboration", Boolean.TYPE);
                    }
                }
            }

            RealmObjectSchema maintenanceSchema;
            if(schema.contains("MaintenanceOverview")){
                maintenanceSchema = schema.get("MaintenanceOverview");
                if (maintenanceSchema != null) {
                    if(!maintenanceSchema.hasField("isCollaboration")) {
                        maintenanceSchema.addField("isCollaboration", Boolean.TYPE);
                    }
                }
            }

            RealmObjectSchema basicFormSchema;
            // BasicForm is keyed by a String id here; step 83 moves it to an int key and drops its
            // ticketNumber and goodsId.
            if(!schema.contains("BasicForm")) {
                basicFormSchema = schema.create("BasicForm")
                    .addField("id", String.class)
                    .addField("code", String.class)
                    .addField("label", String.class)
                    .addField("required", Boolean.TYPE)
                    .addField("value", String.class)
                    .addField("goodsId", int.class)
                    .addField("ticketNumber", String.class)
                    .addPrimaryKey("id");
            } else {
                basicFormSchema = schema.get("BasicForm");
            }

            // GoodsCheckForm is keyed by a String id and lists BasicForm rows.
            if(!schema.contains("GoodsCheckForm")){
                schema.create("GoodsCheckForm")
                    .addField("id", String.class)
                    .addField("verified", Boolean.TYPE)
                    .addRealmListField("forms", basicFormSchema)
                    .addPrimaryKey("id");
            }

            currentVersion ++;
        }

        if (currentVersion == 83) {
            if(schema.contains("GoodsCheckForm")) {
                if (!schema.get("GoodsCheckForm").hasField("ticketNumber")) {
                    schema.get("GoodsCheckForm").addField("ticketNumber", String.class);
                }

                if (!schema.get("GoodsCheckForm").hasField("goodsId")) {
                    schema.get("GoodsCheckForm").addField("goodsId", String.class);
                }

                // goodsId is first made sure to exist as a String column, then retyped to int
                // through new_goodsId, so "5" becomes 5. A null goodsId leaves 0; a non-numeric
                // goodsId makes Integer.valueOf throw and stops the migration.
                if (!schema.get("GoodsCheckForm").hasField("new_goodsId")) {
                    schema.get("GoodsCheckForm")
                            .addField("new_goodsId", int.class)
                            .transform(row -> {
                                String goodsId = row.getString("goodsId");
                                if (goodsId != null) {
                                    row.setInt("new_goodsId", Integer.valueOf(goodsId));
                                }
                            })
                            .removeField("goodsId")
                            .renameField("new_goodsId", "goodsId");
                }
            }

            if (schema.contains("BasicForm")) {
                if (!schema.get("BasicForm").hasField("defaultValue")) {
                    schema.get("BasicForm").addField("defaultValue", String.class);
                }

                if (!schema.get("BasicForm").hasField("parentId")) {
                    schema.get("BasicForm").addField("parentId", String.class);
                }

                // BasicForm.id goes from String to int. The primary key is put on new_id before
                // the rename so the class keeps a key, which needs the parsed ids to be distinct.
                // "5" becomes 5, and a null or non-numeric id throws.
                if (!schema.get("BasicForm").hasField("new_id")) {
                    schema.get("BasicForm")
                            .addField("new_id", int.class)
                            .transform(row -> {
                                row.setInt("new_id", Integer.valueOf(row.getString("id")));
                            })
                            .removeField("id")
                            .addPrimaryKey("new_id")
                            .renameField("new_id", "id");
                }

                // ticketNumber and goodsId leave BasicForm together with their values; step 83
                // gives GoodsCheckForm its own versions of both.
                if (schema.get("BasicForm").hasField("ticketNumber")) {
                    schema.get("BasicForm").removeField("ticketNumber");
                }

                if (schema.get("BasicForm").hasField("goodsId")) {
                    schema.get("BasicForm").removeField("goodsId");
                }
            }

            currentVersion++;
        }

        // MaintenanceBeforeAfter indexes ticketId instead of keying it, so a ticket can have
        // several before and after pictures.
        if(currentVersion == 84){
            if (!schema.contains("MaintenanceBeforeAfter")){
                schema.create("MaintenanceBeforeAfter")
                        .addField("ticketId", int.class, FieldAttribute.INDEXED)
                        .addField("filePath", String.class)
                        .addField("fileName", String.class)
                        .addField("pictureType", String.class)
                        .addField("isSynchronized", Boolean.TYPE);
            }
            currentVersion++;
        }

        // Step 85 repeats step 82's creation of BasicForm and GoodsCheckForm. It only creates what
        // is missing and reuses BasicForm when present.
        if (currentVersion == 85) {
            RealmObjectSchema basicFormSchema;
            if(!schema.contains("BasicForm")) {
                basicFormSchema = schema.create("BasicForm")
                    .addField("id", String.class)
                    .addField("code", String.class)
                    .addField("label", String.class)
                    .addField("required", Boolean.TYPE)
                    .addField("value", String.class)
                    .addField("goodsId", int.class)
                    .addField("ticketNumber", String.class)
                    .addPrimaryKey("id");
            } else {
                basicFormSchema = schema.get("BasicForm");
            }

            if(!schema.contains("GoodsCheckForm")){
                schema.create("GoodsCheckForm")
                    .addField("id", String.class)
                    .addField("verified", Boolean.TYPE)
                    .addRealmListField("forms", basicFormSchema)
                    .addPrimaryKey("id");
            }

            currentVersion ++;
        }

        // Step 86 builds three levels of classes: CompanyTeamDataModel, then
        // AttendeesCollectionDataModel listing it, then E_MoMGeneralInfo listing that. Existing
        // classes are reused so every link target is a real schema.
        if (currentVersion == 86) {
            RealmObjectSchema member;
            if(!schema.contains("CompanyTeamDataModel")){
                member = schema.create("CompanyTeamDataModel")
                        .addField("memberName", String.class);
            } else {
                member = schema.get("CompanyTeamDataModel");
            }

            RealmObjectSchema collaborator;
            if(!schema.contains("AttendeesCollectionDataModel")){
                collaborator = schema.create("AttendeesCollectionDataModel")
                        .addField("companyId", String.class)
                        .addField("companyName", String.class)
                        .addField("companyPic", String.class)
                        .addRealmListField("teamList", member)
                        .addPrimaryKey("companyId");
            } else {
                collaborator = schema.get("AttendeesCollectionDataModel");
            }

            if(!schema.contains("E_MoMGeneralInfo")){
                schema.create("E_MoMGeneralInfo")
                        .addField("idGeneralInfo", String.class)
                        .addField("discussionTopic",String.class)
                        .addField("discussionLocation", String.class)
                        .addField("discussionDateTime", String.class)
                        .addRealmListField("attendeesCollection", collaborator)
                        .addPrimaryKey("idGeneralInfo");
            }

            currentVersion ++;
        }

        // Step 87 builds the same three levels, but the top class is named
        // E_MoMGeneralInfoDataModel. An E_MoMGeneralInfo from step 86 is left in place.
        if (currentVersion == 87) {
            RealmObjectSchema member;
            if(!schema.contains("CompanyTeamDataModel")){
                member = schema.create("CompanyTeamDataModel")
                        .addField("memberName", String.class);
            } else {
                member = schema.get("CompanyTeamDataModel");
            }

            RealmObjectSchema collaborator;
            if(!schema.contains("AttendeesCollectionDataModel")){
                collaborator = schema.create("AttendeesCollectionDataModel")
                        .addField("companyId", String.class)
                        .addField("companyName", String.class)
                        .addField("companyPic", String.class)
                        .addRealmListField("teamList", member)
                        .addPrimaryKey("companyId");
            } else {
                collaborator = schema.get("AttendeesCollectionDataModel");
            }

            if(!schema.contains("E_MoMGeneralInfoDataModel")){
                schema.create("E_MoMGeneralInfoDataModel")
                        .addField("idGeneralInfo", String.class)
                        .addField("discussionTopic",String.class)
                        .addField("discussionLocation", String.class)
                        .addField("discussionDateTime", String.class)
                        .addRealmListField("attendeesCollection", collaborator)
                        .addPrimaryKey("idGeneralInfo");
            }

            currentVersion ++;
        }

        // Step 88 builds FormConfig and FormField first, then Form listing both, then the keyless
        // FormValue, then FormCreated linking Form. Each class is reused when it already exists.
        if (currentVersion == 88) {
            RealmObjectSchema formConfig;
            if(!schema.contains("FormConfig")) {
                formConfig = schema.create("FormConfig")
                        .addField("configId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("configName", String.class)
                        .addField("configValue", String.class);
            } else {
                formConfig = schema.get("FormConfig");
            }

            RealmObjectSchema formField;
            if(!schema.contains("FormField")){
                formField = schema.create("FormField")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("field", String.class)
                        .addField("type", String.class)
                        .addField("uiType", String.class)
                        .addField("label", String.class)
                        .addField("unit", String.class)
                        .addField("guide", String.class)
                        .addField("note", String.class)
                        .addField("options", String.class)
                        .addField("parent", String.class)
                        .addField("value", String.class)
                        .addField("required", int.class)
                        .addField("validation", String.class)
                        .addField("order", int.class)
                        .addField("formId", int.class)
                        .addField("defaultValue", String.class)
                        .addField("editable", Boolean.TYPE)
                        .addField("isSynchronized", Boolean.TYPE)
                        .addField("formOrder", String.class)
                        .addField("formGroup", String.class)
                        .addField("physicalGroup", String.class)
                        .addField("config", String.class);
            } else {
                formField = schema.get("FormField");
            }

            RealmObjectSchema form;
            if(!schema.contains("Form")){
                // Form is created only when both of its list targets resolved; otherwise form
                // stays null and FormCreated is skipped further down.
                if(formConfig != null && formField != null) {
                    form = schema.create("Form")
                            .addField("formId", int.class, FieldAttribute.PRIMARY_KEY)
                            .addField("formCode", String.class)
                            .addField("formWorkscope", String.class)
                            .addField("formFilterGroup", String.class)
                            .addField("formName", String.class)
                            .addField("formMaxInstance", int.class)
                            .addField("formSiteArea", int.class)
                            .addRealmListField("formConfigs", formConfig)
                            .addRealmListField("formFields", formField);
                } else form = null;
            } else {
                form = schema.get("Form");
            }

            // FormValue has indexes instead of a key, on collectionId, formNumber and formId, so
            // many values share one form.
            if(!schema.contains("FormValue")) {
                schema.create("FormValue")
                        .addField("collectionId", int.class, FieldAttribute.INDEXED)
                        .addField("formNumber", String.class, FieldAttribute.INDEXED)
                        .addField("formId", int.class, FieldAttribute.INDEXED)
                        .addField("fieldId", String.class)
                        .addField("fieldName", String.class)
                        .addField("fieldType", String.class)
                        .addField("fieldUI", String.class)
                        .addField("fieldParent", String.class)
                        .addField("value", String.class)
                        .addField("hashCode", String.class)
                        .addField("formGroup", String.class)
                        .addField("isSynchronized", Boolean.TYPE)
                        .addField("isCollaboration", Boolean.TYPE);
            }

            if(!schema.contains("FormCreated")){
                // FormCreated is keyed by formNumber and links one Form. It is skipped when no
                // Form schema resolved above.
                if(form != null) {
                    schema.create("FormCreated")
                            .addField("formNumber", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("selectedFilterGroup", String.class)
                            .addField("isSingleInstance", Boolean.TYPE)
                            .addField("createdAt", long.class)
                            .addField("updatedAt", long.class)
                            .addField("creatorRoleId", int.class)
                            .addField("creatorUserId", String.class)
                            .addRealmObjectField("form", form);
                }
            }



            currentVersion ++;
        }

        if(currentVersion == 89){
            if(schema.contains("CorrectiveItem")){
                RealmObjectSchema correctiveItemSchema = schema.get("CorrectiveItem");
                if(correctiveItemSchema != null) {
                    // isCorrectiveVarcost is added without a hasField check.
                    correctiveItemSchema.addField("isCorrectiveVarcost",boolean.class);
                }
            }

            currentVersion ++;
        }

        // Step 90 adds RealmString, DataParam and VellaRioPhotoProps; TicketPhotoLabel and
        // TicketPhoto; asset-group fields on Part; and PhysicalItemExistenceStatus, which
        // PhysicalItem links. Step 119 replaces the existence-status link with
        // AssetExistenceStatus.
        if(currentVersion == 90){
            RealmObjectSchema realmString;
            // RealmString wraps a single String value so it can be a list element; later steps use
            // it for option lists and serial numbers.
            if(schema.contains("RealmString")){
                realmString = schema.get("RealmString");
            }else{
                realmString = schema.create("RealmString")
                        .addField("value",String.class);
            }

            RealmObjectSchema dataParam;
            if(!schema.contains("DataParam")){
                dataParam = schema.create("DataParam")
                        .addField("id",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("minValue",int.class)
                        .addField("maxValue",int.class)
                        .addField("minLength",int.class)
                        .addField("maxLength",int.class);
            }else{
                dataParam = schema.get("DataParam");
            }
            // VellaRioPhotoProps links one DataParam and lists RealmString options. Step 93
            // renames it to TicketGlobalProperties.
            if(!schema.contains("VellaRioPhotoProps")){
                schema.create("VellaRioPhotoProps")
                        .addField("id",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("ticketId",int.class)
                        .addField("fieldName",String.class)
                        .addField("name",String.class)
                        .addField("type",String.class)
                        .addField("unit",String.class)
                        .addField("evaluatorScript",String.class)
                        .addField("value",String.class)
                        .addRealmListField("options",realmString)
                        .addRealmObjectField("dataParam",dataParam);
            }
            RealmObjectSchema ticketPhotoLabel;
            // TicketPhotoLabel is keyed by an int id when created here. Step 100 drops that key
            // and step 101 renames the class to TicketPhotoRemark.
            if(schema.contains("TicketPhotoLabel")){
                ticketPhotoLabel = schema.get("TicketPhotoLabel");
            } else {
                ticketPhotoLabel = schema.create("TicketPhotoLabel")
                        .addField("id",int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("code",String.class)
                        .addField("name",String.class);
            }
            // TicketPhoto is keyed by a String id and links one TicketPhotoLabel. Step 101 renames
            // that link to remark and imageName to path.
            if(!schema.contains("TicketPhoto")){
                schema.create("TicketPhoto")
                        .addField("id",String.class,FieldAttribute.PRIMARY_KEY)
                        .addField("ticketId", int.class)
                        .addField("imageName",String.class)
                        .addField("note",String.class)
                        .addField("date", Date.class)
                        .addField("isUploaded", boolean.class)
                        .addRealmObjectField("ticketPhotoLabel",ticketPhotoLabel);
            }
            // assetGroupName is indexed so that Part rows can be filtered by it. The three fields
            // are added without hasField checks.
            if(schema.contains("Part")){
                schema.get("Part")
                        .addField("assetGroupId",int.class)
                        .addField("assetGroupCode",String.class)
                        .addField("assetGroupName",String.class,FieldAttribute.INDEXED);
            }

            RealmObjectSchema existenceStatus;
            // PhysicalItemExistenceStatus is keyed by int id. Step 119 copies the rows that
            // PhysicalItem links into AssetExistenceStatus and then deletes all of them.
            if(schema.contains("PhysicalItemExistenceStatus")){
                existenceStatus = schema.get("PhysicalItemExistenceStatus");
            } else {
                existenceStatus = schema.create("PhysicalItemExistenceStatus")
                        .addField("id",int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("code",String.class)
                        .addField("name",String.class);
            }

            // Eight PhysicalItem columns are added in one chain without hasField checks, including
            // the existenceStatus link to the class above.
            if(schema.contains("PhysicalItem")){
                schema.get("PhysicalItem")
                        .addField("partCategory4Group",String.class)
                        .addField("neCatalogGroup",String.class)
                        .addField("neCatalogGroupName",String.class)
                        .addField("physicalGroupName",String.class)
                        .addField("neCatalog",String.class)
                        .addField("hiddenFields",String.class)
                        .addField("isNeLevel",boolean.class)
                        .addRealmObjectField("existenceStatus",existenceStatus);
            }

            if(schema.contains("PhysicalItemOfflineData")){
                schema.get("PhysicalItemOfflineData")
                        .addField("jsonTicketPhotoCategory",String.class);
            }

            if(schema.contains("PhysicalProperty")){
                schema.get("PhysicalProperty")
                        .addField("evaluator",String.class);
            }


            currentVersion ++;
        }

        // Camera360 is keyed by a String id and holds pairing details; step 92 adds broadcastName.
        if(currentVersion == 91){
            if(!schema.contains("Camera360")){
                schema.create("Camera360")
                    .addField("id",String.class,FieldAttribute.PRIMARY_KEY)
                    .addField("name",String.class)
                    .addField("apiType",int.class)
                    .addField("bleMacAddress",String.class)
                    .addField("apSSID",String.class)
                    .addField("apPassword",String.class)
                    .addField("isPaired",Boolean.TYPE)
                    .addField("isSetDefault",Boolean.TYPE);
            }
            currentVersion++;
        }

        if(currentVersion == 92){
            if(schema.contains("Camera360")){
                schema.get("Camera360").addField("broadcastName",String.class);
            }
            currentVersion++;
        }

        // Step 93 creates the Asset group: AssetStatus and AssetPhoto first, then Asset linking
        // both. It also adds CheckOutHistory, the work-info classes and AssetOfflineData, and
        // gives TicketOfflineData and PhysicalItem one more field each.
        if(currentVersion == 93){
            RealmObjectSchema assetStatus;
            if(schema.contains("AssetStatus")){
                assetStatus = schema.get("AssetStatus");
            } else{
                assetStatus = schema.create("AssetStatus")
                        .addField("id",int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("code", String.class)
                        .addField("name", String.class);
            }

            RealmObjectSchema assetPhoto;

            if(schema.contains("AssetPhoto")){
                assetPhoto = schema.get("AssetPhoto");
            } else {
                assetPhoto = schema.create("AssetPhoto")
                        .addField("far", String.class)
                        .addField("near", String.class);
            }

            RealmObjectSchema asset;

            // Asset is keyed by a String id and also carries an int assetId. Many later steps add
            // fields and links to it.
            if(schema.contains("Asset")){
                asset = schema.get("Asset");
            } else {
                asset = schema.create("Asset")
                        .addField("id",String.class,FieldAttribute.PRIMARY_KEY)
                        .addField("assetId",int.class)
                        .addField("code",String.class)
                        .addField("partId",String.class)
                        .addField("name",String.class)
                        .addField("detail",String.class)
                        .addField("brandName",String.class)
                        .addField("assetSN",String.class)
                        .addField("assetBarcode",String.class)
                        .addField("teldeMex",String.class)
                        .addField("assetDate", Date.class)
                        .addField("sapEqpNumber",String.class)
                        .addField("taxonomy",String.class)
                        .addField("flag",String.class)
                        .addRealmObjectField("assetPhoto",assetPhoto)
                        .addRealmObjectField("assetStatus",assetStatus);
            }

            // CheckOutHistory marks several boxed fields REQUIRED, so ticketType, latitude, date
            // and the others cannot be null, while ticketNumber can.
            if(!schema.contains("CheckOutHistory")){
                 schema.create("CheckOutHistory")
                        .addField("ticketId",int.class,FieldAttribute.PRIMARY_KEY)
                        .addField("ticketType",String.class,FieldAttribute.REQUIRED)
                        .addField("ticketSubType",String.class,FieldAttribute.REQUIRED)
                        .addField("ticketNumber",String.class)
                        .addField("latitude",Double.class,FieldAttribute.REQUIRED)
                        .addField("longitude",Double.class,FieldAttribute.REQUIRED)
                        .addField("date",Date.class,FieldAttribute.REQUIRED)
                        .addField("locationServiceStatus",int.class);
            }

            RealmObjectSchema ticketGlobalProperties;

            if(schema.contains("VellaRioPhotoProps")){
                // VellaRioPhotoProps is renamed to TicketGlobalProperties and keeps its rows;
                // rename returns the renamed schema. AssetOfflineData below links to it twice,
                // once for saved properties and once for remote ones.
                ticketGlobalProperties = schema.rename("VellaRioPhotoProps","TicketGlobalProperties");
            } else {
                // When VellaRioPhotoProps is absent, an existing TicketGlobalProperties is used
                // instead.
                ticketGlobalProperties = schema.get("TicketGlobalProperties");
            }

            RealmObjectSchema workInfoPhoto;

            if(schema.contains("WorkInfoPhoto")){
                workInfoPhoto = schema.get("WorkInfoPhoto");
            }else{
                workInfoPhoto = schema.create("WorkInfoPhoto")
                        .addField("name",String.class)
                        .addField("label",String.class);
            }

            RealmObjectSchema workInfoStatus;

            // The class named WorkInfoId is held in workInfoStatus. WorkInfo.workInfoId links to
            // it, and step 101 renames both the class and the field.
            if(schema.contains("WorkInfoId")){
                workInfoStatus = schema.get("WorkInfoId");
            } else {
                workInfoStatus = schema.create("WorkInfoId")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("code", String.class)
                        .addField("name", String.class);
            }

            RealmObjectSchema workInfo;

            if(schema.contains("WorkInfo")){
                workInfo = schema.get("WorkInfo");
            } else {
                workInfo = schema.create("WorkInfo")
                        .addField("date",Date.class)
                        .addField("note",String.class)
                        .addRealmObjectField("workInfoId",workInfoStatus)
                        .addRealmListField("workInfoPhotos",workInfoPhoto);
            }

            // AssetOfflineData is keyed by an int ticketId and lists Asset rows and two separate
            // TicketGlobalProperties lists.
            if(!schema.contains("AssetOfflineData")){
                schema.create("AssetOfflineData")
                        .addField("ticketId",int.class,FieldAttribute.PRIMARY_KEY)
                        .addField("jsonCheckin",String.class)
                        .addRealmListField("assetList",asset)
                        .addRealmListField("savedTicketGlobalProperties",ticketGlobalProperties)
                        .addRealmListField("remoteTicketGlobalProperties",ticketGlobalProperties);
            }

            // The workInfo list is added to TicketOfflineData without a hasField check.
            if(schema.contains("TicketOfflineData")){
                schema.get("TicketOfflineData")
                        .addRealmListField("workInfo",workInfo);
            }

            // flag is an int on PhysicalItem, while Asset.flag from this same step is a String.
            if(schema.contains("PhysicalItem")){
                schema.get("PhysicalItem")
                        .addField("flag",int.class);
            }

            currentVersion ++;
        }

        // Step 94 adds alarm timing fields, the Tooltip class, the AssetN parameter classes with
        // Asset.assetN, the working-permit classes and the cell-log classes RealmPelvaRa and
        // RealmCellRecord. Step 95 repeats the last two groups and only creates what is missing.
        if(currentVersion==94){
            if(schema.contains("SiteMaintenanceAlarm")){
                RealmObjectSchema alarmSchema=schema.get("SiteMaintenanceAlarm");
                if(alarmSchema != null) {
                    alarmSchema.addField("targetTime", Long.TYPE);
                    alarmSchema.addField("interval", Long.TYPE);
                    alarmSchema.addField("notificationId",Integer.class);
                    alarmSchema.addField("action",String.class);
                }
            }
            // Tooltip is created with the fields listed here; postNiceMigration later adds
            // listOfDataSourceId, dataSourceId, applicationName, groupCode and appId, and step 96
            // adds tooltipVersion.
            if(!schema.contains("Tooltip")){
                schema.create("Tooltip")
                   .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                   .addField("title", String.class)
                   .addField("description", String.class)
                   .addField("infoType", int.class)
                   .addField("infoTypeCode", String.class)
                   .addField("expiredTime", long.class)
                   .addField("minVersion", Integer.class)
                   .addField("params", String.class)
                   .addField("platform", String.class)
                   .addField("order", int.class)
                   .addField("isActive", int.class)
                   .addField("buttonLabel", String.class)
                   .addField("isUseButton", int.class)
                   .addField("backgroudStartGradient", String.class)
                   .addField("backgroudEndGradient", String.class)
                   .addField("iconUrl", String.class)
                   .addField("isActionComplete",boolean.class);
            }
            // RealmString comes from step 90 and is the element type of AssetNSelectionParam.list.
            RealmObjectSchema realmSting=schema.get("RealmString");
            RealmObjectSchema NumberParam=schema.get("AssetNNumberParam");
            // Each of the three parameter classes is created only when missing, so AssetN always
            // gets a schema for its numberParam, selectionParam and textParam links.
            if(NumberParam==null){
                NumberParam=schema.create("AssetNNumberParam")
                   .addField("minValue",int.class)
                   .addField("maxValue",int.class)
                                  .addField("maxFilterLength",int.class);
            }

            RealmObjectSchema selectionParam=schema.get("AssetNSelectionParam");

            if(selectionParam==null){
                selectionParam=schema.create("AssetNSelectionParam")
                   .addRealmListField("list",realmSting);
            }

            RealmObjectSchema textParam=schema.get("AssetNTextParam");

            if(textParam==null){
                textParam=
                   schema.create("AssetNTextParam")
                   .addField("minLength",int.class)
                   .addField("maxLength",int.class);
            }

            RealmObjectSchema assetN;

            // AssetN is keyless and carries the links to the three parameter classes. Step 98
            // renames it to DynamicProps.
            if(!schema.contains("AssetN")){
                 assetN=schema.create("AssetN")
                   .addField("index", int.class)
                   .addField("label", String.class)
                   .addField("unit", String.class)
                   .addField("value", String.class)
                   .addField("type", String.class)
                   .addField("evaluator", String.class)
                   .addRealmObjectField("numberParam",NumberParam)
                   .addRealmObjectField("selectionParam",selectionParam)
                   .addRealmObjectField("textParam",textParam)
                   .addField("isVisible",boolean.class);
            }else {
                assetN=
                schema.get("AssetN");
            }
            // assetN is added to Asset without a hasField check; step 98 renames the field to
            // dynamicProps.
            if(schema.contains("Asset")){
                schema.get("Asset")
                   .addRealmListField("assetN",assetN);
            }

            // WorkingPermitTicket is keyed by workingPermitId; WorkingPermitFile only indexes that
            // id, so a permit can have many files.
            if(!schema.contains("WorkingPermitTicket")){
                schema.create("WorkingPermitTicket")
                   .addField("workingPermitId", int.class,FieldAttribute.PRIMARY_KEY)
                   .addField("ticketId",int.class)
                   .addField("workingPermitStatusCode", String.class)
                   .addField("workingPermitDetail", String.class)
                   .addField("lastUpdate",long.class)
                    .addField("uploadSchedjuled",boolean.class);
            }

            if(!schema.contains("WorkingPermitFile")){
                schema.create("WorkingPermitFile")
                   .addField("workingPermitId",int.class,FieldAttribute.INDEXED)
                   .addField("latitude",double.class)
                   .addField("longitude",double.class)
                   .addField("statusCode",String.class)
                   .addField("siteOperator",String.class)
                   .addField("filePath",String.class)
                   .addField("fileType",String.class)
                   .addField("timeStamp",long.class)
                   .addField("isUploaded",boolean.class)
                   .addField("workscope",String.class);

            }
            //RealmCell

            RealmObjectSchema pelvaRa;

            // RealmPelvaRa log rows are keyed by a boxed Integer logID that is also REQUIRED, so
            // the key cannot be null.
            if(schema.contains("RealmPelvaRa")){
                pelvaRa = schema.get("RealmPelvaRa");
            } else {
                pelvaRa = schema.create("RealmPelvaRa")
                        .addField("logID", Integer.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField("date", Date.class)
                        .addField("mnc",String.class)
                        .addField("mcc",String.class)
                        .addField("mNetworkOperator",String.class)
                        .addField("cid",String.class)
                        .addField("lac",String.class)
                        .addField("psc",String.class)
                        .addField("radioFcn",String.class)
                        .addField("timingAdvance",String.class)
                        .addField("ber",String.class)
                        .addField("type",String.class)
                        .addField("served",Integer.class,FieldAttribute.REQUIRED)
                        .addField("rsrp",String.class)
                        .addField("rsrq",String.class)
                        .addField("longitude",Double.class,FieldAttribute.REQUIRED)
                        .addField("latitude",Double.class,FieldAttribute.REQUIRED);
            }

            // RealmCellRecord lists RealmPelvaRa rows as logData, keyed by a REQUIRED boxed
            // Integer id.
            if(!schema.contains("RealmCellRecord")){
                schema.create("RealmCellRecord")
                        .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField("oldestLogDate",Date.class)
                        .addField("newestLogDate",Date.class)
                        .addField("userName",String.class)
                        .addField("recordName",String.class)
                        .addField("version",String.class)
                        .addField("location",String.class)
                        .addField("remoteState",Integer.class,FieldAttribute.REQUIRED)
                        .addField("finalState",Boolean.class,FieldAttribute.REQUIRED)
                        .addRealmListField("logData", pelvaRa);
            }
            currentVersion++;
        }

        // Step 95 repeats step 94's working-permit and cell-log creation. Every class is guarded
        // by contains, so on a database that went through step 94 this step creates nothing.
        if(currentVersion == 95){
            if(!schema.contains("WorkingPermitTicket")){
                schema.create("WorkingPermitTicket")
                        .addField("workingPermitId", int.class,FieldAttribute.PRIMARY_KEY)
                        .addField("ticketId",int.class)
                        .addField("workingPermitStatusCode", String.class)
                        .addField("workingPermitDetail", String.class)
                        .addField("lastUpdate",long.class)
                        .addField("uploadSchedjuled",boolean.class);
            }

            if(!schema.contains("WorkingPermitFile")){
                schema.create("WorkingPermitFile")
                        .addField("workingPermitId",int.class,FieldAttribute.INDEXED)
                        .addField("latitude",double.class)
                        .addField("longitude",double.class)
                        .addField("statusCode",String.class)
                        .addField("siteOperator",String.class)
                        .addField("filePath",String.class)
                        .addField("fileType",String.class)
                        .addField("timeStamp",long.class)
                        .addField("isUploaded",boolean.class)
                        .addField("workscope",String.class);

            }
            //RealmCell

            RealmObjectSchema pelvaRa;

            if(schema.contains("RealmPelvaRa")){
                pelvaRa = schema.get("RealmPelvaRa");
            } else {
                pelvaRa = schema.create("RealmPelvaRa")
                        .addField("logID", Integer.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField("date", Date.class)
                        .addField("mnc",String.class)
                        .addField("mcc",String.class)
                        .addField("mNetworkOperator",String.class)
                        .addField("cid",String.class)
                        .addField("lac",String.class)
                        .addField("psc",String.class)
                        .addField("radioFcn",String.class)
                        .addField("timingAdvance",String.class)
                        .addField("ber",String.class)
                        .addField("type",String.class)
                        .addField("served",Integer.class,FieldAttribute.REQUIRED)
                        .addField("rsrp",String.class)
                        .addField("rsrq",String.class)
                        .addField("longitude",Double.class,FieldAttribute.REQUIRED)
                        .addField("latitude",Double.class,FieldAttribute.REQUIRED);
            }

            if(!schema.contains("RealmCellRecord")){
                schema.create("RealmCellRecord")
                        .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField("oldestLogDate",Date.class)
                        .addField("newestLogDate",Date.class)
                        .addField("userName",String.class)
                        .addField("recordName",String.class)
                        .addField("version",String.class)
                        .addField("location",String.class)
                        .addField("remoteState",Integer.class,FieldAttribute.REQUIRED)
                        .addField("finalState",Boolean.class,FieldAttribute.REQUIRED)
                        .addRealmListField("logData", pelvaRa);
            }
            currentVersion++;
        }

        // tooltipVersion is a nullable boxed Integer, added only when missing.
        if(currentVersion==96){
            RealmObjectSchema tooltipSchema;
            if(schema.contains("Tooltip")){
                tooltipSchema=schema.get("Tooltip");
                if(tooltipSchema != null && !tooltipSchema.hasField("tooltipVersion")){
                    tooltipSchema.addField("tooltipVersion", Integer.class);
                }
            }
            currentVersion++;
        }

        // session is added to CheckinHistory and CheckOutHistory without hasField checks.
        if(currentVersion==97){
            if(schema.contains("CheckinHistory")){
                RealmObjectSchema checkInHitoryScheme=schema.get("CheckinHistory");
                checkInHitoryScheme.addField("session",String.class);
            }

            if(schema.contains("CheckOutHistory")){
                RealmObjectSchema checkOutHistoryScheme=schema.get("CheckOutHistory");
                checkOutHistoryScheme.addField("session",String.class);
            }
            currentVersion++;
        }
        if(currentVersion==98){
            RealmObjectSchema dynamicPropsAsset=schema.get("AssetN");
            if(dynamicPropsAsset!=null) {
                // AssetN becomes DynamicProps with its rows, and the returned schema is used for
                // the TicketPhotoLabel list below.
                dynamicPropsAsset = schema.rename("AssetN", "DynamicProps");
            }

            if(schema.contains("TicketPhotoLabel")){
                if(dynamicPropsAsset!=null) {
                    // props is added only when DynamicProps resolved, meaning the rename above
                    // took place in this step.
                    schema.get("TicketPhotoLabel").addRealmListField("props", dynamicPropsAsset);
                }
            }

            if(schema.contains("Asset")){
                // Renames Asset.assetN to dynamicProps, keeping the linked rows.
                schema.get("Asset").renameField("assetN","dynamicProps");
            }
            currentVersion++;
        }

        if(currentVersion == 99){
            RealmObjectSchema ticketDetail;
            if(schema.contains("TicketDetail")) {
                ticketDetail = schema.get("TicketDetail");
            } else {
                ticketDetail = schema.create("TicketDetail")
                        .addField("title",String.class)
                        .addField("content",String.class);
            }

            RealmObjectSchema ticketOfflineData;
            if(schema.contains("TicketOfflineData")) {
                ticketOfflineData = schema.get("TicketOfflineData");
                // Adds a ticketDetails list of TicketDetail title and content pairs to
                // TicketOfflineData.
                ticketOfflineData.addRealmListField("ticketDetails", ticketDetail);
            }

            currentVersion++;
        }

        if(currentVersion == 100){
            if(schema.contains("TicketPhotoLabel")){
                // Drops TicketPhotoLabel's int id primary key, so several labels may share an id,
                // and adds a note column in the same chain.
                schema.get("TicketPhotoLabel").removePrimaryKey().addField("note",String.class);
            }
            currentVersion++;
        }

        // Step 101 renames classes and fields without touching data: TicketPhotoLabel to
        // TicketPhotoRemark, WorkInfoId to WorkInfoStatus, and the link and path fields on
        // TicketPhoto and WorkInfo.
        if(currentVersion == 101){
            if(schema.contains("TicketPhotoLabel")){
                schema.rename("TicketPhotoLabel","TicketPhotoRemark");
            }
            if(schema.contains("WorkInfoId")){
                schema.rename("WorkInfoId", "WorkInfoStatus");
            }
            if(schema.contains("TicketPhoto")){
                schema.get("TicketPhoto")
                        .renameField("ticketPhotoLabel", "remark")
                        .renameField("imageName", "path");
            }
            if(schema.contains("WorkInfo")){
                schema.get("WorkInfo")
                        .renameField("workInfoId","status")
                        .renameField("workInfoPhotos","photos");
            }
            currentVersion++;
        }

        // TicketPhoto.note becomes description, keeping its values.
        if(currentVersion == 102){
            if(schema.contains("TicketPhoto")){
                schema.get("TicketPhoto")
                        .renameField("note","description");
            }
            currentVersion++;
        }

        // allowToAddAsset is a primitive boolean, so existing rows get false. Step 107 replaces it
        // with an addAssetConfig link.
        if(currentVersion == 103){
            if(schema.contains("AssetOfflineData")){
                schema.get("AssetOfflineData").addField("allowToAddAsset",Boolean.TYPE);
            }
            currentVersion++;
        }

        // NotificationDataList is keyed by a REQUIRED int notificationId. Step 127 reworks its
        // columns.
        if(currentVersion == 104){
            if(!schema.contains("NotificationDataList")){
                schema.create("NotificationDataList")
                        .addField("notificationId", int.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField("notificationCategoryId", int.class)
                        .addField("notificationCategory", String.class)
                        .addField("notificationCreator", String.class)
                        .addField("date", Date.class)
                        .addField("title", String.class)
                        .addField("message", String.class)
                        .addField("notificationActivityId", String.class)
                        .addField("notificationAssignee", String.class)
                        .addField("isHaveProperties", Boolean.TYPE)
                        .addField("isNotificationRead", Boolean.TYPE)
                        .addField("type", int.class)
                        .addField("priority", int.class)
                        .addField("notificationProperties", String.class);
            }
            RealmObjectSchema chatList;
            // DiscussionChatData is resolved first because DiscussionRoomList.chatList lists it.
            if(!schema.contains("DiscussionChatData")){
                chatList = schema.create("DiscussionChatData")
                        .addField("messageId", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("userSenderId", String.class)
                        .addField("millisDate", long.class)
                        .addField("reaction", String.class)
                        .addField("messageSendDate", String.class)
                        .addField("type", int.class)
                        .addField("message", String.class);
            }else{
                chatList = schema.get("DiscussionChatData");
            }
            if(!schema.contains("DiscussionRoomList")){
                schema.create("DiscussionRoomList")
                        .addField("roomId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("userId", String.class)
                        .addRealmListField("chatList", chatList)
                        .addField("lastMessageTime", Date.class);
            }
            // DiscussionContactListData is keyed by an int userId.
            if(!schema.contains("DiscussionContactListData")){
                schema.create("DiscussionContactListData")
                        .addField("userId", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("userName", String.class)
                        .addField("fullName", String.class)
                        .addField("userCompany", String.class)
                        .addField("currentStatusCode", int.class)
                        .addField("defaultColor", String.class);
            }
            currentVersion++;
        }

        // Step 105 creates Company keyed by name, then replaces PhysicalItem's String companyOwner
        // and boolean isOwned with a single link to a Company row.
        if(currentVersion == 105){
            RealmObjectSchema companySchema;
            // name is the primary key of Company, so the lookup in the transform below finds at
            // most one row per name.
            if(!schema.contains("Company")){
                companySchema = schema.create("Company")
                    .addField("id",int.class)
                    .addField("code",String.class)
                    .addField("name",String.class, FieldAttribute.PRIMARY_KEY);
            } else {
                companySchema = schema.get("Company");
            }

            // The new link goes into _companyOwner, transform fills it for each PhysicalItem row,
            // and then isOwned and companyOwner are removed and _companyOwner takes the old name.
            if(schema.contains("PhysicalItem")){
                schema.get("PhysicalItem")
                        .addRealmObjectField("_companyOwner",companySchema)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                boolean isOwned = obj.getBoolean("isOwned");
                                // Rows that are not owned keep their stored owner name, with id 0
                                // and a null code.
                                String quorumCompanyName = obj.getString("companyOwner");

                                int quorumCompanyId = 0;
                                String quorumCompanyCode = null;
                                // An owned row ignores its stored name and uses the fixed id 2 and
                                // the fixed code and name written below.
                                if(isOwned){
                                    quorumCompanyId = 2;
                                    quorumCompanyCode = "TSEL";
                                    quorumCompanyName = "TELKOMSEL";
                                }

                                // The Company lookup by name runs once per PhysicalItem row, so
                                // rows with the same resolved name share one Company object: the
                                // first visit creates it and later visits find it.
                                DynamicRealmObject companyObj = realm.where("Company")
                                    .equalTo("name", quorumCompanyName).findFirst();

                                if(null == companyObj) {
                                    // createObject with a second argument passes the primary key
                                    // value, here the name.
                                    companyObj = realm.createObject("Company", quorumCompanyName);
                                }

                                // id and code are written on every visit, so when two rows resolve
                                // to the same name, the last row processed decides that Company's
                                // id and code.
                                companyObj.setInt("id",quorumCompanyId);
                                companyObj.setString("code",quorumCompanyCode);

                                obj.setObject("_companyOwner",companyObj);
                            }
                        })
                        .removeField("isOwned")
                        .removeField("companyOwner")
                        .renameField("_companyOwner","companyOwner");
            }
            currentVersion++;



        }

        // Adds a companyList of Company rows to both offline-data classes; the Company schema
        // comes from step 105.
        if(currentVersion == 106){
            RealmObjectSchema companyList = schema.get("Company");

            if(schema.contains("AssetOfflineData")){
                schema.get("AssetOfflineData")
                    .addRealmListField("companyList",companyList);
            }

            if(schema.contains("PhysicalItemOfflineData")){
                schema.get("PhysicalItemOfflineData")
                    .addRealmListField("companyList",companyList);
            }

            currentVersion++;
        }

        // Step 107 creates the keyless AddAssetConfig, links Asset.owner to Company and replaces
        // AssetOfflineData's boolean allowToAddAsset with an addAssetConfig link; the boolean
        // values are dropped, not carried over.
        if(currentVersion == 107){
            RealmObjectSchema addAssetConfig;
            if(!schema.contains("AddAssetConfig")){
                addAssetConfig = schema.create("AddAssetConfig")
                    .addField("enableAssetAddition",Boolean.TYPE)
                    .addField("isTenant",Boolean.TYPE);
            } else {
                addAssetConfig = schema.get("AddAssetConfig");
            }

            RealmObjectSchema companyList = schema.get("Company");

            if(schema.contains("Asset")){
                schema.get("Asset")
                    .addRealmObjectField("owner",companyList);
            }

            if(schema.contains("AssetOfflineData")){
                schema.get("AssetOfflineData")
                    .removeField("allowToAddAsset")
                    .addRealmObjectField("addAssetConfig", addAssetConfig);
            }
            currentVersion++;
        }

        if(currentVersion == 108){
            if(schema.contains("WorkingPermitFile")){
                RealmObjectSchema schemeWorkingPermitFile=schema.get("WorkingPermitFile");
                if(schemeWorkingPermitFile != null && !schemeWorkingPermitFile.hasField("executorName")){
                    schemeWorkingPermitFile.addField("executorName",String.class);
                }
            }
            currentVersion++;
        }


        // Step 109 builds four levels of links: GoodsStorage, then StorageAllocation listing it,
        // then Goods listing that, then DeliveryOrder listing Goods. WarehouseTicketState stands
        // alone and step 155 removes it.
        if(currentVersion == 109){
            //GoodsStorage
            RealmObjectSchema goodsStorageSchema;
            if(schema.contains("GoodsStorage")) {
                goodsStorageSchema = schema.get("GoodsStorage");
            } else {
                goodsStorageSchema = schema.create("GoodsStorage")
                        .addField("id",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("storageId", int.class)
                        .addField("occupancy",int.class)
                        .addField("name", String.class);
            }

            //StorageAllocation
            RealmObjectSchema storageAllocationSchema;
            if(schema.contains("StorageAllocation")){
                storageAllocationSchema = schema.get("StorageAllocation");
            } else {
                // StorageAllocation is keyed by a String id and lists GoodsStorage rows.
                storageAllocationSchema = schema.create("StorageAllocation")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("condition", int.class)
                        .addField("quantity", int.class)
                        .addRealmListField("goodsStorageList",goodsStorageSchema);
            }

            //Goods
            RealmObjectSchema goodsSchema;
            if(schema.contains("Goods")){
                goodsSchema = schema.get("Goods");
            } else {
                // Goods is keyed by an int id; volume is a primitive float.
                goodsSchema = schema.create("Goods")
                        .addField("id",int.class,FieldAttribute.PRIMARY_KEY)
                        .addField("goodsId",int.class)
                        .addField("goodsTaskId",int.class)
                        .addField("goodsInternalId",String.class)
                        .addField("name",String.class)
                        .addField("finalQuantity",int.class)
                        .addField("volume",float.class)
                        .addField("photo",String.class)
                        .addField("note",String.class)
                        .addField("completed",boolean.class)
                        .addField("submitted",boolean.class)
                        .addRealmListField("storageAllocations", storageAllocationSchema);
            }

            //DeliveryOrder
            if(!schema.contains("DeliveryOrder")){
                schema.create("DeliveryOrder")
                        .addField("id",int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("DONumber",String.class)
                        .addField("date",Date.class)
                        .addField("deliveryVendor",String.class)
                        .addField("ticketNumber",String.class)
                        .addField("arrivalDate",Date.class)
                        .addField("scanPhoto",String.class)
                        .addField("sender",String.class)
                        .addField("recipient",String.class)
                        .addField("isVerified",boolean.class)
                        .addRealmListField("goods",goodsSchema);
            }

            //WarehouseTicketState
            if(!schema.contains("WarehouseTicketState")){
                schema.create("WarehouseTicketState")
                        .addField("id",int.class,FieldAttribute.PRIMARY_KEY)
                        .addField("ticketNumber",String.class)
                        .addField("isReadyToSubmit",boolean.class);
            }


            currentVersion++;
        }

        // The two distance flags are added without hasField checks, and existing rows get false.
        if(currentVersion == 110){
            if(schema.contains("TicketOfflineData")) {
                RealmObjectSchema ticketSchema = schema.get("TicketOfflineData");
                ticketSchema.addField("restrictCheckInDistance",Boolean.TYPE).addField("restrictCheckOutDistance",Boolean.TYPE);
            }

            currentVersion++;
        }
        if(currentVersion == 111){
            if(schema.contains("Company")){
                // Every Company row is deleted before the key changes, so the transform visits no
                // rows and the name key is rebuilt on an empty table. Deleting a Company row also
                // clears the PhysicalItem.companyOwner links that pointed at it.
                realm.delete("Company");
                schema.get("Company")
                    .removePrimaryKey()
                    .transform(row -> {
                        // Renames a row whose code equals the fixed code string to the fixed
                        // company name, checking for a null code first.
                        if(null != row.getString("code")) {
                            if (row.getString("code").equals("TSEL")) {
                                row.set("name", "TELKOMSEL");
                            }
                        }
                    })
                    .addPrimaryKey("name");
            }
            currentVersion++;
        }

        // Step 112 runs the same deletion and re-keying as step 111 again.
        if(currentVersion == 112){
            if(schema.contains("Company")){
                realm.delete("Company");
                schema.get("Company")
                        .removePrimaryKey()
                        .transform(row -> {
                            if(null != row.getString("code")) {
                                if (row.getString("code").equals("TSEL")) {
                                    row.set("name", "TELKOMSEL");
                                }
                            }
                        })
                        .addPrimaryKey("name");
            }
            currentVersion++;
        }

        if(currentVersion == 113){
            if(schema.contains("Company")){
                // Step 113 keeps Company rows and only thins out the ones named with the fixed
                // company name.
                RealmResults<DynamicRealmObject> list = realm.where("Company")
                        .equalTo("name", "TELKOMSEL").findAll();

                // The loop starts at index 1, so the first matching row is left in place and the
                // others are deleted.
                for(int i=1;i<list.size();i++){
                    list.get(i).deleteFromRealm();
                }

                schema.get("Company")
                        .removePrimaryKey()
                        .transform(row -> {
                            if(null != row.getString("code")) {
                                if (row.getString("code").equals("TSEL")) {
                                    row.set("name", "TELKOMSEL");
                                }
                            }
                        })
                        .addPrimaryKey("name");
            }
            currentVersion++;
        }
        if(currentVersion == 114){
            if(schema.contains("Company")){
                // Step 114 deletes every Company row with the fixed name before re-keying, leaving
                // rows with other names as they are.
                realm.where("Company")
                        .equalTo("name", "TELKOMSEL").findAll().deleteAllFromRealm();
                schema.get("Company")
                        .removePrimaryKey()
                        .transform(row -> {
                            if(null != row.getString("code")) {
                                if (row.getString("code").equals("TSEL")) {
                                    row.set("name", "TELKOMSEL");
                                }
                            }
                        })
                        .addPrimaryKey("name");
            }
            currentVersion++;
        }

        // Step 115 adds four Asset flags and one TicketOfflineData flag, each only when missing.
        if(currentVersion == 115){
            if(schema.contains("Asset")) {
                RealmObjectSchema assetSchema = schema.get("Asset");
                if(!assetSchema.hasField("isNeedRevalidate")) {
                    assetSchema.addField("isNeedRevalidate", boolean.class);
                }
                if(!assetSchema.hasField("flagAssetIdRollback")) {
                    assetSchema.addField("flagAssetIdRollback", String.class);
                }
                if(!assetSchema.hasField("isTemporary")) {
                    assetSchema.addField("isTemporary", boolean.class);
                }
                if(!assetSchema.hasField("flagAfterFoto")) {
                    assetSchema.addField("flagAfterFoto", Boolean.TYPE);
                }
            }
            if(schema.contains("TicketOfflineData")) {
                RealmObjectSchema ticketSchema = schema.get("TicketOfflineData");
                if(!ticketSchema.hasField("configPrintBarcode")) {
                    ticketSchema.addField("configPrintBarcode", Boolean.TYPE);
                }
            }
            currentVersion++;
        }
        // Step 116 adds a fifth category level to Part and category codes to PhysicalItem, each
        // field under its own guard.
        if(currentVersion == 116){
            if(schema.contains("Part")) {
                RealmObjectSchema partSchema = schema.get("Part");
                if(!partSchema.hasField("partCategory5Id")) {
                    partSchema.addField("partCategory5Id", int.class);
                }

                if(!partSchema.hasField("partCategory5Code")) {
                    partSchema.addField("partCategory5Code", String.class);
                }

                if(!partSchema.hasField("partCategory5Name")) {
                    partSchema.addField("partCategory5Name", String.class);
                }
            }

            if(schema.contains("PhysicalItem")) {
                RealmObjectSchema itemSchema = schema.get("PhysicalItem");
                if(!itemSchema.hasField("assetCategoryCode1")){
                    itemSchema.addField("assetCategoryCode1",String.class);
                }

                if(!itemSchema.hasField("assetCategoryCode2")){
                    itemSchema.addField("assetCategoryCode2",String.class);
                }

                if(!itemSchema.hasField("assetCategoryCode3")){
                    itemSchema.addField("assetCategoryCode3",String.class);
                }

                if(!itemSchema.hasField("assetCategoryCode4")){
                    itemSchema.addField("assetCategoryCode4",String.class);
                }

                if(!itemSchema.hasField("assetCategoryCode5")){
                    itemSchema.addField("assetCategoryCode5",String.class);
                }

                if(!itemSchema.hasField("assetCategory5Numbering")){
                    itemSchema.addField("assetCategory5Numbering",String.class);
                }

                if(!itemSchema.hasField("assetPhysicalGroupCode")){
                    itemSchema.addField("assetPhysicalGroupCode",String.class);
                }
            }

            currentVersion++;
        }
        if(currentVersion == 117){
            // The int to double conversion keeps every value: an occupancy of 3 becomes 3.0.
            if(schema.contains("GoodsStorage")){
                // replace int to double type
                RealmObjectSchema tab = schema.get("GoodsStorage");

                // Add backup column field
                tab.addField("_occupancy", Double.TYPE)
                    // Copy values from int to double
                    .transform(row ->
                        row.set("_occupancy", (double) row.getInt("occupancy"))
                    )
                    // Delete old column
                    .removeField("occupancy")
                    // Rename backup column to old column name
                    .renameField("_occupancy", "occupancy");

                // Make occupancy required
                if(!tab.isRequired("occupancy")) {
                    // Acts only while occupancy still accepts null, after which it can no longer
                    // hold null.
                    tab.setRequired("occupancy", true);
                }
            }

            currentVersion++;
        }
        if(currentVersion == 118){
            if(schema.contains("MaintenanceFormField")) {
                RealmObjectSchema formFieldSchema = schema.get("MaintenanceFormField");
                if(formFieldSchema != null && !formFieldSchema.hasField("config")){
                    formFieldSchema.addField("config",String.class);
                }
            }

            currentVersion++;
        }
        // Step 119 adds asset position, ownership and group classes, moves
        // PhysicalItem.existenceStatus to the renamed AssetExistenceStatus, rebuilds
        // PhysicalItem.properties as DynamicProps rows with their parsed parameters, and then
        // deletes the rows of the two classes that were replaced.
        if(currentVersion == 119){
            RealmObjectSchema dynamicProps = schema.get("DynamicProps");

            // AssetPosition, AssetOwnership, PhysicalGroup and AssetOwnershipSelection are created
            // without contains checks.
            RealmObjectSchema installationPosition =
                schema.create("AssetPosition")
                    .addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addField("codes", String.class, FieldAttribute.REQUIRED)
                    .addField("name", String.class, FieldAttribute.REQUIRED)
                    .addField("showProperties", Boolean.TYPE);

            // AssetOwnership lists DynamicProps rows as propList; step 149 gives it a localId
            // primary key.
            RealmObjectSchema outershipStatus =
                schema.create("AssetOwnership")
                    .addField("id",Integer.TYPE)
                    .addField("code",String.class)
                    .addField("name",String.class)
                    .addRealmListField("propList", dynamicProps);

            RealmObjectSchema physicalGroup2 =
                schema.create("PhysicalGroup")
                    .addField("id",Integer.TYPE,FieldAttribute.PRIMARY_KEY)
                    .addField("code",String.class)
                    .addField("name",String.class);

            // AssetOwnershipSelection is keyed by physicalGroupId and lists AssetOwnership rows.
            RealmObjectSchema assetOwnershipSelectionSchema =
                schema.create("AssetOwnershipSelection")
                    .addField("physicalGroupId", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addRealmListField("list", outershipStatus);

            // The two new lists are added to PhysicalItemOfflineData only when that class exists.
            if (schema.contains("PhysicalItemOfflineData")) {
                schema.get("PhysicalItemOfflineData")
                    .addRealmListField("assetOwnershipSelections", assetOwnershipSelectionSchema)
                    .addRealmListField("assetPositionList", installationPosition);
            }

            if(schema.contains("PhysicalItem")){
                // Gson is built once per step with the number-param adapter registered, and every
                // row's propertiesStructure JSON is parsed with it.
                final Gson gson = GsonAdaptersKt.registerNumberParamAdapter(GsonProvider.createDefaultGson()).create();

                // AssetStatus from step 93 becomes AssetExistenceStatus with its rows, so the
                // lookups below find the statuses that already exist under their ids.
                RealmObjectSchema equipmentStatus = schema.rename("AssetStatus", "AssetExistenceStatus");

                RealmObjectSchema props =
                    schema.get("PhysicalItem")
                        .addRealmObjectField("_existenceStatus", equipmentStatus)
                        .transform(obj -> {
                            // Reads the old PhysicalItemExistenceStatus link. Rows without one
                            // keep _existenceStatus unset.
                            DynamicRealmObject asset = obj.getObject("existenceStatus");

                            if (null != asset) {
                                int id = asset.getInt("id");
                                String code = asset.getString("code");
                                String name = asset.getString("name");

                                // Looks for an AssetExistenceStatus with the same id, so
                                // PhysicalItem rows pointing at equal ids end up sharing one row.
                                DynamicRealmObject realmEquipmentStatus = realm.where("AssetExistenceStatus")
                                    .equalTo("id", id)
                                    .findFirst();

                                // Creates the row with the old id as its primary key when no match
                                // exists.
                                if (null == realmEquipmentStatus) {
                                    realmEquipmentStatus = realm.createObject("AssetExistenceStatus", id);
                                }

                                realmEquipmentStatus.set("code", code);
                                realmEquipmentStatus.set("name", name);

                                // Existing statuses have their code and name overwritten with the
                                // values from the old status, then the row is linked.
                                obj.setObject("_existenceStatus", realmEquipmentStatus);
                            }
                        })
                        .removeField("existenceStatus")
                        .renameField("_existenceStatus", "existenceStatus")
                        .addRealmObjectField("installationPosition", installationPosition)
                        .addRealmObjectField("ownershipStatus", outershipStatus)
                        .addRealmObjectField("physicalGroup2", physicalGroup2)
                        .addRealmListField("_properties", dynamicProps)
                        .transform(obj -> {
                            // Each row's old properties list is turned into a fresh list of
                            // DynamicProps rows, which is written into _properties once the loop
                            // ends.
                            final RealmList<DynamicRealmObject> oldProps = obj.getList("properties");
                            final RealmList<DynamicRealmObject> newProps = new RealmList<>();

                            // One DynamicProps row is created for each PhysicalProperty, copying
                            // label, unit, value, type, index and evaluator.
                            for (DynamicRealmObject op : oldProps) {
                                final String label = op.getString("label");
                                final String unit = op.getString("unit");
                                final String value = op.getString("value");
                                final String type = op.getString("type");
                                final int index = op.getInt("index");
                                final String evaluator = op.getString("evaluator");

                                // DynamicProps has no primary key at this version, so createObject
                                // takes only the class name; step 148 adds localId as the key.
                                final DynamicRealmObject np = realm.createObject("DynamicProps");
                                np.set("label", label);
                                np.set("unit",unit);
                                np.set("value",value);
                                np.set("type",type);
                                np.set("index",index);
                                np.set("evaluator",evaluator);

                                // propertiesStructure is read and parsed again for each property.
                                // For example, an array holding
                                // {"datatype":"Number","dataparam":"{...}","index":2} yields a
                                // number param under key 2, so the property with index 2 gets it
                                // and a property with index 1 gets none.
                                final String parametricStructures = obj.getString("propertiesStructure");

                                if (null != parametricStructures) {
                                    // cachedResult maps each entry's index to its parsed param
                                    // model.
                                    SparseArray cachedResult = new SparseArray();

                                    try {
                                        JSONArray array = new JSONArray(parametricStructures);

                                        for (int k = 0; k < array.length(); k++) {
                                            final JSONObject item = array.getJSONObject(k);
                                            final String datatype = item.getString("datatype");
                                            final String dataparam = item.getString("dataparam");
                                            final int dataIndex = item.getInt("index");

                                            RealmModel param = null;

                                            // datatype is lowercased, so "Number" and "NUMBER"
                                            // match. decimal and number both produce an
                                            // AssetNNumberParam, and any other datatype leaves
                                            // param null.
                                            switch (datatype.toLowerCase()) {
                                                case "decimal":
                                                case "number": {
                                                    param = gson.fromJson(dataparam, new TypeToken<AssetNNumberParam>(){}.getType());
                                                    break;
                                                }
                                                case "selection": {
                                                    param = gson.fromJson(dataparam, new TypeToken<AssetNSelectionParam>(){}.getType());
                                                    break;
                                                }
                                                case "text": {
                                                    param = gson.fromJson(dataparam, new TypeToken<AssetNTextParam>(){}.getType());
                                                    break;
                                                }
                                            }

                                            // A null param is stored too, and the get below
                                            // returns null for it.
                                            cachedResult.put(dataIndex, param);
                                        }
                                    } catch (JSONException e) {
                                        // A malformed array or entry stops parsing at that point;
                                        // entries parsed before it stay in cachedResult and can
                                        // still be used.
                                        e.printStackTrace();
                                    }

                                    // Looks up the param by this property's own index.
                                    RealmModel param = (RealmModel) cachedResult.get(index);

                                    // A migration links only rows of this Realm, so the parsed
                                    // values are copied into a new param row of their class.
                                    if (null != param) {
                                        // The parsed number limits are copied into a new
                                        // AssetNNumberParam row, which is linked from the new
                                        // DynamicProps row.
                                        if (param instanceof AssetNNumberParam) {
                                            final DynamicRealmObject numberParam = realm.createObject("AssetNNumberParam");
                                            numberParam.set("minValue", ((AssetNNumberParam) param).getMinValue());
                                            numberParam.set("maxValue", ((AssetNNumberParam) param).getMaxValue());
                                            numberParam.set("maxFilterLength", ((AssetNNumberParam) param).getMaxFilterLength());
                                            np.set("numberParam", numberParam);
                                        } else if (param instanceof AssetNSelectionParam) {
                                            final DynamicRealmObject selectionParam = realm.createObject("AssetNSelectionParam");
                                            final RealmList<DynamicRealmObject> options = new RealmList<>();
                                            if (null != ((AssetNSelectionParam) param).getList()) {
                                                // The null check calls getList while the loop calls
                                                // getSelectionList. Each option string becomes its
                                                // own RealmString row in the new list.
                                                for (String option : ((AssetNSelectionParam) param).getSelectionList()) {
                                                    final DynamicRealmObject realmString = realm.createObject("RealmString");
                                                    realmString.set("value", option);
                                                    options.add(realmString);
                                                }
                                            }
                                            selectionParam.setList("list", options);
                                            np.set("selectionParam", selectionParam);
                                        } else if (param instanceof AssetNTextParam) {
                                            final DynamicRealmObject textParam = realm.createObject("AssetNTextParam");
                                            textParam.set("minLength", ((AssetNTextParam) param).getMinLength());
                                            textParam.set("maxLength", ((AssetNTextParam) param).getMaxLength());
                                            np.set("textParam", textParam);
                                        }
                                    }
                                }

                                // Each DynamicProps row is added to the new list whether or not it
                                // received a param.
                                newProps.add(np);
                            }

                            // The rebuilt list replaces the PhysicalItem's contents of
                            // _properties.
                            obj.setList("_properties", newProps);
                        })
                        .removeField("properties")
                        .renameField("_properties", "properties");

                // propertiesStructure is removed once every row has been turned into DynamicProps
                // parameters.
                props.removeField("propertiesStructure");

                // The class stays in the schema, but all its rows are deleted, since PhysicalItem
                // now links AssetExistenceStatus.
                realm.delete("PhysicalItemExistenceStatus");
            }

            // Every PhysicalProperty row is deleted, even when PhysicalItem is absent; the data
            // lives on as DynamicProps rows.
            realm.delete("PhysicalProperty");

            currentVersion++;
        }
        // key is an int added to DynamicProps without a hasField check.
        if(currentVersion == 120){
            RealmObjectSchema dynamicProps;
            if(schema.contains("DynamicProps")){
                dynamicProps = schema.get("DynamicProps");
                dynamicProps.addField("key", Integer.TYPE);
            }
            currentVersion++;
        }
        // ETSAOfflineTicket is keyed by a boxed Integer ticketId, and its two flags are nullable
        // boxed Booleans.
        if(currentVersion == 121) {
            if (!schema.contains("ETSAOfflineTicket")) {
                schema.create("ETSAOfflineTicket")
                        .addField("ticketId", Integer.class, FieldAttribute.PRIMARY_KEY)
                        .addField("ticketNumber", String.class)
                        .addField("siteId", String.class)
                        .addField("neId", String.class)
                        .addField("requestor", String.class)
                        .addField("requestTime", String.class)
                        .addField("ticketRole", String.class)
                        .addField("requestTypeName", String.class)
                        .addField("requestTypeCode", String.class)
                        .addField("requestTypeGroup", String.class)
                        .addField("isTakenOver", Boolean.class)
                        .addField("isFollowed", Boolean.class)
                        .addField("statusCode", String.class)
                        .addField("statusName", String.class);
            }
            currentVersion++;
        }
        if(currentVersion == 122){
            if(schema.contains("PhysicalItem")){
                RealmObjectSchema physicalItemSchema = schema.get("PhysicalItem");
                physicalItemSchema.addField("neStatus", String.class);
            }
            currentVersion++;
        }
        // TripEvidence is keyed by a long id and links to a ticket through a plain int ticketId.
        if(currentVersion == 123) {
            if (!schema.contains("TripEvidence")) {
                schema.create("TripEvidence")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("ticketId", int.class)
                        .addField("action", String.class)
                        .addField("evidencePath", String.class)
                        .addField("timestamp", long.class)
                        .addField("isSynced", boolean.class);
            }
            currentVersion++;
        }

        if(currentVersion ==124 ){
            RealmObjectSchema eatpStatusSchema;
            if(!schema.contains("EATPStatus")){
                eatpStatusSchema = schema.create("EATPStatus")
                    .addField("id",int.class,FieldAttribute.PRIMARY_KEY)
                    .addField("code",String.class)
                    .addField("name",String.class);
            } else {
                // When EATPStatus already exists, eatpStatusSchema stays null, so EATPCategory
                // below is created only in the same pass that creates EATPStatus.
                eatpStatusSchema = null;
            }

            if(!schema.contains("EATPCategory") && null != eatpStatusSchema){
                schema.create("EATPCategory")
                    .addField("id",int.class,FieldAttribute.PRIMARY_KEY)
                    .addField("code",String.class)
                    .addField("name",String.class)
                    .addRealmListField("filteredStatus", eatpStatusSchema);
            }

            // Six material and grouping fields are added to PhysicalItem, each only when missing.
            if(schema.contains("PhysicalItem")){
                RealmObjectSchema physicalSchema = schema.get("PhysicalItem");
                if(null != physicalSchema){
                    if(!physicalSchema.hasField("groupId")){
                        physicalSchema.addField("groupId",String.class);
                    }
                    if(!physicalSchema.hasField("isTangible")){
                        physicalSchema.addField("isTangible",Boolean.TYPE);
                    }
                    if(!physicalSchema.hasField("materialQuantity")){
                        physicalSchema.addField("materialQuantity",Integer.TYPE);
                    }
                    if(!physicalSchema.hasField("materialNote")){
                        physicalSchema.addField("materialNote",String.class);
                    }
                    if(!physicalSchema.hasField("materialGroup")){
                        physicalSchema.addField("materialGroup",String.class);
                    }
                    if(!physicalSchema.hasField("materialMinimumChild")){
                        physicalSchema.addField("materialMinimumChild",Integer.TYPE);
                    }
                }
            }

            // FormCreated gets an int ticketId, added only when missing.
            if(schema.contains("FormCreated")){
                RealmObjectSchema formCreatedSchema = schema.get("FormCreated");
                if(null != formCreatedSchema){
                    if(!formCreatedSchema.hasField("ticketId")){
                        formCreatedSchema.addField("ticketId",Integer.TYPE);
                    }
                }
            }

            currentVersion++;
        }
        // AssetConfigPhoto is created without a contains check and becomes the element type of
        // PhysicalItem.configPhotos.
        if(currentVersion==125){
            RealmObjectSchema photoSchema=
               schema.create("AssetConfigPhoto")
               .addField("physicalId", Integer.class)
               .addField("photoName",String.class)
               .addField("photoLabel",String.class)
               .addField("photoData",String.class)
               .addField("photoServerPath",String.class)
               .addField("photoNote",String.class)
               .addField("isMandatory",Boolean.class)
               .addField("isChangeableLabel",Boolean.class);
            if(schema.contains("PhysicalItem")) {
                RealmObjectSchema physicalItemSchema= schema.get("PhysicalItem");
                physicalItemSchema.addRealmListField("configPhotos", photoSchema);
            }
            currentVersion++;
        }
        // CommonValue key and value pairs are listed by CellsConfig, which is keyed by a boxed
        // Integer cellId and listed by PhysicalItem.cellsConfigs.
        if(currentVersion==126){
            RealmObjectSchema commonValueSchema=
                schema.create("CommonValue")
                    .addField("key",String.class)
                    .addField("value",String.class);
            RealmObjectSchema cellsConfigSchema=
                schema.create("CellsConfig")
                    .addField("cellId", Integer.class, FieldAttribute.PRIMARY_KEY)
                    .addField("cellRat", String.class)
                    .addField("cellName", String.class)
                    .addField("lac", String.class)
                    .addField("ci", String.class)
                    .addField("identifier", String.class)
                    .addRealmListField("cellProps", commonValueSchema);
            if(schema.contains("PhysicalItem")) {
                RealmObjectSchema physicalItemSchema= schema.get("PhysicalItem");
                physicalItemSchema.addRealmListField("cellsConfigs", cellsConfigSchema);
            }
            currentVersion++;
        }
        if(currentVersion==127){
            // postNiceMigration runs first in this step, creating any missing menu, discussion,
            // user and history classes before NotificationDataList is reshaped.
            postNiceMigration(schema);
            if(schema.contains("NotificationDataList")){
                RealmObjectSchema notificationDataListSchema=schema.get("NotificationDataList");
              if (null != notificationDataListSchema){
                  // notificationCategoryId and type are removed together with their values;
                  // notificationType and notificationCategoryCode are new columns, not conversions
                  // of those values.
                  notificationDataListSchema
                      .addField("actionType",int.class)
                      .addField("state",int.class)
                      .removeField("notificationCategoryId")
                      .removeField("type")
                      .addField("notificationType",int.class)
                      .addField("notificationCategoryCode",String.class)
                      .addField("notificationGroup",String.class)
                      .addField("notificationGroupCode",String.class)
                      .addField("attachment",String.class)
                      .addField("startDate",Date.class)
                      .addField("endDate",Date.class)
                      .addField("notificationKey",String.class)
                      .addField("iconUrl",String.class)
                      .addField("imageUrl",String.class)
                      .addField("isDismissible",String.class)
                      .addField("isDismissed",boolean.class)
                      .addField("priorityCode",String.class)
                      .addField("roleId",String.class)
                      .addField("total",int.class)
                      .addField("userId",String.class)
                      .addField("isLoad",boolean.class)
                      .addField("notificationTags",String.class)
                      .addField("notificationColor",String.class)
                      .addField("shortContent",String.class);
              }
            }
            currentVersion++;
        }

        if(currentVersion==128){
            // Without braces, the contains check covers only the create; the PhysicalItem block
            // below runs either way.
            if(!schema.contains("FormInitialValue"))
            schema.create("FormInitialValue")
                .addField("ticketId",int.class)
                .addField("formId",int.class)
                .addField("value",String.class);

            if(schema.contains("PhysicalItem")){
                RealmObjectSchema physicalItemSchema= schema.get("PhysicalItem");
                if(null != physicalItemSchema){
                    if(!physicalItemSchema.hasField("materialJobType")){
                        physicalItemSchema.addField("materialJobType",String.class);
                    }
                    if(!physicalItemSchema.hasField("materialId")){
                        physicalItemSchema.addField("materialId",Integer.TYPE);
                    }
                    if(!physicalItemSchema.hasField("materialIsExcluded")){
                        physicalItemSchema.addField("materialIsExcluded",boolean.class);
                    }

                }
            }
            currentVersion++;
        }

        // Step 129 adds three Asset fields and one PhysicalItem field, each under its own hasField
        // check.
        if(currentVersion==129){
            if(schema.contains("Asset")){
                RealmObjectSchema assetSchema=schema.get("Asset");
                if (null != assetSchema){
                    if(!assetSchema.hasField("isRepresentObject")) {
                        assetSchema.addField("isRepresentObject",boolean.class);
                    }

                    if(!assetSchema.hasField("neId")) {
                        assetSchema.addField("neId",String.class);
                    }

                    if(!assetSchema.hasField("neId2")) {
                        assetSchema.addField("neId2",String.class);
                    }
                }
            }

            if(schema.contains("PhysicalItem")){
                RealmObjectSchema physicalSchema=schema.get("PhysicalItem");
                if(null != physicalSchema){
                    if(!physicalSchema.hasField("isEditable")) {
                        physicalSchema.addField("isEditable",boolean.class);
                    }
                }
            }

            currentVersion++;
        }

        if(currentVersion==130){
            if(schema.contains("Goods")){
                RealmObjectSchema goodsSchema=schema.get("Goods");
                if(null != goodsSchema){
                    if(!goodsSchema.hasField("neId")){
                        goodsSchema.addField("neId",String.class);
                    }

                    if(!goodsSchema.hasField("neName")){
                        goodsSchema.addField("neName",String.class);
                    }
                }
            }

            // The two CellsConfig fields are nullable boxed Integers, added only when missing.
            if(schema.contains("CellsConfig")){
                RealmObjectSchema cellsConfigSchema=schema.get("CellsConfig");
                if (null != cellsConfigSchema){
                    if (!cellsConfigSchema.hasField("cellSiteOperatorAsset")){
                        cellsConfigSchema.addField("cellSiteOperatorAsset",Integer.class);
                    }

                    if (!cellsConfigSchema.hasField("sector")){
                        cellsConfigSchema.addField("sector",Integer.class);
                    }

                }

            }

            currentVersion++;

        }

        // The six Asset String fields are added without hasField checks.
        if(currentVersion==131){
            if(schema.contains("Asset")){
                RealmObjectSchema assetSchema=schema.get("Asset");
                assetSchema.addField("neName",String.class);

                assetSchema.addField("location1",String.class);
                assetSchema.addField("location2",String.class);
                assetSchema.addField("location3",String.class);
                assetSchema.addField("location4",String.class);
                assetSchema.addField("location5",String.class);
            }
            currentVersion++;
        }

        if(currentVersion==132){
            // mappingTo is resolved to the Asset schema itself, so the link added below points
            // from one Asset to another.
            RealmObjectSchema mappingTo=schema.get("Asset");
            if(schema.contains("Asset")){
                RealmObjectSchema assetSchema=schema.get("Asset");
                assetSchema.addRealmObjectField("mappingTo",mappingTo);
                assetSchema.addField("neCatalogGroup",String.class);
                assetSchema.addField("location1Id",int.class);
                assetSchema.addField("location2Id",int.class);
                assetSchema.addField("location3Id",int.class);
                assetSchema.addField("location4Id",int.class);
                assetSchema.addField("location5Id",int.class);
            }
            currentVersion++;
        }
        if(currentVersion==133){
            //TicketSiteInfo
            if(schema.get("TicketSiteInfo")==null){
                // TicketSiteInfo is keyed by an int ticketId; siteTypeId is a boxed Integer and
                // btsTypeId a String.
                schema.create("TicketSiteInfo")
                    .addField("ticketId",int.class,FieldAttribute.PRIMARY_KEY)
                    .addField("siteTypeId", Integer.class)
                    .addField("btsTypeId", String.class);

            }


            currentVersion++;
        }

        // packageId on AppsPackage is added only when missing; the last block of migrate performs
        // the same check again.
        if(currentVersion==134){
            if(schema.contains("AppsPackage")){
                RealmObjectSchema appsPackage=schema.get("AppsPackage");
                if(null != appsPackage){
                    if(!appsPackage.hasField("packageId")){
                        appsPackage.addField("packageId",int.class);
                    }
                }
            }
            currentVersion++;
        }

        if(currentVersion==135){
            if(schema.contains("MaintenanceFormField")){
                RealmObjectSchema formField=schema.get("MaintenanceFormField");
                // The six form-field columns are added only when neither evaluatorCode nor
                // evaluator exists, so a schema that already has either one gets none of them.
                if(formField!=null && ((!formField.hasField("evaluatorCode")) && (!formField.hasField("evaluator")))){
                    if(!formField.hasField("evaluatorCode")){
                        formField.addField("evaluatorCode",String.class);
                    }

                    if(!formField.hasField("evaluator")){
                        formField.addField("evaluator",String.class);
                    }

                    if(!formField.hasField("uiTypeKey")){
                        formField.addField("uiTypeKey",String.class);
                    }

                    if(!formField.hasField("uiTypeParams")){
                        formField.addField("uiTypeParams",String.class);
                    }

                    if(!formField.hasField("deletable")){
                        formField.addField("deletable",boolean.class);
                    }

                    if(!formField.hasField("visible")){
                        formField.addField("visible",boolean.class);
                    }
                }
            }

            if(schema.contains("PhysicalItem")) {
                RealmObjectSchema physicalItem = schema.get("PhysicalItem");
                if (physicalItem != null) {
                    if(!physicalItem.hasField("assetCondition")) {
                        physicalItem.addField("assetCondition",String.class);
                    }
                }
            }

            if(schema.contains("MaintenanceFormValue")){
                RealmObjectSchema formValue = schema.get("MaintenanceFormValue");
                if(formValue != null) {
                    if(!formValue.hasField("isVisible")) {
                        // After the column is added, transform writes false into isVisible on each
                        // existing MaintenanceFormValue row.
                        formValue.addField("isVisible",boolean.class);
                        formValue.transform(row->row.setBoolean("isVisible", false));
                    }
                }
            }

            currentVersion++;
        }

        if(currentVersion==136){

            // SelectedAssetItem is resolved first because RelatedTicket.selectedAssetItems lists
            // it, and RelatedTicketInfo in turn lists RelatedTicket.
            RealmObjectSchema selectedAssetItemSchema=schema.get("SelectedAssetItem");
            if(selectedAssetItemSchema==null){
                 selectedAssetItemSchema=schema.create("SelectedAssetItem")
                    .addField("partName",String.class)
                    .addField("barcodeNumber",String.class)
                    .addField("serialNumber",String.class);
            }

            if(schema.get("AssetAdditionalSurveyPicture")==null){
                schema.create("AssetAdditionalSurveyPicture")
                    .addField("internalId",long.class,FieldAttribute.PRIMARY_KEY)
                    .addField("surveyPictureBefore",String.class)
                    .addField("surveyPictureProgress",String.class);
            }

            RealmObjectSchema relatedTicketSchema=schema.get("RelatedTicket");
            if(relatedTicketSchema==null){
                relatedTicketSchema=schema.create("RelatedTicket")
                    .addField("ticketId",int.class)
                    .addField("ticketStatus",String.class)
                    .addField("ticketNumber",String.class)
                    .addField("ticketSubType",int.class)
                    .addField("ticketStatusId",int.class)
                    .addRealmListField("selectedAssetItems",selectedAssetItemSchema);
            }

            // RelatedTicketInfo is keyed by a long parentTicketId and records whether related
            // tickets exist.
            if(schema.get("RelatedTicketInfo")==null){
                schema.create("RelatedTicketInfo")
                    .addField("parentTicketId", long.class,FieldAttribute.PRIMARY_KEY)
                    .addField("hasRelatedTicket",boolean.class)
                    .addRealmListField("relatedTicketList",relatedTicketSchema);
            }
            currentVersion++;
        }

        if(currentVersion==137){
            if(schema.contains("MaintenanceFormValue")){
                RealmObjectSchema formValue = schema.get("MaintenanceFormValue");
                if(formValue != null) {
                    if(!formValue.hasField("isRequired")) {
                        // As in step 135, the new boolean is explicitly set to false on each
                        // existing row.
                        formValue.addField("isRequired",boolean.class);
                        formValue.transform(row->row.setBoolean("isRequired", false));
                    }
                }
            }
            currentVersion++;
        }

        if(currentVersion==138){
            // BandConfig is looked up first, so a class that already exists is reused as the
            // target of PhysicalItem.bandConfigs.
            RealmObjectSchema bandConfigSchema = schema.get("BandConfig");
            if(!schema.contains("BandConfig")) {
                bandConfigSchema = schema.create("BandConfig")
                        .addField("label",String.class)
                        .addField("system",String.class)
                        .addField("rat",String.class);
            }

            if(schema.contains("PhysicalItem")) {
                RealmObjectSchema physicalItemSchema = schema.get("PhysicalItem");
                if(physicalItemSchema != null) {
                    if(!physicalItemSchema.hasField("bandConfigs")) {
                        physicalItemSchema.addRealmListField("bandConfigs",bandConfigSchema);
                    }
                }
            }
            currentVersion++;
        }

        if(currentVersion==139){
            RealmObjectSchema formValue = schema.get("MaintenanceFormValue");
            if(formValue != null) {
                if(!formValue.hasField("alternativeValue")) {
                    formValue.addField("alternativeValue",String.class);
                    // The transform writes null into alternativeValue on each existing
                    // MaintenanceFormValue row.
                    formValue.transform(row->row.setString("alternativeValue",null));
                }
            }


            currentVersion++;
        }
        if(currentVersion==140){
            RealmObjectSchema formValue = schema.get("MaintenanceFormValue");
            if(formValue != null) {
                if(!formValue.hasField("isFromServer")) {
                    // isFromServer is set to false on each existing row right after it is added.
                    formValue.addField("isFromServer",boolean.class);
                    formValue.transform(row->row.setBoolean("isFromServer", false));
                }
            }
            currentVersion++;
        }
        // Two RelatedTicket String fields are added, each only when missing.
        if(currentVersion==141){
            RealmObjectSchema relatedTicketSchema=schema.get("RelatedTicket");
            if(relatedTicketSchema!=null){
                if(!relatedTicketSchema.hasField("ticketSubtypeName")){
                    relatedTicketSchema.addField("ticketSubtypeName",String.class);
                }
                if(!relatedTicketSchema.hasField("assignee")){
                    relatedTicketSchema.addField("assignee",String.class);
                }
            }
            currentVersion++;
        }
        // Two origin-site String fields are added to Asset, each only when missing.
        if(currentVersion==142){
            RealmObjectSchema assetSchema = schema.get("Asset");
            if(assetSchema!=null){
                if(!assetSchema.hasField("originSiteCode")){
                    assetSchema.addField("originSiteCode",String.class);
                }
                if(!assetSchema.hasField("originSiteName")){
                    assetSchema.addField("originSiteName",String.class);
                }
            }
            currentVersion++;
        }

        if(currentVersion==143){
            if(schema.contains("MaintenanceFormValueZoom")) {
                // MaintenanceFormValueZoom from step 62 is removed together with its rows.
                schema.remove("MaintenanceFormValueZoom");
            }
            currentVersion++;
        }

        if(currentVersion==144){
            RealmObjectSchema assetAdditionalData = schema.get("AssetAdditionalData");
            RealmObjectSchema commonValue = schema.get("CommonValue");
            // AssetAdditionalData marks key and type REQUIRED and lists CommonValue options, where
            // CommonValue comes from step 126. PhysicalItem.additionalData lists these rows.
            if(assetAdditionalData==null) {
                assetAdditionalData = schema.create("AssetAdditionalData")
                        .addField("key",String.class, FieldAttribute.REQUIRED)
                        .addField("label",String.class)
                        .addRealmListField("options",commonValue)
                        .addField("defaultValue",String.class)
                        .addField("type",String.class, FieldAttribute.REQUIRED)
                        .addField("logicScript",String.class)
                        .addField("isVisible",Boolean.TYPE)
                        .addField("isRequired",Boolean.TYPE)
                        .addField("isReadOnly",Boolean.TYPE);
            }

            if(schema.contains("PhysicalItem")){
                RealmObjectSchema physicalItem = schema.get("PhysicalItem");
                if(physicalItem != null) {
                    if (!physicalItem.hasField("additionalData")) {
                        physicalItem.addRealmListField("additionalData",assetAdditionalData);
                    }
                    if(!physicalItem.hasField("assetRejectionNote")) {
                        physicalItem.addField("assetRejectionNote",String.class);
                    }
                }
            }

            currentVersion++;
        }
        // Step 145 renames two Asset fields, keeping their values, adds an ownership link and an
        // originSite link, and removes the Cpcl class.
        if (currentVersion == 145) {
            RealmObjectSchema asset = schema.get("Asset");
            if (asset != null) {
                if(asset.hasField("assetSN")) {
                    asset.renameField("assetSN","assetSerialNumber");
                }

                if(asset.hasField("flagAfterFoto")) {
                    asset.renameField("flagAfterFoto","flagAfterPhoto");
                }

                if (!asset.hasField("ownership")) {
                    RealmObjectSchema assetOwnership = schema.get("AssetOwnership");
                    // AssetOwnership has to exist here; if it does not, requireNonNull throws
                    // NullPointerException and the migration stops.
                    Objects.requireNonNull(assetOwnership);
                    asset.addRealmObjectField("ownership", assetOwnership);
                }

                // Site is created and linked from Asset.originSite only when no Site class exists;
                // when Site is already there, no originSite field is added.
                if (!schema.contains("Site")) {
                    asset.addRealmObjectField("originSite",
                     schema.create("Site")
                         .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                         .addField("code", String.class)
                         .addField("name", String.class)
                    );
                }
            }

            if (schema.contains("Cpcl")) {
                schema.remove("Cpcl");
            }

            currentVersion++;
        }

        if(currentVersion==146){
            if(schema.contains("FilterParamProps")){
                RealmObjectSchema schemaFilterParamProps=schema.get("FilterParamProps");
                if(schemaFilterParamProps!=null){
                    // Drops whatever primary key FilterParamProps has. datasourceIdFilterId is
                    // created as the key only when that field is missing, so when it already
                    // exists the class is left without a key.
                    if(schemaFilterParamProps.hasPrimaryKey()){
                        schemaFilterParamProps.removePrimaryKey();
                    }
                    if(!schemaFilterParamProps.hasField("datasourceIdFilterId")){
                        schemaFilterParamProps.addField("datasourceIdFilterId",String.class, FieldAttribute.PRIMARY_KEY);
                    }
                }
            }

            currentVersion +=1;
        }

        if(currentVersion==147){
            RealmObjectSchema ETSAOfflineTicketSchema = schema.get("ETSAOfflineTicket");
            if(ETSAOfflineTicketSchema!=null){
                // workingPermitId is added as a String, without a hasField check.
                ETSAOfflineTicketSchema.addField("workingPermitId",String.class);
            }

            currentVersion +=1;
        }

        if (currentVersion == 148) {
            RealmObjectSchema dynamicPropsSchema = schema.get("DynamicProps");

            if (dynamicPropsSchema != null) {
                // Each DynamicProps row gets a random UUID string in _localId. The values are
                // distinct, which lets the renamed localId become the primary key right after.
                dynamicPropsSchema.addField("_localId", String.class);
                dynamicPropsSchema.transform(row -> row.setString("_localId", UUID.randomUUID().toString()));
                dynamicPropsSchema.renameField("_localId", "localId");
                dynamicPropsSchema.addPrimaryKey("localId");
            }

            currentVersion += 1;
        }

        if (currentVersion == 149) {
            RealmObjectSchema assetOwnershipSchema = schema.get("AssetOwnership");

            if (assetOwnershipSchema != null) {
                // AssetOwnership gets the same random UUID localId primary key as DynamicProps in
                // step 148.
                assetOwnershipSchema.addField("_localId", String.class);
                assetOwnershipSchema.transform(row -> row.setString("_localId", UUID.randomUUID().toString()));
                assetOwnershipSchema.renameField("_localId", "localId");
                assetOwnershipSchema.addPrimaryKey("localId");
            }

            currentVersion += 1;
        }

        // DralaRioGroup is keyless and is listed by both Asset and AssetOfflineData as
        // dralaRioGroups.
        if (currentVersion == 150) {
            RealmObjectSchema dralaRioGroup;

            if (schema.contains("DralaRioGroup")) {
                dralaRioGroup = schema.get("DralaRioGroup");
            } else {
                dralaRioGroup = schema.create("DralaRioGroup")
                    .addField("groupId", String.class)
                    .addField("groupCode", String.class)
                    .addField("groupName", String.class)
                ;
            }

            RealmObjectSchema asset = schema.get("Asset");
            if (null != asset) {
                asset.addRealmListField("dralaRioGroups", dralaRioGroup);
            }

            RealmObjectSchema assetOfflineData = schema.get("AssetOfflineData");
            if (null != assetOfflineData){
                assetOfflineData.addRealmListField("dralaRioGroups", dralaRioGroup);
            }

            currentVersion += 1;
        }

        // Step 151 creates CyreTor and FormDetailData, requires Asset, builds RmAssetList listing
        // Asset, and adds two PhysicalItem fields.
        if (currentVersion == 151) {
            if (schema.get("CyreTor") == null) {
                schema.create("CyreTor")
                    .addField("assetId", int.class)
                    .addField("localAssetId", String.class)
                    .addField("partId", String.class)
                    .addField("ticketId", int.class)
                    .addField("formId", int.class)
                    .addField("physicalGroupId", String.class)
                    .addField("siteId1", String.class)
                    .addField("siteId2", String.class)
                    .addField("tag", String.class)
                    .addField("order", int.class)
                    .addField("isSelected", Boolean.TYPE);
            }

            if (schema.get("FormDetailData") == null) {
                schema.create("FormDetailData")
                    .addField("formId", int.class)
                    .addField("ticketId", int.class)
                    .addField("tag", String.class)
                    .addField("otherData", String.class)
                    .addField("timestamp", long.class)
                ;
            }

            RealmObjectSchema asset = schema.get("Asset");
            if (asset == null) {
                // A missing Asset throws IllegalStateException, which stops the migration before
                // RmAssetList is created.
                throw new IllegalStateException("Can't get `Asset` schema");
            }

            if (schema.get("RmAssetList") == null) {
                schema.create("RmAssetList")
                    .addField("ticketId", int.class)
                    .addField("formId", int.class)
                    .addField("siteId1", String.class)
                    .addField("siteId2", String.class)
                    .addField("tag", String.class)
                    .addRealmListField("assetList", asset)
                ;
            }

            RealmObjectSchema physicalItem = schema.get("PhysicalItem");
            if (physicalItem != null) {
                if (!physicalItem.hasField("newAsset")) {
                    physicalItem.addField("newAsset", String.class);
                }
                if (!physicalItem.hasField("assetUpdated")) {
                    physicalItem.addField("assetUpdated", String.class);
                }
            }

            currentVersion += 1;
        }

        // source is added to Asset and needWorkingPermit, a nullable Boolean, to
        // ETSAOfflineTicket, each only when missing.
        if (currentVersion == 152) {
            RealmObjectSchema asset = schema.get("Asset");
            if (asset != null) {
                if (!asset.hasField("source")) {
                    asset.addField("source", String.class);
                }
            }

            if (schema.contains("ETSAOfflineTicket")) {
                RealmObjectSchema eatpTicket = schema.get("ETSAOfflineTicket");
                if (eatpTicket != null) {
                    if (!eatpTicket.hasField("needWorkingPermit")) {
                        eatpTicket.addField("needWorkingPermit", Boolean.class);
                    }
                }
            }

            currentVersion += 1;
        }

        // serverSubmitStatus is a String on Goods, added only when missing.
        if (currentVersion == 153) {
            RealmObjectSchema goods = schema.get("Goods");
            if (goods != null) {
                if (!goods.hasField("serverSubmitStatus")) {
                    goods.addField("serverSubmitStatus", String.class);
                }
            }

            currentVersion += 1;
        }

        if (currentVersion == 154) {
            if (schema.contains("PhysicalItem")) {
                RealmObjectSchema physicalItem = schema.get("PhysicalItem");
                if (physicalItem != null) {
                    if (!physicalItem.hasField("dralaRioGroup")) {
                        physicalItem.addField("dralaRioGroup", String.class);
                    }
                }
            }

            // existingFar and existingNear are added to AssetPhoto without hasField checks.
            RealmObjectSchema assetPhoto = schema.get("AssetPhoto");
            if (assetPhoto != null) {
                assetPhoto.addField("existingFar", String.class);
                assetPhoto.addField("existingNear", String.class);
            }

            // AssetFlag is keyless with an int id; Asset.assetFlag links one AssetFlag row.
            RealmObjectSchema assetFlag = schema.get("AssetFlag");
            if (assetFlag == null) {
                assetFlag = schema.create("AssetFlag")
                    .addField("id", int.class)
                    .addField("code", String.class)
                    .addField("name", String.class);
            }

            RealmObjectSchema asset = schema.get("Asset");
            if (asset != null) {
                if (!asset.hasField("assetFlag")) {
                    asset.addRealmObjectField("assetFlag", assetFlag);
                }
                
                if (!asset.hasField("readOnly")) {
                    asset.addField("readOnly", Boolean.TYPE);
                }
            }

            currentVersion += 1;
        }

        // WarehouseTicketState from step 109 is removed together with its rows.
        if (currentVersion == 155) {
            if (schema.contains("WarehouseTicketState")) {
                schema.remove("WarehouseTicketState");
            }
            currentVersion += 1;
        }

        // AssetActivityType is keyed by int id and listed by AssetOfflineData. AssetPhoto gets two
        // activity photo paths, and Asset gets rejectionNote when missing.
        if (currentVersion == 156){
            RealmObjectSchema assetActivityTypeAdp = schema.get("AssetActivityType");
            if (assetActivityTypeAdp == null) {
                assetActivityTypeAdp = schema.create("AssetActivityType")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("code", String.class)
                    .addField("name", String.class);
            }

            RealmObjectSchema assetOfflineAdp = schema.get("AssetOfflineData");
            if (assetOfflineAdp != null) {
                assetOfflineAdp.addRealmListField("assetActivityType", assetActivityTypeAdp);
            }

            RealmObjectSchema assetPhoto = schema.get("AssetPhoto");
            if (assetPhoto != null) {
                assetPhoto.addField("activityNear", String.class);
                assetPhoto.addField("activityFar", String.class);
            }

            RealmObjectSchema asset = schema.get("Asset");
            if (asset != null && !asset.hasField("rejectionNote")) {
                asset.addField("rejectionNote", String.class);
            }

            currentVersion += 1;
        }

        if (currentVersion == 157) {
            RealmObjectSchema asset = schema.get("Asset");
            if (asset != null && !asset.hasField("alternateAssetSerialNumbers")) {
                // The serial-number list is added only when RealmString exists; otherwise Asset
                // stays without it.
                RealmObjectSchema strings = schema.get("RealmString");
                if (strings != null) {
                    asset.addRealmListField("alternateAssetSerialNumbers", strings);
                }
            }

            currentVersion += 1;
        }

        if (currentVersion == 158) {
            RealmObjectSchema photoModel = schema.get("PhotoModel");
            if (photoModel == null) {
                // PhotoModel is keyed by a REQUIRED String localId. DeliveryOrder lists it as
                // additionalPhotoList, and step 167 adds it to PhysicalItem.
                photoModel = schema.create("PhotoModel")
                    .addField("localId", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("serverId", String.class)
                    .addField("path", String.class)
                    .addField("label", String.class)
                    .addField("note", String.class)
                    .addField("isSynced", Boolean.TYPE)
                    .addField("isEdited", Boolean.TYPE)
                    .addField("isDeleted", Boolean.TYPE);
            }

            // DeliveryOrderValidation is keyed by an int id and is listed by
            // DeliveryOrder.senderValidations.
            RealmObjectSchema deliveryOrderValidationSchema = schema.get("DeliveryOrderValidation");
            if (deliveryOrderValidationSchema == null) {
                deliveryOrderValidationSchema = schema.create("DeliveryOrderValidation")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("sender", String.class)
                    .addField("substituteSender", String.class)
                    .addField("substituteSenderLetterPhotoPath", String.class)
                    .addField("senderIdCardPhotoPath", String.class);
            }

            // Four DeliveryOrder fields are added, each only when missing.
            RealmObjectSchema deliveryOrderSchema = schema.get("DeliveryOrder");
            if (deliveryOrderSchema != null) {
                if (!deliveryOrderSchema.hasField("additionalPhotoList")) deliveryOrderSchema.addRealmListField("additionalPhotoList", photoModel);
                if (!deliveryOrderSchema.hasField("note")) deliveryOrderSchema.addField("note", String.class);
                if (!deliveryOrderSchema.hasField("deliveryNote")) deliveryOrderSchema.addField("deliveryNote", String.class);
                if (!deliveryOrderSchema.hasField("senderValidations")) deliveryOrderSchema.addRealmListField("senderValidations", deliveryOrderValidationSchema);
            }

            currentVersion += 1;
        }

        // Steps 159 and 160 add Asset fields, each under its own hasField check.
        if (currentVersion == 159) {
            RealmObjectSchema assetSchema = schema.get("Asset");
            if (assetSchema != null) {
                if (!assetSchema.hasField("isSynchronized")) assetSchema.addField("isSynchronized", Boolean.TYPE);
                if (!assetSchema.hasField("checkListLogicScript")) assetSchema.addField("checkListLogicScript", String.class);
            }

            currentVersion += 1;
        }

        if (currentVersion == 160) {
            RealmObjectSchema assetSchema = schema.get("Asset");
            if (assetSchema != null) {
                if (!assetSchema.hasField("remark")) assetSchema.addField("remark", String.class);
            }

            currentVersion += 1;
        }

        // isHqCameraEnabled is added to PhysicalItem only when missing.
        if (currentVersion == 161) {
            RealmObjectSchema schemaPhysicalItem = schema.get("PhysicalItem");
            if (schemaPhysicalItem != null) {
                if (!schemaPhysicalItem.hasField("isHqCameraEnabled")) {
                    schemaPhysicalItem.addField("isHqCameraEnabled", Boolean.TYPE);
                }
            }
            currentVersion += 1;
        }

        if (currentVersion == 162) {
            RealmObjectSchema schemaPhysicalItem = schema.get("PhysicalItem");
            // PhysicalItem has to exist; if it does not, requireNonNull throws and the migration
            // stops.
            Objects.requireNonNull(schemaPhysicalItem);

            // referenceId is required, so it cannot hold null. Every existing row copies its
            // surveyBarcode, and a row whose surveyBarcode is null keeps the column's default.
            schemaPhysicalItem
                .addField("referenceId", String.class, FieldAttribute.REQUIRED)
                .transform(row -> {
                    String surveyBarcode = row.getString("surveyBarcode");
                    if (surveyBarcode != null) {
                        row.setString("referenceId", surveyBarcode);
                    }
                });

            currentVersion += 1;
        }
        // Steps 163 to 166 each add one or more fields without hasField checks, and each checks
        // only that the class exists.
        if(currentVersion == 163){
            RealmObjectSchema assetOfflineSchema = schema.get("AssetOfflineData");
            if(assetOfflineSchema != null) {
                assetOfflineSchema.addField("useHierarchyStructure", Boolean.TYPE);
            }
            currentVersion++;
        }
        if(currentVersion == 164){
            RealmObjectSchema physicalItemSchema;
            if(schema.contains("PhysicalItem")) {
                physicalItemSchema = schema.get("PhysicalItem");

                physicalItemSchema
                    .addField("oldSurveyPicture", String.class)
                    .addField("oldSurveyPictureFar", String.class)
                    .addField("evidencePhotoSN", String.class)
                    .addField("selectedSwitchSn", Boolean.TYPE);
            }
            currentVersion++;
        }
        if(currentVersion == 165){
            RealmObjectSchema dynamicPropsSchema = schema.get("DynamicProps");
            if(dynamicPropsSchema != null) {
                dynamicPropsSchema.addField("extraDataJson", String.class);
            }
            currentVersion++;
        }

        if(currentVersion == 166){
            RealmObjectSchema schemaAssetAdditionalData = schema.get("AssetAdditionalData");
            if(schemaAssetAdditionalData != null) {
                // index is a REQUIRED boxed Integer, so it cannot hold null.
                schemaAssetAdditionalData.addField("index", Integer.class, FieldAttribute.REQUIRED);
            }
            currentVersion++;
        }

        if (currentVersion == 167) {
            RealmObjectSchema schemaPhotoModel = schema.get("PhotoModel");
            if (null != schemaPhotoModel) {
                // path is renamed to remotePath, keeping its values, and localPath starts empty.
                schemaPhotoModel
                    .addField("isRequired", Boolean.TYPE)
                    .addField("localPath", String.class)
                    .renameField("path", "remotePath");
            }

            // additionalPhotos on PhysicalItem lists the PhotoModel schema looked up above.
            RealmObjectSchema schemaPhysicalItem = schema.get("PhysicalItem");
            if (null != schemaPhysicalItem) {
                schemaPhysicalItem
                    .addRealmListField("additionalPhotos", schemaPhotoModel);
            }

            currentVersion += 1;
        }

        if (currentVersion == 168) {
            RealmObjectSchema remoteApiResponseCacheTab = schema.get("RemoteApiResponseCache");
            if (null == remoteApiResponseCacheTab) {
                // RemoteApiResponseCache has no key; url and param are REQUIRED strings and
                // lastAccessed is a long.
                schema.create("RemoteApiResponseCache")
                    .addField("url", String.class, FieldAttribute.REQUIRED)
                    .addField("param", String.class, FieldAttribute.REQUIRED)
                    .addField("response", String.class)
                    .addField("lastAccessed", Long.TYPE)
                ;
            }

            // AssetVersion and AssetSwitchPair are reused when they exist, so the PhysicalItem
            // links below always get a target schema.
            RealmObjectSchema assetVersionTab = schema.get("AssetVersion");
            if (null == assetVersionTab) {
                assetVersionTab = schema.create("AssetVersion")
                    .addField("assetId", Long.TYPE)
                    .addField("timestampInMillis", Long.TYPE)
                    .addField("tag", String.class)
                ;
            }

            RealmObjectSchema assetSwitchPairTab = schema.get("AssetSwitchPair");
            if (null == assetSwitchPairTab) {
                assetSwitchPairTab = schema.create("AssetSwitchPair")
                    .addField("assetId1", Long.TYPE)
                    .addField("assetId2", Long.TYPE)
                    .addField("switchedProp", String.class)
                ;
            }

            RealmObjectSchema physicalItemTab = schema.get("PhysicalItem");
            if (null != physicalItemTab) {
                physicalItemTab
                    .addRealmObjectField("version", assetVersionTab)
                    .addRealmObjectField("switchPair", assetSwitchPairTab)
                    .addField("lastUpdated", Long.TYPE)
                ;
            }

            // TicketDetail gets an int ticketId, so detail rows can be tied to a ticket.
            RealmObjectSchema ticketDetailTab = schema.get("TicketDetail");
            if (null != ticketDetailTab) {
                ticketDetailTab
                    .addField("ticketId", Integer.TYPE)
                ;
            }

            // Part.surveyQuestions is added only when both Part and AssetAdditionalData resolve.
            RealmObjectSchema adapter = schema.get("AssetAdditionalData");
            RealmObjectSchema adapter2 = schema.get("Part");
            if (null != adapter2 && null != adapter) {
                adapter2.addRealmListField("surveyQuestions", adapter);
            }

            currentVersion += 1;
        }

        // Runs after the numbered steps whenever DatabaseMigration.shouldPerformMigration accepts
        // the resulting currentVersion.
        if (DatabaseMigration.shouldPerformMigration(currentVersion)) {
            // postNiceMigration runs again, creating any class from its set that is still missing.
            postNiceMigration(schema);

            // DiscussionContentTemporary is removed together with its rows when present.
            if(schema.contains("DiscussionContentTemporary")) {
                schema.remove("DiscussionContentTemporary");
            }

            if (schema.contains("AppsPackage")) {
                RealmObjectSchema appsPackage=schema.get("AppsPackage");
                if(null != appsPackage){
                    if(!appsPackage.hasField("packageId")){
                        appsPackage.addField("packageId",int.class);
                    }
                }
            }

            RealmObjectSchema discussionDataConfigTab = schema.get("DiscussionDataConfig");
            if (null != discussionDataConfigTab) {
                // maxSize is removed and added back as a nullable int column, so the old String
                // values are dropped, not converted.
                discussionDataConfigTab
                    .removeField("maxSize")
                    .addField("maxSize", Integer.TYPE)
                    .setNullable("maxSize", true)
                ;
            }

            RealmObjectSchema menuTab = schema.get("Menu");
            if (null != menuTab) {
                // buildNumber is dropped and added back as a primitive int, so every Menu row ends
                // with 0 instead of its old String value.
                menuTab
                    .removeField("buildNumber")
                    .addField("buildNumber", Integer.TYPE) //prev: String
                ;
            }

            RealmObjectSchema menuGroupTab = schema.get("MenuGroup");
            if (null != menuGroupTab) {
                // menuType is dropped and added back as a String column, so its old int values are
                // not carried over.
                menuGroupTab
                    .removeField("menuType")
                    .addField("menuType", String.class) //prev: Integer
                ;
            }
        }
    }
}
