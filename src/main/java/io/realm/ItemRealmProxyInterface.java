package io.realm;

/** Accessors of Application2 (those of ob_2), under the name its proxy MenuRealmProxy implements. */
public interface ItemRealmProxyInterface extends ob_2 {
}
