package io.realm;

import app.model4.Application2;
import app.model4.MenuGroup;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Proxy of MenuGroup, whose generated proxy is not in the first commit: the MenuGroupRealmProxyInterface accessors read and write the row
 * by field name in the "MenuGroup" table, whose primary key is "menuGroupId" and whose "menuItems" list the
 * Application2 proxy (MenuRealmProxy) links back from. Copy and detach go through the same accessors.
 */
public class MenuGroupRealmProxy extends MenuGroup implements RealmObjectProxy, MenuGroupRealmProxyInterface {

    static final class a_2 extends ColumnInfo {
        a_2(OsSchemaInfo schemaInfo) {
            super(6);
        }
    }

    private ProxyState<MenuGroup> proxyState;

    MenuGroupRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<MenuGroup>(this);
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
    public int realmGet$menuGroupId() {
        return ((Number) proxyState.get("menuGroupId")).intValue();
    }

    @Override
    public void realmSet$menuGroupId(int value) {
        proxyState.set("menuGroupId", value);
    }

    @Override
    public String realmGet$label() {
        return (String) proxyState.get("label");
    }

    @Override
    public void realmSet$label(String value) {
        proxyState.set("label", value);
    }

    @Override
    public Date realmGet$date() {
        return (Date) proxyState.get("date");
    }

    @Override
    public void realmSet$date(Date value) {
        proxyState.set("date", value);
    }

    @Override
    public int realmGet$orientation() {
        return ((Number) proxyState.get("orientation")).intValue();
    }

    @Override
    public void realmSet$orientation(int value) {
        proxyState.set("orientation", value);
    }

    @Override
    public String realmGet$menuType() {
        return (String) proxyState.get("menuType");
    }

    @Override
    public void realmSet$menuType(String value) {
        proxyState.set("menuType", value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList realmGet$menuItems() {
        return (RealmList<Application2>) proxyState.get("menuItems");
    }

    @Override
    public void realmSet$menuItems(RealmList value) {
        proxyState.set("menuItems", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "MenuGroup", false, 6, 0)
                .addPersistedProperty("", "menuGroupId", RealmFieldType.INTEGER, true, true, true)
                .addPersistedProperty("", "label", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "date", RealmFieldType.DATE, false, false, false)
                .addPersistedProperty("", "orientation", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "menuType", RealmFieldType.STRING, false, false, false)
                .addPersistedLinkProperty("", "menuItems", RealmFieldType.LIST, "Menu")
                .build();
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static MenuGroup copyOrUpdate(Realm realm, a_2 columnInfo, MenuGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() == realm) {
            return object;
        }
        if (cache.containsKey(object)) {
            return (MenuGroup) cache.get(object);
        }
        long key = update ? realm.getTable(MenuGroup.class).findFirst(0, object.realmGet$menuGroupId()) : io.realm.internal.Table.NO_MATCH;
        MenuGroup managed = key != io.realm.internal.Table.NO_MATCH ? realm.get(MenuGroup.class, key, false, Collections.<String>emptyList())
                : realm.createObjectInternal(MenuGroup.class, object.realmGet$menuGroupId(), false, Collections.<String>emptyList());
        cache.put(object, (RealmObjectProxy) managed);
        managed.realmSet$label(object.realmGet$label());
        managed.realmSet$date(object.realmGet$date());
        managed.realmSet$orientation(object.realmGet$orientation());
        managed.realmSet$menuType(object.realmGet$menuType());
        RealmList<Application2> items = new RealmList<Application2>();
        if (object.realmGet$menuItems() != null) {
            for (Object item : object.realmGet$menuItems()) {
                items.add(realm.getConfiguration().getSchemaMediator().copyOrUpdate(realm, (Application2) item, update, cache, flags));
            }
        }
        managed.realmSet$menuItems(items);
        return managed;
    }

    public static long insert(Realm realm, MenuGroup object, Map<RealmModel, Long> cache) {
        MenuGroup managed = copyOrUpdate(realm, null, object, false, new java.util.IdentityHashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        long key = ((RealmObjectProxy) managed).realmGet$proxyState().getRow().getObjectKey();
        cache.put(object, key);
        return key;
    }

    public static long insertOrUpdate(Realm realm, MenuGroup object, Map<RealmModel, Long> cache) {
        MenuGroup managed = copyOrUpdate(realm, null, object, true, new java.util.IdentityHashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        long key = ((RealmObjectProxy) managed).realmGet$proxyState().getRow().getObjectKey();
        cache.put(object, key);
        return key;
    }

    public static MenuGroup createDetachedCopy(MenuGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(realmObject);
        if (cached != null && currentDepth >= cached.minDepth) {
            return (MenuGroup) cached.object;
        }
        MenuGroup copy = new MenuGroup();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, copy));
        copy.realmSet$menuGroupId(realmObject.realmGet$menuGroupId());
        copy.realmSet$label(realmObject.realmGet$label());
        copy.realmSet$date(realmObject.realmGet$date());
        copy.realmSet$orientation(realmObject.realmGet$orientation());
        copy.realmSet$menuType(realmObject.realmGet$menuType());
        if (currentDepth < maxDepth) {
            RealmList<Application2> items = new RealmList<Application2>();
            for (Object item : realmObject.realmGet$menuItems()) {
                items.add(MenuRealmProxy.createDetachedCopy((Application2) item, currentDepth + 1, maxDepth, cache));
            }
            copy.realmSet$menuItems(items);
        }
        return copy;
    }
}
