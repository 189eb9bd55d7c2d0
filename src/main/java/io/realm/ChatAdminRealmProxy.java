package io.realm;

import id.mit.ineom.m.android.db.ChatAdmin;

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
 * Proxy of ChatAdmin, whose generated proxy is not in the first commit (Chat's proxy ChatRealmProxy calls it under this name): the accessors
 * read and write the row by field name, and copy, insert, detach and JSON import are served generically by the
 * mediator over the "ChatAdmin" schema below.
 */
public class ChatAdminRealmProxy extends ChatAdmin
    implements RealmObjectProxy, ChatParticipantRealmInterface {

    static final class a_2 extends ColumnInfo {
        a_2(OsSchemaInfo schemaInfo) {
            super(2);
        }
    }

    private ProxyState<ChatAdmin> proxyState;

    ChatAdminRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<ChatAdmin>(this);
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
    public String realmGet$personId() {
        return (String) proxyState.get("personId");
    }

    @Override
    public void realmSet$personId(String value) {
        proxyState.set("personId", value);
    }

    @Override
    public String realmGet$chatId() {
        return (String) proxyState.get("chatId");
    }

    @Override
    public void realmSet$chatId(String value) {
        proxyState.set("chatId", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "ChatAdmin", false, 2, 0)
                .addPersistedProperty("", "personId", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "chatId", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static ChatAdmin copyOrUpdate(Realm realm, a_2 columnInfo, ChatAdmin object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, ChatAdmin.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, ChatAdmin object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, ChatAdmin object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static ChatAdmin createDetachedCopy(ChatAdmin realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static ChatAdmin createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, ChatAdmin.class, json, update);
    }
}
