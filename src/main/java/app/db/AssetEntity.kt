package app.db


import io.realm.CyreTorRealmProxyInterface
import io.realm.RealmObject

/**
 * Realm model of an asset entry of a ticket form.
 */
open class AssetEntity(
    private var assetId: Int = 0,
    private var localAssetId: String? = null,
    private var partId: String? = null,
    private var ticketId: Int = 0,
    private var formId: Int = 0,
    private var physicalGroupId: String? = null,
    private var siteId1: String? = null,
    private var siteId2: String? = null,
    private var tag: String? = null,
    private var order: Int = 0,
    private var isSelected: Boolean = true
) : RealmObject(), CyreTorRealmProxyInterface {

    /**
     * Ids default to 0 or null, so 0 here can also mean the id was never set.
     */
    fun getAssetId(): Int {
        return assetId
    }

    fun getLocalAssetId(): String? {
        return localAssetId
    }

    fun getPhysicalGroupId(): String? {
        return physicalGroupId
    }

    fun getSiteId1(): String? {
        return siteId1
    }

    fun getSiteId2(): String? {
        return siteId2
    }

    fun getFormId(): Int {
        return formId
    }

    fun getOrder(): Int {
        return order
    }

    /**
     * Any Int is stored as given.
     */
    fun setOrder(order: Int) {
        this.order = order
    }

    /**
     * New entries start selected because isSelected defaults to true.
     */
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }
}
