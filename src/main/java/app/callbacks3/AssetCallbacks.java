/*
 * Asset host callback that supplies a name and count and receives removal, index, update, load and
 * refresh events.
 */
package app.callbacks3;

import id.mit.ineom.m.android.db.Asset;

public interface AssetCallbacks {
    String getAssetName();

    void onAssetRemoved();

    void onAssetIndex(int pos);

    void onAssetUpdated(Asset asset, Boolean flag, String flagValue, Boolean isArray);

    void onAssetLoaded(Object res);

    int getAssetCount();

    void onAssetRefresh();
}
