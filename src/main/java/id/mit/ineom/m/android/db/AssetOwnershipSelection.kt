package id.mit.ineom.m.android.db


import io.realm.o2_2
import android.os.Parcelable

import io.realm.RealmList
import io.realm.RealmObject

import kotlinx.parcelize.Parcelize

@Parcelize
open class AssetOwnershipSelection() : RealmObject(), Parcelable, o2_2 {
    var physicalGroupId: Int = 0
    var list = RealmList<AssetOwnership>()

    /**
     * Keeps the given list instance instead of the default empty list.
     */
    constructor(physicalGroupId: Int, list: RealmList<AssetOwnership>) : this() {
        this.physicalGroupId = physicalGroupId
        this.list = list
    }
}
