/*
 * Runs an operation through withRealm with the given Realm when the repository is
 * RealmRmAssetDataSource; otherwise it logs a warning and runs the operation directly.
 */
package app.asset.data

import android.util.Log
import io.realm.Realm

fun <R> AssetRepository.useRealm(
    realm: Realm,
    operation: AssetRepository.() -> R,
): R {
    return if (this is RealmRmAssetDataSource) {
        withRealm(realm, operation)
    } else {
        Log.w("RM_ASSET_DATA_SOURCE", "`realm` parameter is not used in this context")
        operation(this)
    }
}
