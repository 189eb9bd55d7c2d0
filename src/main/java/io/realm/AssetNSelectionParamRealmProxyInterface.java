package io.realm;

import id.mit.ineom.m.android.db.RealmString;

/**
 * Accessors for a model's list of RealmString values.
 */
public interface AssetNSelectionParamRealmProxyInterface {

    RealmList<RealmString> realmGet$list();
    void realmSet$list(RealmList<RealmString> list);
}
