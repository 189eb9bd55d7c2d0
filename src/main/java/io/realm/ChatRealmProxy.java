package io.realm;

import id.mit.ineom.m.android.db.Chat;
import id.mit.ineom.m.android.db.ChatAdmin;
import id.mit.ineom.m.android.db.ChatMember;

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

public class ChatRealmProxy extends Chat
    implements RealmObjectProxy, ChatRealmProxyInterface {

    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;

        a_2(OsSchemaInfo schemaInfo) {
            // ColumnInfo is given 8, the number of columns looked up below. Y7 lists the same
            // eight names, and both must change together when a field is added.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Chat");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("type", "type", objectSchemaInfo);
            this.g = b("icon", "icon", objectSchemaInfo);
            this.h = b("created", "created", objectSchemaInfo);
            this.i = b("creator", "creator", objectSchemaInfo);
            this.j = b("lastUpdate", "lastUpdate", objectSchemaInfo);
            this.k = b("members", "members", objectSchemaInfo);
            this.l = b("admins", "admins", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
        }
    }

    private static final OsObjectSchemaInfo x = Y7();

    public static OsObjectSchemaInfo a8() {
        return x;
    }

    private a_2 b;
    private ProxyState<Chat> c;
    private RealmList<ChatMember> v;
    private RealmList<ChatAdmin> w;

    /**
     * This relies on c being assigned before the body runs, and Y5 is the only place in this class
     * that assigns it.
     */
    ChatRealmProxy() {
        c.p();
    }

    @Override
    public void Y5() {
        // Returns early once c is set, so a later call keeps the first context. b and c are filled
        // from the same context object and must stay in step.
        if (this.c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.b = (a_2) context.c();
        this.c = new ProxyState<Chat>(this);
        c.r(context.e());
        c.s(context.f());
        c.o(context.b());
        c.q(context.d());
    }

    @Override
    public ProxyState<?> l3() {
        return c;
    }

    @Override
    public String realmGet$id() {
        c.f().h();
        return c.g().B0(b.e);
    }

    @Override
    public void realmSet$id(String value) {
        // When c.i() is true the value is ignored, because id is the primary key. In this class id
        // is written only when a row is made, through realm.p0, the builders in U7 and g8, or
        // createRowWithPrimaryKey.
        if (c.i()) {
            // Primary Key
            return;
        }

        // Otherwise any attempt to set the id throws, even when the new value equals the current
        // one.
        c.f().h();
        // throws RealmException
        // This is not supported.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public byte realmGet$type() {
        c.f().h();
        // Every write in this class starts from a byte, so narrowing the stored long back to byte
        // loses nothing.
        return (byte) c.g().l0(b.f);
    }

    @Override
    public void realmSet$type(byte value) {
        // In every setter of this class, when c.i() is true and c.d() is false, the setter returns
        // without writing.
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(this.b.f, row.H0(), (long) value, true);
            return;
        }

        c.f().h();
        c.g().p(this.b.f, (long) value);
    }

    @Override
    public String realmGet$icon() {
        c.f().h();
        return c.g().B0(b.g);
    }

    @Override
    public void realmSet$icon(String icon) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (icon == null) {
                row.j().Q(b.g, row.H0(), true);
                return;
            }
            row.j().R(b.g, row.H0(), icon, true);
            return;
        }
        c.f().h();
        if (icon == null) {
            c.g().B(b.g);
            return;
        }
        c.g().e(b.g, icon);
    }

    @Override
    public long realmGet$created() {
        c.f().h();
        return c.g().l0(b.h);
    }

    @Override
    public void realmSet$created(long value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.h, row.H0(), value, true);
            return;
        }

        c.f().h();
        c.g().p(b.h, value);
    }

    @Override
    public String realmGet$creator() {
        c.f().h();
        return c.g().B0(b.i);
    }

    @Override
    public void realmSet$creator(String creator) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (creator == null) {
                row.j().Q(b.i, row.H0(), true);
                return;
            }
            row.j().R(b.i, row.H0(), creator, true);
            return;
        }
        c.f().h();
        if (creator == null) {
            c.g().B(b.i);
            return;
        }
        c.g().e(b.i, creator);
    }

    @Override
    public long realmGet$lastUpdate() {
        c.f().h();
        return c.g().l0(b.j);
    }

    @Override
    public void realmSet$lastUpdate(long lastUpdate) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.j, row.H0(), lastUpdate, true);
            return;
        }
        c.f().h();
        c.g().p(b.j, lastUpdate);
    }

    @Override
    public RealmList<ChatMember> realmGet$members() {
        c.f().h();
        // use the cached value if available
        if (v != null) {
            return v;
        } else {
            OsList osList = c.g().m0(b.k);
            v = new RealmList<ChatMember>(ChatMember.class, osList, c.f());
            return v;
        }
    }

    @Override
    public void realmSet$members(@SuppressWarnings("rawtypes") RealmList value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }

            // Z7 puts "members" in excludeFields for realm.p0 whenever the JSON has that key, and
            // fills the list afterwards through realmGet$members. When c.e() contains the name,
            // this setter returns without writing.
            if (c.e().contains("members")) {
                return;
            }

            // Elements that are null or already managed are kept as they are. Any other element is
            // replaced, in the same position, by what realm.W returns for it, so the list written
            // below has the argument's size and order.
            if (value != null && !value.F1()) {
                Realm realm = (Realm) c.f();
                RealmList<ChatMember> original = value;
                value = new RealmList<ChatMember>();

                for (ChatMember item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }

        c.f().h();
        OsList osList = c.g().m0(b.k);
        // When value.size() equals osList.d0(), each position is overwritten with a0 instead of
        // clearing and appending. Example: stored [A, B] and new [B, C] write B at 0 and C at 1.
        if (value != null && value.size() == osList.d0()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ChatMember linkedObject = (ChatMember) value.get(i);
                c.c(linkedObject);
                // Each element must be a RealmObjectProxy at this point, or the cast throws
                // ClassCastException.
                osList.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
            return;
        }

        // Any other size empties the stored list first. A null argument also lands here, so the
        // list is left empty.
        osList.N();
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            ChatMember linkedObject = (ChatMember) value.get(i);
            c.c(linkedObject);
            osList.l(((RealmObjectProxy) linkedObject).l3().g().H0());
        }
    }

    @Override
    public RealmList<ChatAdmin> realmGet$admins() {
        c.f().h();
        // use the cached value if available
        if (w != null) {
            // The list is cached in w the same way as members in v.
            return w;
        } else {
            OsList osList = c.g().m0(b.l);
            w = new RealmList<ChatAdmin>(ChatAdmin.class, osList, c.f());
            return w;
        }
    }

    @Override
    public void realmSet$admins(@SuppressWarnings("rawtypes") RealmList value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }

            if (c.e().contains("admins")) {
                return;
            }

            if (value != null && !value.F1()) {
                Realm realm = (Realm) c.f();
                RealmList<ChatAdmin> original = value;
                value = new RealmList<ChatAdmin>();

                for (ChatAdmin item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }

        c.f().h();
        OsList osList = c.g().m0(b.l);
        if (value != null && value.size() == osList.d0()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ChatAdmin linkedObject = (ChatAdmin) value.get(i);
                c.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
            return;
        }

        osList.N();
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            ChatAdmin linkedObject = (ChatAdmin) value.get(i);
            c.c(linkedObject);
            osList.l(((RealmObjectProxy) linkedObject).l3().g().H0());
        }
    }

    private static OsObjectSchemaInfo Y7() {
        // The field names listed here are the ones a_2 looks up by name, so a field added to one
        // must be added to the other.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Chat", false, 8, 0);
        builder.c("", "id", RealmFieldType.STRING, true, false, false);
        builder.c("", "type", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "icon", RealmFieldType.STRING, false, false, false);
        builder.c("", "created", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "creator", RealmFieldType.STRING, false, false, false);
        builder.c("", "lastUpdate", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "members", RealmFieldType.LIST, "ChatMember");
        builder.b("", "admins", RealmFieldType.LIST, "ChatAdmin");
        return builder.d();
    }

    public static a_2 W7(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static Chat Z7(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("members")) {
            excludeFields.add("members");
        }
        if (json.has("admins")) {
            excludeFields.add("admins");
        }
        Chat obj = null;
        if (update) {
            Table table = realm.R0(Chat.class);
            a_2 columnInfo = (a_2) realm.v().i(Chat.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            // With update set, org.json's isNull is true both for an explicit null and for a
            // missing "id" key. A JSON object without "id" can therefore match a row whose id is
            // null, and that row is updated instead of the code reaching the missing-key exception
            // below.
            if (json.isNull("id")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only for the proxy constructor and reset in finally, so a
                // failed construction does not leave it set for the next object.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(Chat.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ChatRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.ChatRealmProxy) realm.p0(Chat.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ChatRealmProxy) realm.p0(Chat.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // This is reached only when no existing row was picked above. Creating a row needs
                // the "id" key to be present, though its value may be null.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // An absent key leaves the field as it is. Only an explicit null throws, for type, created
        // and lastUpdate.
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                // The int from JSON is narrowed to byte before it is stored: 200 becomes -56 and
                // 300 becomes 44.
                obj.realmSet$type((byte) json.getInt("type"));
            }
        }
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                obj.realmSet$icon(null);
            } else {
                obj.realmSet$icon(json.getString("icon"));
            }
        }
        if (json.has("created")) {
            if (json.isNull("created")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'created' to null.");
            } else {
                obj.realmSet$created((long) json.getLong("created"));
            }
        }
        if (json.has("creator")) {
            if (json.isNull("creator")) {
                obj.realmSet$creator(null);
            } else {
                obj.realmSet$creator(json.getString("creator"));
            }
        }
        if (json.has("lastUpdate")) {
            if (json.isNull("lastUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdate' to null.");
            } else {
                obj.realmSet$lastUpdate((long) json.getLong("lastUpdate"));
            }
        }
        if (json.has("members")) {
            if (json.isNull("members")) {
                obj.realmSet$members(null);
            } else {
                // An array replaces the whole list. The list is cleared, then each element is
                // imported with the same update flag and appended in array order; an empty array
                // leaves the list empty.
                obj.realmGet$members().clear();
                JSONArray array = json.getJSONArray("members");
                for (int i = 0; i < array.length(); i++) {
                    ChatMember item = ChatMemberRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$members().add(item);
                }
            }
        }
        if (json.has("admins")) {
            if (json.isNull("admins")) {
                obj.realmSet$admins(null);
            } else {
                obj.realmGet$admins().clear();
                JSONArray array = json.getJSONArray("admins");
                for (int i = 0; i < array.length(); i++) {
                    ChatAdmin item = ChatAdminRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$admins().add(item);
                }
            }
        }
        return obj;
    }

    public static Chat V7(Realm realm, a_2 columnInfo, Chat object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and non-proxies skip this check and go on to the cache lookup and the
        // copy path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
            if (otherRealm != null) {
                // Throws when otherRealm.c differs from realm.c, which the message describes as
                // Realm instances in other threads.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at the same path is returned as it is, with
                // no copy and no cache entry.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache maps each source object to its copy for the whole call tree. An object reached
        // twice, including through a cycle, is copied once.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (Chat) cachedRealmObject;
        }

        Chat realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(Chat.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            // With no row for this id, a new one is created. U7 still receives the caller's update
            // flag, so linked ChatMember and ChatAdmin objects are copied with update as well.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.ChatRealmProxy();
                    // The proxy is cached before g8 runs, so a cycle that leads back to this
                    // object finds it here instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? g8(realm, columnInfo, realmObject, object, cache, flags) : U7(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row without looking for an existing id. V7 routes here only when update is
     * false or no row matched.
     */
    public static Chat U7(Realm realm, a_2 columnInfo, Chat newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Chat) cachedRealmObject;
        }

        Table table = realm.R0(Chat.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.n(columnInfo.e, newObject.realmGet$id());
        builder.g(columnInfo.f, newObject.realmGet$type());
        builder.n(columnInfo.g, newObject.realmGet$icon());
        builder.i(columnInfo.h, newObject.realmGet$created());
        builder.n(columnInfo.i, newObject.realmGet$creator());
        builder.i(columnInfo.j, newObject.realmGet$lastUpdate());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.o();
        ChatRealmProxy realmObjectCopy = ChatRealmProxy.f8(realm, row);
        cache.put(newObject, realmObjectCopy);


        // A null source list is skipped and the copy's list is left alone. Otherwise the list is
        // cleared and filled in order, reusing cached copies before calling V7.
        RealmList<ChatMember> membersList = newObject.realmGet$members();
        if (membersList != null) {
            RealmList<ChatMember> membersRealmList = realmObjectCopy.realmGet$members();
            membersRealmList.clear();
            for (int i = 0; i < membersList.size(); i++) {
                ChatMember membersItem = membersList.get(i);
                ChatMember cachemembers = (ChatMember) cache.get(membersItem);
                if (cachemembers != null) {
                    membersRealmList.add(cachemembers);
                } else {
                    membersRealmList.add(ChatMemberRealmProxy.copyOrUpdate(realm, (ChatMemberRealmProxy.a_2) realm.v().i(ChatMember.class), membersItem, update, cache, flags));
                }
            }
        }

        RealmList<ChatAdmin> adminsList = newObject.realmGet$admins();
        if (adminsList != null) {
            RealmList<ChatAdmin> adminsRealmList = realmObjectCopy.realmGet$admins();
            adminsRealmList.clear();
            for (int i = 0; i < adminsList.size(); i++) {
                ChatAdmin adminsItem = adminsList.get(i);
                ChatAdmin cacheadmins = (ChatAdmin) cache.get(adminsItem);
                if (cacheadmins != null) {
                    adminsRealmList.add(cacheadmins);
                } else {
                    adminsRealmList.add(ChatAdminRealmProxy.copyOrUpdate(realm, (ChatAdminRealmProxy.a_2) realm.v().i(ChatAdmin.class), adminsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    public static long b8(Realm realm, Chat object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                // An object already managed at this path is not written again. Only its row index
                // is returned, and it is not added to cache.
                return ((RealmObjectProxy) object).l3().g().H0();
            }
        }
        Table table = realm.R0(Chat.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Chat.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // This is the insert variant: a new row is created when the id is not found. On a match,
        // Table.T is called with the key, unlike d8 and e8, which go on to overwrite the matched
        // row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.T(primaryKeyValue);
        }
        // The row index is cached before the lists are written, so a cycle back to this object
        // reuses the index instead of recursing.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long) object.realmGet$type(), false);
        String realmGet$icon = object.realmGet$icon();
        // Only non-null strings are written here. A null icon or creator leaves the column as the
        // row already has it, while d8 and e8 write null explicitly.
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$icon, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, (long) object.realmGet$created(), false);
        String realmGet$creator = object.realmGet$creator();
        if (realmGet$creator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$creator, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, (long) object.realmGet$lastUpdate(), false);

        RealmList<ChatMember> membersList = object.realmGet$members();
        // Elements are appended without clearing, and a null list leaves the stored list
        // untouched. d8 and e8 replace the list instead.
        if (membersList != null) {
            OsList membersOsList = new OsList(table.x(rowIndex), columnInfo.k);
            for (ChatMember membersItem : membersList) {
                Long cacheItemIndexmembers = cache.get(membersItem);
                if (cacheItemIndexmembers == null) {
                    cacheItemIndexmembers = ChatMemberRealmProxy.insert(realm, membersItem, cache);
                }
                membersOsList.l(cacheItemIndexmembers);
            }
        }

        RealmList<ChatAdmin> adminsList = object.realmGet$admins();
        if (adminsList != null) {
            OsList adminsOsList = new OsList(table.x(rowIndex), columnInfo.l);
            for (ChatAdmin adminsItem : adminsList) {
                Long cacheItemIndexadmins = cache.get(adminsItem);
                if (cacheItemIndexadmins == null) {
                    cacheItemIndexadmins = ChatAdminRealmProxy.insert(realm, adminsItem, cache);
                }
                adminsOsList.l(cacheItemIndexadmins);
            }
        }
        return rowIndex;
    }

    public static void c8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(Chat.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Chat.class);
        long pkColumnIndex = columnInfo.e;
        Chat object = null;
        // Objects already in cache are skipped, so a duplicate in the iterator is written once.
        // Managed objects at the same path only record their row index.
        while (objects.hasNext()) {
            object = (Chat) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.T(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long) object.realmGet$type(), false);
                String realmGet$icon = object.realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$icon, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, (long) object.realmGet$created(), false);
                String realmGet$creator = object.realmGet$creator();
                if (realmGet$creator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$creator, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, (long) object.realmGet$lastUpdate(), false);

                RealmList<ChatMember> membersList = object.realmGet$members();
                if (membersList != null) {
                    OsList membersOsList = new OsList(table.x(rowIndex), columnInfo.k);
                    for (ChatMember membersItem : membersList) {
                        Long cacheItemIndexmembers = cache.get(membersItem);
                        if (cacheItemIndexmembers == null) {
                            cacheItemIndexmembers = ChatMemberRealmProxy.insert(realm, membersItem, cache);
                        }
                        membersOsList.l(cacheItemIndexmembers);
                    }
                }

                RealmList<ChatAdmin> adminsList = object.realmGet$admins();
                if (adminsList != null) {
                    OsList adminsOsList = new OsList(table.x(rowIndex), columnInfo.l);
                    for (ChatAdmin adminsItem : adminsList) {
                        Long cacheItemIndexadmins = cache.get(adminsItem);
                        if (cacheItemIndexadmins == null) {
                            cacheItemIndexadmins = ChatAdminRealmProxy.insert(realm, adminsItem, cache);
                        }
                        adminsOsList.l(cacheItemIndexadmins);
                    }
                }
            }
        }
    }

    public static long d8(Realm realm, Chat object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).l3().g().H0();
            }
        }
        Table table = realm.R0(Chat.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Chat.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long) object.realmGet$type(), false);
        String realmGet$icon = object.realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, (long) object.realmGet$created(), false);
        String realmGet$creator = object.realmGet$creator();
        if (realmGet$creator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$creator, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, (long) object.realmGet$lastUpdate(), false);

        OsList membersOsList = new OsList(table.x(rowIndex), columnInfo.k);
        RealmList<ChatMember> membersList = object.realmGet$members();
        // Same-size lists are overwritten by position. Otherwise, including when membersList is
        // null, the stored list is emptied, so a null list clears it, unlike in b8.
        if (membersList != null && membersList.size() == membersOsList.d0()) {
            int objectCount = membersList.size();
            for (int i = 0; i < objectCount; i++) {
                ChatMember membersItem = membersList.get(i);
                Long cacheItemIndexmembers = cache.get(membersItem);
                if (cacheItemIndexmembers == null) {
                    cacheItemIndexmembers = ChatMemberRealmProxy.insertOrUpdate(realm, membersItem, cache);
                }
                membersOsList.a0(i, cacheItemIndexmembers);
            }
        } else {
            membersOsList.N();
            if (membersList != null) {
                for (ChatMember membersItem : membersList) {
                    Long cacheItemIndexmembers = cache.get(membersItem);
                    if (cacheItemIndexmembers == null) {
                        cacheItemIndexmembers = ChatMemberRealmProxy.insertOrUpdate(realm, membersItem, cache);
                    }
                    membersOsList.l(cacheItemIndexmembers);
                }
            }
        }

        OsList adminsOsList = new OsList(table.x(rowIndex), columnInfo.l);
        RealmList<ChatAdmin> adminsList = object.realmGet$admins();
        if (adminsList != null && adminsList.size() == adminsOsList.d0()) {
            int objectCount = adminsList.size();
            for (int i = 0; i < objectCount; i++) {
                ChatAdmin adminsItem = adminsList.get(i);
                Long cacheItemIndexadmins = cache.get(adminsItem);
                if (cacheItemIndexadmins == null) {
                    cacheItemIndexadmins = ChatAdminRealmProxy.insertOrUpdate(realm, adminsItem, cache);
                }
                adminsOsList.a0(i, cacheItemIndexadmins);
            }
        } else {
            adminsOsList.N();
            if (adminsList != null) {
                for (ChatAdmin adminsItem : adminsList) {
                    Long cacheItemIndexadmins = cache.get(adminsItem);
                    if (cacheItemIndexadmins == null) {
                        cacheItemIndexadmins = ChatAdminRealmProxy.insertOrUpdate(realm, adminsItem, cache);
                    }
                    adminsOsList.l(cacheItemIndexadmins);
                }
            }
        }
        return rowIndex;
    }

    public static void e8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(Chat.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Chat.class);
        long pkColumnIndex = columnInfo.e;
        Chat object = null;
        while (objects.hasNext()) {
            object = (Chat) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long) object.realmGet$type(), false);
                String realmGet$icon = object.realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, (long) object.realmGet$created(), false);
                String realmGet$creator = object.realmGet$creator();
                if (realmGet$creator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$creator, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, (long) object.realmGet$lastUpdate(), false);

                OsList membersOsList = new OsList(table.x(rowIndex), columnInfo.k);
                RealmList<ChatMember> membersList = object.realmGet$members();
                if (membersList != null && membersList.size() == membersOsList.d0()) {
                    // Override the values in the list with the values in the original list.
                    int objectCount = membersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ChatMember membersItem = membersList.get(i);
                        Long cacheItemIndexmembers = cache.get(membersItem);
                        if (cacheItemIndexmembers == null) {
                            cacheItemIndexmembers = io.realm.ChatMemberRealmProxy.insertOrUpdate(realm, membersItem, cache);
                        }
                        membersOsList.a0(i, cacheItemIndexmembers);
                    }
                } else {
                    // Delete all of the existing values and replace them with the values from the original list.
                    membersOsList.N();
                    if (membersList != null) {
                        for (ChatMember membersItem : membersList) {
                            Long cacheItemIndexmembers = cache.get(membersItem);
                            if (cacheItemIndexmembers == null) {
                                cacheItemIndexmembers = io.realm.ChatMemberRealmProxy.insertOrUpdate(realm, membersItem, cache);
                            }
                            membersOsList.l(cacheItemIndexmembers);
                        }
                    }
                }

                OsList adminsOsList = new OsList(table.x(rowIndex), columnInfo.l);
                RealmList<ChatAdmin> adminsList = object.realmGet$admins();
                if (adminsList != null && adminsList.size() == adminsOsList.d0()) {
                    // Override the values in the list with the values in the original list.
                    int objectCount = adminsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ChatAdmin adminsItem = adminsList.get(i);
                        Long cacheItemIndexadmins = cache.get(adminsItem);
                        if (cacheItemIndexadmins == null) {
                            cacheItemIndexadmins = io.realm.ChatAdminRealmProxy.insertOrUpdate(realm, adminsItem, cache);
                        }
                        adminsOsList.a0(i, cacheItemIndexadmins);
                    }
                } else {
                    // Delete all of the existing values and replace them with the values from the original list.
                    adminsOsList.N();
                    if (adminsList != null) {
                        for (ChatAdmin adminsItem : adminsList) {
                            Long cacheItemIndexadmins = cache.get(adminsItem);
                            if (cacheItemIndexadmins == null) {
                                cacheItemIndexadmins = io.realm.ChatAdminRealmProxy.insertOrUpdate(realm, adminsItem, cache);
                            }
                            adminsOsList.l(cacheItemIndexadmins);
                        }
                    }
                }
            }
        }
    }

    public static Chat X7(Chat realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        Chat unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Chat();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at this depth or shallower is reused. If it was first
            // copied deeper, the same instance is refilled and its minDepth lowered, so its lists
            // are copied further down. Example: with maxDepth 2, an object first reached at depth
            // 2 gets null lists; reached again at depth 1, its lists are filled.
            if (currentDepth >= cachedObject.minDepth) {
                return (Chat)cachedObject.object;
            }
            unmanagedObject = (Chat)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        Realm realm = (Realm) ((RealmObjectProxy)realmObject).l3().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$icon(realmObject.realmGet$icon());
        unmanagedObject.realmSet$created(realmObject.realmGet$created());
        unmanagedObject.realmSet$creator(realmObject.realmGet$creator());
        unmanagedObject.realmSet$lastUpdate(realmObject.realmGet$lastUpdate());

        // Deep copy of members
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$members(null);
        } else {
            RealmList<ChatMember> managedmembersList = realmObject.realmGet$members();
            RealmList<ChatMember> unmanagedmembersList = new RealmList<ChatMember>();
            unmanagedObject.realmSet$members(unmanagedmembersList);
            int nextDepth = currentDepth + 1;
            int size = managedmembersList.size();
            for (int i = 0; i < size; i++) {
                ChatMember item = ChatMemberRealmProxy.createDetachedCopy(managedmembersList.get(i), nextDepth, maxDepth, cache);
                unmanagedmembersList.add(item);
            }
        }

        // Deep copy of admins
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$admins(null);
        } else {
            RealmList<ChatAdmin> manageadminsList = realmObject.realmGet$admins();
            RealmList<ChatAdmin> unmanagedadminsList = new RealmList<ChatAdmin>();
            unmanagedObject.realmSet$admins(unmanagedadminsList);
            int nextDepth = currentDepth + 1;
            int size = manageadminsList.size();
            for (int i = 0; i < size; i++) {
                ChatAdmin item = ChatAdminRealmProxy.createDetachedCopy(manageadminsList.get(i), nextDepth, maxDepth, cache);
                unmanagedadminsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Builds a proxy over an existing row. The context is set just around the constructor and
     * reset after it.
     */
    static ChatRealmProxy f8(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(Chat.class), false, Collections.<String> emptyList());
        ChatRealmProxy obj = new ChatRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Rewrites every field of the existing row from newObject, including the id. It returns
     * realmObject, the proxy passed in, not a new one.
     */
    static Chat g8(Realm realm, a_2 columnInfo, Chat realmObject, Chat newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(Chat.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.n(columnInfo.e, newObject.realmGet$id());
        builder.g(columnInfo.f, newObject.realmGet$type());
        builder.n(columnInfo.g, newObject.realmGet$icon());
        builder.i(columnInfo.h, newObject.realmGet$created());
        builder.n(columnInfo.i, newObject.realmGet$creator());
        builder.i(columnInfo.j, newObject.realmGet$lastUpdate());

        // Add all object references
        RealmList<ChatMember> membersList = newObject.realmGet$members();
        // A null source list writes an empty list, so it clears the stored one. Linked objects are
        // always copied with update true, whatever the caller passed to V7.
        if (membersList != null) {
            RealmList<ChatMember> membersManagedCopy = new RealmList<ChatMember>();
            for (int i = 0; i < membersList.size(); i++) {
                ChatMember membersItem = membersList.get(i);
                ChatMember cachemembers = (ChatMember) cache.get(membersItem);
                if (cachemembers != null) {
                    membersManagedCopy.add(cachemembers);
                } else {
                    membersManagedCopy.add(ChatMemberRealmProxy.copyOrUpdate(realm, (ChatMemberRealmProxy.a_2) realm.v().i(ChatMember.class), membersItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.k, membersManagedCopy);
        } else {
            builder.m(columnInfo.k, new RealmList<ChatMember>());
        }

        RealmList<ChatAdmin> adminsList = newObject.realmGet$admins();
        if (adminsList != null) {
            RealmList<ChatAdmin> adminsManagedCopy = new RealmList<ChatAdmin>();
            for (int i = 0; i < adminsList.size(); i++) {
                ChatAdmin adminsItem = adminsList.get(i);
                ChatAdmin cacheadmins = (ChatAdmin) cache.get(adminsItem);
                if (cacheadmins != null) {
                    adminsManagedCopy.add(cacheadmins);
                } else {
                    adminsManagedCopy.add(ChatAdminRealmProxy.copyOrUpdate(realm, (ChatAdminRealmProxy.a_2) realm.v().i(ChatAdmin.class), adminsItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.l, adminsManagedCopy);
        } else {
            builder.m(columnInfo.l, new RealmList<ChatAdmin>());
        }

        builder.p();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is shown as "Invalid object" without reading any of its fields.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Chat = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(realmGet$created());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creator:");
        stringBuilder.append(realmGet$creator() != null ? realmGet$creator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdate:");
        stringBuilder.append(realmGet$lastUpdate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{members:");
        // Lists are shown only by size, for example "{members:RealmList<ChatMember>[3]}".
        stringBuilder.append("RealmList<ChatMember>[").append(realmGet$members().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{admins:");
        stringBuilder.append("RealmList<ChatAdmin>[").append(realmGet$admins().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash depends on the realm path, the table name and the row index, not on field
        // values. It therefore stays stable while fields change, and two proxies on the same row
        // get the same hash.
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded to an int by XOR of its two halves: 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another ChatRealmProxy can be equal, so an unmanaged Chat never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ChatRealmProxy aChat = (ChatRealmProxy)o;

        BaseRealm otherRealm = aChat.c.f();

        BaseRealm realm = c.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) {
            return false;
        }

        // Proxies for the same row read at different versions are not equal. hashCode ignores the
        // version, which still keeps equal objects at equal hashes.
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = c.g().j().u();
        String otherTableName = aChat.c.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.g().H0() != aChat.c.g().H0()) return false;

        return true;
    }

}
