/*
 * Maps Message2 objects onto the MessageInfo table, which holds a string key messageId that may be
 * null, a link to a User and a non-null integer receivedTime. A managed instance gets its column
 * indexes and row from the thread's object context when Y5 runs, and each accessor then reads or
 * writes that row. The static methods cover JSON import, copy or update from an unmanaged graph,
 * bulk insert and insertOrUpdate into the native table, and detached copies. Each route keys a
 * cache by source object, so a User shared by several messages is written once, and the
 * participant is handed to UserProxy with the same cache.
 */
package io.realm;

import id.mit.ineom.m.android.model.User;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model4.Message2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of Message2 (stored as MessageInfo) whose accessors read and write a backing row instead of the
 * inherited fields. The static helpers move data between unmanaged MessageInfo instances, JSON and
 * the MessageInfo table, which is keyed by messageId.
 */
public class MessageInfoRealmProxy extends Message2
    implements RealmObjectProxy, Message2RealmProxyInterface {

    /**
     * Holds the column index of each of the three MessageInfo fields, resolved by name from the
     * schema; the 3 given to the super constructor matches these three fields.
     */
    static final class MessageInfoColumnInfo extends ColumnInfo {
        long messageIdIndex;
        long participantIndex;
        long receivedTimeIndex;

        MessageInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MessageInfo");
            this.messageIdIndex = b("messageId", "messageId", objectSchemaInfo);
            this.participantIndex = b("participant", "participant", objectSchemaInfo);
            this.receivedTimeIndex = b("receivedTime", "receivedTime", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final MessageInfoColumnInfo srcInfo = (MessageInfoColumnInfo) src;
            final MessageInfoColumnInfo dstInfo = (MessageInfoColumnInfo) dst;
            dstInfo.messageIdIndex = srcInfo.messageIdIndex;
            dstInfo.participantIndex = srcInfo.participantIndex;
            dstInfo.receivedTimeIndex = srcInfo.receivedTimeIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all instances; getExpectedObjectSchemaInfo
     * hands out this same object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until Y5 runs. The constructor calls proxyState.p(), so Y5 must have
     * set proxyState before the constructor body runs, or that call throws NullPointerException.
     */
    private MessageInfoColumnInfo columnInfo;
    private ProxyState<Message2> proxyState;

    MessageInfoRealmProxy() {
        proxyState.p();
    }

    @Override
    public void Y5() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (MessageInfoColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$messageId() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.messageIdIndex);
    }

    @Override
    public void realmSet$messageId(String value) {
        // The primary key can only be set while the object is being created.
        if (!proxyState.i()) {
            proxyState.f().h();
            throw new RealmException("Primary key field 'messageId' cannot be changed after object was created.");
        }
    }

    @Override
    public User realmGet$participant() {
        proxyState.f().h();
        // An empty link column yields null; otherwise a User is built for the row key stored in
        // the column, with no excluded fields.
        if (proxyState.g().y0(columnInfo.participantIndex)) {
            return null;
        }
        return proxyState.f().r(User.class, proxyState.g().M(columnInfo.participantIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$participant(User value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("participant")) {
                return;
            }
            // A User not yet managed by a realm is first passed through realm.X, because the code
            // below casts it to RealmObjectProxy to get its row key.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.X(value);
            }
            Row row = proxyState.g();
            if (value == null) {
                // A null value clears the link instead of pointing it at a row.
                row.t0(columnInfo.participantIndex);
            } else {
                proxyState.c(value);
                // Passes this row's key and the target User's row key to the table, so the link is
                // stored on this row.
                row.j().O(columnInfo.participantIndex, row.H0(), ((RealmObjectProxy) value).l3().g().H0(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().t0(columnInfo.participantIndex);
            } else {
                proxyState.c(value);
                proxyState.g().m(columnInfo.participantIndex, ((RealmObjectProxy) value).l3().g().H0());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$receivedTime() {
        proxyState.f().h();
        return (long) proxyState.g().l0(columnInfo.receivedTimeIndex);
    }

    @Override
    public void realmSet$receivedTime(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.j().P(columnInfo.receivedTimeIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.receivedTimeIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table as the schema expects it: three fields (the 3 in the builder), with
        // participant declared as a link to the User class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MessageInfo", false, 3, 0);
        builder.c("", "messageId", RealmFieldType.STRING, true, false, false);
        builder.b("", "participant", RealmFieldType.OBJECT, "User");
        builder.c("", "receivedTime", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static MessageInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MessageInfoColumnInfo(schemaInfo);
    }

    public static Message2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        MessageInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(Message2.class);
            long pkColumnIndex = ((MessageInfoColumnInfo)realm.v().i(Message2.class)).messageIdIndex;
            long rowIndex;
            // A JSON null key looks up the row whose messageId is null, because the key column
            // accepts null.
            if (json.isNull("messageId")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("messageId"));
            }
            // -1 means no row holds this key, so obj stays null and the create branch below runs,
            // even though update was requested.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                // The finally block makes a() run on the context whether or not the constructor
                // throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(Message2.class), false, Collections.emptyList());
                    obj = new io.realm.MessageInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // When the JSON carries participant, the name goes into the list passed to p0; the
            // link itself is set further down from the nested object.
            if (json.has("participant")) {
                excludeFields.add("participant");
            }
            if (json.has("messageId")) {
                if (json.isNull("messageId")) {
                    obj = (io.realm.MessageInfoRealmProxy) realm.p0(Message2.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.MessageInfoRealmProxy) realm.p0(Message2.class, json.getString("messageId"), true, excludeFields);
                }
            } else {
                // Only this create path demands the key. With update true and a matching row
                // found, the missing-key check is never reached.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'messageId'.");
            }
        }
        if (json.has("participant")) {
            if (json.isNull("participant")) {
                obj.realmSet$participant(null);
            } else {
                // The nested JSON goes through UserProxy with the same update flag, so an existing
                // User can be updated in place.
                User participantObj = UserProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("participant"), update);
                obj.realmSet$participant(participantObj);
            }
        }
        if (json.has("receivedTime")) {
            // A missing receivedTime key keeps the stored value; only an explicit null is
            // rejected.
            if (json.isNull("receivedTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'receivedTime' to null.");
            } else {
                obj.realmSet$receivedTime((long) json.getLong("receivedTime"));
            }
        }
        return obj;
    }

    // Wraps an existing row in a new proxy bound to the given realm.
    static MessageInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(Message2.class), false, Collections.emptyList());
        MessageInfoRealmProxy proxy = new io.realm.MessageInfoRealmProxy();
        objectContext.a();
        return proxy;
    }

    public static Message2 copyOrUpdate(Realm realm, MessageInfoColumnInfo columnInfo, Message2 object, boolean update,
        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).l3().f() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
                // Comparing c on both realms rejects objects from a Realm instance on another
                // thread, as the exception text states.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file means the object is already managed here, so it is returned
                // unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache maps a source object that appears more than once in a graph to a single
        // managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Message2) cachedRealmObject;
        }

        MessageInfoRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(Message2.class);
            long pkColumnIndex = columnInfo.messageIdIndex;
            String value = object.realmGet$messageId();
            long rowIndex;
            // Example: messageId m1 searches the string column for m1; a null messageId searches
            // for the first null key.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                // No row has this key, so the object is copied as a new row. update is still
                // passed on to copy, where it reaches the participant.
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.MessageInfoRealmProxy();
                    // The proxy is cached before update runs, so lookups of object in this cache,
                    // including from UserProxy, get this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Example: update true with key m1 found leads to update(...); update true with the key
        // absent, or update false, leads to copy(...).
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Message2 copy(Realm realm, MessageInfoColumnInfo columnInfo, Message2 newObject, boolean update,
        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Message2) cachedRealmObject;
        }

        Table table = realm.R0(Message2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.n(columnInfo.messageIdIndex, newObject.realmGet$messageId());
        builder.i(columnInfo.receivedTimeIndex, newObject.realmGet$receivedTime());
        MessageInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.o());
        cache.put(newObject, realmObjectCopy);

        User participantObj = newObject.realmGet$participant();
        // A null participant clears the link. Otherwise the User is taken from the cache, or
        // copied through UserProxy with the caller's update flag.
        if (participantObj == null) {
            realmObjectCopy.realmSet$participant(null);
        } else {
            User cacheparticipant = (User) cache.get(participantObj);
            if (cacheparticipant != null) {
                realmObjectCopy.realmSet$participant(cacheparticipant);
            } else {
                UserProxy.UserColumnInfo userColumnInfo = (UserProxy.UserColumnInfo)realm.v().i(User.class);
                User userObj = UserProxy.copyOrUpdate(realm, userColumnInfo, participantObj, update, cache, flags);
                realmObjectCopy.realmSet$participant(userObj);
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, Message2 object, Map<RealmModel, Long> cache) {
        // Writes object straight into the native table and returns its row key without creating a
        // proxy. An object already managed by this realm's file just returns its own row key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(Message2.class);
        long tableNativePtr = table.getNativePtr();
        MessageInfoColumnInfo columnInfo = (MessageInfoColumnInfo) realm.v().i(Message2.class);
        long pkColumnIndex = columnInfo.messageIdIndex;
        String primaryKeyValue = object.realmGet$messageId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates the row. An existing key calls Table.T with the key before the row
        // is reused, and that call is what separates insert from insertOrUpdate.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.T(primaryKeyValue);
        }
        // The row key is cached before the participant is written, so a repeated reference to
        // object gets the same row.
        cache.put(object, rowIndex);

        User participantObj = object.realmGet$participant();
        // With a null participant, insert leaves the link as it is, while insertOrUpdate clears
        // it.
        if (participantObj != null) {
            Long cacheparticipant = cache.get(participantObj);
            if (cacheparticipant == null) {
                // An uncached User is inserted first so that its row key can be linked.
                cacheparticipant = UserProxy.insert(realm, participantObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.participantIndex, rowIndex, cacheparticipant, false);
        }

            // receivedTime is written every time, because the primitive has no null state to skip.
            Table.nativeSetLong(tableNativePtr, columnInfo.receivedTimeIndex, rowIndex, object.realmGet$receivedTime(), false);

        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Applies the single-insert steps to each object, but looks up the table, native pointer
        // and column info only once. Objects already in cache are skipped, so a duplicate in the
        // iterator is written once, and managed objects of this file are cached under their own
        // row key and not rewritten.
        Table table = realm.R0(Message2.class);
        long tableNativePtr = table.getNativePtr();
        MessageInfoColumnInfo columnInfo = (MessageInfoColumnInfo) realm.v().i(Message2.class);
        long pkColumnIndex = columnInfo.messageIdIndex;
        Message2 object = null;
        while (objects.hasNext()) {
            object = (Message2) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                    continue;
                }
                String primaryKeyValue = object.realmGet$messageId();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.T(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                User participantObj = object.realmGet$participant();
                if (participantObj != null) {
                    Long cacheparticipant = cache.get(participantObj);
                    if (cacheparticipant == null) {
                        cacheparticipant = UserProxy.insert(realm, participantObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.participantIndex, rowIndex, cacheparticipant, false);
                }

                    Table.nativeSetLong(tableNativePtr, columnInfo.receivedTimeIndex, rowIndex, object.realmGet$receivedTime(), false);

            }
        }
    }

    public static long insertOrUpdate(Realm realm, Message2 object, Map<RealmModel, Long> cache) {
        // Works like insert, but reuses an existing row with the same messageId without calling
        // Table.T and overwrites every field. Example: row m1 links to a User; insertOrUpdate with
        // messageId m1 and a null participant keeps the row and clears its link.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(Message2.class);
        long tableNativePtr = table.getNativePtr();
        MessageInfoColumnInfo columnInfo = (MessageInfoColumnInfo) realm.v().i(Message2.class);
        long pkColumnIndex = columnInfo.messageIdIndex;
        String primaryKeyValue = object.realmGet$messageId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        User participantObj = object.realmGet$participant();
        if (participantObj != null) {
            Long cacheparticipant = cache.get(participantObj);
            if (cacheparticipant == null) {
                // The nested User also goes through insertOrUpdate, so its row is updated in place
                // as well.
                cacheparticipant = UserProxy.insertOrUpdate(realm, participantObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.participantIndex, rowIndex, cacheparticipant, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.participantIndex, rowIndex);
        }

            Table.nativeSetLong(tableNativePtr, columnInfo.receivedTimeIndex, rowIndex, object.realmGet$receivedTime(), false);

        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Bulk form of insertOrUpdate, with the same single lookups and cache-based skipping as
        // the bulk insert.
        Table table = realm.R0(Message2.class);
        long tableNativePtr = table.getNativePtr();
        MessageInfoColumnInfo columnInfo = (MessageInfoColumnInfo) realm.v().i(Message2.class);
        long pkColumnIndex = columnInfo.messageIdIndex;
        Message2 object = null;
        while (objects.hasNext()) {
            object = (Message2) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                    continue;
                }
                String primaryKeyValue = object.realmGet$messageId();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);

                User participantObj = object.realmGet$participant();
                if (participantObj != null) {
                    Long cacheparticipant = cache.get(participantObj);
                    if (cacheparticipant == null) {
                        cacheparticipant = UserProxy.insertOrUpdate(realm, participantObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.participantIndex, rowIndex, cacheparticipant, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.participantIndex, rowIndex);
                }

                    Table.nativeSetLong(tableNativePtr, columnInfo.receivedTimeIndex, rowIndex, object.realmGet$receivedTime(), false);

            }
        }
    }

    public static Message2 createDetachedCopy(Message2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Builds an unmanaged Message2 from a managed one and follows the participant link with
        // the depth increased by one. Example: at depth 3 with maxDepth 2 the result is null,
        // while at depth 0 with maxDepth 2 the participant is requested at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Message2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Message2();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Message2) cachedObject.b;
            }
            unmanagedObject = (Message2) cachedObject.b; // Reuse cached object
            cachedObject.a = currentDepth;
        }
        Message2 realmObjectSource = realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();

        int nextDepth = currentDepth + 1;
        unmanagedObject.realmSet$messageId(realmObjectSource.realmGet$messageId());

        unmanagedObject.realmSet$participant(UserProxy.createDetachedCopy(realmObjectSource.realmGet$participant(), nextDepth, maxDepth, cache));

        unmanagedObject.realmSet$receivedTime(realmObjectSource.realmGet$receivedTime());

        return unmanagedObject;

    }

    static Message2 update(Realm realm, MessageInfoColumnInfo columnInfo, Message2 realmObject, Message2 newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Overwrites the existing row of realmObject with every field of newObject in one builder
        // pass. The participant is resolved from the cache or through UserProxy.copyOrUpdate with
        // update forced to true. The proxy made in copyOrUpdate is returned, not a new one.
        Message2 realmObjectSource = newObject;

        Table table = realm.R0(Message2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.n(columnInfo.messageIdIndex, realmObjectSource.realmGet$messageId());

        User participantObj = realmObjectSource.realmGet$participant();
        if (participantObj == null) {
            builder.k(columnInfo.participantIndex);
        } else {
            User cacheparticipant = (User) cache.get(participantObj);
            if (cacheparticipant != null) {
                builder.l(columnInfo.participantIndex, cacheparticipant);
            } else {
                UserProxy.UserColumnInfo userColumnInfo = (UserProxy.UserColumnInfo) realm.v().i(User.class);
                User userObj = UserProxy.copyOrUpdate(realm, userColumnInfo, participantObj, true, cache, flags);
                builder.l(columnInfo.participantIndex, userObj);
            }
        }

        builder.i(columnInfo.receivedTimeIndex, realmObjectSource.realmGet$receivedTime());
        builder.p();
        return realmObject;
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects print a fixed text. Otherwise the fields print as {name:value} pairs,
        // and participant shows only as User or null. Example: m1, a participant and 5 give
        // Message2 = proxy[{messageId:m1},{participant:User},{receivedTime:5}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Message2 = proxy[");

        stringBuilder.append("{messageId:");
        stringBuilder.append(realmGet$messageId() != null ? realmGet$messageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{participant:");
        stringBuilder.append(realmGet$participant() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{receivedTime:");
        stringBuilder.append(realmGet$receivedTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MessageInfoRealmProxy aMessageInfo = (MessageInfoRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aMessageInfo.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aMessageInfo.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().H0() != aMessageInfo.proxyState.g().H0()) return false;

        return true;
    }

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
}
