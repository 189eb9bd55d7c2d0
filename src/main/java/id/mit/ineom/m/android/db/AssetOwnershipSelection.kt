/*
 * Pairs a physical group id with a RealmList of AssetOwnership records so that Realm can store the
 * pair as one object. Both properties delegate to realmGet$/realmSet$ on a managed
 * RealmObjectProxy and use their backing fields otherwise.
 */
package id.mit.ineom.m.android.db


import io.realm.AssetOwnershipSelectionRealmProxyInterface
import io.realm.internal.RealmObjectProxy
import android.os.Parcelable

import io.realm.RealmList
import io.realm.RealmObject

import kotlinx.parcelize.Parcelize

@Parcelize
open class AssetOwnershipSelection() : RealmObject(), Parcelable, AssetOwnershipSelectionRealmProxyInterface {
    var physicalGroupId: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$physicalGroupId`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$physicalGroupId`(value) else field = value }
    /**
     * Each unmanaged instance starts with its own empty RealmList.
     */
    var list = RealmList<AssetOwnership>()
        get() = if (this is RealmObjectProxy) `realmGet$list`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$list`(value) else field = value }

    /**
     * Calls the no-argument constructor first, then sets both properties through their setters.
     */
    constructor(physicalGroupId: Int, list: RealmList<AssetOwnership>) : this() {
        this.physicalGroupId = physicalGroupId
        this.list = list
    }

    override fun `realmGet$physicalGroupId`(): Int = physicalGroupId
    override fun `realmSet$physicalGroupId`(value: Int) { this.physicalGroupId = value }

    override fun `realmGet$list`(): RealmList<AssetOwnership> = list
    override fun `realmSet$list`(value: RealmList<AssetOwnership>) { this.list = value }
}
