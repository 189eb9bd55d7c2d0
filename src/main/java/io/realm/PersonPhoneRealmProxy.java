package io.realm;

import id.mit.ineom.m.android.db.PersonPhone;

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
 * Proxy of PersonPhone, whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "PersonPhone" schema below (the fields the model reads through its realm accessors).
 */
public class PersonPhoneRealmProxy extends PersonPhone implements RealmObjectProxy {

    static final class PersonPhoneRealmProxyColumnInfo extends ColumnInfo {
        PersonPhoneRealmProxyColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
        }
    }

    private ProxyState<PersonPhone> proxyState;

    PersonPhoneRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<PersonPhone>(this);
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
    public String realmGet$phone() {
        return (String) proxyState.get("phone");
    }

    @Override
    public void realmSet$phone(String value) {
        proxyState.set("phone", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "PersonPhone", false, 2, 0)
                .addPersistedProperty("", "personId", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "phone", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static PersonPhoneRealmProxyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PersonPhoneRealmProxyColumnInfo(schemaInfo);
    }

    public static PersonPhone copyOrUpdate(Realm realm, PersonPhoneRealmProxyColumnInfo columnInfo, PersonPhone object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, PersonPhone.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, PersonPhone object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, PersonPhone object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static PersonPhone createDetachedCopy(PersonPhone realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static PersonPhone createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, PersonPhone.class, json, update);
    }
}
