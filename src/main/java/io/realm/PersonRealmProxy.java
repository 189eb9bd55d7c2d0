package io.realm;

import id.mit.ineom.m.android.db.Person;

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
 * Proxy of Person, whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "Person" schema below (the fields the model reads through its realm accessors).
 */
public class PersonRealmProxy extends Person implements RealmObjectProxy {

    static final class PersonRealmProxyColumnInfo extends ColumnInfo {
        PersonRealmProxyColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
        }
    }

    private ProxyState<Person> proxyState;

    PersonRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<Person>(this);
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
    public String realmGet$email() {
        return (String) proxyState.get("email");
    }

    @Override
    public void realmSet$email(String value) {
        proxyState.set("email", value);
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
    public String realmGet$name() {
        return (String) proxyState.get("name");
    }

    @Override
    public void realmSet$name(String value) {
        proxyState.set("name", value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList<id.mit.ineom.m.android.db.PersonPhone> realmGet$phones() {
        return (RealmList<id.mit.ineom.m.android.db.PersonPhone>) proxyState.get("phones");
    }

    @Override
    public void realmSet$phones(RealmList<id.mit.ineom.m.android.db.PersonPhone> value) {
        proxyState.set("phones", value);
    }

    @Override
    public String realmGet$photo() {
        return (String) proxyState.get("photo");
    }

    @Override
    public void realmSet$photo(String value) {
        proxyState.set("photo", value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList<id.mit.ineom.m.android.db.PersonRole> realmGet$roles() {
        return (RealmList<id.mit.ineom.m.android.db.PersonRole>) proxyState.get("roles");
    }

    @Override
    public void realmSet$roles(RealmList<id.mit.ineom.m.android.db.PersonRole> value) {
        proxyState.set("roles", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "Person", false, 6, 0)
                .addPersistedProperty("", "email", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "id", RealmFieldType.STRING, true, true, false)
                .addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false)
                .addPersistedLinkProperty("", "phones", RealmFieldType.LIST, "PersonPhone")
                .addPersistedProperty("", "photo", RealmFieldType.STRING, false, false, false)
                .addPersistedLinkProperty("", "roles", RealmFieldType.LIST, "PersonRole")
                .build();
    }

    public static PersonRealmProxyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PersonRealmProxyColumnInfo(schemaInfo);
    }

    public static Person copyOrUpdate(Realm realm, PersonRealmProxyColumnInfo columnInfo, Person object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, Person.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, Person object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, Person object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static Person createDetachedCopy(Person realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static Person createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, Person.class, json, update);
    }
}
