package io.realm;

import id.mit.ineom.m.android.model.DiscussionChatData;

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
 * Proxy of DiscussionChatData (the messages of a DiscussionRoomList's chatList), whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "DiscussionChatData" schema below (the columns SchemaMigration gives it).
 */
public class DiscussionChatDataRealmProxy extends DiscussionChatData implements RealmObjectProxy {

    static final class n9_2ColumnInfo extends ColumnInfo {
        n9_2ColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
        }
    }

    private ProxyState<DiscussionChatData> proxyState;

    DiscussionChatDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<DiscussionChatData>(this);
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
    public int realmGet$messageId() {
        return ((Number) proxyState.get("messageId")).intValue();
    }

    @Override
    public void realmSet$messageId(int value) {
        proxyState.set("messageId", value);
    }

    @Override
    public String realmGet$userSenderId() {
        return (String) proxyState.get("userSenderId");
    }

    @Override
    public void realmSet$userSenderId(String value) {
        proxyState.set("userSenderId", value);
    }

    @Override
    public long realmGet$millisDate() {
        return ((Number) proxyState.get("millisDate")).longValue();
    }

    @Override
    public void realmSet$millisDate(long value) {
        proxyState.set("millisDate", value);
    }

    @Override
    public String realmGet$reaction() {
        return (String) proxyState.get("reaction");
    }

    @Override
    public void realmSet$reaction(String value) {
        proxyState.set("reaction", value);
    }

    @Override
    public String realmGet$messageSendDate() {
        return (String) proxyState.get("messageSendDate");
    }

    @Override
    public void realmSet$messageSendDate(String value) {
        proxyState.set("messageSendDate", value);
    }

    @Override
    public int realmGet$type() {
        return ((Number) proxyState.get("type")).intValue();
    }

    @Override
    public void realmSet$type(int value) {
        proxyState.set("type", value);
    }

    @Override
    public String realmGet$message() {
        return (String) proxyState.get("message");
    }

    @Override
    public void realmSet$message(String value) {
        proxyState.set("message", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "DiscussionChatData", false, 7, 0)
                .addPersistedProperty("", "messageId", RealmFieldType.INTEGER, true, true, true)
                .addPersistedProperty("", "userSenderId", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "millisDate", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "reaction", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "messageSendDate", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "type", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "message", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static n9_2ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new n9_2ColumnInfo(schemaInfo);
    }

    public static DiscussionChatData copyOrUpdate(Realm realm, n9_2ColumnInfo columnInfo, DiscussionChatData object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, DiscussionChatData.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, DiscussionChatData object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, DiscussionChatData object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static DiscussionChatData createDetachedCopy(DiscussionChatData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static DiscussionChatData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, DiscussionChatData.class, json, update);
    }
}
