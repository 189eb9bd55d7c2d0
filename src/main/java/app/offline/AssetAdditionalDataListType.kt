/*
 * Gives Gson the full RealmList<AssetAdditionalData> type, which erasure would otherwise hide.
 */
package app.offline

import com.google.gson.reflect.TypeToken
import id.mit.ineom.m.android.db.AssetAdditionalData
import io.realm.RealmList

class AssetAdditionalDataListType : TypeToken<RealmList<AssetAdditionalData>>()
