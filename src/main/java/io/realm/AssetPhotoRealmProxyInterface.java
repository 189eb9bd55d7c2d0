package io.realm;

/** Accessors of the AssetPhoto fields that its proxy AssetPhotoRealmProxy overrides. */
public interface AssetPhotoRealmProxyInterface {

}
