package io.realm;

/** Accessors of Application2 (those of Application2RealmProxyInterface), under the name its proxy MenuRealmProxy implements. */
public interface ItemRealmProxyInterface extends Application2RealmProxyInterface {
}
