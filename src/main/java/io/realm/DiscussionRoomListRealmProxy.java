package io.realm;

import id.mit.ineom.m.android.model.DiscussionChatData;
import id.mit.ineom.m.android.model.DiscussionRoomList;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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

public class DiscussionRoomListRealmProxy extends id.mit.ineom.m.android.model.DiscussionRoomList
    implements RealmObjectProxy, DiscussionRoomListRealmProxyInterface {

    static final class DiscussionRoomListColumnInfo extends ColumnInfo {
        long roomIdIndex;
        long userIdIndex;
        long chatListIndex;
        long lastMessageTimeIndex;

        DiscussionRoomListColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 is the number of columns registered below. Adding a field means raising it and
            // copying the new index in copy().
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DiscussionRoomList");
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.chatListIndex = addColumnDetails("chatList", "chatList", objectSchemaInfo);
            this.lastMessageTimeIndex = addColumnDetails("lastMessageTime", "lastMessageTime", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Every index field has to be copied here; dst keeps its old value for any field
            // missed.
            final DiscussionRoomListColumnInfo src = (DiscussionRoomListColumnInfo) rawSrc;
            final DiscussionRoomListColumnInfo dst = (DiscussionRoomListColumnInfo) rawDst;
            dst.roomIdIndex = src.roomIdIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.chatListIndex = src.chatListIndex;
            dst.lastMessageTimeIndex = src.lastMessageTimeIndex;
        }
    }

    /**
     * This is built once when the class loads and is shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private DiscussionRoomListColumnInfo columnInfo;
    private ProxyState<DiscussionRoomList> proxyState;
    private RealmList<DiscussionChatData> chatListRealmList;

    DiscussionRoomListRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // The proxy is set up only once; later calls keep the first column info and state.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (DiscussionRoomListColumnInfo) context.c();
        this.proxyState = new ProxyState<DiscussionRoomList>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    public String realmGet$roomId() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.roomIdIndex);
    }

    /**
     * roomId is the primary key; when the check below fails, the call throws instead of writing.
     */
    public void realmSet$roomId(String value) {
        if (!proxyState.i()) {
            proxyState.f().h();
            throw new RealmException("Primary key field 'roomId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$userId() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.userIdIndex);
    }

    public void realmSet$userId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.userIdIndex, row.H0(), true);
                return;
            }

            row.j().R(columnInfo.userIdIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.userIdIndex);
            return;
        }
        proxyState.g().e(columnInfo.userIdIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<DiscussionChatData> realmGet$chatList() {
        proxyState.f().h();
        // The list wrapper is created on first access and then reused, so callers share one
        // instance per proxy.
        if (chatListRealmList != null) {
            return chatListRealmList;
        } else {
            OsList osList = proxyState.g().m0(columnInfo.chatListIndex);
            chatListRealmList = new RealmList<DiscussionChatData>(DiscussionChatData.class, osList, proxyState.f());
            return chatListRealmList;
        }
    }

    public void realmSet$chatList(RealmList<DiscussionChatData> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.e().contains("chatList")) {
                return;
            }
            // The caller's list is not modified. A new list receives null and already managed
            // items unchanged, and every other item through realm.X.
            if (value != null && !value.F1()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<DiscussionChatData> original = value;
                value = new RealmList<DiscussionChatData>();
                for (DiscussionChatData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().m0(columnInfo.chatListIndex);
        int objects = (value != null) ? value.size() : 0;
        // When the sizes match, links are overwritten slot by slot; otherwise the list is cleared
        // and rebuilt. Example: with 3 stored links, a 3-item value replaces slots 0 to 2, while a
        // 5-item value clears the list and then appends 5.
        if (value != null && value.size() == osList.d0()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                // Each item must be a RealmObjectProxy by this point; the cast throws
                // ClassCastException otherwise.
                osList.a0(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().H0());
            }
        } else {
            osList.N();
            // A null value leaves the stored list empty after the clear above.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().H0());
            }
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$lastMessageTime() {
        proxyState.f().h();
        // A Date column may hold null, so the null check comes before the value is read.
        if (proxyState.g().q(columnInfo.lastMessageTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.g().n0(columnInfo.lastMessageTimeIndex);
    }

    public void realmSet$lastMessageTime(Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.lastMessageTimeIndex, row.H0(), true);
                return;
            }

            row.j().L(columnInfo.lastMessageTimeIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.lastMessageTimeIndex);
            return;
        }
        proxyState.g().W(columnInfo.lastMessageTimeIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 4 matches the four properties declared below and the super(4) in the column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DiscussionRoomList", false, 4, 0);
        builder.c("", "roomId", RealmFieldType.STRING, true, false, false);
        builder.c("", "userId", RealmFieldType.STRING, false, false, false);
        builder.b("", "chatList", RealmFieldType.LIST, "DiscussionChatData");
        builder.c("", "lastMessageTime", RealmFieldType.DATE, false, false, false);
        return builder.d();
    }

    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static DiscussionRoomListColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DiscussionRoomListColumnInfo(schemaInfo);
    }

    /**
     * Builds a new DiscussionRoomList or updates an existing one from JSON, matching existing rows
     * by roomId only when update is true.
     */
    @SuppressWarnings("cast")
    public static DiscussionRoomList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        DiscussionRoomListRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(DiscussionRoomList.class);
            long pkColumnIndex = ((DiscussionRoomListColumnInfo) realm.v().i(DiscussionRoomList.class)).roomIdIndex;
            long rowIndex;
            // org.json's isNull is also true when the key is missing. So with update set, JSON
            // without roomId looks up the row whose key is null, and if one exists it is updated
            // instead of reaching the exception below.
            if (json.isNull("roomId")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("roomId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(DiscussionRoomList.class), false, Collections.<String> emptyList());
                    obj = new DiscussionRoomListRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // chatList is left out of object creation because it is filled from the JSON further
            // down.
            if (json.has("chatList")) {
                excludeFields.add("chatList");
            }
            // This is reached only when no existing row was matched, because a new object cannot
            // be created without the primary key.
            if (!json.has("roomId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'roomId'.");
            }
            if (json.isNull("roomId")) {
                obj = (DiscussionRoomListRealmProxy) realm.p0(DiscussionRoomList.class, null, true, excludeFields);
            } else {
                obj = (DiscussionRoomListRealmProxy) realm.p0(DiscussionRoomList.class, json.getString("roomId"), true, excludeFields);
            }
        }

        // Fields absent from the JSON keep their current values; an explicit null clears them.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                obj.realmSet$userId(null);
            } else {
                obj.realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("chatList")) {
            if (json.isNull("chatList")) {
                obj.realmSet$chatList(null);
            } else {
                // Existing links are cleared first, so the stored list ends up holding exactly the
                // array's elements, in array order.
                obj.realmGet$chatList().clear();
                JSONArray array = json.getJSONArray("chatList");
                for (int i = 0; i < array.length(); i++) {
                    DiscussionChatData item = DiscussionChatDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$chatList().add(item);
                }
            }
        }
        if (json.has("lastMessageTime")) {
            if (json.isNull("lastMessageTime")) {
                obj.realmSet$lastMessageTime(null);
            } else {
                Object timestamp = json.get("lastMessageTime");
                // A string is parsed by DateConverter. Any other value is read as milliseconds
                // since the epoch, so 1500 gives a Date 1.5 seconds after it. A value that is
                // neither a string nor a number makes getLong throw JSONException.
                if (timestamp instanceof String) {
                    obj.realmSet$lastMessageTime(DateConverter.parse((String) timestamp));
                } else {
                    obj.realmSet$lastMessageTime(new Date(json.getLong("lastMessageTime")));
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static DiscussionRoomList copyOrUpdate(Realm realm, DiscussionRoomListColumnInfo columnInfo, DiscussionRoomList newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied. A live proxy from a Realm with the
        // same path is returned as is.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject) && ((RealmObjectProxy) newObject).realmGet$proxyState().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) newObject).realmGet$proxyState().f();
            // A mismatch here throws before anything is written.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return newObject;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        @SuppressWarnings("UnnecessaryLocalVariable")
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // The cache maps each source object to the copy already made during this call, so a source
        // reached twice maps to one row.
        if (cachedRealmObject != null) {
            return (DiscussionRoomList) cachedRealmObject;
        }

        DiscussionRoomList realmObject = null;
        boolean canUpdate = update;
        // With update, an existing row with the same roomId (null included) is overwritten.
        // Without a match, the object is copied as a new row.
        if (canUpdate) {
            Table table = realm.R0(DiscussionRoomList.class);
            long pkColumnIndex = columnInfo.roomIdIndex;
            String value = ((DiscussionRoomListRealmProxyInterface) newObject).realmGet$roomId();
            long rowIndex;
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new DiscussionRoomListRealmProxy();
                    // The proxy is registered before update() runs, so any path leading back to
                    // newObject reuses this proxy.
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return canUpdate ? update(realm, columnInfo, realmObject, newObject, cache, flags) : copy(realm, columnInfo, newObject, update, cache, flags);
    }

    /**
     * Creates a new managed row holding newObject's values, then copies its chat list element by
     * element.
     */
    public static DiscussionRoomList copy(Realm realm, DiscussionRoomListColumnInfo columnInfo, DiscussionRoomList newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        @SuppressWarnings("UnnecessaryLocalVariable")
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DiscussionRoomList) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.R0(DiscussionRoomList.class), flags);

        builder.n(columnInfo.roomIdIndex, ((DiscussionRoomListRealmProxyInterface) newObject).realmGet$roomId());
        builder.n(columnInfo.userIdIndex, ((DiscussionRoomListRealmProxyInterface) newObject).realmGet$userId());
        builder.c(columnInfo.lastMessageTimeIndex, ((DiscussionRoomListRealmProxyInterface) newObject).realmGet$lastMessageTime());

        DiscussionRoomListRealmProxy realmObjectCopy = newProxyInstance(realm, builder.o());
        // The copy goes into the cache before chatList is copied. Any later reference to newObject
        // during that recursion then resolves to this copy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        {
            RealmList<DiscussionChatData> chatListList = ((DiscussionRoomListRealmProxyInterface) newObject).realmGet$chatList();
            // A null source list leaves the new object's list empty.
            if (chatListList != null) {
                RealmList<DiscussionChatData> chatListRealmList = realmObjectCopy.realmGet$chatList();
                chatListRealmList.clear();
                for (int i = 0; i < chatListList.size(); i++) {
                    DiscussionChatData chatListItem = chatListList.get(i);
                    DiscussionChatData cacheItem = (DiscussionChatData) cache.get(chatListItem);
                    if (cacheItem != null) {
                        chatListRealmList.add(cacheItem);
                    } else {
                        chatListRealmList.add(DiscussionChatDataRealmProxy.copyOrUpdate(realm, (DiscussionChatDataRealmProxy.n9_2ColumnInfo) realm.v().i(DiscussionChatData.class), chatListItem, update, cache, flags));
                    }
                }
            }
        }

        return realmObjectCopy;
    }

    // Wraps the given row in a new proxy bound to the realm's column info.
    static DiscussionRoomListRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(otherRealm, row, otherRealm.v().i(DiscussionRoomList.class), false, Collections.<String> emptyList());
        DiscussionRoomListRealmProxy proxy = new DiscussionRoomListRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Writes one object straight to the table without building proxies and returns its row index.
     */
    public static long insert(Realm realm, DiscussionRoomList object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm file is not written again; its current row index
        // is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().H0();
        }
        Table table = realm.R0(DiscussionRoomList.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionRoomListColumnInfo columnInfo = (DiscussionRoomListColumnInfo) realm.v().i(DiscussionRoomList.class);
        long pkColumnIndex = columnInfo.roomIdIndex;
        long rowIndex;
        String primaryKeyValue = ((DiscussionRoomListRealmProxyInterface) object).realmGet$roomId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No row has this roomId yet, so one is created with the key already set.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.T(primaryKeyValue);
        }
        // The object is cached before the list is written, so a nested insert that reaches this
        // object again uses this row.
        cache.put(object, rowIndex);
        long userIdIndex = columnInfo.userIdIndex;
        String realmGet$userId = ((DiscussionRoomListRealmProxyInterface) object).realmGet$userId();
        // Null values are skipped here, unlike insertOrUpdate, which writes null explicitly.
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, userIdIndex, rowIndex, realmGet$userId, false);
        }

        RealmList<DiscussionChatData> chatListList = ((DiscussionRoomListRealmProxyInterface) object).realmGet$chatList();
        if (chatListList != null) {
            OsList chatListOsList = new OsList(table.x(rowIndex), columnInfo.chatListIndex);
            for (DiscussionChatData chatListItem : chatListList) {
                Long cacheItemIndexchatList = cache.get(chatListItem);
                if (cacheItemIndexchatList == null) {
                    cacheItemIndexchatList = DiscussionChatDataRealmProxy.insert(realm, chatListItem, cache);
                }
                chatListOsList.l(cacheItemIndexchatList);
            }
        }

        Date realmGet$lastMessageTime = ((DiscussionRoomListRealmProxyInterface) object).realmGet$lastMessageTime();
        if (realmGet$lastMessageTime != null) {
            // The date is stored as milliseconds since the epoch, taken from getTime().
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastMessageTimeIndex, rowIndex, realmGet$lastMessageTime.getTime(), false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(DiscussionRoomList.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionRoomListColumnInfo columnInfo = (DiscussionRoomListColumnInfo) realm.v().i(DiscussionRoomList.class);
        long pkColumnIndex = columnInfo.roomIdIndex;
        DiscussionRoomList object;
        while (objects.hasNext()) {
            object = (DiscussionRoomList) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().H0());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = ((DiscussionRoomListRealmProxyInterface) object).realmGet$roomId();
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
                long userIdIndex = columnInfo.userIdIndex;
                String realmGet$userId = ((DiscussionRoomListRealmProxyInterface) object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, userIdIndex, rowIndex, realmGet$userId, false);
                }

                RealmList<DiscussionChatData> chatListList = ((DiscussionRoomListRealmProxyInterface) object).realmGet$chatList();
                if (chatListList != null) {
                    OsList chatListOsList = new OsList(table.x(rowIndex), columnInfo.chatListIndex);
                    for (DiscussionChatData chatListItem : chatListList) {
                        Long cacheItemIndexchatList = cache.get(chatListItem);
                        if (cacheItemIndexchatList == null) {
                            cacheItemIndexchatList = DiscussionChatDataRealmProxy.insert(realm, chatListItem, cache);
                        }
                        chatListOsList.l(cacheItemIndexchatList);
                    }
                }

                Date realmGet$lastMessageTime = ((DiscussionRoomListRealmProxyInterface) object).realmGet$lastMessageTime();
                if (realmGet$lastMessageTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastMessageTimeIndex, rowIndex, realmGet$lastMessageTime.getTime(), false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, DiscussionRoomList object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm file is not written again; its current row index
        // is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().H0();
        }
        Table table = realm.R0(DiscussionRoomList.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionRoomListColumnInfo columnInfo = (DiscussionRoomListColumnInfo) realm.v().i(DiscussionRoomList.class);
        long pkColumnIndex = columnInfo.roomIdIndex;
        long rowIndex;
        String primaryKeyValue = ((DiscussionRoomListRealmProxyInterface) object).realmGet$roomId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, an existing row with this key is reused without further checks, and every
        // field below is overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        long userIdIndex = columnInfo.userIdIndex;
        String realmGet$userId = ((DiscussionRoomListRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            // Null is written explicitly so a value stored earlier in this row is cleared.
            Table.nativeSetNull(tableNativePtr, userIdIndex, rowIndex, false);
        }

        OsList chatListOsList = new OsList(table.x(rowIndex), columnInfo.chatListIndex);
        RealmList<DiscussionChatData> chatListList = ((DiscussionRoomListRealmProxyInterface) object).realmGet$chatList();
        if (chatListList != null && chatListList.size() == chatListOsList.d0()) {
            // Same length: overwrite the links in place.
            int objects = chatListList.size();
            for (int i = 0; i < objects; i++) {
                DiscussionChatData chatListItem = chatListList.get(i);
                Long cacheItemIndexchatList = cache.get(chatListItem);
                if (cacheItemIndexchatList == null) {
                    cacheItemIndexchatList = DiscussionChatDataRealmProxy.insertOrUpdate(realm, chatListItem, cache);
                }
                chatListOsList.a0(i, cacheItemIndexchatList);
            }
        } else {
            // The sizes differ or the source list is null. The stored list is cleared and stays
            // empty when the source is null.
            chatListOsList.N();
            if (chatListList != null) {
                for (DiscussionChatData chatListItem : chatListList) {
                    Long cacheItemIndexchatList = cache.get(chatListItem);
                    if (cacheItemIndexchatList == null) {
                        cacheItemIndexchatList = DiscussionChatDataRealmProxy.insertOrUpdate(realm, chatListItem, cache);
                    }
                    chatListOsList.l(cacheItemIndexchatList);
                }
            }
        }

        Date realmGet$lastMessageTime = ((DiscussionRoomListRealmProxyInterface) object).realmGet$lastMessageTime();
        if (realmGet$lastMessageTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastMessageTimeIndex, rowIndex, realmGet$lastMessageTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageTimeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(DiscussionRoomList.class);
        long tableNativePtr = table.getNativePtr();
        DiscussionRoomListColumnInfo columnInfo = (DiscussionRoomListColumnInfo) realm.v().i(DiscussionRoomList.class);
        long pkColumnIndex = columnInfo.roomIdIndex;
        DiscussionRoomList object;
        while (objects.hasNext()) {
            object = (DiscussionRoomList) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().H0());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = ((DiscussionRoomListRealmProxyInterface) object).realmGet$roomId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                long userIdIndex = columnInfo.userIdIndex;
                String realmGet$userId = ((DiscussionRoomListRealmProxyInterface) object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, userIdIndex, rowIndex, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, userIdIndex, rowIndex, false);
                }

                OsList chatListOsList = new OsList(table.x(rowIndex), columnInfo.chatListIndex);
                RealmList<DiscussionChatData> chatListList = ((DiscussionRoomListRealmProxyInterface) object).realmGet$chatList();
                if (chatListList != null && chatListList.size() == chatListOsList.d0()) {
                    // Same length: overwrite the links in place.
                    int objectCount = chatListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        DiscussionChatData chatListItem = chatListList.get(i);
                        Long cacheItemIndexchatList = cache.get(chatListItem);
                        if (cacheItemIndexchatList == null) {
                            cacheItemIndexchatList = DiscussionChatDataRealmProxy.insertOrUpdate(realm, chatListItem, cache);
                        }
                        chatListOsList.a0(i, cacheItemIndexchatList);
                    }
                } else {
                    // The sizes differ or the source list is null. The stored list is cleared and
                    // stays empty when the source is null.
                    chatListOsList.N();
                    if (chatListList != null) {
                        for (DiscussionChatData chatListItem : chatListList) {
                            Long cacheItemIndexchatList = cache.get(chatListItem);
                            if (cacheItemIndexchatList == null) {
                                cacheItemIndexchatList = DiscussionChatDataRealmProxy.insertOrUpdate(realm, chatListItem, cache);
                            }
                            chatListOsList.l(cacheItemIndexchatList);
                        }
                    }
                }

                Date realmGet$lastMessageTime = ((DiscussionRoomListRealmProxyInterface) object).realmGet$lastMessageTime();
                if (realmGet$lastMessageTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastMessageTimeIndex, rowIndex, realmGet$lastMessageTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageTimeIndex, rowIndex, false);
                }
            }
        }
    }

    public static DiscussionRoomList createDetachedCopy(DiscussionRoomList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Nothing is copied for a null object or beyond maxDepth. Example: with maxDepth 0,
        // roomId, userId and lastMessageTime are copied but chatList is set to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DiscussionRoomList unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DiscussionRoomList();
            // The copy is cached before its fields are filled, so a cycle leading back to
            // realmObject returns this object instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recursively copy object
            if (currentDepth >= cachedObject.minDepth) {
                return (DiscussionRoomList) cachedObject.object;
            } else {
                unmanagedObject = (DiscussionRoomList) cachedObject.object;
                // Update the object with new values since cached copy is not deep enough
                cachedObject.minDepth = currentDepth;
            }
        }
        DiscussionRoomListRealmProxyInterfaceAlias:
        {
        }
        DiscussionRoomListRealmProxyInterface unmanagedCopy = (DiscussionRoomListRealmProxyInterface) unmanagedObject;
        DiscussionRoomListRealmProxyInterface realmSource = (DiscussionRoomListRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        unmanagedCopy.realmSet$roomId(realmSource.realmGet$roomId());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());

        // Deep copy of chatList
        if (currentDepth == maxDepth) {
            // At the depth limit the list is null, not an empty list.
            unmanagedCopy.realmSet$chatList(null);
        } else {
            RealmList<DiscussionChatData> managedchatListList = realmSource.realmGet$chatList();
            RealmList<DiscussionChatData> unmanagedchatListList = new RealmList<DiscussionChatData>();
            unmanagedCopy.realmSet$chatList(unmanagedchatListList);
            // Elements are copied one level deeper. Example: at depth 0 with maxDepth 1, each
            // element is copied at depth 1, which is the limit.
            int nextDepth = currentDepth + 1;
            int size = managedchatListList.size();
            for (int i = 0; i < size; i++) {
                DiscussionChatData item = DiscussionChatDataRealmProxy.createDetachedCopy(managedchatListList.get(i), nextDepth, maxDepth, cache);
                unmanagedchatListList.add(item);
            }
        }
        unmanagedCopy.realmSet$lastMessageTime(realmSource.realmGet$lastMessageTime());

        return unmanagedObject;
    }

    /**
     * Rewrites the existing managed row from newObject and returns the same managed instance that
     * was passed in.
     */
    static DiscussionRoomList update(Realm realm, DiscussionRoomListColumnInfo columnInfo, DiscussionRoomList realmObject, DiscussionRoomList newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        DiscussionRoomListRealmProxyInterface realmObjectTarget = (DiscussionRoomListRealmProxyInterface) realmObject;
        DiscussionRoomListRealmProxyInterface realmObjectSource = (DiscussionRoomListRealmProxyInterface) newObject;
        Table table = realm.R0(DiscussionRoomList.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every field of the row is rewritten from newObject, including roomId, which holds the
        // value the row was matched by.
        builder.n(columnInfo.roomIdIndex, realmObjectSource.realmGet$roomId());
        builder.n(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());

        RealmList<DiscussionChatData> chatListList = realmObjectSource.realmGet$chatList();
        // Elements are passed on with update set to true whatever flag the caller used for this
        // object.
        if (chatListList != null) {
            RealmList<DiscussionChatData> chatListManagedCopy = new RealmList<DiscussionChatData>();
            for (int i = 0; i < chatListList.size(); i++) {
                DiscussionChatData chatListItem = chatListList.get(i);
                DiscussionChatData cachechatList = (DiscussionChatData) cache.get(chatListItem);
                if (cachechatList != null) {
                    chatListManagedCopy.add(cachechatList);
                } else {
                    chatListManagedCopy.add(DiscussionChatDataRealmProxy.copyOrUpdate(realm, (DiscussionChatDataRealmProxy.n9_2ColumnInfo) realm.v().i(DiscussionChatData.class), chatListItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.chatListIndex, chatListManagedCopy);
        } else {
            // A null source list still writes an empty list, so links already stored in the row
            // are dropped.
            builder.m(columnInfo.chatListIndex, new RealmList<DiscussionChatData>());
        }
        builder.c(columnInfo.lastMessageTimeIndex, realmObjectSource.realmGet$lastMessageTime());
        builder.p();
        return realmObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DiscussionRoomListRealmProxy aDiscussionRoomList = (DiscussionRoomListRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aDiscussionRoomList.proxyState.f();
        String path = realm.getPath();

        String otherPath = otherRealm.getPath();
        // Proxies are equal only for the same file path, the same version ID, the same table and
        // the same row index. The same row read at two different versions compares unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().j().u();
        String otherTableName = aDiscussionRoomList.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return proxyState.g().H0() == aDiscussionRoomList.proxyState.g().H0();
    }

    @Override
    public int hashCode() {
        // The hash uses only path, table name and row index, which is a subset of what equals
        // compares, so equal proxies always hash alike.
        String path = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // This folds the 64-bit index into 32 bits. Example: index 5 contributes 5, and index 2^32
        // contributes 1.
        result = 31 * result + (int) (rowIndex  ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String toString() {
        // Fields of an invalid object cannot be read, so a fixed text is returned before any
        // getter runs.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DiscussionRoomList = proxy[");
        stringBuilder.append("{roomId:");
        stringBuilder.append(realmGet$roomId() != null ? realmGet$roomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatList:");
        // The list is shown by its size only.
        stringBuilder.append("RealmList<DiscussionChatData>[").append(realmGet$chatList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastMessageTime:");
        stringBuilder.append(realmGet$lastMessageTime() != null ? realmGet$lastMessageTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
