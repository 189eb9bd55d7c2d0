// Stand-in for Realm's io.realm.internal.RealmObjectProxy: what every generated proxy implements, under the
// names the proxies and the models call (each proxy overrides one name of each pair).
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy extends io.realm.RealmModel {
    default void Y5() { realm$injectObjectContext(); }

    // Each proxy overrides one of these names: the defaults form a cycle that reaches it from any other name.
    default ProxyState<?> l3() { return realmGet$proxyState(); }

    default ProxyState<?> getProxyState() { return l3(); }

    default ProxyState<?> realmGetProxyState() { return getProxyState(); }

    default void realm$injectObjectContext() { injectObjectContext(); }

    default void injectObjectContext() { Y5(); }

    default ProxyState<?> realmGet$proxyState() { return realmGetProxyState(); }

    class CacheData<E> {
        public int a;
        public E b;
        public int minDepth;
        public E object;

        public CacheData(int minDepth, E object) {
            this.a = this.minDepth = minDepth;
            this.b = this.object = object;
        }
    }
}
