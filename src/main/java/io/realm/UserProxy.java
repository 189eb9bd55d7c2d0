/*
 * Maps the User model onto one Realm table row. Managed accessor overrides read and write the
 * row's columns through proxyState, and static helpers create, insert, update, detach and
 * JSON-import User objects. UserColumnInfo resolves the seven column keys for a schema, and every
 * accessor and helper addresses columns through it. The copy and insert helpers share a cache map
 * keyed by the source object, so a list element or role met twice maps to one row, and each User
 * is cached before its links are written. Rows are found or created by the integer id, and the
 * managed id setter never changes it: it either returns or throws.
 */
package io.realm;

import id.mit.ineom.m.android.db.RealmString;
import id.mit.ineom.m.android.model.Role;
import id.mit.ineom.m.android.model.SecurityKey;
import id.mit.ineom.m.android.model.User;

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
 * Subclasses User so that code typed as User can hold this managed object. Each
 * realmGet$/realmSet$ override redirects a field to the row held by proxyState instead of the
 * inherited field. The factories below construct it between the context's g(...) and a() calls.
 */
public class UserProxy extends User
    implements RealmObjectProxy, id_mit_ineom_m_android_model_UserRealmProxyInterface {

    /**
     * Holds the key of each of the seven User columns, resolved by property name against the
     * "User" object schema. The 7 given to super matches these seven fields, and each name must
     * equal one added in createExpectedObjectSchema.
     */
    static final class UserColumnInfo extends ColumnInfo {
        long idColumnIndex;
        long userNameColumnIndex;
        long fullNameColumnIndex;
        long aliasColumnIndex;
        long fcmKeysColumnIndex;
        long savedSecurityKeyColumnIndex;
        long activeRoleColumnIndex;

        UserColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo info = schemaInfo.b("User");
            this.idColumnIndex = b("id", "id", info);
            this.userNameColumnIndex = b("userName", "userName", info);
            this.fullNameColumnIndex = b("fullName", "fullName", info);
            this.aliasColumnIndex = b("alias", "alias", info);
            this.fcmKeysColumnIndex = b("fcmKeys", "fcmKeys", info);
            this.savedSecurityKeyColumnIndex = b("savedSecurityKey", "savedSecurityKey", info);
            this.activeRoleColumnIndex = b("activeRole", "activeRole", info);
        }

        /**
         * Copies all seven keys from src into dst, field by field. Both arguments are cast to
         * UserColumnInfo, so passing another ColumnInfo subclass throws ClassCastException. A
         * column added to this class needs a line here too, or dst keeps its old key for it.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final UserColumnInfo src1 = (UserColumnInfo) src;
            final UserColumnInfo dst1 = (UserColumnInfo) dst;
            dst1.idColumnIndex = src1.idColumnIndex;
            dst1.userNameColumnIndex = src1.userNameColumnIndex;
            dst1.fullNameColumnIndex = src1.fullNameColumnIndex;
            dst1.aliasColumnIndex = src1.aliasColumnIndex;
            dst1.fcmKeysColumnIndex = src1.fcmKeysColumnIndex;
            dst1.savedSecurityKeyColumnIndex = src1.savedSecurityKeyColumnIndex;
            dst1.activeRoleColumnIndex = src1.activeRoleColumnIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
     * every caller receives this same instance.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchema();

    /**
     * Lazily built wrappers for the two list columns. Once the getters set them, nothing in this
     * class resets them, so each proxy keeps returning the wrapper it built first.
     */
    private RealmList<RealmString> fcmKeysList;
    private RealmList<SecurityKey> savedSecurityKeyList;

    /**
     * Neither field has an initializer. Y5 fills both from the thread's object context and returns
     * early whenever proxyState is already set, so they are assigned once per proxy.
     */
    private UserColumnInfo columnInfo;
    private ProxyState<User> proxyState;

    /**
     * The body dereferences proxyState, so that field must already hold a ProxyState by the time
     * this line runs. The constructor itself assigns nothing.
     */
    UserProxy() {
        proxyState.p();
    }

    /**
     * Copies the column info and four more values from the context returned by BaseRealm.D.get()
     * into this proxy. The null check makes repeated calls harmless: a second call leaves the
     * first state in place. The cast to UserColumnInfo throws if the context carries column info
     * for another class.
     */
    @Override
    public void Y5() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (UserColumnInfo) context.c();
        this.proxyState = new ProxyState<User>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Reads the id column of the current row on every call. Nothing is cached, so the value always
     * comes from the row, not from a Java field.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.idColumnIndex);
    }

    /**
     * id is the primary key and is never rewritten here. Under proxyState.i() the call is a no-op;
     * otherwise a RealmException is thrown. The id can therefore be given only when the row is
     * created, as copyNew, insert and createOrUpdateFromJson do.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }

        proxyState.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$userName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.userNameColumnIndex);
    }

    /**
     * Takes one of two paths. When proxyState.i() holds, it does nothing unless proxyState.d() is
     * true, and then writes through the row's table with the row's H0() value and a final true
     * argument. Otherwise it writes on the row directly. In both paths a null value takes its own
     * call (Q or B) rather than the string one.
     */
    @Override
    public void realmSet$userName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.userNameColumnIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.userNameColumnIndex, row.H0(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.userNameColumnIndex);
            return;
        }
        proxyState.g().e(columnInfo.userNameColumnIndex, value);
    }

    @Override
    public String realmGet$fullName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.fullNameColumnIndex);
    }

    /**
     * Same two paths as realmSet$userName, applied to the fullName column.
     */
    @Override
    public void realmSet$fullName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.fullNameColumnIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.fullNameColumnIndex, row.H0(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.fullNameColumnIndex);
            return;
        }
        proxyState.g().e(columnInfo.fullNameColumnIndex, value);
    }

    @Override
    public String realmGet$alias() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.aliasColumnIndex);
    }

    /**
     * Same two paths as realmSet$userName, applied to the alias column.
     */
    @Override
    public void realmSet$alias(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.aliasColumnIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.aliasColumnIndex, row.H0(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.aliasColumnIndex);
            return;
        }
        proxyState.g().e(columnInfo.aliasColumnIndex, value);
    }

    /**
     * Repeated calls return the identical RealmList instance. Only the first call wraps the row's
     * list column from m0 in a RealmList of RealmString bound to proxyState.f().
     */
    @Override
    public RealmList<RealmString> realmGet$fcmKeys() {
        proxyState.f().h();
        // use the cached value if available
        if (fcmKeysList != null) {
            return fcmKeysList;
        } else {
            io.realm.internal.OsList osList = proxyState.g().m0(columnInfo.fcmKeysColumnIndex);
            fcmKeysList = new RealmList<RealmString>(RealmString.class, osList, proxyState.f());
            return fcmKeysList;
        }
    }

    /**
     * Replaces the row's whole fcmKeys list with value. Under proxyState.i() it returns without
     * writing when d() is false, or when e() contains "fcmKeys", the same name
     * createOrUpdateFromJson adds to excludeFields. Otherwise, on that path, unmanaged items are
     * swapped for realm.W results in a new list before the write.
     */
    @Override
    public void realmSet$fcmKeys(RealmList<RealmString> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if ((proxyState.e().contains("fcmKeys"))) {
                return;
            }
            if (value != null && !value.F1()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                // Iterates the caller's list and fills a fresh one, so original is never modified.
                // Null and already managed items are kept as they are; only unmanaged ones go
                // through realm.W.
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList links = proxyState.g().m0(columnInfo.fcmKeysColumnIndex);
        // Equal lengths rewrite each slot i in place with a0. Different lengths, or a null value,
        // call N() on the stored list and then append every element with l. Example: a stored list
        // of 3 and a new list of 3 give three a0 writes; a new list of 2 gives N() plus two
        // appends; null gives N() and returns. Each element is cast to RealmObjectProxy to read
        // its H0() value, so elements must be proxies.
        if (value != null && value.size() == links.d0()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        } else {
            links.N();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.l(((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        }
    }

    /**
     * Same caching as realmGet$fcmKeys, for the savedSecurityKey list of SecurityKey objects.
     */
    @Override
    public RealmList<SecurityKey> realmGet$savedSecurityKey() {
        proxyState.f().h();
        // use the cached value if available
        if (savedSecurityKeyList != null) {
            return savedSecurityKeyList;
        } else {
            io.realm.internal.OsList osList = proxyState.g().m0(columnInfo.savedSecurityKeyColumnIndex);
            savedSecurityKeyList = new RealmList<SecurityKey>(SecurityKey.class, osList, proxyState.f());
            return savedSecurityKeyList;
        }
    }

    /**
     * Same steps as realmSet$fcmKeys, but for savedSecurityKey. Unmanaged items go through
     * realm.X, and the exclusion name checked in e() is "savedSecurityKey".
     */
    @Override
    public void realmSet$savedSecurityKey(RealmList<SecurityKey> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if ((proxyState.e().contains("savedSecurityKey"))) {
                return;
            }
            if (value != null && !value.F1()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<SecurityKey> original = value;
                value = new RealmList<SecurityKey>();
                for (SecurityKey item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList links = proxyState.g().m0(columnInfo.savedSecurityKeyColumnIndex);
        // Same length rule as in realmSet$fcmKeys: an equal size rewrites in place, and anything
        // else calls N() and then appends.
        if (value != null && value.size() == links.d0()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        } else {
            links.N();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.l(((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        }
    }

    /**
     * Returns null when the y0 check on the activeRole column holds. Otherwise every call asks
     * proxyState.f().r(...) again for a Role on the row that M gives, with no excluded fields.
     * Unlike the list getters, this class keeps no Role object between calls.
     */
    @Override
    public Role realmGet$activeRole() {
        proxyState.f().h();
        if (proxyState.g().y0(columnInfo.activeRoleColumnIndex)) {
            return null;
        }
        return proxyState.f().r(Role.class, proxyState.g().M(columnInfo.activeRoleColumnIndex), false, Collections.<String>emptyList());
    }

    /**
     * The cast to Realm runs before any check, so it applies on every path. Under proxyState.i()
     * the write is skipped when d() is false or "activeRole" is in e(). A null value goes to t0;
     * otherwise proxyState.c(value) runs and the value's H0() is written into the link column.
     */
    @Override
    public void realmSet$activeRole(Role value) {
        final Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if ((proxyState.e().contains("activeRole"))) {
                return;
            }
            // Managed roles are linked as they are. Only an unmanaged one is replaced by
            // realm.X(value) first, because the link below reads the value's proxy row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.X(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.t0(columnInfo.activeRoleColumnIndex);
            } else {
                proxyState.c(value);
                row.j().O(columnInfo.activeRoleColumnIndex, row.H0(), ((RealmObjectProxy) value).l3().g().H0(), true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().t0(columnInfo.activeRoleColumnIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().m(columnInfo.activeRoleColumnIndex, ((RealmObjectProxy) value).l3().g().H0());
    }

    /**
     * Declares the seven properties this proxy reads and writes: id as INTEGER, three STRING
     * columns, two LIST links to the RealmString and SecurityKey classes, and one OBJECT link to
     * Role. The 7 in the Builder call equals the number of properties added, and the names here
     * must match those resolved in UserColumnInfo.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "User", false, 7, 0);
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "userName", RealmFieldType.STRING, false, false, false);
        builder.c("", "fullName", RealmFieldType.STRING, false, false, false);
        builder.c("", "alias", RealmFieldType.STRING, false, false, false);
        builder.b("", "fcmKeys", RealmFieldType.LIST, "RealmString");
        builder.b("", "savedSecurityKey", RealmFieldType.LIST, "SecurityKey");
        builder.b("", "activeRole", RealmFieldType.OBJECT, "Role");
        return builder.d();
    }

    /**
     * Returns the shared instance built at class load; no new schema is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Builds a fresh UserColumnInfo from schemaInfo on each call; nothing is cached here.
     */
    public static UserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserColumnInfo(schemaInfo);
    }

    /**
     * Writes an unmanaged User straight into the table without creating a proxy, and returns its
     * row index. The row is looked up by id with nativeFindFirstInt; NO_MATCH creates one carrying
     * that id, while a match passes the boxed id to Table.T. Only non-null strings are written.
     * List items and the role are linked by row index, and each is inserted through its own proxy
     * class unless cache already holds it.
     */
    public static long insert(Realm realm, User object, Map<RealmModel,Long> cache) {
        // A proxy that is not frozen, has a Realm, and whose Realm path equals this one is already
        // stored here, so its row index is returned and nothing is written. A proxy from another
        // Realm file falls through and is copied like an unmanaged object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.v().i(User.class);
        long primaryKeyColumnIndex = columnInfo.idColumnIndex;
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$id());

        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$id());
        } else {
            Table.T(primaryKeyValue);
        }
        // Stored before any nested insert runs, so every later lookup of this object in cache
        // during the operation yields this row instead of inserting it again.
        cache.put(object, rowIndex);
        // A null string is skipped rather than written, so the column keeps whatever the row
        // already holds.
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColumnIndex, rowIndex, realmGet$userName, false);
        }
        String realmGet$fullName = object.realmGet$fullName();
        if (realmGet$fullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullNameColumnIndex, rowIndex, realmGet$fullName, false);
        }
        String realmGet$alias = object.realmGet$alias();
        if (realmGet$alias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aliasColumnIndex, rowIndex, realmGet$alias, false);
        }

        RealmList<RealmString> fcmKeysList = object.realmGet$fcmKeys();
        if (fcmKeysList != null) {
            // List items are appended in source order, and a null list writes nothing. An item
            // already in cache, even one written by an earlier User in insertList, is linked by
            // its cached row index. The same item appearing twice in one list yields two links to
            // one row.
            OsList fcmKeysOsList = new OsList(table.x(rowIndex), columnInfo.fcmKeysColumnIndex);
            for (RealmString fcmKeysItem : fcmKeysList) {
                Long cacheItemIndexfcmKeys = cache.get(fcmKeysItem);
                if (cacheItemIndexfcmKeys == null) {
                    cacheItemIndexfcmKeys = RealmStringProxy.insert(realm, fcmKeysItem, cache);
                }
                fcmKeysOsList.l(cacheItemIndexfcmKeys);
            }
        }

        // Same append rule for savedSecurityKey, using SecurityKeyRealmProxy.insert for items
        // cache does not hold.
        RealmList<SecurityKey> savedSecurityKeyList = object.realmGet$savedSecurityKey();
        if (savedSecurityKeyList != null) {
            OsList savedSecurityKeyOsList = new OsList(table.x(rowIndex), columnInfo.savedSecurityKeyColumnIndex);
            for (SecurityKey savedSecurityKeyItem : savedSecurityKeyList) {
                Long cacheItemIndexsavedSecurityKey = cache.get(savedSecurityKeyItem);
                if (cacheItemIndexsavedSecurityKey == null) {
                    cacheItemIndexsavedSecurityKey = SecurityKeyRealmProxy.insert(realm, savedSecurityKeyItem, cache);
                }
                savedSecurityKeyOsList.l(cacheItemIndexsavedSecurityKey);
            }
        }

        // A null role leaves the link column untouched. Otherwise the role is linked by row index,
        // and it is inserted through RoleRealmProxy.insert when cache has no entry for it.
        Role activeRole = object.realmGet$activeRole();
        if (activeRole != null) {
            Long cacheactiveRole = cache.get(activeRole);
            if (cacheactiveRole == null) {
                cacheactiveRole = RoleRealmProxy.insert(realm, activeRole, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.activeRoleColumnIndex, rowIndex, cacheactiveRole, false);
        }
        return rowIndex;
    }

    /**
     * Runs the body of insert for each User in objects, sharing one table, column info and cache
     * across the whole batch. Nothing is returned, so row indexes are reported only through cache.
     * A managed object of this Realm path just records its own row index.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.v().i(User.class);
        long primaryKeyColumnIndex = columnInfo.idColumnIndex;
        User object = null;
        while (objects.hasNext()) {
            object = (User) objects.next();
            // Skips a User that an earlier element, or a nested insert for one, has already put in
            // cache, so a duplicate in the iterator is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            Integer primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$id());
            } else {
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$userName = object.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameColumnIndex, rowIndex, realmGet$userName, false);
            }
            String realmGet$fullName = object.realmGet$fullName();
            if (realmGet$fullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fullNameColumnIndex, rowIndex, realmGet$fullName, false);
            }
            String realmGet$alias = object.realmGet$alias();
            if (realmGet$alias != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aliasColumnIndex, rowIndex, realmGet$alias, false);
            }

            RealmList<RealmString> fcmKeysList = object.realmGet$fcmKeys();
            if (fcmKeysList != null) {
                OsList fcmKeysOsList = new OsList(table.x(rowIndex), columnInfo.fcmKeysColumnIndex);
                for (RealmString fcmKeysItem : fcmKeysList) {
                    Long cacheItemIndexfcmKeys = cache.get(fcmKeysItem);
                    if (cacheItemIndexfcmKeys == null) {
                        cacheItemIndexfcmKeys = RealmStringProxy.insert(realm, fcmKeysItem, cache);
                    }
                    fcmKeysOsList.l(cacheItemIndexfcmKeys);
                }
            }

            RealmList<SecurityKey> savedSecurityKeyList = object.realmGet$savedSecurityKey();
            if (savedSecurityKeyList != null) {
                OsList savedSecurityKeyOsList = new OsList(table.x(rowIndex), columnInfo.savedSecurityKeyColumnIndex);
                for (SecurityKey savedSecurityKeyItem : savedSecurityKeyList) {
                    Long cacheItemIndexsavedSecurityKey = cache.get(savedSecurityKeyItem);
                    if (cacheItemIndexsavedSecurityKey == null) {
                        cacheItemIndexsavedSecurityKey = SecurityKeyRealmProxy.insert(realm, savedSecurityKeyItem, cache);
                    }
                    savedSecurityKeyOsList.l(cacheItemIndexsavedSecurityKey);
                }
            }

            Role activeRole = object.realmGet$activeRole();
            if (activeRole != null) {
                Long cacheactiveRole = cache.get(activeRole);
                if (cacheactiveRole == null) {
                    cacheactiveRole = RoleRealmProxy.insert(realm, activeRole, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.activeRoleColumnIndex, rowIndex, cacheactiveRole, false);
            }
        }
    }

    /**
     * Like insert, but it reuses an existing row instead of calling Table.T on it, and it writes
     * every field. Null strings become nulls, a null role nullifies the link, and each list is
     * rebuilt to match the object. List items and the role go through the other classes'
     * insertOrUpdate unless cache already maps them.
     */
    public static long insertOrUpdate(Realm realm, User object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.v().i(User.class);
        long primaryKeyColumnIndex = columnInfo.idColumnIndex;
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$id());
        // An existing row with the same id is reused as is, and only a missing id creates a new
        // row, so repeating the call with the same object keeps one row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColumnIndex, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameColumnIndex, rowIndex, false);
        }
        String realmGet$fullName = object.realmGet$fullName();
        if (realmGet$fullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullNameColumnIndex, rowIndex, realmGet$fullName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullNameColumnIndex, rowIndex, false);
        }
        String realmGet$alias = object.realmGet$alias();
        if (realmGet$alias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aliasColumnIndex, rowIndex, realmGet$alias, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aliasColumnIndex, rowIndex, false);
        }

        // The stored list is opened before the object's list is read, because even a null list
        // must reach the N() branch below.
        OsList fcmKeysOsList = new OsList(table.x(rowIndex), columnInfo.fcmKeysColumnIndex);
        RealmList<RealmString> fcmKeysList = object.realmGet$fcmKeys();
        // With the same length, each slot i is overwritten with a0 in order; otherwise N() is
        // called and every item is appended with l. Example: the row holds 2 keys and the object
        // has 2, giving two a0 writes; an object with 3 gives N() and three appends; an object
        // with null gives N() only.
        if (fcmKeysList != null && fcmKeysList.size() == fcmKeysOsList.d0()) {
            int objectCount = fcmKeysList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmString fcmKeysItem = fcmKeysList.get(i);
                Long cacheItemIndexfcmKeys = cache.get(fcmKeysItem);
                if (cacheItemIndexfcmKeys == null) {
                    cacheItemIndexfcmKeys = RealmStringProxy.insertOrUpdate(realm, fcmKeysItem, cache);
                }
                fcmKeysOsList.a0(i, cacheItemIndexfcmKeys);
            }
        } else {
            fcmKeysOsList.N();
            if (fcmKeysList != null) {
                for (RealmString fcmKeysItem : fcmKeysList) {
                    Long cacheItemIndexfcmKeys = cache.get(fcmKeysItem);
                    if (cacheItemIndexfcmKeys == null) {
                        cacheItemIndexfcmKeys = RealmStringProxy.insertOrUpdate(realm, fcmKeysItem, cache);
                    }
                    fcmKeysOsList.l(cacheItemIndexfcmKeys);
                }
            }
        }

        // Same rebuild rule as for fcmKeys, with SecurityKeyRealmProxy.insertOrUpdate for uncached
        // items.
        OsList savedSecurityKeyOsList = new OsList(table.x(rowIndex), columnInfo.savedSecurityKeyColumnIndex);
        RealmList<SecurityKey> savedSecurityKeyList = object.realmGet$savedSecurityKey();
        if (savedSecurityKeyList != null && savedSecurityKeyList.size() == savedSecurityKeyOsList.d0()) {
            int objectCount = savedSecurityKeyList.size();
            for (int i = 0; i < objectCount; i++) {
                SecurityKey savedSecurityKeyItem = savedSecurityKeyList.get(i);
                Long cacheItemIndexsavedSecurityKey = cache.get(savedSecurityKeyItem);
                if (cacheItemIndexsavedSecurityKey == null) {
                    cacheItemIndexsavedSecurityKey = SecurityKeyRealmProxy.insertOrUpdate(realm, savedSecurityKeyItem, cache);
                }
                savedSecurityKeyOsList.a0(i, cacheItemIndexsavedSecurityKey);
            }
        } else {
            savedSecurityKeyOsList.N();
            if (savedSecurityKeyList != null) {
                for (SecurityKey savedSecurityKeyItem : savedSecurityKeyList) {
                    Long cacheItemIndexsavedSecurityKey = cache.get(savedSecurityKeyItem);
                    if (cacheItemIndexsavedSecurityKey == null) {
                        cacheItemIndexsavedSecurityKey = SecurityKeyRealmProxy.insertOrUpdate(realm, savedSecurityKeyItem, cache);
                    }
                    savedSecurityKeyOsList.l(cacheItemIndexsavedSecurityKey);
                }
            }
        }

        Role activeRole = object.realmGet$activeRole();
        if (activeRole != null) {
            Long cacheactiveRole = cache.get(activeRole);
            if (cacheactiveRole == null) {
                cacheactiveRole = RoleRealmProxy.insertOrUpdate(realm, activeRole, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.activeRoleColumnIndex, rowIndex, cacheactiveRole, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.activeRoleColumnIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: every User in objects gets the same find-or-create by id, full
     * field overwrite and list rebuild, all sharing one table, column info and cache. Cached
     * objects are skipped, same-path managed ones only record their row index, and nothing is
     * returned.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.v().i(User.class);
        long primaryKeyColumnIndex = columnInfo.idColumnIndex;
        User object = null;
        while (objects.hasNext()) {
            object = (User) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            Object primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$userName = object.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameColumnIndex, rowIndex, realmGet$userName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userNameColumnIndex, rowIndex, false);
            }
            String realmGet$fullName = object.realmGet$fullName();
            if (realmGet$fullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fullNameColumnIndex, rowIndex, realmGet$fullName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fullNameColumnIndex, rowIndex, false);
            }
            String realmGet$alias = object.realmGet$alias();
            if (realmGet$alias != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aliasColumnIndex, rowIndex, realmGet$alias, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aliasColumnIndex, rowIndex, false);
            }

            OsList fcmKeysOsList = new OsList(table.x(rowIndex), columnInfo.fcmKeysColumnIndex);
            RealmList<RealmString> fcmKeysList = object.realmGet$fcmKeys();
            if (fcmKeysList != null && fcmKeysList.size() == fcmKeysOsList.d0()) {
                int objectCount = fcmKeysList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmString fcmKeysItem = fcmKeysList.get(i);
                    Long cacheItemIndexfcmKeys = cache.get(fcmKeysItem);
                    if (cacheItemIndexfcmKeys == null) {
                        cacheItemIndexfcmKeys = RealmStringProxy.insertOrUpdate(realm, fcmKeysItem, cache);
                    }
                    fcmKeysOsList.a0(i, cacheItemIndexfcmKeys);
                }
            } else {
                fcmKeysOsList.N();
                if (fcmKeysList != null) {
                    for (RealmString fcmKeysItem : fcmKeysList) {
                        Long cacheItemIndexfcmKeys = cache.get(fcmKeysItem);
                        if (cacheItemIndexfcmKeys == null) {
                            cacheItemIndexfcmKeys = RealmStringProxy.insertOrUpdate(realm, fcmKeysItem, cache);
                        }
                        fcmKeysOsList.l(cacheItemIndexfcmKeys);
                    }
                }
            }

            OsList savedSecurityKeyOsList = new OsList(table.x(rowIndex), columnInfo.savedSecurityKeyColumnIndex);
            RealmList<SecurityKey> savedSecurityKeyList = object.realmGet$savedSecurityKey();
            if (savedSecurityKeyList != null && savedSecurityKeyList.size() == savedSecurityKeyOsList.d0()) {
                int objectCount = savedSecurityKeyList.size();
                for (int i = 0; i < objectCount; i++) {
                    SecurityKey savedSecurityKeyItem = savedSecurityKeyList.get(i);
                    Long cacheItemIndexsavedSecurityKey = cache.get(savedSecurityKeyItem);
                    if (cacheItemIndexsavedSecurityKey == null) {
                        cacheItemIndexsavedSecurityKey = SecurityKeyRealmProxy.insertOrUpdate(realm, savedSecurityKeyItem, cache);
                    }
                    savedSecurityKeyOsList.a0(i, cacheItemIndexsavedSecurityKey);
                }
            } else {
                savedSecurityKeyOsList.N();
                if (savedSecurityKeyList != null) {
                    for (SecurityKey savedSecurityKeyItem : savedSecurityKeyList) {
                        Long cacheItemIndexsavedSecurityKey = cache.get(savedSecurityKeyItem);
                        if (cacheItemIndexsavedSecurityKey == null) {
                            cacheItemIndexsavedSecurityKey = SecurityKeyRealmProxy.insertOrUpdate(realm, savedSecurityKeyItem, cache);
                        }
                        savedSecurityKeyOsList.l(cacheItemIndexsavedSecurityKey);
                    }
                }
            }

            // As in insertOrUpdate, a null role nullifies the stored link and a non-null one is
            // linked by its cached or freshly written row index.
            Role activeRole = object.realmGet$activeRole();
            if (activeRole != null) {
                Long cacheactiveRole = cache.get(activeRole);
                if (cacheactiveRole == null) {
                    cacheactiveRole = RoleRealmProxy.insertOrUpdate(realm, activeRole, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.activeRoleColumnIndex, rowIndex, cacheactiveRole, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.activeRoleColumnIndex, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged User from a managed one, copying links at most maxDepth levels down.
     * Returns null for a null object or when currentDepth exceeds maxDepth. For each managed
     * source, cache holds its copy in b and a depth in a, which keeps shared or cyclic references
     * pointing to one copy.
     */
    @SuppressWarnings("cast")
    public static User createDetachedCopy(User realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        User unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new User();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // When the entry's a is at most currentDepth, the copy already holds at least as many
            // levels, so it is returned untouched. Reached at a shallower depth, the existing copy
            // is refilled and a is lowered. Example: with maxDepth 3, an object first copied at
            // depth 2 and then met at depth 1 is refilled, so its links get the extra level.
            if (currentDepth >= cachedObject.a) {
                return (User)cachedObject.b;
            }
            unmanagedObject = (User) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$userName(realmObject.realmGet$userName());
        unmanagedObject.realmSet$fullName(realmObject.realmGet$fullName());
        unmanagedObject.realmSet$alias(realmObject.realmGet$alias());

        // At maxDepth the lists are set to null, not to empty lists, and no element is read. Below
        // it, each element is copied one level deeper with the same cache. Example: maxDepth 0
        // gives a User with its plain fields and null lists.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$fcmKeys(null);
        } else {
            RealmList<RealmString> managedfcmKeysList = realmObject.realmGet$fcmKeys();
            RealmList<RealmString> unmanagedfcmKeysList = new RealmList<RealmString>();
            // The new list is attached before it is filled, so the copy already holds it while
            // elements are added.
            unmanagedObject.realmSet$fcmKeys(unmanagedfcmKeysList);
            int nextDepth = currentDepth + 1;
            int size = managedfcmKeysList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringProxy.createDetachedCopy(managedfcmKeysList.get(i), nextDepth, maxDepth, cache);
                unmanagedfcmKeysList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$savedSecurityKey(null);
        } else {
            RealmList<SecurityKey> managedsavedSecurityKeyList = realmObject.realmGet$savedSecurityKey();
            RealmList<SecurityKey> unmanagedsavedSecurityKeyList = new RealmList<SecurityKey>();
            unmanagedObject.realmSet$savedSecurityKey(unmanagedsavedSecurityKeyList);
            int nextDepth = currentDepth + 1;
            int size = managedsavedSecurityKeyList.size();
            for (int i = 0; i < size; i++) {
                SecurityKey item = SecurityKeyRealmProxy.createDetachedCopy(managedsavedSecurityKeyList.get(i), nextDepth, maxDepth, cache);
                unmanagedsavedSecurityKeyList.add(item);
            }
        }

        // Deep copy of activeRole
        unmanagedObject.realmSet$activeRole(RoleRealmProxy.createDetachedCopy(realmObject.realmGet$activeRole(), (currentDepth + 1), maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Overwrites all seven columns of the existing row behind realmObject with newObject's values
     * through an OsObjectBuilder, then returns realmObject itself. A null list in newObject is
     * written as an empty list, and a null role goes to builder.k. Uncached list items and the
     * role are copied through their classes' copyOrUpdate with update fixed to true.
     */
    static User update(Realm realm, UserColumnInfo columnInfo, User realmObject, User newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(User.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.n(columnInfo.userNameColumnIndex, newObject.realmGet$userName());
        builder.n(columnInfo.fullNameColumnIndex, newObject.realmGet$fullName());
        builder.n(columnInfo.aliasColumnIndex, newObject.realmGet$alias());

        RealmList<RealmString> fcmKeysList = newObject.realmGet$fcmKeys();
        if (fcmKeysList != null) {
            RealmList<RealmString> fcmKeysManagedCopy = new RealmList<RealmString>();
            // The items are gathered into a standalone RealmList of managed copies that is given
            // whole to the builder. Cached items reuse their managed copy.
            for (int i = 0; i < fcmKeysList.size(); i++) {
                RealmString fcmKeysItem = fcmKeysList.get(i);
                RealmString cachefcmKeys = (RealmString) cache.get(fcmKeysItem);
                if (cachefcmKeys != null) {
                    fcmKeysManagedCopy.add(cachefcmKeys);
                } else {
                    fcmKeysManagedCopy.add(RealmStringProxy.copyOrUpdate(realm, (RealmStringProxy.RealmStringColumnInfo) realm.v().i(RealmString.class), fcmKeysItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.fcmKeysColumnIndex, fcmKeysManagedCopy);
        } else {
            builder.m(columnInfo.fcmKeysColumnIndex, new RealmList<RealmString>());
        }

        RealmList<SecurityKey> savedSecurityKeyList = newObject.realmGet$savedSecurityKey();
        if (savedSecurityKeyList != null) {
            RealmList<SecurityKey> savedSecurityKeyManagedCopy = new RealmList<SecurityKey>();
            for (int i = 0; i < savedSecurityKeyList.size(); i++) {
                SecurityKey savedSecurityKeyItem = savedSecurityKeyList.get(i);
                SecurityKey cachesavedSecurityKey = (SecurityKey) cache.get(savedSecurityKeyItem);
                if (cachesavedSecurityKey != null) {
                    savedSecurityKeyManagedCopy.add(cachesavedSecurityKey);
                } else {
                    savedSecurityKeyManagedCopy.add(SecurityKeyRealmProxy.copyOrUpdate(realm, (SecurityKeyRealmProxy.SecurityKeyColumnInfo) realm.v().i(SecurityKey.class), savedSecurityKeyItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.savedSecurityKeyColumnIndex, savedSecurityKeyManagedCopy);
        } else {
            builder.m(columnInfo.savedSecurityKeyColumnIndex, new RealmList<SecurityKey>());
        }

        Role activeRole = newObject.realmGet$activeRole();
        if (activeRole == null) {
            builder.k(columnInfo.activeRoleColumnIndex);
        } else {
            Role cacheactiveRole = (Role) cache.get(activeRole);
            if (cacheactiveRole != null) {
                builder.l(columnInfo.activeRoleColumnIndex, cacheactiveRole);
            } else {
                builder.l(columnInfo.activeRoleColumnIndex, RoleRealmProxy.copyOrUpdate(realm, (RoleRealmProxy.RoleColumnInfo) realm.v().i(Role.class), activeRole, true, cache, flags));
            }
        }

        // builder.p() runs only after all seven columns are set. The object returned is the
        // caller's realmObject, not a new proxy.
        builder.p();
        return realmObject;
    }

    /**
     * Returns a managed User for object. A non-frozen proxy of a Realm with the same path comes
     * back as is, and a cached source returns its copy. Otherwise the call goes to update when
     * update is true and a row with the same id exists, or else to copyNew. A proxy whose Realm's
     * c differs from this Realm's c is rejected with IllegalArgumentException, reported as coming
     * from another thread.
     */
    @SuppressWarnings("cast")
    public static User copyOrUpdate(Realm realm, UserColumnInfo columnInfo, User object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).l3().f();
            if (otherRealm != null) {
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (User) realmObject;
        }

        User realmObject1 = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(User.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            // Example: update is true but no row has this id, so canUpdate turns false and copyNew
            // builds a new row, still passing update=true on to nested copies.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The proxy over the found row is made between objectContext.g(...) and a(), with
                // a() in finally so it runs even if construction throws. It is cached before
                // update runs, so nested copies that reach object again get this proxy.
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject1 = new io.realm.UserProxy();
                    cache.put(object, (RealmObjectProxy) realmObject1);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject1, object, cache, flags);
        } else {
            return copyNew(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds or updates a managed User from json. With update true, a non-null "id" whose row
     * exists gives a proxy over that row. Otherwise a new object comes from realm.p0 with the id,
     * or with null when "id" is JSON null, and JSON without "id" throws IllegalArgumentException.
     * Each key present is then applied: JSON null sets the field to null, any other value replaces
     * it, and absent keys leave the field unchanged.
     */
    public static User createOrUpdateFromJson(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(3);
        User obj = null;
        if (update) {
            Table table = realm.R0(User.class);
            UserColumnInfo columnInfo = (UserColumnInfo) realm.v().i(User.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, so rowIndex stays NO_MATCH and a new object is
            // created below.
            if (!json.isNull("id")) {
              rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(User.class), false, Collections.<String> emptyList());
                    obj = new io.realm.UserProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Only on this creation path does excludeFields get filled, with the names of the three
        // link fields that appear in json, before p0 is called. Its initial capacity of 3 matches
        // those fields.
        if (obj == null) {
            if (json.has("fcmKeys")) {
                excludeFields.add("fcmKeys");
            }
            if (json.has("savedSecurityKey")) {
                excludeFields.add("savedSecurityKey");
            }
            if (json.has("activeRole")) {
                excludeFields.add("activeRole");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (UserProxy) realm.p0(User.class, null, true, excludeFields);
                } else {
                    obj = (UserProxy) realm.p0(User.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                ((id_mit_ineom_m_android_model_UserRealmProxyInterface) obj).realmSet$userName(null);
            } else {
                ((id_mit_ineom_m_android_model_UserRealmProxyInterface) obj).realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("fullName")) {
            if (json.isNull("fullName")) {
                ((id_mit_ineom_m_android_model_UserRealmProxyInterface) obj).realmSet$fullName(null);
            } else {
                ((id_mit_ineom_m_android_model_UserRealmProxyInterface) obj).realmSet$fullName((String) json.getString("fullName"));
            }
        }
        if (json.has("alias")) {
            if (json.isNull("alias")) {
                ((id_mit_ineom_m_android_model_UserRealmProxyInterface) obj).realmSet$alias(null);
            } else {
                ((id_mit_ineom_m_android_model_UserRealmProxyInterface) obj).realmSet$alias((String) json.getString("alias"));
            }
        }
        if (json.has("fcmKeys")) {
            if (json.isNull("fcmKeys")) {
                ((id_mit_ineom_m_android_model_UserRealmProxyInterface) obj).realmSet$fcmKeys(null);
            } else {
                ((id_mit_ineom_m_android_model_UserRealmProxyInterface) obj).realmGet$fcmKeys().clear();
                // The list is cleared first, so the JSON array replaces it entirely, and an empty
                // array leaves it empty. Each element must be a JSON object, since getJSONObject
                // throws JSONException otherwise. Each one is built through
                // RealmStringProxy.createOrUpdateUsingJsonObject with the same update flag.
                JSONArray array = json.getJSONArray("fcmKeys");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = RealmStringProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((id_mit_ineom_m_android_model_UserRealmProxyInterface) obj).realmGet$fcmKeys().add(item);
                }
            }
        }
        if (json.has("savedSecurityKey")) {
            if (json.isNull("savedSecurityKey")) {
                ((id_mit_ineom_m_android_model_UserRealmProxyInterface) obj).realmSet$savedSecurityKey(null);
            } else {
                ((id_mit_ineom_m_android_model_UserRealmProxyInterface) obj).realmGet$savedSecurityKey().clear();
                // Same replace rule for savedSecurityKey, with items from
                // SecurityKeyRealmProxy.createOrUpdateUsingJsonObject.
                JSONArray array = json.getJSONArray("savedSecurityKey");
                for (int i = 0; i < array.length(); i++) {
                    SecurityKey item = SecurityKeyRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((id_mit_ineom_m_android_model_UserRealmProxyInterface) obj).realmGet$savedSecurityKey().add(item);
                }
            }
        }
        if (json.has("activeRole")) {
            if (json.isNull("activeRole")) {
                ((id_mit_ineom_m_android_model_UserRealmProxyInterface) obj).realmSet$activeRole(null);
            } else {
                // The nested object is built or updated with the same update flag before it is
                // linked. A value that is not a JSON object makes getJSONObject throw
                // JSONException.
                Role activeRoleObj = RoleRealmProxy.createOrUpdateFromJson(realm, json.getJSONObject("activeRole"), update);
                ((id_mit_ineom_m_android_model_UserRealmProxyInterface) obj).realmSet$activeRole(activeRoleObj);
            }
        }
        return obj;
    }

    /**
     * Calls the context's g(...) with realm, row and the User column info, constructs the proxy,
     * then calls a(). The constructor must stay between the two, because Y5 reads from the same
     * BaseRealm.D.get() context.
     */
    static UserProxy createFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(User.class), false, Collections.<String>emptyList());
        UserProxy obj = new UserProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Creates a new row for an unmanaged User and returns its proxy, or returns the cached proxy
     * when newObject was already copied in this operation. The id and the three strings go in
     * through the builder, and the lists and role are set afterwards through the new proxy's own
     * accessors.
     */
    public static User copyNew(Realm realm, UserColumnInfo columnInfo, User newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (User) realmObject;
        }

        Table table = realm.R0(User.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.n(columnInfo.userNameColumnIndex, newObject.realmGet$userName());
        builder.n(columnInfo.fullNameColumnIndex, newObject.realmGet$fullName());
        builder.n(columnInfo.aliasColumnIndex, newObject.realmGet$alias());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.o();
        // The proxy wraps the freshly built row; its realmGet$ and realmSet$ methods are what fill
        // the lists and role below.
        UserProxy realmObjectCopy = UserProxy.createFromRow(realm, row);
        cache.put(newObject, realmObjectCopy);

        // A null list on newObject leaves the new row's list as created. Otherwise the managed
        // list is cleared and refilled in order, reusing cached copies and copying the others with
        // the caller's update flag, not the fixed true used in update.
        RealmList<RealmString> fcmKeysList = newObject.realmGet$fcmKeys();
        if (fcmKeysList != null) {
            RealmList<RealmString> fcmKeysManagedCopy = realmObjectCopy.realmGet$fcmKeys();
            fcmKeysManagedCopy.clear();
            for (int i = 0; i < fcmKeysList.size(); i++) {
                RealmString fcmKeysItem = fcmKeysList.get(i);
                RealmString cachefcmKeys = (RealmString) cache.get(fcmKeysItem);
                if (cachefcmKeys != null) {
                    fcmKeysManagedCopy.add(cachefcmKeys);
                } else {
                    fcmKeysManagedCopy.add(RealmStringProxy.copyOrUpdate(realm, (RealmStringProxy.RealmStringColumnInfo) realm.v().i(RealmString.class), fcmKeysItem, update, cache, flags));
                }
            }
        }

        RealmList<SecurityKey> savedSecurityKeyList = newObject.realmGet$savedSecurityKey();
        if (savedSecurityKeyList != null) {
            RealmList<SecurityKey> savedSecurityKeyManagedCopy = realmObjectCopy.realmGet$savedSecurityKey();
            savedSecurityKeyManagedCopy.clear();
            for (int i = 0; i < savedSecurityKeyList.size(); i++) {
                SecurityKey savedSecurityKeyItem = savedSecurityKeyList.get(i);
                SecurityKey cachesavedSecurityKey = (SecurityKey) cache.get(savedSecurityKeyItem);
                if (cachesavedSecurityKey != null) {
                    savedSecurityKeyManagedCopy.add(cachesavedSecurityKey);
                } else {
                    savedSecurityKeyManagedCopy.add(SecurityKeyRealmProxy.copyOrUpdate(realm, (SecurityKeyRealmProxy.SecurityKeyColumnInfo) realm.v().i(SecurityKey.class), savedSecurityKeyItem, update, cache, flags));
                }
            }
        }

        Role activeRole = newObject.realmGet$activeRole();
        // A null role still goes through realmSet$activeRole(null), so the new row's link is set
        // by the setter's null path.
        if (activeRole == null) {
            realmObjectCopy.realmSet$activeRole(null);
        } else {
            Role cacheactiveRole = (Role) cache.get(activeRole);
            if (cacheactiveRole != null) {
                realmObjectCopy.realmSet$activeRole(cacheactiveRole);
            } else {
                realmObjectCopy.realmSet$activeRole(RoleRealmProxy.copyOrUpdate(realm, (RoleRealmProxy.RoleColumnInfo) realm.v().i(Role.class), activeRole, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns proxyState. The static helpers reach another object's Realm path and row index
     * through this accessor.
     */
    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * Equal only to another UserProxy whose Realm has the same path (both may be null), the same
     * y() result and the same version ID, whose tableName matches, and whose H0() row index is the
     * same. Two proxies on one row read at different versions are therefore unequal, and an
     * unmanaged User never equals a proxy because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserProxy aUser = (UserProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aUser.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aUser.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().H0() != aUser.proxyState.g().H0()) return false;

        return true;
    }

    /**
     * Mixes the Realm path, tableName and row index with the usual 17 and 31 multipliers, folding
     * the 64-bit row index by XOR of its two halves: a rowIndex of 5 contributes 5 ^ 0 = 5.
     * Version and y() are left out, so proxies that differ only by those share a hash, which
     * equals allows.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /** JSON import of a user (a discussion tag's participants), served generically by the mediator. */
    public static User createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Unlike createOrUpdateFromJson above, this passes realm, User.class, json and update
        // unchanged to RealmProxyMediator.fromJsonGeneric and returns its result.
        return io.realm.internal.RealmProxyMediator.fromJsonGeneric(realm, User.class, json, update);
    }
}
