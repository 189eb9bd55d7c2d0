/*
 * Maps the DiscussTag model onto a 13-column "DiscussionTag" table, with a participants column
 * that holds links to User rows. Instance accessors read and write each field through the row held
 * by proxyState, using column indexes cached in DiscussionTagColumnInfo. Static methods build the
 * expected schema, create or update rows from JSON, copy unmanaged objects into a realm,
 * bulk-insert through the native Table setters, and build detached unmanaged copies down to a
 * depth limit. Y5 must run before any accessor, because it is the only code that assigns
 * columnInfo and proxyState. It reads them from the thread-local context that newProxyInstance,
 * copyOrUpdate and createOrUpdateUsingJsonObject fill through objectContext.g just before
 * constructing the proxy.
 */
package io.realm;

import id.mit.ineom.m.android.model.User;

import app.model4.DiscussTag;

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
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.DateConverter;

/**
 * Extends DiscussTag, so the accessors below replace the model's own field storage whenever an
 * object of this class is used.
 */
@SuppressWarnings("all")
public class DiscussionTagRealmProxy extends DiscussTag
        implements RealmObjectProxy, TicketDetail2 {

    /**
     * Built once when the class loads and never rebuilt, so every call to
     * getExpectedObjectSchemaInfo returns this same instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one column index per persisted field, looked up by name in the "DiscussionTag" object
     * schema; the accessors and static writers pass these longs to the row and native Table calls
     * instead of field names.
     */
    @SuppressWarnings("unused")

     static final class DiscussionTagColumnInfo extends ColumnInfo
             {
         long tagIdIndex;
        
         long tagNameIndex;
        
         /**
          * Index of the list column that holds links to User rows; readUsers, storeUsers and the
          * insert methods wrap it in an OsList.
          */
         long participantsIndex;
        
         long createdIndex;
        
         long discussIdIndex;
        
         /**
          * Backs readGroup and storeGroup, and is filled from the JSON key "tagGroup".
          */
         long tagGroupIndex;
        
         long versionNumberIndex;
        
         long versionCodeIndex;
        
         long colorIndex;
        
         /**
          * Backs readUserCreator and storeUserCreator, and is filled from the JSON key
          * "creatorId".
          */
         long creatorIdIndex;
        
         long createTimeIndex;
        
         long lastUpdateIndex;
        
         /**
          * Backs isActive and storeActive even though the column and the JSON key are named
          * "isFavorite".
          */
         long isFavoriteIndex;
        
    
        /**
         * The 13 passed to super matches the 13 index fields assigned below and the 13 properties
         * declared in createExpectedObjectSchemaInfo; the three must be kept in step when a field
         * is added.
         */
        DiscussionTagColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            // Each b call is given the same name twice, and every index comes from this one object
            // schema, so a renamed property must be changed in both arguments.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DiscussionTag");
            this.tagIdIndex = b("tagId", "tagId", objectSchemaInfo);
            this.tagNameIndex = b("tagName", "tagName", objectSchemaInfo);
            this.participantsIndex = b("participants", "participants", objectSchemaInfo);
            this.createdIndex = b("created", "created", objectSchemaInfo);
            this.discussIdIndex = b("discussId", "discussId", objectSchemaInfo);
            this.tagGroupIndex = b("tagGroup", "tagGroup", objectSchemaInfo);
            this.versionNumberIndex = b("versionNumber", "versionNumber", objectSchemaInfo);
            this.versionCodeIndex = b("versionCode", "versionCode", objectSchemaInfo);
            this.colorIndex = b("color", "color", objectSchemaInfo);
            this.creatorIdIndex = b("creatorId", "creatorId", objectSchemaInfo);
            this.createTimeIndex = b("createTime", "createTime", objectSchemaInfo);
            this.lastUpdateIndex = b("lastUpdate", "lastUpdate", objectSchemaInfo);
            this.isFavoriteIndex = b("isFavorite", "isFavorite", objectSchemaInfo);
        }
    
        /**
         * Copies every index from src to dst. Both casts throw ClassCastException if either
         * argument is a different ColumnInfo subclass, so only two DiscussionTagColumnInfo
         * instances may be passed.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final DiscussionTagColumnInfo src1 = (DiscussionTagColumnInfo) src;
            final DiscussionTagColumnInfo dst1 = (DiscussionTagColumnInfo) dst;
            dst1.tagIdIndex = src1.tagIdIndex;
            dst1.tagNameIndex = src1.tagNameIndex;
            dst1.participantsIndex = src1.participantsIndex;
            dst1.createdIndex = src1.createdIndex;
            dst1.discussIdIndex = src1.discussIdIndex;
            dst1.tagGroupIndex = src1.tagGroupIndex;
            dst1.versionNumberIndex = src1.versionNumberIndex;
            dst1.versionCodeIndex = src1.versionCodeIndex;
            dst1.colorIndex = src1.colorIndex;
            dst1.creatorIdIndex = src1.creatorIdIndex;
            dst1.createTimeIndex = src1.createTimeIndex;
            dst1.lastUpdateIndex = src1.lastUpdateIndex;
            dst1.isFavoriteIndex = src1.isFavoriteIndex;
        }
    }

    /**
     * Assigned only in Y5 from the thread-local context; it is null until then.
     */
    private DiscussionTagColumnInfo columnInfo;
    /**
     * Also assigned only in Y5. The static methods reach it on other proxies through l3().
     */
    private ProxyState<DiscussTag> proxyState;
    /**
     * Lazily filled by readUsers, so repeated reads return the same RealmList wrapper for the
     * lifetime of this proxy.
     */
    private RealmList<User> participantsList;

    DiscussionTagRealmProxy() {
        proxyState.p();
    }

    @Override
    
    public int readTagId() {
        // The column is read as a long and narrowed to int. A stored value outside the int range
        // would wrap; for example, 2^31 comes back as -2^31.
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.tagIdIndex);
    }

    @Override
    
    public void storeTagId(int value) {
        // The value is never written on either branch: when proxyState.i() is true the method
        // simply returns, and otherwise it throws after the f().h() call.
        if (!proxyState.i()) {
            proxyState.f().h();
            throw new RealmException("Primary key field '" + "tagId" + "' cannot be changed after object was created.");
        }
    }

    @Override
    
    public String readTagName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.tagNameIndex);
    }

    @Override
    
    public void storeTagName(String value) {
        // Every nullable setter has three paths. If i() is true and d() is false, it returns
        // without writing. If i() is true and d() is true, it writes through the row's table at
        // the row's H0() position with a true last argument. Otherwise it calls f().h() and then
        // writes on the row itself.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                // A null argument goes through Q rather than R, so clearing the field and setting
                // a text value reach the table by different calls.
                row.j().Q(columnInfo.tagNameIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.tagNameIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                // On the direct path, null is written with B and a value with e; the same pair
                // serves every String column in this class.
                proxyState.g().B(columnInfo.tagNameIndex);
            } else {
                proxyState.g().e(columnInfo.tagNameIndex, value);
            }
        }
    }

    @Override
    
    public RealmList<User> readUsers() {
        // f().h() runs before the cache check, so even a cached list is only returned after that
        // call.
        proxyState.f().h();
        if (participantsList != null) {
            return participantsList;
        }
        final Class clazz = User.class;
        // The list is bound to the participants OsList of the current row and to the proxy's
        // realm. It is built once and then reused.
        final RealmList<User> list = new RealmList<>(clazz, proxyState.g().m0(columnInfo.participantsIndex), proxyState.f());
        this.participantsList = list;
        return participantsList;
    }

    @Override
    
    public void storeUsers(RealmList<User> value) {
        // Only the branch where i() is true copies unmanaged users; when i() is false, the list is
        // written as given.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Skip participants when the proxy state lists the field
            if (proxyState.e().contains("participants")) {
                return;
            }
            // Unmanaged users are copied into the realm first
            if (value != null && !value.F1()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<User> original = value;
                value = new RealmList<User>();
                for (User item : original) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        value.add(realm.X(item));
                        continue;
                    }
                    value.add(item);
                }
            }
        }

        // From here on, every element goes through proxyState.c before its row's H0() value is
        // written into the list. A null element would fail at the RealmObjectProxy cast or at
        // l3().
        proxyState.f().h();
        OsList osList = proxyState.g().m0(columnInfo.participantsIndex);
        // Chooses between two write strategies by length. For example, 3 new users against 3
        // stored links take the first branch, with a0 called at indexes 0, 1 and 2. With 2 stored
        // links, N is called and then l is called three times.
        if (value != null && value.size() == osList.d0()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                User linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        } else {
            osList.N();
            // A null value reaches this point only after N has been called on the list; nothing is
            // appended.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                User linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        }
    }

    @Override
    
    public Date realmGet$created() {
        proxyState.f().h();
        // A q() check on the column returns null before n0 is read, so only a non-null cell is
        // cast to Date.
        if (proxyState.g().q(columnInfo.createdIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.g().n0(columnInfo.createdIndex);
    }

    @Override
    
    public void storeCreated(Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                // A null Date goes through the same Q call as the String setters, while a value
                // uses L.
                row.j().Q(columnInfo.createdIndex, row.H0(), true);
            } else {
                row.j().L(columnInfo.createdIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.createdIndex);
            } else {
                proxyState.g().W(columnInfo.createdIndex, value);
            }
        }
    }

    @Override
    
    public int readDiscussId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.discussIdIndex);
    }

    @Override
    
    public void storeDiscussId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // The int is widened to long for P; this matches the l0 read in readDiscussId, which
            // narrows it back to int.
            row.j().P(columnInfo.discussIdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.discussIdIndex, value);
        }
    }

    @Override
    
    public String readGroup() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.tagGroupIndex);
    }

    @Override
    
    public void storeGroup(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.tagGroupIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.tagGroupIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.tagGroupIndex);
            } else {
                proxyState.g().e(columnInfo.tagGroupIndex, value);
            }
        }
    }

    @Override
    
    public int readVersionNumber() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.versionNumberIndex);
    }

    @Override
    
    public void storeVersionNumber(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.versionNumberIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.versionNumberIndex, value);
        }
    }

    @Override
    
    public String readVersionCode() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.versionCodeIndex);
    }

    @Override
    
    public void storeVersionCode(String value) {
        // Follows the same three-path pattern as storeTagName, applied to the versionCode column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.versionCodeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.versionCodeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.versionCodeIndex);
            } else {
                proxyState.g().e(columnInfo.versionCodeIndex, value);
            }
        }
    }

    @Override
    
    public String readColor() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.colorIndex);
    }

    @Override
    
    public void storeColor(String value) {
        // Follows the same pattern again for the color column: Q for null and R for a value on the
        // first path, B or e on the direct path.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.colorIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.colorIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.colorIndex);
            } else {
                proxyState.g().e(columnInfo.colorIndex, value);
            }
        }
    }

    @Override
    
    public int readUserCreator() {
        // Reads the creatorId column and narrows it to int, in the same way as readTagId.
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.creatorIdIndex);
    }

    @Override
    
    public void storeUserCreator(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.creatorIdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.creatorIdIndex, value);
        }
    }

    @Override
    
    public Long readCreateTime() {
        proxyState.f().h();
        // Returns null for an empty cell. Otherwise the long from l0 is boxed into a Long, so 0
        // and null stay distinct for callers.
        if (proxyState.g().q(columnInfo.createTimeIndex)) {
            return null;
        }
        return (long) proxyState.g().l0(columnInfo.createTimeIndex);
    }

    @Override
    
    public void storeCreateTime(Long value) {
        // A Long value is unboxed into P or p, and null goes to Q or B. This is the same split as
        // the Date setter, but with integer writes.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.createTimeIndex, row.H0(), true);
            } else {
                row.j().P(columnInfo.createTimeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.createTimeIndex);
            } else {
                proxyState.g().p(columnInfo.createTimeIndex, value);
            }
        }
    }

    @Override
    
    public Long realmGet$lastUpdate() {
        proxyState.f().h();
        // Follows the same null check and boxing as readCreateTime, here for the lastUpdate
        // column.
        if (proxyState.g().q(columnInfo.lastUpdateIndex)) {
            return null;
        }
        return (long) proxyState.g().l0(columnInfo.lastUpdateIndex);
    }

    @Override
    
    public void storeLastUpdate(Long value) {
        // Mirrors storeCreateTime for lastUpdate: a null Long clears the cell, and any other value
        // is unboxed and written as a long.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.lastUpdateIndex, row.H0(), true);
            } else {
                row.j().P(columnInfo.lastUpdateIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.lastUpdateIndex);
            } else {
                proxyState.g().p(columnInfo.lastUpdateIndex, value);
            }
        }
    }

    @Override
    
    public boolean isActive() {
        // Returns the isFavorite column through j0. Since the column has no null branch, the
        // result is always a plain boolean.
        proxyState.f().h();
        return proxyState.g().j0(columnInfo.isFavoriteIndex);
    }

    @Override
    
    public void storeActive(boolean value) {
        // Follows the int pattern, with K on the first path and d0 on the direct one, and no null
        // handling because boolean is primitive.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().K(columnInfo.isFavoriteIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.isFavoriteIndex, value);
        }
    }

    /**
     * Declares the 13 properties in the same order as the index fields. The 13 passed to the
     * builder matches that count. The last flag of c is true for the primitive int and boolean
     * fields and false for the String, Date and Long ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DiscussionTag", false, 13, 0);
        // tagId is the only property whose second argument is true, and the accessors and JSON
        // path treat tagId as the primary key.
        builder.c("", "tagId", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "tagName", RealmFieldType.STRING, false, false, false);
        // The participants list is declared through b with the target class name "User", not
        // through c, because it carries a link target instead of a scalar flag set.
        builder.b("", "participants", RealmFieldType.LIST, "User");
        builder.c("", "created", RealmFieldType.DATE, false, false, false);
        builder.c("", "discussId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "tagGroup", RealmFieldType.STRING, false, false, false);
        builder.c("", "versionNumber", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "versionCode", RealmFieldType.STRING, false, false, false);
        builder.c("", "color", RealmFieldType.STRING, false, false, false);
        builder.c("", "creatorId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "createTime", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "lastUpdate", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "isFavorite", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    /**
     * Returns the instance built once at class load; callers must not expect a fresh builder
     * result.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a new index map each time from whatever schema is passed in, so the indexes reflect
     * that schema's column order and not this class's declaration order.
     */
    public static DiscussionTagColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DiscussionTagColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static DiscussTag createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Excluded fields are collected only on the creation path and passed to realm.p0. An
        // update of an existing row uses an empty exclusion list.
        final List<String> excludeFields = new ArrayList<String>(1);
        DiscussionTagRealmProxy obj = null;
        // With update set, the row is looked up by the JSON tagId. A null or missing tagId leaves
        // rowIndex at -1, so control falls through to creation, where a missing key then throws.
        if (update) {
            Table table = realm.R0(DiscussTag.class);
            DiscussionTagColumnInfo columnInfo = (DiscussionTagColumnInfo) realm.v().i(DiscussTag.class);
            long pkColumnIndex = columnInfo.tagIdIndex;
            long rowIndex = -1L;
            if (!json.isNull("tagId")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("tagId"));
            }
            if (rowIndex != -1L) {
                // The context is filled with the existing row before the proxy is constructed, and
                // cleared in finally so that a failed construction does not leave it set for the
                // next proxy on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(DiscussTag.class), false, Collections.<String> emptyList());
                    obj = new DiscussionTagRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("participants")) {
                excludeFields.add("participants");
            }
            // A JSON object with no "tagId" key is rejected. A key that is present with a null
            // value is accepted and passed as a null primary key.
            if (!json.has("tagId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tagId'.");
            }
            if (json.isNull("tagId")) {
                obj = (DiscussionTagRealmProxy) realm.p0(DiscussTag.class, null, true, excludeFields);
            } else {
                obj = (DiscussionTagRealmProxy) realm.p0(DiscussTag.class, json.getInt("tagId"), true, excludeFields);
            }
        }

        // Each field below is written only when its key is present. An absent key leaves the
        // stored value untouched, while a JSON null clears a nullable field.
        if (json.has("tagName")) {
            if (json.isNull("tagName")) {
                obj.storeTagName(null);
            } else {
                obj.storeTagName(json.getString("tagName"));
            }
        }
        // A non-null array replaces the list contents. After clear, each element is created or
        // updated through UserProxy with the same update flag and appended in array order, so [u1,
        // u2] ends as two links in that order.
        if (json.has("participants")) {
            if (json.isNull("participants")) {
                obj.storeUsers(null);
            } else {
                obj.readUsers().clear();
                JSONArray array = json.getJSONArray("participants");
                for (int i = 0; i < array.length(); i++) {
                    User item = UserProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.readUsers().add(item);
                }
            }
        }
        if (json.has("created")) {
            if (json.isNull("created")) {
                obj.storeCreated(null);
            } else {
                // A String timestamp is parsed by DateConverter.stringToDate, and any other value
                // is read as a long of epoch milliseconds; for example, 86400000 becomes new
                // Date(86400000), one day after the epoch.
                Object timestamp = json.get("created");
                if (timestamp instanceof String) {
                    obj.storeCreated(DateConverter.stringToDate((String) timestamp));
                } else {
                    obj.storeCreated(new Date(json.getLong("created")));
                }
            }
        }
        // discussId, versionNumber, creatorId and isFavorite are primitive fields, so a JSON null
        // for them throws IllegalArgumentException instead of being stored. Fields processed
        // before the throw keep their new values.
        if (json.has("discussId")) {
            if (json.isNull("discussId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discussId' to null.");
            }
            obj.storeDiscussId(json.getInt("discussId"));
        }
        if (json.has("tagGroup")) {
            if (json.isNull("tagGroup")) {
                obj.storeGroup(null);
            } else {
                obj.storeGroup(json.getString("tagGroup"));
            }
        }
        if (json.has("versionNumber")) {
            if (json.isNull("versionNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'versionNumber' to null.");
            }
            obj.storeVersionNumber(json.getInt("versionNumber"));
        }
        if (json.has("versionCode")) {
            if (json.isNull("versionCode")) {
                obj.storeVersionCode(null);
            } else {
                obj.storeVersionCode(json.getString("versionCode"));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                obj.storeColor(null);
            } else {
                obj.storeColor(json.getString("color"));
            }
        }
        if (json.has("creatorId")) {
            if (json.isNull("creatorId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creatorId' to null.");
            }
            obj.storeUserCreator(json.getInt("creatorId"));
        }
        // createTime and lastUpdate are Long fields, so unlike the int fields they accept JSON
        // null and clear the column.
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                obj.storeCreateTime(null);
            } else {
                obj.storeCreateTime(json.getLong("createTime"));
            }
        }
        if (json.has("lastUpdate")) {
            if (json.isNull("lastUpdate")) {
                obj.storeLastUpdate(null);
            } else {
                obj.storeLastUpdate(json.getLong("lastUpdate"));
            }
        }
        if (json.has("isFavorite")) {
            if (json.isNull("isFavorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
            }
            obj.storeActive(json.getBoolean("isFavorite"));
        }
        return obj;
    }

    /**
     * Fills the thread-local context with the given realm, row and this class's column info,
     * constructs the proxy, and then clears the context with a(), in that order; Y5 depends on the
     * context being filled during construction.
     */
    static DiscussionTagRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(otherRealm, row, otherRealm.v().i(DiscussTag.class), false, Collections.<String> emptyList());
        DiscussionTagRealmProxy obj = new DiscussionTagRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Copies the object into the given realm, or updates the row with the same primary key when update is set and
     * such a row exists.
     */
    @SuppressWarnings("cast")
    public static DiscussTag copyOrUpdate(Realm realm, DiscussionTagColumnInfo columnInfo, DiscussTag realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, non-frozen object is checked first. If its realm differs from the target on
        // c, an IllegalArgumentException is thrown. If the realm paths match, the object is
        // returned unchanged and nothing is copied.
        if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) realmObject;
            ProxyState objProxyState = objProxy.l3();
            if (objProxyState.f() != null) {
                BaseRealm realm2 = objProxyState.f();
                if (realm2.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm2.getPath().equals(realm.getPath())) {
                    return realmObject;
                }
            }
        }
        io.realm.BaseRealm.RealmObjectContext objectContext = io.realm.BaseRealm.D.get();
        // A hit in the cache means this object was already copied during the current operation, so
        // the earlier copy is returned; this stops recursion when users link back to tags.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (DiscussTag) cachedRealmObject;
        }

        DiscussTag realmObject1 = null;
        boolean canUpdate = update;
        // Only an existing row with the same tagId lets the update path run. A miss sets canUpdate
        // to false, and the object is then copied as a new row.
        if (canUpdate) {
            Table table = realm.R0(DiscussTag.class);
            long pkColumnIndex = columnInfo.tagIdIndex;
            long rowIndex = table.h(pkColumnIndex, realmObject.readTagId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject1 = new DiscussionTagRealmProxy();
                    // The proxy for the existing row is cached before update runs, so a nested
                    // copy that reaches this same tag reuses it instead of looking it up again.
                    cache.put(realmObject, (RealmObjectProxy) realmObject1);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject1, realmObject, cache, flags) : copy(realm, columnInfo, realmObject, update, cache, flags);
    }

    /**
     * Copies all scalar fields into a new row first, then fills participants. A cache hit at the
     * start returns the earlier copy without creating a second row.
     */
    public static DiscussTag copy(Realm realm, DiscussionTagColumnInfo columnInfo, DiscussTag newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DiscussTag) cachedRealmObject;
        }

        Table table = realm.R0(DiscussTag.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.tagIdIndex, newObject.readTagId());
        builder.n(columnInfo.tagNameIndex, newObject.readTagName());
        builder.c(columnInfo.createdIndex, newObject.realmGet$created());
        builder.h(columnInfo.discussIdIndex, newObject.readDiscussId());
        builder.n(columnInfo.tagGroupIndex, newObject.readGroup());
        builder.h(columnInfo.versionNumberIndex, newObject.readVersionNumber());
        builder.n(columnInfo.versionCodeIndex, newObject.readVersionCode());
        builder.n(columnInfo.colorIndex, newObject.readColor());
        builder.h(columnInfo.creatorIdIndex, newObject.readUserCreator());
        builder.i(columnInfo.createTimeIndex, newObject.readCreateTime());
        builder.i(columnInfo.lastUpdateIndex, newObject.realmGet$lastUpdate());
        builder.a(columnInfo.isFavoriteIndex, newObject.isActive());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.o();
        // The new proxy is put in the cache before any participant is copied, so a User that
        // refers back to this tag resolves to this copy.
        DiscussionTagRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);
        RealmList<User> participantsList = newObject.readUsers();
        // A null participants list on the source leaves the new row's list as created. Otherwise
        // the managed list is cleared and each item is taken from the cache or copied through
        // UserProxy.copyOrUpdate with the caller's update flag.
        if (participantsList != null) {
            RealmList<User> participantsManagedList = realmObjectCopy.readUsers();
            participantsManagedList.clear();
            for (int i = 0; i < participantsList.size(); i++) {
                User participantsItem = participantsList.get(i);
                User cachedpaticipantsItem = (User) cache.get(participantsItem);
                if (cachedpaticipantsItem != null) {
                    participantsManagedList.add(cachedpaticipantsItem);
                } else {
                    participantsManagedList.add(UserProxy.copyOrUpdate(realm, (UserProxy.UserColumnInfo) realm.v().i(User.class), participantsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns the row index of the written row. A managed, non-frozen object from a realm with the
     * same path is not written; its own H0() value is returned instead.
     */
    public static long insert(Realm realm, DiscussTag object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                return objProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(DiscussTag.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionTagColumnInfo columnInfo = (DiscussionTagColumnInfo) realm.v().i(DiscussTag.class);
        long pkColumnIndex = columnInfo.tagIdIndex;
        Integer primaryKeyValue = object.readTagId();
        // The tagId is looked up first. Only a miss creates a row with that key, while a hit sends
        // the key to Table.T, so rowIndex keeps the found row when T returns.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.readTagId());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.readTagId());
        } else {
            Table.T(primaryKeyValue);
        }
        // The row index is cached before participants are processed, so a User that links back to
        // this tag finds it in the cache instead of inserting it twice.
        cache.put(object, rowIndex);
        String realmGet$tagName = object.readTagName();
        // Unlike insertOrUpdate, a null here skips the write, so the column keeps whatever value
        // the row already had or was created with.
        if (realmGet$tagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagNameIndex, rowIndex, realmGet$tagName, false);
        }

        RealmList<User> read = object.readUsers();
        // Links are appended with l and never cleared first. Each User missing from the cache is
        // inserted through UserProxy.insert; for example, two users with one already cached cause
        // exactly one insert call.
        if (read != null) {
            OsList osList = new OsList(table.x(rowIndex), columnInfo.participantsIndex);
            for (User item : read) {
                Long cacheItemRowIndex = cache.get(item);
                if (cacheItemRowIndex == null) {
                    cacheItemRowIndex = UserProxy.insert(realm, item, cache);
                }
                osList.l(cacheItemRowIndex);
            }
        }

        Date readCreated = object.realmGet$created();
        if (readCreated != null) {
            // Dates are stored as the millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdIndex, rowIndex, readCreated.getTime(), false);
        }
        // The int fields and isFavorite are always written, because their getters return
        // primitives that cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.discussIdIndex, rowIndex, object.readDiscussId(), false);
        String realmGet$tagGroup = object.readGroup();
        if (realmGet$tagGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagGroupIndex, rowIndex, realmGet$tagGroup, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.versionNumberIndex, rowIndex, object.readVersionNumber(), false);
        String realmGet$versionCode = object.readVersionCode();
        if (realmGet$versionCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionCodeIndex, rowIndex, realmGet$versionCode, false);
        }
        String realmGet$color = object.readColor();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, object.readUserCreator(), false);
        // Typed as Number so that longValue can be called uniformly. A null Long skips the write
        // in the same way as the String fields.
        Number realmGet$createTime = object.readCreateTime();
        if (realmGet$createTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime.longValue(), false);
        }
        Number realmGet$lastUpdate = object.realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.longValue(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, object.isActive(), false);
        return rowIndex;
    }

    /**
     * Does the same work as insert for each object from the iterator, but looks up the table,
     * pointer and column info once for the whole batch.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(DiscussTag.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionTagColumnInfo columnInfo = (DiscussionTagColumnInfo) realm.v().i(DiscussTag.class);
        long pkColumnIndex = columnInfo.tagIdIndex;
        DiscussTag object = null;
        while (objects.hasNext()) {
            object = (DiscussTag) objects.next();
            // Objects already in the cache are skipped, so a tag that appears twice in the
            // iterator, or that an earlier User insert already reached, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // A managed object from a realm with the same path is only recorded in the
                    // cache under its H0() value, and no fields are written for it.
                    if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.l3().g().H0());
                        continue;
                    }
                }
                // Finds the row or creates it with the same tagId lookup as insert. The boxed
                // primaryKeyValue is used only on the found-row branch.
                Integer primaryKeyValue = object.readTagId();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.readTagId());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.readTagId());
                } else {
                    Table.T(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$tagName = object.readTagName();
                if (realmGet$tagName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagNameIndex, rowIndex, realmGet$tagName, false);
                }

                RealmList<User> read = object.readUsers();
                if (read != null) {
                    // Links are appended without clearing, as in insert. Users not yet in the
                    // shared cache go through UserProxy.insert.
                    OsList osList = new OsList(table.x(rowIndex), columnInfo.participantsIndex);
                    for (User item : read) {
                        Long cacheItemRowIndex = cache.get(item);
                        if (cacheItemRowIndex == null) {
                            cacheItemRowIndex = UserProxy.insert(realm, item, cache);
                        }
                        osList.l(cacheItemRowIndex);
                    }
                }

                // Nullable fields are written only when non-null, and primitive fields always;
                // this matches insert field by field.
                Date readCreated = object.realmGet$created();
                if (readCreated != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdIndex, rowIndex, readCreated.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.discussIdIndex, rowIndex, object.readDiscussId(), false);
                String realmGet$tagGroup = object.readGroup();
                if (realmGet$tagGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagGroupIndex, rowIndex, realmGet$tagGroup, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.versionNumberIndex, rowIndex, object.readVersionNumber(), false);
                String realmGet$versionCode = object.readVersionCode();
                if (realmGet$versionCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionCodeIndex, rowIndex, realmGet$versionCode, false);
                }
                String realmGet$color = object.readColor();
                if (realmGet$color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, object.readUserCreator(), false);
                Number realmGet$createTime = object.readCreateTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime.longValue(), false);
                }
                Number realmGet$lastUpdate = object.realmGet$lastUpdate();
                if (realmGet$lastUpdate != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.longValue(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, object.isActive(), false);
            }
        }
    }

    /**
     * Unlike insert, this writes an explicit null for every nullable field whose value is null and
     * rewrites the participants list, so the row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, DiscussTag object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                return objProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(DiscussTag.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionTagColumnInfo columnInfo = (DiscussionTagColumnInfo) realm.v().i(DiscussTag.class);
        long pkColumnIndex = columnInfo.tagIdIndex;
        long rowIndex;
        object.readTagId();
        // A miss creates the row with the boxed tagId. A hit simply reuses the found row index,
        // with no Table.T call as in insert.
        long rowIndex1 = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.readTagId());
        if (rowIndex1 == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.readTagId()));
        } else {
            rowIndex = rowIndex1;
        }
        // The row is cached before the links are resolved, so a User that leads back to this tag
        // finds it instead of recursing.
        cache.put(object, rowIndex);
        String realmGet$tagName = object.readTagName();
        if (realmGet$tagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagNameIndex, rowIndex, realmGet$tagName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagNameIndex, rowIndex, false);
        }

        // The OsList is created before the length comparison because its current size, from d0,
        // decides which branch runs.
        OsList osList = new OsList(table.x(rowIndex), columnInfo.participantsIndex);
        RealmList<User> read = object.readUsers();
        if (read != null && read.size() == osList.d0()) {
            // Equal sizes: overwrite the stored links element by element
            int objects = read.size();
            for (int i = 0; i < objects; i++) {
                User linkedObject = read.get(i);
                Long insertedIndex = cache.get(linkedObject);
                if (insertedIndex == null) {
                    // Users not yet in the cache are written with UserProxy.insertOrUpdate, so
                    // existing User rows with the same key are updated instead of duplicated.
                    insertedIndex = UserProxy.insertOrUpdate(realm, linkedObject, cache);
                }
                osList.a0(i, insertedIndex);
            }
        } else {
            // Reached when the lengths differ or the list is null. N is called first and each user
            // is then appended with l, so a null list leaves only the N call.
            osList.N();
            if (read != null) {
                for (User linkedObject : read) {
                    Long insertedIndex = cache.get(linkedObject);
                    if (insertedIndex == null) {
                        insertedIndex = UserProxy.insertOrUpdate(realm, linkedObject, cache);
                    }
                    osList.l(insertedIndex);
                }
            }
        }

        // For each nullable column, null becomes nativeSetNull, which overwrites any previous
        // value on an existing row.
        Date realmGet$created = object.realmGet$created();
        if (realmGet$created != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdIndex, rowIndex, realmGet$created.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.discussIdIndex, rowIndex, object.readDiscussId(), false);
        String realmGet$tagGroup = object.readGroup();
        if (realmGet$tagGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagGroupIndex, rowIndex, realmGet$tagGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagGroupIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.versionNumberIndex, rowIndex, object.readVersionNumber(), false);
        String realmGet$versionCode = object.readVersionCode();
        if (realmGet$versionCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionCodeIndex, rowIndex, realmGet$versionCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionCodeIndex, rowIndex, false);
        }
        String realmGet$color = object.readColor();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, object.readUserCreator(), false);
        Number realmGet$createTime = object.readCreateTime();
        if (realmGet$createTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeIndex, rowIndex, false);
        }
        Number realmGet$lastUpdate = object.realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, object.isActive(), false);
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate to each object from the iterator, sharing one table, pointer and
     * column info lookup across the batch.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(DiscussTag.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionTagColumnInfo columnInfo = (DiscussionTagColumnInfo) realm.v().i(DiscussTag.class);
        long pkColumnIndex = columnInfo.tagIdIndex;
        DiscussTag object = null;
        while (objects.hasNext()) {
            object = (DiscussTag) objects.next();
            // Cached objects are skipped, so duplicates in the iterator are written only once and
            // keep the row index recorded first.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.l3().g().H0());
                        continue;
                    }
                }
                // The lookup and creation here differ from insertOrUpdate only in not boxing the
                // key explicitly.
                long rowIndex;
                object.readTagId();
                long rowIndex1 = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.readTagId());
                if (rowIndex1 == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.readTagId());
                } else {
                    rowIndex = rowIndex1;
                }
                cache.put(object, rowIndex);
                String realmGet$tagName = object.readTagName();
                if (realmGet$tagName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagNameIndex, rowIndex, realmGet$tagName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tagNameIndex, rowIndex, false);
                }

                OsList osList = new OsList(table.x(rowIndex), columnInfo.participantsIndex);
                RealmList<User> read = object.readUsers();
                if (read != null && read.size() == osList.d0()) {
                    // Equal sizes: overwrite the stored links element by element
                    int objects1 = read.size();
                    for (int i = 0; i < objects1; i++) {
                        User linkedObject = read.get(i);
                        Long insertedIndex = cache.get(linkedObject);
                        if (insertedIndex == null) {
                            insertedIndex = UserProxy.insertOrUpdate(realm, linkedObject, cache);
                        }
                        osList.a0(i, insertedIndex);
                    }
                } else {
                    // Same reconciliation as in insertOrUpdate: when the lengths differ or read is
                    // null, N is called and the users are appended one by one.
                    osList.N();
                    if (read != null) {
                        for (User linkedObject : read) {
                            Long insertedIndex = cache.get(linkedObject);
                            if (insertedIndex == null) {
                                insertedIndex = UserProxy.insertOrUpdate(realm, linkedObject, cache);
                            }
                            osList.l(insertedIndex);
                        }
                    }
                }

                // Nullable fields are cleared with nativeSetNull when null, exactly as in the
                // single-object insertOrUpdate.
                Date realmGet$created = object.realmGet$created();
                if (realmGet$created != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdIndex, rowIndex, realmGet$created.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.discussIdIndex, rowIndex, object.readDiscussId(), false);
                String realmGet$tagGroup = object.readGroup();
                if (realmGet$tagGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagGroupIndex, rowIndex, realmGet$tagGroup, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tagGroupIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.versionNumberIndex, rowIndex, object.readVersionNumber(), false);
                String realmGet$versionCode = object.readVersionCode();
                if (realmGet$versionCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionCodeIndex, rowIndex, realmGet$versionCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.versionCodeIndex, rowIndex, false);
                }
                String realmGet$color = object.readColor();
                if (realmGet$color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, object.readUserCreator(), false);
                Number realmGet$createTime = object.readCreateTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createTimeIndex, rowIndex, false);
                }
                Number realmGet$lastUpdate = object.realmGet$lastUpdate();
                if (realmGet$lastUpdate != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, object.isActive(), false);
            }
        }
    }

    /**
     * Returns null once currentDepth exceeds maxDepth or when the input is null. The cache is
     * keyed by the managed object and records the depth at which each copy was made.
     */
    public static DiscussTag createDetachedCopy(DiscussTag realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DiscussTag unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DiscussTag();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (DiscussTag) cachedObject.b;
            } else {
                unmanagedObject = (DiscussTag) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realj = (Realm) ((RealmObjectProxy) realmObject).l3().f();

        // Copies onto a plain DiscussTag, so these calls use the model's own setters and not the
        // proxy ones above.
        unmanagedObject.storeTagId(realmObject.readTagId());
        unmanagedObject.storeTagName(realmObject.readTagName());

        // Deep copy of paticipants
        if (currentDepth == maxDepth) {
            unmanagedObject.storeUsers(null);
        } else {
            RealmList<User> managedparticipantsList = realmObject.readUsers();
            RealmList<User> unmanagedparticipantsList = new RealmList<User>();
            // The new list is attached before it is filled, so the unmanaged tag already holds it
            // while UserProxy.createDetachedCopy recurses with the shared cache.
            unmanagedObject.storeUsers(unmanagedparticipantsList);
            int nextDepth = currentDepth + 1;
            int size = managedparticipantsList.size();
            for (int i = 0; i < size; i++) {
                User item = UserProxy.createDetachedCopy(managedparticipantsList.get(i), nextDepth, maxDepth, cache);
                unmanagedparticipantsList.add(item);
            }
        }

        // The remaining scalar fields are copied straight across. Null Date and Long values stay
        // null, and primitives keep their stored values.
        unmanagedObject.storeCreated(realmObject.realmGet$created());
        unmanagedObject.storeDiscussId(realmObject.readDiscussId());
        unmanagedObject.storeGroup(realmObject.readGroup());
        unmanagedObject.storeVersionNumber(realmObject.readVersionNumber());
        unmanagedObject.storeVersionCode(realmObject.readVersionCode());
        unmanagedObject.storeColor(realmObject.readColor());
        unmanagedObject.storeUserCreator(realmObject.readUserCreator());
        unmanagedObject.storeCreateTime(realmObject.readCreateTime());
        unmanagedObject.storeLastUpdate(realmObject.realmGet$lastUpdate());
        unmanagedObject.storeActive(realmObject.isActive());
        return unmanagedObject;
    }

    /**
     * Writes every column of newObject onto the existing row, including tagId and participants,
     * through one builder that is applied by p() at the end. It returns the existing proxy, not
     * newObject.
     */
    static DiscussTag update(Realm realm, DiscussionTagColumnInfo columnInfo, DiscussTag realmObject, DiscussTag newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(DiscussTag.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h(columnInfo.tagIdIndex, newObject.readTagId());
        builder.n(columnInfo.tagNameIndex, newObject.readTagName());

        // Update all linked lists
        RealmList<User> participantsList = newObject.readUsers();
        // Each participant comes from the cache or from UserProxy.copyOrUpdate with update forced
        // to true, whatever the caller passed, so linked users are also updated in place when they
        // exist.
        if (participantsList != null) {
            RealmList<User> participantsManagedCopy = new RealmList<User>();
            for (int i = 0; i < participantsList.size(); i++) {
                User participantsItem = participantsList.get(i);
                User cachedmember = (User) cache.get(participantsItem);
                if (cachedmember != null) {
                    participantsManagedCopy.add(cachedmember);
                } else {
                    User realmmember = UserProxy.copyOrUpdate(realm, (UserProxy.UserColumnInfo) realm.v().i(User.class), participantsItem, true, cache, flags);
                    participantsManagedCopy.add(realmmember);
                }
            }
            builder.m(columnInfo.participantsIndex, participantsManagedCopy);
        } else {
            // A null participants list on newObject is written as an empty list, so the row's
            // links are emptied instead of left as they were.
            builder.m(columnInfo.participantsIndex, new RealmList<User>());
        }

        builder.c(columnInfo.createdIndex, newObject.realmGet$created());
        builder.h(columnInfo.discussIdIndex, newObject.readDiscussId());
        builder.n(columnInfo.tagGroupIndex, newObject.readGroup());
        builder.h(columnInfo.versionNumberIndex, newObject.readVersionNumber());
        builder.n(columnInfo.versionCodeIndex, newObject.readVersionCode());
        builder.n(columnInfo.colorIndex, newObject.readColor());
        builder.h(columnInfo.creatorIdIndex, newObject.readUserCreator());
        builder.i(columnInfo.createTimeIndex, newObject.readCreateTime());
        builder.i(columnInfo.lastUpdateIndex, newObject.realmGet$lastUpdate());
        builder.a(columnInfo.isFavoriteIndex, newObject.isActive());
        builder.p();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints only "Invalid object", so no accessor is called on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DiscussionTag = proxy[");
        stringBuilder.append("{tagId:");
        stringBuilder.append(readTagId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagName:");
        // Nullable fields print the literal text null. Each getter is called twice here, once for
        // the check and once for the value.
        stringBuilder.append(readTagName() != null ? readTagName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{participants:");
        // Participants are shown by count only; for example, two linked users print as
        // RealmList<User>[2].
        stringBuilder.append("RealmList<User>[").append(readUsers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(realmGet$created() != null ? realmGet$created() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussId:");
        stringBuilder.append(readDiscussId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagGroup:");
        stringBuilder.append(readGroup() != null ? readGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{versionNumber:");
        stringBuilder.append(readVersionNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{versionCode:");
        stringBuilder.append(readVersionCode() != null ? readVersionCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(readColor() != null ? readColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creatorId:");
        stringBuilder.append(readUserCreator());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(readCreateTime() != null ? readCreateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdate:");
        stringBuilder.append(realmGet$lastUpdate() != null ? realmGet$lastUpdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(isActive());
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
        // Combines the realm path, table name and row index with the usual 31 multiplier. For
        // example, row index 5 contributes 5. For row index 2^32 + 1, the high and low halves XOR
        // to 2^32, which becomes 0 when cast to int.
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
        // Two proxies are equal only when they have the same class, the same realm path, the same
        // y() result, equal version IDs, the same table name and the same row index. Objects equal
        // under these checks share path, table and row, so they also share hashCode.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DiscussionTagRealmProxy aDiscussionTag = (DiscussionTagRealmProxy)o;

        BaseRealm otherRealm = aDiscussionTag.proxyState.f();
        BaseRealm thisRealm = proxyState.f();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;

        // The y() and version ID checks come after the path check, so proxies for the same row but
        // at different versions of the same file compare unequal.
        if (thisRealm.y() != otherRealm.y()) return false;
        if (!thisRealm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aDiscussionTag.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().H0() != aDiscussionTag.proxyState.g().H0()) return false;

        return true;
    }

    @Override
    public void Y5() {
        // Returns at once when proxyState is already set, so later calls keep the state from the
        // first context and never read a newer one.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // The context must have been filled by the caller beforehand, as newProxyInstance and
        // copyOrUpdate do; otherwise columnInfo and the four proxyState values come from whatever
        // the thread-local holds at that moment.
        this.columnInfo = (DiscussionTagColumnInfo) context.c();
        this.proxyState = new ProxyState<DiscussTag>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }
}
