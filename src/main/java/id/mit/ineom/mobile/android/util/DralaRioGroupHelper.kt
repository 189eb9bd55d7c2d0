/*
 * Finds DralaRioGroup tabs by groupCode and turns list items into PartSelectionItem objects,
 * looking Part records up in the default Realm when needed.
 */
package id.mit.ineom.mobile.android.util

import app.extensions2.copyFromRealm2
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.DralaRioGroup
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.m.android.fragment.cymelio.PartSelectionItem
import id.mit.ineom.m.android.model.ListItemImpl
import id.mit.ineom.m.android.model.PhysicalAsset
import io.realm.Realm

object DralaRioGroupHelper {

    @JvmStatic
    fun indexOfDralaRioGroup(realm: Realm, tabGroups: List<DralaRioGroup>, asset: Asset) : Int {

        // Only the asset's first group is considered. The result is -1 when the asset has none,
        // when realm.L returns null, or when no tab shares its groupCode.
        asset.dralaRioGroups.firstOrNull()?.let {realm.L(it)}?.let { tabGroup ->
            // find index of matching DralaRioGroup
            tabGroups.indexOfFirst { it.groupCode == tabGroup.groupCode }.takeIf { it >= 0 }?.let {
                return it
            }
        }

        return -1
    }


    @JvmStatic
    fun indexOfTabGroup(listData: List<DralaRioGroup>, data: DralaRioGroup) = listData.indexOfFirst { it.groupCode == data.groupCode }

    fun findPartSelectionItem(item: PhysicalAsset.Item): PartSelectionItem? {
        // use closes this default instance after the query and copy, even if they throw.
        val realm = Realm.getDefaultInstance()
        return realm.use { realm.where(Part::class.java).w("id", item.id).D()?.copyFromRealm2(realm)?.let(::PartSelectionItem) }
    }

    fun toPartSelectionItem(item: ListItemImpl): PartSelectionItem? {
        // A PhysicalAsset.Item is resolved by its id in the Part table; any other item kind gives
        // null.
        return when(item) {
            is PartSelectionItem -> item
            is PhysicalAsset.Item -> findPartSelectionItem(item)
            else -> null
        }
    }
}
