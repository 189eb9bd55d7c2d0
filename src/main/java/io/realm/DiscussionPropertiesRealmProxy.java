/*
 * Maps the Discussion2 model onto a Realm table named "DiscussionProperties" with six persisted
 * columns: a string primary key, an integer, one User link, two User lists and a string. Each
 * accessor of a managed instance works on a Row through proxyState, using the column indexes
 * cached in DiscussionPropertiesColumnInfo. realm$injectObjectContext fills those two fields from
 * the RealmObjectContext held by BaseRealm.D, which newProxyInstance and the lookup paths prepare
 * just before running the constructor. The static copy, copyOrUpdate, update, insert and
 * insertOrUpdate families turn plain Discussion2 objects into rows and share a cache map keyed by
 * source object. createDetachedCopy goes the other way, and createOrUpdateUsingJsonObject builds
 * or updates rows from a JSONObject.
 */
package io.realm;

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
import app.model4.Discussion2;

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
 * Implements the Discussion2 accessors against a Row, but the accessor names differ from the
 * columns they use: getUsername/setUsername work on discussionPropsId, getUserType/setUserType on
 * discussionId, getManager/setManager on the discussCreator link, getSubordinates/setSubordinates
 * on discussParticipant and getTeam/setTeam on discussAdmin.
 */
