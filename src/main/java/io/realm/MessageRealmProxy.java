package io.realm;

import id.mit.ineom.m.android.db.Message;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy of Message, whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "Message" schema below (the fields the model reads through its realm accessors).
 */
public class MessageRealmProxy extends Message implements RealmObjectProxy {

    static final class MessageRealmProxyColumnInfo extends ColumnInfo {
        MessageRealmProxyColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
        }
    }

    private ProxyState<Message> proxyState;

    MessageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<Message>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$chatId() {
        return (String) proxyState.get("chatId");
    }

    @Override
    public void realmSet$chatId(String value) {
        proxyState.set("chatId", value);
    }

    @Override
    public String realmGet$id() {
        return (String) proxyState.get("id");
    }

    @Override
    public void realmSet$id(String value) {
        proxyState.set("id", value);
    }

    @Override
    public String realmGet$parentId() {
        return (String) proxyState.get("parentId");
    }

    @Override
    public void realmSet$parentId(String value) {
        proxyState.set("parentId", value);
    }

    @Override
    public long realmGet$readTime() {
        return ((Number) proxyState.get("readTime")).longValue();
    }

    @Override
    public void realmSet$readTime(long value) {
        proxyState.set("readTime", value);
    }

    @Override
    public String realmGet$sender() {
        return (String) proxyState.get("sender");
    }

    @Override
    public void realmSet$sender(String value) {
        proxyState.set("sender", value);
    }

    @Override
    public long realmGet$time() {
        return ((Number) proxyState.get("time")).longValue();
    }

    @Override
    public void realmSet$time(long value) {
        proxyState.set("time", value);
    }

    @Override
    public byte realmGet$type() {
        return ((Number) proxyState.get("type")).byteValue();
    }

    @Override
    public void realmSet$type(byte value) {
        proxyState.set("type", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "Message", false, 7, 0)
                .addPersistedProperty("", "chatId", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "id", RealmFieldType.STRING, true, true, false)
                .addPersistedProperty("", "parentId", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "readTime", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "sender", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "time", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "type", RealmFieldType.INTEGER, false, false, true)
                .build();
    }

    public static MessageRealmProxyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MessageRealmProxyColumnInfo(schemaInfo);
    }

    public static Message copyOrUpdate(Realm realm, MessageRealmProxyColumnInfo columnInfo, Message object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, Message.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, Message object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, Message object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static Message createDetachedCopy(Message realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static Message createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, Message.class, json, update);
    }
}
