package io.realm;

import app.model4.DataSource;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy of DataSource (the "AppsDataSource" table, an app's data sources), which MenuRealmProxy calls under this
 * name and the first commit does not hold: the DataSourceRealmProxyInterface accessors read and write the row by field name; copy, insert,
 * detach and JSON import go through the same accessors.
 */
public class AppsDataSourceRealmProxy extends DataSource implements RealmObjectProxy, DataSourceRealmProxyInterface {

    static final class AppsDataSourceColumnInfo extends ColumnInfo {
        AppsDataSourceColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
        }
    }

    private ProxyState<DataSource> proxyState;

    AppsDataSourceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<DataSource>(this);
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
    public int realmGet$dataSourceId() {
        return ((Number) proxyState.get("dataSourceId")).intValue();
    }

    @Override
    public void realmSet$dataSourceId(int value) {
        proxyState.set("dataSourceId", value);
    }

    @Override
    public boolean realmGet$asDefault() {
        return (Boolean) proxyState.get("asDefault");
    }

    @Override
    public void realmSet$asDefault(boolean value) {
        proxyState.set("asDefault", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "AppsDataSource", false, 2, 0)
                .addPersistedProperty("", "dataSourceId", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "asDefault", RealmFieldType.BOOLEAN, false, false, true)
                .build();
    }

    public static AppsDataSourceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppsDataSourceColumnInfo(schemaInfo);
    }

    public static DataSource copyOrUpdate(Realm realm, AppsDataSourceColumnInfo columnInfo, DataSource object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() == realm) {
            return object;
        }
        if (cache.containsKey(object)) {
            return (DataSource) cache.get(object);
        }
        DataSource managed = realm.createObjectInternal(DataSource.class, false, Collections.<String>emptyList());
        cache.put(object, (RealmObjectProxy) managed);
        managed.realmSet$dataSourceId(object.realmGet$dataSourceId());
        managed.realmSet$asDefault(object.realmGet$asDefault());
        return managed;
    }

    public static long insert(Realm realm, DataSource object, Map<RealmModel, Long> cache) {
        DataSource managed = copyOrUpdate(realm, null, object, false, new java.util.IdentityHashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        long key = ((RealmObjectProxy) managed).realmGet$proxyState().getRow().getObjectKey();
        cache.put(object, key);
        return key;
    }

    public static long insertOrUpdate(Realm realm, DataSource object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache);
    }

    public static DataSource createDetachedCopy(DataSource realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(realmObject);
        if (cached != null && currentDepth >= cached.minDepth) {
            return (DataSource) cached.object;
        }
        DataSource copy = new DataSource();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, copy));
        copy.realmSet$dataSourceId(realmObject.realmGet$dataSourceId());
        copy.realmSet$asDefault(realmObject.realmGet$asDefault());
        return copy;
    }

    public static DataSource createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        DataSource object = realm.createObjectInternal(DataSource.class, true, Collections.<String>emptyList());
        if (json.has("dataSourceId") && !json.isNull("dataSourceId")) {
            object.realmSet$dataSourceId(json.getInt("dataSourceId"));
        }
        if (json.has("asDefault") && !json.isNull("asDefault")) {
            object.realmSet$asDefault(json.getBoolean("asDefault"));
        }
        return object;
    }
}