@SuppressWarnings("all")
public class DiscussionPropertiesRealmProxy extends Discussion2
    implements RealmObjectProxy, DiscussionPropertiesRealmProxyInterface {

    /**
     * Caches the column index of each of the six persisted fields. Each index comes from a b(...)
     * call that is given the field name twice and the "DiscussionProperties" object schema, so a
     * renamed field must change both here and in createExpectedObjectSchemaInfo. The constructor
     * argument 6 matches those six lookups.
     */
    static final class DiscussionPropertiesColumnInfo extends ColumnInfo {
        long discussionPropsIdIndex;
        long discussionIdIndex;
        long discussCreatorIndex;
        long discussParticipantIndex;
        long discussAdminIndex;
        long imageUrlIndex;

        DiscussionPropertiesColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DiscussionProperties");
            this.discussionPropsIdIndex = b("discussionPropsId", "discussionPropsId", objectSchemaInfo);
            this.discussionIdIndex = b("discussionId", "discussionId", objectSchemaInfo);
            this.discussCreatorIndex = b("discussCreator", "discussCreator", objectSchemaInfo);
            this.discussParticipantIndex = b("discussParticipant", "discussParticipant", objectSchemaInfo);
            this.discussAdminIndex = b("discussAdmin", "discussAdmin", objectSchemaInfo);
            this.imageUrlIndex = b("imageUrl", "imageUrl", objectSchemaInfo);
            // Registers "discussions" against "Discussion" and "discussionDetail".
            // createExpectedObjectSchemaInfo declares the same three names through builder.a, and
            // the two must stay in step.
            a(schemaInfo, "discussions", "Discussion", "discussionDetail");
        }

        /**
         * Copies every index from src to dst. Both arguments must be
         * DiscussionPropertiesColumnInfo or the casts throw ClassCastException, and a column added
         * to the class has to be copied here too or dst keeps its old index.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DiscussionPropertiesColumnInfo src = (DiscussionPropertiesColumnInfo) rawSrc;
            final DiscussionPropertiesColumnInfo dst = (DiscussionPropertiesColumnInfo) rawDst;
            dst.discussionPropsIdIndex = src.discussionPropsIdIndex;
            dst.discussionIdIndex = src.discussionIdIndex;
            dst.discussCreatorIndex = src.discussCreatorIndex;
            dst.discussParticipantIndex = src.discussParticipantIndex;
            dst.discussAdminIndex = src.discussAdminIndex;
            dst.imageUrlIndex = src.imageUrlIndex;
        }
    }

    /**
     * Built once when the class initializes and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until realm$injectObjectContext runs; every accessor reads its column indexes from
     * here.
     */
    private DiscussionPropertiesColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It holds the Row and BaseRealm that each accessor
     * works through, and once it is non-null, later injection calls return early.
     */
    private ProxyState<Discussion2> proxyState;
    /**
     * Wrapper for the discussParticipant column. It is built on the first getSubordinates call and
     * returned unchanged afterwards, so every caller shares one instance.
     */
    private RealmList<User> discussParticipantList;
    /**
     * Wrapper for the discussAdmin column, created and kept the same way by getTeam.
     */
    private RealmList<User> discussAdminList;

    DiscussionPropertiesRealmProxy() {
        proxyState.p();
    }

    /**
     * Fills columnInfo and proxyState from the RealmObjectContext held by BaseRealm.D.
     * newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject pass realm, row and column
     * info into that context with objectContext.g(...) just before they run the constructor.
     */
    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per proxy: after the first call proxyState is non-null, and later
        // calls change nothing.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // The cast needs the context to hold a DiscussionPropertiesColumnInfo. The callers provide
        // either realm.v().i(Discussion2.class) or the columnInfo parameter for this.
        this.columnInfo = (DiscussionPropertiesColumnInfo) context.c();
        this.proxyState = new ProxyState<Discussion2>(this);
        // Copies four further values of the same context into the new ProxyState, so all of
        // proxyState's inputs come from one context object.
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Returns the discussionPropsId primary-key column, not a column named username. Like every
     * accessor here, it calls h() on proxyState's BaseRealm before touching the row.
     */
    @Override
    public String getUsername() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.discussionPropsIdIndex);
    }

    /**
     * Never stores a value. When proxyState.i() is false it throws RealmException, and when it is
     * true it returns doing nothing. The key reaches the row instead through OsObjectBuilder in
     * copy and update, createRowWithPrimaryKey in the insert methods, or realm.p0 in
     * createOrUpdateUsingJsonObject.
     */
    @Override
    public void setUsername(String value) {
        // The primary key can only be set while the object is under construction.
        if (!proxyState.i()) {
            proxyState.f().h();
            throw new RealmException("Primary key field 'discussionPropsId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the discussionId column and casts it to int, so only the low 32 bits survive; for
     * example, a stored 4294967297 comes back as 1.
     */
    @Override
    public int getUserType() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.discussionIdIndex);
    }

    /**
     * Writes discussionId. When proxyState.i() is true, the write is skipped if d() is false;
     * otherwise it goes through row.j() with the object's H0() key and a final true. When i() is
     * false, it writes through the Row after h().
     */
    @Override
    public void setUserType(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.discussionIdIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().p(columnInfo.discussionIdIndex, value);
    }

    /**
     * Returns null when the row's y0 check on discussCreator is true. Otherwise it asks
     * proxyState's BaseRealm for a User at the target given by M(...).
     */
    @Override
    public User getManager() {
        proxyState.f().h();
        if (proxyState.g().y0(columnInfo.discussCreatorIndex)) {
            return null;
        }
        return proxyState.f().r(User.class, proxyState.g().M(columnInfo.discussCreatorIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the discussCreator link. The cast runs first on every path, so a proxyState holding a
     * BaseRealm that is not a Realm throws ClassCastException before anything is written.
     */
    @Override
    public void setManager(User value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // If the object being set isn't managed, we need to copy it to Realm because we can't create direct
            // Realm links to unmanaged objects.
            if (proxyState.e().contains("discussCreator")) {
                return;
            }
            // Unmanaged Users go through realm.X first, because the link below is taken from the
            // value's RealmObjectProxy state, and a plain User would fail that cast.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.X(value);
            }
            final Row row = proxyState.g();
            // A null value clears the link through t0 and returns, so no User is stored.
            if (value == null) {
                row.t0(columnInfo.discussCreatorIndex);
                return;
            }
            proxyState.c(value);
            row.j().O(columnInfo.discussCreatorIndex, row.H0(), ((RealmObjectProxy) value).realmGet$proxyState().g().H0(), true);
            return;
        }
        proxyState.f().h();
        // The non-i() path handles null the same way, clearing the link with t0. Otherwise it
        // links the value's H0() key, which only a RealmObjectProxy provides.
        if (value == null) {
            proxyState.g().t0(columnInfo.discussCreatorIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().m(columnInfo.discussCreatorIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().H0());
    }

    /**
     * Creates the discussParticipant wrapper only on the first call. Later calls return the cached
     * field, so all callers hold the same list object.
     */
    @Override
    public RealmList<User> getSubordinates() {
        proxyState.f().h();
        // use the cached value if available
        if (discussParticipantList != null) {
            return discussParticipantList;
        } else {
            OsList osList = proxyState.g().m0(columnInfo.discussParticipantIndex);
            discussParticipantList = new RealmList<User>(User.class, osList, proxyState.f());
            return discussParticipantList;
        }
    }

    /**
     * Replaces the contents of discussParticipant. Unlike setManager, the i() branch does not
     * return after converting the items; it falls through to the same write below.
     */
    @Override
    public void setSubordinates(RealmList<User> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.e().contains("discussParticipant")) {
                return;
            }
            // Only a list for which F1() is false is rebuilt. The new RealmList keeps null and
            // managed items as they are, replaces each unmanaged User with realm.X(item), and
            // keeps the original order.
            if (value != null && !value.F1()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<User> original = value;
                value = new RealmList<User>();
                for (User item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().m0(columnInfo.discussParticipantIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.d0()) {
            for (int i = 0; i < value.size(); i++) {
                User linkedObject = value.get(i);
                // Each element must be a RealmObjectProxy at this point, since its H0() key is
                // what gets stored.
                proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().H0());
            }
        } else {
            // The list is emptied before the null check, so passing null leaves discussParticipant
            // empty rather than unchanged.
            osList.N();
            if (value == null) {
                return;
            }
            for (int i = 0; i < value.size(); i++) {
                User linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().H0());
            }
        }
    }

    /**
     * Same lazy creation and caching as getSubordinates, for the discussAdmin column.
     */
    @Override
    public RealmList<User> getTeam() {
        proxyState.f().h();
        // use the cached value if available
        if (discussAdminList != null) {
            return discussAdminList;
        } else {
            OsList osList = proxyState.g().m0(columnInfo.discussAdminIndex);
            discussAdminList = new RealmList<User>(User.class, osList, proxyState.f());
            return discussAdminList;
        }
    }

    /**
     * Same steps as setSubordinates, applied to discussAdmin. The i() path returns early for a
     * "discussAdmin" entry in proxyState.e() and otherwise rebuilds the list to convert unmanaged
     * Users. Both paths then overwrite in place when the lengths are equal, or clear and append
     * when they differ.
     */
    @Override
    public void setTeam(RealmList<User> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.e().contains("discussAdmin")) {
                return;
            }
            if (value != null && !value.F1()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<User> original = value;
                value = new RealmList<User>();
                for (User item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().m0(columnInfo.discussAdminIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.d0()) {
            for (int i = 0; i < value.size(); i++) {
                User linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().H0());
            }
        } else {
            // Cleared before the null check, so setTeam(null) leaves discussAdmin empty.
            osList.N();
            if (value == null) {
                return;
            }
            for (int i = 0; i < value.size(); i++) {
                User linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().H0());
            }
        }
    }

    /**
     * Reads the imageUrl string column after h().
     */
    @Override
    public String realmGet$imageUrl() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.imageUrlIndex);
    }

    /**
     * Writes imageUrl, with separate calls for null and non-null on both paths. While i() is true
     * it uses Q or R through row.j(), and the write is skipped when d() is false; otherwise it
     * uses B or e on the Row.
     */
    @Override
    public void realmSet$imageUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.imageUrlIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.imageUrlIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.imageUrlIndex);
            return;
        }
        proxyState.g().e(columnInfo.imageUrlIndex, value);
    }

    /**
     * Declares the schema this class expects. The arguments 6 and 1 agree with the six property
     * declarations and the single builder.a call below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DiscussionProperties", false, 6, 1);
        // discussionPropsId is the only property whose first flag is true, and it is the column
        // that every primary-key lookup in this class searches.
        builder.c("", "discussionPropsId", RealmFieldType.STRING, true, false, false);
        // discussionId is the only property whose last flag is true, and it is also the one field
        // createOrUpdateUsingJsonObject refuses to set to null.
        builder.c("", "discussionId", RealmFieldType.INTEGER, false, false, true);
        // All three link properties target "User", which is why every writer resolves their items
        // through UserProxy.
        builder.b("", "discussCreator", RealmFieldType.OBJECT, "User");
        builder.b("", "discussParticipant", RealmFieldType.LIST, "User");
        builder.b("", "discussAdmin", RealmFieldType.LIST, "User");
        builder.c("", "imageUrl", RealmFieldType.STRING, false, false, false);

        builder.a("discussions", "Discussion", "discussionDetail");

        return builder.d();
    }

    /**
     * Returns the expected {@link OsObjectSchemaInfo} for this class.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new DiscussionPropertiesColumnInfo on each call; nothing is cached here.
     */
    public static DiscussionPropertiesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DiscussionPropertiesColumnInfo(schemaInfo);
    }

    /**
     * Creates a new row for an object not yet in the realm. Scalars go through OsObjectBuilder and
     * builder.o(), then links are resolved one by one. A User already in the cache is reused;
     * otherwise it is passed to UserProxy.copyOrUpdate with the same update flag and cache.
     */
    public static Discussion2 copy(Realm realm, DiscussionPropertiesColumnInfo columnInfo, Discussion2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the copy already made for this source object, so a graph that
        // reaches newObject twice gets one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Discussion2) cachedRealmObject;
        }

        Table table = realm.R0(Discussion2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key is written with the other scalars when the row is built, which is why
        // setUsername never needs to store it.
        builder.n(columnInfo.discussionPropsIdIndex, newObject.getUsername());
        builder.h(columnInfo.discussionIdIndex, newObject.getUserType());
        builder.n(columnInfo.imageUrlIndex, newObject.realmGet$imageUrl());

        DiscussionPropertiesRealmProxy managedCopy = newProxyInstance(realm, builder.o());
        // Cached before the links are followed, so any cache lookup for newObject made while its
        // Users are copied resolves to managedCopy instead of starting a second copy.
        cache.put(newObject, managedCopy);

        // A null manager explicitly clears the link on the new copy.
        User managerObj = newObject.getManager();
        if (managerObj == null) {
            managedCopy.setManager(null);
        } else {
            User cachedManager = (User) cache.get(managerObj);
            if (cachedManager != null) {
                managedCopy.setManager(cachedManager);
            } else {
                managedCopy.setManager(UserProxy.copyOrUpdate(realm, (UserProxy.UserColumnInfo) realm.v().i(User.class), managerObj, update, cache, flags));
            }
        }

        RealmList<User> subordinatesList = newObject.getSubordinates();
        // A null source list leaves the new list as created. Otherwise the list is cleared and
        // filled in source order, keeping duplicates, so a User that appears twice is added twice.
        if (subordinatesList != null) {
            RealmList<User> connSubordinatesList = managedCopy.getSubordinates();
            connSubordinatesList.clear();
            for (int i = 0; i < subordinatesList.size(); i++) {
                User object = subordinatesList.get(i);
                User cachedSubordinate = (User) cache.get(object);
                if (cachedSubordinate != null) {
                    connSubordinatesList.add(cachedSubordinate);
                } else {
                    connSubordinatesList.add(UserProxy.copyOrUpdate(realm, (UserProxy.UserColumnInfo) realm.v().i(User.class), object, update, cache, flags));
                }
            }
        }

        // discussAdmin is filled the same way as discussParticipant above.
        RealmList<User> teamList = newObject.getTeam();
        if (teamList != null) {
            RealmList<User> connTeamList = managedCopy.getTeam();
            connTeamList.clear();
            for (int i = 0; i < teamList.size(); i++) {
                User object = teamList.get(i);
                User cachedTeam = (User) cache.get(object);
                if (cachedTeam != null) {
                    connTeamList.add(cachedTeam);
                } else {
                    connTeamList.add(UserProxy.copyOrUpdate(realm, (UserProxy.UserColumnInfo) realm.v().i(User.class), object, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes object as a row without creating proxies and returns its key. Unlike insertAll, it
     * does not skip objects already in the cache. It only ever sets fields, so a null manager,
     * null list or null imageUrl leaves that column as it was.
     */
    public static long insert(Realm realm, Discussion2 object, Map<RealmModel, Long> cache) {
        // A non-frozen proxy whose BaseRealm has the same path as realm is already stored here.
        // Its H0() key is returned, which is the same kind of value as objKey below, and nothing
        // is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().H0();
        }
        Table table = realm.R0(Discussion2.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionPropertiesColumnInfo columnInfo = (DiscussionPropertiesColumnInfo) realm.v().i(Discussion2.class);
        long primaryKeyColumnIndex = columnInfo.discussionPropsIdIndex;
        String primaryKeyValue = object.getUsername();
        long objKey;
        // A null primary key is searched with nativeFindFirstNull and any other key with
        // nativeFindFirstString; -1 means no row holds the key.
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // No match creates a row carrying the key. A match goes to Table.T(primaryKeyValue), and
        // no new row is created.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        } else {
            Table.T(primaryKeyValue);
        }
        // Cached before the links are written, so any cache lookup of object made while its Users
        // are inserted gets objKey.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.discussionIdIndex, objKey, object.getUserType(), false);

        User managerobj = object.getManager();
        if (managerobj != null) {
            // A User already in the cache is linked by its stored key. Otherwise UserProxy.insert
            // writes it, and the key it returns is linked.
            Long cacheItemIndexmanager = cache.get(managerobj);
            if (cacheItemIndexmanager != null) {
                Table.nativeSetLink(tableNativePtr, columnInfo.discussCreatorIndex, objKey, cacheItemIndexmanager, false);
            } else {
                Table.nativeSetLink(tableNativePtr, columnInfo.discussCreatorIndex, objKey, UserProxy.insert(realm, managerobj, cache), false);
            }
        }

        RealmList<User> subordinatesList = object.getSubordinates();
        if (subordinatesList != null) {
            // Items are only appended through an OsList over this object's row; the list is not
            // cleared first.
            OsList subordinatesOsList = new OsList(table.x(objKey), columnInfo.discussParticipantIndex);
            for (User subordinatesItem : subordinatesList) {
                Long cacheItemIndexsubordinates = cache.get(subordinatesItem);
                if (cacheItemIndexsubordinates == null) {
                    cacheItemIndexsubordinates = UserProxy.insert(realm, subordinatesItem, cache);
                }
                subordinatesOsList.l(cacheItemIndexsubordinates);
            }
        }

        RealmList<User> teamList = object.getTeam();
        if (teamList != null) {
            OsList teamOsList = new OsList(table.x(objKey), columnInfo.discussAdminIndex);
            for (User teamItem : teamList) {
                Long cacheItemIndexteam = cache.get(teamItem);
                if (cacheItemIndexteam == null) {
                    cacheItemIndexteam = UserProxy.insert(realm, teamItem, cache);
                }
                teamOsList.l(cacheItemIndexteam);
            }
        }

        String realmGet$imageUrl = object.realmGet$imageUrl();
        // Only a non-null imageUrl is written; a null one leaves the column untouched.
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, objKey, realmGet$imageUrl, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert. Objects already in the cache are skipped, so an object that appears
     * twice in the iterator, or was already written as a linked object, is handled once.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(Discussion2.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionPropertiesColumnInfo columnInfo = (DiscussionPropertiesColumnInfo) realm.v().i(Discussion2.class);
        long primaryKeyColumnIndex = columnInfo.discussionPropsIdIndex;
        Discussion2 object = null;
        while (objects.hasNext()) {
            object = (Discussion2) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A same-path, non-frozen proxy only records its H0() key in the cache and is not
            // written.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().H0());
                continue;
            }
            // From here, each object goes through the same steps as insert: primary-key lookup or
            // row creation, the cache entry, discussionId, then the link, both lists and a
            // non-null imageUrl.
            String primaryKeyValue = object.getUsername();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.T(primaryKeyValue);
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.discussionIdIndex, objKey, object.getUserType(), false);

            User managerobj = object.getManager();
            if (managerobj != null) {
                Long cacheItemIndexmanager = cache.get(managerobj);
                if (cacheItemIndexmanager != null) {
                    Table.nativeSetLink(tableNativePtr, columnInfo.discussCreatorIndex, objKey, cacheItemIndexmanager, false);
                } else {
                    Table.nativeSetLink(tableNativePtr, columnInfo.discussCreatorIndex, objKey, UserProxy.insert(realm, managerobj, cache), false);
                }
            }

            RealmList<User> subordinatesList = object.getSubordinates();
            if (subordinatesList != null) {
                OsList subordinatesOsList = new OsList(table.x(objKey), columnInfo.discussParticipantIndex);
                for (User subordinatesItem : subordinatesList) {
                    Long cacheItemIndexsubordinates = cache.get(subordinatesItem);
                    if (cacheItemIndexsubordinates == null) {
                        cacheItemIndexsubordinates = UserProxy.insert(realm, subordinatesItem, cache);
                    }
                    subordinatesOsList.l(cacheItemIndexsubordinates);
                }
            }

            RealmList<User> teamList = object.getTeam();
            if (teamList != null) {
                OsList teamOsList = new OsList(table.x(objKey), columnInfo.discussAdminIndex);
                for (User teamItem : teamList) {
                    Long cacheItemIndexteam = cache.get(teamItem);
                    if (cacheItemIndexteam == null) {
                        cacheItemIndexteam = UserProxy.insert(realm, teamItem, cache);
                    }
                    teamOsList.l(cacheItemIndexteam);
                }
            }

            String realmGet$imageUrl = object.realmGet$imageUrl();
            if (realmGet$imageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, objKey, realmGet$imageUrl, false);
            }
        }
    }

    /**
     * Like insert, but it overwrites. An existing row with the same primary key is reused without
     * calling Table.T, a null manager clears the link, both lists are rewritten, and a null
     * imageUrl is stored as null. Users are written through UserProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Discussion2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().H0();
        }
        Table table = realm.R0(Discussion2.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionPropertiesColumnInfo columnInfo = (DiscussionPropertiesColumnInfo) realm.v().i(Discussion2.class);
        long primaryKeyColumnIndex = columnInfo.discussionPropsIdIndex;
        String primaryKeyValue = object.getUsername();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is reused and its columns are overwritten
        // below.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.discussionIdIndex, objKey, object.getUserType(), false);

        User managerobj = object.getManager();
        if (managerobj != null) {
            Long cacheItemIndexmanager = cache.get(managerobj);
            if (cacheItemIndexmanager != null) {
                Table.nativeSetLink(tableNativePtr, columnInfo.discussCreatorIndex, objKey, cacheItemIndexmanager, false);
            } else {
                Table.nativeSetLink(tableNativePtr, columnInfo.discussCreatorIndex, objKey, UserProxy.insertOrUpdate(realm, managerobj, cache), false);
            }
        } else {
            // Nullifies the link so that a row reused for the same key loses its old manager.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.discussCreatorIndex, objKey);
        }

        // Worked case: if the stored row has 3 participants and object has 2, the sizes differ, so
        // the list is cleared with N() and the 2 keys are appended. With 3 items instead, each
        // position is replaced in place by a0.
        OsList subordinatesOsList = new OsList(table.x(objKey), columnInfo.discussParticipantIndex);
        RealmList<User> subordinatesList = object.getSubordinates();
        if (subordinatesList != null && subordinatesList.size() == subordinatesOsList.d0()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = subordinatesList.size();
            for (int i = 0; i < objects; i++) {
                User subordinatesItem = subordinatesList.get(i);
                Long cacheItemIndexsubordinates = cache.get(subordinatesItem);
                if (cacheItemIndexsubordinates == null) {
                    cacheItemIndexsubordinates = UserProxy.insertOrUpdate(realm, subordinatesItem, cache);
                }
                subordinatesOsList.a0(i, cacheItemIndexsubordinates);
            }
        } else {
            // A null source list still reaches N(), so the stored list ends up empty.
            subordinatesOsList.N();
            if (subordinatesList != null) {
                for (User subordinatesItem : subordinatesList) {
                    Long cacheItemIndexsubordinates = cache.get(subordinatesItem);
                    if (cacheItemIndexsubordinates == null) {
                        cacheItemIndexsubordinates = UserProxy.insertOrUpdate(realm, subordinatesItem, cache);
                    }
                    subordinatesOsList.l(cacheItemIndexsubordinates);
                }
            }
        }

        // discussAdmin is rewritten by the same rule as discussParticipant.
        OsList teamOsList = new OsList(table.x(objKey), columnInfo.discussAdminIndex);
        RealmList<User> teamList = object.getTeam();
        if (teamList != null && teamList.size() == teamOsList.d0()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = teamList.size();
            for (int i = 0; i < objects; i++) {
                User teamItem = teamList.get(i);
                Long cacheItemIndexteam = cache.get(teamItem);
                if (cacheItemIndexteam == null) {
                    cacheItemIndexteam = UserProxy.insertOrUpdate(realm, teamItem, cache);
                }
                teamOsList.a0(i, cacheItemIndexteam);
            }
        } else {
            teamOsList.N();
            if (teamList != null) {
                for (User teamItem : teamList) {
                    Long cacheItemIndexteam = cache.get(teamItem);
                    if (cacheItemIndexteam == null) {
                        cacheItemIndexteam = UserProxy.insertOrUpdate(realm, teamItem, cache);
                    }
                    teamOsList.l(cacheItemIndexteam);
                }
            }
        }

        String realmGet$imageUrl = object.realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, objKey, realmGet$imageUrl, false);
        } else {
            // Stores null explicitly so a reused row does not keep an old imageUrl.
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate. It skips objects already in the cache and records same-path,
     * non-frozen proxies by their H0() key. Every other object is written with the same steps as
     * insertOrUpdate.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(Discussion2.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionPropertiesColumnInfo columnInfo = (DiscussionPropertiesColumnInfo) realm.v().i(Discussion2.class);
        long primaryKeyColumnIndex = columnInfo.discussionPropsIdIndex;
        Discussion2 object = null;
        while (objects.hasNext()) {
            object = (Discussion2) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().H0());
                continue;
            }
            String primaryKeyValue = object.getUsername();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.discussionIdIndex, objKey, object.getUserType(), false);

            User managerobj = object.getManager();
            if (managerobj != null) {
                Long cacheItemIndexmanager = cache.get(managerobj);
                if (cacheItemIndexmanager != null) {
                    Table.nativeSetLink(tableNativePtr, columnInfo.discussCreatorIndex, objKey, cacheItemIndexmanager, false);
                } else {
                    Table.nativeSetLink(tableNativePtr, columnInfo.discussCreatorIndex, objKey, UserProxy.insertOrUpdate(realm, managerobj, cache), false);
                }
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.discussCreatorIndex, objKey);
            }

            OsList subordinatesOsList = new OsList(table.x(objKey), columnInfo.discussParticipantIndex);
            RealmList<User> subordinatesList = object.getSubordinates();
            if (subordinatesList != null && subordinatesList.size() == subordinatesOsList.d0()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsSize = subordinatesList.size();
                for (int i = 0; i < objectsSize; i++) {
                    User subordinatesItem = subordinatesList.get(i);
                    Long cacheItemIndexsubordinates = cache.get(subordinatesItem);
                    if (cacheItemIndexsubordinates == null) {
                        cacheItemIndexsubordinates = UserProxy.insertOrUpdate(realm, subordinatesItem, cache);
                    }
                    subordinatesOsList.a0(i, cacheItemIndexsubordinates);
                }
            } else {
                subordinatesOsList.N();
                if (subordinatesList != null) {
                    for (User subordinatesItem : subordinatesList) {
                        Long cacheItemIndexsubordinates = cache.get(subordinatesItem);
                        if (cacheItemIndexsubordinates == null) {
                            cacheItemIndexsubordinates = UserProxy.insertOrUpdate(realm, subordinatesItem, cache);
                        }
                        subordinatesOsList.l(cacheItemIndexsubordinates);
                    }
                }
            }

            OsList teamOsList = new OsList(table.x(objKey), columnInfo.discussAdminIndex);
            RealmList<User> teamList = object.getTeam();
            if (teamList != null && teamList.size() == teamOsList.d0()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsSize = teamList.size();
                for (int i = 0; i < objectsSize; i++) {
                    User teamItem = teamList.get(i);
                    Long cacheItemIndexteam = cache.get(teamItem);
                    if (cacheItemIndexteam == null) {
                        cacheItemIndexteam = UserProxy.insertOrUpdate(realm, teamItem, cache);
                    }
                    teamOsList.a0(i, cacheItemIndexteam);
                }
            } else {
                teamOsList.N();
                if (teamList != null) {
                    for (User teamItem : teamList) {
                        Long cacheItemIndexteam = cache.get(teamItem);
                        if (cacheItemIndexteam == null) {
                            cacheItemIndexteam = UserProxy.insertOrUpdate(realm, teamItem, cache);
                        }
                        teamOsList.l(cacheItemIndexteam);
                    }
                }
            }

            String realmGet$imageUrl = object.realmGet$imageUrl();
            if (realmGet$imageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, objKey, realmGet$imageUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, objKey, false);
            }
        }
    }

    /**
     * Builds a managed proxy for an existing row. The context receives realm, row, the Discussion2
     * column info, false and no excluded fields just before the constructor, and objectContext.a()
     * is called right after. copyOrUpdate and createOrUpdateUsingJsonObject follow the same
     * sequence but wrap it in try/finally.
     */
    static DiscussionPropertiesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(Discussion2.class), false, Collections.<String>emptyList());
        DiscussionPropertiesRealmProxy obj = new DiscussionPropertiesRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed Discussion2 built from json. With update, an existing row whose primary
     * key equals the JSON discussionPropsId is reused; otherwise a new object is created through
     * realm.p0. Only keys present in json are written, so on a reused row any absent fields keep
     * their stored values.
     */
    public static Discussion2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 matches the three link field names that may be added below.
        final List<String> excludeFields = new ArrayList<String>(3);
        DiscussionPropertiesRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(Discussion2.class);
            DiscussionPropertiesColumnInfo columnInfo = (DiscussionPropertiesColumnInfo) realm.v().i(Discussion2.class);
            long pkColumnIndex = columnInfo.discussionPropsIdIndex;
            long rowIndex;
            // JSONObject.isNull is also true when the key is absent. So with update and no
            // discussionPropsId, the lookup searches for a null key, and if none is found the code
            // falls through to the missing-key exception below.
            if (json.isNull("discussionPropsId")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("discussionPropsId"));
            }
            // A result of -1 means no matching row, which leaves obj null so that a new object is
            // created.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(Discussion2.class), false, Collections.<String> emptyList());
                    obj = new DiscussionPropertiesRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Link fields present in json go into excludeFields for realm.p0. These are the same names
        // that setManager, setSubordinates and setTeam check against proxyState.e(), and the links
        // are set explicitly below.
        if (obj == null) {
            if (json.has("discussCreator")) {
                excludeFields.add("discussCreator");
            }
            if (json.has("discussParticipant")) {
                excludeFields.add("discussParticipant");
            }
            if (json.has("discussAdmin")) {
                excludeFields.add("discussAdmin");
            }
            if (json.has("discussionPropsId")) {
                if (json.isNull("discussionPropsId")) {
                    obj = (DiscussionPropertiesRealmProxy) realm.p0(Discussion2.class, null, true, excludeFields);
                } else {
                    obj = (DiscussionPropertiesRealmProxy) realm.p0(Discussion2.class, (Object) json.getString("discussionPropsId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'discussionPropsId'.");
            }
        }
        // A JSON null for discussionId throws IllegalArgumentException, unlike the string and link
        // fields, which accept null.
        if (json.has("discussionId")) {
            if (json.isNull("discussionId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discussionId' to null.");
            } else {
                obj.setUserType((int) json.getInt("discussionId"));
            }
        }
        if (json.has("discussCreator")) {
            if (json.isNull("discussCreator")) {
                obj.setManager(null);
            } else {
                // Nested objects go through UserProxy.createOrUpdateUsingJsonObject with the same
                // update flag and realm.
                User managerObj = UserProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("discussCreator"), update);
                obj.setManager(managerObj);
            }
        }
        // A JSON null empties the list through setSubordinates(null). An array replaces the
        // contents: the list is cleared first, then one User per element is appended in array
        // order, so a 2-element array always leaves exactly 2 entries.
        if (json.has("discussParticipant")) {
            if (json.isNull("discussParticipant")) {
                obj.setSubordinates(null);
            } else {
                obj.getSubordinates().clear();
                JSONArray array = json.getJSONArray("discussParticipant");
                for (int i = 0; i < array.length(); i++) {
                    User item = UserProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getSubordinates().add(item);
                }
            }
        }
        // discussAdmin follows the same rules as discussParticipant.
        if (json.has("discussAdmin")) {
            if (json.isNull("discussAdmin")) {
                obj.setTeam(null);
            } else {
                obj.getTeam().clear();
                JSONArray array = json.getJSONArray("discussAdmin");
                for (int i = 0; i < array.length(); i++) {
                    User item = UserProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getTeam().add(item);
                }
            }
        }
        // An explicit JSON null clears imageUrl; an absent key leaves it unchanged.
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                obj.realmSet$imageUrl(null);
            } else {
                obj.realmSet$imageUrl((String) json.getString("imageUrl"));
            }
        }
        return obj;
    }

    /**
     * Returns a managed Discussion2 for object, reusing where it can. Non-frozen proxies already
     * in realm are returned as they are, and cached sources return their earlier result. With
     * update, a row matching the primary key is wrapped in a proxy and overwritten by update;
     * every other case goes to copy.
     */
    public static Discussion2 copyOrUpdate(Realm realm, DiscussionPropertiesColumnInfo columnInfo, Discussion2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies and unmanaged objects skip both checks below and are always copied or
        // updated by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                // A proxy whose BaseRealm has a different c field from realm's causes
                // IllegalArgumentException, before the path check.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // With the same path, the object is returned untouched and nothing is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Discussion2) cachedRealmObject;
        }

        DiscussionPropertiesRealmProxy realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as update and drops to false when no row has the key, so copy runs
        // instead. copy still receives the original update flag for its Users.
        if (canUpdate) {
            Table table = realm.R0(Discussion2.class);
            long pkColumnIndex = columnInfo.discussionPropsIdIndex;
            long rowIndex;
            String value = object.getUsername();
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new DiscussionPropertiesRealmProxy();
                    // Cached before update runs, so links reached during the update that lead back
                    // to object resolve to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds an unmanaged Discussion2 from a managed one, following links down to maxDepth levels.
     * The cache maps each managed object to its unmanaged copy and to the smallest depth at which
     * that copy was filled.
     */
    public static Discussion2 createDetachedCopy(Discussion2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null is returned for a null source or once currentDepth exceeds maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Discussion2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Discussion2();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already filled at this depth or a shallower one is returned as it is. If
            // it is reached again at a smaller depth, for example first at 2 and now at 1, the
            // same unmanaged object is refilled with more levels of links and minDepth is lowered
            // to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (Discussion2) cachedObject.object;
            }
            unmanagedObject = (Discussion2) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Reading proxyState here requires realmObject to be a RealmObjectProxy; an unmanaged
        // Discussion2 would fail the cast.
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        // Scalars are copied at every depth, including currentDepth == maxDepth.
        unmanagedObject.setUsername(realmObject.getUsername());
        unmanagedObject.setUserType(realmObject.getUserType());

        // Manager object
        unmanagedObject.setManager(UserProxy.createDetachedCopy(realmObject.getManager(), currentDepth + 1, maxDepth, cache));

        // Subordinates
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are set to null rather than empty. For example, with
            // maxDepth 1, the root at depth 0 gets lists whose Users are detached at depth 1,
            // while a Discussion2 copied at depth 1 gets null lists.
            unmanagedObject.setSubordinates(null);
        } else {
            RealmList<User> managedsubordinatesList = realmObject.getSubordinates();
            RealmList<User> subordinatesList = new RealmList<User>();
            unmanagedObject.setSubordinates(subordinatesList);
            int nextDepth = currentDepth + 1;
            // Each item is detached at nextDepth through UserProxy.createDetachedCopy, sharing the
            // same cache.
            int size = managedsubordinatesList.size();
            for (int i = 0; i < size; i++) {
                User item = UserProxy.createDetachedCopy(managedsubordinatesList.get(i), nextDepth, maxDepth, cache);
                subordinatesList.add(item);
            }
        }

        // Team
        if (currentDepth == maxDepth) {
            unmanagedObject.setTeam(null);
        } else {
            RealmList<User> managedteamList = realmObject.getTeam();
            RealmList<User> teamList = new RealmList<User>();
            unmanagedObject.setTeam(teamList);
            int nextDepth = currentDepth + 1;
            int size = managedteamList.size();
            for (int i = 0; i < size; i++) {
                User item = UserProxy.createDetachedCopy(managedteamList.get(i), nextDepth, maxDepth, cache);
                teamList.add(item);
            }
        }

        unmanagedObject.realmSet$imageUrl(realmObject.realmGet$imageUrl());
        return unmanagedObject;
    }

    /**
     * Overwrites the row of realmObject with every field of newObject through one OsObjectBuilder,
     * applied by the final builder.p(). Fields are not merged: a null manager goes to builder.k,
     * and a null list becomes an empty list. Users come from the cache or from
     * UserProxy.copyOrUpdate, with update fixed to true.
     */
    static Discussion2 update(Realm realm, DiscussionPropertiesColumnInfo columnInfo, Discussion2 realmObject, Discussion2 newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(Discussion2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key is passed to the builder with the other values. copyOrUpdate only
        // reaches here for a row whose key already equals it.
        builder.n(columnInfo.discussionPropsIdIndex, newObject.getUsername());
        builder.h(columnInfo.discussionIdIndex, newObject.getUserType());

        User managerObj = newObject.getManager();
        if (managerObj == null) {
            builder.k(columnInfo.discussCreatorIndex);
        } else {
            User cachemanager = (User) cache.get(managerObj);
            if (cachemanager != null) {
                builder.l(columnInfo.discussCreatorIndex, cachemanager);
            } else {
                User manager = UserProxy.copyOrUpdate(realm, (UserProxy.UserColumnInfo) realm.v().i(User.class), managerObj, true, cache, flags);
                builder.l(columnInfo.discussCreatorIndex, manager);
            }
        }

        RealmList<User> subordinatesList = newObject.getSubordinates();
        if( subordinatesList != null) {
            RealmList<User> subordinatesManagedCopy = new RealmList<User>();
            for (int i = 0; i < subordinatesList.size(); i++) {
                User subordinatesItem = subordinatesList.get(i);
                User cachesubordinates = (User) cache.get(subordinatesItem);
                if(cachesubordinates != null) {
                    subordinatesManagedCopy.add(cachesubordinates);
                } else {
                    subordinatesManagedCopy.add( UserProxy.copyOrUpdate(realm, (UserProxy.UserColumnInfo) realm.v().i(User.class), subordinatesItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.discussParticipantIndex, subordinatesManagedCopy);
        } else {
            builder.m(columnInfo.discussParticipantIndex, new RealmList<User>());
        }

        RealmList<User> teamList = newObject.getTeam();
        if( teamList != null) {
            RealmList<User> teamManagedCopy = new RealmList<User>();
            for (int i = 0; i < teamList.size(); i++) {
                User teamItem = teamList.get(i);
                User cacheteam = (User) cache.get(teamItem);
                if(cacheteam != null) {
                    teamManagedCopy.add(cacheteam);
                } else {
                    teamManagedCopy.add( UserProxy.copyOrUpdate(realm, (UserProxy.UserColumnInfo) realm.v().i(User.class), teamItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.discussAdminIndex, teamManagedCopy);
        } else {
            builder.m(columnInfo.discussAdminIndex, new RealmList<User>());
        }

        // imageUrl is passed to the builder even when it is null, unlike insert, which skips null.
        builder.n(columnInfo.imageUrlIndex, newObject.realmGet$imageUrl());

        builder.p();
        // Returns the proxy that copyOrUpdate created and cached, not a new object.
        return realmObject;
    }

    /**
     * Null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Checks validity first, so an invalid object never reaches the getters. Links show only
     * "User" or "null" and lists only their size, e.g. DiscussionProperties =
     * proxy[{discussionPropsId:a1},{discussionId:5},{discussCreator:null},{discussParticipant:RealmList<User>[2]},{discussAdmin:RealmList<User>[0]},{imageUrl:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DiscussionProperties = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("discussionPropsId:");
        stringBuilder.append(getUsername() != null ? getUsername() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionId:");
        stringBuilder.append(getUserType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussCreator:");
        stringBuilder.append(getManager() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussParticipant:");
        stringBuilder.append("RealmList<User>[").append(getSubordinates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussAdmin:");
        stringBuilder.append("RealmList<User>[").append(getTeam().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the realm path, the table name and the H0() key, in that order, with the usual 17/31
     * scheme. The version is left out, so proxies that equals rejects for differing versions may
     * still share a hash, which the equals/hashCode contract allows.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Key 5 gives 5, while key 4294967297 gives 4294967297 ^
        // 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class and their realms have equal paths,
     * equal y() results and equal x.getVersionID() values. They must also point at the same table
     * name and the same H0() key; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass rather than using instanceof, so a plain Discussion2 with the same
        // values is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        DiscussionPropertiesRealmProxy aDiscussionProperties = (DiscussionPropertiesRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aDiscussionProperties.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().j().u();
        String otherTableName = aDiscussionProperties.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.g().H0() != aDiscussionProperties.proxyState.g().H0()) return false;

        return true;
    }
}
